package data.enums;

import data.basictypes.Cardinal;

/**
 * This represents transport protocol types
 * that can be used to connect to a SIP client.
 */
public class TransportProtocolEnum extends SSIEnum {


    private static final long serialVersionUID = 1L;
    
    /** Unknown type */
    public static final int TYPE_INVALID = 0;
    /** TCP transport */
    public final static int TCP = 1;
    /** UDP transport */
    public final static int UDP = 2;
    /** TLS transport */
    public final static int TLS = 3;
    /** Telephone's proprietary transport */
    public final static int PROPRIETARY = 4;
    /** Web Socket Client*/
    public final static int WEBSOCKET_CLIENT = 5;
    /** Secure Web Socket Client*/
    public final static int SECURE_WEBSOCKET_CLIENT = 6;
    /** Web Socket Server*/
    public final static int WEBSOCKET_SERVER = 7;
    /** Secure Web Socket Server*/
    public final static int SECURE_WEBSOCKET_SERVER = 8;

    /**
     * Entry i names value i. The nine entries cover 0 to SECURE_WEBSOCKET_SERVER (8), and client
     * and server variants alternate in pairs.
     */
    private static final String[] stringRepresentation =
    {"Invalid",
     "TCP",
     "UDP",
     "TLS",
     "Proprietary",
     "WebSocket(Client)",
     "SecureWebSocket(Client)",
     "WebSocket(Server)",
     "SecureWebSocket(Server)",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public TransportProtocolEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public TransportProtocolEnum(Cardinal value) {
        super(value);
    }

    /**
     * This must be the highest constant. A protocol added after SECURE_WEBSOCKET_SERVER needs this
     * and the name list updated together.
     */
    protected int getLastValue() { return SECURE_WEBSOCKET_SERVER; }

    protected String[] getStringRepresentations() { return stringRepresentation; }
}
