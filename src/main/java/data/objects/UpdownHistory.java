package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;
import data.enums.VirtualModuleTypeEnum;

import java.util.logging.Logger;

import prop.ViewsProp;

/**
 * Provides the current continuous up/down (handshake) information 
 * between OSCARP and the restricted connection point (e.g. SBCC). <br>
 * <br>
 * As part of the specific information for OSCARP, the history
 * information is quite simple. It contains only the update
 * information, if OSCARP started recently (when SBCC is already
 * aware of OSCARP since some time) and the latest DownAlarm
 * information.<br>
 * 	 <table border="1">
 *   <tr>
 *   <td colspan="8"/>
 *   <th colspan="10">Fields of Alarm
 *   <tr>
 *   <td colspan="8"/>
 *   <th colspan="2">0<th colspan="2">1<th colspan="6"/>
 *   <tr>
 *   <th rowspan="20">References<td colspan="8" rowspan="20"/>
 *   <tr>
 *   <th>0<td /><td>Initialising <td>R <td>bool <td>1 <td /><td /><td /><td />
 *   <tr>
 *   <th>1<td /><td>DownAlarm <td>O <td>list. <td>1 <td /><td /><td /><td /><td /><td />
 * </table>
 */
public class UpdownHistory extends Alarm {
	private static final long serialVersionUID = 1;
	
	public static transient Logger logger = Logger.getLogger(UpdownHistory.class.getName());
	
	/**
	 * IDs of the fields
	 */
	public static final int ID_INITIALISING = 0;
	public static final int ID_DOWN_ALARM = 1;
	
	/**
     * True if this is during startup.
     */
    protected boolean initialising;
    
    /**
     * The Alarm containing the DownInformation.
     */
    protected DownAlarm downAlarm;

	/**
	 * Creates new instance using default constructor
	 */
	public UpdownHistory() {
		// Leaves a fresh instance with no down alarm, so getGenericInfo returns null and
		// getDescriptionText returns an empty string.
		this.clearAllFields();
	}

	/**
	 * Creates new instance using default constructor
	 * @param index			The index to be used
	 */
	public UpdownHistory(int index) {
		super(index);
		this.clearAllFields();
	}

	/**
	 * Creates new instance
	 * @param index			The index to be used
	 * @param initialising	True if this is during startup
	 * @param downAlarm		The alarm containing the DownInformation
	 */
	public UpdownHistory(int index, boolean initialising,
			DownAlarm downAlarm) {
		// Stores the given down alarm reference without clearing first. Null is accepted, and
		// every reader checks for it.
		super(index);
		this.initialising = initialising;
        this.downAlarm = downAlarm;
	}
	
    /**
     * Returns the alarm containing the down information.
     * 
     * @return the down alarm
     */
    public DownAlarm getDownAlarm() {
        return downAlarm;
    }

	/**
	 * Returns true, if OSCARP is currently initialising.
	 * 
	 * @return		true if initialising
	 */
	public boolean isInitialising() {
	    return initialising;
	}

	
   /**
	 * Clears all fields of the object
	 *
	 */ 
	protected void clearAllFields() {
		initialising = false;
        downAlarm = null;
	}
    
	
    /**
     * @return general information about this alarm
     */
    public GenericAlarmInfo getGenericInfo() {
        // Null until a down alarm has been set or decoded.
        if (downAlarm != null) {
            return downAlarm.getGenericInfo();
        } else {
            return null;
        }
    }
	
    
    /**
     * Calculates some reasonable text that describes this
     * information completely.
     * 
     * @return the full description text
     */
    public String getDescriptionText() {
        // Without a down alarm the text is empty even while initialising. The restart note is only
        // ever appended after the down alarm text.
        String sDescription = "";
        if (downAlarm != null) {
            sDescription = downAlarm.getDescriptionText();
            if (isInitialising()) {
                sDescription += "\n" + ViewsProp.getString("InfoAlarmService.77"); //Note: OSCARP currently (re)-starting.
            }
        }

        return sDescription;
    }
    
    
	/**
	 * Returns a string representation of the complete object.
	 * @return			The description/state of the object
	 */
	public String toString() {
		String text = "Index: " + getIndex();
		text += ", Initialising: " + initialising;
		if (downAlarm != null) {
			text += ", DownAlarm: (" + downAlarm + ")";
		}
		// Every call also logs the text at FINE level.
		logger.fine(text);
		return text;
	}
	
	
	// -------------------------------------------------------------------
	//	Network encoding
	// -------------------------------------------------------------------

	
	/**
	 * Decodes a single field of the object from a data stream.
	 * Field errors are to be logged and indicated by a 
	 * corresponding exception
	 * @param data 			The data stream to be decoded
	 * @param message 		The message containing the object
	 * @param field			The field to be decoded
	 * 
	 * @return				if supported, a reference object to decode the referenced object to
	 * 
	 * @throws SSACommException		an exception to be handled by the caller
	 * @throws InterruptedException 
	 */
	public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message,
			Cardinal field) 
			throws SSACommException, InterruptedException  {
		try {
			switch (field.getIntValue()) {
			case ID_INITIALISING	: initialising = decodeBooleanField(data, message);
									  break;
			case ID_DOWN_ALARM	 	: if (message.isGetRefObject()) {
									  	// For a get-ref message the current down alarm is handed
									  	// back as the target for the referenced object, and the
									  	// field is not reassigned here.
									  	return decodeGetRefObjectMessage(data, downAlarm);
									  } else {
									  	// The current instance is passed in and the returned
									  	// object replaces it. The result must be a DownAlarm, or
									  	// the cast throws.
									  	downAlarm = (DownAlarm) decodeEmbeddedObjectField(data, message, 
									  			downAlarm, DownAlarm.class.getName());
									  }
									  break;
	
			// An unknown field ID is logged and reported as code 13, the same code used for
			// malformed field content.
			default					: logger.warning("Unknwon field: " + field);
									  throw new SSACommException(13);
			}
			return null;
		} catch (MessageFormatException e) {
			// Decoding problems never leave this method as their own type. Format errors become
			// code 13 with a warning, and object creation failures become code 2 logged as severe.
			logger.warning("Field: " + field.getIntValue() + " " + e.getMessage());
			throw new SSACommException(13);
		} catch (CreateObjectException e) {
			logger.severe("Field: " + field.getIntValue() + " " + e.getMessage());
			throw new SSACommException(2);
		}
	}


    /*
     * ****** Static classes used as objects ******
     */
        
    
	/**
	 * The DownAlarm contains the shown down-information 
	 * without any additional local data that may show up 
	 * while transferring through the links.<br>
	 * <br>
	 * For OSCARP, this contains just the generic
	 * information.
	 * 	 <table border="1">
	 *   <tr>
	 *   <td colspan="8"/>
	 *   <th colspan="10">Fields of Alarm
	 *   <tr>
	 *   <td colspan="8"/>
	 *   <th colspan="10"/>
	 *   <tr>
	 *   <th rowspan="20">References<td colspan="8" rowspan="20"/>
	 *   <tr>
	 *   <td colspan="10"/>
	 * </table>
	 * This is used as a specific static class
	 * to be able to use it also as the embedded information
	 * of an alarm.
	 */
	public static class DownAlarm extends Alarm {
		private static final long serialVersionUID = 1;

		
		/**
		 * Creates new instance using default constructor
		 */
		public DownAlarm() {
		}

		
		/**
		 * Creates new instance using default constructor
		 * @param index		The index to be used
		 */
		public DownAlarm(int index) {
			super(index);
		}

		
	   /**
		 * Clears all fields of the object
		 *
		 */ 
		protected void clearAllFields() {
		}
		

		/**
		 * Calculates some reasonable text that describes this
		 * information completely.
		 * 
		 * @return		The full information text
		 */
		public String getDescriptionText() {
	        String sDescription = "";

	        // The parent must be an UpdownHistory or null, since any other parent makes this cast
	        // throw ClassCastException. The text is chosen by the grandparent's type. It stays
	        // empty when either level is missing or the grandparent matches none of the branches.
	        UpdownHistory udh = (UpdownHistory) getParent();
	        if (udh != null) {
	            if (udh.getParent() != null) {
		            if (udh.getParent() instanceof LicenceInfo) {
		            	//Note: OSCARP has lost connection to the FKL Server.
		                sDescription = ViewsProp.getString("InfoAlarmService.73"); 
		
		                LicenceInfo licinfo = (LicenceInfo) udh.getParent();
		                // The address line is added only when an address is known.
		                if (licinfo.getFeatureKeyServerAddress() != null) {
		                    sDescription += "\n" + ViewsProp.getString("InfoAlarmService.75"); //Address:
		                    sDescription += " "+ licinfo.getFeatureKeyServerAddress().toString();;
		                }
		            } else if (udh.getParent() instanceof VoiceMailInfo) {
		                //Note: OSCARP lost the connection to some VMI server.
		            	sDescription = ViewsProp.getString("InfoLinkAlarms.2"); 
		                VoiceMailInfo voiceInfo = (VoiceMailInfo) udh.getParent();
		                
		                // Identity comparison, so only the history held as the SMTP link swaps the
		                // generic text for the specific one.
		                if (udh == voiceInfo.getSMTPLinkInfo()) {
		                	//Note: OSCARP lost the connection to the additional VMI server.
		                    sDescription = ViewsProp.getString("InfoLinkAlarms.13"); 
		                }
		            } else if (udh.getParent() instanceof PortGroup) {
		                //Note: OSCARP lost the connection to some voice system.
		            	sDescription = ViewsProp.getString("InfoLinkAlarms.3");
		                PortGroup pg = (PortGroup) udh.getParent();
		                // The port group's module must be non-null here. Type 0 appends the module
		                // number, type 2 the module name, and any other type only the localized
		                // type text.
		                VirtualModuleTypeEnum vmt = pg.getModule().getVirtualModuleType();
		                sDescription += "\n" + pg.getModule().getVirtualModuleType().toLocalizedString();
		                
		                switch (vmt.getVirtualModuleType()) {
		                case 0									: sDescription += " " + pg.getModule().getModuleNumber().toString();
		                								   		  break;
		                case 2									: sDescription += " " + pg.getModuleName();
		                										  break;	
		                default									: 
		                }
		            } else if (udh.getParent() instanceof SystemInfo) {
		                //Note: OSCARP has lost connection to the SBCC Server.
		            	sDescription = ViewsProp.getString("InfoLinkAlarms.7"); 
		
		                SystemInfo sinfo = (SystemInfo) udh.getParent();
		                // These checks use identity, not equals, to find which of the
		                // grandparent's links this history is. All three run, so a later match
		                // replaces an earlier one, and each replaces the generic text set above.
		                if (udh == sinfo.getSBCCLinkInfo()) {
		                    //Note: OSCARP has lost connection to the SBCC Server #.
		                    sDescription = ViewsProp.getString("InfoLinkAlarms.8"); 
		                }
		                if (udh == sinfo.getIPOCCLinkInfo()) {
		                    //Note: Lost connection to IPOCC.
		                    sDescription = ViewsProp.getString("InfoAlarmService.194"); 
		                }
		                if (udh == sinfo.getAuthServInfo()) {
		                    //Note: OSCARP has lost connection to LDAP servers (Authorisation servers).
		                    sDescription = ViewsProp.getString("InfoAlarmService.222"); 
		                }		                
		            } else if (udh.getParent() instanceof OutdialerInfo) {
		                //Note: OSCARP lost the connection to the FOD Server.
		            	sDescription = ViewsProp.getString("InfoLinkAlarms.24"); 
		
		                OutdialerInfo oinfo = (OutdialerInfo) udh.getParent();
		                if (udh == oinfo.getLinkInfo()) {
		                    //Note: OSCARP lost the connection to the FOD Server.
		                    sDescription = ViewsProp.getString("InfoLinkAlarms.25"); 
		                }
		            } else if (udh.getParent() instanceof LocationTable.DynamicLocInfo) {
		                // This branch sets no generic text, so the result stays empty unless this
		                // history is the location API link.
		                LocationTable.DynamicLocInfo dinfo = (LocationTable.DynamicLocInfo) udh.getParent();
		                if (udh == dinfo.getLocApiInfo()) {
		                	//Note: Lost connection to an external location API location server. 
		                    sDescription = ViewsProp.getString("InfoAlarmService.233");
		                }
		            }
	            }
	        }
	        
	        return sDescription;			
		}
	}
}
