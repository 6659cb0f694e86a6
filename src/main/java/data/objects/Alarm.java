package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.KeypadSequence;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.AlarmEventEnum;
import data.enums.ConnectionTypeEnum;
import data.enums.FailureTypeEnum;
import data.enums.SSIMessagesEnum;

import java.text.NumberFormat;
import java.util.logging.Logger;

import prop.DataProp;
import prop.ViewsProp;

public abstract class Alarm extends DataObject {

	private static final long serialVersionUID = 5445069709872126815L;
	
	public static transient Logger logger = Logger.getLogger(Alarm.class.getName());
	
	public static final int ID_GENERIC_INFO = 0;
	
	protected GenericAlarmInfo genericInfo;
	
	private boolean alarmOccurred = false;
	private boolean alarmCeased = false;
	
	protected static NumberFormat oneFractionDigit              = null;
	protected static NumberFormat percentTwoFractionDigit       = null;
	protected static String       msSuffix                      = null;
	
	public Alarm() {
		super();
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

	public abstract String getDescriptionText();
	
	public void clear() {
		genericInfo = null;
		clearAllFields();
	}

	protected abstract void clearAllFields();
	
	public void setAlarmOccurred() {
		alarmOccurred = true;
	}
	
	public void setAlarmCeased() {
		alarmCeased = true;
	}
	
	public String toString() {
		String text = "Index: " + getIndex();
		
		if( null != genericInfo ) {
			text += ", GenericInfo: (" + genericInfo.toString() + ")";
		}
		
		logger.fine( text );
		
		return text;
	}
	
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
			logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage() );
			throw new SSACommException( 13 );
		} catch( CreateObjectException e ) {
			logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage() );
			throw new SSACommException( 2 );
		}
		return null;
	}
	
	public static class CongestionAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		public static transient Logger logger = Logger.getLogger(CongestionAlarm.class.getName());
		
		public CongestionAlarm() {
			super();
		}

		public CongestionAlarm( int parentIdx ) {
			super( parentIdx );
		}

		protected void clearAllFields() {
		}
		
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
	
	public static class AuthenticationAlarm extends Alarm {
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(AuthenticationAlarm.class.getName());
		
		public static final int ID_CONNECTION_TYPE = 1;
		public static final int ID_FAILURE_TYPE = 2;
		public static final int ID_USER_NAME = 3;
		public static final int ID_USER_NUMBER = 4;
		public static final int ID_IP_ADDRESS = 5;
		public static final int ID_SERVICE = 6;
		public static final int ID_WEB_SERVICE = 7;
		public static final int ID_BLOCK_INTERVAL = 8;
		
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

		public String getDescriptionText() {
			String sDescription = "";
			
			// text and detail lines depend on the connection type
			switch( connectionType.getValue().getIntValue() ) {
				case 1:
				case 12:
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
				default:
					break;
			}
			
			return sDescription;
		}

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
		Switch sw = getSw();
		if( null != sw 
			&& null != sw.getAlarmHistoryList() ) {
				
			if( alarmOccurred 
				|| alarmCeased ) {
				AlarmEventEnum event = new AlarmEventEnum();
				if( alarmCeased ) {
					event.setValue( 2 );
				} else {
					event.setValue( 1 );
				}
				alarmOccurred = false;
				alarmCeased   = false;
				
				sw.getAlarmHistoryList().addAlarm( event, this );
			} 
		}
	}
}
