/*
 * Models a table of network interfaces decoded from an SSI message stream, as four nested levels.
 * InterfaceTable holds an InterfaceList (field 0), keyed by index, of InterfaceInfo objects. Each
 * InterfaceInfo embeds one Interface, which holds a port or service name, a type enum and an
 * optional PingFromInterfaceCommand carrying a destination IP address. Each level's decodeFields
 * handles one field ID or list index, sends get-ref-object commands to decodeGetRefObjectMessage,
 * and otherwise resolves the next level's class lazily and passes its name to the inherited decode
 * helpers. The ping command can also encode itself. Format errors become SSACommException 13, and
 * object-creation errors become 2.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.CommandResultEnum;
import data.enums.InterfaceTypeEnum;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

public class InterfaceTable extends DataObject {
	private static final long serialVersionUID = 1L;
	
	static private Class<InterfaceTable> ownClass;
	static private Class<InterfaceTable.InterfaceList> interfaceListClass;
	/**
	 * Initializing the logger also fills ownClass as a side effect.
	 */
	public static transient Logger logger = Logger.getLogger((ownClass = InterfaceTable.class).getName());
	
	public final static int ID_INTERFACES = 0;
	
	/**
	 * Stays null until field ID_INTERFACES is decoded, so getInterfaces returns null before that.
	 */
	protected InterfaceTable.InterfaceList interfaces = null;
		
	public static class InterfaceList extends SortedDataObjectList {
		private static final long serialVersionUID = 1181934739063970614L;
		
		static private Class<InterfaceTable.InterfaceList> ownClass;
		public static transient Logger logger = Logger.getLogger((ownClass = InterfaceTable.InterfaceList.class).getName());
		
		static private Class<InterfaceTable.InterfaceInfo> infoClass;
				
		public InterfaceList() {
			super();	
		}
		
		public InterfaceInfo getElement(int i){
			return (InterfaceInfo)super.get(i);
		}
		
		/**
		 * Elements are joined with "\n" in the order values() returns them, with no trailing
		 * separator. An empty list gives "".
		 */
		public String toString(){
			StringBuffer result = new StringBuffer("");
			if (!this.isEmpty()){
				Object[] elements = this.values().toArray();
				for (int i=0; i<elements.length; i++){
					InterfaceInfo info = (InterfaceInfo)elements[i];
					result.append(info.toString());
					if (i<elements.length-1){
						result.append("\n");
					}	
				}
			}	
			logger.fine(result.toString());
			return result.toString();
		}
		
		/**
		 * interfaceIndex selects the list element, not a field. Only the get-ref-object branch
		 * returns a value; the normal path returns null after decodeListField stores the element.
		 */
		public DataObjectInterface decodeFields(SSIStream message, SSIMessagesEnum commandFlag, Cardinal interfaceIndex) throws SSACommException, InterruptedException {
			try {
				if (commandFlag.isGetRefObject()){
					return decodeGetRefObjectMessage(message, interfaceIndex.getIntValue());
				} else {
		    		// The class is resolved by name on first use and cached in infoClass. A failed
		    		// lookup becomes a NoClassDefFoundError.
		    		Class<?> c = infoClass;
		    		if (c == null) {
						try {
							c = Class.forName("data.objects.InterfaceTable$InterfaceInfo");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						infoClass = (Class<InterfaceTable.InterfaceInfo>) c;
		    		}
					decodeListField(message, commandFlag, c.getName(), interfaceIndex.getIntValue());
				}
			} catch (MessageFormatException e) {
				logger.warning("Index: " + interfaceIndex.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: " + interfaceIndex.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	}
	
	/**
	 * Holds exactly one embedded Interface under field ID 0, rather than a list.
	 */
	public static class InterfaceInfo extends DataObject	{
		private static final long serialVersionUID = 1L;
		
		static Class<InterfaceTable.InterfaceInfo> ownClass;
		static private Class<InterfaceTable.Interface> interfaceClass;
		public static transient Logger logger = Logger.getLogger((ownClass = InterfaceTable.InterfaceInfo.class).getName());
		
		public final static int ID_INTERFACE_INFO = 0;
		
		protected Interface interfaceInfo = null;
		
		public InterfaceInfo() {
			super();	
		}
		
		public InterfaceInfo(int index) {
			super(index);	
		}
		
		public Interface getInterfaceInfo(){
			return this.interfaceInfo;
		}
		
		public String toString(){
			String result = "Index: " + super.getIndex();
			if (this.interfaceInfo != null) result += ", InterfaceInfo: (" + this.interfaceInfo.toString() + ")"; 
			logger.fine(result);
			return result;
		}
		
		/**
		 * Field 0 is decoded as an embedded object, not a list element. The current interfaceInfo,
		 * null at first, is passed in and the helper's result replaces it.
		 */
		public DataObjectInterface decodeFields(SSIStream message, SSIMessagesEnum commandFlag, Cardinal fieldId) throws SSACommException, InterruptedException {
			try {
				switch (fieldId.getIntValue()) {
				case ID_INTERFACE_INFO:
					if (commandFlag.isGetRefObject()){
						return decodeGetRefObjectMessage(message, this.interfaceInfo);
					} else {
			    		Class<?> c = interfaceClass;
			    		if (c == null) {
							try {
								c = Class.forName("data.objects.InterfaceTable$Interface");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							interfaceClass = (Class<InterfaceTable.Interface>) c;
			    		}
						this.interfaceInfo = (Interface) this.decodeEmbeddedObjectField(message, commandFlag, this.interfaceInfo, c.getName());
					}
					break;
				default:
					logger.warning("Unknwon field: "+fieldId);
					throw new SSACommException(13);
				}
			} catch (MessageFormatException e) {
				logger.warning("Field: " + this.getFieldIDName(fieldId.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);	
			} catch (CreateObjectException e) {
				logger.severe("Field: " + this.getFieldIDName(fieldId.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	}
	
	public static class Interface extends DataObject {
		private static final long serialVersionUID = 1L;
		
		static Class<Interface> ownClass;
		public static transient Logger logger = Logger.getLogger((ownClass = Interface.class).getName());
		
		static private Class<InterfaceTypeEnum> typeClass;
		static private Class<PingFromInterfaceCommand> pingClass;
		
		/**
		 * Field ID 2 has no case, so a message carrying it reaches the default branch and raises
		 * SSACommException 13.
		 */
		public static final int ID_PORT_OR_SERVICE_NAME = 0;
		public static final int ID_TYPE = 1;
		public static final int ID_PING_FROM_INTERFACE = 3;
		
		protected SSIString portOrServiceName = null;
		protected InterfaceTypeEnum type = null;
		protected PingFromInterfaceCommand pingFromInterface = null;
		
		public Interface() {
			super();	
		}
		
		public Interface(int index) {
			super(index);	
		}
		
		/**
		 * Returns true only once a ping command has been decoded into this interface; the
		 * command's fields are not checked.
		 */
		public boolean isPingFromInterface(){
			if (this.pingFromInterface != null) return true;
			else return false;
		}
		
		public SSIString getPortOrServiceName(){
			return portOrServiceName;
		}
		
		public InterfaceTypeEnum getType(){
			return type;
		}
		
		public String toString(){
			String result = "Index: " + super.getIndex();
			if (this.portOrServiceName != null) result += ", PortOrServiceName: " + this.portOrServiceName.toString();
			if (this.type != null) result += ", Type: " + this.type.toString();
			if (this.pingFromInterface != null) result += ", PingFromInterface: (" + this.pingFromInterface.toString() + ")";
			logger.fine(result);
			return result;
		}
		
		/**
		 * Name, type and ping fields can arrive in any order. Each case overwrites only its own
		 * field, and only a get-ref-object request for the ping field returns a non-null value.
		 */
		public DataObjectInterface decodeFields(SSIStream message, SSIMessagesEnum commandFlag, Cardinal fieldId) throws SSACommException, InterruptedException {
			try {
				switch (fieldId.getIntValue()) {
				case ID_PORT_OR_SERVICE_NAME: 
					this.portOrServiceName = this.decodeSSIStringField(message, commandFlag);
					break;
				case ID_TYPE: 
		    		// The enum class is resolved once and cached in typeClass. decodeEnumField
		    		// returns a generic value that is cast to InterfaceTypeEnum.
		    		Class<?> c = typeClass;
		    		if (c == null) {
						try {
							c = Class.forName("data.enums.InterfaceTypeEnum");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						typeClass = (Class<InterfaceTypeEnum>) c;
		    		}
		    		this.type = (InterfaceTypeEnum)this.decodeEnumField(message, commandFlag, c.getName());
					break;
				case ID_PING_FROM_INTERFACE: 
					if (commandFlag.isGetRefObject()){
						return decodeGetRefObjectMessage(message, this.pingFromInterface);
					} else {
			    		Class<?> c1 = pingClass;
			    		if (c1 == null) {
							try {
								c1 = Class.forName("data.objects.InterfaceTable$PingFromInterfaceCommand");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							pingClass = (Class<InterfaceTable.PingFromInterfaceCommand>) c1;
			    		}
			    		// The existing command object, or null, is passed in and the returned
			    		// object replaces pingFromInterface. The meaning of the true and false
			    		// flags lies in decodeCommandField.
			    		this.pingFromInterface = (PingFromInterfaceCommand) this.decodeCommandField(message, commandFlag, this.pingFromInterface, c1.getName(), true, false);
					}
					break;
				default:
					logger.warning("Unknwon field: "+fieldId);
					throw new SSACommException(13);
				}
			} catch (MessageFormatException e) {
				logger.warning("Field: " + this.getFieldIDName(fieldId.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);	
			} catch (CreateObjectException e) {
				logger.severe("Field: " + this.getFieldIDName(fieldId.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(2);
			} 
			return null;
		}
	}	
	
	/**
	 * A command with one field, the destination IP address, which it can both decode and encode.
	 */
	public static class PingFromInterfaceCommand extends Command {
		private static final long serialVersionUID = 1L;
		
		static Class<PingFromInterfaceCommand> ownClass;
		public static transient Logger logger = Logger.getLogger((ownClass = PingFromInterfaceCommand.class).getName());

		public static final int ID_DESTINATION = 0;
		
		protected IPAddress destination;		
		
		public PingFromInterfaceCommand() {
			super();
			this.destination = null;
		}
		
		public PingFromInterfaceCommand(IPAddress destination) {
			super();	
			this.destination = destination;
		}
		
		/**
		 * The enabled, result and instance-tag values are passed to the superclass constructor and
		 * then also assigned directly to the inherited fields.
		 */
		public PingFromInterfaceCommand(int index, boolean commandEnabled, CommandResultEnum commandResult, Cardinal instanceTag, IPAddress pDestination) {
			super(index, commandEnabled, commandResult, instanceTag);	
			this.enabled = commandEnabled;
			this.result = commandResult;
			this.instanceTag = instanceTag;
			this.destination = pDestination;
		}
		
		public IPAddress getDestination(){
			return this.destination;
		}
		
		/**
		 * Despite its name, this only replaces the destination address.
		 */
		public void setPingFromInterface(IPAddress destination){
			this.destination = destination;
		}
		
		/**
		 * Enabled is always printed because it is a primitive boolean. Result, instance tag and
		 * destination appear only when they are not null.
		 */
		public String toString(){
			String result = "Index: " + super.getIndex();
			result += ", Enabled: " + this.enabled;
			if (this.result != null) result += ", Result: " + this.result.toString();
			if (this.instanceTag != null) result += ", Instance tag: " + this.instanceTag.toString();
			if (this.destination != null) result += ", Destination: " + this.destination.toString();	
			logger.fine(result);
			return result;
		}
		
		/**
		 * Only field ID_DESTINATION is accepted; any other ID throws SSACommException 13 from the
		 * default branch before the catch is reached.
		 */
		public DataObjectInterface decodeFields(SSIStream message, SSIMessagesEnum commandFlag, Cardinal fieldId) throws SSACommException, InterruptedException {
			try {
				switch (fieldId.getIntValue()) {
				case ID_DESTINATION: 
					this.destination = this.decodeIPAddressField(message, commandFlag);
					break;
				default:
					logger.warning("Unknwon field: "+fieldId);
					throw new SSACommException(13);
				}
			} catch (MessageFormatException e) {
				logger.warning("Field: " + this.getFieldIDName(fieldId.getIntValue()) + " " + e.getMessage());
				throw new SSACommException(13);
			}
			return null;
		}
		
		/**
		 * Writes the field count first, then for each field its identifier, a type code and the
		 * value. With a destination set, that gives: count 1, identifier 0, type 6, then the
		 * address.
		 */
		public void encodeFields(SSIStream message) throws SSACommException {
			// the destination is the only field; without it no fields are sent
			if (this.destination == null){
				Cardinal numOfFields = new Cardinal(0L);
				numOfFields.encode(message);
			} else {
				// num of fields
				Cardinal numOfFields = new Cardinal(1L);
				numOfFields.encode(message);
				// field id
				Identifier idField = new Identifier(new int[1]);
				idField.encode(message);
				// type
				Cardinal type = new Cardinal(6L);
				type.encode(message);
				// ip address
				(this.destination).encode(message);
			}
		}
	}
	
	public InterfaceTable() {
		super();	
	}
	
	public InterfaceTable(int index) {
		super(index);	
	}
	
	public InterfaceTable.InterfaceList getInterfaces(){
		return this.interfaces;
	}
	
	/**
	 * No trailing newline is added here, unlike ICRTable.toString.
	 */
	public String toString(){
		String result = "Index: " + super.getIndex();
		if (this.interfaces != null) result += ", Interfaces: (" + this.interfaces.toString() + ")"; 
		logger.fine(result);
		return result;
	}
	
	/**
	 * Field ID_INTERFACES is the only field accepted. The current list, null on the first decode,
	 * goes to decodeListField and is replaced by its result; any other ID raises SSACommException
	 * 13.
	 */
	public DataObjectInterface decodeFields(SSIStream message, SSIMessagesEnum commandFlag, Cardinal fieldId) throws SSACommException, InterruptedException {
		try {
			switch (fieldId.getIntValue()) {
			case ID_INTERFACES: 
				if (commandFlag.isGetRefObject()){
					return decodeGetRefObjectMessage(message, this.interfaces);
				} else {
					Class<?> c = interfaceListClass;
					if (c == null) {
						try {
							c = Class.forName("data.objects.InterfaceTable$InterfaceList");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						interfaceListClass = (Class<InterfaceTable.InterfaceList>) c;
					}
					this.interfaces = (InterfaceList) this.decodeListField(message, commandFlag, this.interfaces, c.getName());
				}
				break;
			default:
				logger.warning("Unknwon field: "+fieldId);
				throw new SSACommException(13);
			}
		} catch (MessageFormatException e) {
			logger.warning("Field: " + this.getFieldIDName(fieldId.getIntValue()) + " " + e.getMessage());
			throw new SSACommException(13);	
		} catch (CreateObjectException e) {
			logger.severe("Field: " + this.getFieldIDName(fieldId.getIntValue()) + " " + e.getMessage());
			throw new SSACommException(2);
		} 
		return null;  
	}

}
