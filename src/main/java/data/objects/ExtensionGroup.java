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
import data.basictypes.MACAddress;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;
import data.enums.OffOnEnum;
import data.enums.SIPDectTypeEnum;
import data.enums.SSIMessagesEnum;
import data.enums.SetTypeEnum;
import data.enums.SubscriptionStateEnum;
import data.enums.TransportProtocolEnum;
import data.enums.VirtualExtensionEnum;

import java.util.logging.Logger;

import main.SSAViewer;

import prop.DataProp;

/**
 * This class contains info about extension on VoIP gateways
 */
//=================================================================
public class ExtensionGroup extends DataObject {

	/**
	 * Instances are serialised. Changing this value makes previously serialised ExtensionGroup
	 * objects fail to deserialise.
	 */
	private static final long serialVersionUID = 1L;

	public static transient Logger logger = Logger.getLogger(ExtensionGroup.class.getName()); //NOT LOCALISED

	/** Object fields */
	public static final int ID_PEER_IP_ADDRESS = 0x00;

	/**
	 * These identifiers are the field numbers matched in decodeFields. Each must stay unique
	 * within this class and have a case there.
	 */
	public static final int ID_EXTENSIONS = 0x01;

	public static final int ID_PING_PEER = 0x02;

	public static final int ID_RESET_GROUP = 0x03;

	public static final int ID_UNSUBSCRIBE_GROUP = 0x04;

	public static final int ID_SIP_DECT_LINK = 0x05;

	// extension group fields

	protected IPAddress peerIPAddress = null;

	protected ExtensionList extensions = null;

	protected Command pingPeer = null;

	protected Command resetGroup = null;

	protected Command unsubscribeGroup = null;

	protected SIPDectInfo sipDectInfo = null;

	// 	====== Extension Group Constructors =======

	/** Default Constructor */
	public ExtensionGroup() {
		super();
	}

	public ExtensionGroup(int index) {
		super(index);
	}

	// 	====== Extension Group Attribute Access Methods =======

	/**
	 * Get extensions connected to this group.
	 * 
	 * @return the extensions connected to this group, null if extensions not
	 *         yet been received or available
	 */
	public ExtensionList getExtensions() {
		return extensions;
	}

	/**
	 * Get IPAddress of Peer gateway.
	 * 
	 * @return the IPAddress of the peer gateway, null if peer ip address not
	 *         yet been received
	 */
	public IPAddress getPeerIPAddress() {
		return peerIPAddress;
	}

	/**
	 * Get the command to ping peer gateway
	 * 
	 * @return the command to ping peer gateway, null if not yet been received
	 */
	public Command getPingPeer() {
		return pingPeer;
	}

	/**
	 * Get the command to reset the group
	 * 
	 * @return the command to reset the group, null if not yet been received
	 */
	public Command getResetGroup() {
		return resetGroup;
	}

	/**
	 * Get the command to unsubscribe the group
	 * 
	 * @return the command to unsubscribe the group, null if not yet been
	 *         received
	 */
	public Command getUnsubscribeGroup() {
		return unsubscribeGroup;
	}

	/**
	 * Get the SipDectInfo for the group
	 * 
	 * @return the SipDectInfo for the group, null if not yet been received
	 */
	public SIPDectInfo getSipDectInfo() {
		return sipDectInfo;
	}

	/** Provides a representation of the ExtensionGroup object. */
	public String toString() {
		// Only fields already received are listed. The extensions part ends with a newline, so the
		// fields after it start a new line. Every call also logs the text at fine level.
		String text = "Index: " + getIndex(); //NOT LOCALISED
		if (peerIPAddress != null) {
			text += ", PeerIPAddress: " + peerIPAddress.toString(); //NOT LOCALISED
		}
		if (extensions != null) {
			text += ", Extensions: (" + extensions.toString() + ")\n"; //NOT LOCALISED
		}
		if (pingPeer != null) {
			text += ", PingPeer: (" + pingPeer.toString() + ")"; //NOT LOCALISED
		}
		if (resetGroup != null) {
			text += ", ResetGrouo: (" + resetGroup.toString() + ")"; //NOT LOCALISED
		}
		if (unsubscribeGroup != null) {
			text += ", UnsubscribeGroup: (" + unsubscribeGroup.toString() + ")"; //NOT LOCALISED
		}
		if (sipDectInfo != null) {
			text += ", SipDectInfo : (" + sipDectInfo.toString() + ")"; //NOT LOCALISED
		}
		logger.fine(text);
		return text;
	}

	// 	====== Extension Group Decoding Method =======

	/**
	 * Decode the label sent from Control Unit. Function is called with the
	 * SSIStream after the object type has been decoded.
	 */
	public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum messageType, Cardinal identifier)
			throws SSACommException, InterruptedException {

		// For a GetRefObject message the field's current object is handed back to the caller. For
		// any other message the field is decoded and stored, and null is returned.
		try {
			switch (identifier.getIntValue()) {
			case ID_PEER_IP_ADDRESS:
				peerIPAddress = decodeIPAddressField(ssiStream, messageType);
				break;
			case ID_EXTENSIONS:
				// The current list is passed in and the result is assigned back, so the field
				// holds whatever instance the decoder returns.
				if (messageType.isGetRefObject()) {
					return decodeGetRefObjectMessage(ssiStream, extensions);
				} else {
					extensions = (ExtensionList) decodeListField(ssiStream, messageType, extensions, ExtensionList.class.getName());
				}
				break;
			case ID_PING_PEER:
				if (messageType.isGetRefObject()) {
					return decodeGetRefObjectMessage(ssiStream, pingPeer);
				} else {
					// The two trailing flags are not the same for every command in this file. Keep
					// each command's own pair when editing.
					pingPeer = decodeCommandField(ssiStream, messageType, pingPeer, Command.class.getName(), true, false);
				}
				break;
			case ID_RESET_GROUP:
				if (messageType.isGetRefObject()) {
					return decodeGetRefObjectMessage(ssiStream, resetGroup);
				} else {
					resetGroup = decodeCommandField(ssiStream, messageType, resetGroup, Command.class.getName(), true, false);
				}
				break;
			case ID_UNSUBSCRIBE_GROUP:
				if (messageType.isGetRefObject()) {
					return decodeGetRefObjectMessage(ssiStream, unsubscribeGroup);
				} else {
					unsubscribeGroup = decodeCommandField(ssiStream, messageType, unsubscribeGroup, Command.class.getName(), true,
							false);
				}
				break;
			case ID_SIP_DECT_LINK:
				if (messageType.isGetRefObject()) {
					return decodeGetRefObjectMessage(ssiStream, sipDectInfo);
				} else {
					sipDectInfo = (SIPDectInfo) decodeEmbeddedObjectField(ssiStream, messageType, sipDectInfo, SIPDectInfo.class.getName());
				}
				break;
			// An identifier with no case fails the whole message. A new field ID needs a case
			// here, or it is rejected with the same code as a format error.
			default:
				logger.warning("Unknwon field: " + identifier); //NOT LOCALISED			
				throw new SSACommException(13);
			}
		}
		catch (MessageFormatException e) {
			// Format errors are reported with the same code as an unknown field. Object creation
			// failures get a separate code and are logged as severe.
			logger.warning("Field: " + getFieldIDName(identifier.getIntValue()) + " " + e.getMessage()); //NOT LOCALISED
			throw new SSACommException(13);
		}
		catch (CreateObjectException e) {
			logger.severe("Field: " + getFieldIDName(identifier.getIntValue()) + " " + e.getMessage()); //NOT LOCALISED
			throw new SSACommException(2);
		}
		// Reached only for field updates; GetRefObject requests return above.
		return null;
	}

	/**
	 * This class contains list of extension entries.
	 */
	public static class ExtensionList extends SortedDataObjectList {

		private static final long serialVersionUID = 4406340693964949427L;

		/** Obtain class specific logger */
		public static transient Logger logger = Logger.getLogger(ExtensionList.class.getName()); //NOT LOCALISED

		/** Constructor */
		public ExtensionList() {
			super();
		}

		// ====== Access Methods ======

		/**
		 * Get the extension entry stored under the given key
		 * 
		 * @param index
		 *            the key
		 * @return the extension entry associated with the key
		 */
		public ExtensionEntry getElement(int index) {
			// The stored value is cast, so any element of another type throws ClassCastException.
			return (ExtensionEntry) super.get(index);
		}
		
		/**
		 * Determine if private address field is applicable
		 * 
		 * @return true if any entry has a private address, false otherwise
		 */
		public boolean isPrivateAddressApplicable() {
			
			// Stops at the first entry that has a private address. An empty list, or one where no
			// entry has received that field, gives false.
			if (!isEmpty()) {
				Object[] elementArray = values().toArray();
				for (int i = 0; i < elementArray.length; i++) {
										
					ExtensionEntry entry = (ExtensionEntry) elementArray[i];
					
					if (entry.getPrivateIPAddress() != null) {
						return true;
					}
									
				}// end of for loop
			}
			return false;
		}
		
		/**
		 * Determine if DTMF Required field is applicable
		 * 
		 * @return true if any entry has a DTMF Required value, false otherwise
		 */
		public boolean isDTMFRequiredApplicable() {
			
			// A received DTMF value of either setting counts. Only entries where the field never
			// arrived are passed over.
			if (!isEmpty()) {
				Object[] elementArray = values().toArray();
				for (int i = 0; i < elementArray.length; i++) {
										
					ExtensionEntry entry = (ExtensionEntry) elementArray[i];
					
					if (entry.getDTMFRequired() != null) {
						return true;
					}
									
				}// end of for loop
			}
			return false;
		}

		/** Provides a representation of the ExtensionList object. */
		public String toString() {
			// Entries are separated by newlines, with none after the last. An empty list yields an
			// empty string, and the result is also logged at fine level.
			StringBuffer textBuffer = new StringBuffer(""); //NOT LOCALISED
			if (!isEmpty()) {
				Object[] elementArray = values().toArray();
				for (int i = 0; i < elementArray.length; i++) {
					ExtensionEntry element = (ExtensionEntry) elementArray[i];
					textBuffer.append(element.toString());
					if (i < (elementArray.length - 1)) {
						textBuffer.append("\n"); //NOT LOCALISED
					}
				}// end of for loop
			}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}

		// ====== Decoding Method ======

		/**
		 * Decode the label sent from Control Unit. Function is called with the
		 * SSIStream after the object type has been decoded.
		 */
		public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum messageType, Cardinal identifier)
				throws SSACommException, InterruptedException {

			try {
				// Here the identifier is the list index, not a field ID. A GetRefObject request
				// returns the element under that index. Anything else decodes an ExtensionEntry
				// under that index.
				if (messageType.isGetRefObject()) {
					return decodeGetRefObjectMessage(ssiStream, identifier.getIntValue());
				} else {//RCV_REF_LIST_EL
					decodeListField(ssiStream, messageType, ExtensionEntry.class.getName(), identifier.getIntValue());
				}
			}
			catch (MessageFormatException e) {
				// Errors log the index, because a list element has no field name.
				logger.warning("Index: " + identifier.getIntValue() + " " + e.getMessage()); //NOT LOCALISED			
				throw new SSACommException(13);
			}
			catch (CreateObjectException e) {
				logger.severe("Index: " + identifier.getIntValue() + " " + e.getMessage()); //NOT LOCALISED
				throw new SSACommException(2);
			}
			return null;
		}

	} // end of ExtensionList

	/**
	 * This class contains a Extension Entry
	 */
	public static class ExtensionEntry extends DataObject {

		private static final long serialVersionUID = 1L;
		
		public static transient Logger logger = Logger.getLogger(ExtensionEntry.class.getName()); //NOT LOCALISED

		/** Object fields */
		public static final int ID_EXTENSION_INFO = 0x00;

		/**
		 * Field numbers run from 0x00 to 0x18 with no gaps, and each has a case in decodeFields.
		 * Any other number is rejected.
		 */
		public static final int ID_DEFAULT_NUMBER = 0x01;

		public static final int ID_PHONE_IP_ADDRESS = 0x02;

		public static final int ID_MAC_ADDRESS = 0x03;

		public static final int ID_DEVICE_CHANGE = 0x04;

		public static final int ID_VIRTUAL_EXTENSION = 0x05;

		public static final int ID_FIRMWARE_VERSION = 0x06;

		public static final int ID_SECONDARY_GATEKEEPER = 0x07;

		public static final int ID_DEVICE_FEATURES = 0x08;

		public static final int ID_LICENCE_INFO = 0x09;

		public static final int ID_SUBSCRIPTION_STATE = 0x0A;

		public static final int ID_HW_RELEASE = 0x0B;

		public static final int ID_SIM = 0x0C;

		public static final int ID_LOCATION = 0x0D;

		public static final int ID_TRANSPORT_PROTOCOL = 0x0E;
		
		public static final int ID_SIM_ID = 0x0F;
	
		public static final int ID_SIP_APPLICATION = 0x10;
		
		public static final int ID_EXTN_ID = 0x11;
		
		public static final int ID_IPO_BEHIND_NAT = 0x12;

		public static final int ID_PHONE_BEHIND_NAT = 0x13;

		public static final int ID_PHONE_MEDIA_BEHIND_NAT = 0x14;
		
		public static final int ID_DYNAMIC_LOCATION = 0x15;
		
		public static final int ID_COMMANDS = 0x16;
		
		public static final int ID_PRIVATE_IP_ADDRESS = 0x17;
				
		public static final int ID_DTMF_REQUIRED = 0x18;
		
	
		// Extension entry field

		protected Extension extensionInfo = null;

		protected KeypadSequence defaultNumber = null;

		protected IPAddress phoneIPAddress = null;

		protected MACAddress macAddress = null;

		protected DeviceChange deviceChange = null;

		protected VirtualExtensionEnum virtualExtension = null;

		protected SSIString firmwareVersion = null;

		/**
		 * Boolean flags start false, so a flag that was never received reads the same as one
		 * received as false.
		 */
		protected boolean secondaryGatekeeper = false;

		protected SSIString deviceFeatures = null;

		protected ExtensionLicence licenceInfo = null;

		protected SubscriptionStateEnum subscriptionState = null;

		protected SSIString hwRelease = null;

		protected boolean sim = false;

		protected Identifier location = null;
		
		protected TransportProtocolEnum transportProtocol = null;
		
		protected Cardinal sim_id = null;

		protected SetTypeEnum sipApplicationType = null;
		
		protected Cardinal extnId = null;
		
		protected boolean ipoBehindNAT = false;

		protected boolean phoneBehindNAT = false;

		protected boolean phoneMediaBehindNAT = false;
		
		protected Identifier dynamicLocation = null;
		
		protected CardinalCommand commands = null;
		
		protected IPAddress privateIPAddress = null;
		
		protected OffOnEnum dtmfRequired = null;
		
		

		// ====== Extension Entry Constructors =======

		/** Default Constructor */
		public ExtensionEntry() {
			super();
		}

		public ExtensionEntry(int index) {
			super(index);
		}

		// ====== Extension Entry Attribute Access Methods =======

		/**
		 * Get telephone number.
		 * 
		 * @return the configured telephone number, null if the number has not
		 *         been set
		 */
		public KeypadSequence getDefaultNumber() {
			return defaultNumber;
		}

		/**
		 * Get Extension Information.
		 * 
		 * @return the configured extension information, null if the information
		 *         has not yet been received
		 */
		public Extension getExtensionInfo() {
			return extensionInfo;
		}

		/**
		 * Get MAC address.
		 * 
		 * @return the MAC address, null if the address has not been set or not
		 *         available
		 */
		public MACAddress getMacAddress() {
			return macAddress;
		}

		/**
		 * Get IPAddress.
		 * 
		 * @return the IPAddress, null if the address has not been set or not
		 *         available
		 */
		public IPAddress getPhoneIPAddress() {
			return phoneIPAddress;
		}

		/**
		 * Get device change.
		 * 
		 * @return the reason for a device change, null if device status has not
		 *         changed or not available
		 */
		public DeviceChange getDeviceChange() {
			return deviceChange;
		}

		/**
		 * Get the virtual extension type.
		 * 
		 * @return the virtual extension type, null if not available
		 */
		public VirtualExtensionEnum getVirtualExtension() {
			return virtualExtension;
		}

		/**
		 * Get the firmware version on the device.
		 * 
		 * @return the version of firmware, null if not available
		 */
		public SSIString getFirmwareVersion() {
			return firmwareVersion;
		}

		/**
		 * Get SecondaryGatekeeper field value
		 * 
		 * @return the configured value, false if the value has not been
		 *         received
		 */
		public boolean getSecondaryGatekeeper() {
			return secondaryGatekeeper;
		}

		/**
		 * Get the device features options configured on the device.
		 * 
		 * @return the features configured, null if not available
		 */
		public SSIString getDeviceFeatures() {
			return deviceFeatures;
		}

		/**
		 * Get the licence information for this extension.
		 * 
		 * @return the licence information for this extension, null if
		 *         information is not available
		 */
		public ExtensionLicence getExtensionLicence() {
			return licenceInfo;
		}

		/**
		 * Get subscription state of RSP phone
		 * 
		 * @return the subcription state, null if not available
		 */
		public SubscriptionStateEnum getSubscriptionState() {
			return subscriptionState;
		}

		/**
		 * Get hardware release
		 * 
		 * @return the HW Release, null if none exists or not available
		 */
		public SSIString getHardwareRelease() {
			return hwRelease;
		}

		/**
		 * Is the extension participating in SIM
		 * 
		 * @return true if participating in SIM
		 */
		public boolean isSim() {
			return sim;
		}

		/**
		 * Get the location of the extension
		 * 
		 * @return the location identifier
		 */
		public Identifier getLocation() {
			return location;
		}

		/**
		 * Get the transport protocol
		 * 
		 * @return the transport protocol, null if not available
		 */
		public TransportProtocolEnum getTransportProtocol() {
			return transportProtocol;
		}
		
		/**
		 * Get the simultaneous ID for this extension
		 * 
		 * @return the simultaneous ID, null if not available
		 */
		public Cardinal getSimId() {
			return sim_id;
		}

		/**
		 * Get the SIP application type
		 * 
		 * @return the sipApplicationType, null if not available
		 */
		public SetTypeEnum getSIPApplicationType() {
			return sipApplicationType;
		}
		
		/**
		 * Get the extension ID for this extension
		 * 
		 * @return the extension ID, null if not available
		 */
		public Cardinal getExtnId() {
			return extnId;
		}
		
		/**
		 * Get the dynamic location of the extension
		 * 
		 * @return the dynamicLocation
		 */
		public Identifier getDynamicLocation() {
			return dynamicLocation;
		}
		
		/**
		 * Get the commands available for this extension
		 * 
		 * @return the commands of the extension, null if not available
		 */
		public CardinalCommand getCommands() {
			return commands;
		}

		

		/**
		 * Get IPO Behind NAT. 
		 * 
		 * @return the flag configured with
		 */
		public boolean isIPOBehindNAT() {
			return ipoBehindNAT;
		}

		/**
		 * Get Phone Behind NAT.
		 * 
		 * @return the flag configured with
		 */
		public boolean isPhoneBehindNAT() {
			return phoneBehindNAT;
		}

		/**
		 * Get Phone Media Behind NAT.
		 * 
		 * @return the flag configured with
		 */
		public boolean isPhoneMediaBehindNAT() {
			return phoneMediaBehindNAT;
		}
				
		/**
		 * Get Private IPAddress.
		 * 
		 * @return the Private IPAddress, null if the address has not been set or not
		 *         available
		 */
		public IPAddress getPrivateIPAddress() {
			return privateIPAddress;
		}
		
		/**
		 * Get the DTMF required setting of the extension
		 * 
		 * @return the DTMF required setting, null if not yet been received
		 */
		public OffOnEnum getDTMFRequired() {
			return dtmfRequired;
		}
		
		
		/**
		 * Is the extension SIP and a Remote Worker
		 * 
		 * @return true if SIP and Remote Worker
		 */
		public boolean isSIPRemoteWorker() {
			// For SIP types only the IPO and phone NAT flags decide this; the media NAT flag is
			// ignored.
			if (isSIPType() && (ipoBehindNAT || phoneBehindNAT)) {
				return true;
			}
			return false;
		}

		/**
		 * Is the extension H323 and a Remote Worker
		 * 
		 * @return true if H323 and Remote Worker
		 */
		public boolean isH323RemoteWorker() {
			// Any extension that isSIPType rejects counts here, including one whose extension info
			// has not arrived yet. All three NAT flags are considered. Because this needs
			// !isSIPType and the SIP check needs isSIPType, an entry is never both kinds of remote
			// worker.
			if (!isSIPType() && (ipoBehindNAT || phoneBehindNAT || phoneMediaBehindNAT)) {
				return true;
			}
			return false;
		}
		
		/**
		 * Is the extension an ACCS link
		 * 
		 * @return true if the SIP application type is an ACCS link
		 */
		public boolean isACCSLink() {
			
			// A null application type gives false. This method and isIPOCCLink test different
			// codes, so at most one of them is true for an entry.
			if ((sipApplicationType != null) && (sipApplicationType.getValue().getIntValue() == 143))
			{
				return true;
			}
			return false;
		}
		
		/**
		 * Is the extension an IPO CC link
		 * 
		 * @return true if IPO CC link
		 */
		public boolean isIPOCCLink() {
			
			if ((sipApplicationType != null) && (sipApplicationType.getValue().getIntValue() == 144))
			{
				return true;
			}
			return false;
		}

		/**
		 * @return The text that would be displayed on the extension manager panel
		 * <br> Displays prefix (vPrefix), if present, followed by either 
		 * <ul>
		 * <li>	the default number, or</li>
		 * <li>	the extension Id (if default number is blank, e.g SIP Device) </li>
		 * </ul>
		 * 
		 */
		public String getExtensionDisplayText() {
			
			StringBuffer sb = new StringBuffer();
						
			// The prefix is localised here, unlike in getIdentString, and is always followed by a
			// space.
			if(virtualExtension != null)
			{
				sb.append(virtualExtension.toLocalizedString());
				sb.append(' ');
			}
			
			// An empty number text counts as no number, so the labelled extension ID is shown
			// instead. With neither, only the prefix or an empty string remains.
			if((defaultNumber  != null) && (defaultNumber.toString().compareTo("") != 0)) //NOT LOCALISED
			{
				sb.append(defaultNumber);
				
			}
			else if(extnId  != null)
			{
				sb.append(DataProp.getString("ExtensionGroup.1")); //NOT LOCALISED
				sb.append(SSAViewer.localiseConjunction(": ")); //NOT LOCALISED
				sb.append(extnId);
			}
			return sb.toString();
			
		}
		
		/**
		 * @return The ident for this extension entry
		 * 
		 */
		public Identifier getExtensionEntryIdent()
		{

			// Returns null when no PortGroup ancestor is found within the search depth. Otherwise
			// the port group ident is extended with 8, 1 and this entry's own index.
			Identifier pgIdent = getExtensionPortGroupIdent();
			if (pgIdent != null)
			{
				// Create Ident ExtensionEntry under index of PortGroup Parent container
				Identifier extensionEntryIdent = pgIdent.concat(new int[] { 8, 1, getIndex() });
				return extensionEntryIdent;
			}
			else
			{
				return null;
			}
		}
		
		/**
		 * @return The ident for the port group parent of this extension
		 * 
		 */
		public Identifier getExtensionPortGroupIdent()
		{

			PortGroup portGroupParent = null;
			DataObjectInterface currentParent = null;
						
			int count = 0;
			
			// Work up object stack (at most 10 levels) until a PortGroup is found
			currentParent = getParent();
			
			// Checks the direct parent and then up to nine further ancestors, ten objects in all.
			// A PortGroup any higher than that is not found, and null is returned.
			while (currentParent != null && count < 10)
			{
				if (currentParent instanceof PortGroup)
				{
					portGroupParent = (PortGroup)currentParent;
					break;
				}
												
				currentParent = currentParent.getParent();
				count++;
			}
			
			// The ident is 0 followed by the port group's index. For example, a port group with
			// index 4 gives {0, 4}.
			if (portGroupParent != null)
			{
				// Create Ident of the PortGroup Parent container
				Identifier extensionEntryIdent = new Identifier(new int[] { 0, portGroupParent.getIndex() });
				return extensionEntryIdent;
			}
			else
			{
				return null;
			}
		}
		
		
		/**
		 * @return The Set Type name for this extension entry formatted for display on Extension Manager
		 * <br> Return String may be 1. The set Type 2. The sip application type or 3. When ConnectedDevice  is blank, the CLI Type and value 
		 * <br> Appends the VPN phone text when the extension is a VPN phone
		 */
		public String getSetType()
		{
			StringBuffer sb = new StringBuffer();
			// The branches are tried in order. Missing extension info falls back to the SIP
			// application type. A connected device wins over the device setting. Anything left
			// gives the unknown text with the CLI display type in brackets.
			if (extensionInfo == null) //ExtensionInformation value is blank???
			{
				if (sipApplicationType != null)
				{
					sb.append(sipApplicationType.toLocalizedString());
				}
				else
				{
					sb.append(DataProp.getString("ExtensionGroup.26")); // No Set Type??? //NOT LOCALISED
				}
			}
			// If connectedDevice Value is non-zero, just display as usual
			else if (extensionInfo.getConnectedDevice() != null)
			{
				sb.append(extensionInfo.getConnectedDevice().toLocalizedString());
				// The VPN phone suffix is added only on the connected-device branch.
				if (extensionInfo.isVPNPhone())
				{
					sb.append(' ');
					sb.append(DataProp.getString("ExtensionGroup.25")); //NOT LOCALISED
				}
			}
			// We have set type value of zero??? - if system device, display device setting
			else if (extensionInfo.getDeviceSetting() != null &&
					 !(extensionInfo.getDeviceSetting().equals(2)) &&
					 !(extensionInfo.getDeviceSetting().equals(3))) //NOT LOCALISED
			{
				// Device settings 2 and 3 are excluded above and fall through to the unknown text,
				// like a missing setting.
				sb.append(extensionInfo.getDeviceSetting().toLocalizedString());
			}
			// No CLI Display Type/Value received OR it is none zero value!! Display 'Unknown'/Enum String
			else
			{
				// Builds the unknown text, " (", a label, a space, then the CLI display type or
				// its null text, and ")".
				sb.append(DataProp.getString("ExtensionGroup.27")); //NOT LOCALISED
				sb.append(" (");   //NOT LOCALISED
				sb.append(DataProp.getString("ExtensionGroup.29")); //NOT LOCALISED
				sb.append(' ');	
				if( extensionInfo.getCLIDisplayType() != null)
				{
					sb.append(extensionInfo.getCLIDisplayType().toLocalizedString());
				}
				else
				{
					sb.append(DataProp.getString("ExtensionGroup.30")); // Null  //NOT LOCALISED
				}
				sb.append(')');  //NOT LOCALISED
			}
			return sb.toString();
		}
		
		/**
		 * 
		 * @return true if the connected device corresponds to a device of H323Type that should support DECT-IP
		 * 
		 */
		public boolean isDECTIPType() {
			
			// True only for the six connected-device codes listed. A missing extension info or
			// connected device gives false.
			if ((extensionInfo != null) && (extensionInfo.getConnectedDevice() != null))
			{
				int setType = extensionInfo.getConnectedDevice().getValue().getIntValue();
				
				if( (setType == 27) ||
					(setType == 94) ||
				    (setType == 95) ||
				    (setType == 105) ||
				    (setType == 106) ||
				    (setType == 154) )
				{
					return true;
				}
			}
			return false;
		}
		
		/**
		 * 
		 * @return true if the connected device is a SIP DECT device
		 * 
		 */
		public boolean isSIPDECTType() {
			
			if ((extensionInfo != null) && (extensionInfo.getConnectedDevice() != null) && (extensionInfo.getConnectedDevice().getValue() != null))
			{
				int setType = extensionInfo.getConnectedDevice().getValue().getIntValue();
				
				// Code 133 is also in the isSIPType list, so a SIP DECT device also counts as a
				// SIP type.
				if( (setType == 133) )
			{
				return true;
			}
			}
			return false;
		}
		
		/**
		 * Determines if a Extension Reset Command is available
		 * @return boolean
		 */
		public boolean supportsReset()
		{
			// Depends only on whether the extension info carries a reset command, not on the
			// device type.
			if((extensionInfo != null) && (extensionInfo.getResetExtn() != null))
			{
				return true;
			}
			else
				return false;
		}
		
		/**
		 * 
		 * @return true if the connected device is OpenH323 type
		 */
		public boolean isOpenH323Type() {
			
			if ((extensionInfo != null) && (extensionInfo.getConnectedDevice() != null) && (extensionInfo.getConnectedDevice().getValue() != null))
			{
				int setType = extensionInfo.getConnectedDevice().getValue().getIntValue();
				
				if( (setType == 34)   )
				{
					return true;
				}
			}
			return false;
		}
	
		/**
		 * 
		 * @return true if the connected device corresponds to a device of SIPType
		 * 
		 */
		public boolean isSIPType() {
						
			// A missing extension info, connected device or device value gives false, as does any
			// code not listed. The remote worker checks depend on this list, so adding or removing
			// a code moves an extension between isSIPRemoteWorker and isH323RemoteWorker.
			if ((extensionInfo != null) && (extensionInfo.getConnectedDevice() != null) && (extensionInfo.getConnectedDevice().getValue() != null))
				
			{
				// set type codes of SIP devices
				switch(extensionInfo.getConnectedDevice().getValue().getIntValue())
				{
					case 53:
					case 54:
					case 55:
					case 56:
					case 57:
					case 58:
					case 59:
					case 60:
					case 61:
					case 62:
					case 63:
					case 64:
					case 73:
					case 80:
					case 81:
					case 82:
					case 83:
					case 84:
					case 85:
					case 96:
					case 97:
					case 98:
					case 99:
					case 100:
					case 101:
					case 102:
					case 103:
					case 104:
					case 127:
					case 129:
					case 130:
					case 131:
					case 132:
					case 133:
					case 134:
					case 135:
					case 136:
					case 137:
					case 138:
					case 139:
					case 140:
					case 141:
					case 142:
					case 143:
					case 144:
					case 145:
					case 146:
					case 147:
					case 148:
					case 149:
					case 150:
					case 151:
					case 152:
					case 153:
					case 155:
					case 156:
					
					return true;
					default:
					return false;
							}
					}
			return false;
		}
	
		/**
		 * 
		 * @return compiled Text representation of the extension (default number or extension ID, simultaneous ID and virtual extension)
		 */
		public String getIdentString() {
			
			// The sim marker and sim ID are appended only when a default number object exists,
			// even if its text is empty and no extension ID follows. For example, number "201"
			// with sim set and no sim ID gives "201$".
			StringBuffer sb = new StringBuffer();
			if(defaultNumber != null)
			{
			
				// An empty number text falls back to the labelled extension ID, the same rule
				// getExtensionDisplayText uses.
				if(defaultNumber.toString().compareTo("") != 0) //NOT LOCALISED
				{
					sb.append(defaultNumber);
				}
				else if(extnId != null)
				{
					sb.append(DataProp.getString("ExtensionGroup.1")); //NOT LOCALISED
					sb.append(SSAViewer.localiseConjunction(": ")); //NOT LOCALISED
					sb.append(extnId);
				}
					if (sim)
					{
						sb.append("$"); //NOT LOCALISED
					}				
				
					if(sim_id != null)
					{
						sb.append(sim_id);
					}
			}
			else if(extnId != null)
			{
				sb.append(DataProp.getString("ExtensionGroup.1")); //NOT LOCALISED
				sb.append(SSAViewer.localiseConjunction(": ")); //NOT LOCALISED
				sb.append(extnId);
			}
			
			// This is appended in every case. An entry with no number and no extension ID
			// therefore gives just "_" followed by the virtual extension's plain text, not its
			// localised text.
			if(virtualExtension != null)
			{
				sb.append('_'); //NOT LOCALISED
				sb.append(virtualExtension);
			}
					
			return sb.toString();
			
		}
		
		/** Provides a representation of the ExtensionEntry object. */
		public String toString() {
			
			
			// Boolean flags and the DTMF setting are always listed; DTMF prints null when it has
			// not been received. Every call also logs the text at fine level.
			String text = "Index: " + getIndex(); //NOT LOCALISED
			if (extensionInfo != null) {
				text += ", ExtensionInfo: (" + extensionInfo.toString() + ")\n"; //NOT LOCALISED
			}
			if (defaultNumber != null) {
				text += ", DefaultNumber: " + defaultNumber.toString(); //NOT LOCALISED
			}
			if (phoneIPAddress != null) {
				text += ", PhoneIPAddress: " + phoneIPAddress.toString(); //NOT LOCALISED
			}
			if (macAddress != null) {
				text += ", MACAddress: " + macAddress.toString(); //NOT LOCALISED
			}
			if (deviceChange != null) {
				text += ", DeviceChange: (" + deviceChange.toString() + ")\n"; //NOT LOCALISED
			}
			if (virtualExtension != null) {
				text += ", VirtualExtension: " + virtualExtension; //NOT LOCALISED
			}
			if (firmwareVersion != null) {
				text += ", FirmwareVersion: " + firmwareVersion.toString(); //NOT LOCALISED
			}
			text += ", SecondaryGatekeeper: " + secondaryGatekeeper; //NOT LOCALISED
			if (deviceFeatures != null) {
				text += ", DeviceFeatures: " + deviceFeatures.toString(); //NOT LOCALISED
			}
			if (licenceInfo != null) {
				text += ", LicenceInfo: " + licenceInfo.toString(); //NOT LOCALISED
			}
			if (subscriptionState != null) {
				text += ", SubscriptionState: " + subscriptionState.toString(); //NOT LOCALISED
			}
			if (hwRelease != null) {
				text += ", HwRelease: " + hwRelease.toString(); //NOT LOCALISED
			}
			if (location != null) {
				text += ", Location: " + location.toString(); //NOT LOCALISED
			}
			if (transportProtocol != null) {
				text += ", TransportProtocol: " + transportProtocol.toString(); //NOT LOCALISED
			}
			text += ", Simultaneous: " + sim; //NOT LOCALISED
			if (sim_id != null) {
				text += ", Simultaneous Id: " + sim_id; //NOT LOCALISED
			}
			if (sipApplicationType != null) {
				text += ", SipApplicationType: " + sipApplicationType.toString(); //NOT LOCALISED
			}
			if (extnId != null) {
				text += ", Extn Id: " + extnId.toString(); //NOT LOCALISED
			}
			if (dynamicLocation != null) {
				text += ", Dynamic Location: " + dynamicLocation.toString(); //NOT LOCALISED
			}
			if (commands != null) {
				text += ", Commands: (" + commands.toString()+ ")"; //NOT LOCALISED
			}
			text += ", IPOBehindNAT: " + ipoBehindNAT; //NOT LOCALISED
			text += ", PhoneBehindNAT: " + phoneBehindNAT; //NOT LOCALISED
			text += ", PhoneMediaBehindNAT: " + phoneMediaBehindNAT; //NOT LOCALISED
			if (privateIPAddress != null) {
				text += ", PrivateIPAddress: " + privateIPAddress.toString(); //NOT LOCALISED
			}
			text += ", DTMFRequired: " + dtmfRequired; //NOT LOCALISED			
			
			logger.fine(text);
			return text;
		}

		 
		// ====== Decoding Method ======

		/**
		 * Decode the label sent from Control Unit. Function is called with the
		 * SSIStream after the object type has been decoded.
		 */
		public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum messageType, Cardinal identifier)
				throws SSACommException, InterruptedException {

			try {
				// Embedded objects and commands answer a GetRefObject message with their current
				// object. Plain values are decoded straight into the field.
				switch (identifier.getIntValue()) {
				case ID_EXTENSION_INFO:
					if (messageType.isGetRefObject()) {
						return decodeGetRefObjectMessage(ssiStream, extensionInfo);
					}
					extensionInfo = (Extension) decodeEmbeddedObjectField(ssiStream, messageType, extensionInfo, Extension.class.getName());
					break;
				case ID_DEFAULT_NUMBER:
					defaultNumber = decodeKeypadSequenceField(ssiStream, messageType);
					break;
				case ID_PHONE_IP_ADDRESS:
					phoneIPAddress = decodeIPAddressField(ssiStream, messageType);
					break;
				case ID_MAC_ADDRESS:
					macAddress = decodeMACAddressField(ssiStream, messageType);
					break;
				case ID_DEVICE_CHANGE:
					if (messageType.isGetRefObject()) {
						return decodeGetRefObjectMessage(ssiStream, deviceChange);
					}
					deviceChange = (DeviceChange) decodeEmbeddedObjectField(ssiStream, messageType, deviceChange, DeviceChange.class.getName());
					break;
				case ID_VIRTUAL_EXTENSION:
					virtualExtension = (VirtualExtensionEnum) decodeEnumField(ssiStream, messageType, VirtualExtensionEnum.class.getName());
					break;
				case ID_FIRMWARE_VERSION:
					firmwareVersion = decodeSSIStringField(ssiStream, messageType);
					break;
				case ID_SECONDARY_GATEKEEPER:
					secondaryGatekeeper = decodeBooleanField(ssiStream, messageType);
					break;
				case ID_DEVICE_FEATURES:
					deviceFeatures = decodeSSIStringField(ssiStream, messageType);
					break;
				case ID_LICENCE_INFO:
					if (messageType.isGetRefObject()) {
						return decodeGetRefObjectMessage(ssiStream, licenceInfo);
					}
					licenceInfo = (ExtensionLicence) decodeEmbeddedObjectField(ssiStream, messageType, licenceInfo, ExtensionLicence.class
							.getName());
					break;
				case ID_SUBSCRIPTION_STATE:
					subscriptionState = (SubscriptionStateEnum) decodeEnumField(ssiStream, messageType, SubscriptionStateEnum.class.getName());
					break;
				case ID_HW_RELEASE:
					hwRelease = decodeSSIStringField(ssiStream, messageType);
					break;
				case ID_SIM:
					sim = decodeBooleanField(ssiStream, messageType);
					break;
				case ID_LOCATION:
					// Stored as a reference identifier, not as the referenced object.
					location = decodeRefField(ssiStream, messageType);
					break;
				case ID_TRANSPORT_PROTOCOL:
					transportProtocol = (TransportProtocolEnum) decodeEnumField(ssiStream, messageType, TransportProtocolEnum.class.getName());
					break;
				case ID_SIM_ID:
					sim_id = decodeCardinalField(ssiStream, messageType);
					break;
				case ID_SIP_APPLICATION:
					sipApplicationType = (SetTypeEnum) decodeEnumField(ssiStream, messageType, SetTypeEnum.class.getName());
				    break;
				case ID_EXTN_ID:
					extnId = decodeCardinalField(ssiStream, messageType);
					break;
				case ID_IPO_BEHIND_NAT:
					ipoBehindNAT = decodeBooleanField(ssiStream, messageType);
					break;
				case ID_PHONE_BEHIND_NAT:
					phoneBehindNAT = decodeBooleanField(ssiStream, messageType);
					break;
				case ID_PHONE_MEDIA_BEHIND_NAT:
					phoneMediaBehindNAT = decodeBooleanField(ssiStream, messageType);
					break;
				case ID_DYNAMIC_LOCATION:
					dynamicLocation= decodeRefField(ssiStream, messageType);
					break;
				case ID_COMMANDS:
				{
					if (messageType.isGetRefObject()) 
					{
						return decodeGetRefObjectMessage(ssiStream, commands);
					}
				
					// Decoded as a CardinalCommand. The cast relies on the class name passed
					// alongside it.
					commands = (CardinalCommand) decodeCommandField(ssiStream, messageType, commands, CardinalCommand.class.getName(), false, false);
				}
					break;
				case ID_PRIVATE_IP_ADDRESS:
					privateIPAddress = decodeIPAddressField(ssiStream, messageType);
					break;
				case ID_DTMF_REQUIRED:
					dtmfRequired = (OffOnEnum) decodeEnumField(ssiStream, messageType, OffOnEnum.class.getName());
					break;				
				// Unknown field numbers fail the message rather than being skipped.
				default:
					logger.warning("Unknwon field: " + identifier); //NOT LOCALISED	
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e) {
				// Same error mapping as the group: format errors share the unknown-field code, and
				// creation failures are logged as severe with their own code.
				logger.warning("Field: " + getFieldIDName(identifier.getIntValue()) + " " + e.getMessage()); //NOT LOCALISED
				throw new SSACommException(13);
			}
			catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(identifier.getIntValue()) + " " + e.getMessage()); //NOT LOCALISED
				throw new SSACommException(2);
			}
			return null;
		}

	} // end of ExtensionEntry

	/**
	 * This class allows extension specific info to be sent to the
	 * viewer/manager applications
	 */
	public static class DeviceChange extends Alarm {

		private static final long serialVersionUID = 1L;
		
		public static transient Logger logger = Logger.getLogger(DeviceChange.class.getName()); //NOT LOCALISED
		

		/** Default constructor */
		public DeviceChange() {
			// This runs after the Alarm constructor, so it overrides whatever that constructor
			// set.
			super();
			genericInfo = null;
		}

		/** Method used to initilise fields when the object is constructed. */
		protected void clearAllFields() {
		}

		/** Returns a text description for a Alarm type alarm. */
		public String getDescriptionText() {
			// The default number line is added only when the parent is an ExtensionEntry that has
			// a number. Otherwise just the base text is returned.
			String sDescription = DataProp.getString("ExtensionGroup.13"); //NOT LOCALISED
			if (getParent() instanceof ExtensionEntry) {
				ExtensionEntry ee = (ExtensionEntry) getParent();
				if (ee.getDefaultNumber() != null) {
					sDescription += "\n" + DataProp.getString("ExtensionGroup.15") + " " + ee.getDefaultNumber().toString(); //NOT LOCALISED
				}
			}
			return sDescription;
		}
	} // end of DeviceChange 

	/**
	 * This class contains licence information for an extension
	 */
	public static class ExtensionLicence extends DataObject {

		private static final long serialVersionUID = 1L;
		
		public static transient Logger logger = Logger.getLogger(ExtensionLicence.class.getName()); //NOT LOCALISED

		/** Object fields */
		public static final int ID_LICENCE_TIME = 0x00;

		public static final int ID_LICENCE_RESERVED = 0x01;

		public static final int ID_LICENCE_STATUS = 0x02;

		// extension licence fields

		protected SwitchTime licenceTime = null;

		/**
		 * Both licence flags read false until received, the same as a received false.
		 */
		protected boolean licenceReserved = false;

		protected boolean licenceStatus = false;

		// ====== Licence Object Constructors =======

		/** Default Constructor */
		public ExtensionLicence() {
			super();
		}

		public ExtensionLicence(int index) {
			super(index);
		}

		// ====== Licence Object Attribute Access Methods =======

		/**
		 * Get the licensed time.
		 * 
		 * @return the licensed time, null if not been received
		 */
		public SwitchTime getLicensedTime() {
			return licenceTime;
		}

		/**
		 * Returns if the licence has been reserved.
		 * 
		 * @return true if the licence is reserved
		 */
		public boolean isLicenceReserved() {
			return licenceReserved;
		}

		/**
		 * Returns if the extension is licensed.
		 * 
		 * @return true if the extension is licensed
		 */
		public boolean isLicensed() {
			return licenceStatus;
		}

		// ------- Method used for debugging -----------

		/** Provides a representation of the LicenceInfo object. */
		public String toString() {
			String text = "Index: " + getIndex(); //NOT LOCALISED
			if (licenceTime != null) {
				text += ", LicenceTime: " + licenceTime.toString(); //NOT LOCALISED
			}
			// Both flags are always printed, each followed by a newline.
			text += ", LicenceReserved: (" + licenceReserved + ")\n"; //NOT LOCALISED
			text += ", LicenceStatus: (" + licenceStatus + ")\n"; //NOT LOCALISED
			logger.fine(text);
			return text;
		}

		// ====== Decoding Methods ======

		/**
		 * Decode the status sent from Control Unit. Function is called with the
		 * SSIStream after the object type has been decoded.
		 */
		public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum messageType, Cardinal identifier)
				throws SSACommException, InterruptedException {

			// Only format errors are caught here.
			try {
				switch (identifier.getIntValue()) {
				case ID_LICENCE_TIME:
					licenceTime = decodeSwitchTimeField(ssiStream, messageType);
					break;
				case ID_LICENCE_RESERVED:
					licenceReserved = decodeBooleanField(ssiStream, messageType);
					break;
				case ID_LICENCE_STATUS:
					licenceStatus = decodeBooleanField(ssiStream, messageType);
					break;
				default:
					logger.warning("Unknwon field: " + identifier); //NOT LOCALISED
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(identifier.getIntValue()) + " " + e.getMessage()); //NOT LOCALISED
				throw new SSACommException(13);
			}
			return null;
		}

	} // end of ExtensionLicence

	/** This class contains a sip dect info object required by the monitor application */
	public static class SIPDectInfo extends DataObject {

		private static final long serialVersionUID = 1L;
		
		public static transient Logger logger = Logger.getLogger(SIPDectInfo.class.getName()); //NOT LOCALISED

		/** Object fields */
		public static final int ID_BASE_STATION_TYPE = 0x00;

		/**
		 * Field numbers are per class: 0x02 is the MAC address here but means something else in
		 * ExtensionEntry and SIPDectHandsetInfo.
		 */
		public static final int ID_BASE_STATION_ID = 0x01;

		public static final int ID_MAC_ADDRESS = 0x02;
		
		public static final int ID_NAME = 0x03;
		
		public static final int ID_IP_ADDRESS = 0x04;
		
		public static final int ID_FIRMWARE_VERSION = 0x05;

		public static final int ID_HARDWARE_RELEASE = 0x06;
		
		public static final int ID_MARKET = 0x07;

		public static final int ID_COMMAND_ALLOW_REGISTRATION = 0x08;

		public static final int ID_COMMAND_RESET_BASE_STATION = 0x09;

		public static final int ID_COMMAND_RESET_BASE_STATION_TO_FACTORY = 0x0A;

		public static final int ID_COMMAND_RESET_BASE_ADMIN_PASS = 0x0B;

		public static final int ID_COMMAND_UNREGISTER_ALL_HANDSETS = 0x0C;

		public static final int ID_COMMAND_RESET_ALL_HANDSETS = 0x0D;
		
		public static final int ID_HANDSET_LIST = 0x0E;
		
		
		// info object fields

		protected SIPDectTypeEnum baseStationType = null;

		protected Cardinal baseStationId = null;

		protected MACAddress macAddress = null;
		
		protected SSIString name = null;
		
		protected IPAddress ipAddress = null;
		
		protected SSIString firmwareVersion = null;
		
		protected SSIString hardwareRelease = null;
		
		protected Cardinal market = null;
		
		/**
		 * The command fields have no getters; they are filled in only by decodeFields.
		 */
		protected Command allowRegistration = null;

		protected Command resetBaseStation = null;

		protected Command resetBaseStationToFactory = null;

		protected Command resetBaseStationAdminPass = null;

		protected Command commandUnregisterAllHandsets = null;

		protected Command commandResetAllHandsets = null;
		
		protected SIPDectHandsetInfoList handsetList = null;

		// ====== SIPDectInfo Constructors =======

		/** Default Constructor */
		public SIPDectInfo() {
			super();
		}

		public SIPDectInfo(int index) {
			super(index);
		}

		// ====== Attribute Access Methods =======

		
		public SIPDectTypeEnum getBaseStationType()
		{
			return baseStationType;
		}
		
		public Cardinal getBaseStationId()
		{
			return baseStationId;
		}
		
		public MACAddress getMacAddress()
		{
			return macAddress;
		}
		
		public SSIString getName()
		{
			return name;
		}
		
		public IPAddress getIPAddress()
		{
			return ipAddress;
		}
		
		public SSIString getFirmwareVersion()
		{
			return firmwareVersion;
		}
		
		public SSIString getHardwareRelease()
		{
			return hardwareRelease;
		}
		
		public Cardinal getMarket()
		{
			return market;
		}
				
		/**
		 * Get the sip dect handset list 
		 * 
		 * @return the handsetList for this sip dect info object or null if not received
		 */
		public SIPDectHandsetInfoList getSIPDectHandsetInfoList() {
			return handsetList;
		}		
		
		// ------- Method used for debugging -----------

		/** Provides a representation of the SIPDectInfo object. */
		public String toString() {
			// Only the index is printed; none of the decoded fields appear.
			String text = "Index: " + getIndex(); //NOT LOCALISED
			
			logger.fine(text);
			return text;
		}

		// ====== Decoding Methods ======

		/**
		 * Decode the fields sent from Control Unit Function is called with the
		 * SSIStream after the object type has been decoded.
		 */
		public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum messageType, Cardinal identifier)
				throws SSACommException, InterruptedException {

			try {
				switch (identifier.getIntValue()) {
				case ID_BASE_STATION_TYPE:
					baseStationType = (SIPDectTypeEnum) decodeEnumField(ssiStream, messageType, SIPDectTypeEnum.class.getName());
					break;
				case ID_BASE_STATION_ID:
					baseStationId = decodeCardinalField(ssiStream, messageType);
					break;
				case ID_MAC_ADDRESS:
					macAddress = decodeMACAddressField(ssiStream, messageType);
					break;
				case ID_NAME:
					name = decodeSSIStringField(ssiStream, messageType);
					break;
				case ID_IP_ADDRESS:
					ipAddress = decodeIPAddressField(ssiStream, messageType);
					break;
				case ID_FIRMWARE_VERSION:
					firmwareVersion = decodeSSIStringField(ssiStream, messageType);
					break;
				case ID_HARDWARE_RELEASE:
					hardwareRelease = decodeSSIStringField(ssiStream, messageType);
					break;
				case ID_MARKET:
					market = decodeCardinalField(ssiStream, messageType);
					break;
				case ID_COMMAND_ALLOW_REGISTRATION:
					allowRegistration = decodeCommandField(ssiStream, messageType, allowRegistration, Command.class.getName(), false, false);
					break;
				case ID_COMMAND_RESET_BASE_STATION:
					resetBaseStation = decodeCommandField(ssiStream, messageType, resetBaseStation, Command.class.getName(), false, false);
					break;
				case ID_COMMAND_RESET_BASE_STATION_TO_FACTORY:
					resetBaseStationToFactory = decodeCommandField(ssiStream, messageType, resetBaseStationToFactory, Command.class.getName(), false, false);
					break;
				case ID_COMMAND_RESET_BASE_ADMIN_PASS:
					resetBaseStationAdminPass = decodeCommandField(ssiStream, messageType, resetBaseStationAdminPass, Command.class.getName(), false, false);
					break;
				case ID_COMMAND_UNREGISTER_ALL_HANDSETS:
					// The two handset-wide commands pass true for the first flag, while the base
					// station commands pass false.
					commandUnregisterAllHandsets = decodeCommandField(ssiStream, messageType, commandUnregisterAllHandsets, Command.class.getName(), true, false);
					break;
				case ID_COMMAND_RESET_ALL_HANDSETS:
					commandResetAllHandsets = decodeCommandField(ssiStream, messageType, commandResetAllHandsets, Command.class.getName(), true, false);
					break;
				case ID_HANDSET_LIST:
					// The handset list answers a GetRefObject message with its current object
					// instead of being decoded.
					if (messageType.isGetRefObject()) {
						return decodeGetRefObjectMessage(ssiStream, handsetList);
					} else {
						handsetList = (SIPDectHandsetInfoList) decodeListField(ssiStream, messageType, handsetList, SIPDectHandsetInfoList.class.getName());
					}
					break;				
				default:
					logger.warning("Unknwon field: " + identifier); //NOT LOCALISED	
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(identifier.getIntValue()) + " " + e.getMessage()); //NOT LOCALISED
				throw new SSACommException(13);
			}
			catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(identifier.getIntValue()) + " " + e.getMessage()); //NOT LOCALISED
				throw new SSACommException(2);
			}
			return null;
		}

	} // end of SIPDectInfo

	/** This class contains a list of SIP Dect handset info obects required by the monitor application */
	public static class SIPDectHandsetInfoList extends SortedDataObjectList {

		private static final long serialVersionUID = 4098057323514812218L;

		/** Obtain class specific logger */
		public static transient Logger logger = Logger.getLogger(SIPDectHandsetInfoList.class.getName()); //NOT LOCALISED

		
		/**
		 * Get the SIP Dect Handset Info stored under the given key
		 * 
		 * @param index
		 *            the key
		 * @return the handset info associated with the key
		 */
		public SIPDectHandsetInfo getElement(int index) {
			// The stored value is cast, so any element of another type throws ClassCastException.
			return (SIPDectHandsetInfo) super.get(index);
		}
		
		/** Provides a representation of the SIPDectHandset List object. */
		public String toString() {
			// Entries are separated by newlines, with none after the last. An empty list yields an
			// empty string, and the result is logged at fine level.
			StringBuffer textBuffer = new StringBuffer(""); //NOT LOCALISED
			if (!this.isEmpty()) {
				Object[] elementArray = this.values().toArray();
				for (int i = 0; i < elementArray.length; i++) {
					SIPDectHandsetInfo element = (SIPDectHandsetInfo) elementArray[i];
					textBuffer.append(element.toString());
					if (i < (elementArray.length - 1)) {
						textBuffer.append("\n"); //NOT LOCALISED
					}
				}// end of for loop
			}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}

		// ====== Decoding Method ======

		/**
		 * Decode the info sent from Control Unit. Function is called with the
		 * SSIStream after the object type has been decoded.
		 */
		public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum messageType, Cardinal identifier)
				throws SSACommException, InterruptedException {

			try {
				// The identifier is the list index. A GetRefObject request returns that element;
				// anything else decodes a SIPDectHandsetInfo under that index.
				if (messageType.isGetRefObject()) {
					return decodeGetRefObjectMessage(ssiStream, identifier.getIntValue());
				} else {//RCV_REF_LIST_EL
					decodeListField(ssiStream, messageType, SIPDectHandsetInfo.class.getName(), identifier.getIntValue());
				}
			}
			catch (MessageFormatException e) {
				logger.warning("Index: " + identifier.getIntValue() + " " + e.getMessage()); //NOT LOCALISED			
				throw new SSACommException(13);
			}
			catch (CreateObjectException e) {
				logger.severe("Index: " + identifier.getIntValue() + " " + e.getMessage()); //NOT LOCALISED
				throw new SSACommException(2);
			}
			return null;
		}

	} // end of SIPDectHandsetInfoList

	/** This class contains a sip dect handset info object required by the monitor application */
	public static class SIPDectHandsetInfo extends DataObject {
		
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(SIPDectHandsetInfo.class.getName()); //NOT LOCALISED

		/** Object fields */
		public static final int ID_HANDSET_ID = 0x00;

		public static final int ID_EXTENSION = 0x01;

		public static final int ID_FIRMWARE_VERSION = 0x02;
				
		public static final int ID_HARDWARE_VERSION = 0x03;
		
		public static final int ID_COMMAND_UNREGISTER_HANDSET = 0x04;

		public static final int ID_COMMAND_RESET_HANDSET = 0x05;
		
		
		// info object fields

		protected Cardinal handsetId = null;

		protected SSIString extension = null;

		protected SSIString firmwareVersion = null;
		
		protected SSIString hardwareVersion = null;
		
		/**
		 * The handset commands have no getters; they are set only by decodeFields.
		 */
		protected Command commandUnregisterHandset = null;
		
		protected Command commandResetHandset = null;

		// ====== SIPDectHandsetInfo Constructors =======

		/** Default Constructor */
		public SIPDectHandsetInfo() {
			super();
		}

		public SIPDectHandsetInfo(int index) {
			super(index);
		}

		// ====== Attribute Access Methods =======
		
		/** Get the sip dect handset id */
		public Cardinal getHandsetId()
		{
			return handsetId;
		}
		
		/** Get the sip dect handset extension */
		public SSIString getExtension()
		{
			return extension;
		}
		
		/** Get the sip dect handset firmwareVersion */
		public SSIString getFirmwareVersion()
		{
			return firmwareVersion;
		}
		
		/** Get the sip dect handset hardwareVersion */
		public SSIString getHardwareVersion()
		{
			return hardwareVersion;
		}
		
		// ------- Method used for debugging -----------

		/** Provides a representation of the SIPDectHandsetInfo object. */
		public String toString() {
			// Only the index is printed; the handset fields do not appear.
			String text = "Index: " + getIndex(); //NOT LOCALISED
			logger.fine(text);
			return text;
		}

		// ====== Decoding Methods ======

		/**
		 * Decode the status sent from Control Unit. Function is called with the
		 * SSIStream after the object type has been decoded.
		 */
		public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum messageType, Cardinal identifier)
				throws SSACommException, InterruptedException {

			try {
				switch (identifier.getIntValue()) {
				case ID_HANDSET_ID:
					handsetId = decodeCardinalField(ssiStream, messageType);
					break;
				case ID_EXTENSION:
					extension = decodeSSIStringField(ssiStream, messageType);
					break;
				case ID_FIRMWARE_VERSION:
					firmwareVersion = decodeSSIStringField(ssiStream, messageType);
					break;
				case ID_HARDWARE_VERSION:
					hardwareVersion = decodeSSIStringField(ssiStream, messageType);
					break;
				case ID_COMMAND_UNREGISTER_HANDSET:
					commandUnregisterHandset = decodeCommandField(ssiStream, messageType, commandUnregisterHandset, Command.class.getName(), true, false);
					break;
				case ID_COMMAND_RESET_HANDSET:
					commandResetHandset = decodeCommandField(ssiStream, messageType, commandResetHandset, Command.class.getName(), true, false);
					break;				
				default:
					logger.warning("Unknwon field: " + identifier); //NOT LOCALISED	
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(identifier.getIntValue()) + " " + e.getMessage()); //NOT LOCALISED
				throw new SSACommException(13);
			}
			catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(identifier.getIntValue()) + " " + e.getMessage()); //NOT LOCALISED
				throw new SSACommException(2);
			}
			return null;
		}

	} // end of SIPDectHandsetInfo

	
} // end of ExtensionGroup
