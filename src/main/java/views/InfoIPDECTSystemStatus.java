/*
 * Swing info panel that shows the status of the IP-DECT system behind one port group's VoIP group,
 * above a sortable table of that port group's extensions. The constructor resolves the port group
 * from the "PortGroup" parameter and builds the layout. loadInitialData starts monitoring the
 * IP-DECT system, and startDataObjectListeners registers on the switch's port groups. Each
 * dataUpdated call then runs refresh unless the panel is paused. refresh fills the labels,
 * re-reads and monitors the extension data, and pushes it into the table model. Unsubscribe and
 * primary/backup switching actions build identifiers and hand closures to
 * mainPane.startInLoadThread, so the requests run off the calling thread.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.Cardinal;
import data.objects.CardinalCommand;
import data.objects.ExtensionGroup;
import data.objects.PortGroup;
import data.objects.Switch;
import data.objects.VoIpGroup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * Info panel for one port group's IP-DECT system. It is registered as a data object listener on
 * the switch's port-group collection between startDataObjectListeners and stopDataObjectListeners.
 */
public class InfoIPDECTSystemStatus extends SSAInfoPanel implements
		DataObjectListener {

	private static final long serialVersionUID = -4878727630871325120L;
	/**
	 * The logger for this class.
	 */
	static Logger logger;

	/**
	 * Identifier read from the "PortGroup" entry of the constructor parameters. The constructor
	 * resolves it to pGroup through the session's switch.
	 */
	Identifier pGroupID = null;

	/**
	 * Stays null when the constructor's lookup throws. refresh, loadInitialData, initTable and the
	 * can/is checks all test it before use.
	 */
	PortGroup pGroup = null;

	/**
	 * Cached once in the constructor. refresh reads the label values from this field, not from
	 * pGroup.
	 */
	VoIpGroup vGroup = null;

	/**
	 * Cached once in the constructor. refresh does not read this field; it fetches the extensions
	 * group from pGroup again on each pass.
	 */
	ExtensionGroup eGroup = null;

	private JScrollPane jScrollPane = null;

	private SSATable jTable = null;

	private JLabel jTitleLabel = null;

	private JLabel jLabelLineNumberText = null;

	private JLabel jLabelLineNumberValue = null;

	private JLabel jLabelNodeAddressText = null;

	private JLabel jLabelNodeAddressValue = null;

	private JLabel jLabelDECTTypeText = null;

	private JLabel jLabelDECTTypeValue = null;

	private JLabel jLabelMasterAddressText = null;

	private JLabel jLabelMasterAddressValue = null;

	private JLabel jLabelMasterStatusText = null;

	private JLabel jLabelMasterStatusValue = null;
	
	private JLabel jLabelMasterFwText = null;

	private JLabel jLabelMasterFwValue = null;
	
	private JLabel jLabelStandbyAddressText = null;

	private JLabel jLabelStandbyAddressValue = null;
	
	private JLabel jLabelStandbyStatusText = null;

	private JLabel jLabelStandbyStatusValue = null;
	
	private JLabel jLabelStandbyFwText = null;

	private JLabel jLabelStandbyFwValue = null;

	private JLabel jLabelExtensionsText = null;

	/**
	 * Column positions from here through SUBSCRIPTION_STATE run 0 to 6. They must match the order
	 * of columnNames and of the widths in initTable.
	 */
	private static final int EXTENSION = 0;

	private static final int USER_NUMBER = 1;

	private static final int USER_NAME = 2;

	private static final int TYPE = 3;

	private static final int LOCATION = 4;

	private static final int CONNECTION = 5;

	private static final int SUBSCRIPTION_STATE = 6;

	/**
	 * Seven localized header texts. Entry i titles the column whose index constant is i; for
	 * example, entry 2 heads USER_NAME.
	 */
	private String[] columnNames = {
			ViewsProp.getString("InfoIPDECTSystemStatus.11"),
			ViewsProp.getString("InfoIPDECTSystemStatus.12"),
			ViewsProp.getString("InfoIPDECTSystemStatus.13"),
			ViewsProp.getString("InfoIPDECTSystemStatus.15"),
			ViewsProp.getString("InfoIPDECTSystemStatus.16"),
			ViewsProp.getString("InfoIPDECTSystemStatus.17"),
			ViewsProp.getString("InfoIPDECTSystemStatus.18") };

	/**
	 * Set by loadInitialData and released by stopMonitoring. While it is still null,
	 * stopMonitoring has nothing to stop.
	 */
	private Identifier[] monitorIds = null;

	/**
	 * While true, dataUpdated skips refresh. The same value is copied into the model by
	 * actionPause and actionResume.
	 */
	private boolean pauseMode = false;

	/**
	 * Field initializers run in declaration order after super(params) returns. columnNames is
	 * therefore already filled when this model is built, and this declaration must stay below it.
	 */
	private SSATableModel model = new InfoIPDECTSystemStatusClosure(this,
			columnNames, false);

	// static code to get a logger
	static {
		// Runs once when the class loads, so logger is set before any instance method logs.
		Class cls = InfoIPDECTSystemStatus.class;

		logger = Logger.getLogger(cls.getName());
	}

	/**
	 * Creates the panel for the port group given in the params.
	 * 
	 * @param params
	 *            java.util.Hashtable
	 */
	public InfoIPDECTSystemStatus(Hashtable params) {
		super(params);
		// The parameter table must map "PortGroup" to an Identifier; any other type throws
		// ClassCastException, which the catch below handles.
		pGroupID = (Identifier) params.get("PortGroup");
		// A null reference, a wrong type or a failing lookup surfaces as a RuntimeException. It is
		// only logged, and the panel is still built with whichever of pGroup, eGroup and vGroup
		// were set before the failure.
		try {
			pGroup = (PortGroup) mainPane.getSession().getSw()
					.getReferencedObject(pGroupID);
			this.eGroup = pGroup.getExtensionsGroup();
			this.vGroup = pGroup.getVoipGroup();
		} catch (RuntimeException e) {
			logger.severe("Wrong param given: " + e.getMessage());
		}

		// Builds the components only; the labels and the table stay empty until refresh runs.
		initialize();

		CSH.setHelpIDString(this, "ip_dect_system");

	}

	private void initialize() {
		// Clearing first lets actionRefresh call this method again without adding a second copy of
		// every component.
		this.removeAll();

		// Each status row pairs a caption label, whose text comes from the properties, with a
		// value label that only refresh fills in.
		jLabelLineNumberText = new JLabel();
		jLabelLineNumberText.setName("jLabelLineNumberText");
		jLabelLineNumberText.setText(ViewsProp
				.getString("InfoIPDECTSystemStatus.1"));

		jLabelLineNumberValue = new JLabel();
		jLabelLineNumberValue.setName("jLabelLineNumberValue");
		
		jLabelNodeAddressText = new JLabel();
		jLabelNodeAddressText.setName("jLabelNodeAddressText");
		jLabelNodeAddressText.setText(ViewsProp
				.getString("InfoIPDECTSystemStatus.2"));

		jLabelNodeAddressValue = new JLabel();
		jLabelNodeAddressValue.setName("jLabelNodeAddressValue");

		jLabelDECTTypeText = new JLabel();
		jLabelDECTTypeText.setName("jLabelDECTTypeText");
		jLabelDECTTypeText.setText(ViewsProp
				.getString("InfoIPDECTSystemStatus.3"));

		jLabelDECTTypeValue = new JLabel();
		jLabelDECTTypeValue.setName("jLabelDECTTypeValue");

		jLabelMasterAddressText = new JLabel();
		jLabelMasterAddressText.setName("jLabelMasterAddressText");
		jLabelMasterAddressText.setText(ViewsProp
				.getString("InfoIPDECTSystemStatus.4"));

		jLabelMasterAddressValue = new JLabel();
		jLabelMasterAddressValue.setName("jLabelMasterAddressValue");

		jLabelMasterStatusText = new JLabel();
		jLabelMasterStatusText.setName("jLabelMasterStatusText");
		jLabelMasterStatusText.setText(ViewsProp
				.getString("InfoIPDECTSystemStatus.5"));

		jLabelMasterStatusValue = new JLabel();
		jLabelMasterStatusValue.setName("jLabelMasterStatusValue");
		
		jLabelMasterFwText = new JLabel();
		jLabelMasterFwText.setName("jLabelMasterFwText");
		jLabelMasterFwText.setText(ViewsProp
				.getString("InfoIPDECTSystemStatus.6"));

		jLabelMasterFwValue = new JLabel();
		jLabelMasterFwValue.setName("jLabelMasterFwValue");

		jLabelStandbyAddressText = new JLabel();
		jLabelStandbyAddressText.setName("jLabelMasterFwText");
		jLabelStandbyAddressText.setText(ViewsProp
				.getString("InfoIPDECTSystemStatus.7"));

		jLabelStandbyAddressValue = new JLabel();
		jLabelStandbyAddressValue.setName("jLabelStandbyAddressValue");

		jLabelStandbyStatusText = new JLabel();
		jLabelStandbyStatusText.setName("jLabelStandbyStatusText");
		jLabelStandbyStatusText.setText(ViewsProp
				.getString("InfoIPDECTSystemStatus.8"));

		jLabelStandbyStatusValue = new JLabel();
		jLabelStandbyStatusValue.setName("jLabelStandbyStatusValue");
		
		jLabelStandbyFwText = new JLabel();
		jLabelStandbyFwText.setName("jLabelStandbyFwText");
		jLabelStandbyFwText.setText(ViewsProp
				.getString("InfoIPDECTSystemStatus.9"));

		jLabelStandbyFwValue = new JLabel();
		jLabelStandbyFwValue.setName("jLabelStandbyFwValue");

		jLabelExtensionsText = new JLabel();
		jLabelExtensionsText.setName("jLabelExtensionsText");
		jLabelExtensionsText.setText(ViewsProp
				.getString("InfoIPDECTSystemStatus.10"));

		// The title uses the same text as getTitle, centered and bold above the status rows.
		jTitleLabel = new JLabel();
		jTitleLabel.setName("jTitleLabel");
		jTitleLabel.setText(this.getTitle());
		jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		jTitleLabel.setFont(new Font("Dialog", Font.BOLD, 12));

		try {
			// Constraints for the table's scroll pane. It is the only component with weighty 1, so
			// it takes all extra vertical space, and gridwidth 2 spans both columns.
			java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
			gridBagConstraints22.fill = java.awt.GridBagConstraints.BOTH;
			// GridBagLayout gives rows with no components zero height. Row 22 therefore just
			// places the table directly below row 10.
			gridBagConstraints22.gridy = 22;
			gridBagConstraints22.weightx = 1.0D;
			gridBagConstraints22.weighty = 1.0D;
			gridBagConstraints22.gridwidth = 2;
			gridBagConstraints22.gridx = 0;
			gridBagConstraints22.insets = new Insets(0, 0, 0, 0);
			// Title row 0 spans both columns and stretches horizontally.
			java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0D;
			gridBagConstraints.ipadx = 10;
			gridBagConstraints.ipady = 10;
			gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.gridy = 0;
			// From here to row 9, odd-numbered constraints place a caption in column 0 and
			// even-numbered ones place its value in column 1 on the same row. Captions get 20
			// pixels of internal width padding, values 10 pixels and fill BOTH.
			java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.ipadx = 20;
			gridBagConstraints1.ipady = 5;
			gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints1.gridy = 1;
			gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
			java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
			gridBagConstraints2.gridx = 1;
			gridBagConstraints2.ipadx = 10;
			gridBagConstraints2.ipady = 5;
			gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints2.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints2.gridy = 1;
			gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
			java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.ipadx = 20;
			gridBagConstraints3.ipady = 5;
			gridBagConstraints3.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints3.gridy = 2;
			gridBagConstraints3.insets = new Insets(0, 10, 0, 0);
			java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
			gridBagConstraints4.gridx = 1;
			gridBagConstraints4.ipadx = 10;
			gridBagConstraints4.ipady = 5;
			gridBagConstraints4.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints4.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints4.gridy = 2;
			gridBagConstraints4.fill = java.awt.GridBagConstraints.BOTH;
			java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.ipadx = 20;
			gridBagConstraints5.ipady = 5;
			gridBagConstraints5.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints5.gridy = 3;
			gridBagConstraints5.insets = new Insets(0, 10, 0, 0);
			java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
			gridBagConstraints6.gridx = 1;
			gridBagConstraints6.ipadx = 10;
			gridBagConstraints6.ipady = 5;
			gridBagConstraints6.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints6.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints6.gridy = 3;
			gridBagConstraints6.fill = java.awt.GridBagConstraints.BOTH;
			java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
			gridBagConstraints7.gridx = 0;
			gridBagConstraints7.ipadx = 20;
			gridBagConstraints7.ipady = 5;
			gridBagConstraints7.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints7.gridy = 4;
			gridBagConstraints7.insets = new Insets(0, 10, 0, 0);
			java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
			gridBagConstraints8.gridx = 1;
			gridBagConstraints8.ipadx = 10;
			gridBagConstraints8.ipady = 5;
			gridBagConstraints8.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints8.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints8.gridy = 4;
			gridBagConstraints8.fill = java.awt.GridBagConstraints.BOTH;
			java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
			gridBagConstraints9.gridx = 0;
			gridBagConstraints9.ipadx = 20;
			gridBagConstraints9.ipady = 5;
			gridBagConstraints9.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints9.gridy = 5;
			gridBagConstraints9.insets = new Insets(0, 10, 0, 0);
			java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
			gridBagConstraints10.gridx = 1;
			gridBagConstraints10.ipadx = 10;
			gridBagConstraints10.ipady = 5;
			gridBagConstraints10.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints10.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints10.gridy = 5;
			gridBagConstraints10.fill = java.awt.GridBagConstraints.BOTH;
			java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.ipadx = 20;
			gridBagConstraints11.ipady = 5;
			gridBagConstraints11.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints11.gridy = 6;
			gridBagConstraints11.insets = new Insets(0, 10, 0, 0);
			java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
			gridBagConstraints12.gridx = 1;
			gridBagConstraints12.ipadx = 10;
			gridBagConstraints12.ipady = 5;
			gridBagConstraints12.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints12.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints12.gridy = 6;
			gridBagConstraints12.fill = java.awt.GridBagConstraints.BOTH;
			java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
			gridBagConstraints13.gridx = 0;
			gridBagConstraints13.ipadx = 20;
			gridBagConstraints13.ipady = 5;
			gridBagConstraints13.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints13.gridy = 7;
			gridBagConstraints13.insets = new Insets(0, 10, 0, 0);
			java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
			gridBagConstraints14.gridx = 1;
			gridBagConstraints14.ipadx = 10;
			gridBagConstraints14.ipady = 5;
			gridBagConstraints14.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints14.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints14.gridy = 7;
			gridBagConstraints14.fill = java.awt.GridBagConstraints.BOTH;
			java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
			gridBagConstraints15.gridx = 0;
			gridBagConstraints15.ipadx = 20;
			gridBagConstraints15.ipady = 5;
			gridBagConstraints15.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints15.gridy = 8;
			gridBagConstraints15.insets = new Insets(0, 10, 0, 0);
			java.awt.GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
			gridBagConstraints16.gridx = 1;
			gridBagConstraints16.ipadx = 10;
			gridBagConstraints16.ipady = 5;
			gridBagConstraints16.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints16.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints16.gridy = 8;
			gridBagConstraints16.fill = java.awt.GridBagConstraints.BOTH;
			java.awt.GridBagConstraints gridBagConstraints17 = new java.awt.GridBagConstraints();
			gridBagConstraints17.gridx = 0;
			gridBagConstraints17.ipadx = 20;
			gridBagConstraints17.ipady = 5;
			gridBagConstraints17.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints17.gridy = 9;
			gridBagConstraints17.insets = new Insets(0, 10, 0, 0);
			java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
			gridBagConstraints18.gridx = 1;
			gridBagConstraints18.ipadx = 10;
			gridBagConstraints18.ipady = 5;
			gridBagConstraints18.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints18.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints18.gridy = 9;
			gridBagConstraints18.fill = java.awt.GridBagConstraints.BOTH;
			// The extensions caption on row 10 gets a 5-pixel top inset, which separates it from
			// the status rows above.
			java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
			gridBagConstraints21.gridx = 0;
			gridBagConstraints21.ipadx = 20;
			gridBagConstraints21.ipady = 5;
			gridBagConstraints21.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints21.gridy = 10;
			gridBagConstraints21.insets = new Insets(5, 10, 0, 0);
			this.setLayout(new GridBagLayout());
			// 452 by 200 is only the preferred size; the weights above decide how extra space is
			// shared out.
			this.setPreferredSize(new Dimension(452, 200));
			this.setName("InfoIPDECTSystemStatus");
			this.add(jTitleLabel, gridBagConstraints);
			this.add(jLabelLineNumberText, gridBagConstraints1);
			this.add(jLabelLineNumberValue, gridBagConstraints2);
			this.add(jLabelNodeAddressText, gridBagConstraints3);
			this.add(jLabelNodeAddressValue, gridBagConstraints4);
			this.add(jLabelDECTTypeText, gridBagConstraints5);
			this.add(jLabelDECTTypeValue, gridBagConstraints6);
			this.add(jLabelMasterAddressText, gridBagConstraints7);
			this.add(jLabelMasterAddressValue, gridBagConstraints8);
			this.add(jLabelMasterStatusText, gridBagConstraints9);
			this.add(jLabelMasterStatusValue, gridBagConstraints10);
			this.add(jLabelMasterFwText, gridBagConstraints11);
			this.add(jLabelMasterFwValue, gridBagConstraints12);
			this.add(jLabelStandbyAddressText, gridBagConstraints13);
			this.add(jLabelStandbyAddressValue, gridBagConstraints14);
			this.add(jLabelStandbyStatusText, gridBagConstraints15);
			this.add(jLabelStandbyStatusValue, gridBagConstraints16);
			this.add(jLabelStandbyFwText, gridBagConstraints17);
			this.add(jLabelStandbyFwValue, gridBagConstraints18);
			this.add(jLabelExtensionsText, gridBagConstraints21);
			// getJScrollPane creates the table, and through it initTable, on the first call only.
			// Later re-initializations reuse the same table, sorter and model.
			this.add(getJScrollPane(), gridBagConstraints22);
		} catch (Throwable e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "initializes", e);
		}
	}

	private void initTable() {
		// getJScrollPane assigns jScrollPane before it calls getJTable, so on the normal creation
		// path this check passes.
		if (jScrollPane != null) {

			try {
				// The sorter wraps the model and starts with a sort status on the extension
				// column, so rows first appear ordered by extension.
				TableSorter sorter = new TableSorter(model);
				sorter.setSortingStatus(EXTENSION, 1);

				// The table reads rows through the sorter, so a table row index is a position in
				// sorted order, not in the model.
				jTable.setModel(sorter);

				sorter.setTableHeader(jTable.getTableHeader());

				model.setShowingTable(jTable);

				// Each position maps to itself, so the loop below gives all seven columns their
				// own centered renderer.
				int[] cols = new int[7];

				cols[EXTENSION] = EXTENSION;
				cols[USER_NUMBER] = USER_NUMBER;
				cols[USER_NAME] = USER_NAME;
				cols[TYPE] = TYPE;
				cols[LOCATION] = LOCATION;
				cols[CONNECTION] = CONNECTION;
				cols[SUBSCRIPTION_STATE] = SUBSCRIPTION_STATE;

				// Preferred widths in column order; for example, USER_NAME gets 120 and CONNECTION
				// 130.
				int[] utilColumnWidth = new int[] { 90, 90, 120, 90, 100, 130,
						90 };

				for (int i = 0; i < cols.length; i++) {
					DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
					renderer.setHorizontalAlignment(SwingConstants.CENTER);
					jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(
							renderer);
				}

				for (int i = 0; i < utilColumnWidth.length; i++) {
					jTable.getColumnModel().getColumn(i).setPreferredWidth(
							utilColumnWidth[i]);
				}

				// Adapt to connection status
				if (pGroup != null && pGroup.getVoipGroup() != null
						&& pGroup.getVoipGroup().getIpDectSystem() != null
						&& pGroup.getVoipGroup().getIpDectSystem()
								.getPBXConnectionStatus() != null
						&& pGroup.getVoipGroup().getIpDectSystem()
								.getPBXConnectionStatus().getValue().getIntValue() != 1) {
					// remove subscription state column
					if (getJTable().getColumnCount() > SUBSCRIPTION_STATE) {
						// Removal goes from the highest index down, so earlier removals never
						// shift the later targets. Removing index 1 first would move the user name
						// column from 2 to 1, and index 2 would then hit TYPE. removeColumn hides
						// a column from the view only; the model keeps all seven.
						getJTable().removeColumn(
								getJTable().getColumnModel().getColumn(
										SUBSCRIPTION_STATE));
					}
					// remove user name column
					if (getJTable().getColumnCount() > USER_NAME) {
						getJTable().removeColumn(
								getJTable().getColumnModel().getColumn(
										USER_NAME));
					}
					// remove user number column
					if (getJTable().getColumnCount() > USER_NUMBER) {
						getJTable().removeColumn(
								getJTable().getColumnModel().getColumn(
										USER_NUMBER));
					}
					
				}

			} catch (Exception e) {
				logger.warning(e.toString());
				logger.throwing(this.getClass().getName(), "initTable", e);
			}
		}
	}

	/**
	 * Returns the title of this panel.
	 * 
	 * @return String
	 */
	public String getTitle() {
		// Also used as the text of the title label in initialize.
		return ViewsProp.getString("InfoIPDECTSystemStatus.0");
	}

	/**
	 * Invoke to load the data displayed by this panel from the switch. Throws
	 * SSACommException if an error occurs.
	 * 
	 * @param reload
	 *            boolean, ignored by this panel
	 * 
	 * @exception SSACommException
	 *                if there is a communication error
	 */
	public void loadInitialData(boolean reload) throws SSACommException {
		Session session = mainPane.getSession();

		// Without a resolved port group nothing is monitored, and monitorIds keeps its earlier
		// value.
		if (pGroup != null) {
			// the IP-DECT system of the port group's VoIP group
			monitorIds = new Identifier[] { new Identifier(new int[] { 0,
					pGroup.getIndex(), 4, 12 }) };
			
			try {
				// If monitoring fails, the same identifiers are released before the exception is
				// rethrown. The caller sees the error, and no monitoring is left half set up.
				session.monitorData(monitorIds, mainPane.getStatusProgressBar(),
						100);
			} catch (SSACommException e) {
				session.stopMonitoringData(monitorIds);
				throw e;
			}
		}
	}

	/**
	 * Invoke to install data object change listeners.
	 */
	public void startDataObjectListeners() {
		// Listens on the whole port-group collection, so an update to any port group reaches
		// dataUpdated. stopDataObjectListeners removes the same listener.
		logger.entering(this.getClass().getName(), "startDataObjectListeners");
		Session session = mainPane.getSession();
		Switch sw = session.getSw();

		// When the switch has no port-group collection, no listener is added and this panel
		// receives no updates.
		if (sw.getPortGroups() != null) {
			sw.getPortGroups().addDataObjectListener(this);
			logger.finest("Listener for the PortGroup object added.");
		}

		logger.exiting(this.getClass().getName(), "startDataObjectListeners");
	}

	/**
	 * Invoke to refresh once loaded OR running data.
	 */
	public void refresh() {
		try {
			// Holds the extensions group for the table section below.
			ExtensionGroup eg = null;

			// The status labels are touched only when the VoIP group has an IP-DECT system.
			// Otherwise they keep the text from the previous pass.
			if (vGroup != null && vGroup.getIpDectSystem() != null) {
				// Each optional row is hidden first and shown again only when its value is
				// non-null. A value that turns null after an earlier refresh therefore makes its
				// row disappear instead of leaving stale text.
				jLabelLineNumberText.setVisible(false);
				jLabelLineNumberValue.setVisible(false);
				if (vGroup.getIpDectSystem().getLineNumber() != null) {
					jLabelLineNumberText.setVisible(true);
					jLabelLineNumberValue.setVisible(true);
					jLabelLineNumberValue.setText(vGroup.getIpDectSystem()
							.getLineNumber().toString());
				}
				
				jLabelNodeAddressText.setVisible(false);
				jLabelNodeAddressValue.setVisible(false);
				if (vGroup.getIpDectSystem().getNodeAddress() != null) {
					jLabelNodeAddressText.setVisible(true);
					jLabelNodeAddressValue.setVisible(true);
					jLabelNodeAddressValue.setText(vGroup.getIpDectSystem()
							.getNodeAddress().toString());
				}
				
				// Type, master address and master status are read without a null test and are
				// always visible. A null here throws into the outer catch, which logs it and skips
				// the table update for this pass.
				jLabelDECTTypeValue.setText(vGroup.getIpDectSystem().getType()
						.toLocalizedString());

				jLabelMasterAddressValue.setText(vGroup.getIpDectSystem()
						.getMasterAddress().toString());
				jLabelMasterStatusValue.setText(vGroup.getIpDectSystem()
						.getMasterStatus().toLocalizedString());
				
				jLabelMasterFwText.setVisible(false);
				jLabelMasterFwValue.setVisible(false);
				if (vGroup.getIpDectSystem().getMasterFirmware() != null) {
					jLabelMasterFwText.setVisible(true);
					jLabelMasterFwValue.setVisible(true);
					jLabelMasterFwValue.setText(vGroup.getIpDectSystem()
							.getMasterFirmware().toString());
				}
				
				jLabelStandbyAddressText.setVisible(false);
				jLabelStandbyAddressValue.setVisible(false);
				if (vGroup.getIpDectSystem().getStandbyAddress() != null) {
					jLabelStandbyAddressText.setVisible(true);
					jLabelStandbyAddressValue.setVisible(true);
					jLabelStandbyAddressValue.setText(vGroup.getIpDectSystem()
							.getStandbyAddress().toString());
				}
				
				jLabelStandbyStatusText.setVisible(false);
				jLabelStandbyStatusValue.setVisible(false);
				if (vGroup.getIpDectSystem().getStandbyStatus() != null) {
					jLabelStandbyStatusText.setVisible(true);
					jLabelStandbyStatusValue.setVisible(true);
					jLabelStandbyStatusValue.setText(vGroup.getIpDectSystem()
							.getStandbyStatus().toLocalizedString());
				}
				
				jLabelStandbyFwText.setVisible(false);
				jLabelStandbyFwValue.setVisible(false);
				if (vGroup.getIpDectSystem().getStandbyFirmware() != null) {
					jLabelStandbyFwText.setVisible(true);
					jLabelStandbyFwValue.setVisible(true);
					jLabelStandbyFwValue.setText(vGroup.getIpDectSystem()
							.getStandbyFirmware().toString());
				}
			}

			// Starts empty, so when there is no extensions group the model below receives an empty
			// list.
			ExtensionGroup.ExtensionList extList = new ExtensionGroup.ExtensionList();

			// The extensions group is read from pGroup again on each pass rather than taken from
			// the eGroup field.
			if (this.pGroup != null && this.pGroup.getExtensionsGroup() != null) {
				eg = pGroup.getExtensionsGroup();

				if (eg != null && eg.getExtensions() != null) {
					// Two identifiers built from the port group and extension group indexes. They
					// are retrieved and then monitored on every refresh, so the entries read below
					// come from the switch.
					Vector ids = new Vector();
					ids.add(new Identifier(new int[] { 0, pGroup.getIndex(),
							8, 1, eg.getIndex() }));
					ids.add(new Identifier(new int[] { 0, pGroup.getIndex(),
							8, 1, eg.getIndex(), 0 }));

					if (ids.size() > 0) {
						Identifier[] idArray = (Identifier[]) ids
								.toArray(new Identifier[ids.size()]);
						mainPane.getSession().retrieveData(idArray,
								mainPane.getStatusProgressBar(), 80);
						mainPane.getSession().monitorData(idArray,
								mainPane.getStatusProgressBar(), 20);
					}

					// Entries are keyed by their default number. An entry that is null, or has no
					// default number, is left out of the table.
					Iterator iterator = eg.getExtensions().values().iterator();
					while (iterator.hasNext()) {
						ExtensionGroup.ExtensionEntry entry = (ExtensionGroup.ExtensionEntry) iterator
								.next();
						if (entry != null && entry.getDefaultNumber() != null) {
							extList.put(entry.getDefaultNumber(), entry);
						}
					}
				}
			}

			// The model is invalidated and then given the new list on each pass.
			model.invalidateAll();
			model.updateData(extList);
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "refresh", e);
		}
	}

	/**
	 * Stops monitoring the data monitored by this panel.
	 * 
	 * @param newNodeIdent
	 *            java.lang.String
	 */
	public void stopMonitoring(String newNodeIdent) {
		// newNodeIdent is not read here; only the identifiers saved by loadInitialData are
		// released.
		logger.entering(this.getClass().getName(), "stopMonitoring");

		try {
			// Null means loadInitialData never started monitoring, so there is nothing to stop.
			if (monitorIds != null) {
				mainPane.getSession().stopMonitoringData(monitorIds);
			}
		} catch (SSACommException e) {
			// Failures are logged, not thrown, so the caller's teardown carries on.
			logger.warning(e.getLocalizedMessage());
			logger.throwing(this.getClass().getName(), "stopMonitoring", e);
		}

		logger.exiting(this.getClass().getName(), "stopMonitoring");
	}

	/**
	 * Stop all data object listeners on the old node ident.
	 * 
	 * @param newNodeIdent
	 *            java.lang.String
	 */
	public void stopDataObjectListeners(String newNodeIdent) {
		logger.entering(this.getClass().getName(), "stopDataObjectListeners");

		// Mirrors startDataObjectListeners and removes the listener from the same port-group
		// collection.
		Switch sw = mainPane.getSession().getSw();

		if (sw.getPortGroups() != null) {
			sw.getPortGroups().removeDataObjectListener(this);
		}

		logger.exiting(this.getClass().getName(), "stopDataObjectListeners");
	}

	/**
	 * Invoked when user pressed the Refresh button.
	 */

	public void actionRefresh() {
		// Remove all components and re-initialize the panel.
		initialize();
		// Then fill the table with refreshed data.
		mainPane.startInLoadThread(new Runnable() {
			// Runs in the load thread. Data is loaded only while the session is online; offline,
			// refresh still shows the data already held.
			public void run() {
				try {
					Session session = mainPane.getSession();
					if (session.isOnline()) {
						loadInitialData(true);
					}

					// refresh sets Swing labels and table data, so it is posted to the Swing event
					// thread rather than run in the load thread.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							refresh();
						}
					});
				} catch (SSACommException e) {
					// A load failure is logged, and the refresh is then skipped for this round.
					logger.warning(e.toString());
					logger.throwing(this.getClass().getName(), "actionRefresh",
							e);
				}
			}
		});
	}

	/**
	 * Invoked when the user clicked on the Pause button.
	 */
	public void actionPause() {
		// The model gets the same flag, and dataUpdated stops calling refresh from now on.
		pauseMode = true;
		model.setPauseMode(pauseMode);
	}

	/**
	 * Invoked when the user clicked on the Resume button.
	 */
	public void actionResume() {
		pauseMode = false;
		model.setPauseMode(pauseMode);
		// Updates that arrived while paused were dropped rather than queued, so one refresh brings
		// the panel up to date.
		refresh();
	}

	/**
	 * Answers if this panel inhibits Pause/Resume buttons or not.
	 */
	public boolean canPauseResume() {
		// Always true, so this panel never inhibits the Pause/Resume buttons.
		return true;
	}

	/**
	 * Returns a boolean value indicating whether this action is currently
	 * possible or not.
	 * 
	 */
	public boolean isPauseResumePossible() {
		return true;
	}

	/**
	 * Invoked when user click the "unsubscribe" button.
	 */
	public void actionUnsubscribeExtension() {
		logger
				.entering(this.getClass().getName(),
						"actionUnsubscribeExtension");
		// The counts differ when only some rows are selected, and also when nothing is selected in
		// a non-empty table; that case runs this branch with an empty array. Example: 3 of 10 rows
		// selected gives three per-extension identifiers, while 10 of 10 gives the single
		// group-level identifier in the else branch.
		if (this.getJTable().getRowCount() != this.getJTable()
				.getSelectedRowCount()) {
			// we have only some rows selected.

			int[] rows = this.getJTable().getSelectedRows();

			Identifier[] ids = new Identifier[rows.length];
			// collect the IDs of all selected extensions in one Identifier
			// array

			for (int i = 0; i < rows.length; i++) {
				// Column -1 is how this panel asks the table for a row's object in every row
				// handler. The result is used only when it is an ExtensionEntry.
				Object extn = this.getJTable().getValueAt(rows[i], -1);
				if (extn instanceof ExtensionGroup.ExtensionEntry) {
					ExtensionGroup.ExtensionEntry entry = (ExtensionGroup.ExtensionEntry) extn;

					// Built from the port group index and the entry's own index. A row that is not
					// an entry leaves its slot in ids null.
					Identifier id = new Identifier(new int[] { 0,
							pGroup.getIndex(), 8, 1, entry.getIndex(), 0, 32 });
					ids[i] = id;
				}
			}

			// The closure runs in the load thread with the collected identifiers.
			mainPane.startInLoadThread(new InfoIPDECTSystemStatusClosure5(
					this, ids));

		} else {
			// We have ALL rows selected.
			ExtensionGroup eg = pGroup.getExtensionsGroup();
			// A port group without an extensions group gets no request at all.
			if (eg != null) {
				Identifier id = new Identifier(new int[] { 0,
						pGroup.getIndex(), 8, 4 });

				mainPane.startInLoadThread(new InfoIPDECTSystemStatusClosure4(
						this, id));
			}

		}
		logger.exiting(this.getClass().getName(),
				"actionUnsubscribeExtension");
	}

	/**
	 * Returns a boolean value indicating whether this action is currently
	 * visible (with the button) or not.
	 * 
	 */
	public boolean canUnsubscribeExtension() {
		// True as soon as any row, selected or not, holds an extension with a non-null
		// subscription state; the scan stops at the first such row.
		boolean retValue = false;

		for (int i = 0; i < this.getJTable().getRowCount(); i++) {
			Object extn = this.getJTable().getValueAt(i, -1);
			if (extn instanceof ExtensionGroup.ExtensionEntry) {
				ExtensionGroup.ExtensionEntry entry = (ExtensionGroup.ExtensionEntry) extn;
				// check if the extension has a subscription state
				if (entry.getSubscriptionState() != null) {
					retValue = true;
					break;
				}
			}
		}
		return retValue;
	}

	/**
	 * Check for each selected extension if the action is enabled or not and
	 * returns true in the event case.
	 * 
	 */
	public boolean isUnsubscribeExtensionPossible() {
		// Only selected rows are checked, so an empty selection gives false.
		boolean retValue = false;

		int[] rows = this.getJTable().getSelectedRows();

		for (int i = 0; i < rows.length; i++) {
			Object extn = this.getJTable().getValueAt(rows[i], -1);
			if (extn instanceof ExtensionGroup.ExtensionEntry) {
				ExtensionGroup.ExtensionEntry entry = (ExtensionGroup.ExtensionEntry) extn;

				// One selected entry whose state equals 1 is enough to make the action possible.
				if (entry.getSubscriptionState() != null
						&& entry.getSubscriptionState().equals(1)) {
					retValue = true;
					break;
				}
			}
		}

		return retValue;
	}

	/**
	 * Invoked when the user clicked on the SwitchToPrimary button.
	 */
	public void actionSwitchToPrimary() {
		logger
				.entering(this.getClass().getName(),
						"actionSwitchToPrimary");
		try {
			// the IP-DECT command of the port group's VoIP group
			Identifier id = new Identifier(new int[] { 0, pGroup.getIndex(), 4, 12, 10 });
			CardinalCommand cmd = new CardinalCommand(new Cardinal(1L));
			Component comp = this;
			// The panel itself is passed as the component for the closure, which runs in the load
			// thread.
			mainPane.startInLoadThread(new InfoIPDECTSystemStatusClosure6(this,
					id, cmd, comp));

		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(),
					"actionSwitchToPrimary", e);
		}
		logger.exiting(this.getClass().getName(),
				"actionSwitchToPrimary");
	}

	/**
	 * Answers if the SwitchToPrimary action is available.
	 */
	public boolean canSwitchToPrimary() {
		// The button shows only when the IP-DECT system exposes a command object; the check is the
		// same as canSwitchToBackup.
		if (pGroup != null && pGroup.getVoipGroup() != null 
				&& pGroup.getVoipGroup().getIpDectSystem() != null 
				&& pGroup.getVoipGroup().getIpDectSystem().getIpDectCommand() != null)
			return true;
		return false;
	}

	/**
	 * Answers if switching to primary is currently possible, depending on the
	 * PBX connection status and the line number.
	 */
	public boolean isSwitchToPrimaryPossible() {
		// Worked cases: status 1 with no line number gives true; any other status with a line
		// number gives true. When the status is present, exactly one of this method and
		// isSwitchToBackupPossible returns true; when it is absent, both return false.
		if (pGroup != null && pGroup.getVoipGroup() != null 
				&& pGroup.getVoipGroup().getIpDectSystem() != null 
				&& pGroup.getVoipGroup().getIpDectSystem().getPBXConnectionStatus() != null) {
			if (pGroup.getVoipGroup().getIpDectSystem().getPBXConnectionStatus().getValue().getIntValue() == 1) {
				if (pGroup.getVoipGroup().getIpDectSystem().getLineNumber() == null) 
					return true;
			} else {
				if (pGroup.getVoipGroup().getIpDectSystem().getLineNumber() != null) 
					return true;
			}
		}
		return false;
	}

	/**
	 * Invoked when the user clicked on the SwitchToBackup button.
	 */
	public void actionSwitchToBackup() {
		logger
				.entering(this.getClass().getName(),
						"actionSwitchToBackup");
		try {
			// the IP-DECT command of the port group's VoIP group
			Identifier id = new Identifier(new int[] { 0, pGroup.getIndex(), 4, 12, 10 });
			// Same identifier as actionSwitchToPrimary, with command value 2.
			CardinalCommand cmd = new CardinalCommand(new Cardinal(2L));
			Component comp = this;
			mainPane.startInLoadThread(new InfoIPDECTSystemStatusClosure7(this,
					id, cmd, comp));

		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(),
					"actionSwitchToBackup", e);
		}
		logger.exiting(this.getClass().getName(),
				"actionSwitchToBackup");
	}

	/**
	 * Answers if the SwitchToBackup action is available.
	 */
	public boolean canSwitchToBackup() {
		if (pGroup != null && pGroup.getVoipGroup() != null 
				&& pGroup.getVoipGroup().getIpDectSystem() != null 
				&& pGroup.getVoipGroup().getIpDectSystem().getIpDectCommand() != null)
			return true;
		return false;
	}

	/**
	 * Answers if switching to backup is currently possible, depending on the
	 * PBX connection status and the line number.
	 */
	public boolean isSwitchToBackupPossible() {
		// This is the complement of isSwitchToPrimaryPossible whenever the status is present:
		// status 1 with a line number, or another status without one, gives true.
		if (pGroup != null && pGroup.getVoipGroup() != null 
				&& pGroup.getVoipGroup().getIpDectSystem() != null 
				&& pGroup.getVoipGroup().getIpDectSystem().getPBXConnectionStatus() != null) {
			if (pGroup.getVoipGroup().getIpDectSystem().getPBXConnectionStatus().getValue().getIntValue() == 1) {
				if (pGroup.getVoipGroup().getIpDectSystem().getLineNumber() != null) 
					return true;
			} else {
				if (pGroup.getVoipGroup().getIpDectSystem().getLineNumber() == null) 
					return true;
			}
		}
		return false;
	}

	/**
	 * Processes a data object event. This is called if a data objects value has
	 * been updated.
	 */
	@Override
	public void dataUpdated(DataObjectEvent e) {
		logger.entering(this.getClass().getName(), "dataUpdated");
		// Events received while paused are not stored; actionResume catches up with a single
		// refresh.
		if (!pauseMode) {
			refresh();
		}
		logger.exiting(this.getClass().getName(), "dataUpdated");
	}

	@Override
	public boolean updateChilds() {
		return true;
	}

	public Vector getPrintData() {
		// Returns null before the table exists; otherwise a new vector filled from the
		// superclass's table extraction.
		Vector printData = null;
		if (jTable != null) {
			printData = new Vector();
			printData.addAll(SSAInfoPanel.getTableData(jTable));
		}
		return printData;
	}

	private JScrollPane getJScrollPane() {
		// Lazily built once. jScrollPane is assigned before getJTable runs, which the check in
		// initTable relies on.
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setName("jScrollPane");
			jScrollPane.setViewportView(getJTable());
		}
		return jScrollPane;
	}

	private JTable getJTable() {
		if (jTable == null) {
			try {
				jTable = new SSATable();
				jTable.setName("jTable");
				// Header cells use the project header renderer instead of the default one.
				jTable.getTableHeader().setDefaultRenderer(
						new SSAHeaderRenderer(SwingConstants.LEFT, true,
								false));
				jTable.getTableHeader().setOpaque(false);
				// Mouse clicks go to a closure built with this panel.
				jTable.addMouseListener(new InfoIPDECTSystemStatusClosure8(this));
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(this.getClass().getName(), "getJTable", e);
			}

			// Several ranges of rows can be selected, which the unsubscribe action handles row by
			// row.
			jTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			jTable.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							logger.finest("ListSelectionEvent");
							// Every selection change calls fireButtonStateChanged, so the button
							// states can follow the rows now selected.
							fireButtonStateChanged();
						}
					});

			// Called last, after jTable is assigned, because initTable configures this same
			// instance.
			initTable();
		}
		return jTable;
	}

	final void handleMouseClicked(MouseEvent e) {
		try {
			// only do this on double clicks
			if (e.getClickCount() == 2
					&& getJTable().getSelectedRowCount() == 1) {
				int row = getJTable().getSelectedRow();
				if (row != -1) {
					Object obj = getJTable().getValueAt(row, -1);

					if (obj instanceof ExtensionGroup.ExtensionEntry) {
						ExtensionGroup.ExtensionEntry extEntry = (ExtensionGroup.ExtensionEntry) obj;

						// The port group is taken three parent levels above the entry rather than
						// from pGroup, and the identifier uses that group's index.
						PortGroup pg = ((PortGroup) extEntry.getParent()
								.getParent().getParent());

						Identifier id = new Identifier(new int[] { 0,
								pg.getIndex(), 8, 1, extEntry.getIndex() });

						// The node named by this panel's "Ident" parameter is expanded first, then
						// the view moves to the extension's identifier.
						mainPane.expand((String) params.get("Ident"));
						mainPane.navigateTo(id.toString());

					}
				}
			}
		} catch (Exception e1) {
			// Failures, such as an entry without three parent levels, are logged and the click is
			// ignored.
			logger.warning(e1.toString());
			logger.throwing(this.getClass().getName(), "handleMouseClicked",
					e1);
		}
	}

	@Override
	public boolean refreshAfterConfigChange() {
		return true;
	}

}
