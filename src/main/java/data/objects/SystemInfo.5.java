package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.LongCardinal;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.SDCardRegisterFieldTypeEnum;
import data.enums.SDCardRegisterTypeEnum;
import data.enums.SSIMessagesEnum;
import java.util.Calendar;
import java.util.logging.Logger;

public class SystemInfo extends DataObject
{
	public static class ReasonCode extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static Logger logger;
		static {
			logger = Logger.getLogger(ReasonCode.class.getName());
		}
		
		public static final int ID_REASON_TEXT = 0;
		
		protected SSIString reasonCode = null;
		
		public ReasonCode() { };
		
		public ReasonCode(int index) {
			super(index);
		}
		
		public SSIString getReasonCode()
		{
			return reasonCode;
		}

		public String toString()
		{
			String text = "Index: " + getIndex();
			
			if (reasonCode != null) {
				text += ", ReasonCode: " + reasonCode.toString();
			}
			
			logger.fine(text);
			
			return text;
		}

		public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum type, Cardinal fieldId)
				throws SSACommException, InterruptedException {

			try {
				switch (fieldId.getIntValue())
				{
					case ID_REASON_TEXT:
						this.reasonCode = decodeSSIStringField(stream, type);
						break;
							
					default:
						logger.warning("Unknwon field: " + fieldId);
						throw new SSACommException(13);
				}

				return null;
			} catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(fieldId.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			}
		}
	}
	
	public static class SDCardRegister extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger;
		static {
			logger = Logger.getLogger(SDCardRegister.class.getName());
		}
				
		public static final int ID_TYPE = 0;
		public static final int ID_VALUE = 1;
		
		protected SDCardRegisterTypeEnum type = null;
		protected SSIString value = null;
		
		public SDCardRegister() { };
		
		public SDCardRegister(int index) {
			super(index);
		}
		
		public SDCardRegisterTypeEnum getType()
		{
			return type;
		}

		public SSIString getValue()
		{
			return value;
		}

		public String toString()
		{
			String text = "Index: " + getIndex();
			
			if (type != null) {
				text += ", Type: " + type.toString();
			}
			if (value != null) {
				text += ", Value: " + value;
			}
			
			logger.fine(text);
			
			return text;
		}

		public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum type, Cardinal fieldId)
				throws SSACommException, InterruptedException {

			try {
				switch (fieldId.getIntValue())
				{
					case ID_TYPE:
						this.type = (SDCardRegisterTypeEnum) decodeEnumField(stream, type, SDCardRegisterTypeEnum.class.getName());
						break;
						
					case ID_VALUE:
						this.value = decodeSSIStringField(stream, type);
						break;
						
					default:
						logger.warning("Unknwon field: " + fieldId);
						throw new SSACommException(13);
				}

				return null;
			} catch (MessageFormatException e) {
				logger.warning("Field: " + fieldId.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + fieldId.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}
		}		
	}
	
	public static class SDCardRegisterList extends SortedDataObjectList
	{
		private static final long serialVersionUID = -6106389389027841090L;
		
		public static transient Logger logger;
		
		static {
			logger = Logger.getLogger(SDCardRegisterList.class.getName());
		}
		
		@SuppressWarnings("unchecked")
		public SDCardRegisterList getElement(int index)
		{
			return (SDCardRegisterList) super.get(index);
		}

		public String toString()
		{
			StringBuffer text=new StringBuffer("");
			
			if (!this.isEmpty())
			{
				Object[] registers = this.values().toArray();
				for(int i=0;i<registers.length;i++)
				{
					SDCardRegister register = (SDCardRegister) registers[i];
					text.append(register.toString());
					if(i < (registers.length - 1)) text.append("\n");
				}
			}
			logger.fine(text.toString());
			return text.toString();
		}

		public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum type, Cardinal index)
				throws SSACommException, InterruptedException {
			
			try {
				if (type.isGetRefObject()) {
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				} else {
					decodeListField(stream, type, SDCardRegister.class.getName(), index.getIntValue());					
					return null;
				}
			} catch (MessageFormatException e) {
				logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}
		}
	}
	
	public static class SDCardRegisterFieldList extends SortedDataObjectList
	{
		private static final long serialVersionUID = -6106389389027841090L;
		
		public static transient Logger logger;
		
		static {
			logger = Logger.getLogger(SDCardRegisterFieldList.class.getName());
		}
		
		@SuppressWarnings("unchecked")
		public SDCardRegisterFieldList getElement(int index)
		{
			return (SDCardRegisterFieldList) super.get(index);
		}

		public String toString()
		{
			StringBuffer text=new StringBuffer("");
			
			if (!this.isEmpty())
			{
				Object[] registers = this.values().toArray();
				for(int i=0;i<registers.length;i++)
				{
					SDCardRegisterField registerField = (SDCardRegisterField) registers[i];
					text.append(registerField.toString());
					if(i < (registers.length - 1)) text.append("\n");
				}
			}
			logger.fine(text.toString());
			return text.toString();
		}

		public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum type, Cardinal index)
				throws SSACommException, InterruptedException {
			
			try {
				if (type.isGetRefObject()) {
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				} else {
					decodeListField(stream, type, SDCardRegisterField.class.getName(), index.getIntValue());
					return null;
				}
			} catch (MessageFormatException e) {
				logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}
		}
	}
	
	
	public static class SDCardRegisterField extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger;
		static {
			logger = Logger.getLogger(SDCardRegisterField.class.getName());
		}
				
		public static final int ID_TYPE = 0;
		public static final int ID_RAW_VALUE = 1;
		public static final int ID_DECODED_VALUE = 2;
		
		protected SDCardRegisterFieldTypeEnum type = null;
		protected SSIString rawValue = null;
		protected SSIString decodedValue = null;
		
		public SDCardRegisterField() { };
		
		public SDCardRegisterField(int index) {
			super(index);
		}
		
		public SDCardRegisterFieldTypeEnum getType()
		{
			return type;
		}

		public SSIString getRawValue()
		{
			return rawValue;
		}

		public SSIString getDecodedValue()
		{
			return decodedValue;
		}

		/**
		 * Returns the value formatted for display
		 */
		public Object getFormattedValue() {
			if (type != null) {
				if (type.equals(5)) {
					// raw value is hex: year in bits 4-11, month in bits 0-3
					try {			
						String products = rawValue.getText();
						products = products.substring(2); // prune 0x
						int idate = Integer.parseInt(products,16);
						int theyear = (idate >> 4) & 0xff;
						int themonth = idate & 0xf;
	                    Calendar time=Calendar.getInstance();
	                    time.set(theyear+2000,themonth,0);	                    
	                    return time.getTime();				
					} catch (Exception e) {
						logger.warning(e.toString());					 
					}				
				} else if (type.equals(1)) {
					// use decoded value
					if (decodedValue!=null)
					{
						return (decodedValue);
					}
					else
					{
						return "InfoOEMCardState.21";						
					}
				} else if (type.equals(6)) {
					if (rawValue.getText().compareTo("0x00")==0)
					{
						return "InfoOEMCardState.17";
					}
					else
					{
						return "InfoOEMCardState.21";						
					}
					
				} else if (type.equals(7)) {
					if (rawValue.getText().compareTo("0x01")==0)
					{
						return "InfoOEMCardState.18";
					}
					else if (rawValue.getText().compareTo("0x02")==0)
					{
						return "InfoOEMCardState.19";
					}
					else if (rawValue.getText().compareTo("0x03")==0)
					{
						return "InfoOEMCardState.20";
					}
					else if (rawValue.getText().compareTo("0x04")==0)
					{
						return "InfoOEMCardState.24";
					}
					else
					{
						return "InfoOEMCardState.21";						
					}					
				}				
			}
			
			//for default use decoded
			return (getDecodedValue());
		}			

		public String toString()
		{
			String text = "Index: " + getIndex();
			
			if (type != null) {
				text += ", Type: " + type.toString();
			}
			
			if (rawValue != null) {
				text += ", RawValue: " + rawValue;
			}
			
			if (decodedValue != null) {
				text += ", DecodedValue: " + decodedValue;
			}
			
			logger.fine(text);
			
			return text;
		}
		
		public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum type, Cardinal fieldId)
				throws SSACommException, InterruptedException {

			try {
				switch (fieldId.getIntValue())
				{
					case ID_TYPE:
						this.type = (SDCardRegisterFieldTypeEnum) decodeEnumField(stream, type, SDCardRegisterFieldTypeEnum.class.getName());
						break;
					
					case ID_RAW_VALUE:
						this.rawValue = decodeSSIStringField(stream, type);
						break;
						
					case ID_DECODED_VALUE:
						this.decodedValue = decodeSSIStringField(stream, type);
						break;
						
					default:
						logger.warning("Unknwon field: " + fieldId);
						throw new SSACommException(13);
				}

				return null;
			} catch (MessageFormatException e) {
				logger.warning("Field: " + fieldId.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + fieldId.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}
		}		
	}
	
	public static class SDCardInfo extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger;
		static {
			logger = Logger.getLogger(SDCardInfo.class.getName());
		}
				
		public static final int ID_REGISTER_LIST = 0;
		public static final int ID_REGISTER_FIELD_LIST = 1;
		public static final int ID_CARD_READ_COUNT = 2; // Lesezugriff counter
		public static final int ID_CARD_WRITE_COUNT = 3; // Schreibzugriff counter
		
		protected SDCardRegisterList registers = null;
		protected SDCardRegisterFieldList registerFields = null;
		protected LongCardinal cardReadCount = null;
		protected LongCardinal cardWriteCount = null;
		
		public SDCardRegisterList getRegisters()
		{
			return registers;
		}

		public SDCardRegisterFieldList getRegisterFields()
		{
			return registerFields;
		}

		public LongCardinal getCardReadCount()
		{
			return cardReadCount;
		}

		public LongCardinal getCardWriteCount()
		{
			return cardWriteCount;
		}

		public String toString()
		{
			String text = "";
			
			if (registers != null) {
				text += "Registers: " + registers.toString();
			}						
			if (registerFields != null) {
				text += "RegisterFields: " + registerFields.toString();
			}
			if (cardReadCount != null) {
				text += "CardReadCount: " + cardReadCount.toString();
			}			
			if (cardWriteCount != null) {
				text += "CardWriteCount: " + cardWriteCount.toString();
			}
			
			logger.fine(text);
			
			return text;
		}

		public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum type, Cardinal fieldId)
				throws SSACommException, InterruptedException {

			try {
				switch (fieldId.getIntValue())
				{					
					case ID_REGISTER_LIST:
						if (type.isGetRefObject()) {
							return decodeGetRefObjectMessage(stream, this.registers);
						} else {
							this.registers = (SDCardRegisterList) decodeListField(stream, type, this.registers, SDCardRegisterList.class.getName());
						}
						break;
					
					case ID_REGISTER_FIELD_LIST:
						if (type.isGetRefObject()) {
							return decodeGetRefObjectMessage(stream, this.registerFields);
						} else {
							this.registerFields = (SDCardRegisterFieldList) decodeListField(stream, type, this.registerFields, SDCardRegisterFieldList.class.getName());
						}
						break;
						
					case ID_CARD_READ_COUNT:
						this.cardReadCount = decodeLongCardinalField(stream, type);
						break;
					
					case ID_CARD_WRITE_COUNT:
						this.cardWriteCount = decodeLongCardinalField(stream, type);
						break;
						
					default:
						logger.warning("Unknwon field: " + fieldId);
						throw new SSACommException(13);
				}

				return null;
			} catch (Exception e) {
				logger.warning("Field: " + getFieldIDName(fieldId.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);				
			}
		}		
	}
	
	public static class ReasonCodeList extends SortedDataObjectList
	{
		private static final long serialVersionUID = 1L;
		
		public static transient Logger logger;
		
		static {
			logger = Logger.getLogger(ReasonCodeList.class.getName());
		}
		
		public ReasonCode getElement(int index)
		{
			return (ReasonCode) super.get(index);
		}

		public String toString()
		{
			StringBuffer text=new StringBuffer("");
			
			if (!this.isEmpty())
			{
				Object[] counters = this.values().toArray();
				for(int i=0;i<counters.length;i++)
				{
					ReasonCode code = (ReasonCode) counters[i];
					text.append(code.toString());
					if(i < (counters.length - 1)) text.append("\n");
				}
			}
			logger.fine(text.toString());
			return text.toString();
		}

		public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum type, Cardinal index)
				throws SSACommException, InterruptedException {
			
			try {
				if (type.isGetRefObject()) {
					return decodeGetRefObjectMessage(stream, index.getIntValue());
				} else {
					decodeListField(stream, type, ReasonCode.class.getName(), index.getIntValue());					
					return null;
				}
			} catch (MessageFormatException e) {
				logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}
		}
	}
}
