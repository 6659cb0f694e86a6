/*
 * Integer codes 0 to 108 identify telephony features such as forwarding, do-not-disturb, dialling,
 * call pickup and hunt group control, and stringRepresentation holds 109 labels whose index equals
 * each code. Codes follow the order the entries were listed, not grouping by feature, so a new
 * feature takes 109 and goes at the end of both the constants and the table; inserting a label
 * mid-table would shift every later label onto the wrong code. The top code, DIAL_DIRECT_HOT_LINE,
 * and the table reach SSIEnum through the two protected methods.
 */
package data.enums;

import data.basictypes.Cardinal;

public class FeatureIdEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    /**
     * Code 0 pairs with the "Invalid" label at index 0; named features start at 1.
     */
    public final static int TYPE_INVALID = 0; 
    public final static int FORWARD_UNCONDITIONAL_ON = 1; 
    public final static int FORWARD_UNCONDITIONAL_OFF = 2; 
    public final static int FORWARD_ON_BUSY_ON = 3; 
    /**
     * CALL_LISTEN (4) sits between FORWARD_ON_BUSY_ON (3) and FORWARD_ON_BUSY_OFF (5), so an Off
     * code is not always its On code plus one, even though the no-answer pair at 6 and 7 happens
     * to be adjacent.
     */
    public final static int CALL_LISTEN = 4; 
    public final static int FORWARD_ON_BUSY_OFF = 5; 
    public final static int FORWARD_ON_NO_ANSWER_ON = 6; 
    public final static int FORWARD_ON_NO_ANSWER_OFF = 7; 
    /**
     * FORWARD_NUMBER (8) and FORWARD_BUSY_NUMBER (89) are far apart, and CANCEL_ALL_FORWARDING is
     * 47, so forwarding codes cannot be found by range.
     */
    public final static int FORWARD_NUMBER = 8; 
    public final static int DO_NOT_DISTURB_ON = 9; 
    public final static int DO_NOT_DISTURB_OFF = 10; 
    public final static int DO_NOT_DISTURB_EXCEPTION_ADD = 11; 
    public final static int DO_NOT_DISTURB_EXCEPTION_DEL = 12; 
    /**
     * The follow-me codes run 13 to 15 with no gaps.
     */
    public final static int FOLLOW_ME_HERE = 13; 
    public final static int FOLLOW_ME_HERE_CANCEL = 14; 
    public final static int FOLLOW_ME_TO = 15; 
    /**
     * Call waiting on and off are 16 and 17, but CALL_WAITING_SUSPEND is 48.
     */
    public final static int CALL_WAITING_ON = 16; 
    public final static int CALL_WAITING_OFF = 17; 
    public final static int VOICEMAIL_COLLECT = 18; 
    public final static int VOICEMAIL_ON = 19; 
    public final static int VOICEMAIL_OFF = 20; 
    /**
     * Hunt group codes come in pairs spread across the list: night service 21/22, forwarding of
     * hunt group calls 61/62, enable/disable 66/67 and out of service 69/70.
     */
    public final static int SET_HUNT_GROUP_NIGHT_SERVICE = 21; 
    public final static int CLEAR_HUNT_GROUP_NIGHT_SERVICE = 22; 
    /**
     * RING_BACK_WHEN_FREE (23) is undone by CANCEL_RING_BACK_WHEN_FREE at 82.
     */
    public final static int RING_BACK_WHEN_FREE = 23; 
    public final static int SUSPEND_CALL = 24; 
    public final static int RESUME_CALL = 25; 
    public final static int HOLD_CALL = 26; 
    public final static int RETRIEVE_CALL = 27; 
    /**
     * The CW codes run 28 to 31, and DIAL_CW is separate at 74.
     */
    public final static int CW = 28; 
    public final static int CLEAR_CW = 29; 
    public final static int HOLD_CW = 30; 
    public final static int SUSPEND_CW = 31; 
    public final static int TOGGLE_CALLS = 32; 
    /**
     * Plain dial variants run 33 to 39; later dial codes include DIAL_EXTN (63), DIAL_EMERGENCY
     * (68), DIAL_PAGING (80), DIAL_DIRECT (81), DIAL_SPEECH (85), the physical-extension pair
     * 93/94 and DIAL_DIRECT_HOT_LINE (108).
     */
    public final static int DIAL = 33; 
    public final static int DIAL64K = 34; 
    public final static int DIAL56K = 35; 
    public final static int DIAL_V110 = 36; 
    public final static int DIAL_V120 = 37; 
    public final static int DIAL_VIDEO = 38; 
    public final static int DIAL3K1 = 39; 
    /**
     * Call pickup codes are 40 to 42, plus CALL_PICKUP_MEMBERS at 65 and CALL_PICKUP_ENDPOINT at
     * 106.
     */
    public final static int CALL_PICKUP_ANY = 40; 
    public final static int CALL_PICKUP_GROUP = 41; 
    public final static int CALL_PICKUP_EXTN = 42; 
    public final static int BUSY = 43; 
    public final static int BUSY_ON_HELD = 44; 
    public final static int CALL_QUEUE = 45; 
    public final static int HOLD_MUSIC = 46; 
    public final static int CANCEL_ALL_FORWARDING = 47; 
    public final static int CALL_WAITING_SUSPEND = 48; 
    public final static int EXTN_LOGIN = 49; 
    public final static int EXTN_LOGOUT = 50; 
    public final static int PARK_CALL = 51; 
    public final static int UN_PARK_CALL = 52; 
    /**
     * The relay codes run 53 to 55 as on, off and pulse.
     */
    public final static int RELAY_ON = 53; 
    public final static int RELAY_OFF = 54; 
    public final static int RELAY_PULSE = 55; 
    public final static int CALL_STEAL = 56; 
    public final static int OFF_HOOK_STATION = 57; 
    public final static int CONFERENCE_ADD = 58; 
    /**
     * Voicemail ringback on/off (59/60) are separate from voicemail on/off at 19/20.
     */
    public final static int VOICEMAIL_RINGBACK_ON = 59; 
    public final static int VOICEMAIL_RINGBACK_OFF = 60; 
    public final static int FORWARD_HUNTGROUP_CALLS_ON = 61; 
    public final static int FORWARD_HUNTGROUP_CALLS_OFF = 62; 
    public final static int DIAL_EXTN = 63; 
    public final static int CLEAR_CALL = 64; 
    public final static int CALL_PICKUP_MEMBERS = 65; 
    public final static int HUNT_GROUP_ENABLE = 66; 
    public final static int HUNT_GROUP_DISABLE = 67; 
    public final static int DIAL_EMERGENCY = 68; 
    public final static int SET_HUNT_GROUP_OUT_OF_SERVICE = 69; 
    public final static int CLEAR_HUNT_GROUP_OUT_OF_SERVICE = 70; 
    public final static int CHANNEL_MONITOR = 71; 
    public final static int CALL_RECORD = 72; 
    public final static int CALL_INTRUDE = 73; 
    public final static int DIAL_CW = 74; 
    public final static int SET_INSIDE_CALL_SEQ = 75; 
    public final static int SET_OUTSIDE_CALL_SEQ = 76; 
    public final static int SET_RINGBACK_SEQ = 77; 
    public final static int SET_NO_ANSWER_TIME = 78; 
    public final static int SET_WRAP_UP_TIME = 79; 
    public final static int DIAL_PAGING = 80; 
    public final static int DIAL_DIRECT = 81; 
    public final static int CANCEL_RING_BACK_WHEN_FREE = 82; 
    public final static int CONFERENCE_RENDEZVOUS = 83; 
    public final static int SET_ABSENT_TEXT = 84; 
    public final static int DIAL_SPEECH = 85; 
    public final static int CLEAR_QUOTA = 86; 
    public final static int DISPLAY_MSG = 87; 
    public final static int PRIORITY_CALL = 88; 
    public final static int FORWARD_BUSY_NUMBER = 89; 
    public final static int SECONDARY_DIALTONE = 90; 
    public final static int FLASH_HOOK = 91; 
    public final static int HEADSET_TOGGLE = 92; 
    public final static int DIAL_PHYSICAL_EXTN_BY_NUMBER = 93; 
    public final static int DIAL_PHYSICAL_EXTN_BY_ID = 94; 
    public final static int DIAL_INCLUSIONE = 95; 
    public final static int AUTO_ATTENDANT = 96; 
    public final static int SET_ACCOUNT_CODE = 97; 
    public final static int LAST_NUMBER_REDIAL = 98; 
    /**
     * The four appearance settings run 99 to 102 with no gaps.
     */
    public final static int SET_BRIDGE_APPEARANCE = 99; 
    public final static int SET_CALL_APPEARANCE = 100; 
    public final static int SET_COVERAGE_APPEARANCE = 101; 
    public final static int SET_LINE_APPEARANCE = 102; 
    public final static int RECORD_MESSAGE = 103; 
    public final static int WAITING_CALL_STEAL = 104; 
    public final static int BRIDGE_INTO_CALL = 105; 
    public final static int CALL_PICKUP_ENDPOINT = 106; 
    public final static int CHANGE_KEY_LABEL = 107; 
    /**
     * Highest defined code; getLastValue returns it, so a new top code must be returned there as
     * well.
     */
    public final static int DIAL_DIRECT_HOT_LINE = 108; 
    
    /**
     * One entry per code from 0 to 108 in numeric order, e.g. index 33 is "Dial" and index 108 is
     * "DialDirectHotLine". Labels follow the constant names in upper camel case, with short
     * capitals such as CW kept as they are and ID written "ID", as in "DialPhysicalExtnByID" at
     * 94.
     */
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "ForwardUnconditionalOn",
              "ForwardUnconditionalOff",
              "ForwardOnBusyOn",
              "CallListen",
              "ForwardOnBusyOff",
              "ForwardOnNoAnswerOn",
              "ForwardOnNoAnswerOff",
              "ForwardNumber",
              "DoNotDisturbOn",
              "DoNotDisturbOff",
              "DoNotDisturbExceptionAdd",
              "DoNotDisturbExceptionDel",
              "FollowMeHere",
              "FollowMeHereCancel",
              "FollowMeTo",
              "CallWaitingOn",
              "CallWaitingOff",
              "VoicemailCollect",
              "VoicemailOn",
              "VoicemailOff",
              "SetHuntGroupNightService",
              "ClearHuntGroupNightService",
              "RingBackWhenFree",
              "SuspendCall",
              "ResumeCall",
              "HoldCall",
              "RetrieveCall",
              "CW",
              "ClearCW",
              "HoldCW",
              "SuspendCW",
              "ToggleCalls",
              "Dial",
              "Dial64K",
              "Dial56K",
              "DialV110",
              "DialV120",
              "DialVideo",
              "Dial3K1",
              "CallPickupAny",
              "CallPickupGroup",
              "CallPickupExtn",
              "Busy",
              "BusyOnHeld",
              "CallQueue",
              "HoldMusic",
              "CancelAllForwarding",
              "CallWaitingSuspend",
              "ExtnLogin",
              "ExtnLogout",
              "ParkCall",
              "UnParkCall",
              "RelayOn",
              "RelayOff",
              "RelayPulse",
              "CallSteal",
              "OffHookStation",
              "ConferenceAdd",
              "VoicemailRingbackOn",
              "VoicemailRingbackOff",
              "ForwardHuntgroupCallsOn",
              "ForwardHuntgroupCallsOff",
              "DialExtn",
              "ClearCall",
              "CallPickupMembers",
              "HuntGroupEnable",
              "HuntGroupDisable",
              "DialEmergency",
              "SetHuntGroupOutOfService",
              "ClearHuntGroupOutOfService",
              "ChannelMonitor",
              "CallRecord",
              "CallIntrude",
              "DialCW",
              "SetInsideCallSeq",
              "SetOutsideCallSeq",
              "SetRingbackSeq",
              "SetNoAnswerTime",
              "SetWrapUpTime",
              "DialPaging",
              "DialDirect",
              "CancelRingBackWhenFree",
              "ConferenceRendezvous",
              "SetAbsentText",
              "DialSpeech",
              "ClearQuota",
              "DisplayMsg",
              "PriorityCall",
              "ForwardBusyNumber",
              "SecondaryDialtone",
              "FlashHook",
              "HeadsetToggle",
              "DialPhysicalExtnByNumber",
              "DialPhysicalExtnByID",
              "DialInclusione",
              "AutoAttendant",
              "SetAccountCode",
              "LastNumberRedial",
              "SetBridgeAppearance",
              "SetCallAppearance",
              "SetCoverageAppearance",
              "SetLineAppearance",
              "RecordMessage",
              "WaitingCallSteal",
              "BridgeIntoCall",
              "CallPickupEndpoint",
              "ChangeKeyLabel",
              "DialDirectHotLine",
            };
    
    /**
     * Delegates to SSIEnum's no-argument constructor; the value this leaves is set there, not
     * here.
     */
    public FeatureIdEnum() 
     {
        super();
     }

    /**
     * This class has no int constructor, so a value can be passed in only as a Cardinal.
     */
    public FeatureIdEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }
    
    protected int getLastValue()
    {
        return DIAL_DIRECT_HOT_LINE;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
