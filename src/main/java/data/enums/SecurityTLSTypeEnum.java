package data.enums;

import data.basictypes.Cardinal;

/**
 * TLS type enum 
 * for Security TLS alarms
 *
 */
public class SecurityTLSTypeEnum extends SSIEnum {

	/**
	 * For serialization
	 */
	private static final long serialVersionUID = 1L;

	/** Invalid type */
	public static final int TYPE_INVALID = 0;
	/** SSL server certificate validation failure  */
	public static final int SSL_CERT_VALIDATION_FAILED = (TYPE_INVALID+1);
	/** SSL unknown certificate authority  */
	public static final int SSL_UNKNOWN_CERTIFICATE_AUTHORITY = (TYPE_INVALID+2);
	/** SSL fatal alert */
	public static final int SSL_FATAL_ALERT = (TYPE_INVALID+3);
	/** Certificate expired */
	public static final int CERT_EXPIRED = (TYPE_INVALID+4);
	/** Certificate invalid parent certificate */
	public static final int CERT_INVALID_PARENT_CERTIFICATE = (TYPE_INVALID+5);
	/** Certificate invalid signature */
	public static final int CERT_INVALID_SIGNATURE = (TYPE_INVALID+6);
	/** Certificate invalid intermediate certificate */
	public static final int CERT_INVALID_INTERMEDIATE_CERTIFICATE = (TYPE_INVALID+7);
	/** Certificate invalid certificate policy */
	public static final int CERT_INVALID_CERT_POLICY = (TYPE_INVALID+8);
	/** SSL invalid signature */
	public static final int SSL_INVALID_SIGNATURE = (TYPE_INVALID+9);
	/** Certificate invalid key usage */
	public static final int CERT_INVALID_KEYUSAGE = (TYPE_INVALID+10);
	/** Certificate authority key blob corrupt */
	public static final int CERT_AUTH_KEY_BLOB_CORRUPT = (TYPE_INVALID+11);
	/** Certificate self signed certificate */
	public static final int CERT_SELF_SIGNED = (TYPE_INVALID+12);

	/** Enum string representation */	
	private static final String stringRepresentation[] = {
		"Invalid",
		"SSL_CERT_VALIDATION_FAILED",
		"SSL_UNKNOWN_CERTIFICATE_AUTHORITY",
		"SSL_FATAL_ALERT",
		"CERT_EXPIRED",
		"CERT_INVALID_PARENT_CERTIFICATE",
		"CERT_INVALID_SIGNATURE",
		"CERT_INVALID_INTERMEDIATE_CERTIFICATE",
		"CERT_INVALID_CERT_POLICY",
		"SSL_INVALID_SIGNATURE",
		"CERT_INVALID_KEYUSAGE",
		"CERT_AUTH_KEY_BLOB_CORRUPT",
		"CERT_SELF_SIGNED",
	};

/**
* Constructs an empty data object.
*/
	public SecurityTLSTypeEnum() {
		// Starts at value 0, shown as "Invalid".
		super();
	}

/**
* Constructs a data object with the specified value.
*/
	public SecurityTLSTypeEnum(Cardinal value) {
		// Out-of-range values are kept and only logged by the base class.
		super(value);
	}

/**
 * @see data.enums.SSIEnum#getLastValue()
 */
	protected int getLastValue() {
		// Inclusive upper bound, 12. The names array must keep 13 entries, index 0 first. The
		// trailing comma adds no element.
		return CERT_SELF_SIGNED;
	}

/**
 * @see data.enums.SSIEnum#getStringRepresentations()
 */
	protected String[] getStringRepresentations() {
		// Index equals value, e.g. CERT_EXPIRED = 4 gives "CERT_EXPIRED". A new type needs its
		// name appended at the new constant's index.
		return stringRepresentation;
	}
}
