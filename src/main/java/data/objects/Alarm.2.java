package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.KeypadSequence;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.SSIMessagesEnum;
import data.enums.TrunkChannelAlarmTypeEnum;
import data.enums.TrunkGroupAlarmTypeEnum;
import java.util.logging.Logger;
import prop.ViewsProp;

public abstract class Alarm extends DataObject {

    /**
     * The generic and common information of the alarm which is the same in all children.
     */
    protected GenericAlarmInfo genericInfo; 

    public static class OGFullAlarm extends Alarm 
    {
        private static final long serialVersionUID = 1L;

        /** Logger */
        public static transient Logger logger;

        public static final int ID_OGG_NUMBER = 1; 

        /** The number of the OGG which is reported as full (written back from the ISC/SSC)*/
        protected Cardinal oGGNumber;

        /** Logger */
        static {
            logger = Logger.getLogger(OGFullAlarm.class.getName());
        }

        /**
         * Constructor.
         */
        public OGFullAlarm () 
        {
            super();
            clearAllFields();
        }

        /**
         * Constructor.
         * @param theIndex int
         */
        public OGFullAlarm (int theIndex) 
        {
            super(theIndex);
            clearAllFields();
        }

        /**
         * Returns #oGGNumber, the number of the OGG which is reported as full.
         *
         * @return Cardinal
         */
        public Cardinal getOGGNumber () 
        {
            return oGGNumber;
        }

        protected void clearAllFields() 
        {
            oGGNumber = null;
        }

        public String getDescriptionText ()
        {
            String sDescription = ViewsProp.getString("InfoAlarmService.53");
            if (this.getOGGNumber () != null)
            {
                sDescription = sDescription + "\n" + 
                ViewsProp.getString("InfoAlarmService.55") + " " + this.getOGGNumber ().toString ();
            }
            return sDescription;
        }

        public String toString() 
        {
            String text = super.toString();

            if (oGGNumber!=null)
                text += ", OCRNumber: " + oGGNumber.toString();

            logger.fine(text);
            return text;
        }

        public DataObjectInterface decodeFields(
                SSIStream data,
                SSIMessagesEnum messageID,
                Cardinal fieldID) throws SSACommException, InterruptedException 
        {
            try {        
                switch (fieldID.getIntValue()) {
                /** Base class's fields */
                case 0 :
                    //If this object is stored in the data association on REF_add,
                    //store only the refobject and not really the object
                    if (messageID.isGetRefObject())
                        return decodeGetRefObjectMessage(data, genericInfo);
                    else
                        genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(data, messageID, genericInfo, 
                                GenericAlarmInfo.class.getName());
                break;
                case ID_OGG_NUMBER :
                    oGGNumber = decodeCardinalField(data,messageID);
                break;

                default:
                    logger.warning ("Unknwon field: " + fieldID);
                throw new SSACommException (13);
                }//switch
                return null;
            }
            catch (MessageFormatException e) {
                logger.warning ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (13);
            }
            catch (CreateObjectException e) {
                logger.severe ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (2);
            }
        }
    }

    /**
     * One alarm indicates to the UI, that from the SSC to the UI AlarmService, no more
     * alarms can be sent anymore, because the queue of the alarms in the UI was full.
     */
    public static class LostAlarm extends Alarm {

        private static final long serialVersionUID = 1L;

        /** Logger */
        public static transient Logger logger;

        public static final int ID_DISCARDED_EVENTS = 1;

        /** Number of alarms which the UI wasn't read anymore because the UI alarm queue were full (written do by the ISC/SSC) */
        protected Cardinal discardedEvents;

        /** Logger */
        static {
            logger = Logger.getLogger(LostAlarm.class.getName());
        }

        /**
         * Constructor.
         */
        public LostAlarm () {
            super();
            clearAllFields();
        }

        /**
         * Constructor.
         * @param theIndex int
         */
        public LostAlarm (int theIndex) {
            super(theIndex);
            clearAllFields();
        }

        /**
         * Returns #discardedEvents the number of the discarded alarms. 
         *
         * @return Cardinal
         */
        public Cardinal getDiscardedEvents () {
            return discardedEvents;
        }

        protected void clearAllFields() {
            discardedEvents = null;
        }

        public String getDescriptionText ()
        {
            StringBuffer sb = new StringBuffer ();
            sb.append (ViewsProp.getString("Alarm.16"));
            if (discardedEvents != null)
            {
                sb.append ("\n");
                sb.append (ViewsProp.getString("Alarm.14"));
                sb.append (' ');
                sb.append (discardedEvents);
            }
            return sb.toString();
        }    

        public String toString() {

            String text = super.toString();

            if (discardedEvents!=null)
                text += ", DiscardedEvents: " + discardedEvents.toString();

            logger.fine(text);
            return text;
        }

        public DataObjectInterface decodeFields(
                SSIStream data,
                SSIMessagesEnum messageID,
                Cardinal fieldID) throws SSACommException, InterruptedException 
        {
            try {        
                switch (fieldID.getIntValue()) {
                /** Base class's fields */
                case 0 :
                    //If this object is stored in the data association on REF_add, 
                    //store only the refobject and not really the object
                    if (messageID.isGetRefObject())
                        return decodeGetRefObjectMessage(data, genericInfo);
                    else
                        genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(data, messageID, genericInfo, 
                                GenericAlarmInfo.class.getName());
                break;
                case ID_DISCARDED_EVENTS :
                    discardedEvents = decodeCardinalField (data, messageID);
                break;

                default:
                    logger.warning ("Unknwon field: " + fieldID);
                throw new SSACommException (13);

                }//switch
                return null;
            }
            catch (MessageFormatException e) {
                logger.warning ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (13);
            }
            catch (CreateObjectException e) {
                logger.severe ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (2);
            }
        }
    }

    /**
     * Alarms for a certain TrunkChannel.
     */
    public static class TrunkChannelAlarm extends Alarm { 

        private static final long serialVersionUID = 1L;

        /** Logger */
        public static transient Logger logger;

        public static final int ID_ALARM_TYPE = 1;
        public static final int ID_DDI_DIGITS_REQUIRED = 2;
        public static final int ID_LINE_GROUP_ID = 3;
        public static final int ID_VMPRO_START_POINT = 4;
        public static final int ID_DDI = 5;

        /** TrunkChannel alarm type (written do by the ISC/SSC) */
        protected TrunkChannelAlarmTypeEnum alarmType;

        /** (Up to) how many more digits the trunk requires to dial (written do by the ISC/SSC)  */
        protected Cardinal ddiDigitsRequired;

        /** Id of the line group (written do by the ISC/SSC)  */
        protected Cardinal lineGroupId;

        /** A text describing the location the VMP will redirect the caller to (written do by the ISC/SSC)  */
        protected SSIString vmProStartPoint;

        /** Dialed in digit string (written do by the ISC/SSC)  */
        protected KeypadSequence ddi;

        /** Logger */
        static {
            logger = Logger.getLogger(TrunkChannelAlarm.class.getName());
        }

        /**
         * Constructor.
         */
        public TrunkChannelAlarm () {
            super();
            clearAllFields();
        }

        /**
         * Constructor.
         * @param theIndex int
         */
        public TrunkChannelAlarm (int theIndex) {
            super(theIndex);
            clearAllFields();
        }

        /**
         * Constructor for a trunkChannelAlarm with all fields filled.
         * @param theIndex
         * @param theGenericInfo
         * @param theAlarmType
         * @param theDDIDigitsRequired
         * @param theTargetSelected
         * @param theVMProStartPoint
         * @param theDDI
         * @param theLineGropuID
         */
        public TrunkChannelAlarm (
                int 						  theIndex,
                GenericAlarmInfo 			  theGenericInfo, 
                TrunkChannelAlarmTypeEnum 	  theAlarmType,
                Cardinal 					  theDDIDigitsRequired,
                KeypadSequence 				  theTargetSelected,
                SSIString 					  theVMProStartPoint,
                KeypadSequence 				  theDDI,
                Cardinal 					  theLineGropuID) 
        {
            super(theIndex);
            genericInfo 	 = theGenericInfo;
            alarmType		 = theAlarmType;
            ddiDigitsRequired= theDDIDigitsRequired;
            vmProStartPoint  = theVMProStartPoint;
            ddi 			 = theDDI;
            lineGroupId      = theLineGropuID;
        }

        /**
         * Returns #alarmType, the TrunkChannel alarm type.
         *
         * @return TrunkChannelAlarmTypeEnum
         */
        public TrunkChannelAlarmTypeEnum getAlarmType () {
            return alarmType;
        }

        protected void clearAllFields() {
            alarmType 		 = null;
            ddiDigitsRequired= null;

            vmProStartPoint  = null;
            ddi         	 = null;
            lineGroupId		 = null;
        }

        public String getDescriptionText ()
        {
            final StringBuffer text = new StringBuffer("");

            if (alarmType != null){
                final int type = alarmType.getValue().getIntValue();

                switch (type)
                {
                case 1:
                case 2:
                case 3:
                case 7:

                    text.append (alarmType.toLocalizedString ());

                    if (getParent() != null && getParent().getParent() != null) {

                        final TrunkChannel tChannel = (TrunkChannel)getParent().getParent().getParent ();
                        String onText = ViewsProp.getString("Alarm.17");

                        final PortGroup pg = tChannel != null ? tChannel.getParentPortGroup() : null;
                        if (pg != null && pg.isAnalogue()) {
                            onText = ViewsProp.getString("Alarm.40");
                        }

                        if (tChannel != null) {
                            text.append ("\n");
                            text.append (onText);
                            text.append (" ");
                            text.append (tChannel.getIndex());

                        }
                    }
                    break;

                case 4:
                    text.append (alarmType.toLocalizedString ());
                    if (getDdiDigitsRequired() != null) {
                        text.append ("\n");
                        text.append (ViewsProp.getString("Alarm.44"));
                        text.append (getDdiDigitsRequired().toString ());
                    }

                    break;

                case 5:
                    text.append (ViewsProp.getString("Alarm.6"));

                    text.append ("\n");
                    text.append (ViewsProp.getString("Alarm.4"));
                    text.append (' ');
                    text.append (((TrunkChannel) getParent().getParent().getParent ()).
                            getNumberOrTrunkGroupNumber ());
                    text.append ("\n");
                    text.append (ViewsProp.getString("Alarm.2"));
                    text.append (' ');
                    if (getLineGroupId() != null)
                        text.append (getLineGroupId());

                    if (getDdi() != null) {
                        text.append ("\n");
                        text.append (ViewsProp.getString("Alarm.0"));
                        text.append (' ');
                        text.append (getDdi ());
                    }
                    break;
                case 6:
                    text.append (ViewsProp.getString("Alarm.13"));

                    text.append ("\n");
                    text.append (ViewsProp.getString("Alarm.11"));
                    text.append (' ');
                    text.append (((TrunkChannel) getParent().getParent().getParent ()).
                            getNumberOrTrunkGroupNumber ());
                    text.append ("\n");
                    text.append (ViewsProp.getString("Alarm.9"));
                    text.append (' ');
                    if (getLineGroupId() != null)
                        text.append (getLineGroupId());

                    text.append ("\n");
                    text.append (ViewsProp.getString("Alarm.7"));
                    text.append (' ');
                    if (getVmProStartPoint() != null)
                        text.append (getVmProStartPoint());

                    break;
                }

                if (getDdi() != null && type != 5 ) {
                    //already done under case 5)
                    if (text.length() > 0 ) {
                        text.append ("\n");
                    }
                    text.append(ViewsProp.getString("Alarm.46"));
                    text.append (getDdi().toString ());
                } 
            }

            return text.toString();
        }      

        /**
         * Returns #ddi, the dialed in digit string.
         *
         * @return KeypadSequence
         */
        public KeypadSequence getDdi () {
            return ddi;
        }

        /**
         * Returns #ddiDigitsRequired, how many digits more the trunk requires to dial.
         *
         * @return Cardinal
         */
        public Cardinal getDdiDigitsRequired () {
            return ddiDigitsRequired;
        }

        /**
         * Returns #lineGroupId, the ID of the line group.
         *
         * @return Cardinal
         */
        public Cardinal getLineGroupId () {
            return lineGroupId;
        }

        /**
         * Returns #vmProStartPoint, the VMPro start point.
         *
         * @return SSIString
         */
        public SSIString getVmProStartPoint () {
            return vmProStartPoint;
        }

        public String toString() {
            String text = super.toString();

            if (alarmType != null)
                text += ", Alarm type: " + alarmType.toString ();

            if (ddiDigitsRequired != null)
                text += ", DDI digits required: " + ddiDigitsRequired.toString ();

            if (lineGroupId != null)
                text += ", Line group ID: " + lineGroupId.toString ();

            if (vmProStartPoint != null)
                text += ", VMPro start point: " + vmProStartPoint.toString ();

            if (ddi != null)
                text += ", DDI: " + ddi.toString ();

            logger.fine(text);
            return text;
        }

        public DataObjectInterface decodeFields(
                SSIStream data,
                SSIMessagesEnum messageID,
                Cardinal fieldID) throws SSACommException, InterruptedException 
        {
            try {        
                switch (fieldID.getIntValue()) {
                /** Base class's fields */
                case 0 :
                    //If this object is stored in the data association on REF_add, 
                    //store only the refobject and not really the object
                    if (messageID.isGetRefObject())
                        return decodeGetRefObjectMessage(data, genericInfo);
                    else
                        genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(data, messageID, genericInfo, 
                                GenericAlarmInfo.class.getName());
                break;
                case ID_ALARM_TYPE :
                    alarmType = (TrunkChannelAlarmTypeEnum) decodeEnumField(data, messageID,
                            TrunkChannelAlarmTypeEnum.class.getName());
                break;
                case ID_DDI_DIGITS_REQUIRED :
                    ddiDigitsRequired = decodeCardinalField (data, messageID);
                break;
                case ID_LINE_GROUP_ID :
                    lineGroupId = decodeCardinalField (data, messageID);
                break;
                case ID_VMPRO_START_POINT:
                    vmProStartPoint = decodeSSIStringField (data, messageID);
                break;
                case ID_DDI:
                    ddi = decodeKeypadSequenceField (data, messageID);
                break;

                default:
                    logger.warning ("Unknwon field: " + fieldID);
                throw new SSACommException (13);

                }//switch
                return null;
            }
            catch (MessageFormatException e) {
                logger.warning ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (13);
            }
            catch (CreateObjectException e) {
                logger.severe ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (2);
            }
        }
    }

    /**
     * Alarms for a certain TrunkGroup.
     */
    public static class TrunkGroupAlarm extends Alarm {

        private static final long serialVersionUID = 1L;

        /** Logger */
        public static transient Logger logger;

        public static final int ID_ALARM_TYPE = 1;

        /** TrunkGroup alarm type (written do by the ISC/SSC) */
        protected TrunkGroupAlarmTypeEnum alarmType;

        /** Logger */
        static {
            logger = Logger.getLogger(TrunkGroupAlarm.class.getName());
        }

        /**
         * Constructor.
         */
        public TrunkGroupAlarm () {
            super();
            clearAllFields();
        }

        /**
         * Constructor.
         * @param theIndex int
         */
        public TrunkGroupAlarm (int theIndex) {
            super(theIndex);
            clearAllFields();
        }

        /**
         * Returns #alarmType, the TrunkGroup alarm type.
         *
         * @return TrunkGroupAlarmTypeEnum
         */
        public TrunkGroupAlarmTypeEnum getAlarmType () {
            return alarmType;
        }

        protected void clearAllFields() {
            alarmType = null;
        }

        public String getDescriptionText ()
        {
            final StringBuffer sb = new StringBuffer ();

            if (alarmType != null) {
                sb.append (alarmType.toLocalizedString());

                if (getAlarmType ().equals(6) || getAlarmType ().equals(8)) { // Only for these alarm types

                    if (getParent() != null && getParent().getParent() != null) {

                        // group
                        final TrunkGroup tGroup = (TrunkGroup)getParent().getParent().getParent ();

                        if (tGroup != null) {
                            sb.append ("\n");
                            sb.append (ViewsProp.getString("TrunkAlarmTableModel.1"));
                            sb.append (tGroup.getNumber());

                            // port group
                            final PortGroup pGroup = tGroup.getParentPortGroup();

                            if (pGroup != null && pGroup.getVoipGroup() != null && pGroup.getVoipGroup().getIpAddress() != null) {
                                sb.append ("\n");
                                sb.append (ViewsProp.getString("TrunkAlarmTableModel.3"));
                                sb.append (pGroup.getVoipGroup().getIpAddress());

                            }
                        }
                    }
                }
            }

            return sb.toString();
        }

        public String toString() {
            String text = super.toString();

            if (alarmType!=null)
                text += ", AlarmType: " + alarmType.toString ();

            logger.fine(text);
            return text;
        }

        public DataObjectInterface decodeFields(
                SSIStream data,
                SSIMessagesEnum messageID,
                Cardinal fieldID) throws SSACommException, InterruptedException 
        {
            try {        
                switch (fieldID.getIntValue()) {
                /** Base class's fields */
                case 0 :
                    //If this object is stored in the data association on REF_add, 
                    //store only the refobject and not really the object
                    if (messageID.isGetRefObject())
                        return decodeGetRefObjectMessage(data, genericInfo);
                    else
                        genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(data, messageID, genericInfo, 
                                GenericAlarmInfo.class.getName());
                break;
                case ID_ALARM_TYPE :
                    alarmType = (TrunkGroupAlarmTypeEnum) decodeEnumField(data,messageID,
                            TrunkGroupAlarmTypeEnum.class.getName());
                break;
                default:
                    logger.warning ("Unknwon field: " + fieldID);
                throw new SSACommException (13);

                }//switch
                return null;
            }
            catch (MessageFormatException e) {
                logger.warning ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (13);
            }
            catch (CreateObjectException e) {
                logger.severe ("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + e.getMessage());
                throw new SSACommException (2);
            }
        }
    }
}
