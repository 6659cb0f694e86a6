package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.ExpirationAlarmTypeEnum;
import data.enums.IPDECTAlarmTypeEnum;
import data.enums.IPDECTFeatureTypeEnum;
import data.enums.NonSelectAlarmTypeEnum;
import data.enums.SSIMessagesEnum;
import java.util.logging.Logger;
import prop.ViewsProp;

/**
 *  The class representing an Alarm.
 */
public abstract class Alarm extends DataObject {

	/* properties */

	protected GenericAlarmInfo genericInfo;



    // sous-classe correspondant au CCR Not Supported
	public static class CCRNotSupportedAlarm extends Alarm {

		private static final long serialVersionUID = 1L;

		public static transient Logger logger =
		        Logger.getLogger(CCRNotSupportedAlarm.class.getName());
				
		public CCRNotSupportedAlarm() { }
    	    public CCRNotSupportedAlarm(int instanceNumber) { super(instanceNumber); }

            protected void clearAllFields() { }

            public String getDescriptionText() {
            	String sDescription = ViewsProp.getString("InfoAlarmService.195");
            	return sDescription;
            }
    }			


    // sous-classe correspondant au Expiration alarm
	public static class ExpirationAlarm extends Alarm {

		private static final long serialVersionUID = 1L;

		public static transient Logger logger =
		        Logger.getLogger(ExpirationAlarm.class.getName());
				
        protected ExpirationAlarmTypeEnum alarmType;
        public static final int ID_ALARM_TYPE = 1;

        protected Cardinal opaque;
        public static final int ID_OPAQUE = 2;

        public ExpirationAlarm() { this.clearAllFields(); }
	    public ExpirationAlarm(int instanceNumber) { super(instanceNumber); this.clearAllFields(); }


        /*
         * Set all object fields to null
         */
        protected void clearAllFields() {
		    this.alarmType     = null;
		    this.opaque        = null;
        }


		/**
		 * Decode the object fields
		 *
		 * @param ssiStream the stream containing the message
		 * @param message   the message to which belongs the object
		 * @param fieldId   the field identifier
		 * @return null or the created object
		 */
		public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum message, Cardinal fieldId)
			throws SSACommException, InterruptedException {

		    try {
				switch (fieldId.getIntValue()) {
					case 0:
						if (message.isGetRefObject()) return decodeGetRefObjectMessage(ssiStream, genericInfo);
						
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(
							    ssiStream, message, genericInfo, GenericAlarmInfo.class.getName());
						break;
		
					case ID_ALARM_TYPE:				
						alarmType = (ExpirationAlarmTypeEnum)decodeEnumField(
								ssiStream, message, ExpirationAlarmTypeEnum.class.getName());
						break;
	
					case ID_OPAQUE:
						opaque = decodeCardinalField(ssiStream, message);
						break;

					
					default:
					    logger.warning(
					            new StringBuffer("Unknwon field: ").append(fieldId).toString());
						throw new SSACommException(13);
				}
				return null;

			} catch (MessageFormatException mfe) {
			    logger.warning(new StringBuffer("Field: ")
			            .append(getFieldIDName(fieldId.getIntValue())).append(" ")
			            .append(mfe.getMessage()).toString());
				throw new SSACommException(13);
			} catch (CreateObjectException coe) {
			    logger.severe(new StringBuffer("Field: ")
			            .append(getFieldIDName(fieldId.getIntValue())).append(" ")
			            .append(coe.getMessage()).toString());
				throw new SSACommException(2);
			}
	    }
	    
	
	    
        /**
   	     * Return a description associated to one alarm.<p>
   	     * 
   	     * @return A description of one alarm
   	     */
   	    public String getDescriptionText() {
   	        StringBuffer sDescription = new StringBuffer("");
   	        
   	        if(opaque.getIntValue() == 0) {
   	            sDescription.append(ViewsProp.getString("Alarm.214"));
   	    	} else {
   	    	    sDescription.append(ViewsProp.getString("Alarm.213"));
   	    	}
   	    	
   	    	sDescription.append("\n");
   	    	sDescription.append(ViewsProp.getString("Alarm.215"));	
   	    	sDescription.append(" ");
   	    	
   	    	switch(alarmType.getValue().getIntValue())
   	    	{
   	    	   case 1:
   	    		   sDescription.append(ViewsProp.getString("InfoAlarmService.235"));
   	    	       break;
   	    	   case 2 :
   	    		   sDescription.append(ViewsProp.getString("InfoAlarmService.236"));
   	    	       break;
   	    	   case 3 :
   	    		   sDescription.append(ViewsProp.getString("InfoAlarmService.237"));
   	    	       break;
   	    	   default : ;
   	    	}

   	    	if (opaque.getIntValue() != 0)
   	    	{
   	            sDescription.append("\n");
   	            sDescription.append(ViewsProp.getString("Alarm.143"));
   	            sDescription.append(" ");
   	            sDescription.append(opaque.toString());
   	    	}  	
   	    	
   	    	return sDescription.toString();
   	    }
   		    
		
		
		/**
		 * Return a String representation of this object
		 *
		 * @return the String representation of this object
		 */
	    public String toString() {
			String str = super.toString();

			if (alarmType != null)
			    str = new StringBuffer(String.valueOf(str)).append(", AlarmType: (")
				    .append(alarmType.toString()).append(")").toString();

			if (opaque != null)
			    str = new StringBuffer(String.valueOf(str)).append(", Opaque: (")
			    	.append(opaque.toString()).append(")").toString();

			logger.fine(str);
	
			return str;
	    }
	}
		

	
	// sous-classe correspondant au General alarm
	public static class GeneralAlarm extends Alarm {

		private static final long serialVersionUID = 1L;

		public static transient Logger logger =
		        Logger.getLogger(GeneralAlarm.class.getName());

		public GeneralAlarm() { }
    	    public GeneralAlarm(int instanceNumber) { super(instanceNumber); }

            protected void clearAllFields() { }
            
            public String getDescriptionText() {
            	String sDescription = ViewsProp.getString("InfoAlarmService.205");
            	return sDescription;
            }
    }
	
		
	
	// sous-classe correspondant aux alarmes de type non selection
	public static class NonSelectAlarm extends Alarm {

		private static final long serialVersionUID = 1L;

		public static transient Logger logger =
		        Logger.getLogger(NonSelectAlarm.class.getName());

		protected NonSelectAlarmTypeEnum alarmType;
        public static final int ID_ALARM_TYPE = 1;

        public NonSelectAlarm() { this.clearAllFields(); }
    	    public NonSelectAlarm(int instanceNumber) { super(instanceNumber); this.clearAllFields(); }

        protected void clearAllFields() { alarmType = null; }

		/**
		 * Decode the object fields
		 *
		 * @param ssiStream the stream containing the message
		 * @param message   the message to which belongs the object
		 * @param fieldId   the field identifier
		 * @return null or the created object
		 */
		public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum message, Cardinal fieldId)
			throws SSACommException, InterruptedException {

		    try {
				switch (fieldId.getIntValue()) {
					case 0:
						if (message.isGetRefObject()) return decodeGetRefObjectMessage(ssiStream, genericInfo);
						
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(
							    ssiStream, message, genericInfo, GenericAlarmInfo.class.getName());
						break;
		
					case ID_ALARM_TYPE:				
						alarmType = (NonSelectAlarmTypeEnum)decodeEnumField(
								ssiStream, message, NonSelectAlarmTypeEnum.class.getName());
						break;
	
					
					default:
					    logger.warning(
					            new StringBuffer("Unknwon field: ").append(fieldId).toString());
						throw new SSACommException(13);
				}
				return null;

			} catch (MessageFormatException mfe) {
			    logger.warning(new StringBuffer("Field: ")
			            .append(getFieldIDName(fieldId.getIntValue())).append(" ")
			            .append(mfe.getMessage()).toString());
				throw new SSACommException(13);
			} catch (CreateObjectException coe) {
			    logger.severe(new StringBuffer("Field: ")
			            .append(getFieldIDName(fieldId.getIntValue())).append(" ")
			            .append(coe.getMessage()).toString());
				throw new SSACommException(2);
			}
	    }

    	    /**
   	     * Return a description associated to one alarm.<p>
   	     * 
   	     * @return A description of one alarm
   	     */
   	    public String getDescriptionText() {
   	        StringBuffer sDescription = new StringBuffer("");
   	        
   	    	switch(alarmType.getValue().getIntValue())
   	    	{
   	    	   case 1:
   	    		   sDescription.append(ViewsProp.getString("InfoAlarmService.220"));
   	    	       break;
   	    	   case 2 : 
   	    		   sDescription.append(ViewsProp.getString("InfoAlarmService.221"));
   	    	       break;
   	    	   case 3 : 
   	    		   sDescription.append(ViewsProp.getString("InfoAlarmService.223"));
   	    	       break;
   	    	   case 4 : 
   	    		   sDescription.append(ViewsProp.getString("InfoAlarmService.224"));
   	    	       break;
   	    	   default : ;
   	    	}

   	    	return sDescription.toString();
   	    }

		/**
		 * Return a String representation of this object
		 *
		 * @return the String representation of this object
		 */
	    public String toString() {
			String str = super.toString();

			if (alarmType != null)
			    str = new StringBuffer(String.valueOf(str)).append(", AlarmType: (")
				    .append(alarmType.toString()).append(")").toString();

			logger.fine(str);
	
			return str;
	    }
	}

	
	// sous-classe pour le log
	public static class LogStampedAlarm extends Alarm {

		private static final long serialVersionUID = 1L;

		public static transient Logger logger =
		        Logger.getLogger(LogStampedAlarm.class.getName());

		public LogStampedAlarm() { }
    	    public LogStampedAlarm(int instanceNumber) { super(instanceNumber); }

            protected void clearAllFields() { }
            
            public String getDescriptionText() {
            	String sDescription = ViewsProp.getString("InfoAlarmService.193");
            	return sDescription;
            }
    }

	
	/**
	 * Class representing an IP-DECT alarm.
	 */
	public static class IPDECTAlarm extends Alarm {

		private static final long serialVersionUID = 1L;

		public static transient Logger logger =
		        Logger.getLogger(IPDECTAlarm.class.getName());

        protected IPDECTAlarmTypeEnum alarmType;
        public static final int ID_ALARM_TYPE = 1;

        protected IPDECTFeatureTypeEnum feature;
        public static final int ID_FEATURE = 2;


        public IPDECTAlarm() { this.clearAllFields(); }
	    public IPDECTAlarm(int instanceNumber) { super(instanceNumber); this.clearAllFields(); }


        /*
         * Set all object fields to null
         */
        protected void clearAllFields() {
		    this.alarmType     = null;
		    this.feature 	   = null;
        }


		/**
		 * Decode the object fields
		 *
		 * @param ssiStream the stream containing the message
		 * @param message   the message to which belongs the object
		 * @param fieldId   the field identifier
		 * @return null or the created object
		 */
		public DataObjectInterface decodeFields(SSIStream ssiStream, SSIMessagesEnum message, Cardinal fieldId)
			throws SSACommException, InterruptedException {

		    try {
				switch (fieldId.getIntValue()) {
					case 0:
						if (message.isGetRefObject()) return decodeGetRefObjectMessage(ssiStream, genericInfo);
						
						genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(
							    ssiStream, message, genericInfo, GenericAlarmInfo.class.getName());
						break;
		
					case ID_ALARM_TYPE:				
						alarmType = (IPDECTAlarmTypeEnum)decodeEnumField(
								ssiStream, message, IPDECTAlarmTypeEnum.class.getName());
						break;
	
					case ID_FEATURE:				
						feature = (IPDECTFeatureTypeEnum)decodeEnumField(
								ssiStream, message, IPDECTFeatureTypeEnum.class.getName());
						break;
					
					default:
					    logger.warning(
					            new StringBuffer("Unknwon field: ").append(fieldId).toString());
						throw new SSACommException(13);
				}
				return null;

			} catch (MessageFormatException mfe) {
			    logger.warning(new StringBuffer("Field: ")
			            .append(getFieldIDName(fieldId.getIntValue())).append(" ")
			            .append(mfe.getMessage()).toString());
				throw new SSACommException(13);
			} catch (CreateObjectException coe) {
			    logger.severe(new StringBuffer("Field: ")
			            .append(getFieldIDName(fieldId.getIntValue())).append(" ")
			            .append(coe.getMessage()).toString());
				throw new SSACommException(2);
			}
	    }
	    

	    
		/**
		 * Return a String representation of this object
		 *
		 * @return the String representation of this object
		 */
	    public String toString() {
			String str = super.toString();

			if (alarmType != null)
			    str = new StringBuffer(String.valueOf(str)).append(", AlarmType: (")
				    .append(alarmType.toString()).append(")").toString();

			if (feature != null)
			    str = new StringBuffer(String.valueOf(str)).append(", Feature: (")
				    .append(feature.toString()).append(")").toString();

			logger.fine(str);
	
			return str;
	    }
	    
        /**
   	     * Return a description associated to one alarm.<p>
   	     * 
   	     * @return A description of one alarm
   	     */
   	    public String getDescriptionText() {
   	        StringBuffer sDescription = new StringBuffer("");
   	        
   	        if (alarmType!=null)
   	        {
   	        	sDescription.append(alarmType.toLocalizedString());
 
   	        	if (alarmType.getValue().getIntValue() == 2) {
		   	    	/* Name of object or line of IPDECT system */
		   	    	if (getParent() != null && getParent().getParent() != null) {
		   	    	DataObjectInterface oDataObject = getParent().getParent().getParent();
   	
		   			if (oDataObject instanceof VoIpGroup.IPDECTSystem) {
		   	    	
		   				VoIpGroup.IPDECTSystem oIPDECTSystem = (VoIpGroup.IPDECTSystem) oDataObject;
		   				if (oIPDECTSystem.getLineNumber() != null) {
		   					sDescription.append("\n");
		   					sDescription.append(ViewsProp.getString("InfoIPDECTSystemStatus.1"));
		   					sDescription.append(" ");
		   					sDescription.append(oIPDECTSystem.getLineNumber().toString());
		   				} else {
						
		   					if (oIPDECTSystem.getNodeAddress() != null) { 
			   					sDescription.append("\n");
			   					sDescription.append(ViewsProp.getString("InfoIPDECTSystemStatus.2"));
			   					sDescription.append(" ");
			   					sDescription.append(oIPDECTSystem.getNodeAddress().toString());
		   					}
		   				} 
		   	    	}
		   	    	}
		   	    	
		   	    	if (feature != null)
		   	        {
		   	    		sDescription.append("\n");
		   				sDescription.append(ViewsProp.getString("Alarm.210"));
		   	    		sDescription.append(" ");
		   	    		sDescription.append(feature.toLocalizedString());
		   	        }
   	        	}	
   	        }
   	    	return sDescription.toString();
   	    }
	}

}
