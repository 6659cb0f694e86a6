/*
 * Wraps a voicemail email-mode code, 0 to 4, as an SSIEnum subclass; the overrides supply the
 * label table and FORWARD as the highest code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class VMEmailModeEnum extends SSIEnum {
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int OFF = 1;
    public static final int ALERT = 2;
    public static final int COPY = 3;
    public static final int FORWARD = 4;
    
    /**
     * Five labels, one per code in index order, so COPY (3) maps to "Copy"; a new mode needs both
     * a constant and a label at the same index.
     */
    private static final String[] stringRepresentation = {
        "Invalid", "Off", "Alert", "Copy", "Forward"
    };
    
    public VMEmailModeEnum() {
    }
    
    public VMEmailModeEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return FORWARD;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }

}
