package data.enums;

import data.basictypes.Cardinal;

/**
 * Line Networking Level Enum.
*/
public class LineNetworkingLevelEnum extends SSIEnum
{
   private static final long serialVersionUID = 1L;

   /**
    * Values 0 to 3 are positions in stringRepresentation, four entries in all.
    */
   public static final int INVALID = 0;
   public static final int NONE = 1;
   public static final int SCN = 2;
   public static final int ICN = 3;

   /**
    * String representation of Line Networking Levels.
    */
   private static final String[] stringRepresentation =
      { "Invalid", "None", "SCN", "ICN" };

   /**
    * @see data.enums.SSIEnum#SSIEnum()
    */
   public LineNetworkingLevelEnum()
   {
   }

   /**
    * @param value to set the enum to.
    */
   public LineNetworkingLevelEnum(Cardinal value)
   {
      super(value);
   }

   /**
    * @param value to set the enum to.
    */
   public LineNetworkingLevelEnum(int value)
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
      // Tied to ICN, so a level added after it needs this return changed and its text appended.
      return ICN;
   }

   /**
    * Gets the string representation values.
    *
    * @return The string representation values.
    */
   public String[] getStringRepresentations() {
      // Public, unlike most sibling enums, and it hands out the shared static array, not a copy.
      return stringRepresentation;
   }
}
