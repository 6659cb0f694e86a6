package data.enums;

import data.basictypes.Cardinal;

/**
 * Synchronization status
 */
public class SyncStatusEnum extends SSIEnum {

    
    private static final long serialVersionUID = 1L;
    
    /** Invalid type */
    public static final int TYPE_INVALID = 0;
    /** Synch not started */
    public final static int NOT_STARTED = 1;
    /** Synchronized */
    public final static int IN_SYNC = 2;
    /** Not synched */
    public final static int OUT_OF_SYNC = 3;
    /** Synchronization in progress */
    public final static int IN_PROGRESS = 4;

    /**
     * Entry i names value i. IN_SYNC prints as "Synchronized" and OUT_OF_SYNC as
     * "NotSynchronized", not their constant names.
     */
    private static final String[] stringRepresentation =
    {"Invalid",
     "NotStarted",
     "Synchronized",
     "NotSynchronized",
     "InProgress",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public SyncStatusEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public SyncStatusEnum(Cardinal value) {
        super(value);
    }

    /**
     * This must be the highest constant. A new status goes after IN_PROGRESS (4), with its name
     * appended.
     */
    protected int getLastValue() { return IN_PROGRESS; }

    protected String[] getStringRepresentations() { return stringRepresentation; }
}
