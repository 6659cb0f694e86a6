/*
 * Renders a table cell's text as one list row per newline-separated line and makes each table row
 * as tall as the tallest cell rendered in it so far. Heights are remembered per column in
 * rowHeights, so rendering one column cannot shrink a row below what another column needed.
 */
package views.util;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class MultiLineCellRenderer2 extends JPanel implements TableCellRenderer {
	private static final long serialVersionUID = -8394449843378017668L;

	private JList jList = new JList();

	/**
	 * Column index to an array of the last preferred height rendered for each row; arrays grow on
	 * demand and are never trimmed, and entries stay 0 until that cell is rendered.
	 */
	private java.util.TreeMap rowHeights;

	public MultiLineCellRenderer2() {
		jList.setName("jList");
		jList.setOpaque(true);

		setOpaque(true);
		setLayout(new GridBagLayout());

		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.weightx = 1.0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		add(jList, gc);

		rowHeights = new TreeMap();
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
			// set jList color
			jList.setForeground(table.getSelectionForeground());
			jList.setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			setBackground(table.getBackground());
			// set jList color
			jList.setForeground(table.getForeground());
			jList.setBackground(table.getBackground());
		}
		// set jList font
		jList.setFont(table.getFont());

		if (hasFocus) {
			setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			if (table.isCellEditable(row, column)) {
				setForeground(UIManager.getColor("Table.focusCellForeground"));
				setBackground(UIManager.getColor("Table.focusCellBackground"));
			}
		} else {
			setBorder(new EmptyBorder(1, 1, 1, 1));
		}
		String text = (value == null) ? "" : value.toString();
		String[] data = text.split("\n");
		jList.setListData(data);
		// Panel height with the new lines and the current border, which is what this cell needs.
		int rowHeight = getPreferredSize().height;
		Integer key = new Integer(column);

		// preferred heights per column, indexed by row
		int[] rows;
		if (!rowHeights.containsKey(key)) {
			// Sized to the whole table on first use so most rows need no resize later.
			rows = new int[Math.max(row + 1, table.getRowCount())];
			Arrays.fill(rows, 0);
			rowHeights.put(key, rows);
		} else {
			rows = (int[]) rowHeights.get(key);
		}
		// Grow the array when the table has gained rows: with length 5 and row 7, a new array of 8
		// gets the old five values and zeros after them.
		if (row >= rows.length) {
			int[] temp = new int[row + 1];
			Arrays.fill(temp, rows.length, row, 0);
			System.arraycopy(rows, 0, temp, 0, rows.length);
			rows = temp;
			rowHeights.put(key, rows);
		}
		rows[row] = rowHeight;

		// the row gets the largest height of all columns
		for (Iterator iter = rowHeights.values().iterator(); iter.hasNext();) {
			rows = (int[]) iter.next();
			if (row < rows.length)
				rowHeight = Math.max(rowHeight, rows[row]);
		}

		// Never go below the table's default row height.
		rowHeight = Math.max(table.getRowHeight(), rowHeight);

		// Setting the height only when it changes keeps the table from resizing and repainting on
		// every render.
		if (table.getRowHeight(row) != rowHeight) {
			table.setRowHeight(row, rowHeight);
		}

		return this;
	}
}
