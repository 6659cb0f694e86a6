package data.enums;

import data.basictypes.Cardinal;

/** 
 * Source of time for a host
 * 
 * <br>Local    - Deployed on a server using the local Linux clock
 * <br>VoicemailPro - Given time from the Voicemail Pro server
 * <br>
 *
 */
public class TimeSourceEnum extends SSIEnum {


    private static final long serialVersionUID = 1L;
    
    /** Unknown type */
    public final static int TYPE_INVALID = 0;
    /** Local time server */
    public final static int LOCAL = 1;
    /** Voice Mail Pro */
    public final static int VOICEMAILPRO = 2;
    /** Simple Network Time Protocol */
    public final static int SNTP = 3;
    /** Network Time Protocol daemon */
    public final static int NTPD = 4;


    /**
     * Entry i names value i. NTPD (4) prints as "NTP" and VOICEMAILPRO as "VoiceMailPro", so the
     * printed text differs from the constant names.
     */
    private static final String[] stringRepresentation =
    {"Invalid",
     "Local",
     "VoiceMailPro",
     "SNTP",
     "NTP",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public TimeSourceEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public TimeSourceEnum(Cardinal value) {
        // The value is passed to the superclass as given; nothing here checks it against the range
        // 0 to NTPD.
        super(value);
    }

    /**
     * Gets number of the most recently  added time source
     * @return int
     */
    protected int getLastValue() { return NTPD; }

    /**
     * Gets string representation
     * @return String[]
     */
    protected String[] getStringRepresentations() { return stringRepresentation; }

}
