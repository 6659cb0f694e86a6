package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

import java.util.Vector;
import java.util.logging.Logger;

/**
 * UniqueCallList is a DataObject containing a list of current calls, a list
 * with alarms assigned to the currently active calls and a list of QoS alarms assigned 
 * to the currently active calls.
 */
public class UniqueCallList extends DataObject {
	private static final long serialVersionUID = 7799702027883176796L;
	/**
	 * Logger for this class
	 */
	public static transient Logger logger = Logger.getLogger(UniqueCallList.class.getName());

	// CallList Index ID
	public static final int ID_CALL_LIST = 0;

	// Alarms Index ID
	public static final int ID_ALARM_LIST = 1;

	// QoS alarms Index ID
	public static final int ID_QOS_ALARM_LIST = 2;

	/**
	 * Each of the three parts stays null until it is decoded or set; toString skips any that are
	 * null.
	 */
	protected CallListList callList;
	protected AlarmList alarms;
	protected QOSAlarmList qos_alarms;

	/**
	 * Contains a list of AlarmInfo.
	 */
	public static class AlarmList extends SortedDataObjectList
	{
		private static final long serialVersionUID = 7777119235292747175L;

		/**
		 * This override only delegates; declaring it in the nested class lets setAlarms in the
		 * enclosing class call it on an AlarmList.
		 */
		protected void setParent(DataObjectInterface obj) {
			super.setParent(obj);
		}
		public String toString() {
			// Entries are joined by newlines with no trailing newline; an empty list gives an
			// empty string.
			StringBuffer textBuffer = new StringBuffer("");
			if (!isEmpty()) {
				Object array[] = values().toArray();
				for (int i = 0; i < array.length; i++) {

					AlarmInfo alarm = (AlarmInfo)array[i];
					textBuffer.append(alarm.toString());
					if (i < array.length-1)
						textBuffer.append("\n");
				}
			}
			// Every toString call also logs its result at FINE, so printing the parent logs each
			// nested list again.
			UniqueCallList.logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}
		public DataObjectInterface decodeFields(SSIStream data,SSIMessagesEnum message,Cardinal index) throws SSACommException, InterruptedException {
			try {
				// A GetRefObject message returns the element at this index and decodes nothing;
				// any other message decodes an AlarmInfo at that index and returns null.
				if (message.isGetRefObject())
					return decodeGetRefObjectMessage(data, index.getIntValue());

				decodeListField(data,message,AlarmInfo.class.getName(),index.getIntValue());
			}
			catch (MessageFormatException e) {
				// Format errors map to code 13, the same code used for unknown fields; object
				// creation failures map to code 2. Every decoder here uses this mapping.
				UniqueCallList.logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				UniqueCallList.logger.severe("Index: " + index.getIntValue() + " " + e.getMessage() );
				throw new SSACommException(2);
			}
			return null;
		}
	}

	/**
	 * Contains a list of QOSAlarmInfo.
	 */
	public static class QOSAlarmList extends SortedDataObjectList
	{
		private static final long serialVersionUID = 7777119235292747175L;

		/**
		 * Same reasoning as AlarmList.setParent: the delegating override lets setQOSAlarms call
		 * it.
		 */
		protected void setParent(DataObjectInterface obj) {
			super.setParent(obj);
		}
		public String toString() {
			StringBuffer textBuffer = new StringBuffer("");
			if (!isEmpty()) {
				Object array[] = values().toArray();
				for (int i = 0; i < array.length; i++) {

					QOSAlarmInfo alarm = (QOSAlarmInfo)array[i];
					textBuffer.append(alarm.toString());
					if (i < array.length-1)
						textBuffer.append("\n");
				}
			}
			UniqueCallList.logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}
		public DataObjectInterface decodeFields(SSIStream data,SSIMessagesEnum message,Cardinal index) throws SSACommException, InterruptedException {
			try {
				// Same shape as AlarmList.decodeFields, except that elements are created as
				// QOSAlarmInfo.
				if (message.isGetRefObject())
					return decodeGetRefObjectMessage(data, index.getIntValue());

				decodeListField(data,message,QOSAlarmInfo.class.getName(),index.getIntValue());
			}
			catch (MessageFormatException e) {
				UniqueCallList.logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				UniqueCallList.logger.severe("Index: " + index.getIntValue() + " " + e.getMessage() );
				throw new SSACommException(2);
			}
			return null;
		}
	}

	/**
	 * Contains the index of a call in the call list and the corresponding CallAlarm.
	 */
	public static class AlarmInfo extends DataObject {
		private static final long serialVersionUID = 1L;
		public static final int ID_ALARM_INFO = 0;

		protected Alarm.CallAlarm		callAlarm;

		public AlarmInfo() { callAlarm = null; }
		public AlarmInfo(DataObjectInterface parent) {
			this.callAlarm = null;
			setParent(parent);
		}
		public AlarmInfo(int index) { super(index); callAlarm = null; }

		public AlarmInfo(int index,DataObjectInterface parent) {
			super(index);
			this.callAlarm = null;
			setParent(parent);
		}

		public AlarmInfo(int index, Alarm.CallAlarm callAlarm, DataObjectInterface parent) {
			super(index);
			this.callAlarm = callAlarm;
			setParent(parent);
		}

		public Alarm.CallAlarm getCallAlarm() {
			return callAlarm;
		}
		public String toString() {
			String text = "";
			if (callAlarm != null)
				text += "CallAlarm: (" + callAlarm.toString() +")";
			else
				text += "CallAlarmEntry: (Index: " + getIndex() + ")";
			UniqueCallList.logger.fine(text);
			return text;
		}
		/**
		 * Decodes a field of the AlarmInfo from the specified stream.
		 * The embedded object is of type CallAlarm.
		 *
		 * @param	data	Input stream.
		 * @param	message	Incoming message.
		 * @param	field	Identifier of the field to decode.
		 * @return	If the incoming message is a GetRefObject return the referenced DataObject,
		 * 			in this case the referenced CallAlarm; return null otherwise.
		 * @exception	SSACommException	If a communication error occurs.
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException {
			try {

				switch (field.getIntValue()) {
				case AlarmInfo.ID_ALARM_INFO:
					if (message.isGetRefObject())
						return decodeGetRefObjectMessage(data,callAlarm);

					// The current callAlarm is passed in, so a later message can update the
					// existing object rather than create a new one.
					callAlarm = (Alarm.CallAlarm)decodeEmbeddedObjectField(data,message,callAlarm,Alarm.CallAlarm.class.getName());
					// Copies this entry's index onto the decoded alarm so the alarm carries its
					// call-list index. The result may be null, and then nothing is set.
					if (callAlarm != null)
						callAlarm.setIndex(getIndex());
					break;
				default:
					UniqueCallList.logger.warning("Unknwon field: " + field);
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e) {
				UniqueCallList.logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				UniqueCallList.logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage() );
				throw new SSACommException(2);
			}

			return null;
		}
	}

	/**
	 * Contains the index of a call in the call list and the corresponding CallQoSAlarm.
	 */
	public static class QOSAlarmInfo extends DataObject {
		private static final long serialVersionUID = 1L;
		public static final int ID_ALARM_INFO = 0;

		protected Alarm.CallQoSAlarm		callQoSAlarm;

		public QOSAlarmInfo() { callQoSAlarm = null; }
		public QOSAlarmInfo(DataObjectInterface parent) {
			this.callQoSAlarm = null;
			setParent(parent);
		}
		public QOSAlarmInfo(int index) { super(index); callQoSAlarm = null; }

		public QOSAlarmInfo(int index,DataObjectInterface parent) {
			super(index);
			this.callQoSAlarm = null;
			setParent(parent);
		}

		public QOSAlarmInfo(int index, Alarm.CallQoSAlarm callQoSAlarm, DataObjectInterface parent) {
			super(index);
			this.callQoSAlarm = callQoSAlarm;
			setParent(parent);
		}

		public Alarm.CallQoSAlarm getCallQOSAlarm() {
			return callQoSAlarm;
		}
		public String toString() {
			String text = "";
			if (callQoSAlarm != null)
				text += "CallQoSAlarm: (" + callQoSAlarm.toString() +")";
			else
				text += "CallQoSAlarmEntry: (Index: " + getIndex() + ")";
			UniqueCallList.logger.fine(text);
			return text;
		}
		/**
		 * Decodes a field of the QOSAlarmInfo from the specified stream.
		 * The embedded object is of type CallQoSAlarm.
		 *
		 * @param	data	Input stream.
		 * @param	message	Incoming message.
		 * @param	field	Identifier of the field to decode.
		 * @return	If the incoming message is a GetRefObject return the referenced DataObject,
		 * 			in this case the referenced CallQoSAlarm; return null otherwise.
		 * @exception	SSACommException	If a communication error occurs.
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException {
			try {

				switch (field.getIntValue()) {
				// This matches on AlarmInfo's constant rather than QOSAlarmInfo's; both are 0, so
				// the two must stay equal.
				case AlarmInfo.ID_ALARM_INFO:
					if (message.isGetRefObject())
						return decodeGetRefObjectMessage(data,callQoSAlarm);

					callQoSAlarm = (Alarm.CallQoSAlarm)decodeEmbeddedObjectField(data,message,callQoSAlarm,Alarm.CallQoSAlarm.class.getName());
					// Same index copy as in AlarmInfo, here applied to the QoS alarm.
					if (callQoSAlarm != null)
						callQoSAlarm.setIndex(getIndex());
					break;
				default:
					UniqueCallList.logger.warning("Unknwon field: " + field);
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e) {
				UniqueCallList.logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				UniqueCallList.logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage() );
				throw new SSACommException(2);
			}

			return null;
		}
	}

	Vector qosMonitors = new Vector();

	/**
	 * Constructor.
	 */
	public UniqueCallList() {
		callList = null;
		alarms = null;
		qos_alarms = null;
	}
	/**
	 * Get the CallList.
	 */
	public CallListList getCallList() {
		return callList;
	}
	/**
	 * Set the CallList.
	 */
	public void setCallList(CallListList callList) {
		this.callList = callList;
	}


	/**
	 * Get the alarms.
	 */
	public AlarmList getAlarms() {
		return alarms;
	}
	/**
	 * Set the alarms.
	 */
	public void setAlarms(AlarmList alarms) {
		// The argument must not be null: the field is assigned first and setParent then throws a
		// NullPointerException.
		this.alarms = alarms;
		this.alarms.setParent(this);
	}


	/**
	 * Get the qos_alarms.
	 */
	public QOSAlarmList getQOSAlarms() {
		return qos_alarms;
	}
	/**
	 * Set the qos_alarms.
	 */
	public void setQOSAlarms(QOSAlarmList alarms) {
		// Same rule as setAlarms: a null argument throws after the field has already been
		// replaced.
		this.qos_alarms = alarms;
		this.qos_alarms.setParent(this);
	}
	/**
	 * delete callList.
	 */
	public void deleteCallList() {
		// Empties the list but keeps the object, so later decodes reuse it; does nothing when no
		// list exists yet.
		if (callList != null)
			callList.clear();
	}
	public String toString() {
		// Only the call-list part ends with a newline, so the alarm parts start on the next line.
		String text = "Index: " + getIndex();
		if (callList != null)
			text += ", CallList: (" + callList.toString() +")\n";
		if (alarms != null)
			text += ", Alarm list: (" + alarms.toString() + ")";
		if (qos_alarms != null)
			text += ", QOS Alarm list: (" + qos_alarms.toString() + ")";
		logger.finer(text);
		return text;
	}
	/**
	 * Decodes a field of the UniqueCallList from the specified stream.
	 * The embedded objects are either a CallListList or an AlarmList or a QOSAlarmList.
	 *
	 * @param	data	Input stream.
	 * @param	message	Incoming message.
	 * @param	field	Identifier of the field to decode.
	 * @return	If the incoming message is a GetRefObject return the referenced DataObject,
	 * 			in this case the referenced CallListList, AlarmList or QOSAlarmList; return null otherwise.
	 * @exception	SSACommException	If a communication error occurs.
	 */
	public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException {
		try {
			switch (field.getIntValue()) {
			case ID_CALL_LIST:
				if (message.isGetRefObject())
					return decodeGetRefObjectMessage(data,callList);

				// The decoded list replaces the field; the current list, possibly null, is passed
				// in so an existing list can be updated.
				callList = (CallListList)decodeListField(data,message,callList,CallListList.class.getName());
				break;
			// The literals 1 and 2 must stay equal to ID_ALARM_LIST and ID_QOS_ALARM_LIST.
			case 1: // ID_ALARM_LIST
				if (message.isGetRefObject())
					return decodeGetRefObjectMessage(data,alarms);

				alarms = (AlarmList)decodeListField(data,message,alarms,AlarmList.class.getName());
				break;

			case 2: // ID_QOS_ALARM_LIST
				if (message.isGetRefObject())
					return decodeGetRefObjectMessage(data,qos_alarms);

				qos_alarms = (QOSAlarmList)decodeListField(data,message,qos_alarms,QOSAlarmList.class.getName());
				break;

			default:
				// Any field number other than 0, 1 or 2 is rejected with code 13.
				logger.warning("Unknwon field: " + field);
				throw new SSACommException(13);
			}
		}
		catch (MessageFormatException e) {
			logger.warning("Field: " + field.getIntValue() + " " + e.getMessage());
			throw new SSACommException(13);
		} catch (CreateObjectException e) {
			logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage() );
			throw new SSACommException(2);
		}

		return null;
	}
	/**
	 * Contains a list of CallInfo.
	 */
	public static class CallListList extends SortedDataObjectList {
		private static final long serialVersionUID = -3210568019610008247L;
		public static transient Logger logger = Logger.getLogger(CallListList.class.getName());

		public CallInfo getElement(int key) {
			// The key is the element's index in the list. The cast throws ClassCastException if a
			// non-CallInfo value is stored under that key.
			return (CallInfo)super.get(key);
		}
		public String toString() {
			StringBuffer textBuffer = new StringBuffer("");
			if (!isEmpty()) {
				Object array[] = values().toArray();
				for (int i = 0; i < array.length; i++) {

					CallInfo callInfo = (CallInfo)array[i];
					textBuffer.append(callInfo.toString());
					if (i < array.length-1)
						textBuffer.append("\n");
				}
			}
			logger.fine(textBuffer.toString());

			return textBuffer.toString();
		}
		public DataObjectInterface decodeFields(SSIStream data,SSIMessagesEnum message,Cardinal index) throws SSACommException, InterruptedException {
			try {
				if (message.isGetRefObject())
					return decodeGetRefObjectMessage(data, index.getIntValue());

				decodeListField(data,message,CallInfo.class.getName(),index.getIntValue());
			}
			catch (MessageFormatException e) {
				logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: " + index.getIntValue() + " " + e.getMessage() );
				throw new SSACommException(2);
			}
			return null;
		}
	}
	/**
	 * Contains the index of a call in the call list and the corresponding Call.
	 */
	public static class CallInfo extends DataObject {
		private static final long serialVersionUID = 1L;
		private static transient Logger logger = Logger.getLogger(CallInfo.class.getName());
		public static final int ID_CALL_INFO		= 0;
		/**
		 * Stays null until decoded or set; toString then prints only the index.
		 */
		protected Call		call = null;

		public CallInfo() { super(); }

		public CallInfo(int index) { super(index); }

		public Call getCall() {
			return call;
		}
		public void setCall(Call call) {
			this.call = call;
		}
		public String toString() {
			String text = "Index: " + getIndex();
			if (call != null)
				text += ", Call: (" + call.toString() +")";
			logger.finer(text);
			return text;
		}
		/**
		 * Decodes a field of the CallInfo from the specified stream.
		 *
		 * @param	data	Input stream.
		 * @param	message	Incoming message.
		 * @param	field	Identifier of the field to decode.
		 * @return	If the incoming message is a GetRefObject return the referenced DataObject,
		 * 			in this case the referenced Call; return null otherwise.
		 * @exception	SSACommException	If a communication error occurs.
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException {
			try {
				switch (field.getIntValue()) {
				case CallInfo.ID_CALL_INFO:
					if (message.isGetRefObject())
						return decodeGetRefObjectMessage(data,call);

					// Unlike AlarmInfo, this entry's index is handed to the decode call itself
					// rather than set on the result afterwards.
					call = (Call)decodeEmbeddedObjectField(data,message,call,Call.class.getName(),getIndex(),"Index");
					break;
				default:
					logger.warning("Unknwon field: " + field);
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e) {
				logger.warning("Field: " + field.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + field.getIntValue() + " " + e.getMessage() );
				throw new SSACommException(2);
			}
			return null;
		}
	}
} //class UniqueCallList
