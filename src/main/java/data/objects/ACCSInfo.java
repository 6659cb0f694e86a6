/*
 * Holds the decoded state of an ACCS record and its nested alarm and agent lists, filled in field
 * by field from an SSIStream. Each DataObject subclass receives a field id in decodeFields and
 * stores the decoded value in the matching protected field. The two SortedDataObjectList
 * subclasses instead receive an element index and pass the ACCSAlarmEntry or Agent class name for
 * that slot to decodeListField. Reference-object messages are handed to decodeGetRefObjectMessage
 * and its result is returned. Ordinary field messages update this object in place and return null.
 * Format and creation errors are logged and rethrown as SSACommException.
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
import data.basictypes.MessageFormatException;
import data.basictypes.SwitchTime;
import data.enums.SSIMessagesEnum;
import data.enums.SyncStatusEnum;

import java.util.logging.Logger;

public class ACCSInfo extends DataObject
{
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(ACCSInfo.class.getName());

    /**
     * Field ids that decodeFields matches against id.getIntValue(); any other value is logged as
     * an unknown field and rejected with SSACommException code 13.
     */
    public static final int ID_INCOMING = 0;
    public static final int ID_OUTGOING = 1;
    public static final int ID_LAST_SYNC_TIME = 2;
    public static final int ID_SYNC_STATUS = 3;
    public static final int ID_ACCS_COMMAND = 4;
    public static final int ID_ALARM_LIST = 5;
    public static final int ID_AGENT_LIST = 6;
   
    /**
     * Every field stays null until its id has been decoded, and toString leaves out any field that
     * is still null.
     */
    protected Cardinal incoming = null;
    protected Cardinal outgoing = null;
    protected SwitchTime lastSyncTime = null;
    protected SyncStatusEnum syncStatus = null;
    protected CardinalCommand accsCommand = null;
    protected ACCSAlarmList alarmList = null;
    protected AgentList agentList = null;
    
   
    
    public ACCSInfo()
    {
        super();
    }

    public ACCSInfo(int index)
    {
        super(index);
    }

    
    public Cardinal getIncomingCalls()
    {
        return this.incoming;
    }
    
    public Cardinal getOutgoingCalls()
    {
        return this.outgoing;
    }
    
    public SwitchTime getLastSyncTime()
    {
        return this.lastSyncTime;
    }
    
    public SyncStatusEnum getSyncStatus()
    {
        return this.syncStatus;
    }
    
    public CardinalCommand getACCSCommand()
    {
        return this.accsCommand;
    }
    
    public ACCSAlarmList getAlarmList()
    {
        return this.alarmList;
    }
   
    public AgentList getAgentList()
    {
        return this.agentList;
    }
    
    /**
     * Builds "Index: n" and appends a labelled part for each non-null field in declaration order,
     * wrapping the command and alarm list in parentheses. For example, index 2 with only incoming
     * set gives "Index: 2, Incoming: " followed by that Cardinal's text. The result is also logged
     * at FINE on every call.
     */
    public String toString()
    {
        String text = new String("Index: "+getIndex());
        
        if (this.incoming != null){
        	text += ", Incoming: " + this.incoming.toString(); 
        }
        if (this.outgoing != null){
        	text += ", Outgoing: " + this.outgoing.toString(); 
        }
        if (this.lastSyncTime != null){
        	text += ", LastSyncTime: " + this.lastSyncTime.toString(); 
        }
        if (this.syncStatus != null){
        	text += ", SyncStatus: " + this.syncStatus.toString(); 
        }
        if (this.accsCommand != null){
        	text += ", ACCSCommand: (" + this.accsCommand.toString() + ")"; 
        }
        if (this.alarmList != null){
        	text += ", AlarmList: (" + this.alarmList.toString() + ")"; 
        }
        if (this.agentList != null){
        	text += ", AgentList: " + this.agentList.toString(); 
        }
        
        logger.fine(text);
        
        return text;
    }

	/**
	 * Decodes the one field chosen by id from the stream into this object. For the command and the
	 * alarm list, a reference-object message returns decodeGetRefObjectMessage's result for the
	 * current object instead of decoding. Otherwise the current value is passed to the decoder and
	 * the returned object replaces it. MessageFormatException becomes SSACommException code 13 and
	 * CreateObjectException becomes code 2, each logged with the field's name.
	 */
	public DataObjectInterface decodeFields(SSIStream SSIStream, SSIMessagesEnum messages, Cardinal id) throws SSACommException,
	InterruptedException {
		
		try {
			
			switch (id.getIntValue()) {
			case ID_INCOMING:
				this.incoming = (Cardinal) decodeCardinalField(SSIStream, messages);
				break;
				
			case ID_OUTGOING:
				this.outgoing = (Cardinal) decodeCardinalField(SSIStream, messages);
				break;
				
			case ID_LAST_SYNC_TIME:
				this.lastSyncTime = (SwitchTime) decodeSwitchTimeField(SSIStream, messages);
				break;
				
			case ID_SYNC_STATUS:
				this.syncStatus = (SyncStatusEnum) decodeEnumField(SSIStream, messages, SyncStatusEnum.class.getName());
				break;
				
			case ID_ACCS_COMMAND:
				if (messages.isGetRefObject()) {
					return decodeGetRefObjectMessage(SSIStream, this.accsCommand);
				}
				else {
				this.accsCommand = (CardinalCommand) decodeCommandField(SSIStream, messages, this.accsCommand, CardinalCommand.class.getName(), false, false);
				}
				break;
				
			case ID_ALARM_LIST:
				if (messages.isGetRefObject()) {
					return decodeGetRefObjectMessage(SSIStream, this.alarmList);
				}
				else {
					this.alarmList = (ACCSAlarmList) decodeListField(SSIStream, messages, this.alarmList, ACCSAlarmList.class.getName());
				}
				break;
				

			// The agent list has no reference-object branch, so every message for this id goes
			// through decodeListField with the current list.
			case ID_AGENT_LIST:
				this.agentList = (AgentList) decodeListField(SSIStream, messages, this.agentList, AgentList.class.getName());
				break;

				
			default:
				logger.warning("Unknwon field: "+id);
				throw new SSACommException(13);
			}
			
		} catch (MessageFormatException e) {
			logger.warning("Field: "+getFieldIDName(id.getIntValue())+" "+e.getMessage());
			throw new SSACommException(13);
		} catch (CreateObjectException e) {
			logger.severe("Field: "+getFieldIDName(id.getIntValue())+" "+e.getMessage());
			throw new SSACommException(2);
		}
		
		// No embedded objects, therefore return null;
		return null;
	}

	
	/**
	 * Single-field entry of ACCSAlarmList that holds one Alarm.ACCSAlarm, decoded as an embedded
	 * object under field id 0.
	 */
	public static class ACCSAlarmEntry extends DataObject
    {
        private static final long serialVersionUID = 1L;
        public static transient Logger logger = Logger.getLogger(ACCSAlarmEntry.class.getName());
         
        public static final int ID_ACCS_ALARM = 0;
        
        protected Alarm.ACCSAlarm accsAlarm = null;
        
        public ACCSAlarmEntry()
        {
            super();
        }

        public ACCSAlarmEntry(int index)
        {
            super(index);
        }
        
        public Alarm.ACCSAlarm getACCSAlarm()
        {
            return this.accsAlarm;
        }
        
        public String toString()
        {
            String text = new String("Index: "+getIndex());
            
            if (this.accsAlarm != null){
            	text += ", ACCSAlarm: (" + this.accsAlarm.toString() + ")";
            }
            logger.fine(text);
            
            return text;
        }

		/**
		 * Follows the same pattern as ACCSInfo.decodeFields, with field id 0 as the only accepted
		 * id. A reference-object message returns the result for the current alarm. Any other
		 * message decodes the embedded alarm and replaces the field.
		 */
		public DataObjectInterface decodeFields(SSIStream SSIStream, SSIMessagesEnum messages, Cardinal id) throws SSACommException,
		InterruptedException {
			
			try {
				
				switch (id.getIntValue()) {
				case ID_ACCS_ALARM:
					if (messages.isGetRefObject()) {
						return decodeGetRefObjectMessage(SSIStream, this.accsAlarm);
					}
					else {

						this.accsAlarm = (Alarm.ACCSAlarm) decodeEmbeddedObjectField(SSIStream, messages, this.accsAlarm, Alarm.ACCSAlarm.class.getName());
					}
					break;

				default:
					logger.warning("Unknwon field: "+id);
					throw new SSACommException(13);
				}
				
				
			} catch (MessageFormatException e) {
				logger.warning("Field: "+getFieldIDName(id.getIntValue())+" "+e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: "+getFieldIDName(id.getIntValue())+" "+e.getMessage());
				throw new SSACommException(2);
			}
			
			return null;
		}

    }
		
	

	/**
	 * List of ACCSAlarmEntry elements, looked up by int key through getElement and decoded one
	 * element index at a time.
	 */
	public static class ACCSAlarmList extends SortedDataObjectList
	{
	    private static final long serialVersionUID = -276816124815611858L;
	    public static transient Logger logger = Logger.getLogger(ACCSAlarmList.class.getName());
	    
	    public ACCSAlarmList()
	    {
	        super();
	    }
	 
	    /**
	     * Casts whatever is stored under key, so an element of any other type throws
	     * ClassCastException; a missing key yields whatever super.get returns.
	     */
	    public ACCSAlarmEntry getElement(int key)
	    {
	        return (ACCSAlarmEntry)super.get(key);
	    }

	    /**
	     * Joins each entry's text with a newline between entries and none after the last; an empty
	     * list yields an empty string. Three entries give three lines separated by two newlines.
	     */
	    public String toString()
	    {
	    	StringBuffer textBuffer = new StringBuffer("");
	
	    	if (!this.isEmpty()) {
                Object[] entries = this.values().toArray();
                ACCSAlarmEntry entry;
                for (int i=0; i<entries.length; i++) {
                	entry = (ACCSAlarmEntry) entries[i];
                	textBuffer.append(entry.toString());
                	if (i<(entries.length-1)) {
                		textBuffer.append("\n");
                	}
                }	
            }

	    	logger.fine(textBuffer.toString());

	        return textBuffer.toString();
	    }


		/**
		 * Here the third argument is an element index rather than a field id. A reference-object
		 * message returns decodeGetRefObjectMessage's result for that index. Any other message
		 * passes the ACCSAlarmEntry class name and the index to decodeListField, and null is
		 * returned.
		 */
		public DataObjectInterface decodeFields(SSIStream SSIStream, SSIMessagesEnum messages, Cardinal elementIndex) throws SSACommException,
		InterruptedException {
			
			try {
				
				if (messages.isGetRefObject()) {
					return decodeGetRefObjectMessage(SSIStream, elementIndex.getIntValue());
				}
			
				else {
					decodeListField(SSIStream, messages, ACCSAlarmEntry.class.getName(), elementIndex.getIntValue());	
				}
			
				
			} catch (MessageFormatException e) {
				logger.warning("Index: "+elementIndex.getIntValue()+" "+e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: "+elementIndex.getIntValue()+" "+e.getMessage());
				throw new SSACommException(2);
			}
			
			// No embedded objects, therefore return null;
			return null;

		}
		
	}

	/**
	 * Single-field object whose field id 0 carries an Identifier read by decodeRefField.
	 */
	public static class Agent extends DataObject
    {
        private static final long serialVersionUID = 1L;
        public static transient Logger logger = Logger.getLogger(Agent.class.getName());
         
        public static final int ID_AGENT_INFO = 0;
        
        protected Identifier agentInfo = null;
        
        public Agent()
        {
            super();
        }

        public Agent(int index)
        {
            super(index);
        }
        
        public Identifier getAgentInfo()
        {
            return this.agentInfo;
        }
        
        public String toString()
        {
            String text = new String("Index: "+getIndex());
            if (this.agentInfo != null){
            	text += ", AgentInfo: " + this.agentInfo.toString(); 
            }
            logger.fine(text);
            
            return text;
        }

		/**
		 * Only MessageFormatException is caught here and rethrown as code 13; an unknown field id
		 * is also rejected with code 13.
		 */
		public DataObjectInterface decodeFields(SSIStream SSIStream, SSIMessagesEnum messages, Cardinal id) throws SSACommException,
		InterruptedException {
			
			try {
				
				switch (id.getIntValue()) {
				case ID_AGENT_INFO:
					this.agentInfo = (Identifier) decodeRefField(SSIStream, messages);
					break;

				default:
					logger.warning("Unknwon field: "+id);
					throw new SSACommException(13);
				}
				
				
			} catch (MessageFormatException e) {
				logger.warning("Field: "+getFieldIDName(id.getIntValue())+" "+e.getMessage());
				throw new SSACommException(13);
			}
			
			// No embedded objects, therefore return null;
			return null;
		}

    }
	

	/**
	 * Counterpart of ACCSAlarmList for Agent elements, with the same lookup, text format and
	 * decoding by element index.
	 */
	public static class AgentList extends SortedDataObjectList
	{
	    private static final long serialVersionUID = 4098057323514812218L;
	    public static transient Logger logger = Logger.getLogger(AgentList.class.getName());
	    
	    public AgentList()
	    {
	        super();
	    }
	 
	    /**
	     * Casts the stored value to Agent, so an element of another type throws
	     * ClassCastException.
	     */
	    public Agent getElement(int key)
	    {
	        return (Agent)super.get(key);
	    }

	    public String toString()
	    {
	    	StringBuffer textBuffer = new StringBuffer("");
	
	    	if (!this.isEmpty()) {
                Object[] elements = this.values().toArray();
                Agent element;
                for (int i=0; i<elements.length; i++) {
                	element = (Agent) elements[i];
                	textBuffer.append(element.toString());
                	if (i<(elements.length-1)) {
                		textBuffer.append("\n");
                	}
                }	
            }

	    	logger.fine(textBuffer.toString());

	        return textBuffer.toString();
	    }


		/**
		 * Mirrors ACCSAlarmList.decodeFields but names Agent as the element class passed to
		 * decodeListField.
		 */
		public DataObjectInterface decodeFields(SSIStream SSIStream, SSIMessagesEnum messages, Cardinal elementIndex) throws SSACommException,
		InterruptedException {
			
			try {
				
				if (messages.isGetRefObject()) {
					return decodeGetRefObjectMessage(SSIStream, elementIndex.getIntValue());
				}
			
				else {
					decodeListField(SSIStream, messages, Agent.class.getName(), elementIndex.getIntValue());	
				}
			
				
			} catch (MessageFormatException e) {
				logger.warning("Index: "+elementIndex.getIntValue()+" "+e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: "+elementIndex.getIntValue()+" "+e.getMessage());
				throw new SSACommException(2);
			}
			
			// No embedded objects, therefore return null;
			return null;

		}
		
	}

}
