package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.LoopbackTypeEnum;
import data.enums.SSIMessagesEnum;
import java.util.logging.Logger;
import prop.ViewsProp;

/**
 * Alarm object is used to manage alarm object type of object Alarm
 */
public abstract class Alarm extends DataObject {
	
	//generic information
	protected GenericAlarmInfo genericInfo;

	/** a loopback alarm */
	public static class LoopbackAlarm extends data.objects.Alarm {
	
		private static final long serialVersionUID = 1L;
		
		public static transient Logger logger = Logger.getLogger(LoopbackAlarm.class.getName());

		protected LoopbacksPresenceList loopbacksPresent;  //loopbacks present
	
		public static final int ID_LOOPBACKS_PRESENT = 1;
	
		//---------------
		//constructor    
		public LoopbackAlarm(){    
			clearAllFields();
		}

		public LoopbackAlarm(int index){
			super(index);
			clearAllFields();
		}

		public LoopbackAlarm(int index, GenericAlarmInfo genericInfo, LoopbacksPresenceList loopbacksPresent){
			super(index);
			this.genericInfo = genericInfo;
			this.loopbacksPresent = loopbacksPresent;
		}
	
		/** return loopbacksPresent */
		public LoopbacksPresenceList getLoopbacksPresent(){
			return this.loopbacksPresent;
		}
	
		/** clear all fields */
		protected void clearAllFields(){
			this.loopbacksPresent = null;
		}

		/** return description text */
		public String getDescriptionText(){
			StringBuffer textBuffer = new StringBuffer(ViewsProp.getString("Alarm.82")); //$NON-NLS-1$
			if (this.loopbacksPresent != null  && !this.loopbacksPresent.isEmpty()){
				Object[] lbList = this.loopbacksPresent.values().toArray();
				LoopbackPresent lbp;
				
				for (int i = 0; i < lbList.length; i++) {
					lbp = (LoopbackPresent) lbList[i];
					
					if (lbp.getType() != null) {
						textBuffer.append(lbp.getType().toLocalizedString());

						if (i < lbList.length -1)
							textBuffer.append(", ");  //$NON-NLS-1$
					}
				}
			}
			return textBuffer.toString();
		}

		/**compose text to visualize the object*/
		public String toString(){
			String text = super.toString();
			
			if(this.loopbacksPresent!=null)
				text+=", Loopbacks present: ("+this.loopbacksPresent.toString()+")"; //$NON-NLS-1$ //$NON-NLS-2$
			
			logger.fine(text);
			return text;
		}

		/** 
		 * decode specific fields of the object
		 *
		 * @param data input stream
		 * @param message indicates current message type
		 * @param field Cardinal identifier of the field to decode
		 * @return referenced object for get-ref-object messages, otherwise null
		 * @exception SSACommException
		 * @exception InterruptedException
		 */
		public DataObjectInterface decodeFields (SSIStream data,SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException{
			try{
				switch(field.getIntValue()){
				case 0:
					if (message.isGetRefObject())
						return decodeGetRefObjectMessage(data,this.genericInfo);
					this.genericInfo = (GenericAlarmInfo)decodeEmbeddedObjectField(data,message,this.genericInfo,GenericAlarmInfo.class.getName());
					break;
				case LoopbackAlarm.ID_LOOPBACKS_PRESENT:
					if (message.isGetRefObject())
						return decodeGetRefObjectMessage(data,this.loopbacksPresent);
					this.loopbacksPresent = (LoopbacksPresenceList)decodeListField(data,message,this.loopbacksPresent,LoopbacksPresenceList.class.getName());
					break;
				default:
					logger.warning("Unknwon field: "+field);  //$NON-NLS-1$
					throw new SSACommException(13);
				}
			}
			catch(MessageFormatException e){
				logger.warning("Field: "+getFieldIDName(field.getIntValue())+" "+e.getMessage());  //$NON-NLS-1$ //$NON-NLS-2$
				throw new SSACommException(13);
			}
			catch(CreateObjectException e){
				logger.severe("Field: "+getFieldIDName(field.getIntValue())+" "+e.getMessage());  //$NON-NLS-1$ //$NON-NLS-2$
				throw new SSACommException(2);
			}
			return null;
		}



		/**
		 * list of objects defining a existing loopback IDs. The list is sorted by loopback IDs
		 */
		public static class LoopbacksPresenceList extends SortedDataObjectList{
			
			public static transient Logger logger = Logger.getLogger(LoopbacksPresenceList.class.getName());
			
			private static final long serialVersionUID = -2997200255398506460L;
		
			//--------------------
			//public methods
			/**compose text to visualize the object*/
			public String toString(){
				StringBuffer textBuffer = new StringBuffer(""); //$NON-NLS-1$
				if(!isEmpty()){
					//objects with its own logger
					Object[] loopbacksPresent = this.values().toArray();     
					LoopbackPresent res;
					for(int i= 0; i<loopbacksPresent.length; i++){
						res = (LoopbackPresent)loopbacksPresent[i];
						textBuffer.append(res.toString());
						if (i <loopbacksPresent.length-1)
							textBuffer.append("\n");  //$NON-NLS-1$
					}
				}
				logger.fine(textBuffer.toString());
				return textBuffer.toString();    
			}
	
			/** 
			 * decode specific fields of the object
			 *
			 * @param data input stream
			 * @param message indicates current message type
			 * @param index Cardinal index of object
			 * @return referenced object for get-ref-object messages, otherwise null
			 * @exception SSACommException
			 * @exception InterruptedException
			 */
			public DataObjectInterface decodeFields (SSIStream data,SSIMessagesEnum message, Cardinal index) throws SSACommException, InterruptedException{
				DataObjectInterface embObj = null;
				try{
					if (message.isGetRefObject())
						embObj = decodeGetRefObjectMessage(data,index.getIntValue());
					else{
						decodeListField(data,message,LoopbackPresent.class.getName(),index.getIntValue());
					}
				}
				catch(MessageFormatException e){
					logger.warning("Index: "+index.getIntValue()+" "+e.getMessage());  //$NON-NLS-1$ //$NON-NLS-2$
					throw new SSACommException(13);
				}
				catch(CreateObjectException e){
					logger.severe("Index: "+index.getIntValue()+" "+e.getMessage());  //$NON-NLS-1$ //$NON-NLS-2$
					throw new SSACommException(2);
				}
				return embObj;
			}
		};

		/** loopback present */
		public static class LoopbackPresent extends DataObject {
			
			private static final long serialVersionUID = 1L;
			
			public static transient Logger logger = Logger.getLogger(LoopbackPresent.class.getName());

			//------------------
			//public constants
			public static final int ID_LOOPBACK_TYPE = 0;   //ID for loopback type


			//-------------------
			//protected attributes
			protected LoopbackTypeEnum type; //LoopbackType


			//---------------
			//constructor    
			public LoopbackPresent(){
				this.type = null;
			}

			public LoopbackPresent(int index){
				super(index);
				this.type = null;
			}

			public LoopbackPresent(int index, LoopbackTypeEnum type){
				super(index);
				this.type = type;
			}


			//---------------
			//public methods
			/** return type */
			public LoopbackTypeEnum getType(){
				return this.type;
			}


			/**compose text to visualize the object */
			public String toString(){
				String text="Index: "+getIndex(); //$NON-NLS-1$
				
				if(type!=null)
					text+=", Mode: "+type.toString(); //$NON-NLS-1$
				
				logger.fine(text);
				return text;
			}

			/** 
			 * decode specific fields of the object
			 *
			 * @param data input stream
			 * @param message indicates current message type
			 * @param field Cardinal identifier of the field to decode
			 * @exception SSACommException
			 * @exception InterruptedException
			 */
			public DataObjectInterface decodeFields (SSIStream data,SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException{
				try{
					switch(field.getIntValue()){
					case LoopbackPresent.ID_LOOPBACK_TYPE:
						this.type = (LoopbackTypeEnum)decodeEnumField(data,message,LoopbackTypeEnum.class.getName());
						break;
					default:
						logger.warning("Unknwon field: "+field);  //$NON-NLS-1$
						throw new SSACommException(13);
					}
				}
				catch(MessageFormatException e){
					logger.warning("Field: "+getFieldIDName(field.getIntValue())+" "+e.getMessage());  //$NON-NLS-1$ //$NON-NLS-2$
					throw new SSACommException(13);
				}
				catch(CreateObjectException e){
					logger.severe("Field: "+getFieldIDName(field.getIntValue())+" "+e.getMessage());  //$NON-NLS-1$ //$NON-NLS-2$
					throw new SSACommException(2);
				}
				return null;
			}
		
		};

	};

	
};
