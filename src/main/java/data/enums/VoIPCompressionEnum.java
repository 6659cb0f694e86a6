/*
 * Wraps a VoIP compression code as an SSIEnum subclass, naming sixteen codes from 0 to 15 and
 * giving the base class their labels and G722_64K as the highest code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class VoIPCompressionEnum extends SSIEnum {
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int AUTO = 1;
    /**
     * A Java name cannot start with a digit, hence the leading underscore.
     */
    public static final int _64TRANSPARENT = 2;
    public static final int G711A = 3;
    public static final int G711MU = 4;
    public static final int G729A = 5;
    public static final int G729SIMPLE = 6;
    public static final int ADPCM32 = 7;
    public static final int ADPCM16 = 8;
    public static final int NETCODER8 = 9;
    public static final int G7231 = 10;
    public static final int Transparent32 = 11;
    public static final int Transparent16 = 12;
    public static final int T38FAXDATA = 13;
    public static final int G711FAXDATA = 14;
    public static final int G722_64K = 15;
    
    /**
     * Sixteen labels indexed by code value, so G729A (5) maps to "G729A" and T38FAXDATA (13) to
     * "T38FaxData"; a code inserted in the middle shifts every later index and must be mirrored
     * here.
     */
    private static final String[] stringRepresentation = {
        "Invalid", "Auto", "64Transparent", "G711A", "G711Mu", "G729A",
        "G729simple", "ADPCM32", "ADPCM16", "Netcoder8", "G7321",
        "transparent32", "transparent16", "T38FaxData", "G711FaxData", "G722_64K"
    };
    
    public VoIPCompressionEnum() {
    }
    
    public VoIPCompressionEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return G722_64K;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }

}
