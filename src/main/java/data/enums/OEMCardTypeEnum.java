/*
 * Labels the card type codes 0 to 6 for the SSIEnum base and gives HARD_DISK (6) as the highest
 * code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class OEMCardTypeEnum extends SSIEnum
{
    public OEMCardTypeEnum(Cardinal value)
    {
        super(value);
    }

    public OEMCardTypeEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int EMPTY = 1;
    public static final int UNSUPPORTED_DEVICE = 2;
    public static final int COMPACT_FLASH = 3;
    public static final int WIFI = 4;
    public static final int SECURE_DIGITAL = 5;
    public static final int HARD_DISK = 6;

    /**
     * Position equals code; for example, WIFI is 4 and the fifth entry, "WiFi", is its label.
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "Empty", "UnsupportedDevice", "CompactFlash", "WiFi", "SecureDigital", "HardDisk"
    };
    
    /**
     * Returns 6; a new card type needs a new top constant here and a label appended at index 7.
     */
    protected  int getLastValue()
    {
      return HARD_DISK;
    }
   
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
