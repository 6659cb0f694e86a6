package data.enums;

import data.basictypes.Cardinal;

/** 
 * Types of alarm that can be generated for time
 * server failures.
 */
public class TimeServerAlarmTypeEnum extends SSIEnum {


    private static final long serialVersionUID = 1L;
    
    /** Invalid value */
    public static final int TYPE_INVALID = 0;

    /** Failure to resolve DNS */
    public static final int DNS_RESOLUTION_FAILURE = 1;

    /**
     *  No NTP server respone.
     *
     *  This alarm is raise in addition to the DNS
     *  resolution alarm if the DNS resolution
     *  succeeded but the timeserver does not
     *  respond.
     */
    public static final int NO_RESPONSE = 2;

    /**
     * Entry i names value i. The three entries cover 0 to NO_RESPONSE (2).
     */
    private static final String[] stringRepresentation =
    {"Invalid",
     "DNSResolutionFailure",
     "NoResponse",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public TimeServerAlarmTypeEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public TimeServerAlarmTypeEnum(Cardinal value) {
        super(value);
    }

    /**
     * This must be the highest constant. A new alarm goes after NO_RESPONSE, with its name
     * appended in the same position.
     */
    protected int getLastValue() { return NO_RESPONSE; }

    protected String[] getStringRepresentations() { return stringRepresentation; }
}
