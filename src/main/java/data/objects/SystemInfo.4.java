package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.OEMCardSlotEnum;
import data.enums.OEMCardStateEnum;
import data.enums.OEMCardTypeEnum;
import data.enums.OEMCardVmailStateEnum;
import data.enums.SSIMessagesEnum;
import java.util.logging.Logger;

/**
 * Represent the SystemInfo.
 * @see data.DataObject
 * @see data.DataObjectInterface
 */
public class SystemInfo extends DataObject {

	/** Authentication failure alarms. */
	public static class AuthenticationFailureList extends SortedDataObjectList
	{
		private static final long serialVersionUID = -276816124815611858L;

		public static transient Logger logger = Logger.getLogger(AuthenticationFailureList.class.getName());

		public AuthenticationFailureEntry getElement(int key)
		{
		   return (AuthenticationFailureEntry)super.get(key);
		}

		public String toString()
		{
			String strRep = "";
			if(!isEmpty())
			{
				Object [] authenticationAlarms = (Object [] )values().toArray();
				StringBuffer textBuffer = new StringBuffer("");
				for(int a= 0;a<authenticationAlarms.length;a++)
				{
					AuthenticationFailureEntry authenticationAlarm = (AuthenticationFailureEntry)authenticationAlarms[a];

					textBuffer.append(authenticationAlarm.toString());
					if(a < authenticationAlarms.length-1)
						textBuffer.append("\n");
				}
				strRep = textBuffer.toString();
			}
			logger.fine(strRep);
			return strRep;
		}

		/** Decode this element of any other DataObject. */
		public DataObjectInterface decodeFields(SSIStream stream,
				  								   SSIMessagesEnum message,
			   					                   Cardinal index)
		  throws SSACommException, InterruptedException
		{
			try
			{	
				if (message.isGetRefObject())
				{
					// Create the Ref object.
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				}
				else
				{
					Class objectClass = entryClass;
					if (objectClass == null)
					{
						try	{ objectClass = Class.forName("data.objects.SystemInfo$AuthenticationFailureEntry"); }
						catch (ClassNotFoundException classNotFoundException)
						{ throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
						entryClass = objectClass;
					}
					// Decode the data len and fields.
					decodeListField(stream,
	   					            message,
	   					            objectClass.getName(),
	   					            index.getIntValue());
					return null;
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning( "Index: " + index.getIntValue()+ " " + e.getMessage() );
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe( "Index: " + index.getIntValue()+ " " + e.getMessage() );
				throw new SSACommException(2);
		    }	
		}
		
		static Class entryClass = null;
	}
	
	/** Authentication failure alarms. */
	public static class AuthenticationFailureEntry extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(AuthenticationFailureEntry.class.getName());

		public static final int ID_AUTHENTICATION_ALARM	= 0;

		public AuthenticationFailureEntry(){}

		public AuthenticationFailureEntry(int index){super(index);}
		
		public Alarm.AuthenticationAlarm getAuthenticationAlarm()
		{return authenticationAlarm;}

		protected Alarm.AuthenticationAlarm	authenticationAlarm	= null;

		public String toString()
		{
			String strRep = "Index: " + getIndex();
			if(authenticationAlarm != null)
				strRep += ", AuthenticationAlarm: (" + authenticationAlarm.toString() + ")";

			logger.fine(strRep);
			return strRep;
		}

		/** Decode the field (or get it from buffer if already decoded).
	     */
		public DataObjectInterface decodeFields(SSIStream stream,
				  SSIMessagesEnum message,
  					       Cardinal field)
			  					  throws SSACommException, InterruptedException
		{
			try
			{
		    	switch (field.getIntValue())
		    	{
		    	case ID_AUTHENTICATION_ALARM:
		    		if (message.isGetRefObject())
		    		{
		    			// Create the Ref object.
		    			return decodeGetRefObjectMessage(stream, authenticationAlarm);
		    		}
		    		else
		    		{
		    			Alarm.AuthenticationAlarm authenticationAlarm = this.authenticationAlarm;

						Class objectClass = alarmClass;
						if (objectClass == null)
						{
							try	{ objectClass = Class.forName("data.objects.Alarm$AuthenticationAlarm"); }
							catch (ClassNotFoundException classNotFoundException)
							{ throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
							alarmClass = objectClass;
						}
						// Decode the data len and fields	
		    			this.authenticationAlarm = (Alarm.AuthenticationAlarm)decodeEmbeddedObjectField( stream,
		    					message,
		    					authenticationAlarm,
		    					objectClass.getName());
		    		}
		    		break;
		    	  default:
		    		logger.warning( "Unknwon field: " + field);
		    		throw new SSACommException(13);
		    	}	
			}
			catch (MessageFormatException e){
				logger.warning( "Field: " + getFieldIDName( field.getIntValue())+ " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e){
				logger.severe( "Field: " + getFieldIDName( field.getIntValue())+ " " + e.getMessage());
				throw new SSACommException(2);
			}
			
			// No more fields.
			return null;
		}
		static Class alarmClass = null;
	}
	
	/** Og congestion alarms. */
	public static class OGCongestionAlarmList extends SortedDataObjectList
	{
		private static final long serialVersionUID = -5279585852474494933L;

		public static transient Logger logger = Logger.getLogger(OGCongestionAlarmList.class.getName());

		public OGCongestionAlarmEntry getElement(int key)
		{
		   return (OGCongestionAlarmEntry)super.get(key);
		}

		public String toString()
		{
			String strRep = "";
			if(!isEmpty())
			{
				Object [] oGCongestionAlarms = (Object [] )values().toArray();
				StringBuffer textBuffer = new StringBuffer("");
				for(int a= 0;a<oGCongestionAlarms.length;a++)
				{
					OGCongestionAlarmEntry oGCongestionAlarm = (OGCongestionAlarmEntry)oGCongestionAlarms[a];

					textBuffer.append(oGCongestionAlarm.toString());
					if(a < oGCongestionAlarms.length-1)
						textBuffer.append("\n");
				}
				strRep = textBuffer.toString();
			}
			logger.fine(strRep);
			return strRep;
		}

		/** Decode this element of any other DataObject. */
		public DataObjectInterface decodeFields(SSIStream stream,
				  								   SSIMessagesEnum message,
			   					                   Cardinal index)
		  throws SSACommException, InterruptedException
		{
			try
			{	
				if (message.isGetRefObject())
				{
					// Create the Ref object.
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				}
				else
				{
					Class objectClass = entryClass;
					if (objectClass == null)
					{
						try	{ objectClass = Class.forName("data.objects.SystemInfo$OGCongestionAlarmEntry"); }
						catch (ClassNotFoundException classNotFoundException)
						{ throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
						entryClass = objectClass;
					}
					// Decode the data len and fields.
					decodeListField(stream,
	   					            message,
	   					            objectClass.getName(),
	   					            index.getIntValue());
					return null;
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning( "Index: " + index.getIntValue()+ " " + e.getMessage() );
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe( "Index: " + index.getIntValue()+ " " + e.getMessage() );
				throw new SSACommException(2);
		    }	
		}
		
		static Class entryClass = null;
	}
	
	/** Og congestion alarms. */
	public static class OGCongestionAlarmEntry extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(OGCongestionAlarmEntry.class.getName());

		public static final int ID_OG_CONGESTION	= 0;

		public OGCongestionAlarmEntry(){}

		public OGCongestionAlarmEntry(int index){super(index);}
		
		public Alarm.OGFullAlarm getOGCongestion()
		{return oGCongestion;}

		protected Alarm.OGFullAlarm	oGCongestion	= null;

		public String toString()
		{
			String strRep = "Index: " + getIndex();
			if(oGCongestion != null)
				strRep += ", OGCongestion: (" + oGCongestion.toString() + ")";

			logger.fine(strRep);
			return strRep;
		}

		/** Decode the field (or get it from buffer if already decoded).
	     */
		public DataObjectInterface decodeFields(SSIStream stream,
				  SSIMessagesEnum message,
  					       Cardinal field)
			  					  throws SSACommException, InterruptedException
		{
			try
			{
		    	switch (field.getIntValue())
		    	{
		    	case ID_OG_CONGESTION:
		    		if (message.isGetRefObject())
		    		{
		    			// Create the Ref object.
		    			return decodeGetRefObjectMessage(stream, oGCongestion);
		    		}
		    		else
		    		{
		    			Alarm.OGFullAlarm oGCongestion = this.oGCongestion;

						Class objectClass = alarmClass;
						if (objectClass == null)
						{
							try	{ objectClass = Class.forName("data.objects.Alarm$OGFullAlarm"); }
							catch (ClassNotFoundException classNotFoundException)
							{ throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
							alarmClass = objectClass;
						}
						// Decode the data len and fields	
		    			this.oGCongestion = (Alarm.OGFullAlarm)decodeEmbeddedObjectField( stream,
		    					message,
		    					oGCongestion,
		    					objectClass.getName());
		    		}
		    		break;
		    	  default:
		    		logger.warning( "Unknwon field: " + field);
		    		throw new SSACommException(13);
		    	}	
			}
			catch (MessageFormatException e){
				logger.warning( "Field: " + getFieldIDName( field.getIntValue())+ " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e){
				logger.severe( "Field: " + getFieldIDName( field.getIntValue())+ " " + e.getMessage());
				throw new SSACommException(2);
			}
			
			// No more fields.
			return null;
		}
		static Class alarmClass = null;
	}
	
	/** List of OEM Cards. */
	public static class OEMCardSlotsList extends SortedDataObjectList
	{
		private static final long serialVersionUID = 7302559385014804103L;

		public static transient Logger logger = Logger.getLogger(OEMCardSlotsList.class.getName());

		public OEMCardSlotsList getElement(int key)
		{
		   return (OEMCardSlotsList)super.get(key);
		}

		public String toString()
		{
			StringBuffer textBuffer = new StringBuffer("");
			if(!isEmpty())
			{
				Object [] elements = (Object [] )values().toArray();
				for(int a= 0;a<elements.length;a++)
				{
					OEMCardSlot element = (OEMCardSlot)elements[a];

					textBuffer.append(element.toString());
					if(a < elements.length-1)
						textBuffer.append("\n");
				}
			}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}

		/** Decode this element of any other DataObject. */
		public DataObjectInterface decodeFields(SSIStream stream,
				  								   SSIMessagesEnum message,
			   					                   Cardinal index)
		  throws SSACommException, InterruptedException
		{
			try
			{	
				if (message.isGetRefObject())
				{
					// Create the Ref object.
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				}
				else
				{
					Class objectClass = slotClass;
					if (objectClass == null)
					{
						try	{ objectClass = Class.forName("data.objects.SystemInfo$OEMCardSlot"); }
						catch (ClassNotFoundException classNotFoundException)
						{ throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
						slotClass = objectClass;
					}
					// Decode the data len and fields.
					decodeListField(stream,
	   					            message,
	   					            objectClass.getName(),
	   					            index.getIntValue());
					return null;
				}
			}
			catch (MessageFormatException e)
			{
				logger.warning( "Index: " + index.getIntValue()+ " " + e.getMessage() );
				throw new SSACommException(13);
			}
			catch (CreateObjectException e)
			{
				logger.severe( "Index: " + index.getIntValue()+ " " + e.getMessage() );
				throw new SSACommException(2);
			}
		}
		
		static Class slotClass = null;
	}
	
	/** OEM Card Slot. */
	public static class OEMCardSlot extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(OEMCardSlot.class.getName());

		public static final int ID_SLOT			      = 0;
		public static final int ID_CARD_TYPE	      = 1;
		public static final int ID_CARD_SIZE	      = 2;
		public static final int ID_CARD_INFO	      = 3;
		public static final int ID_CARD_FREE_SPACE    = 4;
		public static final int ID_CARD_STATE	      = 5;
		public static final int ID_VM_STATE	    	  = 6;
		public static final int ID_CARD_COMMAND  	  = 7;
		public static final int ID_SD_CARD_INFO       = 8;

		public OEMCardSlotEnum getSlot()
		{return slot;}

		protected OEMCardSlotEnum	slot	        = null;

		public OEMCardTypeEnum getCardType()
		{return cardType;}

		protected OEMCardTypeEnum	cardType	    = null;

		public Cardinal getCardSize()
		{return cardSize;}

		protected Cardinal	cardSize	    = null;

		public SSIString getCardInfo()
		{return cardInfo;}

		protected SSIString cardInfo = null;
		
		public Cardinal getCardFreeSpace() {
			return cardFreeSpace;
		}

		protected Cardinal cardFreeSpace = null;
		
		public OEMCardStateEnum getCardState() {
			return cardState;
		}

		protected OEMCardStateEnum cardState = null;
		
		public OEMCardVmailStateEnum getVmailState() {
			return vmailState;
		}

		protected OEMCardVmailStateEnum vmailState = null;
		
		public CardinalCommand getCardCommand() {
			return cardCommand;
		}

		protected CardinalCommand cardCommand = null;
		
		public SDCardInfo getSDCardInfo()
		{return sdCardInfo;}

		protected SDCardInfo sdCardInfo = null;
		
		public String getManufacturerName()
		{
			String name = "";
			if(sdCardInfo != null && sdCardInfo.getRegisterFields() != null)
			{
				Object [] registerFields = (Object [] )sdCardInfo.getRegisterFields().values().toArray();
				for(int a= 0;a<registerFields.length;a++)
				{
					SDCardRegisterField field = (SDCardRegisterField)registerFields[a];
					// Register field type 1 holds the manufacturer.
					if(field.getType().getValue().getIntValue() == 1 && field.getDecodedValue() != null)
					{
						name = field.getDecodedValue().toString();
						break;
					}
				}
			}
			return name;
		}
		
		/**
		 * Returns a string describing the card type, size and additional info
		 * @param includeCardInfo true if the method must include card information.
		 * @return String
		 */
		public String getCardText(boolean includeCardInfo)
		{
			String text = "";

			if(cardType != null)
			{
				StringBuffer sb = new StringBuffer();

				sb.append(cardType.toString());

				if(cardType.equals(3))
				{
					if(cardSize != null)
					{
						sb.append(' ');
						sb.append(cardSize);
						sb.append('M');
					}

					if(includeCardInfo && cardInfo != null)
					{
						sb.append(", ");
						sb.append(cardInfo);
					}
				}
				else if(cardType.equals(4) && cardInfo != null)
				{
					sb.append(' ');
					sb.append(cardInfo);
				}
				text = sb.toString();
			}
			return text;
		}

		/** Empty Constructor. */
		public OEMCardSlot(){
			cardCommand = null;
			cardFreeSpace = null;
			cardState = null;
			vmailState = null;
		}

		/** Constructor using the index. */
		public OEMCardSlot(int index){
			super(index);
			cardCommand = null;
			cardFreeSpace = null;
			cardState = null;
			vmailState = null;
		}

		public String toString()
		{
			String strRep = "Index: " + getIndex();
			if(slot != null)
				strRep += ", Slot: " + slot.toString();
			if(cardType != null)
				strRep += ", CardType: " + cardType.toString();
			if(cardSize != null)
				strRep += ", CardSize: " + cardSize.toString();
			if(cardInfo != null)
				strRep += ", CardInfo: " + cardInfo.toString();
			if(sdCardInfo != null)
				strRep += ", SDCardInfo: " + sdCardInfo.toString();
			if(cardFreeSpace != null)
				strRep += ", cardFreeSpace: " + cardFreeSpace.toString();
			if(cardState != null)
				strRep += ", CardState: " + cardState.toString();
			if(vmailState != null)
				strRep += ", VmailState: " + vmailState.toString();
			if(cardCommand != null)
				strRep += ", CardCommand: " + cardCommand.toString();
			
			logger.fine(strRep);
			return strRep;
		}

		static Class slotEnumClass = null;  	 
		static Class cardTypeEnumClass = null;  
		static Class cardStateEnumClass = null;
		static Class vmailStateEnumClass = null;  
		static Class cardCommandClass = null;
		static Class sdCardInfoClass = null;

		/** Decode the field (or get it from buffer if already decoded).
	     */
		public DataObjectInterface decodeFields(SSIStream stream,
				  SSIMessagesEnum message,
  					       Cardinal field)
			  					  throws SSACommException, InterruptedException
		{
			try
			{
		    	switch (field.getIntValue())
		    	{
		    	case ID_SLOT:
		    		Class enumClass = slotEnumClass;
		    		if (enumClass == null)
		    		{
		    			try	{ enumClass = Class.forName("data.enums.OEMCardSlotEnum"); }    
		    			catch (ClassNotFoundException classNotFoundException) { throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
		    			slotEnumClass = enumClass;
		    		}
		    		// Decode the enum len and field.
		    		slot = (OEMCardSlotEnum)decodeEnumField(stream, message, enumClass.getName());
		    		break;
		    	case ID_CARD_TYPE:
		    		enumClass = cardTypeEnumClass;
		    		if (enumClass == null)
		    		{
		    			try	{ enumClass = Class.forName("data.enums.OEMCardTypeEnum"); }    
		    			catch (ClassNotFoundException classNotFoundException) { throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
		    			cardTypeEnumClass = enumClass;
		    		}
		    		// Decode the enum len and field.
		    		cardType = (OEMCardTypeEnum)decodeEnumField(stream, message, enumClass.getName());
		    		break;
		    	case ID_CARD_SIZE:
		    		cardSize = decodeCardinalField(stream, message);
		    		break;
		    	case ID_CARD_INFO:
		    		cardInfo = decodeSSIStringField(stream, message);
		    		break;		    		
		    	case ID_CARD_FREE_SPACE:
		    		cardFreeSpace = decodeCardinalField(stream, message);
		    		break;
		    	case ID_CARD_STATE:
		    		enumClass = cardStateEnumClass;
		    		if (enumClass == null)
		    		{
		    			try	{ enumClass = Class.forName("data.enums.OEMCardStateEnum"); }    
		    			catch (ClassNotFoundException classNotFoundException) { throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
		    			cardStateEnumClass = enumClass;
		    		}
		    		// Decode the enum len and field.
		    		cardState = (OEMCardStateEnum)decodeEnumField(stream, message, enumClass.getName());
		    		break;
		    	case ID_VM_STATE:
		    		enumClass = vmailStateEnumClass;
		    		if (enumClass == null)
		    		{
		    			try	{ enumClass = Class.forName("data.enums.OEMCardVmailStateEnum"); }    
		    			catch (ClassNotFoundException classNotFoundException) { throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
		    			vmailStateEnumClass = enumClass;
		    		}
		    		// Decode the enum len and field.
		    		vmailState = (OEMCardVmailStateEnum)decodeEnumField(stream, message, enumClass.getName());
		    		break;
		    	case ID_CARD_COMMAND:
		    		if (message.isGetRefObject())
		    		{
		    			return decodeGetRefObjectMessage(stream, cardCommand);
		    		}
		    		else
		    		{
		    			CardinalCommand cardCommand = this.cardCommand;
		    			
		    			Class objectClass = cardCommandClass;
		    			if (objectClass == null)
		    			{		   		
		    				try	{ objectClass = Class.forName("data.objects.CardinalCommand"); }    
		    				catch (ClassNotFoundException classNotFoundException) { throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
		    				cardCommandClass = objectClass;
		    			}
		    			this.cardCommand = (CardinalCommand)decodeCommandField( stream,
		    					message,
		    					cardCommand,
		    					objectClass.getName(),
		    					true,
		    					false);
		    		}
		    		break;
		    	 case ID_SD_CARD_INFO:
		    		 if (message.isGetRefObject())
			    	 {
			    		 // Create the Ref object.
			    		 return decodeGetRefObjectMessage(stream, sdCardInfo);
			    	 }
			    	 else
			    	 {
			    		 SDCardInfo sdCardInfo = this.sdCardInfo;

			    		 Class objectClass = sdCardInfoClass;
			    		 if (objectClass == null)
			    		 {
			    			 try	{ objectClass = Class.forName("data.objects.SystemInfo$SDCardInfo"); }
			    			 catch (ClassNotFoundException classNotFoundException)
			    			 { throw new NoClassDefFoundError(classNotFoundException.getMessage()); }
			    			 sdCardInfoClass = objectClass;
			    		 }
			    		 // Decode the data len and fields	
			    		 this.sdCardInfo = (SDCardInfo)decodeEmbeddedObjectField(stream, message,
			    				 sdCardInfo, objectClass.getName());
			    	 }
		    		 break;
		    	  default:
		    		logger.warning( "Unknwon field: " + field);
		    		throw new SSACommException(13);
		    	}	
			}
			catch (MessageFormatException e){
				logger.warning( "Field: " + getFieldIDName( field.getIntValue())+ " " + e.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException e){
				logger.severe( "Field: " + getFieldIDName( field.getIntValue())+ " " + e.getMessage());
				throw new SSACommException(2);
			}
			// No more fields.
			return null;
		}
		
	}

}
