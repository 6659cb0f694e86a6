package data.enums;

import data.basictypes.Cardinal;

/** 
 * The trunk channel must be idle in order to become
 * active during the next trunk idle window.
 * Various states are associated with the trunk
 * such as:
 * <br>Normal
 * <br>Clearing
 * <br>Out of service
 * <br>
 *
 */
public class TrunkIdleStateEnum extends SSIEnum {

    
    private static final long serialVersionUID = 1L;
    
    /** Normal */
    public final static int NORMAL = 1;
    /** Clearing */
    public final static int CLEARING = 2;
    /** Out of service */
    public final static int OUT_OF_SERVICE = 3;
    /** Connected to wan */
    public final static int CONNECTED_WAN = 4;
    /** Prealerting */
    public final static int PREALERTING = 5;

    /**
     * Index 0 has no constant but keeps "Invalid", so NORMAL (1) to PREALERTING (5) line up with
     * their names.
     */
    private static final String[] stringRepresentation =
    {"Invalid",
     "Normal",
     "Clearing",
     "OutOfService",
     "ConnectedWAN",
     "Prealerting",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public TrunkIdleStateEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public TrunkIdleStateEnum(Cardinal value) {
        super(value);
    }

    /**
     * This must be the highest constant. A state added after PREALERTING needs this and the name
     * list updated together.
     */
    protected int getLastValue() { return PREALERTING; }

    protected String[] getStringRepresentations() { return stringRepresentation; }
}
