/*
 * Enumerates seventeen STY_IMP settings as int codes 1 to 17 and pairs each with a name. SSIEnum
 * gets the top code and the table through its two overrides, and the constructors hand their
 * argument to it unchanged.
 */
package data.enums;

import data.basictypes.Cardinal;

public class AnalogueImpedanceEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Each code is one above the number in its name, because 0 is left for the invalid slot:
     * STY_IMP0 is 1 and STY_IMP16 is 17.
     */
    public static final int STY_IMP0        = 1;
    public static final int STY_IMP1        = 2;
    public static final int STY_IMP2        = 3;
    public static final int STY_IMP3        = 4;
    public static final int STY_IMP4        = 5;
    public static final int STY_IMP5        = 6;
    public static final int STY_IMP6        = 7;
    public static final int STY_IMP7        = 8;
    public static final int STY_IMP8        = 9;
    public static final int STY_IMP9        = 10;
    public static final int STY_IMP10       = 11;
    public static final int STY_IMP11       = 12;
    public static final int STY_IMP12       = 13;
    public static final int STY_IMP13       = 14;
    public static final int STY_IMP14       = 15;
    public static final int STY_IMP15       = 16;
    public static final int STY_IMP16       = 17;

    /**
     * Index 0 is "Invalid", so STY_IMPn sits at index n+1, matching its code; the table has
     * eighteen entries in all.
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "STY_IMP0",
          "STY_IMP1",
          "STY_IMP2",
          "STY_IMP3",
          "STY_IMP4",
          "STY_IMP5",
          "STY_IMP6",
          "STY_IMP7",
          "STY_IMP8",
          "STY_IMP9",
          "STY_IMP10",
          "STY_IMP11",
          "STY_IMP12",
          "STY_IMP13",
          "STY_IMP14",
          "STY_IMP15",
          "STY_IMP16"
        };

    public			AnalogueImpedanceEnum() { super(); }
    public			AnalogueImpedanceEnum(Cardinal value)
    {
        super(value);
    }
    /**
     * STY_IMP16, code 17, is the last valid index of the table.
     */
    protected   int 	getLastValue() { return STY_IMP16; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
