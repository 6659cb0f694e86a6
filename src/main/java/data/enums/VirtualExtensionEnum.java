/*
 * Wraps a virtual-extension kind as an SSIEnum subclass with three codes, 0 to 2, returning
 * MOBILE_TWIN as the top code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class VirtualExtensionEnum extends SSIEnum {
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int TELECOMMUTER = 1;
    public static final int MOBILE_TWIN = 2;
    /**
     * Labels follow the constants by index, so TELECOMMUTER (1) reads "Telecommuter".
     */
    private static final String[] stringRepresentation = {
        "Invalid", "Telecommuter", "MobileTwin"
    };
    
    public VirtualExtensionEnum() {
    }
    
    public VirtualExtensionEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return MOBILE_TWIN;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }

}
