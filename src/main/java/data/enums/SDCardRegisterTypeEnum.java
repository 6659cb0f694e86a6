/*
 * Labels SD card register codes 1 to 5 for SSIEnum, with SSR (5) as the highest code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class SDCardRegisterTypeEnum extends SSIEnum
{
    public SDCardRegisterTypeEnum(Cardinal value)
    {
        super(value);
    }

    public SDCardRegisterTypeEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int CID = 1;
    public static final int CSD = 2;
    public static final int SCR = 3;
    public static final int OCR = 4;
    public static final int SSR = 5;
  
    /**
     * The labels match the constant names, each at its code's index, with "Invalid" at index 0.
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "CID", "CSD", "SCR", "OCR", "SSR"
    };
    
    /**
     * Returns 5, the table's last index.
     */
    protected  int getLastValue()
    {
      return SSR;
    }
   
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
