package data.enums;

import data.basictypes.Cardinal;

public class LicenceSourceEnum extends SSIEnum {

	private static final long serialVersionUID = 1L;

	public final static int TYPE_INVALID = 0x00;

	/**
	 * System license is acquired from other element in network
	 */
	public final static int ADI = 1;
	/**
	 * System license is loaded from local IPO system's SD card
	 */
	public final static int FILE = 2;
	/**
	 * System license is acquired from WebLM server
	 */
	public final static int WEBLM = 3;
	/**
	 * Virtual license
	 */
	public final static int VIRTUAL = 4;

	/**
	 * Virtual grace license
	 */
	public final static int VIRTUAL_GRACE = 5;

	/**
	 * The labels do not follow the constant names: ADI 1 reads "ADI Nodal" and FILE 2 reads "PLDS
	 * Nodal". Six entries cover codes 0 to 5.
	 */
	private final static String[] stringRepresentation = { "Invalid",
			"ADI Nodal", "PLDS Nodal", "WebLM", "Virtual", "VirtualGrace" };

	public LicenceSourceEnum() {
		super();
	}

	public LicenceSourceEnum(Cardinal value) {
		super(value);
	}

	@Override
	protected int getLastValue() {
		// Please always set this field to current last value
		return VIRTUAL_GRACE;
	}

	@Override
	protected String[] getStringRepresentations() {
		return stringRepresentation;
	}

}
