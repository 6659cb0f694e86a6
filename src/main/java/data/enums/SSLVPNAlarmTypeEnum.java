package data.enums;

import data.basictypes.Cardinal;

/**
 * SSL VPN Alarm type enum
 *
 */
public class SSLVPNAlarmTypeEnum extends SSIEnum {

	/**
	 * For serialization
	 */
	private static final long serialVersionUID = 1L;
	
	/** Invalid Alarm Type */
	public static final int INVALID = 0;
	/** Planned maintenance alarm */
	public static final int PLANNED_MAINTENANCE	= 1;	
	/** Unexpected network disconnection alarm */
	public static final int NETWORK_DISCONNECTION = 2;
	/** SSL/TLS handshake failed to negotiate alarm */
	public static final int FAILED_TLS_NEGOTIATION = 3;
	/** SSL/TLS handshake failed to renegotiation alarm */
	public static final int FAILED_TLS_RENEGOTIATION = 4;
	/** Lack of resources on network server side alarm */
	public static final int LACK_OF_RESOURCES = 5;
	/** Internal error in SSL/TLS over UDP stack alarm */
	public static final int INTERNAL_ERROR = 6;
	/** Heartbeat failure alarm */
	public static final int HEARTBEAT_FAILURE = 7;
	/** DNS resolution failure alarm */
	public static final int DNS_RESOLUTION_FAILURE = 8;	
	/** Duplicate IP address alarm */
	public static final int DUPLICATE_IP_ADDRESS = 9;
	/** Authentication failure alarm */
	public static final int AUTHENTICATION_FAILURE = 10;
	/** Stack protocol error alarm */
	public static final int STACK_PROTOCOL_ERROR = 11;
	/** Server reported error (hung up, IPCC login failure, etc.) */
	public static final int SERVER_REPORTED_ERROR = 12;

	/** Alarm type string representations */
	private static final String stringRepresentation[] = {
		"Invalid",
		"PlannedMaintenance",
		"NetworkDisconnection",
		"FailedTLSNegotiation",
		"FailedTLSRenegotiation",
		"LackOfResources",
		"InternalError",
		"HeartbeatFailure",
		"DNSResolutionFailure",
		"DuplicateIPAddress",
		"AuthenticationFailure",
		"StackProtocolError",
		"ServerReportedError",
	};

/**
* Constructs an empty data object.
*/
	public SSLVPNAlarmTypeEnum() {
		super();
	}

/**
* Constructs a data object with the specified value.
*/
	public SSLVPNAlarmTypeEnum(Cardinal type) {
		super(type);
	}
	

/**
 * @see data.enums.SSIEnum#getLastValue()
 */
	protected int getLastValue() {
		return SERVER_REPORTED_ERROR;
	}

/**
 * @see data.enums.SSIEnum#getStringRepresentations()
 */
	protected String[] getStringRepresentations() {
		return stringRepresentation;
	}
}
