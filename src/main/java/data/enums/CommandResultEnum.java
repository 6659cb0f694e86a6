/*
 * Expresses a command's outcome as codes 1 to 4, with SUCCESS as 1. Each code has a human-readable
 * label, and "Invalid" sits at 0.
 */
package data.enums;

import data.basictypes.Cardinal;

public class CommandResultEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int SUCCESS = 1;
    public static final int COMMAND_UNAVAILABLE = 2;
    public static final int CONFLICTING_INTERVAL = 3;
    public static final int INSUFFICIENT_RIGHTS = 4;

    /**
     * Unlike their constants, several labels contain spaces, for example INSUFFICIENT_RIGHTS (4)
     * reads "Insufficient rights".
     */
    private static final String[] stringRepresentation = { "Invalid", "Success", "Command unavailable",
            "Conflicting interval", "Insufficient rights" };

    public CommandResultEnum() {}

    public CommandResultEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return INSUFFICIENT_RIGHTS;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
