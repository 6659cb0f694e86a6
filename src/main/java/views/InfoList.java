/*
 * An abstract list panel that shows a bold hint label above a scrollable table that allows one
 * selected row at a time. A private layout manager places the label and table. The label, scroll
 * pane and table are each created lazily by their getter, and initialize adds them to the panel
 * during construction. The label text comes from the "InfoText" entry of params. A double-click on
 * the table and actionSelect both go to the subclass's handleMouseClicked. Every selection change
 * calls fireButtonStateChanged, and isSelectPossible then reports whether a row is selected.
 * layoutListTable gives the table's columns a common width derived from their headers.
 */
package views;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import util.SSAColor;

import views.util.SSATable;

/**
 * InfoList is the base class for all List Windows
 */
public abstract class InfoList extends SSAInfoPanel {

    private static final long serialVersionUID = 656321903534863121L;

    static Logger logger = Logger.getLogger(InfoList.class.getName());

    /**
     * the layout of the listview contains a list and the hint label in the top of it
     * and takes as much place as given
     *
     */
    private class ListViewLayout implements LayoutManager {
        
        /**
         * yGap is the pixel gap between the label and the table; topGap is the space above the
         * label.
         */
        private final static int yGap = 5;
        private final static int topGap = 10;

        ListViewLayout() {
        }

        public void addLayoutComponent(String name, Component comp) {
        }

        /**
         * The label is centred horizontally at topGap below the top inset, and the scroll pane is
         * centred beneath it. Widths are capped at the available width, and the pane's height is
         * capped at the height that remains. In a 400x300 parent with no insets, a label of 120x16
         * lands at x 140, y 10. A pane preferring 300x500 then lands at x 50, y 31, with height
         * 269.
         */
        public void layoutContainer(Container parent) {
            // The AWT tree lock is held so that component sizes and bounds do not change during
            // layout.
            synchronized (parent.getTreeLock()) {
                Insets insets = parent.getInsets();
                final int maxWidth = parent.getWidth() - (insets.left + insets.right);
                final int maxHeight = parent.getHeight() - (insets.top + insets.bottom);

                // the y where the next component is placed
                int y = insets.top + topGap;

                // calculate the position of the hint label
                Dimension d = jHintLabel.getPreferredSize();
                // Math.max keeps x at 0 when the label is wider than the space, and Math.min clips
                // its width to that space.
                jHintLabel.setBounds(Math.max(0, (maxWidth - d.width) / 2), y, Math.min(d.width, maxWidth),
                        d.height);
                y += d.height + yGap;

                // the remaining size should be used for the list, so take all height
                d = jScrollPane.getPreferredSize();
                jScrollPane.setBounds(Math.max(0, (maxWidth - d.width) / 2), y, Math.min(d.width, maxWidth),
                        Math.min(d.height, Math.max(0, maxHeight - y)));

            }
        }

        /**
         * Height is topGap, plus the label height, plus yGap, plus the table height, plus the
         * insets. Width is the larger of the two widths plus the insets. yGap is counted even when
         * the label is hidden or null.
         */
        public Dimension minimumLayoutSize(Container parent) {
            synchronized (parent.getTreeLock()) {
                Dimension dim = new Dimension(0, 0);
                dim.height = topGap;
                Dimension d;
                if (jHintLabel != null && jHintLabel.isVisible()) {
                    d = jHintLabel.getMinimumSize();
                    dim.width = Math.max(dim.width, d.width);
                    dim.height += d.height;
                }
                dim.height += yGap;
                if (jScrollPane != null && jScrollPane.isVisible()) {
                    d = jScrollPane.getMinimumSize();
                    dim.width = Math.max(dim.width, d.width);
                    dim.height += d.height;
                }
                Insets insets = parent.getInsets();
                dim.width += insets.left + insets.right;
                dim.height += insets.top + insets.bottom;
                return dim;
            }
        }

        /**
         * Same sum as minimumLayoutSize, but with preferred sizes. A label of 120x16 and a pane of
         * 300x400 with no insets give 300 x 431.
         */
        public Dimension preferredLayoutSize(Container parent) {
            synchronized (parent.getTreeLock()) {
                Dimension dim = new Dimension(0, 0);
                dim.height = topGap;
                Dimension d;
                if (jHintLabel != null && jHintLabel.isVisible()) {
                    d = jHintLabel.getPreferredSize();
                    dim.width = Math.max(dim.width, d.width);
                    dim.height += d.height;
                }
                dim.height += yGap;
                if (jScrollPane != null && jScrollPane.isVisible()) {
                    d = jScrollPane.getPreferredSize();
                    dim.width = Math.max(dim.width, d.width);
                    dim.height += d.height;
                }
                Insets insets = parent.getInsets();
                dim.width += insets.left + insets.right;
                dim.height += insets.top + insets.bottom;
                return dim;
            }
        }

        public void removeLayoutComponent(Component comp) {
        }
    }

    /**
     * The three components stay null until their getters create them.
     */
    protected JScrollPane jScrollPane = null;

    protected JTable jTable = null;

    protected JLabel jHintLabel = null;

    /**
     * The Constructor
     */
    public InfoList(Hashtable params) {
        super(params);
        initialize();
    }

    /**
     * A 200x100 preferred size is the panel's default. Any exception is logged and swallowed, so
     * the panel may end up without one or both components.
     */
    protected void initialize() {
        // add Layout manager and add components to the panel
        try {
            setPreferredSize(new Dimension(200, 100));
            setLayout(new ListViewLayout());
            add(getJHintLabel());
            add(getJScrollPane());

        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "initialize", e);
        }
    }

    /**
     * should return the label on top of the list
     * @return the label which contains the hint text for the list
     */
    protected JLabel getJHintLabel() {
        if (jHintLabel == null) {
            jHintLabel = new JLabel();
            jHintLabel.setName("jHintLabel"); //$NON-NLS-1$
            jHintLabel.setFont(jHintLabel.getFont().deriveFont(Font.BOLD, 12));
            // A missing "InfoText" entry leaves the label without text.
            jHintLabel.setText((String)params.get("InfoText")); //$NON-NLS-1$
        }
        return jHintLabel;
    }

    /**
     * Get the ScrollPane used for the List
     * @return the scrollPane
     */
    protected JScrollPane getJScrollPane() {
        if (jScrollPane == null) {
            jScrollPane = new JScrollPane();
            jScrollPane.setName("jScrollPane"); //$NON-NLS-1$
            // Creating the scroll pane also creates the table that fills its viewport.
            jScrollPane.setViewportView(getJTable());
        }
        return jScrollPane;
    }

    /**
     * This method initializes jTable
     * 
     * @return javax.swing.JTable
     */
    protected JTable getJTable() {
        if (jTable == null) {
            try {

                jTable = new SSATable();
                jTable.setName("jTable"); //$NON-NLS-1$
                jTable.addMouseListener(new java.awt.event.MouseAdapter() {
                    public void mouseClicked(java.awt.event.MouseEvent e) {
                        logger.finest(new StringBuffer("Mouse click event").append(e).toString()); //$NON-NLS-1$
                        // Single clicks are only logged; only a double-click reaches
                        // handleMouseClicked.
                        if (e.getClickCount() == 2) {
                            handleMouseClicked();
                        }

                    }
                });
                // Receive list selection events
                jTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        logger.finest("ListSelectionEvent"); //$NON-NLS-1$
                        // Every selection change, including clearing the selection, asks listeners
                        // to refresh their button states.
                        InfoList.this.fireButtonStateChanged();
                    }
                });
                // Single selection means at most one row is ever selected.
                jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

                // Customize the table header rendering
                DefaultTableCellRenderer render = new DefaultTableCellRenderer();
                render.setBackground(SSAColor.DARK_BLUE);
                render.setForeground(SSAColor.WHITE);
                render.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
                // This renderer replaces the header's default renderer, so every header cell is
                // drawn centred in white on dark blue.
                jTable.getTableHeader().setDefaultRenderer(render);
                jTable.getTableHeader().setOpaque(false);

                // resize all columns when the table is resized
                jTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

            } catch (Throwable e) {
                // If the table constructor itself fails, jTable stays null, and the next call
                // tries to build it again.
                logger.severe(e.toString());
                logger.throwing(getClass().getName(), "getJTable", e);
            }
        }
        return jTable;
    }

    /**
     * lays out the table
     */
    protected void layoutListTable() {
        // The starting width is 150 when there are several columns and 200 when there is one. It
        // grows to the widest header plus 20 pixels. With two headers 100 and 190 wide, the width
        // becomes max(150, 120, 210) = 210 for every column.
        int width = (jTable.getColumnCount() > 1) ? 150 : 200;
        // get the width of the table header
        try {
            for (int i = 0; i < jTable.getColumnCount(); i++) {
                DefaultTableColumnModel dcm = (DefaultTableColumnModel)jTable.getTableHeader().getColumnModel();
                TableColumn curHeader = dcm.getColumn(i);
                Object header = curHeader.getHeaderValue();
                TableCellRenderer curHeaderRenderer = curHeader.getCellRenderer();
                // Columns without their own renderer are measured with a fresh default renderer.
                if (curHeaderRenderer == null) curHeaderRenderer = new DefaultTableCellRenderer();
                Component curHeaderRenderComponent = curHeaderRenderer.getTableCellRendererComponent(jTable, header,
                        true, true, 0, i);
                Dimension headerDimension = curHeaderRenderComponent.getPreferredSize();
                width = Math.max(width, headerDimension.width + 20);
            }
        } catch (Exception e) {
            // A measuring failure keeps whatever width was reached so far and is logged at info
            // level.
            logger.info(e.toString());
        }

        // Adjust column width
        for (int i = 0; i < jTable.getColumnCount(); i++) {
            // Only columns with an unlimited maximum width get the common width; columns with a
            // capped maximum keep their own.
            if (jTable.getColumnModel().getColumn(i).getMaxWidth() == Integer.MAX_VALUE)
                jTable.getColumnModel().getColumn(i).setPreferredWidth(width);
        }
        // The viewport takes the table's full preferred size, so the scroll pane's preferred size,
        // which ListViewLayout uses, follows the table.
        jTable.setPreferredScrollableViewportSize(jTable.getPreferredSize());
    }

    /**
     * Callback method which is called when a mouse click happened on the table
     *
     */
    protected abstract void handleMouseClicked();

    /**
     * Simply call handleMouseClicked()
     *  
     */
    public void actionSelect() {
        // Selecting through the action is handled exactly like a double-click.
        handleMouseClicked();
    }

    public boolean canSelect() {
        // Selection is always offered; whether it is currently possible is decided by
        // isSelectPossible.
        return true;
    }

    /**
     * Used for GUI toggle the Buttons
     * @return true if any row in the table is selected
     */
    public boolean isSelectPossible() {
        // Reads the table field directly, so getJTable must already have created it.
        if (jTable.getSelectedRowCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

}
