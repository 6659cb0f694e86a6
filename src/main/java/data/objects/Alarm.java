/*
 * Decodes alarm objects that arrive as field-by-field messages and turns them into localized,
 * human-readable alarm descriptions. The abstract base keeps the generic alarm info, which is
 * field 0 in every alarm kind. It also keeps number formats that all instances share, created the
 * first time a constructor needs them. Two flags in the base let afterDecodeMessage add an
 * occurred or ceased entry to the owning switch's alarm history. Subclasses define their own field
 * IDs, decode them in decodeFields, reset them in clearAllFields, and build text in
 * getDescriptionText, mostly from ViewsProp keys and often from their parent chain. Decode
 * failures are logged and rethrown as SSACommException: code 13 for format errors and unknown
 * fields, code 2 for object creation failures.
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
import data.basictypes.MACAddress;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.ACCSAlarmTypeEnum;
import data.enums.AlarmEventEnum;
import data.enums.ApplicationsCardAlarmTypeEnum;
import data.enums.CACCallLimitTypeEnum;
import data.enums.CallAlarmTypeEnum;
import data.enums.CallFailureCauseEnum;
import data.enums.CardTypeEnum;
import data.enums.ConnectionTypeEnum;
import data.enums.DirectoryEntryTypeEnum;
import data.enums.EmergencyCallerIdTypeEnum;
import data.enums.ExpirationAlarmTypeEnum;
import data.enums.FailureTypeEnum;
import data.enums.HardDriveStatusEnum;
import data.enums.HardDriveTypeEnum;
import data.enums.HardwareFailureTypeEnum;
import data.enums.HardwareTypeEnum;
import data.enums.IPDECTAlarmTypeEnum;
import data.enums.IPDECTFeatureTypeEnum;
import data.enums.InternalModEnum;
import data.enums.LicenceErrorTypeEnum;
import data.enums.LicenceServerAlarmTypeEnum;
import data.enums.LicenceTypeEnum;
import data.enums.LoopbackTypeEnum;
import data.enums.ModuleTypeEnum;
import data.enums.NonSelectAlarmTypeEnum;
import data.enums.OEMCardSlotAlarmTypeEnum;
import data.enums.OEMCardSlotEnum;
import data.enums.OVAResourceStatusEnum;
import data.enums.OVAResourceTypeEnum;
import data.enums.PLDSFileAlarmTypeEnum;
import data.enums.SSIMessagesEnum;
import data.enums.SSLVPNAlarmTypeEnum;
import data.enums.StorageStatusEnum;
import data.enums.TimeServerAlarmTypeEnum;
import data.enums.TrunkChannelAlarmTypeEnum;
import data.enums.TrunkGroupAlarmTypeEnum;
import data.enums.WebservicesCodeEnum;
import data.enums.WebservicesTypeEnum;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.logging.Logger;

import main.SSAViewer;

import prop.DataProp;
import prop.ViewsProp;

import views.util.FormattedValue;

/**
 *  The class representing an Alarm.
 * Alarm object is used to manage alarm object type of object Alarm
 * The <code>Alarm</code> class represents the base class for all abstract alarm
 * objects. Only specialized subclasses of this class are instantiated, that is
 * the abstract <code>Alarm</code> class itself cannot be instantiated.
 *
 */
public abstract class Alarm extends DataObject {

	private static final long serialVersionUID = 5445069709872126815L;
	
	/**
	 * Used by the base-class methods. Subclasses declare their own static logger with the same
	 * name, which hides this one inside their bodies, so their log lines go under the subclass
	 * name.
	 */
	public static transient Logger logger = Logger.getLogger(Alarm.class.getName());
	
	/**
	 * Field 0 carries the generic alarm info in the base class and in the subclasses here.
	 * Subclasses number their own fields from 1, and their switches reuse 0 either through this
	 * constant or as a literal case 0.
	 */
	public static final int ID_GENERIC_INFO = 0;
	
	/**
	 * The generic and common information of the alarm which is the same in all children.
	 */
	protected GenericAlarmInfo genericInfo;
	
	/**
	 * Pending-event flags. setAlarmOccurred and setAlarmCeased set them, and afterDecodeMessage
	 * reads them, turns them into one history event and clears both once a switch and its history
	 * list are available.
	 */
	private boolean alarmOccurred = false;
	private boolean alarmCeased = false;
	
	/**
	 * Shared by all instances and created by the first constructor call that finds each one null.
	 * Later instances reuse the same objects. CallQoSAlarm passes them to FormattedValue when it
	 * formats jitter, delay and packet loss.
	 */
	protected static NumberFormat oneFractionDigit              = null;
	protected static NumberFormat percentTwoFractionDigit       = null;
	protected static String       msSuffix                      = null;
	
	/**
	 * Sets up the shared formats only while they are still null, so only the first instance pays
	 * for building them. oneFractionDigit is the default locale's number format capped at one
	 * fraction digit. percentTwoFractionDigit is the locale's percent format capped at two.
	 * msSuffix is read once from the RTPQoS.0 data resource.
	 */
	public Alarm() {
		super();
		// The generic info is filled in later, when field 0 of a message is decoded.
		genericInfo = null;
		
		if( null == oneFractionDigit ) {
			oneFractionDigit = NumberFormat.getNumberInstance();
			oneFractionDigit.setMaximumFractionDigits( 1 );
		}
		
		if( null == percentTwoFractionDigit ) {
			percentTwoFractionDigit = NumberFormat.getPercentInstance();
			percentTwoFractionDigit.setMaximumFractionDigits( 2 );
		}
		
		if( null == msSuffix ) {
			msSuffix = new String(DataProp.getString("RTPQoS.0"));
		}		
	}
	
	/**
	 * Creates the two number formats lazily, the same way the no-argument constructor does.
	 * msSuffix is assigned only in the no-argument constructor, not here.
	 */
	public Alarm( int parentIdx ) {
		super( parentIdx );
		genericInfo = null;
		
		if( null == oneFractionDigit ) {
			oneFractionDigit = NumberFormat.getNumberInstance();
			oneFractionDigit.setMaximumFractionDigits( 1 );
		}
		
		if( null == percentTwoFractionDigit ) {
			percentTwoFractionDigit = NumberFormat.getPercentInstance();
			percentTwoFractionDigit.setMaximumFractionDigits( 2 );
		}
	}
	
	public GenericAlarmInfo getGenericInfo() {
		return genericInfo;
	}

	/**
	 * Subclasses build the text shown to users from resource keys and their decoded fields. Most
	 * of them put each detail on its own line, separated by a newline character.
	 */
	public abstract String getDescriptionText();
	
	/**
	 * Drops the generic info, then lets the subclass null its own fields through clearAllFields.
	 * The occurred and ceased flags are not reset here, so a pending event survives a clear.
	 */
	public void clear() {
		genericInfo = null;
		clearAllFields();
	}

	/**
	 * Called from clear and from most subclass constructors. Implementations set their own decoded
	 * fields back to null. Alarms without fields of their own leave it empty.
	 */
	protected abstract void clearAllFields();
	
	/**
	 * Asks the next afterDecodeMessage to record an occurrence event with value 1, unless a cease
	 * is also pending.
	 */
	public void setAlarmOccurred() {
		alarmOccurred = true;
	}
	
	/**
	 * Asks for a cease event. If both flags are set when afterDecodeMessage runs, the cease wins
	 * and is recorded with value 2.
	 */
	public void setAlarmCeased() {
		alarmCeased = true;
	}
	
	/**
	 * Starts the text that subclass toString methods extend: the object index, plus the generic
	 * info in parentheses when present. Each call also logs the text at FINE level. A subclass
	 * that begins with super.toString() therefore logs twice, once under this logger and once
	 * under its own.
	 */
	public String toString() {
		String text = "Index: " + getIndex();
		
		if( null != genericInfo ) {
			text += ", GenericInfo: (" + genericInfo.toString() + ")";
		}
		
		logger.fine( text );
		
		return text;
	}
	
	/**
	 * Handles only field 0. For a get-ref-object message, the referenced object decoded from the
	 * stream is returned to the caller and genericInfo is left unchanged. Otherwise the embedded
	 * GenericAlarmInfo is decoded with the current genericInfo passed in, the result is stored,
	 * and null is returned. Any other field ID is logged and rejected with code 13.
	 */
	public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum msg, Cardinal fieldID ) throws SSACommException, InterruptedException {
		try { 
			switch( fieldID.getIntValue() ) {
				case ID_GENERIC_INFO:
					if( msg.isGetRefObject() ) {
						return decodeGetRefObjectMessage( stream, genericInfo );
					} else {
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField( stream, msg, genericInfo, GenericAlarmInfo.class.getName() );
					}
					break;
				default:
					logger.warning("Unknwon field: " + fieldID);
					throw new SSACommException( 13 );
			}
		} catch( MessageFormatException e ) {
			// A malformed field is logged with its readable field name and becomes communication
			// error 13. A failure to create the embedded object is logged as severe and becomes
			// code 2.
			logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage() );
			throw new SSACommException( 13 );
		} catch( CreateObjectException e ) {
			logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage() );
			throw new SSACommException( 2 );
		}
		return null;
	}
	
	/**
	 * An alarm with no fields of its own beyond the generic info, so the inherited decodeFields is
	 * enough. Its text depends on the SystemResource it hangs under, so its parent must be a
	 * SystemResource.
	 */
	public static class CongestionAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(CongestionAlarm.class.getName());
		
		public CongestionAlarm() {
			super();
		}

		public CongestionAlarm( int parentIdx ) {
			super( parentIdx );
		}

		/**
		 * Nothing to reset, because this alarm holds only the inherited generic info.
		 */
		protected void clearAllFields() {
		}
		
		/**
		 * Starts with headline InfoAlarmService.56 and adds one line naming the resource, chosen
		 * by the parent's type value. Type 1 selects key 58, 2 selects 64, 3 selects 66, 4 selects
		 * 62, 5 selects 60, 6 selects 65, 7 selects 59, 8 selects 191 and 9 selects 192. Any other
		 * value leaves the headline alone. The cast throws ClassCastException if the parent is
		 * some other object.
		 */
		public String getDescriptionText() {
			String sDescription = ViewsProp.getString("InfoAlarmService.56");
			
			SystemResource sysRes = (SystemResource)getParent();
			
			// one extra line per system resource type
			switch( sysRes.getType().getValue().getIntValue() ) {
				case 1:
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.58");
					break;
				case 2:
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.64");
					break;
				case 3:
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.66");
					break;
				case 4:
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.62");
					break;				
				case 5:
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.60");
					break;
				case 6:
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.65");
					break;
				case 7:
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.59");
					break;
				case 8:
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.191");
					break;
				case 9:
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.192");
					break;
			}
			
			return sDescription;
		}
	}
	
	/**
	 * An authentication failure alarm with eight optional fields, IDs 1 to 8. The connection type
	 * decides which headline is used and which of the other fields are shown.
	 */
	public static class AuthenticationAlarm extends Alarm {
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(AuthenticationAlarm.class.getName());
		
		/**
		 * Wire field IDs checked in decodeFields. ID 0 remains the generic info from the base
		 * class.
		 */
		public static final int ID_CONNECTION_TYPE = 1;
		public static final int ID_FAILURE_TYPE = 2;
		public static final int ID_USER_NAME = 3;
		public static final int ID_USER_NUMBER = 4;
		public static final int ID_IP_ADDRESS = 5;
		public static final int ID_SERVICE = 6;
		public static final int ID_WEB_SERVICE = 7;
		public static final int ID_BLOCK_INTERVAL = 8;
		
		/**
		 * Each field stays null until its ID is decoded. The description prints only the fields
		 * that are set, and toString lists only those too.
		 */
		protected ConnectionTypeEnum connectionType;
		protected FailureTypeEnum failureType;
		protected SSIString userName;
		protected KeypadSequence userNumber;
		protected IPAddress iPAddress;
		protected SSIString service;
		protected SSIString webService;
		protected Cardinal blockInterval;
		

		public AuthenticationAlarm() {
			super();
			// Resets the alarm-specific fields right after the base constructor, so a new alarm
			// starts with no decoded details.
			clearAllFields();
		}

		public AuthenticationAlarm( int parentIdx ) {
			super( parentIdx );
			clearAllFields();
		}

		protected void clearAllFields() {
			connectionType = null;
			failureType = null;
			userName = null;
			userNumber = null;
			iPAddress = null;
			service = null;
			webService = null;
			blockInterval = null;
		}
		
		public ConnectionTypeEnum getConnectionType() {
			return connectionType;
		}

		public FailureTypeEnum getFailureType() {
			return failureType;
		}

		public IPAddress getIPAddress() {
			return iPAddress;
		}

		public SSIString getService() {
			return service;
		}

		public SSIString getUserName() {
			return userName;
		}

		public KeypadSequence getUserNumber() {
			return userNumber;
		}

		public SSIString getWebService() {
			return webService;
		}

		public Cardinal getBlockInterval() {
			return blockInterval;
		}

		/**
		 * Picks a headline and label keys by connection type value, then adds one line per detail
		 * that is present. Types 1 and 12 share a layout, as do 3, 9 and 11. Type 13 takes its
		 * headline from the failure type, and type 14 shows the block interval. connectionType
		 * must be decoded before this is called, since it is read without a null check.
		 */
		public String getDescriptionText() {
			String sDescription = "";
			
			// text and detail lines depend on the connection type
			switch( connectionType.getValue().getIntValue() ) {
				case 1:
				case 12:
					// Example for type 1 with a user name and no IP address. The result is the
					// headline, then label 4 with the localized connection type, then label 6 with
					// the user name, each on its own line.
					sDescription = ViewsProp.getString("InfoAlarmService.2");
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.4")
						+ " " + connectionType.toLocalizedString();
					if( null != getUserName() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.6")
							+ " " + getUserName();
					}
					if( null != getIPAddress() ) {
					    sDescription += "\n" 
					    	+ ViewsProp.getString("InfoAlarmService.8")
					    	+ " " + getIPAddress().toString();
					}
					break;
				// Type 2 shows only the connection type and, when known, the IP address.
				case 2:
					sDescription = ViewsProp.getString("InfoAlarmService.9");
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.11")
						+ " " + connectionType.toLocalizedString();
					if( null != getIPAddress() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.13")
							+ " " + getIPAddress().toString();
					}
					break;
				case 3:
				case 9:
				case 11:
					sDescription = ViewsProp.getString("InfoAlarmService.46");
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.48")
						+ " " + connectionType.toLocalizedString();
					if( null != getUserName() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.50")
							+ " " + getUserName();
					}
					if( null != getIPAddress() ) {
					    sDescription += "\n" 
					    	+ ViewsProp.getString("InfoAlarmService.52")
					    	+ " " + getIPAddress().toString();
					}
					break;
				// Type 4 reports the service instead of a user or an address.
				case 4:
					sDescription = ViewsProp.getString("InfoAlarmService.41");
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.43")
						+ " " + connectionType.toLocalizedString();
					if( null != getService() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.45")
							+ " " + getService();
					}
				    break;
				// Types 5 and 6 use the same layout, user number before user name, and differ only
				// in their keys. Type 8 below has a similar layout but no connection type line.
				case 5:
					sDescription = ViewsProp.getString("InfoAlarmService.19");
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.21")
						+ " " + connectionType.toLocalizedString();
					if( null != getUserNumber() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.23")
							+ " " + getUserNumber().toString();
					}
					if( null != getUserName() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.25")
							+ " " + getUserName();
					}
					break;
				case 6:
					sDescription = ViewsProp.getString("InfoAlarmService.34");
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.36")
						+ " " + connectionType.toLocalizedString();
					if( null != getUserNumber() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.38")
							+ " " + getUserNumber().toString();
					}
					if( null != getUserName() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.40")
							+ " " + getUserName();
					}
					break;
				case 7:
					sDescription = ViewsProp.getString("InfoAlarmService.29");
					sDescription += "\n" 
						+ ViewsProp.getString("InfoAlarmService.31")
						+ " " + connectionType.toLocalizedString();
					if( null != getIPAddress() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.33")
							+ " " + getIPAddress().toString();
					}
					break;
				// Type 10 has no connection type line. Only the IP address follows the headline.
				case 10:
					sDescription = ViewsProp.getString("InfoAlarmService.26");
					if( null != getIPAddress() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.28")
							+ " " + getIPAddress().toString();
					}
					break;
				case 8:
					sDescription = ViewsProp.getString("InfoAlarmService.14");
					if( null != getUserNumber() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.16")
							+ " " + getUserNumber().toString();
					}
					if( null != getUserName() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.18")
							+ " " + getUserName();
					}
					break;
				// For connection type 13 the headline comes from the failure type. Values 1 and 2
				// share key 204, 4 uses 203, and any other value falls back to the failure type's
				// own localized text. failureType must therefore be set for this connection type.
				case 13:
					switch( failureType.getValue().getIntValue() ) {
						case 1:
						case 2:
							sDescription = ViewsProp.getString("InfoAlarmService.204");
							break;
						case 4:
							sDescription = ViewsProp.getString("InfoAlarmService.203");
							break;
						default:
							sDescription = failureType.toLocalizedString();
					}
					if( null != getWebService() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.200")
							+ " " + getWebService().toString();
					}
					if( null != getUserName() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.201")
							+ " " + getUserName().toString();
					}
					if( null != getIPAddress() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.202")
							+ " " + getIPAddress().toString();
					}
					break;
				// The block interval line puts the number between label 209 and unit text 210. For
				// example, an interval of 60 reads: label, space, 60, space, unit.
				case 14:
					sDescription = ViewsProp.getString("InfoAlarmService.206");
					if( null != getIPAddress() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.207")
							+ " " + getIPAddress().toString();
					}
					if( null != getUserNumber() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.208")
							+ " " + getUserNumber().toString();
					}
					if( null != getBlockInterval() ) {
						sDescription += "\n" 
							+ ViewsProp.getString("InfoAlarmService.209")
							+ " " + getBlockInterval().toString()
							+ " " + ViewsProp.getString("InfoAlarmService.210");
					}
					break;
				// Connection types not listed above give an empty description.
				default:
					break;
			}
			
			return sDescription;
		}

		/**
		 * Appends each set field after the base text under a fixed English label, then logs the
		 * result at FINE level.
		 */
		public String toString() {
			String text = super.toString();
			
			if( null != connectionType ) {
				text += ", ConnectionType: " + connectionType.toString();
			}
			if( null != failureType ) { 
				text += ", FailureType: " + failureType.toString();
			}
			if( null != userName ) {
				text += ", UserName: " + userName.toString();
			}
			if( null != userNumber ) {
				text += ", UserNumber: " + userNumber.toString();
			}
			if( null != iPAddress ) {
				text += ", IPAddress: " + iPAddress.toString();
			}
			if( null != service ) {
				text += ", Service: " + service.toString();
			}
			if( null != webService ) {
				text += ", WebService: " + webService.toString();
			}
			if( null != blockInterval ) {
				text += ", BlockInterval: " + blockInterval.toString();
			}
			
			logger.fine( text );
			
			return text;
		}

		/**
		 * Handles field 0 the same way as the base class. IDs 1 to 8 each decode into their
		 * matching field with the helper for that field's type, replacing any earlier value. Only
		 * field 0 can return a referenced object; the other cases return null. Unknown IDs and
		 * format errors give code 13, creation errors code 2.
		 */
		public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum msg, Cardinal fieldID ) throws SSACommException, InterruptedException {
			try { 
				switch( fieldID.getIntValue() ) {
					case ID_GENERIC_INFO:
						if( msg.isGetRefObject() ) {
							return decodeGetRefObjectMessage( stream, genericInfo );
						} else {
							genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField( stream, msg, genericInfo, GenericAlarmInfo.class.getName() );
						}
						break;
					case ID_CONNECTION_TYPE:
						connectionType = (ConnectionTypeEnum)decodeEnumField( stream, msg, ConnectionTypeEnum.class.getName() );
						break;
					case ID_FAILURE_TYPE:
						failureType = (FailureTypeEnum)decodeEnumField( stream, msg, FailureTypeEnum.class.getName() );
						break;
					case ID_USER_NAME:
						userName = decodeSSIStringField( stream, msg );
						break;
					case ID_USER_NUMBER:
						userNumber = decodeKeypadSequenceField( stream, msg );
						break;
					case ID_IP_ADDRESS:
						iPAddress = decodeIPAddressField( stream, msg );
						break;
					case ID_SERVICE:
						service = decodeSSIStringField( stream, msg );
						break;
					case ID_WEB_SERVICE:
						webService = decodeSSIStringField( stream, msg );
						break;
					case ID_BLOCK_INTERVAL:
						blockInterval = decodeCardinalField( stream, msg );
						break;
					default:
						logger.warning("Unknwon field: " + fieldID);
						throw new SSACommException( 13 );
				}
			} catch( MessageFormatException e ) {
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage() );
				throw new SSACommException( 13 );
			} catch( CreateObjectException e ) {
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage() );
				throw new SSACommException( 2 );
			}
			return null;
		}
	}
	
	// records a pending occurrence or cease in the switch's alarm history
	protected void afterDecodeMessage() {
		// If there is no switch or no history list, nothing is recorded and both flags stay set,
		// so the event is still pending for a later call. Otherwise a pending occurrence or cease
		// becomes one history entry.
		Switch sw = getSw();
		if( null != sw 
			&& null != sw.getAlarmHistoryList() ) {
				
			if( alarmOccurred 
				|| alarmCeased ) {
				AlarmEventEnum event = new AlarmEventEnum();
				// The cease takes precedence when both flags are set, so one call records a single
				// event with value 2 instead of two events.
				if( alarmCeased ) {
					event.setValue( 2 );
				} else {
					event.setValue( 1 );
				}
				// Both flags are cleared before the event is added to the list, so each pending
				// change is recorded at most once.
				alarmOccurred = false;
				alarmCeased   = false;
				
				sw.getAlarmHistoryList().addAlarm( event, this );
			} 
		}
	}

    /**
     * An alarm with one field, ID 1, which carries the number of the OGG reported as full. Its
     * description adds that number when it has been decoded.
     */
    public static class OGFullAlarm extends Alarm 
    {
        private static final long serialVersionUID = 1L;

        /** Logger */
        public static transient Logger logger;

        public static final int ID_OGG_NUMBER = 1; 

        /** The number of the OGG which is reported as full (written back from the ISC/SSC)*/
        protected Cardinal oGGNumber;

        /** Logger */
        static {
            logger = Logger.getLogger(OGFullAlarm.class.getName());
        }

        /**
         * Constructor.
         */
        public OGFullAlarm () 
        {
            super();
            clearAllFields();
        }

        /**
         * Constructor.
         * @param theIndex int
         */
        public OGFullAlarm (int theIndex) 
        {
            super(theIndex);
            clearAllFields();
        }

        /**
         * Returns #oGGNumber, the number of the OGG which is reported as full.
         *
         * @return Cardinal
         */
        public Cardinal getOGGNumber () 
        {
            return oGGNumber;
        }

        protected void clearAllFields() 
        {
            oGGNumber = null;
        }

        /**
         * Headline InfoAlarmService.53. When the OGG number is set, a second line joins label 55,
         * a space and the number, so number 3 reads as: headline, newline, label, space, 3.
         */
        public String getDescriptionText ()
        {
            String sDescription = ViewsProp.getString("InfoAlarmService.53");
            if (this.getOGGNumber () != null)
            {
                sDescription = sDescription + "\n" + 
                ViewsProp.getString("InfoAlarmService.55") + " " + this.getOGGNumber ().toString ();
            }
            return sDescription;
        }

        /**
         * Adds the OGG number after the base text under the OCRNumber label.
         */
        public String toString() 
        {
            String text = super.toString();

            if (oGGNumber!=null)
                text += ", OCRNumber: " + oGGNumber.toString();

            logger.fine(text);
            return text;
        }

        /**
         * Field 0 follows the base-class pattern, and field 1 decodes a Cardinal into oGGNumber.
         * The return null sits inside the try block, so a successful non-reference decode returns
         * null and any failure leaves through an SSACommException.
         */
        public DataObjectInterface decodeFields(
                SSIStream data,
                SSIMessagesEnum messageID,
                Cardinal fieldID) throws SSACommException, InterruptedException 
        {
            try {        
                switch (fieldID.getIntValue()) {
                /** Base class's fields */
                case 0 :
                    //If this object is stored in the data association on REF_add,
                    //store only the refobject and not really the object
                    if (messageID.isGetRefObject())
                        return decodeGetRefObjectMessage(data, genericInfo);
                    else
                        genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(data, messageID, genericInfo, 
                                GenericAlarmInfo.class.getName());
                break;
                case ID_OGG_NUMBER :
                    oGGNumber = decodeCardinalField(data,messageID);
                break;

                default:
                    logger.warning ("Unknwon field: " + fieldID);
                throw new SSACommException (13);
                }//switch
                return null;
            }
            catch (MessageFormatException e) {
                logger.warning ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (13);
            }
            catch (CreateObjectException e) {
                logger.severe ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (2);
            }
        }
    }

    /**
     * One alarm indicates to the UI, that from the SSC to the UI AlarmService, no more
     * alarms can be sent anymore, because the queue of the alarms in the UI was full.
     */
    public static class LostAlarm extends Alarm {

        private static final long serialVersionUID = 1L;

        /** Logger */
        public static transient Logger logger;

        /**
         * Only field 1 exists beyond the generic info. It carries the number of events that were
         * discarded.
         */
        public static final int ID_DISCARDED_EVENTS = 1;

        /** Number of alarms which the UI wasn't read anymore because the UI alarm queue were full (written do by the ISC/SSC) */
        protected Cardinal discardedEvents;

        /** Logger */
        static {
            logger = Logger.getLogger(LostAlarm.class.getName());
        }

        /**
         * Constructor.
         */
        public LostAlarm () {
            super();
            clearAllFields();
        }

        /**
         * Constructor.
         * @param theIndex int
         */
        public LostAlarm (int theIndex) {
            super(theIndex);
            clearAllFields();
        }

        /**
         * Returns #discardedEvents the number of the discarded alarms. 
         *
         * @return Cardinal
         */
        public Cardinal getDiscardedEvents () {
            return discardedEvents;
        }

        protected void clearAllFields() {
            discardedEvents = null;
        }

        /**
         * Headline Alarm.16. When the count is present, a second line shows label Alarm.14, a
         * space and the count, appended through the Cardinal's toString by
         * StringBuffer.append(Object). A count of 12 reads as: headline, newline, label, space,
         * 12.
         */
        public String getDescriptionText ()
        {
            StringBuffer sb = new StringBuffer ();
            sb.append (ViewsProp.getString("Alarm.16"));
            if (discardedEvents != null)
            {
                sb.append ("\n");
                sb.append (ViewsProp.getString("Alarm.14"));
                sb.append (' ');
                sb.append (discardedEvents);
            }
            return sb.toString();
        }    

        /**
         * Adds the discarded-event count after the base text when it has been decoded.
         */
        public String toString() {

            String text = super.toString();

            if (discardedEvents!=null)
                text += ", DiscardedEvents: " + discardedEvents.toString();

            logger.fine(text);
            return text;
        }

        /**
         * Field 0 follows the base-class pattern, and field 1 decodes a Cardinal into
         * discardedEvents. Unknown IDs and format errors give code 13, creation errors code 2.
         */
        public DataObjectInterface decodeFields(
                SSIStream data,
                SSIMessagesEnum messageID,
                Cardinal fieldID) throws SSACommException, InterruptedException 
        {
            try {        
                switch (fieldID.getIntValue()) {
                /** Base class's fields */
                case 0 :
                    //If this object is stored in the data association on REF_add, 
                    //store only the refobject and not really the object
                    if (messageID.isGetRefObject())
                        return decodeGetRefObjectMessage(data, genericInfo);
                    else
                        genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(data, messageID, genericInfo, 
                                GenericAlarmInfo.class.getName());
                break;
                case ID_DISCARDED_EVENTS :
                    discardedEvents = decodeCardinalField (data, messageID);
                break;

                default:
                    logger.warning ("Unknwon field: " + fieldID);
                throw new SSACommException (13);

                }//switch
                return null;
            }
            catch (MessageFormatException e) {
                logger.warning ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (13);
            }
            catch (CreateObjectException e) {
                logger.severe ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (2);
            }
        }
    }

    /**
     * Alarms for a certain TrunkChannel.
     */
    public static class TrunkChannelAlarm extends Alarm { 

        private static final long serialVersionUID = 1L;

        /** Logger */
        public static transient Logger logger;

        /**
         * Wire field IDs 1 to 5. The description also reads three levels up the parent chain to
         * find the TrunkChannel this alarm belongs to.
         */
        public static final int ID_ALARM_TYPE = 1;
        public static final int ID_DDI_DIGITS_REQUIRED = 2;
        public static final int ID_LINE_GROUP_ID = 3;
        public static final int ID_VMPRO_START_POINT = 4;
        public static final int ID_DDI = 5;

        /** TrunkChannel alarm type (written do by the ISC/SSC) */
        protected TrunkChannelAlarmTypeEnum alarmType;

        /** (Up to) how many more digits the trunk requires to dial (written do by the ISC/SSC)  */
        protected Cardinal ddiDigitsRequired;

        /** Id of the line group (written do by the ISC/SSC)  */
        protected Cardinal lineGroupId;

        /** A text describing the location the VMP will redirect the caller to (written do by the ISC/SSC)  */
        protected SSIString vmProStartPoint;

        /** Dialed in digit string (written do by the ISC/SSC)  */
        protected KeypadSequence ddi;

        /** Logger */
        static {
            logger = Logger.getLogger(TrunkChannelAlarm.class.getName());
        }

        /**
         * Constructor.
         */
        public TrunkChannelAlarm () {
            super();
            clearAllFields();
        }

        /**
         * Constructor.
         * @param theIndex int
         */
        public TrunkChannelAlarm (int theIndex) {
            super(theIndex);
            clearAllFields();
        }

        /**
         * Constructor for a trunkChannelAlarm with all fields filled.
         * @param theIndex
         * @param theGenericInfo
         * @param theAlarmType
         * @param theDDIDigitsRequired
         * @param theTargetSelected
         * @param theVMProStartPoint
         * @param theDDI
         * @param theLineGropuID
         */
        public TrunkChannelAlarm (
                int 						  theIndex,
                GenericAlarmInfo 			  theGenericInfo, 
                TrunkChannelAlarmTypeEnum 	  theAlarmType,
                Cardinal 					  theDDIDigitsRequired,
                KeypadSequence 				  theTargetSelected,
                SSIString 					  theVMProStartPoint,
                KeypadSequence 				  theDDI,
                Cardinal 					  theLineGropuID) 
        {
            // Sets the generic info and the alarm fields in one step, without waiting for decoded
            // messages. It does not call clearAllFields; every field it sets comes from an
            // argument.
            super(theIndex);
            genericInfo 	 = theGenericInfo;
            alarmType		 = theAlarmType;
            ddiDigitsRequired= theDDIDigitsRequired;
            vmProStartPoint  = theVMProStartPoint;
            ddi 			 = theDDI;
            lineGroupId      = theLineGropuID;
        }

        /**
         * Returns #alarmType, the TrunkChannel alarm type.
         *
         * @return TrunkChannelAlarmTypeEnum
         */
        public TrunkChannelAlarmTypeEnum getAlarmType () {
            return alarmType;
        }

        /**
         * Resets the five alarm-specific fields. genericInfo is dropped by the base clear method,
         * not here.
         */
        protected void clearAllFields() {
            alarmType 		 = null;
            ddiDigitsRequired= null;

            vmProStartPoint  = null;
            ddi         	 = null;
            lineGroupId		 = null;
        }

        /**
         * Returns an empty string when alarmType is null. Types 1, 2, 3 and 7 add the trunk
         * channel line. Type 4 adds the digits still required. Types 5 and 6 add the trunk number
         * and line group; type 5 also places the DDI inline and type 6 the VMPro start point.
         * After the switch, any type other than 5 that has a DDI gets an extra DDI line.
         */
        public String getDescriptionText ()
        {
            final StringBuffer text = new StringBuffer("");

            if (alarmType != null){
                final int type = alarmType.getValue().getIntValue();

                switch (type)
                {
                case 1:
                case 2:
                case 3:
                case 7:

                    text.append (alarmType.toLocalizedString ());

                    // The channel is the third ancestor. Only the first two levels are checked for
                    // null here; the third level is checked through tChannel below.
                    if (getParent() != null && getParent().getParent() != null) {

                        final TrunkChannel tChannel = (TrunkChannel)getParent().getParent().getParent ();
                        // Analogue port groups use label Alarm.40 instead of Alarm.17 in front of
                        // the channel index. A missing port group keeps Alarm.17.
                        String onText = ViewsProp.getString("Alarm.17");

                        final PortGroup pg = tChannel != null ? tChannel.getParentPortGroup() : null;
                        if (pg != null && pg.isAnalogue()) {
                            onText = ViewsProp.getString("Alarm.40");
                        }

                        if (tChannel != null) {
                            text.append ("\n");
                            text.append (onText);
                            text.append (" ");
                            text.append (tChannel.getIndex());

                        }
                    }
                    break;

                case 4:
                    text.append (alarmType.toLocalizedString ());
                    // The digit count follows label Alarm.44 with no space, unlike most other
                    // labels in this method.
                    if (getDdiDigitsRequired() != null) {
                        text.append ("\n");
                        text.append (ViewsProp.getString("Alarm.44"));
                        text.append (getDdiDigitsRequired().toString ());
                    }

                    break;

                case 5:
                    text.append (ViewsProp.getString("Alarm.6"));

                    text.append ("\n");
                    text.append (ViewsProp.getString("Alarm.4"));
                    text.append (' ');
                    // Types 5 and 6 cast the third ancestor without the null checks used for types
                    // 1 to 3 and 7, so these types need a complete parent chain.
                    text.append (((TrunkChannel) getParent().getParent().getParent ()).
                            getNumberOrTrunkGroupNumber ());
                    text.append ("\n");
                    text.append (ViewsProp.getString("Alarm.2"));
                    text.append (' ');
                    // The line group label is always written. Only the ID after it depends on the
                    // field being set, so a null ID leaves just the label and a space.
                    if (getLineGroupId() != null)
                        text.append (getLineGroupId());

                    if (getDdi() != null) {
                        text.append ("\n");
                        text.append (ViewsProp.getString("Alarm.0"));
                        text.append (' ');
                        text.append (getDdi ());
                    }
                    break;
                case 6:
                    text.append (ViewsProp.getString("Alarm.13"));

                    text.append ("\n");
                    text.append (ViewsProp.getString("Alarm.11"));
                    text.append (' ');
                    text.append (((TrunkChannel) getParent().getParent().getParent ()).
                            getNumberOrTrunkGroupNumber ());
                    text.append ("\n");
                    text.append (ViewsProp.getString("Alarm.9"));
                    text.append (' ');
                    if (getLineGroupId() != null)
                        text.append (getLineGroupId());

                    text.append ("\n");
                    text.append (ViewsProp.getString("Alarm.7"));
                    text.append (' ');
                    if (getVmProStartPoint() != null)
                        text.append (getVmProStartPoint());

                    break;
                }

                // Example: a type 4 alarm with a DDI gives the type text, the digits line if
                // present, then a newline, Alarm.46 and the DDI digits with no space. The newline
                // is skipped only when nothing was written before, which happens for type values
                // outside the listed cases.
                if (getDdi() != null && type != 5 ) {
                    //already done under case 5)
                    if (text.length() > 0 ) {
                        text.append ("\n");
                    }
                    text.append(ViewsProp.getString("Alarm.46"));
                    text.append (getDdi().toString ());
                } 
            }

            return text.toString();
        }      

        /**
         * Returns #ddi, the dialed in digit string.
         *
         * @return KeypadSequence
         */
        public KeypadSequence getDdi () {
            return ddi;
        }

        /**
         * Returns #ddiDigitsRequired, how many digits more the trunk requires to dial.
         *
         * @return Cardinal
         */
        public Cardinal getDdiDigitsRequired () {
            return ddiDigitsRequired;
        }

        /**
         * Returns #lineGroupId, the ID of the line group.
         *
         * @return Cardinal
         */
        public Cardinal getLineGroupId () {
            return lineGroupId;
        }

        /**
         * Returns #vmProStartPoint, the VMPro start point.
         *
         * @return SSIString
         */
        public SSIString getVmProStartPoint () {
            return vmProStartPoint;
        }

        /**
         * Adds each set field after the base text under a fixed English label, in field ID order
         * except that the DDI comes last.
         */
        public String toString() {
            String text = super.toString();

            if (alarmType != null)
                text += ", Alarm type: " + alarmType.toString ();

            if (ddiDigitsRequired != null)
                text += ", DDI digits required: " + ddiDigitsRequired.toString ();

            if (lineGroupId != null)
                text += ", Line group ID: " + lineGroupId.toString ();

            if (vmProStartPoint != null)
                text += ", VMPro start point: " + vmProStartPoint.toString ();

            if (ddi != null)
                text += ", DDI: " + ddi.toString ();

            logger.fine(text);
            return text;
        }

        /**
         * Field 0 follows the base-class pattern. IDs 1 to 5 decode the alarm type, digits
         * required, line group, VMPro start point and DDI, each with the helper for its type.
         * Unknown IDs and format errors give code 13, creation errors code 2.
         */
        public DataObjectInterface decodeFields(
                SSIStream data,
                SSIMessagesEnum messageID,
                Cardinal fieldID) throws SSACommException, InterruptedException 
        {
            try {        
                switch (fieldID.getIntValue()) {
                /** Base class's fields */
                case 0 :
                    //If this object is stored in the data association on REF_add, 
                    //store only the refobject and not really the object
                    if (messageID.isGetRefObject())
                        return decodeGetRefObjectMessage(data, genericInfo);
                    else
                        genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(data, messageID, genericInfo, 
                                GenericAlarmInfo.class.getName());
                break;
                case ID_ALARM_TYPE :
                    alarmType = (TrunkChannelAlarmTypeEnum) decodeEnumField(data, messageID,
                            TrunkChannelAlarmTypeEnum.class.getName());
                break;
                case ID_DDI_DIGITS_REQUIRED :
                    ddiDigitsRequired = decodeCardinalField (data, messageID);
                break;
                case ID_LINE_GROUP_ID :
                    lineGroupId = decodeCardinalField (data, messageID);
                break;
                case ID_VMPRO_START_POINT:
                    vmProStartPoint = decodeSSIStringField (data, messageID);
                break;
                case ID_DDI:
                    ddi = decodeKeypadSequenceField (data, messageID);
                break;

                default:
                    logger.warning ("Unknwon field: " + fieldID);
                throw new SSACommException (13);

                }//switch
                return null;
            }
            catch (MessageFormatException e) {
                logger.warning ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (13);
            }
            catch (CreateObjectException e) {
                logger.severe ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (2);
            }
        }
    }

    /**
     * Alarms for a certain TrunkGroup.
     */
    public static class TrunkGroupAlarm extends Alarm {

        private static final long serialVersionUID = 1L;

        /** Logger */
        public static transient Logger logger;

        /**
         * Only field 1, the trunk group alarm type, exists beyond the generic info.
         */
        public static final int ID_ALARM_TYPE = 1;

        /** TrunkGroup alarm type (written do by the ISC/SSC) */
        protected TrunkGroupAlarmTypeEnum alarmType;

        /** Logger */
        static {
            logger = Logger.getLogger(TrunkGroupAlarm.class.getName());
        }

        /**
         * Constructor.
         */
        public TrunkGroupAlarm () {
            super();
            clearAllFields();
        }

        /**
         * Constructor.
         * @param theIndex int
         */
        public TrunkGroupAlarm (int theIndex) {
            super(theIndex);
            clearAllFields();
        }

        /**
         * Returns #alarmType, the TrunkGroup alarm type.
         *
         * @return TrunkGroupAlarmTypeEnum
         */
        public TrunkGroupAlarmTypeEnum getAlarmType () {
            return alarmType;
        }

        protected void clearAllFields() {
            alarmType = null;
        }

        /**
         * Returns an empty string when no alarm type is set. Otherwise it starts with the type's
         * localized text. For types 6 and 8 it also adds the number of the TrunkGroup found three
         * levels up. When that group's port group has a VoIP group with an IP address, the address
         * follows on a further line.
         */
        public String getDescriptionText ()
        {
            final StringBuffer sb = new StringBuffer ();

            if (alarmType != null) {
                sb.append (alarmType.toLocalizedString());

                if (getAlarmType ().equals(6) || getAlarmType ().equals(8)) { // Only for these alarm types

                    if (getParent() != null && getParent().getParent() != null) {

                        // group
                        final TrunkGroup tGroup = (TrunkGroup)getParent().getParent().getParent ();

                        if (tGroup != null) {
                            sb.append ("\n");
                            sb.append (ViewsProp.getString("TrunkAlarmTableModel.1"));
                            // The group number follows label TrunkAlarmTableModel.1 with no space,
                            // and the address below follows TrunkAlarmTableModel.3 the same way.
                            sb.append (tGroup.getNumber());

                            // port group
                            final PortGroup pGroup = tGroup.getParentPortGroup();

                            if (pGroup != null && pGroup.getVoipGroup() != null && pGroup.getVoipGroup().getIpAddress() != null) {
                                sb.append ("\n");
                                sb.append (ViewsProp.getString("TrunkAlarmTableModel.3"));
                                sb.append (pGroup.getVoipGroup().getIpAddress());

                            }
                        }
                    }
                }
            }

            return sb.toString();
        }

        public String toString() {
            String text = super.toString();

            if (alarmType!=null)
                text += ", AlarmType: " + alarmType.toString ();

            logger.fine(text);
            return text;
        }

        /**
         * Field 0 follows the base-class pattern, and field 1 decodes the trunk group alarm type.
         * Unknown IDs and format errors give code 13, creation errors code 2.
         */
        public DataObjectInterface decodeFields(
                SSIStream data,
                SSIMessagesEnum messageID,
                Cardinal fieldID) throws SSACommException, InterruptedException 
        {
            try {        
                switch (fieldID.getIntValue()) {
                /** Base class's fields */
                case 0 :
                    //If this object is stored in the data association on REF_add, 
                    //store only the refobject and not really the object
                    if (messageID.isGetRefObject())
                        return decodeGetRefObjectMessage(data, genericInfo);
                    else
                        genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(data, messageID, genericInfo, 
                                GenericAlarmInfo.class.getName());
                break;
                case ID_ALARM_TYPE :
                    alarmType = (TrunkGroupAlarmTypeEnum) decodeEnumField(data,messageID,
                            TrunkGroupAlarmTypeEnum.class.getName());
                break;
                default:
                    logger.warning ("Unknwon field: " + fieldID);
                throw new SSACommException (13);

                }//switch
                return null;
            }
            catch (MessageFormatException e) {
                logger.warning ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (13);
            }
            catch (CreateObjectException e) {
                logger.severe ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (2);
            }
        }
    }

	/** a loopback alarm */
	public static class LoopbackAlarm extends data.objects.Alarm {
	
		private static final long serialVersionUID = 1L;
		
		public static transient Logger logger = Logger.getLogger(LoopbackAlarm.class.getName());

		protected LoopbacksPresenceList loopbacksPresent;  //loopbacks present
	
		/**
		 * Field 1 holds a sorted list of LoopbackPresent entries, decoded one element at a time
		 * through LoopbacksPresenceList.
		 */
		public static final int ID_LOOPBACKS_PRESENT = 1;
	
		//---------------
		//constructor    
		public LoopbackAlarm(){    
			// There is no explicit super() call, but Java inserts the no-argument Alarm
			// constructor, so the shared formats are still set up.
			clearAllFields();
		}

		public LoopbackAlarm(int index){
			super(index);
			clearAllFields();
		}

		/**
		 * Builds an alarm from known parts instead of decoding it. The given list object is stored
		 * as the field.
		 */
		public LoopbackAlarm(int index, GenericAlarmInfo genericInfo, LoopbacksPresenceList loopbacksPresent){
			super(index);
			this.genericInfo = genericInfo;
			this.loopbacksPresent = loopbacksPresent;
		}
	
		/** return loopbacksPresent */
		public LoopbacksPresenceList getLoopbacksPresent(){
			return this.loopbacksPresent;
		}
	
		/** clear all fields */
		protected void clearAllFields(){
			this.loopbacksPresent = null;
		}

		/** return description text */
		public String getDescriptionText(){
			// Headline Alarm.82, followed directly, with no separator, by the localized types of
			// the present loopbacks in list order, joined by commas. With types A and B the text
			// is the headline, A, a comma, a space and B.
			StringBuffer textBuffer = new StringBuffer(ViewsProp.getString("Alarm.82")); //$NON-NLS-1$
			if (this.loopbacksPresent != null  && !this.loopbacksPresent.isEmpty()){
				Object[] lbList = this.loopbacksPresent.values().toArray();
				LoopbackPresent lbp;
				
				for (int i = 0; i < lbList.length; i++) {
					lbp = (LoopbackPresent) lbList[i];
					
					// Entries with a null type add nothing. Their comma check lives inside this
					// test, so it depends on the entry's position in the list.
					if (lbp.getType() != null) {
						textBuffer.append(lbp.getType().toLocalizedString());

						if (i < lbList.length -1)
							textBuffer.append(", ");  //$NON-NLS-1$
					}
				}
			}
			return textBuffer.toString();
		}

		/**compose text to visualize the object*/
		public String toString(){
			// Adds the whole presence list in parentheses. The list's own toString joins its
			// entries with newlines.
			String text = super.toString();
			
			if(this.loopbacksPresent!=null)
				text+=", Loopbacks present: ("+this.loopbacksPresent.toString()+")"; //$NON-NLS-1$ //$NON-NLS-2$
			
			logger.fine(text);
			return text;
		}

		/** 
		 * decode specific fields of the object
		 *
		 * @param data input stream
		 * @param message indicates current message type
		 * @param field Cardinal identifier of the field to decode
		 * @return referenced object for get-ref-object messages, otherwise null
		 * @exception SSACommException
		 * @exception InterruptedException
		 */
		public DataObjectInterface decodeFields (SSIStream data,SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException{
			// Unlike most fields here, field 1 also handles get-ref-object messages and returns
			// the referenced list. Otherwise the list is decoded with the current list passed in,
			// and the result is stored.
			try{
				switch(field.getIntValue()){
				case 0:
					if (message.isGetRefObject())
						return decodeGetRefObjectMessage(data,this.genericInfo);
					this.genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(data,message,this.genericInfo,GenericAlarmInfo.class.getName());
					break;
				case LoopbackAlarm.ID_LOOPBACKS_PRESENT:
					if (message.isGetRefObject())
						return decodeGetRefObjectMessage(data,this.loopbacksPresent);
					this.loopbacksPresent = (LoopbacksPresenceList)decodeListField(data,message,this.loopbacksPresent,LoopbacksPresenceList.class.getName());
					break;
				default:
					logger.warning("Unknwon field: "+field);  //$NON-NLS-1$
					throw new SSACommException(13);
				}
			}
			catch(MessageFormatException e){
				logger.warning("Field: "+getFieldIDName(field.getIntValue())+" "+e.getMessage());  //$NON-NLS-1$ //$NON-NLS-2$
				throw new SSACommException(13);
			}
			catch(CreateObjectException e){
				logger.severe("Field: "+getFieldIDName(field.getIntValue())+" "+e.getMessage());  //$NON-NLS-1$ //$NON-NLS-2$
				throw new SSACommException(2);
			}
			return null;
		}



		/**
		 * list of objects defining a existing loopback IDs. The list is sorted by loopback IDs
		 */
		public static class LoopbacksPresenceList extends SortedDataObjectList{
			
			/**
			 * A sorted list of LoopbackPresent entries, filled one index at a time by
			 * decodeFields.
			 */
			public static transient Logger logger = Logger.getLogger(LoopbacksPresenceList.class.getName());
			
			private static final long serialVersionUID = -2997200255398506460L;
		
			//--------------------
			//public methods
			/**compose text to visualize the object*/
			public String toString(){
				// Joins each entry's toString with newlines, with no newline at the end. An empty
				// list gives an empty string. Each entry also logs itself while it is converted.
				StringBuffer textBuffer = new StringBuffer(""); //$NON-NLS-1$
				if(!isEmpty()){
					//objects with its own logger
					Object[] loopbacksPresent = this.values().toArray();     
					LoopbackPresent res;
					for(int i= 0; i<loopbacksPresent.length; i++){
						res = (LoopbackPresent)loopbacksPresent[i];
						textBuffer.append(res.toString());
						if (i <loopbacksPresent.length-1)
							textBuffer.append("\n");  //$NON-NLS-1$
					}
				}
				logger.fine(textBuffer.toString());
				return textBuffer.toString();    
			}
	
			/** 
			 * decode specific fields of the object
			 *
			 * @param data input stream
			 * @param message indicates current message type
			 * @param index Cardinal index of object
			 * @return referenced object for get-ref-object messages, otherwise null
			 * @exception SSACommException
			 * @exception InterruptedException
			 */
			public DataObjectInterface decodeFields (SSIStream data,SSIMessagesEnum message, Cardinal index) throws SSACommException, InterruptedException{
				// Here the Cardinal is a list index, not a field ID. For get-ref-object messages
				// the element referenced at that index is returned. Otherwise a LoopbackPresent is
				// decoded at that index through decodeListField, and null is returned.
				DataObjectInterface embObj = null;
				try{
					if (message.isGetRefObject())
						embObj = decodeGetRefObjectMessage(data,index.getIntValue());
					else{
						decodeListField(data,message,LoopbackPresent.class.getName(),index.getIntValue());
					}
				}
				catch(MessageFormatException e){
					// Errors log the list index instead of a field name and map to codes 13 and 2,
					// as in the alarm classes.
					logger.warning("Index: "+index.getIntValue()+" "+e.getMessage());  //$NON-NLS-1$ //$NON-NLS-2$
					throw new SSACommException(13);
				}
				catch(CreateObjectException e){
					logger.severe("Index: "+index.getIntValue()+" "+e.getMessage());  //$NON-NLS-1$ //$NON-NLS-2$
					throw new SSACommException(2);
				}
				return embObj;
			}
		};

		/** loopback present */
		public static class LoopbackPresent extends DataObject {
			
			private static final long serialVersionUID = 1L;
			
			public static transient Logger logger = Logger.getLogger(LoopbackPresent.class.getName());

			//------------------
			//public constants
			public static final int ID_LOOPBACK_TYPE = 0;   //ID for loopback type


			//-------------------
			//protected attributes
			protected LoopbackTypeEnum type; //LoopbackType


			//---------------
			//constructor    
			public LoopbackPresent(){
				// There is no explicit super call, so Java runs DataObject's no-argument
				// constructor before the type is cleared.
				this.type = null;
			}

			public LoopbackPresent(int index){
				super(index);
				this.type = null;
			}

			public LoopbackPresent(int index, LoopbackTypeEnum type){
				super(index);
				this.type = type;
			}


			//---------------
			//public methods
			/** return type */
			public LoopbackTypeEnum getType(){
				return this.type;
			}


			/**compose text to visualize the object */
			public String toString(){
				// Shows the loopback type under the label Mode.
				String text="Index: "+getIndex(); //$NON-NLS-1$
				
				if(type!=null)
					text+=", Mode: "+type.toString(); //$NON-NLS-1$
				
				logger.fine(text);
				return text;
			}

			/** 
			 * decode specific fields of the object
			 *
			 * @param data input stream
			 * @param message indicates current message type
			 * @param field Cardinal identifier of the field to decode
			 * @exception SSACommException
			 * @exception InterruptedException
			 */
			public DataObjectInterface decodeFields (SSIStream data,SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException{
				// Only field 0, the loopback type enum, is known. Any other ID is rejected with
				// code 13, format errors also give 13, and creation errors give 2.
				try{
					switch(field.getIntValue()){
					case LoopbackPresent.ID_LOOPBACK_TYPE:
						this.type = (LoopbackTypeEnum)decodeEnumField(data,message,LoopbackTypeEnum.class.getName());
						break;
					default:
						logger.warning("Unknwon field: "+field);  //$NON-NLS-1$
						throw new SSACommException(13);
					}
				}
				catch(MessageFormatException e){
					logger.warning("Field: "+getFieldIDName(field.getIntValue())+" "+e.getMessage());  //$NON-NLS-1$ //$NON-NLS-2$
					throw new SSACommException(13);
				}
				catch(CreateObjectException e){
					logger.severe("Field: "+getFieldIDName(field.getIntValue())+" "+e.getMessage());  //$NON-NLS-1$ //$NON-NLS-2$
					throw new SSACommException(2);
				}
				return null;
			}
		
		};

	};

  //  Alarm specific subclasses

  /**
   * The <code>DuplicateEntries</code> class represents an alarm informing about
   * duplicate device entries.
   * 
   */
  public static class DuplicateEntries extends Alarm {
    private static final long serialVersionUID = 1L;

    public static transient Logger logger = Logger.getLogger(DuplicateEntries.class.getName());
    /** this alarm's fields' identifiers */
    public static final int ID_ENTRIES = 1;
    /**
     * Field 1 is the entries list and field 2 the sources list. A get-ref-object message can ask
     * for either one as a reference.
     */
    public static final int ID_SOURCES = 2;
    /** fields information */
    protected DuplicateEntriesList entries;
    protected DuplicateSourceList sources;

    /**
     * Constructs a <code>DuplicateEntries</code> alarm.
     */
    public DuplicateEntries() {
      super();
      clearAllFields();
    }
    /**
     * Constructs a <code>DuplicateEntries</code> alarm with the specified index.
     * @param id an alarm index.
     */
    public DuplicateEntries(int id) {
      super(id);
      clearAllFields();
    }

    /**
     * Returns a list of duplicate entries.
     * @return a list of information objects about duplicate device entries.
     */
    public DuplicateEntriesList getEntries() {
      return entries;
    }

    /**
     * Returns a list of addresses of devices which already were registered in
     * the directory service with conflicting data.
     * @return a list of objects that contain source switch (device) addresses.
     */
    public DuplicateSourceList getSources() {
      return sources;
    }

    // internal data handling
    protected void clearAllFields() {
      entries = null;
      sources = null;
    }
    /**
     * Headline Alarm.83, then a space and the switch addresses of all sources that have one,
     * joined by commas. Sources that are null or have no address are skipped without leaving an
     * empty slot. Sources with addresses X and Z plus one without give: headline, space, X, comma,
     * space, Z.
     */
    public String getDescriptionText() {
      StringBuffer sb = new StringBuffer();
      sb.append(ViewsProp.getString("Alarm.83")); //$NON-NLS-1$
      if (sources != null) {
        sb.append(' ');
        Iterator iter;
        int count = 0;
        for (iter = sources.values().iterator(); iter.hasNext();) {
          DuplicateSource source = (DuplicateSource) iter.next();
          if ((source != null) && (source.getSwitchAddress() != null)) {
            // count only grows when an address is written, so the comma goes only between written
            // addresses.
            if (count > 0) {
              sb.append(", ");
            }
            sb.append(source.getSwitchAddress());
            count++;
          }
        }
      }

      // A generic info flagged as current adds the Alarm.86 line at the end.
      if (genericInfo != null && genericInfo.isCurrent()) {
        sb.append("\n"); //$NON-NLS-1$
        sb.append(ViewsProp.getString("Alarm.86")); //$NON-NLS-1$
      }
      return sb.toString();
    }

    /**
     * The entries part ends with a newline, so the sources part, when present, starts on the next
     * line.
     */
    public String toString() {
      String s = super.toString();
      if (entries != null) {
        s = s + ", Entries: (" + entries.toString() + ")\n";
      }
      if (sources != null) {
        s = s + ", Sources: (" + sources.toString() + ")";
      }
      logger.fine(s);
      return s;
    }

    /**
     * Field 0 follows the base-class pattern. Fields 1 and 2 either return the referenced list for
     * get-ref-object messages or decode into the matching list with the current one passed in.
     * Unknown IDs and format errors give code 13, creation errors code 2.
     */
    public DataObjectInterface decodeFields(SSIStream msg, SSIMessagesEnum msgType, Cardinal fieldID) throws SSACommException, InterruptedException {
      try {
        switch(fieldID.getIntValue()) {
          case 0:
          // generic alarm information
          if (msgType.isGetRefObject()) {
            return decodeGetRefObjectMessage(msg, genericInfo);
          } else {
            genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(msg, msgType, genericInfo, GenericAlarmInfo.class.getName());
          }
          break;
          case ID_ENTRIES:
          if (msgType.isGetRefObject()) {
            return decodeGetRefObjectMessage(msg, entries);
          } else {
            entries = (DuplicateEntriesList) decodeListField(msg, msgType, entries, DuplicateEntriesList.class.getName());
          }
          break;

          case ID_SOURCES:
          if (msgType.isGetRefObject()) {
            return decodeGetRefObjectMessage(msg, sources);
          } else {
            sources = (DuplicateSourceList) decodeListField(msg, msgType, sources, DuplicateSourceList.class.getName());
          }
          break;

          default:
          // unknown field
          logger.warning("Unknwon field: " + fieldID);
          throw new SSACommException(13);
        }
      } catch (MessageFormatException mfe) {
        logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + mfe.getMessage());
        throw new SSACommException(13);
      } catch (CreateObjectException coe) {
        logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + coe.getMessage());
        throw new SSACommException(2);
      }
      return null;
    }

    /**
     * The <code>DuplicateEntriesList</code> class represents a sorted list
     * of device entries. Subclass of {@link SortedDataObjectList}.
     *
     */
    public static class DuplicateEntriesList extends SortedDataObjectList {
      private static final long serialVersionUID = 3492825287202537631L;

      public static transient Logger logger = Logger.getLogger(DuplicateEntriesList.class.getName());

      /**
       * Returns the <code>DuplicateEntryInfo</code> element in this <code>DuplicateEntriesList</code> on the given
       * list index.
       * @param index a list index.
       * @return the duplicate entry information object.
       */
      public DuplicateEntryInfo getElement(int index) {
        // Casts the list's get result for the given index. It throws ClassCastException if an
        // element of another type was stored there.
        return (DuplicateEntryInfo) super.get(index);
      }

      /**
       * Returns a representation of this list of duplicate entries.
       * @return  a string representation of this list of duplicate entries.
       */
      public String toString() {
        // Joins each entry's toString with newlines, with no newline at the end. An empty list
        // gives an empty string.
        StringBuffer tempStringBuffer = new StringBuffer("");
        if (!isEmpty()) {
          Object elements[] = values().toArray();
          for (int i = 0; i < elements.length; i++) {
            DuplicateEntryInfo element = (DuplicateEntryInfo) elements[i];
            tempStringBuffer.append(element.toString());
            if (i < (elements.length - 1)) {
              tempStringBuffer.append("\n");
            }
          }
        }
        logger.fine( tempStringBuffer.toString());
        return tempStringBuffer.toString();
      }
      /**
       * The Cardinal is a list index. Get-ref-object messages return the element referenced at
       * that index. Otherwise a DuplicateEntryInfo is decoded at that index and null is returned.
       */
      public DataObjectInterface decodeFields(SSIStream msg, SSIMessagesEnum msgType, Cardinal index) throws SSACommException, InterruptedException {
        try {
          if (msgType.isGetRefObject()) {
            return decodeGetRefObjectMessage(msg, index.getIntValue());
          } else {
            decodeListField(msg, msgType, DuplicateEntryInfo.class.getName(), index.getIntValue());
          }
        } catch (MessageFormatException mfe) {
          logger.warning("Index: " + index.getIntValue() + " " + mfe.getMessage());
          throw new SSACommException(13);
        } catch (CreateObjectException coe) {
          logger.severe("Index: " + index.getIntValue() + " " + coe.getMessage());
          throw new SSACommException(2);
        }
        return null;
      }
    }

    /**
     * The <code>DuplicateEntryInfo</code> class contains information about set
     * of informations about device entries causing an alarm.
     * 
     */
    public static class DuplicateEntryInfo extends DataObject {
      private static final long serialVersionUID = 1L;

      public static transient Logger logger = Logger.getLogger(DuplicateEntryInfo.class.getName());
      /** this object's fields' identifiers */
      public static final int ID_ENTRY_INFO = 0;
      /** fields information */
      protected DuplicateEntry entryInfo = null;

      /**
       * Constructs a <code>DuplicateEntryInfo</code> object.
       */
      public DuplicateEntryInfo() {
        super();
      }

      /**
       * Constructs a <code>DuplicateEntryInfo</code> object with the specified index.
       * @param id an object index.
       */
      public DuplicateEntryInfo(int id) {
        super(id);
      }

      /**
       * Returns informations about one group of device entries.
       * @return a duplicate entry information object.
       */
      public DuplicateEntry getEntryInfo() {
        return entryInfo;
      }

      /**
       * Returns a representation of information about duplicate device entries.
       * @return a string representation of this duplicate entry information
       * object.
       */
      public String toString() {
        String s = "Index: " + getIndex();
        if (entryInfo != null) {
          s = s + ", EntryInfo: (" + entryInfo.toString() + ")";
        }
        logger.fine( s);
        return s;
      }
      /**
       * Field 0 is an embedded DuplicateEntry. Get-ref-object messages return the referenced entry
       * instead of storing it, and other messages decode into entryInfo with the current value
       * passed in.
       */
      public DataObjectInterface decodeFields(SSIStream msg, SSIMessagesEnum msgType, Cardinal fieldID) throws SSACommException, InterruptedException {
        try {
          switch(fieldID.getIntValue()) {
            case ID_ENTRY_INFO:
            if (msgType.isGetRefObject()) {
              return decodeGetRefObjectMessage(msg, entryInfo);
            } else {
              entryInfo = (DuplicateEntry) decodeEmbeddedObjectField(msg, msgType, entryInfo, DuplicateEntry.class.getName());
            }
            break;


            default:
            // unknown field
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        } catch (MessageFormatException mfe) {
          logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + mfe.getMessage());
          throw new SSACommException(13);
        } catch (CreateObjectException coe) {
          logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + coe.getMessage());
          throw new SSACommException(2);
        }
        return null;
      }
    }

    /**
     * The <code>DuplicateEntry</code> class represents type of duplicate device
     * entry.
     * 
     */
    public static class DuplicateEntry extends DataObject {
      private static final long serialVersionUID = 1L;

      public static transient Logger logger = Logger.getLogger(DuplicateEntry.class.getName());
      /** this object's fields' identifiers */
      public static final int ID_PREVAILING_ENTRY = 0;
      public static final int ID_CONFLICTING_ENTRY_SOURCE = 1;
      public static final int ID_CONFLICTING_ENTRY_TYPE = 2;
      /** fields information */
      protected Identifier prevailingEntry = null;
      protected Identifier conflictingEntrySource = null;
      protected DirectoryEntryTypeEnum conflictingEntryType = null;

      /**
       * Constructs a <code>DuplicateEntry</code> object.
       */
      public DuplicateEntry() {
        super();
      }

      /**
       * Constructs a <code>DuplicateEntry</code> object with the specified index.
       * @param id an object index.
       */
      public DuplicateEntry(int id) {
        super(id);
      }
      
      
      /**
       * Returns the identifier of the device trying to register in the directory
       * service with the same name, but other type of entry than the entry
       * included in the alarm.
       * @return an identifier of the device trying to register in the directory
       * service with the same name, but other type of entry than the entry included
       * in the alarm.
       */
      public Identifier getConflictingEntrySource() {
        return conflictingEntrySource;
      }

      /**
       * Returns the type of the entry that tryied to register with the same name,
       * but as different entry type.
       * @return an alarm type of an entry that tryied to register in the directory
       * service with the same name, but other type of entry than the entry included
       * in the alarm.
       */
      public DirectoryEntryTypeEnum getConflictingEntryType() {
        return conflictingEntryType;
      }

      /**
       * Returns the identifier of device entries previously registered in the
       * directory service, which are in conflict with the other entries.
       * @return an identifier of device entries previously registered in the
       * directory service, which are in conflict with the other entries.
       */
      public Identifier getPrevailingEntry() {
        return prevailingEntry;
      }

      /**
       * Returns a representation of informations about type of duplicate device
       * entry.
       * @return a string representation of this duplicate entry object.
       */
      public String toString() {
        String s = "Index: " + getIndex();
        if (prevailingEntry != null) {
          s = s + ", PrevailingEntry: " + prevailingEntry.toString();
        }
        if (conflictingEntrySource != null) {
          s = s + ", ConflictingEntrySource: " + conflictingEntrySource.toString();
        }
        if (conflictingEntryType != null) {
          s = s + ", ConflictingEntryType: " + conflictingEntryType.toString();
        }
        logger.fine( s);
        return s;
      }
      /**
       * The two identifier fields are decoded as references with decodeRefField, and field 2 is an
       * enum. There is no get-ref-object branch because this object holds no embedded objects.
       */
      public DataObjectInterface decodeFields(SSIStream msg, SSIMessagesEnum msgType, Cardinal fieldID) throws SSACommException, InterruptedException {
        try {
          switch(fieldID.getIntValue()) {
        	  
            case ID_PREVAILING_ENTRY:
              prevailingEntry = decodeRefField(msg, msgType);
            break;

            case ID_CONFLICTING_ENTRY_SOURCE:
              conflictingEntrySource = decodeRefField(msg, msgType);
            break;

            case ID_CONFLICTING_ENTRY_TYPE:
              conflictingEntryType = (DirectoryEntryTypeEnum) decodeEnumField(msg, msgType, DirectoryEntryTypeEnum.class.getName());
            break;
            
            default:
            // unknown field
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        } catch (MessageFormatException mfe) {
          logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + mfe.getMessage());
          throw new SSACommException(13);
        } catch (CreateObjectException coe) {
          logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + coe.getMessage());
          throw new SSACommException(2);
        }
        return null;
      }
    }
    
    /**
     * The <code>DuplicateSourceList</code> class represents sorted list of alarm
     * source objects. Subclass of {@link SortedDataObjectList}.
     * 
     */
    public static class DuplicateSourceList extends SortedDataObjectList {
      private static final long serialVersionUID = 1L;

      public static transient Logger logger = Logger.getLogger(DuplicateSourceList.class.getName());

      /**
       * Returns duplicate source of given list index.
       * @param index a list index.
       * @return duplicate source object with the index specified.
       */
      public DuplicateSource getElement(int index) {
        // Casts the element at the given list index. It throws ClassCastException if another type
        // was stored there.
        return (DuplicateSource) super.get(index);
      }

      /**
       * Returns a representation of the content of this list.
       * @return a string representation of the list of duplicate sources (ie. a
       * list of device entries that caused this <code>DuplicateEntries</code>
       * alarm.)
       */
      public String toString() {
        // Joins each source's toString with newlines, with no newline at the end. An empty list
        // gives an empty string.
        StringBuffer tempStringBuffer = new StringBuffer("");
        if (!isEmpty()) {
          Object elements[] = values().toArray();
          for (int i = 0; i < elements.length; i++) {
            DuplicateSource element = (DuplicateSource) elements[i];
            tempStringBuffer.append(element.toString());
            if (i < (elements.length - 1)) {
              tempStringBuffer.append("\n");
            }
          }
        }
        logger.fine( tempStringBuffer.toString());
        return tempStringBuffer.toString();
      }
      /**
       * The Cardinal is a list index. Get-ref-object messages return the element referenced at
       * that index. Otherwise a DuplicateSource is decoded there and null is returned.
       */
      public DataObjectInterface decodeFields(SSIStream msg, SSIMessagesEnum msgType, Cardinal index) throws SSACommException, InterruptedException {
        try {
          if (msgType.isGetRefObject()) {
            return decodeGetRefObjectMessage(msg, index.getIntValue());
          } else {
            decodeListField(msg, msgType, DuplicateSource.class.getName(), index.getIntValue());
          }
        } catch (MessageFormatException mfe) {
          logger.warning("Index: " + index.getIntValue() + " " + mfe.getMessage());
          throw new SSACommException(13);
        } catch (CreateObjectException coe) {
          logger.severe("Index: " + index.getIntValue() + " " + coe.getMessage());
          throw new SSACommException(2);
        }
        return null;
      }
    }

    /**
     * The <code>DuplicateSource</code> class contains information about device
     * entries that caused this <code>DuplicateEntries</code> alarm.
     * 
     */
    public static class DuplicateSource extends DataObject {
      private static final long serialVersionUID = 1L;

      public static transient Logger logger = Logger.getLogger(DuplicateSource.class.getName());
      /** this object's fields' identifiers */
      public static final int ID_SWITCH_ADDRESS = 0;
      /** fields information */
      protected IPAddress switchAddress = null;

      /**
       * Constructs a <code>DuplicateSource</code> object.
       */
      public DuplicateSource() {
        super();
      }
      /**
       * Constructs a <code>DuplicateSource</code> object with the specified index.
       * @param id an object index.
       */
      public DuplicateSource(int id) {
        super(id);
      }
      /**
       * Returns a source (device) address.
       * @return a source (device) address.
       */
      public IPAddress getSwitchAddress() {
        return switchAddress;
      }

      /**
       * Returns a representation of an entry that caused an <code>DuplicateEntries</code> 
       * alarm.
       *
       * @return  a string representation of this duplicate source object.
       */
      public String toString() {
        String s = "Index: " + getIndex();
        if (switchAddress != null) {
          s = s + ", SwitchAddress: " + switchAddress.toString();
        }
        logger.fine( s);
        return s;
      }
      /**
       * Field 0 is the switch IP address, and other IDs are rejected with code 13. Only format
       * errors are caught here, and they also map to code 13.
       */
      public DataObjectInterface decodeFields(SSIStream msg, SSIMessagesEnum msgType, Cardinal fieldID) throws SSACommException, InterruptedException {
        try {
          switch(fieldID.getIntValue()) {
            case ID_SWITCH_ADDRESS:
            switchAddress = decodeIPAddressField(msg, msgType);
            break;

            default:
            // unknown field
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        } catch (MessageFormatException mfe) {
          logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + mfe.getMessage());
          throw new SSACommException(13);
        }
        return null;
        }
    }
  }
  
  /**
   * An alarm with no fields of its own, relying on the inherited decodeFields for field 0. The
   * no-argument constructor does not call clearAllFields, which would have nothing to reset
   * anyway.
   */
  public static class ValidLicenceAlarm extends Alarm {
    private static final long serialVersionUID = 1L;

    public static transient Logger logger = Logger.getLogger(ValidLicenceAlarm.class.getName());

    /**
     * Constructs a <code>ValidLicenceAlarm</code> object.
     */
    public ValidLicenceAlarm() {
      super();

    }

    /**
     * Constructs a <code>ValidLicenceAlarm</code> object with the specified index.
     * @param id an alarm index.
     */
    public ValidLicenceAlarm(int id) {
      super(id);
    }

    // internal data handling
    protected void clearAllFields() {
    }
    
    /**
     * Headline InfoAlarmService.67. If the parent is an InstalledLicence, a second line adds label
     * 69 and that licence's localized type. The instanceof test also rules out a null parent, so
     * the earlier null check adds nothing.
     */
    public String getDescriptionText() {
      String sDescription = ViewsProp.getString("InfoAlarmService.67"); //$NON-NLS-1$
      if (getParent() != null && getParent() instanceof LicenceInfo.InstalledLicence) {
        LicenceInfo.InstalledLicence licence = (LicenceInfo.InstalledLicence) getParent();
        sDescription += "\n" + ViewsProp.getString("InfoAlarmService.69") + " " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                               licence.getType().toLocalizedString();
      }
      return sDescription;
    }
    
  }

	/**
	 * Carries the type of the missing licence as field 1. The no-argument constructor relies on
	 * the implicit super() call for the shared formats.
	 */
	public static class NoLicenceAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		public static transient java.util.logging.Logger logger = java.util.logging.Logger
				.getLogger(NoLicenceAlarm.class.getName());

		public static final int ID_LICENCE_TYPE = 1;

		public NoLicenceAlarm() {
			clearAllFields();
		}

		public NoLicenceAlarm(int index) {
			super(index);
			clearAllFields();
		}

		/**
		 * Gets the field 'LicenceType' value.<br>
		 * @return		<code>LicenceTypeEnum</code> value.
		 */
		public LicenceTypeEnum getLicenceType() { return licenceType; }

		protected LicenceTypeEnum		licenceType;

		/**
		 * Clears all the fields.
		 */
		protected void clearAllFields() {
			licenceType = null;
		}

		/**
		 * Gets text description.
		 * @return		Text description of the object.
		 */
		public String getDescriptionText() {
			// The label line is always present. Without a licence type it ends with a trailing
			// space and nothing after it.
			String sDescription;

			sDescription = ViewsProp.getString("InfoAlarmService.70");
			sDescription += "\n" + ViewsProp.getString("InfoAlarmService.72");
			sDescription += " " + (getLicenceType() != null
					? getLicenceType().toLocalizedString() : "");

			return sDescription;
		}

		/**
		 * Converts object fields to the String form.
		 *
		 * @return		String form.
		 */
		public String toString() {
			String s = super.toString();

			if (licenceType != null) {
				s += ", LicenceType: " + licenceType.toString();
			}

			logger.fine(s);
			return s;
		}

		/** 
		 * Decodes fields.
		 *
		 * @param sis SSIStream to decode from.
		 * @param message message type.
		 * @param fieldId field identifier.
		 * @return the referenced object for a get-ref-object message on the generic info field, null otherwise.
		 * @throws SSACommException if decoding failed.
		 * @throws InterruptedException from the data decoding methods.
		 */
		public DataObjectInterface decodeFields(SSIStream sis,
				SSIMessagesEnum message, Cardinal fieldId)
				throws SSACommException, InterruptedException {
			// Field 0 follows the base-class pattern, and field 1 decodes the licence type enum.
			// Unknown IDs and format errors give code 13, creation errors code 2.
			try {
				switch (fieldId.getIntValue()) {
				case 0: // generic alarm info
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(sis, genericInfo);
					} else {
						genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(
								sis, message, genericInfo,
								GenericAlarmInfo.class.getName());
					}
					break;

				case ID_LICENCE_TYPE:
					licenceType = (LicenceTypeEnum) decodeEnumField(
							sis,
							message,
							LicenceTypeEnum.class.getName());
					break;

				default:
					logger.warning("Unknwon field: " + fieldId);
					throw new SSACommException(13);
				}
			} catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(2);
			}

			return null;
		}
	}

	/**
	 * Carries the current storage status as field 1 beyond the generic info.
	 */
	public static class StorageAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		public static transient java.util.logging.Logger logger = java.util.logging.Logger
				.getLogger(StorageAlarm.class.getName());

		public static final int ID_CURRENT_STATUS = 1;

		public StorageAlarm() {
			clearAllFields();
		}

		public StorageAlarm(int index) {
			super(index);
			clearAllFields();
		}

		/**
		 * Gets the field 'CurrentStatus' value.<br>
		 * @return		<code>StorageStatusEnum</code> value.
		 */
		public StorageStatusEnum getCurrentStatus() { return currentStatus; }

		protected StorageStatusEnum		currentStatus;

		/**
		 * Clears all the fields.
		 */
		protected void clearAllFields() {
			currentStatus = null;
		}

		/**
		 * Gets text description.
		 * @return		Text description of the object.
		 */
		public String getDescriptionText() {
			String sDescription;

			// Two lines: headline InfoLinkAlarms.10, then label 12 with the localized status. When
			// the status is missing, the second line is just the label and a space.
			sDescription = ViewsProp.getString("InfoLinkAlarms.10");
			sDescription += "\n" + ViewsProp.getString("InfoLinkAlarms.12");
			sDescription += " " + ((getCurrentStatus() != null)
					? getCurrentStatus().toLocalizedString() : "");

			return sDescription;
		}

		/**
		 * Converts object fields to the String form.
		 *
		 * @return		String form.
		 */
		public String toString() {
			String s = super.toString();

			if (currentStatus != null) {
				s += ", CurrentStatus: " + currentStatus.toString();
			}

			logger.fine(s);
			return s;
		}

		/** 
		 * Decodes fields.
		 *
		 * @param sis SSIStream to decode from.
		 * @param message message type.
		 * @param fieldId field identifier.
		 * @return the referenced object for a get-ref-object message on the generic info field, null otherwise.
		 * @throws SSACommException if decoding failed.
		 * @throws InterruptedException from the data decoding methods.
		 */
		public DataObjectInterface decodeFields(SSIStream sis,
				SSIMessagesEnum message, Cardinal fieldId)
				throws SSACommException, InterruptedException {
			// Field 0 follows the base-class pattern, and field 1 decodes the storage status enum.
			// Unknown IDs and format errors give code 13, creation errors code 2.
			try {
				switch (fieldId.getIntValue()) {
				case 0: // generic alarm info
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(sis, genericInfo);
					} else {
						genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(
								sis, message, genericInfo,
								GenericAlarmInfo.class.getName());
					}
					break;

				case ID_CURRENT_STATUS:
					currentStatus = (StorageStatusEnum) decodeEnumField(
							sis,
							message,
							StorageStatusEnum.class.getName());
					break;

				default:
					logger.warning("Unknwon field: " + fieldId);
					throw new SSACommException(13);
				}
			} catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(2);
			}

			return null;
		}
	}

	/**
	 * Field 1 refers to the previous 8 kHz clock source. It is decoded as an Identifier reference,
	 * not as an embedded object.
	 */
	public static class ClockSourceAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		public static Logger logger = Logger
				.getLogger(ClockSourceAlarm.class.getName());

		public static final int ID_PREVIOUS_8KHZ_CLOCK_SOURCE = 1;

		public ClockSourceAlarm() {
			clearAllFields();
		}

		public ClockSourceAlarm(int index) {
			super(index);
			clearAllFields();
		}

		/**
		 * Gets the field 'Previous8kHzClockSource' value.<br>
		 * @return		<code>Identifier</code> value.
		 */
		public Identifier getPrevious8kHzClockSource() { return previous8kHzClockSource; }

		protected Identifier			previous8kHzClockSource;

		/**
		 * Clears all the fields.
		 */
		protected void clearAllFields() {
			previous8kHzClockSource = null;
		}

		/**
		 * Gets text description.
		 * @return		Text description of the object.
		 */
		public String getDescriptionText() {
			// Headline Alarm.88, then label Alarm.90 with the previous source. A set Identifier is
			// rendered through the owning switch's trunk display name, with null as the second
			// argument, so getSw() must then return a switch. Without an Identifier, placeholder
			// text Alarm.91 is shown.
			StringBuffer sb = new StringBuffer(
					ViewsProp.getString("Alarm.88"));
			sb.append("\n");
			sb.append(ViewsProp.getString("Alarm.90"));
			sb.append(' ');
			if(previous8kHzClockSource != null)
				sb.append(getSw().getTrunkDisplayName(previous8kHzClockSource, null));
			else
				sb.append(ViewsProp.getString("Alarm.91"));
			return sb.toString();
		}

		/**
		 * Converts object fields to the String form.
		 *
		 * @return		String form.
		 */
		public String toString() {
			String s = super.toString();

			if (previous8kHzClockSource != null) {
				s += ", Previous8kHzClockSource: "
						+ previous8kHzClockSource.toString();
			}

			logger.fine(s);
			return s;
		}

		/** 
		 * Decodes fields.
		 *
		 * @param sis SSIStream to decode from.
		 * @param message message type.
		 * @param fieldId field identifier.
		 * @return the referenced object for a get-ref-object message on the generic info field, null otherwise.
		 * @throws SSACommException if decoding failed.
		 * @throws InterruptedException from the data decoding methods.
		 */
		public DataObjectInterface decodeFields(SSIStream sis,
				SSIMessagesEnum message, Cardinal fieldId)
				throws SSACommException, InterruptedException {
			// Field 0 follows the base-class pattern, and field 1 decodes the Identifier reference
			// with decodeRefField. Unknown IDs and format errors give code 13, creation errors
			// code 2.
			try {
				switch (fieldId.getIntValue()) {
				case 0: // generic alarm info
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(sis, genericInfo);
					} else {
						genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(
								sis, message, genericInfo,
								GenericAlarmInfo.class.getName());
					}
					break;

				case ID_PREVIOUS_8KHZ_CLOCK_SOURCE:
					previous8kHzClockSource = decodeRefField(sis, message);
					break;

				default:
					logger.warning("Unknwon field: " + fieldId);
					throw new SSACommException(13);
				}
			} catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(2);
			}

			return null;
		}
	}

	/**
	 * A single field, ID 1, holds the call alarm type. The description is that type's localized
	 * text, or an empty string when no type is set.
	 */
	public static class CallAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		public static transient java.util.logging.Logger logger = java.util.logging.Logger
				.getLogger(TrunkGroupAlarm.class.getName());

		public static final int ID_ALARM_TYPE = 1;

		public CallAlarm() {
			clearAllFields();
		}

		public CallAlarm(int index) {
			super(index);
			clearAllFields();
		}

		/**
		 * Gets the field 'AlarmType' value.<br>
		 * @return		<code>CallAlarmTypeEnum</code> value.
		 */
		public CallAlarmTypeEnum getAlarmType() { return alarmType; }

		protected CallAlarmTypeEnum		alarmType;

		/**
		 * Clears all the fields.
		 */
		protected void clearAllFields() {
			alarmType = null;
		}

		/**
		 * Gets text description.
		 * @return		Text description of the object.
		 */
		public String getDescriptionText() {
			StringBuffer sb = new StringBuffer();
			if (alarmType != null)
				sb.append(alarmType.toLocalizedString());
			return sb.toString();
		}

		/**
		 * Converts object fields to the String form.
		 *
		 * @return		String form.
		 */
		public String toString() {
			String s = super.toString();

			if (alarmType != null) {
				s += ", AlarmType: " + alarmType.toString();
			}

			logger.fine(s);
			return s;
		}

		/** 
		 * Decodes fields.
		 *
		 * @param sis SSIStream to decode from.
		 * @param message message type.
		 * @param fieldId field identifier.
		 * @return the referenced object for a get-ref-object message on the generic info field, null otherwise.
		 * @throws SSACommException if decoding failed.
		 * @throws InterruptedException from the data decoding methods.
		 */
		public DataObjectInterface decodeFields(SSIStream sis,
				SSIMessagesEnum message, Cardinal fieldId)
				throws SSACommException, InterruptedException {
			// Field 0 follows the base-class pattern, and field 1 decodes the call alarm type
			// enum. Unknown IDs and format errors give code 13, creation errors code 2.
			try {
				switch (fieldId.getIntValue()) {
				case 0: // generic alarm info
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(sis, genericInfo);
					} else {
						genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(
								sis, message, genericInfo,
								GenericAlarmInfo.class.getName());
					}
					break;

				case ID_ALARM_TYPE:
					alarmType = (CallAlarmTypeEnum) decodeEnumField(
							sis,
							message,
							CallAlarmTypeEnum.class.getName());
					break;

				default:
					logger.warning("Unknwon field: " + fieldId);
					throw new SSACommException(13);
				}
			} catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(2);
			}

			return null;
		}
	}

	/**
	 * Has no fields of its own and does not override decodeFields, so only field 0 is accepted
	 * when decoding.
	 */
	public static class MOHFileAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		public static transient java.util.logging.Logger logger = java.util.logging.Logger
				.getLogger(MOHFileAlarm.class.getName());

		public MOHFileAlarm() {
		}

		public MOHFileAlarm(int index) {
			super(index);
		}

		/**
		 * Clears all the fields.
		 */
		protected void clearAllFields() {
		}

		/**
		 * Gets text description.
		 * @return		Text description of the object.
		 */
		public String getDescriptionText() {
			// The default headline is key 88. When the parent is a MusicSource, source type 4
			// replaces the headline with key 240. A second line then names the source: text 241
			// for the primary source, otherwise the source name. Any other parent leaves only the
			// headline.
			String sDescription = ViewsProp.getString("InfoAlarmService.88");
			DataObjectInterface doi = getParent();
			if (doi instanceof SystemInfo.MusicSource) {

				SystemInfo.MusicSource ms = (SystemInfo.MusicSource) doi;
				if (ms.getSourceType().getValue().getIntValue() == 4) {
					sDescription = ViewsProp.getString("InfoAlarmService.240");
				}
				sDescription += "\n";
				sDescription += ViewsProp.getString("InfoSystemResources.11");
				sDescription += " ";
				if (ms.getPrimarySource()) {
					sDescription += ViewsProp.getString("InfoAlarmService.241");
				} else {
					sDescription += ms.getSourceName();
				}

			}
			return sDescription;
		}
	}

	/**
	 * Has no fields of its own. Its description is the fixed text InfoAlarmService.89, and only
	 * field 0 can be decoded.
	 */
	public static class PREAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		public static transient java.util.logging.Logger logger = java.util.logging.Logger
				.getLogger(PREAlarm.class.getName());

		public PREAlarm() {
		}

		public PREAlarm(int index) {
			super(index);
		}

		/**
		 * Clears all the fields.
		 */
		protected void clearAllFields() {
		}

		/**
		 * Gets text description.
		 * @return		Text description of the object.
		 */
		public String getDescriptionText() {
			String sDescription = ViewsProp.getString("InfoAlarmService.89");
			return sDescription;
		}
	}

    /**
     * Carries a group name as field 1 and a sorted list of agents as field 2, on top of the
     * generic info.
     */
    public static class AgentAlarm extends Alarm
	{
		private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(AgentAlarm.class.getName());

        public static final int ID_GROUP_NAME = 1;
		public static final int ID_AGENTS = 2;
	
		protected SSIString								groupName;
		protected AgentsList							agents;
		
		public AgentAlarm()
		{
			super();
			clearAllFields();
		}
		
		public AgentAlarm( int index )
		{
			super( index );
			clearAllFields();
		}
		
		public SSIString getGroupName(){
			return groupName;
		}
		
		public AgentsList getAgents()
		{
			return agents;
		}
		
		protected void clearAllFields()
		{
			groupName = null;
			agents = null;
		}
		
		/**
		 * Headline Alarm.94 always ends with a newline, and the group line ends with one too.
		 * Label Alarm.96 is followed by the agent names joined with commas, skipping entries with
		 * no agent. A current generic info adds Alarm.86 on a last line.
		 */
		public String getDescriptionText()
		{ 
			StringBuffer sb = new StringBuffer();
			sb.append(new StringBuffer(String.valueOf(ViewsProp.getString("Alarm.94"))).append("\n").toString());
			if( groupName != null )
			{
				sb.append(new StringBuffer(String.valueOf(ViewsProp.getString("Alarm.95"))).append(" ").
						append(groupName.toString()).append("\n").toString());
			}
			if( agents != null )
			{
				sb.append(new StringBuffer(String.valueOf(ViewsProp.getString("Alarm.96"))).append(" ").toString());
				// count only grows for names actually written, so the comma falls only between
				// written names.
				int count = 0;
				for( Iterator iter = agents.values().iterator(); iter.hasNext(); )
				{
					AgentEntryInfo entry = ( AgentEntryInfo )iter.next();
					if( entry != null && entry.getAgent() != null )
					{
						if( count > 0 )
						{
							sb.append( ", " );
						}
						sb.append( entry.getAgent().toString() );
						count++;
					}
				}
			} 
			if(genericInfo!= null && genericInfo.isCurrent()){
				sb.append("\n");
				sb.append(ViewsProp.getString("Alarm.86"));
			}
			return sb.toString();
		}
		
		/**
		 * Adds the group name and the agents list, each in parentheses. The list's own text puts
		 * each entry on its own line.
		 */
		public String toString()
		{
			String text = super.toString();
			
			if( groupName != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", GroupName: (")
					.append(groupName.toString()).append(")").toString();
			}
			
			if( agents != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", Agents: (")
					.append( agents.toString() ).append(")").toString();			
			}
			
 			logger.fine( text );
 			
			return text;
		}
		
		/**
		 * Field 1 is a plain string. Field 2 returns the referenced agents list for get-ref-object
		 * messages, and otherwise decodes into the list with the current one passed in. Unknown
		 * IDs and format errors give code 13, creation errors code 2.
		 */
		public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum message, Cardinal field )
			throws SSACommException, InterruptedException
		{
			try
			{
				switch( field.getIntValue() )
				{
					case 0: 
						if( message.isGetRefObject() )
						{
							return decodeGetRefObjectMessage( stream, genericInfo);
						}
						genericInfo = (GenericAlarmInfo ) decodeEmbeddedObjectField
								(stream, message, genericInfo, GenericAlarmInfo.class.getName());
						break;
					case ID_GROUP_NAME: 
						groupName = decodeSSIStringField( stream, message );
						break;
					case ID_AGENTS: 
						if( message.isGetRefObject() )
						{
							return decodeGetRefObjectMessage( stream, agents );
						}
						agents = ( AgentsList )decodeListField( stream, message, 
												agents, AgentsList.class.getName() );
						break;
					default:
						logger.warning( "Unknwon field: " + field );
						throw new SSACommException( 13 );
				}
			}
			catch( MessageFormatException e )
			{
				logger.warning( "Field: " + getFieldIDName( field.getIntValue() ) + " " + e.getMessage() );
				throw new SSACommException( 13 );
			}
			catch( CreateObjectException e )
			{
				logger.severe( "Field: " + getFieldIDName( field.getIntValue() ) + " " + e.getMessage() );
				throw new SSACommException( 2 );
			}
			return null;
		}
		
		
		public static class AgentsList extends SortedDataObjectList
		{
			private static final long serialVersionUID = 3492825287202537631L;
			public static transient Logger logger = Logger.getLogger( AgentsList.class.getName() );
	
			/**
			 * The key is a list index. The result is cast to AgentEntryInfo, which throws
			 * ClassCastException if another type was stored there.
			 */
			public AgentEntryInfo getElement( int key)
			{
				return ( AgentEntryInfo )super.get( key );
			}
	
			public String toString()
			{	
			   	// Joins each entry's toString with newlines, with no newline at the end. An empty
			   	// list gives an empty string.
			   	StringBuffer txtBuf = new StringBuffer("");
				if( !isEmpty() )
				{
					Object[] elements = values().toArray();
					for( int i = 0; i < elements.length; i++ )
					{
						AgentEntryInfo element = ( AgentEntryInfo )elements[i];
					    txtBuf.append( element.toString());
					    
					    if (i < (elements.length - 1))
					    	txtBuf.append("\n");
					}
				}

				logger.fine( txtBuf.toString() );
				
				return txtBuf.toString();    			    	
					   
			}
			
			/**
			 * The Cardinal is a list index. Get-ref-object messages return the element referenced
			 * at that index. Otherwise an AgentEntryInfo is decoded there and null is returned.
			 */
			public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum message, Cardinal index )
				throws SSACommException, InterruptedException
			{
				try
				{
					if( message.isGetRefObject() )
					{
						return decodeGetRefObjectMessage( stream, index.getIntValue() );
					}

					decodeListField( stream, message, AgentEntryInfo.class.getName(), index.getIntValue() );
				}
				catch( MessageFormatException e )
				{
					logger.warning( "Index: " + index.getIntValue() + " " + e.getMessage() );
					throw new SSACommException( 13 );
				}
				catch( CreateObjectException e )
				{
					logger.severe( "Index: " + index.getIntValue() + " " + e.getMessage() );
					throw new SSACommException( 2 );
				}
				return null;
			}
		}
		
		public static class AgentEntryInfo extends DataObject
		{
			private static final long serialVersionUID = 1L;
			public static transient Logger logger = Logger.getLogger( AgentEntryInfo.class.getName() );
	
			/**
			 * A single string field, ID 0, that AgentAlarm's description reads through getAgent.
			 */
			public static final int ID_AGENT = 0;
			
			protected SSIString agent = null;
			
			public AgentEntryInfo() {
				super();
			}
			
			public AgentEntryInfo( int index )
			{
				super( index );
			}
			
			public SSIString getAgent()
			{
				return agent;
			}

			public String toString()
			{
				String text = new StringBuffer("Index: ").append(getIndex()).toString();
				
				if( agent != null )
				{
					text = new StringBuffer(String.valueOf(text)).append(", agent: ").append(agent.toString()).toString();
				}
				
				logger.fine( text );
				
				return text;
			}
			
			/**
			 * Only field 0 is known. Only format errors are caught, and they map to code 13 like
			 * unknown IDs.
			 */
			public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum message, Cardinal field )
				throws SSACommException, InterruptedException
			{
				try
				{
					switch( field.getIntValue() )
					{
						case ID_AGENT: 
							agent = decodeSSIStringField( stream, message );
							break;
						default:
							logger.warning( "Unknwon field: " + field );
							throw new SSACommException( 13 );
					}
				}
				catch( MessageFormatException e )
				{
					logger.warning( "Field: " + getFieldIDName( field.getIntValue() ) + " " + e.getMessage() );
					throw new SSACommException( 13 );
				}
				return null;
			}
		}
	}
    
    public static class OEMCardSlotAlarm extends Alarm{
		
    	private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger( OEMCardSlotAlarm.class.getName() );
    	
    	/**
    	 * Two enum fields: ID 1 is the alarm type and ID 2 the slot.
    	 */
    	public final static int ID_ALARM_TYPE = 1;
    	public final static int ID_SLOT	= 2;
    	
    	protected OEMCardSlotAlarmTypeEnum	alarmType;
    	protected OEMCardSlotEnum			slot;
    	
    	public OEMCardSlotAlarm()
		{
			super();
			clearAllFields();
		}
		
		public OEMCardSlotAlarm( int index )
		{
			super( index );
			clearAllFields();
		}
    	
    	public OEMCardSlotAlarmTypeEnum getAlarmType()
		{
			return alarmType;
		}
		
		public OEMCardSlotEnum getSlot()
		{
			return slot;
		}
		
		protected void clearAllFields()
		{
			alarmType = null;
			slot = null;
		}
		
		
		/**
		 * The enum's equals is called with plain int values. Type 1 gives Alarm.110, type 3 gives
		 * 112 and type 2 gives 111. For type 2 with a slot and at least two parent levels, slot
		 * value 4 adds InfoSystemHardware.191 and any other slot adds 192. Other types and a
		 * missing type give an empty string.
		 */
		public String getDescriptionText(){
			
			StringBuffer sb = new StringBuffer();
			
			if( alarmType != null ){
				if(getAlarmType().equals(1))
					sb.append( ViewsProp.getString( "Alarm.110" ));
				else if(getAlarmType().equals(3))
					sb.append( ViewsProp.getString( "Alarm.112" ));
				else if(getAlarmType().equals(2)){
					sb.append( ViewsProp.getString( "Alarm.111" ));

					if( getParent() != null && getParent().getParent() != null && slot != null)
					{
						sb.append("\n");
						if(slot.equals(4))
							sb.append(ViewsProp.getString( "InfoSystemHardware.191" ));
						else
							sb.append(ViewsProp.getString( "InfoSystemHardware.192" ));
					}
				}
			}
			
			return sb.toString();		   	
		}
		
		/**
		 * Adds the alarm type and slot enums after the base text when they are set.
		 */
		public String toString()
		{
			String text = super.toString();
			
			if( alarmType != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", AlarmType: ")
					.append(alarmType.toString()).toString();
			}
			
			if( slot != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", Slot: ")
					.append(slot.toString()).toString();
			}
			
 			logger.fine( text );
 			
			return text;
		}
		
		/**
		 * Field 0 follows the base-class pattern, and fields 1 and 2 decode the type and slot
		 * enums. Unknown IDs and format errors give code 13, creation errors code 2.
		 */
		public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum message, Cardinal field )
			throws SSACommException, InterruptedException
		{
			try
			{
				switch( field.getIntValue() )
				{
					case 0: 
						if( message.isGetRefObject() )
						{
							return decodeGetRefObjectMessage( stream, genericInfo);
						}
						genericInfo = (GenericAlarmInfo ) decodeEmbeddedObjectField
								(stream, message, genericInfo, GenericAlarmInfo.class.getName());
						break;
				
					case ID_ALARM_TYPE:
						alarmType = (OEMCardSlotAlarmTypeEnum)decodeEnumField(
								stream, message, OEMCardSlotAlarmTypeEnum.class.getName());
						break;
				
					case ID_SLOT: 
						slot = (OEMCardSlotEnum)decodeEnumField(
								stream, message, OEMCardSlotEnum.class.getName());
						break;
					default:
						logger.warning( "Unknwon field: " + field );
						throw new SSACommException( 13 );
				}
			}
			catch( MessageFormatException e )
			{
				logger.warning( "Field: " + getFieldIDName( field.getIntValue() ) + " " + e.getMessage() );
				throw new SSACommException( 13 );
			}
			catch( CreateObjectException e )
			{
				logger.severe( "Field: " + getFieldIDName( field.getIntValue() ) + " " + e.getMessage() );
				throw new SSACommException( 2 );
			}
			return null;
		}
    }
 
    public static class CallQoSAlarm extends Alarm
	{
		private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger( CallQoSAlarm.class.getName() );
		
		/**
		 * IDs 1 to 8: call ID, local and peer IP addresses, extension and line numbers, then three
		 * Cardinal measurements for jitter, round-trip delay and packet loss.
		 */
		public final static int ID_Callid  = 1;
		public final static int ID_IPAddress  = 2;
		public final static int ID_PeerIPAddr  = 3;
		public final static int ID_ExtnNumber = 4;
		public final static int ID_LineNumber  = 5;
		public final static int ID_Jitter  = 6;
		public final static int ID_RoundTripDelay  = 7;
		public final static int ID_PacketLoss   = 8;
		
		protected Cardinal  	callid;
		protected IPAddress		ipaddress;
		protected IPAddress		peerIPAddr;
		protected SSIString		extnNumber;
		protected SSIString		lineNumber;
		protected Cardinal  	jitter;
		protected Cardinal  	roundTripDelay;
		protected Cardinal  	packetLoss;
 	 
		public CallQoSAlarm()
		{
			super();
			clearAllFields();
		}
		
		public CallQoSAlarm( int index )
		{
			super( index );
			clearAllFields();
		}

		public Cardinal getCallid() { return callid; }
		public IPAddress getIPAddress() { return ipaddress; }
		public IPAddress getPeerIPAddress(){return peerIPAddr;}
		public SSIString getExtnNumber(){return extnNumber;}
		public SSIString getLineNumber(){return lineNumber;}

	    /**
	     * Wraps the raw jitter Cardinal for display with a factor of 0.001, the shared one-digit
	     * format and the shared millisecond suffix. Round-trip delay below uses the same
	     * parameters.
	     */
	    public FormattedValue getJitterFormatted(){
	    	return new FormattedValue(jitter, 0.001, oneFractionDigit, null, msSuffix);
	    }	
	    public FormattedValue getRoundTripDelayFormatted(){
	    	return new FormattedValue(roundTripDelay, 0.001, oneFractionDigit, null, msSuffix);
	    }
	    /**
	     * Packet loss uses a factor of 0.0001 with the shared percent format and no suffix.
	     */
	    public FormattedValue getPacketLossFractionFormatted(){
	    	return new FormattedValue(packetLoss, 0.0001, percentTwoFractionDigit);
	    }
		
		protected void clearAllFields()
		{
			callid = null;
			ipaddress = null;
			jitter = null;
			roundTripDelay = null;
			packetLoss = null;
			peerIPAddr = null;
			extnNumber = null;
			lineNumber = null;
		}
 	
		
		/**
		 * Builds a single line of label and value pairs. Only the call ID has no leading comma
		 * separator. The three measurements appear as raw Cardinal text, not through the formatted
		 * getters above.
		 */
		public String getDescriptionText(){
			StringBuffer sb = new StringBuffer();
			String text = "";
			
			if( callid != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(ViewsProp.getString( "Alarm.98" )).append(" ")
					.append(callid.toString()).toString();
			}
			if( ipaddress != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.99" )).append(" ")
					.append(ipaddress.toString()).toString();
			}
			if( peerIPAddr != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.100" )).append(" ")
					.append(peerIPAddr.toString()).toString();
			}
			if( extnNumber != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.101" )).append(" ")
					.append(extnNumber.toString()).toString();
			}
			if( lineNumber != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.102" )).append(" ")
					.append(lineNumber.toString()).toString();
			}
			if( jitter != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.103" )).append(" ")
					.append(jitter.toString()).toString();
			}
			if( roundTripDelay != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.104" )).append(" ")
					.append(roundTripDelay.toString()).toString();
			}
			if( packetLoss != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.105" )).append(" ")
					.append(packetLoss.toString()).toString();
			}
			sb.append(text);
			
			return sb.toString();
		}
		
		/**
		 * Uses the same localized labels as the description, each pair preceded by a comma and
		 * placed after the base text.
		 */
		public String toString()
		{
			String text = super.toString();
			
			if( callid != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.98" )).append(" ")
					.append(callid.toString()).toString();
			}
			if( ipaddress != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.99" )).append(" ")
					.append(ipaddress.toString()).toString();
			}
			if( peerIPAddr != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.100" )).append(" ")
					.append(peerIPAddr.toString()).toString();
			}
			if( extnNumber != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.101" )).append(" ")
					.append(extnNumber.toString()).toString();
			}
			if( lineNumber != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.102" )).append(" ")
					.append(lineNumber.toString()).toString();
			}
			if( jitter != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.103" )).append(" ")
					.append(jitter.toString()).toString();
			}
			if( roundTripDelay != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.104" )).append(" ")
					.append(roundTripDelay.toString()).toString();
			}
			if( packetLoss != null )
			{
				text = new StringBuffer(String.valueOf(text)).append(", ").append(ViewsProp.getString( "Alarm.105" )).append(" ")
					.append(packetLoss.toString()).toString();
			}
 			logger.fine( text );
 			
			return text;
		}
				
		/**
		 * Field 0 follows the base-class pattern. IDs 1 to 8 decode Cardinals, IP addresses and
		 * strings into the matching fields. Unknown IDs and format errors give code 13, creation
		 * errors code 2.
		 */
		public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum message, Cardinal field )
				throws SSACommException, InterruptedException
		{
			try
			{
				switch( field.getIntValue() )
				{
					case 0: 
						if( message.isGetRefObject() )
						{
							return decodeGetRefObjectMessage( stream, genericInfo);
						}
						genericInfo = (GenericAlarmInfo ) decodeEmbeddedObjectField
								(stream, message, genericInfo, GenericAlarmInfo.class.getName());
						break;
						
					case ID_Callid:	
						callid = decodeCardinalField( stream, message ); 
 					break;
					case ID_IPAddress:
						ipaddress = decodeIPAddressField( stream, message );
 					break;
					case ID_PeerIPAddr:
						peerIPAddr = decodeIPAddressField(stream, message);
 					break;
					case ID_ExtnNumber:
						extnNumber = decodeSSIStringField( stream, message );
 					break;
					case ID_LineNumber:
						lineNumber = decodeSSIStringField( stream, message );
 					break;
					case ID_Jitter:
						jitter = decodeCardinalField( stream, message );
 					break;
					case ID_RoundTripDelay:
						roundTripDelay = decodeCardinalField( stream, message );
 					break;
					case ID_PacketLoss:
						packetLoss = decodeCardinalField( stream, message );
 					break;
					default:
						logger.warning( "Unknwon field: " + field );
						throw new SSACommException( 13 );
				}
			}
			catch( MessageFormatException e )
			{
				logger.warning( "Field: " + getFieldIDName( field.getIntValue() ) + " " + e.getMessage() );
				throw new SSACommException( 13 );
			}
			catch( CreateObjectException e )
			{
				logger.severe( "Field: " + getFieldIDName( field.getIntValue() ) + " " + e.getMessage() );
				throw new SSACommException( 2 );
			}
			return null;
		}
	}

  /**
   * Class describing hardware failures
   */
  public static class HardwareAlarm extends Alarm {
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(HardwareAlarm.class.getName());

    /**
     * IDs 1 to 3 hold the hardware type, the failure type and the slot number.
     */
    public static final int ID_HARDWARE_TYPE = 1;
    public static final int ID_FAILURE_TYPE = 2;
    public static final int ID_SLOT = 3;
    protected HardwareTypeEnum hardwareType;
    protected HardwareFailureTypeEnum failureType;
    protected Cardinal slot;

    /**
     * There is no explicit super call, so the no-argument Alarm constructor runs first and sets up
     * the shared formats.
     */
    public HardwareAlarm() {
      clearAllFields();
    }

    public HardwareAlarm(final int _index) {
      super(_index);
      clearAllFields();
    }

    protected void clearAllFields() {
      hardwareType = null;
      failureType = null;
      slot = null;
    }

    /**
     * @return the hardwareType
     */
    public HardwareTypeEnum getHardwareType() {
      return hardwareType;
    }

    /**
     * @return the failureType
     */
    public HardwareFailureTypeEnum getHardwareFailureType() {
      return failureType;
    }

    /**
     * @return the slot
     */
    public Cardinal getSlotNumber() {
      return slot;
    }

    /**
     * Failure types 1 to 4 pick the headline, and other values leave it empty. failureType must be
     * set, because it is read without a null check. A present hardware type adds a line naming a
     * module, card or module type. A present slot adds a comma, a slot label and the slot number.
     */
    public String getDescriptionText() {
      String sDescription = "";

      switch (failureType.getValue().getIntValue()) {
        case 1:
          sDescription = ViewsProp.getString("InfoAlarmConfiguration.1");
          break;
        case 2:
          sDescription = ViewsProp.getString("InfoAlarmConfiguration.2");
          break;
        case 3:
          sDescription = ViewsProp.getString("InfoAlarmConfiguration.3");
          break;
        case 4:
          sDescription = ViewsProp.getString("InfoAlarmConfiguration.9");
      }// switch
      if (hardwareType != null) {
        sDescription = sDescription + "\n";

        // hardware types are shown through the localized names of the module and card enums
        final InternalModEnum mod = new InternalModEnum();
        final ModuleTypeEnum exp = new ModuleTypeEnum();
        CardTypeEnum card;
        // Hardware types 1 to 13 map to fixed InternalModEnum values, except type 3, which maps to
        // card type value 1. Types 14 to 19 map to ModuleTypeEnum values. For example, hardware
        // type 14 sets module value 9 and appends that value's localized name. Unlisted types add
        // only the newline.
        switch (hardwareType.getValue().getIntValue()) {
          case 1:
            mod.setValue(22);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 2:
            mod.setValue(23);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 3:
            card = new CardTypeEnum();
            card.setValue(1);
            sDescription = sDescription + card.toLocalizedString();
            break;
          case 4:
            mod.setValue(16);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 5:
            mod.setValue(15);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 6:
            mod.setValue(17);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 7:
            mod.setValue(21);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 8:
            mod.setValue(10);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 9:
            mod.setValue(14);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 10:
            mod.setValue(2);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 11:
            mod.setValue(19);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 12:
            mod.setValue(20);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 13:
            mod.setValue(26);
            sDescription = sDescription + mod.toLocalizedString();
            break;
          case 14:
            exp.setValue(9);
            sDescription = sDescription + exp.toLocalizedString();
            break;
          case 15:
            exp.setValue(8);
            sDescription = sDescription + exp.toLocalizedString();
            break;
          case 16:
            exp.setValue(7);
            sDescription = sDescription + exp.toLocalizedString();
            break;
          case 17:
            exp.setValue(3);
            sDescription = sDescription + exp.toLocalizedString();
            break;
          case 18:
            exp.setValue(1);
            sDescription = sDescription + exp.toLocalizedString();
            break;
          case 19:
            exp.setValue(11);
            sDescription = sDescription + exp.toLocalizedString();
            break;
        }// switch
      }

      // This branch reads hardwareType without a null check, so a slot requires a hardware type.
      // Types 14 to 19 use label InfoAlarmConfiguration.8, all others .4. Type 15 with slot 2 ends
      // with: comma, space, label .8, space, 2.
      if (slot != null) {
        sDescription = sDescription + ", ";
        // slot description depends on hardware
        switch (hardwareType.getValue().getIntValue()) {
          case 14:
          case 15:
          case 16:
          case 17:
          case 18:
          case 19:
            sDescription = sDescription + ViewsProp.getString("InfoAlarmConfiguration.8");
            break;
          default:
            sDescription = sDescription + ViewsProp.getString("InfoAlarmConfiguration.4");
        }
        sDescription = sDescription + " ";
        sDescription = sDescription + slot.toString();
      }// if
      return sDescription;
    }

    /**
     * (non-Javadoc)
     * 
     * @see data.objects.Alarm#toString()
     */
    public String toString() {
      String text = super.toString();
      if (hardwareType != null) {
        text = text + ", HardwareType: " + hardwareType.toString();
      }
      if (failureType != null) {
        text = text + ", FailureType: " + failureType.toString();
      }
      if (slot != null) {
        text = text + ", Slot: " + slot.toString();
      }
      logger.fine(text);
      return text;
    }

    /**
     * Field 0 follows the base-class pattern. IDs 1 and 2 decode the hardware and failure type
     * enums and ID 3 decodes the slot Cardinal. Unknown IDs and format errors give code 13,
     * creation errors code 2.
     */
    public DataObjectInterface decodeFields(final SSIStream _stream, final SSIMessagesEnum _messageType, final Cardinal _fieldID)
        throws SSACommException, InterruptedException {
      try {
        switch (_fieldID.getIntValue()) {
          case 0:
            if (_messageType.isGetRefObject()) {
              return decodeGetRefObjectMessage(_stream, genericInfo);
            }
            genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(_stream, _messageType, genericInfo, GenericAlarmInfo.class.getName());
            break;
          case ID_HARDWARE_TYPE:
            hardwareType = (HardwareTypeEnum) decodeEnumField(_stream, _messageType, HardwareTypeEnum.class.getName());
            break;
          case ID_FAILURE_TYPE:
            failureType = (HardwareFailureTypeEnum) decodeEnumField(_stream, _messageType, HardwareFailureTypeEnum.class.getName());
            break;
          case ID_SLOT:
            slot = decodeCardinalField(_stream, _messageType);
            break;
          default:
            logger.warning("Unknwon field: " + _fieldID);
            throw new SSACommException(13);
        }// switch
      } catch (MessageFormatException messageFormatException) {
        logger.warning("Field: " + getFieldIDName(_fieldID.getIntValue()) + " " + messageFormatException.getMessage());
        throw new SSACommException(13);
      } catch (CreateObjectException createObjectException) {
        logger.severe("Field: " + getFieldIDName(_fieldID.getIntValue()) + " " + createObjectException.getMessage());
        throw new SSACommException(2);
      }
      return null;
    }
  }// class HardwareAlarm

  /**
   * Alarm class describing time server failures
   */
  public static class TimeServerAlarm extends Alarm {
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(TimeServerAlarm.class.getName());

    /**
     * IDs 1 to 3 hold the alarm type, the server address and the host name.
     */
    public static final int ID_ALARM_TYPE = 1;
    public static final int ID_SERVER_ADDRESS = 2;
    public static final int ID_HOST_NAME = 3;

    /** time server alarm type */
    protected TimeServerAlarmTypeEnum alarmType;

    /** IP address of the unreachable server */
    protected IPAddress serverAddress;

    /** last known host name */
    protected SSIString hostName;

    public TimeServerAlarm() {
      clearAllFields();
    }

    public TimeServerAlarm(final int _index) {
      super(_index);
      clearAllFields();
    }

    /**
     * Sets the generic info and all three fields from the arguments, instead of decoding them.
     */
    public TimeServerAlarm(final int _index, final GenericAlarmInfo _genericInfo,
        final TimeServerAlarmTypeEnum _alarmType, final IPAddress _serverAddress,
        final SSIString _hostName) {
      super(_index);
      this.genericInfo = _genericInfo;
      this.alarmType = _alarmType;
      this.serverAddress = _serverAddress;
      this.hostName = _hostName;
    }

    /**
     * @return the alarmType
     */
    public TimeServerAlarmTypeEnum getAlarmType() {
      return alarmType;
    }

    /**
     * @return the serverAddress
     */
    public IPAddress getServerAddress() {
      return serverAddress;
    }

    /**
     * @return the hostName
     */
    public SSIString getHostName() {
      return hostName;
    }

    protected void clearAllFields() {
      alarmType = null;
      serverAddress = null;
      hostName = null;
    }

    /**
     * Type 1 reports the host name under label Alarm.116, and type 2 the server address under
     * Alarm.114. Each detail line appears only when its field is set. Other types and a missing
     * type give an empty string.
     */
    public String getDescriptionText() {
      StringBuffer text = new StringBuffer("");

      if (alarmType != null) {
        int type = alarmType.getValue().getIntValue();
        switch (type) {
          case 1:
            text.append(ViewsProp.getString("Alarm.115"));
            if (hostName != null) {
              text.append("\n");
              text.append(ViewsProp.getString("Alarm.116"));
              text.append(" ");
              text.append(hostName.toString());
            }
            break;
          case 2:
            text.append(ViewsProp.getString("Alarm.113"));
            if (serverAddress != null) {
              text.append("\n");
              text.append(ViewsProp.getString("Alarm.114"));
              text.append(" ");
              text.append(serverAddress.toString());
            }
        }
      }
      return (text.toString());
    }

    /**
     * (non-Javadoc)
     * 
     * @see data.objects.Alarm#toString()
     */
    public String toString() {
      String text = super.toString();
      if (alarmType != null) {
        text = text + ", Alarm type: " + alarmType.toString();
      }
      if (serverAddress != null) {
        text = text + ", ServerAddress: " + serverAddress.toString();
      }
      if (hostName != null) {
        text = text + ", HostName: " + hostName.toString();
      }
      logger.fine(text);
      return text;
    }

    /**
     * Field 0 follows the base-class pattern. IDs 1 to 3 decode the type enum, the IP address and
     * the host name string. Unknown IDs and format errors give code 13, creation errors code 2.
     */
    public DataObjectInterface decodeFields(final SSIStream _stream, final SSIMessagesEnum _messageType, final Cardinal _fieldID)
        throws SSACommException, InterruptedException {
      try {
        switch (_fieldID.getIntValue()) {
          case 0:
            if (_messageType.isGetRefObject()) {
              return decodeGetRefObjectMessage(_stream, genericInfo);
            }
            genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(_stream, _messageType, genericInfo, GenericAlarmInfo.class.getName());
            break;
          case ID_ALARM_TYPE:
            alarmType = (TimeServerAlarmTypeEnum) decodeEnumField(_stream, _messageType, TimeServerAlarmTypeEnum.class.getName());
            break;
          case ID_SERVER_ADDRESS:
            serverAddress = decodeIPAddressField(_stream, _messageType);
            break;
          case ID_HOST_NAME:
            hostName = decodeSSIStringField(_stream, _messageType);
            break;
          default:
            logger.warning("Unknwon field: " + _fieldID);
            throw new SSACommException(13);
        }// switch
      } catch (MessageFormatException messageFormatException) {
        logger.warning("Field: " + getFieldIDName(_fieldID.getIntValue()) + " " + messageFormatException.getMessage());
        throw new SSACommException(13);
      } catch (CreateObjectException createObjectException) {
        logger.severe("Field: " + getFieldIDName(_fieldID.getIntValue()) + " " + createObjectException.getMessage());
        throw new SSACommException(2);
      }
      return null;
    }
  }// class TimeServerAlarm

  /**
   * Alarm class describing PLDS file and internal plds alarms
   */
  public static class PLDSFileAlarm extends Alarm {
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(PLDSFileAlarm.class.getName());

    /**
     * Only field 1, the alarm type, exists beyond the generic info. That type decides both the
     * headline and the type text.
     */
    public static final int ID_ALARM_TYPE = 1;

    protected PLDSFileAlarmTypeEnum alarmType;

    public PLDSFileAlarm() {
      clearAllFields();
    }

    public PLDSFileAlarm(final int _index) {
      super(_index);
      clearAllFields();
    }

    /**
     * @return the alarmType
     */
    public PLDSFileAlarmTypeEnum getAlarmType() {
      return alarmType;
    }

    protected void clearAllFields() {
      alarmType = null;
    }

    /**
     * Maps type 1 to Alarm.118, both 2 and 3 to 119, 4 to 120, 5 to 121, 6 to 122, 7 to 151, 8 to
     * 152, 9 to 153 and 10 to 190. Unknown or missing types give an empty string.
     */
    public String getTypeText() {
      StringBuffer text = new StringBuffer("");

      if (alarmType != null) {
        int type = alarmType.getValue().getIntValue();

        switch (type) {
          case 1:
            text.append(ViewsProp.getString("Alarm.118"));
            break;
          case 2:
            text.append(ViewsProp.getString("Alarm.119"));
            break;
          case 3:
            text.append(ViewsProp.getString("Alarm.119"));
            break;
          case 4:
            text.append(ViewsProp.getString("Alarm.120"));
            break;
          case 5:
            text.append(ViewsProp.getString("Alarm.121"));
            break;
          case 6:
            text.append(ViewsProp.getString("Alarm.122"));
            break;
          case 7:
            text.append(ViewsProp.getString("Alarm.151"));
            break;
          case 8:
            text.append(ViewsProp.getString("Alarm.152"));
            break;
          case 9:
            text.append(ViewsProp.getString("Alarm.153"));
            break;
          case 10:
            text.append(ViewsProp.getString("Alarm.190"));
            break;
        }// switch
      }
      return (text.toString());
    }

    /**
     * Uses headline Alarm.117 for file-type alarms and Alarm.150 for the others. The type text
     * follows on a second line when the type has a value.
     */
    public String getDescriptionText() {
      StringBuffer text = new StringBuffer("");
      if (isFileType()) {
        text.append(ViewsProp.getString("Alarm.117"));
      } else {
        text.append(ViewsProp.getString("Alarm.150"));
      }
      if (alarmType != null && alarmType.getValue() != null) {
        text.append("\n");
        text.append(getTypeText());
      }
      return (text.toString());
    }

    /**
     * @return true if this alarm is a related to file alarm, false otherwise
     */
    public boolean isFileType() {
      // Types 1 to 6 are always file alarms. Type 10 counts as one only when it has a parent,
      // treated as LicenceInfo, that either has no web licensing or belongs to a switch that is
      // not ISA hardware. Type 10 without a parent, types 7 to 9 and unknown types return false.
      // The casts fail if the parents are of other kinds.
      if (alarmType != null) {
        int type = alarmType.getValue().getIntValue();
        switch (type) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            return true;
          case 10: // a file alarm unless web licensing is active on ISA hardware
            if (getParent() != null) {
              LicenceInfo lic = (LicenceInfo) getParent();
              if ((lic.getWebLicensing() == null) || (!((Switch) lic.getParent()).isISAHardware())) {
                return true;
              }
            }
        }
      }
      return false;
    }

    /**
     * (non-Javadoc)
     * 
     * @see data.objects.Alarm#toString()
     */
    public String toString() {
      // Shows the type's localized text, not the raw enum text used by most other alarms here.
      String text = super.toString();
      if (alarmType != null) {
        text = text + ", AlarmType: " + alarmType.toLocalizedString();
      }
      logger.fine(text);
      return text;
    }

    /**
     * Field 0 follows the base-class pattern, and field 1 decodes the type enum. Unknown IDs and
     * format errors give code 13, creation errors code 2.
     */
    public DataObjectInterface decodeFields(final SSIStream _stream, final SSIMessagesEnum _messageType, final Cardinal _fieldID)
        throws SSACommException, InterruptedException {
      try {
        switch (_fieldID.getIntValue()) {
          case 0:
            if (_messageType.isGetRefObject()) {
              return decodeGetRefObjectMessage(_stream, genericInfo);
            }
            genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(_stream, _messageType, genericInfo, GenericAlarmInfo.class.getName());
            break;
          case ID_ALARM_TYPE:
            alarmType = (PLDSFileAlarmTypeEnum) decodeEnumField(_stream, _messageType, PLDSFileAlarmTypeEnum.class.getName());
            break;
          default:
            logger.warning("Unknwon field: " + _fieldID);
            throw new SSACommException(13);
        }// switch
      } catch (MessageFormatException messageFormatException) {
        logger.warning("Field: " + getFieldIDName(_fieldID.getIntValue()) + " " + messageFormatException.getMessage());
        throw new SSACommException(13);
      } catch (CreateObjectException createObjectException) {
        logger.severe("Field: " + getFieldIDName(_fieldID.getIntValue()) + " " + createObjectException.getMessage());
        throw new SSACommException(2);
      }
      return null;
    }
  }// class PLDSFileAlarm

   public static class LicenceErrorAlarm extends Alarm
      {  
      private static final long serialVersionUID = 1L;

      public static transient Logger logger = Logger.getLogger( LicenceErrorAlarm.class.getName() );

      /**
       * IDs 1 to 3 hold the licence error type, the remaining grace days and the licence type.
       */
      public static final int ID_ALARM_TYPE = 1;
      public static final int ID_GRACE_DAYS = 2;
      public static final int ID_LICENCE_TYPE = 3;

      protected LicenceErrorTypeEnum alarmType;	// ID-1
      protected Cardinal graceDays;	// ID-2
      protected LicenceTypeEnum licenceType;	// ID-3

      public LicenceErrorAlarm()
         {
         clearAllFields();
         }

      public LicenceErrorAlarm( int oid )
         {
         super( oid );
         clearAllFields();
         }

      public LicenceErrorTypeEnum getAlarmType()
         {
         return alarmType;
         }

      public Cardinal getGraceDays()
         {
         return graceDays;
         }

      public LicenceTypeEnum getLicenceType()
         {
         return licenceType;
         }

      protected void clearAllFields()
         {
         alarmType = null;
         graceDays = null;
         licenceType = null;
         } // clearAllFields()
      
      
      /**
       * Error types 1 to 13 map to keys Alarm.124 to 136 in order, 14 and 15 to 141 and 142, 16 to
       * 21 to 144 to 149, and 22 to 29 to 154 to 161. After that, 30 maps to 183, 31 to 185, 32 to
       * 187, 33 to 188, 34 to 189, 35 to 191, 36 to 211 and 37 to 212. Other values give an empty
       * string.
       */
      public String getTypeText()
         {
         StringBuffer buff = new StringBuffer("");
         
         if ( alarmType != null )
            {
            // Maps the licence error type value to its localized text
            switch ( alarmType.getValue().getIntValue() )
               {
               case 1:
                  buff.append( ViewsProp.getString( "Alarm.124") );
                  break;

               case 2:
                  buff.append( ViewsProp.getString( "Alarm.125") );
                  break;

               case 3:
               buff.append( ViewsProp.getString( "Alarm.126") );
                  break;

               case 4:
               buff.append( ViewsProp.getString( "Alarm.127") );
                  break;

               case 5:
               buff.append( ViewsProp.getString( "Alarm.128") );
                  break;

               case 6:
               buff.append( ViewsProp.getString( "Alarm.129") );
                  break;

               case 7:
               buff.append( ViewsProp.getString( "Alarm.130") );
                  break;

               case 8:
               buff.append( ViewsProp.getString( "Alarm.131") );
                  break;

               case 9:
               buff.append( ViewsProp.getString( "Alarm.132") );
                  break;

               case 10:
               buff.append( ViewsProp.getString( "Alarm.133") );
                  break;

               case 11:
               buff.append( ViewsProp.getString( "Alarm.134") );
                  break;

               case 12:
               buff.append( ViewsProp.getString( "Alarm.135") );
                  break;

               case 13:
               buff.append( ViewsProp.getString( "Alarm.136") );
                  break;

               case 14:
               buff.append( ViewsProp.getString( "Alarm.141") );
                  break;

               case 15:
               buff.append( ViewsProp.getString( "Alarm.142") );
                  break;

               case 16:
               buff.append( ViewsProp.getString( "Alarm.144") );
                  break;

               case 17:
               buff.append( ViewsProp.getString( "Alarm.145") );
                  break;

               case 18:
               buff.append( ViewsProp.getString( "Alarm.146") );
                  break;

               case 19:
               buff.append( ViewsProp.getString( "Alarm.147") );
                  break;

               case 20:
               buff.append( ViewsProp.getString( "Alarm.148") );
                  break;

               case 21:
               buff.append( ViewsProp.getString( "Alarm.149") );
                  break;

               case 22:
               buff.append( ViewsProp.getString( "Alarm.154") );
                  break;

               case 23:
               buff.append( ViewsProp.getString( "Alarm.155") );
                  break;

               case 24:
               buff.append( ViewsProp.getString( "Alarm.156") );
                  break;

               case 25:
               buff.append( ViewsProp.getString( "Alarm.157") );
                  break;

               case 26:
               buff.append( ViewsProp.getString( "Alarm.158") );
                  break;

               case 27:
               buff.append( ViewsProp.getString( "Alarm.159") );
                  break;

               case 28:
               buff.append( ViewsProp.getString( "Alarm.160") );
                  break;

               case 29:
               buff.append( ViewsProp.getString( "Alarm.161") );
                  break;

               case 30:
               buff.append( ViewsProp.getString( "Alarm.183") );
                  break;
               
               case 31:
               buff.append( ViewsProp.getString( "Alarm.185") );
                  break;
               
               case 32:
               buff.append( ViewsProp.getString( "Alarm.187") );
                  break;
               
               case 33:
               buff.append( ViewsProp.getString( "Alarm.188") );
                  break;
                  
               case 34:
               buff.append( ViewsProp.getString( "Alarm.189") );
                  break;
                  
               case 35:
               buff.append( ViewsProp.getString( "Alarm.191") );
                  break;
               
               case 36:
                  buff.append( ViewsProp.getString( "Alarm.211") );
                  break;
                  
               case 37:
                  buff.append( ViewsProp.getString( "Alarm.212") );
            }
            }

         return buff.toString();
         }


      /**
       * Puts the type text first, then a grace-days line under Alarm.143 and a licence-type line
       * under InfoAlarmService.72. Each line appears only when its field is set. The licence type
       * is written with toString here, not toLocalizedString.
       */
      public String getDescriptionText()
         {
         StringBuffer buff = new StringBuffer("");
         if ( alarmType != null )
            {
            buff.append( getTypeText() );
            } // if

         if ( graceDays != null )
            {
            buff.append( "\n" );
            buff.append( ViewsProp.getString( "Alarm.143") );
            buff.append( " " );
            buff.append( graceDays.toString() );
            } // if

         if ( licenceType != null )
            {
            buff.append( "\n" );
            buff.append( ViewsProp.getString( "InfoAlarmService.72") );
            buff.append( " " );
            buff.append( licenceType.toString() );
            } // if

         return buff.toString();
         }

      public String toString()
         {
         String dataStr = super.toString();

         if ( alarmType != null )
            dataStr += ", AlarmType: " + alarmType.toLocalizedString();
         if ( graceDays != null )
            dataStr += ", GraceDays: " + graceDays.toString();
         if ( licenceType != null )
            dataStr += ", LicenseType: " + licenceType.toString();

         logger.fine( dataStr );
         
         return dataStr;
         }
      
      /**
       * Decodes IDs 1 to 3 into the type enum, the grace days Cardinal and the licence type enum.
       * Field 0 is listed last but uses the same pattern as the base class. Unknown IDs and format
       * errors give code 13, creation errors code 2.
       */
      public DataObjectInterface decodeFields( SSIStream stream,
		    SSIMessagesEnum msgType, Cardinal fieldID ) throws SSACommException,
		    InterruptedException
         {
         try
            {
            switch ( fieldID.getIntValue() )
               {
               case ID_ALARM_TYPE:
                  this.alarmType = ( LicenceErrorTypeEnum ) decodeEnumField(
				    stream, msgType, LicenceErrorTypeEnum.class.getName() );
                  break;

               case ID_GRACE_DAYS:
                  this.graceDays = decodeCardinalField( stream, msgType );
                  break;

               case ID_LICENCE_TYPE:
                  this.licenceType = ( LicenceTypeEnum ) decodeEnumField( stream,
				    msgType, LicenceTypeEnum.class.getName() );
                  break;

               case 0:	// embedded generic alarm info
                  if(msgType.isGetRefObject())
                      return decodeGetRefObjectMessage( stream, genericInfo);

                  this.genericInfo = ( GenericAlarmInfo ) decodeEmbeddedObjectField( stream,
                          msgType, genericInfo, GenericAlarmInfo.class.getName() );
                  break;
                  
               default:
                  logger.warning( "Unknwon field: " + fieldID );
                  throw new SSACommException( 13 );
               }
            }
         catch ( MessageFormatException ex )
            {
            logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + ex.getMessage() );
            throw new SSACommException( 13 );
            }
         catch(CreateObjectException ex)
            {
            logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + ex.getMessage() );
            throw new SSACommException( 2 );
            }

         return null;
         } // decodeFields(...)

      } // End LicenceErrorAlarm

   //------------------------------------------------------------------------------------------
   public static class SCEPLinkAlarm extends Alarm
      {  
      private static final long serialVersionUID = 1L;

      public static transient Logger logger = Logger.getLogger( SCEPLinkAlarm.class.getName() );

      /**
       * IDs 1 and 2 hold the server IP address and port, beyond the generic info.
       */
      public static final int ID_SERVER_ADDRESS = 1;
      public static final int ID_SERVER_PORT = 2;

      protected IPAddress serverAddress;	      // ID-1
      protected Cardinal serverPort;	         // ID-2

      public SCEPLinkAlarm()
         {
         clearAllFields();
         }

      public SCEPLinkAlarm( int oid )
         {
         super( oid );
         clearAllFields();
         }

      public IPAddress getServerAddress()
         {
         return serverAddress;
         }

      public Cardinal getServerPort()
         {
         return serverPort;
         }

      protected void clearAllFields()
         {
         serverAddress = null;
         serverPort = null;
         } 

      /**
       * Adds the address and port, each in parentheses, after the base text.
       */
      public String toString()
         {
         String dataStr = super.toString();

         if ( serverAddress != null )
            dataStr += ", ServerAddress: (" + serverAddress.toString() + ")";
            
         if ( serverPort != null )
            dataStr += ", ServerPort: (" + serverPort.toString() + ")";

         logger.fine( dataStr );
         
         return dataStr;
         }

      /**
       * IDs 1 and 2 decode the address and port. Field 0 follows the base-class pattern. Unknown
       * IDs and format errors give code 13, creation errors code 2.
       */
      public DataObjectInterface decodeFields( SSIStream stream,
		    SSIMessagesEnum msgType, Cardinal fieldID ) throws SSACommException,
		    InterruptedException
         {
         try
            {
            switch ( fieldID.getIntValue() )
               {
               case ID_SERVER_ADDRESS:
                  serverAddress = decodeIPAddressField( stream, msgType );
                  break;

               case ID_SERVER_PORT:
                  serverPort = decodeCardinalField( stream, msgType );
                  break;

               case 0:	// embedded generic alarm info
                  if(msgType.isGetRefObject())
                      return decodeGetRefObjectMessage( stream, genericInfo);
                  
                  this.genericInfo = ( GenericAlarmInfo ) decodeEmbeddedObjectField( stream,
                          msgType, genericInfo, GenericAlarmInfo.class.getName() );
                  break;

               default:
                  logger.warning( "Unknwon field: " + fieldID );
                  throw new SSACommException( 13 );
               }
            }
         catch ( MessageFormatException ex )
            {
            logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + ex.getMessage() );
            throw new SSACommException( 13 );
            }
         catch(CreateObjectException ex)
            {
            logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + ex.getMessage() );
            throw new SSACommException( 2 );
            }

         return null;
         }

      /**
       * Headline Alarm.140. The address line uses label Alarm.99 and the port line Alarm.40. The
       * port is shown only together with an address.
       */
      public String getDescriptionText()
         {
         StringBuffer buff = new StringBuffer( ViewsProp.getString( "Alarm.140") );
         if ( serverAddress != null )
            {
            buff.append( "\n" );
            buff.append( ViewsProp.getString( "Alarm.99") );
            buff.append( ' ' );
            buff.append( serverAddress.toString() );
            if ( serverPort != null )
            {
               buff.append( "\n" );
               buff.append( ViewsProp.getString( "Alarm.40") );
               buff.append( ' ' );
               buff.append( serverPort.toString() );
            }
            }
         return buff.toString();
         }

      } // End SCEPLinkAlarm

   //------------------------------------------------------------------------------------------
   public static class InvalidCodecAlarm extends Alarm
      {  
      private static final long serialVersionUID = 1L;

      public static transient Logger logger = Logger.getLogger( InvalidCodecAlarm.class.getName() );
     
      /**
       * ID 1 is a Cardinal line number and ID 2 a keypad-sequence extension number.
       */
      public static final int ID_LINE_NUMBER = 1;
      public static final int ID_EXTN_NUMBER = 2;

      protected Cardinal lineNumber;
      protected KeypadSequence extnNumber;

      public InvalidCodecAlarm()
         {
         clearAllFields();
         }
      
      public InvalidCodecAlarm( int oid )
         {
         super( oid );
         clearAllFields();
         }

      public Cardinal getLineNumber()
         {
         return lineNumber;
         }

      public KeypadSequence getExtnNumber()
         {
         return extnNumber;
         }
      
      protected void clearAllFields()
         {
         lineNumber = null;
         extnNumber = null;          
         }

      public String toString()
         {
         String dataStr = super.toString();

         if ( lineNumber != null )
            dataStr += ", LineNumber: (" + lineNumber.toString() + ")";
         if ( extnNumber != null )
            dataStr += ", ExtnNumber: (" + extnNumber.toString() + ")";

         logger.fine( dataStr );

         return dataStr;
         }

      /**
       * IDs 1 and 2 decode the line and extension numbers. Field 0 follows the base-class pattern.
       * Unknown IDs and format errors give code 13, creation errors code 2.
       */
      public DataObjectInterface decodeFields( SSIStream stream,
		    SSIMessagesEnum msgType, Cardinal fieldID ) throws SSACommException,
		    InterruptedException
         {
         try
            {
            switch ( fieldID.getIntValue() )
               {
               case ID_LINE_NUMBER:
                  lineNumber = decodeCardinalField( stream, msgType );
                  break;

               case ID_EXTN_NUMBER:
                  extnNumber = decodeKeypadSequenceField( stream, msgType );
                  break;
                  
               case 0:	// embedded generic alarm info
                  if(msgType.isGetRefObject())
                      return decodeGetRefObjectMessage( stream, genericInfo);
                  
                  this.genericInfo = ( GenericAlarmInfo ) decodeEmbeddedObjectField( stream,
                          msgType, genericInfo, GenericAlarmInfo.class.getName() );
                  break;
               default:
                  logger.warning( "Unknwon field: " + fieldID );
                  throw new SSACommException( 13 );
               }
            }
         catch ( MessageFormatException ex )
            {
            logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + ex.getMessage() );
            throw new SSACommException( 13 );
            }
         catch(CreateObjectException ex)
            {
            logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + ex.getMessage() );
            throw new SSACommException( 2 );
            }

         return null;
         }
      

      /**
       * A line number takes precedence over an extension number. With a line number the text is
       * Alarm.138 plus a line label and the number. Otherwise an extension gives Alarm.139 plus an
       * extension label and the number. With neither, the text is Alarm.137 alone.
       */
      public String getDescriptionText()
         {
         StringBuffer buff = new StringBuffer( "" );
         if ( lineNumber != null )
            {
            buff.append( ViewsProp.getString( "Alarm.138") );
            buff.append( "\n" );
            buff.append( ViewsProp.getString( "Alarm.102") );
            buff.append( ' ' );
            buff.append( lineNumber.toString() );
            }
         else if ( extnNumber != null )
         {
            buff.append( ViewsProp.getString( "Alarm.139") );
            buff.append( "\n" );
            buff.append( ViewsProp.getString( "Alarm.101") );
            buff.append( ' ' );
            buff.append( extnNumber.toString() );
         }
         else
            {
            buff.append( ViewsProp.getString( "Alarm.137") );
            } // if
         return buff.toString();
         }

      } // End InvalidCodecAlarm

	public static class ProcessorAlarm
		extends Alarm
	{
		private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(ProcessorAlarm.class.getName());

		/**
		 * IDs 1 and 2, written in hex, hold the applications card alarm type and the slot.
		 */
		public static final int ID_ALARM_TYPE = 0x01;
		public static final int ID_SLOT = 0x02;

		protected ApplicationsCardAlarmTypeEnum alarmType;
		protected Cardinal slot;
	
		public ProcessorAlarm()
		{
			super();
			clearAllFields();
		}
	
		public ProcessorAlarm(int objID)
		{
			super(objID);
			clearAllFields();
		}
	
		protected void clearAllFields()
		{
			alarmType = null;
			slot = null;
		}

		public ApplicationsCardAlarmTypeEnum getAlarmType()
		{ return alarmType; }

		public Cardinal getSlotNumber()
		{ return slot; }

		/**
		 * alarmType must be set, because it is read without a null check. Types 1 to 3 use
		 * InfoAlarmConfiguration.5 to 7, 4 to 13 use InfoAlarmService.90 to 99, 14 to 22 use 121
		 * to 129, 23 to 25 use 230 to 232 and 26 uses InfoAlarmConfiguration.10. A slot is added
		 * on the same line: text, space, slot label, space, number.
		 */
		public String getDescriptionText()
		{
			String sDescription = "";
			
			switch (alarmType.getValue().getIntValue())
			{
			case 1 :
				sDescription = ViewsProp.getString("InfoAlarmConfiguration.5");
				break;
			case 2 :
				sDescription = ViewsProp.getString("InfoAlarmConfiguration.6");
				break;
			case 3 :
				sDescription = ViewsProp.getString("InfoAlarmConfiguration.7");
				break;
			case 4 :
				sDescription = ViewsProp.getString("InfoAlarmService.90");
				break;
			case 5 :
				sDescription = ViewsProp.getString("InfoAlarmService.91");
				break;
			case 6 :
				sDescription = ViewsProp.getString("InfoAlarmService.92");
				break;
			case 7 :
				sDescription = ViewsProp.getString("InfoAlarmService.93");
				break;
			case 8 :
				sDescription = ViewsProp.getString("InfoAlarmService.94");
				break;
			case 9 :
				sDescription = ViewsProp.getString("InfoAlarmService.95");
				break;
			case 10 :
				sDescription = ViewsProp.getString("InfoAlarmService.96");
				break;
			case 11 :
				sDescription = ViewsProp.getString("InfoAlarmService.97");
				break;
			case 12 :
				sDescription = ViewsProp.getString("InfoAlarmService.98");
				break;
			case 13 :
				sDescription = ViewsProp.getString("InfoAlarmService.99");
				break;
			case 14 :
				sDescription = ViewsProp.getString("InfoAlarmService.121");
				break;
			case 15 :
				sDescription = ViewsProp.getString("InfoAlarmService.122");
				break;
			case 16 :
				sDescription = ViewsProp.getString("InfoAlarmService.123");
				break;
			case 17 :
				sDescription = ViewsProp.getString("InfoAlarmService.124");
				break;
			case 18 :
				sDescription = ViewsProp.getString("InfoAlarmService.125");
				break;
			case 19 :
				sDescription = ViewsProp.getString("InfoAlarmService.126");
				break;
			case 20 :
				sDescription = ViewsProp.getString("InfoAlarmService.127");
				break;
			case 21 :
				sDescription = ViewsProp.getString("InfoAlarmService.128");
				break;
			case 22 :
				sDescription = ViewsProp.getString("InfoAlarmService.129");
				break;
			case 23 :
				sDescription = ViewsProp.getString("InfoAlarmService.230");
				break;
			case 24 :
				sDescription = ViewsProp.getString("InfoAlarmService.231");
				break;
			case 25 :
				sDescription = ViewsProp.getString("InfoAlarmService.232");
				break;
			case 26 :
				sDescription = ViewsProp.getString("InfoAlarmConfiguration.10");
				break;
			}
			if (slot != null)
			{
				sDescription += " ";
				sDescription += ViewsProp.getString("InfoAlarmConfiguration.4");
				sDescription += " ";
				sDescription += slot.toString();
			}
			return sDescription;
		}
	
		public String toString()
		{
			String sText;
			
			sText = super.toString();
			if (alarmType != null)
			{
				sText += ", AlarmType: ";
				sText += alarmType.toString();
			}
			if (slot != null)
			{
				sText += ", Slot: ";
				sText += slot.toString();
			}
			logger.fine(sText);
			return sText;
		}
	
		/**
		 * Field 0 follows the base-class pattern. Fields 1 and 2 decode the type enum and the slot
		 * Cardinal. Unknown IDs and format errors give code 13, creation errors code 2.
		 */
		public DataObjectInterface decodeFields(
			SSIStream data,
			SSIMessagesEnum ssiMessage,
			Cardinal fieldID)
			throws SSACommException, InterruptedException
		{
			try
			{
				switch (fieldID.getIntValue())
				{
				case 0 :
					if (ssiMessage.isGetRefObject())
						return decodeGetRefObjectMessage(data, genericInfo);
					else
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(data, ssiMessage, genericInfo, GenericAlarmInfo.class.getName());
					break;
				case Alarm.ProcessorAlarm.ID_ALARM_TYPE :
					alarmType = (ApplicationsCardAlarmTypeEnum)decodeEnumField(data, ssiMessage, ApplicationsCardAlarmTypeEnum.class.getName());
					break;
				case Alarm.ProcessorAlarm.ID_SLOT :
					slot = decodeCardinalField(data, ssiMessage);
					break;
				default :
					logger.warning("Unknwon field: " + String.valueOf(fieldID));
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	};

	public static class LicenceServerAlarm
		extends Alarm
	{
		private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(LicenceServerAlarm.class.getName());

		/**
		 * IDs 1 to 4 hold the alarm type, the licence type, the instance count and the available
		 * count.
		 */
		public static final int ID_ALARM_TYPE = 0x01;
		public static final int ID_LICENCE_TYPE = 0x02;
		public static final int ID_INSTANCES = 0x03;
		public static final int ID_AVAILABLE = 0x04;

		protected LicenceServerAlarmTypeEnum alarmType;
		protected LicenceTypeEnum licenceType;
		protected Cardinal instances;
		protected Cardinal available;
	
		public LicenceServerAlarm()
		{
			super();
			clearAllFields();
		}
	
		public LicenceServerAlarm(int objID)
		{
			super(objID);
			clearAllFields();
		}
	
		public LicenceServerAlarmTypeEnum getAlarmType()
		{return alarmType;}

		public LicenceTypeEnum getLicenceType()
		{return licenceType;}

		public Cardinal getInstanceCount()
		{return instances;}

		public Cardinal getAvailableCount()
		{return available;}

		protected void clearAllFields()
		{
			alarmType = null;
			licenceType = null;
			instances = null;
			available = null;
		}

		/**
		 * Returns an empty string when the alarm type is missing. Types 1 to 5 map to
		 * InfoAlarmService.100 to 104. The detail lines nest: instances appear only with a licence
		 * type, and available only with instances, so an available count without instances is not
		 * shown.
		 */
		public String getDescriptionText()
		{
			StringBuffer sbuText;
			int iAlarmType;

			sbuText = new StringBuffer("");
			if (alarmType != null)
			{
				iAlarmType = alarmType.getValue().getIntValue();
				switch (iAlarmType)
				{
				case 1 :
					sbuText.append(ViewsProp.getString("InfoAlarmService.100"));
					break;
				case 2 :
					sbuText.append(ViewsProp.getString("InfoAlarmService.101"));
					break;
				case 3 :
					sbuText.append(ViewsProp.getString("InfoAlarmService.102"));
					break;
				case 4 :
					sbuText.append(ViewsProp.getString("InfoAlarmService.103"));
					break;
				case 5 :
					sbuText.append(ViewsProp.getString("InfoAlarmService.104"));
					break;
				}
				
				// licence details are printed only when the licence type is known
				if (licenceType != null)
				{
					sbuText.append("\n");
					sbuText.append(ViewsProp.getString("InfoAlarmService.72"));
					sbuText.append(" ");
					sbuText.append(licenceType.toLocalizedString());
					// print also Instances when present
					if (instances != null)
					{
						sbuText.append("\n");
						sbuText.append(ViewsProp.getString("InfoAlarmService.110"));
						sbuText.append(" ");
						sbuText.append(instances.toString());
						// print also Available when present
						if (available != null)
						{
							sbuText.append("\n");
							sbuText.append(ViewsProp.getString("InfoAlarmService.111"));
							sbuText.append(" ");
							sbuText.append(available.toString());
						}
					}
				}
			}
			return sbuText.toString();
		}
		
		/**
		 * Shows both enums through their localized texts, and the two counts as plain numbers.
		 */
		public String toString()
		{
			String sText;
			
			sText = super.toString();
			if (alarmType != null)
			{
				sText += ", AlarmType: ";
				sText += alarmType.toLocalizedString();
			}
			if (licenceType != null)			
			{
				sText += ", LicenceType: ";
				sText += licenceType.toLocalizedString();
			}
			if (instances != null)			
			{
				sText += ", Instances: ";
				sText += instances.toString();
			}
			if (available != null)			
			{
				sText += ", Available: ";
				sText += available.toString();
			}
			logger.fine(sText);
			return sText;
		}

		/**
		 * Field 0 follows the base-class pattern. IDs 1 to 4 decode the two enums and the two
		 * Cardinals. Unknown IDs and format errors give code 13, creation errors code 2.
		 */
		public DataObjectInterface decodeFields(
			SSIStream data,
			SSIMessagesEnum ssiMessage,
			Cardinal fieldID)
			throws SSACommException, InterruptedException
		{
			try
			{
				switch (fieldID.getIntValue())
				{
				case 0 :
					if (ssiMessage.isGetRefObject())
						return decodeGetRefObjectMessage(data, genericInfo);
					else
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(data, ssiMessage, genericInfo, GenericAlarmInfo.class.getName());
					break;
				case Alarm.LicenceServerAlarm.ID_ALARM_TYPE :
					alarmType = (LicenceServerAlarmTypeEnum)decodeEnumField(data, ssiMessage, LicenceServerAlarmTypeEnum.class.getName());
					break;
				case Alarm.LicenceServerAlarm.ID_LICENCE_TYPE :
					licenceType = (LicenceTypeEnum)decodeEnumField(data, ssiMessage, LicenceTypeEnum.class.getName());
					break;
				case Alarm.LicenceServerAlarm.ID_INSTANCES :
					instances = decodeCardinalField(data, ssiMessage);
					break;
				case Alarm.LicenceServerAlarm.ID_AVAILABLE :
					available = decodeCardinalField(data, ssiMessage);
					break;
				default :
					logger.warning("Unknwon field: " + String.valueOf(fieldID));
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	};

		/**
		 * A test alarm with no fields beyond the generic info. Its description is the fixed text
		 * InfoAlarmService.120.
		 */
		public static class AlarmTestAlarm
		extends Alarm
	{
		private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(AlarmTestAlarm.class.getName());

		public AlarmTestAlarm()
		{
			super();
		}
	
		public AlarmTestAlarm(int objID)
		{
			super(objID);
			clearAllFields();
		}
	
		protected void clearAllFields()
		{
			// no any field here
		}

		public String getDescriptionText()
		{
			return ViewsProp.getString("InfoAlarmService.120");
		}
		
		public String toString()
		{
			String sText;
			
			sText = super.toString();
			logger.fine(sText);
			return sText;
		}
	
		/**
		 * Only field 0 is accepted, with the base-class pattern. Any other ID is rejected with
		 * code 13.
		 */
		public DataObjectInterface decodeFields(
			SSIStream data,
			SSIMessagesEnum ssiMessage,
			Cardinal fieldID)
			throws SSACommException, InterruptedException
		{
			try
			{
				switch (fieldID.getIntValue())
				{
				case 0 :
					if (ssiMessage.isGetRefObject())
						return decodeGetRefObjectMessage(data, genericInfo);
					else
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(data, ssiMessage, genericInfo, GenericAlarmInfo.class.getName());
					break;
				default :
					logger.warning("Unknwon field: " + String.valueOf(fieldID));
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	};

	public static class SSLVPNAlarm
		extends Alarm
	{
		private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(SSLVPNAlarm.class.getName());

		/**
		 * IDs 1 and 2 hold the SSL VPN alarm type and the service name.
		 */
		public static final int ID_ALARM_TYPE = 0x01;
		public static final int ID_NAME = 0x02;

		protected SSLVPNAlarmTypeEnum alarmType;
		protected SSIString name;
	
		public SSLVPNAlarm()
		{
			super();
			clearAllFields();
		}
	
		public SSLVPNAlarm(int objID)
		{
			super(objID);
			clearAllFields();
		}
	
		protected void clearAllFields()
		{
			alarmType = null;
			name = null;
		}

		public SSLVPNAlarmTypeEnum getAlarmType()
		{ return alarmType; }

		public SSIString getServiceName()
		{ return name; }

		/**
		 * alarmType must be set, because it is read without a null check. Types 1 to 12 map to
		 * InfoAlarmService.131 to 142, and other values leave it empty. The service name, when
		 * present, follows on its own line after label 130.
		 */
		public String getDescriptionText()
		{
			String sDescription = "";
			
			switch (alarmType.getValue().getIntValue())
			{
			case 1 :
				sDescription = ViewsProp.getString("InfoAlarmService.131");
				break;
			case 2 :
				sDescription = ViewsProp.getString("InfoAlarmService.132");
				break;
			case 3 :
				sDescription = ViewsProp.getString("InfoAlarmService.133");
				break;
			case 4 :
				sDescription = ViewsProp.getString("InfoAlarmService.134");
				break;
			case 5 :
				sDescription = ViewsProp.getString("InfoAlarmService.135");
				break;
			case 6 :
				sDescription = ViewsProp.getString("InfoAlarmService.136");
				break;
			case 7 :
				sDescription = ViewsProp.getString("InfoAlarmService.137");
				break;
			case 8 :
				sDescription = ViewsProp.getString("InfoAlarmService.138");
				break;
			case 9 :
				sDescription = ViewsProp.getString("InfoAlarmService.139");
				break;
			case 10 :
				sDescription = ViewsProp.getString("InfoAlarmService.140");
				break;
			case 11 :
				sDescription = ViewsProp.getString("InfoAlarmService.141");
				break;
			case 12 :
				sDescription = ViewsProp.getString("InfoAlarmService.142");
				break;
			}
			if (name != null)
			{
				sDescription += "\n";
				sDescription += ViewsProp.getString("InfoAlarmService.130");
				sDescription += " ";
				sDescription += name.toString();
			}
			return sDescription;
		}

		public String toString()
		{
			String sText;
			
			sText = super.toString();
			if (alarmType != null)
			{
				sText += ", AlarmType: ";
				sText += alarmType.toString();
			}
			if (name != null)
			{
				sText += ", Name: ";
				sText += name.toString();
			}
			logger.fine(sText);
			return sText;
		}

		/**
		 * Field 0 follows the base-class pattern. IDs 1 and 2 decode the type enum and the name
		 * string. Unknown IDs and format errors give code 13, creation errors code 2.
		 */
		public DataObjectInterface decodeFields(
			SSIStream data,
			SSIMessagesEnum ssiMessage,
			Cardinal fieldID)
			throws SSACommException, InterruptedException
		{
			try
			{
				switch (fieldID.getIntValue())
				{
				case 0 :
					if (ssiMessage.isGetRefObject())
						return decodeGetRefObjectMessage(data, genericInfo);
					else
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(data, ssiMessage, genericInfo, GenericAlarmInfo.class.getName());
					break;
				case SSLVPNAlarm.ID_ALARM_TYPE :
					alarmType = (SSLVPNAlarmTypeEnum)decodeEnumField(data, ssiMessage, SSLVPNAlarmTypeEnum.class.getName());
					break;
				case SSLVPNAlarm.ID_NAME :
					name = decodeSSIStringField(data, ssiMessage);
					break;
				default :
					logger.warning("Unknwon field: " + String.valueOf(fieldID));
					throw new SSACommException(13);
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	};

	public static class WebservicesUWSAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		/**
		 * Field 1 is the web services alarm type and field 2 its code. The description derives
		 * resource keys from both values.
		 */
		public static final int ID_ALARM_TYPE		= 1;
		public static final int ID_ALARM_CODE		= 2;
		// ===========================================================================================
		// Instance variables
		// ===========================================================================================
		public static transient Logger logger = Logger.getLogger(WebservicesUWSAlarm.class.getName());
		protected WebservicesTypeEnum alarmType;
		protected WebservicesCodeEnum alarmCode;

		public WebservicesUWSAlarm()
		{
			clearAllFields();
		}

		public WebservicesUWSAlarm(int index)
		{
			super(index);
			clearAllFields();
		}

		// ===========================================================================================
		// Cliens methods
		// ===========================================================================================
		public WebservicesTypeEnum	getAlarmType()	
		{
			return alarmType;
		}
		
		public WebservicesCodeEnum	getAlarmCode()	
		{
			return alarmCode;
		}		
		
		/**
		 * Resets all fields of this alarm to null.
		 */
		protected void clearAllFields()
		{
			alarmType = null;
			alarmCode = null;
		}

		/**
		 * Appends the fields that are set to the base description and logs the result.
		 */
		public String toString()
		{
			String result;
			
			result = super.toString();
			if (alarmType != null)
				result += ", Alarm Type: (" + alarmType.toString() + ")";
			if (alarmCode != null)
				result += ", Code: (" + alarmCode.toString() + ")";
			
			logger.fine(result);
			return result;		
		}

		/**
		 * Decodes one field of a message into this alarm.
		 * Returns the referenced object for get-reference requests, otherwise null.
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum msgType, Cardinal fieldID)
																		throws SSACommException,
																		       InterruptedException
		{
			// Field 0 follows the base-class pattern. IDs 1 and 2 decode the type and code enums.
			// Unknown IDs and format errors give code 13, creation errors code 2.
			try {
				switch (fieldID.getIntValue())
				{
				case 0: {
					if (msgType.isGetRefObject())//somebody asked for  reference to an object
					{
						return decodeGetRefObjectMessage(data, genericInfo);
					}
					genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(data, msgType,
																			  genericInfo, GenericAlarmInfo.class.getName());
				}
				break;
				case ID_ALARM_TYPE:
					alarmType = (WebservicesTypeEnum)decodeEnumField(data, msgType, WebservicesTypeEnum.class.getName());
					break;
				case ID_ALARM_CODE:
					alarmCode = (WebservicesCodeEnum)decodeEnumField(data, msgType, WebservicesCodeEnum.class.getName());
					break;
				default: {
					logger.warning("Unknwon field: " + fieldID);
					throw new SSACommException(13);
				}
				}
			}
			catch (MessageFormatException mfe) {
				logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + mfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + coe.getMessage());
				throw new SSACommException(2);
			}
			return null; //done
		}
		
		/**
		 * Headline InfoAlarmService.190. The type's key is 180 plus its value and the code's key
		 * is 150 plus its value, so type 3 with code 2 reads keys 183 and 152. The code line is
		 * added only together with a type.
		 */
		public String getDescriptionText()
		{
			StringBuffer result = new StringBuffer(ViewsProp.getString("InfoAlarmService.190"));
			if (alarmType != null) {
				result.append("\n");
				// type and code texts are looked up at fixed offsets from their values
				String key = "InfoAlarmService." + 
							 Integer.toString(180 + alarmType.getValue().getIntValue());
				result.append(ViewsProp.getString(key));
				if (alarmCode != null) {
					result.append("\n");
					key = "InfoAlarmService." + 
							 Integer.toString(150 + alarmCode.getValue().getIntValue());
					result.append(ViewsProp.getString(key));		
				}
			}
			
			return result.toString();
		}
	}
	
	public static class EmergencyCallAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		/**
		 * Field IDs 1 to 18, each decoded into the field of the matching name. The description
		 * lists them in its own order.
		 */
		public static final int ID_CALLER_ID_TYPE		= 1;
		public static final int ID_FAILURE_CAUSE		= 2;
		public static final int ID_DIALLED_NUMBER		= 3;
		public static final int ID_CALLED_NUMBER		= 4;
		public static final int ID_CALLER_ID			= 5;
		public static final int ID_USER_NUMBER			= 6;
		public static final int ID_USER_NAME			= 7;
		public static final int ID_BASE_EXTENSION_NUMBER= 8;
		public static final int ID_BASE_EXTENSION_ID	= 9;
		public static final int ID_SLOT_NUMBER			= 10;
		public static final int ID_MODULE_NUMBER		= 11;
		public static final int ID_PORT_NUMBER			= 12;
		public static final int ID_IP_ADDRESS			= 13;
		public static final int ID_TELEPHONE_NUMBER		= 14;
		public static final int ID_LINE_NUMBER			= 15;
		public static final int ID_LOCATION_NAME		= 16;
		public static final int ID_MAC_ADDRESS			= 17;
		public static final int ID_INCOMING_CALLER_ID   = 18;
		
		// ===========================================================================================
		// Instance variables
		// ===========================================================================================
		public static transient Logger logger = Logger.getLogger(EmergencyCallAlarm.class.getName());
		protected EmergencyCallerIdTypeEnum callerIdType;
		protected CallFailureCauseEnum      failureCause;
		protected KeypadSequence			dialledNumber;
		protected KeypadSequence			calledNumber;
		protected SSIString					callerId;
		protected KeypadSequence			userNumber;
		protected SSIString					userName;
		protected KeypadSequence			baseExtensionNumber;
		protected Cardinal					baseExtensionId;
		protected Cardinal					slotNumber;
		protected Cardinal					moduleNumber;
		protected Cardinal					portNumber;
		protected IPAddress					ipAddress;
		protected KeypadSequence			telephoneNumber;
		protected Cardinal					lineNumber;
		protected SSIString					locationName;
		protected MACAddress				macAddress;
		protected SSIString					incomingCallerId;

		public EmergencyCallAlarm()
		{
			clearAllFields();
		}

		public EmergencyCallAlarm(int index)
		{
			super(index);
			clearAllFields();
		}

		// ===========================================================================================
		// Cliens methods
		// ===========================================================================================
		public EmergencyCallerIdTypeEnum	getCallerIdType()	
		{
			return callerIdType;
		}
		public CallFailureCauseEnum	getFailureCause()	
		{
			return failureCause;
		}
		public KeypadSequence	getDialledNumber() 			
		{
			return dialledNumber;
		}
		public KeypadSequence	getCalledNumber() 			
		{
			return calledNumber;
		}
		public SSIString	getCallerId()				
		{
			return callerId;
		}
		public KeypadSequence	getUserNumber()				
		{
			return userNumber;
		}
		public SSIString	getUserName()				
		{
			return userName;
		}
		public KeypadSequence	getBaseExtensionNumber()	
		{
			return baseExtensionNumber;
		}
		public Cardinal		getBaseExtensionId()	
		{
			return baseExtensionId;
		}
		public Cardinal		getSlotNumber()		
		{
			return slotNumber;
		}
		public Cardinal		getModuleNumber()			
		{
			return moduleNumber;
		}
		public Cardinal		getPortNumber()				
		{
			return portNumber;
		}
		public IPAddress	getIPAddress()
		{
			return ipAddress;
		}		
		/**
		 * The telephone-number and line-number getters are protected, unlike the other accessors
		 * of this class.
		 */
		protected KeypadSequence getTelephoneNumber() 			
		{
			return telephoneNumber;
		}	
		protected Cardinal  	 getLineNumber()
		{
			return lineNumber;
		}
		public SSIString  getLocationName()
		{
			return locationName;
		}
		
		public MACAddress getMACAddress() 
		{
			return macAddress;
		}
		
		public SSIString getIncomingCallerId() 
		{
			return incomingCallerId;
		}
		
		/**
		 * Resets all fields of this alarm to null.
		 */
		protected void clearAllFields()
		{
			callerIdType = null;
			failureCause = null;
			dialledNumber = null;
			calledNumber = null;
			callerId = null;
			userNumber = null;
			userName = null;
			baseExtensionNumber = null;
			baseExtensionId = null;
			slotNumber = null;
			moduleNumber = null;
			portNumber = null;
			ipAddress = null;
			telephoneNumber = null;
			lineNumber = null;
			locationName = null;
			macAddress = null;
			incomingCallerId = null;
		}

		/**
		 * Appends the fields that are set to the base description and logs the result.
		 */
		public String toString()
		{
			String result;
			
			result = super.toString();
			if (callerIdType != null)
				result += ", CallerIdType: (" + callerIdType.toString() + ")";
			if (failureCause != null)
				result += ", FailureCause: (" + failureCause.toString() + ")";
			if (dialledNumber != null)
				result += ", DialledNumber: (" + dialledNumber.toString() + ")";
			if (calledNumber != null)
				result += ", CalledNumber: (" + calledNumber.toString() + ")";
			if (callerId != null)
				result += ", CallerId: (" + callerId.toString() + ")";
			if (userNumber != null)
				result += ", UserNumber: (" + userNumber.toString() + ")";
			if (userName != null)
				result += ", UserName: (" + userName.toString() + ")";
			if (baseExtensionNumber != null)
				result += ", BaseExtensionNumber: (" + baseExtensionNumber.toString() + ")";
			if (baseExtensionId != null)
				result += ", BaseExtensionID: (" + baseExtensionId.toString() + ")";
			if (slotNumber != null)
				result += ", SlotNumber: (" + slotNumber.toString() + ")";
			if (moduleNumber != null)
				result += ", ModuleNumber: (" + moduleNumber.toString() + ")";
			if (portNumber != null)
				result += ", PortNumber: (" + portNumber.toString() + ")";
			if (ipAddress != null)
				result += ", IPAddress: (" + ipAddress.toString() + ")";
			if (telephoneNumber != null)
				result += ", TelephoneNumber: (" + telephoneNumber.toString() + ")";
			if (lineNumber != null)
				result += ", LineNumber: (" + lineNumber.toString() + ")";
			if (locationName != null)
				result += ", LocationName: (" + locationName.toString() + ")";
			if (macAddress != null)
				result += ", MACAddress: (" + macAddress.toString() + ")";
			if (incomingCallerId != null)
				result += ", IncomingCallerId: (" + incomingCallerId.toString() + ")";
	    
			logger.fine(result);
			return result;		
		}

		/**
		 * Decodes one field of a message into this alarm.
		 * Returns the referenced object for get-reference requests, otherwise null.
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum msgType, Cardinal fieldID)
		  																throws SSACommException,
		  																       InterruptedException
		{
		      // Field 0 follows the base-class pattern. IDs 1 to 18 decode enums, keypad
		      // sequences, strings, Cardinals and network addresses into the matching fields.
		      // Unknown IDs and format errors give code 13, creation errors code 2.
		      try {
		        switch (fieldID.getIntValue())
		        {
		    	case 0: {
		    		if (msgType.isGetRefObject())//somebody asked for  reference to an object
		    		{
		    			return decodeGetRefObjectMessage(data, genericInfo);
		    		}
		    		genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(data, msgType,
		    															  genericInfo, GenericAlarmInfo.class.getName());
		    	}
		    	break;
		    	case ID_CALLER_ID_TYPE:
		    		callerIdType = (EmergencyCallerIdTypeEnum)decodeEnumField(data, msgType, EmergencyCallerIdTypeEnum.class.getName());
		        	break;
		    	case ID_FAILURE_CAUSE:
		    		failureCause = (CallFailureCauseEnum)decodeEnumField(data, msgType, CallFailureCauseEnum.class.getName());
		        	break;
		    	case ID_DIALLED_NUMBER:
		    		dialledNumber = decodeKeypadSequenceField(data, msgType);
		    		break;
		    	case ID_CALLED_NUMBER:
		    		calledNumber = decodeKeypadSequenceField(data, msgType);
		    		break;
		    	case ID_CALLER_ID:
		    		callerId = decodeSSIStringField(data, msgType);
		    		break;
		    	case ID_USER_NUMBER:
		    		userNumber = decodeKeypadSequenceField(data, msgType);
		    		break;
		    	case ID_USER_NAME:
		    		userName = decodeSSIStringField(data, msgType);
		    		break;
		    	case ID_BASE_EXTENSION_NUMBER:
		    		baseExtensionNumber = decodeKeypadSequenceField(data, msgType);
		    		break;
		    	case ID_BASE_EXTENSION_ID:
		    		baseExtensionId = decodeCardinalField(data, msgType);
		    		break;
		    	case ID_SLOT_NUMBER:
		    	    slotNumber = decodeCardinalField(data, msgType);
		    		break;
		    	case ID_MODULE_NUMBER:
		    		moduleNumber = decodeCardinalField(data, msgType);
		    		break;
		    	case ID_PORT_NUMBER:
		    		portNumber = decodeCardinalField(data, msgType);
		    		break;
		    	case ID_IP_ADDRESS:
		    		ipAddress = decodeIPAddressField(data, msgType);
		    		break;
		    	case ID_TELEPHONE_NUMBER:
		    		telephoneNumber = decodeKeypadSequenceField(data, msgType);
		    		break;
		    	case ID_LINE_NUMBER:
		    		lineNumber = decodeCardinalField(data, msgType);
		    		break;
		    	case ID_LOCATION_NAME:
		    		locationName = decodeSSIStringField(data, msgType);
		    		break;
		    	case ID_MAC_ADDRESS:		    	
		    		macAddress = decodeMACAddressField(data, msgType);
		    		break;
		    	case ID_INCOMING_CALLER_ID:
		    		incomingCallerId = decodeSSIStringField(data, msgType);
		    		break;
		    	default: {
		    		logger.warning("Unknwon field: " + fieldID);
		            throw new SSACommException(13);
		          }
		        }
		      }
		      catch (MessageFormatException mfe) {
		        logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + mfe.getMessage());
		        throw new SSACommException(13);
		      } 
		      catch (CreateObjectException coe) {
			      logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + coe.getMessage());
			      throw new SSACommException(2);
		      }
		      return null; //done
		}
		
		/**
		 * The headline depends on the failure cause. With a cause, the text is Alarm.163 and a
		 * line with its localized text; without one, Alarm.162 alone. Every other set field then
		 * adds one label and value line in a fixed order that differs from the ID order. For
		 * example, the incoming caller ID follows the caller ID, and the MAC address follows the
		 * IP address.
		 */
		public String getDescriptionText()
		{
			StringBuffer result = new StringBuffer("");
			if (failureCause != null) {
				result.append(ViewsProp.getString("Alarm.163"));
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.164"));
				result.append(" ");
				result.append(failureCause.toLocalizedString());
			}
			else
				result.append(ViewsProp.getString("Alarm.162"));
			
			if (dialledNumber != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.165"));
				result.append(" ");
				result.append(dialledNumber.toString());
			}
			if (calledNumber != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.166"));
				result.append(" ");
				result.append(calledNumber.toString());
			}
			if (callerId != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.167"));
				result.append(" ");
				result.append(callerId.toString());				
			}
			if (incomingCallerId != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.186"));
				result.append(" ");
				result.append(incomingCallerId.toString());				
			}
			if (callerIdType != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.168"));
				result.append(" ");
				result.append(callerIdType.toLocalizedString());				
			}
			if (userNumber != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.169"));
				result.append(" ");
				result.append(userNumber.toString());				
			}
			if (userName != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.170"));
				result.append(" ");
				result.append(userName.toString());				
			}
			if (baseExtensionNumber != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.171"));
				result.append(" ");
				result.append(baseExtensionNumber.toString());		
			}
			if (baseExtensionId != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.178")); //base extension id
				result.append(" ");
				result.append(baseExtensionId.toString());		
			}
			if (slotNumber != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.179")); //slot number
				result.append(" ");
				result.append(slotNumber.toString());		
			}
			if (moduleNumber != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.172"));
				result.append(" ");
				result.append(moduleNumber.toString());				
			}
			if (portNumber != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.173"));
				result.append(" ");
				result.append(portNumber.toString());				
			}
			if (ipAddress != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.174"));
				result.append(" ");
				result.append(ipAddress.toString());				
			}
			if (macAddress != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.184"));
				result.append(" ");
				result.append(macAddress.toString());				
			}
			if (telephoneNumber != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.175"));
				result.append(" ");
				result.append(telephoneNumber.toString());				
			}
			if (lineNumber != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.176"));
				result.append(" ");
				result.append(lineNumber.toString());				
			}
			if (locationName != null) {
				result.append("\n");
				result.append(ViewsProp.getString("Alarm.177"));
				result.append(" ");
				result.append(locationName.toString());		
			}
			return result.toString();		
		}	
	}

	/**
	 * Has no fields of its own. Its description is the fixed text InfoAlarmService.234, and only
	 * field 0 can be decoded.
	 */
	public static class InsufficientRAMAlarm extends Alarm {
		private static final long      serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(InsufficientRAMAlarm.class.getName());
    public InsufficientRAMAlarm() {
    }
    public InsufficientRAMAlarm(int alarmID) {
      super(alarmID);
    }
    protected void clearAllFields() {
    }
    public String getDescriptionText() {
      String sDescription = ViewsProp.getString("InfoAlarmService.234");
      return sDescription;
    }
  }


  public static class LocationAlarm extends Alarm {
	
    private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(LocationAlarm.class.getName());
	
    /**
     * Only field 1, the call limit type, exists beyond the generic info.
     */
    public static final int ID_LIMIT_TYPE        = 1;

    protected CACCallLimitTypeEnum limitType;

    public LocationAlarm() {
      clearAllFields();
    }
    public LocationAlarm(int alarmID) {
      super(alarmID);
      clearAllFields();
    }
    public CACCallLimitTypeEnum getLimitType() {
      return limitType;
    }
    protected void clearAllFields() {
      limitType = null;
    }
		public String toString() {
      String s_res = super.toString();
      s_res = (limitType == null) ? s_res : s_res + ", LimitType: (" + limitType.toString() + ")";
			logger.fine(s_res);
      return s_res;
		}
    /**
     * Keeps the return value in o_tmp and returns it once after the switch. Field 0 under a
     * get-ref-object message returns the referenced object, and every other successful path
     * returns null.
     */
    public DataObjectInterface decodeFields(SSIStream destination, SSIMessagesEnum messageType, Cardinal fieldID) throws SSACommException, InterruptedException {
      try {
				DataObjectInterface o_tmp = null;
        switch(fieldID.getIntValue()) {
          // field 0 carries the generic alarm info shared by all alarm kinds
          case 0: {
            if(messageType.isGetRefObject()) {
              o_tmp = decodeGetRefObjectMessage(destination, genericInfo);
            } else {
              genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(destination, messageType, genericInfo, GenericAlarmInfo.class.getName());
            }
            break;
          }
          case ID_LIMIT_TYPE:        limitType = (CACCallLimitTypeEnum)decodeEnumField(destination, messageType, CACCallLimitTypeEnum.class.getName()); break;
          default: {
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        }
				return o_tmp;
      } catch(MessageFormatException e) {
        logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(13);
      } catch(CreateObjectException e) {
        logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(2);
      }
    }
    /**
     * Headline Alarm.180. The Location is the third ancestor, and each level is checked for null.
     * Only when the Location has a name are the location line and, if set, the call limit type
     * line added.
     */
    public String getDescriptionText() {
      StringBuffer sDescription = new StringBuffer("");
      sDescription.append(ViewsProp.getString("Alarm.180"));
      if((getParent() != null) && (getParent().getParent() != null) && (getParent().getParent().getParent() != null)) {
        LocationTable.Location loc = (LocationTable.Location) (getParent().getParent().getParent());
        if((loc != null) && (loc.getName() != null)) {
          sDescription.append("\n");
          sDescription.append(ViewsProp.getString("Alarm.181")).append(" ");
          sDescription.append(loc.getName().toString());
          if(limitType != null) {
            sDescription.append("\n");
            sDescription.append(ViewsProp.getString("Alarm.182")).append(" ");
            sDescription.append(limitType.toLocalizedString());
          }
        }
      }
      return sDescription.toString();
    }
  }

  public static class VirtualizationAlarm extends Alarm {
	
    private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(VirtualizationAlarm.class.getName());
	
    /**
     * IDs 1 and 2 hold the resource type and its current status.
     */
    public static final int ID_RESOURCE_TYPE     = 1;
    public static final int ID_CURRENT_STATUS    = 2;

    protected OVAResourceTypeEnum   resourceType;
    protected OVAResourceStatusEnum currentStatus;

    public VirtualizationAlarm() {
      clearAllFields();
    }
    public VirtualizationAlarm(int alarmID) {
      super(alarmID);
      clearAllFields();
    }
    public OVAResourceTypeEnum getResourceType() {
      return resourceType;
    }
    public OVAResourceStatusEnum getCurrentStatus() {
      return currentStatus;
    }
    protected void clearAllFields() {
      resourceType = null;
      currentStatus = null;
    }
		public String toString() {
      String s_res = super.toString();
      s_res = (resourceType == null) ? s_res : s_res + ", ResourceType: (" + resourceType.toString() + ")";
      s_res = (currentStatus == null) ? s_res : s_res + ", CurrentStatus: (" + currentStatus.toString() + ")";
			logger.fine(s_res);
      return s_res;
		}
    /**
     * Field 0 follows the base-class pattern. IDs 1 and 2 decode the two enums. Unknown IDs and
     * format errors give code 13, creation errors code 2.
     */
    public DataObjectInterface decodeFields(SSIStream destination, SSIMessagesEnum messageType, Cardinal fieldID) throws SSACommException, InterruptedException {
      try {
				DataObjectInterface o_tmp = null;
        switch(fieldID.getIntValue()) {
          case 0: {
            if(messageType.isGetRefObject()) {
              o_tmp = decodeGetRefObjectMessage(destination, genericInfo);
            } else {
              genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(destination, messageType, genericInfo, GenericAlarmInfo.class.getName());
            }
            break;
          }
          case ID_RESOURCE_TYPE:     resourceType = (OVAResourceTypeEnum)decodeEnumField(destination, messageType, OVAResourceTypeEnum.class.getName()); break;
          case ID_CURRENT_STATUS:    currentStatus = (OVAResourceStatusEnum)decodeEnumField(destination, messageType, OVAResourceStatusEnum.class.getName()); break;
          default: {
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        }
				return o_tmp;
      } catch(MessageFormatException e) {
        logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(13);
      } catch(CreateObjectException e) {
        logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(2);
      }
    }
    /**
     * Needs both the resource type and the status, joined by one space. Each one is read without a
     * null check.
     */
    public String getDescriptionText() {
      StringBuffer sDescription = new StringBuffer("");
      sDescription.append(resourceType.toLocalizedString());
      sDescription.append(" ");
      sDescription.append(currentStatus.toLocalizedString());
      return sDescription.toString();
    }
  }

  public static class ACCSAlarm extends Alarm {
	
    private static final long     serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(ACCSAlarm.class.getName());

    /**
     * IDs 1 and 2 hold the alarm type and a host name, which only type 3 shows.
     */
    public static final int ID_ALARM_TYPE        = 1;
    public static final int ID_HOST_NAME         = 2;
  
    protected ACCSAlarmTypeEnum alarmType;
		protected SSIString         hostName;
    public ACCSAlarm() {
      clearAllFields();
    }
    public ACCSAlarm(int alarmID) {
      super(alarmID);
      clearAllFields();
    }
		/**
		 * Sets the generic info, type and host name from the arguments, instead of decoding them.
		 */
		public ACCSAlarm(
        int                  alarmID,
        GenericAlarmInfo     newGenericInfo,
        ACCSAlarmTypeEnum    newAlarmType,
				SSIString            newHostName
    ) {
      super(alarmID);
			genericInfo = newGenericInfo;
			alarmType = newAlarmType;
			hostName = newHostName;
		}
    public ACCSAlarmTypeEnum getAlarmType() {
      return alarmType;
    }
		public SSIString getHostName() {
			return hostName;
		}
    protected void clearAllFields() {
      alarmType = null;
			hostName = null;
    }
		/**
		 * Types 1 to 4 map to Alarm.200 to 203, and only type 3 adds the host name line under
		 * Alarm.116. A missing or unknown type gives an empty string.
		 */
		public String getDescriptionText() {
			StringBuffer sDescription = new StringBuffer("");
			if(alarmType != null)
			switch(alarmType.getValue().getIntValue()) {
				case 1: {
					sDescription.append(ViewsProp.getString("Alarm.200"));
					break;
				}
				case 2: {
					sDescription.append(ViewsProp.getString("Alarm.201"));
					break;
				}
				case 3: {
					sDescription.append(ViewsProp.getString("Alarm.202"));
					if(hostName != null) {
						sDescription.append("\n");
						sDescription.append(ViewsProp.getString("Alarm.116")).append(" ");
						sDescription.append(hostName.toString());
					}
					break;
				}
				case 4: {
					sDescription.append(ViewsProp.getString("Alarm.203"));
					break;
				}
				default: {
					break;	
				}
			}
			return sDescription.toString();
		}
		public String toString() {
      String s_res = super.toString();
      s_res = (alarmType == null) ? s_res : s_res + ", Alarm type: " + alarmType.toString();
      s_res = (hostName == null) ? s_res : s_res + ", HostName: " + hostName.toString();
			logger.fine(s_res);
      return s_res;
		}
    /**
     * Field 0 follows the base-class pattern. IDs 1 and 2 decode the type enum and the host name
     * string. Unknown IDs and format errors give code 13, creation errors code 2.
     */
    public DataObjectInterface decodeFields(SSIStream destination, SSIMessagesEnum messageType, Cardinal fieldID) throws SSACommException, InterruptedException {
      try {
				DataObjectInterface o_tmp = null;
        switch(fieldID.getIntValue()) {
          case 0: {
            if(messageType.isGetRefObject()) {
              o_tmp = decodeGetRefObjectMessage(destination, genericInfo);
            } else {
              genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(destination, messageType, genericInfo, GenericAlarmInfo.class.getName());
            }
            break;
          }
          case ID_ALARM_TYPE:        alarmType = (ACCSAlarmTypeEnum)decodeEnumField(destination, messageType, ACCSAlarmTypeEnum.class.getName()); break;
          case ID_HOST_NAME:         hostName = decodeSSIStringField(destination, messageType); break;
          default: {
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        }
				return o_tmp;
      } catch(MessageFormatException e) {
        logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(13);
      } catch(CreateObjectException e) {
        logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(2);
      }
    }
  }

  public static class HardDriveAlarm extends Alarm {
	
    private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(HardDriveAlarm.class.getName());

    /**
     * IDs 1 and 2 hold the hard drive type and its current status.
     */
    public static final int ID_HDD_TYPE          = 1;
    public static final int ID_CURRENT_STATUS    = 2;

    protected HardDriveTypeEnum   harddriveType;
    protected HardDriveStatusEnum currentStatus;
    public HardDriveAlarm() {
      clearAllFields();
    }
    public HardDriveAlarm(int alarmID) {
      super(alarmID);
      clearAllFields();
    }
    public HardDriveTypeEnum getHardDriveType() {
      return harddriveType;
    }
    public HardDriveStatusEnum getCurrentStatus() {
      return currentStatus;
    }
    protected void clearAllFields() {
      harddriveType = null;
      currentStatus = null;
    }
		public String toString() {
      String s_res = super.toString();
      s_res = (harddriveType == null) ? s_res : s_res + ", HarddriveType: (" + harddriveType.toString() + ")";
      s_res = (currentStatus == null) ? s_res : s_res + ", CurrentStatus: (" + currentStatus.toString() + ")";
			logger.fine(s_res);
      return s_res;
		}
    /**
     * Field 0 follows the base-class pattern. IDs 1 and 2 decode the two enums. Unknown IDs and
     * format errors give code 13, creation errors code 2.
     */
    public DataObjectInterface decodeFields(SSIStream destination, SSIMessagesEnum messageType, Cardinal fieldID) throws SSACommException, InterruptedException {
      try {
				DataObjectInterface o_tmp = null;
        switch(fieldID.getIntValue()) {
          case 0: {
            if(messageType.isGetRefObject()) {
              o_tmp = decodeGetRefObjectMessage(destination, genericInfo);
            } else {
              genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(destination, messageType, genericInfo, GenericAlarmInfo.class.getName());
            }
            break;
          }
          case ID_HDD_TYPE:          harddriveType = (HardDriveTypeEnum)decodeEnumField(destination, messageType, HardDriveTypeEnum.class.getName()); break;
          case ID_CURRENT_STATUS:    currentStatus = (HardDriveStatusEnum)decodeEnumField(destination, messageType, HardDriveStatusEnum.class.getName()); break;
          default: {
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        }
				return o_tmp;
      } catch(MessageFormatException e) {
        logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(13);
      } catch(CreateObjectException e) {
        logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(2);
      }
    }
    /**
     * Needs both the drive type and the status, each read without a null check. The separator
     * comes from SSAViewer.localiseConjunction applied to a colon and a space.
     */
    public String getDescriptionText() {
      StringBuffer sDescription = new StringBuffer("");
      sDescription.append(harddriveType.toLocalizedString());
      sDescription.append(SSAViewer.localiseConjunction(": "));
      sDescription.append(currentStatus.toLocalizedString());
      return sDescription.toString();
    }
  }

  public static class TCPCongestionAlarm extends Alarm {
	
    private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(TCPCongestionAlarm.class.getName());

    /**
     * IDs 1 and 2 hold the peer's IP address and port.
     */
    public static final int ID_PEER_ADDRESS      = 1;
    public static final int ID_PEER_PORT         = 2;

    protected IPAddress peerAddress;
    protected Cardinal  peerPort;
    public TCPCongestionAlarm() {
      clearAllFields();
    }
    public TCPCongestionAlarm(int alarmID) {
      super(alarmID);
      clearAllFields();
    }
    public IPAddress getPeerAddress() {
      return peerAddress;
    }
    public Cardinal getPeerPort() {
      return peerPort;
    }
    protected void clearAllFields() {
      peerAddress = null;
      peerPort = null;
    }
		public String toString() {
      String s_res = super.toString();
      s_res = (peerAddress == null) ? s_res : s_res + ", PeerAddress: (" + peerAddress.toString() + ")";
      s_res = (peerPort == null) ? s_res : s_res + ", PeerPort: (" + peerPort.toString() + ")";
			logger.fine(s_res);
      return s_res;
		}
    /**
     * Field 0 follows the base-class pattern. IDs 1 and 2 decode the address and the port
     * Cardinal. Unknown IDs and format errors give code 13, creation errors code 2.
     */
    public DataObjectInterface decodeFields(SSIStream destination, SSIMessagesEnum messageType, Cardinal fieldID) throws SSACommException, InterruptedException {
      try {
				DataObjectInterface o_tmp = null;
        switch(fieldID.getIntValue()) {
          case 0: {
            if(messageType.isGetRefObject()) {
              o_tmp = decodeGetRefObjectMessage(destination, genericInfo);
            } else {
              genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(destination, messageType, genericInfo, GenericAlarmInfo.class.getName());
            }
            break;
          }
          case ID_PEER_ADDRESS:      peerAddress = decodeIPAddressField(destination, messageType); break;
          case ID_PEER_PORT:         peerPort = decodeCardinalField(destination, messageType); break;
          default: {
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        }
				return o_tmp;
      } catch(MessageFormatException e) {
        logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(13);
      } catch(CreateObjectException e) {
        logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
        throw new SSACommException(2);
      }
    }
    /**
     * Headline InfoLinkAlarms.14 always ends with a newline. The peer address follows label
     * Alarm.100 with no space. The port appears only together with an address, on its own line
     * after Alarm.40.
     */
    public String getDescriptionText() {
      StringBuffer sDescription = new StringBuffer("");
      sDescription.append(ViewsProp.getString("InfoLinkAlarms.14"));
      sDescription.append("\n");
      if(getPeerAddress() != null) {
        sDescription.append(ViewsProp.getString("Alarm.100"));
        sDescription.append(getPeerAddress().toString());
        if(getPeerPort() != null) {
          sDescription.append("\n");
          sDescription.append(ViewsProp.getString("Alarm.40"));
          sDescription.append(getPeerPort().toString());
        }
      }
      return sDescription.toString();
    }
  }

    // sous-classe correspondant au CCR Not Supported
	public static class CCRNotSupportedAlarm extends Alarm {

		/**
		 * Has no fields of its own. Its description is the fixed text InfoAlarmService.195, and
		 * only field 0 can be decoded.
		 */
		private static final long serialVersionUID = 1L;

		public static transient Logger logger =
		        Logger.getLogger(CCRNotSupportedAlarm.class.getName());
				
		public CCRNotSupportedAlarm() { }
    	    public CCRNotSupportedAlarm(int instanceNumber) { super(instanceNumber); }

            protected void clearAllFields() { }

            public String getDescriptionText() {
            	String sDescription = ViewsProp.getString("InfoAlarmService.195");
            	return sDescription;
            }
    }			


    // sous-classe correspondant au Expiration alarm
	public static class ExpirationAlarm extends Alarm {

		private static final long serialVersionUID = 1L;

		public static transient Logger logger =
		        Logger.getLogger(ExpirationAlarm.class.getName());
				
        protected ExpirationAlarmTypeEnum alarmType;
        /**
         * Field 1 is the expiration alarm type. Field 2 is an opaque Cardinal; its zero or
         * non-zero value picks the headline, and a non-zero value is shown under label Alarm.143.
         */
        public static final int ID_ALARM_TYPE = 1;

        protected Cardinal opaque;
        public static final int ID_OPAQUE = 2;

        public ExpirationAlarm() { this.clearAllFields(); }
	    public ExpirationAlarm(int instanceNumber) { super(instanceNumber); this.clearAllFields(); }


        /*
         * Set all object fields to null
         */
        protected void clearAllFields() {
		    this.alarmType     = null;
		    this.opaque        = null;
        }


		/**
		 * Decode the object fields
		 *
		 * @param ssiStream the stream containing the message
		 * @param message   the message to which belongs the object
		 * @param fieldId   the field identifier
		 * @return null or the created object
		 */
		public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum message, Cardinal fieldId)
			throws SSACommException, InterruptedException {

		    // Field 0 follows the base-class pattern. IDs 1 and 2 decode the type enum and the
		    // opaque Cardinal. Unknown IDs and format errors give code 13, creation errors code 2.
		    try {
				switch (fieldId.getIntValue()) {
					case 0:
						if (message.isGetRefObject()) return decodeGetRefObjectMessage(ssiStream, genericInfo);
						
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(
							    ssiStream, message, genericInfo, GenericAlarmInfo.class.getName());
						break;
		
					case ID_ALARM_TYPE:				
						alarmType = (ExpirationAlarmTypeEnum)decodeEnumField(
								ssiStream, message, ExpirationAlarmTypeEnum.class.getName());
						break;
	
					case ID_OPAQUE:
						opaque = decodeCardinalField(ssiStream, message);
						break;

					
					default:
					    logger.warning(
					            new StringBuffer("Unknwon field: ").append(fieldId).toString());
						throw new SSACommException(13);
				}
				return null;

			} catch (MessageFormatException mfe) {
			    logger.warning(new StringBuffer("Field: ")
			            .append(getFieldIDName(fieldId.getIntValue())).append(" ")
			            .append(mfe.getMessage()).toString());
				throw new SSACommException(13);
			} catch (CreateObjectException coe) {
			    logger.severe(new StringBuffer("Field: ")
			            .append(getFieldIDName(fieldId.getIntValue())).append(" ")
			            .append(coe.getMessage()).toString());
				throw new SSACommException(2);
			}
	    }
	    
	
	    
        /**
   	     * Return a description associated to one alarm.<p>
   	     * 
   	     * @return A description of one alarm
   	     */
   	    public String getDescriptionText() {
   	        // opaque and alarmType must both be set, since each is read without a null check.
   	        // Opaque 0 selects headline Alarm.214 and hides the value line. Any other value
   	        // selects Alarm.213 and adds label Alarm.143 with the value. Opaque 5 with type 2
   	        // gives: Alarm.213, then Alarm.215 with text 236, then Alarm.143 and 5.
   	        StringBuffer sDescription = new StringBuffer("");
   	        
   	        if(opaque.getIntValue() == 0) {
   	            sDescription.append(ViewsProp.getString("Alarm.214"));
   	    	} else {
   	    	    sDescription.append(ViewsProp.getString("Alarm.213"));
   	    	}
   	    	
   	    	sDescription.append("\n");
   	    	sDescription.append(ViewsProp.getString("Alarm.215"));	
   	    	sDescription.append(" ");
   	    	
   	    	// Types 1 to 3 map to InfoAlarmService.235 to 237. Other values leave label Alarm.215
   	    	// followed only by a space.
   	    	switch(alarmType.getValue().getIntValue())
   	    	{
   	    	   case 1:
   	    		   sDescription.append(ViewsProp.getString("InfoAlarmService.235"));
   	    	       break;
   	    	   case 2 :
   	    		   sDescription.append(ViewsProp.getString("InfoAlarmService.236"));
   	    	       break;
   	    	   case 3 :
   	    		   sDescription.append(ViewsProp.getString("InfoAlarmService.237"));
   	    	       break;
   	    	   default : ;
   	    	}

   	    	if (opaque.getIntValue() != 0)
   	    	{
   	            sDescription.append("\n");
   	            sDescription.append(ViewsProp.getString("Alarm.143"));
   	            sDescription.append(" ");
   	            sDescription.append(opaque.toString());
   	    	}  	
   	    	
   	    	return sDescription.toString();
   	    }
   		    
		
		
		/**
		 * Return a String representation of this object
		 *
		 * @return the String representation of this object
		 */
	    public String toString() {
			// Adds the type and the opaque value, each in parentheses, after the base text.
			String str = super.toString();

			if (alarmType != null)
			    str = new StringBuffer(String.valueOf(str)).append(", AlarmType: (")
				    .append(alarmType.toString()).append(")").toString();

			if (opaque != null)
			    str = new StringBuffer(String.valueOf(str)).append(", Opaque: (")
			    	.append(opaque.toString()).append(")").toString();

			logger.fine(str);
	
			return str;
	    }
	}
		

	
	// sous-classe correspondant au General alarm
	public static class GeneralAlarm extends Alarm {

		/**
		 * Has no fields of its own. Its description is the fixed text InfoAlarmService.205, and
		 * only field 0 can be decoded.
		 */
		private static final long serialVersionUID = 1L;

		public static transient Logger logger =
		        Logger.getLogger(GeneralAlarm.class.getName());

		public GeneralAlarm() { }
    	    public GeneralAlarm(int instanceNumber) { super(instanceNumber); }

            protected void clearAllFields() { }
            
            public String getDescriptionText() {
            	String sDescription = ViewsProp.getString("InfoAlarmService.205");
            	return sDescription;
            }
    }
	
		
	
	// sous-classe correspondant aux alarmes de type non selection
	public static class NonSelectAlarm extends Alarm {

		private static final long serialVersionUID = 1L;

		public static transient Logger logger =
		        Logger.getLogger(NonSelectAlarm.class.getName());

		protected NonSelectAlarmTypeEnum alarmType;
        /**
         * Only field 1, the non-select alarm type, exists beyond the generic info.
         */
        public static final int ID_ALARM_TYPE = 1;

        public NonSelectAlarm() { this.clearAllFields(); }
    	    public NonSelectAlarm(int instanceNumber) { super(instanceNumber); this.clearAllFields(); }

        protected void clearAllFields() { alarmType = null; }

		/**
		 * Decode the object fields
		 *
		 * @param ssiStream the stream containing the message
		 * @param message   the message to which belongs the object
		 * @param fieldId   the field identifier
		 * @return null or the created object
		 */
		public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum message, Cardinal fieldId)
			throws SSACommException, InterruptedException {

		    // Field 0 follows the base-class pattern, and field 1 decodes the type enum. Unknown
		    // IDs and format errors give code 13, creation errors code 2.
		    try {
				switch (fieldId.getIntValue()) {
					case 0:
						if (message.isGetRefObject()) return decodeGetRefObjectMessage(ssiStream, genericInfo);
						
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(
							    ssiStream, message, genericInfo, GenericAlarmInfo.class.getName());
						break;
		
					case ID_ALARM_TYPE:				
						alarmType = (NonSelectAlarmTypeEnum)decodeEnumField(
								ssiStream, message, NonSelectAlarmTypeEnum.class.getName());
						break;
	
					
					default:
					    logger.warning(
					            new StringBuffer("Unknwon field: ").append(fieldId).toString());
						throw new SSACommException(13);
				}
				return null;

			} catch (MessageFormatException mfe) {
			    logger.warning(new StringBuffer("Field: ")
			            .append(getFieldIDName(fieldId.getIntValue())).append(" ")
			            .append(mfe.getMessage()).toString());
				throw new SSACommException(13);
			} catch (CreateObjectException coe) {
			    logger.severe(new StringBuffer("Field: ")
			            .append(getFieldIDName(fieldId.getIntValue())).append(" ")
			            .append(coe.getMessage()).toString());
				throw new SSACommException(2);
			}
	    }

    	    /**
   	     * Return a description associated to one alarm.<p>
   	     * 
   	     * @return A description of one alarm
   	     */
   	    public String getDescriptionText() {
   	        // alarmType must be set, since it is read without a null check. Types 1 and 2 map to
   	        // keys 220 and 221, and types 3 and 4 to 223 and 224. Other values give an empty
   	        // string.
   	        StringBuffer sDescription = new StringBuffer("");
   	        
   	    	switch(alarmType.getValue().getIntValue())
   	    	{
   	    	   case 1:
   	    		   sDescription.append(ViewsProp.getString("InfoAlarmService.220"));
   	    	       break;
   	    	   case 2 : 
   	    		   sDescription.append(ViewsProp.getString("InfoAlarmService.221"));
   	    	       break;
   	    	   case 3 : 
   	    		   sDescription.append(ViewsProp.getString("InfoAlarmService.223"));
   	    	       break;
   	    	   case 4 : 
   	    		   sDescription.append(ViewsProp.getString("InfoAlarmService.224"));
   	    	       break;
   	    	   default : ;
   	    	}

   	    	return sDescription.toString();
   	    }

		/**
		 * Return a String representation of this object
		 *
		 * @return the String representation of this object
		 */
	    public String toString() {
			String str = super.toString();

			if (alarmType != null)
			    str = new StringBuffer(String.valueOf(str)).append(", AlarmType: (")
				    .append(alarmType.toString()).append(")").toString();

			logger.fine(str);
	
			return str;
	    }
	}

	
	// sous-classe pour le log
	public static class LogStampedAlarm extends Alarm {

		/**
		 * Has no fields of its own. Its description is the fixed text InfoAlarmService.193, and
		 * only field 0 can be decoded.
		 */
		private static final long serialVersionUID = 1L;

		public static transient Logger logger =
		        Logger.getLogger(LogStampedAlarm.class.getName());

		public LogStampedAlarm() { }
    	    public LogStampedAlarm(int instanceNumber) { super(instanceNumber); }

            protected void clearAllFields() { }
            
            public String getDescriptionText() {
            	String sDescription = ViewsProp.getString("InfoAlarmService.193");
            	return sDescription;
            }
    }

	
	/**
	 * Class representing an IP-DECT alarm.
	 */
	public static class IPDECTAlarm extends Alarm {

		private static final long serialVersionUID = 1L;

		public static transient Logger logger =
		        Logger.getLogger(IPDECTAlarm.class.getName());

        protected IPDECTAlarmTypeEnum alarmType;
        /**
         * Field 1 is the IP-DECT alarm type and field 2 the feature. The description shows the
         * feature only for type 2.
         */
        public static final int ID_ALARM_TYPE = 1;

        protected IPDECTFeatureTypeEnum feature;
        public static final int ID_FEATURE = 2;


        public IPDECTAlarm() { this.clearAllFields(); }
	    public IPDECTAlarm(int instanceNumber) { super(instanceNumber); this.clearAllFields(); }


        /*
         * Set all object fields to null
         */
        protected void clearAllFields() {
		    this.alarmType     = null;
		    this.feature 	   = null;
        }


		/**
		 * Decode the object fields
		 *
		 * @param ssiStream the stream containing the message
		 * @param message   the message to which belongs the object
		 * @param fieldId   the field identifier
		 * @return null or the created object
		 */
		public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum message, Cardinal fieldId)
			throws SSACommException, InterruptedException {

		    // Field 0 follows the base-class pattern. IDs 1 and 2 decode the type and feature
		    // enums. Unknown IDs and format errors give code 13, creation errors code 2.
		    try {
				switch (fieldId.getIntValue()) {
					case 0:
						if (message.isGetRefObject()) return decodeGetRefObjectMessage(ssiStream, genericInfo);
						
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(
							    ssiStream, message, genericInfo, GenericAlarmInfo.class.getName());
						break;
		
					case ID_ALARM_TYPE:				
						alarmType = (IPDECTAlarmTypeEnum)decodeEnumField(
								ssiStream, message, IPDECTAlarmTypeEnum.class.getName());
						break;
	
					case ID_FEATURE:				
						feature = (IPDECTFeatureTypeEnum)decodeEnumField(
								ssiStream, message, IPDECTFeatureTypeEnum.class.getName());
						break;
					
					default:
					    logger.warning(
					            new StringBuffer("Unknwon field: ").append(fieldId).toString());
						throw new SSACommException(13);
				}
				return null;

			} catch (MessageFormatException mfe) {
			    logger.warning(new StringBuffer("Field: ")
			            .append(getFieldIDName(fieldId.getIntValue())).append(" ")
			            .append(mfe.getMessage()).toString());
				throw new SSACommException(13);
			} catch (CreateObjectException coe) {
			    logger.severe(new StringBuffer("Field: ")
			            .append(getFieldIDName(fieldId.getIntValue())).append(" ")
			            .append(coe.getMessage()).toString());
				throw new SSACommException(2);
			}
	    }
	    

	    
		/**
		 * Return a String representation of this object
		 *
		 * @return the String representation of this object
		 */
	    public String toString() {
			String str = super.toString();

			if (alarmType != null)
			    str = new StringBuffer(String.valueOf(str)).append(", AlarmType: (")
				    .append(alarmType.toString()).append(")").toString();

			if (feature != null)
			    str = new StringBuffer(String.valueOf(str)).append(", Feature: (")
				    .append(feature.toString()).append(")").toString();

			logger.fine(str);
	
			return str;
	    }
	    
        /**
   	     * Return a description associated to one alarm.<p>
   	     * 
   	     * @return A description of one alarm
   	     */
   	    public String getDescriptionText() {
   	        // Returns an empty string without a type. Otherwise the localized type comes first.
   	        // Only type 2 looks for an IPDECTSystem three levels up and shows its line number
   	        // under InfoIPDECTSystemStatus.1, or its node address under .2 when there is no line
   	        // number. Type 2 then also adds the feature line under Alarm.210.
   	        StringBuffer sDescription = new StringBuffer("");
   	        
   	        if (alarmType!=null)
   	        {
   	        	sDescription.append(alarmType.toLocalizedString());
 
   	        	if (alarmType.getValue().getIntValue() == 2) {
		   	    	/* Name of object or line of IPDECT system */
		   	    	if (getParent() != null && getParent().getParent() != null) {
		   	    	DataObjectInterface oDataObject = getParent().getParent().getParent();
   	
		   			if (oDataObject instanceof VoIpGroup.IPDECTSystem) {
		   	    	
		   				VoIpGroup.IPDECTSystem oIPDECTSystem = (VoIpGroup.IPDECTSystem) oDataObject;
		   				if (oIPDECTSystem.getLineNumber() != null) {
		   					sDescription.append("\n");
		   					sDescription.append(ViewsProp.getString("InfoIPDECTSystemStatus.1"));
		   					sDescription.append(" ");
		   					sDescription.append(oIPDECTSystem.getLineNumber().toString());
		   				} else {
						
		   					if (oIPDECTSystem.getNodeAddress() != null) { 
			   					sDescription.append("\n");
			   					sDescription.append(ViewsProp.getString("InfoIPDECTSystemStatus.2"));
			   					sDescription.append(" ");
			   					sDescription.append(oIPDECTSystem.getNodeAddress().toString());
		   					}
		   				} 
		   	    	}
		   	    	}
		   	    	
		   	    	if (feature != null)
		   	        {
		   	    		sDescription.append("\n");
		   				sDescription.append(ViewsProp.getString("Alarm.210"));
		   	    		sDescription.append(" ");
		   	    		sDescription.append(feature.toLocalizedString());
		   	        }
   	        	}	
   	        }
   	    	return sDescription.toString();
   	    }
	}

}
