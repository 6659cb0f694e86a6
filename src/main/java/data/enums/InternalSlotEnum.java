/*
 * Names base slots A and B as codes 1 and 2, labelled "Slot: A" and "Slot: B". An instance is
 * built empty, from a Cardinal or from an int.
 */
package data.enums;

import data.basictypes.Cardinal;

public class InternalSlotEnum extends SSIEnum {

	private static final long serialVersionUID = 1L;

	public final static int BASE_SLOT_A = 0x01;

	public final static int BASE_SLOT_B = 0x02;

	private final static String[] stringRepresentation = { "Invalid", "Slot: A",
		"Slot: B" };

	public InternalSlotEnum() {
		super();
	}

	public InternalSlotEnum(Cardinal value) {
		super(value);
	}


	public InternalSlotEnum( int value ) {
		super( value );
	}
	
	/**
	 * Returns 2, the last index of the three-entry label array.
	 */
	@Override
	protected int getLastValue() {
		return BASE_SLOT_B;
	}

	@Override
	protected String[] getStringRepresentations() {
		return stringRepresentation;
	}
}
