package data.objects;

import comm.SSACommException;

import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.CommandResultEnum;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

/**
 * Command that specifies the update interval time.
 * This class implements the CommandList element UpdateIntervalCommand.
 */

public class UpdateIntervalCommand extends Command {
	private static final long serialVersionUID = 1L;
	/**
	 * Logger for this class
	 */
	public static transient Logger logger = Logger.getLogger(UpdateIntervalCommand.class.getName());
	/////////////////////////////////////////////////////////////////////////////
	//	Field Identifiers
	//////////////////////////////////////////////////////////////////////////////

	/** Identifier of the UpdateInterval field in this object */
	public static final int ID_UPDATE_INTERVAL_TIME = 0;

	/**
	 * Update interval time.
	 * This parameter is relevant for the execution of the UpdateIntervalCommand command.
	 * The default value is 5.
	 */
	protected Cardinal updateInterval;

	/**
	 * Constructor.
	 * Initializes the update interval attributes with default values.
	 */
	public UpdateIntervalCommand() {
		// Applies only to this constructor; the other constructor stores whatever it is given,
		// including null.
		this.updateInterval = new Cardinal(5L); // Default value
	}

	/**
	 * Constructor.
	 *
	 * @param	index			Index of the update interval command in the command list.
	 * @param	enabled			Whether the command is disabled/enabled.
	 * @param	result			Execution status value.
	 * @param	instanceTag		Identifier of the command.
	 * @param	updateInterval	Update interval time of the command.
	 */
	public UpdateIntervalCommand(int index, boolean enabled, CommandResultEnum result, Cardinal instanceTag, Cardinal updateInterval) {
		// The superclass receives the same values that the lines below store again in the
		// inherited fields.
		super(index, enabled, result, instanceTag);

		this.enabled = enabled;
		this.result = result;
		this.instanceTag = instanceTag;
		// May be null; toString then leaves out the interval.
		this.updateInterval = updateInterval;
	}
	/**
	 * Return the update interval.
	 * @return updateInterval.
	 */
	public Cardinal getUpdateInterval() {
		return updateInterval;
	}
	/**
	 * Set the update interval.
	 * @param updateInterval	Value of the update interval.
	 */
	public void setUpdateInterval(Cardinal updateInterval) {
		this.updateInterval = updateInterval;
	}
	public String toString() {
		String text = "Index: " + getIndex();
		text += ", Enabled: " + enabled;
		if (result != null)
			text += ", Result: " + result.toString();
		if (instanceTag != null)
			text += ", Instance tag: " + instanceTag.toString();
		if (updateInterval != null)
			text += ", Update interval: " + updateInterval.toString();
		logger.fine(text);
		return text;
	}
	/**
	 * Decodes a field of the UpdateInterval from the specified stream.
	 *
	 * @param	data	Input stream.
	 * @param	message	Incoming message.
	 * @param	field	Identifier of the field to decode.
	 * @return	null for this object.
	 * @exception	SSACommException	If a communication error occurs.
	 */
	public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException {
		try {
			switch (field.getIntValue()) {
			case UpdateIntervalCommand.ID_UPDATE_INTERVAL_TIME:
				// The decoded value replaces the default or the constructor value. There is no
				// GetRefObject branch, so every message for field 0 goes through
				// decodeCardinalField.
				updateInterval = decodeCardinalField(data,message);
				break;
			default:
				logger.warning("Unknwon field: " + field);
				// This SSACommException is not caught by the handler below and reaches the caller
				// unchanged.
				throw new SSACommException(13);
			}
		}
		catch (MessageFormatException e) {
			logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
			throw new SSACommException(13);
		} 
		// Always null, because this object holds no referenced objects to return.
		return null;
	}
}
