/*
 * Shows an analog trunk group's channels in a tabbed panel: a channel status table, per-channel
 * call-by-category tables with utilization and duration pie charts, an optional test statistics
 * tab, alarms and a trace text area. loadInitialData resolves the trunk group and port group,
 * starts session data monitors and snapshots the channel entries into tcEntries. refresh then
 * binds the table models to that data and registers listeners on the call list, the switch, the
 * trunk group and each channel's CallsByCategory. Those listeners refresh single table columns or
 * the trace text unless the inherited pauseMode flag is set. stopMonitoring undoes the monitors
 * and listeners, except that a "_RELOAD_" request with a running trace keeps the monitors. Button
 * actions such as admin-state toggling, counter reset and tracing build Identifiers from the port
 * group index and run the switch requests in the main pane's load thread.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.TraceBuffer;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.SwitchTime;
import data.objects.Call;
import data.objects.CallsByCategory;
import data.objects.CardinalCommand;
import data.objects.Switch;
import data.objects.TrunkChannel;
import data.objects.TrunkChannelList;
import data.objects.TrunkChannelList.TrunkChannelEntry;
import data.objects.TrunkGroup;
import data.objects.UniqueCallList;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

import main.Session;

import prop.ViewsProp;

import util.CallDetailsDialog;
import util.PrintManager;
import util.SSAColor;

import views.util.DurationChart;
import views.util.JGridBagLabel;
import views.util.MonitorHelper;
import views.util.MultiLineCellRenderer;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;
import views.util.UtilizationChart;

/*
 * Panel with information for an analog trunk channel. It contains the following
 * view components:
 * <ul>
 * <li>Trunk group alarms
 * <li>Trunk channel status (SSATable)
 * <li>Link for call detail window (CallDetailsDialog)
 * <li>Trunk traffic information (UtilizationChart)
 * <li>Trace panel
 * <li>Buttons for pause, reset, call details and trace
 *
 */
public class InfoAnalogTrunk extends InfoTrunk 
	implements DataObjectListener{

    private static final int 
        PORT = 0, 
        VOLTAGE = 1,
        IMPEDANCE = 2,
        ECHO_RETURN_LOSS = 3,
        ERL_AFTER_REDUCTION = 4,
        ERL_AFTER_CANCELLATION = 5;
        
	//Column names and settings for analog test statistics table
	private String[] columnNamesTestStatsTable = {
			ViewsProp.getString ("InfoAnalogTrunk.25"),
			ViewsProp.getString ("InfoAnalogTrunk.26"), 
			ViewsProp.getString ("InfoAnalogTrunk.27"),
			ViewsProp.getString ("InfoAnalogTrunk.28"), 
			ViewsProp.getString ("InfoAnalogTrunk.29"),
			ViewsProp.getString ("InfoAnalogTrunk.30") 
			};
	
	/**
	 * Preferred widths for the test statistics columns, applied by index in refresh. There must be
	 * no more entries than table columns, because getColumn(i) is called for every entry.
	 */
	private int[] testStatsColumnWidth =
		{
			20,
			80,
			200,
			80,
			80,
			80
		};		
	/**
	 * Every test statistics column, 0 through 5, gets a centring renderer in refresh.
	 */
	private int[] testStatsColsCenter = new int[] {0, 1, 2, 3, 4, 5};
	//Table model
	private SSATableModel testStatsModel = 
		new InfoAnalogTrunkClosure(this, columnNamesTestStatsTable, true);

	//Utilization table columns
	private static final int 
		UTIL_CALL_TYPE = 0, 
		UTIL_NUMBER_OF_CALLS = 1,
		UTIL_TOTAL_DURATION = 2,
		UTIL_TOTAL_RING_TIME = 3;

//Column names and settings for utilization table
	private String[] utilColumnNames = {
			ViewsProp.getString ("InfoAnalogTrunk.0"),
			ViewsProp.getString ("InfoAnalogTrunk.1"), 
			ViewsProp.getString ("InfoAnalogTrunk.2"),
			ViewsProp.getString ("InfoAnalogTrunk.3")
			};

	/**
	 * One preferred width per utilization column, applied by index in getJUtilTable.
	 */
	private int[] utilColumnWidth = 
		{ 150, 
		  150,
		  150,
		  150
		  };		

	/**
	 * Only the three numeric columns are centred; the call type column (0) keeps the default
	 * alignment.
	 */
	private int[] utilColsCenter = 
		{ 1, 
		  2, 
		  3 };				

	//U t i l i z a t i o n   t a b l e   m o d e l 
	private class UtilTableModel extends SSATableModel {

		private static final long serialVersionUID = -7648299315873699628L;

		UtilTableModel(String[] columnNames, boolean sorted){
			super(columnNames, sorted);
		};
		
		/**
		 * Returns the cell for one call-category row and, as a side effect, pushes the same
		 * numbers into that channel's pie charts, so the charts follow whatever the table reads.
		 * The charts are found by walking three parents up from the row object to the owning
		 * TrunkChannel and using its index, as a string, as the key into the inherited chart maps.
		 */
		protected Object getColValue(Object data1, int index) {

			Object value = null;
			CallsByCategory.CallCountsInCategory ccic = 
				(CallsByCategory.CallCountsInCategory) data1;
			UtilizationChart uChart = null;
			DurationChart dChart = null;
			// Only the first two ancestors are null-checked; if either is missing, both charts
			// stay null and only the cell value is produced.
			if (ccic.getParent() != null && ccic.getParent().getParent() != null) {
				TrunkChannel tc = (TrunkChannel) ccic.getParent().getParent().getParent();
				if (tc != null) {
					String key = "" + tc.getIndex();
					uChart = (UtilizationChart) utilizationCharts.get(key);
					dChart = (DurationChart) durationCharts.get(key);
				}
			}

			// Example: a row of category 2 with 5 total calls yields 5 in the calls column and
			// sets the green utilization slice to 5.
			switch (index) {
				case UTIL_CALL_TYPE :
					value =
						getValueLocalized(
							ccic.getCategory());
					break;

				case UTIL_NUMBER_OF_CALLS :
					value =
						ccic.getTotalCalls();
						
					// The chart is only touched when a value exists, the utilization chart was
					// found and the row has a category.
					if (value != null && uChart != null && ccic.getCategory() != null){
						// Category values 1, 2 and 3 each drive one utilization slice (blue,
						// green, red); any other category leaves the chart unchanged.
						switch (ccic.getCategory().getValue().getIntValue()){
							case 1: uChart.setBluePieValue (ccic.getTotalCalls().getIntValue(), 
											ViewsProp.getString ("InfoAnalogTrunk.5")); break;
							case 2: uChart.setGreenPieValue (ccic.getTotalCalls().getIntValue(), 
											ViewsProp.getString ("InfoAnalogTrunk.6")); break;
							case 3: uChart.setRedPieValue (ccic.getTotalCalls().getIntValue(), 
											ViewsProp.getString ("InfoAnalogTrunk.7")); break;
							default: break;
						}
					}
						
					break;
				case UTIL_TOTAL_DURATION :
					// A null total call time leaves the cell null and sets no duration slice.
					if (ccic.getTotalCallTime() != null){
						// The stored time is multiplied by 1000 before it becomes a SwitchTime, so
						// a stored 90 is passed as 90000, and it is shown in hours-only form.
						value = new SwitchTime((long)ccic.getTotalCallTime().getValue()*1000).toStringTimeOnlyHours();

						// Category 1 writes the outgoing share to the red duration slice and
						// category 2 writes the incoming share to the blue slice; other categories
						// touch neither.
						if (value != null && uChart != null && ccic.getCategory() != null){
							switch (ccic.getCategory().getValue().getIntValue()){
								case 1: dChart.setRedPieValue (ccic.getOutgoingCallTimePieValue(1)); break;	
								case 2: dChart.setBluePieValue (ccic.getIncomingCallTimePieValue(1)); break;	
								default: break;
							}
						}
					}
					break;
				case UTIL_TOTAL_RING_TIME :
					if (ccic.getTotalRingTime() != null){
						// Same scaling as the duration column: the ring time is multiplied by 1000
						// before formatting.
						value = new SwitchTime((long)ccic.getTotalRingTime().getValue()*1000).toStringTimeOnlyHours();
						
						// Category 2 sets the blue duration slice again, with the same incoming
						// value as the duration column. Category 3 sets the yellow ringing slice.
						if (value != null && uChart != null && ccic.getCategory() != null){
							switch (ccic.getCategory().getValue().getIntValue()){
								case 2: dChart.setBluePieValue (ccic.getIncomingCallTimePieValue(1)); break;	
								case 3: dChart.setYellowPieValue (ccic.getRingingCallTimePieValue(1)); break;	
								default: break;
							}
						}
					}		
					break;
			}

			return value;
		};
		
		/**
		 * Of the listeners declared here, only activeCallListener returns true from updateChilds.
		 */
		public boolean updateChilds(){
		    return false;
		};

	}
	
    /**
     * Column indices of the channel status table, in the order of channelColumnNames. The
     * listeners refresh columns by these indices, and getJChannelTable attaches renderers by them.
     */
    private static final int 
        CHANNEL_PORT            = 0, 
        CHANNEL_LINE_ID         = 1,
        CHANNEL_LINE_TYPE       = 2,
        CHANNEL_ADMIN_STATE     = 3,
        CHANNEL_CALL_ID         = 4,
        CHANNEL_CURRENT_STATE   = 5,
        CHANNEL_TIME_IN_STATE   = 6,
        CHANNEL_CALLER_ID       = 7,
        CHANNEL_OTHER_PARTY     = 8,
        CHANNEL_DIRECTION_OF_CALL = 9;
        
    //Column names and settings for channel status table
	private String[] channelColumnNames = {
		ViewsProp.getString ("InfoAnalogTrunk.8"),
		ViewsProp.getString ("InfoAnalogTrunk.9"),
		ViewsProp.getString ("InfoAnalogTrunk.10"),
		ViewsProp.getString ("InfoAnalogTrunk.97"),
		ViewsProp.getString ("InfoAnalogTrunk.11"),
		ViewsProp.getString ("InfoAnalogTrunk.12"), 
		ViewsProp.getString ("InfoAnalogTrunk.13"),
		ViewsProp.getString ("InfoAnalogTrunk.14"), 
		ViewsProp.getString ("InfoAnalogTrunk.15"),
		ViewsProp.getString ("InfoAnalogTrunk.16")
		};

	/**
	 * Ten preferred widths, one per channel status column in order.
	 */
	private int[] channelColumnWidth =
	{
		30,
		150,
		120,
		100,
		50,
		120,
		110,
		120,
		120,
		80
	};

	/**
	 * Centred channel columns. Order does not matter, because each entry only sets a renderer on
	 * its column. Column 8 later gets a MultiLineCellRenderer, which replaces the centring one.
	 */
	private int[] channelColsCenter =
		{
			0, 
			5, 
			3, 
			6, 
			7, 
			8, 
			9 };

	/**
	 * Model behind the channel status table. refresh fills it from the trunk group's channel info
	 * map, and the listeners below refresh its columns.
	 */
	SSATableModel channelTableModel = new InfoAnalogTrunkClosure2(this, channelColumnNames, true);
    private static final long serialVersionUID = -360548741910288687L;
	static Logger logger = Logger.getLogger(InfoAnalogTrunk.class.getName());	

	//Modul / Slot
	private JLabel jCaptionLabel = null;
	private JLabel jSlotModuleLabel = null;
	private JLabel jSlotModuleValue = null;
	
	//Kanalstatus
	private JScrollPane jChannelScrollPane = null;
	private SSATable jChannelTable = null;

	//Gesamtleitung
	private JLabel jTotalTrunksLabel = null;
	private JLabel jTotalTrunksValue = null;
	
	private JLabel jTotalAdminTrunksLabel = null;
	private JLabel jTotalAdminTrunksValue = null;
	
	private JLabel jTotalUseTrunksLabel = null;
	private JLabel jTotalUseTrunksValue = null;

	/**
	 * Last seen enabled state of the calls-by-category reset. setTrunkChannelData updates it and
	 * fires a button state change only when it flips; isResetPossible reports it.
	 */
	private boolean blnCBCResetAllowed = false;
	/**
	 * Identifiers passed to session.monitorData in loadInitialData. stopMonitoring stops them and
	 * sets the field to null, so a second stop skips them.
	 */
	private Identifier identChannel_ActiveCall[] = null;
	/**
	 * Calls-by-category identifiers monitored in loadInitialData; like identChannel_ActiveCall,
	 * stopMonitoring stops them and nulls the field.
	 */
	private Identifier identCallsByCategory[] = null;

	/**
	 * Tracks the extra monitors on calls referenced by active calls. It is created in the
	 * constructor after initialize, so it is null while the panels are being built.
	 */
	private MonitorHelper monitorHelper = null;

	private ChangeListener tabChangedListener = null;
	/**
	 * Snapshot of the trunk group's channel entries. It is taken in the constructor and again in
	 * loadInitialData after the map is cleared and monitoring starts; refresh, stopMonitoring and
	 * updateMonitorsForReferencedCalls iterate over it.
	 */
	private TrunkChannelList.TrunkChannelEntry[] tcEntries;

    /**
     * Registered on the switch's call list in refresh, and on referenced calls through
     * monitorHelper.
     */
    private DataObjectListener activeCallListener = new DataObjectListener() {
        public void dataUpdated(DataObjectEvent e) {
            // While paused, only the table refresh is skipped; the referenced-call monitors below
            // are still updated.
            if (!pauseMode) {
                channelTableModel.refreshColumn(CHANNEL_CALL_ID);
                channelTableModel.refreshColumn(CHANNEL_CURRENT_STATE);
                channelTableModel.refreshColumn(CHANNEL_TIME_IN_STATE);
                channelTableModel.refreshColumn(CHANNEL_CALLER_ID);
                channelTableModel.refreshColumn(CHANNEL_OTHER_PARTY);
                channelTableModel.refreshColumn(CHANNEL_DIRECTION_OF_CALL);
            }
            updateMonitorsForReferencedCalls();
        }
        
        public boolean updateChilds(){
            return true;
        };
        
    };
    
	/**
	 * Added to the trunk group in refresh and removed in stopMonitoring; it redraws only the admin
	 * state column.
	 */
	public DataObjectListener adminStateListener = new DataObjectListener() {
		public void dataUpdated(DataObjectEvent e) {
            if (!pauseMode) {
                channelTableModel.refreshColumn(CHANNEL_ADMIN_STATE);
            }
		}
        
        public boolean updateChilds(){
            return false;
        };
        
	};
	
	/**
	 * Added to the switch in refresh, so the time-in-state column is redrawn on switch updates
	 * unless paused.
	 */
	private DataObjectListener switchTimeListener = new DataObjectListener() {
		public void dataUpdated(DataObjectEvent e) {
            if (!pauseMode) {
                channelTableModel.refreshColumn(CHANNEL_TIME_IN_STATE);
            }
		}
        
        public boolean updateChilds(){
            return false;
        };
        
	};

    /**
     * Copies the whole trace buffer into the text area unless paused. stopMonitoring removes it
     * from the trace events except during a reload.
     */
    DataObjectListener channelTraceListener = new DataObjectListener () {
        public void dataUpdated (DataObjectEvent e) {
            if (!pauseMode){
                setTraceOutput ();
            }
        }
        
        public boolean updateChilds(){
            return false;
        };
        
    };
    
/**
 * Builds the panel for the trunk group that the superclass sets up from params. The channel
 * snapshot is taken before initialize; a RuntimeException, for example from a null tGroup, is
 * logged and leaves tcEntries null.
 */
public InfoAnalogTrunk(Hashtable params) {
    super(params);

    try {
		if (tGroup.getChannelInfos () != null){
			tcEntries = (TrunkChannelEntry[]) tGroup.getChannelInfos ().values ().toArray (new TrunkChannelEntry[0]);
		}
    } catch (RuntimeException e) {
    	logger.severe("Wrong param given: "+e.getMessage());
    }
    initialize();
    // monitorHelper is bound to the main pane's session and must exist before refresh or
    // updateMonitorsForReferencedCalls run.
    monitorHelper = new MonitorHelper(mainPane.getSession());
    CSH.setHelpIDString(this, "trunks.analog_trunk_summary");
}
	
/**
 * Builds the tab pane with the status and trace split pane.
 */
private void initialize() {
	// Puts the status split pane in front of any tabs already present, then colours every tab
	// white and the first tab gold.
	jTrunkTabPane.insertTab(ViewsProp.getString ("InfoAnalogTrunk.23"), //$NON-NLS-1$
	null,
	getJSplitPane(), 
	null, 0);
	jTrunkTabPane.setPreferredSize (new java.awt.Dimension(452,0));
	jTrunkTabPane.setSelectedIndex (0);
	for( int i=0; i<jTrunkTabPane.getTabCount(); ++i ) {
			jTrunkTabPane.setForegroundAt (i, SSAColor.WHITE);
	}
	jTrunkTabPane.setForegroundAt (0, SSAColor.GOLD);

	// The listener is created only once. Any tab switch ends pause mode for both table models and
	// the main pane, so a pause never carries over to another tab.
	if (tabChangedListener == null) {
		tabChangedListener = new ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent e) {
                if (pauseMode) {
                    pauseMode = false;
                    channelTableModel.setPauseMode(pauseMode);
                    testStatsModel.setPauseMode(pauseMode);
                    mainPane.setPauseMode(pauseMode);
                }
			}
		};
		jTrunkTabPane.addChangeListener(tabChangedListener);
	}
}

/**
 * This method initializes jSplitPane
 *
 * @return javax.swing.JSplitPane
 */
private JSplitPane getJSplitPane() {
	// Built once and reused. A divider size of 0 keeps the trace panel below the status pane
	// without a visible divider until actionTrace or actionTraceAll sets the size to 5 and moves
	// the divider.
	if (jStatusSplitPane == null) {
		try {
			jStatusSplitPane = new JSplitPane();
			jStatusSplitPane.setName("jStatusSplitPane"); //$NON-NLS-1$
			jStatusSplitPane.setOrientation (JSplitPane.VERTICAL_SPLIT);
			jStatusSplitPane.setDividerSize(0);
			jStatusSplitPane.setBorder (null);
			jStatusSplitPane.setBottomComponent (getJTracePanel());
			jStatusSplitPane.setTopComponent (getJStatusScrollPane());
		} catch (Throwable e) {
			logger.severe("Error creating split pane for channel table: "+e.getMessage());
		}
	}
	return jStatusSplitPane;
}

/**
 * This method initializes jStatusScrollPane
 *
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJStatusScrollPane() {
	// Created once; it wraps the status panel built by getJStatusPanel.
	if (jStatusScrollPane == null) {
		try {
			jStatusScrollPane = new JScrollPane();
			jStatusScrollPane.setName("jStatusScrollPane"); //$NON-NLS-1$
			jStatusScrollPane.setViewportView (getJStatusPanel());
		} catch (Throwable e) {
			 logger.warning (e.toString ());
			 logger.throwing (getClass().getName(), "getJStatusScrollPane", e);
		}
	}
	return jStatusScrollPane;
}

/**
 * This method initializes jStatusPanel
 *
 * @return javax.swing.JPanel
 */
protected JPanel getJStatusPanel() {
	// Lays out a two-column GridBag: the caption in row 0, slot/module in row 1, trunk totals in
	// rows 2 to 4, and the channel table in row 6. The table spans both columns with weight 1, so
	// it takes all spare space.
	if (jStatusPanel == null) {
		GridBagConstraints gridBagConstraints06 =
				new GridBagConstraints();
		gridBagConstraints06.fill = GridBagConstraints.BOTH;
		gridBagConstraints06.gridy = 6;
		gridBagConstraints06.weightx = 1.0;
		gridBagConstraints06.weighty = 1.0;
		gridBagConstraints06.gridwidth = 2;
		gridBagConstraints06.gridx = 0;
		GridBagConstraints gridBagConstraints00 = new GridBagConstraints();
		gridBagConstraints00.gridx = 0;
		gridBagConstraints00.insets = new Insets(5, 0, 10, 0);
		gridBagConstraints00.gridwidth = 2;
		gridBagConstraints00.gridy = 0;
		
		jCaptionLabel = new JLabel ();
		jCaptionLabel.setName("jCaptionLabel"); //$NON-NLS-1$
		jCaptionLabel.setFont (jCaptionLabel.getFont().deriveFont (Font.BOLD, 12f));

		jStatusPanel = new JPanel();
		jStatusPanel.setLayout (new GridBagLayout());
		jStatusPanel.setName("jStatusPanel"); //$NON-NLS-1$
		jStatusPanel.add (jCaptionLabel, gridBagConstraints00);
		// getJChannelScrollPane also creates the channel table and binds channelTableModel to it,
		// so the table exists as soon as this panel does.
		jStatusPanel.add (getJChannelScrollPane (), gridBagConstraints06);
		
		//Modul / Slot
		jSlotModuleLabel = new JGridBagLabel(jStatusPanel, 0, 1, new Insets(0, 5, 0, 20));
		jSlotModuleLabel.setName("jSlotModuleLabel"); //$NON-NLS-1$
		jSlotModuleValue = new JGridBagLabel(jStatusPanel, 1, 1);
		jSlotModuleValue.setName("jSlotModuleValue"); //$NON-NLS-1$

		//Gesamtleitung				
		jTotalTrunksLabel = new JGridBagLabel(jStatusPanel, 0, 2, new Insets(0, 5, 0, 20));
		jTotalTrunksLabel.setName("jTotalTrunksLabel"); //$NON-NLS-1$
		jTotalTrunksValue = new JGridBagLabel(jStatusPanel, 1, 2);
		jTotalTrunksValue.setName("jTotalTrunksValue"); //$NON-NLS-1$
		
		jTotalAdminTrunksLabel = new JGridBagLabel(jStatusPanel, 0, 3, new Insets(0, 5, 0, 20));
		jTotalAdminTrunksLabel.setName("jTotalAdminTrunksLabel"); //$NON-NLS-1$
		jTotalAdminTrunksValue = new JGridBagLabel(jStatusPanel, 1, 3);
		jTotalAdminTrunksValue.setName("jTotalAdminTrunksValue"); //$NON-NLS-1$

		jTotalUseTrunksLabel = new JGridBagLabel(jStatusPanel, 0, 4, new Insets(0, 5, 10, 20));
		jTotalUseTrunksLabel.setName("jTotalUseTrunksLabel"); //$NON-NLS-1$
		jTotalUseTrunksValue = new JGridBagLabel(jStatusPanel, 1, 4, new Insets(0, 0, 10, 0));
		jTotalUseTrunksValue.setName("jTotalUseTrunksValue"); //$NON-NLS-1$

		jCaptionLabel.setText(ViewsProp.getString ("InfoAnalogTrunk.36"));
		jSlotModuleLabel.setText(ViewsProp.getString ("InfoAnalogTrunk.37"));
		jTotalTrunksLabel.setText(ViewsProp.getString ("InfoAnalogTrunk.38"));
		jTotalAdminTrunksLabel.setText(ViewsProp.getString ("InfoAnalogTrunk.39"));
		jTotalUseTrunksLabel.setText(ViewsProp.getString ("InfoAnalogTrunk.40"));
		
	}
	return jStatusPanel;
}

/**
 * This method initializes jChannelScrollPane
 *
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJChannelScrollPane() {
	// Created once; the table inside is built by getJChannelTable.
	if (jChannelScrollPane == null) {
		try {
			jChannelScrollPane = new JScrollPane();
			jChannelScrollPane.setPreferredSize (new java.awt.Dimension(300,100));
			jChannelScrollPane.setViewportView (getJChannelTable());
			jChannelScrollPane.setName("jChannelScrollPane"); //$NON-NLS-1$
		} catch (Throwable e) {
			logger.severe("Error creating scroll pane for channel status table: "+e.getMessage());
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
	JTableHeader jChannelHeader = null;

	// Created once. The table shows channelTableModel through a TableSorter. Code in this class
	// reads a row's entry with jChannelTable.getValueAt(row, -1) and casts it to
	// TrunkChannelEntry.
	if (jChannelTable == null) {
		try {
			jChannelTable = new SSATable();
			jChannelTable.setName("jChannelTable"); //$NON-NLS-1$
			jChannelTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			jChannelTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

			// Every selection change lets the main pane re-evaluate button states such as call
			// details, trace and admin state.
			jChannelTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) { 
						logger.finest("ListSelectionEvent");
						fireButtonStateChanged();
				}
			}); 

			jChannelTable.addMouseListener (new InfoAnalogTrunkClosure9(this));
			TableSorter sorter = new TableSorter(channelTableModel);
			
			jChannelTable.setModel(sorter);
			channelTableModel.setShowingTable(jChannelTable);
			//	get header object
			jChannelHeader = jChannelTable.getTableHeader();
			jChannelHeader.setOpaque(false);
			jChannelHeader.setDefaultRenderer(new SSAHeaderRenderer(SwingConstants.LEFT));
			sorter.setTableHeader(jChannelHeader);

			// Modify column alignment
			for( int i=0; i<channelColsCenter.length; ++i ) {
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
				renderer.setHorizontalAlignment(SwingConstants.CENTER);
				jChannelTable.getColumnModel().getColumn(channelColsCenter[i]).setCellRenderer(renderer);
			}
            // These renderers are set after the centring loop. For column 8, which is also in
            // channelColsCenter, the multi-line renderer is therefore the one that stays.
            jChannelTable.getColumnModel().getColumn (CHANNEL_CALL_ID).setCellRenderer(new SSAInfoPanel.CallIdTableCellRenderer(this));
            jChannelTable.getColumnModel().getColumn (CHANNEL_OTHER_PARTY).setCellRenderer(new MultiLineCellRenderer());
			
			// Modify column width
			for( int i=0; i<channelColumnWidth.length; ++i ){
				// Widths are applied by position 0 to 9, matching the ten channel columns.
				jChannelTable.getColumnModel().getColumn(i).
					setPreferredWidth(channelColumnWidth[i]);
			}

		} catch (Throwable e) {
			logger.severe("Error creating channel status table: "+e.getMessage());
		}
	}
	return jChannelTable;
}

/**
 * This method initializes jUtilScrollPane
 *
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJUtilScrollPane(TrunkChannel tc) {
	// Returns the per-channel utilization scroll pane, creating it and its table on first use and
	// caching it under the channel index string. Each channel owns a band of eight GridBag rows
	// starting at index * 8, and the table goes in row 7 of that band; for channel index 2 that is
	// row 23. A failure is logged and null is returned.
	JScrollPane jSPane = null;

	try {
		String key = "" + tc.getIndex();
		if (!jUtilScrollPanes.containsKey (key)){
				jSPane = new JScrollPane();
				jSPane.setPreferredSize (new java.awt.Dimension(300,100));
				jSPane.setViewportView (getJUtilTable (tc.getIndex()));
				jSPane.setName("jUtilScrollPane" + tc.getIndex()); //$NON-NLS-1$
				jSPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
				GridBagConstraints gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.fill = GridBagConstraints.BOTH;
				gridBagConstraints.gridy = 7 + tc.getIndex() * 8;
				gridBagConstraints.weightx = 1.0;
				gridBagConstraints.weighty = 1.0;
				gridBagConstraints.gridwidth = 4;
				gridBagConstraints.gridx = 0;
				jUtilizationPanel.add (jSPane, gridBagConstraints);
				jUtilScrollPanes.put (key, jSPane);
		} else {
			jSPane = (JScrollPane) jUtilScrollPanes.get (key);
		}
	} catch (Throwable e) {
		logger.severe("Error creating scroll pane for utilization table: "+e.getMessage());
	}
	return jSPane;
}

/**
 * This method creates initial characteristic labels located above the
 * utilization table.
 *
 */
private void createUtilLabels(TrunkChannel tc){
	// Creates the per-channel labels and charts in that channel's band of eight rows: the line
	// label at band row 0, line type at 1, service subtype at 2, start date at 3, and two charts
	// in columns 2 and 3 spanning rows 0 to 3. Each widget is cached in an inherited map under the
	// channel index string, so repeated refresh calls create nothing new. For index 1 the band
	// starts at row 8, so the type row is 9.
	JGridBagLabel jTempLabel = null;

	try {
		String key = "" + tc.getIndex();
		if (!jLineLabels.containsKey (key)){
			jTempLabel = new JGridBagLabel(jUtilizationPanel, 0, 
				tc.getIndex() * 8, 2, 
				ViewsProp.getString ("InfoAnalogTrunk.54"),
				0, new Insets(0, 5, 0, 5));
			jTempLabel.setName("jLineLabel" + tc.getIndex());
			jLineLabels.put (key, jTempLabel);
		}	
		
		if (!jLineTypeLabels.containsKey (key)){
			jTempLabel = new JGridBagLabel(jUtilizationPanel, 0, 
				1 + tc.getIndex() * 8, new Insets(0, 5, 0, 5));
			jTempLabel.setName("jLineTypeLabel" + tc.getIndex());
			jTempLabel.setText (ViewsProp.getString ("InfoAnalogTrunk.57"));
			jLineTypeLabels.put (key, jTempLabel);
		}	
		
		if (!jLineTypeValues.containsKey (key)){
			jTempLabel = new JGridBagLabel(jUtilizationPanel, 1, 
				1 + tc.getIndex() * 8);
			jTempLabel.setName("jLineTypeValue" + tc.getIndex());
			jLineTypeValues.put (key, jTempLabel);
		}
		
		// The subtype row is created only when the channel has a service type; setTrunkChannelData
		// then finds no label for that key and skips it.
		if(tc.getServiceType() != null){
			if (!jLineSubTypeLabels.containsKey (key)){
				jTempLabel = new JGridBagLabel(jUtilizationPanel, 0, 
					2 + tc.getIndex() * 8, new Insets(0, 5, 0, 5));
				jTempLabel.setName("jLineSubTypeLabel" + tc.getIndex());
				jTempLabel.setText (ViewsProp.getString ("InfoAnalogTrunk.60"));
				jLineSubTypeLabels.put (key, jTempLabel);
			}	
			
			if (!jLineSubTypeValues.containsKey (key)){
				jTempLabel = new JGridBagLabel(jUtilizationPanel, 1, 
					2 + tc.getIndex() * 8);
				jTempLabel.setName("jLineSubTypeValue" + tc.getIndex());
				jLineSubTypeValues.put (key, jTempLabel);
			}
		}

		if (!jDateStartedLabels.containsKey (key)){
			jTempLabel = new JGridBagLabel(jUtilizationPanel, 0, 
				3 + tc.getIndex() * 8, 1, 16, 
				ViewsProp.getString ("InfoAnalogTrunk.62"), 
				0, new Insets(0, 5, 0, 5));
			jTempLabel.setName("jDateStartedLabel" + tc.getIndex());
			jTempLabel.setText (ViewsProp.getString ("InfoAnalogTrunk.64"));
			jDateStartedLabels.put (key, jTempLabel);
		}	
		
		if (!jDateStartedValues.containsKey (key)){
			jTempLabel = new JGridBagLabel(jUtilizationPanel, 1, 
				3 + tc.getIndex() * 8, 1, 16, 
				"", 0);
			jTempLabel.setName("jDateStartedValue" + tc.getIndex());
			jDateStartedValues.put (key, jTempLabel);
		}	
		
		// ipadx and ipady enlarge each chart beyond its minimum size; the utilization chart also
		// gets 5 pixels of vertical inset.
		if (!utilizationCharts.containsKey (key)){
			GridBagConstraints gridBagConstraints11 =
				new GridBagConstraints();
			gridBagConstraints11.gridy = tc.getIndex() * 8;
			gridBagConstraints11.gridx = 2;
			gridBagConstraints11.gridheight = 4;
			gridBagConstraints11.ipadx = 250;
			gridBagConstraints11.ipady = 90;
			gridBagConstraints11.insets = new Insets(5, 0, 5, 0);
			
			// Create utilization chart
			UtilizationChart uChart = new UtilizationChart();
			uChart.setName("utilizationChart" + tc.getIndex()); //$NON-NLS-1$
			utilizationCharts.put (key, uChart);
			jUtilizationPanel.add (uChart, gridBagConstraints11);
		}
		
		if (!durationCharts.containsKey (key)){
			GridBagConstraints gridBagConstraints11 =
				new GridBagConstraints();
			gridBagConstraints11.gridy = tc.getIndex() * 8;
			gridBagConstraints11.gridx = 3;
			gridBagConstraints11.gridheight = 4;
			gridBagConstraints11.ipadx = 330;
			gridBagConstraints11.ipady = 90;
			
			// Create a duration chart
			DurationChart dChart = new DurationChart();
			dChart.setName("durationChart" + tc.getIndex()); //$NON-NLS-1$
			durationCharts.put (key, dChart);
			jUtilizationPanel.add (dChart, gridBagConstraints11);
		}
		
	} catch (Throwable e) {
		logger.severe("Error labels for utilization pane: "+e.getMessage());
	}
}

/**
 * This method initializes jUtilTable
 *
 * @return javax.swing.JTable
 */
private JTable getJUtilTable(int index) {
	// Creates a new table on every call and appends it to jUtilTables, so stopMonitoring can stop
	// every UtilTableModel. The model is wrapped in a TableSorter, and refresh later reaches the
	// model back through that sorter. If a step throws, the partly built table, or null, is
	// returned.
	JTableHeader jUtilHeader = null;
	JTable jUtilTable = null;
	
	try {
		jUtilTable = new SSATable();
		jUtilTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		jUtilTable.setName("jUtilTable" + index); //$NON-NLS-1$
		jUtilTables.add (jUtilTable);
		
		UtilTableModel jUtilTableModel = new UtilTableModel(utilColumnNames, true);
		TableSorter sorter = new TableSorter(jUtilTableModel);
		jUtilTable.setModel(sorter);
		jUtilTableModel.setShowingTable(jUtilTable);

		//	get header object
		jUtilHeader = jUtilTable.getTableHeader();
		jUtilHeader.setOpaque(false);
		jUtilHeader.setDefaultRenderer(new SSAHeaderRenderer(SwingConstants.LEFT));
		sorter.setTableHeader(jUtilHeader);

		// Modify column alignment
		for( int i=0; i<utilColsCenter.length; ++i ) {
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(SwingConstants.CENTER);
			jUtilTable.getColumnModel().getColumn(utilColsCenter[i]).setCellRenderer(renderer);
		}
		
		// Modify column width
		for( int i=0; i<utilColumnWidth.length; ++i ){
			jUtilTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
		}

		return jUtilTable;
	} catch (Throwable e) {
		logger.severe ("Error creating utilization table: " + e.getMessage());
	}
	return jUtilTable;
}

/**
 * Resolves the trunk group and its port group from the switch, then starts the data monitors. Any
 * exception in the lookup leaves both null, which the else branch handles: without a running trace
 * it throws SSACommException(14); with one it keeps the panel and shows a no-longer-present title
 * at the top.
 */
public void loadInitialData(boolean reload) throws SSACommException {
    logger.entering (getClass().getName(), "loadInitialData");  //$NON-NLS-1$
    Session session = mainPane.getSession();
            
    try {
        tGroup = (TrunkGroup) session.getSw().getReferencedObject(tGroupID);
		pGroup = tGroup.getParentPortGroup ();
    } catch (Exception e) {
    	tGroup = null;
    	pGroup = null;
    }

	if (pGroup != null){
		if (tGroup != null && tGroup.getChannelInfos () != null) {
			// The channel info map is cleared before monitoring, and tcEntries is taken only after
			// the first monitorData call, so the snapshot comes from the map as it stands after
			// that call.
			tGroup.getChannelInfos ().clear ();
			// The global call list is deleted unless this is a reload with a running trace;
			// (!traceIsStarted || !reload) is false only when both are true. Only in that case is
			// the last monitorData argument true.
			if ((!traceIsStarted || !reload) && session.getSw().getAllCalls() != null)
				session.getSw().getAllCalls().deleteCallList();
			
			// The three identifiers share the prefix {0, port group index, 6, 14, -1, 0}; the
			// second appends 5 and the third 16. The -1 sits where actionTrace puts a single
			// channel's index.
			identChannel_ActiveCall = new Identifier[] {
				new Identifier (new int[] {0,
                    pGroup.getIndex(),
                    6,
                    14,
                    -1,
                    0}), 
                new Identifier (new int[] {0,
						pGroup.getIndex(),
						6,
						14,
						-1,
						0,
						5}), 
                new Identifier (new int[] {0,
                                pGroup.getIndex(),
                                6,
                                14,
                                -1,
                                0,
                                16}), 
					};
			session.monitorData (identChannel_ActiveCall, mainPane.getStatusProgressBar(), 30, traceIsStarted && reload);

			tcEntries = (TrunkChannelEntry[]) tGroup.getChannelInfos ().values ().toArray (new TrunkChannelEntry[0]);
			
			identCallsByCategory = new Identifier[] {
					new Identifier (new int[] {0,
                        pGroup.getIndex(),
                        6,
                        14,
                        -1,
                        0,
						8}), 
					};
			// The calls-by-category identifier is the same prefix with 8 appended, monitored after
			// the snapshot is taken.
			session.monitorData (identCallsByCategory, mainPane.getStatusProgressBar(), 40);
		}
		
		jAlarmTable.loadAlarms(30);
		// With a trace running during a reload, the trace filter objects are refreshed after the
		// channel data has been read again.
		if (traceIsStarted && reload)
			session.getSw().getTraceEvents().refreshFilterObjects();
		// A title label left by an earlier load without a port group is removed once the group is
		// found again.
		if (jTitleLabel != null) {
			this.remove(jTitleLabel);
			jTitleLabel = null;
		}
	}
	else {
		if (!traceIsStarted)
			throw new SSACommException (14);
		if (jTitleLabel == null) {
			jTitleLabel = new JLabel();
			jTitleLabel.setName("jTitleLabel");
			jTitleLabel.setText (getNoLongerPresentText());
			jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			jTitleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12)); //$NON-NLS-1$
			add(jTitleLabel, BorderLayout.NORTH);
		}
	}
		
	logger.exiting (getClass().getName(), "loadInitialData");  //$NON-NLS-1$
}

    /**
     * Toggles the admin state of the channel in the given view row: a current value of 1 sends 2,
     * and any other value, such as 2, sends 1. A negative row, a row without a TrunkChannelEntry,
     * or a channel without an admin state does nothing. The command carries the new state and the
     * channel index and is sent from the main pane's load thread.
     */
    public void handleAdminStateChange (int row) {
    	TrunkChannel tChannel = null;
    	if (row >= 0){
    		Object obj = jChannelTable.getValueAt(row, -1);
    		if (obj instanceof TrunkChannelEntry)
    			tChannel = ((TrunkChannelEntry)obj).getTrunkChannel();
    		if (tChannel != null && tChannel.getAdminState() != null) {
    			// Toggle the admin state of the channel
    			final int 
    				stateval =
    					tChannel.getAdminState().getValue().getIntValue () == 1 ?
    					2 : 
    					1;
    			final Identifier
    				id = new Identifier (new int[] {0,
				                         pGroup.getIndex(),
    					 				 6,
										 27});
    			final CardinalCommand
    				cmd = new CardinalCommand();
				cmd.setParameters(new Cardinal[] {
						new Cardinal (stateval), new Cardinal (tChannel.getIndex())});
				logger.entering (jChannelTable.getClass().getName(), "AdminStateChangeRequest");  //$NON-NLS-1$
				mainPane.startInLoadThread (new InfoAnalogTrunkClosure10(this, id, cmd));
				logger.exiting (jChannelTable.getClass().getName(), "AdminStateChangeRequest");  //$NON-NLS-1$
    		}
    	}
    };
    
    /**
     * Refresh the panel using data currently in the DataObjects.
     * 
     */
	public void refresh() {

		// Binds the data and adds the listeners, and runs again from actionResume. Nothing happens
		// without a port group, and the channel parts also need tcEntries.
		if (pGroup != null){
			setPortGroupData (new DataObjectEvent (pGroup));
			if (tGroup != null)
				tGroup.addDataObjectListener (adminStateListener);
			if (tcEntries != null) {

				// The channel table model receives the live channel info map, not the tcEntries
				// snapshot.
				channelTableModel.updateData(tGroup.getChannelInfos ());
				// Without a call list, active-call updates are not received and the call columns
				// refresh only through refresh itself.
				UniqueCallList activeCalls = mainPane.getSession().getSw().getAllCalls();
				if (activeCalls != null)
					activeCalls.addDataObjectListener(activeCallListener);
				// Runs once here, so referenced-call monitors exist before the first active-call
				// update arrives.
				updateMonitorsForReferencedCalls();
				
				mainPane.getSession().getSw().addDataObjectListener (switchTimeListener);

				// For each channel: create its labels and charts, fill them with
				// setTrunkChannelData, then fill its calls-by-category table.
				for (int i = 0; i < tcEntries.length; i++) {
					TrunkChannel tChannel = tcEntries[i].getTrunkChannel();
					if (tChannel != null) {
						CallsByCategory cbc = tChannel.getCallsByCategory ();
						createUtilLabels(tChannel);
						setTrunkChannelData (new DataObjectEvent (tChannel));
						String key = "" + tChannel.getIndex();

						// When counters exist, the panel listens to them (see dataUpdated) and
						// resets both charts to empty slices with localized captions.
						// UtilTableModel.getColValue overwrites these values as it reads the rows.
						// A channel without counters has both charts hidden.
						if (cbc != null) {
							cbc.addDataObjectListener (this);
							UtilizationChart uChart = (UtilizationChart) utilizationCharts.get (key);
							if (uChart != null){
								uChart.setVisible (true);
								uChart.setBluePieValue (0, ViewsProp.getString ("InfoAnalogTrunk.74"));
								uChart.setGreenPieValue (0, ViewsProp.getString ("InfoAnalogTrunk.75"));
								uChart.setRedPieValue (0, ViewsProp.getString ("InfoAnalogTrunk.76"));
							}
							DurationChart dChart = (DurationChart) durationCharts.get (key);
							if (dChart != null){
								dChart.setVisible (true);
								dChart.setBluePieValue (0.0, ViewsProp.getString ("InfoAnalogTrunk.77"));
								dChart.setRedPieValue (0.0, ViewsProp.getString ("InfoAnalogTrunk.78"));
								dChart.setYellowPieValue (0.0, ViewsProp.getString ("InfoAnalogTrunk.79"));
								dChart.setGreenPieText (ViewsProp.getString ("InfoAnalogTrunk.80"));
							}
						}
						else {
							UtilizationChart uChart = (UtilizationChart) utilizationCharts.get (key);
							if (uChart != null)
								uChart.setVisible (false);
							DurationChart dChart = (DurationChart) durationCharts.get (key);
							if (dChart != null)
								dChart.setVisible (false);
						}

						// Calls by category
						JScrollPane jCbcTablePane = getJUtilScrollPane (tChannel);
						// The scroll pane's view is the JTable built by getJUtilTable, whose model
						// is a TableSorter around a UtilTableModel; both casts rely on that
						// construction.
						TableSorter utilTableSorter =
							(TableSorter) ((JTable)jCbcTablePane.getViewport().getView()).getModel();
						UtilTableModel utilTableModel = (UtilTableModel) utilTableSorter.getTableModel();
						if (cbc != null && cbc.getCallCountsInCategories() != null){
							utilTableModel.updateData(cbc.getCallCountsInCategories ());
						}
					}
				}

				jAlarmTable.refreshAlarms();
				if (traceIsStarted)
					setTraceOutput ();
				
				// The test statistics tab is the fourth tab. It is appended when fewer than four
				// tabs exist, and removed at index 3 when the group does not support it. Its
				// header renderer, a new TableSorter, the alignment and the widths are applied
				// again on each refresh.
				if (pGroup.getAnalogueVoipTrunkGroup().supportsAnalogTestStats()) {
					if (jTrunkTabPane.getTabCount() < 4)
						jTrunkTabPane.addTab (ViewsProp.getString ("InfoTrunk.37"),    //$NON-NLS-1$
											  null,
											  getJAnalogTestStatsPanel(), 
											  null);

					jAnalogTestStatsLabel.setText (ViewsProp.getString ("InfoAnalogTrunk.32") + tGroup.getLineID());

				
					JTableHeader jAnalogTestStatsHeader = null;
					jAnalogTestStatsHeader = jAnalogTestStatsTable.getTableHeader();
					jAnalogTestStatsHeader.setOpaque(false);
					jAnalogTestStatsHeader.setDefaultRenderer(new SSAHeaderRenderer(SwingConstants.LEFT));
					TableSorter sorter = new TableSorter(testStatsModel);
					
					jAnalogTestStatsTable.setModel(sorter);
					testStatsModel.setShowingTable(jAnalogTestStatsTable);

					sorter.setTableHeader(jAnalogTestStatsHeader);

					for( int i=0; i<testStatsColsCenter.length; ++i ) {
						DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
						renderer.setHorizontalAlignment(SwingConstants.CENTER);
						jAnalogTestStatsTable.getColumnModel().getColumn(testStatsColsCenter[i]).setCellRenderer(renderer);
					}
		
					for( int i=0; i<testStatsColumnWidth.length; ++i ){
						jAnalogTestStatsTable.getColumnModel().getColumn(i).setPreferredWidth(testStatsColumnWidth[i]);
					}
					
					testStatsModel.updateData(tGroup.getChannelInfos ());
					
				}
				else {
					if (jTrunkTabPane.getTabCount() > 3)
						jTrunkTabPane.removeTabAt (3);
				}
				
			}
		}
	}

/**
 * Set port/module information fields with data from the currently selected trunk
 * group.
 * 
 * @param e DataObjectEvent
 */
private void setPortGroupData (DataObjectEvent e) {
	// For the base group, the module field shows the switch type if one is known; otherwise it
	// shows the module name. The utilization caption and alarm header combine localized text with
	// the trunk line ID and the slot address.
	logger.entering (getClass().getName(), "PortGroupDataUpdated");  //$NON-NLS-1$
	
	if (pGroup != null){
		jSlotModuleValue.setText(pGroup.getModuleSlotAddress());
		if (pGroup.isBaseGroup()) {
			if (mainPane.getSession().getSw().getSwitchType() != null)
				jModuleValue.setText(mainPane.getSession().getSw().getSwitchType());
		} else {
			jModuleValue.setText(pGroup.getModuleName());
		}
		
		//Set caption for utilization tab page
		jUtilCaptionLabel.setText (ViewsProp.getString ("InfoAnalogTrunk.82") + tGroup.getLineID()); //$NON-NLS-1$
		//Set alarm header for alarm page
		jAlarmLabel.setText (ViewsProp.getString ("InfoAnalogTrunk.83") + " " + tGroup.getLineID() + "  " + pGroup.getModuleSlotAddress());
			
	}
		logger.exiting (getClass().getName(), "PortGroupDataUpdated");  //$NON-NLS-1$
}

/**
 *  Set trunk channel group information fields with data from the currently selected
 *  trunk channel.
 *
 * @param e DataObjectEvent
 */
final void setTrunkChannelData(DataObjectEvent e) {
	// Called for each channel from refresh and from dataUpdated. The group totals come from tGroup
	// every time, so they do not depend on which channel triggered the call.
	logger.entering (getClass().getName(), "TrunkChannelDataUpdated");  //$NON-NLS-1$

	// The event source must be a TrunkChannel; any other source makes this cast throw.
	TrunkChannel tChannel = (TrunkChannel) e.getSource();
	
	if (tChannel != null){
		
		if (tGroup != null){
				jTotalTrunksValue.setText (tGroup.getTrunkCount());
				jTotalAdminTrunksValue.setText (tGroup.getAdminTrunkCount());
				jTotalUseTrunksValue.setText (tGroup.getUsedTrunkCount());
		}	

		// Widgets are looked up by the channel index string used in createUtilLabels. Missing
		// ones, such as the subtype value of a channel without a service type, are skipped.
		String key = "" + tChannel.getIndex();
		JLabel jTempLabel = (JLabel) jLineLabels.get (key);
		if (jTempLabel != null)
			jTempLabel.setText (pGroup.getLineName (tChannel.getIndex()));
		
		jTempLabel = (JLabel) jLineTypeValues.get (key);
		if (jTempLabel != null && tChannel.getAnalogueSignallingType() != null)
					jTempLabel.setText (tChannel.getAnalogueSignallingType().toLocalizedString());
	
		jTempLabel = (JLabel) jLineSubTypeValues.get (key);
		if (jTempLabel != null && tChannel.getServiceType() != null)
					jTempLabel.setText (tChannel.getServiceType().toLocalizedString());

		CallsByCategory cbc = tChannel.getCallsByCategory();

		if (cbc != null){
			if (cbc.getCountStartTime() != null){
				// The switch start time is cloned before the count start offset is added, so the
				// switch's own start time is left unchanged; the label shows that start time moved
				// forward by the offset.
				AbsoluteTime
				switchUpTime = (AbsoluteTime)mainPane.getSession().getSw().getStartTime().clone ();
				switchUpTime.add (cbc.getCountStartTime());
				jTempLabel = (JLabel) jDateStartedValues.get (key);
				if (jTempLabel != null)
					jTempLabel.setText (switchUpTime.toStringDateTime ());
			}
	
			if (cbc.getResetCounts() != null){
				// Only a change in the enabled state triggers fireButtonStateChanged, so repeated
				// updates with the same state do not touch the buttons.
				if (cbc.getResetCounts().isEnabled() != blnCBCResetAllowed) {
					blnCBCResetAllowed = cbc.getResetCounts().isEnabled();
					fireButtonStateChanged();
				}
			}
		}
	}

		logger.exiting (getClass().getName(), "TrunkChannelDataUpdated");  //$NON-NLS-1$
}

/**
 *  Set trace information in trace tab panel.
 */
private void setTraceOutput () {
	// Replaces the whole text with the buffer's current output and moves the caret to the end, so
	// the newest lines are in view. Without a trace buffer nothing happens.
	TraceBuffer traces = mainPane.getSession().getSw().getTraceEvents ();
            
	if (traces != null) {
			String text = traces.getTextOutput ();
			jTraceTextArea.setText (text);
			jTraceTextArea.moveCaretPosition (text.length ());
	}
}

/**
 * Perform any cleanups required when a view is no longer being shown.  Stop data
 * monitors, trace requests and remove data object listeners.
 */
public void stopMonitoring(String newNodeIdent) {
	Session session = mainPane.getSession();
	
	// A reload request with a running trace keeps every session monitor, trace monitors included,
	// so the reloaded panel continues the same trace. Otherwise each identifier set is stopped
	// once and set to null; stopping the trace identifiers also disables timestamping and stops
	// the trace buffer.
	if (traceIsStarted && newNodeIdent != null && newNodeIdent.equals("_RELOAD_")) {
		// Don't stop the monitors because we're reloading this info panel.
		logger.finer("Reload of this view with active traces is in progress");
	} else {
		try {
			monitorHelper.removeAll();
			if (identChannel_ActiveCall != null){
				session.stopMonitoringData (identChannel_ActiveCall);
				identChannel_ActiveCall = null;
			}
			if (identCallsByCategory != null){
				session.stopMonitoringData (identCallsByCategory);
				identCallsByCategory = null;
			}
			if (identChannelTraces != null) {
				session.stopMonitoringData (identChannelTraces);
				identChannelTraces = null;
				session.disableTimestamping();
				mainPane.getSession().getSw().getTraceEvents().stop();
			}
		} catch (SSACommException se) {
			logger.warning ("Can't stop monitor");
		}
	}
    
	// From here on, models are stopped and listeners removed in both cases, reload or not.
	channelTableModel.stopDataUpdates();
	UniqueCallList activeCalls = mainPane.getSession().getSw().getAllCalls();
	if (activeCalls != null)
		activeCalls.removeDataObjectListener(activeCallListener);
	if (tGroup != null)
		tGroup.removeDataObjectListener (adminStateListener);
	session.getSw().removeDataObjectListener(switchTimeListener);
	// Stops every utilization model created by getJUtilTable, reaching each one through its
	// table's TableSorter.
	if (jUtilTables != null){
		Iterator iter = jUtilTables.iterator ();
		while (iter.hasNext ()) {
			JTable utilTable = (JTable) iter.next ();
			TableSorter utilTableSorter =
				(TableSorter) utilTable.getModel();
			((UtilTableModel) utilTableSorter.getTableModel()).stopDataUpdates();
		}
	}
	
	if (tcEntries != null){
		for (int i = 0; i < tcEntries.length; i++) {
			TrunkChannel tChannel = tcEntries[i].getTrunkChannel();
			if (tChannel != null) {
				CallsByCategory cbc = tChannel.getCallsByCategory ();
				if (cbc != null) {
					cbc.removeDataObjectListener (this);
				}
			}
		}
	}
	jAlarmTable.stopMonitoringAlarms();

	// The trace listener is kept only when newNodeIdent is "_RELOAD_"; a null ident also removes
	// it.
	if (channelTraceListener != null) {
		if (newNodeIdent == null || !newNodeIdent.equals("_RELOAD_")) {
			// The trace listener is only kept while this info panel is being reloaded.
			session.getSw().getTraceEvents().removeDataObjectListener (channelTraceListener);
		}
	}
}

/**
 * Reflects the reset enabled state last read from a channel's counters by setTrunkChannelData.
 */
public boolean isResetPossible () {
	return blnCBCResetAllowed;
}

/**
 *      method to perform a reset of the calls by category counters of the trunk channels
 */
public void actionReset(){

	logger.entering (getClass().getName(), "actionReset");  //$NON-NLS-1$

	// The identifier extends the calls-by-category identifier from loadInitialData, which ends in
	// 8, with 2. The request runs in the load thread, and pGroup must be set.
	final Identifier
		ident = new Identifier (new int[] {0,
					pGroup.getIndex(),
					6,
					14,
                    -1,
                    0,
					8,
					2});

	mainPane.startInLoadThread (new InfoAnalogTrunkClosure11(this, ident));
	logger.exiting (getClass().getName(), "actionReset");  //$NON-NLS-1$
}

/**
 * Check whether "Call Details" button should be enabled or disabled.
 *
 * @return true if the selected row of the channel table contains a call ID
 */
public boolean isCallDetailsPossible()
{
	// True only when a row is selected and that row's channel has an active call identifier.
	if ((jChannelTable != null) && (jChannelTable.getSelectedRowCount() > 0)){
		if (getCallIDInSelectedRow() != null) {
			return true;
		}
	}
	return false;
}

/**
 * Call details button press handler.
 * Bring up a call details window for the call ID in th selected row of the channel
 * status table.<br>
 * While a trace is running, the call details are retrieved from the switch and
 * shown in a call details dialog. Otherwise a new call details info panel is
 * opened.
 *
 */
public void actionCallDetails(){
	logger.entering (getClass().getName(), "actionCallDetails");  //$NON-NLS-1$
	
	// With a trace running, the call must already be known to the switch. Its data under the call
	// identifier plus 9 is fetched in the load thread, and a modal CallDetailsDialog then opens on
	// the Swing event thread. Without a trace, a new InfoCallDetails panel opens, titled with the
	// call ID cell of the selected row.
	int           row = jChannelTable.getSelectedRow();
	final Identifier id = getCallIDInSelectedRow ();
	if (id != null) {	 
		if (traceIsStarted) {
			final Switch sw = mainPane.getSession().getSw();
			final Call call = (Call) sw.getReferencedObject (id);
			if (call != null){
				mainPane.startInLoadThread (new Runnable() {
				public void run() {
					try {
						Identifier
							idCRI = id.concat(new int[] { 9 });
						// The dialog is scheduled only after retrieveData returns; an
						// SSACommException is logged and no dialog is shown.
						mainPane.getSession().
							retrieveData (new Identifier[] { idCRI }, 
								          mainPane.getStatusProgressBar(), 100, true);

						// Start modal Dialog
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								CallDetailsDialog dlg =
									new CallDetailsDialog(
										JOptionPane.getFrameForComponent(InfoAnalogTrunk.this),
										true);
								dlg.setName ("callDetailsDialog"); //$NON-NLS-1$
								dlg.setData (call, sw);
								dlg.resizeAndShow ();
							}
						});
					} catch (SSACommException e) {
						logger.warning (e.toString());
						logger.throwing (getClass().getName(), "actionCallDetails-run", e);    //$NON-NLS-1$
					}
				}
			});
			}
		} else {
			Object obj = jChannelTable.getModel ().getValueAt (row, CHANNEL_CALL_ID);
			if (obj != null) {		
				// The new panel gets the call identifier under the key "Identifier", and the
				// identifier string is also passed as the new node's ident.
				Hashtable params = new Hashtable();
				params.put("Identifier", id);
				mainPane.setInfoPanelWithNewNode(InfoCallDetails.class.getName(), 
						ViewsProp.getString ("InfoAnalogTrunk.96") + " = " + obj.toString(), params, id.toString());
			}
		}
	}
	logger.exiting (getClass().getName(), "actionCallDetails");  //$NON-NLS-1$
}

/**
 * Retrieves identifier for current selected call in channel table.
 * 
 * @return call identifier or null of no call id
 */
public Identifier getCallIDInSelectedRow() {

   	// Returns the active call of the lowest selected row's channel. It returns null when nothing
   	// is selected, when the row holds no TrunkChannelEntry, or when the channel has no active
   	// call.
   	int row = jChannelTable.getSelectedRow();
   	Object obj;
	
   	if (row != -1){
   		obj = jChannelTable.getValueAt(row, -1);
   		if (obj instanceof TrunkChannelEntry){
   			TrunkChannel tChannel = ((TrunkChannelEntry)obj).getTrunkChannel();
   			if (tChannel != null)
   				return tChannel.getActiveCall ();
   		}
   	}
   	return null;
}

/**
 * Check whether "Trace" button should be enabled or disabled.
 *  
 * @return true if tracing is possible and at least one row is selected
 */
public boolean isTracePossible (){
	// Needs both the superclass conditions and at least one selected channel row.
	if (super.isTracePossible () && jChannelTable.getSelectedRowCount() > 0){
		return true;
	}
   	return false;
}

/**
 * Trace button press handler.
 * Perform a trace of data monitors & events concerning the selected trunkgroup's
 * trunk channel. Open up trace output tab.
 */
public void actionTrace() {

	logger.entering (getClass().getName(), "actionTrace");  //$NON-NLS-1$

	final Session session = mainPane.getSession();
    final Switch sw = session.getSw();
	final Vector 
		ids = new Vector(),
		filter = new Vector();

	// Opens the trace area: the divider gets a visible size and is placed 50 pixels below the
	// middle; for example, a height of 400 gives 250.
	jStatusSplitPane.setDividerSize (5);
	jStatusSplitPane.setDividerLocation (Math.max (jStatusSplitPane.getHeight () / 2 + 50, 0));
	jTracePanel.setVisible (true);

	// For each selected row, two identifiers are built for that channel, differing only in the
	// last element (12 and 9). The channel is added to the filter and its index to the inherited
	// tracedChannels collection.
	if (jChannelTable.getSelectedRowCount() > 0) {  
		int[] rows = jChannelTable.getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			
			TrunkChannelEntry
				tce = (TrunkChannelEntry) jChannelTable.getValueAt(rows[i], -1);

			if (tce != null) {
				ids.add (new Identifier (new int[] {0,
										pGroup.getIndex(),
										6, 
										14, 
										tce.getIndex(),
										0,
										5,
										12}));
				ids.add (new Identifier (new int[] {0,
										pGroup.getIndex(),
										6, 
										14, 
										tce.getIndex(),
										0,
										5,
										9}));
				// The filter receives the channel even when it is null, while tracedChannels gets
				// only non-null channels.
				filter.add (tce.getTrunkChannel());
				if (tce.getTrunkChannel() != null)
					tracedChannels.add (new Integer (tce.getTrunkChannel().getIndex ()));
			}
		}
		// If no selected row yields an entry, no trace is started.
		if (ids.size () > 0){
			mainPane.startInLoadThread (new InfoAnalogTrunkClosure14(this, session, ids, sw, filter));
		}
	}

	logger.exiting (getClass().getName(), "actionTrace");  //$NON-NLS-1$
}

/**
 * Trace button press handler.
 * Perform a trace of data monitors & events concerning all trunkchannels.
 * Open up trace output tab.
 */
public void actionTraceAll() {

	logger.entering (getClass().getName(), "actionTraceAll");  //$NON-NLS-1$

	final Session session = mainPane.getSession();
	final Switch sw = session.getSw();
	
	final Vector filter = new Vector ();

	jStatusSplitPane.setDividerSize (5);
	jStatusSplitPane.setDividerLocation (Math.max (jStatusSplitPane.getHeight () / 2 + 50, 0));
	jTracePanel.setVisible (true);

	// Unlike actionTrace, this starts the trace buffer on the calling thread and uses -1 in the
	// channel position instead of one channel's index. The identifiers are kept in
	// identChannelTraces so stopMonitoring can stop them.
	sw.getTraceEvents().start();

	identChannelTraces =
			 new Identifier[] {
	new Identifier (new int[] {0,
						pGroup.getIndex(),
					    6,
						14,                                   
						-1,
						0,
						5,
						12
	}),
	new Identifier (new int[] {0,
						pGroup.getIndex(),
						6,
						14,
						-1,
						0,
						5,
						9
	}) };
	
	// The channel filter is filled only when the session is a log file; otherwise it is passed
	// empty.
	if (session.isLogFile()) {
		for (int i = 0; i < jChannelTable.getRowCount(); i++) {
			TrunkChannelEntry tce = (TrunkChannelEntry) jChannelTable.getValueAt(i, -1);
			if (tce != null)
				filter.add(tce.getTrunkChannel());
		}
	}

	mainPane.startInLoadThread (new InfoAnalogTrunkClosure16(this, session, sw, filter));

	logger.exiting (getClass().getName(), "actionTraceAll");  //$NON-NLS-1$
}

public boolean updateChilds(){
   return false;
};

/**
 * Receives updates from each channel's CallsByCategory registered in refresh. Unless paused, it
 * reruns setTrunkChannelData for the owning channel, which updates the start date and the reset
 * flag.
 */
public void dataUpdated (DataObjectEvent e) {
	if (!pauseMode) {
		CallsByCategory cbc = (CallsByCategory) e.getSource();
		if (cbc != null && cbc.getParent() != null){
			setTrunkChannelData (new DataObjectEvent (cbc.getParent()));
		}
	} 
}

/**
 * On the status tab this writes plain text: label/value lines, then the channel table, then the
 * trace text if the trace panel is visible. Other tabs are handled by the superclass.
 */
protected void doSave (FileOutputStream fos) {
		
	if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
		Vector printData = new Vector();
		String text[][];
		int iCnt = 0;
		PrintWriter out = getLocalizedPrintWriter(fos);
		
		printData.add (new String (jSlotModuleLabel.getText() + " " +
								   jSlotModuleValue.getText())); //$NON-NLS-1$
		printData.add (new String (jTotalTrunksLabel.getText() + " " +
								   jTotalTrunksValue.getText())); //$NON-NLS-1$
		printData.add (new String (jTotalAdminTrunksLabel.getText() + " " +
								   jTotalAdminTrunksValue.getText())); //$NON-NLS-1$
		printData.add (new String (jTotalUseTrunksLabel.getText() + " " +
								   jTotalUseTrunksValue.getText())); //$NON-NLS-1$
		printData.add(new String("")); //$NON-NLS-1$

		text = new String[printData.size()][1];
		iCnt = 0;
		for (Iterator  iter = printData.iterator(); iter.hasNext(); ) {
			String element = (String) iter.next();
			text[iCnt][0]=	element;
			iCnt++;
		}
		printFormatted(out, text);

		// The table block has a header row, a dash row, then each table row followed by a null
		// row. With 3 rows the array has 8 rows, and rows 2, 4 and 6 hold table rows 0, 1 and 2.
		text = new String[jChannelTable.
						  getRowCount() * 2 + 2][jChannelTable.getColumnCount ()];
		for (int i = 0; i < text[0].length; i++){
			text[0][i] = jChannelTable.getColumnName (i);
			text[1][i] = "-"; //$NON-NLS-1$
		}


		for (int i = 2; i < text.length; i += 2){
			for (int j = 0; j < text[i].length; j++){
				// (i - 2) / 2 maps array row i back to its table row; null cell values become
				// empty strings.
				Object value = jChannelTable.getValueAt ((i - 2)/2, j);
				if (value != null)
					text[i][j] = new String(value.toString()); //$NON-NLS-1$
				else
					text[i][j] = ""; //$NON-NLS-1$
			}
			text[i + 1] = null;
		}
		printFormatted(out, text);
		out.flush();

		if (jTracePanel.isVisible()) {
			String strTraces = jTraceTextArea.getText();
			text = new String[3][1];
			text[0][0] = "";
			text[1][0] = jTraceLabel.getText();
			text[2][0] = strTraces;
			printFormatted(out, text);
			out.flush();
		}

	} else {
		super.doSave (fos);
	}
}

/**
 * On the status tab only the trace buffer's CSV lines are written; without a trace buffer nothing
 * is written. Null lines are skipped without advancing i. Other tabs use the superclass.
 */
protected void doSaveAsCSV(FileOutputStream fos) {

	if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
		String[][] text;
		PrintWriter out = getLocalizedPrintWriter(fos);
		int i = 0;
		
		TraceBuffer traces = mainPane.getSession().getSw().getTraceEvents();
		if (traces != null) {
			Vector printData = traces.getCSVOutput();
			text = new String[printData.size()][1];
			ListIterator  iter = printData.listIterator();
			while (iter.hasNext()) {
				String element = (String) iter.next();
				
				if ( element == null ) continue;
				text[i][0]= element;
				i++;
			}
			printFormatted(out, text);
			out.flush();
			return;
		}
	} else {
		super.doSaveAsCSV (fos);
	}
}
/**
 * For the status tab this builds a PrintManager item list: label/value pairs between START_COLS
 * and END_COLS, a blank separator, the channel table rows, another separator and, if the trace
 * panel is visible, a heading plus one single-cell row per trace line. StringTokenizer drops empty
 * lines. Other tabs use the superclass list.
 */
public Vector getPrintData () {
	if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
		Vector printData = new Vector();
		String[] separator = new String[1];
		separator[0] = new String("");
		String[] data;
	
		printData.add (PrintManager.START_COLS);
		
		data = new String[2];
		data[0] = new String(jSlotModuleLabel.getText());
		data[1] = new String(jSlotModuleValue.getText());
		printData.add (data);

		data = new String[2];
		data[0] = new String(jTotalTrunksLabel.getText());
		data[1] = new String(jTotalTrunksValue.getText());
		printData.add (data);
		data = new String[2];
		data[0] = new String(jTotalAdminTrunksLabel.getText());
		data[1] = new String(jTotalAdminTrunksValue.getText());
		printData.add (data);
		data = new String[2];
		data[0] = new String(jTotalUseTrunksLabel.getText());
		data[1] = new String(jTotalUseTrunksValue.getText());
		printData.add (data);
			
		printData.add (PrintManager.END_COLS);
		printData.add (separator);

		printData.addAll(getTableData(jChannelTable));
		printData.add (separator);
			
		if (jTracePanel.isVisible()) {
			printData.add (PrintManager.START_H1);
			data = new String[1];
			data[0] = new String(jTraceLabel.getText());
			printData.add (data);
			printData.add (PrintManager.END_H1);

			StringTokenizer st = new StringTokenizer(jTraceTextArea.getText(), "\n");
			printData.add (PrintManager.START_COLS);
			while (st.hasMoreTokens()){
				data = new String[1];
				data[0] = new String(st.nextToken());
				printData.add (data);
			}
			printData.add (PrintManager.END_COLS);
			return printData;
		}
		return printData;
	} else {
		return super.getPrintData ();
	}
}

/**
 * Sets activeCallListener on the call referenced by each channel's active call, each time the call
 * list changes or refresh runs. invalidate comes first and removeUnused last around the setMonitor
 * calls. Any exception is logged and not passed on to the caller.
 */
protected void updateMonitorsForReferencedCalls() {
    
    try {
        monitorHelper.invalidate();
        Switch sw = mainPane.getSession().getSw();
    
        if (tcEntries != null)
            for (int i = 0; i < tcEntries.length; i++) {
                TrunkChannelEntry entry = tcEntries[i];
                if (entry != null && entry.getTrunkChannel() != null && entry.getTrunkChannel().getActiveCall() != null) {
                    Call call = (Call) sw.getReferencedObject(entry.getTrunkChannel().getActiveCall());
                    if (call != null) {
                        monitorHelper.setMonitor(call.getReferencedCall(), activeCallListener);
                    }
                }
            }

        monitorHelper.removeUnused();
    } catch (Exception e) {
        logger.warning (e.toString ());
        logger.throwing (getClass().getName(), "updateMonitorsForReferencedCalls", e);  //$NON-NLS-1$
    }
}

/**
 * Only the model of the visible tab is paused, while the pauseMode flag stops the listener
 * refreshes for the whole panel.
 */
public void actionPause () {
	pauseMode = true;
    if (jTrunkTabPane.getSelectedComponent().equals(jAnalogTestStatsPanel)) {
        testStatsModel.setPauseMode(true);
    } else {
        channelTableModel.setPauseMode(true);
    }
}
	
/**
 * Resuming also calls refresh, which rebinds the data and adds the listeners again.
 */
public void actionResume () {
	pauseMode = false;
    if (jTrunkTabPane.getSelectedComponent().equals(jAnalogTestStatsPanel)) {
        testStatsModel.setPauseMode(false);
    } else {
        channelTableModel.setPauseMode(false);
    }
	refresh();
}

/**
 * True only with interface version 8 or later and the status tab showing; as a side effect it sets
 * the button text.
 */
public boolean canChangeAdminState () {
	if (mainPane.getSession().getConnection ().getInterfaceVersion() >= 8 &&
        jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
		mainPane.setChangeAdminStateButtonText (ViewsProp.getString ("InfoTrunk.36"));
		return true;
	}	
	return false;
}

/**
 * Enabled whenever at least one channel row is selected; the toggle itself is decided per row in
 * handleAdminStateChange.
 */
public boolean isChangeAdminStatePossible () {
	if (jChannelTable.getSelectedRowCount() > 0)
		return true;
	return false;
}

/**
 * Sends one toggle per selected row, so a mixed selection flips each channel independently.
 */
public void actionChangeAdminState () {

	logger.entering (getClass().getName(), "actionChangeAdminState");  //$NON-NLS-1$

	if (jChannelTable.getSelectedRowCount() > 0) {
		int[] rows = jChannelTable.getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			handleAdminStateChange (rows[i]);
		}
	}
	logger.exiting (getClass().getName(), "actionChangeAdminState");  //$NON-NLS-1$
}


}
