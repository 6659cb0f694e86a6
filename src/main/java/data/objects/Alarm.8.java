package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.KeypadSequence;
import data.basictypes.MessageFormatException;
import data.enums.LicenceErrorTypeEnum;
import data.enums.LicenceTypeEnum;
import data.enums.SSIMessagesEnum;
import java.util.logging.Logger;
import prop.ViewsProp;

public abstract class Alarm extends DataObject
   {  
   protected GenericAlarmInfo genericInfo;	// ID-0
   
   public static class LicenceErrorAlarm extends Alarm
      {  
      private static final long serialVersionUID = 1L;

      public static transient Logger logger = Logger.getLogger( LicenceErrorAlarm.class.getName() );

      public static final int ID_ALARM_TYPE = 1;
      public static final int ID_GRACE_DAYS = 2;
      public static final int ID_LICENCE_TYPE = 3;

      protected LicenceErrorTypeEnum alarmType;	// ID-1
      protected Cardinal graceDays;	// ID-2
      protected LicenceTypeEnum licenceType;	// ID-3

      public LicenceErrorAlarm()
         {
         clearAllFields();
         }

      public LicenceErrorAlarm( int oid )
         {
         super( oid );
         clearAllFields();
         }

      public LicenceErrorTypeEnum getAlarmType()
         {
         return alarmType;
         }

      public Cardinal getGraceDays()
         {
         return graceDays;
         }

      public LicenceTypeEnum getLicenceType()
         {
         return licenceType;
         }

      protected void clearAllFields()
         {
         alarmType = null;
         graceDays = null;
         licenceType = null;
         } // clearAllFields()
      
      
      public String getTypeText()
         {
         StringBuffer buff = new StringBuffer("");
         
         if ( alarmType != null )
            {
            // Maps the licence error type value to its localized text
            switch ( alarmType.getValue().getIntValue() )
               {
               case 1:
                  buff.append( ViewsProp.getString( "Alarm.124") );
                  break;

               case 2:
                  buff.append( ViewsProp.getString( "Alarm.125") );
                  break;

               case 3:
               buff.append( ViewsProp.getString( "Alarm.126") );
                  break;

               case 4:
               buff.append( ViewsProp.getString( "Alarm.127") );
                  break;

               case 5:
               buff.append( ViewsProp.getString( "Alarm.128") );
                  break;

               case 6:
               buff.append( ViewsProp.getString( "Alarm.129") );
                  break;

               case 7:
               buff.append( ViewsProp.getString( "Alarm.130") );
                  break;

               case 8:
               buff.append( ViewsProp.getString( "Alarm.131") );
                  break;

               case 9:
               buff.append( ViewsProp.getString( "Alarm.132") );
                  break;

               case 10:
               buff.append( ViewsProp.getString( "Alarm.133") );
                  break;

               case 11:
               buff.append( ViewsProp.getString( "Alarm.134") );
                  break;

               case 12:
               buff.append( ViewsProp.getString( "Alarm.135") );
                  break;

               case 13:
               buff.append( ViewsProp.getString( "Alarm.136") );
                  break;

               case 14:
               buff.append( ViewsProp.getString( "Alarm.141") );
                  break;

               case 15:
               buff.append( ViewsProp.getString( "Alarm.142") );
                  break;

               case 16:
               buff.append( ViewsProp.getString( "Alarm.144") );
                  break;

               case 17:
               buff.append( ViewsProp.getString( "Alarm.145") );
                  break;

               case 18:
               buff.append( ViewsProp.getString( "Alarm.146") );
                  break;

               case 19:
               buff.append( ViewsProp.getString( "Alarm.147") );
                  break;

               case 20:
               buff.append( ViewsProp.getString( "Alarm.148") );
                  break;

               case 21:
               buff.append( ViewsProp.getString( "Alarm.149") );
                  break;

               case 22:
               buff.append( ViewsProp.getString( "Alarm.154") );
                  break;

               case 23:
               buff.append( ViewsProp.getString( "Alarm.155") );
                  break;

               case 24:
               buff.append( ViewsProp.getString( "Alarm.156") );
                  break;

               case 25:
               buff.append( ViewsProp.getString( "Alarm.157") );
                  break;

               case 26:
               buff.append( ViewsProp.getString( "Alarm.158") );
                  break;

               case 27:
               buff.append( ViewsProp.getString( "Alarm.159") );
                  break;

               case 28:
               buff.append( ViewsProp.getString( "Alarm.160") );
                  break;

               case 29:
               buff.append( ViewsProp.getString( "Alarm.161") );
                  break;

               case 30:
               buff.append( ViewsProp.getString( "Alarm.183") );
                  break;
               
               case 31:
               buff.append( ViewsProp.getString( "Alarm.185") );
                  break;
               
               case 32:
               buff.append( ViewsProp.getString( "Alarm.187") );
                  break;
               
               case 33:
               buff.append( ViewsProp.getString( "Alarm.188") );
                  break;
                  
               case 34:
               buff.append( ViewsProp.getString( "Alarm.189") );
                  break;
                  
               case 35:
               buff.append( ViewsProp.getString( "Alarm.191") );
                  break;
               
               case 36:
                  buff.append( ViewsProp.getString( "Alarm.211") );
                  break;
                  
               case 37:
                  buff.append( ViewsProp.getString( "Alarm.212") );
            }
            }

         return buff.toString();
         }


      public String getDescriptionText()
         {
         StringBuffer buff = new StringBuffer("");
         if ( alarmType != null )
            {
            buff.append( getTypeText() );
            } // if

         if ( graceDays != null )
            {
            buff.append( "\n" );
            buff.append( ViewsProp.getString( "Alarm.143") );
            buff.append( " " );
            buff.append( graceDays.toString() );
            } // if

         if ( licenceType != null )
            {
            buff.append( "\n" );
            buff.append( ViewsProp.getString( "InfoAlarmService.72") );
            buff.append( " " );
            buff.append( licenceType.toString() );
            } // if

         return buff.toString();
         }

      public String toString()
         {
         String dataStr = super.toString();

         if ( alarmType != null )
            dataStr += ", AlarmType: " + alarmType.toLocalizedString();
         if ( graceDays != null )
            dataStr += ", GraceDays: " + graceDays.toString();
         if ( licenceType != null )
            dataStr += ", LicenseType: " + licenceType.toString();

         logger.fine( dataStr );
         
         return dataStr;
         }
      
      public DataObjectInterface decodeFields( SSIStream stream,
		    SSIMessagesEnum msgType, Cardinal fieldID ) throws SSACommException,
		    InterruptedException
         {
         try
            {
            switch ( fieldID.getIntValue() )
               {
               case ID_ALARM_TYPE:
                  this.alarmType = ( LicenceErrorTypeEnum ) decodeEnumField(
				    stream, msgType, LicenceErrorTypeEnum.class.getName() );
                  break;

               case ID_GRACE_DAYS:
                  this.graceDays = decodeCardinalField( stream, msgType );
                  break;

               case ID_LICENCE_TYPE:
                  this.licenceType = ( LicenceTypeEnum ) decodeEnumField( stream,
				    msgType, LicenceTypeEnum.class.getName() );
                  break;

               case 0:	// embedded generic alarm info
                  if(msgType.isGetRefObject())
                      return decodeGetRefObjectMessage( stream, genericInfo);

                  this.genericInfo = ( GenericAlarmInfo ) decodeEmbeddedObjectField( stream,
                          msgType, genericInfo, GenericAlarmInfo.class.getName() );
                  break;
                  
               default:
                  logger.warning( "Unknwon field: " + fieldID );
                  throw new SSACommException( 13 );
               }
            }
         catch ( MessageFormatException ex )
            {
            logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + ex.getMessage() );
            throw new SSACommException( 13 );
            }
         catch(CreateObjectException ex)
            {
            logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + ex.getMessage() );
            throw new SSACommException( 2 );
            }

         return null;
         } // decodeFields(...)

      } // End LicenceErrorAlarm

   //------------------------------------------------------------------------------------------
   public static class SCEPLinkAlarm extends Alarm
      {  
      private static final long serialVersionUID = 1L;

      public static transient Logger logger = Logger.getLogger( SCEPLinkAlarm.class.getName() );

      public static final int ID_SERVER_ADDRESS = 1;
      public static final int ID_SERVER_PORT = 2;

      protected IPAddress serverAddress;	      // ID-1
      protected Cardinal serverPort;	         // ID-2

      public SCEPLinkAlarm()
         {
         clearAllFields();
         }

      public SCEPLinkAlarm( int oid )
         {
         super( oid );
         clearAllFields();
         }

      public IPAddress getServerAddress()
         {
         return serverAddress;
         }

      public Cardinal getServerPort()
         {
         return serverPort;
         }

      protected void clearAllFields()
         {
         serverAddress = null;
         serverPort = null;
         } 

      public String toString()
         {
         String dataStr = super.toString();

         if ( serverAddress != null )
            dataStr += ", ServerAddress: (" + serverAddress.toString() + ")";
            
         if ( serverPort != null )
            dataStr += ", ServerPort: (" + serverPort.toString() + ")";

         logger.fine( dataStr );
         
         return dataStr;
         }

      public DataObjectInterface decodeFields( SSIStream stream,
		    SSIMessagesEnum msgType, Cardinal fieldID ) throws SSACommException,
		    InterruptedException
         {
         try
            {
            switch ( fieldID.getIntValue() )
               {
               case ID_SERVER_ADDRESS:
                  serverAddress = decodeIPAddressField( stream, msgType );
                  break;

               case ID_SERVER_PORT:
                  serverPort = decodeCardinalField( stream, msgType );
                  break;

               case 0:	// embedded generic alarm info
                  if(msgType.isGetRefObject())
                      return decodeGetRefObjectMessage( stream, genericInfo);
                  
                  this.genericInfo = ( GenericAlarmInfo ) decodeEmbeddedObjectField( stream,
                          msgType, genericInfo, GenericAlarmInfo.class.getName() );
                  break;

               default:
                  logger.warning( "Unknwon field: " + fieldID );
                  throw new SSACommException( 13 );
               }
            }
         catch ( MessageFormatException ex )
            {
            logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + ex.getMessage() );
            throw new SSACommException( 13 );
            }
         catch(CreateObjectException ex)
            {
            logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + ex.getMessage() );
            throw new SSACommException( 2 );
            }

         return null;
         }

      public String getDescriptionText()
         {
         StringBuffer buff = new StringBuffer( ViewsProp.getString( "Alarm.140") );
         if ( serverAddress != null )
            {
            buff.append( "\n" );
            buff.append( ViewsProp.getString( "Alarm.99") );
            buff.append( ' ' );
            buff.append( serverAddress.toString() );
            if ( serverPort != null )
            {
               buff.append( "\n" );
               buff.append( ViewsProp.getString( "Alarm.40") );
               buff.append( ' ' );
               buff.append( serverPort.toString() );
            }
            }
         return buff.toString();
         }

      } // End SCEPLinkAlarm

   //------------------------------------------------------------------------------------------
   public static class InvalidCodecAlarm extends Alarm
      {  
      private static final long serialVersionUID = 1L;

      public static transient Logger logger = Logger.getLogger( InvalidCodecAlarm.class.getName() );
     
      public static final int ID_LINE_NUMBER = 1;
      public static final int ID_EXTN_NUMBER = 2;

      protected Cardinal lineNumber;
      protected KeypadSequence extnNumber;

      public InvalidCodecAlarm()
         {
         clearAllFields();
         }
      
      public InvalidCodecAlarm( int oid )
         {
         super( oid );
         clearAllFields();
         }

      public Cardinal getLineNumber()
         {
         return lineNumber;
         }

      public KeypadSequence getExtnNumber()
         {
         return extnNumber;
         }
      
      protected void clearAllFields()
         {
         lineNumber = null;
         extnNumber = null;          
         }

      public String toString()
         {
         String dataStr = super.toString();

         if ( lineNumber != null )
            dataStr += ", LineNumber: (" + lineNumber.toString() + ")";
         if ( extnNumber != null )
            dataStr += ", ExtnNumber: (" + extnNumber.toString() + ")";

         logger.fine( dataStr );

         return dataStr;
         }

      public DataObjectInterface decodeFields( SSIStream stream,
		    SSIMessagesEnum msgType, Cardinal fieldID ) throws SSACommException,
		    InterruptedException
         {
         try
            {
            switch ( fieldID.getIntValue() )
               {
               case ID_LINE_NUMBER:
                  lineNumber = decodeCardinalField( stream, msgType );
                  break;

               case ID_EXTN_NUMBER:
                  extnNumber = decodeKeypadSequenceField( stream, msgType );
                  break;
                  
               case 0:	// embedded generic alarm info
                  if(msgType.isGetRefObject())
                      return decodeGetRefObjectMessage( stream, genericInfo);
                  
                  this.genericInfo = ( GenericAlarmInfo ) decodeEmbeddedObjectField( stream,
                          msgType, genericInfo, GenericAlarmInfo.class.getName() );
                  break;
               default:
                  logger.warning( "Unknwon field: " + fieldID );
                  throw new SSACommException( 13 );
               }
            }
         catch ( MessageFormatException ex )
            {
            logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + ex.getMessage() );
            throw new SSACommException( 13 );
            }
         catch(CreateObjectException ex)
            {
            logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + ex.getMessage() );
            throw new SSACommException( 2 );
            }

         return null;
         }
      

      public String getDescriptionText()
         {
         StringBuffer buff = new StringBuffer( "" );
         if ( lineNumber != null )
            {
            buff.append( ViewsProp.getString( "Alarm.138") );
            buff.append( "\n" );
            buff.append( ViewsProp.getString( "Alarm.102") );
            buff.append( ' ' );
            buff.append( lineNumber.toString() );
            }
         else if ( extnNumber != null )
         {
            buff.append( ViewsProp.getString( "Alarm.139") );
            buff.append( "\n" );
            buff.append( ViewsProp.getString( "Alarm.101") );
            buff.append( ' ' );
            buff.append( extnNumber.toString() );
         }
         else
            {
            buff.append( ViewsProp.getString( "Alarm.137") );
            } // if
         return buff.toString();
         }

      } // End InvalidCodecAlarm

   } // End Alarm
