/*
 * Renders cells of a table whose model is a TableSorter over InfoAlarmTrunks.HistoryTableModel.
 * The SwitchTime in view column 0 is turned into text via getTimeValue before the default
 * rendering.
 */
package views;

import data.basictypes.SwitchTime;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import views.util.TableSorter;

/** cell renderer for displaying datetime object **/
final class InfoAlarmTrunksClosure7 extends DefaultTableCellRenderer {
	private static final long serialVersionUID = -8528143504415709568L;
	final InfoAlarmTrunks infoAlarmTrunks;

	InfoAlarmTrunksClosure7(InfoAlarmTrunks trunks) {
		infoAlarmTrunks = trunks;
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		if (col == 0) {
			// convert time value to string
			TableSorter historyTableSorter = (TableSorter) table.getModel();
			SwitchTime time = (SwitchTime) value;
			value = ((InfoAlarmTrunks.HistoryTableModel) historyTableSorter.getTableModel())
					.getTimeValue(time);
		}
		return super.getTableCellRendererComponent(table, value, isSelected,
				hasFocus, row, col);
	}
}
