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
import data.enums.MusicSourceEnum;
import data.enums.MusicSourceStatusEnum;
import data.enums.SSIMessagesEnum;
import java.util.logging.Logger;

public class SystemInfo extends DataObject {

    /**
     * Lista ordenada de elementos MusicSource
     */
    public static class MusicSourceList extends SortedDataObjectList{

		private static final long serialVersionUID = 1L;

		public static transient Logger logger= Logger.getLogger(MusicSourceList.class.getName());
        
        /**
         * Recupera um elemento da lista dado o seu indice.
         * @param index O valor chave associado ao elemento.
         * @return O elemento da lista com indice passado como parâmetro.
         */
        public MusicSource getElement(int index){
            return (MusicSource)get(index);
        }
        
        /**
         * Forma um String com a informacao do pacote. Faz uma chamada
         * para a funcao toString da classe MusicSource.
         * @return String com a informacao da lista.
         */
        public String toString(){
        	
        	StringBuffer textBuffer = new StringBuffer("");
        	if(!this.isEmpty()){
        		Object[] obj = this.values().toArray();
        		for (int i = 0; i < obj.length; i++){
        			MusicSource entry = (MusicSource) obj[i];
        			textBuffer.append(entry.toString());
        			if ( i < (obj.length - 1) ){
        				textBuffer.append("\n");
        			}
        		}
        	}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();        	
        }
        
        /**
         * Decodifica uma lista de elementos <code>MusicSource</code>
         * @param in Stream utilizado para a decodificacao dos campos
         * @param message Tipo da mensagem
         * @param index Indice do campo
         * @throws SSACommException Falha na decodificacao dos campos
         */
		public DataObjectInterface decodeFields( SSIStream in, SSIMessagesEnum message, Cardinal index )  throws SSACommException, InterruptedException {
			DataObjectInterface decodeObject = null;
			try{
				if (message.isGetRefObject()){
					decodeObject = decodeGetRefObjectMessage(in, index.getIntValue());
				}
				else{
					decodeListField(in, message, MusicSource.class.getName(), index.getIntValue());
				}
			}
			catch (MessageFormatException msgfe){
				logger.warning("Index: " + index.getIntValue()+ " " +  msgfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Index: " + index.getIntValue()+ " "  + coe.getMessage());
				throw new SSACommException(2);
			}
			return decodeObject;
		}
    }
    
    /**
     * Fonte de musica
     */
    public static class MusicSource extends DataObject {
    	
    	private static final long serialVersionUID = 1L;
    	
    	public static Logger logger = Logger.getLogger(MusicSource.class.getName());
        
        public static final int ID_PRIMARY_SOURCE = 0;
        public static final int ID_SOURCE_NAME = 1;
        public static final int ID_SOURCE_FILE = 2;
        public static final int ID_SOURCE_STATUS = 3;
        public static final int ID_SOURCE_TYPE = 4;
        public static final int ID_SOURCE_ALARM = 5;
        
        protected boolean primarySource = false;
		protected SSIString sourceName = null;
		protected SSIString sourceFile = null;
		protected MusicSourceStatusEnum sourceStatus = null;
		protected MusicSourceEnum sourceType  = null;
		protected Alarm.MOHFileAlarm sourceAlarm  = null;

		public MusicSource (){
			super();
		}
		
		public MusicSource (int index){
			super(index);
		}
		
		/**
		 * @return Retorna o primarySource.
		 */
		public boolean getPrimarySource() {
			return primarySource;
		}
		/**
		 * @return Retorna o sourceAlarm.
		 */
		public Alarm.MOHFileAlarm getSourceAlarm() {
			return sourceAlarm;
		}
		/**
		 * @return Retorna o sourceFile.
		 */
		public SSIString getSourceFile() {
			return sourceFile;
		}
		/**
		 * @return Retorna o sourceName.
		 */
		public SSIString getSourceName() {
			return sourceName;
		}
		/**
		 * @return Retorna o sourceStatus.
		 */
		public MusicSourceStatusEnum getSourceStatus() {
			return sourceStatus;
		}
		/**
		 * @return Retorna o sourceType.
		 */
		public MusicSourceEnum getSourceType() {
			return sourceType;
		}
		
		/**
		 * Forma um String com a informacao do pacote
		 * @return String com a informacao
		 */
		public String toString() {
			StringBuffer textBuffer = new StringBuffer ("Index: " + getIndex());
			textBuffer.append(", PrimarySource: ");
			textBuffer.append(Boolean.toString(primarySource));
			if (sourceName != null){
				textBuffer.append(", SourceName: " + sourceName.toString());
			}
			if (sourceFile != null){
				textBuffer.append(", SourceFile: " + sourceFile.toString());
			}
			if (sourceStatus != null){
				textBuffer.append(", SourceStatus: " + sourceStatus.toString());
			}
			if (sourceType != null){
				textBuffer.append(", SourceType: " + sourceType.toString());
			}
			if (sourceAlarm != null){
				textBuffer.append(". SourceAlarm: " + sourceAlarm.toString());
			}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}
		
        public DataObjectInterface decodeFields( SSIStream in, SSIMessagesEnum message, Cardinal index ) 
        									throws SSACommException,InterruptedException {
        	try{
				switch (index.getIntValue()){
					case ID_PRIMARY_SOURCE:
						primarySource = decodeBooleanField(in, message);
						break;
					case ID_SOURCE_NAME:
						sourceName = decodeSSIStringField(in, message);
						break;
					case ID_SOURCE_FILE:
						sourceFile = decodeSSIStringField(in, message);
						break;
					case ID_SOURCE_STATUS:
						sourceStatus = (MusicSourceStatusEnum) decodeEnumField(in, message, MusicSourceStatusEnum.class.getName());
						break;
					case ID_SOURCE_TYPE:
						sourceType = (MusicSourceEnum) decodeEnumField(in, message, MusicSourceEnum.class.getName());
						break;
					case ID_SOURCE_ALARM:
						if (message.isGetRefObject()){
							return decodeGetRefObjectMessage(in, sourceAlarm);
						}
						else{
							sourceAlarm = (Alarm.MOHFileAlarm) decodeEmbeddedObjectField(in, message, sourceAlarm,Alarm.MOHFileAlarm.class.getName());
						}
						break;
					default:
						logger.warning("Unknwon field: " + index);
						throw new SSACommException(13);						
				}
        	}
			catch (MessageFormatException msgfe){
				logger.warning("Field: " +  getFieldIDName(index.getIntValue())+ " " + msgfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Field: " +getFieldIDName(index.getIntValue()) + " "+  coe.getMessage());
				throw new SSACommException(2);
			}
        	return null;
        }
    }
    
    /**
     * Lista ordenada de elementos SlotAlarmInfo
     */
    public static class SlotAlarmList extends SortedDataObjectList {
        
		private static final long serialVersionUID = 7777119235292747175L;
		public static transient Logger logger = Logger.getLogger(SlotAlarmList.class.getName());

		protected void setParent(DataObjectInterface parent){
        	super.setParent(parent);
        }
      
        /**
         * Forma um String com a informacao da lista. Faz uma chamada
         * a funcao toString da classe SlotAlarmInfo. 
         * @return String com a informacao da lista
         */
        public String toString(){
        	
        	StringBuffer textBuffer = new StringBuffer("");
        	if(!this.isEmpty()){
        		Object[] obj = this.values().toArray();
        		for (int i = 0; i < obj.length; i++){
        			SlotAlarmInfo entry = (SlotAlarmInfo) obj[i];
        			textBuffer.append(entry.toString());
        			if ( i < (obj.length - 1) ){
        				textBuffer.append("\n");
        			}
        		}
        	}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();        	
        }
        
        /**
         * Decodifica uma lista de elementos <code>SlotAlarmInfo</code>
         * @param in Stream utilizado para a decodificacao dos campos
         * @param message Tipo da mensagem
         * @param index Indice do campo
         * @throws SSACommException Falha na decodificacao dos campos
         */
		public DataObjectInterface decodeFields( SSIStream in, SSIMessagesEnum message, Cardinal index ) throws SSACommException, InterruptedException {
			DataObjectInterface decodeObject = null;
			try{
				if (message.isGetRefObject()){
					decodeObject = decodeGetRefObjectMessage(in, index.getIntValue());
				}
				else{
					decodeListField(in, message, SlotAlarmInfo.class.getName(), index.getIntValue());
				}
			}
			catch (MessageFormatException msgfe){
				logger.warning("Index: " + index.getIntValue()+ " " +  msgfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Index: " + index.getIntValue()+ " "  + coe.getMessage());
				throw new SSACommException(2);
			}
			return decodeObject;
		}
    }
    
    /**
     * Entrada que encapsula um alarme de slot de placa OEM
     */
    public static class SlotAlarmInfo extends DataObject{

    	private static final long serialVersionUID = 1L;

    	public static transient Logger logger = Logger.getLogger(SlotAlarmInfo.class.getName());
        
        protected Alarm.OEMCardSlotAlarm cardSlotAlarm;
        
        public static final int ID_ALARM_INFO = 0;
        
        /**
         * Construtor
         */
        public SlotAlarmInfo() {
            cardSlotAlarm = null;
        }
        
        public SlotAlarmInfo (DataObjectInterface parent){
        	super();
        	cardSlotAlarm = null;
        	setParent(parent);
        }

        public SlotAlarmInfo (int index){
        	super(index);
        	cardSlotAlarm = null;
        }
        
        public SlotAlarmInfo (int index, DataObjectInterface parent){
        	super(index);
        	cardSlotAlarm = null;
        	setParent(parent);
        }
        
        /**
         * Construtor
         * @param index int
         * @param alarm OEMCardSlotAlarm
         */
        public SlotAlarmInfo(int index, Alarm.OEMCardSlotAlarm alarm, DataObjectInterface parent) {
        	super(index);
            cardSlotAlarm = alarm;
            this.setParent(parent);
        }
        
        /**
         * Retorna o cardSlotAlarm associado a esta instancia da classe
         * @return OEMCardSlotAlarm alarme associado
         */
        public Alarm.OEMCardSlotAlarm getOEMCardSlotAlarm() {
            return cardSlotAlarm;
        }

		public String toString() {
			String textOut = "";
			if (cardSlotAlarm != null)
				textOut += "OEMCardSlotAlarm: (" + cardSlotAlarm.toString() + ")" ;
			else 
				textOut += "OEMCardSlotAlarmEntry: (Index: " + getIndex() + ")" ;
			
			logger.fine(textOut);
			return textOut;
		}
		
        /**
         * Decodifica o campo pedido do stream.
         * @param in Stream utilizado para a decodificacao dos campos
         * @param message Tipo da mensagem
         * @param index identificador do campo
         * @return objeto referenciado para mensagens de referencia, null caso contrario
         */
		public DataObjectInterface decodeFields(SSIStream in,SSIMessagesEnum message, Cardinal index ) throws SSACommException,InterruptedException {
			
			try{
				switch (index.getIntValue()){							
					case ID_ALARM_INFO:
						if (message.isGetRefObject()){
							return decodeGetRefObjectMessage(in, cardSlotAlarm);
						}
						else{
							cardSlotAlarm = (Alarm.OEMCardSlotAlarm) decodeEmbeddedObjectField(in, message, cardSlotAlarm,Alarm.OEMCardSlotAlarm.class.getName());
							if (cardSlotAlarm != null){
								cardSlotAlarm.setIndex(this.getIndex());
							}
						}
						break;
					default:
						logger.warning("Unknwon field: " + index);
						throw new SSACommException(13);						
				}
			}
			catch (MessageFormatException msgfe){
				logger.warning("Field: " +  getFieldIDName(index.getIntValue())+ " " + msgfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Field: " +getFieldIDName(index.getIntValue()) + " "+  coe.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
    }

    public static class HardwareAlarmList extends SortedDataObjectList {
        
		private static final long serialVersionUID = -276816124815611858L;
		public static transient Logger logger = Logger.getLogger(HardwareAlarmList.class.getName());

		/**
         * Recupera um elemento da lista dado o seu indice.
         * @param index O valor chave associado ao elemento.
         * @return O elemento da lista com indice passado como parâmetro.
         */
        public HardwareAlarmEntry getElement(int index){
            return (HardwareAlarmEntry)get(index);
        }
        
        /**
         * Forma um String com a informacao do pacote. Faz uma chamada
         * para a funcao toString da classe HardwareAlarmEntry.
         * @return String com a informacao da lista.
         */
        public String toString(){
        	
        	StringBuffer textBuffer = new StringBuffer("");
        	if(!this.isEmpty()){
        		Object[] obj = this.values().toArray();
        		for (int i = 0; i < obj.length; i++){
        			HardwareAlarmEntry entry = (HardwareAlarmEntry) obj[i];
        			textBuffer.append(entry.toString());
        			if ( i < (obj.length - 1) ){
        				textBuffer.append("\n");
        			}
        		}
        	}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();        	
        }
        
        /**
         * Decodifica uma lista de elementos <code>HardwareAlarmEntry</code>
         * @param in Stream utilizado para a decodificacao dos campos
         * @param message Tipo da mensagem
         * @param index Indice do campo
         * @throws SSACommException Falha na decodificacao dos campos
         */
		public DataObjectInterface decodeFields( SSIStream in, SSIMessagesEnum message, Cardinal index )  throws SSACommException, InterruptedException {
			DataObjectInterface decodeObject = null;
			try{
				if (message.isGetRefObject()){
					decodeObject = decodeGetRefObjectMessage(in, index.getIntValue());
				}
				else{
					decodeListField(in, message, HardwareAlarmEntry.class.getName(), index.getIntValue());
				}
			}
			catch (MessageFormatException msgfe){
				logger.warning("Index: " + index.getIntValue()+ " " +  msgfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Index: " + index.getIntValue()+ " "  + coe.getMessage());
				throw new SSACommException(2);
			}
			return decodeObject;
		}
    }
    
    public static class HardwareAlarmEntry extends DataObject {
    	
    	private static final long serialVersionUID = 1L;
    	
    	public static transient Logger logger = Logger.getLogger(HardwareAlarmEntry.class.getName());
        
        public static final int ID_HARDWARE_ALARM = 0;
        
        protected Alarm.HardwareAlarm hardwareAlarm = null;

		public HardwareAlarmEntry (){
			super();
		}
		
		public HardwareAlarmEntry (int index){
			super(index);
		}
		
		/**
		 * @return Retorna o HardwareAlarm.
		 */
		public Alarm.HardwareAlarm getHardwareAlarm() {
			return hardwareAlarm;
		}
		
		/**
		 * Forma um String com a informacao do pacote
		 * @return String com a informacao
		 */
		public String toString() {
			StringBuffer textBuffer = new StringBuffer ("Index: " + getIndex());
			if (hardwareAlarm != null){
				textBuffer.append(", HardwareAlarm: (" + hardwareAlarm.toString() + ")");
			}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}
		
        public DataObjectInterface decodeFields( SSIStream in, SSIMessagesEnum message, Cardinal index ) 
        									throws SSACommException,InterruptedException {
        	try{
				switch (index.getIntValue()){
					case ID_HARDWARE_ALARM:
						if (message.isGetRefObject()){
							return decodeGetRefObjectMessage(in, hardwareAlarm);
						}
						else{
							hardwareAlarm = (Alarm.HardwareAlarm) decodeEmbeddedObjectField(in, message, hardwareAlarm,Alarm.HardwareAlarm.class.getName());
						}
						break;
					default:
						logger.warning("Unknwon field: " + index);
						throw new SSACommException(13);						
				}
        	}
			catch (MessageFormatException msgfe){
				logger.warning("Field: " +  getFieldIDName(index.getIntValue())+ " " + msgfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Field: " +getFieldIDName(index.getIntValue()) + " "+  coe.getMessage());
				throw new SSACommException(2);
			}
        	return null;
        }
    }
  
    public static class CodecAlarmList extends SortedDataObjectList {
        
		private static final long serialVersionUID = -276816124815611858L;
		public static transient Logger logger = Logger.getLogger(CodecAlarmList.class.getName());

		/**
         * Recupera um elemento da lista dado o seu indice.
         * @param index O valor chave associado ao elemento.
         * @return O elemento da lista com indice passado como parâmetro.
         */
        public CodecAlarmEntry getElement(int index){
            return (CodecAlarmEntry)get(index);
        }
        
        /**
         * Forma um String com a informacao do pacote. Faz uma chamada
         * para a funcao toString da classe CodecAlarmEntry.
         * @return String com a informacao da lista.
         */
        public String toString(){
        	
        	StringBuffer textBuffer = new StringBuffer("");
        	if(!this.isEmpty()){
        		Object[] obj = this.values().toArray();
        		for (int i = 0; i < obj.length; i++){
        			CodecAlarmEntry entry = (CodecAlarmEntry) obj[i];
        			textBuffer.append(entry.toString());
        			if ( i < (obj.length - 1) ){
        				textBuffer.append("\n");
        			}
        		}
        	}
			logger.fine(textBuffer.toString());
			return textBuffer.toString();        	
        }
        
        /**
         * Decodifica uma lista de elementos <code>CodecAlarmEntry</code>
         * @param in Stream utilizado para a decodificacao dos campos
         * @param message Tipo da mensagem
         * @param index Indice do campo
         * @throws SSACommException Falha na decodificacao dos campos
         */
		public DataObjectInterface decodeFields( SSIStream in, SSIMessagesEnum message, Cardinal index )  throws SSACommException, InterruptedException {
			DataObjectInterface decodeObject = null;
			try{
				if (message.isGetRefObject()){
					decodeObject = decodeGetRefObjectMessage(in, index.getIntValue());
				}
				else{
					decodeListField(in, message, CodecAlarmEntry.class.getName(), index.getIntValue());
				}
			}
			catch (MessageFormatException msgfe){
				logger.warning("Index: " + index.getIntValue()+ " " +  msgfe.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException coe) {
				logger.severe("Index: " + index.getIntValue()+ " "  + coe.getMessage());
				throw new SSACommException(2);
			}
			return decodeObject;
		}
    }
}
