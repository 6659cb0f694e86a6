/*
 * Decodes security alarm state from an SSIStream into a small tree of objects. A SecurityInfo
 * holds a sorted list of TLS alarm entries, a sorted list of SRTP alarm entries and one
 * Alarm.SCEPLinkAlarm. At every level, decodeFields takes a numeric field id, or an element index
 * for the lists. It either answers a get-ref-object message through decodeGetRefObjectMessage or
 * decodes the value and stores it in the matching member. Each list entry wraps one alarm, and
 * each alarm extends Alarm with addresses, ports, an error type enum and, for SRTP, calling and
 * called strings. Decode failures are logged and rethrown as SSACommException, and the classes
 * created by name are looked up once and cached in static fields.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.SSIMessagesEnum;
import data.enums.SecuritySRTPTypeEnum;
import data.enums.SecurityTLSTypeEnum;

import java.util.logging.Logger;

import prop.ViewsProp;

/**
 * Root of the tree. Its three members stay null until decodeFields has read the matching field,
 * and the getters return them exactly as stored.
 */
public class SecurityInfo extends DataObject {

    private static final long serialVersionUID = 1L;

    public static transient Logger logger = Logger.getLogger("data.objects"
        + ".SecurityInfo");

    /**
     * These hold the Class.forName results for the three member types. Each is filled by the first
     * decode that needs it and shared by every instance, so later decodes skip the lookup.
     */
    static Class tlsAlarmListClass;
    static Class srtpAlarmListClass;
    static Class scepLinkAlarmClass;

    /** Field catalogue */
    public static final int ID_TLS_ALARM_LIST = 0;
    /**
     * These ids arrive in the field Cardinal of decodeFields. Any other value ends in the default
     * branch and an SSACommException.
     */
    public static final int ID_SRTP_ALARM_LIST = 1;
    public static final int ID_SCEP_LINK_ALARM = 2;

    /*
     * state and other variables
     */
    protected SecurityAlarmTLSList tlsalarms = null;
    /**
     * decodeFields replaces each member with the object it gets back for that field. A null member
     * means the field has not been decoded yet.
     */
    protected SecurityAlarmSRTPList srtpalarms = null;
    protected Alarm.SCEPLinkAlarm scepLinkAlarm = null;

    public SecurityInfo() {
    }

    /**
     * The index is kept by DataObject and read back by toString through getIndex.
     */
    public SecurityInfo(int index) {
        super(index);
    }

    public SecurityAlarmTLSList getTLSAlarms() {
        return tlsalarms;
    }

    public SecurityAlarmSRTPList getSRTPAlarms() {
        return srtpalarms;
    }

    public Alarm.SCEPLinkAlarm getSCEPLinkAlarm() {
        return scepLinkAlarm;
    }

    /**
     * Each present member adds a ", Name: (...)" part that ends in a newline and a space; members
     * that are null add nothing. For example, index 3 with only TLS alarms gives "Index: 3,
     * TLSAlarms: (" plus the list text plus ")\n ". The result is also logged at fine level on
     * every call.
     */
    public String toString() {
        String text = "Index: " + getIndex();

        if (tlsalarms != null) {
            text += ", " + "TLSAlarms: " + "(" + tlsalarms.toString() + ")\n ";
        }

        if (srtpalarms != null) {
            text += ", " + "SRTPAlarms: " + "(" + srtpalarms.toString() + ")\n ";
        }

        if (scepLinkAlarm != null) {
            text += ", " + "SCEPLinkAlarm: " + "(" + scepLinkAlarm.toString() + ")\n ";
        }

        logger.fine(text);
        return text;
    }

    /**
     * The field Cardinal chooses which member to work on. On success the method returns null,
     * except for get-ref-object messages, which return whatever decodeGetRefObjectMessage returns
     * for the current member.
     */
    public DataObjectInterface decodeFields(SSIStream fromStream, SSIMessagesEnum message,
            Cardinal field) throws SSACommException, InterruptedException {
        try {
            switch (field.getIntValue()) {

            case ID_TLS_ALARM_LIST: {
                // A get-ref-object message only reads from the current member, even when it is
                // null, and returns before any class lookup or decode happens.
                if (message.isGetRefObject()) {
                    return decodeGetRefObjectMessage(fromStream, tlsalarms);
                }

                // The current list goes to decodeListField together with the entry list's class
                // name; before the first decode it is null. The object returned then replaces
                // tlsalarms.
                SecurityAlarmTLSList embClass = tlsalarms;
                Class objClass = tlsAlarmListClass;
                // The class is looked up by name only while the cache is empty. The name uses the
                // binary "$" form that Class.forName needs for nested classes.
                if (objClass == null) {
                    try {
                        objClass = Class.forName("data.objects.SecurityInfo$SecurityAlarmTLSList");
                    } catch (ClassNotFoundException e) {
                        // The checked ClassNotFoundException is turned into an Error. That way
                        // decodeFields need not declare it, and it passes by the catch clauses
                        // below.
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    tlsAlarmListClass = objClass;
                }

                tlsalarms = (SecurityAlarmTLSList) decodeListField(fromStream, message,
                        embClass, objClass.getName());
                break;

            }

            case ID_SRTP_ALARM_LIST: {
                if (message.isGetRefObject()) {
                    return decodeGetRefObjectMessage(fromStream, srtpalarms);
                }

                SecurityAlarmSRTPList embClass = srtpalarms;
                Class objClass = srtpAlarmListClass;
                if (objClass == null) {
                    try {
                        objClass = Class.forName("data.objects.SecurityInfo$SecurityAlarmSRTPList");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    srtpAlarmListClass = objClass;
                }

                srtpalarms = (SecurityAlarmSRTPList) decodeListField(fromStream, message,
                        embClass, objClass.getName());
                break;

            }

            case ID_SCEP_LINK_ALARM: {
                if (message.isGetRefObject()) {
                    return decodeGetRefObjectMessage(fromStream, scepLinkAlarm);
                }

                Alarm.SCEPLinkAlarm embClass = scepLinkAlarm;
                Class objClass = scepLinkAlarmClass;
                if (objClass == null) {
                    try {
                        objClass = Class.forName("data.objects.Alarm$SCEPLinkAlarm");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    scepLinkAlarmClass = objClass;
                }

                // The SCEP alarm is a single embedded object rather than a list, so it goes
                // through decodeEmbeddedObjectField. The current value and the class name are
                // passed, and the result is stored back.
                scepLinkAlarm = (Alarm.SCEPLinkAlarm) decodeEmbeddedObjectField(fromStream, message,
                        embClass, objClass.getName());
                break;
            }

            // Unknown field ids are logged and rejected with code 13, the same code used for a
            // malformed message below.
            default:
                logger.warning("Unknwon field: " + field);
                throw new SSACommException(13);
            }

        }

        catch (MessageFormatException e) {
            // getFieldIDName turns the numeric id into a name for the log. The caller sees only
            // code 13, and the original exception's message survives only in this log line.
            logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
            throw new SSACommException(13);
        }

        catch (CreateObjectException e) {
            // A failure to create an object is logged at severe level and reported with code 2, so
            // callers can tell it apart from format errors.
            logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
            throw new SSACommException(2);
        }

        // This point is reached only after a normal decode; a null result then means success with
        // no reference object to hand back.
        return null;
    }

    /**
     * Sorted list of TLS entries. Its elements are created by class name in decodeFields and read
     * back through getElement or toString.
     */
    public static class SecurityAlarmTLSList extends SortedDataObjectList {

        private static final long serialVersionUID = -276816124815611858L;

        public static transient Logger logger = Logger.getLogger("data.objects"
            + ".SecurityInfo$SecurityAlarmTLSList");

        /**
         * This cache holds the entry class, filled on the first decode that needs it and shared by
         * every list instance.
         */
        static Class tlsEntryClass;

        /**
         * The cast assumes every element was created from the entry class name that decodeFields
         * passes. Any other element type would throw ClassCastException.
         */
        public SecurityAlarmTLSEntry getElement(int index) {
            return (SecurityAlarmTLSEntry) super.get(index);
        }

        public String toString() {
            StringBuffer textBuffer = new StringBuffer("");

            // An empty list yields the empty string and logs it.
            if (!isEmpty()) {
                Object[] value = values().toArray();

                for (int i = 0; i < value.length; i++) {
                    SecurityAlarmTLSEntry entry = (SecurityAlarmTLSEntry) value[i];
                    textBuffer.append(entry.toString());
                    // Entries are joined with newlines and no trailing one. Two entries with
                    // indexes 0 and 1 give "Index: 0, ..." then "\n" then "Index: 1, ...", in the
                    // order values() returns them.
                    if (i < value.length - 1) {
                        textBuffer.append("\n");
                    }
                }
            }

            logger.fine(textBuffer.toString());
            return textBuffer.toString();
        }

        /**
         * In this override the Cardinal is an element index, not a field id. It chooses which
         * entry the message refers to.
         */
        public DataObjectInterface decodeFields(SSIStream fromStream, SSIMessagesEnum message,
                Cardinal index) throws SSACommException, InterruptedException {
            try {
                // A get-ref-object message is answered by index alone, without loading the entry
                // class.
                if (message.isGetRefObject()) {
                    return decodeGetRefObjectMessage(fromStream, index.getIntValue());
                }

                Class objClass = tlsEntryClass;
                if (objClass == null) {
                    try {
                        objClass = Class
                                .forName("data.objects.SecurityInfo$SecurityAlarmTLSEntry");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    tlsEntryClass = objClass;
                }

                // The list creates or updates the entry at this index from the class name; nothing
                // is returned on this path, so the method ends with null.
                decodeListField(fromStream, message, objClass.getName(), index.getIntValue());
            }

            catch (MessageFormatException e) {
                // Errors are logged with the element index instead of a field name and then mapped
                // to the same codes, 13 and 2, as SecurityInfo uses.
                logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
                throw new SSACommException(13);
            }

            catch (CreateObjectException e) {
                logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
                throw new SSACommException(2);
            }

            return null;
        }

    }

    /**
     * One TLS list entry. Its only field, id 0, holds the alarm itself.
     */
    public static class SecurityAlarmTLSEntry extends DataObject {

        private static final long serialVersionUID = 1L;

        public static transient Logger logger = Logger.getLogger("data.objects"
            + ".SecurityInfo$SecurityAlarmTLSEntry");

        /**
         * This cache holds the alarm class for all entries and is filled on first use.
         */
        static Class securityTLSAlarmClass;

        /** Field catalogue */
        public static final int ID_SECURITY_TLS_ALARM = 0;

        /*
         * state and other variables
         */
        protected SecurityTLSAlarm securityAlarm = null;

        public SecurityAlarmTLSEntry() {
        }

        public SecurityAlarmTLSEntry(int index) {
            super(index);
        }

        /**
         * Returns the wrapped alarm, or null until field 0 has been decoded.
         */
        public SecurityTLSAlarm getSecurityAlarmTLSEntry() {
            return securityAlarm;
        }

        /**
         * Produces "Index: n" and, when the alarm is present, ", SecurityAlarm: (...)". Unlike
         * SecurityInfo, no newline is added.
         */
        public String toString() {
            String text = "Index: " + getIndex();

            if (securityAlarm != null) {
                text += ", " + "SecurityAlarm: " + "(" + securityAlarm.toString() + ")";
            }

            logger.fine(text);
            return text;
        }

        /**
         * Field 0 is the only accepted id; any other value raises code 13.
         */
        public DataObjectInterface decodeFields(SSIStream fromStream, SSIMessagesEnum message,
                Cardinal field) throws SSACommException, InterruptedException {
            try {
                switch (field.getIntValue()) {

                case ID_SECURITY_TLS_ALARM: {
                    if (message.isGetRefObject()) {
                        return decodeGetRefObjectMessage(fromStream, securityAlarm);
                    }

                    // The current alarm, which may be null, is handed to decodeEmbeddedObjectField
                    // along with the class name, and the returned object replaces it.
                    SecurityTLSAlarm embClass = securityAlarm;
                    Class objClass = securityTLSAlarmClass;
                    if (objClass == null) {
                        try {
                            objClass = Class.forName("data.objects.SecurityInfo$SecurityTLSAlarm");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        securityTLSAlarmClass = objClass;
                    }

                    securityAlarm = (SecurityTLSAlarm) decodeEmbeddedObjectField(fromStream,
                            message, embClass, objClass.getName());
                    break;

                }

                default:
                    // Only the numeric value is logged here, where SecurityInfo logs the Cardinal
                    // itself.
                    logger.warning("Unknwon field: " + field.getIntValue());
                    throw new SSACommException(13);
                }
            }

            catch (MessageFormatException e) {
                logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " "
                        + e.getMessage());
                throw new SSACommException(13);
            }

            catch (CreateObjectException e) {
                logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " "
                        + e.getMessage());
                throw new SSACommException(2);
            }

            return null;
        }
    }

    /**
     * A TLS alarm decoded one field at a time. Field 0 fills the generic info inherited from
     * Alarm, and fields 1 to 5 fill the members below.
     */
    public static class SecurityTLSAlarm extends Alarm {

        private static final long serialVersionUID = 1L;

        public static transient Logger logger = Logger.getLogger("data.objects"
            + ".SecurityInfo$SecurityTLSAlarm");

        /**
         * These cache the generic info class and the TLS type enum class, each filled on its first
         * use.
         */
        static Class genericAlarmInfoClass;
        static Class tlsTypeEnumClass;

        /** Field catalogue */
        public static final int ID_IPADDRESS = 1;
        public static final int ID_PORT = 2;
        public static final int ID_PEERIPADDR = 3;
        public static final int ID_PEER_PORT = 4;
        public static final int ID_ALARM_TYPE = 5;

        /*
         * state and other variables
         */
        // Generic info is inherited from Alarm base class
        protected Cardinal OC;
        /**
         * Each of these is set only by its case in decodeFields and stays null until then.
         */
        protected IPAddress ipaddress;
        protected Cardinal port;
        protected IPAddress peerIPAddr;
        protected Cardinal peerPort;
        protected SecurityTLSTypeEnum type;
        // end of fields

        public SecurityTLSAlarm() {
            // Both constructors run clearAllFields, so the address and port fields start as null.
            // type keeps its field default, which is null.
            clearAllFields();
        }

        public SecurityTLSAlarm(int index) {
            super(index);
            clearAllFields();
        }

        public IPAddress getIPAddress() {
            return ipaddress;
        }

        public Cardinal getPort() {
            return port;
        }

        public IPAddress getPeerIPAddress() {
            return peerIPAddr;
        }

        public Cardinal getPeerPort() {
            return peerPort;
        }

        public SecurityTLSTypeEnum getErrorCode() {
            return type;
        }

        /**
         * Returns the localized text of the error type, or the empty string when no type has been
         * decoded.
         */
        public String getErrorDes() {
            StringBuffer sb = new StringBuffer();
            if (type != null) {
                sb.append(type.toLocalizedString());
            }

            return sb.toString();
        }

        /**
         * Only the two addresses and the two ports are reset; type and the inherited generic info
         * keep their values.
         */
        protected void clearAllFields() {
            ipaddress = null;
            port = null;
            peerIPAddr = null;
            peerPort = null;
        }

        /**
         * Returns the description texts used for TLS Fault info.
         * @return the description text
         */
        public String getDescriptionText() {
            // Lists only the addresses, not the ports. Each present address adds ", label
            // address", with the label taken from ViewsProp under Alarm.99 for the local address
            // and Alarm.100 for the peer. The result is empty when both are null and otherwise
            // starts with ", ".
            StringBuffer sb = new StringBuffer();

            String text = "";

            if (ipaddress != null) {
                text += ", " + ViewsProp.getString("Alarm.99") +
                        " " + ipaddress.toString();
            }

            if (peerIPAddr != null) {
                text += ", " + ViewsProp.getString("Alarm.100") +
                        " " + peerIPAddr.toString();
            }

            sb.append(text);

            return sb.toString();
        }

        public String toString() {
            // The base Alarm text comes first; the same address parts as in getDescriptionText are
            // then appended, and the whole string is logged at fine level.
            String text = super.toString();

            if (ipaddress != null) {
                text += ", " + ViewsProp.getString("Alarm.99") +
                        " " + ipaddress.toString();
            }

            if (peerIPAddr != null) {
                text += ", " + ViewsProp.getString("Alarm.100") +
                        " " + peerIPAddr.toString();
            }

            logger.fine(text);
            return text;
        }

        public DataObjectInterface decodeFields(SSIStream fromStream, SSIMessagesEnum message,
                Cardinal field) throws SSACommException, InterruptedException {
            try {
                switch (field.getIntValue()) {

                // Id 0 has no named constant here. It decodes the genericInfo member inherited
                // from Alarm and is the only field that answers get-ref-object messages.
                case 0: {
                    if (message.isGetRefObject()) {
                        return decodeGetRefObjectMessage(fromStream, genericInfo);
                    }

                    GenericAlarmInfo embClass = genericInfo;
                    Class objClass = genericAlarmInfoClass;
                    if (objClass == null) {
                        try {
                            objClass = Class.forName("data.objects.GenericAlarmInfo");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        genericAlarmInfoClass = objClass;
                    }

                    genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(fromStream, message,
                            embClass, objClass.getName());
                    break;

                }

                // Scalar fields are decoded straight into a new value that replaces the old one;
                // they are not checked for get-ref-object messages.
                case ID_IPADDRESS: {
                    ipaddress = decodeIPAddressField(fromStream, message);
                    break;
                }

                case ID_PORT: {
                    port = decodeCardinalField(fromStream, message);
                    break;
                }

                case ID_PEERIPADDR: {
                    peerIPAddr = decodeIPAddressField(fromStream, message);
                    break;
                }

                case ID_PEER_PORT: {
                    peerPort = decodeCardinalField(fromStream, message);
                    break;
                }

                // The enum class is resolved by name once and cached, and decodeEnumField uses
                // that name to produce the SecurityTLSTypeEnum stored in type.
                case ID_ALARM_TYPE: {
                    Class objClass = tlsTypeEnumClass;
                    if (objClass == null) {
                        try {
                            objClass = Class.forName("data.enums.SecurityTLSTypeEnum");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        tlsTypeEnumClass = objClass;
                    }

                    type = (SecurityTLSTypeEnum) decodeEnumField(fromStream, message, objClass
                            .getName());
                    break;

                }

                default:
                    logger.warning("Unknwon field: " + field);
                    throw new SSACommException(13);
                }
            }

            catch (MessageFormatException e) {
                logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " "
                        + e.getMessage());
                throw new SSACommException(13);
            }

            catch (CreateObjectException e) {
                logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " "
                        + e.getMessage());
                throw new SSACommException(2);
            }

            return null;
        }
    }

    /**
     * Sorted list of SRTP entries. It has the same shape and decode path as the TLS list, but
     * creates SecurityAlarmSRTPEntry elements.
     */
    public static class SecurityAlarmSRTPList extends SortedDataObjectList {

        private static final long serialVersionUID = -276816124815611858L;

        public static transient Logger logger = Logger.getLogger("data.objects"
            + ".SecurityInfo$SecurityAlarmSRTPList");

        /**
         * This cache holds the SRTP entry class, filled on the first non-reference decode.
         */
        static Class srtpEntryClass;

        /**
         * The cast relies on decodeFields creating every element from the SRTP entry class name.
         */
        public SecurityAlarmSRTPEntry getElement(int index) {
            return (SecurityAlarmSRTPEntry) super.get(index);
        }

        public String toString() {
            StringBuffer textBuffer = new StringBuffer("");

            // An empty list gives the empty string. Otherwise the entry texts are joined with
            // newlines, with none after the last entry.
            if (!isEmpty()) {
                Object[] value = values().toArray();

                for (int i = 0; i < value.length; i++) {
                    SecurityAlarmSRTPEntry entry = (SecurityAlarmSRTPEntry) value[i];
                    textBuffer.append(entry.toString());
                    if (i < value.length - 1) {
                        textBuffer.append("\n");
                    }
                }
            }

            logger.fine(textBuffer.toString());
            return textBuffer.toString();
        }

        /**
         * Here the Cardinal is the element index. Get-ref-object messages return the referenced
         * entry, and all other messages decode into the entry at that index and return null.
         */
        public DataObjectInterface decodeFields(SSIStream fromStream, SSIMessagesEnum message,
                Cardinal index) throws SSACommException, InterruptedException {
            try {
                if (message.isGetRefObject()) {
                    return decodeGetRefObjectMessage(fromStream, index.getIntValue());
                }

                Class objClass = srtpEntryClass;
                if (objClass == null) {
                    try {
                        objClass = Class
                                .forName("data.objects.SecurityInfo$SecurityAlarmSRTPEntry");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    srtpEntryClass = objClass;
                }

                // The class name and index are enough for the list to create or update the
                // element.
                decodeListField(fromStream, message, objClass.getName(), index.getIntValue());
            }

            catch (MessageFormatException e) {
                logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
                throw new SSACommException(13);
            }

            catch (CreateObjectException e) {
                logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
                throw new SSACommException(2);
            }

            return null;
        }

    }

    /**
     * One SRTP list entry. Its field 0 holds the SRTP alarm.
     */
    public static class SecurityAlarmSRTPEntry extends DataObject {

        private static final long serialVersionUID = 1L;

        public static transient Logger logger = Logger.getLogger("data.objects"
            + ".SecurityInfo$SecurityAlarmSRTPEntry");

        /**
         * This cache holds the SRTP alarm class for all entries.
         */
        static Class securitySRTPAlarmClass;

        /** Field catalogue */
        public static final int ID_SECURITY_SRTP_ALARM = 0;

        /*
         * state and other variables
         */
        protected SecuritySRTPAlarm securitySRTPAlarm = null;

        public SecurityAlarmSRTPEntry() {
        }

        public SecurityAlarmSRTPEntry(int index) {
            super(index);
        }

        /**
         * Returns the wrapped SRTP alarm, or null until field 0 has been decoded.
         */
        public SecuritySRTPAlarm getSecurityAlarmEntry() {
            return securitySRTPAlarm;
        }

        /**
         * Built like the TLS entry text: "Index: n", plus the alarm in parentheses when one is
         * present.
         */
        public String toString() {
            String text = "Index: " + getIndex();

            if (securitySRTPAlarm != null) {
                text += ", " + "SecurityAlarm: " + "(" + securitySRTPAlarm.toString() + ")";
            }

            logger.fine(text);
            return text;
        }

        public DataObjectInterface decodeFields(SSIStream fromStream, SSIMessagesEnum message,
                Cardinal field) throws SSACommException, InterruptedException {
            try {
                switch (field.getIntValue()) {

                // A get-ref-object message returns the current alarm's reference, even when it is
                // still null, without decoding anything.
                case ID_SECURITY_SRTP_ALARM: {
                    if (message.isGetRefObject()) {
                        return decodeGetRefObjectMessage(fromStream, securitySRTPAlarm);
                    }

                    SecuritySRTPAlarm embClass = securitySRTPAlarm;
                    Class objClass = securitySRTPAlarmClass;
                    if (objClass == null) {
                        try {
                            objClass = Class
                                    .forName("data.objects.SecurityInfo$SecuritySRTPAlarm");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        securitySRTPAlarmClass = objClass;
                    }

                    // The existing alarm and the class name go to decodeEmbeddedObjectField, and
                    // the object returned becomes the new value.
                    securitySRTPAlarm = (SecuritySRTPAlarm) decodeEmbeddedObjectField(fromStream,
                            message, embClass, objClass.getName());
                    break;

                }

                default:
                    logger.warning("Unknwon field: " + field.getIntValue());
                    throw new SSACommException(13);
                }
            }

            catch (MessageFormatException e) {
                logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " "
                        + e.getMessage());
                throw new SSACommException(13);
            }

            catch (CreateObjectException e) {
                logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " "
                        + e.getMessage());
                throw new SSACommException(2);
            }

            return null;
        }
    }

    /**
     * An SRTP alarm. It has the same ids 0 to 5 as the TLS alarm, plus calling (7) and called (6)
     * strings.
     */
    public static class SecuritySRTPAlarm extends Alarm {

        private static final long serialVersionUID = 1L;

        public static transient Logger logger = Logger.getLogger("data.objects"
            + ".SecurityInfo$SecuritySRTPAlarm");

        /**
         * These cache the generic info class and the SRTP type enum class, each filled on first
         * use.
         */
        static Class genericAlarmInfoClass;
        static Class srtpTypeEnumClass;

        /** Field catalogue */
        public static final int ID_IPADDRESS = 1;
        public static final int ID_PORT = 2;
        public static final int ID_PEERIPADDR = 3;
        public static final int ID_PEER_PORT = 4;
        public static final int ID_ALARM_TYPE = 5;
        /**
         * The id order puts called before calling, and decodeFields maps each to its own member,
         * so swapping these constants would swap the two strings.
         */
        public static final int ID_CALLED = 6;
        public static final int ID_CALLING = 7;

        /*
         * state and other variables
         */
        // Generic info is inherited from Alarm base class
        protected Cardinal OC;
        protected IPAddress ipaddress;
        protected Cardinal port;
        protected IPAddress peerIPAddr;
        protected Cardinal peerPort;
        /**
         * The calling and called strings are set only by fields 7 and 6 and stay null until then.
         */
        protected SSIString calling;
        protected SSIString called;
        protected SecuritySRTPTypeEnum type;

        // end of fields

        public SecuritySRTPAlarm() {
            // Clears the addresses, ports and both strings before first use. type starts null as
            // its field default.
            clearAllFields();
        }

        public SecuritySRTPAlarm(int index) {
            super(index);
            clearAllFields();
        }

        public IPAddress getIPAddress() {
            return ipaddress;
        }

        public Cardinal getPort() {
            return port;
        }

        public IPAddress getPeerIPAddress() {
            return peerIPAddr;
        }

        public Cardinal getPeerPort() {
            return peerPort;
        }

        public SecuritySRTPTypeEnum getErrorCode() {
            return type;
        }

        /**
         * Returns the localized error type text, or "" when type is null.
         */
        public String getErrorDes() {
            StringBuffer sb = new StringBuffer();
            if (type != null) {
                sb.append(type.toLocalizedString());
            }

            return sb.toString();
        }

        public SSIString getCalling() {
            return calling;
        }

        public SSIString getCalled() {
            return called;
        }

        /**
         * Resets every member except type and the inherited generic info.
         */
        protected void clearAllFields() {
            ipaddress = null;
            port = null;
            peerIPAddr = null;
            peerPort = null;
            calling = null;
            called = null;
        }

        /**
         * Returns the description texts used for SRTP Security info.
         * @return the description text
         */
        public String getDescriptionText() {
            // Each part appears only if its value is non-null and starts with ", ". The order is
            // local address (Alarm.99), peer address (Alarm.100), calling (InfoActiveCalls.2) and
            // called (InfoActiveCalls.6). With only a peer address and a calling string set, the
            // result is ", label peer, label calling".
            StringBuffer sb = new StringBuffer();

            String text = "";

            if (ipaddress != null) {
                text += ", " + ViewsProp.getString("Alarm.99") +
                        " " + ipaddress.toString();
            }

            if (peerIPAddr != null) {
                text += ", " + ViewsProp.getString("Alarm.100") +
                        " " + peerIPAddr.toString();
            }

            // Both string labels come from ViewsProp keys. Calling is listed before called, which
            // is the reverse of their field id order.
            if (calling != null) {
                text += ", " + ViewsProp.getString("InfoActiveCalls.2") +
                        " " + calling.toString();
            }

            if (called != null) {
                text += ", " + ViewsProp.getString("InfoActiveCalls.6") +
                        " " + called.toString();
            }

            sb.append(text);

            return sb.toString();
        }

        public String toString() {
            // Starts from the base Alarm text and appends the same four optional parts in the same
            // order as getDescriptionText. The result is logged at fine level.
            String text = super.toString();

            if (ipaddress != null) {
                text += ", " + ViewsProp.getString("Alarm.99") +
                        " " + ipaddress.toString();
            }

            if (peerIPAddr != null) {
                text += ", " + ViewsProp.getString("Alarm.100") +
                        " " + peerIPAddr.toString();
            }

            if (calling != null) {
                text += ", " + ViewsProp.getString("InfoActiveCalls.2") +
                        " " + calling.toString();
            }

            if (called != null) {
                text += ", " + ViewsProp.getString("InfoActiveCalls.6") +
                        " " + called.toString();
            }

            logger.fine(text);
            return text;
        }

        public DataObjectInterface decodeFields(SSIStream fromStream, SSIMessagesEnum message,
                Cardinal field) throws SSACommException, InterruptedException {
            try {
                switch (field.getIntValue()) {

                // Field 0 fills the generic info inherited from Alarm, using the cached
                // GenericAlarmInfo class. It is the only field that honours get-ref-object
                // messages.
                case 0: {
                    if (message.isGetRefObject()) {
                        return decodeGetRefObjectMessage(fromStream, genericInfo);
                    }

                    GenericAlarmInfo embClass = genericInfo;
                    Class objClass = genericAlarmInfoClass;
                    if (objClass == null) {
                        try {
                            objClass = Class.forName("data.objects.GenericAlarmInfo");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        genericAlarmInfoClass = objClass;
                    }

                    genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(fromStream, message,
                            embClass, objClass.getName());
                    break;

                }

                case ID_IPADDRESS: {
                    ipaddress = decodeIPAddressField(fromStream, message);
                    break;
                }

                case ID_PORT: {
                    port = decodeCardinalField(fromStream, message);
                    break;
                }

                case ID_PEERIPADDR: {
                    peerIPAddr = decodeIPAddressField(fromStream, message);
                    break;
                }

                case ID_PEER_PORT: {
                    peerPort = decodeCardinalField(fromStream, message);
                    break;
                }

                // The type is decoded through its enum class name, which is resolved once and
                // cached, with no get-ref-object check.
                case ID_ALARM_TYPE: {
                    Class objClass = srtpTypeEnumClass;
                    if (objClass == null) {
                        try {
                            objClass = Class.forName("data.enums.SecuritySRTPTypeEnum");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        srtpTypeEnumClass = objClass;
                    }

                    type = (SecuritySRTPTypeEnum) decodeEnumField(fromStream, message, objClass
                            .getName());
                    break;

                }

                // Called and calling are read as SSIString values, and each new value replaces any
                // earlier one.
                case ID_CALLED: {
                    called = decodeSSIStringField(fromStream, message);
                    break;
                }

                case ID_CALLING: {
                    calling = decodeSSIStringField(fromStream, message);
                    break;
                }

                default:
                    // Ids outside 0 to 7 are logged and rejected with code 13.
                    logger.warning("Unknwon field: " + field);
                    throw new SSACommException(13);
                }
            }

            catch (MessageFormatException e) {
                logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " "
                        + e.getMessage());
                throw new SSACommException(13);
            }

            catch (CreateObjectException e) {
                logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " "
                        + e.getMessage());
                throw new SSACommException(2);
            }

            // Reached only after a field was decoded without error, so null here signals plain
            // success.
            return null;
        }
    }

}
