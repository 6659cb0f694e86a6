/*
 * Table model that turns each SecurityInfo.SecurityTLSAlarm row into five display values: last
 * occurrence as an absolute time, occurrence count text, source and peer "address:port" strings,
 * and the error description. The int constants are column indices that follow the order of
 * columnNames, and ColumnWidth and ColsCenter give one entry per column in that same order. The
 * switch passed to the second constructor supplies the start time that turns relative occurrence
 * times into absolute ones.
 */
package views.util;

import data.basictypes.AbsoluteTime;
import data.objects.GenericAlarmInfo;
import data.objects.SecurityInfo;
import data.objects.Switch;

import java.util.logging.Logger;

import prop.ViewsProp;

public class TLSAlarmTableModel extends SSATableModel
{
  private static final long serialVersionUID = 1L;

  private static Logger logger = Logger.getLogger(TLSAlarmTableModel.class.getName());

  /**
   * Column indices used by getColValue; they must stay in step with the order of columnNames.
   */
  public static final int LAST_DATE = 0;

  public static final int OC = 1;

  public static final int SRCIPADDR = 2;

  public static final int DESTIPADDR = 3;

  public static final int ED = 4;

  private static String[] columnNames = new String[] {
      ViewsProp.getString("AlarmTableModel.1"), //$NON-NLS-1$
      ViewsProp.getString("AlarmTableModel.2"), //$NON-NLS-1$
      ViewsProp.getString("AlarmTableModel.5"), //$NON-NLS-1$
      ViewsProp.getString("AlarmTableModel.6"), //$NON-NLS-1$
      ViewsProp.getString("AlarmTableModel.3") }; //$NON-NLS-1$

  public static int[] ColumnWidth =
    {120, 10, 40, 40, 165};

  public static int[] ColsCenter =
    {0, 1, 2, 3, 4};


  private Switch sw;

  /**
   * Leaves sw null, so a LAST_DATE cell with a last occurrence throws inside getColValue, which is
   * logged and shown as null.
   */
  public TLSAlarmTableModel(String[] columnNames, boolean enableUpdates)
  {
    super(columnNames, enableUpdates);
  }


  public TLSAlarmTableModel(boolean enableUpdates, Switch sw)
  {
    super(columnNames, enableUpdates);

    this.sw = sw;
  }


  /**
   * A wrong row type, a null field or an unknown index yields null for the cell; exceptions are
   * only logged.
   */
  protected Object getColValue(Object obj, int colIndex)
  {
    Object aVal = null;

    try
    {
       SecurityInfo.SecurityTLSAlarm act = (SecurityInfo.SecurityTLSAlarm) obj;
       GenericAlarmInfo gaInfo = act.getGenericInfo();

      switch (colIndex)
      {
        case LAST_DATE:
          if ((gaInfo.getLastOccurrence()) != null)
          {
            // Last occurrence time is relative to switch up time
            // so return absolute time as follows:
            AbsoluteTime switchUpTime = (AbsoluteTime)sw.getStartTime().clone();
            // Adding to a clone rather than to the switch's start time keeps sw's own value
            // unchanged.
            switchUpTime.add(gaInfo.getLastOccurrence());
            aVal = switchUpTime;
          }
          break;
        case OC:
          aVal = gaInfo.getOccurrenceCountText();
          break;
        case SRCIPADDR:
          aVal = new StringBuffer(act.getIPAddress().toString())
          .append(":")//$NON-NLS-1$
          .append(act.getPort().toString())
          .toString();
          break;
        case DESTIPADDR:
          aVal = new StringBuffer(act.getPeerIPAddress().toString())
          .append(":")//$NON-NLS-1$
          .append(act.getPeerPort().toString())
          .toString();
          break;
        case ED:
          aVal = act.getErrorDes();
          break;
        default:
      }
    } catch (Exception e)
    {
      logger.throwing(getClass().getName(), "getColValue", e); //$NON-NLS-1$
    }

    return aVal;
  }
}
