/*
 * Keeps ErrorRow entries in a sorted list keyed by index and decodes stream data for one index.
 * decodeFields picks a path by message type: a reference-object request returns the decoded
 * object, while any other response is decoded into ErrorRow entries through decodeListField. A
 * format failure is logged and rethrown as SSACommException code 13, and an object-creation
 * failure as code 2. toString joins the rows' own texts in the list's value order.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;
import java.util.logging.Logger;

/**
 * List of ErrorRow objects.
 * 
 */
public class ErrorRowsList extends SortedDataObjectList {

  /** ID */
  private static final long serialVersionUID = -7635527255754108109L;

  /** Logger */
  public static transient Logger logger = Logger.getLogger(TrunkChannelList.class.getName());

  /**
   * Constructor
   */
  public ErrorRowsList() {
  }

  /**
   * Constructor
   * 
   * @param comp
   *            Comparator
   */
  public ErrorRowsList(Comparator comp) {
    super(comp);
  }

  /**
   * Constructor
   * 
   * @param map
   *            Map
   */
  public ErrorRowsList(Map map) {
    super(map);
  }

  /**
   * Constructor
   * 
   * @param sMap
   *            Sorted map
   */
  public ErrorRowsList(SortedMap sMap) {
    super(sMap);
  }

  public void setParent(DataObjectInterface parent) {
    super.setParent(parent);
  }

  public String toString() {
    StringBuffer textBuffer = new StringBuffer("");

    if (!isEmpty()) {
      Object[] errorRows = values().toArray();
      for (int i = 0; i < errorRows.length; i++) {
        // The cast assumes every stored value is an ErrorRow; any other value type throws
        // ClassCastException here.
        ErrorRow row = (ErrorRow) errorRows[i];
        textBuffer.append(row.toString());
        // The separator is added only between rows, so three rows give two newlines and an empty
        // list gives an empty string.
        if (i < errorRows.length - 1) {
          textBuffer.append("\n");
        }
      }
    }

    logger.fine(textBuffer.toString());

    return textBuffer.toString();
  }

  /**
   * The integer value of index is the key passed to both decode paths and is also written into the
   * warning and severe log lines.
   */
  public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal index)
      throws SSACommException, InterruptedException {

    // Extract response
    try {
      if (message.isGetRefObject()) {
        // Get object
        return decodeGetRefObjectMessage(data, index.getIntValue());
      } else {
        // Get response
        decodeListField(data, message, "data.objects.ErrorRow", index.getIntValue());
        // Entries are added to this list as a side effect, so callers get nothing back on this
        // path.
        return null; // Since no object is returned
      }
    } catch (MessageFormatException e) {
      logger.warning(new StringBuffer("Index: ").append(index.getIntValue()).append(" ").append(
          e.getMessage()).toString());

      // Error encountered, stop traversing
      throw new SSACommException(13);
    } catch (CreateObjectException e) {
      logger.severe(new StringBuffer("Index: ").append(index.getIntValue()).append(" ").append(e.getMessage())
          .toString());

      // Error encountered, stop traversing
      throw new SSACommException(2);
    }
  }
}
