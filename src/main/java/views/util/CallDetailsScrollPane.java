/*
 * Shows the details of one call in a Swing scroll pane: a header line with the call id and call
 * length, then three titled sections, each holding a two-column label/value table. refresh(Call,
 * Switch) clears the shared Vectors orgData, destData and targetData and refills them from the
 * call's two ends and its routing info. It then tells each table model the data changed and sizes
 * the columns so all three tables line up under the header. refreshCallLength updates only the
 * length label and the first row of the originator and destination tables. addPrintData and
 * addSaveData export the rows left by the most recent refresh, so they should be called after it.
 */
package views.util;

import data.Identifier;
import data.basictypes.SwitchTime;
import data.enums.KLPButtonTypeEnum;
import data.objects.Call;
import data.objects.CallEnd;
import data.objects.CallRoutingInfo;
import data.objects.ConferenceTable;
import data.objects.RTPQoS;
import data.objects.Switch;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.JTextComponent;

import prop.ViewsProp;

import util.PrintManager;

/**
 * The constructor builds the whole component tree through the lazy getters, so refresh and the
 * export methods can use every label, panel and table field directly. A failure while building is
 * only logged, and construction still completes.
 */
public class CallDetailsScrollPane extends JScrollPane {
    private static final long serialVersionUID = 8825013970877782073L;
    private static Logger logger = Logger.getLogger(CallDetailsScrollPane.class.getName());
    /**
     * Pixel gap used by the header FlowLayout and by the width arithmetic in refresh; both read
     * this one value, so the computed widths match the real spacing.
     */
    private static int GAP = 5;

    private JPanel jDetailsPanel = null;
    private JPanel jGeneralPanel = null;
    private JLabel jCallIdLabel = null;
    private JLabel jCallIdValueLabel = null;
    private JLabel jCallLengthLabel = null;
    private JLabel jCallLengthValueLabel = null;
    private JPanel jOriginatorPanel = null;
    private JPanel jDestinationPanel = null;
    private JPanel jTargetPanel = null;

    private JTable jOriginatorTable = null;
    private JTable jDestTable = null;
    private JTable jTargetTable = null;

    /**
     * Last call and switch up time seen; getEndState reads both, so they must be assigned before
     * any end-state row is built.
     */
    private Call call = null;
    private SwitchTime switchTime = null;

    /**
     * Row lists for the three tables. Each ValuePairTableModel keeps a reference to one of these
     * Vector objects, so they are cleared and refilled in place; replacing them with new Vectors
     * would detach the tables from the data.
     */
    private Vector orgData = new Vector();
    private Vector destData = new Vector();
    private Vector targetData = new Vector();

    /**
     * One table row holding a label and its value text. Values are turned into strings when the
     * row is created, so later changes to the source objects show only after the next refresh,
     * except where refreshCallLength writes value directly.
     */
    private class ValuePair {
        String text;
        String value;

        public ValuePair(String text, Object value) {
            this.text = text;
            // A null value becomes an empty cell rather than the text "null".
            this.value = (value != null ? value.toString() : "");
        }

        /**
         * Joins two values with ", " and skips nulls: (null, "B") gives "B", ("A", "B") gives "A,
         * B", and two nulls give an empty string.
         */
        public ValuePair(String text, Object value1, Object value2) {
            this.text = text;
            this.value = (value1 != null ? value1.toString() : "");
            if (value2 != null) {
                if (value.length() > 0) {
                    value += ", ";
                }
                value += value2.toString();
            }
        }

        /**
         * Same joining rule for three values; the separator is appended only when something is
         * already in the buffer, so ("A", null, "C") gives "A, C" with no doubled comma.
         */
        public ValuePair(String text, Object value1, Object value2, Object value3) {
            this.text = text;
            StringBuffer sb = new StringBuffer();
            if (value1 != null) {
                sb.append(value1);
            }
            if (value2 != null) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(value2);
            }
            if (value3 != null) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(value3);
            }
            this.value = sb.toString();
        }

        /**
         * Four-value form of the same rule; when all four values are null the value is an empty
         * string.
         */
        public ValuePair(String text, Object value1, Object value2, Object value3, Object value4) {
            this.text = text;
            StringBuffer sb = new StringBuffer();
            if (value1 != null) {
                sb.append(value1);
            }
            if (value2 != null) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(value2);
            }
            if (value3 != null) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(value3);
            }
            if (value4 != null) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(value4);
            }
            this.value = sb.toString();
        }
    }

    /**
     * Read-only two-column model over a Vector of ValuePair, where column 0 is the label and
     * column 1 the value. It reads the Vector on every call, so whoever changes the Vector must
     * fire a change event for the table to show the new rows.
     */
    private static class ValuePairTableModel extends AbstractTableModel {

        private static final long serialVersionUID = 9123274265766224909L;
        Vector data;
        final CallDetailsScrollPane scrollPane;

        public ValuePairTableModel(CallDetailsScrollPane pane, Vector data) {
            this.scrollPane = pane;
            this.data = data;
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public int getRowCount() {
            // A null Vector reads as an empty table.
            if (data == null) {
                return 0;
            }
            return data.size();
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Any column index other than 0 or 1 falls through the switch and returns an empty
            // string.
            Object value = "";
            switch (columnIndex) {
                case 0:
                    value = ((ValuePair) data.get(rowIndex)).text;
                    break;
                case 1:
                    value = ((ValuePair) data.get(rowIndex)).value;
                    break;
            }
            return value;
        }
    }

    /**
     * Display-only table used for all three sections, so all three share the same spacing and row
     * height.
     */
    private static class ValuePairTable extends JTable {
        private static final long serialVersionUID = -204592472710520674L;
        final CallDetailsScrollPane scrollPane;

        public ValuePairTable(CallDetailsScrollPane pane) {
            this.scrollPane = pane;

            // Disabled so the user cannot select or edit rows.
            setEnabled(false);
            setIntercellSpacing(new Dimension(5, 5));
            setShowGrid(false);
            setAutoscrolls(false);
            setRowHeight(20);
            // With auto-resize off the table keeps the column widths that refresh sets and does
            // not spread them to fill the panel.
            setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        }
    }

    public CallDetailsScrollPane() {
        super();
        // Builds the complete panel tree once, here, before any refresh can run.
        setViewportView(getJDetailsPanel());
    }

    /**
     * Repopulates every section from callObj and sw and recomputes the column widths from the new
     * content. If either argument is null it logs a warning and returns, and the previous contents
     * stay on screen.
     */
    public void refresh(Call callObj, Switch sw) {
        if (callObj == null || sw == null) {
            logger.warning("Undefined data");
            return;
        }

        // Stored before any set*Info call because getEndState reads this field while the rows are
        // being built.
        call = callObj;

        // Call id text; when an original call id exists it is appended in parentheses after a
        // label from ViewsProp.
        StringBuffer sb = new StringBuffer();
        sb.append(call.getCallId());
        if (call.getOriginalCallId() != null) {
            sb.append("  (");
            sb.append(ViewsProp.getString("InfoCallDetails.30"));
            sb.append(' ');
            sb.append(call.getOriginalCallId());
            sb.append(')');
        }
        jCallIdValueLabel.setText(sb.toString());
        // First candidate for the width of column 0: the call id label plus the gap plus the value
        // label, e.g. 60 + 5 + 80 = 145. getWidth returns the last laid-out size, so the value
        // label still reports its previous width here, and before the first layout both widths are
        // 0.
        int minWidth0 = jCallIdLabel.getWidth() + GAP + jCallIdValueLabel.getWidth();

        // Assigned before setOriginatorInfo runs so the end-state rows built below include the
        // elapsed time.
        switchTime = sw.getSwitchUpTime();
        if ((switchTime != null) && (call.getCallCreationTime() != null)) {
            // Elapsed time is the switch up time minus the creation time, clamped at zero. An up
            // time of 5000 and a creation time of 2000 give 3000, while a creation time after the
            // up time gives 0. If either time is null the label keeps its previous text.
            SwitchTime length = new SwitchTime(Math.max(switchTime.getTime() - call.getCallCreationTime().getTime(), 0));
            jCallLengthValueLabel.setText(length.toStringTime());
        }

        // First candidate for the width of column 1, built the same way from the call length label
        // pair.
        int minWidth1 = jCallLengthLabel.getWidth() + GAP + jCallLengthValueLabel.getWidth();

        // Each section goes through clear, fill, fire, measure. The fire makes the table show the
        // new rows, and each measurement can only raise the running maxima, so one width ends up
        // fitting the widest cell of all three tables.
        orgData.removeAllElements();
        setOriginatorInfo(call, sw);
        ((ValuePairTableModel) jOriginatorTable.getModel()).fireTableDataChanged();
        minWidth0 = Math.max(minWidth0, getMinSizeOfColumnToFit(jOriginatorTable, 0));
        minWidth1 = Math.max(minWidth1, getMinSizeOfColumnToFit(jOriginatorTable, 1));

        destData.removeAllElements();
        setDestinationInfo(call, sw);
        ((ValuePairTableModel) jDestTable.getModel()).fireTableDataChanged();
        minWidth0 = Math.max(minWidth0, getMinSizeOfColumnToFit(jDestTable, 0));
        minWidth1 = Math.max(minWidth1, getMinSizeOfColumnToFit(jDestTable, 1));

        targetData.removeAllElements();
        setTargetInfo(call);
        ((ValuePairTableModel) jTargetTable.getModel()).fireTableDataChanged();
        minWidth0 = Math.max(minWidth0, getMinSizeOfColumnToFit(jTargetTable, 0));
        minWidth1 = Math.max(minWidth1, getMinSizeOfColumnToFit(jTargetTable, 1));

        // Column 0 gets the same minimum and maximum, which fixes the label column at one width in
        // all three tables so the labels and values line up across sections.
        jOriginatorTable.getColumnModel().getColumn(0).setMinWidth(minWidth0);
        jDestTable.getColumnModel().getColumn(0).setMinWidth(minWidth0);
        jTargetTable.getColumnModel().getColumn(0).setMinWidth(minWidth0);

        jOriginatorTable.getColumnModel().getColumn(0).setMaxWidth(minWidth0);
        jDestTable.getColumnModel().getColumn(0).setMaxWidth(minWidth0);
        jTargetTable.getColumnModel().getColumn(0).setMaxWidth(minWidth0);

        // Column 1 gets only a preferred width, so it is sized to the widest value but is not
        // fixed there.
        jOriginatorTable.getColumnModel().getColumn(1).setPreferredWidth(minWidth1);
        jDestTable.getColumnModel().getColumn(1).setPreferredWidth(minWidth1);
        jTargetTable.getColumnModel().getColumn(1).setPreferredWidth(minWidth1);

        // Sizes the call id value label so that label, gap and value together span exactly
        // minWidth0. This puts the call length label where the tables' value column starts. For
        // example, minWidth0 135 and a label text width of 50 give a preferred width of 135 - 50 -
        // 5 = 80, with the height fixed at 16.
        Font font = jCallIdLabel.getFont();
        FontMetrics fontMetrics = jCallIdLabel.getFontMetrics(font);
        int textWidth = SwingUtilities.computeStringWidth(fontMetrics, jCallIdLabel.getText());
        jCallIdValueLabel.setPreferredSize(new Dimension((minWidth0 - textWidth - GAP), 16));
        // Repaints the header so the new texts and label size show at once.
        jGeneralPanel.repaint();
    }

    /**
     * Light update for a running call: recomputes the length label and rewrites row 0 of the
     * originator and destination tables. It does not rebuild rows or recompute column widths.
     */
    public void refreshCallLength(SwitchTime switchTime, Call call) {
        // Stored first because getEndState, called below, reads these fields.
        this.switchTime = switchTime;
        this.call = call;

        if ((switchTime != null) && (call != null) && (call.getCallCreationTime() != null)) {
            SwitchTime length = new SwitchTime(switchTime.getTime() - call.getCallCreationTime().getTime());
            jCallLengthValueLabel.setText(length.toStringTime());
        }

        if ((switchTime != null) && (call != null)) {
            // Row 0 is rewritten because set*Info adds the end-state row first whenever the end
            // has a state. The size check skips an empty table, and only that one row is reported
            // as changed to the model.
            if ((call.getIEnd() != null) && (orgData != null) && (orgData.size() > 0)
                    && (call.getIEnd().getEndState() != null)) {
                ValuePair pair = (ValuePair) orgData.get(0);
                pair.value = getEndState(call.getIEnd());
                ((ValuePairTableModel) jOriginatorTable.getModel()).fireTableRowsUpdated(0, 0);
            }
            if ((call.getREnd() != null) && (destData != null) && (destData.size() > 0)
                    && (call.getREnd().getEndState() != null)) {
                ValuePair pair = (ValuePair) destData.get(0);
                pair.value = getEndState(call.getREnd());
                ((ValuePairTableModel) jDestTable.getModel()).fireTableRowsUpdated(0, 0);
            }
        }
    }

    /**
     * Appends the pane's content to printData as String arrays mixed with PrintManager marker
     * entries. Order: a one-element header line and a blank separator. Then, for each section, its
     * title between START_H1 and END_H1, followed by two-element label/value arrays between
     * START_COLS and END_COLS when the section has rows.
     */
    public void addPrintData(Vector printData) {
        String[] data;

        // One-element array holding an empty string; the same array is added between blocks as a
        // blank line.
        String[] separator = new String[1];
        separator[0] = new String("");

        data = new String[1];
        // Header line made of the four header label texts, with one space inside each label/value
        // pair and four spaces between the call id part and the length part.
        data[0] = new String(jCallIdLabel.getText() + " " + jCallIdValueLabel.getText() + "    "
                + jCallLengthLabel.getText() + " " + jCallLengthValueLabel.getText());
        printData.add(data);

        printData.add(separator);

        // The section title is read back from the panel's TitledBorder, so the printout uses the
        // same text as the screen. The cast works because getJOriginatorPanel sets a titled
        // border.
        TitledBorder bd = (TitledBorder) jOriginatorPanel.getBorder();
        printData.add(PrintManager.START_H1);
        data = new String[1];
        data[0] = new String(bd.getTitle());
        printData.add(data);
        printData.add(PrintManager.END_H1);

        // For an empty section the column markers are left out, and only its title is printed.
        if (orgData.size() > 0) {
            printData.add(PrintManager.START_COLS);
            Iterator iter = orgData.iterator();
            while (iter.hasNext()) {
                ValuePair element = (ValuePair) iter.next();
                data = new String[2];

                data[0] = new String(element.text);
                data[1] = new String(element.value);
                printData.add(data);
            }
            printData.add(PrintManager.END_COLS);
        }

        printData.add(separator);

        // Destination section, in the same title-then-rows layout as the originator section.
        bd = (TitledBorder) jDestinationPanel.getBorder();
        printData.add(PrintManager.START_H1);
        data = new String[1];
        data[0] = new String(bd.getTitle());
        printData.add(data);
        printData.add(PrintManager.END_H1);

        if (destData.size() > 0) {
            printData.add(PrintManager.START_COLS);
            Iterator iter = destData.iterator();
            while (iter.hasNext()) {
                ValuePair element = (ValuePair) iter.next();
                data = new String[2];
                data[0] = new String(element.text);
                data[1] = new String(element.value);
                printData.add(data);
            }
            printData.add(PrintManager.END_COLS);
        }

        printData.add(separator);

        // Target section, laid out the same way; no separator follows it.
        bd = (TitledBorder) jTargetPanel.getBorder();
        printData.add(PrintManager.START_H1);
        data = new String[1];
        data[0] = new String(bd.getTitle());
        printData.add(data);
        printData.add(PrintManager.END_H1);
        if (targetData.size() > 0) {
            printData.add(PrintManager.START_COLS);
            Iterator iter = targetData.iterator();
            while (iter.hasNext()) {
                ValuePair element = (ValuePair) iter.next();
                data = new String[2];
                data[0] = new String(element.text);
                data[1] = new String(element.value);
                printData.add(data);
            }
            printData.add(PrintManager.END_COLS);
        }
    }

    /**
     * Plain-text form of addPrintData: appends one String per line with no markers. It writes the
     * header, then for each section an empty line, the border title, and each row as label and
     * value joined by one space.
     */
    public void addSaveData(Vector printData) {
        printData.add(new String(jCallIdLabel.getText() + " " + jCallIdValueLabel.getText() + "    "
                + jCallLengthLabel.getText() + " " + jCallLengthValueLabel.getText()));

        printData.add(new String());
        TitledBorder bd = (TitledBorder) jOriginatorPanel.getBorder();
        printData.add(new String(bd.getTitle()));
        if (orgData.size() > 0) {
            Iterator iter = orgData.iterator();
            while (iter.hasNext()) {
                ValuePair element = (ValuePair) iter.next();
                printData.add(new String(element.text + " " + element.value));
            }
        }

        printData.add(new String());
        bd = (TitledBorder) jDestinationPanel.getBorder();
        printData.add(new String(bd.getTitle()));
        if (destData.size() > 0) {
            Iterator iter = destData.iterator();
            while (iter.hasNext()) {
                ValuePair element = (ValuePair) iter.next();
                printData.add(new String(element.text + " " + element.value));
            }
        }

        printData.add(new String());
        bd = (TitledBorder) jTargetPanel.getBorder();
        printData.add(new String(bd.getTitle()));
        if (targetData.size() > 0) {
            Iterator iter = targetData.iterator();
            while (iter.hasNext()) {
                ValuePair element = (ValuePair) iter.next();
                printData.add(new String(element.text + " " + element.value));
            }
        }
    }

    /**
     * Returns the pixel width needed to fit the widest cell in one column. Each cell is drawn
     * through the table's own renderer and measured, then the width is padded by the horizontal
     * intercell spacing plus 10. A widest cell of 120 px with spacing 5 gives 135; an empty table
     * returns just the padding, 15.
     */
    private int getMinSizeOfColumnToFit(JTable aTable, int columnNo) {
        int maxWidth = 0;
        int cellWidth = 0;

        for (int i = 0; i < aTable.getRowCount(); i++) {
            TableCellRenderer tableCellRenderer = aTable.getCellRenderer(i, columnNo);
            // The renderer is asked for a cell that is neither selected nor focused, so the
            // measurement matches how the cell is normally drawn.
            Component comp = tableCellRenderer.getTableCellRendererComponent(aTable, aTable.getValueAt(i, columnNo),
                    false, false, i, columnNo);
            // A text component is measured by the string width of its text. Any other component,
            // such as the JLabel-based default renderer, is measured by its preferred width.
            if (comp instanceof JTextComponent) {
                JTextComponent jtextComp = (JTextComponent) comp;
                String text = jtextComp.getText();
                Font font = jtextComp.getFont();
                FontMetrics fontMetrics = jtextComp.getFontMetrics(font);
                int textWidth = SwingUtilities.computeStringWidth(fontMetrics, text);
                maxWidth = Math.max(maxWidth, textWidth);
            } else {
                cellWidth = comp.getPreferredSize().width;
                maxWidth = Math.max(maxWidth, cellWidth);
            }
        }
        maxWidth += (aTable.getIntercellSpacing().width + 10);
        return maxWidth;
    }

    /**
     * Stacks the four sections in one GridBag column, rows 1 to 4, each filling the width. The
     * panel is built once and then returned from the cache.
     */
    private JPanel getJDetailsPanel() {
        if (jDetailsPanel == null) {
            try {
                GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
                gridBagConstraints10.gridx = 0;
                gridBagConstraints10.fill = GridBagConstraints.BOTH;
                // An empty label in row 5 with weighty 1 takes all spare vertical space, so the
                // sections stay packed at the top rather than spreading out.
                gridBagConstraints10.gridy = 5;
                gridBagConstraints10.weighty = 1.0D;
                GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
                gridBagConstraints9.gridx = 0;
                gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints9.gridy = 4;
                GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
                gridBagConstraints8.gridx = 0;
                gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints8.gridy = 3;
                GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
                gridBagConstraints7.gridx = 0;
                gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints7.gridy = 2;
                GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
                gridBagConstraints6.gridx = 0;
                gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
                // The header row's weightx gives the single column its horizontal weight, so every
                // row widens with the viewport.
                gridBagConstraints6.weightx = 1.0D;
                gridBagConstraints6.gridy = 1;
                jDetailsPanel = new JPanel();
                jDetailsPanel.setName("jDetailsPanel");
                jDetailsPanel.setLayout(new GridBagLayout());

                jDetailsPanel.add(getJGeneralPanel(), gridBagConstraints6);
                jDetailsPanel.add(getJOriginatorPanel(), gridBagConstraints7);
                jDetailsPanel.add(getJDestinationPanel(), gridBagConstraints8);
                jDetailsPanel.add(getJTargetPanel(), gridBagConstraints9);
                jDetailsPanel.add(new JLabel(), gridBagConstraints10);
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJDetailsPanel", e);
            }
        }
        return jDetailsPanel;
    }

    private JPanel getJGeneralPanel() {
        if (jGeneralPanel == null) {
            try {
                // Placeholder texts shown until the first refresh replaces them.
                jCallLengthValueLabel = new JLabel();
                jCallLengthValueLabel.setName("jCallLengthValueLabel");
                jCallLengthValueLabel.setText("00:00:00");
                jCallLengthLabel = new JLabel();
                jCallLengthLabel.setName("jCallLengthLabel");
                jCallLengthLabel.setText(ViewsProp.getString("InfoCallDetails.135"));
                jCallIdValueLabel = new JLabel();
                jCallIdValueLabel.setName("jCallIdValueLabel");
                jCallIdValueLabel.setText("1");
                jCallIdLabel = new JLabel();
                jCallIdLabel.setName("jCallIdLabel");
                jCallIdLabel.setText(ViewsProp.getString("InfoCallDetails.137"));

                // Left-aligned flow with GAP spacing; the width arithmetic in refresh assumes this
                // same GAP between each label and its value.
                FlowLayout flowLayout = new java.awt.FlowLayout(FlowLayout.LEFT, GAP, GAP);

                jGeneralPanel = new JPanel();
                jGeneralPanel.setName("jGeneralPanel");
                jGeneralPanel.setLayout(flowLayout);
                jGeneralPanel.add(jCallIdLabel, null);
                jGeneralPanel.add(jCallIdValueLabel, null);
                jGeneralPanel.add(jCallLengthLabel, null);
                jGeneralPanel.add(jCallLengthValueLabel, null);
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJGeneralPanel", e);
            }
        }
        return jGeneralPanel;
    }

    private JPanel getJOriginatorPanel() {
        if (jOriginatorPanel == null) {
            try {
                jOriginatorPanel = new JPanel();
                jOriginatorPanel.setName("jOriginatorPanel");
                jOriginatorPanel.setLayout(new BorderLayout());
                // Title taken from ViewsProp; addPrintData and addSaveData later read this border
                // title back.
                jOriginatorPanel.setBorder(BorderFactory.createTitledBorder(null, ViewsProp
                        .getString("InfoCallDetails.139"), TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.DEFAULT_POSITION, null, null));
                jOriginatorPanel.add(getJOriginatorTable(), BorderLayout.CENTER);
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJOriginatorPanel", e);
            }
        }
        return jOriginatorPanel;
    }

    private JPanel getJDestinationPanel() {
        if (jDestinationPanel == null) {
            try {
                jDestinationPanel = new JPanel();
                jDestinationPanel.setName("jDestinationPanel");
                jDestinationPanel.setLayout(new BorderLayout());
                jDestinationPanel.setBorder(BorderFactory.createTitledBorder(null, ViewsProp
                        .getString("InfoCallDetails.141"), TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.DEFAULT_POSITION, null, null));
                jDestinationPanel.add(getJDestTable(), BorderLayout.CENTER);
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJDestinationPanel", e);
            }
        }
        return jDestinationPanel;
    }

    private JPanel getJTargetPanel() {
        if (jTargetPanel == null) {
            try {
                jTargetPanel = new JPanel();
                jTargetPanel.setName("jTargetPanel");
                jTargetPanel.setLayout(new BorderLayout());
                jTargetPanel.setBorder(BorderFactory.createTitledBorder(null, ViewsProp
                        .getString("InfoCallDetails.143"), TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.DEFAULT_POSITION, null, null));
                jTargetPanel.add(getJTargetTable(), BorderLayout.CENTER);
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJTargetPanel", e);
            }
        }
        return jTargetPanel;
    }

    /**
     * Binds the table to orgData here; the model keeps that Vector for the life of the pane, which
     * is why refresh changes it in place.
     */
    private JTable getJOriginatorTable() {
        if (jOriginatorTable == null) {
            try {
                jOriginatorTable = new ValuePairTable(this);
                jOriginatorTable.setName("jOriginatorTable");
                jOriginatorTable.setModel(new ValuePairTableModel(this, orgData));
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJOriginatorTable", e);
            }
        }
        return jOriginatorTable;
    }

    private JTable getJDestTable() {
        if (jDestTable == null) {
            try {
                jDestTable = new ValuePairTable(this);
                jDestTable.setName("jDestTable");
                jDestTable.setModel(new ValuePairTableModel(this, destData));
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJDestTable", e);
            }
        }
        return jDestTable;
    }

    private JTable getJTargetTable() {
        if (jTargetTable == null) {
            try {
                jTargetTable = new ValuePairTable(this);
                jTargetTable.setName("jTargetTable");
                jTargetTable.setModel(new ValuePairTableModel(this, targetData));
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJTargetTable", e);
            }
        }
        return jTargetTable;
    }

    /**
     * Fills orgData from the call's IEnd. It adds nothing when that end is null, and only the
     * end-state row when the type or its value is null. Otherwise it adds rows picked by the
     * type's integer value, then the rows every type shares.
     */
    private void setOriginatorInfo(Call call, Switch sw) {
        CallEnd ce = null;
        if (call != null) {
            ce = call.getIEnd();
        }
        if (ce == null) {
            return;
        }
        // Added first so that refreshCallLength finds the end-state row at index 0.
        if (ce.getEndState() != null) {
            orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.50"), getEndState(ce)));
        }
        if (ce.getType() == null || ce.getType().getValue() == null) {
            return;
        }

        // the cases are the integer values of the call end type
        switch (ce.getType().getValue().getIntValue()) {
            case 1:
                CallEnd.TrunkEntry trunkEntry = null;
                // Holds the trunk map's monitor while iterating, so other code that synchronizes
                // on the same map cannot change it during the loop.
                synchronized (ce.getTrunks()) {
                    Iterator iter = ce.getTrunks().values().iterator();
                    while (iter.hasNext()) {
                        // Null entries are skipped, and the break after the first non-null entry
                        // means only one trunk's rows are shown even when the map holds several.
                        trunkEntry = (CallEnd.TrunkEntry) iter.next();
                        if (trunkEntry == null) {
                            continue;
                        }

                        Identifier id = trunkEntry.getTrunkChannel();

                        // Trunk name resolved through the switch from the entry's channel id and
                        // URI group, followed by the caller text and, when present, the called
                        // name and codec.
                        orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.51"), sw.getTrunkDisplayName(id,
                                trunkEntry.getUriGroup())));
                        orgData
                                .add(new ValuePair(ViewsProp.getString("InfoCallDetails.52"), call.getCallerText()));
                        if (call.getDdiOrCalledName() != null) {
                            orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.53"), call
                                    .getDdiOrCalledName()));
                        }
                        if (ce.getCodecSetting() != null) {
                            orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.54"), ce
                                    .getCodecSetting().toLocalizedString()));
                        }
                        setQoS(trunkEntry.getQos(), orgData);
                        break;
                    }
                }
                break;

            case 2:
                if (ce.getUsers() != null) {
                    synchronized (ce.getUsers()) {
                        CallEnd.UserEntry userEntry = null;
                        Iterator iter = ce.getUsers().values().iterator();
                        // An if rather than a loop: only the first user entry in the map is read.
                        if (iter.hasNext()) {
                            userEntry = (CallEnd.UserEntry) iter.next();
                            if (userEntry != null) {
                                orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.57"), userEntry
                                        .getUserText()));
                                if (userEntry.getButton() != null) {
                                    orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.58"), userEntry
                                            .getButton()));
                                    orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.59"),
                                            getButtonTypeText(userEntry.getButtonType())));
                                }
                                // A helper trunk adds a second row under the same label as the
                                // user row.
                                if (userEntry.getHelperTrunk() != null) {
                                    orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.57"), userEntry
                                            .getHelperTrunkText(sw)));
                                }
                            }
                            setQoS(userEntry.getQOS(), orgData);
                        }
                    }
                }
                break;

            case 3:
                orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.60"), ce.getDataServiceText()));
                break;

            case 4:
                orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.61"), ce.getVmEntryPointText()));
                break;

            case 5:
                orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.62"), ce.getMailboxText()));
                break;

            case 6:
                orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.65"), ce.getParkSlotText()));
                break;

            case 7:
                // The conference is looked up through the switch by the end's conference id and
                // cast to ConferenceInfo; if the switch returns null, no row is added.
                ConferenceTable.ConferenceInfo cfInfo = (ConferenceTable.ConferenceInfo) sw
                        .getReferencedObject(ce.getConferenceId());
                if (cfInfo != null) {
                    orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.66"), cfInfo.getConferenceName()));
                }
                break;

            case 12:
                orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.67"), ce.getCallText()));
                break;

            case 13:
                orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.11"), ce.getMulticastText()));
                break;

            case 15:
                orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.11"), ce.getTelecommuterHelperText()));
                break;

            case 16:
                orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.11"), ce.getMobileTwinHelperText()));
                break;

            case 17:
                orgData.add(new ValuePair(ViewsProp.getString(
                "InfoCallDetails.11"), ce.getARSFormText()));
                break;

            case 18:
                orgData.add(new ValuePair(ViewsProp.getString(
                "InfoCallDetails.11"), ce.getExternalRecordText()));
                break;

            default:
                // An unknown type adds no type-specific row but still reaches the shared rows
                // below.
                logger.warning("Unsupported originator call end type " + ce.getType());
                break;
        }

        // Number-dialed and codec rows are added when getType().equals(1) is false. The trunk
        // branch above adds its own codec row.
        if (!ce.getType().equals(1)) {
            orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.69"), call.getNumberDialed()));
            if (ce.getCodecSetting() != null) {
                orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.70"), ce.getCodecSetting()
                        .toLocalizedString()));
            }
        }

        // Media stream and transport protocol rows are appended for any type whenever they are
        // present.
        if (ce.getMediaStream() != null) {
            orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.155"), ce.getMediaStream()));
        }
        if (ce.getTransportProtocol() != null) {
            orgData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.156"), ce.getTransportProtocol()));
        }
    }

    /**
     * Fills destData from the call's REnd, following the same steps as setOriginatorInfo but with
     * more types and its own labels.
     */
    private void setDestinationInfo(Call call, Switch sw) {
        CallEnd ce = null;
        if (call != null) {
            ce = call.getREnd();
        }
        if (ce == null) {
            return;
        }
        if (ce.getEndState() != null) {
            destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.71"), getEndState(ce)));
        }
        if (ce.getType() == null || ce.getType().getValue() == null) {
            return;
        }

        // the cases are the integer values of the call end type
        switch (ce.getType().getValue().getIntValue()) {
            case 1:
                if (ce.getTrunks() != null) {
                    synchronized (ce.getTrunks()) {
                        CallEnd.TrunkEntry trunkEntry = null;
                        Iterator iter = ce.getTrunks().values().iterator();
                        // As on the originator side, only the first non-null trunk entry is shown,
                        // with requested and connected names instead of caller details.
                        while (iter.hasNext()) {
                            trunkEntry = (CallEnd.TrunkEntry) iter.next();
                            if (trunkEntry == null) {
                                continue;
                            }

                            Identifier id = trunkEntry.getTrunkChannel();

                            destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.72"), sw
                                    .getTrunkDisplayName(id, trunkEntry.getUriGroup())));
                            destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.73"), call
                                    .getDigitsToCOOrRequestedName()));
                            destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.74"), call
                                    .getConnectedIdOrDisplayName()));
                            if (ce.getCodecSetting() != null) {
                                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.75"), ce
                                        .getCodecSetting().toLocalizedString()));
                            }
                            setQoS(trunkEntry.getQos(), destData);
                            break;
                        }
                    }
                }
                break;

            case 2:
                if (ce.getUsers() != null) {
                    synchronized (ce.getUsers()) {
                        CallEnd.UserEntry userEntry = null;
                        Iterator iter = ce.getUsers().values().iterator();
                        // Skips null user entries and shows only the first non-null one, then
                        // breaks.
                        while (iter.hasNext()) {
                            userEntry = (CallEnd.UserEntry) iter.next();
                            if (userEntry == null) {
                                continue;
                            }

                            destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.78"), userEntry
                                    .getUserText()));
                            if (userEntry.getButton() != null) {
                                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.79"), userEntry
                                        .getButton()));
                                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.80"),
                                        getButtonTypeText(userEntry.getButtonType())));
                            }
                            if (userEntry.getHelperTrunk() != null) {
                                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.78"), userEntry
                                        .getHelperTrunkText(sw)));
                            }
                            setQoS(userEntry.getQOS(), destData);
                            break;
                        }
                    }
                }
                break;

            case 3:
                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.81"), ce.getDataServiceText()));
                break;

            case 4:
                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.82"), ce.getVmEntryPointText()));
                break;

            case 5:
                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.83"), ce.getMailboxText()));
                break;

            case 6:
                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.86"), ce.getParkSlotText()));
                break;

            case 7:
                ConferenceTable.ConferenceInfo cfInfo = (ConferenceTable.ConferenceInfo) sw
                        .getReferencedObject(ce.getConferenceId());
                if (cfInfo != null) {
                    destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.87"), cfInfo.getConferenceName()));
                }
                break;

            case 8:
            case 9:
                // Types 8 and 9 list every non-null trunk entry and every non-null user entry,
                // with no break, so several rows can share one label.
                if (ce.getTrunks() != null) {
                    synchronized (ce.getTrunks()) {
                        CallEnd.TrunkEntry trunkEntry = null;
                        Iterator iter = ce.getTrunks().values().iterator();
                        while (iter.hasNext()) {
                            trunkEntry = (CallEnd.TrunkEntry) iter.next();
                            if (trunkEntry == null) {
                                continue;
                            }

                            Identifier id = trunkEntry.getTrunkChannel();

                            destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.88"), sw
                                    .getTrunkDisplayName(id, trunkEntry.getUriGroup())));
                        }
                    }
                }
                if (ce.getUsers() != null) {
                    synchronized (ce.getUsers()) {
                        CallEnd.UserEntry userEntry = null;
                        Iterator iter = ce.getUsers().values().iterator();
                        while (iter.hasNext()) {
                            userEntry = (CallEnd.UserEntry) iter.next();
                            if (userEntry == null) {
                                continue;
                            }

                            destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.89"), userEntry
                                    .getUserText()));

                            if (userEntry.getHelperTrunk() != null) {
                                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.89"), userEntry
                                        .getHelperTrunkText(sw)));
                            }
                        }
                    }
                }
                // The announcement row is added only when the type equals 8 and the end state
                // equals 24, so type 9 never gets it here.
                if ((ce.getType().equals(8)) && (ce.getEndState() != null)
                        && (ce.getEndState().equals(24))) {
                    destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.89"), ce.getAnnouncementText()));
                }
                break;

            case 10:
                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.90"), ce.getAANameText()));
                break;

            case 11:
                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.91"), ce.getQueueText()));
                // The queue row is always added; an announcement row follows it only when the end
                // state equals 25.
                if ((ce.getEndState() != null) && (ce.getEndState().equals(25))) {
                    destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.89"), ce.getAnnouncementText()));
                }
                break;

            case 12:
                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.94"), ce.getCallText()));
                break;

            case 14:
                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.10"), ce.getAnnouncementText()));
                break;

            case 15:
                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.10"), ce.getTelecommuterHelperText()));
                break;

            case 16:
                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.10"), ce.getMobileTwinHelperText()));
                break;

            case 17:
                destData.add(new ValuePair(ViewsProp.getString(
                "InfoCallDetails.11"), ce.getARSFormText()));
                break;

            case 18:
                destData.add(new ValuePair(ViewsProp.getString(
                "InfoCallDetails.11"), ce.getExternalRecordText()));
                break;

            default:
                logger.warning("Unknown call end type " + ce.getType());
                break;
        }

        // The codec row is left out when the type equals 1, 8 or 9; the trunk branch adds its own
        // codec row, and types 8 and 9 show none.
        if ((!ce.getType().equals(1)) && (!ce.getType().equals(8))
                && (!ce.getType().equals(9))) {
            if (ce.getCodecSetting() != null) {
                destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.96"), ce.getCodecSetting()
                        .toLocalizedString()));
            }
        }

        if (ce.getMediaStream() != null) {
            destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.155"), ce.getMediaStream()));
        }
        if (ce.getTransportProtocol() != null) {
            destData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.156"), ce.getTransportProtocol()));
        }
    }

    /**
     * Builds the end-state cell: the end's state text, padding, a label from ViewsProp, padding,
     * and the time since the end last changed, clamped at zero. An up time of 9000 and a
     * modification time of 8000 give 1000, formatted by toStringTime. The time is left out when
     * switchTime, call or the modification time is null.
     */
    private String getEndState(CallEnd ce) {
        StringBuffer sb = new StringBuffer();
        sb.append(ce.getEndStateText());
        sb.append("             ");
        sb.append(ViewsProp.getString("InfoCallDetails.98"));
        sb.append("     ");
        if ((switchTime != null) && (call != null) && (ce.getEndModificationTime() != null)) {
            SwitchTime length = new SwitchTime(Math.max(switchTime.getTime() - ce.getEndModificationTime().getTime(),
                    0));
            sb.append(length.toStringTime());
        }
        return sb.toString();
    }

    /**
     * Appends up to five QoS rows in a fixed order: round-trip delay, receive jitter, receive
     * loss, transmit jitter, transmit loss. Each row is added only when its raw value is non-null
     * and shows the formatted text. A null qos adds nothing.
     */
    private void setQoS(RTPQoS qos, Vector target) {
        if (qos != null) {
            if (qos.getRoundTripDelay() != null) {
                target.add(new ValuePair(ViewsProp.getString("InfoCallDetails.100"), qos.getRoundTripDelayFormatted()));
            }
            if (qos.getReceiveJitter() != null) {
                target.add(new ValuePair(ViewsProp.getString("InfoCallDetails.101"), qos.getReceiveJitterFormatted()));
            }
            if (qos.getReceivePacketLossFraction() != null) {
                target.add(new ValuePair(ViewsProp.getString("InfoCallDetails.102"), qos
                        .getReceivePacketLossFractionFormatted()));
            }
            if (qos.getTransmitJitter() != null) {
                target.add(new ValuePair(ViewsProp.getString("InfoCallDetails.103"), qos.getTransmitJitterFormatted()));
            }
            if (qos.getTransmitPacketLossFraction() != null) {
                target.add(new ValuePair(ViewsProp.getString("InfoCallDetails.104"), qos
                        .getTransmitPacketLossFractionFormatted()));
            }
        }
    }

    /**
     * Formats a button type as its localized text followed by the raw value in parentheses; a null
     * type gives an empty string.
     */
    private String getButtonTypeText(KLPButtonTypeEnum type) {
        StringBuffer sb = new StringBuffer();
        if (type != null) {
            sb.append(type.toLocalizedString());
            sb.append(" (");
            sb.append(type);
            sb.append(')');
        }
        return sb.toString();
    }

    /**
     * Fills targetData from the routing info and the call itself. call must be non-null, which
     * refresh checks first. The recording row is always added, so the target table has at least
     * one row after every refresh.
     */
    private void setTargetInfo(Call call) {
        CallRoutingInfo cri = call.getCallRoutingInfo();
        if (cri != null) {
            if (cri.getFirstUserTarget() != null) {
                targetData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.106"),
                        cri.getFirstUserTargetText()));
            }
            if (cri.getFirstGroupTarget() != null) {
                targetData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.107"),
                        cri.getFirstGroupTargetText()));
            }
            if (cri.getFirstAATarget() != null) {
                targetData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.108"), cri.getFirstAATargetText()));
            }
            if (cri.getFirstShortcodeFeature() != null) {
                // The label and first value depend on the originator type. When IEnd's type
                // equals(1), the matched shortcode is prefixed with ViewsProp text. The three
                // parts are joined by ValuePair's three-value constructor, so matched "X", feature
                // "F" and a null source give "<prefix> X, F".
                if ((call.getIEnd() != null) && (call.getIEnd().getType() != null)
                        && (call.getIEnd().getType().equals(1))) {
                    targetData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.109"), ViewsProp
                            .getString("InfoCallDetails.110")
                            + " " + cri.getFirstShortcodeMatched(), cri.getFirstShortcodeFeature(), cri
                            .getFirstShortcodeSource()));
                } else {
                    targetData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.112"), cri
                            .getFirstShortcodeMatched(), cri.getFirstShortcodeFeature(), cri.getFirstShortcodeSource()));
                }
            }
        }
        // The RTP connection type row appears only when the call has one.
        if (call.getRtpConnectionType() != null) {
            targetData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.113"), call.getRtpConnectionType()
                    .toLocalizedString()));
        }
        // Recording is shown as one of two ViewsProp words and is added for every call.
        targetData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.114"), call.isCallRecording() ? ViewsProp
                .getString("InfoCallDetails.115") : ViewsProp.getString("InfoCallDetails.116")));

        if (cri != null) {
            if (cri.getREndRedirectingUser() != null) {
                targetData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.117"), cri.getREndRedirectingUser()));
            }
            // When routing info exists, the twin and SCN flags are always shown, each as one of
            // two ViewsProp words.
            targetData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.118"), cri.isREndRoutedToTwin() ? ViewsProp
                    .getString("InfoCallDetails.119") : ViewsProp.getString("InfoCallDetails.120")));
            targetData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.121"), cri.isREndSCNRouted() ? ViewsProp
                    .getString("InfoCallDetails.122") : ViewsProp.getString("InfoCallDetails.123")));
            // The counts are skipped only when null; a count object holding zero still produces a
            // row.
            if (cri.getTransferCount() != null) {
                targetData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.124"), cri.getTransferCount()));
            }
            if (cri.getTargettingCount() != null) {
                targetData.add(new ValuePair(ViewsProp.getString("InfoCallDetails.125"), cri.getTargettingCount()));
            }
        }
    }
}
