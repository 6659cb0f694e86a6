package data.enums;

import data.basictypes.Cardinal;

/**
 * Specifies the precedence of a trunk over trunks in
 * the same trunk group.
 * 
 * <br>"Primary" is high priority trunk
 * <br>"Secondary" is low priority trunk
 * <br>
 *
 */
public class TrunkPrecedenceEnum extends SSIEnum {


    private static final long serialVersionUID = 1L;
    
    /** High priority trunk */
    public final static int PRIMARY = 1;
    /** Low priority trunk */
    public final static int SECONDARY = 2;

    /**
     * Index 0 has no constant but keeps "Invalid", so PRIMARY (1) and SECONDARY (2) line up with
     * their names.
     */
    private static final String[] stringRepresentation =
    {"Invalid",
     "Primary",
     "Secondary",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public TrunkPrecedenceEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public TrunkPrecedenceEnum(Cardinal value) {
        super(value);
    }

    /**
     * This must be the highest constant. A new precedence goes after SECONDARY, with its name
     * appended.
     */
    protected int getLastValue() { return SECONDARY; }

    protected String[] getStringRepresentations() { return stringRepresentation; }
}
