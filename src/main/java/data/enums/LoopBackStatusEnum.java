package data.enums;

import data.basictypes.Cardinal;

/**
 * Loopback status Enum.
*/
public class LoopBackStatusEnum extends SSIEnum
{
   private static final long serialVersionUID = 1L;

   /**
    * Value 0 has no constant; it displays as Invalid. LoopBackStatusLine_Jitter (4) shows as Line
    * Anti-Jitter.
    */
   public static final int LoopBackStatusNone = 1;
   public static final int LoopBackStatusPayload = 2;
   public static final int LoopBackStatusLine = 3;
   public static final int LoopBackStatusLine_Jitter = 4;


   /**
    * String representation of LoopBack Status values.
    */
   private static final String[] stringRepresentation =
   {
      "Invalid",
      "None",
      "Payload",
      "Line",
      "Line Anti-Jitter",
   };

   /**
    * @see data.enums.SSIEnum#SSIEnum()
    */
   public LoopBackStatusEnum()
   {
   }

   /**
    * @param value to set the enum to.
    */
   public LoopBackStatusEnum(Cardinal value)
   {
      super(value);
   }

   /**
    * @param value to set the enum to.
    */
   public LoopBackStatusEnum(int value)
   {
      setValue(value);
   }

   /**
    * Get the last value allowed by the enum class.
    *
    * @return last value
    */
   protected int getLastValue()
   {
      // Tied to the final constant; adding a status after 4 means changing this return and
      // appending its text.
      return LoopBackStatusLine_Jitter;
   }

   /**
    * Gets the string representation values.
    *
    * @return The string representation values.
    */
   protected String[] getStringRepresentations() {
      return stringRepresentation;
   }

   /**
    * Gets the string representation values.
    *
    * @return The string representation values.
    */
   public static String[] getsStringRepresentations() {
      // Static, so it cannot share the instance method's name. It returns the same shared array,
      // which callers must not modify.
      return stringRepresentation;
   }

}
