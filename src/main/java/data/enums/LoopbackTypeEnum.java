package data.enums;

import data.basictypes.Cardinal;

/**
 * Loopback Type Enum.
*/
public class LoopbackTypeEnum extends SSIEnum
{
   private static final long serialVersionUID = 1L;
   /**
    * Values 0 to 6 are positions in stringRepresentation, so each text must stay at the index of
    * its constant. For example, FAR_END_PAYLOAD (5) shows as FarEndPayload.
    */
   public static final int TYPE_INVALID = 0;
   public static final int NEAR_END_PAYLOAD = 1;
   public static final int NEAR_END_LINE = 2;
   public static final int NEAR_END_INWARD = 3;
   public static final int NEAR_END_OTHER = 4;
   public static final int FAR_END_PAYLOAD = 5;
   public static final int FAR_END_LINE = 6;

   /**
    * String representation of Type values.
    */
   private static final String[] stringRepresentation =
   {
      "Invalid",
      "NearEndPayload",
      "NearEndLine",
      "NearEndInward",
      "NearEndOther",
      "FarEndPayload",
      "FarEndLine",
   };

   /**
    * @see data.enums.SSIEnum#SSIEnum()
    */
   public LoopbackTypeEnum()
   {
   }

   /**
    * @param value to set the enum to.
    */
   public LoopbackTypeEnum(Cardinal value)
   {
      super(value);
   }

   /**
    * @param value to set the enum to.
    */
   public LoopbackTypeEnum(int value)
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
      // Tied to FAR_END_LINE (6), the array's final entry; a type added after it needs both
      // changed.
      return FAR_END_LINE;
   }

   /**
    * Gets the string representation values.
    *
    * @return The string representation values.
    */
   protected String[] getStringRepresentations() {
      return stringRepresentation;
   }

}
