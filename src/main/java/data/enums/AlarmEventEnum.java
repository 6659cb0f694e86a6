/*
 * Codes the three alarm life-cycle events as 1 to 3 beside an "Invalid" 0, with each name at the
 * index of its code. The Cardinal and int constructors both pass their argument straight to
 * SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class AlarmEventEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;
    
    public static final int TYPE_INVALID      = 0;
    public static final int ALARM_OCCURRED    = 1;
    public static final int ALARM_CEASED      = 2;
    public static final int ALARM_CLEARED     = 3;

    private static final String[] stringRepresentation =
        { "Invalid",
          "Alarm occurred",
          "Alarm ceased",
          "Alarm cleared"
        };

    public			AlarmEventEnum() { super (); }
    public			AlarmEventEnum (Cardinal type)
    {
        super(type);
    }
    public			AlarmEventEnum (int value)
    {
        super(value);
    }
    /**
     * ALARM_CLEARED (3) is the last entry, at index 3 of the table.
     */
    protected   int 	getLastValue() { return ALARM_CLEARED; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
