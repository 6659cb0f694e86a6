/*
 * Integer codes 0 to 10 name the kinds of caller an emergency caller ID can come from, and
 * stringRepresentation gives each one a display label at the index equal to its code. The labels
 * are not derived from the constant names: CALLER_TYPE_GHOST (3) reads "Telecommuter/Mobility" and
 * CALLER_TYPE_TRUNK (4) reads "SCN/Trunk". getLastValue and getStringRepresentations pass the top
 * code and that table to SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class EmergencyCallerIdTypeEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    public final static int CALLER_TYPE_INVALID = 0; 
    public final static int CALLER_TYPE_TDM = 1; 
    public final static int CALLER_TYPE_IP = 2; 
    public final static int CALLER_TYPE_GHOST = 3; 
    public final static int CALLER_TYPE_TRUNK = 4; 
    public final static int CALLER_TYPE_UNKNOWN = 5; 
    public final static int CALLER_TYPE_POTS = 6; 
    public final static int CALLER_TYPE_SIPDECT = 7; 
    public final static int CALLER_TYPE_IPDECT = 8; 
    public final static int CALLER_TYPE_SIP = 9; 
    public final static int CALLER_TYPE_H323 = 10; 
    
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "TDM Phone",
              "IP Phone",
              "Telecommuter/Mobility",
              "SCN/Trunk",
              "Unknown",
              "POT Phone",
              "SIP DECT",
              "IP DECT",
              "SIP Phone",
              "H323 Phone",
            };
    
    public EmergencyCallerIdTypeEnum() 
     {
        super();
     }

    public EmergencyCallerIdTypeEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }
    
    /**
     * Must name the highest code, CALLER_TYPE_H323 (10), which is one less than the 11 labels in
     * the table.
     */
    protected int getLastValue()
    {
        return CALLER_TYPE_H323;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
