/*
 * Classifies alarms into six categories coded 1 to 6, with 0 as invalid. The top code and the name
 * table go to SSIEnum, and the constructors only forward to it.
 */
package data.enums;

import data.basictypes.Cardinal;

public class AlarmTypeEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;
    
    public static final int TYPE_INVALID            = 0;
    public static final int CONFIGURATION_ALARM     = 1;
    public static final int SERVICE_ALARM           = 2;
    public static final int TRUNK_ALARM             = 3;
    public static final int LINK_ALARM              = 4;
    public static final int CALL_QOS_ALARM          = 5;
    public static final int SECURITY_ALARM          = 6;

    /**
     * These names are display text rather than constant-style tokens, e.g. CALL_QOS_ALARM, code 5,
     * reads "Call QoS" at index 5.
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "Configuration",
          "Service",
          "Trunk",
          "Link",
          "Call QoS",
          "Security"
        };

    public			AlarmTypeEnum() { super(); }
    public			AlarmTypeEnum (Cardinal type)
    {
        super(type);
    }
    protected   int 	getLastValue() { return SECURITY_ALARM; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
