/*
 * Gives direction relative to the switch: TO_SWITCH (1) or FROM_SWITCH (2), with 0 labelled
 * "Invalid".
 */
package data.enums;

import data.basictypes.Cardinal;

public class DirectionEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int TO_SWITCH = 1;
    public static final int FROM_SWITCH = 2;

    private static final String[] stringRepresentation = {"Invalid", "ToSwitch", "FromSwitch"};

    public DirectionEnum() {}
    public DirectionEnum(Cardinal value) {super(value);    }

    /**
     * The literal 2 is FROM_SWITCH's code. It must move if a direction is appended after it.
     */
    @Override
    protected int getLastValue() {
        return 2;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
