/*
 * Holds a test alarm made of two decoded parts, an embedded alarm and a command. decodeFields
 * fills one part per call, selected by field ID, and both parts stay null until decoded. toString
 * joins whichever parts are set.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

/**
 * Test Alarm object
 */
public class TestAlarm extends DataObject {

  private static final long serialVersionUID = 1;

  //
  // Public Fields ---------------------------------------------------------
  //
  public static transient Logger logger = Logger.getLogger(TestAlarm.class.getName());

  // Test Alarm fields ID
  public static final int ID_ALARM     = 0; // Field ID
  /**
   * Only IDs 0 and 1 are accepted by decodeFields.
   */
  public static final int ID_COMMAND   = 1; // Field ID

  //
  // Protected Fields -----------------------------------------------------
  //
  protected Alarm.AlarmTestAlarm testAlarm=null;
  protected Command testCommand=null;

  //
  // Constructors ----------------------------------------------------------
  //
  /**
   * Default constructor.
   */
  public TestAlarm() {
    super();
  }

  /**
   * Constructor.
   */
  public TestAlarm(int id) {
    // Unlike the no-argument constructor, this passes the id on to the superclass.
    super(id);
  }

  //
  // Public Methods --------------------------------------------------------
  //
  /**
   * @return AlarmTestAlarm
   */
  public Alarm.AlarmTestAlarm getAlarmTestAlarm() {
    return testAlarm;
  }

  /**
   * @return Command
   */
  public Command getAlarmTestCommand() {
    return testCommand;
  }

  /**
   * Gets a set of human-readable values of this <code>DataObject</code>.
   * @return A <code>String</code> representing the values of this
   * <code>DataObject</code>.
   */
  public String toString() {
    // With neither part decoded the result is an empty string.
    String text = "";

    if (testAlarm != null) {
      text = new StringBuffer(text).append("TestAlarm: (").append(testAlarm.toString()).append(")").toString();
    }

    if (testCommand != null) {
      // The ", " separator is added even when no alarm text precedes it, so an object with only a
      // command prints ", TestCommand: (...)".
      text = new StringBuffer(text).append(", TestCommand: (").append(testCommand.toString()).append(")").toString();
    }

    logger.fine(text);
    return text;
  }

  /**
   * Decode object fields
   * @param stream SSIStream
   * @param message SSIMessagesEnum
     * @param field Cardinal
   * @throws SSACommException
     * @return DataObjectInterface
   */
  public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum message, Cardinal field)
      throws SSACommException, InterruptedException {
    try {
      switch (field.getIntValue()) {
        case ID_ALARM:
          // Only the alarm field handles get-ref-object commands; the command field always goes
          // through decodeCommandField.
          if (message.isGetRefObject()) {
            return decodeGetRefObjectMessage(stream, testAlarm);
          }

          // The '$' in the class name is the binary name of the nested class Alarm.AlarmTestAlarm.
          testAlarm = (Alarm.AlarmTestAlarm) decodeEmbeddedObjectField(stream, message, testAlarm, "data.objects.Alarm$AlarmTestAlarm");
          break;
        case ID_COMMAND:
          // The current command and two false flags are passed to decodeCommandField, whose result
          // replaces testCommand.
          testCommand = decodeCommandField(stream, message, testCommand, "data.objects.Command", false, false);
          break;
        default:
          logger.warning(new StringBuffer("Unknwon field: ").append(field).toString());
          // Unknown IDs share the malformed-message code 13.
          throw new SSACommException(13);
      }

      return null;
    } catch (MessageFormatException e) {
      // Logs the name from getFieldIDName instead of the raw field number.
      logger.warning(new StringBuffer("Field: ").append(getFieldIDName(field.getIntValue())).append(" ").append(e.getMessage()).toString());
      throw new SSACommException(13);
    } catch (CreateObjectException e) {
      logger.severe(new StringBuffer("Field: ").append(getFieldIDName(field.getIntValue())).append(" ").append(e.getMessage()).toString());
      // Creation failures map to code 2 and are logged at SEVERE.
      throw new SSACommException(2);
    }
  }
}
