package data.enums;

import data.basictypes.Cardinal;

/**
 * Types of call event for IVMTracer
 *
 */
public class TraceEventTypeEnum extends SSIEnum {

    /**
     * Values are not contiguous: 14 to 18 have no constant, and the last value is
     * CALL_ANNOUNCEMENT (37).
     */
    private static final long serialVersionUID = 1L;
    
    /** Default initializer */
    public final static int TYPE_INVALID = 0;


    /** Extension event */
    public final static int EXTN_SWITCH_HOOK = 1;

    /** Extension event */
    public final static int EXTN_KEYPAD = 2;

    /** Extension event */
    public final static int EXTN_FEATURE_KEY = 3;

    /** Extension event */
    public final static int EXTN_FIXED_KEY = 4;

    /** Extension event */
    public final static int EXTN_SOFT_KEY = 5;


    /** Trunk seized */
    public final static int TRUNK_SEIZED = 6;

    /** Call dialling trunk */
    public final static int TRUNK_DIALLING = 7;

    /** Call alerting trunk */
    public final static int TRUNK_ALERTING = 8;

    /** Call remote clearing trunk */
    public final static int TRUNK_REMOTE_CLEARING = 9;

    /** Idle trunk */
    public final static int TRUNK_IDLE = 10;

    /** Trunk waiting for dial tone ended */
    public final static int TRUNK_WAIT_FOR_DIAL_TONE_ENDED = 11;

    /** q931 message */
    public final static int Q931_MESSAGE = 12;

    /** Channel was allocated */
    public final static int TRUNK_CHANNEL_ALLOCATED = 13;


    /** DND state */
    public final static int FEATURE_DND = 19;

    /** Forwarding state */
    public final static int FEATURE_FORWARDING = 20;

    /** Message waiting indicator state */
    public final static int FEATURE_MWI = 21;


    /** Call state change occurred */
    public final static int CALL_STATE_CHANGE = 22;

    /** Call retargeting event occurred */
    public final static int CALL_RETARGETING = 23;

    /** Call alerting */
    public final static int CALL_ALERTING = 24;

    /** Call answered */
    public final static int CALL_ANSWERED = 25;

    /** Call short matched code */
    public final static int CALL_SHORTCODE_MATCH = 26;

    /** Call disconnected */
    public final static int CALL_DISCONNECT = 27;

    /** Trunk prealerting */
    public final static int TRUNK_PREALERTING = 28;

    /** INVITE received from SIP client */
    public final static int INVITE = 29;

    /** ACK received from SIP client */
    public final static int ACK = 30;

    /** Cancel received from SIP client */
    public final static int CANCEL = 31;

    /** Response received from SIP client */
    public final static int RESPONSE = 32;


    /** Bye received from SIP client */
    public final static int BYE = 33;



    /** Phone state received from SIP client */
    public final static int PHONE_STATE = 34;


    /** Button state received from SIP client */
    public final static int BUTTON_STATE = 35;    

    
    /** Button idle received from SIP client */
    public final static int BUTTON_IDLE = 36;

    /** A Call Announcement has occurred */
    public final static int CALL_ANNOUNCEMENT = 37;


    // Values 14 to 18 are not used and map to "Invalid"
    private static final String[] stringRepresentation =
    {"Invalid",

     "ExtnSwitchHook",

     "ExtnKeypad",
     "ExtnFeatureKey",
     "ExtnFixedKey",
     "ExtnSoftKey",

     "TrunkSeized",
     "TrunkDialling",
     "TrunkAlerting",
     "TrunkRemoteClearing",

     "TrunkIdle",
     "TrunkWaitForDialToneEnded",

     "Q931Message",
     "TrunkChannelAllocated",

     "Invalid",
     "Invalid",
     "Invalid",
     "Invalid",
     "Invalid",

     "FeatureDND",
     "FeatureForwarding",
     "FeatureMWI",

     "CallStateChange",
     "CallRetargeting",
     "CallAlerting",
     "CallAnswered",
     "CallShortcodeMatch",
     "CallDisconnect",
     "TrunkPrealerting",

     "Invite",
     "Ack",
     "Cancel",
     "Response",
     "Bye",

     "PhoneState",
     "ButtonState",
     "ButtonIdle",

     "CallAnnouncement",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public TraceEventTypeEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public TraceEventTypeEnum(Cardinal value) {
        super(value);
    }

    /**
     * This must be the highest constant and equal to the name list length minus one (38 names,
     * last value 37). A new event goes after CALL_ANNOUNCEMENT, with its name appended.
     */
    protected int getLastValue() { return CALL_ANNOUNCEMENT; }

    /**
     * The index is the event value. The five fillers keep "FeatureDND" at index 19. Removing one
     * would shift every later name down, so value 19 would print as "FeatureForwarding".
     */
    protected String[] getStringRepresentations() { return stringRepresentation; }
}
