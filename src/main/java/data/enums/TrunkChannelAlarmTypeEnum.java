package data.enums;

import data.basictypes.Cardinal;

/** 
 * Types of alarm that can be generated for trunk
 * channels 
 *
 */
public class TrunkChannelAlarmTypeEnum extends SSIEnum {


    /**
     * No constant is defined for 0. Values run from SEIZE_FAILURE (1) to OUT_OF_SERVICE (7).
     */
    private static final long serialVersionUID = 1L;
    
    /** Seize failure */
    public final static int SEIZE_FAILURE = 1;

    /** 
     * Incoming call on 
     * trunk group reserved 
     * for outgoing calls (but not inclusive) 
     */
    public final static int INCOMING_CALL_OUTGOING_TRUNK = 2;

    /** CLI not delivered */
    public final static int CLI_NOT_DELIVERED = 3;

    /** DDI incomplete */
    public final static int DDI_INCOMPLETE = 4;

    /** No route */
    public final static int NO_ROUTE = 5;

    /** Route for voice mail but no VM channel available */
    public final static int ROUTE_TO_NO_VM = 6;

    /** Out of service */
    public final static int OUT_OF_SERVICE = 7;

    /**
     * Index 0 has no constant but keeps "Invalid", so values 1 to 7 line up with their names.
     * Dropping it would shift every name by one.
     */
    private static final String[] stringRepresentation =
    {"Invalid",
     "SeizeFailure",
     "IncomingCallOutgoingTrunk",
     "CLINotDelivered",
     "DDIIncomplete",
     "NoRoute",
     "RouteToNoVM",
     "OutOfService",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public TrunkChannelAlarmTypeEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public TrunkChannelAlarmTypeEnum(Cardinal value) {
        super(value);
    }

    /**
     * This must be the highest constant. A new alarm goes after OUT_OF_SERVICE, with its name
     * appended.
     */
    protected int getLastValue() { return OUT_OF_SERVICE; }

    protected String[] getStringRepresentations() { return stringRepresentation; }
}
