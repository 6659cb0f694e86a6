package data.enums;

import data.basictypes.Cardinal;

/**
 * Music source enum.
 */
public class MusicSourceEnum extends SSIEnum
{
   private static final long serialVersionUID = 1L;
   /**
    * No constant has value 0; entry 0, Invalid, covers it. FILE (1) displays as Internal, so the
    * text follows position, not the constant name.
    */
   public static final int FILE = 1;
   public static final int EXTERNAL = 2;
   public static final int TONE = 3;
   public static final int EXTN_PORT = 4;


   /**
    * String representation
    */
   private static final String[] stringRepresentation = {
      "Invalid",
      "Internal",
      "External",
      "Tone",
      "ExtensionPort"
   };

   public MusicSourceEnum() {}
   /**
    * Construct with value.
    *
    * @param type value to set
    */
   public MusicSourceEnum(Cardinal type)
   {
      super(type);
   }

   /**
    * Get the last value allowed by the enum class.
    *
    * @return last value
    */
   protected int getLastValue()
   {
      return EXTN_PORT;
   }

   protected String[] getStringRepresentations() {
      return stringRepresentation;
   }

}
