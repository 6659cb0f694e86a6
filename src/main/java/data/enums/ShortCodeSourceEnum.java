package data.enums;

import data.basictypes.Cardinal;

/**
 * Source of short code
 *
 */
public class ShortCodeSourceEnum extends SSIEnum {

    
    /**
     * getLastValue returns LINE (6), so a source added after LINE must also be returned there.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Unknown type
     */
    public static final int TYPE_INVALID = 0;

    /**
     * Comes from Incoming Call Records
     */
    public final static int ICR = 1;

    /**
     * Short code set by user
     */
    public final static int USER = 2;

    /**
     * Short code set to cater for rstrictions
     */
    public final static int RESTRICTIONS = 3;

    /**
     * Advanced Routing Strategy
     */
    public final static int ARS = 4;
    
    /**
     * Set by system
     */
    public final static int SYSTEM = 5;
    
    /**
     * Set by line
     */
    public final static int LINE = 6;

    /**
     * Entry i is the display name for value i, so entry 0 stays "Invalid" and a new source's name
     * goes at the same position as its constant.
     */
    private final static String[] stringRepresentation =
    {"Invalid",
     "ICR",
     "User",
     "Restrictions",
     "ARS",
     "System",
     "Line",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public ShortCodeSourceEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public ShortCodeSourceEnum(Cardinal value) {
        // The value is passed to the superclass as given; nothing here checks it against the range
        // 0 to LINE.
        super(value);
    }

    /**
     * Gets number of the most recently  added ShortCodeSource
     * @return ShortCodeSource
     */
    protected int getLastValue() { return LINE; }

    /**
     * Gets String representations of ShortCodeSource constants
     * @return String[]
     */
    protected String[] getStringRepresentations() { return stringRepresentation; }
}
