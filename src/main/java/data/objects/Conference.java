/*
 * Holds one conference decoded from an SSI stream: a conference type plus a sorted list of
 * parties, each party carrying a single Identifier. Each of the three classes is filled one field
 * at a time through decodeFields, which switches on the Cardinal it receives and stores the
 * decoded value in the matching member, so an object is built up over successive calls. Format
 * errors are rethrown as SSACommException code 13 and object creation failures as code 2. Each
 * toString also writes its text to the class logger at fine level.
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
import data.basictypes.MessageFormatException;
import data.enums.ConferenceTypeEnum;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

public class Conference extends DataObject {
  private static final long serialVersionUID = 1L;
  /**
   * Assigned in the static initializer at the end of the class, so it is set before any instance
   * can reach toString or decodeFields.
   */
  public static transient Logger logger;
  /**
   * Field IDs matched against the Cardinal passed to decodeFields; any other value is rejected
   * there.
   */
  public static final int ID_CONFERENCE_TYPE = 0; // ConferenceTypeEnum
  public static final int ID_CONFERENCE_PARTIES = 1; // ConferencePartyList

  // Members
  protected ConferenceTypeEnum conferenceType = null;
  /**
   * Stays null until field 1 is decoded; the current value, possibly null, is handed to
   * decodeListField and replaced by what it returns.
   */
  protected ConferencePartyList conferenceParties = null;

  // constructor
  public Conference() {
  }

  public Conference( int index ) {
    super(index);
  }

  // Methods
  public ConferencePartyList getConferenceParties() {
    return conferenceParties;
  }

  public ConferenceTypeEnum getConferenceType() {
    return conferenceType;
  }

  // Utils

  public String toString() {
    // Members that are still null are left out, so a fresh Conference(3) prints only "Index: 3".
    String text = "Index: " + getIndex();

    if (conferenceType != null) {
      text += ", ConferenceType: " + conferenceType.toString();
    }
    if (conferenceParties != null) {
      text += ", ConferenceParties: (" + conferenceParties.toString() + ")";
    }

    logger.fine(text);
    return text;
  }

  /**
   * Decodes one field per call: field 0 sets the type, field 1 either answers a get-reference
   * request or replaces the party list, and any other ID is logged and rejected with code 13.
   */
  public DataObjectInterface decodeFields( SSIStream stream,
      SSIMessagesEnum operation, Cardinal field ) throws SSACommException, InterruptedException {
    DataObjectInterface retObj = null;
    try {
      switch (field.getIntValue()) {
        case ID_CONFERENCE_TYPE:
          conferenceType = (ConferenceTypeEnum) decodeEnumField(stream, operation, ConferenceTypeEnum.class.getName());
        break;
        case ID_CONFERENCE_PARTIES:
          // For a get-reference operation the decoder's result is returned at once and
          // conferenceParties keeps its value; on the other path the method ends by returning
          // null.
          if (operation.isGetRefObject()) {
            return decodeGetRefObjectMessage(stream, conferenceParties);
          }
          else {
            conferenceParties = (ConferencePartyList) decodeListField(stream,
                operation, conferenceParties, ConferencePartyList.class
                .getName());
          }
        break;
        default:
          logger.warning("Unknwon field: " + field);
          throw new SSACommException(13);
      }
    }
    catch (MessageFormatException ex) {
      // The original exception text is kept only in the log; the caller sees just the
      // SSACommException code.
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
  public static class ConferencePartyList extends SortedDataObjectList {

    private static final long serialVersionUID = 7372418405819240257L;
    public static transient Logger logger;

    public ConferencePartyList() {
      super();
    }

    public ConferencePartyInfo getElement( int index ) {
      return (ConferencePartyInfo) super.get(index);
    }

    public String toString() {
      StringBuffer textBuffer = new StringBuffer("");
      // loop over all ConferencePartyInfo objects
      if (!isEmpty()) {
        // Entries are joined with newlines and no trailing separator: three parties give two
        // newline characters, and an empty list gives an empty string.
        Object[] temp = values().toArray();
        for (int i = 0; i < temp.length; i++) {
          ConferencePartyInfo cpi = (ConferencePartyInfo) temp[i];
          textBuffer.append(cpi.toString());
          if (i < temp.length - 1) {
            textBuffer.append("\n");
          }
        }
      }
      logger.fine(textBuffer.toString());
      return textBuffer.toString();
    }

    /**
     * Here the Cardinal is a list index, not a field ID; decoding of the entry at that index is
     * delegated to decodeListField with the ConferencePartyInfo class name, and null is returned
     * unless a get-reference reply is produced.
     */
    public DataObjectInterface decodeFields( SSIStream stream,
        SSIMessagesEnum operation, Cardinal index ) throws SSACommException, InterruptedException {
      try {
        if (operation.isGetRefObject()) {
          return decodeGetRefObjectMessage(stream, index.getIntValue());
        }
        else {
          decodeListField(stream, operation, ConferencePartyInfo.class.getName(),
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
      logger = Logger.getLogger(ConferencePartyList.class.getName());
    }
  }

  /**
   * One party of the conference, with a single field 0 decoded as a call reference.
   */
  public static class ConferencePartyInfo extends DataObject {
    private static final long serialVersionUID = 1L;
    public static transient Logger logger;
    public static final int ID_CONFERENCE_PARTY_INFO = 0; // Identifier
    // Members
    protected Identifier conferencePartyInfo = null;

    public ConferencePartyInfo() {}

    public ConferencePartyInfo( int index ) {
      super(index);
    }

    public Identifier getConferencePartyInfo() {
      return conferencePartyInfo;
    }

    public String toString() {
      String text = "Index: " + getIndex();
      if (conferencePartyInfo != null) {
        text += ", ConferencePartyInfo: " + conferencePartyInfo.toString();
      }
      logger.fine(text);
      return text;
    }

    // decode methods for the client fields
    public DataObjectInterface decodeFields( SSIStream stream,
        SSIMessagesEnum operation, Cardinal field ) throws SSACommException, InterruptedException {
      DataObjectInterface retObj = null;
      try {
        switch (field.getIntValue()) {
          case ID_CONFERENCE_PARTY_INFO:
            // The previous Identifier is passed in, and the returned one replaces it.
            conferencePartyInfo = decodeCallRefField(stream, operation,
                conferencePartyInfo);
          break;
          default:
            logger.warning("Unknwon field: " + field);
            throw new SSACommException(13);
        }
      }
      catch (MessageFormatException ex) {
        // Only MessageFormatException is caught here, so this decoder has no path that yields code
        // 2.
        logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " "
            + ex.getMessage());
        throw new SSACommException(13);
      }
      return retObj;
    }

    static {
      logger = Logger.getLogger(ConferencePartyInfo.class.getName());
    }
  }

  static {
    // Runs once when the class is initialized; the nested classes set their own loggers the same
    // way.
    logger = Logger.getLogger(Conference.class.getName());
  }
}
