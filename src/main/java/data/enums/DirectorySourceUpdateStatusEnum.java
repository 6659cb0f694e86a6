/*
 * Holds the outcome or state of a directory source update as codes 1 to 9, each with a label. The
 * codes cover failure, two kinds of success, configuration and response problems, low memory, and
 * in-progress and pending states.
 */
package data.enums;

import data.basictypes.Cardinal;

public class DirectorySourceUpdateStatusEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int FAILURE = 1;
    public static final int SUCCESS_WITH_OVERFLOW = 2;
    public static final int SUCCESS = 3;
    public static final int NOT_CONFIGURED = 4;
    public static final int INVALID_CONFIGURATION = 5;
    public static final int INVALID_RESPONSE = 6;
    public static final int MEMORY_LOW = 7;
    public static final int IN_PROGRESS = 8;
    public static final int PENDING = 9;

    /**
     * Holds ten labels in code order. SUCCESS is 3 and reads "Success", while
     * SUCCESS_WITH_OVERFLOW (2) comes before it.
     */
    private static final String[] stringRepresentation = { "Invalid", "Failure", "SuccessWithOverflow", "Success",
            "NotConfigured", "InvalidConfiguration", "InvalidResponse", "MemoryLow", "InProgress", "Pending" };

    public DirectorySourceUpdateStatusEnum() {}

    public DirectorySourceUpdateStatusEnum(Cardinal value) {
        super(value);
    }

    /**
     * PENDING (9) is the top code.
     */
    @Override
    protected int getLastValue() {
        return PENDING;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
