/*
 * Holds the decoded state of one trunk channel and fills it from an SSIStream. decodeFields
 * dispatches on a numeric field id to decode helpers inherited from DataObject. Each helper's
 * result replaces the matching field, and the id of the last field that decoded normally is
 * remembered. The nested AlarmList, AlarmInfo and AnalogTrunkTestStats decode their own parts the
 * same way; for get-ref-object messages, the object-valued fields return a decoded object instead
 * of storing one. Walking three parents up yields the owning TrunkGroup, which supplies a fallback
 * number for equality. MessageFormatException becomes SSACommException code 13 and
 * CreateObjectException becomes code 2.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MessageFormatException;
import data.basictypes.SwitchTime;
import data.enums.AT_TServiceEnum;
import data.enums.AdminStateEnum;
import data.enums.AnalogueImpedanceEnum;
import data.enums.AnalogueSignallingEnum;
import data.enums.LoopBackStatusEnum;
import data.enums.OffOnEnum;
import data.enums.R2SignallingEnum;
import data.enums.SSIMessagesEnum;
import data.enums.TrunkIdleStateEnum;

import java.util.logging.Logger;

public class TrunkChannel extends DataObject
{
	/**
	 * Holds -1 until decodeFields first completes normally. It is not updated when decodeFields
	 * throws or when a get-ref-object branch returns early.
	 */
	private int lastupdatedfieldid = -1;
	//////////////////////////////FIELD ID TABLE////////////////////////////////////////////
	private static final long serialVersionUID = 1L;
	public static transient Logger logger = Logger.getLogger(TrunkChannel.class.getName());

	/**
	 * Each id must equal the value that arrives in messageField, because decodeFields switches on
	 * these constants. Two constants sharing a value would not compile as case labels.
	 */
	public static final int ID_TRUNK_NUMBER = 0;
	public static final int ID_APPEARANCE_ID = 1;
	public static final int ID_ANALOGUE_SIGNALLING_TYPE = 2;
	public static final int ID_R2_SIGNALLING_TYPE = 3;
	public static final int ID_SERVICE_TYPE = 4;
	public static final int ID_ACTIVE_CALL = 5;
	public static final int ID_CHANNEL_STATE = 6;
	public static final int ID_IDLE_ENTRY_TIME = 7;
	public static final int ID_CALLS_BY_CATEGORY = 8;
	public static final int ID_ALARM_LIST = 9;
	public static final int ID_CALL_PEER = 10;
	public static final int ID_TRACE = 11;
	public static final int ID_ADMIN_STATE = 12;
	public static final int ID_LOOPBACKSTATUS = 13;
	public static final int ID_TRUNKTEST = 14;
	public static final int ID_MWI_STATUS = 15;
	public static final int ID_ANALOG_TEST_STATS = 16;
	/////////////////////////////DATA///////////////////////////////////////////////////
	protected Cardinal number;
	/**
	 * Each data field starts null through Init or the default constructor and stays null until its
	 * field id is decoded. Getters return null for fields that have not been decoded, and toString
	 * leaves them out.
	 */
	protected Cardinal appearanceID;
	protected AnalogueSignallingEnum analogueSignallingType;
	protected R2SignallingEnum r2SignallingType;
	protected AT_TServiceEnum serviceType;
	protected Identifier activeCall;
	protected TrunkIdleStateEnum idleChannelState;
	protected SwitchTime idleEntryTime;
	protected CallsByCategory callsByCategory;
	protected AlarmList alarmList;
	protected IPAddress callPeer;
	protected TraceEvent trace;
	protected AdminStateEnum adminState;
	protected LoopBackStatusEnum loopBackStatus;
	protected TrunkTest trunkTest;
	protected OffOnEnum mwiStatus;
	protected AnalogTrunkTestStats analogTrunkTestStats;

	/*
	 * sub classes
	 */
	public static class AlarmList extends SortedDataObjectList
	{
		private static final long serialVersionUID = -9100386584285962421L;

		/**
		 * Joins the toString of each alarm, in the order values() yields them, with a newline
		 * between entries and none after the last. An empty list gives "". The text is also logged
		 * at fine level on every call.
		 */
		public String toString()
		{
			StringBuffer textBuffer = new StringBuffer("");
			if (!isEmpty())
			{
				Object[] alarms = values().toArray();
				for (int i = 0; i < alarms.length; i++)
				{
					AlarmInfo res = (AlarmInfo) alarms[i];
					textBuffer.append(res.toString());
					if (i < alarms.length - 1)
					{
						textBuffer.append("\n");
					}
				}
			}
			TrunkChannel.logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}

		/**
		 * For get-ref-object messages, returns whatever decodeGetRefObjectMessage gives for the
		 * list field id. Any other message decodes AlarmInfo entries into this list and returns
		 * null.
		 */
		public DataObjectInterface decodeFields(SSIStream in, SSIMessagesEnum messageID, Cardinal listFieldID) throws SSACommException, InterruptedException
		{
			try
			{
				if (messageID.isGetRefObject())
				{
					return decodeGetRefObjectMessage(in, listFieldID.getIntValue());
				}
				else
				{
					// The AlarmInfo class name is passed as the entry type for the list.
					decodeListField(in, messageID, AlarmInfo.class.getName(), listFieldID.getIntValue());
				}
			}
			catch (MessageFormatException e)
			{
				// Both handlers log the list field id and rethrow as SSACommException, code 13 for
				// format errors and 2 for creation errors, so callers see only that type.
				TrunkChannel.logger.warning("Index: " + listFieldID.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				TrunkChannel.logger.severe("Index: " + listFieldID.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	}

	/**
	 * One list entry, keyed by its DataObject index and wrapping a single TrunkChannelAlarm. Its
	 * only field id is 0.
	 */
	public static class AlarmInfo extends DataObject
	{
		private static final long serialVersionUID = 1L;
		public static final int ID_ALARM_INFO = 0;
		protected Alarm.TrunkChannelAlarm trunkChannelAlarm;

		public AlarmInfo()
		{
			trunkChannelAlarm = null;
		}

		public AlarmInfo(int index)
		{
			super(index);
			trunkChannelAlarm = null;
		}

		public AlarmInfo(int index, Alarm.TrunkChannelAlarm tca)
		{
			super(index);
			trunkChannelAlarm = tca;
		}

		public Alarm.TrunkChannelAlarm getTrunkChannelAlarm()
		{
			return trunkChannelAlarm;
		}

		/**
		 * When no alarm has been decoded yet, the text shows the entry index instead.
		 */
		public String toString()
		{
			String textBuffer = "";
			if (trunkChannelAlarm != null)
			{
				textBuffer += "TrunkChannelAlarm: (" + trunkChannelAlarm.toString() + ")";
			}
			else
			{
				textBuffer += "TrunkChannelAlarmEntry: (Index: " + getIndex() + ")";
			}
			TrunkChannel.logger.fine(textBuffer);
			return textBuffer;
		}

		/**
		 * Accepts only field 0. For get-ref-object messages, returns the object decoded against
		 * the current alarm; otherwise it decodes the embedded alarm and returns null.
		 */
		public DataObjectInterface decodeFields(SSIStream in, SSIMessagesEnum messageID, Cardinal messageField) throws SSACommException, InterruptedException
		{
			try
			{
				switch (messageField.getIntValue())
				{
					case ID_ALARM_INFO :
						if (messageID.isGetRefObject())
						{
							return decodeGetRefObjectMessage(in, trunkChannelAlarm);
						}
						else
						{
							trunkChannelAlarm = (Alarm.TrunkChannelAlarm) decodeEmbeddedObjectField(in, messageID, trunkChannelAlarm, Alarm.TrunkChannelAlarm.class.getName());
							if (trunkChannelAlarm != null)
							{
								// Copies the entry's index onto the embedded alarm so both carry
								// the same index. This is skipped when decoding produced null.
								trunkChannelAlarm.setIndex(getIndex());
							}
						}
						break;

					default :
						// Unknown field ids are reported as error 13 rather than ignored.
						TrunkChannel.logger.warning("Unknwon field: " + messageField);
						throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e)
			{
				TrunkChannel.logger.warning("Field: " + getFieldIDName(messageField.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				TrunkChannel.logger.severe("Field: " + getFieldIDName(messageField.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	}

	public TrunkChannel()
	{
		Init();
	}

	public TrunkChannel(int index)
	{
		super(index);
		Init();
	}

	/**
	 * Sets only the index and active call; every other field stays null through Init.
	 */
	public TrunkChannel(int index, Identifier activeCall)
	{
		super(index);
		Init();
		this.activeCall = activeCall;
	}

	/**
	 * Stores each argument reference as given, null included. Init is not called, so any argument
	 * left null stays undecoded.
	 */
	public TrunkChannel(
		int index,
		Cardinal number,
		Cardinal appearanceID,
		AnalogueSignallingEnum analogueSignallingType,
		R2SignallingEnum r2SignallingType,
		AT_TServiceEnum serviceType,
		Identifier activeCall,
		TrunkIdleStateEnum idleChannelState,
		SwitchTime idleEntryTime,
		CallsByCategory callsByCategory,
		AlarmList alarmList,
		IPAddress callPeer,
		TraceEvent trace,
		AdminStateEnum adminState,
		LoopBackStatusEnum loopBackStatus,
		TrunkTest trunkTest,
		OffOnEnum mwiStatus,
		AnalogTrunkTestStats analogTrunkTestStats)
	{
		super(index);
		this.number = number;
		this.appearanceID = appearanceID;
		this.analogueSignallingType = analogueSignallingType;
		this.r2SignallingType = r2SignallingType;
		this.serviceType = serviceType;
		this.activeCall = activeCall;
		this.idleChannelState = idleChannelState;
		this.idleEntryTime = idleEntryTime;
		this.callsByCategory = callsByCategory;
		this.alarmList = alarmList;
		this.callPeer = callPeer;
		this.trace = trace;
		this.adminState = adminState;
		this.loopBackStatus = loopBackStatus;
		this.trunkTest = trunkTest;
		this.mwiStatus = mwiStatus;
		this.analogTrunkTestStats = analogTrunkTestStats;
	}

	/**
	 * Resets every data field to null, marking each as not yet decoded.
	 */
	private void Init()
	{
		number = null;
		appearanceID = null;
		analogueSignallingType = null;
		r2SignallingType = null;
		serviceType = null;
		activeCall = null;
		idleChannelState = null;
		idleEntryTime = null;
		callsByCategory = null;
		alarmList = null;
		callPeer = null;
		trace = null;
		adminState = null;
		loopBackStatus = null;
		trunkTest = null;
		mwiStatus = null;
		analogTrunkTestStats = null;
	}

	public Identifier getActiveCall()
	{
		return activeCall;
	}

	public AlarmList getAlarmList()
	{
		return alarmList;
	}

	public AnalogueSignallingEnum getAnalogueSignallingType()
	{
		return analogueSignallingType;
	}

	public Cardinal getAppearanceID()
	{
		return appearanceID;
	}

	public IPAddress getCallPeer()
	{
		return callPeer;
	}

	public CallsByCategory getCallsByCategory()
	{
		return callsByCategory;
	}

	public TrunkIdleStateEnum getIdleChannelState()
	{
		return idleChannelState;
	}

	public SwitchTime getIdleEntryTime()
	{
		return idleEntryTime;
	}
	
	public TrunkTest getTrunkTest()
	{
		return trunkTest;
	}

	/**
	 * Gives the time elapsed since the channel went idle, measured against the switch up time. For
	 * example, up time 5000 and idle entry 3000 give diff 2000, which is formatted by
	 * toStringTime. An idle entry of 6000 gives -1000, which is clamped to 0. The method returns
	 * "" when sw, either time or the clone is null.
	 */
	public String getIdleEntryTimeComplete(Switch sw)
	{
		String time = "";
		if (sw != null)
		{
			// Works on a clone so that setTime below changes only the copy and not the switch's
			// own up time.
			SwitchTime switchTime = (SwitchTime) sw.getSwitchUpTime().clone();
			SwitchTime idleEntry = getIdleEntryTime();
			if ((switchTime != null) && (idleEntry != null))
			{
				long diff = switchTime.getTime() - idleEntry.getTime();
				switchTime.setTime(Math.max(diff, 0));
				time = switchTime.toStringTime();
			}
		}
		return time;
	}

	public Cardinal getNumber()
	{
		return number;
	}

	public R2SignallingEnum getR2SignallingType()
	{
		return r2SignallingType;
	}

	public AT_TServiceEnum getServiceType()
	{
		return serviceType;
	}

	public AdminStateEnum getAdminState()
	{
		return adminState;
	}

	public LoopBackStatusEnum getLoopBackStatus()
	{
		return loopBackStatus;
	}

	public DataObject getTrace()
	{
		return trace;
	}

	/**
	 * Assumes the channel sits three levels below its TrunkGroup. It returns null if the parent or
	 * grandparent is missing, and the cast throws ClassCastException if the third ancestor is some
	 * other type.
	 */
	public TrunkGroup getTrunkGroup()
	{
		if ((getParent() != null) && (getParent().getParent() != null))
		{
			return (TrunkGroup) getParent().getParent().getParent();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Delegates to the owning trunk group; returns null when getTrunkGroup finds none.
	 */
	public PortGroup getParentPortGroup()
	{
		TrunkGroup tg = getTrunkGroup();
		if (tg != null)
		{
			return tg.getParentPortGroup();
		}
		return null;
	}

	public OffOnEnum getMWIStatus()
	{
		return mwiStatus;
	}

	public AnalogTrunkTestStats getAnalogTrunkTestStats()
	{
		return analogTrunkTestStats;
	}

	/**
	 * Appends only the non-null fields after the index. Composite values such as the alarm list
	 * and trunk test are wrapped in parentheses because their own text may contain commas or
	 * newlines.
	 */
	public String toString()
	{
		String textBuffer = "Index: " + getIndex();
		if (number != null)
		{
			textBuffer += ", Number: " + number.toString();
		}
		if (appearanceID != null)
		{
			textBuffer += ", Appearance ID: " + appearanceID.toString();
		}
		if (analogueSignallingType != null)
		{
			textBuffer += ", Analogue signalling type: " + analogueSignallingType.toString();
		}
		if (r2SignallingType != null)
		{
			textBuffer += ", R2 signalling type: " + r2SignallingType.toString();
		}
		if (serviceType != null)
		{
			textBuffer += ", Service type: " + serviceType.toString();
		}
		if (activeCall != null)
		{
			textBuffer += ", Active call: " + activeCall.toString();
		}
		if (idleChannelState != null)
		{
			textBuffer += ", Idle channel state: " + idleChannelState.toString();
		}
		if (idleEntryTime != null)
		{
			textBuffer += ", Idle entry time: " + idleEntryTime.toString();
		}
		if (callsByCategory != null)
		{
			textBuffer += ", Calls by category: (" + callsByCategory.toString() + ")";
		}
		if (alarmList != null)
		{
			textBuffer += ", Alarm list: (" + alarmList.toString() + ")";
		}
		if (callPeer != null)
		{
			textBuffer += ", Call peer: " + callPeer.toString();
		}
		if (trace != null)
		{
			textBuffer += ", Trace: " + trace.toString();
		}
		if (adminState != null)
		{
			textBuffer += ", AdminState: " + adminState.toString();
		}
		if (loopBackStatus != null)
		{
			textBuffer += ", LoopBackStatus: " + loopBackStatus.toString();
		}
		if (trunkTest != null)
		{
			textBuffer += ", TrunkTest: (" + trunkTest.toString() + ")";
		}
		if (mwiStatus != null)
		{
			textBuffer += ", MWIStatus: (" + mwiStatus.toString() + ")";
		}
		if (analogTrunkTestStats != null)
		{
			textBuffer += ", AnalogTrunkTestStats: (" + analogTrunkTestStats.toString() + ")";
		}
		logger.fine(textBuffer);
		return textBuffer;
	}

	/**
	 * @return
	 * returns the number or the trunk group number
	 */
	public Cardinal getNumberOrTrunkGroupNumber()
	{
		// The channel's own number wins. Otherwise it uses the number of the ancestor found by the
		// same three-level walk as getTrunkGroup, and returns null if neither exists.
		Cardinal number = null;

		if (getNumber() != null)
		{
			number = getNumber();
		}
		else if ((getParent() != null) && (getParent().getParent() != null))
		{
			TrunkGroup trunkGroup = (TrunkGroup) getParent().getParent().getParent();
			if (trunkGroup != null)
			{
				number = trunkGroup.getNumber();
			}
		}
		return number;
	}

	/** 
	 *  this uses TrunkChannel.getNumberOrTrunkGroupNumber() 
	 *  
	 *  @return
	 *  true if TrunkChannels are identical
	 */
	public boolean equals(TrunkChannel trunkChannel)
	{
		if (trunkChannel != null)
		{
			Cardinal number1 = getNumberOrTrunkGroupNumber();
			Cardinal number2 = trunkChannel.getNumberOrTrunkGroupNumber();
			// Both numbers must be non-null and equal, and the indexes must match. For example,
			// two channels without their own number under trunk groups numbered 7, both at index
			// 4, are equal; a null number on either side makes them unequal.
			if (number1 != null && number2 != null && number1.equals(number2) && getIndex() == trunkChannel.getIndex())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Decodes the single field named by messageField into the matching member and returns null.
	 * The ALARM_LIST, CALLS_BY_CATEGORY, TRACE, TRUNKTEST and ANALOG_TEST_STATS fields instead
	 * return the decoded object for get-ref-object messages.
	 */
	public DataObjectInterface decodeFields(SSIStream in, SSIMessagesEnum messageID, Cardinal messageField) throws SSACommException, InterruptedException
	{
		try
		{
			switch (messageField.getIntValue())
			{
				case ID_TRUNK_NUMBER :
					number = decodeCardinalField(in, messageID);
					break;

				case ID_APPEARANCE_ID :
					appearanceID = decodeCardinalField(in, messageID);
					break;

				case ID_ANALOGUE_SIGNALLING_TYPE :
					analogueSignallingType = (AnalogueSignallingEnum) decodeEnumField(in, messageID, AnalogueSignallingEnum.class.getName());
					break;

				case ID_R2_SIGNALLING_TYPE :
					r2SignallingType = (R2SignallingEnum) decodeEnumField(in, messageID, R2SignallingEnum.class.getName());
					break;

				case ID_SERVICE_TYPE :
					serviceType = (AT_TServiceEnum) decodeEnumField(in, messageID, AT_TServiceEnum.class.getName());
					break;

				case ID_ACTIVE_CALL :
					activeCall = decodeCallRefField(in,messageID, activeCall);
					break;

				case ID_CHANNEL_STATE :
					idleChannelState = (TrunkIdleStateEnum) decodeEnumField(in, messageID, TrunkIdleStateEnum.class.getName());
					//Prealerting
					if (idleChannelState != null && idleChannelState.equals(5) && getSw() != null)
					{
						getSw().getTraceEvents().addLinePrealerting(this);
					}
					break;

				case ID_IDLE_ENTRY_TIME :
					idleEntryTime = decodeSwitchTimeField(in, messageID);
					break;

				case ID_CALLS_BY_CATEGORY :
					if (messageID.isGetRefObject())
					{
						// This early return, like the other get-ref-object returns, leaves the
						// stored field and lastupdatedfieldid untouched.
						return decodeGetRefObjectMessage(in, callsByCategory);
					}
					else
					{
						callsByCategory = (CallsByCategory) decodeEmbeddedObjectField(in, messageID, callsByCategory, CallsByCategory.class.getName());
					}
					break;

				case ID_ALARM_LIST :
					if (messageID.isGetRefObject())
					{
						return decodeGetRefObjectMessage(in, alarmList);
					}
					else
					{
						// The existing list is passed in and the returned list replaces the field.
						alarmList = (AlarmList) decodeListField(in, messageID, alarmList, AlarmList.class.getName());
					}
					break;

				case ID_CALL_PEER :
					callPeer = decodeIPAddressField(in, messageID);
					break;

				case ID_TRACE :
					if (messageID.isGetRefObject())
					{
						return decodeGetRefObjectMessage(in, trace);
					}
					else
					{
						// The current trace object is passed to the decoder and its result
						// replaces the field.
						trace = decodeTraceEventField(in, messageID, trace);
					}
					break;

				case ID_ADMIN_STATE :
					adminState = (AdminStateEnum) decodeEnumField(in, messageID, AdminStateEnum.class.getName());
					break;

				case ID_LOOPBACKSTATUS :
					loopBackStatus = (LoopBackStatusEnum) decodeEnumField(in, messageID, LoopBackStatusEnum.class.getName());
					break;

				case ID_TRUNKTEST :
					if (messageID.isGetRefObject())
					{
						return decodeGetRefObjectMessage(in, trunkTest);
					}
					else
					{
						trunkTest = (TrunkTest) decodeEmbeddedObjectField(in, messageID, trunkTest, TrunkTest.class.getName());
					}
					break;

				case ID_MWI_STATUS :
					mwiStatus = (OffOnEnum) decodeEnumField(in, messageID, OffOnEnum.class.getName());
					break;

				case ID_ANALOG_TEST_STATS :
					if (messageID.isGetRefObject())
					{
						return decodeGetRefObjectMessage(in, analogTrunkTestStats);
					}
					else
					{
						analogTrunkTestStats =
							(AnalogTrunkTestStats) decodeEmbeddedObjectField(in, messageID, analogTrunkTestStats, AnalogTrunkTestStats.class.getName());
					}
					break;

				default :
					logger.warning("Unknwon field: " + messageField);
					// An unknown id throws before lastupdatedfieldid is written, so the previous
					// value remains.
					throw new SSACommException(13);
			}
		}
		catch (MessageFormatException e)
		{
			logger.warning("Field: " + this.getFieldIDName(messageField.getIntValue()) + " " + e.getMessage());
			throw new SSACommException(13);
		}
		catch (CreateObjectException e)
		{
			logger.severe("Field: " + this.getFieldIDName(messageField.getIntValue()) + " " + e.getMessage());
			throw new SSACommException(2);
		}
		// Reached only after a field decoded without exception and without an early return.
		lastupdatedfieldid = messageField.getIntValue();
		return null;
	}

	/**
	 * Returns the id of the most recent normally decoded field, or -1 if none has been decoded
	 * yet.
	 */
	public int LastUpdateField()
	{
		return lastupdatedfieldid;
	}

	/**
	 * Holds five analogue trunk test measurements, each null until its field id is decoded. Ids 0
	 * to 4 map to the members in declaration order.
	 */
	public static class AnalogTrunkTestStats extends DataObject
	{
		private static final long serialVersionUID = 1L;
		public static final int ID_VOLTAGE =  0;
		public static final int ID_IMPEDANCE = 1;
		public static final int ID_ERL = 2;
		public static final int ID_ERL_AFTER_ECHO_REDUCTION = 3;
		public static final int ID_ERL_AFTER_ECHO_CANCELLATION = 4;
		protected Cardinal voltage = null;
		protected AnalogueImpedanceEnum impedance = null;
		protected Cardinal echoReturnLoss = null;
		protected Cardinal erlAfterEchoReduction = null;
		protected Cardinal erlAfterEchoCancellation = null;
		
		public Cardinal getVoltage()
		{
			return voltage;
		}
		
		public AnalogueImpedanceEnum getImpedance()
		{
			return impedance;
		}
		
		public Cardinal getERL()
		{
			return echoReturnLoss;
		}
		
		public Cardinal getERLAfterEchoReduction()
		{
			return erlAfterEchoReduction;
		}
		
		public Cardinal getERLAfterEchoCancellation()
		{
			return erlAfterEchoCancellation;
		}
		
		/**
		 * Lists only the measurements decoded so far, after the index, and logs the text at fine
		 * level.
		 */
		public String toString()
		{
			String msg = "Index: " + getIndex();
			if (voltage != null)
			{
				msg += ", Voltage: " + voltage;
			}
			if (impedance != null)
			{
				msg += ", Impedance: " + impedance;
			}
			if (echoReturnLoss != null)
			{
				msg += ", EchoReturnLoss: " + echoReturnLoss;
			}
			if (erlAfterEchoReduction != null)
			{
				msg += ", ErlAfterEchoReduction: " + erlAfterEchoReduction;
			}
			if (erlAfterEchoCancellation != null)
			{
				msg += ", ErlAfterEchoCancellation: " + erlAfterEchoCancellation;
			}
			logger.fine(msg);
			return msg;
		}


		/**
		 * Decodes one measurement per call and returns null. Unknown ids throw SSACommException
		 * code 13.
		 */
		public DataObjectInterface decodeFields(SSIStream in, SSIMessagesEnum messageID, Cardinal messageField)
			throws SSACommException, InterruptedException
		{
			try
			{
				switch (messageField.getIntValue())
				{
					case ID_VOLTAGE :
						voltage = decodeCardinalField(in, messageID);
						break;
					case ID_IMPEDANCE :
						impedance = (AnalogueImpedanceEnum) decodeEnumField(in, messageID, AnalogueImpedanceEnum.class.getName());
						break;
					case ID_ERL :
						echoReturnLoss = decodeCardinalField(in, messageID);
						break;
					case ID_ERL_AFTER_ECHO_REDUCTION :
						erlAfterEchoReduction = decodeCardinalField(in, messageID);
						break;
					case ID_ERL_AFTER_ECHO_CANCELLATION :
						erlAfterEchoCancellation = decodeCardinalField(in, messageID);
						break;
					default :
						logger.warning("Unknwon field: " + messageField);
						throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e)
			{
				// This handler logs the raw numeric id, while the creation-error handler below
				// logs the name from getFieldIDName.
				logger.warning("Field: " + messageField.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Field: " + this.getFieldIDName(messageField.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}

		/**
		 * This logger hides the outer TrunkChannel.logger inside this nested class, so this
		 * class's messages go to a logger named after AnalogTrunkTestStats.
		 */
		public static transient Logger logger = Logger.getLogger(AnalogTrunkTestStats.class.getName());
	 }
}
