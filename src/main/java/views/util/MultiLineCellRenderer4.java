/*
 * Draws a cell as equal-width centred labels side by side, one per newline-separated part of its
 * text, with grid-coloured dividers between them. The labels are rebuilt on every call because the
 * same panel renders every cell. Unselected cells whose model value parses as a negative integer
 * get red text. The SSATable sub-header row overrides all other colours with white on dark blue.
 */
package views.util;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import util.SSAColor;

public class MultiLineCellRenderer4 extends JPanel implements TableCellRenderer {
    private static final long serialVersionUID = -8394449843378017668L;

    private JLabel labels[];

    private int columnCount = 2;

    public MultiLineCellRenderer4(int columnCount) {

        this.columnCount = columnCount;
        setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        String text = (value == null) ? "" : value.toString();
        String[] data = text.split("\n");
        boolean isNegative = false;
        try {
            // Reads the model value through the table rather than using value; anything that is
            // not a String or not an integer, such as "12.5", throws and is ignored, leaving the
            // text uncoloured, while "-3" turns red.
            if (Integer.parseInt((String) table.getValueAt(row, column)) < 0)
                isNegative = true;
        } catch (Exception ignore) {}

        // split always yields at least one element, so cnt is at least 1; text with two newlines
        // gives three labels.
        int cnt = data.length > 1 ? data.length : 1;

        // Drop the labels and layout from the previous call.
        this.removeAll();
        GridLayout gl = new GridLayout(1, cnt, 0, 0);
        this.setLayout(gl);

        labels = new JLabel[cnt];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = new JLabel();
            labels[i].setOpaque(true);
            labels[i].setHorizontalAlignment(SwingConstants.CENTER);
            labels[i].setText(data.length > 0 ? data[i] : ""); //$NON-NLS-1$
            this.add(labels[i]);
        }

        if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
            for (int i = 0; i < labels.length; i++) {
                labels[i].setForeground(table.getSelectionForeground());
                labels[i].setBackground(table.getSelectionBackground());
            }
        } else {
            setForeground(table.getForeground());
            setBackground(table.getBackground());
            // Red applies only to unselected cells; selection colours win.
            if (isNegative)
                setForeground(SSAColor.RED);
            for (int i = 0; i < labels.length; i++) {
                labels[i].setForeground(table.getForeground());
                labels[i].setBackground(table.getBackground());
                if (isNegative)
                    labels[i].setForeground(SSAColor.RED);
            }

        }
        // Runs after the selection and negative branches, so the sub-header row always shows white
        // on dark blue.
        if (table instanceof SSATable
                && ((SSATable) table).getSubHeaderRow() == row) {
            setBackground(SSAColor.DARK_BLUE);
            setForeground(SSAColor.WHITE);
            for (int i = 0; i < labels.length; i++) {
                labels[i].setBackground(SSAColor.DARK_BLUE);
                labels[i].setForeground(SSAColor.WHITE);
            }
        }
        for (int i = 0; i < labels.length; i++) {
            labels[i].setFont(table.getFont());
            labels[i].setHorizontalTextPosition(SwingConstants.CENTER);
            labels[i].setVerticalTextPosition(SwingConstants.CENTER);
            // Only multi-label cells get dividers: each label except the last gets a 1-pixel right
            // border, so three labels show two lines.
            if (cnt > 1)
                labels[i].setBorder(BorderFactory.createMatteBorder(0, 0, 0,
                        i < labels.length - 1 ? 1 : 0, table.getGridColor()));
            else
                labels[i].setBorder(BorderFactory.createEmptyBorder());

        }
        return this;
    }
}
