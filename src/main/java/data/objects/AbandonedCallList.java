/*
 * Records abandoned incoming trunk calls as AbandonedCall entries while capture is switched on.
 * start() clears the list, resets startTime and enables capture; stopp() only disables it and
 * leaves the entries in place. While capture is on, addAbandonedCall turns a Call into an entry
 * whose times come from the parent Switch, stores it under the next integer key and fires an
 * update event. decodeFields handles only reference-object messages and logs any other message.
 */
package data.objects;

import comm.SSACommException;

import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.basictypes.SwitchTime;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

public class AbandonedCallList extends SortedDataObjectList
{
    private static final long serialVersionUID = -8746219421060225297L;
    public static transient Logger logger = Logger.getLogger(AbandonedCallList.class.getName());
    
    /**
     * Capture flag checked first by addAbandonedCall; startTime records when the list was last
     * cleared, as set by clearAll.
     */
    private boolean isStarted = false;
    private AbsoluteTime startTime = null;
    
    /**
     * The switch becomes the parent; capture starts off and startTime stays null until clearAll
     * runs.
     */
    public AbandonedCallList(Switch sw)
    {
        super();
        setParent(sw);
        isStarted = false;
        startTime = null;
        
    }
    
    public void setParent(DataObjectInterface parent)
    {
        super.setParent(parent);
    }
    
    
    
    /**
     * Clearing first keeps entries and startTime from an earlier run out of the new capture.
     */
    public void start()
    {
        logger.fine("Start capturing abandoned calls");
        
        clearAll();
        
        isStarted = true;
    }
    
    /**
     * Only turns capture off; collected entries and startTime are kept until the next start or
     * clearAll.
     */
    public void stopp()
    {
        logger.fine("Stopp capturing abandoned calls");
        
        isStarted = false;
    }
    
    public boolean isStarted()
    {
        return isStarted;
    }
    
    public AbsoluteTime getStartTime()
    {
        return startTime;
    }
   
    /**
     * Does nothing while capture is off or when either the Switch or the call is null. Creation
     * time is the switch start time plus the call's creation time. Wait is the switch up time
     * minus that creation time, clamped at zero: up time 5000 with creation 3000 gives 2000, and
     * creation 6000 gives 0. Either value stays null if a time it needs is missing. Any exception
     * is logged and swallowed, so no entry is added and no event fires.
     */
    public void addAbandonedCall(Call call)
    {
        if (!isStarted) {
            return;
        }
        
        logger.entering(this.getClass().getName(), "addAbandonedCall");
        
        try {
            Switch sw = (Switch)getSw();
            if (sw != null && call != null) {
                AbsoluteTime createTime = null;
                
                if (sw.getStartTime() != null && call.getCallCreationTime() != null) {
                    createTime = (AbsoluteTime)sw.getStartTime().clone();
                    createTime.add(call.getCallCreationTime().getTime());
                }
                
                String fromTrunk = null;
                // only calls coming in on a trunk are recorded
                if (call.getIEnd() == null || call.getIEnd().getType() == null || !call.getIEnd().getType().equals(1)) {
                    logger.finer("IEnd is not a Trunk");
                    logger.exiting(this.getClass().getName(), "addAbandonedCall");
                    return;
                }
                fromTrunk = call.getEndInformations(sw, true); 
                String callerID = call.getCallerText();
                String did = call.getDdiOrCalledName();
                String ringingAt = call.getEndInformations(sw, false, false);
                SwitchTime wait = null;
                if (sw.getSwitchUpTime() != null && call.getCallCreationTime() != null) {
                    wait = new SwitchTime(Math.max((sw.getSwitchUpTime().getTime()-call.getCallCreationTime().getTime()), 0L));
                }
                
                // New entries take the last key plus one: keys 0 to 4 give 5, and an empty list
                // gives 0.
                int index = 0;
                if (size() > 0) {
                    index = lastKeyAsInt()+1;
                }
                AbandonedCall aca = new AbandonedCall(index, createTime, fromTrunk, callerID, did, ringingAt, wait);
                put(index, aca);
                
                // Flags the list as updated and fires the update event with this list as source,
                // once per recorded call.
                setUpdate(true);
                fireUpdateEvent(this);
            }
        }
        catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(), "addAbandonedCall", e);
        }
        
        logger.exiting(this.getClass().getName(), "addAbandonedCall");
    }
    
    /**
     * Empties the list and sets startTime to the switch start time plus its up time. If the switch
     * or its start time is missing, a new AbsoluteTime is used instead. It then flags and fires an
     * update.
     */
    public void clearAll()
    {
        this.clear();
        
        Switch sw = (Switch)getSw();
        if (sw != null && sw.getStartTime() != null) {
            startTime = (AbsoluteTime)sw.getStartTime().clone();
            startTime.add(sw.getSwitchUpTime());
        }
        else {
            startTime = new AbsoluteTime();
        }
        setUpdate(true);
        fireUpdateEvent(this);
    }
    
    public AbandonedCall getElement(int key)
    {
        return (AbandonedCall)super.get(key);
    }
   
    /**
     * Uses the same newline-joined format as the other lists: one entry per line, no trailing
     * newline, and an empty string when the list is empty.
     */
    public String toString()
    {
    	StringBuffer textBuffer = new StringBuffer("");
    	
    	if (!this.isEmpty()) {
            Object[] elements = this.values().toArray();
            AbandonedCall element;
            for (int i=0; i<elements.length; i++) {
            	element = (AbandonedCall) elements[i];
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
     * Only reference-object messages are decoded, by element index; any other message is logged
     * and null is returned. MessageFormatException becomes SSACommException code 13.
     */
    public DataObjectInterface decodeFields(SSIStream SSIStream, SSIMessagesEnum messages, Cardinal elementIndex) throws SSACommException,
	InterruptedException {
	
		try {
			
			if (messages.isGetRefObject()) {
				return decodeGetRefObjectMessage(SSIStream, elementIndex.getIntValue());
			}
		
			else {
				logger.warning("Should not called");
			}
		
			
		} catch (MessageFormatException e) {
			logger.warning("Index: "+elementIndex.getIntValue()+" "+e.getMessage());
			throw new SSACommException(13);
		}
		
		// No embedded objects, therefore return null;
		return null;
	}
	
    
    /**
     * One recorded abandoned call; all of its values are set only in the constructor, since the
     * class has no setters.
     */
    public static class AbandonedCall extends DataObject
    {
        private static final long serialVersionUID = 1L;
        public static transient Logger logger = Logger.getLogger(AbandonedCall.class.getName());

        protected AbsoluteTime callCreationTime;
        protected String fromTrunk;
        protected String callerID;
        protected String did;
        protected String ringingAt;
        protected SwitchTime wait;
        
        public AbandonedCall(int index, AbsoluteTime callCreationTime, String fromTrunk, String callerID, String did, String ringingAt, SwitchTime wait)
        {
            super(index);
            this.callCreationTime = callCreationTime;
            this.fromTrunk = fromTrunk;
            this.callerID = callerID;
            this.did = did;
            this.ringingAt = ringingAt;
            this.wait = wait;
        }
        
        public AbsoluteTime getCallCreationTime()
        {
            return callCreationTime;
        }
        
        public String getCallerID()
        {
            return callerID;
        }
        
        public String getDID()
        {
            return did;
        }
        
        public String getFromTrunk()
        {
            return fromTrunk;
        }
        
        public String getRingingAt()
        {
            return ringingAt;
        }
        
        public SwitchTime getWait()
        {
            return wait;
        }
        
        
        /**
         * Appends each non-null value with its label after the index, then logs the text at FINE.
         */
        public String toString()
        {
            String text = new String("Index: "+getIndex());
            if (callCreationTime != null){text += ", CallCreationTime: "+callCreationTime.toString();}
            if (fromTrunk != null){text += ", FromTrunk: "+fromTrunk.toString();}
            if (callerID != null){text += ", CallerID: "+callerID.toString();}
            if (did != null){text += ", DID: "+did.toString();}
            if (ringingAt != null){text += ", RingingAt: "+ringingAt.toString();}
            if (wait != null){text += ", Wait: "+wait.toString();}
            
            logger.fine(text);
            
            return text;
        }
        
        /**
         * Entries are never decoded from the stream; this only logs a warning and returns null.
         */
        public DataObjectInterface decodeFields(SSIStream SSIStream, SSIMessagesEnum messages, Cardinal id) throws SSACommException, InterruptedException {
        	logger.warning("Should not called");
        	
        	
        	// No embedded objects, therefore return null;
        	return null;
        }

		

    }



}
