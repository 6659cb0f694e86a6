package views.util;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import util.SSAColor;

/**
 * Table cell renderer that draws the sub header row of a SSATable like a
 * header (white on dark blue) and all other rows as usual.
 */
public class SubTableCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = -5081926302573466094L;

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// forget the colours of a sub header drawn before
		setForeground(null);
		setBackground(null);
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		if (table instanceof SSATable
				&& ((SSATable) table).getSubHeaderRow() == row) {
			setBackground(SSAColor.DARK_BLUE);
			setForeground(SSAColor.WHITE);
		}
		return this;
	}
}
