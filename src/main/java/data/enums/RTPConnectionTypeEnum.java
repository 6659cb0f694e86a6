/*
 * Labels RTP media path codes 0 to 7 for SSIEnum and reports SRTP_DIRECT_MEDIA (7) as the top
 * code. TYPE_LAST carries the same value as that top code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class RTPConnectionTypeEnum extends SSIEnum
{
    public RTPConnectionTypeEnum(Cardinal value)
    {
        super(value);
    }

    public RTPConnectionTypeEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int DIRECT_MEDIA = 1;
    public static final int RTP_RELAY = 2;
    public static final int VCMS = 3;
    public static final int SRTP_RELAY = 4;
    public static final int VCMS_SRTP = 5;
    public static final int RTP_RELAY_SRTP = 6;
    public static final int SRTP_DIRECT_MEDIA = 7;
    /**
     * Equals SRTP_DIRECT_MEDIA (7) and has no label of its own; index 7 reads "SRTPDirectMedia".
     */
    public static final int TYPE_LAST = 7;
      
  
    /**
     * Eight labels for codes 0 to 7; VCMS (3) reads "VCM" and VCMS_SRTP (5) reads "VCMSRTP".
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "DirectMedia", "RTPRelay", "VCM", "SRTPRelay", "VCMSRTP", "RTPRelaySRTP", "SRTPDirectMedia"
    };
    
    /**
     * Returns the constant SRTP_DIRECT_MEDIA, which has the same value, 7, as TYPE_LAST.
     */
    protected  int getLastValue()
    {
      return SRTP_DIRECT_MEDIA;
    }
    
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
