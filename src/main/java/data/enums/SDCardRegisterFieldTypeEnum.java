/*
 * Names SD card register fields as codes 1 to 7 and gives SSIEnum their labels and SSR_SPEED_CLASS
 * (7) as the top code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class SDCardRegisterFieldTypeEnum extends SSIEnum
{
    public SDCardRegisterFieldTypeEnum(Cardinal value)
    {
        super(value);
    }

    public SDCardRegisterFieldTypeEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int CID_MID = 1;
    public static final int CID_OID = 2;
    public static final int CID_PNM = 3;
    public static final int CID_PSN = 4;
    public static final int CID_MDT = 5;
    public static final int SCR_SD_SPEC = 6;
    public static final int SSR_SPEED_CLASS = 7;

    /**
     * Each label is written as register:field. For example, CID_PSN (4) reads "CID:PSN", and index
     * 0 holds "Invalid" although no constant is declared for 0.
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "CID:MID", "CID:OID", "CID:PNM", "CID:PSN", "CID:MDT", "SCR:SD_SPEC", "SSR:SPEED_CLASS"
    };
    
    /**
     * Returns 7, the final index of the eight entries.
     */
    protected  int getLastValue()
    {
      return SSR_SPEED_CLASS;
    }
  
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
