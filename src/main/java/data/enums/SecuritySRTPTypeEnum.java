package data.enums;

import data.basictypes.Cardinal;

/**
 * SRTP type enum 
 * for Security SRTP alarms
 *
 */
public class SecuritySRTPTypeEnum extends SSIEnum {

	/**
	 * For serialization
	 */
	private static final long serialVersionUID = 1L;

	/** Invalid type */
	public static final int TYPE_INVALID = 0;
	/** SRTP replay attack type */
	public static final int SRTP_REPLAY_ATTACK = (TYPE_INVALID + 1);
	/** SRTCP replay attack type */
	public static final int SRTCP_REPLAY_ATTACK = (TYPE_INVALID + 2);
	/** SRTP packet authentication failure type */
	public static final int SRTP_PCKT_AUTH_FAILURE = (TYPE_INVALID + 3);
	/** SRTCP packet authentication failure type */
	public static final int SRTCP_PCKT_AUTH_FAILURE = (TYPE_INVALID + 4);
	/** SRTP encryption failure type */	
	public static final int SRTP_ENC_FAILURE = (TYPE_INVALID + 5);
	/** SRTCP encryption failure type */	
	public static final int SRTCP_ENC_FAILURE = (TYPE_INVALID + 6);

	/** Enum string representation */	
	private static final String stringRepresentation[] = {
		"Invalid",
		"SRTP_REPLAY_ATTACK",
		"SRTCP_REPLAY_ATTACK",
		"SRTP_PCKT_AUTH_FAILURE",
		"SRTCP_PCKT_AUTH_FAILURE",
		"SRTP_ENC_FAILURE",
		"SRTCP_ENC_FAILURE"
	};

/**
* Constructs an empty data object.
*/
	public SecuritySRTPTypeEnum() {
		// Starts at value 0, shown as "Invalid".
		super();
	}

/**
* Constructs a data object with the specified value.
*/
	public SecuritySRTPTypeEnum(Cardinal value) {
		// Out-of-range values are kept and only logged by the base class.
		super(value);
	}

/**
 * @see data.enums.SSIEnum#getLastValue()
 */
	protected int getLastValue() {
		// Inclusive upper bound, 6. The names array must keep 7 entries with "Invalid" at index 0.
		return SRTCP_ENC_FAILURE;
	}

/**
 * @see data.enums.SSIEnum#getStringRepresentations()
 */
	protected String[] getStringRepresentations() {
		// Index equals value, e.g. SRTP_PCKT_AUTH_FAILURE = 3 gives "SRTP_PCKT_AUTH_FAILURE".
		return stringRepresentation;
	}
}
