/*
 * Holds the daylight savings setting as codes 1 to 3 (DISABLED, SUMMER and WINTER) with labels,
 * and TYPE_INVALID at 0.
 */
package data.enums;

import data.basictypes.Cardinal;

public class DaylightSavingsEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int DISABLED = 1;
    public static final int SUMMER = 2;
    public static final int WINTER = 3;

    
    
    private static final String[] stringRepresentation = {
    "Invalid", "Disabled", "Summer", "Winter"};

    public DaylightSavingsEnum() {}
    public DaylightSavingsEnum(Cardinal value) {super(value);    }

    /**
     * WINTER (3) is the top code, and the four labels cover codes 0 to 3.
     */
    @Override
    protected int getLastValue() {
        return WINTER;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
