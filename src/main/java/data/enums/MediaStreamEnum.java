package data.enums;

import data.basictypes.Cardinal;

/**
 * Media Stream Enum.
 */
public class MediaStreamEnum extends SSIEnum
{
	private static final long serialVersionUID = 1L;
	public static final int  TYPE_INVALID = 0;
	public static final int  MEDIASTREAM_RTP = 1;
	public static final int  MEDIASTREAM_SRTP = 2;
	public static final int  MEDIASTREAM_BEST_EFFORT = 3;
	public static final int  MEDIASTREAM_PREFER_DM = 4;
	public static final int  MEDIASTREAM_SRTP_VCOMP = 5;
	/**
	 * A separate literal equal to MEDIASTREAM_SRTP_VCOMP (5), not a reference to it. A new stream
	 * type needs this raised by hand along with a new array entry, or getLastValue stays at 5.
	 */
	public static final int  MEDIASTREAM_LAST = 5;

   /**
    * String representation of media stream types.
    */
   private static final String[] stringRepresentation =
   {
      "Invalid",
      "RTP",
      "SRTP",
      "Best Effort",
      "Prefer Direct Media",
      "SRTP (VCM)"
   };

   public MediaStreamEnum() {
   }

   /**
    * @param value to set the enum to.
    */
   public MediaStreamEnum(Cardinal value) {
      super(value);
   }

   /**
    * Get the last value allowed by the enum class.
    *
    * @return last value
    */
   protected int getLastValue()
   {
      return MEDIASTREAM_LAST;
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
