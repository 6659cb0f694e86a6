package data.enums;

import data.basictypes.Cardinal;

/**
 * Music source status enum.
 */
public class MusicSourceStatusEnum extends SSIEnum {
    private static final long serialVersionUID = 1L;
    /**
     * Values 0 to 6 index stringRepresentation in order; WAITING (1) displays as WaitingToLoad.
     */
    public static final int INVALID = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int LOADED = 3;
    public static final int FAILED = 4;
    public static final int AVAILABLE = 5;
    public static final int UNAVAILABLE = 6;

    /**
     * String representation.
     */
    private static final String[] stringRepresentation = {
        "Invalid",
        "WaitingToLoad",
        "Loading",
        "Loaded",
        "Failed",
        "Available",
        "Unavailable"
    };

    public MusicSourceStatusEnum() {}

    /**
     * Construct with value.
     *
     * @param value To set
     */
    public MusicSourceStatusEnum(Cardinal value) {
        super(value);
    }

    /**
     * Get the last value allowed by the enum class.
     *
     * @return last value
     */
    protected int getLastValue() {
        // Tied to UNAVAILABLE (6), the final entry. A new status after it needs this return and
        // the array extended together.
        return UNAVAILABLE;
    }

    protected String[] getStringRepresentations() {
        return stringRepresentation;
    }
}
