package views.util;

import data.basictypes.AbsoluteTime;
import data.basictypes.SSIString;
import data.objects.Alarm;
import data.objects.GenericAlarmInfo;
import data.objects.Switch;

import java.util.logging.Logger;

import prop.ViewsProp;

/**
 * Extends the SSATableModel class for the Alarm page in SSA. Used for the Call
 * Quality of Service Alarm specifically
 */
public class CallQosAlarmTableModel extends SSATableModel {
	private static final long serialVersionUID = 1L;
	private static Logger logger = Logger.getLogger(CallQosAlarmTableModel.class.getName());
	/**
	 * Column indices into columnNames and ColumnWidth; both arrays must keep this order.
	 */
	public static final int LAST_DATE = 0;
	public static final int CALLID = 1;
	public static final int DEVICE = 2;
	public static final int IPADDR = 3;
	public static final int PEERIPADDR = 4;
	public static final int JIT = 5;
	public static final int RTD = 6;
	public static final int PL = 7;

	private static String[] columnNames = {
		ViewsProp.getString("AlarmTableModel.1"), // Last Occurance			
		ViewsProp.getString("AlarmTableModel.4"),  // Callid
		ViewsProp.getString("AlarmTableModel.12"), // Call Device
		ViewsProp.getString("AlarmTableModel.5"), // IP Addr
		ViewsProp.getString("AlarmTableModel.6"), // remote IP Addr			
		ViewsProp.getString("AlarmTableModel.9"), // Jitter (ms)
		ViewsProp.getString("AlarmTableModel.10"),// Rount Trip Delay (ms)
		ViewsProp.getString("AlarmTableModel.11") // packet Lost (%)
	};

	public static int[] ColumnWidth = { 120, 30, 75, 75, 75, 75, 75, 75};

	// Centered columns flags
	public static int[] ColsCenter = {0, CALLID, DEVICE, IPADDR, PEERIPADDR, JIT, RTD, PL}; 
								 
	/**
	 * Stays null when built with the column-names constructor. LAST_DATE cells then throw, are
	 * logged, and stay empty.
	 */
	private Switch sw;

	/**
	 * Alternate constructor taking the column names.
	 */
	public CallQosAlarmTableModel(String[] s, boolean b) {
		super(s, b);
	}

	public CallQosAlarmTableModel(boolean t, Switch sw) {
		super(columnNames, t);
		this.sw = sw;
	} 

	/**
	 * Enables the filling of table cells. Returns the value
	 * appropriate for a column cell.
	 * @param el the element
	 * @param col the column index
	 * @return the value
	 */
	protected Object getColValue(Object el, int col) {
		Object value = null;
		try {
			// A row that is not a CallQoSAlarm throws here, and every cell of it is logged and
			// left empty.
			Alarm.CallQoSAlarm alarm = (Alarm.CallQoSAlarm) el;
			GenericAlarmInfo gaInfo = alarm.getGenericInfo();
			
			switch (col) {
			case LAST_DATE:
				if (gaInfo.getLastOccurrence() != null) {
					// The last occurrence is an offset added to a copy of the switch start time,
					// so the shared start time is not changed.
					AbsoluteTime switchUpTime = (AbsoluteTime) sw.getStartTime().clone();
					switchUpTime.add(gaInfo.getLastOccurrence());
					value = switchUpTime; 
				}
				break;
			
			case CALLID:
				value = alarm.getCallid();
				break;
			
			case DEVICE:
					// The extension number takes precedence over the line number. With neither,
					// the cell shows an empty string rather than null.
					String as = new String();
					as = "";
					SSIString extn = alarm.getExtnNumber();
					SSIString line = alarm.getLineNumber();
					if (extn != null) {
						as = ViewsProp.getString("AlarmTableModel.7") + " " + extn.toString();
					} else if (line != null) {
						as = ViewsProp.getString("AlarmTableModel.8") + " " + line.toString();
				} 
					value = as;
				break;
				
			case IPADDR:
				value = alarm.getIPAddress();
				break;
					
			case PEERIPADDR:
				value = alarm.getPeerIPAddress();
				break;
					
			// The jitter, delay and loss columns take the alarm's preformatted text, so units and
			// rounding come from the alarm.
			case JIT:
				value = alarm.getJitterFormatted();
				break;
					
			case RTD:
				value = alarm.getRoundTripDelayFormatted();
				break;
					
			case PL:
				value = alarm.getPacketLossFractionFormatted();
				break;
			}
		} catch (Exception e) {
			logger.throwing(getClass().getName(), "getColValue", e);
		}
		return value;
	}
}
