/*
 * Defines the call party type codes 0 to 18 and their display labels as an SSIEnum subclass, and
 * reports 18 as the top code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class CallPartyTypeEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;

    public static final int TYPE_INVALID = 0;
    public static final int TRUNK = 1;
    public static final int USER = 2;
    public static final int DATA = 3;
    public static final int VOICE_MAIL_CALL_FLOW = 4;
    public static final int VOICE_MAIL_BOX = 5;
    public static final int PARK_SLOT = 6;
    public static final int CONFERENCE = 7;
    public static final int TARGET_LIST = 8;
    public static final int PAGING = 9;
    public static final int AUTO_ATTENDANT = 10;
    public static final int QUEUE = 11;
    public static final int CALL = 12;
    public static final int MULTICAST = 13;
    public static final int ANNOUNCEMENT = 14;
    public static final int TELECOMMUTER_HELPER = 15;
    public static final int MOBILE_TWIN_HELPER = 16;
    public static final int ARS_FORM = 17;
    public static final int SIP_RECORDING_APP = 18; 
    
    
    /**
     * Each label sits at the index of its code, so QUEUE (11) reads "Queue" and ARS_FORM (17)
     * reads "ARS". The array has 19 entries to match codes 0 to 18.
     */
    private static final String[] stringRepresentation = {
    "Invalid", "Trunk", "User", "Data", "VoiceMailCallFlow", "VoiceMailBox", "ParkSlot", "Conference", "TargetList", 
    "Paging", "AutoAttendant", "Queue", "Call", "Multicast", "Announcement", "TelecommuterHelper", "MobileTwinHelper", "ARS", "SIPRecordingApp"};

    public CallPartyTypeEnum() {}

    public CallPartyTypeEnum(Cardinal value) {
        super(value);
    }

    /**
     * Returns SIP_RECORDING_APP (18). A code added after it needs its label appended and this
     * return moved to it.
     */
    @Override
    protected int getLastValue() {
        return SIP_RECORDING_APP;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
