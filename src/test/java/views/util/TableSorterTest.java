/*
 * Tests a sorting table model that wraps a four-row DefaultTableModel whose column -1 returns a
 * tag for each row. Each test sets a sort or clicks the header, then reads the sorted view through
 * the sorter. The tests check sorted values, the mapping from view rows to model rows, re-sorting
 * after the model changes, and header clicks when a second sorter takes over the header. The last
 * test checks comparison of missing and present FormattedValue objects.
 */
package views.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import org.junit.jupiter.api.Test;

class TableSorterTest {

	/** column 0 numbers (10 after 9: no string order), column 1 text; column -1 the row's object */
	private DefaultTableModel model = new DefaultTableModel(new Object[][] {
			{ Integer.valueOf(10), "b" }, { Integer.valueOf(9), "c" }, { null, "a" }, { Integer.valueOf(2), "b" } },
			new Object[] { "n", "s" }) {
		public Object getValueAt(int row, int column) {
			// Column -1 yields "object" plus the model row, so a test can see which model row
			// backs each sorted view row.
			return (column == -1) ? "object" + row : super.getValueAt(row, column);
		}
	};

	private TableSorter sorter = new TableSorter(model);

	private Object[] column(int column) {
		// Reads every view row of one column in view order, through the sorter rather than the
		// model.
		Object[] values = new Object[sorter.getRowCount()];
		for (int i = 0; i < values.length; i++) {
			values[i] = sorter.getValueAt(i, column);
		}
		return values;
	}

	@Test
	void ascendingSortsNullFirstAndMapsViewToModel() {
		sorter.setSortingStatus(0, TableSorter.ASCENDING);
		assertArrayEquals(new Object[] { null, 2, 9, 10 }, column(0));
		// Ascending puts the null from model row 2 first and the 10 from model row 0 last, so view
		// row 0 maps to 2 and view row 3 maps to 0.
		assertEquals(2, sorter.modelIndex(0));
		assertEquals(0, sorter.modelIndex(3));
	}

	@Test
	void descendingReversesAndKeepsModelOrderOfEqualRows() {
		sorter.setSortingStatus(1, TableSorter.DESCENDING);
		assertArrayEquals(new Object[] { "c", "b", "b", "a" }, column(1));
		// The two "b" rows keep model order (10 before 2) under descending, so ties are not
		// reversed.
		assertArrayEquals(new Object[] { 9, 10, 2, null }, column(0));
	}

	@Test
	void columnMinusOneReachesTheModelRowOfTheSortedRow() {
		sorter.setSortingStatus(0, TableSorter.ASCENDING);
		// Ascending by column 0 orders model rows 2, 3, 1, 0, so column -1 gives those row tags.
		assertArrayEquals(new Object[] { "object2", "object3", "object1", "object0" }, column(-1));
	}

	@Test
	void changeOfTheModelIsSortedAgain() {
		sorter.setSortingStatus(0, TableSorter.ASCENDING);
		// Reads once before the change; setting model row 0 from 10 to 1 must then give null, 1,
		// 2, 9.
		sorter.getValueAt(0, 0);
		model.setValueAt(Integer.valueOf(1), 0, 0);
		assertArrayEquals(new Object[] { null, 1, 2, 9 }, column(0));
	}

	@Test
	void headerClickCyclesAndNewSorterReplacesTheOld() {
		JTable table = new JTable(sorter);
		JTableHeader header = table.getTableHeader();
		Object renderer = header.getDefaultRenderer();
		sorter.setTableHeader(header);
		TableSorter newSorter = new TableSorter(model);
		table.setModel(newSorter);
		newSorter.setTableHeader(header);
		// Counted after the new sorter attaches, so detaching it must remove exactly one listener.
		int listeners = header.getMouseListeners().length;

		click(header); // ascending
		click(header); // descending
		assertArrayEquals(new Object[] { 10, 9, 2, null }, new Object[] { newSorter.getValueAt(0, 0),
				newSorter.getValueAt(1, 0), newSorter.getValueAt(2, 0), newSorter.getValueAt(3, 0) });
		assertEquals(10, sorter.getValueAt(0, 0)); // the old sorter got no click
		click(header); // unsorted
		assertEquals(0, newSorter.modelIndex(0));

		newSorter.setTableHeader(null);
		// Detaching with null must restore the header's original default renderer.
		assertSame(renderer, header.getDefaultRenderer());
		assertEquals(listeners - 1, header.getMouseListeners().length);
	}

	@Test
	void aMissingFormattedValueSortsOppositeToAPresentOneInEitherOrder() {
		FormattedValue missing = new FormattedValue((Double) null, null);
		FormattedValue present = new FormattedValue(Double.valueOf(1), null);
		// The signs must be opposite, so compareTo stays antisymmetric when one value is null.
		assertEquals(-Integer.signum(missing.compareTo(present)), Integer.signum(present.compareTo(missing)));
	}

	private static void click(JTableHeader header) {
		// A single click at x=5 falls in the first column's header, so each click changes the sort
		// of column 0.
		MouseEvent e = new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false);
		for (MouseListener l : header.getMouseListeners()) {
			l.mouseClicked(e);
		}
	}
}
