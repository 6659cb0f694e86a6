/*
 * Holds one group record's extension type and port count and fills them from an SSIStream one
 * field at a time. A caller passes a field id to decodeFields. Id 0 decodes a StarExtnTypeEnum, id
 * 1 decodes a Cardinal, and any other id is logged and rejected with SSACommException code 13.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;
import data.enums.StarExtnTypeEnum;

import java.util.logging.Logger;

public class BaseGroup extends DataObject
{
	//------------------------------
	// Serializable
	//------------------------------
	private static final long serialVersionUID = 1L;

	public static transient Logger logger = Logger.getLogger (BaseGroup.class.getName ());

	/**
	 * BASE GROUP fields
	 */
	public static final int ID_EXTENSION_GROUP_TYPE = 0;
	public static final int ID_PORTS_IN_GROUP = 1;

	//------------------------------
	// Attributes
	//------------------------------

	/**
	 * 0 : Extention Group Type
	 */
	protected StarExtnTypeEnum extType = null;

	/**
	 * 1 : Ports in group
	 */
	protected Cardinal portsInGroup = null;

	//------------------------------
	// Constructors
	//------------------------------

	public BaseGroup ()
	{
		super ();
	}

	public BaseGroup (int index)
	{
		super (index);
	}

	/**
	 * Sets both attributes directly without decoding. Either one may be null, and toString then
	 * leaves that attribute out.
	 */
	public BaseGroup (int index, StarExtnTypeEnum extType, Cardinal portsInGroup)
	{
		super (index);
		this.extType = extType;
		this.portsInGroup = portsInGroup;
	}

	//------------------------------
	// Public methods
	//------------------------------

	public StarExtnTypeEnum getExtType ()
	{
		return extType;
	}

	public Cardinal getPortsInGroup ()
	{
		return portsInGroup;
	}

	/**
	 * Appends only the attributes that are set. For example, index 3 with only portsInGroup set
	 * gives "Index: 3, Ports: " followed by that Cardinal's text. Each call also logs the result
	 * at FINE.
	 */
	public String toString ()
	{
		String text = "Index: " + this.getIndex ();
		if (this.extType != null)
			text += ", Extensions Type: " + this.extType;
		if (this.portsInGroup != null)
			text += ", Ports: " + this.portsInGroup;
		logger.fine (text);

		return text;
	}

	/**
	 * Overwrites the attribute chosen by the field id. It returns null on every path, because
	 * refObj is never assigned.
	 */
	public DataObjectInterface decodeFields (SSIStream data, SSIMessagesEnum msg, Cardinal field)
												throws SSACommException, InterruptedException
	{
		DataObjectInterface refObj = null;

		try
		{
			switch (field.getIntValue ())
			{
			case ID_EXTENSION_GROUP_TYPE:
				this.extType = (StarExtnTypeEnum)decodeEnumField (data, msg, StarExtnTypeEnum.class.getName ());
				break;

			case ID_PORTS_IN_GROUP:
				this.portsInGroup = decodeCardinalField (data, msg);
				break;

			default:
				logger.warning ("Unknwon field: " + field);
				throw new SSACommException (13);
			}
		}
		catch (MessageFormatException e)
		{
			// A malformed field gets the same code 13 as an unknown id, so callers cannot tell the
			// two cases apart by the code alone.
			logger.warning ("Field: " + field + " " + e.getMessage ());
			throw new SSACommException (13);
		}
		catch (CreateObjectException e)
		{
			// A failure to create an object maps to code 2 and is logged at SEVERE rather than
			// WARNING.
			logger.severe ("Field: " + field + " " + e.getMessage ());
			throw new SSACommException (2);
		}

		return refObj;
	}
}
