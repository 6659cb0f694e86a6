/*
 * Integer codes 0 to 3 name the FK types PC, LocalDongle and SDCard, each with a label at the
 * index equal to its code, so SD_CARD (3) reads "SDCard". getLastValue returns that top code,
 * which keeps it in line with the four-entry table handed to SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class FKTypeEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    public final static int TYPE_INVALID = 0; 
    public final static int PC = 1; 
    public final static int LOCAL_DONGLE = 2; 
    public final static int SD_CARD = 3; 
    
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "PC",
              "LocalDongle",
              "SDCard",
            };
    
    public FKTypeEnum() 
     {
        super();
     }

    public FKTypeEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }
    
    protected int getLastValue()
    {
        return SD_CARD;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
