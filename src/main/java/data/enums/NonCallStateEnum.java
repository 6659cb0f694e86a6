package data.enums;

import data.basictypes.Cardinal;

/**
 * Non Call State enum.
*/
public class NonCallStateEnum extends SSIEnum
{
   private static final long serialVersionUID = 1L;
   /**
    * Values 0 to 4 index stringRepresentation. The texts are lower camel case, for example
    * IN_USE_ELSEWHERE (2) shows as inUseElsewhere.
    */
   public static final int TYPE_INVALID = 0;
   public static final int APPEARANCE_NON_OPERATIONAL = 1;
   public static final int IN_USE_ELSEWHERE = 2;
   public static final int ON_HOLD_ELSEWHERE = 3;
   public static final int IN_USE_INACCESSIBLE = 4;

   /**
    * String representation of Call State.
    */
   private static final String[] stringRepresentation =
   {
      "Invalid",
      "appearanceNonOperational",
      "inUseElsewhere",
      "onHoldElsewhere",
      "inUseInaccessible",
   };

   public NonCallStateEnum() {
   }

   /**
    * @param value Value to set the enum to.
    */
   public NonCallStateEnum(Cardinal value) {
      super(value);
   }

   /**
    * Get the last value allowed by the enum class.
    *
    * @return last value
    */
   protected int getLastValue()
   {
      // Tied to IN_USE_INACCESSIBLE (4); extend this return and the array together when adding a
      // state.
      return IN_USE_INACCESSIBLE;
   }

   /**
    * Gets the string representation values.
    *
    * @return The string representation values.
    */
   protected String[] getStringRepresentations()
   {
      return stringRepresentation;
   }
}
