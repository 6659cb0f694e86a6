/*
 * Holds the status of a dynamic location as codes 1 to 3 (test in progress, up or down), each with
 * a display label.
 */
package data.enums;

import data.basictypes.Cardinal;

public class DynamicLocationStatusTypeEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int TEST_IN_PROGRESS = 1;
    public static final int UP = 2;
    public static final int DOWN = 3;

    /**
     * TEST_IN_PROGRESS (1) is shown with spaces as "Test in Progress", while the other labels
     * match their names.
     */
    private static final String[] stringRepresentation = {"Invalid", "Test in Progress", "Up", "Down"};

    public DynamicLocationStatusTypeEnum() {}

    public DynamicLocationStatusTypeEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return DOWN;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
