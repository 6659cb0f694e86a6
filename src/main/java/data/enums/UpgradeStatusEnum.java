/*
 * Wraps an upgrade-status code as an SSIEnum subclass, naming codes 0 to 3 and handing the base
 * class the label table and INTERMEDIATE as the top code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class UpgradeStatusEnum extends SSIEnum {
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int IDLE = 1;
    public static final int IN_PROGRESS = 2;
    public static final int INTERMEDIATE = 3;
    /**
     * Labels are indexed by code value, so IN_PROGRESS (2) reads "InProgress"; the table holds one
     * entry per code from 0 up to getLastValue.
     */
    private static final String[] stringRepresentation = {
        "Invalid", "Idle", "InProgress", "Intermediate"
    };
    
    public UpgradeStatusEnum() {
    }
    
    public UpgradeStatusEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return INTERMEDIATE;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }

}
