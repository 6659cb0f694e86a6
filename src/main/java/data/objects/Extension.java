/*
 * Holds one switch extension's state and decodes field-by-field updates into it from an SSIStream,
 * dispatching on the numeric field ids declared here. Nested list types hold the extension's
 * forwarding entries and its button/call appearances, and they decode their own elements by index.
 * When decoding changes DND, MWI, idle state, forwarding or button state, the change is reported
 * to the switch's trace events. Some of these reports are sent immediately, and others are
 * deferred through flags that afterDecodeMessage clears. Read-side helpers find the active call by
 * resolving each appearance's call identifier through the switch and testing its two call ends.
 * getUserName builds a display name from the stored name and flags on the parent entry.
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
import data.enums.CLIDisplayTypeEnum;
import data.enums.DisabledReasonEnum;
import data.enums.ForwardingEnabledEnum;
import data.enums.IPDECTConnectionTypeEnum;
import data.enums.IdleExtensionStateEnum;
import data.enums.KLPButtonTypeEnum;
import data.enums.MediaStreamEnum;
import data.enums.NonCallStateEnum;
import data.enums.OffOnEnum;
import data.enums.PMTypeEnum;
import data.enums.POTSPhoneSettingEnum;
import data.enums.SSIMessagesEnum;
import data.enums.SetTypeEnum;
import data.enums.TwinningTypeEnum;

import java.util.Iterator;
import java.util.logging.Logger;

import prop.DataProp;

/*
 * Information at the Switch level for a single PBX Extension.
 */
public class Extension extends DataObject {

	private static final long serialVersionUID = 1L;

	public static transient Logger logger = Logger.getLogger(Extension.class.getName());

	public Extension() {
	};

	/**
	 * Chains to the no-argument constructor, then records the index that toString prints and the
	 * list classes use as the element key.
	 */
	public Extension(int index) {
		this();
		setIndex(index);
	}

	// ExtensionDisabled -
	protected DisabledReasonEnum extensionDisabled = null;

	public DisabledReasonEnum getExtensionDisabled() {
		return extensionDisabled;
	}

	/**
	 * Returns the stored list object itself, so callers see any later element decodes that land in
	 * this same list.
	 */
	public AppearanceAndOrCallList getAppearanceAndOrCallList() {
		return appearanceAndOrCallList;
	}

	public CLIDisplayTypeEnum getCLIDisplayType() {
		return cliDisplayType;
	}

	public SetTypeEnum getConnectedDevice() {
		return connectedDevice;
	}

	public POTSPhoneSettingEnum getDeviceSetting() {
		return deviceSetting;
	}

	public OffOnEnum getDNDStatus() {
		return dndStatus;
	}

	public ForwardsList getForwardsList() {
		return forwardsList;
	}

	public SwitchTime getIdleEntryTime() {
		return idleEntryTime;
	}

	public IdleExtensionStateEnum getIdleExtensionState() {
		return idleExtensionState;
	}

	public OffOnEnum getMWIStatus() {
		return mwiStatus;
	}

	public Cardinal getNumberNewMessages() {
		return numberNewMessages;
	}

	public PMTypeEnum getPhoneManagerPresent() {
		return phoneManagerPresent;
	}

	public Command getPingPeer() {
		return pingPeer;
	}

	public SwitchTime getRingbackEntryTime() {
		return ringbackEntryTime;
	}

	public NonCallStateEnum getRingbackState() {
		return ringbackState;
	}

	public KeypadSequence getTwinnedTo() {
		return twinnedTo;
	}

	public TwinningTypeEnum getTwinningType() {
		return twinningType;
	}

	public Call GetActiveCall() {
		if (appearanceAndOrCallList == null) {
			return null;
		}

		// The switch is needed because appearances store only call identifiers, and the Call
		// objects are fetched from the switch.
		Switch sw = getSw();
		Iterator iter = appearanceAndOrCallList.values().iterator();
		while (iter.hasNext()) {
			AppearanceAndOrCall aoc = (AppearanceAndOrCall) iter.next();
			if ((aoc != null) && (aoc.getCall() != null)) {
				// An identifier that the switch cannot resolve gives null, and that appearance is
				// skipped rather than ending the scan.
				Call call = (Call) sw.getReferencedObject(aoc.getCall());
				if (call != null) {
					CallEnd iend = call.getIEnd();
					CallEnd rend = call.getREnd();

					// Both ends must be present; a call that has only one end can never be chosen.
					if ((iend != null) && (rend != null)) {
						if (iend.getEndState() != null) {
							if (iend.getEndState().equals(2)) {
								if ((rend.getEndState() != null) && (rend.getEndState().equals(2))) {
									return call;
								}

								if (rend.getConferenceId() != null) {
									return call;
								}
							}
						} else if (iend.getConferenceId() != null) {
							if ((rend.getEndState() != null) && (rend.getEndState().equals(2))) {
								return call;
							}
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Applies exactly the same three end-state patterns as GetActiveCall but returns the
	 * appearance's Identifier instead of the resolved Call. Any change to the matching rules must
	 * be made in both methods, or they will disagree about which call is active.
	 */
	public Identifier GetActiveCallidentifier() {
		if (appearanceAndOrCallList == null) {
			return null;
		}

		Switch sw = getSw();
		Iterator iter = appearanceAndOrCallList.values().iterator();
		while (iter.hasNext()) {
			AppearanceAndOrCall aoc = (AppearanceAndOrCall) iter.next();
			if ((aoc != null) && (aoc.getCall() != null)) {
				Call call = (Call) sw.getReferencedObject(aoc.getCall());
				if (call != null) {
					CallEnd iend = call.getIEnd();
					CallEnd rend = call.getREnd();

					if ((iend != null) && (rend != null)) {
						if (iend.getEndState() != null) {
							if (iend.getEndState().equals(2)) {
								if ((rend.getEndState() != null) && (rend.getEndState().equals(2))) {
									return aoc.getCall();
								}

								if (rend.getConferenceId() != null) {
									return aoc.getCall();
								}
							}
						} else if (iend.getConferenceId() != null) {
							if ((rend.getEndState() != null) && (rend.getEndState().equals(2))) {
								return aoc.getCall();
							}
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Builds a display name from the stored userName, adding localized suffixes when the parent
	 * entry is virtual or a SIM entry. Each call returns a new SSIString, so it is never the
	 * stored field itself. It returns null only when no name has been decoded.
	 */
	public SSIString getUserName() {
		if (userName == null) {
			return null;
		}

		StringBuffer sb = new StringBuffer();

		// The plain name goes first. Both suffixes are appended after it in a fixed order: the
		// virtual suffix, then the SIM suffix.
		sb.append(userName);

		try {
			if (getParent() != null) {
				// This assumes the parent is an ExtensionGroup.ExtensionEntry. Any other parent
				// type throws ClassCastException, which the catch below logs, and the method still
				// returns the plain name.
				ExtensionGroup.ExtensionEntry extEntry = (ExtensionGroup.ExtensionEntry) getParent();

				// A virtual extension value equal to 2 appends " - " plus the text stored under
				// key Extension.1; any other value adds nothing.
				if ((extEntry.getVirtualExtension() != null) && (extEntry.getVirtualExtension().equals(2))) {
					sb.append(" - ");
					sb.append(DataProp.getString("Extension.1"));
				}

				// For example, a name of "Reception" on a SIM entry with id 3 becomes "Reception -
				// " plus the Extension.2 text, then " 3".
				if (extEntry.isSim()) {
					sb.append(" - ");
					sb.append(DataProp.getString("Extension.2"));
					sb.append(" ");
					Cardinal id = extEntry.getSimId();
					// A SIM entry with no id is shown with "0", so the suffix always ends in a
					// number.
					if (id == null) {
						sb.append("0");
					} else {
						sb.append(id);
					}
				}
			}
		} catch (Exception e) {
			// The exception is swallowed after logging, so the caller gets whatever had been
			// appended before the failure.
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "getUserName", e);
		}

		return new SSIString(sb.toString());
	}

	public KeypadSequence getUserNumber() {
		return userNumber;
	}

	/**
	 * This is a primitive flag: it reads false until a VPN phone field has been decoded, so
	 * "false" and "never reported" cannot be told apart. The same holds for isCSR and
	 * getManualACW.
	 */
	public boolean isVPNPhone() {
		return vpnPhone;
	}

	public boolean isCSR() {
		return csr;
	}

	public Cardinal getBNAReasonCode() {
		return bnaReasonCode;
	}

	public boolean getManualACW() {
		return manualACW;
	}

	public Command getResetExtn() {
		return resetExtn;
	}

	public Command getToggleDND() {
		return toggleDND;
	}

	public Command getToggleACW() {
		return toggleACW;
	}

	public Command getLogOff() {
		return logOff;
	}

	public StringCommand getLogIn() {
		return logIn;
	}

	public StringCommand getMakeCall() {
		return makeCall;
	}

	public CardinalCommand getBNAReason() {
		return bnaReason;
	}

	public SSIString getMOHSource() {
		return mohSource;
	}

	public Command getUnsubscribeExtn() {
		return unsubscribeExtn;
	}

	public MediaStreamEnum getMediaStream() {
		return mediaStream;
	}

	public SSIString getBaseStationName() {
		return baseStationName;
	}

	public IPDECTConnectionTypeEnum getDectConnectionType() {
		return dectConnectionType;
	}

	public IPAddress getPrimaryPBXAddress() {
		return primaryPBXAddress;
	}

	public IPAddress getBackupPBXAddress() {
		return backupPBXAddress;
	}

	/**
	 * These are the wire field ids that decodeFields switches on; they run 0 to 37 without gaps.
	 * Each value must stay unique and match what the switch sends, or decoded data lands in the
	 * wrong field.
	 */
	public static final int ID_EXTENSION_DISABLED = 0;
	public static final int ID_USER_NUMBER = 1;
	public static final int ID_USER_NAME = 2;
	public static final int ID_FORWARDS_LIST = 3;
	public static final int ID_TWINNING_TYPE = 4;
	public static final int ID_TWINNED_TO = 5;
	public static final int ID_DND_STATUS = 6;
	public static final int ID_DEVICE_SETTING = 7;
	public static final int ID_CLI_DISPLAY_TYPE = 8;
	public static final int ID_CONNECTED_DEVICE = 9;
	public static final int ID_APPEARANCE_AND_OR_CALL_LIST = 10;
	public static final int ID_RINGBACK_STATE = 11;
	public static final int ID_RINGBACK_ENTRY_TIME = 12;
	public static final int ID_IDLE_EXTENSION_STATE = 13;
	public static final int ID_IDLE_ENTRY_TIME = 14;
	public static final int ID_MWI_STATUS = 15;
	public static final int ID_NUMBER_NEW_MESSAGES = 16;
	public static final int ID_PHONE_MANAGER_PRESENT = 17;
	public static final int ID_PING_PEER = 18;
	public static final int ID_TRACE = 19;
	public static final int ID_VPN_PHONE = 20;
	public static final int ID_CSR = 21;
	public static final int ID_BNA_REASON_CODE = 22;
	public static final int ID_MANUAL_ACW = 23;
	public static final int ID_RESET_EXTN = 24;
	public static final int ID_TOGGLE_DND = 25;
	public static final int ID_TOGGLE_ACW = 26;
	public static final int ID_LOG_OFF = 27;
	public static final int ID_LOG_IN = 28;
	public static final int ID_MAKE_CALL = 29;
	public static final int ID_BNA_REASON = 30;
	public static final int ID_MOH_SOURCE = 31;
	public static final int ID_UNSUBSCRIBE_EXTN = 32;
	public static final int ID_MEDIASTREAM = 33;
	public static final int ID_BASE_STATION_NAME = 34;
	public static final int ID_DECT_CONNECTION = 35;
	public static final int ID_PRIMARY_PBX = 36;
	public static final int ID_BACKUP_PBX = 37;

	/**
	 * UserNumber
	 */
	protected KeypadSequence userNumber = null;

	/**
	 * UserName
	 */
	protected SSIString userName = null;

	/**
	 * Get Forwards Setting list
	 */
	protected Extension.ForwardsList forwardsList = null;

	/**
	 * TwinningType i.e. mobile phone twinning
	 */
	protected TwinningTypeEnum twinningType = null;

	/**
	 * Mobile phone twinning number
	 */
	protected KeypadSequence twinnedTo = null;

	/**
	 * Do Not Disturb status
	 */
	protected OffOnEnum dndStatus = null;

	/**
	 * Device Setting
	 */
	protected POTSPhoneSettingEnum deviceSetting = null;

	/**
	 * Calling line ID display
	 */
	protected CLIDisplayTypeEnum cliDisplayType = null;

	/**
	 * Connected Phone Type
	 */
	protected SetTypeEnum connectedDevice = null;

	/**
	 * Extension Button Appearances and Call Appearance
	 */
	protected AppearanceAndOrCallList appearanceAndOrCallList = null;

	/**
	 * Ringback state
	 */
	protected NonCallStateEnum ringbackState = null;

	/**
	 * Ringback state entry time
	 */
	protected SwitchTime ringbackEntryTime = null;

	/**
	 * State of Idle Extension
	 */
	protected IdleExtensionStateEnum idleExtensionState = null;

	/**
	 * Idle state entry time (extension state)
	 */
	protected SwitchTime idleEntryTime = null;

	/**
	 * Message waiting indicator status
	 */
	protected OffOnEnum mwiStatus = null;

	/**
	 * Number of new messages
	 */
	protected Cardinal numberNewMessages = null;

	/**
	 * Indicates if Phone Manager is present
	 */
	protected PMTypeEnum phoneManagerPresent = null;

	/**
	 * RTP Ping Peer -
	 */
	protected Command pingPeer = null;

	/**
	 * Trace - request tracing to be performed.	
	 */
	protected TraceEvent trace = null;

	/**
	 * VPN Phone
	 */
	protected boolean vpnPhone = false;

	/**
	 * CSR
	 */
	protected boolean csr = false;

	/**
	 * Reason code for BNA feature ringing
	 */
	protected Cardinal bnaReasonCode = null;

	/**
	 * Manual after call work
	 */
	protected boolean manualACW = false;

	/**
	 * Reset Extension
	 */
	protected Command resetExtn = null;

	/**
	 * Toggle Do Not Disturb state
	 */
	protected Command toggleDND = null;

	/**
	 * Toggle After Call Work state
	 */
	protected Command toggleACW = null;

	/**
	 * Log off
	 */
	protected Command logOff = null;

	/**
	 * Log in
	 */
	protected StringCommand logIn = null;

	/**
	 * Place call
	 */
	protected StringCommand makeCall = null;

	/**
	 * Set BNA Reason Code
	 */
	protected CardinalCommand bnaReason = null;

	/**
	 * MoH source
	 */
	protected SSIString mohSource = null;

	/**
	 * Unsubscribe extension
	 */
	protected Command unsubscribeExtn = null;

	/**
	 * Media stream information for the endpoint
	 */
	protected MediaStreamEnum mediaStream = null;

	/**
	 * IP DECT base station name
	 */
	protected SSIString baseStationName = null;

	/**
	 * IP DECT connection type
	 */
	protected IPDECTConnectionTypeEnum dectConnectionType = null;

	/**
	 * Primary PBX IP address
	 */
	protected IPAddress primaryPBXAddress = null;

	/**
	 * Backup PBX IP address
	 */
	protected IPAddress backupPBXAddress = null;

	/**
	 * Builds a one-line summary that starts with the index and appends only the fields that are
	 * set. Nested lists and commands are wrapped in parentheses and followed by a newline.
	 */
	public String toString() {
		String text = "Index: " + getIndex();
		if (extensionDisabled != null)
			text += ", ExtensionDisabled: " + extensionDisabled.toString();
		if (userNumber != null)
			text += ", UserNumber: " + userNumber.toString();
		if (userName != null)
			text += ", UserName: " + userName.toString();
		if (forwardsList != null)
			text += ", ForwardsList: (" + forwardsList.toString() + ")\n";
		if (twinningType != null)
			text += ", TwinningType: " + twinningType.toString();
		if (twinnedTo != null)
			text += ", TwinnedTo: " + twinnedTo.toString();
		if (dndStatus != null)
			text += ", DNDStatus: " + dndStatus.toString();
		if (deviceSetting != null)
			text += ", DeviceSetting: " + deviceSetting.toString();
		if (cliDisplayType != null)
			text += ", CLIDisplayType: " + cliDisplayType.toString();
		if (connectedDevice != null)
			text += ", ConnectedDevice: " + connectedDevice.toString();
		if (appearanceAndOrCallList != null)
			text += ", AppearanceAndOrCallList: (" + appearanceAndOrCallList.toString() + ")\n";

		if (idleExtensionState != null)
			text += ", IdleExtensionState: " + idleExtensionState.toString();
		if (idleEntryTime != null)
			text += ", IdleEntryTime: " + idleEntryTime.toString();
		if (mwiStatus != null)
			text += ", MWIStatus: " + mwiStatus.toString();
		if (numberNewMessages != null)
			text += ", NumberNewMessages: " + numberNewMessages.toString();
		if (phoneManagerPresent != null)
			text += ", PhoneManagerPresent: " + phoneManagerPresent.toString();
		if (pingPeer != null)
			text += ", PingPeer: (" + pingPeer.toString() + ")";
		if (trace != null)
			text += ", Trace: (" + trace.toString() + ")\n";
		// The primitive flags are always printed because they have no null state; unset ones
		// appear as false.
		text += ", VPNPhone: " + vpnPhone;
		text += ", CSR: " + csr;
		if (bnaReasonCode != null)
			text += ", BNAReasonCode: (" + bnaReasonCode.toString() + ")\n";
		text += ", ManualACW: " + manualACW;
		if (resetExtn != null)
			text += ", ResetExtn: (" + resetExtn.toString() + ")\n";
		if (toggleDND != null)
			text += ", toggleDND: (" + toggleDND.toString() + ")\n";
		if (toggleACW != null)
			text += ", ToggleACW: (" + toggleACW.toString() + ")\n";
		if (logOff != null)
			text += ", LogOff: (" + logOff.toString() + ")\n";
		if (makeCall != null)
			text += ", MakeCall: (" + makeCall.toString() + ")\n";
		if (bnaReason != null)
			text += ", BNAReason: (" + bnaReason.toString() + ")\n";
		if (mohSource != null)
			text += ", MOHSource: (" + mohSource.toString() + ")\n";
		if (unsubscribeExtn != null)
			text += ", UnsubscribeExtn: (" + unsubscribeExtn.toString() + ")\n";
		if (mediaStream != null)
			text += ",Media Stream: (" + mediaStream.toString() + ")\n";
		if (baseStationName != null)
			text += ", Base Station Name: (" + baseStationName.toString() + ")\n";
		if (dectConnectionType != null)
			text += ", DectConnectionType: (" + dectConnectionType.toString() + ")\n";
		if (primaryPBXAddress != null)
			text += ", PrimaryPBXAddress: (" + primaryPBXAddress.toString() + ")\n";
		if (backupPBXAddress != null)
			text += ", BackupPBXAddress: (" + backupPBXAddress.toString() + ")\n";

		// The text is logged at fine level every time it is built, so toString also writes to the
		// log.
		logger.fine(text);
		return text;
	}

	/**
	 * Decodes the value of a single field, chosen by its id, from the stream into this object. It
	 * returns null after a normal update. For get-ref-object messages on a list, command or trace
	 * field, it returns instead whatever decodeGetRefObjectMessage yields for that nested object.
	 */
	public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field)
		throws SSACommException, InterruptedException {
		try {
			// Unknown ids reach the default branch. Both decoding exception types are turned into
			// SSACommException with codes 13 and 2 by the catch blocks below.
			switch (field.getIntValue()) {
				case ID_EXTENSION_DISABLED:
					extensionDisabled = (DisabledReasonEnum) decodeEnumField(data, message, DisabledReasonEnum.class.getName());
					break;
				case ID_USER_NUMBER:
					userNumber = decodeKeypadSequenceField(data, message);
					break;
				case ID_USER_NAME:
					userName = decodeSSIStringField(data, message);
					break;
				case ID_FORWARDS_LIST:
					// A get-ref-object message leaves forwardsList unchanged and returns the
					// result for the nested list. Other messages decode into it, and the result of
					// decodeListField replaces the field.
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(data, forwardsList);
					} else {
						forwardsList = (Extension.ForwardsList) decodeListField(data, message, forwardsList, Extension.ForwardsList.class
							.getName());
					}
					break;
				case ID_TWINNING_TYPE:
					twinningType = (TwinningTypeEnum) decodeEnumField(data, message, TwinningTypeEnum.class.getName());
					break;
				case ID_TWINNED_TO:
					twinnedTo = decodeKeypadSequenceField(data, message);
					break;
				case ID_DND_STATUS:
					// The old value is kept so that a DND trace event is sent only for a real
					// change. A decode that yields null, or that repeats the current value, sends
					// no event.
					OffOnEnum oldDNDStatus = dndStatus;
					dndStatus = (OffOnEnum) decodeEnumField(data, message, OffOnEnum.class.getName());
					// The event also needs an attached switch; when getSw() is null, the new value
					// is still stored but nothing is reported.
					if (getSw() != null && dndStatus != null && !dndStatus.equals(oldDNDStatus))
						getSw().getTraceEvents().addFeatureDND(this);
					break;
				case ID_DEVICE_SETTING:
					deviceSetting = (POTSPhoneSettingEnum) decodeEnumField(data, message, POTSPhoneSettingEnum.class.getName());
					break;
				case ID_CLI_DISPLAY_TYPE:
					cliDisplayType = (CLIDisplayTypeEnum) decodeEnumField(data, message, CLIDisplayTypeEnum.class.getName());
					break;
				case ID_CONNECTED_DEVICE:
					connectedDevice = (SetTypeEnum) decodeEnumField(data, message, SetTypeEnum.class.getName());
					break;
				case ID_APPEARANCE_AND_OR_CALL_LIST:
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(data, appearanceAndOrCallList);
					} else
						appearanceAndOrCallList = (AppearanceAndOrCallList) decodeListField(data, message, appearanceAndOrCallList,
							AppearanceAndOrCallList.class.getName());
					break;
				case ID_RINGBACK_STATE:
					ringbackState = (NonCallStateEnum) decodeEnumField(data, message, NonCallStateEnum.class.getName());
					break;
				case ID_RINGBACK_ENTRY_TIME:
					ringbackEntryTime = decodeSwitchTimeField(data, message);
					break;
				case ID_IDLE_EXTENSION_STATE:
					// The idle state follows the same change-detection pattern as DND, with one
					// difference: the value 16 is rewritten before the comparison, as noted below.
					IdleExtensionStateEnum oldIdleState = idleExtensionState;
					idleExtensionState = (IdleExtensionStateEnum) decodeEnumField(data, message, IdleExtensionStateEnum.class.getName());
					// A null decode skips both the rewrite and the event, but it still overwrites
					// the stored state with null.
					if (idleExtensionState != null) {
						// state 16 is stored as state 1
						if ((idleExtensionState.getValue()).getIntValue() == 16)
							(idleExtensionState.getValue()).setValue(1L);
						// Because the rewrite happens first, the comparison with the previous
						// state sees the value as stored, and addPhoneState is called only when
						// that differs.
						if (getSw() != null && !idleExtensionState.equals(oldIdleState))
							getSw().getTraceEvents().addPhoneState(this);
					}
					break;
				case ID_IDLE_ENTRY_TIME:
					idleEntryTime = decodeSwitchTimeField(data, message);
					break;
				case ID_MWI_STATUS:
					// This works like DND: the old MWI status is kept so that addFeatureMWI fires
					// only on a change to a non-null value while a switch is attached.
					OffOnEnum oldMWIStatus = mwiStatus;
					mwiStatus = (OffOnEnum) decodeEnumField(data, message, OffOnEnum.class.getName());
					if (getSw() != null && mwiStatus != null && !mwiStatus.equals(oldMWIStatus))
						getSw().getTraceEvents().addFeatureMWI(this);
					break;
				case ID_NUMBER_NEW_MESSAGES:
					numberNewMessages = decodeCardinalField(data, message);
					break;
				case ID_PHONE_MANAGER_PRESENT:
					phoneManagerPresent = (PMTypeEnum) decodeEnumField(data, message, PMTypeEnum.class.getName());
					break;
				case ID_PING_PEER:
					// pingPeer is the only command decoded with the first boolean argument set to
					// true; the other command fields all pass false, false.
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(data, pingPeer);
					} else
						pingPeer = (Command) decodeCommandField(data, message, pingPeer, Command.class.getName(), true, false);
					break;
				case ID_TRACE:
					// The trace field has no public getter; it is reached only through this decode
					// path and toString.
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(data, trace);
					} else {
						trace = (TraceEvent) decodeTraceEventField(data, message, trace);
					}
					break;
				case ID_VPN_PHONE:
					vpnPhone = decodeBooleanField(data, message);
					break;
				case ID_CSR:
					csr = decodeBooleanField(data, message);
					break;
				case ID_BNA_REASON_CODE:
					bnaReasonCode = decodeCardinalField(data, message);
					break;
				case ID_MANUAL_ACW:
					manualACW = decodeBooleanField(data, message);
					break;
				case ID_RESET_EXTN:
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(data, resetExtn);
					} else
						resetExtn = (Command) decodeCommandField(data, message, resetExtn, Command.class.getName(), false, false);
					break;
				case ID_TOGGLE_DND:
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(data, toggleDND);
					} else
						toggleDND = (Command) decodeCommandField(data, message, toggleDND, Command.class.getName(), false, false);
					break;
				case ID_TOGGLE_ACW:
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(data, toggleACW);
					} else
						toggleACW = (Command) decodeCommandField(data, message, toggleACW, Command.class.getName(), false, false);
					break;
				case ID_LOG_OFF:
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(data, logOff);
					} else
						logOff = (Command) decodeCommandField(data, message, logOff, Command.class.getName(), false, false);
					break;
				case ID_LOG_IN:
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(data, logIn);
					} else
						logIn = (StringCommand) decodeCommandField(data, message, logIn, StringCommand.class.getName(), false, false);
					break;
				case ID_MAKE_CALL:
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(data, makeCall);
					} else
						makeCall = (StringCommand) decodeCommandField(data, message, makeCall, StringCommand.class.getName(), false, false);
					break;
				case ID_BNA_REASON:
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(data, bnaReason);
					} else
						bnaReason = (CardinalCommand) decodeCommandField(data, message, bnaReason, CardinalCommand.class.getName(), false, false);
					break;
				case ID_MOH_SOURCE:
					mohSource = decodeSSIStringField(data, message);
					break;
				case ID_UNSUBSCRIBE_EXTN:
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(data, unsubscribeExtn);
					} else
						unsubscribeExtn = (Command) decodeCommandField(data, message, unsubscribeExtn, Command.class.getName(), false, false);
					break;
				case ID_MEDIASTREAM:
					mediaStream = (MediaStreamEnum) decodeEnumField(data, message, MediaStreamEnum.class.getName());
					break;
				case ID_BASE_STATION_NAME:
					baseStationName = decodeSSIStringField(data, message);
					break;
				case ID_DECT_CONNECTION:
					dectConnectionType = (IPDECTConnectionTypeEnum) decodeEnumField(data, message, IPDECTConnectionTypeEnum.class.getName());
					break;
				case ID_PRIMARY_PBX:
					primaryPBXAddress = decodeIPAddressField(data, message);
					break;
				case ID_BACKUP_PBX:
					backupPBXAddress = decodeIPAddressField(data, message);
					break;

				// An unknown field id is logged and throws SSACommException(13). Because that
				// exception is not one of the types caught below, it propagates unchanged.
				default :
					logger.warning("Unknwon field: " + field);
					throw new SSACommException(13);
			}
		} catch (MessageFormatException e) {
			// A malformed value is logged with the field's name and rethrown as
			// SSACommException(13).
			logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
			throw new SSACommException(13);
		} catch (CreateObjectException e) {
			// A failure to create a nested object is logged at severe level and rethrown as
			// SSACommException(2).
			logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
			throw new SSACommException(2);
		}

		return null;
	}

	


	
		/**
		 * Extension Forwarding list
		 */
	public static class ForwardsList extends SortedDataObjectList {

		private static final long serialVersionUID = -4890784003841445293L;

		public static transient Logger logger = Logger.getLogger(ForwardsList.class.getName());

		/**
		 * This casts whatever the base list stores under the key, so the list must hold only
		 * ForwardSetting elements.
		 */
		public ForwardSetting getElement(int key) {
			return (ForwardSetting) super.get(key);
		}

		/**
		 * Joins each element's toString with newlines, with no trailing newline. An empty list
		 * gives an empty string, which is still logged.
		 */
		public String toString() {
			StringBuffer textBuffer = new StringBuffer("");
			if (!this.isEmpty()) {
				Object[] elements = this.values().toArray();
				for (int i = 0; i < elements.length; i++) {
					ForwardSetting element = (ForwardSetting) elements[i];
					textBuffer.append(element.toString());
					if (i < (elements.length - 1)) {
						textBuffer.append("\n");
					}
				}
			}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}

		/**
		 * Here the third argument is an element index, not a field id. A get-ref-object message
		 * returns the element's result, and any other message decodes or creates a ForwardSetting
		 * at that index. Exceptions are mapped to codes 13 and 2, as in the outer class.
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal index) throws SSACommException,
			InterruptedException {
			try {
				if (message.isGetRefObject()) {
					return decodeGetRefObjectMessage(data, index.getIntValue());
				} else {
					decodeListField(data, message, Extension.ForwardSetting.class.getName(), index.getIntValue());
				}
			} catch (MessageFormatException e) {
				logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}

			return null;
		}
		
		/**
		 * Before the element at this index is deleted, reports a forwarding change with the flag
		 * false. Nothing is reported when no element exists at the index or the list has no
		 * switch.
		 */
		protected void beforeDeleteObject(int index) {
			Extension.ForwardSetting forwardSetting =  (Extension.ForwardSetting)this.getElement(index);
			Switch sw = this.getSw();
			if (forwardSetting != null && sw != null) {
				sw.getTraceEvents().addFeatureForwarding(getElement(index), false);
			}
		}
	}

	/**
	 * Stores one forwarding entry: its type and the number it forwards to. Changes are reported as
	 * a single deferred forwarding event rather than one event per field.
	 */
	public static class ForwardSetting extends DataObject {

		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(ForwardSetting.class.getName());

		/**
		 * Clears both fields in the constructor body as well; the field initializers already give
		 * them null.
		 */
		public ForwardSetting() {
			forwardingType = null;
			forwardingNumber = null;
		}

		public ForwardSetting(int index) {
			super(index);
			forwardingType = null;
			forwardingNumber = null;
		}

		public KeypadSequence getForwardingNumber() {
			return forwardingNumber;
		}

		public ForwardingEnabledEnum getForwardingType() {
			return forwardingType;
		}

		public String toString() {
			String text = "Index: " + getIndex();
			if (forwardingType != null)
				text += ", ForwardingType: " + forwardingType.toString();
			if (forwardingNumber != null)
				text += ", ForwardingNumber: " + forwardingNumber.toString();

			logger.fine(text);
			return text;
		}

		public static final int ID_FORWARDING_TYPE = 0;
		public static final int ID_FORWARDING_NUMBER = 1;

		/**
		 * Forwarding Setting
		 */
		protected ForwardingEnabledEnum forwardingType = null;

		/**
		 * Forwarding to Keypad Sequence
		 */
		protected KeypadSequence forwardingNumber = null;

		/**
		 * Set by decodeFields when either field changes to a new non-null value, and cleared by
		 * afterDecodeMessage. This lets a type change and a number change decoded together produce
		 * one event.
		 */
		private boolean triggerFeatureForwardingEvent = false;
		
		/**
		 * If a change is pending, clears the flag first, then calls addFeatureForwarding(this,
		 * true). When no switch is attached, the flag is still cleared and the event is dropped,
		 * not kept for later.
		 */
		protected void afterDecodeMessage() {
			if (this.triggerFeatureForwardingEvent) {
				this.triggerFeatureForwardingEvent = false;
				Switch sw = this.getSw();
				if (sw != null)
					this.getSw().getTraceEvents().addFeatureForwarding(this, true);
			}
		}
		
		/**
		 * Decodes the forwarding type or number by field id. It only marks a change for
		 * afterDecodeMessage and never sends the event directly. Unknown ids throw
		 * SSACommException(13).
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field) throws SSACommException,
			InterruptedException {
			try {
				switch (field.getIntValue()) {
					case ID_FORWARDING_TYPE:
						ForwardingEnabledEnum oldType = forwardingType;
						forwardingType = (ForwardingEnabledEnum) decodeEnumField(data, message, ForwardingEnabledEnum.class.getName());
						// Decoding null, or a value equal to the previous one, leaves the flag as
						// it was. So an earlier pending change is neither cancelled nor
						// duplicated.
						if (forwardingType != null && !forwardingType.equals(oldType))
							triggerFeatureForwardingEvent = true;
						break;
					case ID_FORWARDING_NUMBER:
						KeypadSequence oldNumber = forwardingNumber;
						forwardingNumber = decodeKeypadSequenceField(data, message);
						if (forwardingNumber != null && !forwardingNumber.equals(oldNumber))
							triggerFeatureForwardingEvent = true;
						break;

					default :
						logger.warning("Unknwon field: " + field);
						throw new SSACommException(13);
				}
			} catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	}

	 /**
	  * Holds the extension's button/call appearances, keyed by index. GetActiveCall and
	  * GetActiveCallidentifier iterate over it.
	  */
	 public static class AppearanceAndOrCallList extends SortedDataObjectList {

		 private static final long serialVersionUID = 8815574473327829535L;

		 public static transient Logger logger = Logger.getLogger(AppearanceAndOrCallList.class.getName());

		 /**
		  * This casts the stored value, so the list must hold only AppearanceAndOrCall elements.
		  */
		 public AppearanceAndOrCall getElement(int key) {
			 return (AppearanceAndOrCall) super.get(key);
		 }

		 /**
		  * Joins each appearance's toString with newlines, with no trailing newline, and logs the
		  * result at fine level.
		  */
		 public String toString() {
			 StringBuffer textBuffer = new StringBuffer("");
			 if (!this.isEmpty()) {
			 	Object[] elements = this.values().toArray();
			 	for (int i = 0; i < elements.length; i++) {
			 		AppearanceAndOrCall element = (AppearanceAndOrCall) elements[i];
			 		textBuffer.append(element.toString());
			 		if (i < (elements.length - 1)) {
			 			textBuffer.append("\n");
			 		}
			 	}
			 }
			 logger.fine(textBuffer.toString());
			 return textBuffer.toString();
		 }

		 /**
		  * Decodes or creates the AppearanceAndOrCall at the given index, or returns its result
		  * for get-ref-object messages. Failures are mapped to codes 13 and 2.
		  */
		 public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal index) throws	SSACommException,	InterruptedException {
			try {
				if (message.isGetRefObject()) {
					return decodeGetRefObjectMessage(data, index.getIntValue());
				} else {
					decodeListField(data, message, AppearanceAndOrCall.class.getName(), index.getIntValue());
				}
			} catch (MessageFormatException e) {
				logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}

			return null;
		}
	 }

	 /**
	  * Stores one button appearance: its number, type, state, state change time, and the
	  * identifier of any call on it. Clearing the call is reported at once, while button state
	  * changes are reported later through a flag.
	  */
	 public static class AppearanceAndOrCall extends DataObject {

		 private static final long serialVersionUID = 1L;

		 public static transient Logger logger = Logger.getLogger(AppearanceAndOrCall.class.getName());

		 /**
		  * All five fields are set to null again in the constructor body, matching their
		  * initializers.
		  */
		 public AppearanceAndOrCall() {
			 button = null;
			 buttonType = null;
			 call = null;
			 buttonState = null;
			 buttonStateChangeTime = null;
		 }

		 public AppearanceAndOrCall(int index) {
			 super(index);
			 button = null;
			 buttonType = null;
			 call = null;
			 buttonState = null;
			 buttonStateChangeTime = null;
		 }

		 public Cardinal getButton() {
			 return this.button;
		 }

		 public NonCallStateEnum getButtonState() {
			 return this.buttonState;
		 }

		 public SwitchTime getButtonStateChangeTime() {
			 return this.buttonStateChangeTime;
		 }

		 public KLPButtonTypeEnum getButtonType() {
			 return this.buttonType;
		 }

		 public Identifier getCall() {
			 return call;
		 }

		 public String toString() {
			 String text = "Index: " + getIndex();
			 if (button != null)
				 text += ", Button: " + button.toString();
			 if (buttonType != null)
				 text += ", ButtonType: " + buttonType.toString();
			 if (call != null)
				 text += ", Call: " + call.toString();
			 if (buttonState != null)
				 text += ", ButtonState: " + buttonState.toString();
			 if (buttonStateChangeTime != null)
				 text += ", ButtonStateChangeTime: " + buttonStateChangeTime.toString();

			 logger.fine(text);
			 return text;
		 }

		 public static final int ID_BUTTON = 0;
		 public static final int ID_BUTTON_TYPE = 1;
		 public static final int ID_CALL = 2;
		 public static final int ID_BUTTON_STATE = 3;
		 public static final int ID_BUTTON_STATE_CHANGE_TIME = 4;

		 /**
		 * Button number
		 */
		 protected Cardinal button = null;

		 /**
		 * Button Type (KLP button Types)
		 */
		 protected KLPButtonTypeEnum buttonType = null;

		 /**
		 * The current call mapped onto this button
		 */
		 protected Identifier call = null;

		 /**
		 * State of button
		 */
		 protected NonCallStateEnum buttonState = null;

		 /**
		 * Time information for Button Entry
		 */
		 protected SwitchTime buttonStateChangeTime = null;

		 /**
		  * Set when a decode changes buttonState to a new non-null value, and consumed once by
		  * afterDecodeMessage, which calls addButtonState.
		  */
		 private boolean triggerButtonStateEvent = false;
		 
		/**
		 * The flag is cleared before the switch is checked, so without a switch the button state
		 * event is lost and not retried.
		 */
		protected void afterDecodeMessage() {
			if (this.triggerButtonStateEvent) {
				this.triggerButtonStateEvent = false;
				Switch sw = this.getSw();
				if (sw != null)
					this.getSw().getTraceEvents().addButtonState(this);
			}
		}
		 
			/**
			 * Decodes one appearance field by id. Clearing the call reports addButtonIdle
			 * immediately, while a state change only sets the deferred flag. Unknown ids throw
			 * SSACommException(13).
			 */
			public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field) throws SSACommException,
			InterruptedException {
			try {
				switch (field.getIntValue()) {
					case ID_BUTTON:
						button = decodeCardinalField(data, message);
						break;
					case ID_BUTTON_TYPE:
						buttonType = (KLPButtonTypeEnum) decodeEnumField(data, message, KLPButtonTypeEnum.class.getName());
						break;
					case ID_CALL:
						Identifier oldCall = call;
						// The current identifier is passed in, so decodeCallRefField can use it
						// when building the new reference.
						call = decodeCallRefField(data, message, call);
						// The idle event fires only when the call goes from non-null to null and a
						// button number is already known. For example, a call cleared before any
						// button number was decoded sends no event.
						if (this.getSw() != null && call == null && oldCall != null && button != null) {
							this.getSw().getTraceEvents().addButtonIdle(this);
						}
						break;

					case ID_BUTTON_STATE:
						NonCallStateEnum oldButtonState = buttonState;
						buttonState = (NonCallStateEnum) decodeEnumField(data, message, NonCallStateEnum.class.getName());
						// As with forwarding, a null or unchanged state leaves any pending flag
						// untouched.
						if (buttonState != null && !buttonState.equals(oldButtonState))
							triggerButtonStateEvent = true;
						break;
					case ID_BUTTON_STATE_CHANGE_TIME:
						buttonStateChangeTime = decodeSwitchTimeField(data, message);
						break;
					default :
						logger.warning("Unknwon field: " + field);
						throw new SSACommException(13);
				}
			} catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	 }
}
