package data.enums;

import data.basictypes.Cardinal;

/**
 * Synchronisation status of a pseudo-random bit sequence trunk test.
 */
public class TrunkTestPRBSSyncStatusEnum extends SSIEnum {


    private static final long serialVersionUID = 1L;
    
    /** Synchronisation lost */
    public final static int lostSync = 1;
    /** Synchronised */
    public final static int InSync = 2;

    /**
     * Index 0 has no constant but keeps "invalid", so lostSync (1) and InSync (2) line up with
     * their names.
     */
    private static final String[] stringRepresentation =
    {"invalid",
     "lost synchronisation",
     "Synchronised",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public TrunkTestPRBSSyncStatusEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public TrunkTestPRBSSyncStatusEnum(Cardinal value) {
        super(value);
    }

    public TrunkTestPRBSSyncStatusEnum(int value) {
        // This stores a raw int through the superclass setter instead of a Cardinal.
        setValue(value);
    }

    protected int getLastValue() { return InSync; }

    protected String[] getStringRepresentations() { return stringRepresentation; }

    /**
     * This is static, so the names are available without an instance. It returns the shared array
     * itself, so callers must not modify it.
     */
    public static String[] getsStringRepresentations() {
        return stringRepresentation;
    }

}
