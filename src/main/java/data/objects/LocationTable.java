/*
 * Decodes a location table received as a sequence of numbered fields from an SSIStream into a tree
 * of data objects, and renders that tree as text. A LocationTable holds a LocationList of Location
 * entries and one embedded DynamicLocInfo. Each Location holds scalar fields plus a
 * LocationAlarmList of LocationAlarmEntry objects. Each class's decodeFields is called once per
 * field: get-ref-object messages return the object already stored for that field, and other
 * messages decode into the field and return null. Decode failures are logged and rethrown as
 * SSACommException with code 13 or 2.
 */
package data.objects;

import comm.SSACommException;

import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.DynamicLocationStatusTypeEnum;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

/**
 * Data Object holding the location table elements
 */

public class LocationTable extends DataObject {
    private static final long serialVersionUID = (long) 1;
    /**
     * One static logger shared by all LocationTable instances; toString logs every rendered string
     * to it at FINE, and decodeFields logs unknown or malformed fields to it.
     */
    public static Logger logger = Logger.getLogger(LocationTable.class.getName());//main logger

    /**
     * Field identifiers compared with fieldID.getIntValue() in decodeFields; changing a value
     * changes which incoming field fills which member.
     */
    public final static int ID_LOCATIONS = 0;
    public final static int ID_DYNAMIC_LOCATION = 1;

    /**
     * Both members stay null until a field with the matching identifier is decoded, so callers of
     * the getters must handle null.
     */
    protected LocationList locations = null;
    protected DynamicLocInfo dynLocInfo = null;

    public LocationTable() {
        super();
    }

    /**
     * The index is passed to DataObject and is what getIndex() reports in toString.
     */
    public LocationTable(int index) {
        super(index);
    }

    public LocationList getLocationList() {
        return locations;
    }

    public DynamicLocInfo getDynLocInfo() {
        return dynLocInfo;
    }

    /**
     * Each present part is appended with a trailing newline, so a table at index 3 with both parts
     * renders as "Index: 3, LocationList: (...)\n, DynLocInfo: (...)\n"; parts that are still null
     * are left out.
     */
    public String toString() {
        String temp = ("Index: " + getIndex());
        if (locations != null) {
            temp += (", LocationList: (" + locations.toString() + ")\n");
        }
        if (dynLocInfo != null) {
            temp += (", DynLocInfo: (" + dynLocInfo.toString() + ")\n");
        }
        logger.fine(temp);
        return temp;
    }

    /**
     * Decodes the specified field from the stream into this object
     *
     * @param in stream to read from
     * @param messageType type of the message
     * @param fieldID identifier of the field
     * @return the referenced object for get-ref-object messages, otherwise null
     * @throws SSACommException if the field is unknown, malformed or cannot be created
     */
    public DataObjectInterface decodeFields(SSIStream in, SSIMessagesEnum messageType, Cardinal fieldID) throws SSACommException, InterruptedException {
        // Both checked decode exceptions are caught around the whole switch so every field reports
        // failure the same way, as an SSACommException carrying a numeric code.
        try {
            switch (fieldID.getIntValue()) {
                case ID_LOCATIONS:
                    // For a get-ref-object message the current list object is returned to the
                    // caller instead of being decoded; if no list has been decoded yet, null is
                    // what gets passed on.
                    if (messageType.isGetRefObject()) {
                        return decodeGetRefObjectMessage(in, locations);
                    } else {
                        // The existing list, possibly null, is handed to decodeListField together
                        // with the class name, and whatever it returns replaces the member.
                        locations = (LocationList) decodeListField(in, messageType, locations, LocationList.class.getName());
                    }
                    break;

                case ID_DYNAMIC_LOCATION:
                    if (messageType.isGetRefObject()) {
                        return decodeGetRefObjectMessage(in, dynLocInfo);
                    } else {
                        // Same pattern as the list field, but decoded as a single embedded object
                        // of the named class.
                        dynLocInfo = (DynamicLocInfo) decodeEmbeddedObjectField(in, messageType, dynLocInfo, DynamicLocInfo.class.getName());
                    }
                    break;

                // Any identifier other than 0 or 1 is logged and rejected with code 13, the same
                // code used for a MessageFormatException.
                default:
                    logger.warning("Unknwon field: " + fieldID);
                    throw new SSACommException(13);
            }

        } catch (MessageFormatException e) {
            logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
            throw new SSACommException(13);
        } catch (data.CreateObjectException e) {
            logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
            throw new SSACommException(2);
        }

        // Reached only for messages that are not get-ref-object after a field was decoded
        // successfully.
        return null; //returns null
    }

    /**
     * Sorted list of Location objects keyed by an integer index; decodeFields here receives an
     * element index rather than a field identifier.
     */
    public static class LocationList extends SortedDataObjectList {

        private static final long serialVersionUID = (long) 1;
        public static transient Logger logger = Logger.getLogger(LocationList.class.getName());
        public LocationList() {
            super();
        }

        /**
         * Gets location for the provided key
         *
         * @param index key of the location in the list
         * @return Location
         */
        public Location getElement(int index) {
            // The cast assumes every stored value is a Location, which holds for entries added
            // through decodeFields because it always names Location as the element class.
            return (Location) this.get(index);
        }

        @Override
        public String toString() {
            // Returns an empty string for an empty list.
            StringBuffer temp = new StringBuffer("");
            if (!this.isEmpty()) {
                // Entries are rendered in the order values() yields them, one Location per line.
                Object[] arrayList = this.values().toArray();
                for (int i = 0; i < arrayList.length; i++) {
                    Location value = (Location) arrayList[i];
                    temp.append(value.toString());
                    // A newline goes between entries only, so three entries produce two newlines
                    // and no trailing one.
                    if (i < arrayList.length - 1) {
                        temp.append("\n");
                    }
                }
            }
            // The rendered text is also logged at FINE on every call.
            logger.fine(temp.toString());
            return temp.toString();
        }

        /**
         * The third argument is the element's key in the list; it is passed straight through as an
         * int to the list helpers.
         */
        public DataObjectInterface decodeFields(SSIStream in, SSIMessagesEnum messageType, Cardinal index) throws SSACommException, InterruptedException {
            try {
                if (messageType.isGetRefObject()) {
                    return decodeGetRefObjectMessage(in, index.getIntValue());
                } else {
                    // The helper's return value is discarded, so the element is stored inside the
                    // list itself at the given index.
                    decodeListField(in, messageType, Location.class.getName(), index.getIntValue());
                }
            } catch (MessageFormatException e) {
                // Errors report the element index rather than a field name because list elements
                // have no field identifiers.
                logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
                throw new SSACommException(13);
            } catch (data.CreateObjectException e) {
                logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
                throw new SSACommException(2);
            }
            return null; //returns null
        }
    }

    /**
     * Location Entry
     */
    public static class Location extends DataObject {

        private static final long serialVersionUID = (long) 1;
        public static Logger logger = Logger.getLogger(Location.class.getName());

        /**
         * Field identifiers for one Location, 0 through 10, matched in decodeFields; ID_ALARMS
         * selects the nested alarm list and the others select scalar values.
         */
        public final static int ID_NAME = 0;
        public final static int ID_SUBNET_ADDRESS = 1;
        public final static int ID_SUBNET_MASK = 2;
        public final static int ID_PARENT_LOCATION = 3;
        public final static int ID_MAX_CALLS = 4;
        public final static int ID_CURRENT_CALLS = 5;
        public final static int ID_ALARMS = 6;
        public final static int ID_MAX_EXTERNAL = 7;
        public final static int ID_EXTERNAL_CALLS = 8;
        public final static int ID_MAX_INTERNAL = 9;
        public final static int ID_INTERNAL_CALLS = 10;

        /* Location Entry Member Variables */
        protected SSIString name = null;
        /**
         * Every member starts null and is set only when its field arrives, so a partly decoded
         * Location can have any mix of null members.
         */
        protected IPAddress subnetAddress = null;
        protected IPAddress subnetMask = null;
        protected Identifier parentLocation = null;
        protected Cardinal maxCalls = null;
        protected Cardinal currentCalls = null;
        protected LocationAlarmList locationAlarmList = null;
        protected Cardinal maxExternal = null;
        protected Cardinal externalCalls = null;
        protected Cardinal maxInternal = null;
        protected Cardinal internalCalls = null;

        public Location() {
            super();
        }

        public Location(int index) {
            super(index);
        }

        public SSIString getName() {
            return name;
        }

        public IPAddress getSubnetAddress() {
            return subnetAddress;
        }

        public IPAddress getSubnetMask() {
            return subnetMask;
        }

        public Identifier getParentLocation() {
            return parentLocation;
        }

        /**
         * Requires maxCalls to have been decoded, because it is dereferenced without a null check.
         * The stored value 99999 is reported as Double.NaN and any other value as a plain number,
         * so 40 yields 40.0.
         */
        public double getMaxCalls() {
            if (maxCalls.getIntValue() == 99999) {
                return Double.NaN;
            } else {
                return maxCalls.getIntValue();
            }
        }

        /**
         * Returned as the raw Cardinal, unlike the max getters, so no special value is mapped
         * here.
         */
        public Cardinal getCurrentCalls() {
            return currentCalls;
        }

        /**
         * Same rule as getMaxCalls: 99999 becomes NaN, other values are widened to double, and
         * maxExternal must not be null.
         */
        public double getMaxExternal() {
            if (maxExternal.getIntValue() == 99999) {
                return Double.NaN;
            } else {
                return maxExternal.getIntValue();
            }
        }

        public Cardinal getExternalCalls() {
            return externalCalls;
        }

        /**
         * Same rule again for maxInternal, with the same precondition that the field has been
         * decoded.
         */
        public double getMaxInternal() {
            if (maxInternal.getIntValue() == 99999) {
                return Double.NaN;
            } else {
                return maxInternal.getIntValue();
            }
        }

        public Cardinal getInternalCalls() {
            return internalCalls;
        }

        public LocationAlarmList getLocationAlarmList() {
            return locationAlarmList;
        }

        @Override
        public String toString() {
            // Only non-null members are appended, in a fixed order that places the alarm list last
            // although its identifier is 6.
            String temp = ("Index: " + getIndex());
            if (name != null) {
                temp += (", Name: " + name.toString());
            }
            if (subnetAddress != null) {
                temp += (", SubnetAddress: " + subnetAddress.toString());
            }
            if (subnetMask != null) {
                temp += (", SubnetMask: " + subnetMask.toString());
            }
            if (parentLocation != null) {
                temp += (", ParentLocation: " + parentLocation.toString());
            }
            if (maxCalls != null) {
                temp += (", MaxCalls: " + maxCalls.toString());
            }
            if (currentCalls != null) {
                temp += (", CurrentCalls: " + currentCalls.toString());
            }
            if (maxExternal != null) {
                temp += (", MaxExternal: " + maxExternal.toString());
            }
            if (externalCalls != null) {
                temp += (", ExternalCalls: " + externalCalls.toString());
            }
            if (maxInternal != null) {
                temp += (", MaxInternal: " + maxInternal.toString());
            }
            if (internalCalls != null) {
                temp += (", InternalCalls: " + internalCalls.toString());
            }
            if (locationAlarmList != null) {
                temp += (", LocationAlarmList: " + locationAlarmList.toString());
            }
            logger.fine(temp);
            return temp;
        }

        /**
         * Scalar fields are decoded and stored whatever the message type; only the alarm list
         * field has a separate get-ref-object path that returns the stored object.
         */
        public DataObjectInterface decodeFields(SSIStream in, SSIMessagesEnum messageType, Cardinal fieldID) throws SSACommException, InterruptedException {
            try {
                switch (fieldID.getIntValue()) {
                    case ID_NAME:
                        name = decodeSSIStringField(in, messageType);
                        break;

                    case ID_SUBNET_ADDRESS:
                        subnetAddress = decodeIPAddressField(in, messageType);
                        break;

                    case ID_SUBNET_MASK:
                        subnetMask = decodeIPAddressField(in, messageType);
                        break;

                    case ID_PARENT_LOCATION:
                        // The parent location is decoded as an Identifier reference, not as an
                        // embedded Location, so no parent object is built here.
                        parentLocation = decodeRefField(in, messageType);
                        break;

                    case ID_MAX_CALLS:
                        maxCalls = decodeCardinalField(in, messageType);
                        break;

                    case ID_CURRENT_CALLS:
                        currentCalls = decodeCardinalField(in, messageType);
                        break;

                    case ID_ALARMS:
                        // For get-ref-object messages the current alarm list, possibly null, is
                        // returned to the caller rather than being decoded.
                        if (messageType.isGetRefObject()) {
                            return decodeGetRefObjectMessage(in, locationAlarmList);
                        } else {
                            // The existing alarm list is passed in and replaced by whatever
                            // decodeListField returns, matching how LocationTable handles its
                            // location list.
                            locationAlarmList = (LocationAlarmList) decodeListField(in, messageType, locationAlarmList, LocationAlarmList.class.getName());
                        }
                        break;

                    case ID_MAX_EXTERNAL:
                        maxExternal = decodeCardinalField(in, messageType);
                        break;

                    case ID_EXTERNAL_CALLS:
                        externalCalls = decodeCardinalField(in, messageType);
                        break;

                    case ID_MAX_INTERNAL:
                        maxInternal = decodeCardinalField(in, messageType);
                        break;

                    case ID_INTERNAL_CALLS:
                        internalCalls = decodeCardinalField(in, messageType);
                        break;

                    // Identifiers above 10 fall through to here and are rejected with code 13.
                    default:
                        logger.warning("Unknwon field: " + fieldID);
                        throw new SSACommException(13);
                }

            } catch (MessageFormatException e) {
                logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException(13);
            } catch (data.CreateObjectException e) {
                logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException(2);
            }

            // Scalar fields and non-reference alarm decodes all end here with null.
            return null; //returns null
        }
    }

    /**
     * List of Location Alarms
     */
    public static class LocationAlarmList extends SortedDataObjectList {
        /**
         * Unlike the sibling classes, this list uses a non-trivial serialVersionUID; changing it
         * breaks deserialization of previously serialized instances.
         */
        private static final long serialVersionUID = -276816124815611858L;

        public static transient Logger logger = Logger.getLogger(LocationAlarmList.class.getName());

        public LocationAlarmList() {
            super();
        }

        /**
         * Gets location alarm entry for the specified key
         *
         * @param index key of the entry in the list
         * @return LocationAlarmEntry
         */
        public LocationAlarmEntry getElement(int index) {
            // The cast relies on entries having been created as LocationAlarmEntry by
            // decodeFields.
            return (LocationAlarmEntry) this.get(index);
        }

        @Override
        public String toString() {
            StringBuffer tempEntries = new StringBuffer("");
            if (!this.isEmpty()) {
                // Renders one alarm entry per line in values() order, with newlines only between
                // entries and an empty string for an empty list.
                Object[] arrayList = this.values().toArray();
                for (int i = 0; i < arrayList.length; i++) {
                    LocationAlarmEntry alarmEntry = (LocationAlarmEntry) arrayList[i];
                    tempEntries.append(alarmEntry.toString());
                    if (i < arrayList.length - 1) { //If it is not the last entry, add a newline
                        tempEntries.append("\n");
                    }
                }
            }
            logger.fine(tempEntries.toString());
            return tempEntries.toString();
        }

        /**
         * The third argument is the alarm entry's key, as in LocationList, not a field identifier.
         */
        public DataObjectInterface decodeFields(SSIStream in, SSIMessagesEnum messageType, Cardinal index) throws SSACommException, InterruptedException {
            try {
                if (messageType.isGetRefObject()) {
                    return decodeGetRefObjectMessage(in, index.getIntValue());
                } else {
                    // Decodes a LocationAlarmEntry into the list at the given index; the returned
                    // object is not used.
                    decodeListField(in, messageType, LocationAlarmEntry.class.getName(), index.getIntValue());
                }
            } catch (MessageFormatException e) {
                logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
                throw new SSACommException(13);
            } catch (data.CreateObjectException e) {
                logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
                throw new SSACommException(2);
            }
            return null; //returns null
        }
    }

    /**
     * Location Alarm Entry
     */
    public static class LocationAlarmEntry extends DataObject {
        private static final long serialVersionUID = (long) 1;

        public static transient Logger logger = Logger.getLogger(LocationAlarmEntry.class.getName());
        /**
         * The only field identifier an alarm entry accepts; any other value is rejected with code
         * 13.
         */
        public final static int ID_ALARM_INFO = 0;

        /**
         * Stays null until field 0 arrives in a message that is not a get-ref-object message.
         */
        protected Alarm.LocationAlarm locationAlarm = null;

        public LocationAlarmEntry() {
            super();
        }

        public LocationAlarmEntry(int index) {
            super(index);
        }

        public Alarm.LocationAlarm getLocationAlarm() {
            return locationAlarm;
        }

        @Override
        public String toString() {
            String temp = ("Index: " + getIndex());
            if (locationAlarm != null) {
                temp += (", LocationAlarm: (" + locationAlarm.toString() + ")");
            }
            logger.fine(temp);
            return temp;
        }

        public DataObjectInterface decodeFields(SSIStream in, SSIMessagesEnum messageType, Cardinal fieldID) throws SSACommException, InterruptedException {
            try {
                switch (fieldID.getIntValue()) {
                    case ID_ALARM_INFO:
                        // A get-ref-object request returns the embedded alarm currently held,
                        // which is null if none has been decoded yet.
                        if (messageType.isGetRefObject()) {
                            return decodeGetRefObjectMessage(in, locationAlarm);
                        } else {
                            // The current alarm object is passed in, and the embedded-object
                            // decode's result replaces it.
                            locationAlarm = (Alarm.LocationAlarm) decodeEmbeddedObjectField(in, messageType, locationAlarm, Alarm.LocationAlarm.class.getName());
                        }
                        break;

                    default:
                        logger.warning("Unknwon field: " + fieldID);
                        throw new SSACommException(13);
                }

            } catch (MessageFormatException e) {
                logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException(13);
            } catch (data.CreateObjectException e) {
                logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException(2);
            }

            return null; //returns null
        }
    }

    /**
     * DynamicLocInfo Data Object
     */
    public static class DynamicLocInfo extends DataObject {
        private static final long serialVersionUID = (long) 1;
        public static transient Logger logger = Logger.getLogger(DynamicLocInfo.class.getName());

        /**
         * Identifiers for the three dynamic-location fields: a status enum, a command object and
         * an embedded history object.
         */
        public final static int ID_LOC_API_STATUS = 0;
        public final static int ID_LOC_API_COMMANDS = 1;
        public final static int ID_LINK_ALARM = 2;

        /**
         * All three start null, and the getters return them as they are, so callers see null for
         * any field not yet received.
         */
        protected DynamicLocationStatusTypeEnum apiStatus = null;
        protected CardinalCommand apiCommands = null;
        protected UpdownHistory locApiInfo = null;

        public DynamicLocInfo() {
            super();
        }

        public DynamicLocInfo(int index) {
            super(index);
        }

        public DynamicLocationStatusTypeEnum getLocApiStatus() {
            return apiStatus;
        }

        public CardinalCommand getApiCommands() {
            return apiCommands;
        }

        public UpdownHistory getLocApiInfo() {
            return locApiInfo;
        }

        @Override
        public String toString() {
            String temp = ("Index: " + getIndex());
            if (apiStatus != null) {
                // The status and commands parts end with a newline, but the history part does not,
                // so the string ends without one when locApiInfo is present.
                temp += (", DynLocApiStatus: (" + apiStatus.toString() + ")\n");
            }
            if (apiCommands != null) {
                temp += (", DynLocApiCommands: (" + apiCommands.toString() + ")\n");
            }
            if (locApiInfo != null) {
                temp += (", LocApiInfo: (" + locApiInfo.toString() + ")");
            }
            logger.fine(temp);
            return temp;
        }

        public DataObjectInterface decodeFields(SSIStream in, SSIMessagesEnum messageType, Cardinal fieldID) throws SSACommException, InterruptedException {
            try {
                switch (fieldID.getIntValue()) {
                    case ID_LOC_API_STATUS:
                        // The status is decoded as an enum even for get-ref-object messages,
                        // because this branch never checks the message type.
                        apiStatus = (DynamicLocationStatusTypeEnum) decodeEnumField(in, messageType, DynamicLocationStatusTypeEnum.class.getName());
                        break;

                    case ID_LOC_API_COMMANDS:
                        // Commands are decoded with decodeCommandField, with both trailing flags
                        // passed as false, and the result replaces apiCommands; for get-ref-object
                        // messages the stored command object is returned instead.
                        if (messageType.isGetRefObject()) {
                            return decodeGetRefObjectMessage(in, apiCommands);
                        } else
                            apiCommands = (CardinalCommand) decodeCommandField(in, messageType, apiCommands, CardinalCommand.class.getName(), false, false);
                        break;

                    case ID_LINK_ALARM:
                        // Although its identifier is named as a link alarm, this field is stored
                        // in locApiInfo as an embedded UpdownHistory object.
                        if (messageType.isGetRefObject()) {
                            return decodeGetRefObjectMessage(in, locApiInfo);
                        } else {
                            locApiInfo = (UpdownHistory) decodeEmbeddedObjectField(in, messageType, locApiInfo, UpdownHistory.class.getName());
                        }
                        break;

                    default:
                        // Unknown identifiers, anything other than 0 to 2, are rejected with code
                        // 13 like in the other classes.
                        logger.warning("Unknown field: " + fieldID);
                        throw new SSACommException(13);
                }

            } catch (MessageFormatException e) {
                logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException(13);
            } catch (data.CreateObjectException e) {
                logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException(2);
            }

            // Null signals that the field was decoded into this object and no referenced object is
            // being returned.
            return null; //returns null
        }

    }
}
