/*
 * Wraps a voicemail port-usage code as an SSIEnum subclass, with codes 0 to 3 and ANNOUNCEMENT
 * returned as the highest valid value.
 */
package data.enums;

import data.basictypes.Cardinal;

public class VMPortUsageEnum extends SSIEnum {
    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int VOICEMAIL = 1;
    public static final int RECORDING = 2;
    public static final int ANNOUNCEMENT = 3;
    
    /**
     * Index equals code, so RECORDING (2) gives "Recording"; keep this table and getLastValue in
     * step when codes are added.
     */
    private static final String[] stringRepresentation = {
        "Invalid", "Voicemail", "Recording", "Announcement"
    };
    
    public VMPortUsageEnum() {
    }
    
    public VMPortUsageEnum(Cardinal value) {
        super(value);
    }

    @Override
    protected int getLastValue() {
        return ANNOUNCEMENT;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }

}
