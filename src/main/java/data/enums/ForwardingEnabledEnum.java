/*
 * Integer codes 0 to 4 name forwarding modes, with labels at matching indices, so UNCONDITIONAL
 * (3) reads "Unconditional". The codes are sequential, not bit flags: combining ON_NO_ANSWER (1)
 * and ON_BUSY (2) with a bitwise or gives 3, which is UNCONDITIONAL, so one instance holds exactly
 * one mode.
 */
package data.enums;

import data.basictypes.Cardinal;

public class ForwardingEnabledEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    public final static int TYPE_INVALID = 0; 
    public final static int ON_NO_ANSWER = 1; 
    public final static int ON_BUSY = 2; 
    public final static int UNCONDITIONAL = 3; 
    public final static int FOLLOW_ME = 4; 
    
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "OnNoAnswer",
              "OnBusy",
              "Unconditional",
              "FollowMe",
            };
    
    public ForwardingEnabledEnum() 
     {
        super();
     }

    public ForwardingEnabledEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }
    
    protected int getLastValue()
    {
        return FOLLOW_ME;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
