/*
 * Shows the voicemail state of the switch in one Swing panel: voicemail type, server status,
 * embedded voicemail slots, a filtered licence table, installed versus active ports with a usage
 * chart and the last congestion alarm time, and either a table of active voicemail ports or a
 * table of MWI lines. loadInitialData registers monitors, startDataObjectListeners attaches this
 * panel and a switch-time listener, and each data event calls refresh unless paused, which
 * rebuilds every widget from the session's Switch. VMPortInfo classifies one call into a voicemail
 * end, the other end, a service type and a display name. The action/can/is method groups drive
 * toolbar buttons, and their commands run on the main pane's load thread. stopMonitoring and
 * stopDataObjectListeners undo the registrations when the tree node changes.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.SortedDataObjectList;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.SwitchTime;
import data.enums.CallPartyStateEnum;
import data.enums.CallPartyTypeEnum;
import data.enums.EmbeddedVoicemailDebugLevelEnum;
import data.objects.Call;
import data.objects.CallEnd;
import data.objects.CardinalCommand;
import data.objects.GenericAlarmInfo;
import data.objects.LicenceInfo;
import data.objects.PortGroup;
import data.objects.Switch;
import data.objects.SystemInfo;
import data.objects.SystemResource;
import data.objects.VoiceMailInfo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import main.SSAViewer;
import main.Session;

import prop.MainProp;
import prop.ViewsProp;

import util.RadioSelectionDialog;

import views.util.MonitorHelper;
import views.util.MultiLineCellRenderer;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;
import views.util.UsageChart;

/**
 * Shows informations about voice mail of switch.
 */
public class InfoVoicemailState
	extends SSAInfoPanel
	implements DataObjectListener {

	private static final long serialVersionUID = 1L;

	/** The logger. */
	static Logger logger = Logger.getLogger(InfoExtensionState.class.getName());

	/** The monitored objects. */
	private Identifier[] monitorIds = null;
	
	/** The monitored MWI lines. */
	private Identifier[] lineMonitorIds = null;

	/** Pause mode on/off */
	private boolean pauseMode = false;
	
	/** VMQQ Resource, needed to know how many voicemail ports are installed. */
	private SystemResource vmRes = null;
	
	/**
	 * Provides active call information for voicemail ports.
	 */
	static class VMPortInfo {
		/**
		 * Localized service label picked by the constructor's matching branch; stays null when the
		 * call is null or no branch matches.
		 */
		private String serviceType = null;
		/**
		 * Display name taken from the mailbox, announcement, entry point, AA name or trunk display
		 * name, depending on which branch matched.
		 */
		private String name = null;
		/**
		 * The call end treated as the voicemail side; otherEnd is always the opposite end of the
		 * same call.
		 */
		private CallEnd vmEnd = null;
		/**
		 * The other endpoint.
		 */
		CallEnd otherEnd = null;
		/**
		 * true, if this is a recording 
		 */
		private boolean recording = false;
		/**
		 * Constructor.
		 */
		public VMPortInfo(Call call, boolean forceREnd) {
			// A null call leaves every field null and recording false, so all getters return null
			// or false.
			if (call == null) return;
			// Type and end state of both ends are read first, each staying null when that end is
			// missing, so every later test guards its value with a null check.
			CallPartyTypeEnum iType = null;
			CallPartyStateEnum iState = null;
			CallPartyTypeEnum rType = null;
			CallPartyStateEnum rState = null;
			if (call.getIEnd() != null) {
				iType = call.getIEnd().getType();
				iState = call.getIEnd().getEndState();
			}
			if (call.getREnd() != null) {
				rType = call.getREnd().getType();
				rState = call.getREnd().getEndState();
			}
			
			// Branches are tested top to bottom and the first match wins; in each pair the
			// initiating end is tested before the responding end. End state 14 on an end makes the
			// opposite end the voicemail side and marks a recording. Example: IEnd in state 14
			// gives vmEnd = REnd, otherEnd = IEnd, recording = true.
			if (iState != null && iState.equals(14)) {
				serviceType = ViewsProp.getString("InfoVoicemailState.0"); //$NON-NLS-1$
				vmEnd = call.getREnd();
				otherEnd = call.getIEnd();
				name = vmEnd.getMailboxText();
				recording = true;
			} else if (rState != null && rState.equals(14)) {
				// Mirror of the previous case: REnd in state 14 makes IEnd the voicemail end.
				serviceType = ViewsProp.getString("InfoVoicemailState.0"); //$NON-NLS-1$
				vmEnd = call.getIEnd();
				otherEnd = call.getREnd();
				name = vmEnd.getMailboxText();
				recording = true;
			} else if ((iState != null && iState.equals(25)) ||
					   (iState != null && iState.equals(24)) ||
					   (iType != null && iType.equals(14))) {
				// State 25 or 24, or type 14, on the initiating end makes that end itself the
				// voicemail side, named after its announcement.
				serviceType = ViewsProp.getString("InfoVoicemailState.4"); //$NON-NLS-1$
				vmEnd = call.getIEnd();
				otherEnd = call.getREnd();
				name = getAnnouncementName(vmEnd);
			} else if ((rState != null && rState.equals(25)) ||
					   (rState != null && rState.equals(24)) || 
					   (rType != null && rType.equals(14))) {
				// Same rule on the responding end; reached only when no earlier branch matched the
				// initiating end.
				serviceType = ViewsProp.getString("InfoVoicemailState.4"); //$NON-NLS-1$
				vmEnd = call.getREnd();
				otherEnd = call.getIEnd();
				name = getAnnouncementName(vmEnd);
			} else if (iType != null && iType.equals(5)) {
				// Type 5 ends are named by their mailbox value.
				serviceType = ViewsProp.getString("InfoVoicemailState.6"); //$NON-NLS-1$
				vmEnd = call.getIEnd();
				otherEnd = call.getREnd();
				name = getValue(vmEnd.getMailbox());
			} else if (rType != null && rType.equals(5)) {
				// Mirror for the responding end with type 5.
				serviceType = ViewsProp.getString("InfoVoicemailState.6"); //$NON-NLS-1$
				vmEnd = call.getREnd();
				otherEnd = call.getIEnd();
				name = getValue(vmEnd.getMailbox());
			} else if (iType != null && iType.equals(4)) {
				// Type 4 ends are named by their voicemail entry point.
				serviceType = ViewsProp.getString("InfoVoicemailState.8"); //$NON-NLS-1$
				vmEnd = call.getIEnd();
				otherEnd = call.getREnd();
				name = getValue(vmEnd.getVmEntryPoint());
			} else if (rType != null && rType.equals(4)) {
				// Mirror for the responding end with type 4.
				serviceType = ViewsProp.getString("InfoVoicemailState.8"); //$NON-NLS-1$
				vmEnd = call.getREnd();
				otherEnd = call.getIEnd();
				name = getValue(vmEnd.getVmEntryPoint());
			} else if (iType != null && iType.equals(10)) {
				// Type 10 ends are named by their AA name.
				serviceType = ViewsProp.getString("InfoVoicemailState.10"); //$NON-NLS-1$
				vmEnd = call.getIEnd();
				otherEnd = call.getREnd();
				name = getValue(vmEnd.getAAName());
			} else if (rType != null && rType.equals(10)) {
				// Mirror for the responding end with type 10.
				serviceType = ViewsProp.getString("InfoVoicemailState.10"); //$NON-NLS-1$
				vmEnd = call.getREnd();
				otherEnd = call.getIEnd();
				name = getValue(vmEnd.getAAName());
			} else if (iType != null && iType.equals(1) && isCallEndSMTrunk(call.getIEnd()) && !forceREnd) {
				/* The call end is a trunk connected to SM:
				 * generate an entry using the trunk information.
				 */
				vmEnd = call.getIEnd();
				otherEnd = call.getREnd();
				// Reached only when the initiating end is type 1 on an SM trunk and forceREnd is
				// false; passing true skips this case so the responding-end branch below can match
				// instead.
				serviceType = ViewsProp.getString("InfoVoicemailState.7"); //$NON-NLS-1$
				// The display name is built from the first entry the trunk map's iterator yields,
				// using that entry's switch, trunk channel and URI group.
				CallEnd.TrunkEntry te = (CallEnd.TrunkEntry)vmEnd.getTrunks().values().iterator().next();
				name = te.getSw().getTrunkDisplayName(te.getTrunkChannel(),
						te.getUriGroup());
			} else if (rType != null && (rType.equals(1) && isCallEndSMTrunk(call.getREnd()) || rType.equals(8))) {
				// Because && binds tighter than ||, this matches a type 1 end on an SM trunk or
				// any type 8 end, both on the responding side.
				vmEnd = call.getREnd();
				otherEnd = call.getIEnd();
				// A mailbox on that end wins over the trunk: it is then labelled and named like a
				// mailbox end, otherwise by its first trunk entry.
				if (vmEnd.getMailbox() != null) {
					serviceType = ViewsProp.getString("InfoVoicemailState.6"); //$NON-NLS-1$
					name = getValue(vmEnd.getMailbox());
				} else {
					serviceType = ViewsProp.getString("InfoVoicemailState.7"); //$NON-NLS-1$
					CallEnd.TrunkEntry te = (CallEnd.TrunkEntry)vmEnd.getTrunks().values().iterator().next();
					name = te.getSw().getTrunkDisplayName(te.getTrunkChannel(),
							te.getUriGroup());
				}
			}
		}
	   /**
		* Check whether the given call-end is a trunk connected to SM 
		*/
		static boolean isCallEndSMTrunk(CallEnd end) {
			// Returns true only when the end has a trunk map, the port group found for its first
			// trunk entry (via the trunk channel's getSubIdentifier(0,2)) exists, has a VoIP
			// group, and that group's IP group type equals 9; every other case returns false.
			if (end != null && end.getTrunks() != null) {
				CallEnd.TrunkEntry te = (CallEnd.TrunkEntry)end.getTrunks().values().iterator().next();
				// get the port group for this trunk
				PortGroup pg = (PortGroup)te.getSw().getReferencedObject(te.getTrunkChannel().getSubIdentifier(0,2));
				if (pg != null && pg.getVoipGroup() != null && 
					pg.getVoipGroup().getIpGroupType() != null &&
					pg.getVoipGroup().getIpGroupType().equals(9)) {
					return true;
				}
			}
			return false;
		}
		private static String getAnnouncementName(CallEnd ce) {
			// Name of the announcement, extended by the announcement number if present.
			String name = null;
			// The announcement text is the base name; without it the result stays null and any
			// announcement number is ignored.
			if (ce.getVmAnnouncement() != null) {
				name = ce.getVmAnnouncement().toString();
			}
			if (ce.getAnnouncementNumber() != null && name != null) {
				// Example: announcement text "A" with number 3 gives "A, <localized label> 3".
				name = new StringBuffer(name).append(", ").append(ViewsProp.getString("InfoVoicemailState.44")).append(" ").append(ce.getAnnouncementNumber()).toString();
			}
			return name;
		}
		/** 
		 * Get information in the panel, needed for display.
		 */
		public String getName() {
			return name;  
		}
		public CallEnd getOtherEnd() {
			return otherEnd;
		}
		public String getServiceType() {
			return serviceType;
		}
		public CallEnd getVmEnd() {
			return vmEnd;
		}
		public boolean isRecording() {
			return recording;
		}
	}
	

	// graphical components
	private JLabel jTitleLabel = null;
	/**
	 * Text labels carry fixed captions set in initialize; the matching Value labels are filled by
	 * refresh.
	 */
	private JLabel jVMTypeText = null;
	private JLabel jVMTypeValue = null;
	private JLabel jLicensesText = null;
	private JPanel jLicensesPanel = null;
	private JTable jLicensesTable = null;
	private JLabel jNumVMPortsText = null;
	private JLabel jNumVMPortsValue = null;
	private JLabel jNumVMPortsInUseText = null;
	private JLabel jNumVMPortsInUseValue = null;
	private UsageChart portUsageChart = null;
	private JLabel jLastDateVMPortsAllUsedText = null;
	private JLabel jLastDateVMPortsAllUsedValue = null;
	private JLabel jPortsText = null;
	private JScrollPane jPortsScrollPane = null;
	private SSATable jPortsTable = null;
	private JLabel jVMStaticLabel = null;
	private JLabel jVMStaticValue = null;
	private JLabel jVMDynamicLabel = null;
	private JLabel jVMDynamicValue = null;
	private JLabel jServerStatusText = null;
	private JLabel jServerStatusValue = null;
	private JPanel jLinesPanel = null;
	private JTable jLinesTable = null;
	
	// formatter for the available instances column of the licenses table
	static NumberFormat availableInstancesFormat = null;

	// Column number definition in Licenses table.
	private final static int LICENSE_NAME = 0;
    /**
     * Column indexes must match the header order in columnNamesLicensesTable and the width array
     * used in initTables.
     */
    private final static int AVAILABLE_INSTANCES = 1;
    private final static int LICENSES_IN_USE = 2;

// instance of the table model of Licenses table
    private String[] columnNamesLicensesTable = { 
		ViewsProp.getString("InfoLicenses.0"),  //$NON-NLS-1$
		ViewsProp.getString("InfoLicenses.1"),  //$NON-NLS-1$
		ViewsProp.getString("InfoLicenses.2")   //$NON-NLS-1$
    };
    /**
     * Licence table model built by a helper class from this panel and the headers; initTables
     * wraps it in a TableSorter and refresh replaces its rows via getLicensesData.
     */
    private SSATableModel licensesModel = new InfoVoicemailStateClosure(this, columnNamesLicensesTable, true);
	
	// Column number definition in SIP Lines table.
	private final static int LINE_ID = 0;
	/**
	 * Indexes into the MWI line table; LINE_ID is the only column left uncentered by initTables.
	 */
	private final static int LINE_STATE = 1;
	private final static int LINE_MWI_STATUS = 2;

    // instance of the table model of SIP Lines table
    private String[] columnNamesLinesTable = { 
		ViewsProp.getString("InfoVoicemailState.61"),  //$NON-NLS-1$
		ViewsProp.getString("InfoVoicemailState.62"),  //$NON-NLS-1$
		ViewsProp.getString("InfoVoicemailState.63")   //$NON-NLS-1$
    };
    /**
     * MWI line table model; refresh fills it with a SortedDataObjectList keyed from 0 upward.
     */
    private SSATableModel linesModel = new InfoVoicemailStateClosure2(this, columnNamesLinesTable, true);
	
	// Column number definition in Active VM Ports table.
    private final static int CALL_REF = 0;
    /**
     * Indexes into the active port table; all except OTHER_PARTY_ON_CALL are centered, and that
     * one gets a multi-line renderer.
     */
    private final static int SERVICE_TYPE = 1;
    private final static int NAME = 2;
    private final static int CALL_STATE = 3;
    private final static int TIME_IN_STATE = 4;
    private final static int DIRECTION = 5;
	private final static int OTHER_PARTY_ON_CALL = 6;

// instance of the table model of Active Ports table
    private String[] columnNamesPortsTable = { 
		ViewsProp.getString("InfoVoicemailState.15"),  //$NON-NLS-1$
		ViewsProp.getString("InfoVoicemailState.16"),  //$NON-NLS-1$
		ViewsProp.getString("InfoVoicemailState.17"),  //$NON-NLS-1$
		ViewsProp.getString("InfoVoicemailState.18"),  //$NON-NLS-1$
		ViewsProp.getString("InfoVoicemailState.19"),  //$NON-NLS-1$
		ViewsProp.getString("InfoVoicemailState.20"),  //$NON-NLS-1$
		ViewsProp.getString("InfoVoicemailState.21")   //$NON-NLS-1$
    };
    /**
     * Active port table model; refresh passes it the voicemail info's active port collection, and
     * the switch listener refreshes its TIME_IN_STATE column.
     */
    private SSATableModel portsModel = new InfoVoicemailStateClosure3(this, columnNamesPortsTable, true);
	
	
	/** React on change of switch up time */
	private DataObjectListener switchListener = new DataObjectListener() {
		// Compares the switch up time with the stored switchTime and, only when it changed, stores
		// it and re-renders just the time-in-state column, so a switch update does not cost a full
		// refresh.
		public void dataUpdated(DataObjectEvent e) {
			Switch sw = mainPane.getSession().getSw();
			SwitchTime newTime = sw.getSwitchUpTime();
			if (!(newTime.equals(switchTime))) {
				// store the switch time
				switchTime = newTime;
				// Update the time column of the calls table.
				portsModel.refreshColumn(TIME_IN_STATE);
				}
			}
		// Switch updates seen by this listener are not forwarded to child objects.
		public boolean updateChilds() { 
			return false;
		}
	};
	
	
	/** The switch time when this panel was loaded or newSwitchTime informs about the change. */
	SwitchTime switchTime = null;

	// Monitoring helper needed for monitoring and filling call states table
	MonitorHelper monitorHelper = null;



	/**
	 * Constructor.
	 *
	 * @param params  The parameters from the tree node.
	 */
	public InfoVoicemailState(Hashtable params) {
		super(params);
		// The NaN symbol is replaced by localized text, so a NaN value in the available-instances
		// column prints that text; the "#0" pattern prints whole numbers with at least one digit.
		// The formatter is static, so each new panel replaces the one all instances share.
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setNaN(ViewsProp.getString("InfoLicenses.15")); //$NON-NLS-1$
		availableInstancesFormat = new DecimalFormat("#0", symbols);  //$NON-NLS-1$
	    // initialize must run before initTables: it creates the three tables through the lazy
	    // getters, and initTables would otherwise dereference null tables.
	    initialize();
		// The helper is built from the main pane's session; here it is only used to drop
		// everything in stopMonitoring.
		monitorHelper = new MonitorHelper(mainPane.getSession());
		initTables();
		// Registers the context-sensitive help id for this panel.
		CSH.setHelpIDString(this, "voicemail"); //$NON-NLS-1$
	}

	/**
	 * Initialize all tables.
	 */
	private void initTables() {
		// Any exception here is only logged, leaving the remaining tables with default renderers
		// and widths.
		try {
			// Licenses Table
			TableSorter sorter = new TableSorter(licensesModel);
			jLicensesTable.setModel(sorter);
			sorter.setTableHeader(jLicensesTable.getTableHeader());
			// Links the model to the table that displays it.
			licensesModel.setShowingTable(jLicensesTable);

			// text on all columns shall be centered
			int[] centerCols = new int[] {LICENSE_NAME, AVAILABLE_INSTANCES, LICENSES_IN_USE};
			// One renderer instance per column, each set to center its text.
			for (int i = 0; i < centerCols.length; i++) {
				DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
				cellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
				jLicensesTable.getColumnModel().getColumn(centerCols[i]).setCellRenderer(cellRenderer);
			}

			// set column widths
			int[] colWidths = new int[] {150, 70, 70};
			for (int i = 0; i < colWidths.length; i++) {
				jLicensesTable.getColumnModel().getColumn(i).setPreferredWidth(colWidths[i]);
			}

			// Active VM ports
			sorter = new TableSorter(portsModel);
			// Same sorter wiring as the licence table, applied to the active ports.
			jPortsTable.setModel(sorter);
			sorter.setTableHeader(jPortsTable.getTableHeader());
			portsModel.setShowingTable(jPortsTable);
			// text on all but last column shall be centered
			centerCols = new int[] {CALL_REF,SERVICE_TYPE,NAME,CALL_STATE,TIME_IN_STATE,DIRECTION};
			for (int i = 0; i < centerCols.length; i++) {
				DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
				cellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
				jPortsTable.getColumnModel().getColumn(centerCols[i]).setCellRenderer(cellRenderer);
			}
			// column 6 gets a special multi-line cell renderer
			jPortsTable.getColumnModel().getColumn(OTHER_PARTY_ON_CALL).setCellRenderer(new MultiLineCellRenderer());

			// set column widths
			colWidths = new int[] {70, 100, 100, 100, 70, 70, 100};
			for (int i = 0; i < colWidths.length; i++) {
				jPortsTable.getColumnModel().getColumn(i).setPreferredWidth(colWidths[i]);
			}
			
			// SIP Lines Table
			sorter = new TableSorter(linesModel);
			// Same sorter wiring for the MWI line table.
			jLinesTable.setModel(sorter);
			sorter.setTableHeader(jLinesTable.getTableHeader());
			linesModel.setShowingTable(jLinesTable);
			// text on all but first column shall be centered
			centerCols = new int[] {LINE_STATE, LINE_MWI_STATUS};
			for (int i = 0; i < centerCols.length; i++) {
				DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
				cellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
				jLinesTable.getColumnModel().getColumn(centerCols[i]).setCellRenderer(cellRenderer);
			}

			// set column widths
			colWidths = new int[] {150, 70, 70};
			for (int i = 0; i < colWidths.length; i++) {
				jLinesTable.getColumnModel().getColumn(i).setPreferredWidth(colWidths[i]);
			}

			
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "initTables", e); //$NON-NLS-1$
		}
	}
	
	/**
	 * This method initializes the page.
	 */
	private void initialize() {
		// Builds a three-column GridBagLayout: row 0 title, 1 voicemail type, 2 server status, 3
		// and 4 the static and dynamic slots, 5 and 6 the licence caption and table, 8 to 10 the
		// port counts and last all-used date with the chart spanning rows 8 and 9 in column 2, 11
		// the ports caption, 12 the port table and 13 the MWI line panel.
		try {
			GridBagConstraints gbc26 = new GridBagConstraints();
			gbc26.fill = GridBagConstraints.BOTH;
			// Rows 12 and 13 both have weighty 1.0, so spare height is split between the port
			// table and the line panel; refresh hides one of the two.
			gbc26.gridy = 13;
			gbc26.weightx = 1.0;
			gbc26.weighty = 1.0;
			gbc26.gridwidth = 3;
			gbc26.gridx = 0;
			GridBagConstraints gbc25 = new GridBagConstraints();
			gbc25.gridx = 1;
			gbc25.fill = GridBagConstraints.HORIZONTAL;
			gbc25.anchor = GridBagConstraints.WEST;
			gbc25.gridwidth = 2;
			gbc25.ipadx = 10;
			gbc25.gridy = 4;
			jVMDynamicValue = new JLabel();
			// Placeholder text; refresh overwrites it only when the matching embedded slot exists.
			jVMDynamicValue.setText("JLabel");
			GridBagConstraints gbc24 = new GridBagConstraints();
			gbc24.gridx = 0;
			gbc24.anchor = GridBagConstraints.WEST;
			gbc24.ipadx = 10;
			gbc24.ipady = 5;
			gbc24.gridy = 4;
			jVMDynamicLabel = new JLabel();
			jVMDynamicLabel.setText(ViewsProp.getString("InfoVoicemailState.51")); //$NON-NLS-1$
			GridBagConstraints gbc23 = new GridBagConstraints();
			gbc23.gridx = 1;
			gbc23.gridwidth = 2;
			gbc23.ipadx = 10;
			gbc23.ipady = 5;
			gbc23.anchor = GridBagConstraints.WEST;
			gbc23.fill = GridBagConstraints.HORIZONTAL;
			gbc23.gridy = 3;
			jVMStaticValue = new JLabel();
			// Placeholder text, replaced by refresh only when a static embedded slot is reported.
			jVMStaticValue.setText("JLabel");
			GridBagConstraints gbc22 = new GridBagConstraints();
			gbc22.gridx = 0;
			gbc22.anchor = GridBagConstraints.WEST;
			gbc22.ipadx = 10;
			gbc22.ipady = 5;
			gbc22.gridy = 3;
			jVMStaticLabel = new JLabel();
			jVMStaticLabel.setText(ViewsProp.getString("InfoVoicemailState.50")); //$NON-NLS-1$
			GridBagConstraints gridBagConstraints111 = new GridBagConstraints();
			gridBagConstraints111.fill = GridBagConstraints.BOTH;
			gridBagConstraints111.gridx = 2;
			gridBagConstraints111.ipadx = 10;
			gridBagConstraints111.ipady = 5;
			gridBagConstraints111.gridheight = 2;
			gridBagConstraints111.anchor = GridBagConstraints.NORTHWEST;
			// The chart sits in column 2 beside the port counts, spanning two rows, with a 20
			// pixel left gap.
			gridBagConstraints111.insets = new Insets( 0, 20, 0, 0 );
			gridBagConstraints111.gridy = 8;
			GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
			gridBagConstraints16.gridx = 0;
			gridBagConstraints16.ipadx = 10;
			gridBagConstraints16.ipady = 5;
			gridBagConstraints16.insets = new Insets(10, 0, 0, 0);
			gridBagConstraints16.anchor = GridBagConstraints.WEST;
			gridBagConstraints16.gridwidth = 3;
			gridBagConstraints16.gridy = 11;
			jPortsText = new JLabel();
			jPortsText.setName("jPortsText");
			jPortsText.setText(ViewsProp.getString("InfoVoicemailState.28")); //$NON-NLS-1$
			GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
			gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints15.gridy = 6;
			gridBagConstraints15.weightx = 1.0;
			gridBagConstraints15.gridwidth = 3;
			gridBagConstraints15.gridx = 0;
			// Bottom inset of 10 separates the licence table from the port count rows below.
			gridBagConstraints15.insets = new Insets(0, 0, 10, 0);
			gridBagConstraints15.anchor = GridBagConstraints.NORTHWEST;
			GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
			gridBagConstraints17.fill = GridBagConstraints.BOTH;
			gridBagConstraints17.gridy = 12;
			gridBagConstraints17.weightx = 1.0;
			gridBagConstraints17.weighty = 1.0;
			gridBagConstraints17.gridwidth = 3;
			gridBagConstraints17.gridx = 0;
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridx = 1;
			gridBagConstraints12.ipadx = 10;
			gridBagConstraints12.ipady = 5;
			gridBagConstraints12.anchor = GridBagConstraints.WEST;
			gridBagConstraints12.gridy = 10;
			jLastDateVMPortsAllUsedValue = new JLabel();
			jLastDateVMPortsAllUsedValue.setName("jLastDateVMPortsAllUsedValue");
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.ipadx = 10;
			gridBagConstraints11.ipady = 5;
			gridBagConstraints11.anchor = GridBagConstraints.WEST;
			gridBagConstraints11.gridy = 10;
			jLastDateVMPortsAllUsedText = new JLabel();
			jLastDateVMPortsAllUsedText.setName("jLastDateVMPortsAllUsedText");
			jLastDateVMPortsAllUsedText.setText(ViewsProp.getString("InfoVoicemailState.30")); //$NON-NLS-1$
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.gridx = 1;
			gridBagConstraints8.ipadx = 10;
			gridBagConstraints8.ipady = 5;
			gridBagConstraints8.anchor = GridBagConstraints.WEST;
			gridBagConstraints8.insets = new Insets(0, 0, 5, 0);
			gridBagConstraints8.gridy = 9;
			jNumVMPortsInUseValue = new JLabel();
			jNumVMPortsInUseValue.setName("jNumVMPortsInUseValue");
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.gridx = 0;
			gridBagConstraints7.ipadx = 10;
			gridBagConstraints7.ipady = 5;
			gridBagConstraints7.anchor = GridBagConstraints.WEST;
			gridBagConstraints7.gridy = 9;
			jNumVMPortsInUseText = new JLabel();
			jNumVMPortsInUseText.setName("jNumVMPortsInUseText");
			jNumVMPortsInUseText.setText(ViewsProp.getString("InfoVoicemailState.31")); //$NON-NLS-1$
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 1;
			gridBagConstraints6.ipadx = 10;
			gridBagConstraints6.ipady = 5;
			gridBagConstraints6.anchor = GridBagConstraints.WEST;
			gridBagConstraints6.gridy = 8;
			jNumVMPortsValue = new JLabel();
			jNumVMPortsValue.setName("jNumVMPortsValue");
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.ipadx = 10;
			gridBagConstraints5.ipady = 5;
			gridBagConstraints5.anchor = GridBagConstraints.WEST;
			gridBagConstraints5.gridy = 8;
			jNumVMPortsText = new JLabel();
			jNumVMPortsText.setName("jNumVMPortsText");
			jNumVMPortsText.setText(ViewsProp.getString("InfoVoicemailState.32")); //$NON-NLS-1$
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.ipadx = 10;
			gridBagConstraints4.ipady = 5;
			gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints4.insets = new Insets(10, 0, 0, 0);
			gridBagConstraints4.gridwidth = 3;
			gridBagConstraints4.gridy = 5;
			jLicensesText = new JLabel();
			jLicensesText.setName("jLicensesText");
			jLicensesText.setText(ViewsProp.getString("InfoVoicemailState.33")); //$NON-NLS-1$
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 1;
			gridBagConstraints3.ipadx = 10;
			gridBagConstraints3.ipady = 5;
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints3.gridwidth = 2;
			gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints3.gridy = 2;
			jServerStatusValue = new JLabel();
			jServerStatusValue.setName("jServerStatusValue");
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.ipadx = 10;
			gridBagConstraints2.ipady = 5;
			gridBagConstraints2.anchor = GridBagConstraints.WEST;
			gridBagConstraints2.gridy = 2;
			jServerStatusText = new JLabel();
			jServerStatusText.setName("jServerStatusText");
			jServerStatusText.setText(ViewsProp.getString("InfoVoicemailState.53")); //$NON-NLS-1$
			GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
			gridBagConstraints23.gridx = 1;
			gridBagConstraints23.ipadx = 10;
			gridBagConstraints23.ipady = 5;
			gridBagConstraints23.anchor = GridBagConstraints.WEST;
			gridBagConstraints23.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints23.gridwidth = 2;
			gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints23.gridy = 1;
			jVMTypeValue = new JLabel();
			jVMTypeValue.setName("jVMTypeValue");
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.ipadx = 10;
			gridBagConstraints1.ipady = 5;
			gridBagConstraints1.anchor = GridBagConstraints.WEST;
			gridBagConstraints1.gridy = 1;
			jVMTypeText = new JLabel();
			jVMTypeText.setName("jVMTypeText");
			jVMTypeText.setText(ViewsProp.getString("InfoVoicemailState.34")); //$NON-NLS-1$
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0D;
			gridBagConstraints.ipady = 10;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			// weightx is assigned twice; this second value, 0.0, is the one in effect.
			gridBagConstraints.weightx = 0.0D;
			gridBagConstraints.ipadx = 10;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.gridy = 0;
			jTitleLabel = new JLabel();
			jTitleLabel.setName("jTitleLabel");
			// The title comes from getTitle, so changing that method also changes this label.
			jTitleLabel.setText(getTitle());
			jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		    jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		    jTitleLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		    this.setLayout(new GridBagLayout());
		    // Preferred size of 452 by 300 pixels for the whole panel.
		    this.setPreferredSize(new Dimension(452, 300));
			this.add(jTitleLabel, gridBagConstraints);
			this.add(jVMTypeText, gridBagConstraints1);
			this.add(jVMTypeValue, gridBagConstraints23);
			this.add(jServerStatusText, gridBagConstraints2);
			this.add(jServerStatusValue, gridBagConstraints3);
			this.add(jLicensesText, gridBagConstraints4);
			// The lazy getters create the licence panel and its table here, which initTables later
			// configures.
			this.add(getJLicensesPanel(), gridBagConstraints15);
			this.add(jNumVMPortsValue, gridBagConstraints6);
			this.add(jNumVMPortsInUseValue, gridBagConstraints8);
			this.add(jNumVMPortsText, gridBagConstraints5);
			this.add(jNumVMPortsInUseText, gridBagConstraints7);
			this.add(getPortUsageChart(), gridBagConstraints111);
			this.add(jLastDateVMPortsAllUsedText, gridBagConstraints11);
			this.add(jLastDateVMPortsAllUsedValue, gridBagConstraints12);
			this.add(jPortsText, gridBagConstraints16);
			// The port table is created inside its scroll pane here.
			this.add(getJPortsScrollPane(), gridBagConstraints17);
			this.add(jVMStaticLabel, gbc22);
			this.add(jVMStaticValue, gbc23);
			this.add(jVMDynamicLabel, gbc24);
			this.add(jVMDynamicValue, gbc25);
			// The line panel and its table are created here; refresh decides whether it or the
			// port table is visible.
			this.add(getJLinesPanel(), gbc26);
		} catch (Throwable e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "initializes", e); //$NON-NLS-1$
		}
	}
	

	/**
	 * Get the tree node title.
	 *
	 * @return  The title.
	 */
	public String getTitle() {
		// Localized title used both for the tree node and the bold heading label.
		return ViewsProp.getString("InfoVoicemailState.37"); //$NON-NLS-1$
	}

    /**
     * This function will be invoked to load the initial data of the tree node.
     * 
     * @param reload   Set to <code>true</code> if the data should be re-loaded.
     * 
     * @throws SSACommException    Thrown if a protocol error occurs.
     */
	public void loadInitialData(boolean reload) throws SSACommException {
	    // The reload argument is not read; every call clears and re-registers the same monitors.
	    logger.entering(getClass().getName(), "loadInitialData"); //$NON-NLS-1$

        Session session = mainPane.getSession();
        Switch sw = session.getSw();

        try{
            // The voicemail object is cleared before monitoring starts; a failure here is only
            // logged at fine level and loading continues.
            sw.setVoiceMail(null);
        } catch (Exception e)  {
            logger.fine("Error while deleting old objects: " + e.toString()); //$NON-NLS-1$
        }

		// Five monitor identifiers; per their comments the two four-part ones, which hold -1 in
		// the third position, cover all EVM processes and all EVM MWI processes.
		monitorIds = new Identifier[5];
		monitorIds[0] = new Identifier(new int[] { 16 });
		monitorIds[1] = new Identifier(new int[] { 14 });
		monitorIds[2] = new Identifier(new int[] { 6 });
		// get all EVM processes
		monitorIds[3] = new Identifier(new int[] { 16, 2, -1, 0 });
		// get all EVM MWIprocesses
		monitorIds[4] = new Identifier(new int[] { 16, 11, -1, 0 });

        try{
            // On a communication error the same identifiers are unregistered before the exception
            // is rethrown, so a failed load leaves no partial monitor behind.
            session.monitorData(monitorIds, mainPane.getStatusProgressBar(), 100);
        } catch (SSACommException e)  {
            session.stopMonitoringData(monitorIds);
            throw e;
        }

		logger.exiting(getClass().getName(), "loadInitialData"); //$NON-NLS-1$
	}

	/**
	 * This function will be invoked to start all DataObjectListener of the tree node.
	 */
	public void startDataObjectListeners() {
		// VoiceMailInfo and LicenceInfo events reach dataUpdated and trigger a full refresh, while
		// switch events go to switchListener, which only updates the time column.
		logger.entering(getClass().getName(), "startDataObjectListeners"); //$NON-NLS-1$

		Session session = mainPane.getSession();
		Switch sw = session.getSw();

		// Listeners attach only to objects that exist at this moment; the SystemResource listener
		// is added later by refresh.
		if (sw != null) {
			if (sw.getVoiceMail() != null) {
				sw.getVoiceMail().addDataObjectListener(this);
				logger.finest("Listener for the VoiceMailInfo object added.");
			}
			if (sw.getLicences() != null) {
				sw.getLicences().addDataObjectListener(this);
				logger.finest("Listener for the LicenseInfo object added.");
			}
			sw.addDataObjectListener(switchListener);
			logger.finest("Listener for the Switch object added.");
		}

		logger.exiting(getClass().getName(), "startDataObjectListeners"); //$NON-NLS-1$
	}

	/**
	 * This function will be invoked when master server data have changed and this information shall be refreshed.
	 */
	public void refresh() {
		logger.entering(getClass().getName(), "refresh"); //$NON-NLS-1$

		// The whole rebuild runs in one try, so any exception, including a missing VoiceMailInfo,
		// is logged and leaves the remaining widgets as they were.
		try {
			Switch sw = mainPane.getSession().getSw();
			VoiceMailInfo vmi = sw.getVoiceMail();
			SystemInfo sys = sw.getSystemInfo();
			LicenceInfo lic = sw.getLicences();

			if (vmi.getVoiceMailType() != null) {
				jVMTypeValue.setText(vmi.getVoiceMailType().toLocalizedString());
			} else {
				// Fallback text when the voicemail type is not reported.
				jVMTypeValue.setText(ViewsProp.getString("InfoVoicemailState.38")); //$NON-NLS-1$
			}
			// Server status rows are hidden first and shown again only when a status is present,
			// so they disappear when it vanishes.
			jServerStatusText.setVisible(false);
			jServerStatusValue.setVisible(false);
			if (vmi.getServerStatus() != null) {
				jServerStatusText.setVisible(true);
				jServerStatusValue.setVisible(true);
				jServerStatusValue.setText(vmi.getServerStatus().toLocalizedString());
			}
			
			// Slot rows appear only on SAMBA V2 hardware with voicemail type 1; otherwise all four
			// slot labels are hidden.
			boolean visible = sw.isSAMBAV2Hardware() && vmi.getVoiceMailType() != null && vmi.getVoiceMailType().equals(1);
			jVMStaticLabel.setVisible(visible);
			jVMStaticValue.setVisible(visible);
			jVMDynamicLabel.setVisible(visible);
			jVMDynamicValue.setVisible(visible);
			if (visible) {
				if (sys.getStaticEmbeddedVoiceMailSlot() != null) {
					jVMStaticValue.setText(sys.getStaticEmbeddedVoiceMailSlot().getSlot().toLocalizedString());
				}
				if (sys.getDynamicEmbeddedVoiceMailSlot() != null) {
					jVMDynamicValue.setText(sys.getDynamicEmbeddedVoiceMailSlot().getSlot().toLocalizedString());
				}
			}
			// For voicemail type 11 the licence and port rows are hidden and none of them is
			// updated.
			if (vmi.getVoiceMailType() != null && vmi.getVoiceMailType().equals(11)) {
				jLicensesText.setVisible(false);
				jLicensesPanel.setVisible(false);
				jNumVMPortsText.setVisible(false);
				jNumVMPortsValue.setVisible(false);
				jNumVMPortsInUseText.setVisible(false);
				jNumVMPortsInUseValue.setVisible(false);
				portUsageChart.setVisible(false);
				jLastDateVMPortsAllUsedText.setVisible(false);
				jLastDateVMPortsAllUsedValue.setVisible(false);
			} else {
				// Old rows are invalidated before the filtered licence list replaces them.
				licensesModel.invalidateAll();
				licensesModel.updateData(getLicensesData(lic));
					
				int vmPorts = 0;
				if (sys != null && sys.getSystemResources() != null) {
					// System resource 3 supplies the installed channel count; it is kept in vmRes
					// so stopDataObjectListeners can detach this panel from it.
					vmRes = sys.getSystemResources().getSystemResource(3);
					if (vmRes != null) {
						vmRes.addDataObjectListener(this);
						if (vmRes.getChannelsInstalled() != null) {
							vmPorts = vmRes.getChannelsInstalled().getIntValue();
						} 
					}
				}
								
				// Ports in use is the size of the active port collection, 0 when none is reported.
				int inUse = 0;
				if (vmi != null && vmi.getActiveVoiceMailPorts() != null) {
					inUse = vmi.getActiveVoiceMailPorts().size();
				}
				jNumVMPortsValue.setText(new StringBuffer().append(vmPorts).toString());
				jNumVMPortsInUseValue.setText(new StringBuffer().append(inUse).toString());
				// Example: 8 installed and 3 active gives labels "8" and "3" and a chart with
				// maximum 8 and used 3; with 0 installed the chart is hidden.
				if (vmPorts > 0) {
					portUsageChart.setMaxValue(vmPorts);
					portUsageChart.setUsedValue(inUse);
					portUsageChart.setVisible(true);
				} else {
					portUsageChart.setVisible(false);
				}
				// Empty text is shown when the alarm, its last occurrence or the switch start time
				// is missing.
				String lastAlarm = ""; //$NON-NLS-1$
				if (vmRes != null && vmRes.getCongestionAlarm() != null) {
					GenericAlarmInfo alarm = vmRes.getCongestionAlarm().getGenericInfo();
					if (alarm != null && alarm.getLastOccurrence() != null &&
						sw.getStartTime() != null) {
						// build absolute time of last occurrence
						AbsoluteTime time = (AbsoluteTime)sw.getStartTime().clone();
						time.add(alarm.getLastOccurrence());
						lastAlarm = time.toStringDateTime();
					}
				}
				jLastDateVMPortsAllUsedValue.setText(lastAlarm);
			}
			// Obsolete monitor
			if (lineMonitorIds != null){
				// Line monitors from the previous refresh are stopped before new ones are
				// registered, so repeated refreshes do not stack registrations.
				mainPane.getSession().stopMonitoringData(lineMonitorIds);
			}
			// sip lines, if any available
			if (vmi.getMWILines() != null) {
				// When MWI lines exist, the line panel replaces the port table and the ports
				// caption changes to the lines text.
				jPortsText.setText(ViewsProp.getString("InfoVoicemailState.60")); //$NON-NLS-1$
				jPortsScrollPane.setVisible(false);
				jLinesPanel.setVisible(true);
				linesModel.invalidateAll();
				Collection lines = vmi.getMWILines().values();
			    SortedDataObjectList lst = new SortedDataObjectList();
			    Vector ids = new Vector();
				// Lines without a line identifier are skipped in both the list and the monitor
				// ids, so keys run 0, 1, 2 without gaps; example: three lines with the second
				// lacking an id give keys 0 and 1.
				int ikey = 0;
				for (Iterator iter = lines.iterator(); iter.hasNext();){
					VoiceMailInfo.MWILine line = (VoiceMailInfo.MWILine)iter.next();
					if (line.getLine() != null){
						ids.add(line.getLine());
						lst.put(ikey, line);
						ikey++;				
					}
				}
				// Monitoring starts only for a non-empty id set; on error the ids are unregistered
				// and the exception goes to the outer catch, so the line table is not updated in
				// that refresh.
				if (ids.size() > 0){
					try{   			
						lineMonitorIds = (Identifier[])ids.toArray(new Identifier[ids.size()]);
						mainPane.getSession().monitorData(lineMonitorIds, mainPane.getStatusProgressBar(), 100);
					} catch (SSACommException e)  {
						mainPane.getSession().stopMonitoringData(lineMonitorIds);
						throw e;
					}
					
				}
				
				linesModel.updateData(lst);
			} else {
				// Without MWI lines the port table is shown again with its own caption and
				// refilled from the active ports.
				jPortsText.setText(ViewsProp.getString("InfoVoicemailState.28")); //$NON-NLS-1$
				jPortsScrollPane.setVisible(true);		
				jLinesPanel.setVisible(false);
				portsModel.invalidateAll();
				portsModel.updateData(vmi.getActiveVoiceMailPorts());
				
			}
			
			
			// Lets the main pane re-query the can/is methods so the buttons follow the new data.
			mainPane.handleButtonStateChanged();
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "refresh", e); //$NON-NLS-1$
		}
		
		logger.exiting(getClass().getName(), "refresh"); //$NON-NLS-1$
	}

	/**
	 * This function will be invoked when the tree node changes. This function gets the new node identity and can
	 * decide if some objects shall still be monitored.
	 *
	 * @param newNodeIdent  The identity of the new tree node.
	 */
	public void stopMonitoring(String newNodeIdent) {
		// newNodeIdent is not read; all monitors of this panel are stopped on every node change.
		logger.entering(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$

		// If one stop call throws, the later ones in this block are skipped and the error is only
		// logged.
		try {
			if (monitorHelper != null) {
				monitorHelper.removeAll();
			}			
			if (monitorIds != null) {
				mainPane.getSession().stopMonitoringData(monitorIds);
			}			
			if (lineMonitorIds != null){
				mainPane.getSession().stopMonitoringData(lineMonitorIds);
			}
		} catch (SSACommException e) {
			logger.warning(e.getLocalizedMessage());
			logger.throwing(this.getClass().getName(), "stopMonitoring", e); //$NON-NLS-1$
		}

		logger.exiting(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$
	}

	/**
	 * This function will be invoked when the tree node changes. This function gets the new node identity and can
	 * decide if some DataObjectListener shall still be monitored.
	 *
	 * @param newNodeIdent  The identity of the new tree node.
	 */
	public void stopDataObjectListeners(String newNodeIdent) {
		logger.entering(getClass().getName(), "stopDataObjectListeners"); //$NON-NLS-1$

		// Detaches every listener registered by startDataObjectListeners and refresh, including
		// the one on the VM resource.
		Switch sw = mainPane.getSession().getSw();
		if (sw != null) {
			sw.removeDataObjectListener(switchListener);
		}
		if (sw.getVoiceMail() != null) {
			sw.getVoiceMail().removeDataObjectListener(this);
		}
		if (sw.getLicences() != null) {
			sw.getLicences().removeDataObjectListener(this);
		}
		if (this.vmRes != null) {
			this.vmRes.removeDataObjectListener(this);
		}
		// stop table updates (will otherwise continue till object is invalidated)
		licensesModel.stopDataUpdates();
		// Stops the port model's updates as well, which would otherwise keep running until the
		// object is invalidated.
		portsModel.stopDataUpdates();

		logger.exiting(getClass().getName(), "stopDataObjectListeners"); //$NON-NLS-1$
	}

	/**
	 * This function will be invoked when one or more monitored data objects have changed.
	 *
	 * @param e   The event that occurred.
	 */
	public void dataUpdated(DataObjectEvent e) {
		logger.entering(getClass().getName(), "dataUpdated"); //$NON-NLS-1$

		// While paused, events are dropped; actionResume calls refresh once to catch up.
		if (!pauseMode) {
			refresh();
		}

		logger.exiting(getClass().getName(), "dataUpdated"); //$NON-NLS-1$
	}

    /**
     * Checks if data updates should be directly forwarded to the children of the current node.
     *
     * @return  <code>true</code> if the updates should be forwarded, otherwise <code>false</code>.
     */
    public boolean updateChilds() {
    	// Updates to this node are forwarded to its children.
    	return true;
    }

    private LicenceInfo.InstalledLicencesList getLicensesData(LicenceInfo lic) {
    	// The result always has lic as parent, even when no licence passes the filter.
    	LicenceInfo.InstalledLicencesList list = new LicenceInfo.InstalledLicencesList();
    	list.setParent(lic);
    	// Any exception is logged and returns the licences added so far.
    	try {
    		Switch sw = mainPane.getSession().getSw();
    		VoiceMailInfo vmi = sw.getVoiceMail();
    		if (lic != null && lic.getInstalledLicences() != null) {
    			LicenceInfo.InstalledLicence[] ilics =
    				(LicenceInfo.InstalledLicence[])lic.getInstalledLicences().values().toArray(new LicenceInfo.InstalledLicence[0]); 
    					
    			for (int i = 0; i < ilics.length; i++) {
    				if (ilics[i] != null && ilics[i].getType() != null) {
    					// With voicemail over SIP on interface version 16 or higher, only the
    					// first type 113 licence in array order is returned, immediately; if none
    					// exists the list stays empty.
    					if (vmi.isVoicemailOverSIP()) {
    						if (mainPane.getSession().getConnection().getInterfaceVersion() >= 16) {
    							if (ilics[i].getType().equals(113)) {
    								// Return the SIP Lines license only
    								list.put(ilics[i].getIndex(), ilics[i]);
    								return list;
    							}
    						} else {
    							// Get only SIP voicemail licenses
    							if (ilics[i].getType().equals(45) ||
    								ilics[i].getType().equals(88)) {
    								list.put(ilics[i].getIndex(), ilics[i]);
    							}
    						}
    					} else {
    						// Get only non-SIP voicemail licenses
    						if (ilics[i].getType().equals(5) ||
    							ilics[i].getType().equals(99) ||
    							ilics[i].getType().equals(18) ||
    							ilics[i].getType().equals(25) ||
    							ilics[i].getType().equals(67) ||
    							ilics[i].getType().equals(68) ||
    							ilics[i].getType().equals(63) ||
    							ilics[i].getType().equals(86) ||
    							ilics[i].getType().equals(87)) {
    							list.put(ilics[i].getIndex(), ilics[i]);
    						}
    					}
    				}
    			}
    		}
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "getLicensesData", e); //$NON-NLS-1$
		}    			
    	return list;
    }

// ======================================================================================================
// === special treatments for active voicemail ports table ===

	/**
	 * This method initializes jPortsScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJPortsScrollPane() {
		// Created once on first call; later calls return the same pane, which wraps the port
		// table.
		if (jPortsScrollPane == null) {
			try {
				jPortsScrollPane = new JScrollPane();
				jPortsScrollPane.setName("jPortsScrollPane");
				jPortsScrollPane.setViewportView(getJPortsTable());
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(this.getClass().getName(), "getJPortsScrollPane", e); //$NON-NLS-1$
			}
		}
		return jPortsScrollPane;
	}

    /**
	 * This method initializes jPortsTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getJPortsTable() {
		if (jPortsTable == null) {
			try {
				jPortsTable = new SSATable();
				jPortsTable.setName("jPortsTable");
				// Left-aligned custom header renderer on an opaque-free header.
				jPortsTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(SwingConstants.LEFT, true));
				jPortsTable.getTableHeader().setOpaque(false);
				// Single selection; each selection change fires a button state change, so the call
				// details button follows isCallDetailsPossible.
				jPortsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				jPortsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						logger.finest("ListSelectionEvent"); //$NON-NLS-1$
						fireButtonStateChanged();
					}
				});
				// Mouse handling on the port table is delegated to a helper class given this
				// panel.
				jPortsTable.addMouseListener(new InfoVoicemailStateClosure7(this));
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(this.getClass().getName(), "getJPortsTable", e); //$NON-NLS-1$
			}
		}
		return jPortsTable;
	}

	/** Pause the treenode */
	public void actionPause() {
		// The port model is paused too, besides dataUpdated ignoring events.
		pauseMode = true;
		// enable automatic toggle treatment
		portsModel.setPauseMode(true);
		return;
	}

	/** Resume the treenode */
	public void actionResume() {
		pauseMode = false;
		// disable automatic toggle treatment
		portsModel.setPauseMode(false);
		// get current data
		refresh();
		return;
	}

	/** Allow Pause/Resume for this tab */
	public boolean canPauseResume() {
		return true;
	}

	/** tell main view whether Pause is possible */
	public boolean isPauseResumePossible()   {   return true;   }

	// Call details for active voicemail port
    public void actionCallDetails() {
        logger.entering(this.getClass().getName(), "actionCallDetails"); //$NON-NLS-1$
        
        // Uses the view row index; -1 means nothing is selected and the method does nothing.
        int row = jPortsTable.getSelectedRow();
        if (row != -1) {
			// Column -1 is requested and the result is used only when it is an
			// ActiveVoiceMailPort.
			Object obj = jPortsTable.getValueAt(row, -1);
			if (obj instanceof VoiceMailInfo.ActiveVoiceMailPort) {
				Identifier id = ((VoiceMailInfo.ActiveVoiceMailPort)obj).getCall();
				if (id != null) {
					Call ca = (Call)mainPane.getSession().getSw().getReferencedObject(id);
					// forceREnd is false; a null call gives a VMPortInfo with recording false, so
					// the identifier stays unchanged.
					VMPortInfo info = new VMPortInfo(ca, false);
					if (ca != null && info.isRecording()) {
						// For a recording the details open on the referenced call instead of the
						// port's own call.
						id = ca.getReferencedCall();
					}						

		            Hashtable params = new Hashtable();
		            params.put("Identifier", id); //$NON-NLS-1$
		            // Opens a new details node keyed by the identifier string, titled with the
		            // value of column 0 of the selected row.
		            mainPane.setInfoPanelWithNewNode(InfoCallDetails.class.getName(),
		                    ViewsProp.getString("InfoVoicemailState.42")+" = "+jPortsTable.getValueAt(row, 0).toString(),  //$NON-NLS-1$
		                    params, id.toString());
				}
			}
		}
        
        logger.exiting(this.getClass().getName(), "actionCallDetails"); //$NON-NLS-1$
    }
    
    public boolean canCallDetails() {
    	// Not for voicemail type 11
    	Switch sw = mainPane.getSession().getSw();
		// Call details are offered unless the voicemail type's integer value is 11; a missing
		// switch, voicemail or type allows them.
		if (sw != null &&
			sw.getVoiceMail() != null &&
			sw.getVoiceMail().getVoiceMailType() != null && 
			sw.getVoiceMail().getVoiceMailType().getValue().getIntValue() == 11) {
			return false;
		}
		return true;
    }
    
	// only if something selected
    public boolean isCallDetailsPossible() {
		// Possible only with at least one selected port row.
		if (getJPortsTable().getSelectedRowCount() > 0) {
			return true;
		}
		return false;
    }
    

// ======================================================================================================
// === special treatments for activateVoicemailServer button ===
    public void actionActivateVoicemailServer() {
    	logger.entering(this.getClass().getName(), "actionActivateVoicemailServer"); //$NON-NLS-1$
    	
    	try {
			// Asks for confirmation first; any answer but yes leaves without sending the command.
			int opt = JOptionPane.showConfirmDialog(JOptionPane.getFrameForComponent(this),
					ViewsProp.getString("InfoVoicemailState.54"),	//$NON-NLS-1$
					ViewsProp.getString("InfoVoicemailState.52"),	//$NON-NLS-1$
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			if (opt == JOptionPane.YES_OPTION) {
				// "Activate EVM server"
		    	final Identifier id = new Identifier(new int[] { 16, 10 });
				// execute command in background thread
		    	final Component comp = this;
		    	// The command runs on the load thread so the UI is not blocked; comp is captured
		    	// because this inside the Runnable would name the Runnable.
		    	mainPane.startInLoadThread(new Runnable() {					
					public void run() {
						try {
							mainPane.getSession().executeCommand(
								id, mainPane.getStatusProgressBar(), 50);
						} catch (SSACommException e) {
							logger.warning("Can't execute activate command: "+e.getMessage()); //$NON-NLS-1$
							// Only error code 18 is reported to the user, in a message box or the
							// status bar depending on errorInMessageBox; other codes are just
							// logged.
							if (e.getCode() == 18) {
								if (errorInMessageBox) {
						    		JOptionPane.showMessageDialog(JOptionPane.getFrameForComponent(comp),
						        			MainProp.getString("MainSplitPane.121")+"..."+MainProp.getString("MainSplitPane.122"), //$NON-NLS-1$
						        			MainProp.getString("MainSplitPane.121"), //$NON-NLS-1$
						        			JOptionPane.ERROR_MESSAGE);
								} else {
									mainPane.getViewer().setStatusBarTempText(ViewsProp.getString("CommandResponse.1"),
											new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif"))); //$NON-NLS-1$
								}
							}
						}
					}
				});
			}
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "actionActivateVoicemailServer", e); //$NON-NLS-1$
		}
    	
    	return;
    }

	/** Available if the voicemail provides the activate server command */
	public boolean canActivateVoicemailServer() {
		// The activate button exists only when the voicemail info carries an activate server
		// object.
		Switch sw = mainPane.getSession().getSw();
		if (sw != null &&
			sw.getVoiceMail() != null && 
			sw.getVoiceMail().getActivateServer() != null) {
			return true;
		}
		return false;
	}

	/** Possible only for server status 5 */
	public boolean isActivateVoicemailServerPossible() {
		// Enabled only when the server status integer value is 5.
		Switch sw = mainPane.getSession().getSw();
		if (sw != null && 
			sw.getVoiceMail() != null && 
			sw.getVoiceMail().getServerStatus() != null && 
			sw.getVoiceMail().getServerStatus().getValue().getIntValue() == 5) {
			return true;
		}
		return false;
	}

// ======================================================================================================
// === special treatments for start stop button ===
    public void actionStartStop() {
    	logger.entering(this.getClass().getName(), "actionStartStop"); //$NON-NLS-1$
    	
    	try {
    		// isStop is true here, so the confirmation is always asked and the command carries
    		// Cardinal 1.
    		boolean isStop = true;
			int opt = JOptionPane.YES_OPTION;
			if (isStop) {
				opt = JOptionPane.showConfirmDialog(JOptionPane.getFrameForComponent(this),
					ViewsProp.getString("InfoVoicemailState.66"),	//$NON-NLS-1$
					ViewsProp.getString("InfoVoicemailState.64"),	//$NON-NLS-1$
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			}
			if (opt == JOptionPane.YES_OPTION) {
				// "EVMCommand (start/stop)"
				final Identifier id = new Identifier(new int[] { 16, 12 });
				// The command identifier is shared with set debug level; only the cardinal
				// parameters differ.
				final CardinalCommand cmd = new CardinalCommand(new Cardinal(isStop ? 1 : 2));				
				// execute command in background thread
		    	final Component comp = this;
		    	mainPane.startInLoadThread(new Runnable() {
					public void run() {
						try {
							mainPane.getSession().executeCommand(
								id, cmd, mainPane.getStatusProgressBar(), 50);
						} catch (SSACommException e) {
							logger.warning("Can't execute start/stop command: "+e.getMessage()); //$NON-NLS-1$
							if (e.getCode() == 18) {
								if (errorInMessageBox) {
						    		JOptionPane.showMessageDialog(JOptionPane.getFrameForComponent(comp),
						        			MainProp.getString("MainSplitPane.121")+"..."+MainProp.getString("MainSplitPane.122"), //$NON-NLS-1$
						        			MainProp.getString("MainSplitPane.121"), //$NON-NLS-1$
						        			JOptionPane.ERROR_MESSAGE);
								} else { 
									mainPane.getViewer().setStatusBarTempText(ViewsProp.getString("CommandResponse.1"),
											new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif"))); //$NON-NLS-1$
								}
							}
						}
					}
				});
			}
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "actionStartStop", e); //$NON-NLS-1$
		}
    	
    	logger.exiting(this.getClass().getName(), "actionStartStop"); //$NON-NLS-1$
    }

	/** Available if the voicemail provides the EVM command */
	public boolean canStartStop() {
		Switch sw = mainPane.getSession().getSw();
		if (sw != null && 
			sw.getVoiceMail() != null && 
			sw.getVoiceMail().getEVMCommand() != null) {
			// Querying this also sets the start/stop button text, each time the command exists.
			mainPane.setStartStopButtonText(ViewsProp.getString("InfoVoicemailState.64"));  //$NON-NLS-1$
			return true;
		}
		return false;
	}

	public boolean isStartStopPossible() {
		return true;
	}
	
	public void actionSetDebugLevel() {
		logger.entering(this.getClass().getName(), "actionSetDebugLevel"); //$NON-NLS-1$

		// Six options from debug level values 1 to 6, so option index i stands for level i+1.
		String[] options = new String[6];
		EmbeddedVoicemailDebugLevelEnum level = new EmbeddedVoicemailDebugLevelEnum();
		for (int i = 0; i < options.length; i++) {
			level.setValue(i+1);
			options[i] = level.toLocalizedString();
		}
		
		Switch sw = mainPane.getSession().getSw();
		final RadioSelectionDialog dlg = new RadioSelectionDialog(
				JOptionPane.getFrameForComponent(this), true, options);
		dlg.setName("debugLevelDialog");
		dlg.setTitle(MainProp.getString("MainSplitPane.571")); //$NON-NLS-1$
		// Preselects the entry whose localized text equals the current debug level.
		dlg.setSelectedOption(sw.getVoiceMail().getEVMDebugLevel().toLocalizedString());
		// The check right after expects resizeAndShow to return once the user has closed the
		// dialog.
		dlg.resizeAndShow();
		if (!dlg.isCancelled() && dlg.getSelectedIndex() >= 0) {
			// "EVMCommand (configure debug level)"
			final Identifier id = new Identifier(new int[] { 16, 12 });
			final CardinalCommand cmd = new CardinalCommand();
			// The first parameter is 3, the second the chosen level; picking the third option
			// (index 2) sends 3 and 3.
			cmd.setParameters(new Cardinal[] { new Cardinal(3L), new Cardinal(dlg.getSelectedIndex()+1)});
	    	// execute command in background thread
	    	final Component comp = this;
	    	mainPane.startInLoadThread(new Runnable() {					
				public void run() {
					try {
						mainPane.getSession().executeCommand(
								id, cmd, mainPane.getStatusProgressBar(), 100);
					} catch (SSACommException e) {
						logger.warning("Can't execute set debug level command: "+e.getMessage()); //$NON-NLS-1$
						if (e.getCode() == 18) {
							if (errorInMessageBox) {
					    		JOptionPane.showMessageDialog(JOptionPane.getFrameForComponent(comp),
					        			MainProp.getString("MainSplitPane.121")+"..."+MainProp.getString("MainSplitPane.122"), //$NON-NLS-1$
					        			MainProp.getString("MainSplitPane.121"), //$NON-NLS-1$
					        			JOptionPane.ERROR_MESSAGE);
							} else {
								mainPane.getViewer().setStatusBarTempText(ViewsProp.getString("CommandResponse.1"),
										new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif"))); //$NON-NLS-1$
							}
						}
					}
				}
			});			
		}
		logger.exiting(this.getClass().getName(), "actionSetDebugLevel"); //$NON-NLS-1$
	}
	
	public boolean canSetDebugLevel() {
		// The debug level button shares the start/stop condition: both need the EVM command
		// object.
		Switch sw = mainPane.getSession().getSw();
		if (sw != null && 
			sw.getVoiceMail() != null && 
			sw.getVoiceMail().getEVMCommand() != null) {
			return true;
		}
		return false;
	}
	
	public boolean isSetDebugLevelPossible() {
		// Always enabled once the button is shown.
		return true;
	}

	/**
	 * The table sits in a plain panel, not a scroll pane, so its header must be added by hand at
	 * NORTH to be visible.
	 */
	private JPanel getJLicensesPanel() {
		if (jLicensesPanel == null) {
			try {
				jLicensesPanel = new JPanel();
				jLicensesPanel.setLayout(new BorderLayout());
				jLicensesPanel.setName("jLicensesPanel");
				jLicensesPanel.add(getJLicensesTable(), BorderLayout.CENTER);
				// Both calls return the same lazily created table.
				jLicensesPanel.add(getJLicensesTable().getTableHeader(), BorderLayout.NORTH);
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(this.getClass().getName(), "getJLicensesPanel", e); //$NON-NLS-1$
			}
		}
		return jLicensesPanel;
	}

	private JTable getJLicensesTable() {
		if (jLicensesTable == null) {
			try {
				jLicensesTable = new SSATable();
				jLicensesTable.setName("jLicensesTable");
				// Header renderer built with argument 1.
				jLicensesTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(1));
				jLicensesTable.getTableHeader().setOpaque(false);
				// Rows cannot be selected; the licence table is display only.
				jLicensesTable.setRowSelectionAllowed(false);
				// One-pixel left border in the grid color.
				jLicensesTable.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, jLicensesTable.getGridColor()));
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(this.getClass().getName(), "getJLicensesTable", e); //$NON-NLS-1$
			}
		}
		return jLicensesTable;
	}
	
	/**
	 * Same layout as the licence panel: the table in the center, its header added by hand at
	 * NORTH.
	 */
	private JPanel getJLinesPanel() {
		if (jLinesPanel == null) {
			try {
				jLinesPanel = new JPanel();
				jLinesPanel.setLayout(new BorderLayout());
				jLinesPanel.setName("jLinesPanel");
				jLinesPanel.add(getJLinesTable(), BorderLayout.CENTER);
				jLinesPanel.add(getJLinesTable().getTableHeader(), BorderLayout.NORTH);
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(this.getClass().getName(), "getJLinesPanel", e); //$NON-NLS-1$
			}
		}
		return jLinesPanel;
	}

	private JTable getJLinesTable() {
		if (jLinesTable == null) {
			try {
				// Built like the licence table: custom header, no row selection, left border.
				jLinesTable = new SSATable();
				jLinesTable.setName("jLinesTable");
				jLinesTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(1));
				jLinesTable.getTableHeader().setOpaque(false);
				jLinesTable.setRowSelectionAllowed(false);
				jLinesTable.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, jLinesTable.getGridColor()));
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(this.getClass().getName(), "getJLinesTable", e); //$NON-NLS-1$
			}
		}
		return jLinesTable;
	}

    /**
     * Created once; refresh sets its maximum and used values and shows it only when ports are
     * installed.
     */
    private UsageChart getPortUsageChart(){
		if (portUsageChart == null) {
		   try{
    			portUsageChart = new UsageChart();
    			portUsageChart.setName("portUsageChart");
		    }  catch (Throwable e) {
			     logger.severe(e.toString());
			     logger.throwing(this.getClass().getName(), "getJLicensesTable", e); //$NON-NLS-1$
		    }
		}
        return portUsageChart;
       }
}
