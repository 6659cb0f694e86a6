/*
 * Holds the decoded state of an applications processor card and fills it one field at a time from
 * an SSIStream. Each decodeFields override switches on a numeric field ID, or on a list index for
 * the two list classes, and passes the stream to an inherited decode helper for that field's type,
 * storing the result. Unknown field IDs and MessageFormatException become SSACommException code
 * 13, and CreateObjectException becomes code 2. The nested alarm list and applications list hold
 * entry objects that decode the same way. Getters expose the raw values, and getApplicationsText
 * and getProgressFormatted turn them into display values.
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
import data.basictypes.SwitchTime;
import data.enums.ApplicationsCardStatusEnum;
import data.enums.ApplicationsCardVariantEnum;
import data.enums.InternalModEnum;
import data.enums.SSIMessagesEnum;

import java.text.NumberFormat;
import java.util.logging.Logger;

import prop.DataProp;

import views.util.FormattedValue;

public class ApplicationsProcessor extends DataObject
{

	private static final long serialVersionUID = 1L;
	public transient static Logger logger=Logger.getLogger(ApplicationsProcessor.class.getName());
    
    /**
     * Bit masks tested against the applications value in getApplicationsText, so a value of 3 has
     * both bits set and names both applications.
     */
    private final static int APPLICATIONS_VMPRO   = 1;
    private final static int APPLICATIONS_ONEXP   = 2;

    // IDs for the class fields
    public final static int ID_CARD_VARIANT       =  0;
    public final static int ID_CARD_STATUS        =  1;
    public final static int ID_APPLICATIONS       =  2;
    public final static int ID_FREE_MEMORY        =  3;
    public final static int ID_TOTAL_MEMORY       =  4;
    public final static int ID_FREE_DISK_SPACE    =  5;
    public final static int ID_TOTAL_DISK_SPACE   =  6;
    public final static int ID_TEMPERATURE        =  7;
    public final static int ID_ALARM_LIST         =  8;
    public final static int ID_STATUS_COMMAND     =  9;
    public final static int ID_BATTERY_CHARGING   =  10;
    public final static int ID_CHARGE_TIME        =  11;
    public final static int ID_BIOS_VERSION       =  12;
    public final static int ID_FIRMWARE_VERSION   =  13;
    public final static int ID_SSD_VERSION        =  14;
    public final static int ID_IP_ADDRESS         =  15;
    // For Applications cards
    public final static int ID_APPLICATIONS_LIST  =  16;
    /**
     * ID_PROGRESS is decoded as a plain Cardinal, which getProgressFormatted shows as a
     * whole-number percentage.
     */
    public final static int ID_PROGRESS           =  17;
    

    // class fields, that match to the  corresponding enum entries
    protected ApplicationsCardVariantEnum  cardVariant    =  null;
    protected ApplicationsCardStatusEnum   cardStatus     =  null;
    /**
     * A bit set combining APPLICATIONS_VMPRO and APPLICATIONS_ONEXP rather than a count; null
     * until ID_APPLICATIONS has been decoded.
     */
    protected Cardinal             applications           =  null;

    protected Cardinal             freeMemory             =  null;
    protected Cardinal             totalMemory            =  null;
    protected Cardinal             freeDiskSpace          =  null;
    protected Cardinal             totalDiskSpace         =  null;
    protected Cardinal             temperature            =  null;
    protected ProcessorAlarmList   alarmList                   =  null;
    protected CardinalCommand      statusCommand               =  null;
    /**
     * A primitive, so it reads false until ID_BATTERY_CHARGING arrives, and toString always prints
     * it.
     */
    protected boolean              charging                =  false;
    protected SwitchTime           chargeTime                  =  null;

    // Versions of BIOS, firmware and operating software (field software)
    protected SSIString            biosVersion                 =  null;
    protected SSIString            firmwareVersion             =  null;
    protected SSIString            ssdVersion                  =  null;

    protected IPAddress            ipAddress                   =  null;

    // For Applications cards
    protected ApplicationsList     applicationsList            =  null;

    /**
     * Stays null until ID_PROGRESS is decoded, and while it is null getProgressFormatted returns
     * null.
     */
    protected Cardinal             progress              = null;	
    
    /* Getter */
    public ApplicationsCardVariantEnum getCardVariant()
    {
        return cardVariant;
    }

    public ApplicationsCardStatusEnum getCardStatus()
    {
        return cardStatus;
    }

    public Cardinal getApplications()
    {
        return applications;
    }

    public Cardinal getFreeMemory()
    {
        return freeMemory;
    }

    public Cardinal getTotalMemory()
    {
        return totalMemory;
    }

    public Cardinal getFreeDiskSpace()
    {
        return freeDiskSpace;
    }

    public Cardinal getTotalDiskSpace()
    {
        return totalDiskSpace;
    }

    public Cardinal getTemperature()
    {
        return temperature;
    }

    public ProcessorAlarmList getAlarmList()
    {
        return alarmList;
    }

	public boolean isCharging()
	{
		return charging;
	}

	public SwitchTime getChargeTime()
	{
		return chargeTime;
	}
	
	public Command getStatusCommand()
	{
		return statusCommand;
	}
	
	/**
	 * Builds a comma-separated list of the application names whose bits are set, with the text
	 * coming from DataProp keys.
	 */
	public String getApplicationsText()
	{
		String text = "";
		
		// A missing or zero value gives the single text for key "ApplicationsProcessor.0" instead
		// of an empty result.
		if (applications==null || applications.getIntValue()==0)
			return DataProp.getString("ApplicationsProcessor.0");
		
		int apps = applications.getIntValue();
		// Worked example: for apps = 3, both masks match and the result is text 1 + ", " + text 2.
		// For apps = 4, neither mask matches and the method returns an empty string.
		if ((apps & APPLICATIONS_VMPRO)==APPLICATIONS_VMPRO)
			text = text + DataProp.getString("ApplicationsProcessor.1");
		if ((apps & APPLICATIONS_ONEXP)==APPLICATIONS_ONEXP)
		{
			// The separator is added only when the VMPRO text came first, so apps = 2 gives the
			// ONEXP text alone with no leading comma.
			if (!text.equals(""))
				text = text + ", ";
			text = text + DataProp.getString("ApplicationsProcessor.2");
		}	

		return text;
	}

	
	public SSIString getBIOSVersion()
	{
		return biosVersion;
	}

	public SSIString getFirmwareVersion()
	{
		return firmwareVersion;
	}
	
	public SSIString getSSDVersion()
	{
		return ssdVersion;
	}

		
	/**
	 * @return the applicationsList
	 */
	public ApplicationsList getApplicationsList()
	{
		return applicationsList;
	}

	public IPAddress getIPAddress()
	{
		return ipAddress;
	}

	/**
	 * @return the progress
	 */
	public Cardinal getProgress()
	{
		return progress;
	}

	/**
	 * @return the progress as a formated value
	 */
	public FormattedValue getProgressFormatted()
	{
		// Returns null when no progress value has been decoded, so callers must check for null
		// before displaying it.
		FormattedValue formattedValue = null;
		NumberFormat numberFormat = null;

		// create a scaled number format instance for the progress values
		if (progress != null) 
		{
			// getPercentInstance returns a fresh instance on each call, so setting the fraction
			// digits does not affect other users of NumberFormat.
			numberFormat = NumberFormat.getPercentInstance();
			numberFormat.setMaximumFractionDigits(0);
			// A percent format multiplies by 100 and shows no decimals. With the 0.01 factor
			// passed to FormattedValue, this fits a raw value in whole percent, for example 75
			// shown as 75%.
			formattedValue = new FormattedValue(progress,0.01, numberFormat);
		}
		
		return formattedValue;
	}
    
	public ApplicationsProcessor()
	{
		super();
	}
	
    
	/**
	 * Appends each non-null field as a label and its value, with no separator between fields, then
	 * logs the result at FINE level and returns it.
	 */
	public String toString()
	{
        String text = "";
                
		if (cardVariant!=null)
			text= "CardVariant: "+cardVariant.toString();
		if (cardStatus!=null)
			text = text + "CardStatus: "+cardStatus.toString();
		if (applications!=null)
			text = text + "Applications: "+applications.toString();
	
		if (freeMemory!=null)
			text = text + "FreeMemory: "+freeMemory.toString();
		if (totalMemory!=null)
			text = text + "TotalMemory: "+totalMemory.toString();
		if (freeDiskSpace!=null)
			text = text + "FreeDiskSpace: "+freeDiskSpace.toString();
		if (totalDiskSpace!=null)
			text = text + "TotalDiskSpace: "+totalDiskSpace.toString();

		if (temperature!=null)
			text = text + "Temperature: "+temperature.toString();
		if (alarmList!=null)
			text = text + "AlarmList: "+alarmList.toString();
		if (statusCommand!=null)
			text = text + "StatusCommand: "+statusCommand.toString();

		text = text + "Charging: "+Boolean.toString(charging);
		if (chargeTime!=null)
			text = text + "ChargeTime: "+chargeTime.toString();

		if (biosVersion!=null)
			text = text + "BIOSVersion: "+biosVersion.toString();
		if (firmwareVersion!=null)
			text = text + "FirmwareVersion: "+firmwareVersion.toString();
		if (ipAddress!=null)
			text = text + "IPAddress: "+ipAddress.toString();
		if (applicationsList!=null)
			text = text + "ApplicationsList: "+applicationsList.toString();
		if (progress!=null)
			text = text + "Progress: "+progress.toString();

		logger.fine(text);
        return text;

	}

	/**
	 * Decodes one field, chosen by its ID, from the stream into this object and overwrites the
	 * stored value. It returns null after a normal decode and returns a referenced object only for
	 * get-ref-object messages on the alarm list or status command.
	 */
	public DataObjectInterface decodeFields(SSIStream data,
											SSIMessagesEnum message,
											Cardinal field) 
	throws SSACommException, InterruptedException
	{
	    try
	    {
	    	// Each case calls the decode helper that matches the field's wire type. The case
	    	// values must stay equal to the ID constants above.
	    	switch (field.getIntValue())
	    	{
	    		case ID_CARD_VARIANT:
	    			cardVariant = (ApplicationsCardVariantEnum)decodeEnumField(data, message, ApplicationsCardVariantEnum.class.getName());
	    			break;
	    
	    		case ID_CARD_STATUS:
	    			cardStatus = (ApplicationsCardStatusEnum)decodeEnumField(data, message, ApplicationsCardStatusEnum.class.getName());
	    			break;
	    
	    		case ID_APPLICATIONS:
	    			applications = decodeCardinalField(data, message);
	    			break;
	    
	    		case ID_FREE_MEMORY:
	    			freeMemory = decodeCardinalField(data, message);
	    			break;
	    
	    		case ID_TOTAL_MEMORY:
	    			totalMemory = decodeCardinalField(data, message);
	    			break;
	    
	    		case ID_FREE_DISK_SPACE:
	    			freeDiskSpace = decodeCardinalField(data, message);
	    			break;
	    
	    		case ID_TOTAL_DISK_SPACE:
	    			totalDiskSpace = decodeCardinalField(data, message);
	    			break;
	    
	    		case ID_TEMPERATURE:
	    			temperature = decodeCardinalField(data, message);
	    			break;
	    
	    		case ID_ALARM_LIST:
	    			// A get-ref-object message does not change the field. It returns whatever
	    			// decodeGetRefObjectMessage yields for the current list, which may still be
	    			// null.
	    			if (message.isGetRefObject())
	    				return decodeGetRefObjectMessage(data, alarmList);
	    			else
	    				alarmList = (ProcessorAlarmList)decodeListField(data, message, alarmList, ProcessorAlarmList.class.getName());
	    			break;
	    
	    		case ID_STATUS_COMMAND:
	    			if (message.isGetRefObject())
	    				return decodeGetRefObjectMessage(data, statusCommand);
	    			else
	    				statusCommand = (CardinalCommand)decodeCommandField(data, message, statusCommand, CardinalCommand.class.getName(), false, false);
	            	break;
	            	
	    		case ID_BATTERY_CHARGING:
	    			charging = decodeBooleanField(data, message);
	    			break;
	    	
	    		case ID_CHARGE_TIME:
	    			chargeTime = decodeSwitchTimeField(data, message);
	    			break;
	    	
	    		case ID_BIOS_VERSION:
	    			biosVersion = decodeSSIStringField(data, message);
	    			break;
	    
	    		case ID_FIRMWARE_VERSION:
	    			firmwareVersion = decodeSSIStringField(data, message);
	    			break;
	    
	    		case ID_SSD_VERSION:
	    			ssdVersion = decodeSSIStringField(data, message);
	    			break;
	    
	    		case ID_IP_ADDRESS:
	    			ipAddress = decodeIPAddressField(data, message);
	    
	    			break;
	    	
	    		// This field has no get-ref-object branch, so every message for it goes through
	    		// decodeListField.
	    		case ID_APPLICATIONS_LIST:
	    			applicationsList = (ApplicationsList)decodeListField(data, message, applicationsList, ApplicationsList.class.getName());
	    			break;
	    
	    		case ID_PROGRESS:
	    			progress = decodeCardinalField(data, message);
	    			break;
	    
	    		// The SSACommException thrown here is not caught by the catch blocks below,
	    		// because they handle only MessageFormatException and CreateObjectException.
	    		default:
	    			logger.warning("Unknwon field: "+field);
	                throw new SSACommException(13);
	            
	    	}
	    }
	    catch (MessageFormatException e)
	    {
	    	// A malformed field gets the same code 13 as an unknown field ID, so the caller cannot
	    	// tell the two apart by code.
	    	logger.warning("Field: "+getFieldIDName(field.getIntValue())+" "+e.getMessage());
	        throw new SSACommException(13);
	    }
	    catch (CreateObjectException e)
	    {
	    	// Failing to create an object is logged at SEVERE level and reported with code 2
	    	// rather than 13.
	    	logger.severe("Field: "+getFieldIDName(field.getIntValue())+" "+e.getMessage());
	        throw new SSACommException(2);
	    
	    }

		// all data decoded
		return null;
	}


	/**
	 * A sorted list of ProcessorAlarmEntry objects, where each entry is located by its list index
	 * during decoding.
	 */
	public static class ProcessorAlarmList extends SortedDataObjectList 
	{
		private static final long serialVersionUID = -276816124815611858L;
		public transient static Logger logger=Logger.getLogger(ProcessorAlarmList.class.getName());

		public ProcessorAlarmEntry getElement(int index)
		{
			// The cast assumes that only ProcessorAlarmEntry objects are stored. Any other element
			// type would raise ClassCastException.
			return (ProcessorAlarmEntry)super.get(index);
		}
		
		/**
		 * Joins the entries' strings with newlines, and an empty list yields an empty string.
		 */
		public String toString()
		{
            StringBuffer textBuffer = new StringBuffer("");
            Object[] entries;
            ProcessorAlarmEntry entry;

            if (!isEmpty()) 
            {
            	// Entries appear in the order that values() returns them from the sorted list.
            	entries = values().toArray();

            	for (int i=0; i<entries.length; i++)
                {
                     entry = (ProcessorAlarmEntry)entries[i];
                        
                     textBuffer.append(entry.toString());
                     // The newline is left out after the last entry, so the text has no trailing
                     // line break.
                     if (i<(entries.length-1))
                     	textBuffer.append("\n");
                }                            	
            }
            
            logger.fine(textBuffer.toString());
            return textBuffer.toString();
		}

		/**
		 * This methods decodes an entry of the processor alarm list.
		 */
		public DataObjectInterface decodeFields(SSIStream data,
												SSIMessagesEnum message,
												Cardinal index) 
		throws SSACommException, InterruptedException
		{
		    // The index names the list entry rather than a field. A get-ref-object message returns
		    // the object at that index, and any other message lets decodeListField decode a
		    // ProcessorAlarmEntry at that index.
		    try
		    {
		        if (message.isGetRefObject())
		        	return decodeGetRefObjectMessage(data, index.getIntValue());
		        else
		        	decodeListField(data, message, ProcessorAlarmEntry.class.getName(), index.getIntValue());
		    }
		    catch (MessageFormatException e)
		    {
		    	// Errors are logged with the entry index and mapped to the same codes as in the
		    	// outer decodeFields: 13 for format errors and 2 for creation errors.
		    	logger.warning("Index: "+index.getIntValue()+" "+e.getMessage());
		        throw new SSACommException(13);
		    }
		    catch (CreateObjectException e)
		    {
		    	logger.severe("Index: "+index.getIntValue()+" "+e.getMessage());
		        throw new SSACommException (2);
		    }

		    // all data decoded
		    return null;

		}
   
	}


	/**
	 * One alarm list entry, whose only field (ID 0) is an embedded ProcessorAlarm.
	 */
	public static class ProcessorAlarmEntry extends DataObject 
	{

		private static final long serialVersionUID = 1L;
		public transient static Logger logger=Logger.getLogger(ProcessorAlarmEntry.class.getName());

        // IDs for the class fields
        public final static int ID_ALARM_INFO        = 0;

        protected Alarm.ProcessorAlarm processorAlarm      =  null;

        /**
         * A default constructor
         */
        public ProcessorAlarmEntry()
    	{
        	super();
    	}

    	/**
    	 * A constructor allowing to pass the list index
    	 * 
    	 * @param index the index of the list entry in the parent list.
    	 */
        public ProcessorAlarmEntry(int index)
    	{
    		// Passes the entry's position in the parent list to DataObject, which returns it later
    		// through getIndex.
    		super(index);
    	}

        /* Getter */
        public Alarm.ProcessorAlarm getProcessorAlarm()
        {
            return processorAlarm;
        }

    	public String toString()
    	{
            // The index is always printed, and the alarm is added in parentheses only once it has
            // been decoded.
            String text = "Index: "+getIndex();
        	
    		if (processorAlarm!=null)
    			text = text + ", ProcessorAlarm: (" + processorAlarm.toString()+")";

            logger.fine(text);
    		return text;
    	}


    	/**
    	 * Field ID_ALARM_INFO is the only field this entry accepts, and any other ID is logged and
    	 * rejected with code 13.
    	 */
    	public DataObjectInterface decodeFields(SSIStream data,
    											SSIMessagesEnum message,
    											Cardinal field) 
    	throws SSACommException, InterruptedException
    	{
    	    try
    	    {
    	    	switch (field.getIntValue())
    	    	{
	    			case ID_ALARM_INFO:
	    				// A get-ref-object message returns the reference for the current alarm
	    				// without changing it. Any other message decodes the alarm as an embedded
	    				// object and replaces the field.
	    				if (message.isGetRefObject())
	    					return decodeGetRefObjectMessage(data, processorAlarm);
	    				else
	    					processorAlarm = (Alarm.ProcessorAlarm)decodeEmbeddedObjectField(data, message, processorAlarm, Alarm.ProcessorAlarm.class.getName());
	    				break;
	    		
	    			default:
	    				logger.warning("Unknwon field: "+field);
	                    throw new SSACommException(13);
    	        	
    	    	}
    	    }
    	    catch (MessageFormatException e)
    	    {
    	    	// Errors are mapped to the same codes as in the processor's decodeFields.
    	    	logger.warning("Field: "+getFieldIDName(field.getIntValue())+" "+e.getMessage());
    	        throw new SSACommException(13);
    	    }
    	    catch (CreateObjectException e)
    	    {
    	    	logger.severe("Field: "+getFieldIDName(field.getIntValue())+" "+e.getMessage());
    	        throw new SSACommException(2);
    	    }

    		// all data decoded
    		return null;
    	}
	}

	/**
	 * A sorted list of Application entries, decoded entry by entry through their list index.
	 */
	public static class ApplicationsList extends SortedDataObjectList 
	{
		private static final long serialVersionUID = 4098057323514812218L;
		public transient static Logger logger=Logger.getLogger(ApplicationsList.class.getName());

		public Application getElement(int index)
		{
			// The cast assumes that every stored element is an Application.
			return (Application)super.get(index);
		}
		
		/**
		 * Joins the entries' strings with newlines and no trailing newline, and returns an empty
		 * string for an empty list.
		 */
		public String toString()
		{
            StringBuffer textBuffer = new StringBuffer("");
            
            if (!isEmpty()) 
            {
                Object[] elements = values().toArray();
                for (int i=0; i<elements.length; i++)
                {
                     Application element = (Application)elements[i];
                     
                     textBuffer.append(element.toString());
                     if (i<(elements.length-1))
                    	 textBuffer.append("\n");
                }
            }
            
            logger.fine(textBuffer.toString());
            return textBuffer.toString();
		}
    
		/**
		 * This methods decodes a complete list of applications
		 */
		public DataObjectInterface decodeFields(SSIStream data,
												SSIMessagesEnum message, 
												Cardinal index) 
		throws SSACommException, InterruptedException
		{
		    // A get-ref-object message returns the object at the index, and any other message lets
		    // decodeListField decode an Application at that index.
		    try
		    {
		        if (message.isGetRefObject())
		        	return decodeGetRefObjectMessage(data, index.getIntValue());
		        else
		        	decodeListField(data, message, Application.class.getName(), index.getIntValue());
		    }
		    catch (MessageFormatException e)
		    {
		    	// Errors are logged with the index, then code 13 is thrown for format errors and
		    	// code 2 for creation errors.
		    	logger.warning("Index: "+index.getIntValue()+" "+e.getMessage());
		        throw new SSACommException(13);
		    }
		    catch (CreateObjectException e)
		    {
		    	logger.severe("Index: "+index.getIntValue()+" "+e.getMessage());
		        throw new SSACommException (2);
		    }
		    
		    // all data decoded
			return null;
		}
	}


	/**
	 * One entry of the applications list, holding an application type and a version string.
	 */
	public static class Application extends DataObject 
	{

		private static final long serialVersionUID = 1L;
		public transient static Logger logger=Logger.getLogger(Application.class.getName());

        // IDs for the class fields
        public final static int ID_APPLICATION_TYPE = 0;
        public final static int ID_APPLICATION_VERSION = 1;

        protected InternalModEnum   applicationType    =  null;
        protected SSIString         applicationVersion =  null;
        
        /**
         * A default constructor
         */
        public Application()
    	{
        	super();
    	}

    	/**
    	 * A constructor allowing to pass the list index
    	 * 
    	 * @param index the index of the list entry in the parent list.
    	 */
    	public Application(int index)
    	{
    		// Records the entry's position in the parent ApplicationsList, which toString prints
    		// through getIndex.
    		super(index);
    	}

        /* Getter */
        public InternalModEnum getApplicationType()
        {
            return applicationType;
        }

    	
        public SSIString getApplicationVersion()
        {
            return applicationVersion;
        }


    	public String toString()
    	{
            // Each part after the index is added only once it has been decoded, so a new entry
            // prints just its index.
            String text = "Index: " + getIndex();
        	
    		if (applicationType!=null)
    			text = text + ", ApplicationType: " + applicationType.toString();
    		if (applicationVersion!=null)
    			text = text + ", ApplicationVersion: " + applicationVersion.toString();

            logger.fine(text);
    		return text;
    	}

    	
    	/**
    	 * Decodes the application type as an InternalModEnum and the version as an SSIString. Any
    	 * other field ID is logged and rejected with code 13.
    	 */
    	public DataObjectInterface decodeFields(SSIStream data,
    											SSIMessagesEnum message,
    											Cardinal field) 
    	throws SSACommException, InterruptedException
    	{

    		try
    		{
    			switch (field.getIntValue())
    			{
    				case ID_APPLICATION_TYPE:
    					applicationType = (InternalModEnum)decodeEnumField(data, message, InternalModEnum.class.getName());
    					break;
    		    		
    				case ID_APPLICATION_VERSION:
    					applicationVersion = decodeSSIStringField(data, message);
    					break;

    				default:
    					logger.warning("Unknwon field: "+field);
                        throw new SSACommException(13);
    			}
    	    }
    	    catch (MessageFormatException e)
    	    {
    	    	// Errors are mapped to code 13 for format errors and code 2 for creation errors,
    	    	// as in the other decodeFields methods.
    	    	logger.warning("Field: "+getFieldIDName(field.getIntValue())+" "+e.getMessage());
    	        throw new SSACommException(13);
    	    }
    	    catch (CreateObjectException e)
    	    {
    	    	logger.severe("Field: "+getFieldIDName(field.getIntValue())+" "+e.getMessage());
    	        throw new SSACommException(2);
    	    }

    	    // all data decoded
    	    return null;

    	}
	}
        
}
