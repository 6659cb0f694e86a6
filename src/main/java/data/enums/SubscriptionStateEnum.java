package data.enums;

import data.basictypes.Cardinal;

/**
 * Types of subscription
 */
public class SubscriptionStateEnum extends SSIEnum {

    
    private static final long serialVersionUID = 1L;
    
    /** Invalid subscription type */
    public static final int TYPE_INVALID = 0;
    /** Subscribed to service */
    public final static int SUBSCRIBED = 1;
    /** Unsubscribed from service */
    public final static int UNSUBSCRIBED = 2;
    /**
     * Entry i names value i. The three entries cover 0 to UNSUBSCRIBED (2).
     */
    private static final String[] stringRepresentation =
    {"Invalid",
     "Subscribed",
     "Unsubscribed",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public SubscriptionStateEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public SubscriptionStateEnum(Cardinal value) {
        super(value);
    }

    /**
     * This must be the highest constant. A new state goes after UNSUBSCRIBED, with its name
     * appended in the same position.
     */
    protected int getLastValue() { return UNSUBSCRIBED; }

    protected String[] getStringRepresentations() { return stringRepresentation; }
}
