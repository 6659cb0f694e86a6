/*
 * Builds and drives a Swing tab for testing one digital trunk group. The upper panel holds
 * loopback, admin-state and test-type combos above a channel table, and the lower results pane
 * shows sync status, elapsed time and error counts. Updates arrive as TrunkGroup, TrunkChannel,
 * TrunkTest and related objects through dataUpdated, statusListener and refresh; HandleUpdate
 * routes each one to setTrunkGroupData, which refills the table and calls SetAdminLoopBackControls
 * and SetTrunkTestControls to recompute what is shown and enabled. Combo choices and the
 * start/stop, call-details and disconnect actions become commands addressed by Identifier paths
 * built from the port group and trunk group indices, and they run on the main pane's load thread.
 * The flags pauseMode, initialising_ctrls, testInProgress and wasrunning are shared by these
 * methods and decide which updates and combo events are acted on.
 */
package views.util;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.enums.AdminStateEnum;
import data.enums.LoopBackStatusEnum;
import data.enums.SSIEnum;
import data.enums.TrunkTestPRBSSyncStatusEnum;
import data.enums.TrunkTestTypeEnum;
import data.objects.Call;
import data.objects.CallsByCategory;
import data.objects.CardinalCommand;
import data.objects.PortGroup;
import data.objects.Switch;
import data.objects.TrunkChannel;
import data.objects.TrunkChannelList;
import data.objects.TrunkGroup;
import data.objects.TrunkGroupList;
import data.objects.TrunkTest;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

import main.MainSplitPane;
import main.Session;

import prop.ViewsProp;

import util.CallDetailsDialog;

import views.InfoDigitalTrunk;

/**
 * Registers as a DataObjectListener on trunk groups and trunk tests; updateChilds returns false.
 */
public class TrunkTestPage implements DataObjectListener {

    /**
     * Supplies the main pane, port group, trunk group, group identifier and tab pane; when it is
     * null, all of those stay null.
     */
    private InfoDigitalTrunk _trunkInfo;

    protected JPanel    jTrunkTestPanel = null;
    protected JLabel    jTrunkTestLabel = null;
    protected JScrollPane   jTrunkTestScrollPane = null;
    private JLabel  jSetLoopBackStatusLabel = null;
    private JComboBox   jSetLoopBackStatusCombo = null;
    private JLabel  jSetAdminStatusLabel = null;
    private JComboBox   jSetAdminStatusCombo = null;

    private PortGroup pGroup = null;
    private TrunkGroup tGroup = null;
    static Logger logger = Logger.getLogger(TrunkTestPage.class.getName());
    MainSplitPane   mainPane = null;
    private SSATabbedPane    trunkTabPane = null;
    /**
     * Starts true, so dataUpdated and statusListener ignore updates until the tab change listener
     * clears the flag on the first tab switch while online.
     */
    boolean pauseMode = true;

    private ChangeListener tabChangedListener = null;

    /**
     * Identifiers monitored for the active trunk test; SetTrunkTestControls rebuilds them for
     * either a group-level or a channel-level test.
     */
    private Identifier[] identTrunkTestinfo = null;
    private Identifier[] identLoopBackinfo = null;
    /**
     * Used by LoadInitialData and loadTabData to resolve the trunk group again from the session on
     * each load, so tGroup can change to a different object.
     */
    protected Identifier tGroupID = null;

    private JSplitPane  jStatusVSplitPane = null;
    private JScrollPane jChannelScrollPane = null;
    private SSATable    jChannelTable = null;

    public ArrayList     channelselectbts = new ArrayList();
    /**
     * Set while controls are updated from data; ControlActionListener ignores combo events while
     * it is true, so programmatic selections are not sent back as commands.
     */
    public boolean initialising_ctrls = false;

    MonitorHelper   monitorHelper = null;

    /**
     * Passed by updateView to stopMonitoring, which compares it by reference and then skips its
     * teardown.
     */
    protected static final String CHANGE_TAB_IDENT = "_CHANGE_TAB_";

    /**
     * Builds the components without trunk info, so every data reference starts as null.
     */
    public TrunkTestPage() {

        Initialise();
    }

    /**
     * Copies references from the trunk info, then takes the session and a MonitorHelper from the
     * main pane, before Initialise builds the tab. Field initializers such as channelTableModel
     * already exist at this point, because Java runs them before the constructor body.
     */
    public TrunkTestPage(InfoDigitalTrunk trunkinfo) {

        _trunkInfo = trunkinfo;
        if (_trunkInfo != null) {
            this.mainPane = _trunkInfo.GetMainPane();
            this.pGroup = _trunkInfo.GetPortGroup();
            this.tGroup = _trunkInfo.GetTrunkGroup();
            this.tGroupID = _trunkInfo.GetTGroupID();
            this.trunkTabPane = _trunkInfo.getJTrunkTabPane();
        }
        if (this.mainPane != null) {
            this.session = this.mainPane.getSession();
            this.sw = this.session.getSw();
            this.monitorHelper = new MonitorHelper(this.session);
        }
        // Must run after the fields above are set, because Initialise uses pGroup, tGroup and the
        // session to decide whether the trunk test tab belongs in the tab pane.
        Initialise();
        try {
            // Loads data at once only when the tab pane's selected component equals this page;
            // communication errors during this load are swallowed, so construction still
            // completes.
            if (trunkTabPane != null && trunkTabPane.getSelectedComponent().equals(this)) {
                LoadInitialData(true);
            }
        }
        catch(SSACommException se) {
        }
    }

    /**
     * Stores the flag that dataUpdated and statusListener check before acting on an update.
     */
    public void setPauseMode(boolean pause) {
    	if (!pause &&  this.pauseMode  )
    	{
    		boolean x = false;
    	}
        this.pauseMode = pause;
    }

    /**
     * True only when the tab pane shows the split pane built by getJVSplitPane; stopMonitoring
     * uses this to keep monitoring while the tab is visible.
     */
    public boolean isTrunkTestTabSelected() {

        if (trunkTabPane != null && trunkTabPane.getSelectedComponent().equals(jStatusVSplitPane)) {
            return true;
        }
        return false;
    }

    /**
     * Lazily builds the tab content as a vertical split: the control panel on top and, once a test
     * has been seen (wasrunning), the results pane below. A divider size of 0 and a resize weight
     * of 1.0 give all extra height to the top part. Errors are logged, and the method then returns
     * whatever pane was built so far.
     */
    public JSplitPane getJVSplitPane() {
        if (jStatusVSplitPane == null) {
            try {
                jStatusVSplitPane = new JSplitPane();
                jStatusVSplitPane.setName("jStatusSplitPane");
                jStatusVSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
                jStatusVSplitPane.setDividerSize(0);
                jStatusVSplitPane.setResizeWeight(1.0d);
                jStatusVSplitPane.setBorder(null);
                jStatusVSplitPane.setTopComponent(getJTrunkTestScrollPane());
                if (wasrunning) {
	                jStatusVSplitPane.setBottomComponent(getJTrunkTestRScrollPane());
	                // Places the divider 200 pixels above the bottom of the split pane's current
	                // height, which leaves the results pane that much room.
	                jStatusVSplitPane.setDividerLocation(jStatusVSplitPane.getHeight()-200);
                }
                else jStatusVSplitPane.setBottomComponent(null);
            }
            catch (Throwable e) {
                logger.severe("Error creating split pane  " + e.getMessage());
            }
        }
        return jStatusVSplitPane;
    }
    /**
     * This method initializes jTrunkTestScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJTrunkTestScrollPane() {
        if (jTrunkTestScrollPane == null) {
            try {
                jTrunkTestScrollPane = new JScrollPane();
                jTrunkTestScrollPane.setName("jTrunkTestScrollPane");
                jTrunkTestScrollPane.setViewportView(getJTrunkTestPanel());
            }
            catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJTrunkTestScrollPane", e);
            }
        }
        return jTrunkTestScrollPane;
    }
    // ****** BEGIN RUNNING TEST RESULTS ON A SCROLLPANE ******

    /**
     * This method initializes jTrunkTestRScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJTrunkTestRScrollPane() {
        if (jTrunkTestRScrollPane == null) {
            try {
                jTrunkTestRScrollPane = new JScrollPane();
                jTrunkTestRScrollPane.setName("jTrunkTestRScrollPane");
                jTrunkTestRScrollPane.setViewportView(getJTrunkTestRPanel());
            }
            catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJTrunkTestRScrollPane", e);
            }
        }
        return jTrunkTestRScrollPane;
    }
        /**
         * Stays null until a test is first shown; SetTrunkTestControls checks jTrunkTestRPanel for
         * null to decide whether the results pane still has to be attached.
         */
        protected JScrollPane jTrunkTestRScrollPane = null;
		protected    JPanel    jTrunkTestRPanel = null;
        /**
         * This method initializes jTrunkTestRPanel
         *
         * @return javax.swing.JPanel
         */
        private JPanel getJTrunkTestRPanel() {
            if (jTrunkTestRPanel == null) {
                try {
	                GridBagConstraints gridBagConstraints00 = new GridBagConstraints();
	                gridBagConstraints00.insets = new Insets(5,0,10,0);
	                gridBagConstraints00.gridwidth = 4;
	                gridBagConstraints00.gridheight = 1;
	                gridBagConstraints00.gridx = 0;
	                gridBagConstraints00.gridy = 0;

                    jTrunkTestRPanel = new JPanel();
                    jTrunkTestRPanel.setLayout(new GridBagLayout());
                    jTrunkTestRPanel.setName("jTrunkTestRPanel");

                    jTestStatusHeaderLabel = new JLabel();
                    jTestStatusHeaderLabel.setName("jTestStatusHeaderLabel");
                    jTestStatusHeaderLabel.setText(ViewsProp.getString("TrunkTest.0"));
                    jTestStatusHeaderLabel.setVerticalAlignment(JGridBagLabel.TOP);
                    jTestStatusHeaderLabel.setHorizontalAlignment(JGridBagLabel.CENTER);
                    jTestStatusHeaderLabel.setBorder(BorderFactory.createEmptyBorder(5,0,0,0));
                    jTestStatusHeaderLabel.setFont(jTestStatusHeaderLabel.getFont().deriveFont(Font.BOLD,12.0f));
	                jTrunkTestRPanel.add(jTestStatusHeaderLabel, gridBagConstraints00);
                    // Each JGridBagLabel receives the panel, column, row and insets in its
                    // constructor; none of these labels is passed to add in this method.
                    jTestPBRSSyncStatusLabel = new JGridBagLabel(jTrunkTestRPanel,0,1,new Insets(0,5,10,20));
                    jTestPBRSSyncStatusLabel.setVerticalAlignment(JGridBagLabel.TOP);
                    jTestPBRSSyncStatusLabel.setHorizontalAlignment(JGridBagLabel.LEFT);
                    jTestPBRSSyncStatusLabel.setText(ViewsProp.getString("TrunkTest.2"));

                    jTestPBRSSyncStatusValue = new JGridBagLabel(jTrunkTestRPanel, 1,1,new Insets(0,5,10,0));
                    jTestPBRSSyncStatusValue.setName("jTestStatusValue");
                    jTestPBRSSyncStatusValue.setText("");

                    jTestElapsedTimeLabel = new JGridBagLabel(jTrunkTestRPanel,0,2,new Insets(0,5,10,20));
                    jTestElapsedTimeLabel.setName("jTestElapsedTimeLabel ");
                    jTestElapsedTimeLabel.setText(ViewsProp.getString("TrunkTest.3") +":");
                    jTestElapsedTimeValue = new JGridBagLabel(jTrunkTestRPanel,1,2,new Insets(0,5,10,0));
                    jTestElapsedTimeValue.setName(" jTestElapsedTimeValue");
                    jTestElapsedTimeValue.setText("");

                    jTestPBRSErrorsLabel = new JGridBagLabel(jTrunkTestRPanel,0,3,new Insets(0,5,10,20));
                    jTestPBRSErrorsLabel.setName("jTestPBRSErrorsLabel");
                    jTestPBRSErrorsLabel.setText(ViewsProp.getString("TrunkTest.1")+":");

                    jTestPBRSErrorsValue = new JGridBagLabel(jTrunkTestRPanel,1,3,new Insets(0,5,10,0));
                    jTestPBRSErrorsValue.setName("jTestPBRSErrorsValue");
                    jTestPBRSErrorsValue.setText("0");

                    jTestErroredSecondsLabel = new JGridBagLabel(jTrunkTestRPanel,0,4,new Insets(0,5,10,20));
                    jTestErroredSecondsLabel.setName("jTestErroredSecondsLabel");
                    jTestErroredSecondsLabel.setText(ViewsProp.getString("TrunkTest.5"));

                    jTestErroredSecondsValue = new JGridBagLabel(jTrunkTestRPanel,1,4,new Insets(0,5,10,0));
                    jTestErroredSecondsValue.setName("jTestErroredSecondsValue");
                    jTestErroredSecondsValue.setText("0");

                    jTestErrorsInjectedLabel = new JGridBagLabel(jTrunkTestRPanel,0,5,new Insets(0,5,10,20));
                    jTestErrorsInjectedLabel.setName("jTestErrorsInjectedLabel");
                    jTestErrorsInjectedLabel.setText(ViewsProp.getString("TrunkTest.6"));

                    jTestErrorsInjectedValue = new JGridBagLabel(jTrunkTestRPanel,1,5,new Insets(0,5,10,0));
                    jTestErrorsInjectedValue.setName("jTestErrorsInjectedValue");
                    jTestErrorsInjectedValue.setText("0");

	                // An empty label in row 6 with both weights at 1.0 takes up the spare space,
	                // which keeps the rows above packed at the top.
	                GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
                    gridBagConstraints1.fill = GridBagConstraints.BOTH;
                    gridBagConstraints1.gridy = 6;
	                gridBagConstraints1.weightx = 1.0;
	                gridBagConstraints1.weighty = 1.0;
	                gridBagConstraints1.gridwidth = 4;
	                gridBagConstraints1.gridx = 0;
	                jTrunkTestRPanel.add(new JLabel(), gridBagConstraints1);
                }
                catch (Throwable e) {
                    logger.warning(e.toString());
                    logger.throwing(this.getClass().getName(), " getJTrunkTestRPanel", e);
                }
            }
            return jTrunkTestRPanel;
        }

        private JLabel jTestStatusHeaderLabel = null;
        private JLabel jTestPBRSSyncStatusLabel = null;
        private JLabel jTestPBRSSyncStatusValue = null;

        private JLabel jRunTestLabel = null;
        private JComboBox jRunTestCombo = null;
        private JLabel jTestElapsedTimeLabel = null;
        private JLabel jTestElapsedTimeValue = null;
        private JLabel jTestPBRSErrorsLabel = null;
        private JLabel jTestPBRSErrorsValue = null;
        private JLabel jTestErroredSecondsLabel = null;
        private JLabel jTestErroredSecondsValue = null;
        private JLabel jTestErrorsInjectedLabel = null;
        private JLabel jTestErrorsInjectedValue = null;

    /**
     * Elapsed seconds at the last accepted error reading; totalErrorCount changes only when the
     * elapsed time has moved on from this value.
     */
    private int lastElapsedTime=0;
    private int totalErrorCount=0;
    /**
     * Becomes true the first time SetTrunkTestControls sees a test, and nothing in this class
     * clears it, so the results of a finished test stay on screen.
     */
    private boolean wasrunning = false;

    // ****** END RUNNING TEST RESULTS ON A SCROLLPANE ******

    /**
     * This method initializes jTrunkTestPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJTrunkTestPanel() {
        if (jTrunkTestPanel == null) {
            try {
                GridBagConstraints gridBagConstraints00 = new GridBagConstraints();
                gridBagConstraints00.insets = new Insets(5,0,10,0);
                gridBagConstraints00.gridwidth = 4;
                gridBagConstraints00.gridheight = 1;
                gridBagConstraints00.gridx = 0;
                gridBagConstraints00.gridy = 0;

                jTrunkTestPanel = new JPanel();
                jTrunkTestPanel.setLayout(new GridBagLayout());
                jTrunkTestPanel.setName("jTrunkTestPanel");

                jTrunkTestLabel = new JLabel();
                jTrunkTestLabel.setName("jTrunkTestLabel");
                jTrunkTestLabel.setText(ViewsProp.getString("InfoTrunk.32"));
                jTrunkTestLabel.setVerticalAlignment(JGridBagLabel.TOP);
                jTrunkTestLabel.setHorizontalAlignment(JGridBagLabel.CENTER);
                jTrunkTestLabel.setBorder(BorderFactory.createEmptyBorder(5,0,0,0));
                jTrunkTestLabel.setFont(jTrunkTestLabel.getFont().deriveFont(Font.BOLD,12.0f));
                jTrunkTestPanel.add(jTrunkTestLabel, gridBagConstraints00);

                jSetLoopBackStatusLabel = new JGridBagLabel(jTrunkTestPanel,0,1,new Insets(0,5,10,20));
                jSetLoopBackStatusLabel.setName("jLoopBackStatusLabel");
                jSetLoopBackStatusLabel.setText(ViewsProp.getString("InfoDigitalTrunk.120"));

                jSetLoopBackStatusCombo = new JComboBox();
                // Starts with all four loopback values; SetAdminLoopBackControls removes values 3
                // and 4 while a channel row is selected and adds them back otherwise.
                jSetLoopBackStatusCombo.addItem(data.enums.SSIEnum.toLocalizedString(new LoopBackStatusEnum(1)));
                jSetLoopBackStatusCombo.addItem(data.enums.SSIEnum.toLocalizedString(new LoopBackStatusEnum(2)));
                jSetLoopBackStatusCombo.addItem(data.enums.SSIEnum.toLocalizedString(new LoopBackStatusEnum(3)));
                jSetLoopBackStatusCombo.addItem(data.enums.SSIEnum.toLocalizedString(new LoopBackStatusEnum(4)));
                jSetLoopBackStatusCombo.setMaximumRowCount(4);
                jSetLoopBackStatusCombo.addActionListener(new ControlActionListener());
                // Minimum, maximum and preferred size are all fixed to the size computed with four
                // entries, so the combo does not resize when entries are removed.
                jSetLoopBackStatusCombo.setMinimumSize(jSetLoopBackStatusCombo.getPreferredSize());
                jSetLoopBackStatusCombo.setMaximumSize(jSetLoopBackStatusCombo.getPreferredSize());
                jSetLoopBackStatusCombo.setPreferredSize(jSetLoopBackStatusCombo.getPreferredSize());
                jTrunkTestPanel.add(jSetLoopBackStatusCombo, new GridBagConstraints(1,1,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NORTHWEST,new Insets(0,0,10,20),0,0));

                jSetAdminStatusLabel = new JGridBagLabel(jTrunkTestPanel,0,2,new Insets(0,5,10,20));
                jSetAdminStatusLabel.setName("jSetAdminStatusLabel");
                jSetAdminStatusLabel.setText(ViewsProp.getString("InfoDigitalTrunk.119"));

                jSetAdminStatusCombo = new JComboBox();
                jSetAdminStatusCombo.addItem(data.enums.SSIEnum.toLocalizedString(new AdminStateEnum(1)));
                jSetAdminStatusCombo.addItem(data.enums.SSIEnum.toLocalizedString(new AdminStateEnum(2)));
                jSetAdminStatusCombo.setMinimumSize(jSetAdminStatusCombo.getPreferredSize());
                jSetAdminStatusCombo.setMaximumSize(jSetAdminStatusCombo.getPreferredSize());
                jSetAdminStatusCombo.setPreferredSize(jSetAdminStatusCombo.getPreferredSize());
                jTrunkTestPanel.add(jSetAdminStatusCombo, new GridBagConstraints(1,2,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NORTHWEST,new Insets(0,0,10,20),0,0));
                // Both combos share ControlActionListener, which tells them apart by their source.
                jSetAdminStatusCombo.addActionListener(new ControlActionListener());

                jRunTestLabel = new JGridBagLabel(jTrunkTestPanel,0,3,new Insets(0,5,10,20));
                jRunTestLabel.setName("jRunTestLabel");
                jRunTestLabel.setText(ViewsProp.getString("TrunkTest.4"));

                // Offers only test types 2 and 3 and has no listener; actionStartStop reads the
                // selection when a test is started.
                jRunTestCombo = new JComboBox();
                jRunTestCombo.addItem(data.enums.SSIEnum.toLocalizedString(new TrunkTestTypeEnum(2)));
                jRunTestCombo.addItem(data.enums.SSIEnum.toLocalizedString(new TrunkTestTypeEnum(3)));
                jTrunkTestPanel.add(jRunTestCombo, new GridBagConstraints(1,3,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NORTHWEST,new Insets(0,0,10,20),0,0));

                GridBagConstraints gridBagConstraintsSP = new GridBagConstraints();
                gridBagConstraintsSP.fill = GridBagConstraints.BOTH;
                gridBagConstraintsSP.gridy = 4;
                gridBagConstraintsSP.weightx = 1.0;
                gridBagConstraintsSP.weighty = 1.0;
                gridBagConstraintsSP.gridwidth = 4;
                gridBagConstraintsSP.gridx = 0;
                jTrunkTestPanel.add(getJChannelScrollPane(), gridBagConstraintsSP);
            }
            catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), " getJTrunkTestPanel", e);
            }
        }
        return jTrunkTestPanel;
    }

    /**
     * This method initializes jChannelScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJChannelScrollPane() {
        if (jChannelScrollPane == null) {
            try {
                jChannelScrollPane = new JScrollPane();
                jChannelScrollPane.setPreferredSize(new Dimension(300, 100));
                jChannelScrollPane.setViewportView(getJChannelTable());
                jChannelScrollPane.setName("jChannelScrollPane");
            }
            catch (Throwable e) {
                logger.severe("Error creating scroll pane for channel table: " + e.getMessage());
            }
        }
        return jChannelScrollPane;
    }

    /**
     * This method initializes jChannelTable
     *
     * @return javax.swing.JTable
     */
    private JTable getJChannelTable() {
    	JTableHeader  jChannelHeader = null;
        if (jChannelTable == null) {
            try {
                jChannelTable = new SSATable();
                jChannelTable.setName("jChannelTable");
                jChannelTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
                jChannelTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                jChannelTable.getSelectionModel().addListSelectionListener(
                    new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                            logger.finest("ListSelectionEvent");
                            SetAdminLoopBackControls();
                        }
                    }
                );
                jChannelTable.addMouseListener(new TrunkTestPageClosure5(this));

                TableSorter sorter = new TableSorter(channelTableModel);
                sorter.setSortingAllowed(false);
                jChannelTable.setModel(sorter);
                channelTableModel.setShowingTable(jChannelTable);

                jChannelHeader = jChannelTable.getTableHeader();
                jChannelHeader.setOpaque(false);
                jChannelHeader.setDefaultRenderer(new SSAHeaderRenderer(SwingConstants.LEFT));
                sorter.setTableHeader(jChannelHeader);

                // Centers every column listed in channelColsCenter, which here means all four.
                for (int i=0; i< channelColsCenter.length; i++) {
                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                    renderer.setHorizontalAlignment(SwingConstants.CENTER);
                    jChannelTable.getColumnModel().getColumn(channelColsCenter[i]).setCellRenderer(renderer);
                }
                // Widths are applied by column position, so channelColumnWidth must stay in the
                // same order as channelColumnNames.
                for (int i=0; i< channelColumnWidth.length; i++) {
                    jChannelTable.getColumnModel().getColumn(i).setPreferredWidth(channelColumnWidth[i]);
                }
            }
            catch (Throwable e) {
                logger.severe("Error creating channel table: " + e.getMessage());
            }
        }
        return jChannelTable;
    }

    /**
     * Reloads the trunk group and refreshes the tab, and does nothing when there is no tab pane.
     * With now false it first selects tab 0. It removes the port group's entry for this trunk
     * group and monitors the group info again (timeout 30), so any entry found afterwards comes
     * from that new fetch; that entry's group then gets this page and the table model as
     * listeners. loadTabData and both control setters finish the refresh.
     */
    public void LoadInitialData(boolean now) throws SSACommException {

        if (trunkTabPane != null) {
            if (!now) {
                trunkTabPane.setSelectedIndex(0);
            }
    		// Any failure while resolving the group or its parent sets both to null, which skips
    		// the new fetch below.
    		try { this.tGroup = (TrunkGroup) this.session.getSw().getReferencedObject(this.tGroupID); this.pGroup = this.tGroup.getParentPortGroup(); }
    		catch(Exception e) {this.tGroup = null; this.pGroup = null;}

            if (pGroup != null && tGroup != null) {
	            int tGIndex = tGroup.getIndex();
                if (pGroup.getDigitalTrunkGroups() != null) {
                    pGroup.getDigitalTrunkGroups().remove(tGIndex);
                }

                Identifier[] identTrunkGroupInfo = new Identifier[]{(new Identifier(new int[] {0, pGroup.getIndex(), 7, tGIndex, 0}))};
                session.monitorData(identTrunkGroupInfo, mainPane.getStatusProgressBar(),30);
    		    // Cleared so that tGroup holds only a group found in the refreshed entry; if no
    		    // group is found, it stays null until loadTabData resolves it from tGroupID.
    		    tGroup = null;
                if (pGroup.getDigitalTrunkGroups() != null && pGroup.getDigitalTrunkGroups().containsKey(tGIndex))
                {
                    TrunkGroupList.TrunkGroupEntry tgEntry = (TrunkGroupList.TrunkGroupEntry) pGroup.getDigitalTrunkGroups().get(tGIndex);
                    if (tgEntry != null)
                    {
    		            tGroup = tgEntry.getTrunkGroup();
	                    tGroup.addDataObjectListener(this);
	                    tGroup.addDataObjectListener(channelTableModel);
                    }
                }
	        }
			loadTabData(now);
            SetTrunkTestControls();
			SetAdminLoopBackControls();
        }
    }

    /**
     * Adds or removes the trunk test tab and registers the tab change listener. The tab counts as
     * present when the pane has exactly 4 tabs. It is removed when the port group, its trunk group
     * map, the trunk group or its digital type is missing, when the digital type equals 8, or when
     * the connection interface version is below 8; otherwise it is added if missing.
     */
    private void Initialise()
    {
	    if (getJVSplitPane() != null) {
	        try {
	            if (pGroup == null || pGroup.getDigitalTrunkGroups() == null || tGroup == null
	            		            || tGroup.getDigitalType() == null || tGroup.getDigitalType().equals(8)
	            		            || (this.session.getConnection().getInterfaceVersion() < 8) )
	            {
	                if (trunkTabPane.getTabCount() == 4) {
	                    trunkTabPane.remove(jStatusVSplitPane);
	                }
	            }
	            else {
	                if (trunkTabPane.getTabCount() != 4) {
	                    trunkTabPane.addTab(ViewsProp.getString("InfoTrunk.31"), null, jStatusVSplitPane, null);
	                }
	            }
	        }
	        catch (Throwable e) {
	            logger.severe("Error adding trunk test tab: " + e.getMessage());
	        }
	        // The null check registers the listener only once, even if Initialise runs again.
	        if (tabChangedListener == null) {
	            tabChangedListener = new ChangeListener() {
	                // Fires on every tab change. When online, the first change clears pauseMode
	                // for this page and the table model, and every change then reloads through
	                // updateView; when offline, refresh only redraws from data already held.
	                public void stateChanged(ChangeEvent e) {
	                        try {
	                            if (session.isOnline()) {
	                                if (pauseMode) {
	                                    pauseMode = false;
	                                    channelTableModel.setPauseMode(pauseMode);
	                                }
	                                updateView();
	                            }
	                            else {
	                                refresh();
	                            }
	                        }
	                        catch (Exception ee) {
	                            logger.severe("Error tabchanged: " + ee.getMessage());
	                        }
	                }
	            };
	            trunkTabPane.addChangeListener(tabChangedListener);
	        }
	    }
	}

    /**
     * Passes only TrunkTest updates on to HandleUpdate, and only while not paused; updates from
     * other sources registered on this page are ignored here.
     */
    public void dataUpdated(DataObjectEvent e) {

        if (!pauseMode) {
            Object obj = e.getSource();
            if (obj instanceof TrunkTest) {
	            HandleUpdate(obj);
	        }
        }
    }

    public boolean updateChilds() {
    	return false;
    }

    /**
     * Reapplies the admin and loopback combos whenever its source changes; it skips this while
     * paused or before a trunk group is loaded, and only logs errors.
     */
    public DataObjectListener statusListener = new DataObjectListener()
    {
        public void dataUpdated(DataObjectEvent e) {
            try {
                if (!pauseMode) {
	                if (tGroup != null) {
	                    SetAdminLoopBackControls();
	                }
	            }
            }
            catch (Exception ee) {
                logger.severe("Error dataUpdated: " + ee.getMessage());
            }
        }
        public boolean updateChilds()
        {
        	return false;
        }
    };

    /**
     * Column indices of the channel table; they must match the order of channelColumnNames,
     * channelColumnWidth and channelColsCenter.
     */
    private static final int CHANNEL_NUMBER = 0;
    private static final int CHANNEL_CALL_ID = 1;
    private static final int CHANNEL_ADMIN_STATE = 2;
    private static final int CHANNEL_LOOPBACK = 3;

	/**
	 * Routes combo actions to the loopback or admin handler. Events are dropped while
	 * initialising_ctrls is set, because JComboBox also fires action events when
	 * SetAdminLoopBackControls calls setSelectedItem and addItem.
	 */
	private class ControlActionListener implements ActionListener {
		ControlActionListener() {}
        public void actionPerformed(ActionEvent a) {
            try {
                if (initialising_ctrls || a == null) return;
                if (a.getSource() instanceof JComboBox) {
                    JComboBox cb = (JComboBox) a.getSource();
                    if (cb == jSetLoopBackStatusCombo)
                        HandleLoopBackComboAction();
                    else if (cb == jSetAdminStatusCombo)
                        HandleAdminComboAction();
                }
            }
            catch (Exception ee) {
                logger.severe("Error ControlActionListener: " + ee.getMessage());
            }
        }
    }

    /**
     * Sends an admin-state command for the selected channel, or for the whole group when the group
     * row or no row is selected. It sends nothing when the group, the channel or the current state
     * is missing, or when the combo already shows the current state, so choosing the same value
     * again has no effect. Example: with table row 3 selected, RowSelected gives 2 and channel 3
     * is targeted.
     */
    public void HandleAdminComboAction() {
        logger.entering(jChannelTable.getClass().getName(), "HandleAdminComboAction");
        if (tGroup == null) return;
        
        int row = RowSelected();
        String matchString = null;
        TrunkChannel tChannel = null;
        if (row >= 0) {
            tChannel = tGroup.getChannel(row+1);
            if (tChannel == null)
                return;
            if (tChannel.getAdminState() == null)
                return;
            matchString = tChannel.getAdminState().toString();
        }
        else {
            if (tGroup.getAdminState() == null)
                return;
            matchString = tGroup.getAdminState().toString();
        }
        JComboBox adminCombo  = jSetAdminStatusCombo;
        Object[] selected = ((ItemSelectable) adminCombo).getSelectedObjects();
        String adminString = selected.length == 0? "null": (String)selected[0];
        if  (adminString.equals(matchString))
            return;
        // Maps the selected text back to an admin value by comparing it with the localized text of
        // values 1 to 3; if none matches, 1 is sent.
        int stateval = 1;
        String  statestr;
        for (int i = 1; i<=3; i++) { 
            statestr = data.enums.SSIEnum.toLocalizedString(new data.enums.AdminStateEnum(i));
            if  (adminString.equals(statestr)) {
                stateval = i;
                break;
            }
        }
        // The command identifier for this port group and trunk group ends in 27; a channel command
        // adds the channel index as a second parameter after the state.
        Identifier id = new Identifier(new int[] { 0, pGroup.getIndex(), 7, tGroup.getIndex(), 0, 27});
        CardinalCommand cmd = new CardinalCommand();
        if (tChannel != null)
            cmd.setParameters(new Cardinal[]{new Cardinal(stateval),new Cardinal(tChannel.getIndex())});
        else 
            cmd.setParameters(new Cardinal[]{new Cardinal(stateval)});

        mainPane.startInLoadThread(new TrunkTestPageClosure7(this, id, cmd));
        logger.exiting(jChannelTable.getClass().getName(), "HandleAdminComboAction");
    }

    /**
     * Sends a loopback command for the selected channel or, when no channel comes back, for the
     * group with only the state value. The selected text is checked against the localized text of
     * loopback values 1 to 4, and stateval stays 1 unless one of them matches. The command
     * identifier ends in 25.
     */
    public void HandleLoopBackComboAction() {
        logger.entering(jStatusVSplitPane.getClass().getName(), "HandleLoopBackComboAction");
        Cardinal[] params ;
        int row = RowSelected();
		// For the group row RowSelected gives -1, so this requests channel 0.
		TrunkChannel tChannel = tGroup.getChannel(row+1);
		JComboBox adminCombo  = jSetLoopBackStatusCombo;
        Object[] selected = ((ItemSelectable) adminCombo).getSelectedObjects();
        String adminString = selected.length == 0? "null": (String)selected[0];
        int stateval = 1;
        for (int i = 1; i<=4; i++) {
            if  (adminString == data.enums.SSIEnum.toLocalizedString(new data.enums.LoopBackStatusEnum(i))) {
                stateval = i;
                break;
            }
        }

        Identifier id = new Identifier(new int[] { 0, pGroup.getIndex(), 7, tGroup.getIndex(), 0, 25});
        params = (tChannel == null )? new Cardinal[]{new Cardinal(stateval)}
        				: new Cardinal[]{new Cardinal(stateval),new Cardinal(tChannel.getIndex())};

        CardinalCommand cmd = new CardinalCommand();
		cmd.setParameters(params);
        mainPane.startInLoadThread(new TrunkTestPageClosure8(this, id, cmd));
        logger.exiting(jStatusVSplitPane.getClass().getName(), "HandleLoopBackComboAction");
    }

    /**
     * Reapplies the view from data already held: it drops the tab on interface versions below 8
     * and runs HandleUpdate again on the current group, which refills the table and the controls.
     * Errors are only logged.
     */
    public void refresh ()
    {
        try {
	        if (session.getConnection().getInterfaceVersion() < 8 ) {
	            trunkTabPane.remove(jStatusVSplitPane);
	        }
	        if (tGroup != null) {
	            HandleUpdate(tGroup);
	        }
        }
        catch (Exception ee) {
            logger.warning("Error refresh: " + ee.getMessage());
        }
    }
    /**
     * Recomputes the results pane and the test-type combo from the trunk group. It looks for a
     * test on the group and then on channels 1 to 30, and monitors the test it finds until that
     * test is deleted. It fills the results, and enables the test-type combo only when the admin
     * check below passes, no test runs, and neither the group nor any channel is in loopback. It
     * also sets testInProgress and wasrunning, which other methods read.
     */
    public void SetTrunkTestControls (){
        if (tGroup==null)
        {
            return;
        }
        initialising_ctrls=true;
        if (jTrunkTestRScrollPane !=null) {
			// The results pane is visible only while the group holds a trunk test command.
			jTrunkTestRScrollPane.setVisible(tGroup.getTrunkTestCmd() != null);
        }
    	int ichan = 0;
		TrunkTest	trunkTest = tGroup.getTrunkTest();
		TrunkChannel tc = null;
		if (trunkTest != null)
		{	
            // A group-level test is monitored through the group identifier ending in 28 until the
            // object is deleted; communication errors are ignored.
            identTrunkTestinfo = new Identifier[]{ new Identifier(new int[] {0, this.pGroup.getIndex(), 7,
                                                                             this.tGroup.getIndex()
                                                                             ,0,
	                                                               28})};	
             try {session.monitorUntilDeleteData(identTrunkTestinfo, mainPane.getStatusProgressBar(), 30);}
             catch(SSACommException se) {}
		}
		else
			while (trunkTest == null && ichan < 30)
		{
			tc = tGroup.getChannel(ichan+1);
			if (tc!=null)
			{	
				trunkTest = tc.getTrunkTest();
				if (trunkTest != null)
				{	
		            identTrunkTestinfo = new Identifier[]{ new Identifier(new int[] {0, this.pGroup.getIndex(), 7,
			                                                 this.tGroup.getIndex(),0,
		                                                       14,-1,0,14})};	
	                 try {session.monitorUntilDeleteData(identTrunkTestinfo, mainPane.getStatusProgressBar(), 30);}
	                 catch(SSACommException se) {}
				}
			}
			if (trunkTest == null)
				ichan++;
		}
		if (trunkTest != null)
		{
			trunkTest.addDataObjectListener(this);
			// When a test is seen before the results panel exists, it is built and attached now,
			// so the value labels below are not null.
			if (jTrunkTestRPanel == null) {
				jStatusVSplitPane.setBottomComponent(getJTrunkTestRScrollPane());
				jStatusVSplitPane.setDividerLocation(jStatusVSplitPane.getHeight()-200);
			}
			if (trunkTest.getPBRSSyncStatus() !=null)
			{
	        	jTestPBRSSyncStatusValue.setText(data.enums.SSIEnum.toLocalizedString(trunkTest.getPBRSSyncStatus()));
			}
			if (trunkTest.getElapsedTime()!=null)
			{
        		jTestElapsedTimeValue.setText(String.valueOf(trunkTest.getElapsedSeconds()));
			}
			// The error count is refreshed only when the elapsed seconds differ from the last
			// accepted reading. Example: with lastElapsedTime 10, an update showing 11 seconds and
			// 5 errors sets the total to 5, and a second update still at 11 seconds leaves 5 on
			// screen.
			if (trunkTest.getPBRSErrors() !=null && lastElapsedTime!=trunkTest.getElapsedSeconds())
			{
                totalErrorCount=trunkTest.getPBRSErrors().getIntValue();
			}
			jTestPBRSErrorsValue.setText(Integer.toString(totalErrorCount));
			if (trunkTest.getErroredSeconds()!=null)
			{
				jTestErroredSecondsValue.setText(trunkTest.getErroredSeconds().toString());
			}
			if (trunkTest.getErrorsInjected()!=null)
			{
    			jTestErrorsInjectedValue.setText(trunkTest.getErrorsInjected().toString());
			}
			// lastElapsedTime advances only when both the error count and the elapsed time are
			// present.
			if (trunkTest.getPBRSErrors() !=null && trunkTest.getElapsedTime()!=null && trunkTest.getElapsedSeconds()!=lastElapsedTime){
				lastElapsedTime=trunkTest.getElapsedSeconds();
			}
		}
		else 
		if (!wasrunning)
		{
    		if (jTrunkTestRPanel !=null)
    		{
		      	jTestPBRSSyncStatusValue.setText(data.enums.SSIEnum.toLocalizedString(new data.enums.TrunkTestPRBSSyncStatusEnum(2)));
	        	jTestElapsedTimeValue.setText("0");
				jTestPBRSErrorsValue.setText("0");
				jTestErroredSecondsValue.setText("0");
				jTestErrorsInjectedValue.setText("0");
    		}
		}
		// inservice is true when the group has no admin state or its value is 1. inloopback is
		// true when the group or any of channels 1 to 30 has a loopback value other than 1, and
		// the loop stops at the first such channel.
		boolean inservice = tGroup.getAdminState() == null || tGroup.getAdminState().getValue().getIntValue() == 1;
		boolean inloopback = tGroup.getLoopBackStatus() != null && tGroup.getLoopBackStatus().getValue().getIntValue() != 1;
		for (ichan = 0; !inloopback && ichan < 30; ichan++)
		{
			tc = tGroup.getChannel(ichan+1);
			if (tc!=null)
				inloopback = (tc.getLoopBackStatus() != null && tc.getLoopBackStatus().getValue().getIntValue() != 1);
		}
		// setEnabled is called only when the state really changes. testInProgress still holds the
		// value from the previous call here, because it is updated after this.
		if (this.jRunTestCombo.isEnabled() != (!inservice && !inloopback && !testInProgress))
			this.jRunTestCombo.setEnabled(!inservice && !inloopback && !testInProgress);
		initialising_ctrls=false;
		testInProgress = trunkTest != null;
    	if (!wasrunning) wasrunning = testInProgress;
        // Tells the main pane that its button state may have changed now that testInProgress is
        // updated.
        mainPane.handleButtonStateChanged();
	}
    /**
     * Sets the selected value and the enabled state of the admin and loopback combos for the
     * selected row. Both start enabled and are then narrowed. No selection, or a channel row on a
     * group whose channels have no admin states, disables both. A channel row disables admin when
     * the group's admin value is not 1. Admin value 1 disables loopback, and a loopback value
     * other than 1 disables admin. A running test disables both.
     */
    public void SetAdminLoopBackControls(){
        if (tGroup==null)
        {
            return;
        }
        initialising_ctrls=true;
        if (jSetAdminStatusCombo != null) jSetAdminStatusCombo.setEnabled(true);
        if (jSetLoopBackStatusCombo != null) jSetLoopBackStatusCombo.setEnabled(true);
        AdminStateEnum as = tGroup.getAdminState();
        // gas keeps the group's admin state even after as is replaced by the selected channel's
        // state.
        AdminStateEnum gas=as;
        LoopBackStatusEnum ls=tGroup.getLoopBackStatus();
        boolean setLoopbackenabled = true;
        boolean setAdminenabled = true;
        int row = RowSelected();
        TrunkChannel tc = null;
		if (row >= 0)
		{	
			tc = tGroup.getChannel(row+1);
			if (tc!=null)
			{
				as = tc.getAdminState();
	            ls=tc.getLoopBackStatus();
			}
		}
        if (row == -2 || (row >= 0 && !isChannelised ))
        {
        	setLoopbackenabled = false;
        	setAdminenabled = false;
        }
        // For the group row or no selection, loopback values 3 and 4 are restored when they were
        // removed, giving four entries again.
        if (row < 0 && jSetLoopBackStatusCombo != null && jSetLoopBackStatusCombo.getItemCount() <4)
        {
            jSetLoopBackStatusCombo.addItem(data.enums.SSIEnum.toLocalizedString(new data.enums.LoopBackStatusEnum(3)));
            jSetLoopBackStatusCombo.addItem(data.enums.SSIEnum.toLocalizedString(new data.enums.LoopBackStatusEnum(4)));
        }
        // For a channel row, values 3 and 4 are removed, leaving only the first two.
        if (row >= 0 )
        {
        	if (jSetLoopBackStatusCombo != null &&  jSetLoopBackStatusCombo.getItemCount() > 2)
        	{
	            jSetLoopBackStatusCombo.removeItem(data.enums.SSIEnum.toLocalizedString(new data.enums.LoopBackStatusEnum(3)));
	            jSetLoopBackStatusCombo.removeItem(data.enums.SSIEnum.toLocalizedString(new data.enums.LoopBackStatusEnum(4)));
	        }
        	if (gas!=null && gas.getValue().getIntValue() != 1)
        		setAdminenabled=false;
        }
        if (row >= 0 )
        {
        	if (jSetLoopBackStatusCombo != null &&  jSetLoopBackStatusCombo.getItemCount() > 2)
        	{
	            jSetLoopBackStatusCombo.removeItem(data.enums.SSIEnum.toLocalizedString(new data.enums.LoopBackStatusEnum(3)));
	            jSetLoopBackStatusCombo.removeItem(data.enums.SSIEnum.toLocalizedString(new data.enums.LoopBackStatusEnum(4)));
	        }
        	if (gas!=null && gas.getValue().getIntValue() != 1)
        		setAdminenabled=false;
        }
		// setSelectedItem fires combo events, and initialising_ctrls keeps them from becoming
		// commands.
		if (as != null)
		{
	        if (jSetAdminStatusCombo != null) jSetAdminStatusCombo.setSelectedItem(as.toLocalizedString());
	        if ( as.getValue().getIntValue() == 1) setLoopbackenabled = false;
		}
		if (ls != null)
		{
	        if (jSetLoopBackStatusCombo != null) jSetLoopBackStatusCombo.setSelectedItem(ls.toLocalizedString());
	        if ( ls.getValue().getIntValue() != 1) setAdminenabled = false;
		}
		if (testInProgress)
		{
        	setLoopbackenabled = false;
       	    setAdminenabled = false;
		}
		if (jSetLoopBackStatusCombo != null) jSetLoopBackStatusCombo.setEnabled(setLoopbackenabled);
		if (jSetAdminStatusCombo != null) jSetAdminStatusCombo.setEnabled(setAdminenabled);
		// The admin and loopback columns are redrawn so the table matches the combos.
		if (channelTableModel != null) {
			channelTableModel.refreshColumn(CHANNEL_ADMIN_STATE);
			channelTableModel.refreshColumn(CHANNEL_LOOPBACK);
		}
		if (jChannelTable != null) {
			jChannelTable.repaint();
		}
		initialising_ctrls=false;
        mainPane.handleButtonStateChanged();
	}
 
    /**
     * Routes an updated object to its trunk group. Updates to a group whose last field is 28, or
     * to a channel whose last field is 14, are skipped. A TrunkTest is handled through its parent
     * and then refreshes the test controls, and a CallsByCategory is handled through its parent.
     * Channel and group list entries resolve to their group. When a group is found,
     * setTrunkGroupData refreshes the table and the controls.
     */
    public void HandleUpdate(Object obj)
    {
        logger.entering(this.getClass().getName(), "handleUpdate");
            TrunkGroup tg =null;
            if (obj instanceof TrunkGroup)
            {
            	tg = (TrunkGroup)obj;
            	if ( tg.LastUpdateField() == 28 )
            		return;
            }
            else if (obj instanceof TrunkChannel) 
            {
                TrunkChannel tc = (TrunkChannel)obj;
            	if ( tc.LastUpdateField() == 14 )
            		return;
                tg = tc.getTrunkGroup();
            }
            else if (obj instanceof TrunkTest)
            {
            	TrunkTest tt = (TrunkTest)obj;
            	// The recursive call handles the parent; tg stays null here, so setTrunkGroupData
            	// is not called a second time for this test.
            	HandleUpdate( tt.getParent());
            }
            else if (obj instanceof TrunkChannelList.TrunkChannelEntry) {
                TrunkChannelList.TrunkChannelEntry tce = (TrunkChannelList.TrunkChannelEntry) obj;
                TrunkChannel tc = (tce != null? tce.getTrunkChannel() : null);
                tg = (tc != null? tc.getTrunkGroup() : null);
            }
            else if (obj instanceof TrunkGroupList.TrunkGroupEntry) {
                tg = ((TrunkGroupList.TrunkGroupEntry) obj).getTrunkGroup();
            }
            if (obj instanceof CallsByCategory) {
                CallsByCategory cbc = (CallsByCategory) obj;
                if (cbc != null && cbc.getParent() != null) HandleUpdate(cbc.getParent());
            }
            else	
            if (obj instanceof TrunkTest)
            	SetTrunkTestControls();
            if (tg != null) {
                setTrunkGroupData(tg);
            }
        
    }
        // The first table row is the trunk group itself; -2 means no row is selected
        private int RowSelected ()
        {
			// Example: table row 0 (the group) returns -1 and row 4 returns 3, and callers reach
			// channel 4 with getChannel(row+1).
			int row = jChannelTable.getSelectedRow();
			if (row >= 0) return(row-1);
			return(-2);		
        }
        /**
         * Makes tg the current group and refills the channel table from its channel list plus the
         * group's own entry. isChannelised becomes true once any channel has an admin state and is
         * not reset here. The columns and both sets of controls are refreshed even when the group
         * or its port group is missing.
         */
        private void setTrunkGroupData(TrunkGroup tg) {
            pGroup =  null;
            tGroup =  tg;
            if (tGroup != null)
            {
				pGroup = tGroup.getParentPortGroup();
            }
    		if (pGroup != null && tGroup != null)
    		{   
				TrunkChannelList chanlist = tGroup.getChannelInfos();
                SortedDataObjectList newlist = new SortedDataObjectList(chanlist);
                int tGIndex = tGroup.getIndex();
                TrunkGroupList.TrunkGroupEntry tge = (TrunkGroupList.TrunkGroupEntry)pGroup.getDigitalTrunkGroups().get(tGIndex);
            	TrunkChannelList.TrunkChannelEntry[] tcEntries  = (TrunkChannelList.TrunkChannelEntry[]) tGroup.getChannelInfos().values().toArray(new TrunkChannelList.TrunkChannelEntry[0]);
            	TrunkChannel tChannel;
            	for (int i = 0; i < tcEntries.length; i++) {
            	    tChannel = tcEntries[i].getTrunkChannel();
            	    if (tChannel != null && tChannel.getAdminState() != null) {
            	    	isChannelised = true;
            	    	break;
            	    }
            	}
                // The entry at key -1 is the row that RowSelected reads as the group.
                newlist.put(-1, tge);
				channelTableModel.updateData(newlist);
            }
			channelTableModel.refreshColumn(CHANNEL_CALL_ID);
			channelTableModel.refreshColumn(CHANNEL_ADMIN_STATE);
			channelTableModel.refreshColumn(CHANNEL_LOOPBACK);
			// The admin controls are set before the test controls, so they use the testInProgress
			// value from the previous update.
			SetAdminLoopBackControls();
			SetTrunkTestControls();
         }

	/**
	 * Shows the wait indicator and keeps monitoring, because CHANGE_TAB_IDENT makes stopMonitoring
	 * do nothing. It reloads on the main pane's load thread, then calls refresh on the event
	 * dispatch thread through invokeLater, because refresh touches Swing components.
	 */
	private void updateView() {
	    mainPane.startWaiting();
        stopMonitoring(CHANGE_TAB_IDENT);
        mainPane.startInLoadThread(new Runnable() {
            public void run() {
	
				try {loadTabData(false);} catch (SSACommException e) {
						logger.warning(e.getLocalizedMessage());
						logger.throwing(this.getClass().getName(), "stateChanged", e);
					}
		        SwingUtilities.invokeLater(new Runnable() {
		            public void run() {
				        refresh();
		            }
	            });
            }
	    });	
	    mainPane.stopWaiting();
}
	/**
	 * Resolves the trunk group again from tGroupID when a session and identifier exist, and
	 * otherwise keeps the old one. It then registers this page and the table model as listeners
	 * and refills the view.
	 */
	private void loadTabData(boolean now) throws SSACommException {
        logger.entering(this.getClass().getName(), "loadTabData");
        if (session != null && tGroupID != null)
        	tGroup = (TrunkGroup)session.getSw().getReferencedObject(tGroupID);
        if (tGroup != null) {
            tGroup.addDataObjectListener(this);
            tGroup.addDataObjectListener(channelTableModel);
	        setTrunkGroupData(tGroup);
        }
		logger.exiting(this.getClass().getName(), "loadTabData");
    }

    /**
     * Stops table updates, loopback monitoring and this page's listeners on the group and its call
     * category. This happens only when newIdent is not CHANGE_TAB_IDENT (compared by reference),
     * the trunk test tab is not showing, and newIdent is not "_RELOAD_"; a null newIdent passes
     * that last check. Failures to stop are ignored.
     */
    public void stopMonitoring(String newIdent) {

        logger.entering(this.getClass().getName(), "stopMonitoring");
        if (newIdent != CHANGE_TAB_IDENT && !isTrunkTestTabSelected() &&
                (newIdent == null || !newIdent.equals("_RELOAD_")))
        {
        	channelTableModel.stopDataUpdates();
 	        try {session.stopMonitoringData(identLoopBackinfo);} catch (SSACommException e) {}
            if (tGroup != null)
    			tGroup.removeDataObjectListener(this);
        if (tGroup != null) {
            CallsByCategory cbc = tGroup.getCallsByCategory();
            if (cbc != null) {
                cbc.removeDataObjectListener(this);
            }
        }
        }
        logger.exiting(this.getClass().getName(), "stopMonitoring");
    }



	public boolean isTestInProgress() {

	    return testInProgress;
	}

	/**
	 * While a test runs, start/stop is possible so the test can be stopped; otherwise it follows
	 * whether SetTrunkTestControls enabled the test-type combo.
	 */
	public boolean isStartStopPossible() {

		if (testInProgress)
	        return true;
	    else 
	        return (jRunTestCombo.isEnabled());
	}

	/**
	 * Set by SetTrunkTestControls from whether a trunk test was found; read by both control
	 * setters, actionStartStop and isStartStopPossible.
	 */
	private boolean testInProgress = false;
	
	/**
	 * Starts or stops a trunk test with one command whose identifier ends in 29. Starting attaches
	 * the results pane and picks test type 2 or 3 from the combo, using 1 if neither matches.
	 * While a test is in progress the parameter stays 1. testInProgress is not changed here; it
	 * follows the next SetTrunkTestControls call.
	 */
	public void actionStartStop() {
        logger.entering(this.getClass().getName(), "actionStartStop");
        int stateval = 1;
        if (!testInProgress){
	        jStatusVSplitPane.setBottomComponent(getJTrunkTestRScrollPane());
            jStatusVSplitPane.setDividerLocation(jStatusVSplitPane.getHeight()-200);
	        JComboBox adminCombo  = jRunTestCombo;
	        Object[] selected = ((ItemSelectable) adminCombo).getSelectedObjects();
	        String trunkTestString = selected.length == 0? "null": (String)selected[0];
	        for (int i = 2; i <= 3; i++) {
	            if  ((String) trunkTestString == data.enums.SSIEnum.toLocalizedString(new data.enums.TrunkTestTypeEnum(i))) {
	                stateval = i;
	                break;
	            }
	        }
        }
        Identifier id = new Identifier(new int[] { 0, this.pGroup.getIndex(), 7, this.tGroup.getIndex(), 0, 29});
        Cardinal[] params = new Cardinal[]{new Cardinal(stateval)};

        CardinalCommand cmd = new CardinalCommand();
        cmd.setParameters(params);
        mainPane.startInLoadThread(new TrunkTestPageClosure11(this, id, cmd));
		mainPane.handleButtonStateChanged();
        logger.exiting(this.getClass().getName(), "actionStartStop");
	}

	Session session = null;
	Switch sw = null;
	
	/**
	 * True only when a table row is selected and the channel in that row has an active call.
	 */
	public boolean isCallDetailsPossible() {
		if (jChannelTable != null && jChannelTable.getSelectedRowCount() > 0 &&
		        getCallIDInSelectedRow() != null) {
			return true;
		}
		return false;
	}

	/**
	 * Opens call details for the active call on the selected channel. Nothing happens for the
	 * group row, for no selection, or for a channel without a resolvable call. The call data at
	 * the call identifier plus 9 is fetched off the event thread, and the modal dialog is then
	 * built through invokeLater. A failed fetch is logged and no dialog appears.
	 */
	public void actionCallDetails() {
        logger.entering(this.getClass().getName(), "actionCallDetails");
		int row = RowSelected();
		if (row < 0) return;
	    TrunkChannel tChannel = tGroup.getChannel(row+1);
	    if (tChannel == null)
	        return;
		Identifier ac = tChannel.getActiveCall();
		if (ac != null) {
		    Call call = (Call) sw.getReferencedObject(ac);
			if (call != null) {
	            mainPane.startInLoadThread(new Runnable() {
	                public void run() {
	            		try {
	            		    Identifier idCRI = ac.concat(new int[]{9});
							session.retrieveData(new Identifier[]{idCRI}, mainPane.getStatusProgressBar(), 100, true);
		                    SwingUtilities.invokeLater(new Runnable() {
		                        public void run() {
		                            CallDetailsDialog dlg = new CallDetailsDialog(JOptionPane.getFrameForComponent(_trunkInfo), true);
		                            dlg.setName("callDetailsDialog");
		                            dlg.setData(call, sw);
		                            dlg.resizeAndShow();
		                        }
		                    });
					    }
		                catch (SSACommException se) {
		                    logger.warning(se.toString());
		                    logger.throwing(this.getClass().getName(), "actionCallDetails-run", se);
		                }
	                }
	            });
			}
		}
        logger.exiting(this.getClass().getName(), "actionCallDetails");
	}

	/**
	 * Uses the same condition as isCallDetailsPossible.
	 */
	public boolean isDisconnectPossible() {
		if (jChannelTable != null && jChannelTable.getSelectedRowCount() > 0 &&
		        getCallIDInSelectedRow() != null) {
			return true;
		}
		return false;
	}

	/**
	 * Disconnects the active call on the selected channel by executing the command at the call
	 * identifier plus 16 on the load thread. Failures are only logged, and the group row or a
	 * channel without a call does nothing.
	 */
	public void actionDisconnect() {
        logger.entering(this.getClass().getName(), "actionDisconnect");
		int row = RowSelected();
		if (row < 0) return;

	    TrunkChannel tChannel = tGroup.getChannel(row+1);
	    if (tChannel == null)
	        return;
		Identifier callID = tChannel.getActiveCall();
		if (callID != null) {
			Identifier id = callID.concat(new int[]{16});
            mainPane.startInLoadThread(new Runnable() {
	                public void run() {
	                    try {
	                        session.executeCommand(id, mainPane.getStatusProgressBar(), 50);
			            }
	                    catch (SSACommException se) {
	                        logger.warning("Can't execute disconnect command: " + se.getMessage());
	                    }
	                }
	            });
		}
        logger.exiting(this.getClass().getName(), "actionDisconnect");
	}

	/**
	 * Reads the raw selected row and asks the table for column -1. Only a TrunkChannelEntry yields
	 * an active call, so the group row and no selection return null.
	 */
	public Identifier getCallIDInSelectedRow() {
		int row = jChannelTable.getSelectedRow();
		if (row != -1) {
		    Object obj = jChannelTable.getValueAt(row, -1);
		    if (obj instanceof TrunkChannelList.TrunkChannelEntry) {
		        TrunkChannel tChannel = ((TrunkChannelList.TrunkChannelEntry) obj).getTrunkChannel();
		        if (tChannel != null) {
				    return tChannel.getActiveCall();
		        }
		    }
		}
		return null;
	}

    /**
     * Column headers in the order set by the CHANNEL_* constants.
     */
    private String channelColumnNames[] = {
        ViewsProp.getString("InfoDigitalTrunk.8"),					// CHANNEL_NUMBER
        ViewsProp.getString("InfoDigitalTrunk.10"),					// CHANNEL_CALL_ID
        ViewsProp.getString("InfoDigitalTrunk.107"),				// CHANNEL_ADMIN_STATE
        ViewsProp.getString("InfoDigitalTrunk.108") };				// CHANNEL_LOOPBACK
    private int channelColumnWidth[] = { 60, 60, 80, 80 };
    private int[] channelColsCenter = new int[]{ CHANNEL_NUMBER, CHANNEL_CALL_ID, CHANNEL_ADMIN_STATE, CHANNEL_LOOPBACK};
	/**
	 * Must stay after the column names: field initializers run in textual order, so the names
	 * array is filled before the model is created, and the model exists before a constructor calls
	 * Initialise.
	 */
	private SSATableModel channelTableModel = new TrunkTestPageClosure2(this, channelColumnNames, true);

    /**
     * Set by setTrunkGroupData once any channel reports an admin state; while it is false,
     * selecting a channel row disables both combos.
     */
    private boolean isChannelised = false;
}
