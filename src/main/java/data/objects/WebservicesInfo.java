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
import data.enums.WebservicesCodeEnum;
import data.enums.WebservicesTypeEnum;

import java.util.logging.Logger;

import prop.ViewsProp;

/**
 * Contains the webservices alarm information.
 */
public class WebservicesInfo extends DataObject {
	private static final long serialVersionUID = 1;
	
	public static transient Logger logger = Logger.getLogger(WebservicesInfo.class.getName());
	
	/**
	 * IDs of the fields
	 */
	public static final int ID_WS_ALARM_LIST = 0;
	
	/**
	 * Stays null until the list field has been decoded, so getAlarm may return null.
	 */
	protected WebservicesAlarmList wsalarms = null;
	
	/**
	 * Creates new instance using default constructor
	 */
	public WebservicesInfo() {
	}

	
	/**
	 * Creates new instance using default constructor
	 * @param index		The index to be used
	 */
	public WebservicesInfo(int index) {
		super(index);
	}


	/**
	 * Returns the data for the alarm entries.
	 * @return			The alarmlist
	 */
	public WebservicesAlarmList getAlarm() {
		return wsalarms;
	}
	
	/**
	 * Returns a string representation of the complete object.
	 * @return			The state/description
	 */
	public String toString() {
		String text = "Index: " + getIndex();
		if (wsalarms != null) {
			text += ", Alarm: (" + wsalarms.toString() + ")\n ";
		}
		// Every call also logs the text at FINE level.
		logger.fine(text);
		return text;
	}
	
	
	// -------------------------------------------------------------------
	//	Network encoding
	// -------------------------------------------------------------------
	
	/**
	 * Decodes a single field of the object from a data stream.
	 * Field errors are to be logged and indicated by a 
	 * corresponding exception
	 * @param data 			The data stream to be decoded
	 * @param message 		The message containing the object
	 * @param field			The field to be decoded
	 * 
	 * @return				if supported, a reference object to decode the referenced object to
	 * 
	 * @throws SSACommException		an exception to be handled by the caller
	 * @throws InterruptedException 
	 */
	public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message,
			Cardinal field) 
			throws SSACommException, InterruptedException  {
		try {
			switch (field.getIntValue()) {
			// Unlike the embedded fields of the alarm classes, this field is decoded as a list,
			// and the returned list replaces the current one.
			case ID_WS_ALARM_LIST	 	: if (message.isGetRefObject()) {
									  	// For a get-ref message the current list is returned as
									  	// the target for the referenced object, and the field is
									  	// left unchanged.
									  	return decodeGetRefObjectMessage(data, wsalarms);
									  } else {
									  	wsalarms = (WebservicesAlarmList) decodeListField(data, message, 
									  			wsalarms, WebservicesAlarmList.class.getName());
									  }
									  break;
	
			default					: logger.warning("Unknwon field: " + field);
									  throw new SSACommException(13);
			}
			return null;
		} catch (MessageFormatException e) {
			// Format errors map to code 13 and object creation failures to code 2. Both are logged
			// with the field's name rather than its number.
			logger.warning("Field: " + getFieldIDName(field.getIntValue()) +
					" " + e.getMessage());
			throw new SSACommException(13);
		} catch (CreateObjectException e) {
			logger.severe("Field: " + getFieldIDName(field.getIntValue()) +
					" " + e.getMessage());
			throw new SSACommException(2);
		}
	}
	
	
    /*
     * ****** Static classes used as objects ******
     */	

	/**
	 * Manages the list of the Webservices Alarms.
	 *
	 */
	public static class WebservicesAlarmList extends SortedDataObjectList {
		
		private static final long serialVersionUID = -276816124815611858L;
		
		public static transient Logger logger = Logger.getLogger(WebservicesAlarmList.class.getName());
		
		/**
		 * Returns the alarm entry for a specific index.
		 * @param index The index that is searched
		 * @return			The entry containing the alarm
		 */
		public WebservicesAlarmEntry getElement(int index) {
			// The cast relies on every element being a WebservicesAlarmEntry, the only class
			// decodeFields creates for this list.
			return (WebservicesAlarmEntry) super.get(index);
		}

		
		/**
		 * Returns a string representation of the complete object.
		 * @return			The state/description
		 */
		public String toString() {
			StringBuffer textBuffer = new StringBuffer("");
			// Entries appear in the order values() returns them, separated by newlines with none
			// after the last. An empty list yields an empty string.
			if (!isEmpty()) {
				Object[] entries = values().toArray();
				WebservicesAlarmEntry entry;
				for (int i=0; i<entries.length; i++) {
					entry = (WebservicesAlarmEntry) entries[i];
					textBuffer.append(entry.toString());
					if (i<entries.length-1) {
						textBuffer.append("\n");
					}
				}
			}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}
		
		
		
		// -------------------------------------------------------------------
		//	Network encoding
		// -------------------------------------------------------------------
		
		/**
		 * Decodes a single element of the list (by index)
		 * from a data stream.
		 * Field errors are to be logged and indicated by a 
		 * corresponding exception
		 * @param data 			The data stream to be decoded
		 * @param message 		The message containing the object
		 * @param index			The index of the element in the list
		 * @return				if supported, a reference object to decode the referenced object to
		 * 
		 * @throws SSACommException		an exception to be handled by the caller
		 * @throws InterruptedException 
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message,
				Cardinal index) 
				throws SSACommException, InterruptedException  {
			try {
				if (message.isGetRefObject()) {
					// Here the Cardinal is the element's position in the list, not a field ID, so
					// there is no unknown-ID case. Every index is accepted and decoded as a
					// WebservicesAlarmEntry.
					return decodeGetRefObjectMessage(data, index.getIntValue());
				} else {
					decodeListField(data, message, WebservicesAlarmEntry.class.getName(), 
							index.getIntValue());
				}
				return null;
			} catch (MessageFormatException e) {
				logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}
		}
	}
	
	


	/**
	 * Wrapper holding a single embedded WebservicesAlarm as field 0 of a list element.
	 */
	public static class WebservicesAlarmEntry extends DataObject {
		private static final long serialVersionUID = 1;
		
		public static transient Logger logger = Logger.getLogger(WebservicesAlarmEntry.class.getName());
		
		/**
		 * IDs of the fields
		 */
		public static final int ID_WEBSERVICES_ALARM = 0;
		
		protected WebservicesAlarm webservicesAlarm = null;
		
		/**
		 * Creates new instance using default constructor
		 */
		public WebservicesAlarmEntry() {
		}
		
		
		/**
		 * Creates new instance using default constructor
		 * @param index		The index to be used
		 */
		public WebservicesAlarmEntry(int index) {
			super(index);
		}
		
		/**
		 * Returns the webservices alarm of this entry.
		 * @return			The alarm
		 */
		public WebservicesAlarm getWebservicesAlarmEntry() {
			return webservicesAlarm;
		}
		
		/**
		 * Returns a string representation of the complete object.
		 * @return			The state/description
		 */
		public String toString() {
			String text = "Index: " + getIndex();
			if (webservicesAlarm != null) {
				text += ", WebservicesAlarm: (" + webservicesAlarm.toString() + ")";
			}
			logger.fine(text);
			return text;
		}
		
		
		// -------------------------------------------------------------------
		//	Network encoding
		// -------------------------------------------------------------------
		
		/**
		 * Decodes a single field of the object from a data stream.
		 * Field errors are to be logged and indicated by a 
		 * corresponding exception
		 * @param data 			The data stream to be decoded
		 * @param message 		The message containing the object
		 * @param field			The field to be decoded
		 * 
		 * @return				if supported, a reference object to decode the referenced object to
		 * 
		 * @throws SSACommException		an exception to be handled by the caller
		 * @throws InterruptedException 
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message,
				Cardinal field) 
				throws SSACommException, InterruptedException  {
			try {
				switch (field.getIntValue()) {
				// Get-ref messages return the current alarm as the decode target without assigning
				// the field.
				case ID_WEBSERVICES_ALARM	: if (message.isGetRefObject()) {
												return decodeGetRefObjectMessage(data, webservicesAlarm);
											  } else {
												webservicesAlarm = (WebservicesAlarm) decodeEmbeddedObjectField(data, message, 
														webservicesAlarm, WebservicesAlarm.class.getName());
											  }
											  break;

				default						: logger.warning("Unknwon field: " + field.getIntValue());
											  throw new SSACommException(13);
				}
				return null;
			} catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(field.getIntValue()) +
						" " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(field.getIntValue()) +
						" " + e.getMessage());
				throw new SSACommException(2);
			}
		}
	}
	
	public static class WebservicesAlarm extends Alarm {
		private static final long serialVersionUID = 1;
		
		public static transient Logger logger = Logger.getLogger(WebservicesAlarm.class.getName());
		
	    /**
		 * IDs of the fields
		 */
		public static final int ID_ALARM_TYPE = 1;
		public static final int ID_ALARM_CODE = 2;
		
		protected WebservicesTypeEnum type;
		protected WebservicesCodeEnum code;
		
		/**
		 * Creates new instance using default constructor
		 */
		public WebservicesAlarm() {
			// Starts with neither type nor code, which every text method treats as absent.
			this.clearAllFields();
		}

		
		/**
		 * Creates new instance using default constructor
		 * @param index		The index to be used
		 */
		public WebservicesAlarm(int index) {
			super(index);
			this.clearAllFields();
		}

		/**
		 * Returns the type of this alarm.
		 * @return			The type
		 */
		public WebservicesTypeEnum getAlarmType() {
			return type;
		}
		

		/**
		 * Returns the error code of this alarm.
		 * @return			The errorcode
		 */
		public WebservicesCodeEnum getAlarmCode() {
			return code;
		}
			

		/**
		 * returns error description
		 * @return the error description
		 */
		public String getErrorDes() {
			// Only the type contributes here and the code is ignored. With no type the result is
			// an empty string.
			StringBuffer sb = new StringBuffer();
			if (type != null) {
				sb.append(type.toLocalizedString());
			}
			return sb.toString();
		}
		
	    
		/**
		 * Clears all fields of the object
		 *
		 */ 
	    protected void clearAllFields() {
	    	type = null;
	    	code = null;
	    }
		
		/**
		 * Returns a full sentence describing this information.
		 * @return				The full description of the alarm
		 */
		public String getDescriptionText() {
			// The leading general text is always present, even when neither type nor code has been
			// decoded.
			StringBuffer text = new StringBuffer(ViewsProp.getString("InfoAlarmService.190"));
			
			// The type text key is 180 plus the type value, so a type value of 3 gives
			// "InfoAlarmService.183". Nothing is appended when no type has been decoded.
			if (type != null) {
				// type specific text, keyed by 180 + type value
				text.append("\n" + ViewsProp.getString("InfoAlarmService." + 
						Integer.toString(180 + type.getValue().getIntValue()))); 
				
				// The code text is only added when a type is also present. Its key is 150 plus the
				// code value, so a code value of 5 gives "InfoAlarmService.155". The two key
				// ranges stay apart only while code values are below 30, since 150 + 30 = 180.
				if (code != null) {
					// code specific text, keyed by 150 + code value
					text.append("\n" + ViewsProp.getString("InfoAlarmService." + 
							Integer.toString(150 + code.getValue().getIntValue())));
					
				}
			}
			
			return text.toString();
		}

		
		/**
		 * Returns a string representation of the complete object.
		 * @return			The state/description
		 */
		public String toString() {
			// Builds on the Alarm text and appends type and code only when they are set.
			String text = super.toString();
			if (type != null) {
				text += ", " + type.toString(); 
			}
			if (code != null) {
				text += ", " + code.toString(); 
			}
			logger.fine(text);
			return text;
		}
		
		
		// -------------------------------------------------------------------
		//	Network encoding
		// -------------------------------------------------------------------
		
		/**
		 * Decodes a single field of the object from a data stream.
		 * Field errors are to be logged and indicated by a 
		 * corresponding exception
		 * @param data 			The data stream to be decoded
		 * @param message 		The message containing the object
		 * @param field			The field to be decoded
		 * 
		 * @return				if supported, a reference object to decode the referenced object to
		 * 
		 * @throws SSACommException		an exception to be handled by the caller
		 * @throws InterruptedException 
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message,
				Cardinal field) 
				throws SSACommException, InterruptedException  {
			try {
				logger.warning("WebservicesAlarm decodeFields field: " + field);
				
				switch (field.getIntValue()) {
				// Field 0 is the generic info inherited from Alarm, which is why the type and code
				// IDs start at 1.
				case 0	 		: if (message.isGetRefObject()) {
										  	return decodeGetRefObjectMessage(data, genericInfo);
										  } else {
										  	genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(data, message, 
										  			genericInfo, GenericAlarmInfo.class.getName());
										  }
				   						  break;
				case ID_ALARM_TYPE : 	  
					// The decoded enum replaces any earlier value. The result must be a
					// WebservicesTypeEnum, or the cast throws.
					type = (WebservicesTypeEnum)
				  		decodeEnumField(data, message, WebservicesTypeEnum.class.getName());
				  break;
				case ID_ALARM_CODE : 	  
					code = (WebservicesCodeEnum)
						decodeEnumField(data, message, WebservicesCodeEnum.class.getName());
					break;
					
				default						: logger.warning("Unknwon field: " + field);
											  throw new SSACommException(13);
				}
				return null;
			} catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(field.getIntValue()) +
						" " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(field.getIntValue()) +
						" " + e.getMessage());
				throw new SSACommException(2);
			}
		}

	}	
	
}
