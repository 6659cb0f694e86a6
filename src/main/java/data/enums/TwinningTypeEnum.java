/*
 * Wraps a twinning-type code as an SSIEnum subclass: four int constants name codes 0 to 3, and the
 * two overrides give the base class the highest valid code and a label table.
 */
package data.enums;

import data.basictypes.Cardinal;

public class TwinningTypeEnum extends SSIEnum {
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int PRIMARY_TO_INTERNAL = 1;
    public static final int SECONDARY_TO_INTERNAL = 2;
    public static final int PRIMARY_TO_EXTERNAL = 3;
    /**
     * Each label sits at the index equal to its constant, so SECONDARY_TO_INTERNAL (2) maps to
     * "SecondaryToInternal"; a new code needs a label here and a new getLastValue.
     */
    private static final String[] stringRepresentation = {
        "Invalid", "PrimaryToInternal", "SecondaryToInternal", "PrimaryToExternal"
    };
    
    public TwinningTypeEnum() {
    }
    
    public TwinningTypeEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return PRIMARY_TO_EXTERNAL;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }

}
