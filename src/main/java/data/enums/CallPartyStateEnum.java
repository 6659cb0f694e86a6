/*
 * Maps call party states, carried as Cardinal values, to named int codes and display labels by
 * extending SSIEnum and overriding its two hooks. The constants name codes 0 to 33, and the label
 * array holds one string per code in the same order. getLastValue reports 33 as the top code. Code
 * 0 is TYPE_INVALID, labelled "Invalid".
 */
package data.enums;

import data.basictypes.Cardinal;

public class CallPartyStateEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int HOLDING = 1;
    public static final int CONNECTED = 2;
    public static final int HELD = 3;
    public static final int HELD_FOR_TRANSFER_OR_CONFERENCE = 4;
    public static final int TEST_CALL = 5;
    public static final int HELD_AT_CO = 6;
    public static final int HOLD_REMINDER = 7;
    public static final int ALERTING = 8;
    public static final int SEIZED = 9;
    public static final int DIALLING = 10;
    public static final int PARK_REMINDER = 11;
    public static final int TRANSFER_RETURN = 12;
    public static final int CONNECT_BLIND = 13;
    public static final int RECORDING = 14;
    public static final int REVERSE_CALL = 15;
    public static final int RINGBACK = 16;
    public static final int PARKED = 17;
    public static final int QUEUEING = 18;
    public static final int CLEARING = 19;
    public static final int EXTERNAL_REROUTING = 20;
    public static final int CALL_LISTEN = 21;
    public static final int VOICE_MAIL_RING_BACK = 22;
    public static final int FREE_RING_BACK = 23;
    public static final int ALERTING_ANNOUNCEMENT = 24;
    public static final int QUEUEING_ANNOUNCEMENT = 25;
    public static final int CONNECTED_ANNOUNCEMENT = 26;
    public static final int WAITING_ANNOUNCEMENT = 27;
    public static final int QUEUEING_ALERTING = 28;
    public static final int TRANSFER_COMPLETING = 29;
    public static final int WAITING_FOR_LINE = 30;
    public static final int WHISPER_PAGE = 31;
    public static final int COACHING_INTRUSION = 32;
    public static final int PRESERVED = 33;
    /**
     * FINAL_STATE is an alias of PRESERVED, not a separate state: both are 33, so getLastValue
     * covers PRESERVED. If a state is appended, FINAL_STATE must be moved to it.
     */
    public static final int FINAL_STATE = 33;

    /**
     * Position i holds the label of code i, so HELD (3) reads "held" and PRESERVED (33) reads
     * "preserved". The 34 entries must stay in code order.
     */
    private static final String[] stringRepresentation = {
        "Invalid",
        "holding",
        "connected",
        "held",
        "heldForTransferOrConference",
        "testCall",
        "heldAtCO",
        "holdReminder",
        "alerting",
        "seized",
        "dialling",
        "parkReminder",
        "transferReturn",
        "connectedBlind",
        "recording",
        "reverseCall",
        "ringback",
        "parked",
        "queueing",
        "clearing",
        "externalRerouting",
        "callListen",
        "voiceMailRingBack",
        "freeRingBack",
        "alertingAnnouncement",
        "queueingAnnouncement",
        "connectedAnnouncement",
        "waitingAnnouncement",
        "queueingAlerting",
        "transferCompleting",
        "waitingForLine",
        "whisperPage",
        "coachingIntrusion",
        "preserved"
    };

    public CallPartyStateEnum() {}

    /**
     * Passes the raw Cardinal straight to the SSIEnum constructor; this class makes no check
     * against FINAL_STATE.
     */
    public CallPartyStateEnum(Cardinal value) {
        super(value);
    }

    /**
     * Reports FINAL_STATE (33), the highest code that has a label in stringRepresentation.
     */
    @Override
    protected int getLastValue() {
        return FINAL_STATE;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
