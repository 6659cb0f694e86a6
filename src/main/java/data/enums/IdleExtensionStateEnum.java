/*
 * Lists sixteen idle extension state codes, 1 through 16 (0x01 to 0x10), with a matching label
 * table on the SSIEnum base. An instance is built from a Cardinal or with no argument.
 */
package data.enums;

import data.basictypes.Cardinal;

public class IdleExtensionStateEnum extends SSIEnum
{

  private static final long serialVersionUID = 1L;

  public final static int   NORMAL = 0x01;

  public final static int   OUT_OF_SERVICE = 0x02;

  public final static int   BUSY_WRAP = 0x03;

  public final static int   BUSY = 0x04;

  public final static int   DISCONNECT = 0x05;

  public final static int   NU = 0x06;

  public final static int   NO_ACCOUNT_CODE = 0x07;

  public final static int   NO_AUTH_CODE = 0x08;

  public final static int   INCOMPATIBLE = 0x09;

  public final static int   CALL_REJECTED = 0x0A;

  public final static int   CALL_BARRED = 0x0B;

  public final static int   MISSED_PICKUP = 0x0C;

  public final static int   INVALID = 0x0D;

  public final static int   IDLE_UNKNOWN = 0x0E;

  public final static int   AFTER_CALL_WORK = 0x0F;

  public final static int   DO_NOT_DISTURB = 0x10;

  /**
   * Holds seventeen labels indexed by code. "Invalid" appears twice: at 0, where no constant
   * exists, and at 13 for INVALID. "DoNotDisturb" ends the table at index 16.
   */
  private final static String[] stringRepresentation = { "Invalid", "Normal",
      "OutOfService", "BusyWrapUp", "Busy", "Disconnected", "NU",
      "NoAccountCode", "NoAuthcode", "Incompatible", "CallRejected",
      "CallBarred", "MissedPickup", "Invalid", "IdleUnknown", "AfterCallWork",
      "DoNotDisturb" };

  public IdleExtensionStateEnum()
  {
    super();
  }

  public IdleExtensionStateEnum(Cardinal value)
  {
    super(value);
  }

  /**
   * Returns 16 (0x10), which equals the last index of the label table.
   */
  @Override
  protected int getLastValue()
  {
    // Please always set this field to current last value
    return DO_NOT_DISTURB;
  }

  @Override
  protected String[] getStringRepresentations()
  {
    return stringRepresentation;
  }
}
