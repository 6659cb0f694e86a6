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
 * Trunk group entries, decoded one list index at a time; getTrunkGroup looks them up by that same
 * index.
 */
public class TrunkGroupList extends SortedDataObjectList
{
  private static final long serialVersionUID = -6106389389027841090L;

    //  Logger
  public static transient Logger logger;

  public TrunkGroupList()
  {
    super();
  }

  /**
   * Class TrunkGroupEntry
   * is part of class TrunkGroupList
   */
  public static class TrunkGroupEntry extends DataObject
  {
    /**
     * One list entry that wraps a single TrunkGroup; field 0 is its only field.
     */
    private static final long serialVersionUID = 1L;

    public static final int ID_GROUP_INFO = 0;

    protected TrunkGroup trunkGroup = null;

    /**
     * Constructs a default TrunkGroupEntry object
     */
    public TrunkGroupEntry()
    {
      super();
    }

    /**
     * Constructs a TrunkGroupEntry object with a unique index
     * @param  index unique index for the object
     */
    public TrunkGroupEntry( int index )
    {
      super(index);
    }

    /**
     * Constructs a TrunkGroupEntry object with a unique index and a TrunkGroup object
     * @param  index unique index for the object
     * @param  tg    TrunkGroup part for the object
     */
    public TrunkGroupEntry( int index, TrunkGroup tg )
    {
      super(index);
      // The group's own index is left as it is; only decodeFields aligns it with the entry index.
      this.trunkGroup = tg;
    }

    public TrunkGroup getTrunkGroup()
    {
      return trunkGroup;
    }

    /**
     * Returns a charater string representing the object
     * @return    String
     */
    public String toString()
    {
      String text = "";
      // Falls back to the entry index until a group is decoded.
      if( trunkGroup != null )
        text += "TrunkGroup: (" + trunkGroup.toString() + ")";
      else
        text += "TrunkGroupEntry: (Index: " + getIndex() + ")";
      TrunkGroupList.logger.fine( text );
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
          case ID_GROUP_INFO        :
            if( message.isGetRefObject() )
            {
              return decodeGetRefObjectMessage( stream, trunkGroup );
            }
            else
            {
              // The decoded group takes this entry's index. A null result keeps the member null
              // and skips that step.
              trunkGroup = ( TrunkGroup ) decodeEmbeddedObjectField( stream, message, trunkGroup, TrunkGroup.class.getName() );
              if( trunkGroup != null )
              {
                trunkGroup.setIndex( getIndex() );
              }
            }
            break;

          default                   : // Unknwon field
                                      // Any field other than 0 is rejected with code 13.
                                      TrunkGroupList.logger.warning( "Unknwon field: " + field );
                                      throw new SSACommException( 13 );
        }
      }
      catch( MessageFormatException mfe )
      {
        TrunkGroupList.logger.warning( "Field: "+ getFieldIDName( field.getIntValue() ) +" "+ mfe.getMessage());
        throw new SSACommException( 13 );
      }
      catch( CreateObjectException coe )
      {
        TrunkGroupList.logger.severe( "Field: "+ getFieldIDName( field.getIntValue() ) +" "+ coe.getMessage());
        throw new SSACommException( 2 );
      }

      return null;
    }
  }  //  end of class TrunkGroupEntry


  /**
   * Returns a character string representing the TrunkGroupList
   * @return      String
   */
  public String toString()
  {
    // Entries are joined with "\n" and get no trailing newline; an empty list gives an empty
    // string. Values are cast to TrunkGroupEntry, the only type decodeFields adds.
    StringBuffer textBuffer = new StringBuffer( "" );
    if( !isEmpty() )
    {
      Object[] trunkGroups = values().toArray();
      for( int i = 0; i < trunkGroups.length; i++ )
      {
        TrunkGroupEntry res = ( TrunkGroupEntry ) trunkGroups[ i ];
        textBuffer.append( res.toString() );
        if( i < trunkGroups.length - 1 )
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
      // Here index is the list position. GetRefObject returns that entry; otherwise a
      // TrunkGroupEntry is decoded into it.
      if( message.isGetRefObject() )
      {
        return decodeGetRefObjectMessage( stream, index.getIntValue() );
      }
      else
        decodeListField( stream, message, TrunkGroupEntry.class.getName(), index.getIntValue() );
    }
    catch( MessageFormatException mfe )
    {
      // Malformed data maps to code 13 with a warning, and failed object creation maps to code 2
      // with a severe log. InterruptedException is not caught.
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
   * Returns TrunkGroup for given index
   * @param  index     index of TrunkGroupEntry with TrunkGroup to be returned
   * @return  TrunkGroup  TrunkGroup from given index or null for not defined \
   *                      index or not filled TrunkGroupList
   */
  public TrunkGroup getTrunkGroup( int index )
  {
    // Returns null when the list is empty, the index is absent, the stored entry is null, or its
    // group has not been decoded yet. The int index is boxed to an Integer for containsKey and
    // get.
    if( !isEmpty() && containsKey( index ) )
    {
      TrunkGroupEntry tge = ( TrunkGroupEntry ) get( index );
      if( tge != null )
        return tge.getTrunkGroup();
    }
    return null;
  }

  static
    {
      // Runs when the class is initialised, so the logger is set before TrunkGroupEntry or the
      // list itself logs anything.
      logger = Logger.getLogger( TrunkGroupList.class.getName() );
    }
}  //  end of class TrunkGroupList
