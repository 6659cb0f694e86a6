package data.enums;

import data.basictypes.Cardinal;

/**
 * Valid values are 1 (Registered) and 2 (NotRegistered). Anything else shows as "Invalid".
 */
public class SIPRegistrationStatusEnum extends SSIEnum {
	private static final long serialVersionUID = 1L;

	/** Invalid status value */	
	public static final int INVALID = 0;
	/** SIP account status is registered */
	public static final int REGISTERED = (INVALID + 1);
	/** SIP account status is not registered */
	public static final int NOT_REGISTERED = (INVALID + 2);

	/** Enum string representation */
	private static final String[] stringRepresentation = {
		"Invalid",
		"Registered",
		"NotRegistered"
	};

	public SIPRegistrationStatusEnum() {
		super();
	}

	public SIPRegistrationStatusEnum(Cardinal status) {
		super(status);
	}

	protected int getLastValue() {
		// A new status needs a constant, an appended name and this bound moved to it.
		return NOT_REGISTERED;
	}

	protected String[] getStringRepresentations() {
		// Index equals value, e.g. 2 gives "NotRegistered".
		return stringRepresentation;
	}

}
