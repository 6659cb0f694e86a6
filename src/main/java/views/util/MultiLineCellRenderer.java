package views.util;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Table cell renderer drawing text with '\n' between the lines on several
 * lines. The row gets the height of the cell with the most lines among all
 * columns of the table drawn by a MultiLineCellRenderer.
 */
public class MultiLineCellRenderer extends JTextArea implements TableCellRenderer {
	private static final long serialVersionUID = 2913479306613522781L;

	public MultiLineCellRenderer() {
		setLineWrap(false);
		setEditable(false);
		setOpaque(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			setBackground(table.getBackground());
		}
		setFont(table.getFont());

		if (hasFocus) {
			setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			if (table.isCellEditable(row, column)) {
				setForeground(UIManager.getColor("Table.focusCellForeground"));
				setBackground(UIManager.getColor("Table.focusCellBackground"));
			}
		} else {
			setBorder(new EmptyBorder(1, 1, 1, 1));
		}
		setText((value == null) ? "" : value.toString());

		// the row gets the largest height of all multi line columns
		int lines = 1;
		TableColumnModel columns = table.getColumnModel();
		for (int i = 0; i < columns.getColumnCount(); i++) {
			if (columns.getColumn(i).getCellRenderer() instanceof MultiLineCellRenderer) {
				lines = Math.max(lines, lineCount(table.getValueAt(row, i)));
			}
		}
		Insets insets = getInsets();
		int rowHeight = Math.max(table.getRowHeight(), lines * getRowHeight()
				+ insets.top + insets.bottom);

		if (table.getRowHeight(row) != rowHeight) {
			table.setRowHeight(row, rowHeight);
		}
		return this;
	}

	/**
	 * @return the number of lines of the value's text
	 */
	private static int lineCount(Object value) {
		return (value == null) ? 1 : value.toString().split("\n", -1).length;
	}
}
