package views.util;

import data.basictypes.AbsoluteTime;
import data.objects.Alarm;
import data.objects.GenericAlarmInfo;
import data.objects.Switch;

import java.util.logging.Logger;

import prop.ViewsProp;

/** 
 * Alarm Table Model. Contains method defining what columns are to be displayed
 * and how to interact with the column methods of TableModel.
 *
 */

public class AlarmTableModel extends SSATableModel {
    private static final long serialVersionUID = 1L;

    private static Logger logger = Logger.getLogger(AlarmTableModel.class.getName());

	// Fixed columns ids offset
	public static final int ACTIVE = 0; // "A"
	public static final int LAST_DATE = 1; // "Last date"
	public static final int OCCURENCE = 2; // "Occurrence"
	public static final int DESCRIPTION = 3; // "Description"

	// Columns description
	private static String[] columnNames = { "", // ACTIVE
		ViewsProp.getString("AlarmTableModel.1"), // LAST_DATE
		ViewsProp.getString("AlarmTableModel.2"), // OCCURENCE
		ViewsProp.getString("AlarmTableModel.3") }; // DESCRIPTION

	// Columns size
	public static int[] ColumnWidth = { 5, 75, 50, 300, };

	// Centered columns flags
	public static int[] ColsCenter = {0, LAST_DATE, OCCURENCE, DESCRIPTION}; 
								 
	/**
	 * Stays null when built with the column-names constructor. LAST_DATE cells then throw, are
	 * logged, and stay empty.
	 */
	private Switch sw;

	/**
	 * Alternate constructor taking the column names.
	 */
	public AlarmTableModel(String[] s, boolean b) {
		super(s, b);
	}

	public AlarmTableModel(boolean t, Switch sw) {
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
			Alarm alarm = (Alarm) el;
			GenericAlarmInfo gaInfo = alarm.getGenericInfo();
			
			switch (col) {
			case ACTIVE:
				// A current alarm shows ">"; other alarms show a blank rather than null.
				if (gaInfo.isCurrent()) {
					value = ">";
				} else {
					value = " ";
				}
				break;

			case LAST_DATE:
				if (gaInfo.getLastOccurrence() != null) {
					// The last occurrence is an offset added to a copy of the switch start time,
					// so the shared start time is not changed. Example: start 10:00 plus 5 minutes
					// shows 10:05.
					AbsoluteTime switchUpTime = (AbsoluteTime) sw.getStartTime().clone();
					switchUpTime.add(gaInfo.getLastOccurrence());
					value = switchUpTime; 
				}
				break;
				
			case OCCURENCE:
				value = gaInfo.getOccurrenceCountText();
				break;
				
			case DESCRIPTION:
				// A failing description shows the exception message instead of an empty cell.
				try {
					value = ((Alarm) el).getDescriptionText();
				} catch (Exception e) {
					value = e.getMessage();
				}
				break;
			}
		} catch (Exception e) {
			logger.throwing(getClass().getName(), "getColValue", e);
		}
		return value;
	}
}
