/*
 * Holds a snapshot of outdialer call counters, trunk and agent counts, a start time and an
 * embedded link history, filled in one field at a time from an SSI stream. Each decodeFields call
 * takes a field index, maps it to one of the ID constants and stores the decoded value in the
 * matching field, leaving the other fields untouched. Fields stay null until their index has been
 * decoded, so getters can return null and toString lists only the fields already set. Decode
 * errors are logged and rethrown as SSACommException.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObjectInterface;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.basictypes.SwitchTime;

/**
 * Values are kept between decodeFields calls: decoding the same index again replaces the earlier
 * value, and nothing in this class resets a field once it is set.
 */
public class OutdialerInfo extends data.DataObject
{

	private static final long serialVersionUID = 1L;

	public static transient java.util.logging.Logger logger =
	java.util.logging.Logger.getLogger(OutdialerInfo.class.getName());

	/**
	 * Field indexes as they arrive in fieldIndex, running from 0 to 16. Each constant is one case
	 * label in decodeFields, so adding a field needs a new constant, a field, a getter, a case and
	 * a toString branch together.
	 */
	public static final int ID_TOTAL_NUM_CALLS = 0;
	public static final int ID_TOTAL_NUM_ANS_CALLS = 1;
	public static final int ID_TOTAL_NUM_CALLS_CONN = 2;
	public static final int ID_TOTAL_NUM_UNANS_CALLS = 3;
	public static final int ID_TOTAL_NUM_FAILED_CALLS = 4;
	public static final int ID_TOTAL_NUM_MANAGED_CALLS = 5;
	public static final int ID_UNINIT_TRUNKS = 6;
	public static final int ID_IDLE_CALLS = 7;
	public static final int ID_RINGING_CALLS = 8;
	public static final int ID_CONNECTED_CALLS = 9;
	public static final int ID_TALK_CALLS = 10;
	public static final int ID_ONCALL_CALLS = 11;
	public static final int ID_OUTDIALER_ONLINE = 12;
	public static final int ID_OUTDIALER_TRUNK_COUNT = 13;
	public static final int ID_OUTDIALER_AGENTS_COUNT = 14;
	public static final int ID_OUTDIALER_START_TIME = 15;
	public static final int ID_LINK_INFO = 16;

	/**
	 * All of these are null until their field has been decoded, so null means the value has not
	 * been received yet.
	 */
	protected Cardinal totalNumCalls = null;
	protected Cardinal totalNumAnsCalls = null;
	protected Cardinal totalNumCallsConn = null;
	protected Cardinal totalNumUnAnsCalls = null;
	protected Cardinal totalNumFailedCalls = null;
	protected Cardinal totalNumManagedCalls = null;
	protected Cardinal uninitTrunks = null;
	protected Cardinal idleCalls = null;
	protected Cardinal ringingCalls = null;
	protected Cardinal connectedCalls = null;
	protected Cardinal talkCalls = null;
	protected Cardinal onCallCalls = null;
	protected Cardinal isOnline = null;
	protected Cardinal trunkCount = null;
	protected Cardinal agentsCount = null;
	protected SwitchTime startTime = null;
	protected UpdownHistory linkInfo = null;



	public OutdialerInfo()
	{
	}

	/**
	 * Sets the index that toString reports through getIndex.
	 */
	public OutdialerInfo(int index)
	{
		super(index);
	}

	public Cardinal getTotalNumCalls()
	{
		return totalNumCalls;
	}

	public Cardinal getTotalNumAnsCalls()
	{
		return totalNumAnsCalls;
	}

	public Cardinal getTotalNumCallsConn()
	{
		return totalNumCallsConn;
	}

	public Cardinal getTotalNumUnAnsCalls()
	{
		return totalNumUnAnsCalls;
	}

	public Cardinal getTotalNumFailedCalls()
	{
		return totalNumFailedCalls;
	}

	public Cardinal getTotalNumManagedCalls()
	{
		return totalNumManagedCalls;
	}

	public Cardinal getUninitialisedTrunks()
	{
		return uninitTrunks;
	}

	public Cardinal getIdleCalls()
	{
		return idleCalls;
	}

	public Cardinal getRingingCalls()
	{
		return ringingCalls;
	}

	public Cardinal getConnectedCalls()
	{
		return connectedCalls;
	}

	public Cardinal getTalkCalls()
	{
		return talkCalls;
	}

	public Cardinal getOnCallCalls()
	{
		return onCallCalls;
	}

	public Cardinal getIsOnline()
	{
		return isOnline;
	}

	public Cardinal getTrunkCount()
	{
		return trunkCount;
	}

	public Cardinal getAgentsCount()
	{
		return agentsCount;
	}

	public SwitchTime getStartTime()
	{
		return startTime;
	}

	public UpdownHistory getLinkInfo()
	{
		return linkInfo;
	}


	/**
	 * Starts with "Index: n" and appends ", name: value" for each non-null field in declaration
	 * order. For example, an object where only trunkCount and startTime were decoded prints
	 * "Index: n, trunkCount: ..., startTime: ...".
	 */
	public String toString()
	{
		String resultString = new StringBuffer("Index: ").
			append(getIndex()).
			toString();

		if (totalNumCalls != null)
		{
			resultString = new StringBuffer(resultString).
				append(", totalNumCalls: ").
				append(totalNumCalls.toString()).
				toString();
		}
		if (totalNumAnsCalls!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", totalNumAnsCalls: ").
				append(totalNumAnsCalls.toString()).
				toString();
		}
		if (totalNumCallsConn!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", totalNumCallsConn: ").
				append(totalNumCallsConn.toString()).
				toString();
		}
		if (totalNumUnAnsCalls!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", totalNumUnAnsCalls: ").
				append(totalNumUnAnsCalls.toString()).
				toString();
		}
		if (totalNumFailedCalls!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", totalNumFailedCalls: ").
				append(totalNumFailedCalls.toString()).
				toString();
		}
		if (totalNumManagedCalls!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", totalNumManagedCalls: ").
				append(totalNumManagedCalls.toString()).
				toString();
		}
		if (uninitTrunks!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", uninitTrunks: ").
				append(uninitTrunks.toString()).
				toString();
		}
		if (idleCalls!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", idleCalls: ").
				append(idleCalls.toString()).
				toString();
		}
		if (ringingCalls!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", ringingCalls: ").
				append(ringingCalls.toString()).
				toString();
		}
		if (connectedCalls!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", connectedCalls: ").
				append(connectedCalls.toString()).
				toString();
		}
		if (talkCalls!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", talkCalls: ").
				append(talkCalls.toString()).
				toString();
		}
		if (onCallCalls!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", onCallCalls: ").
				append(onCallCalls.toString()).
				toString();
		}
		if (isOnline!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", isOnline: ").
				append(isOnline.toString()).
				toString();
		}
		if (trunkCount!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", trunkCount: ").
				append(trunkCount.toString()).
				toString();
		}
		if (agentsCount!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", agentsCount: ").
				append(agentsCount.toString()).
				toString();
		}
		if (startTime!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", startTime: ").
				append(startTime.toString()).
				toString();
		}
		if (linkInfo!=null)
		{
			resultString = new StringBuffer(resultString).
				append(", linkInfo: ").
				append(linkInfo.toString()).
				toString();
		}

		// This runs on every call, so any debug print of this object also writes a FINE log
		// record.
		logger.fine(resultString);

		return resultString;
	}


	/**
	 * Decodes the single field named by fieldIndex from ssiStream into this object. It returns
	 * null for every field except linkInfo in a get-ref-object message, where the result of
	 * decodeGetRefObjectMessage is passed back to the caller instead.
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
				case ID_TOTAL_NUM_CALLS:
					totalNumCalls = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_TOTAL_NUM_ANS_CALLS:
					totalNumAnsCalls = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_TOTAL_NUM_CALLS_CONN:
					totalNumCallsConn = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_TOTAL_NUM_UNANS_CALLS:
					totalNumUnAnsCalls = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_TOTAL_NUM_FAILED_CALLS:
					totalNumFailedCalls = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_TOTAL_NUM_MANAGED_CALLS:
					totalNumManagedCalls = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_UNINIT_TRUNKS:
					uninitTrunks = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_IDLE_CALLS:
					idleCalls = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_RINGING_CALLS:
					ringingCalls = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_CONNECTED_CALLS:
					connectedCalls = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_TALK_CALLS:
					talkCalls = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_ONCALL_CALLS:
					onCallCalls = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_OUTDIALER_ONLINE:
					isOnline = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_OUTDIALER_TRUNK_COUNT:
					trunkCount = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_OUTDIALER_AGENTS_COUNT:
					agentsCount = decodeCardinalField(ssiStream, currentMessage);
					break;
				case ID_OUTDIALER_START_TIME:
					startTime = decodeSwitchTimeField(ssiStream, currentMessage);
					break;
				case ID_LINK_INFO:
					// In a get-ref-object message the embedded history is not stored here. The
					// current linkInfo, which is null if it was never decoded, is handed to
					// decodeGetRefObjectMessage and that result is returned at once, skipping the
					// return null below.
					if (currentMessage.isGetRefObject() == true)
					{
						return decodeGetRefObjectMessage(ssiStream, linkInfo);						
					}
					else
					{
						// The embedded object is decoded with the existing linkInfo and
						// UpdownHistory's class name passed in. The result, cast back to
						// UpdownHistory, replaces linkInfo.
						linkInfo = (UpdownHistory)decodeEmbeddedObjectField(ssiStream, currentMessage, linkInfo, UpdownHistory.class.getName());
					}
					break;
				// Any index outside 0..16 lands here. The SSACommException thrown is not caught by
				// the handlers below, because they catch only MessageFormatException and
				// CreateObjectException.
				default:
					logger.warning(new StringBuffer("INFO: Unknown field: ").
								append(fieldIndex).
								toString());
					throw new SSACommException(13);
			}
			return null;
		}catch(MessageFormatException mfe)
		{
			// A malformed value is logged with the field's name from getFieldIDName and reported
			// with the same code as an unknown field.
			logger.warning(new StringBuffer("Field: ").
						append(getFieldIDName(fieldIndex.getIntValue())).
						append(" ").
						append(mfe.getMessage()).
						toString());
			throw new SSACommException(13);
		}
		catch(CreateObjectException coe)
		{
			// A failure to create the embedded object is logged as severe and mapped to a
			// different code than format errors, so callers can tell the two cases apart.
			logger.severe(new StringBuffer("Field: ").
						append(getFieldIDName(fieldIndex.getIntValue())).
						append(" ").
						append(coe.getMessage()).
						toString());
			throw new SSACommException(2);
		}
	}

}
