/*
 * Names R2 signalling codes 1 to 10 and hands SSIEnum their labels and DOD (10) as the top code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class R2SignallingEnum extends SSIEnum
{
    public R2SignallingEnum(Cardinal value)
    {
        super(value);
    }

    public R2SignallingEnum()
    {
    }
    private static final long serialVersionUID = 1L;
    /**
     * Constants start at 1; no constant is declared for 0, which the table labels "Invalid".
     */
    public static final int LOOPSTART = 1;
    public static final int DID = 2;
    public static final int DIOD = 3;
    public static final int TIE_IMMED = 4;
    public static final int TIE_AUTO = 5;
    public static final int TIE_WINK = 6;
    public static final int TIE_DELAY = 7;
    public static final int WAN = 8;
    public static final int OUT_OF_SERVICE = 9;
    public static final int DOD = 10;
    
    /**
     * Eleven labels indexed by code. For example, TIE_WINK is 6 and the seventh entry is
     * "TieWink", and OUT_OF_SERVICE (9) reads "OutOfService". Insertion order must follow the
     * constants.
     */
    private static final String[] stringRepresentation =
    {
        "Invalid",
        "Loopstart",
        "DID",
        "DIOD",
        "TieImmed",
        "TieAuto",
        "TieWink", 
        "TieDelay",
        "WAN",
        "OutOfService",
        "DOD"
    };
    
    /**
     * Returns 10, equal to the table's last index.
     */
    protected  int getLastValue()
    {
      return DOD;
    }
    
    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }


}
