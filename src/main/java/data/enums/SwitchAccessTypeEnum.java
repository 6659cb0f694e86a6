package data.enums;

import data.basictypes.Cardinal;

//-----------------------------------------------------------------------------
/**
 * Types of accesses to the switch
 */
public class SwitchAccessTypeEnum extends SSIEnum {

	
	/**
	 * Values run without gaps from 0 to AUTO_CREATE (15). Values 5 to 9 are the reboot-related
	 * types.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Invalid type
	 */
	public static final int TYPE_INVALID = 0;

	/** Configuration written (merge) */
	public final static int WRITE_MERGE = 1;

	/** Configuration written with immediate reboot */
	public final static int WRITE_IMMED_REBOOT = 2;

	/** Configuration write with reboot when free of phone calls */
	public final static int WRITE_REBOOT_WHEN_FREE = 3;

	/** Configuration write and reboot when timer appears */
	public final static int WRITE_TIMED_REBOOT = 4;

	//
	// Extended types for reboot right
	//

	/** Reboot occurred */
	public final static int REBOOT = 5;

	/** Software upgrade needed reboot */
	public final static int SOFTWARE_UPGRADE = 6;

	/** Configuration erased type reboot */
	public final static int CONFIG_ERASED = 7;

	/** Warm start occured */
	public final static int WARM_START = 8;

	/** Cold start occured */
	public final static int COLDSTART = 9;

	//
	// \end
	//

	/**
	 * Read of password occurred
	 */
	public final static int READ_PASSWORD = 10;

	/** Security login attempted */
	public final static int SECURITY_LOGIN = 11;

	/** Service access */
	public final static int SERVICE_ACCESS = 12;

	/** Security erased */
	public final static int SECURITY_ERASED = 13;

	/** System shutdown */
	public final static int SYSTEM_SHUTDOWN = 14;

	/** Auto create */
	public final static int AUTO_CREATE = 15;

	/**
	 * The name for value i sits at index i, so inserting or reordering here shifts every later
	 * name. The 16 entries cover 0 to 15.
	 */
	private static final String[] stringRepresentation =
	{"Invalid",
	 "WriteMerge",
	 "WriteImmedReboot",
	 "WriteRebootWhenFree",
	 "WriteTimedReboot",
	 "Reboot",
	 "SoftwareUpgrade",
	 "ConfigErased",
	 "WarmStart",
	 "Coldstart",
	 "ReadPassword",
	 "SecurityLogin",
	 "ServiceAccess",
	 "SecurityErased",
	 "SystemShutdown",
	 "AutoCreate",
	};

	/**
	 * Default constructor is required for reflection to work. Normal objects should be
	 * created with the constructor taking a <code>Cardinal</code> value.
	 */
	public SwitchAccessTypeEnum() {
	}

	/**
	 * Constructor
	 * @param Cardinal value
	 */
	public SwitchAccessTypeEnum(Cardinal value) {
		super(value);
	}

	/**
	 * This must be the highest constant. A type added after AUTO_CREATE needs this and the name
	 * list changed together.
	 */
	protected int getLastValue() { return AUTO_CREATE; }

	protected String[] getStringRepresentations() { return stringRepresentation; }

} // SwitchAccessTypeEnum
