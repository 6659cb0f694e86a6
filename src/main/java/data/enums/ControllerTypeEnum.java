/*
 * Defines two controller kinds, codes 1 and 2, plus TYPE_INVALID (0), each with a display label.
 * SPECIAL (2) is reported as the top code.
 */
package data.enums;

import data.basictypes.Cardinal;

/**
 * This enum describes the type of DVolumeSet.
 */
public class ControllerTypeEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int INTEGRATED_MANAGEMENT = 1;
    public static final int SPECIAL = 2;

    
    /**
     * Three labels are aligned to codes 0 to 2, so SPECIAL reads "Special".
     */
    private static final String[] stringRepresentation = { "Invalid", "IntegratedManagement", "Special" };

    public ControllerTypeEnum() {}

    public ControllerTypeEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return SPECIAL;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
