/*
 * Models one end of a call, decoded field by field from SSIStream messages, and turns its values
 * into display text. decodeFields is called for each field of an incoming message and stores the
 * value. The end type, end state and announcement fields also set change flags. afterDecodeMessage
 * then reads those flags, raises events on the parent Call, may record an abandoned call, and
 * clears the flags. The nested TrunkList and UserList hold TrunkEntry and UserEntry objects keyed
 * by index; these entries add alerting trace events after their own decode. The text getters join
 * localized DataProp labels with field values.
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
import data.basictypes.KeypadSequence;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;
import data.enums.CallPartyStateEnum;
import data.enums.CallPartyTypeEnum;
import data.enums.KLPButtonTypeEnum;
import data.enums.MediaStreamEnum;
import data.enums.SSIMessagesEnum;
import data.enums.TransportProtocolEnum;
import data.enums.VirtualExtensionEnum;
import data.enums.VoIPCompressionEnum;

import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import main.SSAViewer;

import prop.DataProp;

// Interface to the originating/terminating portion of a call
public class CallEnd extends DataObject {

	private static final long serialVersionUID = 1L;

	public static transient Logger logger = Logger.getLogger(CallEnd.class
			.getName());

	/**
	 * Field IDs that decodeFields switches on; the values are also used as path parts in
	 * getQoSIdentifiers (ID_TRUNK_LIST is 1, ID_USER_LIST is 2).
	 */
	public final static int ID_END_TYPE = 0;
	public final static int ID_TRUNK_LIST = 1;
	public final static int ID_USER_LIST = 2;
	public final static int ID_DATA_SERVICES = 3;
	public final static int ID_AA_NAME = 4;
	public final static int ID_VM_ENTRY_POINT = 5;
	public final static int ID_PARK_SLOT = 6;
	public final static int ID_CONFERENCE_ID = 7;
	public final static int ID_END_STATE = 8;
	public final static int ID_CODEC_SETTING = 9;
	public final static int ID_END_MODIFCATION_TIME = 10;
	public final static int ID_CALL = 11;
	public final static int ID_QUEUE_NUMBER = 12;
	public final static int ID_QUEUE_NAME = 13;
	public final static int ID_MAILBOX = 14;
	public final static int ID_VM_ANNOUNCEMENT = 15;
	public final static int ID_ANNOUNCEMENT_NUMBER = 16;
	public final static int ID_RTP_ADDRESS = 17;
	public final static int ID_MEDIASTREAM = 18;
	public final static int ID_ARS_FORM = 19;
	public final static int ID_TRANSPORT_PROTOCOL = 20;

	/**
	 * Every decoded field stays null until its field ID arrives in a message, so every getter and
	 * text method must accept null.
	 */
	protected CallPartyTypeEnum type;
	protected TrunkList trunks;
	protected UserList users;
	protected SSIString dataService;
	protected SSIString aaName;
	protected SSIString vmEntryPoint;
	protected SSIString parkSlot;
	protected Identifier conferenceId;
	protected CallPartyStateEnum endState;
	protected VoIPCompressionEnum codecSetting;
	protected SwitchTime endModificationTime;
	protected Identifier call;
	protected KeypadSequence queueNumber;
	protected SSIString queueName;
	protected SSIString mailbox;
	protected SSIString vmAnnouncement;
	protected Cardinal announcementNumber;
	protected IPAddress rtpAddress;
	protected MediaStreamEnum mediaStream;
	protected SSIString arsForm;
	protected TransportProtocolEnum transportProtocol;

	/**
	 * Change flags that build up across all fields of one message. afterDecodeMessage reads them
	 * and then resets them, so each message starts clean.
	 */
	private boolean typeChanged = false;
	private boolean stateChanged = false;
	private boolean announcementChanged = false;

	/**
	 * Values held just before the latest type or state decode; afterDecodeMessage compares
	 * prevEndState with endState to detect the transition that triggers triggerCallAnsweredEvent.
	 */
	private CallPartyStateEnum prevEndState = null;
	private CallPartyTypeEnum prevType = null;
	/**
	 * Counts the messages in which the state changed to 2 or 13. It is never reset, so zero means
	 * this end has never reached either state; the abandoned-call check relies on that.
	 */
	private int connectedCounter = 0;

	public CallEnd() {
		this.type = null;
		this.trunks = null;
		this.users = null;
		this.dataService = null;
		this.aaName = null;
		this.vmEntryPoint = null;
		this.parkSlot = null;
		this.conferenceId = null;
		this.endState = null;
		this.codecSetting = null;
		this.endModificationTime = null;
		this.call = null;
		this.queueNumber = null;
		this.queueName = null;
		this.mailbox = null;
		this.vmAnnouncement = null;
		this.announcementNumber = null;
		this.rtpAddress = null;
		this.mediaStream = null;
		this.arsForm = null;
		this.transportProtocol = null;
	}

	public SSIString getAAName() {
		return aaName;
	}

	/**
	 * The label is always present; the name follows after a space only when aaName is set, so a
	 * null name gives just the label.
	 */
	public String getAANameText() {

		StringBuffer sb = new StringBuffer();
		sb.append(DataProp.getString("CallEnd.0"));

		if (aaName != null) {
			sb.append(' ');
			sb.append(aaName);
		}

		return sb.toString();
	}

	public VoIPCompressionEnum getCodecSetting() {
		return codecSetting;
	}

	public Identifier getConferenceId() {
		return conferenceId;
	}

	public SSIString getDataService() {
		return dataService;
	}

	/**
	 * Unlike getAANameText, this returns an empty string when dataService is null, with no label.
	 */
	public String getDataServiceText() {

		StringBuffer sb = new StringBuffer();

		if (dataService != null) {
			sb.append(DataProp.getString("CallEnd.1"));
			sb.append(' ');
			sb.append(dataService);
		}

		return sb.toString();
	}

	public SwitchTime getEndModificationTime() {
		return endModificationTime;
	}

	public CallPartyStateEnum getEndState() {
		return endState;
	}

	/**
	 * <code>getEndStateText</code> overrides the usual switch text for some
	 * end states depending on the end type
	 * 
	 * @return a <code>String</code>
	 */
	public String getEndStateText() {
		return getEndStateText(endState, type);
	}

	/**
	 * Static so callers can format a state and type pair without a CallEnd. A few state and type
	 * combinations replace the enum's localized text: state 2 on type 9, and states 16 or 8 on
	 * type 1. Every other non-null state falls back to toLocalizedString, and a null state gives
	 * "".
	 */
	public static String getEndStateText(CallPartyStateEnum endState,
			CallPartyTypeEnum type) {

		if (endState != null) {
			// Type 9 is checked first, so an end of type 1 never reaches this branch; the type 1
			// overrides are only tried when this one fails.
			if (endState.equals(2)
					&& type != null
					&& type.equals(9)) {
				return (DataProp.getString("CallEnd.2"));
			} else if (type != null
					&& type.equals(1)) {
				if (endState.equals(16)) {
					return (DataProp.getString("CallEnd.3"));
				} else if (endState
						.equals(8)) {
					return (DataProp.getString("CallEnd.4"));
				}
			}
			return endState.toLocalizedString();
		}
		return "";
	}

	public SSIString getParkSlot() {
		return parkSlot;
	}

	/**
	 * Park slots containing "MonParkEP" are split on '#'. The second and third parts are shown
	 * after the CallEnd.55 label. For example, "MonParkEP#A#B" gives "label A, B". This relies on
	 * at least three parts being present. Other slots get the CallEnd.6 label, a space and the raw
	 * value.
	 */
	public String getParkSlotText() {
		StringBuffer sb = new StringBuffer();
		if (parkSlot != null) {
			if (parkSlot.toString().indexOf("MonParkEP") != -1) {
				String[] subs = parkSlot.toString().split("#");
				sb.append(DataProp.getString("CallEnd.55") + " " + subs[1]
						+ ", " + subs[2]);
			} else {
				sb.append(DataProp.getString("CallEnd.6"));
				sb.append(' ');
				sb.append(parkSlot);
			}
		}
		return sb.toString();
	}

	public CallPartyTypeEnum getType() {
		return type;
	}

	public SSIString getVmEntryPoint() {
		return vmEntryPoint;
	}

	public String getVmEntryPointText() {

		StringBuffer sb = new StringBuffer();
		sb.append(DataProp.getString("CallEnd.63"));

		if (vmEntryPoint != null) {
			sb.append(' ');
			sb.append(vmEntryPoint);
		}

		return sb.toString();
	}

	public TrunkList getTrunks() {
		return trunks;
	}

	public UserList getUsers() {
		return users;
	}

	/**
	 * Gives how long ago this end was last modified, measured against the switch up time. For
	 * example, an up time of 5000 and an end modification time of 3000 produce a time of 2000,
	 * formatted with toStringTime. A negative difference is clamped to 0. The result is "" if
	 * either time is missing.
	 */
	public String getModificationTime(Switch sw) {

		String text = "";

		if (sw != null) {
			// The up time is cloned because setTime below overwrites the value; without the clone,
			// the switch's own up time would be changed.
			SwitchTime modTime = (SwitchTime) sw.getSwitchUpTime().clone();
			SwitchTime endTime = getEndModificationTime();
			if (modTime != null && endTime != null) {
				long time = modTime.getTime() - endTime.getTime();
				modTime.setTime(Math.max(time, 0));
				text = modTime.toStringTime();
			}
		}

		return text;
	}

	public Identifier getCall() {
		return call;
	}

	/**
	 * Resolves the call Identifier through the switch to a Call object and shows its call ID. The
	 * CallEnd.9 text is used both when there is no reference and when the referenced call or its
	 * ID cannot be found.
	 */
	public String getCallText() {

		StringBuffer sb = new StringBuffer();

		if (getCall() != null) {
			Call refCall = (Call) getSw().getReferencedObject(getCall());
			if (refCall != null && refCall.getCallId() != null) {
				sb.append(DataProp.getString("CallEnd.10"));
				sb.append(' ');
				sb.append(refCall.getCallId());
			} else {
				sb.append(DataProp.getString("CallEnd.9"));
			}
		} else {
			sb.append(DataProp.getString("CallEnd.9"));
		}

		return sb.toString();
	}

	public String getMulticastText() {
		return (DataProp.getString("CallEnd.62"));
	}

	public Cardinal getAnnouncementNumber() {
		return announcementNumber;
	}

	public SSIString getMailbox() {
		return mailbox;
	}

	public String getMailboxText() {

		StringBuffer sb = new StringBuffer();

		if (mailbox != null) {
			sb.append(DataProp.getString("CallEnd.56"));
			sb.append(' ');
			sb.append(mailbox);
		}

		return sb.toString();
	}

	public SSIString getQueueName() {
		return queueName;
	}

	public KeypadSequence getQueueNumber() {
		return queueNumber;
	}

	/**
	 * The number comes first, then the name. The comma is added only when both are non-empty. For
	 * example, number "500" and name "Sales" give "label 500, Sales". A name alone gives "label
	 * Sales". If both are null, the result is "".
	 */
	public String getQueueText() {

		StringBuffer sb = new StringBuffer();

		if (queueNumber != null || queueName != null) {
			sb.append(DataProp.getString("CallEnd.57"));
			sb.append(' ');
			String number = null;
			if (queueNumber != null) {
				number = queueNumber.toString();
				sb.append(number);
			}
			if (queueName != null) {
				String name = queueName.toString();
				if (name.length() > 0) {
					if (number != null && number.length() > 0) {
						sb.append(", ");
					}
					sb.append(name);
				}
			}
		}

		return sb.toString();
	}

	public SSIString getVmAnnouncement() {
		return vmAnnouncement;
	}

	// Shows the referenced call, or the announcement name and number
	public String getAnnouncementText() {
		StringBuffer sb = new StringBuffer();
		sb.append(DataProp.getString("CallEnd.58"));
		sb.append(' ');
		if (call != null) {
			sb.append(getCallText());
		} else {
			String text = "";
			if (vmAnnouncement != null) {
				text = vmAnnouncement.toString();
				sb.append(vmAnnouncement);
			}
			if (announcementNumber != null) {
				if (text != null && text.length() > 0) {
					sb.append(", ");
				}
				sb.append(DataProp.getString("CallEnd.61"));
				sb.append(' ');
				sb.append(announcementNumber);
			}
		}

		return sb.toString();

	}

	/**
	 * Shows the first non-null UserEntry in the list's iteration order. The lock on users keeps
	 * the iteration consistent with other code that synchronizes on the same list. The empty
	 * prefix passed to getUserText still adds a space, which separates the CallEnd.64 label from
	 * the user text.
	 */
	public String getTelecommuterHelperText() {

		StringBuffer sb = new StringBuffer();

		sb.append(DataProp.getString("CallEnd.64"));

		if (users != null) {
			UserEntry userEntry = null;
			synchronized (users) {
				Iterator iter = users.values().iterator();
				while (iter.hasNext()) {
					userEntry = (UserEntry) iter.next();
					if (userEntry != null) {
						break;
					}
				}
			}
			if (userEntry != null) {
				sb.append(userEntry.getUserText(""));
			}
		}

		return sb.toString();
	}

	/**
	 * Same as getTelecommuterHelperText, except that it uses the CallEnd.66 label.
	 */
	public String getMobileTwinHelperText() {

		StringBuffer sb = new StringBuffer();

		sb.append(DataProp.getString("CallEnd.66"));

		if (users != null) {
			UserEntry userEntry = null;
			synchronized (users) {
				Iterator iter = users.values().iterator();
				while (iter.hasNext()) {
					userEntry = (UserEntry) iter.next();
					if (userEntry != null) {
						break;
					}
				}
			}
			if (userEntry != null) {
				sb.append(userEntry.getUserText(""));
			}
		}

		return sb.toString();
	}

	public IPAddress getRTPAddress() {
		return rtpAddress;
	}

	public MediaStreamEnum getMediaStream() {
		return mediaStream;
	}

	public SSIString getARSForm() {
		return arsForm;
	}

	public TransportProtocolEnum getTransportProtocol() {
		return transportProtocol;
	}

	public String getARSFormText() {

		StringBuffer sb = new StringBuffer();

		if (arsForm != null) {
			sb.append(DataProp.getString("CallEnd.7"));
			sb.append(' ');
			sb.append(arsForm);
		}
		return sb.toString();
	}

	public String getExternalRecordText() {
		StringBuffer sb = new StringBuffer();

		sb.append(DataProp.getString("CallEnd.8"));

		return sb.toString();
	}

	/**
	 * Builds one Identifier for each trunk or user entry that has QoS data, by appending four
	 * parts to the given call identifier: end (0 if this is the parent Call's IEnd, else 1), list
	 * field, entry index, and the entry's QoS field ID. For example, the receiving end with trunk
	 * index 3 yields call + {1, 1, 3, 1}, and user index 3 yields call + {1, 2, 3, 8}. The parent
	 * must be a Call.
	 */
	public Vector getQoSIdentifiers(Identifier callIdentifer) {

		Vector ids = new Vector();

		if (trunks != null) {
			// The list values are copied into an array, so the loop does not iterate the live
			// collection; this differs from the helper-text methods, which lock the list.
			TrunkEntry[] entries = (TrunkEntry[]) trunks.values().toArray(
					new TrunkEntry[0]);
			for (int i = 0; i < entries.length; i++) {
				if (entries[i] != null && entries[i].getQos() != null) {
					// 0 for the initiating end, 1 for the receiving end
					int endType = (this == ((Call) this.getParent()).getIEnd()) ? 0
							: 1;
					Identifier id = callIdentifer.concat(new int[] { endType,
							1, entries[i].getIndex(), 1 });
					ids.add(id);
				}
			}
		}

		if (users != null) {
			UserEntry[] entries = (UserEntry[]) users.values().toArray(
					new UserEntry[0]);
			for (int i = 0; i < entries.length; i++) {
				if (entries[i] != null && entries[i].getQOS() != null) {
					int endType = (this == ((Call) this.getParent()).getIEnd()) ? 0
							: 1;
					Identifier id = callIdentifer.concat(new int[] { endType,
							2, entries[i].getIndex(), 8 });
					ids.add(id);
				}
			}
		}

		return ids;
	}

	// For debugging purpose only
	public String toString() {

		String text = "Index: " + getIndex();

		if (type != null) {
			text += ", EndType: " + type.toString();
		}

		if (trunks != null) {
			text += ", Trunks: (" + trunks.toString() + ")\n";
		}

		if (users != null) {
			text += ", Users: (" + users.toString() + ")\n";
		}

		if (dataService != null) {
			text += ", DataService: " + dataService;
		}

		if (aaName != null) {
			text += ", AAName: " + aaName;
		}

		if (vmEntryPoint != null) {
			text += ", VMEntryPoint: " + vmEntryPoint;
		}

		if (parkSlot != null) {
			text += ", ParkSlot: " + parkSlot;
		}

		if (conferenceId != null) {
			text += ", ConferenceId: " + conferenceId;
		}

		if (endState != null) {
			text += ", EndState: " + endState;
		}

		if (codecSetting != null) {
			text += ", CodecSetting: " + codecSetting;
		}

		if (endModificationTime != null) {
			text += ", EndModificationTime: " + endModificationTime;
		}

		if (call != null) {
			text += ", Call: " + call;
		}

		if (queueNumber != null) {
			text += ", Queue Number: " + queueNumber;
		}

		if (queueName != null) {
			text += ", Queue Name: " + queueName;
		}

		if (mailbox != null) {
			text += ", Mailbox: " + mailbox;
		}

		if (vmAnnouncement != null) {
			text += ", VM Announcement: " + vmAnnouncement;
		}

		if (announcementNumber != null) {
			text += ", Announcement Number: " + announcementNumber;
		}

		if (rtpAddress != null) {
			text += ", RTPAddress: " + rtpAddress.toString();
		}

		if (arsForm != null) {
			text += ", ARSForm: " + arsForm.toString();
		}

		if (transportProtocol != null) {
			text += ", Transport Protocol: " + transportProtocol.toString();
		}

		logger.finer(text);
		return text;
	}

	/**
	 * Decodes a single field, selected by fieldID, from the stream into the matching member. A
	 * null return means the field was stored. For nested list fields, a GetRefObject message is
	 * handed on to the list and its result is returned. An unknown field ID throws
	 * SSACommException(13). Format errors are also mapped to code 13, and object creation errors
	 * to code 2, after the field number is logged.
	 */
	public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum msg,
			Cardinal fieldID) throws SSACommException, InterruptedException {

		try {

			switch (fieldID.getIntValue()) {

			case ID_END_TYPE:
				// The old type is kept so the comparison below can set typeChanged. A change from
				// a value to null also counts as a change.
				prevType = type;
				type = (CallPartyTypeEnum) decodeEnumField(data, msg,
						CallPartyTypeEnum.class.getName());
				if ((type == null && prevType != null)
						|| (type != null && type.equals(prevType) == false)) {
					typeChanged = true;
				}
				break;
			case ID_TRUNK_LIST:
				// GetRefObject messages address an object inside the list, so they are decoded
				// against the existing trunks list rather than replacing it.
				if (msg.isGetRefObject()) {
					return decodeGetRefObjectMessage(data, trunks);
				}
				// The current list is passed in so decodeListField can update it or create a new
				// TrunkList when it is still null.
				trunks = (TrunkList) decodeListField(data, msg, trunks,
						TrunkList.class.getName());
				break;
			case ID_USER_LIST:
				if (msg.isGetRefObject()) {
					return decodeGetRefObjectMessage(data, users);
				}
				users = (UserList) decodeListField(data, msg, users,
						UserList.class.getName());
				break;
			case ID_DATA_SERVICES:
				dataService = decodeSSIStringField(data, msg);
				break;
			case ID_AA_NAME:
				aaName = decodeSSIStringField(data, msg);
				break;
			case ID_VM_ENTRY_POINT:
				vmEntryPoint = decodeSSIStringField(data, msg);
				break;
			case ID_PARK_SLOT:
				parkSlot = decodeSSIStringField(data, msg);
				break;
			case ID_CONFERENCE_ID:
				conferenceId = decodeRefField(data, msg);
				break;
			case ID_END_STATE:
				// Same change detection as for the type. prevEndState is kept afterwards, because
				// afterDecodeMessage uses it for the answered check.
				prevEndState = endState;
				endState = (CallPartyStateEnum) decodeEnumField(data, msg,
						CallPartyStateEnum.class.getName());
				if ((endState == null && prevEndState != null)
						|| (endState != null && endState
								.equals(prevEndState) == false)) {
					stateChanged = true;
				}
				break;
			case ID_CODEC_SETTING:
				codecSetting = (VoIPCompressionEnum) decodeEnumField(data, msg,
						VoIPCompressionEnum.class.getName());
				break;
			case ID_END_MODIFCATION_TIME:
				endModificationTime = decodeSwitchTimeField(data, msg);
				break;
			case ID_CALL:
				// The current reference is passed in, so decodeCallRefField can work from the
				// previous call Identifier.
				call = decodeCallRefField(data, msg, call);
				break;
			case ID_QUEUE_NUMBER:
				queueNumber = decodeKeypadSequenceField(data, msg);
				break;
			case ID_QUEUE_NAME:
				queueName = decodeSSIStringField(data, msg);
				break;
			case ID_MAILBOX:
				mailbox = decodeSSIStringField(data, msg);
				break;
			case ID_VM_ANNOUNCEMENT:
				// The announcement flag is only set when the new value is non-null and differs
				// from the old one; clearing the announcement never sets it.
				SSIString prevVMAnnouncement = vmAnnouncement;
				vmAnnouncement = decodeSSIStringField(data, msg);
				if (vmAnnouncement != null
						&& vmAnnouncement.equals(prevVMAnnouncement) == false) {
					announcementChanged = true;
				}
				break;
			case ID_ANNOUNCEMENT_NUMBER:
				Cardinal prevAnnouncementNumber = announcementNumber;
				// Same rule as the announcement name: a non-null number that differs sets
				// announcementChanged, but afterDecodeMessage only fires the event while
				// vmAnnouncement is set.
				announcementNumber = decodeCardinalField(data, msg);
				if (announcementNumber != null
						&& announcementNumber
								.equals(prevAnnouncementNumber) == false) {
					announcementChanged = true;
				}
				break;
			case ID_RTP_ADDRESS:
				rtpAddress = decodeIPAddressField(data, msg);
				break;
			case ID_MEDIASTREAM:
				mediaStream = (MediaStreamEnum) decodeEnumField(data, msg,
						MediaStreamEnum.class.getName());
				break;
			case ID_ARS_FORM:
				arsForm = decodeSSIStringField(data, msg);
				break;
			case ID_TRANSPORT_PROTOCOL:
				transportProtocol = (TransportProtocolEnum) decodeEnumField(data, msg,
						TransportProtocolEnum.class.getName());
				break;
			default:
				logger.warning("Unknwon field: " + fieldID);
				throw new SSACommException(13);
			}
		} catch (MessageFormatException e) {
			logger.warning("Field: " + fieldID.getIntValue() + " "
					+ e.getMessage());
			throw new SSACommException(13);
		} catch (CreateObjectException e) {
			logger.severe("Field: " + fieldID.getIntValue() + " "
					+ e.getMessage());
			throw new SSACommException(2);
		}

		return null;
	}

	/**
	 * Runs after all fields of a message have been decoded, so several field changes produce at
	 * most one event of each kind. The events go to the parent Call. When there is no parent,
	 * nothing is raised, but the flags are still cleared.
	 */
	protected void afterDecodeMessage() {

		Call ca = (Call) getParent();

		if (ca != null) {
			// A change in either type or state produces one state-changed event.
			if (typeChanged || stateChanged) {
				ca.triggerCallStateChangedEvent();
			}

			// The alerting event is raised when the state changes to 8 or 28.
			if (stateChanged
					&& endState != null
					&& (endState.equals(8) || endState
							.equals(28))) {
				ca.triggerCallAlertingEvent();
			}

			// The answered event needs the transition from 8 or 28 straight to 2. Reaching 2 from
			// any other state does not raise it.
			if (stateChanged
					&& prevEndState != null
					&& (prevEndState.equals(8) || prevEndState
							.equals(28))
					&& endState != null
					&& (endState
							.equals(2))) {
				ca.triggerCallAnsweredEvent();
			}

			// Entering 2 or 13 counts as connected; see connectedCounter.
			if (stateChanged
					&& endState != null
					&& (endState.equals(2) || endState
							.equals(13))) {
				connectedCounter++;
			}

			// State 19 raises the disconnect event. It also starts the abandoned-call check, which
			// applies only to the Call's IEnd.
			if (stateChanged && endState != null
					&& endState.equals(19)) {

				ca.triggerCallDisconnectEvent();

				// An initiating end released before ever being connected
				// counts as an abandoned call
				if (this == ca.getIEnd()
						&& type != null
						&& type.equals(1)
						&& connectedCounter == 0) {

					CallEnd rEnd = ca.getREnd();

					if (rEnd != null && rEnd.getEndState() != null) {
						CallPartyStateEnum state = rEnd.getEndState();
						// The call is recorded only if the remote end is in one of these seven
						// states. In any other state of the remote end, or with no remote end
						// state, nothing is recorded.
						if (state.equals(9)
								|| state.equals(10)
								|| state.equals(8)
								|| state.equals(28)
								|| state.equals(24)
								|| state.equals(18)
								|| state.equals(25))
						{
							Switch sw = getSw();
							if (sw != null && sw.getAbandonedCalls() != null) {
								sw.getAbandonedCalls().addAbandonedCall(ca);
							}
						}
					}
				}
			}

			if (announcementChanged && vmAnnouncement != null) {
				ca.triggerCallAnnouncementEvent();
			}
		}

		// Reset last, after every check has read the flags, so the next message only sees its own
		// changes.
		typeChanged = false;
		stateChanged = false;
		announcementChanged = false;
	}

	// Embedded class
	public static class TrunkList extends SortedDataObjectList {

		private static final long serialVersionUID = -2831824373190274267L;

		public static transient Logger logger = Logger
				.getLogger(TrunkList.class.getName());

		/**
		 * The cast assumes every stored value is a TrunkEntry, which holds because decodeFields
		 * only creates TrunkEntry objects.
		 */
		public TrunkEntry getElement(int key) {
			return (TrunkEntry) super.get(key);
		}

		/**
		 * Joins the entries' toString results with newlines (none after the last), logs the result
		 * at FINE and returns it. An empty list gives "".
		 */
		public String toString() {
			StringBuffer textBuffer = new StringBuffer("");

			if (!isEmpty()) {
				Object[] elements = values().toArray();
				for (int i = 0; i < elements.length; i++) {
					TrunkEntry element = (TrunkEntry) elements[i];

					textBuffer.append(element.toString());

					if (i < elements.length - 1) {
						textBuffer.append("\n");
					}
				}
			}

			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}

		/**
		 * Here the Cardinal is an entry index, not a field ID. A GetRefObject message is resolved
		 * against the entry at that index. Otherwise decodeListField creates or updates a
		 * TrunkEntry at that index. Exceptions map to SSACommException codes 13 and 2, as in
		 * CallEnd.
		 */
		public DataObjectInterface decodeFields(SSIStream data,
				SSIMessagesEnum msg, Cardinal index) throws SSACommException,
				InterruptedException {

			try {
				if (msg.isGetRefObject()) {
					return decodeGetRefObjectMessage(data, index.getIntValue());
				}
				decodeListField(data, msg, TrunkEntry.class.getName(), index
						.getIntValue());
			} catch (MessageFormatException e) {
				logger.warning("Index: " + index.getIntValue() + " "
						+ e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: " + index.getIntValue() + " "
						+ e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	} // End of TrunkList embedded class

	/**
	 * One trunk taking part in this call end, with the trunk channel reference, optional QoS data
	 * and grouping values.
	 */
	public static class TrunkEntry extends DataObject {

		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger
				.getLogger(TrunkEntry.class.getName());

		public final static int ID_TRUNK_CHANNEL = 0;
		public final static int ID_QOS = 1;
		public final static int ID_URI_GROUP = 2;
		public final static int ID_ENDPOINT_ID = 3;
		public final static int ID_REMOTE_GROUP = 4;

		protected Identifier trunkChannel;
		protected RTPQoS qos;
		protected Cardinal uriGroup;
		protected Cardinal endpointId;
		protected KeypadSequence remoteGroup;
		/**
		 * Set when a trunk channel field is decoded; afterDecodeMessage then decides whether to
		 * add an alerting trace event.
		 */
		private boolean triggerCallAlertingEvent = false;

		public TrunkEntry() {

			super();
			this.trunkChannel = null;
			this.qos = null;
			this.uriGroup = null;
			this.endpointId = null;
			this.remoteGroup = null;
		}

		/**
		 * Creates a new <code>TrunkEntry</code> instance.
		 * 
		 * @param indexValue
		 *            the index of the entry
		 */
		public TrunkEntry(int indexValue) {

			super(indexValue);
			this.trunkChannel = null;
			this.qos = null;
			this.uriGroup = null;
			this.remoteGroup = null;
		}

		public RTPQoS getQos() {
			return qos;
		}

		public Identifier getTrunkChannel() {
			return trunkChannel;
		}

		public Cardinal getUriGroup() {
			return uriGroup;
		}

		public Cardinal getEndpointId() {
			return endpointId;
		}

		public KeypadSequence getRemoteGroupNumber() {
			return remoteGroup;
		}

		// For debugging purpose only
		public String toString() {

			String text = "Index: " + getIndex();

			if (trunkChannel != null) {
				text += ", TrunkChannel: " + trunkChannel.toString();
			}

			if (qos != null) {
				text += ", QoS: (" + qos.toString() + ")";
			}

			if (uriGroup != null) {
				text += ", URI Group: " + uriGroup.toString();
			}

			if (endpointId != null) {
				text += ", Endpoint ID: " + endpointId.toString();
			}

			if (remoteGroup != null) {
				text += ", RemoteGroup: " + remoteGroup.toString();
			}

			logger.fine(text);
			return text;
		}

		/**
		 * The same field-by-field decode as CallEnd.decodeFields. Only a trunk channel field arms
		 * the alerting trace. The QoS field is embedded, so a GetRefObject message for it is
		 * passed on to the existing qos object.
		 */
		public DataObjectInterface decodeFields(SSIStream data,
				SSIMessagesEnum msg, Cardinal fieldID) throws SSACommException,
				InterruptedException {

			try {

				switch (fieldID.getIntValue()) {

				case ID_TRUNK_CHANNEL:
					trunkChannel = decodeRefField(data, msg);
					triggerCallAlertingEvent = true;
					break;
				case ID_QOS:
					if (msg.isGetRefObject()) {
						return decodeGetRefObjectMessage(data, qos);
					}
					qos = (RTPQoS) decodeEmbeddedObjectField(data, msg, qos,
							RTPQoS.class.getName());
					break;
				case ID_URI_GROUP:
					uriGroup = decodeCardinalField(data, msg);
					break;
				case ID_ENDPOINT_ID:
					endpointId = decodeCardinalField(data, msg);
					break;
				case ID_REMOTE_GROUP:
					remoteGroup = decodeKeypadSequenceField(data, msg);
					break;
				default:
					logger.warning("Unknwon field: " + fieldID);
					throw new SSACommException(13);
				}
			}

			catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue())
						+ " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue())
						+ " " + e.getMessage());
				throw new SSACommException(2);
			}

			return null;
		}

		/**
		 * Adds an alerting trace event at most once per message that contained a trunk channel,
		 * and only while the owning CallEnd is in state 8 or 28. The owner is found two parents up
		 * (entry, list, CallEnd). Any exception is logged and swallowed, so a tracing failure
		 * cannot break message decoding.
		 */
		protected void afterDecodeMessage() {

			if (triggerCallAlertingEvent) {
				// The flag is cleared before the checks, so a failing or skipped trace is not
				// retried on the next message.
				triggerCallAlertingEvent = false;

				try {
					Switch sw = getSw();
					CallEnd ce = (CallEnd) getParent().getParent();
					if (sw != null
							&& trunkChannel != null
							&& ce.endState != null
							&& (ce.endState.equals(8) || ce.endState
									.equals(28))) {
						sw.getTraceEvents().addCallAlerting(this);
					}
				} catch (Exception e) {
					logger.warning("Error while generating Alerting trace event");
					logger.throwing(getClass().getName(),
							"afterDecodeMessage", e);
				}
			}
		}
	} // End of TrunkEntry Class

	/**
	 * Sorted list of UserEntry objects keyed by entry index; it mirrors TrunkList.
	 */
	public static class UserList extends SortedDataObjectList {

		private static final long serialVersionUID = 1286701737015131210L;

		public static transient Logger logger = Logger
				.getLogger(UserList.class.getName());

		public UserEntry getElement(int key) {
			return (UserEntry) super.get(key);
		}

		public String toString() {
			StringBuffer textBuffer = new StringBuffer("");

			if (!isEmpty()) {
				Object[] elements = values().toArray();
				for (int i = 0; i < elements.length; i++) {
					UserEntry element = (UserEntry) elements[i];

					textBuffer.append(element.toString());

					if (i < elements.length - 1) {
						textBuffer.append("\n");
					}
				}
			}

			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}

		/**
		 * Decodes by entry index and creates UserEntry objects; otherwise it behaves like
		 * TrunkList.decodeFields.
		 */
		public DataObjectInterface decodeFields(SSIStream data,
				SSIMessagesEnum msg, Cardinal index) throws SSACommException,
				InterruptedException {

			try {
				if (msg.isGetRefObject()) {
					return decodeGetRefObjectMessage(data, index.getIntValue());
				}
				decodeListField(data, msg, UserEntry.class.getName(), index
						.getIntValue());
			} catch (MessageFormatException e) {
				logger.warning("Index: " + index.getIntValue() + " "
						+ e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: " + index.getIntValue() + " "
						+ e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	} // End of UserList Class

	// Embedded Class

	public static class UserEntry extends DataObject {

		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger
				.getLogger(UserEntry.class.getName());

		public final static int ID_USER_NUMBER = 0;
		public final static int ID_USER_NAME = 1;
		public final static int ID_BUTTON = 2;
		public final static int ID_BUTTON_TYPE = 3;
		public final static int ID_HELPER_TRUNK = 4;
		public final static int ID_HELPER_URI_GROUP = 5;
		public final static int ID_MOBILE_TWIN = 6;
		public final static int ID_ENDPOINT_ID = 7;
		public final static int ID_QOS = 8;
		public final static int ID_EXTN_NUMBER = 9;

		protected KeypadSequence userNumber;
		protected SSIString userName;
		protected Cardinal button;
		protected KLPButtonTypeEnum buttonType;
		protected Identifier helperTrunk;
		protected Cardinal helperURIGroup;
		protected VirtualExtensionEnum virtualExtension;
		protected Cardinal endpointId;
		protected KeypadSequence extnNumber;
		/**
		 * Armed when the user number, name or extension number is decoded; afterDecodeMessage then
		 * decides on an alerting trace event.
		 */
		private boolean triggerCallAlertingEvent = false;

		protected RTPQoS qos;

		public UserEntry() {
			super();
			this.userNumber = null;
			this.userName = null;
			this.button = null;
			this.buttonType = null;
			this.helperTrunk = null;
			this.helperURIGroup = null;
			this.virtualExtension = null;
			this.endpointId = null;
			this.qos = null;
			this.extnNumber = null;
		}

		public UserEntry(int indexValue) {
			super(indexValue);
			this.userNumber = null;
			this.userName = null;
			this.button = null;
			this.buttonType = null;
			this.helperTrunk = null;
			this.helperURIGroup = null;
			this.virtualExtension = null;
			this.qos = null;
			this.extnNumber = null;
		}

		public Cardinal getButton() {
			return button;
		}

		public KLPButtonTypeEnum getButtonType() {
			return buttonType;
		}

		/**
		 * Returns a new SSIString, so the stored userName is never changed. When virtualExtension
		 * equals 2, " - " and the CallEnd.69 label are appended. For example, "Desk" becomes "Desk
		 * - label". Any exception while reading the label is logged, and the plain name is
		 * returned.
		 */
		public SSIString getUserName() {
			if (userName == null) {
				return null;
			}
			StringBuffer sb = new StringBuffer();
			sb.append(userName);
			try {
				if (virtualExtension != null
						&& virtualExtension
								.equals(2)) {
					sb.append(" - ");
					sb.append(DataProp.getString("CallEnd.69"));
				}
			} catch (Exception e) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "getUserName", e);
			}
			return new SSIString(sb.toString());
		}

		public KeypadSequence getUserNumber() {
			return userNumber;
		}

		public Identifier getHelperTrunk() {
			return helperTrunk;
		}

		public Cardinal getHelperURIGroup() {
			return helperURIGroup;
		}

		public Cardinal getEndpointId() {
			return endpointId;
		}

		public RTPQoS getQOS() {
			return qos;
		}

		public KeypadSequence getExtnNumber() {
			return extnNumber;
		}

		/**
		 * A leading '#' is removed and replaced by the CallEnd.11 label followed by a localized ":
		 * ". For example, "#123" becomes "label: 123", while "123" stays "123". A null extension
		 * gives null, not "".
		 */
		public String getExtnNumberText() {
			if (extnNumber == null)
				return null;

			StringBuffer sb = new StringBuffer();
			String text = extnNumber.toString();

			if (text.startsWith("#")) {
				text = text.substring(1);
				sb.append(DataProp.getString("CallEnd.11"));
				sb.append(SSAViewer.localiseConjunction(": "));
			}

			sb.append(text);

			return sb.toString();
		}

		/**
		 * Uses the CallEnd.55 label as the prefix; the helper-text methods in CallEnd pass an
		 * empty prefix instead.
		 */
		public String getUserText() {
			return getUserText(DataProp.getString("CallEnd.55"));
		}

		/**
		 * If extnNumber is set, the result is prefix, extension text, then ", name", then the user
		 * number in brackets. For example, extn "200", name "Desk" and number "300" give "prefix
		 * 200, Desk (300)". Otherwise it is the user number, then ", name". A name with neither
		 * number is left out, although the prefix is still written. The result is "" when all
		 * three fields are null.
		 */
		private String getUserText(String prefix) {

			StringBuffer sb = new StringBuffer();

			if (userNumber != null || userName != null || extnNumber != null) {
				sb.append(prefix);
				sb.append(' ');

				String number = null;

				if (extnNumber != null) {
					number = getExtnNumberText();
					sb.append(number);

					if (userName != null) {
						// getUserName is used, not the raw field, so the virtual extension suffix
						// appears in the text.
						String name = getUserName().toString();
						if (name.length() > 0) {
							if (number != null && number.length() > 0) {
								sb.append(", ");
							}
							sb.append(name);
						}
					}
					if (userNumber != null) {
						number = userNumber.toString();
						if (number.length() > 0) {
							sb.append(" (");
							sb.append(number);
							sb.append(")");
						}
					}
				} else if (userNumber != null) {
					number = userNumber.toString();
					sb.append(number);

					if (userName != null) {
						String name = getUserName().toString();
						if (name.length() > 0) {
							if (number != null && number.length() > 0) {
								sb.append(", ");
							}
							sb.append(name);
						}
					}
				}
			}

			return sb.toString();
		}

		/**
		 * The label depends on whether virtualExtension equals 2. The trunk name comes from the
		 * given Switch, so sw must be non-null whenever helperTrunk is set. No helper trunk gives
		 * "".
		 */
		public String getHelperTrunkText(Switch sw) {

			StringBuffer sb = new StringBuffer();

			if (helperTrunk != null) {
				if (virtualExtension != null
						&& virtualExtension
								.equals(2)) {
					sb.append(DataProp.getString("CallEnd.71"));
				} else {
					sb.append(DataProp.getString("CallEnd.72"));
				}
				sb.append(' ');
				sb.append(sw.getTrunkDisplayName(helperTrunk, helperURIGroup));
			}

			return sb.toString();
		}

		public VirtualExtensionEnum getVirtualExtension() {
			return virtualExtension;
		}

		// For debugging purpose only
		public String toString() {

			String text = "Index: " + getIndex();

			if (userNumber != null) {
				text += ", UserNumber: " + userNumber.toString();
			}

			if (userName != null) {
				text += ", UserName: " + userName.toString();
			}

			if (button != null) {
				text += ", Button: " + button.toString();
			}

			if (buttonType != null) {
				text += ", ButtonType: " + buttonType.toString();
			}

			if (helperTrunk != null) {
				text += ", HelperTrunk: " + helperTrunk.toString();
			}

			if (helperURIGroup != null) {
				text += ", HelperURIGroup: " + helperURIGroup.toString();
			}

			if (virtualExtension != null) {
				text += ", VirtualExtension: " + virtualExtension;
			}

			if (endpointId != null) {
				text += ", EndpointID: " + endpointId;
			}

			if (qos != null) {
				text += ", QOS: " + qos.toString();
			}

			if (extnNumber != null) {
				text += ", ExtnNumber: " + extnNumber.toString();
			}

			logger.fine(text);
			return text;
		}

		/**
		 * Field-by-field decode like TrunkEntry.decodeFields. The user number, name and extension
		 * number fields arm the alerting trace. QoS is embedded, so a GetRefObject message for it
		 * is passed on to the existing qos object.
		 */
		public DataObjectInterface decodeFields(SSIStream data,
				SSIMessagesEnum msg, Cardinal fieldID) throws SSACommException,
				InterruptedException {

			try {

				switch (fieldID.getIntValue()) {

				case ID_USER_NUMBER:
					userNumber = decodeKeypadSequenceField(data, msg);
					triggerCallAlertingEvent = true;
					break;
				case ID_USER_NAME:
					userName = decodeSSIStringField(data, msg);
					triggerCallAlertingEvent = true;
					break;
				case ID_BUTTON:
					button = decodeCardinalField(data, msg);
					break;
				case ID_BUTTON_TYPE:
					buttonType = (KLPButtonTypeEnum) decodeEnumField(data, msg,
							KLPButtonTypeEnum.class.getName());
					break;
				case ID_HELPER_TRUNK:
					helperTrunk = decodeRefField(data, msg);
					break;
				case ID_HELPER_URI_GROUP:
					helperURIGroup = decodeCardinalField(data, msg);
					break;
				case ID_MOBILE_TWIN:
					virtualExtension = (VirtualExtensionEnum) decodeEnumField(data, msg,
							VirtualExtensionEnum.class.getName());
					break;
				case ID_ENDPOINT_ID:
					endpointId = decodeCardinalField(data, msg);
					break;
				case ID_QOS:
					if (msg.isGetRefObject()) {
						return decodeGetRefObjectMessage(data, qos);
					}
					qos = (RTPQoS) decodeEmbeddedObjectField(data, msg, qos,
							RTPQoS.class.getName());
					break;
				case ID_EXTN_NUMBER:
					extnNumber = decodeKeypadSequenceField(data, msg);
					triggerCallAlertingEvent = true;
					break;
				default:
					logger.warning("Unknwon field: " + fieldID);
					throw new SSACommException(13);
				}
			}

			catch (MessageFormatException e) {
				logger.warning("Field: "
						+ getFieldIDName(fieldID.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: "
						+ getFieldIDName(fieldID.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(2);
			}

			return null;
		}

		/**
		 * Adds an alerting trace event at most once per message that changed a user number, name
		 * or extension number. This happens only when the number or name is set and the owning
		 * CallEnd (two parents up) is in state 8 or 28. An entry with only an extension number is
		 * skipped. Errors are logged and swallowed, as in TrunkEntry.
		 */
		protected void afterDecodeMessage() {

			if (triggerCallAlertingEvent) {
				triggerCallAlertingEvent = false;

				try {
					Switch sw = getSw();
					CallEnd ce = (CallEnd) getParent().getParent();

					if (sw != null
							&& (userNumber != null || userName != null)
							&& ce.endState != null
							&& (ce.endState.equals(8) || ce.endState
									.equals(28))) {

						sw.getTraceEvents().addCallAlerting(this);
					}
				} catch (Exception e) {
					logger.warning("Error while generating Alerting trace event");
					logger.throwing(getClass().getName(),
							"afterDecodeMessage", e);
				}
			}
		}
	} // End of UserEntry Class
}
