package data.enums;

import data.basictypes.Cardinal;

/**
 * Types of alarm that can be generated for trunk groups.
 */
public class TrunkGroupAlarmTypeEnum extends SSIEnum {


	/**
	 * Values run without gaps from 0 to CODEC_SETTINGS_INCOMPATIBLE (17).
	 */
	private static final long serialVersionUID = 1L;
	
	/** Invalid type */
	public static final int TYPE_INVALID = 0;
	/** Loss of signal */
	public final static int LOS = 1;

	/** Out of service */
	public final static int OOS = 2;

	/** Remote alarms received */
	public final static int RED_ALARM = 3;

	/** Blocked alarm received */
	public final static int BLUE_ALARM = 4;

	/** Remote alarm received */
	public final static int YELLOW_ALARM = 5;

	/** Failed to connect to external IP system. */
	public final static int IP_CONNECT_FAIL = 6;

	/** No licence found for PRI trunk */
	public final static int PRI_NO_LICENCE_AVAILABLE = 7; 

	/** Invalid VoIP connection */
	public final static int SCN_INVALID_CONNECTION = 8;

	/** No free incoming channels */
	public final static int NO_INCOMING_VOIP_CHANNEL = 9;

	/** No free outgoing channels */
	public final static int NO_OUTGOING_VOIP_CHANNEL = 10;

	/** SM trunk connect as SIP */
	public final static int SM_CONNECT_AS_SIP = 11;

	/** SIP trunk connect as SM */
	public final static int SIP_CONNECT_AS_SM = 12;	

	/** Invalid DNS configuration */
	public final static int SIP_DNS_INVALID_CONFIG = 13;

	/** NAPTR query fetched different protocols */
	public final static int SIP_DNS_TRANSPORT_ERROR = 14;

	/** Incompatible IP South operating modes */
	public final static int SCN_INCOMPATIBLE_SUBOPER_MODES = 15;

    /** Incompatible Secure media settings */
    public final static int MEDIA_SECURITY_SETTINGS_INCOMPATIBLE = 16;
    
    /** Codec settings incompatible */
    public final static int CODEC_SETTINGS_INCOMPATIBLE = 17;

    /**
     * Entries are full alarm messages rather than short names, and each position must match its
     * constant. For example, index 13 is the text for SIP_DNS_INVALID_CONFIG. The 18 entries cover
     * 0 to 17.
     */
    private static final String[] stringRepresentation =
    {"Invalid",
     "LOS",
     "OOS",
     "Red Alarm",
     "Blue Alarm",    
     "Yellow Alarm",
     "IP Connect Fail",
     "PRI No Licence Available",
     "SCN Invalid Connection",
     "No Free Incoming Channels",
     "No Free Outgoing Channels",
     "Connection to Avaya Aura Session Manager configured as public SIP trunk",
     "Attempt to connect to non-SM device through trunk configured as SM Line",
     "ITSP Proxy Address should be domain name, if Layer 4 Protocol type is Auto. Please restart the trunk",
     "DNS NAPTR Query result fetched different transport type. Please restart the trunk",
	 "SCN Line between Select and Non-Select systems is not supported",
     "Incompatible media security settings detected. Media path may not be operational",
     "Incompatible codec settings detected. Media path may not be operational",
    };

    /**
     * Default constructor is required for reflection to work. Normal objects should be
     * created with the constructor taking a <code>Cardinal</code> value.
     */
    public TrunkGroupAlarmTypeEnum() {
    }

    /**
     * Constructor
     * @param Cardinal value
     */
    public TrunkGroupAlarmTypeEnum(Cardinal value) {
        // The value is passed to the superclass as given; nothing here checks it against the range
        // 0 to 17.
        super(value);
    }

    /**
     * This must be the highest constant. A new alarm goes after CODEC_SETTINGS_INCOMPATIBLE (17),
     * with its message appended at index 18.
     */
    protected int getLastValue() { return CODEC_SETTINGS_INCOMPATIBLE; }

    protected String[] getStringRepresentations() { return stringRepresentation; }
}
