/*
 * Maps analogue phone setting codes 0 to 9 to labels for SSIEnum and reports FAX_MACHINE (9) as
 * the highest code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class POTSPhoneSettingEnum extends SSIEnum
{
    public POTSPhoneSettingEnum(Cardinal value)
    {
        super(value);
    }

    public POTSPhoneSettingEnum()
    {
        super();
    }
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int PAGING_SPEAKER = 1;
    public static final int POT = 2;
    public static final int CLI_POT = 3;
    public static final int TELECOMMUTER = 4;
    public static final int MOBILE_TWIN = 5;
    public static final int ETR_POT = 6;
    public static final int MOH_PORT = 7;
    public static final int IVR_PORT = 8;
    public static final int FAX_MACHINE = 9;
  
    /**
     * Ten entries in code order. Some labels keep an underscore, such as CLI_POT (3) as "CLI_POT",
     * and others drop it, such as MOH_PORT (7) as "MOHPort". Callers comparing against label text
     * must match these exact spellings.
     */
    private static final String[] stringRepresentation =
    {
        "Invalid", "PagingSpeaker", "POT", "CLI_POT", "Telecommuter", "MobileTwin", "ETR_POT", "MOHPort", "IVRPort", "FaxMachine"
    };
  
    /**
     * Returns 9, which must stay equal to the array's last index.
     */
    protected  int getLastValue()
    {
      return FAX_MACHINE;
    }
    
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
