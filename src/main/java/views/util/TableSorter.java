package views.util;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Comparator;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A table model decorator that sorts the rows of the model it wraps. A click
 * on a column of the table header set with {@link #setTableHeader(JTableHeader)}
 * sorts by that column, cycling ascending, descending and unsorted; the header
 * shows an arrow on the sorted column. Comparable values are compared with
 * compareTo(), all others by their string.
 */
public class TableSorter extends AbstractTableModel {
	private static final long serialVersionUID = -2576429466547851853L;

	private static Logger logger = Logger.getLogger(TableSorter.class.getName());

	public static final int DESCENDING = -1;
	public static final int NOT_SORTED = 0;
	public static final int ASCENDING = 1;

	/** the wrapped model */
	private TableModel tableModel;

	/** the header receiving the clicks and showing the arrow */
	private JTableHeader tableHeader;

	/** the model column sorted by, -1 if unsorted */
	private int sortingColumn = -1;

	/** ASCENDING, DESCENDING or NOT_SORTED */
	private int sortingStatus = NOT_SORTED;

	/** false: clicks on the header are ignored */
	private boolean sortingAllowed = true;

	/** model row for each view row, null if it has to be sorted again */
	private int[] viewToModel = null;

	private MouseListener mouseListener = new MouseHandler();

	private TableModelListener tableModelListener = new TableModelHandler();

	/**
	 * Creates a sorter for the given model.
	 * 
	 * @param tableModel the model to sort
	 */
	public TableSorter(TableModel tableModel) {
		this.tableModel = tableModel;
		tableModel.addTableModelListener(tableModelListener);
	}

	/**
	 * @return the wrapped model
	 */
	public TableModel getTableModel() {
		return tableModel;
	}

	/**
	 * Sets the header whose clicks sort this model and which shows the sort
	 * arrow. A header used by an earlier sorter loses that sorter's mouse
	 * listener and renderer.
	 * 
	 * @param tableHeader the table header
	 */
	public void setTableHeader(JTableHeader tableHeader) {
		if (this.tableHeader != null) {
			unhook(this.tableHeader);
		}
		this.tableHeader = tableHeader;
		if (tableHeader != null) {
			unhook(tableHeader);
			tableHeader.addMouseListener(mouseListener);
			tableHeader.setDefaultRenderer(new SortableHeaderRenderer(tableHeader.getDefaultRenderer()));
		}
	}

	/**
	 * Removes the listener and renderer of any sorter from the header.
	 */
	private static void unhook(JTableHeader header) {
		MouseListener[] listeners = header.getMouseListeners();
		for (int i = 0; i < listeners.length; i++) {
			if (listeners[i] instanceof MouseHandler) {
				header.removeMouseListener(listeners[i]);
			}
		}
		if (header.getDefaultRenderer() instanceof SortableHeaderRenderer) {
			header.setDefaultRenderer(((SortableHeaderRenderer) header.getDefaultRenderer()).renderer);
		}
	}

	/**
	 * Sorts by the given column.
	 * 
	 * @param column the model column
	 * @param status ASCENDING (1), DESCENDING (-1) or NOT_SORTED (0)
	 */
	public void setSortingStatus(int column, int status) {
		sortingColumn = (status == NOT_SORTED) ? -1 : column;
		sortingStatus = (status == NOT_SORTED) ? NOT_SORTED : status;
		sortingStatusChanged();
	}

	/**
	 * @param allowed false ignores clicks on the header and shows the rows
	 *            unsorted
	 */
	public void setSortingAllowed(boolean allowed) {
		sortingAllowed = allowed;
		if (!allowed && sortingColumn != -1) {
			setSortingStatus(-1, NOT_SORTED);
		}
	}

	private void sortingStatusChanged() {
		viewToModel = null;
		fireTableDataChanged();
		if (tableHeader != null) {
			tableHeader.repaint();
		}
	}

	/**
	 * Returns the model row shown in the given view row.
	 * 
	 * @param viewIndex the row in the view
	 * @return the row in the wrapped model
	 */
	public int modelIndex(int viewIndex) {
		return getViewToModel()[viewIndex];
	}

	private int[] getViewToModel() {
		if (viewToModel == null) {
			int rowCount = tableModel.getRowCount();
			Integer[] rows = new Integer[rowCount];
			for (int i = 0; i < rowCount; i++) {
				rows[i] = Integer.valueOf(i);
			}
			if (sortingColumn != -1) {
				// a stable sort: equal rows keep the model order
				Arrays.sort(rows, new Comparator<Integer>() {
					public int compare(Integer row1, Integer row2) {
						int result = compareValues(tableModel.getValueAt(row1.intValue(), sortingColumn),
								tableModel.getValueAt(row2.intValue(), sortingColumn));
						return (sortingStatus == DESCENDING) ? -result : result;
					}
				});
			}
			viewToModel = new int[rowCount];
			for (int i = 0; i < rowCount; i++) {
				viewToModel[i] = rows[i].intValue();
			}
		}
		return viewToModel;
	}

	/**
	 * Compares two cell values: null first, Comparable values of one class by
	 * compareTo(), anything else by toString().
	 */
	@SuppressWarnings("unchecked")
	static int compareValues(Object o1, Object o2) {
		if (o1 == null) {
			return (o2 == null) ? 0 : -1;
		}
		if (o2 == null) {
			return 1;
		}
		if (o1 instanceof Comparable && o1.getClass().isInstance(o2)) {
			return ((Comparable) o1).compareTo(o2);
		}
		return o1.toString().compareTo(o2.toString());
	}

	// TableModel interface, delegated through the sort order

	public int getRowCount() {
		return tableModel.getRowCount();
	}

	public int getColumnCount() {
		return tableModel.getColumnCount();
	}

	public String getColumnName(int column) {
		return tableModel.getColumnName(column);
	}

	public Class getColumnClass(int column) {
		return tableModel.getColumnClass(column);
	}

	public boolean isCellEditable(int row, int column) {
		return tableModel.isCellEditable(modelIndex(row), column);
	}

	/**
	 * column -1 is handed on as it is: SSATableModel returns the row's data
	 * object for it
	 */
	public Object getValueAt(int row, int column) {
		return tableModel.getValueAt(modelIndex(row), column);
	}

	public void setValueAt(Object aValue, int row, int column) {
		tableModel.setValueAt(aValue, modelIndex(row), column);
	}

	/**
	 * Re-sorts on every change of the wrapped model.
	 */
	private class TableModelHandler implements TableModelListener {
		public void tableChanged(TableModelEvent e) {
			int[] oldOrder = viewToModel;
			viewToModel = null;
			if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
				fireTableStructureChanged();
				return;
			}
			if (sortingColumn == -1) {
				fireTableChanged(new TableModelEvent(TableSorter.this, e.getFirstRow(), e.getLastRow(), e
						.getColumn(), e.getType()));
				return;
			}
			// updated rows that kept their places are just repainted
			if (e.getType() == TableModelEvent.UPDATE && e.getLastRow() != Integer.MAX_VALUE
					&& oldOrder != null && Arrays.equals(oldOrder, getViewToModel())) {
				if (e.getFirstRow() == e.getLastRow()) {
					int viewRow = 0;
					while (viewRow < oldOrder.length && oldOrder[viewRow] != e.getFirstRow()) {
						viewRow++;
					}
					fireTableChanged(new TableModelEvent(TableSorter.this, viewRow, viewRow, e.getColumn()));
				} else {
					fireTableChanged(new TableModelEvent(TableSorter.this, 0, getRowCount() - 1, e
							.getColumn()));
				}
				return;
			}
			fireTableDataChanged();
		}
	}

	/**
	 * Sorts on a click on the header: ascending, descending, unsorted.
	 */
	private class MouseHandler extends MouseAdapter {
		public void mouseClicked(MouseEvent e) {
			if (!sortingAllowed) {
				return;
			}
			try {
				TableColumnModel columnModel = tableHeader.getColumnModel();
				int viewColumn = columnModel.getColumnIndexAtX(e.getX());
				if (viewColumn == -1) {
					return;
				}
				int column = columnModel.getColumn(viewColumn).getModelIndex();
				if (column != sortingColumn) {
					setSortingStatus(column, ASCENDING);
				} else if (sortingStatus == ASCENDING) {
					setSortingStatus(column, DESCENDING);
				} else {
					setSortingStatus(column, NOT_SORTED);
				}
			} catch (Exception ex) {
				logger.warning(ex.toString());
				logger.throwing(this.getClass().getName(), "mouseClicked", ex);
			}
		}
	}

	/**
	 * Wraps the header renderer and puts the arrow on the sorted column.
	 */
	private class SortableHeaderRenderer implements TableCellRenderer {
		private TableCellRenderer renderer;

		SortableHeaderRenderer(TableCellRenderer renderer) {
			this.renderer = renderer;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			Component c = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
					column);
			Icon icon = null;
			if (table != null && sortingColumn != -1
					&& table.convertColumnIndexToModel(column) == sortingColumn) {
				icon = new Arrow(sortingStatus == DESCENDING, c.getForeground());
			}
			if (c instanceof JLabel) {
				((JLabel) c).setHorizontalTextPosition(JLabel.LEFT);
				((JLabel) c).setIcon(icon);
			} else if (c instanceof SSAHeaderRenderer) {
				((SSAHeaderRenderer) c).setIcon(icon);
			} else if (c instanceof SSAMultiHeaderRenderer) {
				((SSAMultiHeaderRenderer) c).setIcon(icon);
			}
			return c;
		}
	}

	/**
	 * The sort arrow: a small triangle pointing up (ascending) or down
	 * (descending).
	 */
	private static class Arrow implements Icon {
		private static final int SIZE = 8;

		private boolean descending;

		private java.awt.Color color;

		Arrow(boolean descending, java.awt.Color color) {
			this.descending = descending;
			this.color = color;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			g.setColor(color);
			int top = y + 1;
			int bottom = y + SIZE - 2;
			if (descending) {
				g.fillPolygon(new int[] { x, x + SIZE, x + SIZE / 2 }, new int[] { top, top, bottom }, 3);
			} else {
				g.fillPolygon(new int[] { x, x + SIZE, x + SIZE / 2 }, new int[] { bottom, bottom, top }, 3);
			}
		}

		public int getIconWidth() {
			return SIZE + 1;
		}

		public int getIconHeight() {
			return SIZE;
		}
	}
}
