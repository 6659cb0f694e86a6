/*
 * Lists nine signalling modes as int codes 1 to 9 with display names. The highest code and the
 * name table go to SSIEnum through the two overrides, while the constructors defer to SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class AnalogueSignallingEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;

    /**
     * No constant takes 0; that code is covered only by the "Invalid" name at index 0.
     */
    public static final int LOOPSTART                   = 1;
    public static final int LOOPSTART_CLI               = 2;
    public static final int GROUNDSTART                 = 3;
    public static final int E_MTIE                      = 4;
    public static final int E_MDID                      = 5;
    public static final int E_MSW56                     = 6;
    public static final int DID                         = 7;
    public static final int CLEAR_64                    = 8;
    public static final int OUT_OF_SERVICE              = 9;

    /**
     * Names keep index equal to code even where their form differs from the constant, e.g.
     * E_MSW56, code 6, is "E&MSw56" at index 6.
     */
    private static final String[] stringRepresentation =
        { "Invalid",
          "Loopstart",
          "LoopstartCLI",
          "Groundstart",
          "E&Mtie",
          "E&MDID",
          "E&MSw56",
          "Did",
          "Clear64",
          "OutOfService"
        };

    public			AnalogueSignallingEnum() { super(); }
    public			AnalogueSignallingEnum(Cardinal value)
    {
        super(value);
    }
    protected int   getLastValue() { return OUT_OF_SERVICE; }
    protected String[]	getStringRepresentations() { return stringRepresentation; }

}
