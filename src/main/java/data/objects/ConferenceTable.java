/*
 * Models a table of conferences decoded from an SSI stream: the table holds a sorted list whose
 * entries each pair a name string with an embedded Conference. Decoding runs top down through
 * decodeFields. The table's field 0 goes to decodeListField, the list decodes its entries by index
 * as ConferenceInfo, and each entry decodes either its name or its embedded Conference. At each
 * level a get-reference operation returns the decoder's result instead of storing anything. Format
 * errors become SSACommException code 13 and object creation failures code 2.
 */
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
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

import prop.DataProp;

/**
 * This class is the DataObject for a ConferenceTable
 */
public class ConferenceTable extends DataObject {
  private static final long serialVersionUID = 1L;
  /**
   * Set in the static initializer at the end of the class, before any instance method can log.
   */
  public static transient Logger logger;
  /**
   * The table has only this one field ID; any other value passed to decodeFields is logged and
   * rejected with code 13.
   */
  public static final int ID_CONFERENCES = 0; // ConferenceList

  // Members
  protected ConferenceList conferences = null;

  // constructor
  public ConferenceTable() {}

  public ConferenceTable( int index ) {
    super(index);
  }

  // get Methods
  public ConferenceList getConferences() {
    return conferences;
  }

  public String toString() {
    // The trailing newline is added only when a conference list is present, so a table with no
    // list prints just its index.
    String text = "Index: " + getIndex();
    if (conferences != null) {
      text += ", Conferences: (" + conferences.toString() + ")\n";
    }
    logger.fine(text);
    return text;
  }

  // decode methods for the client fields
  public DataObjectInterface decodeFields( SSIStream stream,
      SSIMessagesEnum operation, Cardinal field ) throws SSACommException, InterruptedException {

    // Every path that does not return early ends by returning this null.
    DataObjectInterface retObj = null;

    try {
      switch (field.getIntValue()) {
        // conferences
        case ID_CONFERENCES:
          if (operation.isGetRefObject()) {
            // The current list is passed even when it is null, and conferences keeps its value on
            // this path.
            return decodeGetRefObjectMessage(stream, conferences);
          }
          else {
            // The list returned by decodeListField replaces the field, including the first time,
            // when null was passed in.
            conferences = (ConferenceList) decodeListField(stream,
                operation, conferences, ConferenceList.class.getName());
          }
        break;
        default:
          logger.warning("Unknwon field: " + field);
          throw new SSACommException(13);
      }
    }
    catch (MessageFormatException ex) {
      logger
        .warning("Field: " + getFieldIDName(field.getIntValue()) + " " + ex.getMessage());
      throw new SSACommException(13);
    }
    catch (CreateObjectException ex) {
      logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " " + ex.getMessage());
      throw new SSACommException(2);
    }
    return retObj;
  }

  // other objects for this object
  public static class ConferenceList extends SortedDataObjectList {

    private static final long serialVersionUID = -671154590234856054L;
    public static transient Logger logger;

    public ConferenceList() {
      super();
    }

    public ConferenceInfo getElement( int index ) {
      return (ConferenceInfo) super.get(index);
    }

    public String toString() {
      StringBuffer textBuffer = new StringBuffer("");
      // loop over all ConferenceInfo objects
      if (!isEmpty()) {
        // Rows are separated by newlines with none after the last: two conferences give one
        // newline, and an empty list gives an empty string.
        Object[] temp = values().toArray();
        for (int i = 0; i < temp.length; i++) {
          ConferenceInfo ci = (ConferenceInfo) temp[i];
          textBuffer.append(ci.toString());
          if (i < temp.length - 1) {
            textBuffer.append("\n");
          }
        }
      }
      logger.fine(textBuffer.toString());
      return textBuffer.toString();
    }

    // decode methods for the conference list entries
    public DataObjectInterface decodeFields( SSIStream stream,
        SSIMessagesEnum operation, Cardinal index ) throws SSACommException, InterruptedException {

      try {
        if (operation.isGetRefObject()) {
          // The Cardinal is the entry's list index; a get-reference reply for that entry is
          // returned directly, otherwise the entry is decoded as a ConferenceInfo and null is
          // returned.
          return decodeGetRefObjectMessage(stream, index.getIntValue());

        }
        else {
          decodeListField(stream, operation, ConferenceInfo.class.getName(),
            index.getIntValue());
        }
      }
      catch (MessageFormatException ex) {
        logger.warning("Index: " + index.getIntValue() + " " + ex.getMessage());
        throw new SSACommException(13);
      }
      catch (CreateObjectException ex) {
        logger.severe("Index: " + index.getIntValue() + " " + ex.getMessage());
        throw new SSACommException(2);
      }
      return null;
    }

    static {
      logger = Logger.getLogger(ConferenceList.class.getName());
    }
  }

  /**
   * One table row: a conference name and the Conference it describes, whose index is set from this
   * row's index when it is decoded.
   */
  public static class ConferenceInfo extends DataObject {
    private static final long serialVersionUID = 1L;
    public static transient Logger logger;
    public static final int ID_CONFERENCE_NAME = 0; // SSIString
    /**
     * Decoded through decodeEmbeddedObjectField rather than as a list field.
     */
    public static final int ID_CONFERENCE_INFO = 1; // embedded Conference

    // Member variable
    protected SSIString conferenceName = null;
    protected Conference conferenceInfo = null;

    // constructors
    public ConferenceInfo() {}

    public ConferenceInfo( int index ) {
      super(index);
    }

    // Methods
    public String getConferenceName() {
      // Returns a string looked up from DataProp under the key ConferenceTable.14, followed by the
      // string form of conferenceName, or null while field 0 has not been decoded.
      if (conferenceName != null) {
        return DataProp.getString("ConferenceTable.14") + conferenceName;
      }
      else
        return null;
    }

    public Conference getConferenceInfo() {
      return conferenceInfo;
    }

    /**
     * Replaces the embedded Conference without changing its index, unlike decoding, which copies
     * this row's index onto it.
     */
    public void setConferenceInfo( Conference conference ) {
      conferenceInfo = conference;
    }

    public String toString() {
      String text = "Index: " + getIndex();

      if (conferenceName != null) {
        text += ", ConferenceName: " + conferenceName.toString();
      }

      if (conferenceInfo != null) {
        text += ", ConferenceInfo: (" + conferenceInfo.toString() + ")";
      }
      logger.fine(text);
      return text;
    }

    // decode method for the client fields
    public DataObjectInterface decodeFields( SSIStream stream,
        SSIMessagesEnum operation, Cardinal field ) throws SSACommException, InterruptedException {

      DataObjectInterface retObj = null;
      try {
        switch (field.getIntValue()) {
          case ID_CONFERENCE_NAME:
            conferenceName = decodeSSIStringField(stream, operation);
          break;
          case ID_CONFERENCE_INFO:
            if (operation.isGetRefObject()) {
              return decodeGetRefObjectMessage(stream, conferenceInfo);
            }
            else {
              // The existing Conference, possibly null, is passed in and replaced by the returned
              // object.
              conferenceInfo = (Conference) decodeEmbeddedObjectField(stream,
                operation, conferenceInfo, Conference.class.getName());
              // Gives the embedded Conference the row's index, e.g. a ConferenceInfo at index 4
              // calls setIndex(4) on it; this is skipped when the decoder yields null.
              if (conferenceInfo != null) { // setting objects index
                conferenceInfo.setIndex(getIndex());
              }
            }
          break;
          default:
            logger.warning("Unknwon field: " + field);
            throw new SSACommException(13);
        }
      }
      catch (MessageFormatException ex) {
        logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " "
            + ex.getMessage());
        throw new SSACommException(13);
      }
      catch (CreateObjectException ex) {
        // Creation failures while decoding the embedded Conference are reported to the caller as
        // code 2.
        logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " " + ex.getMessage());
        throw new SSACommException(2);
      }
      return retObj;
    }

    static {
      logger = Logger.getLogger(ConferenceInfo.class.getName());
    }
  }

  static {
    // Initializes the table's logger once, at class initialization, separately from the nested
    // classes' loggers.
    logger = Logger.getLogger(ConferenceTable.class.getName());
  }
}
