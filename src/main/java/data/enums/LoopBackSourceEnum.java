package data.enums;

import data.basictypes.Cardinal;

/**
 * Loopback Source Enum.
*/
public class LoopBackSourceEnum extends SSIEnum
{
   private static final long serialVersionUID = 1L;

   /**
    * No constant has value 0; entry 0 of stringRepresentation, Invalid, is what value 0 displays.
    * Values 1 to 4 index the other entries in order.
    */
   public static final int LoopBackSourceNone = 1;
   public static final int LoopBackSourceMan = 2;
   public static final int LoopBackSourceBOM = 3;
   public static final int LoopBackSourceInband = 4;

   /**
    * String representation of Loopback source values.
    */
   private static final String[] stringRepresentation =
   {
      "Invalid",
      "None",
      "Manual",
      "esf_dl",
      "Inband",
   };

   /**
    * @see data.enums.SSIEnum#SSIEnum()
    */
   public LoopBackSourceEnum()
   {
   }

   /**
    * @param value to set the enum to.
    */
   public LoopBackSourceEnum(Cardinal value)
   {
      super(value);
   }

   /**
    * @param value to set the enum to.
    */
   public LoopBackSourceEnum(int value)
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
      // Tied to LoopBackSourceInband (4), the final array entry.
      return LoopBackSourceInband;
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
      // Static, so it cannot reuse the name of the inherited instance method
      // getStringRepresentations. It returns the same shared array, which callers must not modify.
      return stringRepresentation;
   }

}
