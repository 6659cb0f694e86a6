/*
 * Gives why something is disabled: UNLICENSED (1) or UNSUPPORTED (2), with TYPE_INVALID (0)
 * labelled "Invalid", all under SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

public class DisabledReasonEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int UNLICENSED = 1;
    public static final int UNSUPPORTED = 2;

    private static final String[] stringRepresentation = {"Invalid", "Unlicensed", "Unsupported"};

    public DisabledReasonEnum() {}

    public DisabledReasonEnum(Cardinal value) {
        super(value);
    }

    /**
     * UNSUPPORTED (2) is the top code and matches the last of three labels.
     */
    @Override
    protected int getLastValue() {
        return UNSUPPORTED;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
