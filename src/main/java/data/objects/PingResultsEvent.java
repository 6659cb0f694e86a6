/*
 * Holds one ping result (sender and target addresses, packet and response counts, and minimum,
 * maximum and average trip times) decoded field by field from an SSI stream through decodeFields.
 * An instance tag field marks the start of a result and clears every other field, so the fields
 * then fill in as their indexes arrive. Unset fields stay null; getters return them as they are
 * and toString skips them.
 */
package data.objects;

import comm.SSACommException;

import data.DataObjectInterface;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MessageFormatException;

public class PingResultsEvent extends data.DataObject
{

	private static final long serialVersionUID = 1L;

	public static transient java.util.logging.Logger logger =
	java.util.logging.Logger.getLogger(PingResultsEvent.class.getName());

	/**
	 * Indexes 0 to 7 match the case labels in decodeFields; any other value is rejected there.
	 */
	public static final int ID_INSTANCE_TAG = 0;
	public static final int ID_SENDER_ADDRESS = 1;
	public static final int ID_PING_TARGET = 2;
	public static final int ID_PACKETS_SENT = 3;
	public static final int ID_RESPONSES_RECEIVED = 4;
	public static final int ID_MINIMUM_TRIP_TIME = 5;
	public static final int ID_MAXIMUM_TRIP_TIME = 6;
	public static final int ID_AVERAGE_TRIP_TIME = 7;

	protected Cardinal instanceTag = null;
	protected IPAddress senderAddress = null;
	protected IPAddress pingTarget = null;
	protected Cardinal packetsSent = null;
	protected Cardinal responsesReceived = null;
	protected Cardinal minimumTripTime = null;
	protected Cardinal maximumTripTime = null;
	protected Cardinal averageTripTime = null;


	public PingResultsEvent()
	{
	}

	public PingResultsEvent(int index)
	{
		super(index);
	}

	public Cardinal getAverageTripTime()
	{
		return averageTripTime;
	}

	public Cardinal getInstanceTag()
	{
		return instanceTag;
	}

	public Cardinal getMaximumTripTime()
	{
		return maximumTripTime;
	}

	public Cardinal getMinimumTripTime()
	{
		return minimumTripTime;
	}

	public Cardinal getPacketsSent()
	{
		return packetsSent;
	}

	public IPAddress getPingTarget()
	{
		return pingTarget;
	}

	public Cardinal getResponsesReceived()
	{
		return responsesReceived;
	}

	public IPAddress getSenderAddress()
	{
		return senderAddress;
	}

	/**
	 * Builds "Index: n" followed by ", Name: value" for each non-null field in declaration order,
	 * and logs the text at FINE before returning it. Right after a new instance tag has been
	 * decoded, only the index and the tag appear.
	 */
	public String toString()
	{
		String resultString = new StringBuffer("Index: ").
			append(getIndex()).
			toString();

		if (instanceTag != null)
		{
			resultString = new StringBuffer(resultString).
				append(", InstanceTag: ").
				append(instanceTag.toString()).
				toString();
		}
		if (senderAddress != null)
		{
			resultString = new StringBuffer(resultString).
				append(", SenderAddress: ").
				append(senderAddress.toString()).
				toString();
		}
		if (pingTarget != null)
		{
			resultString = new StringBuffer(resultString).
				append(", PingTarget: ").
				append(pingTarget.toString()).
				toString();
		}
		if (packetsSent != null)
		{
			resultString = new StringBuffer(resultString).
				append(", PacketsSent: ").
				append(packetsSent.toString()).
				toString();
		}
		if (responsesReceived != null)
		{
			resultString = new StringBuffer(resultString).
				append(", ResponsesReceived: ").
				append(responsesReceived.toString()).
				toString();
		}
		if (minimumTripTime != null)
		{
			resultString = new StringBuffer(resultString).
				append(", MinimumTripTime: ").
				append(minimumTripTime.toString()).
				toString();
		}
		if (maximumTripTime != null)
		{
			resultString = new StringBuffer(resultString).
				append(", MaximumTripTime: ").
				append(maximumTripTime.toString()).
				toString();
		}
		if (averageTripTime != null)
		{
			resultString = new StringBuffer(resultString).
				append(", AverageTripTime: ").
				append(averageTripTime.toString()).
				toString();
		}

		logger.fine(resultString);

		return resultString;
	}


	/**
	 * Either returns null or throws. Unlike objects with embedded fields, it never hands back
	 * another object.
	 */
	public DataObjectInterface decodeFields(
			data.SSIStream ssiStream,
			data.enums.SSIMessagesEnum currentMessage,
			Cardinal fieldIndex)
		throws SSACommException, InterruptedException
	{
		try{
			switch(fieldIndex.getIntValue())
			{
				case ID_INSTANCE_TAG:
					// a new instance tag starts a new result, so drop the old values
					instanceTag = decodeCardinalField(ssiStream, currentMessage);
					// Because the other fields are cleared here, any of them decoded before the
					// tag in the same message are lost. The tag must come first for a result's
					// values to survive.
					senderAddress = null;
					pingTarget = null;
					packetsSent = null;
					responsesReceived = null;
					minimumTripTime = null;
					maximumTripTime = null;
					averageTripTime = null;
					break;
				case ID_SENDER_ADDRESS:
					senderAddress = decodeIPAddressField(ssiStream, currentMessage);
					break;
				case ID_PING_TARGET:
					pingTarget = decodeIPAddressField(ssiStream, currentMessage);
					break;
				case ID_PACKETS_SENT:
					packetsSent = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_RESPONSES_RECEIVED:
					responsesReceived = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_MINIMUM_TRIP_TIME:
					minimumTripTime = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_MAXIMUM_TRIP_TIME:
					maximumTripTime = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_AVERAGE_TRIP_TIME:
					averageTripTime = decodeCardinalField(ssiStream, currentMessage);
					break;
				// Unknown indexes throw SSACommException, which passes straight through the
				// MessageFormatException handler below.
				default:
					logger.warning(new StringBuffer("Unknwon field: ").
								append(fieldIndex).
								toString());
					throw new SSACommException(13);
			}
			return null;
		}catch(MessageFormatException mfe)
		{
			// A malformed value is logged with the field's name and rethrown with the same code as
			// an unknown field, so the code alone does not tell the two apart.
			logger.warning(new StringBuffer("Field: ").
					append(getFieldIDName(fieldIndex.getIntValue())).
					append(" ").
					append(mfe.getMessage()).
					toString());
			throw new SSACommException(13);
		}
	}
	
}
