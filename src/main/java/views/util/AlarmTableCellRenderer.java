package views.util;

import data.objects.Alarm;
import data.objects.GenericAlarmInfo;

import java.awt.Component;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import util.SSAColor;

/** 
 * Special Table renderer class that adapts according to objects being edited,
 * making alarms active colored
 * 
 */

public final class AlarmTableCellRenderer extends JLabel implements
		TableCellRenderer {

	/**
	 * generated SerialVersionUID
	 */
	private static final long serialVersionUID = 6508842782084714390L;
	private boolean multiline = false;

	/**
	 * Constructor that simply activates the opaque option.
	 */
	public AlarmTableCellRenderer() {
		this.setOpaque(true);
	}

	/**
	 * Constructor that activates the opaque option and sets the multiline
	 * option
	 * 
	 * @param multiline
	 *            if true allows multiple lines of text to be displayed in a
	 *            single table cell
	 */
	public AlarmTableCellRenderer(boolean multiline) {
		this.setOpaque(true);
		this.multiline = multiline;
	}

	/**
	 * Constructor that activates the opaque option and sets the horizontal
	 * alignment of the contents of the cell
	 * 
	 * @param HorizontalAlignment
	 *            (see JLabel.setHorizontalAlignment)
	 */
	public AlarmTableCellRenderer(int HorizontalAlignment) {
		this.setOpaque(true);
		this.setHorizontalAlignment(HorizontalAlignment);
	}

	/**
	 * Overide of method in implemented interface TableCellRenderer. Sets colors
	 * and fonts for the component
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
		// accepted; anything else renders as not current.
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
		
		// A current alarm keeps red text even when selected; only the background follows the
		// selection.
		if (current) {
			this.setForeground(SSAColor.RED);
			
			if (isSelected) {
				this.setBackground(table.getSelectionBackground());
			} else {
				this.setBackground(table.getBackground());
			}
		} else if (isSelected) {
			this.setForeground(table.getSelectionForeground());
			this.setBackground(table.getSelectionBackground());
		} else {
			this.setForeground(table.getForeground());
			this.setBackground(table.getBackground());
		}
		this.setFont(table.getFont());
		if (hasFocus) {
			this.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			// A focused editable cell takes the look-and-feel focus colours, which override the
			// red of a current alarm.
			if (table.isCellEditable(row, col)) {
				this.setForeground(UIManager.getColor("Table.focusCellForeground"));
				this.setBackground(UIManager.getColor("Table.focusCellBackground"));
			}
		} else {
			this.setBorder(new EmptyBorder(1, 1, 1, 1));
		}
		if (multiline) {
			int width = table.getColumnModel().getColumn(col).getWidth();
			int padding = 0;
			// Chinese locales get 3 pixels of cell padding.
			if (Locale.getDefault().getLanguage()=="zh") {
				padding = 3;
			}
			// A fixed-width HTML table makes the text wrap at the column width, and newlines
			// become line breaks. Example: "a\nb" shows on two lines.
			this.setText(value == null ? "" : new StringBuffer(
					"<html><table border=0 cellspacing=0 cellpadding=")
					.append(padding).append("><tr><td width=")
					.append(width)
					.append(">")
					.append(value.toString().replaceAll("\n", "<br>"))
					.append("</td></tr></table></html>")
					.toString());

			// The row grows to fit the wrapped text but never drops below the table's row height.
			// It is set only on change, since setRowHeight resizes and repaints the table.
			int height = Math.max(getPreferredSize().height, table.getRowHeight());
			
			if (table.getRowHeight(row) != height) {
				table.setRowHeight(row, height);	
			}
			
		} else {
			// Without multiline, newlines are not turned into breaks.
			this.setText(value == null ? "" : value.toString());
		}
		return this;
	}
}
