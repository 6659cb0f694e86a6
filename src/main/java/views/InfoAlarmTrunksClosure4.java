/*
 * Supplies a history table for InfoAlarmTrunks. The tooltip for model column 0 shows the time as
 * text from the owner's jHistoryTableModel, and other cells keep the default tooltip.
 */
package views;

import data.basictypes.SwitchTime;

import java.awt.Point;
import java.awt.event.MouseEvent;

import views.util.SSATable;

/** table overriding getToolTipText for displaying datetime objects **/
final class InfoAlarmTrunksClosure4 extends SSATable {
	private static final long serialVersionUID = 1561181147536552000L;
	final InfoAlarmTrunks infoAlarmTrunks;

	InfoAlarmTrunksClosure4(InfoAlarmTrunks trunks) {
		infoAlarmTrunks = trunks;
	}

	public String getToolTipText(MouseEvent e) {
		String text = null;
		try {
			text = super.getToolTipText(e);
			Point p = e.getPoint();

			int rowIndex = rowAtPoint(p);
			int colIndex = columnAtPoint(p);
			// The view column is mapped to the model index so the time column is found after
			// columns are moved. Any failure, such as a cell that is not a SwitchTime, silently
			// keeps the default text.
			int realColumnIndex = convertColumnIndexToModel(colIndex);

			// convert time value to string
			if (realColumnIndex == 0) {
				SwitchTime time = (SwitchTime) getValueAt(rowIndex, 0);
				text = infoAlarmTrunks.jHistoryTableModel.getTimeValue(time);
			}
		} catch (Exception e1) {
		}
		return text;
	}
}
