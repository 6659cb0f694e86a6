package data.enums;

import data.basictypes.Cardinal;

/**
 * Enumeration <code>TSSIFieldType</code>.
 * <p>
 * The field types describes the following enum values
 *<p>
	TSSI_CARDINAL,                 0 
	TSSI_SUBRANGE,                 1 
	TSSI_ENUM,                     2 
	TSSI_ELAPSED_TIME,             3 
	TSSI_SWITCH_TIME,              4
	TSSI_ABSOLUTE_TIME,            5 
	TSSI_IPADDRESS,                6 
	TSSI_MACADDRESS,               7 
	TSSI_STRING,                   8 
	TSSI_KEYPAD,                   9 
	TSSI_EXISTENCE,                10 
	TSSI_IMPLICIT,                 11
	TSSI_OBJECT_REF,               12
	TSSI_GUID,                     13
	TSSI_FIELD_ID,                 14
 */
public class SSIFieldTypeEnum extends SSIEnum {

	/**
	 * For serialization
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Numbering follows TSSIFieldType from 0 to 14. Each constant is also the index of its name in
	 * stringRepresentation, e.g. SSI_GUID = 13 gives "GUID".
	 */
	public static final int SSI_CARDINAL = 0;
	public static final int SSI_SUBRANGE = (SSI_CARDINAL + 1);
	public static final int SSI_ENUM = (SSI_CARDINAL + 2);
	public static final int SSI_ELAPSED_TIME = (SSI_CARDINAL + 3);
	public static final int SSI_SWITCH_TIME = (SSI_CARDINAL + 4);
	public static final int SSI_ABSOLUTE_TIME = (SSI_CARDINAL + 5);
	public static final int SSI_IPADDRESS = (SSI_CARDINAL + 6);
	public static final int SSI_MACADDRESS = (SSI_CARDINAL + 7);
	public static final int SSI_STRING = (SSI_CARDINAL + 8);
	public static final int SSI_KEYPAD = (SSI_CARDINAL + 9);
	public static final int SSI_EXISTENCE = (SSI_CARDINAL + 10);
	public static final int SSI_IMPLICIT = (SSI_CARDINAL + 11);
	public static final int SSI_OBJECT_REF = (SSI_CARDINAL + 12);
	public static final int SSI_GUID = (SSI_CARDINAL + 13);
	public static final int SSI_FIELD_ID = (SSI_CARDINAL + 14);

	/**
	 * Order must match the constants above. Inserting a name shifts every later value's text.
	 */
	private static final String[] stringRepresentation = 
		{"Cardinal",
		 "Subrange",
		 "Enumeration",
		 "ElapsedTime",
		 "SwitchTime",
		 "AbsoluteTime",
		 "IPAddress",
		 "MACAddress",
		 "String",
		 "KeypadSequence",
		 "Existence",
		 "Implicit",
		 "ObjectReference",
		 "GUID",
         "FieldId"};

/**
* Constructs an empty data object.
*/
	public SSIFieldTypeEnum() {
		// Starts at value 0.
		super();
	}

/**
* Constructs a data object with the specified value.
*/
	public SSIFieldTypeEnum(Cardinal value) {
		super(value);
	}

/**
 * @see data.enums.SSIEnum#getLastValue()
 */
	protected int getLastValue() {
		// Inclusive upper bound. The array must keep SSI_FIELD_ID + 1 = 15 names.
		return SSI_FIELD_ID;
	}

/**
 * @see data.enums.SSIEnum#getStringRepresentations()
 */
	protected String[] getStringRepresentations() {
		// Index equals value, e.g. SSI_IPADDRESS = 6 gives "IPAddress".
		return stringRepresentation;
	}
}
