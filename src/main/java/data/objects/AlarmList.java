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
import data.enums.AlarmEventEnum;
import data.enums.AlarmTypeEnum;
import data.enums.SSIMessagesEnum;

import java.util.Vector;
import java.util.logging.Logger;

/**
 * An alarm list entry combines all alarm types and some other
 * useful information.
 */
public class AlarmList extends SortedDataObjectList {
    //
// Constants for class identification
    //
    private static final long serialVersionUID = 8815574473327829535l;

//
// Public class to hold one list entry
//

    public static class AlarmEntry extends DataObject {

        // Constants for class identification

        private static final long serialVersionUID = 1l;

        // Alarm index
        public static final int ID_CONFIG_ALARM = 0;
        public static final int ID_SERVICE_ALARM = 1;
        public static final int ID_TRUNK_ALARM = 2;
        public static final int ID_LINK_ALARM = 3;
        public static final int ID_CALL_QOS_ALARM = 4;
        public static final int ID_SECURITY_ALARM = 5;

// Public vars

        protected Identifier configAlarm;
        protected Identifier serviceAlarm;
        protected Identifier trunkAlarm;
        protected Identifier linkAlarm;
        protected Identifier callQoSAlarm;
        protected Identifier securityAlarm;

        //
        // for internal use
        //
        private Identifier lastAlarm = null;
        /**
         * These keep state across the decodeFields calls of one message until afterDecodeMessage
         * runs.
         */
        private boolean triggerAddAlarm = false;

//
// constructor/set/get methods
//

        public AlarmEntry() {
            super();

            this.configAlarm = null;
            this.serviceAlarm = null;
            this.trunkAlarm = null;
            this.linkAlarm = null;
            this.callQoSAlarm = null;
            this.securityAlarm = null;
        }

        /**
         * create new alarm entry object containing different types of alarms
         * @param index
         */
        public AlarmEntry(int index) {
            super(index);

            this.configAlarm = null;
            this.serviceAlarm = null;
            this.trunkAlarm = null;
            this.linkAlarm = null;
            this.callQoSAlarm = null;
            this.securityAlarm = null;
        }

        /**
         * get currently valid alarm
         * @return alarm identifier
         */
        public Identifier getAlarm() {
            // The priority here is config, link, service, trunk, callQoS, security. This differs
            // from getAlarmType: with both link and service set, this returns the link ID while
            // getAlarmType gives 2 (service).
            if (configAlarm != null) return configAlarm;
            if (linkAlarm != null) return linkAlarm;
            if (serviceAlarm != null) return serviceAlarm;
            if (trunkAlarm != null) return trunkAlarm;
            if (callQoSAlarm != null) return callQoSAlarm;
            if (securityAlarm != null) return securityAlarm;
            return null;
        }

        /**
         * get config alarm
         * @return ConfigAlarm id or null
         */
        public Identifier getConfigAlarm() {
            return configAlarm;
        }

        /**
         * get link alarm
         * @return LinkAlarm id or null
         */
        public Identifier getLinkAlarm() {
            return linkAlarm;
        }

        public Identifier getServiceAlarm() {
            return serviceAlarm;
        }

        public Identifier getTrunkAlarm() {
            return trunkAlarm;
        }

        /**
         * return call QoS alarm
         * @return CallQoSAlarm or null
         */
        public Identifier getCallQoSAlarm() {
            return callQoSAlarm;
        }

        /**
         * return security alarm
         * @return SecurityAlarm or null
         */
        public Identifier getSecurityAlarm() {
            return securityAlarm;
        }

        public AlarmTypeEnum getAlarmType() {
            // The type code is the field ID plus one of the first set field in this order, e.g.
            // trunk ID 2 gives 3. With no field set, the fresh AlarmTypeEnum is returned
            // unchanged.
            AlarmTypeEnum type = new AlarmTypeEnum();

            if (configAlarm != null) {
                type.setValue(1);
            } else if (serviceAlarm != null) {
                type.setValue(2);
            } else if (trunkAlarm != null) {
                type.setValue(3);
            } else if (linkAlarm != null) {
                type.setValue(4);
            } else if (callQoSAlarm != null) {
                type.setValue(5);
            } else if (securityAlarm != null) {
                type.setValue(6);
            }
            return type;
        }

        //
        // Create alarm or empty string if invalid
        //
        public String toString() {
            String text;

            text = "Index: " + this.getIndex();
            if (configAlarm != null) {
                text += ", ConfigAlarm: " + configAlarm.toString();
            }
            if (serviceAlarm != null) {
                text += ", ServiceAlarm: " + serviceAlarm.toString();
            }
            if (trunkAlarm != null) {
                text += ", TrunkAlarm: " + trunkAlarm.toString();
            }
            if (linkAlarm != null) {
                text += ", LinkAlarm: " + linkAlarm.toString();
            }
            if (callQoSAlarm != null) {
                text += ", CallQoSAlarm: " + callQoSAlarm.toString();
            }
            if (securityAlarm != null) {
                text += ", TLSAlarm: " + securityAlarm.toString();
            }

            logger.fine(text);
            return (text);
        }


        /**
         * Decode the alarm entry value.
         * @param stream    input stream
         * @param message   type of message
         * @param field     field of entry
         * @return reference to DataObjectInterface or null
         * @throws SSACommException
         */
        public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException {
            // The previous alarm is captured only before the first field of a message.
            // triggerAddAlarm stays true until afterDecodeMessage, so later fields of the same
            // message keep that snapshot.
            try {
                // find out what type the last alarm reference is
                if (triggerAddAlarm == false) lastAlarm = getAlarm();

                // read field depending on the field argument
                switch (field.getIntValue()) {
                    case ID_CONFIG_ALARM:
                        configAlarm = decodeRefField(stream, message);
                        triggerAddAlarm = true;
                        break;

                    case ID_SERVICE_ALARM:
                        serviceAlarm = decodeRefField(stream, message);
                        triggerAddAlarm = true;
                        break;

                    case ID_TRUNK_ALARM:
                        trunkAlarm = decodeRefField(stream, message);
                        triggerAddAlarm = true;
                        break;

                    case ID_LINK_ALARM:
                        linkAlarm = decodeRefField(stream, message);
                        triggerAddAlarm = true;
                        break;

                    case ID_CALL_QOS_ALARM:
                        callQoSAlarm = decodeRefField(stream, message);
                        triggerAddAlarm = true;
                        break;

                    case ID_SECURITY_ALARM:
                        securityAlarm = decodeRefField(stream, message);
                        triggerAddAlarm = true;
                        break;

                    default:
                        // An unknown field ID fails with communication error 13, the same code as
                        // a format error.
                        logger.warning("Unknwon field: " + field);
                        throw new SSACommException(13);
                }
            } catch (MessageFormatException e) {
                logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
                // Format errors are reported with the field name and converted to communication
                // error 13.
                throw new SSACommException(13);
            }
            return null;
        }

        /**
         * Called after al fields of that object has been decoded from one message.
         * Check, if we need to store the alarm into the alarm history list.
         */
        protected void afterDecodeMessage() {
            if (triggerAddAlarm == true) {
                // The flag is reset before recording, so the next message takes a new snapshot.
                triggerAddAlarm = false;
                Identifier newAlarm = getAlarm();
                // Records only when the highest-priority alarm ID changes: null to an ID, an ID to
                // null, or a different ID. Setting trunk while config is already set changes
                // nothing here, so nothing is recorded.
                if (((lastAlarm == null) && (newAlarm != null)) ||
                        ((newAlarm == null) && (lastAlarm != null)) ||
                        ((newAlarm != null) && (newAlarm.equals(lastAlarm) == false))) {
                    // record alarm because we received a new alarm
                    Switch sw = getSw();
                    if ((sw != null) && (sw.getAlarmHistoryList() != null)) {
                        // Event 1 is also sent when the alarm was cleared (new ID null).
                        // AlarmHistoryList drops event 1 in online mode.
                        sw.getAlarmHistoryList().addAlarm(new AlarmEventEnum(1), this);
                    }
                }
            }
        }

        //
        // Logging service
        //
        public transient static Logger logger = Logger.getLogger(AlarmEntry.class.getName());


    }


//
// methods for the list itself
//

    /**
     * Wrapper method for List.get(int) to cast from Object to AlarmEntry.
     * @param key index of field to get
     */
    public AlarmEntry getElement(int key) {
        return ((AlarmEntry) super.get(key));
    }

    /**
     * Wrapper for getting the number of current alarms.
     * @return number of alarm entries
     */
    public int getAlarmCount() {
        if (!this.isEmpty()) {
            // The array length equals the entry count, and an empty list gives 0.
            AlarmEntry[] alarms = (AlarmEntry[]) values().toArray(new AlarmEntry[0]);
            return (alarms.length);
        }
        return (0);
    }

    /**
     * Conditional wrapper for getting the number of current alarms.
     * @param type type of alarm
     * @return number of alarm entries
     */
    public int getAlarmCount(int type) {
        // type is a field ID (ID_*), not a getAlarmType code. An unknown value counts 0, and an
        // entry with two fields set counts under both IDs.
        int count = 0;

        if (!this.isEmpty()) {
            AlarmEntry[] alarms = (AlarmEntry[]) values().toArray(new AlarmEntry[0]);
            for (int i = 0; i < alarms.length; i++) {
                switch (type) {
                    case AlarmEntry.ID_CONFIG_ALARM:
                        if (alarms[i].getConfigAlarm() != null) {
                            count++;
                        }
                        break;

                    case AlarmEntry.ID_LINK_ALARM:
                        if (alarms[i].getLinkAlarm() != null) {
                            count++;
                        }
                        break;

                    case AlarmEntry.ID_SERVICE_ALARM:
                        if (alarms[i].getServiceAlarm() != null) {
                            count++;
                        }
                        break;

                    case AlarmEntry.ID_TRUNK_ALARM:
                        if (alarms[i].getTrunkAlarm() != null) {
                            count++;
                        }
                        break;

                    case AlarmEntry.ID_CALL_QOS_ALARM:
                        if (alarms[i].getCallQoSAlarm() != null) {
                            count++;
                        }
                        break;

                    case AlarmEntry.ID_SECURITY_ALARM:
                        if (alarms[i].getSecurityAlarm() != null) {
                            count++;
                        }
                        break;
                }
            }
        }
        return (count);
    }

    /**
     * Retrieve all trunk alarms for a given trunk channel/group ID
     * (TrunkGroup Table->trunk, angefangen vom TrunkGroup Teilnehmer
     * Index Feld (TrunkGroup)) 
     * @param trunkID trunk identifier
     * @return list of trunk alarms (element present)
     */
    public Vector<Identifier> getAlarmsForTrunk(Identifier trunkID) {
        Vector<Identifier> trunkList = new Vector<>();

        // A null ID or an empty list gives an empty vector, never null.
        if ((trunkID != null) && (!this.isEmpty())) {
            AlarmEntry[] alarms = (AlarmEntry[]) values().toArray(new AlarmEntry[0]);
            for (int i = 0; i < alarms.length; i++) {
                Identifier alarmID = alarms[i].getTrunkAlarm();
                if ((alarmID != null) &&
                        (alarmID.startsWith(trunkID))) {
                    trunkList.add(alarmID);
                }
            }
        }
        return (trunkList);
    }

    /**
     * Same prefix matching as getAlarmsForTrunk, applied to the security field.
     */
    public Vector<Identifier> getSecurityAlarm(Identifier securityID) {
        Vector<Identifier> securityList = new Vector<>();

        if ((securityID != null) && (!this.isEmpty())) {
            AlarmEntry[] alarms = (AlarmEntry[]) values().toArray(new AlarmEntry[0]);
            for (int i = 0; i < alarms.length; i++) {
                Identifier alarmID = alarms[i].getSecurityAlarm();
                if ((alarmID != null) &&
                        (alarmID.startsWith(securityID))) {
                    securityList.add(alarmID);
                }
            }
        }
        return (securityList);
    }

    /**
     * retrieve trunk alarms via trunk group
     * @param tGroup trunk group
     * @return list of trunk channels with alarm
     */
    public Vector<Identifier> getAlarmsForTrunk(TrunkGroup tGroup) {
        Vector<Identifier> trunkList = new Vector<>();
        // Digital groups use prefix {0, port group index, 7, trunk group index, 0}, e.g. port
        // group 2, trunk group 5 gives 0.2.7.5.0. VoIP groups use {0, port group index, 6},
        // covering the whole port group. Other groups give an empty list.
        PortGroup pGroup = tGroup.getParentPortGroup();
        if (pGroup != null) {
            if (pGroup.isDigitalTrunkGroup()) {
                Identifier tGroupID = new Identifier(new int[] {0, pGroup.getIndex(), 7, tGroup.getIndex(), 0});
                trunkList = getAlarmsForTrunk(tGroupID);
            } else if (pGroup.isVoipTrunkGroup()) {
                Identifier tGroupID = new Identifier(new int[] {0, pGroup.getIndex(), 6});
                trunkList = getAlarmsForTrunk(tGroupID);
            }
        }
        return trunkList;
    }

    /**
     * retrieve trunk alarms via trunk channel
     * @param tChannel trunk channel
     * @return list of trunk channels with alarm
     */
    public Vector<Identifier> getAlarmsForTrunk(TrunkChannel tChannel) {
        Vector<Identifier> trunkList = new Vector<>();
        PortGroup pGroup = tChannel.getParentPortGroup();
        if (pGroup != null) {
            if (pGroup.isAnalogTrunkGroup()) {
                // Only analog groups match. Port group 1, channel 3 gives prefix 0.1.6.14.3.0, and
                // any other group type gives an empty list.
                Identifier tGroupID = new Identifier(new int[] {0, pGroup.getIndex(), 6, 14, tChannel.getIndex(), 0});
                trunkList = getAlarmsForTrunk(tGroupID);
            }
        }
        return trunkList;
    }

    /**
     * Get a string representation of the list.
     * @return full string
     */
    public String toString() {
        StringBuffer textBuffer = new StringBuffer("");

        if (!isEmpty()) {
            Object[] entries = values().toArray();
            for (int i = 0; i < entries.length; i++) {
                AlarmEntry entry = (AlarmEntry) (entries[i]);
                textBuffer.append(entry.toString());
                if (i < (entries.length - 1)) {
                    textBuffer.append("\n");
                }
            }
        }
        logger.fine(textBuffer.toString());

        return (textBuffer.toString());
    }

    /**
     * Decode the field(s) of the alarm list starting with field at position "index".
     * This method is called from the base class. "Get referenced object"
     * messages are decoded directly; otherwise the fields are decoded into
     * AlarmEntry objects of the list.
     * @param stream input stream
     * @param message type of message
     * @param index start position
     * @return reference to DataObjectInterface or null
     * @throws SSACommException
     */
    @SuppressWarnings("unused")
    public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum message, Cardinal index) throws SSACommException, InterruptedException {
        try {
            // Referenced-object messages are decoded directly. All others are decoded into
            // AlarmEntry objects created by class name.
            if (message.isGetRefObject()) {
                return (decodeGetRefObjectMessage(stream, index.getIntValue()));
            } else {
                decodeListField(stream, message, (AlarmEntry.class).getName(), index.getIntValue());
            }
        }
        catch (MessageFormatException e) {
            // A format error maps to communication error 13, and failing to create an entry maps
            // to error 2.
            logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
            throw new SSACommException(13);
        }
        catch (CreateObjectException e) {
            logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
            throw new SSACommException(2);
        }
        return null;
    }


//
// Overridden methods for synchronization
//

    /**
     * This method is called, if an object should be deleted from the list.
     * This routine keeps the alarm history list up to date
     * @param theKey object key
     */
    protected void beforeDeleteObject(int theKey) {
        // Runs before removal, so the entry can still be read. It is recorded as event 3, which
        // AlarmHistoryList keeps even in online mode.
        Switch sw = getSw();
        if ((sw != null) && (sw.getAlarmHistoryList() != null)) {
            AlarmEntry entry = getElement(theKey);
            if (entry != null) {
                sw.getAlarmHistoryList().addAlarm(new AlarmEventEnum(3), entry);
            }
        }
    }


    //
    // Logging service
    //
    public transient static Logger logger = Logger.getLogger(AlarmList.class.getName());

}
