/*
 * Integer codes 0 to 2 tell a system hard drive from an additional one. The labels do not repeat
 * the constant names: HARDDRIVE_TYPE_SYSTEM (1) reads "SystemHardDrive" and
 * HARDDRIVE_TYPE_ADDITIONAL (2) reads "AdditionalHardDrive", each at the index equal to its code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class HardDriveTypeEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    public final static int TYPE_INVALID = 0; 
    public final static int HARDDRIVE_TYPE_SYSTEM = 1; 
    public final static int HARDDRIVE_TYPE_ADDITIONAL = 2; 
    
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "SystemHardDrive",
              "AdditionalHardDrive",
            };
    
    public HardDriveTypeEnum() 
     {
        super();
     }

    public HardDriveTypeEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }
    
    protected int getLastValue()
    {
        return HARDDRIVE_TYPE_ADDITIONAL;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
