/*
 * Lists digital trunk types as codes 1 to 8 with a label per code under SSIEnum. The E1 variants
 * come first, then the T1 variants, J1 and BRI.
 */
package data.enums;

import data.basictypes.Cardinal;

public class DigitalTrunkTypeEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int E1 = 1;
    public static final int E1R2 = 2;
    public static final int E1R2Q931 = 3;
    
    public static final int T1CAS = 4;
    public static final int T1Q931 = 5;
    public static final int T1PRI = 6;
    public static final int J1 = 7;
    public static final int BRI = 8;
    
    /**
     * Holds nine labels, each equal to its constant's name, at the index of its code, so T1PRI (6)
     * reads "T1PRI".
     */
    private static final String[] stringRepresentation = { "Invalid", "E1", "E1R2", "E1R2Q931", "T1CAS", "T1Q931", "T1PRI", "J1", "BRI" };

    public DigitalTrunkTypeEnum() {}

    public DigitalTrunkTypeEnum(Cardinal cardinal) {
        super(cardinal);
    }
    
    @Override
    protected int getLastValue() {
        return BRI;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
