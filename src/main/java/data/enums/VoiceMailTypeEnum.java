/*
 * Wraps a voicemail-system type code as an SSIEnum subclass, covering codes 0 to 11 with
 * ANALOG_TRUNK_MWI returned as the highest.
 */
package data.enums;

import data.basictypes.Cardinal;

public class VoiceMailTypeEnum extends SSIEnum {
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int EMBEDDED = 1;
    public static final int VOICE_MAIL_LITE = 2;
    public static final int VOICE_MAIL_PRO = 3;
    public static final int AUDIX = 4;
    public static final int GROUP = 5;
    public static final int CENTRALIZED = 6;
    public static final int MM_OVER_SIP = 7;
    public static final int AAM_OVER_SIP = 8;
    public static final int ESSENTIAL = 9;
    public static final int CALL_PILOT = 10;
    public static final int ANALOG_TRUNK_MWI = 11;
    
    /**
     * Twelve labels, one per line in code order, so GROUP (5) reads "Group" and CALL_PILOT (10)
     * reads "CallPilot"; a new type needs its constant, a label at the same index and an updated
     * getLastValue.
     */
    private static final String[] stringRepresentation = {
        "Invalid", 
        "Embedded",
        "VoiceMailLite",
        "VoiceMailPro",
        "Audix",
        "Group",
        "Centralized",
        "MMOverSIP",
        "AAMOverSIP",
        "Essential",
        "CallPilot",
        "AnalogTrunkMWI"
    };
    
    public VoiceMailTypeEnum() {
    }
    
    public VoiceMailTypeEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return ANALOG_TRUNK_MWI;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }

}
