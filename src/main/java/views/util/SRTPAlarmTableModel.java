/*
 * Supplies the cell values for a table of SRTP security alarms, one SecurityInfo.SecuritySRTPAlarm
 * per row, through the getColValue hook of SSATableModel. The column constants index columnNames,
 * ColumnWidth and ColsCenter in the same order. The Switch given to the constructor turns each
 * alarm's last-occurrence offset into an absolute time.
 */
package views.util;

import data.basictypes.AbsoluteTime;
import data.objects.GenericAlarmInfo;
import data.objects.SecurityInfo;
import data.objects.Switch;

import java.util.logging.Logger;

import prop.ViewsProp;

/**
 * The SRTPAlarmTableModel class is a table model for SRTP security alarms.
 */
public class SRTPAlarmTableModel extends SSATableModel {

	private static final long serialVersionUID = 1L;

	private static Logger logger =
		Logger.getLogger(SRTPAlarmTableModel.class.getName());

	public static final int LAST_DATE = 0;
    public static final int OC = 1;

    public static final int SRCIPADDR = 2;
    public static final int DESTIPADDR = 3;
    public static final int CALLING = 4;
    public static final int CALLED = 5;
    public static final int ED = 6;
    
	/**
	 * Header texts are looked up from ViewsProp once, when the class loads.
	 */
	private static String[] columnNames = {
			ViewsProp.getString("AlarmTableModel.1"),
			ViewsProp.getString("AlarmTableModel.2"),
			ViewsProp.getString("AlarmTableModel.5"),
			ViewsProp.getString("AlarmTableModel.6"),
			ViewsProp.getString("InfoActiveCalls.2"),
			ViewsProp.getString("InfoActiveCalls.6"),
			ViewsProp.getString("AlarmTableModel.3")};
	

	/** The width of the table's columns. */
	public static int[] ColumnWidth = { 120, 20, 70, 70, 70, 70, 125 };

	/** Indices of the columns to be centered in the table. */
	public static int[] ColsCenter  = { 0, 1, 2, 3, 4, 5 , 6};

	private Switch sw;
	
	/**
	 * Constructs the table model with the specified column names.
	 */
	public SRTPAlarmTableModel(String[] columnNames, boolean enableUpdates) {
		// Leaves sw null, so the LAST_DATE column yields null through the catch in getColValue.
		super(columnNames, enableUpdates);
	}

	/**
	 * Constructs the table model with the default column names for the given switch.
	 */
	public SRTPAlarmTableModel(boolean enableUpdates, Switch sw) {
		super( columnNames, enableUpdates);
		this.sw = sw;
	}

	protected Object getColValue(Object anObject, int col) {
		
		Object o = null;

		try {

			SecurityInfo.SecuritySRTPAlarm alarm = (SecurityInfo.SecuritySRTPAlarm) anObject;
			GenericAlarmInfo gaInfo = alarm.getGenericInfo();

			switch (col) {

				case LAST_DATE :
					if (gaInfo.getLastOccurrence() != null) {
						// The start time is cloned so that adding the offset leaves the switch's
						// own start time unchanged; a missing last occurrence leaves the cell
						// null.
						AbsoluteTime switchUpTime = (AbsoluteTime) sw.getStartTime().clone();
						switchUpTime.add(gaInfo.getLastOccurrence());
						o = switchUpTime;
					}
					break;
					
				case OC :
					o = gaInfo.getOccurrenceCountText();
					break;

				case SRCIPADDR :
					// The source and destination cells are built as address:port strings.
					o = new StringBuffer (alarm.getIPAddress().toString()).append(":").append(alarm.getPort().toString()).toString();
					break;				
				case DESTIPADDR :
					o = new StringBuilder ().append(alarm.getPeerIPAddress()).append(":")
					.append(alarm.getPeerPort().toString()).toString();
					break;
					
				case CALLING:
					o = alarm.getCalling().toString();
					break;

				case CALLED:
					o = alarm.getCalled().toString();
					break;

				case ED:
					o = alarm.getErrorDes();
					break;
			}
		} catch (Exception e) {
			// Any exception, such as a row of another type or a null field, is logged, and the
			// cell stays null.
			logger.throwing(getClass().getName(), "getColValue", e);
		}

		return o;
	}


}
