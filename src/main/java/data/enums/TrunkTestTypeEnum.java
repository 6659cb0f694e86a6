package data.enums;

import data.basictypes.Cardinal;

/**
 * Types of trunk test.
 */
public class TrunkTestTypeEnum extends SSIEnum {


    private static final long serialVersionUID = 1L;


    /** No test */
    public final static int NONE = 1;
    /** Pseudo-random 15 bit sequence */
    public final static int PRBS_15 = 2;
    /** Pseudo-random 20 bit sequence */
    public final static int PRBS_20 = 3;

    /**
     * Index 0 has no constant but keeps "Invalid", so NONE (1) to PRBS_20 (3) line up with their
     * names.
     */
    private static final String[] stringRepresentation =
    {"Invalid",
     "None",
     "Pseudo-random 15 bit",
     "Pseudo-random 20 bit",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public TrunkTestTypeEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public TrunkTestTypeEnum(Cardinal value) {
        super(value);
    }

    public TrunkTestTypeEnum(int value) {
        // This stores a raw int through the superclass setter instead of a Cardinal.
        setValue(value);
    }

    protected int getLastValue() { return PRBS_20; }

    /**
     * This is public here, unlike the other lists. It returns the shared array itself, so callers
     * must not modify it.
     */
    public String[] getStringRepresentations() { return stringRepresentation; }

    /**
     * This is static, so the names are available without an instance. It returns the same array as
     * getStringRepresentations.
     */
    public static String[] getsStringRepresentations() {
        return stringRepresentation;
    }

}
