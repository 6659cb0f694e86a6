/*
 * Classifies cards by role as codes 1 to 4 with display labels. An instance can be built from a
 * plain int as well as from a Cardinal.
 */
package data.enums;

import data.basictypes.Cardinal;

public class CardTypeEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    
    public static final int CARRIER = 1;
    public static final int BASE = 2;
    public static final int MEZZANINE = 3;
    public static final int SERVICE = 4;
    
    /**
     * MEZZANINE (3) is displayed as "Daughter card". Positions follow the codes, starting from
     * "Invalid" at 0.
     */
    private static final String[] stringRepresentation = {"Invalid",
                                                         "Carrier",
                                                         "Base",
                                                         "Daughter card",
                                                         "Service"};

    public CardTypeEnum() {}
    public CardTypeEnum(Cardinal value) { super(value); }
    /**
     * Hands an int code, instead of a Cardinal, to the matching SSIEnum constructor.
     */
    public CardTypeEnum(int intValue) { super(intValue); }

    @Override
    protected int getLastValue() {
        return SERVICE;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
