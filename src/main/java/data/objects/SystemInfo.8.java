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
import data.enums.ConnectedStatusEnum;
import data.enums.SSIMessagesEnum;
import java.util.logging.Logger;

/**
 * The SystemInfo class is an extension of DataObject which represents general information
 * about the server. In addition methods to receive attributes of the System Information
 * are provided here
 */
public class SystemInfo extends DataObject {

	/**
	 * Class representation of the TCPCongestionAlarmEntry data object definition
	 */
	public static class TCPCongestionAlarmEntry extends DataObject {

		private static final long serialVersionUID = 1L;
		/** Logger of this class */	
		public static transient Logger logger = Logger.getLogger( TCPCongestionAlarmEntry.class.getName() );

		/** DataObject ID for field TCPCongestionAlarm */
		public static final int ID_TCP_CONGESTION_ALARM = 0;

		/** TCPCongestionAlarm attribute of this entry */
		protected Alarm.TCPCongestionAlarm tcpCongestionAlarm = null;


		/** Default constructor */
		public TCPCongestionAlarmEntry() {
			super();
		}


		/** Constructor with data object index
		 * 
		 * @param index index of created element. Could be a database table primary
		 * key to be used as object identifier
		 */
		public TCPCongestionAlarmEntry( int index ) {
			super( index );
		}


		/**
		 * @return the TCPCongestionAlarm value
		 */
		public Alarm.TCPCongestionAlarm getTCPCongestionAlarm() {
			return tcpCongestionAlarm;
		}
  
		
		public String toString() {
			String logMessage = "Index: " + getIndex();
			if ( tcpCongestionAlarm != null ) 
				logMessage += ", TCPCongestionAlarm: (" + tcpCongestionAlarm.toString() + ")";
			logger.fine( logMessage );
			return logMessage;
		}

		public DataObjectInterface decodeFields( SSIStream receivedFrom, SSIMessagesEnum message, 
				Cardinal objectID ) 
			throws SSACommException, InterruptedException {
	
			try {
				switch ( objectID.getIntValue() ) {
				case ID_TCP_CONGESTION_ALARM: {
					if ( message.isGetRefObject() ) 
						return decodeGetRefObjectMessage( 
								receivedFrom, tcpCongestionAlarm );
					else
						/* create the embedded alarm by universal creation method */
						tcpCongestionAlarm = (Alarm.TCPCongestionAlarm)
							decodeEmbeddedObjectField( 
								receivedFrom, message, tcpCongestionAlarm, 
								Alarm.TCPCongestionAlarm.class.getName() );
				} break;				
				default:
					logger.warning( "Unknwon field: " + objectID );
					throw new SSACommException( 13 );
				} // end switch			
				return null;
			} catch ( MessageFormatException me ) {
				logger.warning( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ me.getMessage() );
				throw new SSACommException( 13 );
			} catch ( CreateObjectException ce ) {
				logger.severe( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ ce.getMessage() );
				throw new SSACommException( 2 );			
			} 
	
		}
		
	} // end TCPCongestionAlarmEntry


	/** 
	 * Class representation of the List data type NonSelectAlarmList
	 * @see NonSelectAlarmEntry
	 */
	public static class NonSelectAlarmList extends SortedDataObjectList {
		  
		private static final long serialVersionUID = -276816124815611858L;
		/** Logger of this class */	
		public static transient Logger logger = Logger.getLogger( NonSelectAlarmList.class.getName() );


		/**
		 * Gets the element of this list
		 * @param objectID The object identifier
		 * @return The identified object
		 */
		public NonSelectAlarmEntry getElement(int objectID) {
			return (NonSelectAlarmEntry) super.get( objectID );
		}

		public String toString() {
			StringBuffer logMessage = new StringBuffer( "" );
			NonSelectAlarmEntry element = null;
			if ( ! isEmpty() ) {
				Object[] list = values().toArray();
				for ( int i = 0; i < list.length; i++ ) {
					element = (NonSelectAlarmEntry) list[i]; 
					logMessage.append( element.toString() );
					if ( i < list.length - 1 ) logMessage.append( "\n" );
				}
			}
			logger.fine( logMessage.toString() );
			return logMessage.toString();
		}
	
		/**
		 * Decodes the fields of an list element which is received as a part of the payload of the message 
		 * @param message Received SSII protocol message
		 * @param objectID ObjectID of the list data type
		 * @param receivedFrom SSII stream where the message was received
		 * @return Field which was received as next object (if deep object graph is received)
		 * @throws SSACommException Thrown in case of communication error
		 * @throws InterruptedException Thrown in case of interruption of this thread
		 */
		public DataObjectInterface decodeFields( SSIStream receivedFrom, SSIMessagesEnum message, 
				Cardinal objectID ) 
			throws SSACommException, InterruptedException {
		
			try {
				if ( message.isGetRefObject() ) 
					return decodeGetRefObjectMessage( 
							receivedFrom, objectID.getIntValue() );
				else {
					/* create a NonSelectAlarmEntry by universal creation method */
					decodeListField( receivedFrom, message, NonSelectAlarmEntry.class.getName(), objectID.getIntValue() );
					return null;
				}
			} catch ( MessageFormatException me ) {
				logger.warning( "Index: " + objectID.getIntValue() + " " + me.getMessage() );
				throw new SSACommException( 13 );
			} catch ( CreateObjectException ce ) {
				logger.severe( "Index: " + objectID.getIntValue() + " " + ce.getMessage() );
				throw new SSACommException( 2 );			
			} 

		}

	} // end NonSelectAlarmList


	/**
	 * Class representation of the NonSelectAlarmEntry data object definition
	 */
	public static class NonSelectAlarmEntry extends DataObject {

		private static final long serialVersionUID = 1L;
		/** Logger of this class */	
		public static transient Logger logger = Logger.getLogger( NonSelectAlarmEntry.class.getName() );

		/** DataObject ID for field NonSelectAlarm */
		public static final int ID_NON_SELECT_ALARM = 0;

		/** NonSelectAlarm attribute of this entry */
		protected Alarm.NonSelectAlarm nonSelectAlarm = null;


		/** Default constructor */
		public NonSelectAlarmEntry() {
			super();
		}


		/** Constructor with data object index
		 * 
		 * @param index index of created element. Could be a database table primary
		 * key to be used as object identifier
		 */
		public NonSelectAlarmEntry( int index ) {
			super( index );
		}


		/**
		 * @return the NonSelectAlarm value
		 */
		public Alarm.NonSelectAlarm getNonSelectAlarm() {
			return nonSelectAlarm;
		}
  
		
		public String toString() {
			String logMessage = "Index: " + getIndex();
			if ( nonSelectAlarm != null ) 
				logMessage += ", NonSelectAlarm: (" + nonSelectAlarm.toString() + ")";
			logger.fine( logMessage );
			return logMessage;
		}

		public DataObjectInterface decodeFields( SSIStream receivedFrom, SSIMessagesEnum message, 
				Cardinal objectID ) 
			throws SSACommException, InterruptedException {
	
			try {
				switch ( objectID.getIntValue() ) {
				case ID_NON_SELECT_ALARM: {
					if ( message.isGetRefObject() ) 
						return decodeGetRefObjectMessage( 
								receivedFrom, nonSelectAlarm );
					else
						/* create the embedded alarm by universal creation method */
						nonSelectAlarm = (Alarm.NonSelectAlarm)
							decodeEmbeddedObjectField( 
								receivedFrom, message, nonSelectAlarm, 
								Alarm.NonSelectAlarm.class.getName() );
				} break;				
				default:
					logger.warning( "Unknwon field: " + objectID );
					throw new SSACommException( 13 );
				} // end switch			
				return null;
			} catch ( MessageFormatException me ) {
				logger.warning( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ me.getMessage() );
				throw new SSACommException( 13 );
			} catch ( CreateObjectException ce ) {
				logger.severe( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ ce.getMessage() );
				throw new SSACommException( 2 );			
			} 
	
		}
		
	} // end NonSelectAlarmEntry


	/** 
	 * Class representation of the List data type ExpirationAlarmList
	 * @see ExpirationAlarmEntry
	 */
	public static class ExpirationAlarmList extends SortedDataObjectList {
		  
		private static final long serialVersionUID = -276816124815611858L;
		/** Logger of this class */	
		public static transient Logger logger = Logger.getLogger( ExpirationAlarmList.class.getName() );


		/**
		 * Gets the element of this list
		 * @param objectID The object identifier
		 * @return The identified object
		 */
		public ExpirationAlarmEntry getElement(int objectID) {
			return (ExpirationAlarmEntry) super.get( objectID );
		}

		public String toString() {
			StringBuffer logMessage = new StringBuffer( "" );
			ExpirationAlarmEntry element = null;
			if ( ! isEmpty() ) {
				Object[] list = values().toArray();
				for ( int i = 0; i < list.length; i++ ) {
					element = (ExpirationAlarmEntry) list[i]; 
					logMessage.append( element.toString() );
					if ( i < list.length - 1 ) logMessage.append( "\n" );
				}
			}
			logger.fine( logMessage.toString() );
			return logMessage.toString();
		}
	
		/**
		 * Decodes the fields of an list element which is received as a part of the payload of the message 
		 * @param message Received SSII protocol message
		 * @param objectID ObjectID of the list data type
		 * @param receivedFrom SSII stream where the message was received
		 * @return Field which was received as next object (if deep object graph is received)
		 * @throws SSACommException Thrown in case of communication error
		 * @throws InterruptedException Thrown in case of interruption of this thread
		 */
		public DataObjectInterface decodeFields( SSIStream receivedFrom, SSIMessagesEnum message, 
				Cardinal objectID ) 
			throws SSACommException, InterruptedException {
		
			try {
				if ( message.isGetRefObject() ) 
					return decodeGetRefObjectMessage( 
							receivedFrom, objectID.getIntValue() );
				else {
					/* create an ExpirationAlarmEntry by universal creation method */
					decodeListField( receivedFrom, message, ExpirationAlarmEntry.class.getName(), objectID.getIntValue() );
					return null;
				}
			} catch ( MessageFormatException me ) {
				logger.warning( "Index: " + objectID.getIntValue() + " " + me.getMessage() );
				throw new SSACommException( 13 );
			} catch ( CreateObjectException ce ) {
				logger.severe( "Index: " + objectID.getIntValue() + " " + ce.getMessage() );
				throw new SSACommException( 2 );			
			} 

		}

	} // end ExpirationAlarmList


	/**
	 * Class representation of the ExpirationAlarmEntry data object definition
	 */
	public static class ExpirationAlarmEntry extends DataObject {

		private static final long serialVersionUID = 1L;
		/** Logger of this class */	
		public static transient Logger logger = Logger.getLogger( ExpirationAlarmEntry.class.getName() );

		/** DataObject ID for field ExpirationAlarm */
		public static final int ID_EXPIRATION_ALARM = 0;

		/** ExpirationAlarm attribute of this entry */
		protected Alarm.ExpirationAlarm expirationAlarm = null;


		/** Default constructor */
		public ExpirationAlarmEntry() {
			super();
		}


		/** Constructor with data object index
		 * 
		 * @param index index of created element. Could be a database table primary
		 * key to be used as object identifier
		 */
		public ExpirationAlarmEntry( int index ) {
			super( index );
		}


		/**
		 * @return the ExpirationAlarm value
		 */
		public Alarm.ExpirationAlarm getExpirationAlarm() {
			return expirationAlarm;
		}
  
		
		public String toString() {
			String logMessage = "Index: " + getIndex();
			if ( expirationAlarm != null ) 
				logMessage += ", ExpirationAlarm: (" + expirationAlarm.toString() + ")";
			logger.fine( logMessage );
			return logMessage;
		}

		public DataObjectInterface decodeFields( SSIStream receivedFrom, SSIMessagesEnum message, 
				Cardinal objectID ) 
			throws SSACommException, InterruptedException {
	
			try {
				switch ( objectID.getIntValue() ) {
				case ID_EXPIRATION_ALARM: {
					if ( message.isGetRefObject() ) 
						return decodeGetRefObjectMessage( 
								receivedFrom, expirationAlarm );
					else
						/* create the embedded alarm by universal creation method */
						expirationAlarm = (Alarm.ExpirationAlarm)
							decodeEmbeddedObjectField( 
								receivedFrom, message, expirationAlarm, 
								Alarm.ExpirationAlarm.class.getName() );
				} break;				
				default:
					logger.warning( "Unknwon field: " + objectID );
					throw new SSACommException( 13 );
				} // end switch			
				return null;
			} catch ( MessageFormatException me ) {
				logger.warning( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ me.getMessage() );
				throw new SSACommException( 13 );
			} catch ( CreateObjectException ce ) {
				logger.severe( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ ce.getMessage() );
				throw new SSACommException( 2 );			
			} 
	
		}
		
	} // end ExpirationAlarmEntry


	/**
	 * Class representation of the ExternalRecorder data object definition
	 */
	public static class ExternalRecorder extends DataObject {

		private static final long serialVersionUID = 1L;
		/** Logger of this class */	
		public static Logger logger = Logger.getLogger( ExternalRecorder.class.getName() );

		/** DataObject ID for field recorderName */
		public static final int ID_RECORDER_NAME = 0;
		/** DataObject ID for field recorderStatus */
		public static final int ID_RECORDER_STATUS = 1;

		/** RecorderName attribute of this entry */
		protected SSIString recorderName = null;
		/** RecorderStatus attribute of this entry */
		protected ConnectedStatusEnum recorderStatus = null;


		/**
		 * @return the RecorderName value
		 */
		public SSIString getRecorderName() {
			return recorderName;
		}
  
		
		/**
		 * @return the RecorderStatus value
		 */
		public ConnectedStatusEnum getRecorderStatus() {
			return recorderStatus;
		}


		/**
		 * @return the combined recorder name and status
		 */
		public String getRecorderText() {
			StringBuffer sb = new StringBuffer();
			if( recorderName != null && recorderName.toString().length() != 0 )
			{
				sb.append( recorderName.toString() );
				sb.append( " " );
			}
			sb.append( recorderStatus.toLocalizedString() );
			return sb.toString();
		}


		public String toString() {
			String logMessage = "";
			if ( recorderName != null ) 
				logMessage += ", RecorderName: " + recorderName.toString();
			if ( recorderStatus != null ) 
				logMessage += ", RecorderStatus: " + recorderStatus.toString();
			logger.fine( logMessage );
			return logMessage;
		}

		public DataObjectInterface decodeFields( SSIStream receivedFrom, SSIMessagesEnum message, 
				Cardinal objectID ) 
			throws SSACommException, InterruptedException {
	
			try {
				switch ( objectID.getIntValue() ) {
				case ID_RECORDER_NAME: {
					recorderName = decodeSSIStringField( receivedFrom, message );
				} break;				
				case ID_RECORDER_STATUS: {
					recorderStatus = (ConnectedStatusEnum)
						decodeEnumField( 
							receivedFrom, message, 
							ConnectedStatusEnum.class.getName() );
				} break;				
				default:
					logger.warning( "Unknwon field: " + objectID );
					throw new SSACommException( 13 );
				} // end switch			
				return null;
			} catch ( MessageFormatException me ) {
				logger.warning( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ me.getMessage() );
				throw new SSACommException( 13 );
			} catch ( CreateObjectException ce ) {
				logger.severe( "Field: " + getFieldIDName( objectID.getIntValue() ) + " " 
						+ ce.getMessage() );
				throw new SSACommException( 2 );			
			} 
	
		}
		
	} // end ExternalRecorder


}
