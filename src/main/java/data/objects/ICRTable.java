/*
 * Models a table of incoming-call entries decoded from an SSI message stream. ICRTable has a
 * single field, ID_ICRS, which holds an ICRList of ICREntry objects, each with a GUID and an
 * incoming-number string. Decoding goes top-down: each level's decodeFields handles one field ID
 * or list index, and a get-ref-object command is handed to decodeGetRefObjectMessage. Otherwise
 * the level resolves the next level's class by name, caches it in a static field, and passes the
 * class name to the inherited list helpers. Message-format errors are rethrown as SSACommException
 * 13, and object-creation errors as SSACommException 2.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.GUID;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

public class ICRTable extends DataObject {
	private static final long serialVersionUID = 1L;
	
	static Class<ICRTable> ownClass;
	static private Class<ICRTable.ICRList> icrListClass;
	/**
	 * Initializing the logger also assigns ownClass as a side effect, so ownClass is set once
	 * class initialization finishes.
	 */
	public static Logger logger = Logger.getLogger((ICRTable.ownClass = ICRTable.class).getName());
	
	public static final int ID_ICRS = 0;
	
	/**
	 * Stays null until field ID_ICRS is decoded, so getICRList returns null before that.
	 */
	protected ICRTable.ICRList icrs = null;
	
	public static class ICREntry extends DataObject	{
		private static final long serialVersionUID = 1L;
		
		static Class<ICREntry> ownClass;
		public static Logger logger = Logger.getLogger((ICREntry.ownClass = ICREntry.class).getName());
		
		public static final int ID_GUID = 0;
		public static final int ID_INCOMING_NUMBER = 1;
		
		protected GUID guid = null;
		protected SSIString incomingNumber = null;
		
		public ICREntry() {
			super();	
		}
		
		public ICREntry(int index) {
			super(index);	
		}
		
		public GUID getGUID(){
			return guid;
		}
		
		public SSIString getIncomingNumber(){
			return incomingNumber;
		}
		
		/**
		 * With both fields set, the result looks like "Index: 4, GUID: <guid>, IncomingNumber:
		 * <number>"; a null field is left out.
		 */
		public String toString(){
			String result = "Index: " + super.getIndex();
			if (this.guid != null) result += ", GUID: " + this.guid.toString(); 
			if (this.incomingNumber != null) result += ", IncomingNumber: " + this.incomingNumber.toString(); 
			logger.fine(result);
			return result;
		}
		
		/**
		 * An unknown field ID throws SSACommException 13 straight from the switch; the catch below
		 * only handles MessageFormatException. Decoding writes into this entry, and the method
		 * always returns null.
		 */
		public DataObjectInterface decodeFields(SSIStream message, SSIMessagesEnum commandFlag, Cardinal fieldId) throws SSACommException, InterruptedException {
			try {
				switch (fieldId.getIntValue()) {
				case ID_GUID: 
					this.guid = this.decodeGUIDField(message, commandFlag);
					break;
				case ID_INCOMING_NUMBER:
					this.incomingNumber = this.decodeSSIStringField(message, commandFlag);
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
	}
	
	public static class ICRList extends SortedDataObjectList {
		private static final long serialVersionUID = 1L;
		
		static Class<ICRList> ownClass;
		public static transient Logger logger = Logger.getLogger((ICRList.ownClass = ICRList.class).getName());
		
		static private Class<ICRTable.ICREntry> entryClass;
		
		public ICRList() {
			super();	
		}
		
		public ICREntry getElement(int i){
			return (ICREntry)super.get(i);
		}
		
		/**
		 * Entries appear in the order values() returns them, separated by "\n" with none after the
		 * last one. An empty list gives "".
		 */
		public String toString(){
			StringBuffer result = new StringBuffer("");
			if (!this.isEmpty()){
				Object[] elements = this.values().toArray();
				for (int i=0; i<elements.length; i++){
					ICREntry e = (ICREntry)elements[i];
					result.append(e.toString());
					if (i<elements.length-1){
						result.append("\n");
					}	
				}
			}	
			logger.fine(result.toString());
			return result.toString();
		}
		
		/**
		 * Here the Cardinal is the element's index in the list, not a field ID. Only the
		 * get-ref-object branch returns a value; a normal decode stores the element through
		 * decodeListField and then returns null.
		 */
		public DataObjectInterface decodeFields(SSIStream message, SSIMessagesEnum commandFlag, Cardinal index) throws SSACommException, InterruptedException {
			try {
				if (commandFlag.isGetRefObject()){
					return decodeGetRefObjectMessage(message, index.getIntValue());
				} else {
		    		// The entry class is looked up by name only once and then reused from the
		    		// static cache. If the lookup fails, the checked exception becomes a
		    		// NoClassDefFoundError.
		    		Class<?> c = entryClass;
		    		if (c == null) {
						try {
							c = Class.forName("data.objects.ICRTable$ICREntry");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						entryClass = (Class<ICRTable.ICREntry>) c;
		    		}
					decodeListField(message, commandFlag, c.getName(), index.getIntValue());
				}
			} catch (MessageFormatException e) {
				logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}
	}
	
	public ICRTable() {
		super();	
	}
	
	public ICRTable(int index) {
		super(index);	
	}
	
	public ICRList getICRList(){
		return this.icrs;
	}
	
	/**
	 * Unlike the entry and list strings, this one ends with "\n" when a list is present.
	 */
	public String toString(){
		String result = "Index: " + super.getIndex();
		if (this.icrs != null) result += ", ICRList: (" + this.icrs.toString() + ")\n"; 
		logger.fine(result);
		return result;
	}
	
	public DataObjectInterface decodeFields(SSIStream message, SSIMessagesEnum commandFlag, Cardinal fieldId) throws SSACommException, InterruptedException {
		try {
			switch (fieldId.getIntValue()) {
			case ID_ICRS: 
				if (commandFlag.isGetRefObject()){
					return decodeGetRefObjectMessage(message, this.icrs);
				} else {
		    		Class<?> c = icrListClass;
		    		if (c == null) {
						try {
							c = Class.forName("data.objects.ICRTable$ICRList");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						icrListClass = (Class<ICRTable.ICRList>) c;
		    		}
		    		// The current list, which is null on the first decode, is passed in, and
		    		// whatever the helper returns replaces the field.
		    		this.icrs = (ICRList) this.decodeListField(message, commandFlag, this.icrs, c.getName());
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
