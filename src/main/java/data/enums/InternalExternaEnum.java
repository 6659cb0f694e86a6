/*
 * Names three codes, internal, external and tone, with labels on the SSIEnum base. An instance is
 * built empty or from a Cardinal passed to the base.
 */
package data.enums;

import data.basictypes.Cardinal;

public class InternalExternaEnum extends SSIEnum {

	private static final long serialVersionUID = 1L;

	public final static int INTERNAL = 0x01;

	public final static int EXTERNAL = 0x02;

	public final static int TONE = 0x03;

	/**
	 * Labels line up with codes: index 0 "Invalid" is used by no constant, and index 3 is "Tone".
	 */
	private final static String[] stringRepresentation = { "Invalid",
			"Internal", "External", "Tone" };

	public InternalExternaEnum() {
		super();
	}

	public InternalExternaEnum(Cardinal type) {
		super(type);
	}

	@Override
	protected int getLastValue() {
		// Please always set this field to current last value
		return TONE;
	}

	@Override
	protected String[] getStringRepresentations() {
		return stringRepresentation;
	}
}
