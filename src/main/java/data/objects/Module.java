package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MessageFormatException;
import data.enums.CardTypeEnum;
import data.enums.InternalModEnum;
import data.enums.InternalSlotEnum;
import data.enums.SSIMessagesEnum;
import data.enums.VirtualModuleTypeEnum;

import java.util.logging.Logger;

import main.SSAViewer;

import prop.DataProp;

/**
 * A Module decribes one module slot in the SSA. There are three types of module
 * slots: Expansion Module Slots are on WAN130s. Samba Internal Module slots are
 * the four slots on a Samba ISAT. And WAN3 Internal Module slots are in a WAN3.
 * Each slot has two main characteristics; the type of slot and the loadable
 * module currently playing in that slot.
 */
public class Module extends DataObject {
	private static final long serialVersionUID = 1L;
	public static transient Logger logger = Logger.getLogger(Module.class.getName());

	/*
	 * Field ID static variables
	 */
	public static final int ID_MODULE_NUMBER = 0;
	/**
	 * Field IDs are only unique within one virtual module type: 0 is the module number for an
	 * expansion module but the IP address for a WAN3 module. Every lookup must switch on the type
	 * before the ID.
	 */
	public static final int ID_WAN3_IP_ADDRESS = 0;
	public static final int ID_LOADABLE_MODULE_INFO = 1;

	/**
	 * Samba internal IDs reuse 0 and 1 again, so they are read only when the virtual module type
	 * is 2.
	 */
	public static final int ID_INTERNAL_MODULE_SLOT = 0;
	public static final int ID_INTERNAL_MODULE_TYPE = 1;
	public static final int ID_INTERNAL_SLOT_NUMBER = 2;
	public static final int ID_INTERNAL_CARD_TYPE = 3;
	public static final int ID_NUMBER_OF_CHANNELS = 4;
	public static final int ID_PCB_VERSION = 5;
	public static final int ID_PLD_VERSION = 6;
	public static final int ID_APPS_PROCESSOR_INFO = 7;

	/*
	 * Module type static variables
	 */
	public static final int MODULE_NUMBER_MIN = 1;
	/**
	 * decodeFields rejects expansion module numbers outside 1..12 inclusive with
	 * SSACommException(13), and leaves the stored number unchanged.
	 */
	public static final int MODULE_NUMBER_MAX = 12;

	public static final int SAMBA_INT_SLOT_NUMBER_MIN = 1;
	public static final int SAMBA_INT_SLOT_NUMBER_MAX = 4;

	/*
	 * Instance variables
	 */
	protected VirtualModuleTypeEnum virtualModuleType; // refer to above
														// explanation

	// WAN "expansion" module variables
	protected Cardinal moduleNumber = null;
	protected LoadableModule loadableModuleInfo = null;

	// WAN3 "internal" module variables
	protected IPAddress ipAddress = null;

	// Samba "internal" module variables
	protected InternalSlotEnum internalSlot = null;
	protected InternalModEnum internalMod = null;
	protected Cardinal internalSlotNumber = null;
	protected CardTypeEnum internalCardType = null;
	protected Cardinal numberOfChannels = null;
	protected Cardinal pcbVersion = null;
	protected Cardinal pldVersion = null;
	protected ApplicationsProcessor appsProcessor = null;

	// constructors
	/**
	 * The constructor requires the type of module, three are currently
	 * possible: expansion module slot, WAN3 internal module slot and Samba
	 * internal module slot. The other information currently possible is
	 * determined and set after the object is created.
	 * 
	 * @param moduleType
	 *            - the virtual module type.
	 */
	public Module(int moduleType) {
		internalSlot = null;
		ipAddress = null;
		loadableModuleInfo = null;
		moduleNumber = null;

		// The type codes used throughout are 0 for an expansion module, 1 for WAN3 and 2 for Samba
		// internal. Any other code makes decodeFields throw and the string methods return only
		// empty or header text.
		virtualModuleType = new VirtualModuleTypeEnum(moduleType);
		internalSlotNumber = null;
		internalCardType = null;
		numberOfChannels = null;
		pcbVersion = null;
		pldVersion = null;
		appsProcessor = null;
	}

	/**
	 * The constructor requires no parameters. The other information currently
	 * possible is determined and set after the object is created.
	 */
	public Module() {
		internalSlot = null;
		ipAddress = null;
		loadableModuleInfo = null;
		moduleNumber = null;

		virtualModuleType = new VirtualModuleTypeEnum();
		internalSlotNumber = null;
		internalCardType = null;
		numberOfChannels = null;
		pcbVersion = null;
		pldVersion = null;
		appsProcessor = null;
	}

	public InternalModEnum getInternalMod() {
		return internalMod;
	}

	public InternalSlotEnum getInternalSlot() {
		return internalSlot;
	}

	public IPAddress getIpAddress() {
		return ipAddress;
	}

	public LoadableModule getLoadableModuleInfo() {
		return loadableModuleInfo;
	}

	public Cardinal getModuleNumber() {
		return moduleNumber;
	}

	public VirtualModuleTypeEnum getVirtualModuleType() {
		return virtualModuleType;
	}

	public CardTypeEnum getInternalCardType() {
		return internalCardType;
	}

	public Cardinal getInternalSlotNumber() {
		return internalSlotNumber;
	}

	public Cardinal getNumberOfChannels() {
		return numberOfChannels;
	}

	public Cardinal getPCBVersion() {
		return pcbVersion;
	}

	public Cardinal getPLDVersion() {
		return pldVersion;
	}

	public ApplicationsProcessor getApplicationsProcessor() {
		return appsProcessor;
	}

	/**
	 * Changing the type does not clear fields decoded under the previous type. They stay set but
	 * are no longer read by the string or decode methods.
	 */
	public void setVirtualModuleType(VirtualModuleTypeEnum vType) {
		virtualModuleType = vType;
	}

	public void setVirtualModuleType(int vType) {
		virtualModuleType = new VirtualModuleTypeEnum(vType);
	}

	/**
	 * Returns an empty string when the type is unknown or the identifying field for that type has
	 * not been decoded yet.
	 */
	public String getModuleSlotAddress() {
		String s = "";

		switch (virtualModuleType.getVirtualModuleType()) {
			case 0: // expansion module
				if (moduleNumber != null) {
					s = DataProp.getString("Module.1") + SSAViewer.localiseConjunction(": ") + moduleNumber;
				}
			break;

			case 1: // WAN3 module
				if (ipAddress != null) {
					s = DataProp.getString("Module.3") + SSAViewer.localiseConjunction(": ") + ipAddress;
				}
			break;

			case 2: // Samba internal module
				// The slot enum takes priority; the numeric slot number is shown only when no enum
				// was decoded.
				if (internalSlot != null) {
					s = internalSlot.toLocalizedString();
				} else if (internalSlotNumber != null) {
					s = DataProp.getString("Module.5") + SSAViewer.localiseConjunction(": ") + internalSlotNumber;
				}
			break;

			default:
				break;
		}

		return s;
	}

	/**
	 * For Samba modules the channel count is appended directly after the module name with no
	 * separator. If no module type was decoded, the result is the count alone.
	 */
	public String getModuleName() {
		String s = "";

		switch (virtualModuleType.getVirtualModuleType()) {
			case 0: // expansion module
			case 1: // WAN3 module
				if (loadableModuleInfo != null && loadableModuleInfo.getModuleType() != null) {
					s = loadableModuleInfo.getModuleType().toString();
				}
			break;

			case 2: // Samba internal module
				if (internalMod != null) {
					s = internalMod.toLocalizedString();
				}
				if (numberOfChannels != null) {
					s += numberOfChannels.toString();
				}
			break;

			default:
				break;
		}

		return s;
	}

	// methods
	/**
	 * Get the module string, preformatted with its type and slot number
	 * 
	 * @return - A populated or blank String is returned
	 */
	public String toString() {
		// Every call also logs the result at FINE level.
		String s = virtualModuleType + ":";

		switch (virtualModuleType.getVirtualModuleType()) {
			case 0: // expansion module
				if (moduleNumber != null) {
					s += " Number " + moduleNumber;
				}
				if (loadableModuleInfo != null) {
					s += " (" + loadableModuleInfo + ")";
				}
			break;

			case 1: // WAN3 module
				if (ipAddress != null) {
					s += " Address " + ipAddress;
				}
				if (loadableModuleInfo != null) {
					s += " (" + loadableModuleInfo + ")";
				}
			break;

			case 2: // Samba internal module
				if (internalSlot != null) {
					s += " " + internalSlot;
				}
				if (internalSlotNumber != null) {
					s += " Slot: " + internalSlotNumber;
				}
				if (internalMod != null) {
					s += " (" + internalMod + ")";
				}
				if (internalCardType != null) {
					s += ", Card Type: " + internalCardType.toString();
				}
				if (numberOfChannels != null) {
					s += ", Channels: " + numberOfChannels;
				}
				if (pcbVersion != null) {
					s += ", PCBVersion: " + pcbVersion;
				}
				if (pldVersion != null) {
					s += ", PLDVersion: " + pldVersion;
				}
				if (appsProcessor != null) {
					s += ", AppsProcessor: " + appsProcessor.toString();
				}
			break;

			default:
				break;
		}

		logger.fine(s);

		return s;
	}

	/**
	 * This method is responsible for filling in the fields of a module object
	 * where required, depending on the virtual module type. A
	 * MessageFormatException raised while decoding a field, or any field that
	 * is not valid for the object (unknown field), results in an
	 * SSACommException being thrown.
	 * 
	 * @param iStream
	 *            - The SSIStream input stream which is positioned at the start
	 *            of the field data for the ID.
	 * @param msg
	 *            - The message being decoded.
	 * @param fld
	 *            - The SSIStream field encoded ID.
	 */
	public DataObjectInterface decodeFields(SSIStream iStream, SSIMessagesEnum msg, Cardinal fld) throws SSACommException, InterruptedException {
		// decode the fields using the supplied field ID
		try {
			// The type is switched on first because the same field ID means different fields for
			// different types.
			switch (virtualModuleType.getVirtualModuleType()) {
				case 0: // expansion module
					switch (fld.getIntValue()) {
						case ID_MODULE_NUMBER:
							// The number is checked before it is assigned, so a rejected value
							// never overwrites the current one.
							Cardinal i = decodeCardinalField(iStream, msg);
							if (i.getIntValue() < MODULE_NUMBER_MIN || i.getIntValue() > MODULE_NUMBER_MAX) {
								logger.warning("Unknwon Expansion module number " + i);
								throw new SSACommException(13);
							}
							moduleNumber = i;
							// Within this method, setUpdate is called only when the module number
							// is stored.
							setUpdate(true); // indicate object has been updated
						break;

						case ID_LOADABLE_MODULE_INFO:
							// For get-reference messages, the decoded reference is returned and
							// the stored module info is left as it is. Otherwise the current
							// instance, possibly null, is passed in, and the result replaces it.
							if (msg.isGetRefObject())
							{
								// This is the only kind of path that returns non-null. Every other
								// successful decode falls through to return null.
								return decodeGetRefObjectMessage(iStream, loadableModuleInfo);
							} else {
								loadableModuleInfo = (LoadableModule) decodeEmbeddedObjectField(iStream, msg, loadableModuleInfo, LoadableModule.class.getName());
							}
						break;

						default:
							// this is an error due to an unknown field
							logger.warning("Unknwon field: " + fld);
							throw new SSACommException(13);
					}
				break;

				case 1: // WAN3 module
					switch (fld.getIntValue()) {
						case ID_WAN3_IP_ADDRESS:
							ipAddress = decodeIPAddressField(iStream, msg);
						break;

						case ID_LOADABLE_MODULE_INFO:
							if (msg.isGetRefObject())
							{
								return decodeGetRefObjectMessage(iStream, loadableModuleInfo);
							} else {
								loadableModuleInfo = (LoadableModule) decodeEmbeddedObjectField(iStream, msg, loadableModuleInfo, LoadableModule.class.getName());
							}
						break;

						default:
							// this is an error due to an unknown field
							logger.warning("Unknwon field: " + fld);
							throw new SSACommException(13);
					}
				break;

				case 2: // Samba internal module
					switch (fld.getIntValue()) {
						case ID_INTERNAL_MODULE_SLOT:
							internalSlot = (InternalSlotEnum) decodeEnumField(iStream, msg, InternalSlotEnum.class.getName());
						break;

						case ID_INTERNAL_MODULE_TYPE:
							internalMod = (InternalModEnum) decodeEnumField(iStream, msg, InternalModEnum.class.getName());
						break;

						case ID_INTERNAL_SLOT_NUMBER:
							internalSlotNumber = decodeCardinalField(iStream, msg);
						break;

						case ID_INTERNAL_CARD_TYPE:
							internalCardType = (CardTypeEnum) decodeEnumField(iStream, msg, CardTypeEnum.class.getName());
						break;

						case ID_NUMBER_OF_CHANNELS:
							numberOfChannels = decodeCardinalField(iStream, msg);
						break;

						case ID_PCB_VERSION:
							pcbVersion = decodeCardinalField(iStream, msg);
						break;

						case ID_PLD_VERSION:
							pldVersion = decodeCardinalField(iStream, msg);
						break;

						case ID_APPS_PROCESSOR_INFO:
							if (msg.isGetRefObject())
							{
								// The same get-reference rule as for loadable module info applies
								// to the applications processor.
								return decodeGetRefObjectMessage(iStream, appsProcessor);
							} else {
								appsProcessor = (ApplicationsProcessor) decodeEmbeddedObjectField(iStream, msg, appsProcessor, ApplicationsProcessor.class.getName());
							}
						break;

						default:
							// this is an error due to an unknown field
							logger.warning("Unknwon field: " + fld);
							throw new SSACommException(13);
					}
				break;

				default:
					// this is an error due to an unknown virtual module type
					logger.warning("Unknwon virtual module type: " + virtualModuleType.getVirtualModuleType());
					throw new SSACommException(13);
			}
		}
		/**
		 * MessageFormatException is thrown if an attempt is made to get an
		 * incompatible field type from the input stream, or an expected field
		 * is missing from input stream.
		 */
		catch (MessageFormatException e) {
			// A malformed or missing field is reported with the same code, 13, as an unknown field
			// or an unknown type. InterruptedException is not caught here and propagates to the
			// caller.
			logger.warning("Field: " + fld.getIntValue() + " " + e.getMessage());
			throw new SSACommException(13);
		} catch (CreateObjectException e) {
			// Failure to build an embedded object is logged as severe and reported as code 2, kept
			// apart from format errors.
			logger.severe("Field: " + fld.getIntValue() + " " + e.getMessage());
			throw new SSACommException(2);
		}

		return null;
	}

	/**
	 * This method returns a print name for the given SSIStream field ID for the
	 * object. If the ID is not known for the virtual module type, the ID
	 * number is returned as a string.
	 * 
	 * @param fld
	 *            - The SSIStream field encoded ID.
	 */
	protected String getFieldIDName(int fld) {
		// A null value here means no name was matched, and it triggers the numeric fallback below.
		String s = null;

		try {
			// constructed from ID_ constants class enumeration
			// if no match found then the ID number will be returned as a
			// string

			switch (virtualModuleType.getVirtualModuleType()) {
				case 0: // expansion module
					switch (fld) {
						case ID_MODULE_NUMBER:
							s = "ID_MODULE_NUMBER";
						break;

						case ID_LOADABLE_MODULE_INFO:
							s = "ID_LOADABLE_MODULE_INFO";
						break;

						default:
							break;
					}
				break;

				case 1: // WAN3 module
					switch (fld) {
						case ID_WAN3_IP_ADDRESS:
							s = "ID_WAN3_IP_ADDRESS";
						break;

						case ID_LOADABLE_MODULE_INFO:
							s = "ID_LOADABLE_MODULE_INFO";
						break;

						default:
							break;
					}
				break;

				case 2: // Samba internal module
					switch (fld) {
						case ID_INTERNAL_MODULE_SLOT:
							s = "ID_INTERNAL_MODULE_SLOT";
						break;

						case ID_INTERNAL_MODULE_TYPE:
							s = "ID_INTERNAL_MODULE_TYPE";
						break;

						case ID_INTERNAL_SLOT_NUMBER:
							s = "ID_INTERNAL_SLOT_NUMBER";
						break;

						case ID_INTERNAL_CARD_TYPE:
							s = "ID_INTERNAL_CARD_TYPE";
						break;

						case ID_NUMBER_OF_CHANNELS:
							s = "ID_NUMBER_OF_CHANNELS";
						break;

						case ID_PCB_VERSION:
							s = "ID_PCB_VERSION";
						break;

						case ID_PLD_VERSION:
							s = "ID_PLD_VERSION";
						break;

						default:
							break;
					}
				break;

				default:
					break;
			}
		} catch (Exception e) { /* ignore errors, return the Id number */
		}

		// An ID with no name for the current type is returned as its decimal number, for example 9
		// becomes "9".
		if (s == null) {
			// no match found
			s = "" + fld;
		}

		return s;
	}
}
