package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

/**
 * Trunk channel entries, decoded one list index at a time. decodeFields only adds
 * TrunkChannelEntry values.
 */
public class TrunkChannelList extends SortedDataObjectList
{
  private static final long serialVersionUID = -2452369499908608200L;

    //  Logger
  public static transient Logger logger;

  public TrunkChannelList()
  {
    super();
  }

  /**
   * Returns a character string representing the TrunkChannelList
   * @return      String
   */
  public String toString()
  {
    // Entries are joined with "\n" and get no trailing newline; an empty list gives an empty
    // string. Every value is cast to TrunkChannelEntry.
    StringBuffer textBuffer = new StringBuffer( "" );
    if( !isEmpty() )
    {
      Object[] TrunkChannels = values().toArray();
      for( int i = 0; i < TrunkChannels.length; i++ )
      {
        TrunkChannelEntry res = ( TrunkChannelEntry ) TrunkChannels[ i ];
        textBuffer.append( res.toString() );
        if( i < TrunkChannels.length - 1 )
        {
          textBuffer.append( "\n" );
        }
      }
    }

    logger.fine( textBuffer.toString() );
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
      // Here index is the list entry position. GetRefObject returns the entry at that index;
      // otherwise a TrunkChannelEntry is decoded into that position.
      if( message.isGetRefObject() )
      {
        return decodeGetRefObjectMessage( stream, index.getIntValue() );
      }
      else
      {
        decodeListField( stream, message, TrunkChannelEntry.class.getName(), index.getIntValue() );
      }
    }
    catch( MessageFormatException mfe )
    {
      // Malformed data maps to code 13 with a warning, and failed object creation maps to code 2
      // with a severe log. InterruptedException passes through.
      logger.warning( "Index: "+ index.getIntValue()+ " " + mfe.getMessage());
      throw new SSACommException( 13 );
    }
    catch( CreateObjectException coe )
    {
      logger.severe( "Index: "+ index.getIntValue()+ " " + coe.getMessage());
      throw new SSACommException( 2 );
    }

    return null;
  }

  /**
   * Class TrunkChannelEntry
   * is part of class TrunkChannelList
   */
  public static class TrunkChannelEntry extends DataObject
  {
    /**
     * One list entry that wraps a single TrunkChannel; field 0 is its only field.
     */
    private static final long serialVersionUID = 1L;

    public static final int ID_CHANNEL_INFO = 0;

    protected TrunkChannel trunkChannel = null;

    /**
     * Constructs a default TrunkChannelEntry object
     */
    public TrunkChannelEntry()
    {
      super();
    }

    /**
     * Constructs a TrunkChannelEntry object with a unique index
     * @param  index unique index for the object
     */
    public TrunkChannelEntry( int index )
    {
      super(index);
    }

    /**
     * Constructs a TrunkChannelEntry object with a unique index and a TrunkChannel object
     * @param  index  unique index for the object
     * @param  tc     TrunkChannel part for the object
     */
    public TrunkChannelEntry( int index, TrunkChannel tc )
    {
      super(index);
      // The channel's own index is not touched here; only decodeFields aligns it with the entry
      // index.
      this.trunkChannel = tc;
    }

    public TrunkChannel getTrunkChannel()
    {
      return trunkChannel;
    }

    /**
     * Returns a charater string representing the object
     * @return    String
     */
    public String toString()
    {
      String text = "";
      // Falls back to the entry index until a channel is decoded.
      if( trunkChannel != null )
        text += "TrunkChannel: (" + trunkChannel.toString() + ")";
      else
        text += "TrunkChannelEntry: (Index: " + getIndex() + ")";
      TrunkChannelList.logger.fine( text );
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
          case ID_CHANNEL_INFO        :
            if( message.isGetRefObject() )
            {
              return decodeGetRefObjectMessage( stream, trunkChannel );
            }
            else
            {
              // The decoded channel takes this entry's index. A null result is kept and skips that
              // step.
              trunkChannel = ( TrunkChannel ) decodeEmbeddedObjectField( stream, message, trunkChannel, TrunkChannel.class.getName() );
              if( trunkChannel != null )
              {
                trunkChannel.setIndex( getIndex() );
              }
            }
            break;

          default                   : // Unknwon field
                                      TrunkChannelList.logger.warning( "Unknwon field: " + field );
                                      throw new SSACommException( 13 );
        }
      }
      catch( MessageFormatException mfe )
      {
        TrunkChannelList.logger.warning( "Field: "+ getFieldIDName( field.getIntValue() ) +" "+ mfe.getMessage());
        throw new SSACommException( 13 );
      }
      catch( CreateObjectException coe )
      {
        TrunkChannelList.logger.severe( "Field: "+ getFieldIDName( field.getIntValue() ) +" "+ coe.getMessage());
        throw new SSACommException( 2 );
      }

      return null;
    }
  }  //  end of class TrunkChannelEntry

  static
    {
      // Runs when the class is initialised, so the logger is set before any toString or
      // decodeFields call. TrunkChannelEntry logs through it too.
      logger = Logger.getLogger( TrunkChannelList.class.getName() );
    }
}  //  end of class TrunkChannelList
