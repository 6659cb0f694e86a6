/*
 * Integer codes 0 to 4 name the reasons a failure is reported (no such user, wrong password,
 * unlicensed firmware, blocked access), with each label stored at the index equal to its code.
 * getLastValue returns ACCESS_BLOCKED (4), the last index of the five-entry table, and both values
 * reach SSIEnum through the protected methods.
 */
package data.enums;

import data.basictypes.Cardinal;

public class FailureTypeEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    public final static int TYPE_INVALID = 0; 
    public final static int NO_SUCH_USER = 1; 
    public final static int PASSWORD_WRONG = 2; 
    public final static int FIRMWARE_UNLICENSED = 3; 
    public final static int ACCESS_BLOCKED = 4; 
    
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "NoSuchUser",
              "PasswordWrong",
              "FirmwareUnlicensed",
              "AccessBlocked",
            };
    
    public FailureTypeEnum() 
     {
        super();
     }

    public FailureTypeEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }
    
    protected int getLastValue()
    {
        return ACCESS_BLOCKED;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
