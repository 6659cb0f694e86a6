/*
 * Defines the alarm kinds as int codes 0 to 4 alongside a name table whose positions match those
 * codes. Two overrides give SSIEnum the highest code and the table, and both constructors only
 * pass through to SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class ACCSAlarmTypeEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;
    
    public static final int TYPE_INVALID                 = 0;
    public static final int AUTHENTICATION_FAILED        = 1;
    public static final int SYNC_REQUEST_TIMEOUT         = 2;
    public static final int DNS_RESOLUTION_FAILED        = 3;
    public static final int SIP_REGISTRATION_EXPIRED     = 4;

    /**
     * Each name sits at the index equal to its code: DNS_RESOLUTION_FAILED is 3, and index 3 holds
     * "DNSResolutionFailed".
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "AuthenticationFailed",
          "SynchronizationRequestTimeout",
          "DNSResolutionFailed",
          "SIPRegistrationExpired"
        };

    public			ACCSAlarmTypeEnum() { super(); }
    public			ACCSAlarmTypeEnum(Cardinal value)
    {
        super(value);
    }
    protected   int 	getLastValue() { return SIP_REGISTRATION_EXPIRED; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
