package data.enums;

import data.basictypes.Cardinal;

public class KLPButtonTypeEnum extends SSIEnum {

	private static final long serialVersionUID = 1L;

	/**
	 * Codes 0 to 6 map by position onto the name array. MADNSCA 0x05 reads "MADN SCA".
	 */
	public final static int TYPE_INVALID = 0x0;

	public final static int CA = 0x01;// CA

	public final static int LA = 0x02;// Line Appearance button(LA)

	public final static int BA = 0x03; // Bridged Appearance Button(BA)

	public final static int CC = 0x04; // Call Coverage Button(CC)

	public final static int MADNSCA = 0x05; // SCA button corresponding to
											// MADN calls

	public final static int MADNMCA = 0x06; // SCA button corresponding to
											// non-MADN calls

	private final static String[] stringRepresentation = { "Invalid", "CA",
			"LA", "BA", "CC", "MADN SCA", "MADN MCA" };

	public KLPButtonTypeEnum() {
		super();
	}

	public KLPButtonTypeEnum(Cardinal value) {
		super(value);
	}

	/**
	 * MADNMCA 0x06 is the highest code and the last of the 7 names.
	 */
	@Override
	protected int getLastValue() {
		// Please always set this field to current last value
		return MADNMCA;
	}

	@Override
	protected String[] getStringRepresentations() {
		return stringRepresentation;
	}
}
