/*
 * Holds the service mode of a directory entry as codes 1 to 3, from OUT_OF_SERVICE to
 * NIGHT_SERVICE. Each code has a label, and TYPE_INVALID sits at 0.
 */
package data.enums;

import data.basictypes.Cardinal;

public class DirectoryEntryServiceModeEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int OUT_OF_SERVICE = 1;
    public static final int IN_SERVICE = 2;
    public static final int NIGHT_SERVICE = 3;
    
    /**
     * Entry i labels code i, so IN_SERVICE (2) reads "InService".
     */
    private static final String[] stringRepresentation = {"Invalid", "OutOfService", "InService", "NightService"};

    public DirectoryEntryServiceModeEnum() {}

    public DirectoryEntryServiceModeEnum(Cardinal value) {
        super(value);
    }

    /**
     * Reports NIGHT_SERVICE (3) as the top code.
     */
    @Override
    protected int getLastValue() {
        return NIGHT_SERVICE;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
