/*
 * Lists seven CCS types as int codes 1 to 7 with names, and gives SSIEnum the top code and the
 * table. The constructors just forward to SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class CCSTypeEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;
    
    public static final int ETSI             = 1;
    public static final int AUS_T013         = 2;
    public static final int QSIG_A           = 3;
    public static final int QSIG_B           = 4;
    public static final int ETSI_CHI         = 5;
    public static final int S_BUS            = 6;
    public static final int NTT              = 7;

    /**
     * No constant uses 0, yet "Invalid" fills index 0 so that NTT, code 7, lands on index 7.
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "ETSI",
          "AusT013",
          "QsigA",
          "QSigB",
          "ETSI CHI",
          "S-Bus",
          "NTT"
        };

    public			CCSTypeEnum() { super(); }
    public			CCSTypeEnum(Cardinal value)
    {
        super(value);
    }
    protected   int 	getLastValue() { return NTT; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
