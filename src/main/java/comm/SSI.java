/*
 * Protocol constants for SSI messages: short command codes 0 to 2 with their length, long command
 * codes from 32 up with theirs, failure causes, the transparent command, and the character
 * encoding for strings.
 */
package comm;

public interface SSI {
  /**
   * Length passed to addIntValueToEnd for the short command codes below; the simulator writes it
   * before each field it sends.
   */
  public final static int SHORT_COMMAND_LEN = 3;

  public final static int COMMAND_SINGLE_FIELD_VALUE = 0;
  public final static int COMMAND_STRUCTURED_FIELD_VALUES = 1;
  public final static int COMMAND_FIELD_DELETED = 2;

  public final static int LONG_COMMAND_LEN = 6;

  public final static int COMMAND_RETRIEVE_DATA = 32;
  public final static int COMMAND_MONITOR_DATA = 33;
  public final static int COMMAND_MONITOR_UNTIL_DELETE_DATA = 34;
  public final static int COMMAND_STOP_MONITORING_DATA = 35;
  public final static int COMMAND_MONITOR_FULL_DATA_STRUCTURE = 36;
  public final static int COMMAND_STOP_MONITOR_FULL_DATA_STRUCTURE = 37;
  public final static int COMMAND_RETRIEVE_FULL_DATA_SNAPSHOT = 38;
  public final static int COMMAND_EXECUTE_COMMAND = 41;
  public final static int COMMAND_RETRIEVE_CONFIG_AND_MONITOR_FULL_DATA_STRUCTURE = 42;
  public final static int COMMAND_RETRIEVE_CONFIG_AND_FULL_DATA_SNAPSHOT = 44;
  public final static int COMMAND_ENABLE_TIME_STAMPING = 45;
  public final static int COMMAND_DISABLE_TIME_STAMPING = 46;

  /**
   * These reuse numbers from the group above (36, 37, 41, 42 and 45), so a code's meaning depends
   * on which group the reader is decoding.
   */
  public final static int COMMAND_START_OF_REQUESTED_DATA = 36;
  public final static int COMMAND_END_OF_DATA_BLOCK = 37;
  public final static int COMMAND_INSUFFICIENT_PRIVILEGE = 41;
  public final static int COMMAND_EXECUTE_RESPONSE = 42;
  public final static int COMMAND_REQUEST_TOO_LARGE = 43;
  public final static int COMMAND_LOW_MEMORY = 45;

  public final static int FAILURE_CAUSE_DEFAULT = 0;
  public final static int FAILURE_CAUSE_COMPONENT_ID_LOST = 1;

  public final static int COMMAND_TRANSPARENT = 127;

  public final static String CHAR_ENCODING = "UTF-8";
}
