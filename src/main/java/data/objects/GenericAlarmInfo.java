package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.basictypes.SwitchTime;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

/**
 * Define fields given by executing Alarms object in SW Control Board. <br>
 * Consist of 1 Index field, 1 Boolean field, 1 Command field, 1 SwitchTime field and 1 Cardinal field.
 * 
 */
public class GenericAlarmInfo extends DataObject {

  /** ID */
  private static final long serialVersionUID = 1L;

  /** Logger */
  public static transient Logger logger = Logger.getLogger(GenericAlarmInfo.class.getName());

  /** ID of last occurrence field */
  public static final int ID_LAST_OCCURRENCE = 0;

  /** ID of occurrence count field */
  public static final int ID_OCCURRENCE_COUNT = 1;

  /** ID of current field */
  public static final int ID_CURRENT = 2;

  /** ID of delete field */
  public static final int ID_DELETE = 3;

  /** Is the alarm current */
  protected boolean current;

  /** Command for deleting alarm */
  protected Command delete;

  /** Date of last occurrence */
  protected SwitchTime lastOccurrence;

  /** Number of occurrences */
  protected Cardinal occurrenceCount;

  /**
   * Constructor.
   * 
   */
  public GenericAlarmInfo() {
    // Initiation
    current = false;
    delete = null;

    lastOccurrence = null;
    occurrenceCount = null;
  }

  /**
   * Constructor.
   * 
   * @param index
   *            key
   */
  public GenericAlarmInfo(int index) {
    // Fields are not assigned here. Java defaults (false and null) give the same start state as
    // the no-arg constructor.
    super(index);
  }

  /**
   * Constructor.
   * 
   * @param index
   *            key
   * @param current
   *            Is a current alarm
   * @param delete
   *            Command for deleting the alarm
   * @param lastOccurrence
   *            Date of last occurrence
   * @param occurrenceCount
   *            Number of occurrences
   */
  public GenericAlarmInfo(int index, boolean current, Command delete, SwitchTime lastOccurrence,
      Cardinal occurrenceCount) {
    super(index);
    this.current = current;
    this.delete = delete;

    this.lastOccurrence = lastOccurrence;
    this.occurrenceCount = occurrenceCount;
  }

  /**
   * Get current state.
   * 
   * @return current state
   */
  public boolean isCurrent() {
    return current;
  }

  /**
   * Get command for deleting the alarm.
   * 
   * @return command for deleting the alarm
   */
  public Command getDelete() {
    return delete;
  }

  /**
   * Get last occurrence date.
   * 
   * @return last occurrence date
   */
  public SwitchTime getLastOccurrence() {
    return lastOccurrence;
  }

  /**
   * Get occurrence count.
   * 
   * @return occurrence count
   */
  public Cardinal getOccurrenceCount() {
    return occurrenceCount;
  }

  /**
   * Display text for the count: null shows "0" and anything above 999 is capped. For example, 1000
   * shows ">999", while 999 shows the Cardinal's own text.
   */
  public String getOccurrenceCountText() {
    if (occurrenceCount != null) {
      if (occurrenceCount.getIntValue() > 999)
        return ">999";
      else
        return occurrenceCount.toString();
    } else
      return "0";
  }

  public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field)
      throws SSACommException, InterruptedException {

    // Extract right field
    try {
      switch (field.getIntValue()) {
        case ID_LAST_OCCURRENCE:
          // Get last occurrence date
          lastOccurrence = decodeSwitchTimeField(data, message);
          break;

        case ID_OCCURRENCE_COUNT:
          // Get occurrence count
          Cardinal oldCount = occurrenceCount;
          occurrenceCount = decodeCardinalField(data, message);
          // The parent Alarm is told only when a non-null count differs from the previous one by
          // Cardinal.equals. The parent must be an Alarm, or the cast fails.
          if (occurrenceCount != null && !occurrenceCount.equals(oldCount) && getParent() != null) {
            ((Alarm) getParent()).setAlarmOccurred();
          }
          break;

        case ID_CURRENT:
          // Get current state
          boolean oldCurrentValue = current;
          current = decodeBooleanField(data, message);
          // Only a change from true to false reports that the alarm ceased. A change from false to
          // true sends no notification here.
          if (oldCurrentValue && !current && getParent() != null) {
            ((Alarm) getParent()).setAlarmCeased();
          }
          break;

        case ID_DELETE:
          // Get delete
          if (message.isGetRefObject()) {
            // Get object
            return decodeGetRefObjectMessage(data, delete);
          } else {
            // Get response
            delete = decodeCommandField(data, message, delete, "data.objects.Command", false, false);
          }
          break;

        // Unlike ErrorRow, an unknown field is only logged: nothing is read, no exception is
        // thrown, and null is returned.
        default:
          logger.warning(new StringBuffer("Unknwon field: ").append(field).toString());
          break;
      }

      return null;
    } catch (MessageFormatException e) {
      logger.warning(new StringBuffer("Field: ").append(getFieldIDName(field.getIntValue())).append(" ").append(
          e.getMessage()).toString());

      // Error encountered, stop traversing
      throw new SSACommException(13);
    } catch (CreateObjectException e) {
      logger.severe(new StringBuffer("Field: ").append(getFieldIDName(field.getIntValue())).append(" ").append(
          e.getMessage()).toString());

      // Error encountered, stop traversing
      throw new SSACommException(2);
    }
  }

  public String toString() {
    String text = new StringBuffer("Index: ").append(getIndex()).toString();

    if (lastOccurrence != null)
      text = new StringBuffer(text).append(", Last occurrence: ").append(lastOccurrence.toString()).toString();

    if (occurrenceCount != null)
      text = new StringBuffer(text).append(", Count: ").append(occurrenceCount).toString();

    // The current flag is always printed, even when false, because a boolean cannot be null.
    text = new StringBuffer(text).append(", Present: ").append(current).toString();

    if (delete != null)
      text = new StringBuffer(text).append(", Delete: ").append("(").append(delete.toString()).append(")").toString();

    logger.fine(text);
    return text;
  }

  /**
   * Only the four alarm fields are compared, not the index. Null fields match only other null
   * fields.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof GenericAlarmInfo))
      return false;

    GenericAlarmInfo gai = (GenericAlarmInfo) obj;

    if (lastOccurrence == null) {
      if (gai.lastOccurrence != null)
        return false;
    } else if (!lastOccurrence.equals(gai.lastOccurrence)) {
      return false;
    }

    if (occurrenceCount == null) {
      if (gai.occurrenceCount != null)
        return false;
    } else if (!occurrenceCount.equals(gai.occurrenceCount)) {
      return false;
    }

    if (delete == null) {
      if (gai.delete != null)
        return false;
    } else if (!delete.equals(gai.delete)) {
      return false;
    }

    if (current != gai.current)
      return false;
    else
      return true;
  }
}
