/*
 * Integer codes 1 to 4 name hardware failure reasons, and stringRepresentation keeps a label at
 * each code's index, so LIMIT_EXCEEDED (2) reads "LimitExceeded". Unlike several sibling enums,
 * this one also accepts a plain int.
 */
package data.enums;

import data.basictypes.Cardinal;

public class HardwareFailureTypeEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    public final static int INVALID_PLATFORM = 1; 
    public final static int LIMIT_EXCEEDED = 2; 
    public final static int INVALID_DAUGHTER_CARD = 3; 
    public final static int INVALID_IN_RELEASE = 4; 
    
    /**
     * Index 0 holds "Invalid" although no constant here is 0, so the table has five entries for
     * four constants and stays aligned with codes that start at 1.
     */
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "InvalidPlatform",
              "LimitExceeded",
              "InvalidDaughterCard",
              "InvalidInRelease",
            };
    
    public HardwareFailureTypeEnum() 
     {
        super();
     }

    public HardwareFailureTypeEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }

    public HardwareFailureTypeEnum(int intValue)
    {
       super(intValue);
    }
    
    protected int getLastValue()
    {
        return INVALID_IN_RELEASE;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
