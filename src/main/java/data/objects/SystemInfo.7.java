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
import java.util.logging.Logger;

/**
 * Implementation of the <code>SystemInfo</code> class.
 *
 */
public class SystemInfo extends DataObject {

    /**
     * Codec Alarm Entry
     */
    public static class CodecAlarmEntry extends DataObject {
        private static final long serialVersionUID = 1L;
        public static transient Logger logger = Logger.getLogger(CodecAlarmEntry.class.getName());

        /** Index definition of the Alarm field. */
        public static final int ID_CODEC_ALARM = 0;

        /** Alarm <code>Component</code> element field. */
        protected Alarm.InvalidCodecAlarm InvalidCodecAlarm = null;

        /**
         * Default Constructor
         */
        public CodecAlarmEntry() {
            super();
        }

        /**
         * Constructor with index field.
         * @param index        Index value for the element field.
         */
        public CodecAlarmEntry(int index) {
            super(index);
        }

        /**
         * Returns the InvalidCodecAlarm.
         * @return InvalidCodecAlarm
         */
        public Alarm.InvalidCodecAlarm getInvalidCodecAlarm() {
            return InvalidCodecAlarm;
        }

        /**
         * Displays the CodecAlarmEntry.
         * @return textBuffer to String representation
         */
        public String toString() {
            String textBuffer = null;

            textBuffer = new StringBuffer("Index: ").append(getIndex()).toString();
            if (InvalidCodecAlarm != null) {
                textBuffer += ", InvalidCodecAlarm: ("+InvalidCodecAlarm.toString()+")";
            }

            logger.fine(textBuffer);
            return textBuffer;
        }

        /**
         * Decodes the fields of the SSI Message.
         * @param ssiStream      The SSIStream
         * @param action         The action of the SSI message
         * @param fieldID        The field ID to interpret
         * @return objectField   DataObjectInterface representing the fields embedded object
         * @exception SSACommException   If error occurs while decoding message
         * @exception InterruptedException If the thread is interrupted
         */
        public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
        throws SSACommException, InterruptedException {
            try {
                switch (fieldID.getIntValue()) {
                case ID_CODEC_ALARM:
                    if (action.isGetRefObject()) {
                        return decodeGetRefObjectMessage(ssiStream, InvalidCodecAlarm);
                    } else {
                        InvalidCodecAlarm = (Alarm.InvalidCodecAlarm)this.decodeEmbeddedObjectField(ssiStream, action, InvalidCodecAlarm, Alarm.InvalidCodecAlarm.class.getName());
                    }
                    break;
                default:
                    logger.warning(new StringBuffer("Unknwon field: ").append(fieldID).toString());
                    throw new SSACommException(13);
                } // switch
            } catch(MessageFormatException mf) {
                logger.warning(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                    .append(" ").append(mf.getMessage()).toString());
                throw new SSACommException(13);
            } catch(CreateObjectException co) {
                logger.severe(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                    .append(" ").append(co.getMessage()).toString());
                throw new SSACommException(2);
            }
            return null;
        }
    } // class CodecAlarmEntry


/**
 * Emergency Call Alarm Entry
 */
public static class EmergencyCallAlarmEntry extends DataObject {
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(EmergencyCallAlarmEntry.class.getName());

    /** Index definition of the Alarm field. */
    public static final int ID_EMERGENCY_CALL = 0;

    /** Alarm <code>Component</code> element field. */
    protected Alarm.EmergencyCallAlarm emergencyCall = null;

    /**
     * Default Constructor
     */
    public EmergencyCallAlarmEntry() {
        super();
    }

    /**
     * Constructor with index field.
     * @param index        Index value for the element field.
     */
    public EmergencyCallAlarmEntry(int index) {
        super(index);
    }

    /**
     * Returns the emergencyCallAlarm.
     * @return emergencyCallAlarm
     */
    public Alarm.EmergencyCallAlarm getEmergencyCall() {
        return emergencyCall;
    }

    /**
     * Displays the EmergencyCallAlarmEntry.
     * @return valueBuffer to String representation
     */
    public String toString() {
        String textBuffer = null;

        textBuffer = new StringBuffer("Index: ").append(getIndex()).toString();
        if (emergencyCall != null) {
            textBuffer += ", EmergencyCall: ("+emergencyCall.toString()+")";
        }

        logger.fine(textBuffer);
        return textBuffer;
    }

    /**
     * Decodes the fields of the SSI Message.
     * @param ssiStream      The SSIStream
     * @param action         The action of the SSI message
     * @param fieldID        The field ID to interpret
     * @return objectField   DataObjectInterface representing the fields embedded object
     * @exception SSACommException   If error occurs while decoding message
     * @exception InterruptedException If the thread is interrupted
     */
    public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
    throws SSACommException, InterruptedException {
        try {
            switch (fieldID.getIntValue()) {
            case ID_EMERGENCY_CALL:
                if (action.isGetRefObject()) {
                    return decodeGetRefObjectMessage(ssiStream, emergencyCall);
                } else {
                    emergencyCall = (Alarm.EmergencyCallAlarm)this.decodeEmbeddedObjectField(ssiStream, action, emergencyCall, Alarm.EmergencyCallAlarm.class.getName());
                }
                break;
            default:
                logger.warning(new StringBuffer("Unknwon field: ").append(fieldID).toString());
                throw new SSACommException(13);
            } // switch
        } catch(MessageFormatException mf) {
            logger.warning(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                .append(" ").append(mf.getMessage()).toString());
            throw new SSACommException(13);
        } catch(CreateObjectException co) {
            logger.severe(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                .append(" ").append(co.getMessage()).toString());
            throw new SSACommException(2);
        }
        return null;
    }
} // class EmergencyCallAlarmEntry

    /**
     * Virtualization Alarm Entry
     */
    public static class VirtualizationAlarmEntry extends DataObject {
        private static final long serialVersionUID = 1L;
        public static transient Logger logger = Logger.getLogger(VirtualizationAlarmEntry.class.getName());

        /** Index definition of the Alarm field. */
        public static final int ID_VIRTUALIZATION_ALARM = 0;

        /** Alarm <code>Component</code> element field. */
        protected Alarm.VirtualizationAlarm virtualizationAlarm = null;

        /**
         * Default Constructor
         */
        public VirtualizationAlarmEntry() {
            super();
        }

        /**
         * Constructor with index field.
         * @param index        Index value for the element field.
         */
        public VirtualizationAlarmEntry(int index) {
            super(index);
        }

        /**
         * Returns the virtualizationAlarm.
         * @return virtualizationAlarm
         */
        public Alarm.VirtualizationAlarm getVirtualizationAlarm() {
            return virtualizationAlarm;
        }

        /**
         * Displays the VirtualizationAlarmEntry.
         * @return valueBuffer to String representation
         */
        public String toString() {
            String textBuffer = null;

            textBuffer = new StringBuffer("Index: ").append(getIndex()).toString();
            if (virtualizationAlarm != null) {
                textBuffer += ", VirtualizationAlarm: ("+virtualizationAlarm.toString()+")";
            }

            logger.fine(textBuffer);
            return textBuffer;
        }

        /**
         * Decodes the fields of the SSI Message.
         * @param ssiStream      The SSIStream
         * @param action         The action of the SSI message
         * @param fieldID        The field ID to interpret
         * @return objectField   DataObjectInterface representing the fields embedded object
         * @exception SSACommException   If error occurs while decoding message
         * @exception InterruptedException If the thread is interrupted
         */
        public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
        throws SSACommException, InterruptedException {
            try {
                switch (fieldID.getIntValue()) {
                case ID_VIRTUALIZATION_ALARM:
                    if (action.isGetRefObject()) {
                        return decodeGetRefObjectMessage(ssiStream, virtualizationAlarm);
                    } else {
                        virtualizationAlarm = (Alarm.VirtualizationAlarm)this.decodeEmbeddedObjectField(ssiStream, action, virtualizationAlarm, Alarm.VirtualizationAlarm.class.getName());
                    }
                    break;
                default:
                    logger.warning(new StringBuffer("Unknwon field: ").append(fieldID).toString());
                    throw new SSACommException(13);
                } // switch
            } catch(MessageFormatException mf) {
                logger.warning(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                    .append(" ").append(mf.getMessage()).toString());
                throw new SSACommException(13);
            } catch(CreateObjectException co) {
                logger.severe(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                    .append(" ").append(co.getMessage()).toString());
                throw new SSACommException(2);
            }
            return null;
        }
    } // class VirtualizationAlarmEntry
    
    /**
     * HardDrive Alarm Entry
     */
    public static class HardDriveAlarmEntry extends DataObject {
        private static final long serialVersionUID = 1L;
        public static transient Logger logger = Logger.getLogger(HardDriveAlarmEntry.class.getName());

        /** Index definition of the Alarm field. */
        public static final int ID_HARDDRIVE_ALARM = 0;

        /** Alarm <code>Component</code> element field. */
        protected Alarm.HardDriveAlarm harddriveAlarm = null;

        /**
         * Default Constructor
         */
        public HardDriveAlarmEntry() {
            super();
        }

        /**
         * Constructor with index field.
         * @param index        Index value for the element field.
         */
        public HardDriveAlarmEntry(int index) {
            super(index);
        }

        /**
         * Returns the harddriveAlarm.
         * @return harddriveAlarm
         */
        public Alarm.HardDriveAlarm getHardDriveAlarm() {
            return harddriveAlarm;
        }

        /**
         * Displays the HardDriveAlarmEntry.
         * @return valueBuffer to String representation
         */
        public String toString() {
            String textBuffer = null;

            textBuffer = new StringBuffer("Index: ").append(getIndex()).toString();
            if (harddriveAlarm != null) {
                textBuffer += ", HardDriveAlarm: ("+harddriveAlarm.toString()+")";
            }

            logger.fine(textBuffer);
            return textBuffer;
        }

        /**
         * Decodes the fields of the SSI Message.
         * @param ssiStream      The SSIStream
         * @param action         The action of the SSI message
         * @param fieldID        The field ID to interpret
         * @return objectField   DataObjectInterface representing the fields embedded object
         * @exception SSACommException   If error occurs while decoding message
         * @exception InterruptedException If the thread is interrupted
         */
        public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
        throws SSACommException, InterruptedException {
            try {
                switch (fieldID.getIntValue()) {
                case ID_HARDDRIVE_ALARM:
                    if (action.isGetRefObject()) {
                        return decodeGetRefObjectMessage(ssiStream, harddriveAlarm);
                    } else {
                        harddriveAlarm = (Alarm.HardDriveAlarm)this.decodeEmbeddedObjectField(ssiStream, action, harddriveAlarm, Alarm.HardDriveAlarm.class.getName());
                    }
                    break;
                default:
                    logger.warning(new StringBuffer("Unknwon field: ").append(fieldID).toString());
                    throw new SSACommException(13);
                } // switch
            } catch(MessageFormatException mf) {
                logger.warning(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                    .append(" ").append(mf.getMessage()).toString());
                throw new SSACommException(13);
            } catch(CreateObjectException co) {
                logger.severe(new StringBuffer("Field: ").append(getFieldIDName(fieldID.getIntValue()))
                                                    .append(" ").append(co.getMessage()).toString());
                throw new SSACommException(2);
            }
            return null;
        }
    } // class HardDriveAlarmEntry

    
/**
 * List of EmergencyCallAlarmEntry
 */
public static class EmergencyCallAlarmList extends SortedDataObjectList {
    private static final long serialVersionUID = -276816124815611858L;
    public static transient Logger logger = Logger.getLogger(EmergencyCallAlarmList.class.getName());

    /**
     * Retrieves a EmergencyCallAlarmEntry from the List by Index
     * @param index
     * @return EmergencyCallAlarmEntry
     */
    public EmergencyCallAlarmEntry getElement(int index) {
        return (EmergencyCallAlarmEntry)super.get(index);
    }

    /**
     * Displays the EmergencyCallAlarmList.
     * @return String representation
     */
    public String toString() {
        StringBuffer textBuffer = new StringBuffer("");
        if (! this.isEmpty()) {
            Object[] list = this.values().toArray();
            for (int idx=0; idx < list.length; idx++) {
                EmergencyCallAlarmEntry entry = (EmergencyCallAlarmEntry)list[idx];  textBuffer.append(entry.toString());
                if (idx < (list.length - 1)) { textBuffer.append("\n");}
            }
        }

        logger.fine(textBuffer.toString());
        return textBuffer.toString();
    }

    /**
     * Decodes the fields of the SSI Message.
     * @param ssiStream      The SSIStream
     * @param action         The action of the SSI message
     * @param fieldID        The field ID to interpret
     * @return objectField   DataObjectInterface representing the fields embedded object
     * @exception SSACommException   If error occurs while decoding message
     * @exception InterruptedException If the thread is interrupted
     */
    public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
    throws SSACommException, InterruptedException {
        try {
            if (action.isGetRefObject()) {
                return decodeGetRefObjectMessage(ssiStream, fieldID.getIntValue());
            } else {
                this.decodeListField(ssiStream, action, EmergencyCallAlarmEntry.class.getName(), fieldID.getIntValue());
            }
        } catch(MessageFormatException mf) {
            logger.warning(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                .append(" ").append(mf.getMessage()).toString());
            throw new SSACommException(13);
        } catch(CreateObjectException co) {
            logger.severe(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                .append(" ").append(co.getMessage()).toString());
            throw new SSACommException(2);
        }
        return null;
    }
} // class EmergencyCallAlarmList

    /**
     * List of HardDriveAlarmEntry
     */
    public static class HardDriveAlarmList extends SortedDataObjectList {
        private static final long serialVersionUID = -276816124815611858L;
        public static transient Logger logger = Logger.getLogger(HardDriveAlarmList.class.getName());

        /**
         * Retrieves a HardDriveAlarmEntry from the List by Index
         * @param index
         * @return HardDriveAlarmEntry
         */
        public HardDriveAlarmEntry getElement(int index) {
            return (HardDriveAlarmEntry)super.get(index);
        }

        /**
         * Displays the HardDriveAlarmList.
         * @return String representation
         */
        public String toString() {
            StringBuffer textBuffer = new StringBuffer("");
            if (! this.isEmpty()) {
                Object[] list = this.values().toArray();
                for (int idx=0; idx < list.length; idx++) {
                    HardDriveAlarmEntry entry = (HardDriveAlarmEntry)list[idx];  textBuffer.append(entry.toString());
                    if (idx < (list.length - 1)) { textBuffer.append("\n");}
                }
            }

            logger.fine(textBuffer.toString());
            return textBuffer.toString();
        }

        /**
         * Decodes the fields of the SSI Message.
         * @param ssiStream      The SSIStream
         * @param action         The action of the SSI message
         * @param fieldID        The field ID to interpret
         * @return objectField   DataObjectInterface representing the fields embedded object
         * @exception SSACommException   If error occurs while decoding message
         * @exception InterruptedException If the thread is interrupted
         */
        public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
        throws SSACommException, InterruptedException {
            try {
                if (action.isGetRefObject()) {
                    return decodeGetRefObjectMessage(ssiStream, fieldID.getIntValue());
                } else {
                    this.decodeListField(ssiStream, action, HardDriveAlarmEntry.class.getName(), fieldID.getIntValue());
                }
            } catch(MessageFormatException mf) {
                logger.warning(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                    .append(" ").append(mf.getMessage()).toString());
                throw new SSACommException(13);
            } catch(CreateObjectException co) {
                logger.severe(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                    .append(" ").append(co.getMessage()).toString());
                throw new SSACommException(2);
            }
            return null;
        }
    } // class HardDriveAlarmList

    /**
     * List of VirtualizationAlarmEntry
     */
    public static class VirtualizationAlarmList extends SortedDataObjectList {
        private static final long serialVersionUID = -276816124815611858L;
        public static transient Logger logger = Logger.getLogger(VirtualizationAlarmList.class.getName());

        /**
         * Retrieves a VirtualizationAlarmEntry from the List by Index
         * @param index
         * @return VirtualizationAlarmEntry
         */
        public VirtualizationAlarmEntry getElement(int index) {
            return (VirtualizationAlarmEntry)super.get(index);
        }

        /**
         * Displays the VirtualizationAlarmList.
         * @return String representation
         */
        public String toString() {
            StringBuffer textBuffer = new StringBuffer("");
            if (! this.isEmpty()) {
                Object[] list = this.values().toArray();
                for (int idx=0; idx < list.length; idx++) {
                    VirtualizationAlarmEntry entry = (VirtualizationAlarmEntry)list[idx];  textBuffer.append(entry.toString());
                    if (idx < (list.length - 1)) { textBuffer.append("\n");}
                }
            }

            logger.fine(textBuffer.toString());
            return textBuffer.toString();
        }

        /**
         * Decodes the fields of the SSI Message.
         * @param ssiStream      The SSIStream
         * @param action         The action of the SSI message
         * @param fieldID        The field ID to interpret
         * @return objectField   DataObjectInterface representing the fields embedded object
         * @exception SSACommException   If error occurs while decoding message
         * @exception InterruptedException If the thread is interrupted
         */
        public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
        throws SSACommException, InterruptedException {
            try {
                if (action.isGetRefObject()) {
                    return decodeGetRefObjectMessage(ssiStream, fieldID.getIntValue());
                } else {
                    this.decodeListField(ssiStream, action, VirtualizationAlarmEntry.class.getName(), fieldID.getIntValue());
                }
            } catch(MessageFormatException mf) {
                logger.warning(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                    .append(" ").append(mf.getMessage()).toString());
                throw new SSACommException(13);
            } catch(CreateObjectException co) {
                logger.severe(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                    .append(" ").append(co.getMessage()).toString());
                throw new SSACommException(2);
            }
            return null;
        }
    } // class VirtualizationAlarmList

    /**
     * List of TCPCongestionAlarmEntry
     */
    public static class TCPCongestionAlarmList extends SortedDataObjectList {
        private static final long serialVersionUID = -276816124815611858L;
        public static transient Logger logger = Logger.getLogger(TCPCongestionAlarmList.class.getName());

        /**
         * Retrieves a TCPCongestionAlarmEntry from the List by Index
         * @param index
         * @return TCPCongestionAlarmEntry
         */
        public TCPCongestionAlarmEntry getElement(int index) {
            return (TCPCongestionAlarmEntry)super.get(index);
        }

        /**
         * Displays the TCPCongestionAlarmList.
         * @return String representation
         */
        public String toString() {
            StringBuffer textBuffer = new StringBuffer("");
            if (! this.isEmpty()) {
                Object[] list = this.values().toArray();
                for (int idx=0; idx < list.length; idx++) {
                    TCPCongestionAlarmEntry entry = (TCPCongestionAlarmEntry)list[idx];  textBuffer.append(entry.toString());
                    if (idx < (list.length - 1)) { textBuffer.append("\n");}
                }
            }

            logger.fine(textBuffer.toString());
            return textBuffer.toString();
        }

        /**
         * Decodes the fields of the SSI Message.
         * @param ssiStream      The SSIStream
         * @param action         The action of the SSI message
         * @param fieldID        The field ID to interpret
         * @return objectField   DataObjectInterface representing the fields embedded object
         * @exception SSACommException   If error occurs while decoding message
         * @exception InterruptedException If the thread is interrupted
         */
        public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum action, Cardinal fieldID)
        throws SSACommException, InterruptedException {
            try {
                if (action.isGetRefObject()) {
                    return decodeGetRefObjectMessage(ssiStream, fieldID.getIntValue());
                } else {
                    this.decodeListField(ssiStream, action, TCPCongestionAlarmEntry.class.getName(), fieldID.getIntValue());
                }
            } catch(MessageFormatException mf) {
                logger.warning(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                    .append(" ").append(mf.getMessage()).toString());
                throw new SSACommException(13);
            } catch(CreateObjectException co) {
                logger.severe(new StringBuffer("Index: ").append(fieldID.getIntValue())
                                                    .append(" ").append(co.getMessage()).toString());
                throw new SSACommException(2);
            }
            return null;
        }
    } // class TCPCongestionAlarmList

} // class SystemInfo
