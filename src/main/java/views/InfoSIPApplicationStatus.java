/*
 * Shows a live status panel for one extension entry on the switch: its name, number, connection
 * state and IP address, counts of active incoming and outgoing calls split into internal and
 * external, a four-slice pie chart of those counts and, for an ACCS-linked entry, the last sync
 * time and result plus a sortable agent table. The constructor resolves the entry from the
 * "Identifier" parameter and builds the layout. loadInitialData then registers the data paths to
 * monitor, and startDataObjectListeners subscribes this panel so that each data update reaches
 * dataUpdated, which calls refresh unless the panel is paused. refresh recomputes every value from
 * the switch objects and may replace the agent call monitoring on each pass. stopMonitoring and
 * stopDataObjectListeners undo that registration, and the latter also clears the resolved entry.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.SortedDataObjectList;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.KeypadSequence;
import data.basictypes.SSIString;
import data.objects.ACCSInfo;
import data.objects.Call;
import data.objects.CallEnd;
import data.objects.CardinalCommand;
import data.objects.Extension;
import data.objects.ExtensionGroup;
import data.objects.Switch;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import views.util.OutdialerDurationChart;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * Implements DataObjectListener so the switch objects it subscribes to in startDataObjectListeners
 * can call dataUpdated on this panel.
 */
public class InfoSIPApplicationStatus extends SSAInfoPanel implements DataObjectListener{
	private static final long serialVersionUID = -4878727630871325120L;
	/**
	 * Logger for this class
	 */
	static Logger logger = Logger
			.getLogger(InfoSIPApplicationStatus.class.getName());

	/**
	 * The entry this panel reports on. It is resolved once in the constructor and stays null if
	 * that lookup throws. stopDataObjectListeners sets it back to null, after which refresh,
	 * canSynchronize and getApplicationCallEnd all act as if there were no entry.
	 */
	private ExtensionGroup.ExtensionEntry currentExtensionEntry = null;
	/**
	 * Path of the entry, taken from the "Identifier" parameter; loadInitialData builds three of
	 * its monitor paths from it.
	 */
	private Identifier currentIdentifier = null;

	/**
	 * Created lazily by getJScrollPane; initTable only runs while this is non-null.
	 */
	private JScrollPane jScrollPane = null;
	private SSATable jTable = null;
	private JLabel jTitleLabel = null;
	private JLabel jLabelApplicationNameText = null;
	private JLabel jLabelApplicationNameValue = null;
	private JLabel jLabelExtensionNumberText = null;
	private JLabel jLabelExtensionNumberValue = null;
	private JLabel jLabelStatusText = null;
	private JLabel jLabelStatusValue = null;
	private JLabel jLabelIPAddressText = null;
	private JLabel jLabelIPAddressValue = null;
	private JLabel jLabelLastSyncTimeText = null;
	private JLabel jLabelLastSyncTimeValue = null;
	private JLabel jLabelLastSyncResultText = null;
	private JLabel jLabelLastSyncResultValue = null;
	private JLabel jLabelIncomingInternalText = null;
	private JLabel jLabelIncomingInternalValue = null;
	private JLabel jLabelIncomingExternalText = null;
	private JLabel jLabelIncomingExternalValue = null;
	private JLabel jLabelOutgoingInternalText = null;
	private JLabel jLabelOutgoingInternalValue = null;
	private JLabel jLabelOutgoingExternalText = null;
	private JLabel jLabelOutgoingExternalValue = null;
	/**
	 * Filler in grid row 23 that takes the vertical space when the agent table is hidden, that is,
	 * for entries without an ACCS link.
	 */
	private JLabel jDummyLabel = null;
	private JLabel jLabelAgentsText = null;
	/**
	 * Built in initialize with a size and position chosen by whether the entry is an ACCS link;
	 * refresh feeds it four percentage slices.
	 */
	private OutdialerDurationChart allCallsChart = null;
	
	/**
	 * Model column indexes. They must match the order of columnNames and the width array in
	 * initTable.
	 */
	private static final int AGENT_NUMBER = 0;
	private static final int AGENT_NAME = 1;
	private static final int AGENT_STATUS = 2;
	private static final int CALLING_NUMBER = 3;
	private static final int DIRECTION = 4;
	private static final int OTHER_PARTY = 5;
	
	/**
	 * Localized table headers, in the same order as the column index constants above.
	 */
	private String[] columnNames = {
			ViewsProp.getString("InfoSIPApplicationStatus.10"),
			ViewsProp.getString("InfoSIPApplicationStatus.11"),
			ViewsProp.getString("InfoSIPApplicationStatus.12"),
			ViewsProp.getString("InfoSIPApplicationStatus.13"),
			ViewsProp.getString("InfoSIPApplicationStatus.14"),
			ViewsProp.getString("InfoSIPApplicationStatus.15"),
			};

	/**
	 * The six paths registered in loadInitialData and released in stopMonitoring.
	 */
	private Identifier[] monitorIds = null;
	/**
	 * Call-appearance paths for agents, registered during refresh. Each new non-empty set replaces
	 * the previous one, and stopMonitoring releases the last set.
	 */
	private Identifier[] callMonitorIds = null;

	/**
	 * While true, dataUpdated skips refresh; actionPause and actionResume toggle it together with
	 * the model's own pause flag.
	 */
	private boolean pauseMode = false;

	/**
	 * Built as a field initializer, so it already exists when the constructor body calls
	 * initialize and getJTable wraps it in a sorter.
	 */
	private SSATableModel model = new InfoSIPApplicationStatusClosure(this, columnNames, true);

	/**
	 * Expects params to hold an Identifier under "Identifier". If resolving or casting the
	 * referenced object throws a RuntimeException, the error is logged and the panel is still
	 * built with no entry.
	 */
	public InfoSIPApplicationStatus(Hashtable params) {
		super(params);
		// Read parameters
		currentIdentifier = (Identifier) params.get("Identifier");
		// Try to get ExtensionGroup.ExtensionEntry
		try {
			currentExtensionEntry = (ExtensionGroup.ExtensionEntry) mainPane.getSession().getSw().getReferencedObject(currentIdentifier);
		} catch (RuntimeException e) {
			logger.severe(new StringBuffer("Wrong param given: ").append(
					e.getMessage()).toString());
		}
		// Must run after the entry is resolved, because the chart's grid placement depends on
		// isACCSLink.
		initialize();
		CSH.setHelpIDString(this, "sipapplicationstatus");
	}
	private void initialize() {
		// Clears any earlier children so that a second call does not add every component twice.
		removeAll();
		
		//Labels
		jLabelApplicationNameText = new JLabel();
		jLabelApplicationNameText.setName("jLabelApplicationNameText");
		jLabelApplicationNameText.setText(ViewsProp.getString("InfoSIPApplicationStatus.1"));
		jLabelApplicationNameValue = new JLabel();
		jLabelApplicationNameValue.setName("jLabelApplicationNameValue");
		
		jLabelExtensionNumberText = new JLabel();
		jLabelExtensionNumberText.setName("jLabelExtensionNumberText");
		jLabelExtensionNumberText.setText(ViewsProp.getString("InfoSIPApplicationStatus.8"));
		jLabelExtensionNumberValue = new JLabel();
		jLabelExtensionNumberValue.setName("jLabelExtensionNumberValue");
		
		jLabelStatusText = new JLabel();
		jLabelStatusText.setName("jLabelStatusText");
		jLabelStatusText.setText(ViewsProp.getString("InfoSIPApplicationStatus.2"));
		jLabelStatusValue = new JLabel();
		jLabelStatusValue.setName("jLabelStatusValue");
		
		jLabelIPAddressText = new JLabel();
		jLabelIPAddressText.setName("jLabelIPAddressText");
		jLabelIPAddressText.setText(ViewsProp.getString("InfoSIPApplicationStatus.3"));
		jLabelIPAddressValue = new JLabel();
		jLabelIPAddressValue.setName("jLabelIPAddressValue");
		
		jLabelLastSyncTimeText = new JLabel();
		jLabelLastSyncTimeText.setName("jLabelLastSyncTimeText");
		jLabelLastSyncTimeText.setText(ViewsProp.getString("InfoSIPApplicationStatus.30"));
		jLabelLastSyncTimeValue = new JLabel();
		jLabelLastSyncTimeValue.setName("jLabelLastSyncTimeValue");
		
		jLabelLastSyncResultText = new JLabel();
		jLabelLastSyncResultText.setName("jLabelLastSyncResultText");
		jLabelLastSyncResultText.setText(ViewsProp.getString("InfoSIPApplicationStatus.31"));
		jLabelLastSyncResultValue = new JLabel();
		jLabelLastSyncResultValue.setName("jLabelLastSyncResultValue");
		
		jLabelIncomingInternalText = new JLabel();
		jLabelIncomingInternalText.setName("jLabelIncomingInternalText");
		jLabelIncomingInternalText.setText(ViewsProp.getString("InfoSIPApplicationStatus.4"));
		jLabelIncomingInternalValue = new JLabel();
		jLabelIncomingInternalValue.setName("jLabelIncomingInternalValue");
		
		jLabelIncomingExternalText = new JLabel();
		jLabelIncomingExternalText.setName("jLabelIncomingExternalText");
		jLabelIncomingExternalText.setText(ViewsProp.getString("InfoSIPApplicationStatus.5"));
		jLabelIncomingExternalValue = new JLabel();
		jLabelIncomingExternalValue.setName("jLabelIncomingExternalValue");
		
		jLabelOutgoingInternalText = new JLabel();
		jLabelOutgoingInternalText.setName("jLabelIncomingExternalText");
		jLabelOutgoingInternalText.setText(ViewsProp.getString("InfoSIPApplicationStatus.6"));
		jLabelOutgoingInternalValue = new JLabel();
		jLabelOutgoingInternalValue.setName("jLabelOutgoingInternalValue");
		
		jLabelOutgoingExternalText = new JLabel();
		jLabelOutgoingExternalText.setName("jLabelOutgoingExternalText");
		jLabelOutgoingExternalText.setText(ViewsProp.getString("InfoSIPApplicationStatus.7"));
		jLabelOutgoingExternalValue = new JLabel();
		jLabelOutgoingExternalValue.setName("jLabelOutgoingExternalValue");

		jLabelAgentsText = new JLabel();
		jLabelAgentsText.setName("jLabelAgentsText");
		jLabelAgentsText.setText(ViewsProp.getString("InfoSIPApplicationStatus.9"));
		
		jTitleLabel = new JLabel();
		jTitleLabel.setName("jTitleLabel");
		// The title text comes from getTitle, the same text that is exposed to callers.
		jTitleLabel.setText(getTitle());
		jTitleLabel.setHorizontalTextPosition(JLabel.CENTER);
		jTitleLabel.setHorizontalAlignment(JLabel.CENTER);
		jTitleLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		// All layout work runs inside one catch of Throwable. A failure is logged, and the panel
		// keeps whatever components were added before it.
		try
			{
				// Agent table scroll pane: row 22, spanning all three columns, with both weights
				// at 1 so it takes the leftover space.
				GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
				gridBagConstraints22.fill = GridBagConstraints.BOTH;
				gridBagConstraints22.gridy = 22;
				gridBagConstraints22.weightx = 1.0;
				gridBagConstraints22.weighty = 1.0;
				gridBagConstraints22.gridwidth = 3;
				gridBagConstraints22.gridx = 0;
				gridBagConstraints22.insets = new Insets(0, 0, 0, 0);

				// Dummy label: row 23 across three columns, also weighted, so it fills the bottom
				// whenever the table is hidden.
				GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
				gridBagConstraints18.gridx = 0;
				gridBagConstraints18.gridy = 23;
				gridBagConstraints18.weightx = 1.0;
				gridBagConstraints18.weighty = 1.0;
				gridBagConstraints18.gridwidth = 3;
				gridBagConstraints18.fill = GridBagConstraints.BOTH;
				jDummyLabel = new JLabel();
				jDummyLabel.setName("jDummyLabel");
				
				GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
				// For an ACCS link the chart sits in column 2 across rows 6 to 11 with 400 pixels
				// of horizontal padding. Otherwise it covers rows 7 to 11 with 330 pixels, and a
				// -5 top inset pulls it up. The bottom gap also differs, 3 against 10.
				if(currentExtensionEntry != null && currentExtensionEntry.isACCSLink()){
					gridBagConstraints17.gridy = 6;
					gridBagConstraints17.gridx = 2;
					gridBagConstraints17.gridheight = 6;
					gridBagConstraints17.ipady = 85;
					gridBagConstraints17.ipadx = 400;
					gridBagConstraints17.anchor = GridBagConstraints.WEST;
					gridBagConstraints17.insets = new Insets(15, 0, 0, 0);
					allCallsChart = new OutdialerDurationChart();
					allCallsChart.setName("allCallsChart");
					allCallsChart.setBottomGap(3);
				}else{
					gridBagConstraints17.gridy = 7;
					gridBagConstraints17.gridx = 2;
					gridBagConstraints17.gridheight = 5;
					gridBagConstraints17.ipady = 85;
					gridBagConstraints17.ipadx = 330;
					gridBagConstraints17.anchor = GridBagConstraints.WEST;
					gridBagConstraints17.insets = new Insets(-5, 0, 0, 0);
					allCallsChart = new OutdialerDurationChart();
					allCallsChart.setName("allCallsChart");
					allCallsChart.setBottomGap(10);
				}
				
				// Title row 0 spans all three columns and stretches horizontally.
				GridBagConstraints gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints.weightx = 1.0;
				gridBagConstraints.ipadx = 10;
				gridBagConstraints.ipady = 10;
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.gridwidth = 3;
				gridBagConstraints.gridy = 0;
				
				
				
				// Text labels go in column 0 with ipadx 20, and values go in column 1. The
				// constraint numbers do not follow row order: row 1 is the extension number, row 2
				// the IP address, row 3 the status, row 4 the application name, row 5 the last
				// sync result and row 6 the last sync time.
				GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				gridBagConstraints1.ipadx = 20;
				gridBagConstraints1.ipady = 5;
				gridBagConstraints1.anchor = GridBagConstraints.WEST;
				gridBagConstraints1.gridy = 1;
				gridBagConstraints1.insets = new Insets(10, 10, 0, 0);
				
				GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
				gridBagConstraints2.gridx = 1;
				gridBagConstraints2.ipadx = 10;
				gridBagConstraints2.ipady = 5;
				gridBagConstraints2.anchor = GridBagConstraints.WEST;
				gridBagConstraints2.insets = new Insets(10, 10, 0, 0);
				gridBagConstraints2.gridy = 1;
				// Values in rows 1 to 6 span two columns (gridwidth 2) and fill both ways, so they
				// reach across column 2 above the chart.
				gridBagConstraints2.gridwidth = 2;
				gridBagConstraints2.fill = GridBagConstraints.BOTH;
			
				GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
				gridBagConstraints3.gridx = 0;
				gridBagConstraints3.ipadx = 20;
				gridBagConstraints3.ipady = 5;
				gridBagConstraints3.anchor = GridBagConstraints.WEST;
				gridBagConstraints3.gridy = 2;
				gridBagConstraints3.insets = new Insets(0, 10, 0, 0);
				
				GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
				gridBagConstraints4.gridx = 1;
				gridBagConstraints4.ipadx = 10;
				gridBagConstraints4.ipady = 5;
				gridBagConstraints4.anchor = GridBagConstraints.WEST;
				gridBagConstraints4.insets = new Insets(0, 10, 0, 0);
				gridBagConstraints4.gridy = 2;
				gridBagConstraints4.gridwidth = 2;
				gridBagConstraints4.fill = GridBagConstraints.BOTH;
				

				
				GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
				gridBagConstraints5.gridx = 0;
				gridBagConstraints5.ipadx = 20;
				gridBagConstraints5.ipady = 5;
				gridBagConstraints5.anchor = GridBagConstraints.WEST;
				gridBagConstraints5.gridy = 3;
				gridBagConstraints5.insets = new Insets(0, 10, 0, 0);
				
				GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
				gridBagConstraints6.gridx = 1;
				gridBagConstraints6.ipadx = 10;
				gridBagConstraints6.ipady = 5;
				gridBagConstraints6.anchor = GridBagConstraints.WEST;
				gridBagConstraints6.insets = new Insets(0, 10, 0, 0);
				gridBagConstraints6.gridy = 3;
				gridBagConstraints6.gridwidth = 2;
				gridBagConstraints6.fill = GridBagConstraints.BOTH;
				
				GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
				gridBagConstraints7.gridx = 0;
				gridBagConstraints7.ipadx = 20;
				gridBagConstraints7.ipady = 5;
				gridBagConstraints7.anchor = GridBagConstraints.WEST;
				gridBagConstraints7.gridy = 4;
				gridBagConstraints7.insets = new Insets(0, 10, 0, 0);
				
				GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
				gridBagConstraints8.gridx = 1;
				gridBagConstraints8.ipadx = 10;
				gridBagConstraints8.ipady = 5;
				gridBagConstraints8.anchor = GridBagConstraints.WEST;
				gridBagConstraints8.insets = new Insets(0, 10, 0, 0);
				gridBagConstraints8.gridy = 4;
				gridBagConstraints8.gridwidth = 2;
				gridBagConstraints8.fill = GridBagConstraints.BOTH;
				
				
				

				// Rows 7 to 10 hold the four call counters. Their value constraints keep the
				// default gridwidth of 1, which leaves column 2 free for the chart beside them.
				GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
				gridBagConstraints9.gridx = 0;
				gridBagConstraints9.ipadx = 20;
				gridBagConstraints9.ipady = 5;
				gridBagConstraints9.anchor = GridBagConstraints.WEST;
				gridBagConstraints9.gridy = 7;
				gridBagConstraints9.insets = new Insets(0, 10, 0, 0);
				
				GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
				gridBagConstraints10.gridx = 1;
				gridBagConstraints10.ipadx = 10;
				gridBagConstraints10.ipady = 5;
				gridBagConstraints10.anchor = GridBagConstraints.WEST;
				gridBagConstraints10.insets = new Insets(0, 10, 0, 0);
				gridBagConstraints10.gridy = 7;
				gridBagConstraints10.fill = GridBagConstraints.BOTH;
				
				GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
				gridBagConstraints11.gridx = 0;
				gridBagConstraints11.ipadx = 20;
				gridBagConstraints11.ipady = 5;
				gridBagConstraints11.anchor = GridBagConstraints.WEST;
				gridBagConstraints11.gridy = 8;
				gridBagConstraints11.insets = new Insets(0, 10, 0, 0);
				
				GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
				gridBagConstraints12.gridx = 1;
				gridBagConstraints12.ipadx = 10;
				gridBagConstraints12.ipady = 5;
				gridBagConstraints12.anchor = GridBagConstraints.WEST;
				gridBagConstraints12.insets = new Insets(0, 10, 0, 0);
				gridBagConstraints12.gridy = 8;
				gridBagConstraints12.fill = GridBagConstraints.BOTH;

				GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
				gridBagConstraints13.gridx = 0;
				gridBagConstraints13.ipadx = 20;
				gridBagConstraints13.ipady = 5;
				gridBagConstraints13.anchor = GridBagConstraints.WEST;
				gridBagConstraints13.gridy = 9;
				gridBagConstraints13.insets = new Insets(0, 10, 0, 0);
				
				GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
				gridBagConstraints14.gridx = 1;
				gridBagConstraints14.ipadx = 10;
				gridBagConstraints14.ipady = 5;
				gridBagConstraints14.anchor = GridBagConstraints.WEST;
				gridBagConstraints14.insets = new Insets(0, 10, 0, 0);
				gridBagConstraints14.gridy = 9;
				gridBagConstraints14.fill = GridBagConstraints.BOTH;
				
				GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
				gridBagConstraints15.gridx = 0;
				gridBagConstraints15.ipadx = 20;
				gridBagConstraints15.ipady = 5;
				gridBagConstraints15.anchor = GridBagConstraints.WEST;
				gridBagConstraints15.gridy = 10;
				gridBagConstraints15.insets = new Insets(0, 10, 0, 0);
				
				GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
				gridBagConstraints16.gridx = 1;
				gridBagConstraints16.ipadx = 10;
				gridBagConstraints16.ipady = 5;
				gridBagConstraints16.anchor = GridBagConstraints.WEST;
				gridBagConstraints16.insets = new Insets(0, 10, 0, 0);
				gridBagConstraints16.gridy = 10;
				gridBagConstraints16.fill = GridBagConstraints.BOTH;
				
				
				// The agents caption sits in row 12, just below the chart's last row, 11.
				GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
				gridBagConstraints21.gridx = 0;
				gridBagConstraints21.ipadx = 20;
				gridBagConstraints21.ipady = 5;
				gridBagConstraints21.anchor = GridBagConstraints.WEST;
				gridBagConstraints21.gridy = 12;
				gridBagConstraints21.insets = new Insets(0, 10, 0, 0);

				GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
				gridBagConstraints30.gridx = 0;
				gridBagConstraints30.ipadx = 20;
				gridBagConstraints30.ipady = 5;
				gridBagConstraints30.anchor = GridBagConstraints.WEST;
				gridBagConstraints30.gridy = 5;
				gridBagConstraints30.insets = new Insets(0, 10, 0, 0);
				
				GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
				gridBagConstraints31.gridx = 1;
				gridBagConstraints31.ipadx = 10;
				gridBagConstraints31.ipady = 5;
				gridBagConstraints31.anchor = GridBagConstraints.WEST;
				gridBagConstraints31.insets = new Insets(0, 10, 0, 0);
				gridBagConstraints31.gridy = 5;
				gridBagConstraints31.gridwidth = 2;
				gridBagConstraints31.fill = GridBagConstraints.BOTH;
				
				GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
				gridBagConstraints32.gridx = 0;
				gridBagConstraints32.ipadx = 20;
				gridBagConstraints32.ipady = 5;
				gridBagConstraints32.anchor = GridBagConstraints.WEST;
				gridBagConstraints32.gridy = 6;
				gridBagConstraints32.insets = new Insets(0, 10, 0, 0);
				
				GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
				gridBagConstraints33.gridx = 1;
				gridBagConstraints33.ipadx = 10;
				gridBagConstraints33.ipady = 5;
				gridBagConstraints33.anchor = GridBagConstraints.WEST;
				gridBagConstraints33.insets = new Insets(0, 10, 0, 0);
				gridBagConstraints33.gridy = 6;
				gridBagConstraints33.gridwidth = 2;
				gridBagConstraints33.fill = GridBagConstraints.BOTH;
	
				// The layout manager and preferred size of 600 by 200 are set once all constraints
				// are ready.
				this.setLayout(new GridBagLayout());
				this.setPreferredSize(new Dimension(600, 200));
				this.setName("InfoSIPApplicationStatus");
				// The order of these add calls does not decide placement; each component's gridx
				// and gridy do.
				this.add(jTitleLabel, gridBagConstraints);
				this.add(jLabelApplicationNameText, gridBagConstraints7);
				this.add(jLabelApplicationNameValue, gridBagConstraints8);
				this.add(jLabelExtensionNumberText, gridBagConstraints1);
				this.add(jLabelExtensionNumberValue, gridBagConstraints2);
				this.add(jLabelStatusText, gridBagConstraints5);
				this.add(jLabelStatusValue, gridBagConstraints6);
				this.add(jLabelIPAddressText, gridBagConstraints3);
				this.add(jLabelIPAddressValue, gridBagConstraints4);
				this.add(jLabelLastSyncTimeText, gridBagConstraints32);
				this.add(jLabelLastSyncTimeValue, gridBagConstraints33);
				this.add(jLabelLastSyncResultText, gridBagConstraints30);
				this.add(jLabelLastSyncResultValue, gridBagConstraints31);
				this.add(jLabelIncomingInternalText, gridBagConstraints9);
				this.add(jLabelIncomingInternalValue, gridBagConstraints10);
				this.add(jLabelIncomingExternalText, gridBagConstraints11);
				this.add(jLabelIncomingExternalValue, gridBagConstraints12);
				this.add(jLabelOutgoingInternalText, gridBagConstraints13);
				this.add(jLabelOutgoingInternalValue, gridBagConstraints14);
				this.add(jLabelOutgoingExternalText, gridBagConstraints15);
				this.add(jLabelOutgoingExternalValue, gridBagConstraints16);
				this.add(allCallsChart, gridBagConstraints17);
				this.add(jDummyLabel, gridBagConstraints18);
				this.add(jLabelAgentsText, gridBagConstraints21);
				// Building the scroll pane also creates the table and runs initTable through
				// getJTable.
				this.add(getJScrollPane(), gridBagConstraints22);
			}
		catch (Throwable e)
			{
				logger.warning(e.toString());
				logger.throwing(this.getClass().getName(), "initializes", e);
			}
	}
	
	/**
	 * Wraps the model in a TableSorter with sorting status 1 on the agent-number column, attaches
	 * it to the header, and sets a centered renderer and a preferred width for each of the six
	 * columns. Any exception is logged and leaves the table partly set up.
	 */
	private void initTable() {

		// This guard passes when called from getJTable, because getJScrollPane assigns jScrollPane
		// before it asks for the table.
		if (jScrollPane != null) {
			try {
				TableSorter sorter = new TableSorter(model);
				sorter.setSortingStatus(AGENT_NUMBER, 1);
				jTable.setModel(sorter);
				sorter.setTableHeader(jTable.getTableHeader());

				// Tells the model which table is displaying it.
				model.setShowingTable(jTable);

				int[] cols = new int[] { AGENT_NUMBER, AGENT_NAME, AGENT_STATUS, CALLING_NUMBER, DIRECTION, OTHER_PARTY};

				// Preferred widths in pixels, applied by view index i. This matches cols only
				// because cols lists 0 to 5 in order. Both arrays must keep the same length as
				// columnNames, or getColumn throws and the rest of the setup is skipped.
				int[] utilColumnWidth = { 120, 150, 100, 180, 80 , 200};

				// define cell renderer for all columns
				for (int i = 0; i < cols.length; i++) {
					DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
					renderer.setHorizontalAlignment(JLabel.CENTER);
					jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(
							renderer);
				}

				// define preferred width for all columns
				for (int i = 0; i < utilColumnWidth.length; i++) {
					jTable.getColumnModel().getColumn(i).setPreferredWidth(
							utilColumnWidth[i]);
				}

			} catch (Exception e) {
				logger.warning(e.toString());
				logger.throwing(this.getClass().getName(), "initTable", e);
			}
		}

	}
	
	
	public String getTitle() {
		return ( ViewsProp.getString("InfoSIPApplicationStatus.0"));
	}
	
	/**
	 * Registers six paths with the session. The first three are derived from the entry's
	 * identifier: the entry itself, the entry with 0 appended, and the entry with {0, 10, -1, 2}
	 * appended. The last three are fixed paths starting at 40. The reload flag does not change
	 * what is registered.
	 */
	public void loadInitialData(boolean reload) throws SSACommException {
		Session session = mainPane.getSession();
		// Make array with identifiers to monitor
		monitorIds = new Identifier[6];
		// path to ExtensionEntry
		monitorIds[0] = currentIdentifier;
		monitorIds[1] = currentIdentifier
				.concat(new int[] { 0 });
		// path to the AppearanceAndOrCall of ExtensionEntry extension information
		monitorIds[2] = currentIdentifier
				.concat(new int[] { 0, 10, -1, 2 });
		monitorIds[3] = new Identifier(new int[] { 40 });
		monitorIds[4] = new Identifier(new int[] { 40, 6, -1 });
		monitorIds[5] = new Identifier(new int[] { 40, 6, -1, 0 });
		
		
		// If registration fails, the same six paths are unregistered before the exception is
		// rethrown, so no partial monitoring remains.
		try {
			//monitoring all needed data
			session.monitorData(monitorIds, mainPane.getStatusProgressBar(), 100);
		} catch (SSACommException e) {
			session.stopMonitoringData(monitorIds);
			throw e;
		}
	}
	
	
	/**
	 * Rebuilds every shown value from the current switch objects. The whole body sits in one try,
	 * so any exception is logged and skips the remaining steps, including the button-state update
	 * at the end.
	 */
	public void refresh() {
		try {
			// With no entry nothing is updated except the button states.
			if(currentExtensionEntry != null){
				//Extension Entry
				jLabelApplicationNameValue.setText(currentExtensionEntry.getSetType());
				jLabelExtensionNumberValue.setText(currentExtensionEntry.getDefaultNumber().toString());
				
				//Extension Entry - Extension info
				if(currentExtensionEntry.getExtensionInfo() != null){
					// Connected or not depends only on whether the entry has extension info.
					jLabelStatusValue.setText(ViewsProp.getString("InfoSIPApplicationList.10"));
				}else{
					jLabelStatusValue.setText(ViewsProp.getString("InfoSIPApplicationList.11"));
				}
				
				//Extension Entry - IP address
				if(currentExtensionEntry.getPhoneIPAddress() != null){
					jLabelIPAddressValue.setText(currentExtensionEntry.getPhoneIPAddress().toString());
				}else{
					jLabelIPAddressValue.setText("0.0.0.0");
				}
				
				
				// ACCS-linked entries show the sync rows, the agents caption and the table. Other
				// entries hide them and show the dummy filler instead.
				boolean isACCS = currentExtensionEntry.isACCSLink();
				jLabelLastSyncTimeText.setVisible(isACCS);
				jLabelLastSyncTimeValue.setVisible(isACCS);
				jLabelLastSyncResultText.setVisible(isACCS);
				jLabelLastSyncResultValue.setVisible(isACCS);
				jLabelAgentsText.setVisible(isACCS);
				jScrollPane.setVisible(isACCS);
				jDummyLabel.setVisible(!isACCS);
				
				
				Switch sw = mainPane.getSession().getSw();
				//ACCSInfo
				if(sw.getACCSInfo() != null){
					if(currentExtensionEntry.isACCSLink()){
						// The switch start time is cloned so that adding the last sync offset
						// changes only the copy.
						AbsoluteTime time = (AbsoluteTime)mainPane.getSession().getSw().getStartTime().clone();
						time.add(sw.getACCSInfo().getLastSyncTime());
						jLabelLastSyncTimeValue.setText(time.toStringDateTime());
						jLabelLastSyncResultValue.setText(sw.getACCSInfo().getSyncStatus().toLocalizedString());
					}
					
					Iterator iter;

					// Update active calls
					double inInt = 0.0;
					double inExt = 0.0;
					double outInt = 0.0;
					double outExt = 0.0;
					
					Call call;
					Identifier id;
					CallEnd ce;
					if (currentExtensionEntry.getExtensionInfo() != null) {
						// When there's a connected extension:
						Extension.AppearanceAndOrCallList aocList = currentExtensionEntry
								.getExtensionInfo().getAppearanceAndOrCallList();
						if (aocList != null) {
							iter = aocList.values().iterator();
							while (iter.hasNext()) {
								Extension.AppearanceAndOrCall element = 
									(Extension.AppearanceAndOrCall) iter.next();
								if (element == null) {
									continue;
								} else {
									id = element.getCall();
								}
								if (id == null) {
									continue;
								} else {
									call = (Call) sw.getReferencedObject(id);
								}
								if (call == null) {
									continue;
								} else {
									// Get this end
									ce = getApplicationCallEnd(call, true);

									if (ce == null) {
										// The application isn't a user of this call.
										continue; 
									} else if (ce == call.getIEnd()) { 
										// Outgoing call.
										if (call.getREnd() == null) {
											continue; 
										} else {
											if (call.getREnd().getTrunks() != null
												&& call.getREnd().getTrunks().size() > 0) {
												outExt++;
											} else {
												outInt++;
											}
										}
									} else { 
										// Incoming call.
										if (call.getIEnd() == null) {
											continue; 
										} else {
											if (call.getIEnd().getTrunks() != null
												&& call.getIEnd().getTrunks().size() > 0) {
												inExt++;
											} else {
												inInt++;
											}
										}
									}
								}
							} 
						}
					}
					
					jLabelIncomingInternalValue.setText(Integer
							.toString((int)inInt));
					jLabelIncomingExternalValue.setText(Integer
							.toString((int)inExt));
					jLabelOutgoingInternalValue.setText(Integer
							.toString((int)outInt));
					jLabelOutgoingExternalValue.setText(Integer
							.toString((int)outExt));
					
					//chart
					double allCalls = inInt+inExt+outInt+outExt;
					
					// Each slice gets a fixed color and a localized caption.
					allCallsChart.setFirstPieColor(new Color(153, 153, 255));
					allCallsChart.setFirstPieValue((inInt*100)/allCalls, ViewsProp.getString("InfoSIPApplicationStatus.20"));
					allCallsChart.setSecondPieColor(new Color(153, 51, 102));
					allCallsChart.setSecondPieValue((inExt*100)/allCalls, ViewsProp.getString("InfoSIPApplicationStatus.21"));
					allCallsChart.setThirdPieColor(new Color(255, 255, 204));
					allCallsChart.setThirdPieValue((outInt*100)/allCalls, ViewsProp.getString("InfoSIPApplicationStatus.22"));
					allCallsChart.setFourthPieColor(new Color(204, 255, 255));
					allCallsChart.setFourthPieValue((outExt*100)/allCalls, ViewsProp.getString("InfoSIPApplicationStatus.23"));
					
					// Agent list
					ACCSInfo.AgentList agentList = sw.getACCSInfo().getAgentList();
					// The table is refilled only for an ACCS-linked entry that has an agent list.
					// The model is invalidated first and then given the new list in updateData.
					if(agentList != null && currentExtensionEntry.isACCSLink()){
						Collection agents = agentList.values();
						model.invalidateAll();
						SortedDataObjectList lst = new SortedDataObjectList();
						// retrieve if needed and fill agent info list
						Vector ids = new Vector();
						//vector for call appearance from updated monitored list
						Vector aocIds = new Vector();
						// in this case, we can simply fill the agent map with artificial
						// key created from counter (ikey).
						int ikey = 0;
						ACCSInfo.Agent agent;
						Identifier aocId;
						iter = agents.iterator();
						while(iter.hasNext()){
							agent = (ACCSInfo.Agent)iter.next();
							if(agent.getAgentInfo() != null){
								// retrieve this agent info
								ids.add(agent.getAgentInfo());
								lst.put(ikey, agent);
								//dynamic monitor update for first call appearance for agent
								if(agent.getAgentInfo().getFirstField().getIntValue() == 0){
									aocId = agent.getAgentInfo().concat(
										new int[] { 10, -1, 2 });
									aocIds.add(aocId);
								}
								ikey++;
							}
						}
						//calls monitor for agent list call appearance
						if(aocIds.size() > 0){
							if (callMonitorIds != null) {
								mainPane.getSession().stopMonitoringData(
										callMonitorIds);
							}
							try {
								callMonitorIds = (Identifier[]) aocIds
										.toArray(new Identifier[aocIds.size()]);
								mainPane.getSession().monitorData(callMonitorIds,
										mainPane.getStatusProgressBar(), 100);
							} catch (SSACommException e) {
								mainPane.getSession().stopMonitoringData(callMonitorIds);
								throw e;
							}
						}
						
						// Agent info objects are fetched before updateData, so the model can read
						// them when it fills its rows.
						if (ids.size() > 0) {
							Identifier[] idArray = (Identifier[]) ids
									.toArray(new Identifier[ids.size()]);
							mainPane.getSession().retrieveData(idArray,
									mainPane.getStatusProgressBar(), 80);
						}
						model.updateData(lst);
					}
				}
		}
			// Refresh the buttons in the MainPane
			mainPane.handleButtonStateChanged();
		} catch (Exception e) {
			logger.warning(e.toString());
		}
	}
	
	/**
	 * Releases both monitor sets, where present. An exception from the first call is logged and
	 * skips the second. The node argument is not used.
	 */
	public void stopMonitoring(String newNodeIdent) {
		logger.entering(this.getClass().getName(), "stopMonitoring");
		try {
			if (monitorIds != null)
				mainPane.getSession().stopMonitoringData(monitorIds);
			if (callMonitorIds != null)
				mainPane.getSession().stopMonitoringData(callMonitorIds);
		} catch (SSACommException e) {
			logger.warning(e.getLocalizedMessage());
			logger.throwing(this.getClass().getName(), "stopMonitoring", e);
		}
		logger.exiting(this.getClass().getName(), "stopMonitoring");
	}
	
	/**
	 * Subscribes this panel to the switch's port groups, its ACCS info and agent list, and the
	 * entry, each only if present. Any update from them reaches dataUpdated.
	 */
	public void startDataObjectListeners() {
		logger.entering(this.getClass().getName(), "startDataObjectListeners");
		// DataObjectListener implemented by InfoSIPApplicationStatus:
		Session session = mainPane.getSession();
		Switch sw = session.getSw();
		// Start listening on portgroup
		if (sw.getPortGroups() != null) {			
			sw.getPortGroups().addDataObjectListener(this);
		}
		// Listen to ACCSInfo
		if (sw.getACCSInfo() != null) {
			sw.getACCSInfo().addDataObjectListener(this);
			// Listen to AgentList
			if (sw.getACCSInfo().getAgentList() != null){
				sw.getACCSInfo().getAgentList().addDataObjectListener(this);
			}
		}
		if (currentExtensionEntry != null){
			currentExtensionEntry.addDataObjectListener(this);
		}
		logger.exiting(this.getClass().getName(), "startDataObjectListeners");
	}

	/**
	 * Mirrors startDataObjectListeners using the same null checks, then drops the entry reference.
	 * Because the ACCS objects are looked up again here, a listener is removed only if the object
	 * is still present.
	 */
	public void stopDataObjectListeners(String newNodeIdent) {
		logger.entering(this.getClass().getName(), "stopDataObjectListeners");
		Switch sw = mainPane.getSession().getSw();
		// stop Listen on portgroup
		if (sw.getPortGroups() != null)
			sw.getPortGroups().removeDataObjectListener(this);
		// stop listen to ACCSInfo
		if (sw.getACCSInfo() != null) {
			sw.getACCSInfo().removeDataObjectListener(this);
			// stop listen to AgentList
			if (sw.getACCSInfo().getAgentList() != null)
				sw.getACCSInfo().getAgentList().removeDataObjectListener(this);
		}
		if (currentExtensionEntry != null){
			currentExtensionEntry.removeDataObjectListener(this);
			currentExtensionEntry = null;
		}
		logger.exiting(this.getClass().getName(), "stopDataObjectListeners");
	}

	protected CallEnd getActiveCallEnd(Extension extn, boolean thisEnd) {
		CallEnd ce = null;
		KeypadSequence userNumber = null;
		SSIString userName = null;
		if (extn != null) {
			if (extn.getUserNumber() != null) {
				userNumber = extn.getUserNumber();
			} else {
				userName = extn.getUserName();
			}
		}
		if (userNumber == null && userName == null) {
			return null;
		}
		Call call = null;
		// extn is non-null here, because a null extension leaves both identity values null and
		// returns above.
		if (extn.GetActiveCallidentifier() != null) {
			// Use the pointer
			call = (Call) mainPane.getSession().getSw()
					.getReferencedObject(extn.GetActiveCallidentifier());
		} else if (extn.getAppearanceAndOrCallList() != null) {
			// Use the appearance&calllist 
			Extension.AppearanceAndOrCallList aocList = extn.getAppearanceAndOrCallList();
			Iterator iter = aocList.values().iterator();
			while (iter.hasNext()) {
				Extension.AppearanceAndOrCall element = (Extension.AppearanceAndOrCall) iter.next();
				if (element == null) {
					continue;
				}
				if (element.getCall() == null) {
					continue;
				}
				call = (Call) mainPane.getSession().getSw()
						.getReferencedObject(element.getCall());
				// Only the first appearance that has a call is used, even if later ones have calls
				// too.
				break;
			} // while iterator
		} // else
		if (call == null) {
			return null;
		}

		ce = call.getIEnd();
		if (ce != null && ce.getUsers() != null) {
			Iterator iter = ce.getUsers().values().iterator();
			while (iter.hasNext()) {
				CallEnd.UserEntry element = (CallEnd.UserEntry) iter.next();
				if (element == null) {
					continue;
				}
				if ((userNumber != null && userNumber.equals(element
						.getUserNumber()))
						|| (userName != null && userName.equals(element
								.getUserName()))) {
					return (thisEnd) ? ce : call.getREnd();
				}
			}
		}

		// Not found at the ICallEnd, try the RCallEnd
		ce = call.getREnd();
		if (ce == null || ce.getUsers() == null) {
			// this user is not assigned as user in this call
			return null;
		}
		Iterator iter = ce.getUsers().values().iterator();
		while (iter.hasNext()) {
			CallEnd.UserEntry element = (CallEnd.UserEntry) iter.next();
			if (element == null) {
				continue;
			}
			if ((userNumber != null && userNumber.equals(element
					.getUserNumber()))
					|| (userName != null && userName.equals(element
							.getUserName()))) {
				return (thisEnd) ? ce : call.getIEnd();
			}
		}
		return null;
	}
	
	protected CallEnd getApplicationCallEnd(Call call, boolean thisEnd) {
		CallEnd ce = null;
		KeypadSequence userNumber = null;
		SSIString userName = null;
		if (currentExtensionEntry != null) {
			userNumber = currentExtensionEntry.getDefaultNumber();
			Extension ex = currentExtensionEntry.getExtensionInfo();
			if (ex != null) {
				if (ex.getUserNumber() != null) {
					userNumber = ex.getUserNumber();
				} else {
					userName = ex.getUserName();
				}
			}
		}
		if (userNumber == null && userName == null) {
			return null;
		}
		// call must be non-null; refresh only passes calls it has already resolved.
		ce = call.getIEnd();
		if (ce != null 
			&& ce.getUsers() != null) {
			//verify if it's iend user
			Iterator iter = ce.getUsers().values().iterator();
			while (iter.hasNext()) {
				CallEnd.UserEntry element = (CallEnd.UserEntry) iter.next();
				if (element == null) {
					continue;
				}
				if ((userNumber != null && userNumber.equals(element
						.getUserNumber()))
						|| (userName != null && userName.equals(element
								.getUserName()))) {
					return (thisEnd) ? ce : call.getREnd();
				}
			}
		}
		//else we verify rend user
		CallEnd rce = call.getREnd();
		if (rce != null 
			&& rce.getUsers() != null) {
			Iterator iter = rce.getUsers().values().iterator();
			while (iter.hasNext()) {
				CallEnd.UserEntry element = (CallEnd.UserEntry) iter.next();
				if (element == null) {
					continue;
				}
				if ((userNumber != null && userNumber.equals(element
						.getUserNumber()))
						|| (userName != null && userName.equals(element
								.getUserName()))) {
					return (thisEnd) ? rce : call.getIEnd();
				}
			}
		}
		//ce not found
		return null;
	}
	
	/**
	 * Sets both this panel's flag and the model's, so neither data updates nor model changes
	 * redraw while paused.
	 */
	public void actionPause(){
		pauseMode = true;
		model.setPauseMode(true);
	}

	/**
	 * Refreshes at once so that updates skipped while paused are shown right away.
	 */
	public void actionResume(){
		pauseMode = false;
		model.setPauseMode(false);
		refresh();
	}
	
	public boolean canPauseResume(){
		return true;
	}

	public boolean isPauseResumePossible() {
		return true;
	}
	
	/**
	 * Returns null when the table has not been built; otherwise returns a new Vector holding the
	 * table's data rows.
	 */
	public Vector getPrintData() {
		Vector printData = null;
		if (jTable != null) {
			printData = new Vector();
			printData.addAll(SSAInfoPanel.getTableData(jTable));
		}
		return printData;
	}
	
	/**
	 * jScrollPane is assigned before getJTable runs, which lets the initTable guard pass during
	 * first creation.
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setName("jScrollPane");
			jScrollPane.setViewportView(getJTable());
		}
		return jScrollPane;
	}
	
	/**
	 * Creates the table once, with the custom header renderer, single-interval selection and a
	 * mouse listener. A selection change fires fireButtonStateChanged so the main pane's buttons
	 * follow the selected row. initTable runs last, once jTable is set.
	 */
	private JTable getJTable() {
		if (jTable == null) {
			try {
				jTable = new SSATable();
				jTable.setName("jTable");

				jTable.getTableHeader().setDefaultRenderer(
						new SSAHeaderRenderer(1, true));
				jTable.getTableHeader().setOpaque(false);
				
				jTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
				jTable.addMouseListener(new InfoSIPApplicationStatusClosure2(this)); 
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(this.getClass().getName(), "getJTable", e);
			}

			jTable.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e){
							logger.finest("ListSelectionEvent");
							fireButtonStateChanged();
						}
					});

			initTable();
		}
		return jTable;
	}
	
	final void handleMouseClicked(MouseEvent e) {
		try {
			e.getClickCount();
		} catch (Exception e1) {
			logger.warning(e1.toString());
			logger.throwing(this.getClass().getName(), "handleMouseClicked", e1);
		}
	}
	
	/**
	 * Synchronize is offered only for an entry that is an ACCS link.
	 */
	public boolean canSynchronize() {
		if(currentExtensionEntry != null && currentExtensionEntry.isACCSLink())
			return true;
		return false;
	}

	/**
	 * Allowed whenever ACCS info exists and its sync status value is anything other than 4.
	 */
	public boolean isSynchronizePossible() {
		Switch sw = mainPane.getSession().getSw();
		if(sw != null && sw.getACCSInfo() != null
				&& sw.getACCSInfo().getSyncStatus().getValue().getIntValue() != 4){
			return true;
		}
		return false;
	}
	
	/**
	 * Sends a CardinalCommand with value 1 to path {40, 4} on the load thread, so this method
	 * returns before the command runs. A communication failure there is only logged. id and cmd
	 * are final so the anonymous Runnable can capture them.
	 */
	public void actionSynchronize() {
		logger.entering(this.getClass().getName(), "actionSynchronize");
		try {
			final Identifier id = new Identifier(new int[] { 40, 4 });
			final CardinalCommand cmd = new CardinalCommand(new Cardinal(1L));
			// Start the synchronization in the load thread
			this.mainPane.startInLoadThread(new Runnable() {
				public void run() {
					try {
						mainPane.getSession().executeCommand(id, cmd,
								mainPane.getStatusProgressBar(), 50);
					} catch (SSACommException e) {
						logger.warning(new StringBuffer(
								"Can't execute synchronize command: ").append(e
								.getMessage()).toString());
					}
				}
			});
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "actionSynchronize", e);
		}
		logger.exiting(this.getClass().getName(), "actionSynchronize");
	}
	/**
	 * Every subscribed object's update triggers a full refresh unless the panel is paused.
	 */
	public void dataUpdated(DataObjectEvent e) {
		logger.entering(this.getClass().getName(), "dataUpdated");
		if (!pauseMode) {
			refresh();
		}
		logger.exiting(this.getClass().getName(), "dataUpdated");
	}
	/**
	 * Returns fixed answers; this panel reports false here and true for refreshAfterConfigChange.
	 */
	public boolean updateChilds() {
		return false;
	}

	public boolean refreshAfterConfigChange() {
		return true;
	}
	
}
