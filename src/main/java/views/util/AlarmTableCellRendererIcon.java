package views.util;

import data.objects.Alarm;
import data.objects.GenericAlarmInfo;

import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import main.SSAViewer;

import util.SSAColor;

/** 
 * Special Table renderer class that adapts according to objects being edited,
 * marking active alarms with an icon
 * 
 */

public final class AlarmTableCellRendererIcon extends DefaultTableCellRenderer {

	/**
	 * generated SerialVersionUID
	 */
	private static final long serialVersionUID = 6508842782084714390L;

	private Icon selMarker;
	/**
	 * Logs under AlarmTableModel's logger name, so its output and level follow that logger.
	 */
	private static Logger logger = Logger.getLogger(AlarmTableModel.class.getName());

	/**
	 * Constructor.
	 */
	public AlarmTableCellRendererIcon() {
		this.selMarker = new ImageIcon(SSAViewer.class.getResource("/images/marker.gif"));
	}

	/**
	 * Overide of method in implemented interface TableCellRenderer. Sets the
	 * background, border and marker icon for the component
	 * 
	 * @param table
	 *            the table associated with the renderering
	 * @param value
	 *            the value of the cell to render
	 * @param isSelected
	 *            true if cell is selected in table
	 * @param hasFocus
	 *            true if table has focus over cell
	 * @param row
	 *            row number
	 * @param col
	 *            column number
	 * @return the label for the component
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
			
		boolean current = false;
		// The row object is read with column -1. Both GenericAlarmInfo and Alarm rows are
		// accepted; anything else gets no marker.
		Object data = table.getValueAt(row, -1);
		GenericAlarmInfo gaInfo = null;

		if (data != null) {
			if (data instanceof GenericAlarmInfo) {
				gaInfo = (GenericAlarmInfo) data;
			} else if (Alarm.class.isAssignableFrom(data.getClass())) {
				gaInfo = ((Alarm) data).getGenericInfo();
			}
		}
		if (gaInfo != null) {
			current = gaInfo.isCurrent();
		}

		setHorizontalAlignment(SwingConstants.CENTER);
		// The value is never set as text. Only the marker icon shows whether the alarm is current,
		// on a fixed dark blue background regardless of selection or focus.
		setBackground(SSAColor.DARK_BLUE);

		// Only the first row gets a 1-pixel white top line.
		if (row == 0) {
			this.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, SSAColor.WHITE));
		} else {
			this.setBorder(BorderFactory.createEmptyBorder());
		}

		if (current) {
			this.setIcon(selMarker);
		} else {
			this.setIcon(null);
		}
		logger.finest(new StringBuffer("Row: ").append(row).append(", Col: ").append(col).toString());
		return this;
	}
}
