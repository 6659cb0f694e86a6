package data.objects;

import comm.SSACommException;

import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.AlarmEventEnum;
import data.enums.AlarmTypeEnum;
import data.enums.SSIMessagesEnum;

import java.util.Iterator;
import java.util.logging.Logger;

import prop.DataProp;

/**
 * A special log list holding specific alarm information.
 */
public class AlarmHistoryList extends SortedDataObjectList {

// Constants for class identification

    private static final long serialVersionUID = 1l;

// Member variables

    private boolean isStarted = false;
    /**
     * Stays null until start() first calls clearAll(). clearAll() always sets it afterwards.
     */
    private AbsoluteTime startTime = null;
    /**
     * Decides which events are kept: in online mode event 1 from an alarm entry is dropped, and
     * alarms of type 0 are kept only in online mode.
     */
    private boolean onlineMode = false;

    //
    // Constructor
    //

    /**
     * Create an alarm history list and initialize it.
     * @param sw reference to the switch
     */
    public AlarmHistoryList(Switch sw) {
        super();
        setParent(sw);
        isStarted = false;
        startTime = null;
        onlineMode = false;
    }

    /**
     * Set the reference to the object's parent (switch).
     * @param parent reference to the parent
     */
    public void setParent(DataObjectInterface parent) {
        super.setParent(parent);
    }


    /**
     * start capturing all changes
     * @param onlineMode -  true, if in online mode
     */
    public void start(boolean onlineMode) {
        logger.fine("Start capturing alarm history");
        clearAll();
        this.onlineMode = onlineMode;
        isStarted = true;
    }

    /**
     * stop capturing all changes
     */
    public void stopp() {
        logger.fine("Stopp capturing alarm history");
        // Captured entries are kept on stop. Only start() clears them.
        isStarted = false;
    }

    /**
     * returns iff capturing changes is running
     */
    public boolean isStarted() {
        return (isStarted);
    }

    /**
     * returns the absolute start time of the capturing session
     */
    public AbsoluteTime getStartTime() {
        return (startTime);
    }


    /**
     * add new alarm to the list
     * @param event - alarm event
     * @param entry -  alarm with all information
     */
    public void addAlarm(AlarmEventEnum event, AlarmList.AlarmEntry entry) {
        // Nothing is recorded while capturing is stopped, and the call returns without logging or
        // touching the list.
        if (!isStarted) return;

        logger.entering(this.getClass().getName(), "addAlarm");
        try {
            // new alarms are ignored in online mode
            if ((event != null) && (event.equals(1)) && (onlineMode == true)) {
                // Event 1 is the code AlarmEntry.afterDecodeMessage passes for a changed alarm.
                // Deletions arrive as event 3 and are still recorded in online mode.
                logger.exiting(this.getClass().getName(), "addAlarm", "Ignored");
                return;
            }

            if (entry != null) {
                Identifier id = entry.getAlarm();
                Alarm alarm = null;
                if (id != null) {
                    // If the resolved object is not an Alarm, the cast fails, the catch below logs
                    // it and no entry is added. A null result still adds an entry without line,
                    // counts or description.
                    alarm = (Alarm) getSw().getReferencedObject(id);
                    int index = 0;
                    if (this.size() > 0) {
                        // The new key is one past the last key. After keys 0, 1 and 2 the next is
                        // 3, and an empty list starts at 0.
                        index = this.lastKeyAsInt() + 1;
                    }
                    AlarmHistoryEntry aentry = new AlarmHistoryEntry(this, index, event, entry.getAlarmType(), alarm);
                    put(index, aentry);
                    setUpdate(true);

                    fireUpdateEvent(this);
                }
            }

        } catch (Exception e) {
            // Failures are logged and swallowed, so callers never see them and the entry may
            // simply be missing.
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(), "addAlarm", e);
        }
        logger.exiting(this.getClass().getName(), "addAlarm");
    }

    /**
     * add new alarm to the list
     * @param event - alarm event
     * @param alarm -  alarm with all information
     */
    public void addAlarm(AlarmEventEnum event, Alarm alarm) {
        if (!isStarted) return;

        logger.entering(this.getClass().getName(), "addAlarm");
        try {
            Switch sw = getSw();
            // This fresh AlarmTypeEnum stays as the type when no entry in the switch's alarm list
            // refers to this alarm.
            AlarmTypeEnum type = new AlarmTypeEnum();
            if (sw.getAlarms() != null) {
                if (alarm != null) {
                    // Scans every current entry and matches by object identity. If several entries
                    // match, the last one wins.
                    Iterator iter = sw.getAlarms().values().iterator();
                    while (iter.hasNext()) {
                        AlarmList.AlarmEntry entry = (AlarmList.AlarmEntry) iter.next();
                        if (entry.getAlarm() != null &&
                                alarm == sw.getReferencedObject(entry.getAlarm())) {
                            type = entry.getAlarmType();
                        }
                    }
                }
            }

            // alarms without a known type are only recorded in online mode
            if ((type.equals(0)) && (onlineMode == false)) {
                logger.exiting(this.getClass().getName(), "addAlarm", "Ignored");
                return;
            }

            int index = 0;
            if (this.size() > 0) {
                index = this.lastKeyAsInt() + 1;
            }
            // The alarm may be null here. The entry still keeps the event and type.
            AlarmHistoryEntry entry = new AlarmHistoryEntry(this, index, event, type, alarm);
            put(index, entry);
            setUpdate(true);

            fireUpdateEvent(this);

        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(), "addAlarm", e);
        }
        logger.exiting(this.getClass().getName(), "addAlarm");
    }

    /**
     * clear all entries and set new start time
     */
    public void clearAll() {
        // Entries are dropped first, so listeners get one update showing an empty list with the
        // new start time.
        this.clear();

        Switch sw = getSw();
        if ((sw != null) && (sw.getStartTime() != null)) {
            // The clone keeps the switch's own start time unchanged when the up time is added. The
            // session starts at switch start time plus up time, e.g. 1000 s plus 250 s gives 1250
            // s.
            startTime = (AbsoluteTime) sw.getStartTime().clone();
            startTime.add(sw.getSwitchUpTime());
        } else {
            // With no switch or no switch start time, a freshly constructed AbsoluteTime is used,
            // so startTime is never null after this method.
            startTime = new AbsoluteTime();
        }

        setUpdate(true);
        fireUpdateEvent(this);
    }

    /**
     * Wrapper method for List.get(int)
     */
    public AlarmHistoryEntry getElement(int key) {
        return ((AlarmHistoryEntry) super.get(key));
    }

    /**
     * Get a string representation of the list.
     * @return full string
     */
    public String toString() {
        StringBuffer textBuffer = new StringBuffer("");

        if (!isEmpty()) {
            // One entry per line in values() order, with no trailing newline. An empty list gives
            // "".
            Object[] elements = values().toArray();
            for (int i = 0; i < elements.length; i++) {
                AlarmHistoryEntry element = (AlarmHistoryEntry) (elements[i]);
                textBuffer.append(element.toString());
                if (i < (elements.length - 1)) {
                    textBuffer.append("\n");
                }
            }
        }
        logger.fine(textBuffer.toString());

        return (textBuffer.toString());
    }


    /**
     * Decode a message for the list. Only "get referenced object" messages
     * are handled; any other message is logged and ignored.
     * @param stream input stream
     * @param message type of message
     * @param index start position
     * @return reference to DataObjectInterface or null
     * @throws SSACommException
     */
    @SuppressWarnings("unused")
    public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum message, Cardinal index) throws SSACommException, InterruptedException {
        try {
            // Only "get referenced object" messages are decoded. Any other message returns null
            // after the warning.
            if (message.isGetRefObject()) {
                return (decodeGetRefObjectMessage(stream, index.getIntValue()));
            } else {
                logger.warning("Should not called");
            }
        } catch (MessageFormatException e) {
            logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
            // A format error becomes communication error 13, the same code AlarmList uses.
            throw new SSACommException(13);
        }
        return null;
    }


    //
    // internal class for storing alarm history information
    //
    public static class AlarmHistoryEntry extends Alarm {
        // Constants for class identification

        private static final long serialVersionUID = 1l;

// Member variables
        protected AlarmEventEnum event; /* event type */
        protected AlarmTypeEnum type; /* type */
        protected String line; /* line */
        protected AbsoluteTime time; /* date */
        protected String description;

        /**
         * create new alarm information record with the given parameters
         * @param parent - parent reference
         * @param index - index of alarm list
         * @param event - event code
         * @param type - type code (only trunk alarms)
         * @param alarm - reference to alarm object
         */
        public AlarmHistoryEntry(DataObjectInterface parent, int index, AlarmEventEnum event, AlarmTypeEnum type, Alarm alarm) {
            super(index);
            setParent(parent);

            // A separate GenericAlarmInfo lets the entry keep its own snapshot instead of sharing
            // the live alarm's object.
            genericInfo = new GenericAlarmInfo();

            this.event = event;
            this.type = type;
            this.line = null;
            this.time = null;
            this.description = null;

            try {
                // set event time
                Switch sw = getSw();
                // The event time is switch start time plus up time at creation. It stays null if
                // any part is missing.
                if ((sw != null) && (sw.getStartTime() != null) && (sw.getSwitchUpTime() != null)) {
                    // The clone prevents add() from moving the switch's start time.
                    time = (AbsoluteTime) (sw.getStartTime().clone());
                    time.add(sw.getSwitchUpTime().getTime());
                }

                if (alarm != null) {
                    // Type 3 is what AlarmEntry.getAlarmType returns for a trunk alarm, so only
                    // trunk entries get a line.
                    if (type != null && type.equals(3)) {
                        // get real line number of trunk channel
                        DataObjectInterface ancestor = alarm.getParent();
                        int i = 0;
                        // At most 20 ancestors are visited, so even a looping parent chain cannot
                        // keep the constructor busy. The walk ends at the first TrunkChannel or
                        // TrunkGroup.
                        while ((i < 20) && (ancestor != null)) {
                            if (ancestor instanceof TrunkChannel) {
                                TrunkChannel tc = (TrunkChannel) ancestor;
                                // A channel without a number leaves line null but still ends the
                                // walk.
                                if (tc.getNumberOrTrunkGroupNumber() != null) {
                                    line = DataProp.getString("AlarmHistoryList.2") + " " + tc.getNumberOrTrunkGroupNumber();
                                }
                                break;
                            } else if (ancestor instanceof TrunkGroup) {
                                TrunkGroup tg = (TrunkGroup) ancestor;
                                line = tg.getLineID();
                                break;
                            }
                            ancestor = ancestor.getParent();
                            i++;
                        }
                    }

                    GenericAlarmInfo ga = alarm.getGenericInfo();
                    if (ga != null) {
                        genericInfo.current = ga.isCurrent();
                        // Cloned so later changes to the live alarm's count do not alter the
                        // history entry.
                        genericInfo.occurrenceCount = (Cardinal) ga.getOccurrenceCount().clone();
                    }

                    description = alarm.getDescriptionText();
                }
            } catch (Exception e) {
                // An exception leaves the remaining fields null, but the entry is still created.
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "AlarmHistoryEntry", e);
            }
        }

        /**
         * return alarm event code
         * @return current event
         */
        public AlarmEventEnum getEvent() {
            return event;
        }

        /**
         * return line
         * @return line number
         */
        public String getLine() {
            return line;
        }

        /**
         * get date
         * @return current date
         */
        public AbsoluteTime getTime() {
            return time;
        }

        /**
         * get type
         * @return current type
         */
        public AlarmTypeEnum getType() {
            return type;
        }

        /**
         * get a string representation of the history entry
         * @return entry description
         */
        public String toString() {
            String text;

            // Null fields are left out of the text.
            text = "Index: " + this.getIndex();
            if (genericInfo != null) {
                text += ", Present: " + Boolean.toString(genericInfo.current);
            }
            if (event != null) {
                text += ", Event: " + event.toString();
            }
            if (type != null) {
                text += ", Type: " + type.toString();
            }
            if (line != null) {
                text += ", Line: " + line.toString();
            }
            if (time != null) {
                text += ", Date: " + time.toString();
            }
            if ((genericInfo != null) && (genericInfo.occurrenceCount != null)) {
                text += ", Occurrences: " + genericInfo.occurrenceCount.toString();
            }
            if (description != null) {
                text += ", Description: " + description.toString();
            }
            return (text);
        }

// - Decoding methods

        /**
         * Not used;
         * @param stream not used
         * @param message not used
         * @param field not used
         * @return null
         * @throws SSACommException not used
         * @throws InterruptedException not used
         */
        @SuppressWarnings("unused")
        public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException {
            // History entries are only built locally, never decoded from messages.
            logger.warning("Should not called");
            return null;
        }


        //
        // Description part
        //

        /**
         * return string to add to the Alarm ID column. This may contain linefeeds
         */
        public String getDescriptionText() {
            return description;
        }

        //
        // Overridden methods for synchronization handling
        //

        /**
         * clear all fields of the object. May be called if an object was deleted.
         */
        protected void clearAllFields() {
            // genericInfo is not reset here, so toString still shows Present and Occurrences after
            // clearing.
            event = null;
            type = null;
            line = null;
            time = null;
            description = null;
        }

        //
        // Logging service
        //
        public transient static Logger logger = Logger.getLogger(AlarmHistoryEntry.class.getName());

    }

    //
    // Logging service
    //
    public transient static Logger logger = Logger.getLogger(AlarmHistoryList.class.getName());

}
