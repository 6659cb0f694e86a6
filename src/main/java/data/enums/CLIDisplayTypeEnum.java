/*
 * Enumerates CLI display modes as int codes 0 to 24: off, on, two UK variants, then ten lettered
 * FSK and DTMF pairs from A to J. Names sit at the index of their code and, with DTMFJ as the top
 * code, are returned to SSIEnum through the two overrides. The constructors forward to SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class CLIDisplayTypeEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;
    
    public static final int TYPE_INVALID        = 0;
    public static final int OFF                 = 1;
    public static final int ON                  = 2;
    public static final int UK                  = 3;
    public static final int UK20                = 4;
    /**
     * From here each letter takes two consecutive codes, FSK first and odd, DTMF second and even,
     * from FSKA 5 and DTMFA 6 up to FSKJ 23 and DTMFJ 24. Counting A as 0, letter k uses 5+2k and
     * 6+2k.
     */
    public static final int FSKA                = 5;
    public static final int DTMFA               = 6;
    public static final int FSKB                = 7;
    public static final int DTMFB               = 8;
    public static final int FSKC                = 9;
    public static final int DTMFC               = 10;
    public static final int FSKD                = 11;
    public static final int DTMFD               = 12;
    public static final int FSKE                = 13;
    public static final int DTMFE               = 14;
    public static final int FSKF                = 15;
    public static final int DTMFF               = 16;
    public static final int FSKG                = 17;
    public static final int DTMFG               = 18;
    public static final int FSKH                = 19;
    public static final int DTMFH               = 20;
    public static final int FSKI                = 21;
    public static final int DTMFI               = 22;
    public static final int FSKJ                = 23;
    public static final int DTMFJ               = 24;

    /**
     * Index equals code throughout, e.g. FSKC is 9 and index 9 holds "FSKC".
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "Off",
          "On",
          "UK",
          "UK20",
          "FSKA",
          "DTMFA",
          "FSKB",
          "DTMFB",
          "FSKC",
          "DTMFC",
          "FSKD",
          "DTMFD",
          "FSKE",
          "DTMFE",
          "FSKF",
          "DTMFF",
          "FSKG",
          "DTMFG",
          "FSKH",
          "DTMFH",
          "FSKI",
          "DTMFI",
          "FSKJ",
          "DTMFJ"
        };

    public			CLIDisplayTypeEnum() { super (); }
    public			CLIDisplayTypeEnum(Cardinal value)
    {
        super(value);
    }
    /**
     * DTMFJ, 24, is the last code, so adding a letter pair means two new constants, two trailing
     * names and a new return here.
     */
    protected   int 	getLastValue() { return DTMFJ; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
