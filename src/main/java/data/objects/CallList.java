/*
 * Models a call list record holding three sorted, index-keyed lists: call references, call alarms
 * and call QoS alarms, all decoded from an SSIStream. The outer decodeFields picks a list by field
 * id and passes it to decodeListField. Each list's own decodeFields then treats the field as an
 * entry index, and the entry fills its single attribute. Messages flagged isGetRefObject skip
 * decoding and return a referenced object instead. Each list counts additions and deletions until
 * resetCounts is called, and the call and alarm lists clear the Call or Alarm behind an entry that
 * a decode removed.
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
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

import java.io.IOException;
import java.util.logging.Logger;

public class CallList extends DataObject
{
	//------------------------------
	// Serializable
	//------------------------------
	private static final long serialVersionUID = -6198906294894838192L;

	public static transient Logger logger = Logger.getLogger (CallList.class.getName ());

	/**
	 * CALL_LIST fields
	 */
	public static final int ID_CALL_LIST = 0;
	public static final int ID_CALL_ALARM_LIST = 1;
	public static final int ID_CALL_QOS_ALARM_LIST = 2;

	//------------------------------
	// Attributes
	//------------------------------

	/**
	 * 0 : Call List
	 */
	protected CallListList callList = null;

	/**
	 * 1 : Call Alarm List
	 */
	protected CallAlarmListList callAlarmList = null;

	/**
	 * 2 : Call QoS Alarm List
	 */
	protected CallQoSAlarmListList callQoSAlarmList = null;

	//------------------------------
	// Constructors
	//------------------------------

	public CallList ()
	{
		super ();
	}

	/**
	 * CallInfo Class
	 */
	public static class CallInfo extends DataObject
	{
		//------------------------------
		// Serializable
		//------------------------------
		private static final long serialVersionUID = 1L;

		private static transient Logger logger = Logger.getLogger (CallInfo.class.getName ());

		/**
		 * CallInfo fields
		 */
		public static final int ID_CALL_INFO = 0;

		//------------------------------
		// Attributes
		//------------------------------

		/**
		 * 0 : Call Info
		 */
		protected Identifier callRef = null;

		public CallInfo ()
		{
			super ();
		}

		/**
		 * Java implicitly runs DataObject's no-argument constructor first, and the index is
		 * assigned afterwards through setIndex rather than passed to super.
		 */
		public CallInfo (int index)
		{
			setIndex (index);
		}

		public Identifier getCallRef ()
		{
			return callRef;
		}

		public void setCallRef (Identifier callRef)
		{
			this.callRef = callRef;
		}

		/**
		 * A missing reference is shown as "<null>", so the text always has the same two parts. The
		 * text is logged at FINER.
		 */
		public String toString ()
		{
			String text = "Index: " + this.getIndex ();
			if (this.callRef != null)
				text += ", CallInfo: " + this.callRef.toString ();
			else
				text += ", CallInfo: <null>";
			logger.finer (text);

			return text;
		}

		/**
		 * The current callRef is passed into decodeCallRefField, and its result replaces the
		 * field. Only a MessageFormatException is translated, to code 13. A successful decode
		 * returns null.
		 */
		public DataObjectInterface decodeFields (SSIStream data, SSIMessagesEnum msg, Cardinal field)
													throws SSACommException, InterruptedException
		{
			DataObjectInterface refObj = null;

			try
			{
				switch (field.getIntValue ())
				{
				case ID_CALL_INFO:
					this.callRef = decodeCallRefField (data, msg, this.callRef);
					break;

				default:
					logger.warning ("Unknwon field: " + field);
					throw new SSACommException (13);

				}
			}
			catch (MessageFormatException e)
			{
				logger.warning ("Field: " + field.getIntValue () + " " + e.getMessage ());
				throw new SSACommException (13);
			}

			return refObj;
		}
	}

	/**
	 * CallListList Class
	 */
	public static class CallListList extends SortedDataObjectList
	{
		//------------------------------
		// Serializable
		//------------------------------
		private static final long serialVersionUID = 8815574473327829535L;

		public static transient Logger logger = Logger.getLogger (CallListList.class.getName ());

		//------------------------------
		// Attributes
		//------------------------------
		private int addedCount = 0;
		/**
		 * Both counters only grow through the add and delete hooks below and persist across
		 * decodes. A caller reads them after one or more decodes and zeroes them with resetCounts.
		 */
		private int deletedCount = 0;

		public CallListList ()
		{
			super ();
		}

		/**
		 * Returns the entry stored at the given index, cast to CallInfo. decodeFields relies on a
		 * null result to mean that no entry exists at that index.
		 */
		public CallInfo getElement (int index)
		{
			return (CallInfo)super.get (index);
		}

		public void resetCounts ()
		{
			addedCount = 0;
			deletedCount = 0;
		}

		public int getAddedCount ()
		{
			return addedCount;
		}

		public int getDeletedCount ()
		{
			return deletedCount;
		}

		/**
		 * Joins the entries' texts in the order values() returns them, with a newline between
		 * entries and none after the last. For example, two entries give "Index: 1, CallInfo:
		 * ...\nIndex: 2, CallInfo: ...". An empty list gives the empty string.
		 */
		public String toString ()
		{
			StringBuffer textBuffer = new StringBuffer ("");
			if (!isEmpty ())
			{
				Object [] objs = values ().toArray ();
				for (int i=0; i<objs.length; i++)
				{
					CallInfo callInfo = (CallInfo)objs [i];

					// Append the element to the buffer:
					textBuffer.append (callInfo.toString ());

					if (i < objs.length-1)
						textBuffer.append ("\n");
				}
			}
			logger.fine (textBuffer.toString ());

			return textBuffer.toString ();
		}

		/**
		 * Here the field is an entry index, not a field id. The same index is used to look up the
		 * entry before and after the decode.
		 */
		public DataObjectInterface decodeFields (SSIStream data, SSIMessagesEnum msg, Cardinal field)
													throws SSACommException, InterruptedException
		{
			try
			{
				// For a reference request, the list itself is not changed. The object decoded for
				// that index is returned to the caller, and it is the only non-null result of this
				// method.
				if (msg.isGetRefObject ())
				{
					// Returned Reference
					DataObjectInterface refObj = decodeGetRefObjectMessage (data, field.getIntValue ());

					return refObj;
				}
				else
				{
					// This snapshot is taken before the decode, so a removal can be detected
					// afterwards by comparing it with the entry then present.
					CallInfo previousCallInfo = getElement (field.getIntValue ());

					// Get List content
					decodeListField (data, msg, CallInfo.class.getName (), field.getIntValue ());

					CallInfo tempCallInfo = getElement (field.getIntValue ());
					// An entry that existed before the decode and is gone after it was deleted by
					// this message. Its stored call reference is resolved through getSw's
					// referenced objects, and that Call is cleared. If the lookup yields null,
					// nothing is cleared.
					if (tempCallInfo ==  null)
					{
						// Instance has been deleted:
						if (previousCallInfo != null)
						{
							// Clear the referenced call:
							Call call = (Call)this.getSw ().getReferencedObject (previousCallInfo.getCallRef ());
							if (call != null)
							{
								call.clear ();
							}
						}
					}
				}
			}
			catch (MessageFormatException e)
			{
				// A malformed entry maps to code 13 and a creation failure maps to code 2. Both
				// are logged with the entry index.
				logger.warning ("Index: " + field.getIntValue () + " " + e.getMessage ());
				throw new SSACommException (13);
			}
			catch (CreateObjectException e)
			{
				logger.severe ("Index: " + field.getIntValue () + " " + e.getMessage ());
				throw new SSACommException (2);
			}
			return null;
		}

		/**
		 * @see data.SortedDataObjectList#afterAddObject
		 */
		protected void afterAddObject (int index)
		{
			// Object added, count it
			this.addedCount++;
		}

		/**
		 * @see data.SortedDataObjectList#beforeDeleteObject
		 */
		protected void beforeDeleteObject (int index)
		{
			// Object to be deleted, count it
			this.deletedCount++;
		}
	}

	public CallList.CallListList getCallList ()
	{
		return callList;
	}

	public void setCallList (CallList.CallListList callList)
	{
		this.callList = callList;
	}

	/**
	 * CallAlarm_ListEntry Class
	 */
	public static class CallAlarm_ListEntry extends DataObject
	{
		//------------------------------
		// Serializable
		//------------------------------
		private static final long serialVersionUID = 1L;

		private static transient Logger logger = Logger.getLogger (CallAlarm_ListEntry.class.getName ());

		/**
		 * CallAlarm_ListEntry fields
		 */
		public static final int ID_Alarm = 0;

		//------------------------------
		// Attributes
		//------------------------------

		/**
		 * 0 : Alarm
		 */
		protected Alarm alarm = null;

		public CallAlarm_ListEntry ()
		{
			super ();
		}

		/**
		 * As in CallInfo, the inherited no-argument constructor runs implicitly before the index
		 * is set.
		 */
		public CallAlarm_ListEntry (int index)
		{
			setIndex (index);
		}

		public Alarm getCallAlarm ()
		{
			return alarm;
		}

		public void setCallAlarm (Alarm alarm)
		{
			this.alarm = alarm;
		}

		public String toString ()
		{
			String text = "Index: " + this.getIndex ();
			if (this.alarm != null)
				text += ", Alarm: " + this.alarm.toString ();
			else
				text += ", Alarm: <null>";
			logger.finer (text);

			return text;
		}

		/**
		 * There is only one field id. An unknown id is logged and rejected with code 13, and any
		 * IOException raised while decoding is also turned into code 13.
		 */
		public DataObjectInterface decodeFields (SSIStream data, SSIMessagesEnum msg, Cardinal field)
													throws SSACommException, InterruptedException
		{
			DataObjectInterface refObj = null;

			try
			{
				switch (field.getIntValue ())
				{
				case ID_Alarm:
					// A reference request returns the object referenced from the current alarm and
					// leaves the field as it is. Otherwise, the current alarm and the
					// Alarm.CallAlarm class name are passed to decodeEmbeddedObjectField, and the
					// result is stored as an Alarm.
					if (msg.isGetRefObject ())
						return decodeGetRefObjectMessage (data, this.alarm);
					this.alarm = (Alarm)decodeEmbeddedObjectField (data, msg, this.alarm, Alarm.CallAlarm.class.getName ());
					break;

				default:
					logger.warning ("Unknwon field: " + field);
					throw new SSACommException (13);
				}
			}
			catch (IOException e)
			{
				logger.warning ("Field: " + field.getIntValue () + " " + e.getMessage ());
				throw new SSACommException (13);
			}

			return refObj;
		}
	}

	/**
	 * CallAlarmListList Class
	 */
	public static class CallAlarmListList extends SortedDataObjectList
	{
		//------------------------------
		// Serializable
		//------------------------------
		private static final long serialVersionUID = 8815574473327829535L;

		public static transient Logger logger = Logger.getLogger (CallAlarmListList.class.getName ());

		//------------------------------
		// Attributes
		//------------------------------
		private int addedCount = 0;
		private int deletedCount = 0;

		public CallAlarmListList ()
		{
			super ();
		}

		/**
		 * Returns the entry at the index, cast to CallAlarm_ListEntry. decodeFields treats a null
		 * result as an absent entry.
		 */
		public CallAlarm_ListEntry getElement (int index)
		{
			return (CallAlarm_ListEntry)super.get (index);
		}

		public void resetCounts ()
		{
			addedCount = 0;
			deletedCount = 0;
		}

		public int getAddedCount ()
		{
			return addedCount;
		}

		public int getDeletedCount ()
		{
			return deletedCount;
		}

		/**
		 * Uses the same newline-joined format as CallListList.toString and returns the empty
		 * string for an empty list.
		 */
		public String toString ()
		{
			StringBuffer textBuffer = new StringBuffer ("");
			if (!isEmpty ())
			{
				Object [] objs = values ().toArray ();
				for (int i=0; i<objs.length; i++)
				{
					CallAlarm_ListEntry callAlarm = (CallAlarm_ListEntry)objs [i];

					// Append the element to the buffer:
					textBuffer.append (callAlarm.toString ());


					if (i < objs.length-1)
						textBuffer.append ("\n");
				}
			}
			logger.fine (textBuffer.toString ());

			return textBuffer.toString ();
		}

		/**
		 * Follows the same flow as CallListList.decodeFields, with the field as the entry index
		 * and the same exception mapping. The difference is in how the object behind a deleted
		 * entry is found.
		 */
		public DataObjectInterface decodeFields (SSIStream data, SSIMessagesEnum msg, Cardinal field)
													throws SSACommException, InterruptedException
		{
			try
			{
				if (msg.isGetRefObject ())
				{
					// Returned Reference
					DataObjectInterface refObj = decodeGetRefObjectMessage (data, field.getIntValue ());

					return refObj;
				}
				else
				{
					// This is the entry before the decode, kept so a deletion can be detected once
					// decodeListField returns.
					CallAlarm_ListEntry previousCallAlarm = getElement (field.getIntValue ());

					// Get List content
					decodeListField (data, msg, CallAlarm_ListEntry.class.getName (), field.getIntValue ());

					CallAlarm_ListEntry tempCallAlarm = getElement (field.getIntValue ());
					// When an entry disappears, the Alarm held by the removed entry is cleared
					// directly, with no lookup through getSw. An entry whose alarm is null is
					// skipped.
					if (tempCallAlarm ==  null)
					{
						// Instance has been deleted:
						if (previousCallAlarm != null)
						{
							// Clear the alarm of the deleted entry:
							Alarm alarm = previousCallAlarm.getCallAlarm ();
							if (alarm != null)
							{
								alarm.clear ();
							}
						}
					}
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning ("Index: " + field.getIntValue () + " " + e.getMessage ());
				throw new SSACommException (13);
			}
			catch (CreateObjectException e)
			{
				logger.severe ("Index: " + field.getIntValue () + " " + e.getMessage ());
				throw new SSACommException (2);
			}
			return null;
		}

		/**
		 * @see data.SortedDataObjectList#afterAddObject
		 */
		protected void afterAddObject (int index)
		{
			// Object added, count it
			this.addedCount++;
		}

		/**
		 * @see data.SortedDataObjectList#beforeDeleteObject
		 */
		protected void beforeDeleteObject (int index)
		{
			// Object to be deleted, count it
			this.deletedCount++;
		}
	}

	public CallList.CallAlarmListList getCallAlarmList ()
	{
		return callAlarmList;
	}

	public void setCallAlarmList (CallList.CallAlarmListList callAlarmList)
	{
		this.callAlarmList = callAlarmList;
	}

	/**
	 * CallQoSAlarm_ListEntry Class
	 */
	public static class CallQoSAlarm_ListEntry extends DataObject
	{
		//------------------------------
		// Serializable
		//------------------------------
		private static final long serialVersionUID = 1L;

		private static transient Logger logger = Logger.getLogger (CallQoSAlarm_ListEntry.class.getName ());

		/**
		 * CallQoSAlarm_ListEntry fields
		 */
		public static final int ID_CallQoSAlarm = 0;

		//------------------------------
		// Attributes
		//------------------------------

		/**
		 * 0 : Call QoS Alarm
		 */
		protected Alarm.CallQoSAlarm qosalarm = null;

		public CallQoSAlarm_ListEntry ()
		{
			super ();
		}

		/**
		 * The inherited no-argument constructor runs implicitly before setIndex assigns the index.
		 */
		public CallQoSAlarm_ListEntry (int index)
		{
			setIndex (index);
		}

		public Alarm.CallQoSAlarm getCallQoSAlarm ()
		{
			return qosalarm;
		}

		public void setCallQoSAlarm (Alarm.CallQoSAlarm qosalarm)
		{
			this.qosalarm = qosalarm;
		}

		public String toString ()
		{
			String text = "Index: " + this.getIndex ();
			if (this.qosalarm != null)
				text += ", QoSAlarm: " + this.qosalarm.toString ();
			else
				text += ", QoSAlarm: <null>";
			logger.finer (text);

			return text;
		}

		/**
		 * Decodes the single QoS alarm field. Reference requests return the referenced object, and
		 * other messages decode an embedded Alarm.CallQoSAlarm starting from the current value.
		 * Unknown ids and any IOException map to code 13.
		 */
		public DataObjectInterface decodeFields (SSIStream data, SSIMessagesEnum msg, Cardinal field)
													throws SSACommException, InterruptedException
		{
			DataObjectInterface refObj = null;

			try
			{
				switch (field.getIntValue ())
				{
				case ID_CallQoSAlarm:
					if (msg.isGetRefObject ())
						return decodeGetRefObjectMessage (data, this.qosalarm);
					this.qosalarm = (Alarm.CallQoSAlarm)decodeEmbeddedObjectField (data, msg, this.qosalarm, Alarm.CallQoSAlarm.class.getName ());
					break;

				default:
					logger.warning ("Unknwon field: " + field);
					throw new SSACommException (13);
				}
			}
			catch (IOException e)
			{
				logger.warning ("Field: " + field.getIntValue () + " " + e.getMessage ());
				throw new SSACommException (13);
			}

			return refObj;
		}
	}

	/**
	 * CallQoSAlarmListList Class
	 */
	public static class CallQoSAlarmListList extends SortedDataObjectList
	{
		//------------------------------
		// Serializable
		//------------------------------
		private static final long serialVersionUID = 8815574473327829535L;

		public static transient Logger logger = Logger.getLogger (CallQoSAlarmListList.class.getName ());

		//------------------------------
		// Attributes
		//------------------------------
		private int addedCount = 0;
		private int deletedCount = 0;

		public CallQoSAlarmListList ()
		{
			super ();
		}

		/**
		 * Returns the entry at the index, cast to CallQoSAlarm_ListEntry.
		 */
		public CallQoSAlarm_ListEntry getElement (int index)
		{
			return (CallQoSAlarm_ListEntry)super.get (index);
		}

		public void resetCounts ()
		{
			addedCount = 0;
			deletedCount = 0;
		}

		public int getAddedCount ()
		{
			return addedCount;
		}

		public int getDeletedCount ()
		{
			return deletedCount;
		}

		public String toString ()
		{
			StringBuffer textBuffer = new StringBuffer ("");
			if (!isEmpty ())
			{
				Object [] objs = values ().toArray ();
				for (int i=0; i<objs.length; i++)
				{
					CallQoSAlarm_ListEntry callQoSAlarm = (CallQoSAlarm_ListEntry)objs [i];

					// Append the element to the buffer:
					textBuffer.append (callQoSAlarm.toString ());


					if (i < objs.length-1)
						textBuffer.append ("\n");
				}
			}
			logger.fine (textBuffer.toString ());

			return textBuffer.toString ();
		}

		/**
		 * Handles reference requests and list decoding in the same way as the other two lists,
		 * with the same codes 13 and 2. No object is cleared when an entry disappears.
		 */
		public DataObjectInterface decodeFields (SSIStream data, SSIMessagesEnum msg, Cardinal field)
													throws SSACommException, InterruptedException
		{
			try
			{
				if (msg.isGetRefObject ())
				{
					// Returned Reference
					DataObjectInterface refObj = decodeGetRefObjectMessage (data, field.getIntValue ());

					return refObj;
				}
				else
				{
					getElement (field.getIntValue ());

					// Get List content
					decodeListField (data, msg, CallQoSAlarm_ListEntry.class.getName (), field.getIntValue ());

					getElement (field.getIntValue ());
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning ("Index: " + field.getIntValue () + " " + e.getMessage ());
				throw new SSACommException (13);
			}
			catch (CreateObjectException e)
			{
				logger.severe ("Index: " + field.getIntValue () + " " + e.getMessage ());
				throw new SSACommException (2);
			}
			return null;
		}

		/**
		 * @see data.SortedDataObjectList#afterAddObject
		 */
		protected void afterAddObject (int index)
		{
			// Object added, count it
			this.addedCount++;
		}

		/**
		 * @see data.SortedDataObjectList#beforeDeleteObject
		 */
		protected void beforeDeleteObject (int index)
		{
			// Object to be deleted, count it
			this.deletedCount++;
		}
	}

	/**
	 * This is null until a decode with field id 2 has stored a list, or until setCallQoSAlarmList
	 * is called.
	 */
	public CallList.CallQoSAlarmListList getCallQoSAlarmList ()
	{
		return callQoSAlarmList;
	}

	public void setCallQoSAlarmList (CallList.CallQoSAlarmListList callQoSAlarmList)
	{
		this.callQoSAlarmList = callQoSAlarmList;
	}

	/**
	 * Wraps each list that is present in parentheses and ends it with a newline. For example, with
	 * only callList set the text is "Index: 0, CallList: (" plus the list text plus ")\n". The
	 * text is logged at FINER.
	 */
	public String toString ()
	{
		String text = "Index: " + this.getIndex ();
		if (this.callList != null)
			text += ", CallList: (" + this.callList.toString () + ")\n";
		if (this.callAlarmList != null)
			text += ", CallAlarmList: (" + this.callAlarmList.toString () + ")\n";
		if (this.callQoSAlarmList != null)
			text += ", CallQoSAlarmList : (" + this.callQoSAlarmList.toString () + ")\n";
		logger.finer (text);

		return text;
	}

	/**
	 * Field ids 0, 1 and 2 select the call, alarm and QoS alarm lists. Each list is passed to
	 * decodeListField together with its list class name, and the returned list replaces the field,
	 * which starts out null.
	 */
	public DataObjectInterface decodeFields (SSIStream data, SSIMessagesEnum msg, Cardinal field)
												throws SSACommException, InterruptedException
	{
		try
		{
			switch (field.getIntValue ())
			{
			case ID_CALL_LIST:
				// A reference request returns the referenced object and leaves callList unchanged.
				// The same pattern is used for the other two lists.
				if (msg.isGetRefObject ())
				{
					// Returned Reference
					DataObjectInterface refObj = decodeGetRefObjectMessage (data, this.callList);

					return refObj;
				}
				this.callList = (CallList.CallListList)decodeListField (data, msg, this.callList, CallListList.class.getName ());
				break;

			case ID_CALL_ALARM_LIST:
				if (msg.isGetRefObject ())
				{
					// Returned Reference
					DataObjectInterface refObj = decodeGetRefObjectMessage (data, this.callAlarmList);

					return refObj;
				}
				this.callAlarmList = (CallList.CallAlarmListList)decodeListField (data, msg, this.callAlarmList, CallAlarmListList.class.getName ());
				break;

			case ID_CALL_QOS_ALARM_LIST:
				if (msg.isGetRefObject ())
				{
					// Returned Reference
					DataObjectInterface refObj = decodeGetRefObjectMessage (data, this.callQoSAlarmList);

					return refObj;
				}
				this.callQoSAlarmList = (CallList.CallQoSAlarmListList)decodeListField (data, msg, this.callQoSAlarmList, CallQoSAlarmListList.class.getName ());
				break;

			default:
				logger.warning ("Unknwon field: " + field);
				throw new SSACommException (13);
			}
		}
		catch (MessageFormatException e)
		{
			logger.warning ("Field: " + field.getIntValue () + " " + e.getMessage ());
			throw new SSACommException (13);
		}
		catch (CreateObjectException e)
		{
			// Unlike the other error logs in this file, this one prints the field's name from
			// getFieldIDName instead of its number.
			logger.severe ("Field: " + getFieldIDName (field.getIntValue ()) + " " + e.getMessage ());
			throw new SSACommException (2);
		}

		// Every successful non-reference decode returns null. Only reference requests return an
		// object.
		return null;
	}
}
