/*
 * Names five boot sources as int codes 1 to 5 plus an invalid 0, with an index-aligned name table
 * passed to SSIEnum alongside the top code. The Cardinal and int constructors both forward to
 * SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class BootLocationEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;
    
	public static final int TYPE_INVALID        = 0;
    public static final int SYSTEM_PRIMARY    	= 1;
    public static final int SYSTEM_BACKUP      	= 2;
    public static final int OPTIONAL_PRIMARY   	= 3;
    public static final int OPTIONAL_BACKUP    	= 4;
    public static final int NAND_FLASH         	= 5;

    /**
     * NAND_FLASH, code 5, is index 5, "NANDFlash", the last of six entries.
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "SystemPrimary",
          "SystemBackup",
          "OptionalPrimary",
          "OptionalBackup",
          "NANDFlash"
        };

    public			BootLocationEnum() { super (); }
    public			BootLocationEnum(Cardinal type)
    {
        super(type);
    }
    public			BootLocationEnum (int value)
    {
    	super(value);
    }
    protected   int 	getLastValue() { return NAND_FLASH; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
