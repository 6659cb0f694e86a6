package views.util;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer drawing its text on several lines: at each '\n' and
 * wherever the text is wider than the column. The row is made tall enough for
 * all lines.
 */
public class MultiLineCellRenderer3 extends JTextArea implements TableCellRenderer {
	private static final long serialVersionUID = -3262306834563640123L;

	public MultiLineCellRenderer3() {
		setLineWrap(true);
		setWrapStyleWord(true);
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

		// wrap at the column width to get the height of all lines
		setSize(table.getColumnModel().getColumn(column).getWidth(), Short.MAX_VALUE);
		int rowHeight = Math.max(table.getRowHeight(), getPreferredSize().height);

		if (table.getRowHeight(row) != rowHeight) {
			table.setRowHeight(row, rowHeight);
		}
		return this;
	}
}
