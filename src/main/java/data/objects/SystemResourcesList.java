package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

/**
 * System Resources List.
 */
public class SystemResourcesList extends SortedDataObjectList {

  private static final long serialVersionUID = -6106389389027841090L;

  //
  // Public Fields ----------------------------------------------------
  //
  public static transient Logger logger = Logger.getLogger(SystemResourcesList.class.getName());

  public SystemResourcesList() {
      super();
  }

  //
  // Public Methods ----------------------------------------------------
  //
  /**
   * Gets a set of human-readable values of this <code>DataObject</code>.
   * @return A <code>String</code> representing the values of this
   * <code>DataObject</code>.
   */
  public String toString() {
    StringBuffer textBuffer = new StringBuffer("");

    if(!isEmpty()) {
        // Entries are separated by newlines with none after the last; an empty list gives an empty
        // string.
        Object[] resources = values().toArray();
        for(int i = 0; i < resources.length; i++) {
            SystemResource res = (SystemResource)resources[i];
            textBuffer.append(res.toString());
            if(i < resources.length - 1) textBuffer.append("\n");
        }
    }
    logger.fine(textBuffer.toString());
    return textBuffer.toString();
  }

  /**
   * Decode a list entry.
   * @param stream SSIStream
   * @param command SSIMessagesEnum
   * @param fieldID Cardinal
   * @throws SSACommException
   * @throws InterruptedException
   * @return DataObjectInterface
   */
  public DataObjectInterface decodeFields(SSIStream stream,
                                             SSIMessagesEnum command,
                                             Cardinal fieldID) throws
      SSACommException, InterruptedException {

    try {

      // Here fieldID is the list index, and a get-ref-object command returns the entry at that
      // index without decoding into the list.
      if (command.isGetRefObject()) {
        return decodeGetRefObjectMessage(stream, fieldID.getIntValue());
      }

      // Every entry is created as a SystemResource, keyed by the index taken from fieldID.
      decodeListField(stream, command, "data.objects.SystemResource",
        fieldID.getIntValue());

    } catch (MessageFormatException e) {

      logger.warning(new StringBuffer("Index: ").append(fieldID.getIntValue()).
                     append(" ").append(e.getMessage()).toString());
      throw new SSACommException(13);

    } catch (CreateObjectException e) {
      logger.severe(new StringBuffer("Index: ").append(fieldID.getIntValue()).
                    append(" ").append(e.getMessage()).toString());
      throw new SSACommException(2);
    }
    return null;
  }

  /**
   * Get a SRU identified in the involved list
   * by its <code>sysResourceType</code>
   * from this <code>SystemResourcesList</code> instance.
   */
  public SystemResource getSystemResource(int sysResourceType) {

    SystemResource[] sysRes;
    SystemResource res=null;

    // The typed array lets the cast succeed; an entry of another class would raise
    // ArrayStoreException.
    sysRes = (SystemResource[]) this.values().toArray(new SystemResource[0]);

    for (int i = 0; i < sysRes.length; i++) {
      // The loop does not stop at a match, so with duplicate types the last match wins; null when
      // nothing matches or the list is empty.
      if (sysRes[i].getType().equals(sysResourceType)) {
        res = sysRes[i];
      }
    }

    return res;
  }
}
