package data.enums;

import data.basictypes.Cardinal;

/**
 * SSL Server type enum
 *
 */
public class SSLServerTypeEnum extends SSIEnum {

	/**
	 * For serialization
	 */
	private static final long serialVersionUID = 1L;

	/** Invalid type */
	public static final int TYPE_INVALID = 0;
	/** AVG server type */
	public static final int AVG = (INVALID + 1);

	/** Enum string representation */
	private static final String stringRepresentation[] = {
		"Invalid",
		"AVG"
	};

/**
* Constructs an empty data object.
*/
	public SSLServerTypeEnum() {
		// Starts at value 0, shown as "Invalid".
		super();
	}

/**
* Constructs a data object with the specified value.
*/
	public SSLServerTypeEnum(Cardinal value) {
		super(value);
	}

/**
 * @see data.enums.SSIEnum#getLastValue()
 */
	protected int getLastValue() {
		// Inclusive upper bound. Only 1 (AVG) passes, so the names array needs two entries.
		return AVG;
	}

/**
 * @see data.enums.SSIEnum#getStringRepresentations()
 */
	protected String[] getStringRepresentations() {
		// Index equals value. Index 0 covers every out-of-range value.
		return stringRepresentation;
	}
}
