/*
 * Shows the alarms and the error-counter history of one trunk group, or of the group a trunk
 * channel belongs to, in a panel with two tabs. The constructor resolves the node identifier to
 * objects through initObjects and builds the alarm tab. loadInitialData requests trunk data and
 * starts monitoring the statistics table when the group keeps a performance history. refresh then
 * labels the line, swaps in disabled notices when the group's disabled reason changes, adds the
 * history tab and trims its columns by digital type. HistoryTableModel turns each ErrorRow into a
 * time derived from the row's position in a ring plus one text cell per counter, following the
 * blank/zero and absolute/relative modes taken from the footer; two listeners keep those rows
 * current until stopMonitoring removes them.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.SwitchTime;
import data.enums.DisabledReasonEnum;
import data.objects.ErrorRow;
import data.objects.ErrorRowsList;
import data.objects.PortGroup;
import data.objects.Switch;
import data.objects.TrunkChannel;
import data.objects.TrunkGroup;
import data.objects.TrunkStatsTable;

import java.awt.BorderLayout;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

import main.Session;

import prop.ViewsProp;

import views.util.SSAHeaderRenderer;
import views.util.SSATabbedPane;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;
import views.util.TrunkAlarmTable;

/**
 * 
 * Components:
 *  - jLineLabel :JLabel
 *  - jAlarmLineTab :JTabbedPane
 *  - jAlarmPanel :JPanel
 *    - jAlarmScrollPane :JScrollPane
 *      - jAlarmTable :JTable
 *    - jAlarmDisabledLabel :JLabel
 *  - jHistoryPanel :JPanel
 *    - jInfoTextArea :JTextArea
 *    - jErrorScrollPane :JScrollPane
 *      - JErrorTable :JTable
 *    - jHistoryDisabledLabel :JLabel
 */
public class InfoAlarmTrunks extends SSAInfoPanel {
    private static final long serialVersionUID = -8001487654230887890L;
    private static Logger logger = Logger.getLogger(InfoDigitalTrunk.class.getName());

    /**
     * Table model for the history tab, with one row per ErrorRow. Column 0 is a computed
     * SwitchTime and columns 1 to 15 are the row's counters as strings. The two display flags
     * change what getColValue returns, so every caller that flips a flag also invalidates and
     * reloads the rows.
     */
    static class HistoryTableModel extends SSATableModel {
        private static final long serialVersionUID = -7508091185836092756L;
        /**
         * Column indices in model order. They must match the order of columnNames and ColumnWidth,
         * and refresh also uses them as view positions when it removes columns.
         */
        public static final int TIME = 0;
        public static final int LOSS_OF_FRAME = 1;
        public static final int FRAMING_ERROR = 2;
        public static final int CRC_ERROR = 3;
        public static final int ALARM_INDICATION = 4;
        public static final int LOSS_OF_SIGNAL = 5;
        public static final int CODE_VIOLATION_ERROR = 6;
        public static final int RECEIVE_AND_TRANSMIT_SLIPS = 7;
        public static final int EBIT_ERROR = 8;
        public static final int ERRORED_SECOND = 9;
        public static final int BURSTEY_ERRORED_SECOND = 10;
        public static final int SEVERELY_ERRORED_SECOND = 11;
        public static final int FAILED_UNVAIBLE_SECOND = 12;
        public static final int BIPOLAR_VIOLATION = 13;
        public static final int CLOCK_SLIP = 14;
        public static final int MISSED_FRAME = 15;

        // Spaltennamen
        private static String[] columnNames =
            {
                ViewsProp.getString("InfoAlarmTrunks.0"),
                ViewsProp.getString("InfoAlarmTrunks.1"),
                ViewsProp.getString("InfoAlarmTrunks.2"),
                ViewsProp.getString("InfoAlarmTrunks.3"),
                ViewsProp.getString("InfoAlarmTrunks.4"),
                ViewsProp.getString("InfoAlarmTrunks.5"),
                ViewsProp.getString("InfoAlarmTrunks.6"),
                ViewsProp.getString("InfoAlarmTrunks.7"),
                ViewsProp.getString("InfoAlarmTrunks.8"),
                ViewsProp.getString("InfoAlarmTrunks.9"),
                ViewsProp.getString("InfoAlarmTrunks.10"),
                ViewsProp.getString("InfoAlarmTrunks.11"),
                ViewsProp.getString("InfoAlarmTrunks.12"),
                ViewsProp.getString("InfoAlarmTrunks.13"),
                ViewsProp.getString("InfoAlarmTrunks.14"),
                ViewsProp.getString("InfoAlarmTrunks.15")};
        /**
         * Preferred width for each model column, applied by position in getjErrorTable; all 16
         * entries are 100.
         */
        private static int[] ColumnWidth =
            { 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100};
        /**
         * Lists every counter column, that is all columns but TIME, for the centred renderer. TIME
         * is left out because it gets its own renderer.
         */
        private static int[] ColsCenter =
            {
                HistoryTableModel.LOSS_OF_FRAME,
                HistoryTableModel.FRAMING_ERROR,
                HistoryTableModel.CRC_ERROR,
                HistoryTableModel.ALARM_INDICATION,
                HistoryTableModel.LOSS_OF_SIGNAL,
                HistoryTableModel.CODE_VIOLATION_ERROR,
                HistoryTableModel.RECEIVE_AND_TRANSMIT_SLIPS,
                HistoryTableModel.EBIT_ERROR,
                HistoryTableModel.ERRORED_SECOND,
                HistoryTableModel.BURSTEY_ERRORED_SECOND,
                HistoryTableModel.SEVERELY_ERRORED_SECOND,
                HistoryTableModel.FAILED_UNVAIBLE_SECOND,
                HistoryTableModel.BIPOLAR_VIOLATION,
                HistoryTableModel.CLOCK_SLIP,
                HistoryTableModel.MISSED_FRAME};

        /**
         * Switch whose start time (absolute mode) or up time (relative mode) anchors the computed
         * row times.
         */
        private Switch sw;
        /**
         * True shows a missing counter as "0". False leaves the cell null, so it renders blank.
         */
        private boolean showNull = true;
        /**
         * True gives wall-clock times. False gives times measured back from the switch's up time.
         */
        private boolean showAbsoluteTime = true;

        /**
         * Constructor for HistoryTableModel
         * @param enableUpdates
         */
        public HistoryTableModel(boolean enableUpdates, Switch sw) {
            // enableUpdates is handed unchanged to SSATableModel together with the shared header
            // names.
            super(columnNames, enableUpdates);
            this.sw = sw;
        }

        /**
         * Method getColValue
         * @param data
         * @param columnIndex
         * @return
         */
        protected Object getColValue(Object data, int columnIndex) {
            Object value = null;
            TrunkStatsTable tsTable = null;

            // Rows come from an ErrorRowsList whose parent is the TrunkStatsTable. That table
            // holds the oldest-row index, the row interval and the last row creation time that the
            // TIME column needs.
            ErrorRow errorRow = (ErrorRow) data;
            ErrorRowsList errorRowList = (ErrorRowsList) this.dataList;
            // While the model holds no list yet, tsTable stays null and the TIME cell below is
            // left null.
            if (errorRowList != null) {
                tsTable = (TrunkStatsTable) errorRowList.getParent();
            }

            switch (columnIndex) {
                case TIME :
                    if (tsTable != null && errorRowList != null) {
                        SwitchTime isTime = null;
                        long lastRowCreationTime = 0;
                        // Absolute mode: the base is the switch start time plus the table's last
                        // row creation time, minus the zone and daylight offsets in milliseconds.
                        // The offsets come from a fresh calendar for the default zone and locale,
                        // so they reflect the offset in force now.
                        if (this.showAbsoluteTime) {
                            Calendar cal = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
                            long offset = 0;
                            offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
                            lastRowCreationTime =
                                this.sw.getStartTime().getTime()
                                    + tsTable.getLastRowCreationTime().getTime()
                                    - offset;
                        }
                        else {
                            // Relative mode: the base is the switch up time minus the last row
                            // creation time.
                            lastRowCreationTime =
                                this.sw.getSwitchUpTime().getTime() - tsTable.getLastRowCreationTime().getTime();
                        }

                        // sortIndex counts how many intervals this row lies before the newest one,
                        // treating the list as a ring that starts at the oldest row. With 96 rows
                        // and oldest row 10: row 9 gives 10-9-1 = 0 (newest), row 5 gives 4, row
                        // 10 gives 96-10+10-1 = 95 (oldest) and row 50 gives 55.
                        int sortIndex;
                        if (errorRow.getIndex() < tsTable.getOldestRow().getIntValue()) {
                            sortIndex = Math.abs(errorRow.getIndex() - tsTable.getOldestRow().getIntValue()) - 1;
                        }
                        else {
                            sortIndex =
                                Math.abs(
                                    (errorRowList.size()
                                        - errorRow.getIndex()
                                        + tsTable.getOldestRow().getIntValue()))
                                    - 1;
                        }

                        // Each step back moves one row interval, given in seconds and scaled by
                        // 1000 to milliseconds. For example, an interval of 900 with sortIndex 4
                        // puts the row 3 600 000 ms before the base.
                        if (this.showAbsoluteTime) {
                            isTime =
                                new SwitchTime(
                                    lastRowCreationTime
                                        - tsTable.getRowCreationInterval().getIntValue() * sortIndex * 1000);
                        }
                        else {
                            // In relative mode the same offset is added rather than subtracted, so
                            // older rows get larger relative values.
                            isTime =
                                new SwitchTime(
                                    lastRowCreationTime
                                        + tsTable.getRowCreationInterval().getIntValue() * sortIndex * 1000);
                        }
                        value = isTime;
                    }
                    break;

                // Every counter column follows one pattern. A present value becomes its string
                // form by concatenation; a null becomes "0" only in zero mode and otherwise stays
                // null, so the cell is blank.
                case LOSS_OF_FRAME :
                    if (errorRow.getLossOfFrameAlignment() != null) {
                        value = errorRow.getLossOfFrameAlignment() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                case FRAMING_ERROR :
                    if (errorRow.getFramingErrorReceived() != null) {
                        value = errorRow.getFramingErrorReceived() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                case CRC_ERROR :
                    if (errorRow.getCrcErrorReceived() != null) {
                        value = errorRow.getCrcErrorReceived() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                case ALARM_INDICATION :
                    if (errorRow.getAlarmIndicationSignal() != null) {
                        value = errorRow.getAlarmIndicationSignal() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                case LOSS_OF_SIGNAL :
                    if (errorRow.getLossOfSignal() != null) {
                        value = errorRow.getLossOfSignal() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                case CODE_VIOLATION_ERROR :
                    if (errorRow.getCodeViolationError() != null) {
                        value = errorRow.getCodeViolationError() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                case RECEIVE_AND_TRANSMIT_SLIPS :
                    if (errorRow.getReceiveAndTransmitSlips() != null) {
                        value = errorRow.getReceiveAndTransmitSlips() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                case EBIT_ERROR :
                    if (errorRow.getEBitError() != null) {
                        value = errorRow.getEBitError() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                case ERRORED_SECOND :
                    if (errorRow.getErroredSecond() != null) {
                        value = errorRow.getErroredSecond() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                case BURSTEY_ERRORED_SECOND :
                    if (errorRow.getBurstyErroredSecond() != null) {
                        value = errorRow.getBurstyErroredSecond() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                case SEVERELY_ERRORED_SECOND :
                    if (errorRow.getSeverelyErroredSecond() != null) {
                        value = errorRow.getSeverelyErroredSecond() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                case FAILED_UNVAIBLE_SECOND :
                    if (errorRow.getFailedUnavailableSecond() != null) {
                        value = errorRow.getFailedUnavailableSecond() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                case BIPOLAR_VIOLATION :
                    if (errorRow.getBipolarViolation() != null) {
                        value = errorRow.getBipolarViolation() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                case CLOCK_SLIP :
                    if (errorRow.getClockSlip() != null) {
                        value = errorRow.getClockSlip() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                case MISSED_FRAME :
                    if (errorRow.getMissedFrame() != null) {
                        value = errorRow.getMissedFrame() + "";
                    }
                    else if (this.showNull) {
                        value = "0";
                    }
                    break;

                // An index outside 0 to 15 yields null.
                default :
                    break;
            }

            return value;
        }

        /**
         * Method updateChilds.
         * @return boolean
         */
        public boolean updateChilds() {
            return true;
        }

        /**
         * Returns the showNull.
         * @return boolean
         */
        public boolean isShowNull() {
            return this.showNull;
        }

        /**
         * Sets the showNull.
         * @param showNull The showNull to set
         */
        public void setShowNull(boolean showNull) {
            this.showNull = showNull;
        }

        /**
         * Returns the showAbsoluteTime.
         * @return boolean
         */
        public boolean isShowAbsoluteTime() {
            return this.showAbsoluteTime;
        }

        /**
         * Sets the showAbsoluteTime.
         * @param showAbsoluteTime The showAbsoluteTime to set
         */
        public void setShowAbsoluteTime(boolean showAbsoluteTime) {
            this.showAbsoluteTime = showAbsoluteTime;
        }

        /**
         * @param time
         * @return String
         */
        public String getTimeValue(SwitchTime time) {
            // Formats a TIME cell for print and save. Absolute mode uses the absolute short form.
            // Relative mode adds a leading "-" only once the value exceeds 60000 ms: 30000 and
            // exactly 60000 print without a sign, while 120000 prints as "-" followed by the short
            // form.
            String value = "";
            if (this.showAbsoluteTime) {
                value = time.toStringTimeShortAbsolut();
            }
            else {
                if (time.getTime() <= 60000) {
                    value = time.toStringTimeShort();
                }
                else {
                    value = "-" + time.toStringTimeShort();
                }
            }
            return value;
        }
    }
    private JLabel jLineLabel = null;
    private JTabbedPane jAlarmLineTab = null;
    private javax.swing.JPanel jHistoryPanel = null;
    private JScrollPane jErrorScrollPane = null;
    /**
     * The table shows a TableSorter that wraps jHistoryTableModel. getModel() on the table
     * therefore returns the sorter, and the sorter's getTableModel() returns the
     * HistoryTableModel.
     */
    private SSATable jErrorTable = null;
    /**
     * Stays null until getjErrorTable builds it, which happens only when the history panel is
     * first created, so most callers check it first.
     */
    HistoryTableModel jHistoryTableModel = null;
    private JTextArea jInfoTextArea = null;
    private JScrollPane jAlarmScrollPane = null;
    private TrunkAlarmTable jAlarmTable = null;
    private javax.swing.JPanel jAlarmPanel = null;
    private JLabel jAlarmDisabledLabel = null;
    private JLabel jHistoryDisabledLabel = null;
    /**
     * tGroup, tChannel and pGroup are resolved by initObjects from tGroupID. For a channel,
     * tChannel is set and tGroup is that channel's group; if resolution fails, all three stay
     * null.
     */
    private TrunkGroup tGroup = null;
    private TrunkChannel tChannel = null;
    private PortGroup pGroup = null;
    /**
     * Set only when loadInitialData starts monitoring the history, and used by stopMonitoring to
     * end exactly that monitor.
     */
    private Identifier[] trunkStatsTableID = null;
    private Identifier tGroupID = null;
    /**
     * Null while the group is enabled; otherwise it holds the reason refresh saw last. It drives
     * the disabled labels and all the is...Possible checks.
     */
    private DisabledReasonEnum trunkGroupDisabled = null;

    /**
     * Reloads the history rows whenever the trunk statistics table reports a change. invalidateAll
     * comes first so that every cell, times included, is recomputed rather than reused.
     */
    private DataObjectListener trunkStatsTableListener = new DataObjectListener() {
        public void dataUpdated(DataObjectEvent e) {
            if (InfoAlarmTrunks.this.jHistoryTableModel != null) {
                InfoAlarmTrunks.this.jHistoryTableModel.invalidateAll();
                InfoAlarmTrunks.this.jHistoryTableModel.updateData(
                    InfoAlarmTrunks.this.tGroup.getPerformanceHistory().getErrorRows());
            }
        }

        public boolean updateChilds() {
            return false;
        }
    };

    /**
     * Redraws only the time column when the switch object changes, since row times derive from its
     * start and up times. It is added only in refresh, after the history table and its model
     * exist, and it uses the model without checking for null.
     */
    private DataObjectListener switchTimeListener = new DataObjectListener() {
        public void dataUpdated(DataObjectEvent e) {
            InfoAlarmTrunks.this.jHistoryTableModel.refreshColumn(0);
        }

        public boolean updateChilds() {
            return false;
        }
    };

    /**
     * Constructor for InfoAlarmTrunks
     */
    public InfoAlarmTrunks(Hashtable params) {
        super(params);

        // The node to show arrives under the key "Identifier". It may name a trunk group or a
        // trunk channel, and the alarm table is later built with this same identifier.
        tGroupID = (Identifier) params.get("Identifier");
        // Objects are resolved before the components are built. A failed lookup only leaves the
        // fields null; loadInitialData reports that later.
        initObjects();
        initialize();

        CSH.setHelpIDString(this, "alarms.trunk_alarms");
    }

    /**
     * This method initializes the objects
     * 
     * @param -
     * @return void
     */
    private void initObjects() {
        // The previous results are cleared first, so a failed or unmatched lookup leaves all three
        // fields null and loadInitialData can detect it.
        this.pGroup = null;
        this.tGroup = null;
        this.tChannel = null;
        try {
            // For a trunk group the port group comes straight from it. For a channel, the group is
            // reached through the channel and the port group through that group. Any other object
            // type leaves everything null.
            Object obj = this.mainPane.getSession().getSw().getReferencedObject(this.tGroupID);
            if (obj instanceof TrunkGroup) {
                this.tGroup = (TrunkGroup) obj;
                this.pGroup = this.tGroup.getPortGroup();
            }
            else if (obj instanceof TrunkChannel) {
                this.tChannel = (TrunkChannel) obj;
                this.tGroup = this.tChannel.getTrunkGroup();
                this.pGroup = this.tGroup.getPortGroup();
            }
        }
        catch (RuntimeException e) {
            // A RuntimeException during lookup is logged and swallowed, so construction goes on
            // with null objects.
            logger.severe("Wrong param given: " + e.getMessage());
        }
    }

    /**
     * This method initializes this
     * 
     * @param -
     * @return void
     */
    private void initialize() {
        // Only the alarm tab exists at first; refresh adds the history tab once a performance
        // history has arrived. refresh also sets the line label text.
        this.setLayout(new java.awt.BorderLayout());
        this.setSize(401, 317);
        this.setName("InfoAlarmTrunks");
        this.jLineLabel = new JLabel();
        this.jLineLabel.setName("jLineLabel");
        this.jLineLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The info text area later derives its font from this label, so the label must exist
        // before the history panel is built.
        this.jLineLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        this.add(this.jLineLabel, java.awt.BorderLayout.NORTH);
        this.add(this.getAlarmLineTab(), java.awt.BorderLayout.CENTER);
    }

    /*
     * (non-Javadoc)
     * 
     * @see views.SSAInfoPanel#getTitle()
     *  
     */
    public String getTitle() {
        // The history title is returned only when that tab exists and is selected. Before refresh
        // adds the tab, or while the alarm tab is shown, the alarm title is returned. doSave uses
        // this value as its heading.
        if ((this.jAlarmLineTab != null)
            && (this.jHistoryPanel != null)
            && this.jAlarmLineTab.getSelectedComponent().equals(this.jHistoryPanel)) {
            return ViewsProp.getString("InfoAlarmTrunks.54");
        }
        else {
            return ViewsProp.getString("InfoAlarmTrunks.55");
        }
    }

    /**
     * This method initializes jAlarmLineTab
     * 
     * @param -
     * @return javax.swing.JTabbedPane
     */
    private JTabbedPane getAlarmLineTab() {
        // Built lazily and only once. Any error while building is logged, which can leave the
        // field null or partly set up.
        if (this.jAlarmLineTab == null) {
            try {
                this.jAlarmLineTab = new SSATabbedPane();
                this.jAlarmLineTab.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                this.jAlarmLineTab.setName("jTrunkTabPane");
                this.jAlarmLineTab.setPreferredSize(new java.awt.Dimension(452, 0));
                // The alarm tab is the only tab added here.
                this.jAlarmLineTab.addTab(
                    ViewsProp.getString("InfoAlarmTrunks.57"),
                    null,
                    this.getjAlarmPanel(),
                    null);

                // The can... and is...Possible methods all depend on the selected tab, so each tab
                // switch triggers fireButtonStateChanged.
                this.jAlarmLineTab.addChangeListener(new javax.swing.event.ChangeListener() {
                    public void stateChanged(javax.swing.event.ChangeEvent e) {
                        InfoAlarmTrunks.this.fireButtonStateChanged();
                    }
                });
            }
            catch (java.lang.Throwable e) {
                logger.severe("Error creating tab pane: " + e.getMessage());
            }
        }
        return this.jAlarmLineTab;
    }

    /**
     * This method initializes jAlarmPanel
     * 
     * @param -
     * @return java.awt.Component
     */
    private java.awt.Component getjAlarmPanel() {
        // The disabled label sits above the alarm table's scroll pane and stays hidden until
        // refresh sees a disabled reason.
        if (this.jAlarmPanel == null) {
            try {
                this.jAlarmPanel = new javax.swing.JPanel();
                this.jAlarmPanel.setLayout(new java.awt.BorderLayout());
                this.jAlarmPanel.setName("jAlarmPanel");
                this.jAlarmPanel.add(this.getJAlarmDisabledLabel(), java.awt.BorderLayout.NORTH);
                this.jAlarmPanel.add(this.getjAlarmScrollPane(), java.awt.BorderLayout.CENTER);
            }
            catch (java.lang.Throwable e) {
                logger.severe("Error creating history tab pane: " + e.getMessage());
            }
        }
        return this.jAlarmPanel;
    }

    /**
     * This method initializes jAlarmDisabledLabel
     * 
     * @param -
     * @return JLabel
     */
    private JLabel getJAlarmDisabledLabel() {
        if (this.jAlarmDisabledLabel == null) {
            // Created hidden. When the group becomes disabled, refresh shows it and hides the
            // alarm scroll pane; on re-enable it reverses both steps.
            this.jAlarmDisabledLabel = new JLabel();
            this.jAlarmDisabledLabel.setName("jAlarmDisabledLabel");
            this.jAlarmDisabledLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
            // The top border of 25 matches the top border of the alarm scroll pane.
            this.jAlarmDisabledLabel.setBorder(
                javax.swing.BorderFactory.createEmptyBorder(25, 5, 0, 0));
            this.jAlarmDisabledLabel.setVisible(false);
        }
        return this.jAlarmDisabledLabel;
    }

    /**
     * This method initializes jHistoryPanel
     * 
     * @param -
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getjHistoryPanel() {

        // Building this panel also builds the error table and its model, through
        // getjErrorScrollPane.
        if (this.jHistoryPanel == null) {
            try {
                this.jHistoryPanel = new javax.swing.JPanel();
                this.jHistoryPanel.setLayout(new java.awt.BorderLayout());
                this.jHistoryPanel.setName("jHistoryPanel");
                // The north slot holds either the info text or the disabled label, chosen by the
                // state at first build. refresh swaps the two later when the state changes.
                if (this.trunkGroupDisabled == null) {
                    this.jHistoryPanel.add(this.getjInfoTextArea(), java.awt.BorderLayout.NORTH);
                }
                else {
                    this.jHistoryPanel.add(this.getJHistoryDisabledLabel(), java.awt.BorderLayout.NORTH);
                }
                this.jHistoryPanel.add(this.getjErrorScrollPane(), java.awt.BorderLayout.CENTER);
            }
            catch (java.lang.Throwable e) {
                logger.severe("Error creating history tab pane: " + e.getMessage());
            }
        }
        return this.jHistoryPanel;
    }

    /**
     * This method initializes jHistoryDisabledLabel
     * 
     * @param -
     * @return JLabel
     */
    private JLabel getJHistoryDisabledLabel() {
        if (this.jHistoryDisabledLabel == null) {
            // This label is not hidden, unlike the alarm one, because it is only placed in the
            // history panel while the group is disabled.
            this.jHistoryDisabledLabel = new JLabel();
            this.jHistoryDisabledLabel.setName("jHistoryDisabledLabel");
            this.jHistoryDisabledLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
            this.jHistoryDisabledLabel.setBorder(
                javax.swing.BorderFactory.createEmptyBorder(25, 5, 0, 0));
        }
        return this.jHistoryDisabledLabel;
    }

    /**
     * This method initializes jErrorScrollPane
     * 
     * @param -
     * @return JScrollPane
     */
    private JScrollPane getjErrorScrollPane() {
        if (this.jErrorScrollPane == null) {
            try {
                this.jErrorScrollPane = new JScrollPane();
                this.jErrorScrollPane.setPreferredSize(new java.awt.Dimension(300, 100));
                this.jErrorScrollPane.setViewportView(this.getjErrorTable());
                this.jErrorScrollPane.setName("jErrorScrollPane");
            }
            catch (java.lang.Throwable e) {
                logger.severe("Error creating scroll pane for history table: " + e.getMessage());
            }
        }
        return this.jErrorScrollPane;
    }

    /**
     * This method initializes jErrorTable
     * 
     * @param -
     * @return JTable
     */
    private JTable getjErrorTable() {
        JTableHeader jErrorHeader = null;

        if (this.jErrorTable == null) {
            try {
                // The table's concrete type is InfoAlarmTrunksClosure4, built with this panel.
                this.jErrorTable = new InfoAlarmTrunksClosure4(this);
                this.jErrorTable.setName("jErrorTable");
                this.jErrorTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

                // Several rows may be selected. Each selection change triggers
                // fireButtonStateChanged so that dependent actions are checked again.
                this.jErrorTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                ListSelectionModel selectionModel = this.jErrorTable.getSelectionModel();
                selectionModel.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        logger.finest("ListSelectionEvent");
                        fireButtonStateChanged();

                    }
                });

                this.jErrorTable.addMouseListener(new InfoAlarmTrunksClosure6(this));

                // The model is bound to the session's switch, which the TIME column uses for its
                // base time.
                this.jHistoryTableModel =
                    new HistoryTableModel(
                        true,
                        this.mainPane.getSession().getSw());
                // The starting modes come from the footer. Relative time mode turns absolute times
                // off, and blank mode turns zero-filling off.
                this.jHistoryTableModel.setShowAbsoluteTime(!this.mainPane.getjFooterPanel().isRelativTimeMode());
                this.jHistoryTableModel.setShowNull(!this.mainPane.getjFooterPanel().isBlankMode());

                // Column 0 is sorted with status 1 in relative mode and -1 in absolute mode.
                // actionRelativeTime and actionAbsoluteTime set the same values later, so the
                // direction always follows the time mode.
                TableSorter sorter = new TableSorter(jHistoryTableModel);
                if (this.mainPane.getjFooterPanel().isRelativTimeMode()) {
                    sorter.setSortingStatus(0, 1);
                }
                else {
                    sorter.setSortingStatus(0, -1);
                }
                this.jErrorTable.setModel(sorter);

                this.jHistoryTableModel.setShowingTable(this.jErrorTable);

                jErrorHeader = this.jErrorTable.getTableHeader();
                jErrorHeader.setOpaque(false);
                // Header cells use the SSAHeaderRenderer built with argument 2.
                jErrorHeader.setDefaultRenderer(new SSAHeaderRenderer(2));

                // The sorter is attached to the finished header.
                sorter.setTableHeader(jErrorHeader);

                // Centres each counter column. The lookup is by position, which still equals the
                // model index because no column has been removed yet.
                for (int i = 0; i < HistoryTableModel.ColsCenter.length; i++) {
                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                    renderer.setHorizontalAlignment(SwingConstants.CENTER);
                    this.jErrorTable.getColumnModel().getColumn(HistoryTableModel.ColsCenter[i]).setCellRenderer(
                        renderer);
                }

                // Render Time Column
                DefaultTableCellRenderer renderer = new InfoAlarmTrunksClosure7(this);
                // TIME gets its own renderer, InfoAlarmTrunksClosure7, rather than a centred
                // default.
                this.jErrorTable.getColumnModel().getColumn(HistoryTableModel.TIME).setCellRenderer(renderer);

                // Widths are applied by position while all 16 columns are still present, before
                // refresh may remove some.
                for (int i = 0; i < HistoryTableModel.ColumnWidth.length; i++) {
                    this.jErrorTable.getColumnModel().getColumn(i).setPreferredWidth(
                        HistoryTableModel.ColumnWidth[i]);
                }
            }
            catch (java.lang.Throwable e) {
                logger.severe("Can't create history table: " + e.getMessage());
            }
        }
        return this.jErrorTable;
    }

    /**
     * This method initializes jInfoTextArea
     * 
     * @param -
     * @return JTextArea
     */
    private JTextArea getjInfoTextArea() {
        // The property text may contain the placeholder "XX", which refresh replaces with the row
        // interval in minutes.
        if (this.jInfoTextArea == null) {
            try {
                this.jInfoTextArea = new JTextArea();
                this.jInfoTextArea.setBorder(
                    javax.swing.BorderFactory.createEmptyBorder(15, 25, 0, 25));
                this.jInfoTextArea.setVerifyInputWhenFocusTarget(false);
                this.jInfoTextArea.setText(ViewsProp.getString("InfoAlarmTrunks.66"));
                this.jInfoTextArea.setEditable(false);
                this.jInfoTextArea.setLineWrap(true);
                this.jInfoTextArea.setWrapStyleWord(true);
                // The font derives from jLineLabel, so initialize must have created that label
                // before this runs.
                this.jInfoTextArea.setFont(
                    this.jLineLabel.getFont().deriveFont(java.awt.Font.PLAIN, 10.0f));
                this.jInfoTextArea.setName("jInfoTextArea");
            }
            catch (java.lang.Throwable e) {
                logger.severe("Error creating text area for history tab: " + e.getMessage());
            }
        }
        return this.jInfoTextArea;
    }

    /**
     * This method initializes jAlarmScrollPane
     * 
     * @param -
     * @return JScrollPane
     */
    private JScrollPane getjAlarmScrollPane() {
        if (this.jAlarmScrollPane == null) {
            try {
                this.jAlarmScrollPane = new JScrollPane();
                this.jAlarmScrollPane.setPreferredSize(new java.awt.Dimension(300, 100));
                // The 25-pixel top gap lines the table up below the alarm disabled label's area.
                this.jAlarmScrollPane.setBorder(
                    javax.swing.BorderFactory.createEmptyBorder(25, 0, 0, 0));
                this.jAlarmScrollPane.setViewportView(this.getjAlarmTable());
                this.jAlarmScrollPane.setName("jAlarmScrollPane");
            }
            catch (java.lang.Throwable e) {
                logger.severe("Error creating scroll pane for alarm table: " + e.getMessage());
            }
        }
        return this.jAlarmScrollPane;
    }

    /**
     * This method initializes jAlarmTable
     * 
     * @param -
     * @return JTable
     */
    private JTable getjAlarmTable() {
        if (this.jAlarmTable == null) {
            try {
                // The alarm table is built from the panel and tGroupID. This panel passes alarm
                // loading, listener, delete, print and save calls through to it.
                this.jAlarmTable = new TrunkAlarmTable(this.mainPane, this.tGroupID);
                this.jAlarmTable.setName("jAlarmTable");

                ListSelectionModel selectionModel = this.jAlarmTable.getSelectionModel();
                // Selection changes in the alarm table trigger fireButtonStateChanged because
                // delete availability depends on them.
                selectionModel.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        logger.finest("ListSelectionEvent");
                        fireButtonStateChanged();
                    }
                });
            }
            catch (java.lang.Throwable e) {
                logger.severe("Can't create alarm table: " + e.getMessage());
            }
        }
        return this.jAlarmTable;
    }

    /**
     * @param -
     * @return void
     */
    public void loadInitialData(boolean reload) throws SSACommException {
        logger.entering(this.getClass().getName(), "loadInitialData");

        // The objects are resolved again because the session may have changed since construction.
        // Without both a port group and a trunk group, an SSACommException is thrown before any
        // request is made.
        Session session = this.mainPane.getSession();
        this.initObjects();
        if ((this.pGroup == null) || (this.tGroup == null)) {
            throw new SSACommException(14);
        }

        // Alarms are loaded before any trunk data is requested.
        this.jAlarmTable.loadAlarms(40);

        // Digital groups request two identifiers, VoIP groups one, and all other groups none, in
        // which case no retrieve call is made. The identifiers share the port group and trunk
        // group indices and differ only in their last element.
        Vector trunkGroupIds = new Vector();
        Identifier[] ids;
        if (this.pGroup.isDigitalTrunkGroup()) {
            trunkGroupIds.add(
                new Identifier(
                    new int[] {
                        0,
                        this.pGroup.getIndex(),
                        7,
                        this.tGroup.getIndex(),
                        0,
                        1}));
        }
        if (this.pGroup.isDigitalTrunkGroup() || this.pGroup.isVoipTrunkGroup()) {
            trunkGroupIds.add(
                new Identifier(
                    new int[] {
                        0,
                        this.pGroup.getIndex(),
                        7,
                        this.tGroup.getIndex(),
                        0,
                        21}));
        }
        if (trunkGroupIds.size() > 0) {
            ids = (Identifier[]) trunkGroupIds.toArray(new Identifier[0]);
            session.retrieveData(ids, this.mainPane.getStatusProgressBar(), 20);
        }

        // The old history is dropped first. refresh needs a non-null history, so it shows no
        // history until monitoring delivers a new table.
        this.tGroup.setPerformanceHistory(null);
        if (this.tGroup.hasPerformanceHistory()) {
            ids = new Identifier[1];
            // Only groups that keep a performance history get the statistics table monitored.
            ids[0] =
                new Identifier(
                    new int[] {
                        0,
                        this.pGroup.getIndex(),
                        7,
                        this.tGroup.getIndex(),
                        0,
                        16});
            // Kept so that stopMonitoring can end exactly this monitor.
            this.trunkStatsTableID = ids;

            session.monitorData(this.trunkStatsTableID, this.mainPane.getStatusProgressBar(), 40);
        }
    }

    public void startDataObjectListeners() {
        // Only the alarm table has listeners to start here. The history listeners are attached in
        // refresh.
        if (this.jAlarmTable != null) {
            this.jAlarmTable.startAlarmsListeners();
        }
    }

    public void stopDataObjectListeners(String newNodeIdent) {
        // newNodeIdent is not used here; only the alarm listeners are stopped.
        if (this.jAlarmTable != null) {
            this.jAlarmTable.stopAlarmsListeners();
        }
    }

    /**
     * 
     * @param -
     * @return void
     */
    public void refresh() {
        // Brings the whole panel up to date with the current objects. If tGroup was never
        // resolved, it only logs entry and exit.
        logger.entering(this.getClass().getName(), "refresh");

        if (this.tGroup != null) {
            // A trunk group view names the line by the group's index, and a channel view by the
            // channel's index. Both look the name up through the port group.
            if (this.tChannel == null) {
                this.jLineLabel.setText(
                    ViewsProp.getString("InfoAlarmTrunks.75")
                        + " "
                        + this.pGroup.getLineName(this.tGroup.getIndex()));
            }
            else {
                this.jLineLabel.setText(
                    ViewsProp.getString("InfoAlarmTrunks.77")
                        + " "
                        + this.pGroup.getLineName(this.tChannel.getIndex()));
            }

            // Enabled to disabled: both tables are hidden, the info text in the history panel is
            // swapped for the disabled label, and the alarm disabled label is shown. The button
            // states are then recomputed because the is...Possible checks now fail.
            if ((this.trunkGroupDisabled == null) && (this.tGroup.getTrunkGroupDisabled() != null)) {
                this.trunkGroupDisabled = this.tGroup.getTrunkGroupDisabled();
                logger.fine("Change trunk group from enabled to disabled - " + this.trunkGroupDisabled);
                this.getjAlarmScrollPane().setVisible(false);
                this.getjErrorScrollPane().setVisible(false);
                this.getjHistoryPanel().remove(this.getjInfoTextArea());
                this.getJAlarmDisabledLabel().setVisible(true);
                this.getjHistoryPanel().add(this.getJHistoryDisabledLabel(), BorderLayout.NORTH);
                this.fireButtonStateChanged();
            }
            else if ((this.trunkGroupDisabled != null) && (this.tGroup.getTrunkGroupDisabled() == null)) {
                this.trunkGroupDisabled = null;
                logger.fine("Change trunk group from disabled to enabled");
                this.getJAlarmDisabledLabel().setVisible(false);
                this.getjHistoryPanel().remove(this.getJHistoryDisabledLabel());
                this.getjAlarmScrollPane().setVisible(true);
                this.getjErrorScrollPane().setVisible(true);
                this.getjHistoryPanel().add(this.getjInfoTextArea(), BorderLayout.NORTH);
                this.fireButtonStateChanged();
            }
            else if ((this.trunkGroupDisabled != null)
                && !this.trunkGroupDisabled.equals(this.tGroup.getTrunkGroupDisabled())) {
                this.trunkGroupDisabled = this.tGroup.getTrunkGroupDisabled();
                logger.fine("Change trunk group to disabled - " + this.trunkGroupDisabled);
            }

            // Both disabled labels show the same text, built from a fixed prefix and the localized
            // reason.
            if (this.trunkGroupDisabled != null) {
                String text =
                    ViewsProp.getString("InfoAlarmTrunks.80")
                        + " - "
                        + this.trunkGroupDisabled.toLocalizedString();
                this.jAlarmDisabledLabel.setText(text);
                this.jHistoryDisabledLabel.setText(text);
            }

            this.jAlarmTable.refreshAlarms();
            // The history tab is added only when the group has a history and the monitored table
            // has arrived.
            if (this.tGroup.hasPerformanceHistory() && (this.tGroup.getPerformanceHistory() != null)) {
                TrunkStatsTable tst = this.tGroup.getPerformanceHistory();

                if (tst != null) {
                    // This runs on every refresh. JTabbedPane removes a component that is already
                    // present before inserting it again, so the history tab is not duplicated.
                    this.jAlarmLineTab.addTab(
                        ViewsProp.getString("InfoAlarmTrunks.79"),
                        null,
                        this.getjHistoryPanel(),
                        null);

                    // The interval in seconds is put into the seconds field of a lenient calendar,
                    // and only its MINUTE field is read. For example, 900 seconds gives 15. After
                    // the first replacement no "XX" remains, so later refreshes leave the text
                    // unchanged.
                    if (tst.getRowCreationInterval() != null) {
                        String infoText = this.jInfoTextArea.getText();
                        java.util.Calendar interval = java.util.Calendar.getInstance();
                        interval.set(0, 0, 0, 0, 0, tst.getRowCreationInterval().getIntValue());
                        this.jInfoTextArea.setText(
                            infoText.replaceAll("XX", interval.get(java.util.Calendar.MINUTE) + ""));
                    }

                    // Trimming happens only while all 16 columns are present, so it runs once per
                    // table. Types 4 to 7 keep columns 9 to 15, type 1 keeps EBIT, and types 1 to
                    // 3 keep columns 1 to 7. For example, type 2 keeps TIME and columns 1 to 7,
                    // type 5 keeps TIME and 9 to 15, and any other type keeps only TIME.
                    if (this.tGroup.getDigitalType() != null) {
                        if (this.jErrorTable.getColumnCount() == HistoryTableModel.columnNames.length) {
                            if (!this.tGroup.getDigitalType().equals(4)
                                && !this.tGroup.getDigitalType().equals(6)
                                && !this.tGroup.getDigitalType().equals(5)
                                && !this.tGroup.getDigitalType().equals(7)) {
                                // getColumn takes view positions, so columns are removed from the
                                // highest index down. Removing a higher column leaves the
                                // positions below it unchanged. The model itself still computes
                                // all 16 values.
                                this.jErrorTable.getColumnModel().removeColumn(
                                    this.jErrorTable.getColumnModel().getColumn(HistoryTableModel.MISSED_FRAME));
                                this.jErrorTable.getColumnModel().removeColumn(
                                    this.jErrorTable.getColumnModel().getColumn(HistoryTableModel.CLOCK_SLIP));
                                this.jErrorTable.getColumnModel().removeColumn(
                                    this.jErrorTable.getColumnModel().getColumn(HistoryTableModel.BIPOLAR_VIOLATION));
                                this.jErrorTable.getColumnModel().removeColumn(
                                    this.jErrorTable.getColumnModel().getColumn(
                                        HistoryTableModel.FAILED_UNVAIBLE_SECOND));
                                this.jErrorTable.getColumnModel().removeColumn(
                                    this.jErrorTable.getColumnModel().getColumn(
                                        HistoryTableModel.SEVERELY_ERRORED_SECOND));
                                this.jErrorTable.getColumnModel().removeColumn(
                                    this.jErrorTable.getColumnModel().getColumn(
                                        HistoryTableModel.BURSTEY_ERRORED_SECOND));
                                this.jErrorTable.getColumnModel().removeColumn(
                                    this.jErrorTable.getColumnModel().getColumn(HistoryTableModel.ERRORED_SECOND));
                            }

                            // EBIT is kept only for type 1. The columns from LOSS_OF_FRAME to
                            // RECEIVE_AND_TRANSMIT_SLIPS survive only for types 1, 2 and 3.
                            if (!this.tGroup.getDigitalType().equals(1)) {
                                this.jErrorTable.getColumnModel().removeColumn(
                                    this.jErrorTable.getColumnModel().getColumn(HistoryTableModel.EBIT_ERROR));

                                if (!this.tGroup.getDigitalType().equals(2)
                                    && !this.tGroup.getDigitalType().equals(3)) {
                                    this.jErrorTable.getColumnModel().removeColumn(
                                        this.jErrorTable.getColumnModel().getColumn(
                                            HistoryTableModel.RECEIVE_AND_TRANSMIT_SLIPS));
                                    this.jErrorTable.getColumnModel().removeColumn(
                                        this.jErrorTable.getColumnModel().getColumn(
                                            HistoryTableModel.CODE_VIOLATION_ERROR));
                                    this.jErrorTable.getColumnModel().removeColumn(
                                        this.jErrorTable.getColumnModel().getColumn(
                                            HistoryTableModel.LOSS_OF_SIGNAL));
                                    this.jErrorTable.getColumnModel().removeColumn(
                                        this.jErrorTable.getColumnModel().getColumn(
                                            HistoryTableModel.ALARM_INDICATION));
                                    this.jErrorTable.getColumnModel().removeColumn(
                                        this.jErrorTable.getColumnModel().getColumn(HistoryTableModel.CRC_ERROR));
                                    this.jErrorTable.getColumnModel().removeColumn(
                                        this.jErrorTable.getColumnModel().getColumn(
                                            HistoryTableModel.FRAMING_ERROR));
                                    this.jErrorTable.getColumnModel().removeColumn(
                                        this.jErrorTable.getColumnModel().getColumn(
                                            HistoryTableModel.LOSS_OF_FRAME));
                                }
                            }
                        }

                        // Both listeners are added only when a digital type is set. stopMonitoring
                        // removes them again.
                        this.tGroup.getPerformanceHistory().addDataObjectListener(this.trunkStatsTableListener);
                        this.mainPane.getSession().getSw().addDataObjectListener(this.switchTimeListener);

                        // The current rows are loaded once right away. Later changes arrive
                        // through trunkStatsTableListener.
                        if ((this.tGroup.getPerformanceHistory().getErrorRows() != null)
                            && (this.jHistoryTableModel != null)) {
                            this.jHistoryTableModel.updateData(this.tGroup.getPerformanceHistory().getErrorRows());
                        }

                    }

                }

            }

        }

        logger.exiting(this.getClass().getName(), "refresh");
    }

    /**
     * @param -
     * @return void
     */
    public void stopMonitoring(String newNodeIdent) {
        // Ends the history monitor if one was started, then stops alarm monitoring, model updates
        // and both listeners. A failure to stop the monitor is logged and the remaining steps
        // still run. Nothing happens if tGroup was never resolved.
        if (this.tGroup != null) {
            Session session = this.mainPane.getSession();
            try {
                if (this.trunkStatsTableID != null) {
                    session.stopMonitoringData(this.trunkStatsTableID);
                }
            }
            catch (SSACommException e) {
                logger.warning("Can't stop monitor");
            }

            this.jAlarmTable.stopMonitoringAlarms();

            if (this.tGroup.hasPerformanceHistory()) {
                if (this.jHistoryTableModel != null) {
                    this.jHistoryTableModel.stopDataUpdates();
                }

                if (this.tGroup.getPerformanceHistory() != null) {
                    this.tGroup.getPerformanceHistory().removeDataObjectListener(this.trunkStatsTableListener);
                }

                // The switch listener is removed under the same history condition under which
                // refresh may have added it.
                this.mainPane.getSession().getSw().removeDataObjectListener(this.switchTimeListener);
            }
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#canBlankMode()
     */
    public boolean canBlankMode() {
        // Blank/zero mode applies only while the history tab exists and is selected.
        if ((this.jHistoryPanel != null) && this.jAlarmLineTab.getSelectedComponent().equals(this.jHistoryPanel)) {
            return true;
        }
        else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#isBlankModePossible()
     */
    public boolean isBlankModePossible() {
        // Blank/zero mode is offered only while the group is enabled.
        if (this.trunkGroupDisabled == null) {
            return true;
        }
        else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#actionShowBlanks()
     */
    public void actionShowBlanks() {
        // Blank mode: null counters become empty cells. The model is invalidated and reloaded so
        // that every cell is computed again under the new flag.
        if (this.jHistoryTableModel != null) {
            this.jHistoryTableModel.setShowNull(false);
            this.jHistoryTableModel.invalidateAll();
            if (this.tGroup != null) {
                this.jHistoryTableModel.updateData(this.tGroup.getPerformanceHistory().getErrorRows());
            }
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#actionShowZero()
     */
    public void actionShowZero() {
        if (this.jHistoryTableModel != null) {
            // Zero mode: null counters show "0", again with a full reload.
            this.jHistoryTableModel.setShowNull(true);
            this.jHistoryTableModel.invalidateAll();
            if (this.tGroup != null) {
                this.jHistoryTableModel.updateData(this.tGroup.getPerformanceHistory().getErrorRows());
            }
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#canTimeMode()
     */
    public boolean canTimeMode() {
        // Time mode switching applies only while the history tab exists and is selected.
        if ((this.jHistoryPanel != null) && this.jAlarmLineTab.getSelectedComponent().equals(this.jHistoryPanel)) {
            return true;
        }
        else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#isTimeModePossible()
     */
    public boolean isTimeModePossible() {
        // Time mode switching is offered only while the group is enabled.
        if (this.trunkGroupDisabled == null) {
            return true;
        }
        else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#actionAbsoluteTime()
     */
    public void actionAbsoluteTime() {
        if (this.jErrorTable != null) {
            // Absolute mode sorts column 0 with status -1, the same value getjErrorTable uses at
            // start in this mode. The rows are then recomputed against the switch start time.
            TableSorter historyTableSorter = ((TableSorter) this.jErrorTable.getModel());
            historyTableSorter.setSortingStatus(0, -1);
            if (this.jHistoryTableModel != null) {
                this.jHistoryTableModel.setShowAbsoluteTime(true);
                this.jHistoryTableModel.invalidateAll();
                if (this.tGroup != null) {
                    this.jHistoryTableModel.updateData(this.tGroup.getPerformanceHistory().getErrorRows());
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#actionRelativeTime()
     */
    public void actionRelativeTime() {
        if (this.jErrorTable != null) {
            // Relative mode sorts column 0 with status 1, then recomputes the rows against the
            // switch up time.
            TableSorter historyTableSorter = ((TableSorter) this.jErrorTable.getModel());
            historyTableSorter.setSortingStatus(0, 1);
            if (this.jHistoryTableModel != null) {
                this.jHistoryTableModel.setShowAbsoluteTime(false);
                this.jHistoryTableModel.invalidateAll();
                if (this.tGroup != null) {
                    this.jHistoryTableModel.updateData(this.tGroup.getPerformanceHistory().getErrorRows());
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#actionDelete()
     */
    public void actionDelete() {
        if (this.jAlarmTable != null) {
            // Deletion is handled entirely by the alarm table.
            this.jAlarmTable.actionDelete();
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#actionDeleteAll()
     */
    public void actionDeleteAll() {
        if (this.jAlarmTable != null) {
            this.jAlarmTable.actionDeleteAll();
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#canDelete()
     */
    public boolean canDelete() {
        // Delete applies only while the alarm tab is selected and its table exists.
        if ((this.jAlarmScrollPane != null)
            && (this.jAlarmTable != null)
            && this.jAlarmLineTab.getSelectedComponent().equals(this.jAlarmPanel)) {
            return true;
        }
        else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#isDeletePossible()
     */
    public boolean isDeletePossible() {
        // Deletion also requires the group to be enabled.
        if (this.jAlarmTable.isDeletePossible() && (this.trunkGroupDisabled == null)) {
            return true;
        }
        else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#canDeleteAll()
     */
    public boolean canDeleteAll() {
        // Delete-all follows the same tab rule as delete.
        if ((this.jAlarmScrollPane != null)
            && (this.jAlarmTable != null)
            && this.jAlarmLineTab.getSelectedComponent().equals(this.jAlarmPanel)) {
            return true;
        }
        else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#isDeleteAllPossible()
     */
    public boolean isDeleteAllPossible() {
        // Delete-all also requires the group to be enabled.
        if (this.jAlarmTable.isDeleteAllPossible() && (this.trunkGroupDisabled == null)) {
            return true;
        }
        else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#canPrint()
     */
    public boolean canPrint() {
        return true;
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#isPrintPossible()
     */
    public boolean isPrintPossible() {
        // Printing needs an enabled group. On the alarm tab the alarm table decides; on the
        // history tab at least one row is needed. Every other case answers false.
        if (this.trunkGroupDisabled == null) {
            if (this.jAlarmLineTab.getSelectedComponent().equals(this.jAlarmPanel)) {
                if (this.jAlarmTable != null) {
                    return this.jAlarmTable.isPrintPossible();
                }
            }
            else if (this.jAlarmLineTab.getSelectedComponent().equals(this.jHistoryPanel)) {
                if ((this.jErrorTable != null) && (this.jErrorTable.getRowCount() > 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#getPrintData()
     */
    public Vector getPrintData() {
        // Builds a Vector for util.PrintManager. It holds an H1 block with the line label, a null
        // entry, and then either the alarm table's own print data or a table block. The table
        // block has a header row and one String array per visible row. Returns null when the
        // selected tab's table does not exist.
        Vector printData = null;
        String[] rowData = (String[]) null;

        if (this.jAlarmLineTab.getSelectedComponent().equals(this.jAlarmPanel)) {
            if (this.jAlarmTable != null) {
                printData = new Vector();
                printData.add(util.PrintManager.START_H1);
                rowData = new String[1];
                rowData[0] = this.jLineLabel.getText();
                printData.add(rowData);
                printData.add(util.PrintManager.END_H1);
                printData.add(null);
                printData.addAll(this.jAlarmTable.getPrintData());
            }
        }
        else if (this.jAlarmLineTab.getSelectedComponent().equals(this.jHistoryPanel)) {
            if (this.jErrorTable != null) {
                printData = new Vector();
                printData.add(util.PrintManager.START_H1);
                rowData = new String[1];
                rowData[0] = this.jLineLabel.getText();
                printData.add(rowData);
                printData.add(util.PrintManager.END_H1);
                printData.add(null);

                printData.add(util.PrintManager.START_TABLE);
                // Only visible columns are printed, so the output matches the columns left after
                // trimming in refresh.
                rowData = new String[this.jErrorTable.getColumnCount()];
                for (int i = 0; i < this.jErrorTable.getColumnCount(); i++) {
                    rowData[i] = new String(this.jErrorTable.getColumnName(i));
                }
                printData.add(rowData);

                for (int row = 0; row < this.jErrorTable.getRowCount(); row++) {
                    rowData = new String[this.jErrorTable.getColumnCount()];
                    for (int i = 0; i < this.jErrorTable.getColumnCount(); i++) {
                        // Column 0 is never removed, so it always holds a SwitchTime. getTimeValue
                        // formats it in the current time mode; the HistoryTableModel is reached
                        // through the sorter's getTableModel.
                        if (i == 0) {
                            TableSorter historyTableSorter = ((TableSorter) this.jErrorTable.getModel());
                            SwitchTime time = (SwitchTime) this.jErrorTable.getValueAt(row, i);
                            rowData[i] =
                                ((HistoryTableModel) historyTableSorter.getTableModel()).getTimeValue(time);
                        }
                        else {
                            // Other cells print their text. A null cell follows the model's
                            // zero/blank setting and prints "0" or an empty string.
                            Object value = this.jErrorTable.getValueAt(row, i);
                            if (value != null) {
                                rowData[i] = value.toString();
                            }
                            else {
                                TableSorter historyTableSorter = ((TableSorter) this.jErrorTable.getModel());
                                if (((HistoryTableModel) historyTableSorter.getTableModel()).isShowNull()) {
                                    rowData[i] = "0";
                                }
                                else {
                                    rowData[i] = "";
                                }
                            }

                        }
                    }
                    printData.add(rowData);
                }

                printData.add(util.PrintManager.END_TABLE);
                return printData;

            }
        }
        return printData;
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#canSave()
     */
    public boolean canSave() {
        return true;
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#isSavePossible()
     */
    public boolean isSavePossible() {
        // Saving is possible under the same conditions as printing.
        if (this.trunkGroupDisabled == null) {
            if (this.jAlarmLineTab.getSelectedComponent().equals(this.jAlarmPanel)) {
                if (this.jAlarmTable != null) {
                    return this.jAlarmTable.isPrintPossible();
                }
            }
            else if (this.jAlarmLineTab.getSelectedComponent().equals(this.jHistoryPanel)) {
                if ((this.jErrorTable != null) && (this.jErrorTable.getRowCount() > 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    /* (non-Javadoc)
     * @see views.SSAInfoPanel#doSave(java.io.FileOutputStream)
     */
    protected void doSave(FileOutputStream fos) {
        // Writes a text export: a title block from getTitle with a "-" row under it, the line
        // label, and then the selected tab's table as a String grid for printFormatted.
        PrintWriter out = getLocalizedPrintWriter(fos);

        String[][] text;
        if (this.jAlarmLineTab.getSelectedComponent().equals(this.jAlarmPanel)) {
            text = new String[2][1];
            text[0][0] = getTitle();
            text[1][0] = "-";
            printFormatted(out, text);
            out.println();

            out.println(this.jLineLabel.getText());
            out.println();

            // The alarm table supplies its own grid.
            text = this.jAlarmTable.getSaveData();
            printFormatted(out, text);

        }
        else if (this.jAlarmLineTab.getSelectedComponent().equals(this.jHistoryPanel)) {
            text = new String[2][1];
            text[0][0] = getTitle();
            text[1][0] = "-";
            printFormatted(out, text);
            out.println();

            out.println(this.jLineLabel.getText());
            out.println();

            // The history export includes the info text, in which refresh has already replaced
            // "XX".
            out.println(this.jInfoTextArea.getText());
            out.println();

            // The grid has two extra rows. Row 0 holds the visible column names, row 1 a "-" in
            // each column, and data row i maps to table row i - 2. For example, 10 rows and 8
            // visible columns give a 12 by 8 grid.
            text = new String[this.jErrorTable.getRowCount() + 2][this.jErrorTable.getColumnCount()];

            for (int i = 0; i < text[0].length; i++) {
                text[0][i] = this.jErrorTable.getColumnName(i);
                text[1][i] = "-";
            }

            for (int i = 2; i < text.length; i++) {
                for (int j = 0; j < text[i].length; j++) {
                    // Cells are filled the same way as in getPrintData: the formatted time in
                    // column 0, and text, "0" or an empty string elsewhere.
                    if (j == 0) {
                        TableSorter historyTableSorter = ((TableSorter) this.jErrorTable.getModel());
                        SwitchTime time = (SwitchTime) this.jErrorTable.getValueAt(i - 2, j);
                        text[i][j] = ((HistoryTableModel) historyTableSorter.getTableModel()).getTimeValue(time);
                    }
                    else {
                        Object value = this.jErrorTable.getValueAt(i - 2, j);
                        if (value != null) {
                            text[i][j] = value.toString();
                        }
                        else {
                            TableSorter historyTableSorter = ((TableSorter) this.jErrorTable.getModel());
                            if (((HistoryTableModel) historyTableSorter.getTableModel()).isShowNull()) {
                                text[i][j] = "0";
                            }
                            else {
                                text[i][j] = "";
                            }
                        }

                    }
                }
            }

            printFormatted(out, text);

        }

        // Only flushes; neither the writer nor fos is closed here.
        out.flush();
    }
}
