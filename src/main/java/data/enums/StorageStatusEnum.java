package data.enums;

import data.basictypes.Cardinal;

/**
 * Types of configuration storage status
 */
public class StorageStatusEnum extends SSIEnum {

    
    private static final long serialVersionUID = 1L;
    
    /** Invalid type */
    public final static int TYPE_INVALID = 0;
    /** Okay */
    public final static int STORAGE_OKAY = 1;
    /** Nearly full */
    public final static int STORAGE_NEARLY_FULL = 2;
    /** Full */
    public final static int STORAGE_FULL = 3;

    /**
     * Entry i names value i. The four entries cover 0 to STORAGE_FULL (3), and entry 0 stays
     * "Invalid".
     */
    private static final String[] stringRepresentation =
    {"Invalid",
     "StorageOkay",
     "StorageNearlyFull",
     "StorageFull",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public StorageStatusEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public StorageStatusEnum(Cardinal value) {
        super(value);
    }

    /**
     * This must be the highest constant. A status added after STORAGE_FULL needs this and the name
     * list updated together.
     */
    protected int getLastValue() { return STORAGE_FULL; }

    protected String[] getStringRepresentations() { return stringRepresentation; }
}
