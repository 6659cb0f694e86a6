package data.enums;

import java.util.logging.Logger;

/**
 * Message types run from -1 to 3. Here -1 is valid, and MESSAGE_TYPE_MAX marks one past the last
 * type.
 */
public class SSIMessagesEnum {
	
	
	private static transient Logger logger = Logger.getLogger(SSIMessagesEnum.class.getName());

    public static final int MESSAGE_TYPE_GET_REF_OBJECT=-1;
    public static final int MESSAGE_TYPE_SINGLE_FIELD = 0;
    public static final int MESSAGE_TYPE_STRUCTURED_FIELDS = 1;
    public static final int MESSAGE_TYPE_DELETED_FIELD = 2;
    public static final int MESSAGE_TYPE_EXECUTE_RESPONSE = 3;
    /**
     * Exclusive upper bound, and also the default for an object built without a type.
     */
    public static final int MESSAGE_TYPE_MAX = 4;
    
    /**
     * Indexed by type + 1 so -1 has an entry: -1 gives index 0 and 3 gives index 4. A new type
     * needs a name appended here and MESSAGE_TYPE_MAX raised.
     */
    private String[] messageTypes = {"Get referenced object", "Single field value", "Structured field values", "Field deleted", "Execute response"};
    protected int messageType;
	
	public SSIMessagesEnum() {
		// Set without the setter, so no warning is logged and toString gives "Unknown message".
		messageType = MESSAGE_TYPE_MAX;
	}
	
	public SSIMessagesEnum(int type) {
		setMessageType(type);
	}
	
	public int getMessageType() {
		return messageType;
	}
	
	public void setMessageType(int type) {
		messageType = type;
		// Out-of-range types are stored anyway and only logged.
		if (messageType < -1  || messageType >= MESSAGE_TYPE_MAX) {
			 logger.warning(
						new StringBuffer("Unknown message type: ").append(messageType).toString());			
		}
	}
	
	public String toString() {
		// Same -1..MAX-1 range as the setter, which keeps the +1 index inside the array.
		if (messageType >= -1 && messageType < MESSAGE_TYPE_MAX) {
			return messageTypes[messageType+1];
		} else {
			return "Unknown message";
		}
	}
	
	 /**
     * See if value is equal to this enum.
     * @param type Value to compare
     * @return Do values match
     */		
	public boolean equals(int type) {
		if (messageType == type) {
			return true;
		}
		return false;
	}

    /**
     * See if value is equal to MESSAGE_TYPE_SINGLE_FIELD enum.
     * @return Do values match
     */
	public boolean isSingle() {
		// Exact match only. A default object (MESSAGE_TYPE_MAX) matches none of these checks.
		if (messageType == MESSAGE_TYPE_SINGLE_FIELD) {
			return true;
		}
		return false;
	}
	
    /**
     * See if value is equal to MESSAGE_TYPE_STRUCTURED_FIELDS enum.
     * @return Do values match
     */
	public boolean isStructured() {
		if (messageType == MESSAGE_TYPE_STRUCTURED_FIELDS) {
			return true;
		}
		return false;
	}

    /**
     * See if value is equal to MESSAGE_TYPE_DELETED_FIELD enum.
     * @return Do values match
     */
	public boolean isDelete() {
		if (messageType == MESSAGE_TYPE_DELETED_FIELD) {
			return true;
		}
		return false;
	}	
	
    /**
     * See if value is equal to MESSAGE_TYPE_GET_REF_OBJECT enum.
     * @return Do values match
     */
	public boolean isGetRefObject() {
		if (messageType == MESSAGE_TYPE_GET_REF_OBJECT) {
			return true;
		}
		return false;
	}

    /**
     * See if value is equal to MESSAGE_TYPE_EXECUTE_RESPONSE enum.
     * @return Do values match
     */
	public boolean isExecuteResponse() {
		if (messageType == MESSAGE_TYPE_EXECUTE_RESPONSE) {
			return true;
		}
		return false;
	}		
}
