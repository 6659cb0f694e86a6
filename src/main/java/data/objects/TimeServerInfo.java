package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MessageFormatException;
import data.basictypes.SwitchTime;
import data.enums.DaylightSavingsEnum;
import data.enums.PollResultEnum;
import data.enums.SSIMessagesEnum;
import data.enums.TimeSourceEnum;

import java.util.logging.Logger;

/**
 * Time server status decoded from SSI messages. decodeFields fills each field on its own, so any
 * getter may return null until that field has arrived.
 */
public class TimeServerInfo extends DataObject
{

  private static final long serialVersionUID = 1L;

  //  Logger
  public static transient Logger logger;

  /**
   * These IDs are matched against the field number read from the message in decodeFields. Changing
   * a value changes which member a field is stored in.
   */
  public static final int ID_DATE_TIME = 0;
  public static final int ID_SOURCE = 1;
  public static final int ID_LAST_POLL_RESULT = 2;
  public static final int ID_LAST_POLL_TIME = 3;
  public static final int ID_SERVER_ADDRESS = 4;
  public static final int ID_SERVER_INDEX = 5;
  public static final int ID_CURRENT_OFFSET = 6;
  public static final int ID_DAYLIGHT_SAVINGS = 7;
  public static final int ID_ALARM_LIST = 8;

  /**
   * Every member stays null until its field is decoded.
   */
  protected AbsoluteTime     dateTime   = null;
  protected TimeSourceEnum   source     = null;
  protected PollResultEnum   lastPollResult = null;
  protected SwitchTime       lastPollTime = null;
  protected IPAddress        serverAddress = null;
  protected Cardinal         serverIndex = null;
  protected Cardinal         currentOffset = null;
  protected DaylightSavingsEnum daylightSavings = null;
  protected AlarmList        alarms     = null;

  //  Get methods
  public AbsoluteTime getDateTime()
  {
    return dateTime;
  }

  public TimeSourceEnum getSource()
  {
    return source;
  }

  public PollResultEnum getLastPollResult()
  {
    return lastPollResult;
  }

  public SwitchTime getLastPollTime()
  {
    return lastPollTime;
  }

  public IPAddress getServerAddress()
  {
    return serverAddress;
  }

  public Cardinal getServerIndex()
  {
    return serverIndex;
  }

  public Cardinal getCurrentOffset()
  {
    return currentOffset;
  }

  public DaylightSavingsEnum getDaylightSavings()
  {
    return daylightSavings;
  }

  public AlarmList getAlarms()
  {
    return alarms;
  }


  /**
   * Constructs a default TimeServerInfo object
   */
  public TimeServerInfo()
  {
    super();
  }

  /**
   * Constructs a TimeServerInfo object
   * @param index unique index for the object
   */
  public TimeServerInfo( int index )
  {
    super( index );
  }

  /**
   * Returns a charater string representing the object
   * @return    String
   */
  public String toString()
  {
    // Only decoded fields are appended. Parenthesised fields end with a newline, so the text spans
    // several lines when they are present. Each call also logs the text at fine level.
    String text = "Index: " + getIndex();
    if( dateTime != null )
      text += ", DateTime: " + dateTime.toString();
    if( source != null )
      text += ", Source: " + source.toString();
    if( lastPollResult != null )
      text += ", LastPollResult: (" + lastPollResult.toString() + ")\n";
    if( lastPollTime != null )
      text += ", LastPollTime: " + lastPollTime.toString();
    if( serverAddress != null )
      text += ", ServerAddress: (" + serverAddress.toString() + ")\n";
    if( serverIndex != null )
      text += ", ServerIndex: (" + serverIndex.toString() + ")\n";
    if( currentOffset != null )
      text += ", CurrentOffset: " + currentOffset.toString();
    if( daylightSavings != null )
      text += ", DaylightSavings: (" + daylightSavings.toString() + ")\n";
    if( alarms != null )
      text += ", Alarms: (" + alarms.toString() + ")\n";

    logger.fine( text );
    return text;
  }

  /**
   * Decodes Fields from the SSIStream stream.
   * @param  stream               SSIStream to read data from
   * @param  message              SSIMessagesEnum of the current message
   * @param  field                Cardinal field which has to be decoded
   * @return                      DataObjectInterface object if the field contains an embedded object for GetRefObject, \
   *                              null otherwise.
   * @exception SSACommException  If an unknown or malformed object field will be decoded
   * @exception InterruptedException If decoding was interrupted
   */
  public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum message, Cardinal field )
      throws SSACommException, InterruptedException
  {
    try
    {
      // Unknown field numbers go to the default case, which raises the same code 13 as malformed
      // data.
      switch( field.getIntValue() )
      {
        case ID_DATE_TIME:
          dateTime = decodeAbsoluteTimeField( stream, message );
          break;
        case ID_SOURCE:
          // The class name tells decodeEnumField which enum to build. It must match the cast, or a
          // ClassCastException escapes the catch blocks below.
          source = ( TimeSourceEnum ) decodeEnumField( stream, message, TimeSourceEnum.class.getName() );
          break;
        case ID_LAST_POLL_RESULT:
          lastPollResult = ( PollResultEnum ) decodeEnumField( stream, message, PollResultEnum.class.getName() );
          break;
        case ID_LAST_POLL_TIME:
          lastPollTime = decodeSwitchTimeField( stream, message );
          break;
        case ID_SERVER_ADDRESS:
          serverAddress = decodeIPAddressField( stream, message );
          break;
        case ID_SERVER_INDEX:
          serverIndex = decodeCardinalField( stream, message );
          break;
        case ID_CURRENT_OFFSET:
          currentOffset = decodeCardinalField( stream, message );
          break;
        case ID_DAYLIGHT_SAVINGS:
          daylightSavings = ( DaylightSavingsEnum ) decodeEnumField( stream, message, DaylightSavingsEnum.class.getName() );
          break;
        case ID_ALARM_LIST:
          // For GetRefObject the current list is passed on and the embedded object is returned to
          // the caller, and alarms is not reassigned. Otherwise the existing list, null before the
          // first decode, goes to decodeListField and is replaced by its result.
          if( message.isGetRefObject() )
          {
            return decodeGetRefObjectMessage( stream, alarms );
          }
          else
            alarms = ( AlarmList ) decodeListField( stream, message, alarms, AlarmList.class.getName() );
          break;

        default:
          logger.warning( "Unknwon field: " + field );
          throw new SSACommException( 13 );
      }
    }
    catch( MessageFormatException mfe )
    {
      // Malformed data is logged as a warning and rethrown as code 13. Failure to create an object
      // is logged as severe and maps to code 2. InterruptedException is not caught and reaches the
      // caller unchanged.
      logger.warning( "Field: "+ getFieldIDName( field.getIntValue() ) +" "+ mfe.getMessage());
      throw new SSACommException( 13 );
    }
    catch( CreateObjectException coe )
    {
      logger.severe( "Field: "+ getFieldIDName( field.getIntValue() ) +" "+ coe.getMessage());
      throw new SSACommException( 2 );
    }

    // Reached after every decode that is not GetRefObject; null means there is nothing to hand
    // back.
    return null;
  }

  /**
   * Class AlarmList
   * is part of class TimeServerInfo
   */
  public static class AlarmList extends SortedDataObjectList
  {
    /**
     * Alarm entries of a TimeServerInfo, decoded one list index at a time. decodeFields only adds
     * AlarmInfo values.
     */
    private static final long serialVersionUID = 7777119235292747175L;

    /**
     * Constructs a default AlarmList object
     */
    public AlarmList()
    {
      super();
    }

    /**
     * Set TimeServerInfo (parent of AlarmList) as parent
     * @param  parent         Parent DataObject
     * @see DataObject
     */
    protected void setParent( DataObjectInterface parent )
    {
      super.setParent( parent );
    }

    /**
     * Returns a charater string representing the object
     * @return    String
     */
    public String toString()
    {
      // Entries are joined with "\n" and get no trailing newline; an empty list yields an empty
      // string. The cast assumes every value is an AlarmInfo.
      StringBuffer textBuffer = new StringBuffer( "" );
      if( !isEmpty() )
      {
        Object[] alarms = values().toArray();
        for( int i = 0; i < alarms.length; i++ )
        {
          AlarmInfo alarm = ( AlarmInfo ) alarms[ i ];
          textBuffer.append( alarm.toString() );
          if( i < alarms.length - 1 )
          {
            textBuffer.append( "\n" );
          }
        }
      }

      TimeServerInfo.logger.fine( textBuffer.toString() );
      return textBuffer.toString();
    }

    /**
     * Decodes Fields from the SSIStream stream.
     * @param  stream               SSIStream to read data from
     * @param  message              SSIMessagesEnum of the current message
     * @param  index                Cardinal index of the list entry which has to be decoded
     * @return                      DataObjectInterface object if the entry is requested for GetRefObject, \
     *                              null otherwise.
     * @exception SSACommException  If a malformed list entry will be decoded
     * @exception InterruptedException If decoding was interrupted
     */
    public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum message, Cardinal index )
        throws SSACommException, InterruptedException
    {
      try
      {
        // Here index is the list entry position, not a field ID. GetRefObject returns the entry at
        // that index; otherwise an AlarmInfo is decoded into that position.
        if( message.isGetRefObject() )
        {
          return decodeGetRefObjectMessage( stream, index.getIntValue() );
        }
        else
          decodeListField( stream, message, AlarmInfo.class.getName(), index.getIntValue() );
      }
      catch( MessageFormatException mfe )
      {
        // Same mapping as the outer class: 13 for malformed data, 2 for object creation failure.
        TimeServerInfo.logger.warning( "Index: "+ index.getIntValue()+ " " + mfe.getMessage());
        throw new SSACommException( 13 );
      }
      catch( CreateObjectException coe )
      {
        TimeServerInfo.logger.severe( "Index: "+ index.getIntValue()+ " " + coe.getMessage());
        throw new SSACommException( 2 );
      }

      return null;
    }

  }  //  end of class AlarmList


  /**
   * Class AlarmInfo
   * is part of class TimeServerInfo
   */
  public static class AlarmInfo extends DataObject
  {
    /**
     * One list entry that wraps a single Alarm.TimeServerAlarm; field 0 is its only field.
     */
    private static final long serialVersionUID = 1L;

    public static final int ID_ALARM_INFO = 0;

    /**
     * Stays null until field 0 is decoded or the three-argument constructor supplies it.
     */
    protected Alarm.TimeServerAlarm timeServerAlarm = null;

    /**
     * Constructs a default AlarmInfo object
     */
    public AlarmInfo()
    {
      super();
    }

    /**
     * Constructs an AlarmInfo object with no parent
     * @param index    unique index for the object
     */
    public AlarmInfo( int index )
    {
      super(index);
    }

    /**
     * Constructs an AlarmInfo object
     * @param index    unique index for the object
     * @param ts       TimeServerAlarm part for the object
     * @param parent   parent of Object
     */
    public AlarmInfo( int index, Alarm.TimeServerAlarm ts, DataObjectInterface parent )
    {
      super( index );
      this.timeServerAlarm = ts;
      setParent( parent );
    }

    /**
     * Constructs an AlarmInfo object
     * @param index    unique index for the object
     * @param parent   parent of Object
     */
    public AlarmInfo( int index, DataObjectInterface parent )
    {
      super( index );
      setParent( parent );
    }

    /**
     * Constructs an AlarmInfo object with a parent
     * @param parent   parent of Object
     */
    public AlarmInfo( DataObjectInterface parent )
    {
      super();
      setParent( parent );
    }

    public Alarm.TimeServerAlarm getTimeServerAlarm()
    {
      return timeServerAlarm;
    }

    /**
     * Returns a charater string representing the object
     * @return    String
     */
    public String toString()
    {
      // Falls back to the entry index while no alarm has been decoded.
      String text = "";
      // timeServerAlarm
      if( timeServerAlarm != null )
        text += "TimeServerAlarm: (" + timeServerAlarm.toString() + ")";
      else
        text += "TimeServerAlarmEntry: (Index: " + getIndex() + ")";
      TimeServerInfo.logger.fine( text );
      return text;
    }

    /**
     * Decodes Fields from the SSIStream stream.
     * @param  stream               SSIStream to read data from
     * @param  message              SSIMessagesEnum of the current message
     * @param  field                Cardinal field which has to be decoded
     * @return                      DataObjectInterface object if the field contains an embedded object for GetRefObject, \
     *                              null otherwise.
     * @exception SSACommException  If an unknown or malformed object field will be decoded
     * @exception InterruptedException If decoding was interrupted
     */
    public DataObjectInterface decodeFields( SSIStream stream, SSIMessagesEnum message, Cardinal field )
        throws SSACommException, InterruptedException
    {
      try
      {
        switch( field.getIntValue() )
        {
          case ID_ALARM_INFO        :
            if( message.isGetRefObject() )
            {
              return decodeGetRefObjectMessage( stream, timeServerAlarm );
            }
            else
            {
              // The decoded alarm takes this entry's index so both agree. A null result leaves the
              // member null and skips that step.
              timeServerAlarm = ( Alarm.TimeServerAlarm ) decodeEmbeddedObjectField( stream, message, timeServerAlarm, Alarm.TimeServerAlarm.class.getName() );
              if( timeServerAlarm != null )
              {
                timeServerAlarm.setIndex( getIndex() );
              }
            }
            break;

          default                   : // Unknwon field
                                      // Any field other than 0 is rejected with code 13.
                                      TimeServerInfo.logger.warning( "Unknwon field: " + field );
                                      throw new SSACommException( 13 );
        }
      }
      catch( MessageFormatException mfe )
      {
        TimeServerInfo.logger.warning( "Field: "+ getFieldIDName( field.getIntValue() ) +" "+ mfe.getMessage());
        throw new SSACommException( 13 );
      }
      catch( CreateObjectException coe )
      {
        TimeServerInfo.logger.severe( "Field: "+ getFieldIDName( field.getIntValue() ) +" "+ coe.getMessage());
        throw new SSACommException( 2 );
      }

      return null;
    }
  }  //  end of class AlarmInfo

  static
    {
      // Runs when the class is initialised, so the logger is set before any toString or
      // decodeFields call. The nested classes log through this logger as well.
      logger = Logger.getLogger( TimeServerInfo.class.getName() );
    }
}  //  end of class TimeServerInfo
