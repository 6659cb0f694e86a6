package data.enums;

import data.basictypes.Cardinal;

/**
 * SIP DECT type enum
 *
 */
public class SIPDectTypeEnum extends SSIEnum {

	/**
	 * For serialization
	 */
	private static final long serialVersionUID = 1L;

	/** Invalid type */
	public static final int TYPE_INVALID = 0;
	/** SIP DECT 100 */
	public static final int SIP_DECT_D100 = (INVALID + 1);

	/** Enum string representation */
	private static final String stringRepresentation[] = {
		"Invalid",
		"D100 Base Station"
	};

/**
* Constructs an empty data object.
*/
	public SIPDectTypeEnum() {
		// Starts at value 0, which toString shows as "Invalid".
		super();
	}

/**
* Constructs a data object with the specified value.
*/
	public SIPDectTypeEnum(Cardinal value) {
		super(value);
	}

/**
 * @see data.enums.SSIEnum#getLastValue()
 */
	protected int getLastValue() {
		// Inclusive upper bound for valid values. Only 1 (D100) passes, so the names array needs
		// exactly two entries.
		return SIP_DECT_D100;
	}

/**
 * @see data.enums.SSIEnum#getStringRepresentations()
 */
	protected String[] getStringRepresentations() {
		// Index equals value. Index 0 is the text shown for anything out of range.
		return stringRepresentation;
	}
}
