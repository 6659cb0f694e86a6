/*
 * Names licence status codes 0 through 8 with labels on the SSIEnum base. The codes run from
 * valid, through key and MAC address mismatches and expiry, to dormant and obsolete. The
 * constructors take nothing or a Cardinal.
 */
package data.enums;

import data.basictypes.Cardinal;

public class LicenceStatusEnum extends SSIEnum {

	private static final long serialVersionUID = 1L;

	public final static int TYPE_INVALID = 0x00;

	public final static int VALID = 0x01;
	public final static int MALFORMED = 0x02;
	public final static int FEATURE_KEY_MISMATCH = 0x03;
	public final static int MAC_ADDRESS_MISMATCH = 0x04;
	public final static int EXPIRED = 0x05;
	public final static int INCOMPATIBLE_WITH_EZ_OFFICE = 0x06;
	public final static int DORMANT = 0x07;
	public final static int OBSOLETE = 0x08;

	/**
	 * Holds nine labels, one per code at the matching index; for example, 4 gives
	 * "MACAddressMismatch".
	 */
	private final static String[] stringRepresentation = { "Invalid", "Valid",
			"Malformed", "FeatureKeyMismatch", "MACAddressMismatch", "Expired",
			"IncompatibleWithEZOffice", "Dormant", "Obsolete" };

	public LicenceStatusEnum() {
		super();
	}

	public LicenceStatusEnum(Cardinal value) {
		super(value);
	}

	/**
	 * Returns 8, the value of OBSOLETE and the last label index.
	 */
	@Override
	protected int getLastValue() {
		// Please always set this field to current last value
		return OBSOLETE;
	}

	@Override
	protected String[] getStringRepresentations() {
		return stringRepresentation;
	}
}
