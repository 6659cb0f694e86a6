/*
 * Holds carrier codes 1 to 4 with display labels, indexed from "Invalid" at 0. LOCAL (4) is the
 * top code reported to SSIEnum.
 */
package data.enums;

import data.basictypes.Cardinal;

/**
 * DPrimaryRateTrunk::Carrier class uses the following enumeration values.
 */
public class CarrierEnum extends SSIEnum {

	private static final long serialVersionUID = 1L;
	public static final int AT_T = 1;
	public static final int SPRINT = 2;
	public static final int WORLDCOM = 3;
	public static final int LOCAL = 4;

	/**
	 * Label order must follow the codes, so LOCAL (4) reads "Local" from the fifth entry.
	 */
	private static final String[] stringRepresentation = { 
		"Invalid", 
		"AT&T",
		"Sprint", 
		"Worldcom", 
		"Local" 
	};

	public CarrierEnum() {
	}

	public CarrierEnum(Cardinal value) {
		super(value);
	}

	@Override
	protected int getLastValue() {
		return LOCAL;
	}

	@Override
	protected String[] getStringRepresentations() {
		return stringRepresentation;
	}

}
