package data.enums;

import data.basictypes.Cardinal;

/**
 * Types of switchhook event
 */
public class SwitchhookEventTypeEnum extends SSIEnum {

    
    private static final long serialVersionUID = 1L;
    
    /** Invalid type */
    public static final int TYPE_INVALID = 0;
    /** On */
    public final static int ON = 1;
    /** Flash */
    public final static int FLASH = 2;
    /** Off handset */
    public final static int OFF_HANDSET = 3;
    /** Off headset */
    public final static int OFF_HEADSET = 4;
    /** Off speaker */
    public final static int OFF_SPEAKER = 5;
    /** Off */
    public final static int OFF = 6;

    /**
     * Entry i names value i. The seven entries cover 0 to OFF (6). These names contain spaces,
     * unlike most other lists.
     */
    private static final String[] stringRepresentation =
    {"Invalid",
     "On",
     "Flash",
     "Off Handset",
     "Off Headset",
     "Off Speaker",
     "Off",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public SwitchhookEventTypeEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public SwitchhookEventTypeEnum(Cardinal value) {
        super(value);
    }

    /**
     * This must be the highest constant. A new event goes after OFF, with its name appended in the
     * same position.
     */
    protected int getLastValue() { return OFF; }

    protected String[] getStringRepresentations() { return stringRepresentation; }
}
