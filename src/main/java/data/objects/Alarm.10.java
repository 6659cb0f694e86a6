package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.KeypadSequence;
import data.basictypes.MACAddress;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.CallFailureCauseEnum;
import data.enums.EmergencyCallerIdTypeEnum;
import data.enums.SSIMessagesEnum;
import data.enums.WebservicesCodeEnum;
import data.enums.WebservicesTypeEnum;
import java.util.logging.Logger;
import prop.ViewsProp;

public abstract class Alarm extends DataObject {
	protected GenericAlarmInfo genericInfo;

	public static class WebservicesUWSAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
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
}
