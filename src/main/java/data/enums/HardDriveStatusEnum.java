/*
 * Integer codes 0 to 3 give a hard drive's state as active, failing or removed, with each label at
 * the index equal to its code, so HARDDRIVE_FAILING (2) reads "HardDriveFailing". getLastValue
 * returns HARDDRIVE_REMOVED (3), the last index of the table, and the two protected methods hand
 * both to SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class HardDriveStatusEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    public final static int TYPE_INVALID = 0; 
    public final static int HARDDRIVE_ACTIVE = 1; 
    public final static int HARDDRIVE_FAILING = 2; 
    public final static int HARDDRIVE_REMOVED = 3; 
    
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "HardDriveActive",
              "HardDriveFailing",
              "HardDriveRemoved",
            };
    
    public HardDriveStatusEnum() 
     {
        super();
     }

    public HardDriveStatusEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }
    
    protected int getLastValue()
    {
        return HARDDRIVE_REMOVED;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
