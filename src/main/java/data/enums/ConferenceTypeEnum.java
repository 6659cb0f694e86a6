/*
 * Names the conference kinds 1 to 3 with display labels, with 0 as TYPE_INVALID.
 */
package data.enums;

import data.basictypes.Cardinal;

public class ConferenceTypeEnum extends SSIEnum {

    private static final long serialVersionUID = 1L;
    public static final int TYPE_INVALID = 0;
    public static final int MEET_ME = 1;
    public static final int POWER_CONF = 2;
    public static final int AD_HOC = 3;

    
    
    private static final String[] stringRepresentation = {
    "Invalid", "MeetMe", "PowerConf", "AdHoc"};

    public ConferenceTypeEnum() {}
    public ConferenceTypeEnum(Cardinal value) {super(value);    }

    /**
     * Returns the literal 3, which equals AD_HOC. A conference type appended after AD_HOC needs
     * this number raised as well.
     */
    @Override
    protected int getLastValue() {
        return 3;
    }

    @Override
    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
