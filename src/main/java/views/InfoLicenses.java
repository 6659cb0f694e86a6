/*
 * Builds a Swing panel that shows the connected switch's licence state as a column of
 * caption/value label pairs above a sortable table of installed licences. The constructor lays out
 * the labels (initialize) and then configures the table (initTable). loadInitialData resets the
 * switch's licence object and registers a fixed set of monitor identifiers with the session.
 * startDataObjectListeners then hooks this panel onto the resulting licence objects, so each
 * dataUpdated event runs refresh unless paused. refresh reads LicenceInfo and the interface
 * version to set label visibility and text, derive a maximum upgrade level, and fill the table
 * model; stopMonitoring and stopDataObjectListeners undo the registration.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.enums.FKTypeEnum;
import data.enums.LicenceStatusEnum;
import data.enums.SSIEnum;
import data.objects.CardinalCommand;
import data.objects.LicenceInfo;
import data.objects.Switch;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import main.SSAViewer;
import main.Session;

import prop.MainProp;
import prop.ViewsProp;

import util.SSAColor;

import views.util.MultiLineCellRenderer;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * The panel showing information about all license categories.
 */
public class InfoLicenses extends SSAInfoPanel implements DataObjectListener {
	private static final long serialVersionUID = 1L;

	/** Logger */
	static Logger logger = Logger.getLogger(InfoLicenses.class.getName());

	/**
	 * The labels form two grid columns: each "Text" label is a caption in grid column 0 and its
	 * "Value" partner sits in column 1; value labels start empty and only refresh fills them.
	 */
	private JLabel jTitleLabel = null; 	    			/** Bold title label at top */
	private JScrollPane jScrollPane = null; 			/** Scroll pane for jTable*/
	private JLabel jFeatureKeyDetectedText = null;		/** Label left for feature key server type */
	private JLabel jFeatureKeyDetectedValue = null;		/** Label right for feature key server type */
	private JLabel jPLDSFileStatusText = null;			/** Label left for feature key / PLDS status*/
	private JLabel jPLDSFileStatusValue = null;			/** Label right for feature key / PLDS status */
	private JLabel jBranchLicenceModeText = null;		/** Label left for Branch Licence mode */
	private JLabel jBranchLicenceModeValue = null;		/** Label right for Branch Licence mode */
	private JLabel jMaxSoftwareUpgradeText = null;		/** Label left for Max Software Upgrade */
	private JLabel jMaxSoftwareUpgradeValue = null;		/** Label right for Max Software Upgrade */
	private JLabel jSelectLicensingText = null;			/** Label left for Select Licensing */
	private JLabel jSelectLicensingValue = null;		/** Label right for Select Licensing */
	/**
	 * Unlike the pairs above, this single label holds both caption and value, and refresh rewrites
	 * its whole text, including the day count.
	 */
	private JLabel jLinuxGracePeriod = null;			/** Label displaying the linux grace period */
	private JLabel jWebLMServerAddressText = null;		/** Label left for WebLM Server Address */
	private JLabel jWebLMServerAddressValue = null;		/** Label right for WebLM Server Address */
	/**
	 * Created lazily by getJTable; initTable and refresh remove and re-add columns in its column
	 * model at runtime, so what is visible can differ from the model's full column set.
	 */
	private SSATable jTable = null;
	/**
	 * Stores the licence-key column once refresh removes it from the view, so a later refresh can
	 * add back that same TableColumn object; it stays null until the first removal.
	 */
	private TableColumn licenceKeyColumn = null;

	/**
	 * Static, and reassigned by every constructor call; it uses the pattern "#0" and prints NaN as
	 * the InfoLicenses.15 text.
	 */
	static NumberFormat availableInstancesFormat = null;


	// Column order at the jTable
	private static final int DEPENDENT 				= 0;
	/**
	 * Model column indices; they follow the order of columnNames, whose first entry is the empty
	 * header of DEPENDENT.
	 */
	private static final int LICENSE_NAME 			= 1;
	private static final int AVAILABLE_INSTANCES 	= 2;
	private static final int LICENSES_IN_USE 		= 3;
	private static final int CONGESTION_COUNT 		= 4;
	private static final int CONGESTION_DATE_TIME 	= 5;
	private static final int LICENSE_KEY 			= 6;
	private static final int STATUS 				= 7;
	private static final int INSTANCES 				= 8;
	private static final int EXPIRATION_DATE		= 9;
	private static final int SOURCE					= 10;

	/** CellRenderer to draw an icon in the DEPENDENT column */
	public static class LicenceListTableCellRendererIcon extends DefaultTableCellRenderer {
		 private static final long serialVersionUID = 4815623819406988544L;

		 /** Reference to the icon to display */
		 private Icon selMarker;
		 final InfoLicenses infoLicenses;

        /**
         * The marker icon is loaded once per renderer, through SSAViewer's class loader at an
         * absolute resource path.
         */
        public LicenceListTableCellRendererIcon(InfoLicenses l) {
        	super();

        	infoLicenses = l;

            selMarker = new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif"));
        }

        /**
         * One label instance serves every cell of the column, so each call sets alignment,
         * background, border and icon again. The cell value is never shown as text: only whether
         * it is null matters, with non-null showing the marker and null clearing it.
         */
        public Component getTableCellRendererComponent(JTable table, Object current,
                                    boolean isSelected, boolean hasFocus,
                                    int row, int col) {

			// Set the alignment
			this.setHorizontalAlignment(JLabel.CENTER);

			// Set the background color
	    	this.setBackground(SSAColor.DARK_BLUE);

			// Set the border for the cell
			if (row == 0) {
				// Only row 0 gets a one-pixel white line along its top edge; all other rows get an
				// empty border.
				this.setBorder(BorderFactory.createMatteBorder(1,0,0,0, SSAColor.WHITE));
			} else {
				this.setBorder(BorderFactory.createEmptyBorder());
			}

			// Set the icon
			if (current != null){

				this.setIcon(selMarker);

			} else {

				this.setIcon(null);

			}

			logger.finest(new StringBuffer("Row: ").append(row).append(", Col: ").append(col).toString());

	        return this;
        }
    }

	/** The column names according to its position in the table */
	private String[] columnNames = { "",
									 ViewsProp.getString("InfoLicenses.0"),
									 ViewsProp.getString("InfoLicenses.1"),
									 ViewsProp.getString("InfoLicenses.2"),
									 ViewsProp.getString("InfoLicenses.3"),
									 ViewsProp.getString("InfoLicenses.4"),
									 ViewsProp.getString("InfoLicenses.5"),
									 ViewsProp.getString("InfoLicenses.6"),
									 ViewsProp.getString("InfoLicenses.7"),
									 ViewsProp.getString("InfoLicenses.8"),
									 ViewsProp.getString("InfoLicenses.31")};

	/** The table model */
	private SSATableModel model = new InfoLicensesClosure(this, columnNames, true);

    /**
     * Set by loadInitialData; stopMonitoring skips the unregister call while it is still null.
     */
    private Identifier[] monitorIds = null;


	/**
	 * While true, dataUpdated skips refresh; actionResume clears it and then refreshes once.
	 */
	private boolean pauseMode = false;

	/**
	 * Must run after initialize, because it uses jTable directly and only getJTable creates it.
	 * Any exception is logged as a warning and leaves the table as far as it was configured.
	 */
	private void initTable() {
		try {

		    // The sorter sits between the model and the table and takes over the table header, so
		    // header clicks sort rows; the model is told which table shows it.
		    TableSorter sorter = new TableSorter(model);
	        jTable.setModel(sorter);
	        sorter.setTableHeader(jTable.getTableHeader());
	        ((SSATableModel)model).setShowingTable(jTable);

			// The DEPENDENT column is capped at 20 pixels and cannot be resized, which leaves just
			// room for the marker icon.
			getJTable().getColumnModel().getColumn(DEPENDENT).setCellRenderer(new LicenceListTableCellRendererIcon(this));
			getJTable().getColumnModel().getColumn(DEPENDENT).setResizable(false);
			getJTable().getColumnModel().getColumn(DEPENDENT).setMaxWidth(20);

			// Align the fields
			int[] cols = {LICENSE_NAME, AVAILABLE_INSTANCES, LICENSES_IN_USE, CONGESTION_COUNT, CONGESTION_DATE_TIME};
			// Each of the five listed columns gets its own centred DefaultTableCellRenderer.
			for (int i=0; i < cols.length ; i++) {
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
				renderer.setHorizontalAlignment(JLabel.CENTER);
				jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(renderer);
			}

			// The remaining columns use MultiLineCellRenderer, so a cell there may span several
			// text lines.
			jTable.getColumnModel().getColumn(LICENSE_KEY).setCellRenderer(new MultiLineCellRenderer());
			jTable.getColumnModel().getColumn(STATUS).setCellRenderer(new MultiLineCellRenderer());
			jTable.getColumnModel().getColumn(INSTANCES).setCellRenderer(new MultiLineCellRenderer());

			jTable.getColumnModel().getColumn(EXPIRATION_DATE).setCellRenderer(new MultiLineCellRenderer());
			jTable.getColumnModel().getColumn(SOURCE).setCellRenderer(new MultiLineCellRenderer());

			// Set the column size
			int[] utilColumnWidth = { 20, 150, 70, 70, 70, 100, 200, 50, 50, 70 };

			// The width array has ten entries for eleven columns, so SOURCE keeps its default
			// preferred width.
			for(int i=0; i < utilColumnWidth.length ;i++) {
				jTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
			}

			// Without a session none of the removals below happen and all eleven columns stay in
			// the view.
			if (mainPane.getSession() != null) {
				if (mainPane.getSession().getConnection() != null) {
					// An interface version below 14 hides SOURCE, and below 6 DEPENDENT too; for
					// example version 5 removes both, version 10 only SOURCE. SOURCE goes first,
					// while view positions still equal the model indices.
					if (mainPane.getSession().getConnection().getInterfaceVersion() < 14) {
						jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(SOURCE));
					}
					if (mainPane.getSession().getConnection().getInterfaceVersion() < 6) {
						jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(DEPENDENT));
					}
				}
				// Hide the licence key column on branch operation
				if (
					(mainPane.getSession().getSw() != null) && (mainPane.getSession().getSw().isBranchOperation())
				    ) {
					// Removed from the view only; the model still holds the key data for each row.
					jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(LICENSE_KEY));
				}
			}

		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "InfoLicenses", e);
		}

	}


    /**
     * This is the constructor.
     */
	public InfoLicenses(Hashtable params) {
		super(params);

	    // A NaN instance count is printed as the InfoLicenses.15 text, the same text
	    // getReleaseFromInt returns for level 255.
	    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
	    symbols.setNaN(ViewsProp.getString("InfoLicenses.15"));

		availableInstancesFormat = new DecimalFormat( "#0", symbols );

		// Order matters: initialize creates jTable through getJScrollPane, and initTable then
		// dereferences jTable.
		initialize();
		initTable();

		//Context Sensitive Help
		CSH.setHelpIDString(this, "resources.licenses");
	}

	/**
	 * This method initializes the panel.
	 */
	private void initialize() {
		// Builds a GridBag form. Row 0 holds the centred title across both columns, and rows 1 to
		// 7 are feature key, licence mode, file status, server address, max upgrade, select
		// licensing and grace period. Row 8 holds the table. Captions get ipadx 20 and value
		// labels ipadx 10 with fill BOTH; every label row has a 10-pixel left inset and a
		// NORTHWEST anchor.
		try {

			GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
			gridBagConstraints14.gridx = 1;
			gridBagConstraints14.ipadx = 10;
			gridBagConstraints14.ipady = 5;
			gridBagConstraints14.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints14.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints14.gridy = 4;
			gridBagConstraints14.fill = GridBagConstraints.BOTH;
			jWebLMServerAddressValue = new JLabel();
			jWebLMServerAddressValue.setName("jWebLMServerAddressValue");
			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.gridx = 0;
			gridBagConstraints13.ipadx = 20;
			gridBagConstraints13.ipady = 5;
			gridBagConstraints13.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints13.gridy = 4;
			gridBagConstraints13.insets = new Insets(0, 10, 0, 0);
			jWebLMServerAddressText = new JLabel();
			jWebLMServerAddressText.setName("jWebLMServerAddressText");
			jWebLMServerAddressText.setText(ViewsProp.getString("InfoLicenses.44"));

			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridx = 1;
			gridBagConstraints12.ipadx = 10;
			gridBagConstraints12.ipady = 5;
			gridBagConstraints12.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints12.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints12.gridy = 6;
			gridBagConstraints12.fill = GridBagConstraints.BOTH;
			jSelectLicensingValue = new JLabel();
			jSelectLicensingValue.setName("jSelectLicensingValue");
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.ipadx = 20;
			gridBagConstraints11.ipady = 5;
			gridBagConstraints11.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints11.gridy = 6;
			gridBagConstraints11.insets = new Insets(0, 10, 0, 0);
			jSelectLicensingText = new JLabel();
			jSelectLicensingText.setName("jSelectLicensingText");
			jSelectLicensingText.setText(ViewsProp.getString("InfoLicenses.37"));

			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 1;
			gridBagConstraints10.ipadx = 10;
			gridBagConstraints10.ipady = 5;
			gridBagConstraints10.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints10.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints10.gridy = 5;
			gridBagConstraints10.fill = GridBagConstraints.BOTH;
			jMaxSoftwareUpgradeValue = new JLabel();
			jMaxSoftwareUpgradeValue.setName("jMaxSoftwareUpgradeValue");
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 0;
			gridBagConstraints9.ipadx = 20;
			gridBagConstraints9.ipady = 5;
			gridBagConstraints9.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints9.gridy = 5;
			gridBagConstraints9.insets = new Insets(0, 10, 0, 0);
			jMaxSoftwareUpgradeText = new JLabel();
			jMaxSoftwareUpgradeText.setName("jMaxSoftwareUpgradeText");
			jMaxSoftwareUpgradeText.setText(ViewsProp.getString("InfoLicenses.34"));

			// Row 7 carries only the grace-period label, created further down, in column 0.
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.gridx = 0;
			gridBagConstraints8.ipadx = 20;
			gridBagConstraints8.ipady = 5;
			gridBagConstraints8.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints8.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints8.gridy = 7;
			gridBagConstraints8.fill = GridBagConstraints.BOTH;

			// The scroll pane spans both columns and, with weights of 1.0 in both directions,
			// takes all spare space; its 10-pixel top inset separates it from the label rows.
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.gridy = 8;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.weighty = 1.0;
			gridBagConstraints3.gridwidth = 2;
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.insets = new Insets(10, 0, 0, 0);

			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.gridx = 1;
			gridBagConstraints7.ipadx = 10;
			gridBagConstraints7.ipady = 5;
			gridBagConstraints7.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints7.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints7.gridy = 3;
			gridBagConstraints7.fill = GridBagConstraints.BOTH;
			jPLDSFileStatusValue = new JLabel();
			jPLDSFileStatusValue.setName("jPLDSFileStatusValue");
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 0;
			gridBagConstraints6.ipadx = 20;
			gridBagConstraints6.ipady = 5;
			gridBagConstraints6.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints6.gridy = 3;
			gridBagConstraints6.insets = new Insets(0, 10, 0, 0);
			jPLDSFileStatusText = new JLabel();
			jPLDSFileStatusText.setName("jPLDSFileStatusText");
			jPLDSFileStatusText.setText(ViewsProp.getString("InfoLicenses.21"));

			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 1;
			gridBagConstraints5.ipadx = 10;
			gridBagConstraints5.ipady = 5;
			gridBagConstraints5.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints5.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints5.gridy = 2;
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			jBranchLicenceModeValue = new JLabel();
			jBranchLicenceModeValue.setName("jBranchLicenceModeValue");
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.ipadx = 20;
			gridBagConstraints4.ipady = 5;
			gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints4.gridy = 2;
			gridBagConstraints4.insets = new Insets(0, 10, 0, 0);
			jBranchLicenceModeText = new JLabel();
			jBranchLicenceModeText.setName("jBranchLicenceModeText");
			jBranchLicenceModeText.setText(ViewsProp.getString("InfoLicenses.22"));

			// Starts with the InfoLicenses.27 caption; refresh replaces the text with a day count
			// or the InfoLicenses.28 text and shows the label only when linuxSME holds.
			jLinuxGracePeriod = new JLabel(ViewsProp.getString("InfoLicenses.27"));
			jLinuxGracePeriod.setName("jLinuxGracePeriod");

			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 1;
			gridBagConstraints2.ipadx = 10;
			gridBagConstraints2.ipady = 5;
			gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints2.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints2.gridy = 1;
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			jFeatureKeyDetectedValue = new JLabel();
			jFeatureKeyDetectedValue.setName("jFeatureKeyDetectedValue");
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.ipadx = 20;
			gridBagConstraints1.ipady = 5;
			gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints1.gridy = 1;
			gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
			jFeatureKeyDetectedText = new JLabel();
			jFeatureKeyDetectedText.setName("jFeatureKeyDetectedText");
			jFeatureKeyDetectedText.setText(ViewsProp.getString("InfoLicenses.17"));

			// The title has weightx 1.0 and spans both columns with horizontal fill, so it
			// stretches across the panel's width.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.ipadx = 10;
			gridBagConstraints.ipady = 10;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.gridy = 0;
			jTitleLabel = new JLabel();
			jTitleLabel.setName("jTitleLabel");
			// The title text comes from getTitle, the string this panel reports through
			// SSAInfoPanel.
			jTitleLabel.setText(getTitle());
			jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			jTitleLabel.setFont(new Font("MS Sans Serif",Font.BOLD, 12));

			this.setLayout(new GridBagLayout());
			// Preferred size is 452 by 200 pixels; the table row absorbs any extra height.
			this.setPreferredSize(new Dimension(452, 200));

			this.setName("InfoLicenses");
			this.add(jTitleLabel,  gridBagConstraints);
			this.add(jFeatureKeyDetectedText, gridBagConstraints1);
			this.add(jFeatureKeyDetectedValue, gridBagConstraints2);
			this.add(jBranchLicenceModeText, gridBagConstraints4);
			this.add(jBranchLicenceModeValue, gridBagConstraints5);
			this.add(jPLDSFileStatusText, gridBagConstraints6);
			this.add(jPLDSFileStatusValue, gridBagConstraints7);
			this.add(jLinuxGracePeriod, gridBagConstraints8);
			this.add(jMaxSoftwareUpgradeText, gridBagConstraints9);
			this.add(jMaxSoftwareUpgradeValue, gridBagConstraints10);
			this.add(jSelectLicensingText, gridBagConstraints11);
			this.add(jSelectLicensingValue, gridBagConstraints12);
			this.add(jWebLMServerAddressText, gridBagConstraints13);
			this.add(jWebLMServerAddressValue, gridBagConstraints14);
			this.add(getJScrollPane(), gridBagConstraints3);

		} catch (Throwable e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "initializes", e);
		}
	}

	/**
	 * This method overrides the abstract method from
	 * SSAInfoPanel.
	 * @return the displayed title
	 */
	public String getTitle() {
		return ViewsProp.getString("InfoLicenses.18");
	}

	/**
	 * This method overrides the abstract method from
	 * SSAInfoPanel.
	 * <p>
	 * It clears the old licence objects and registers the licence
	 * data at the monitor.
	 * </p>
	 * @throws SSACommException Thrown whether data can't be loaded/monitored
	 */
	public void loadInitialData(boolean reload) throws SSACommException {
		logger.entering(getClass().getName(), "loadInitialData");

		Session session = mainPane.getSession();
		Switch sw = session.getSw();

		// Delete the old objects before monitoring new ones
		try {
			// Clears the switch's licence object before monitoring starts again; a failure is only
			// logged at fine level and does not stop the load.
			sw.setLicences(null);
		} catch (Exception e) {
			logger.fine(new StringBuffer("Error while deleting old objects: ").append(e.toString()).toString());
		}

		// Seven identifier paths, each starting with 14; stopMonitoring later unregisters this
		// same array.
		monitorIds = new Identifier[]{
			new Identifier(new int[]{14}),
			new Identifier(new int[]{14,9}),
			new Identifier(new int[]{14,9,0}),
			new Identifier(new int[]{14,5,-1,3}),
			new Identifier(new int[]{14,10}),
			new Identifier(new int[]{14,12}),
			new Identifier(new int[]{14,11})
		};

		try {
			session.monitorData(monitorIds, mainPane.getStatusProgressBar(), 100);
		} catch (SSACommException e) {
			// On failure the session is asked to stop monitoring the same identifiers, and the
			// caller then receives the original exception.
			session.stopMonitoringData(monitorIds);
			throw e;
		}

		logger.exiting(getClass().getName(), "loadInitialData");
	}

	/**
	 * This method overrides the abstract method from
	 * SSAInfoPanel.
	 * <p>
	 * Start all data object listeners
	 * </p>
	 */
	public void startDataObjectListeners() {
		logger.entering(getClass().getName(), "startDataObjectListeners");

		Session session = mainPane.getSession();
		Switch sw = session.getSw();

		// Listeners attach only to objects that exist at call time, so this must follow
		// loadInitialData; if licences is still null, nothing is registered and no event will
		// trigger refresh.
		if (sw.getLicences() != null) {
			sw.getLicences().addDataObjectListener(this);
			logger.finest("Listener for the LicenceInfo object added.");

			// The error and web-licensing children get the listener only if present now; the
			// file-alarm object and its generic info are hooked later, inside refresh.
			if (sw.getLicences().getLicenceError() != null) {
				sw.getLicences().getLicenceError().addDataObjectListener(this);
			}

			if (sw.getLicences().getWebLicensing() != null) {
				sw.getLicences().getWebLicensing().addDataObjectListener(this);
			}
		}

		logger.exiting(getClass().getName(), "startDataObjectListeners");
	}

	/**
	 * This method overrides the abstract method from
	 * SSAInfoPanel.
	 * <p>
	 * It refreshes the content of the JTable and of all labels.
	 * </p>
	 */
	public void refresh() {
		logger.entering(getClass().getName(), "refresh");

		// Recomputes everything from the current LicenceInfo in a fixed order: mode flags, label
		// visibility, feature-key text, file status, licence mode, upgrade level, then the table.
		// Any exception, such as from a null session, switch or licence object, is logged and
		// leaves the panel as far as it got.
		try {

			// Refresh the object
			LicenceInfo lic = mainPane.getSession().getSw().getLicences();
			logger.finest(new StringBuffer("LicenceInfo: ").append(lic).toString());

			Switch sw = mainPane.getSession().getSw();

			int version = mainPane.getSession().getConnection().getInterfaceVersion();
			// hybrid starts true for interface version 14 and up, then turns false for versions 14
			// and 15 when SCN licensing info is present or isSAMBAV1Hardware() is true; for
			// example version 15 with SCN info gives false, while version 16 stays true either
			// way.
			boolean hybrid = (version >= 14);

			if (
					( hybrid && (version < 16) )
					&& (
							(lic.getSCNLicensingInfo() != null) ||
							mainPane.getSession().getSw().isSAMBAV1Hardware()
						)
			   )
				hybrid = false;

			boolean branch = (mainPane.getSession().getSw().isBranchOperation());
			// weblm decides whether the licence-mode and file-status pairs are shown: on branch
			// operation or in hybrid mode.
			boolean weblm = (branch || hybrid);

	        // First of all: set the visibility of the labels depending on the licensing mode
			jPLDSFileStatusText.setVisible(weblm);
			jPLDSFileStatusValue.setVisible(weblm);

			// With web licensing only the file-status caption changes and visibility stays as
			// weblm set it. Otherwise, in hybrid mode, the pair is shown only if a file alarm
			// exists or some instance of some installed licence has source 2; the search stops at
			// the first match.
			if (lic.getWebLicensing() != null) {

				jPLDSFileStatusText.setText(ViewsProp.getString("InfoLicenses.29"));

			} else if (hybrid) {

				boolean showFileStatus = (lic.getPLDSFileAlarm() != null);

				if (!showFileStatus) {
					LicenceInfo.InstalledLicencesList list = lic.getInstalledLicences();
					if (list != null) {
						if (list.values() != null) {
							Iterator iter = list.values().iterator();
							while (iter.hasNext()) {

								LicenceInfo.InstalledLicence ilic = (LicenceInfo.InstalledLicence)iter.next();

								if (ilic != null && ilic.getInstances() != null) {
									LicenceInfo.Instance[] instances =
										(LicenceInfo.Instance[]) ilic.getInstances().values().toArray(
												new LicenceInfo.Instance[] {});

									for (int i=0; i < instances.length ; i++) {

										if (instances[i] != null && instances[i].getSource() != null && instances[i].getSource().getValue().getIntValue() == 2) {
											showFileStatus = true;
											break;
										}

									}
								}

								// The inner break only ends the instance loop; this check also
								// ends the loop over licences.
								if (showFileStatus) break;
							}
						}
					}
				}

				jPLDSFileStatusText.setVisible(showFileStatus);
				jPLDSFileStatusValue.setVisible(showFileStatus);
			}

			jBranchLicenceModeText.setVisible(weblm);
	        jBranchLicenceModeValue.setVisible(weblm);
	        // In hybrid mode the licence-mode caption becomes the InfoLicenses.33 text; otherwise
	        // it keeps the text it already has, initially InfoLicenses.22.
	        if (hybrid)
	        	jBranchLicenceModeText.setText(ViewsProp.getString("InfoLicenses.33"));


			// Check if we show the linux grace period
			boolean linuxSME = mainPane.getSession().getSw().isISAHardware() && !branch;

			// linuxSME requires isISAHardware(), no branch operation, a licence error object with
			// grace days, and no web licensing; without a licence error object it is always false.
			if (lic.getLicenceError() != null)
				linuxSME = linuxSME && (lic.getLicenceError().getGraceDays() != null) && (lic.getWebLicensing()==null);
			else
				linuxSME = false;

	        jLinuxGracePeriod.setVisible(linuxSME);

			// Check whether a current PLDS file alarm of type 10 is present
			boolean selectNotLicensed = false;
			// Besides reading state, each refresh registers the panel on the alarm object and its
			// generic info. selectNotLicensed becomes true only for a current alarm whose type is
			// 10.
			if (lic.getPLDSFileAlarm() != null) {
				lic.getPLDSFileAlarm().addDataObjectListener(this);
				if (lic.getPLDSFileAlarm().getGenericInfo() != null) {
					lic.getPLDSFileAlarm().getGenericInfo().addDataObjectListener(this);
					if (lic.getPLDSFileAlarm().getGenericInfo().isCurrent()) {
						if (lic.getPLDSFileAlarm().getAlarmType() != null) {
							if (lic.getPLDSFileAlarm().getAlarmType().getValue().getIntValue() == 10) {
								selectNotLicensed = true;
							}
						}
					}
				}
			}

			// This buffer collects the feature-key text; the grace-day text later uses a fresh
			// buffer assigned to the same variable.
			StringBuffer sb = new StringBuffer();

			// PLDS Feature Key detect
			//    The feature key is hidden if web licensing is present
			if (lic.getWebLicensing() != null) {
				jFeatureKeyDetectedText.setVisible(false);
		        jFeatureKeyDetectedValue.setVisible(false);
			} else {
				jFeatureKeyDetectedText.setVisible(true);
		        jFeatureKeyDetectedValue.setVisible(true);

				// Builds text such as "<server type> <address>, <InfoLicenses.19> <key>": the
				// address only when fkType equals 1, the key part when a key text or number
				// exists, with text preferred over number. In hybrid mode a second key follows:
				// getPLDSKeyText() if set, otherwise " 11" followed by the same feature key.
				FKTypeEnum fkType = lic.getFeatureKeyServerType();
				if (fkType != null) {
					sb.append(lic.getFeatureKeyServerType().toLocalizedString());
					if (fkType.equals(1) && lic.getFeatureKeyServerAddress() != null) {
						sb.append(' ');
						sb.append(lic.getFeatureKeyServerAddress());
					}
					if (lic.getFeatureKeyNumber() != null || lic.getFeatureKeyText() != null) {
						sb.append(", ");
						sb.append(ViewsProp.getString("InfoLicenses.19"));
						sb.append(' ');

						if (lic.getFeatureKeyText() != null) {
							sb.append(lic.getFeatureKeyText());

							if (hybrid) {
								sb.append(", ");
								sb.append(ViewsProp.getString("InfoLicenses.32"));
								if (lic.getPLDSKeyText() != null) {
									sb.append(" ");
									sb.append(lic.getPLDSKeyText());
								} else {
									sb.append(" 11");
									sb.append(lic.getFeatureKeyText());
								}
							}
						} else {
							sb.append(lic.getFeatureKeyNumber());

							if (hybrid) {
								sb.append(", ");
								sb.append(ViewsProp.getString("InfoLicenses.32"));
								if (lic.getPLDSKeyText() != null) {
									sb.append(" ");
									sb.append(lic.getPLDSKeyText());
								} else {
									sb.append(" 11");
									sb.append(lic.getFeatureKeyNumber());
								}
							}
						}
					}
				} else {
					// With no server type the value is just the InfoLicenses.20 text.
					sb.append(ViewsProp.getString("InfoLicenses.20"));
				}
				jFeatureKeyDetectedValue.setText(sb.toString());
			}

			// Initialize the WebLM Server Address to be hidden
		    jWebLMServerAddressText.setVisible(false);
		    jWebLMServerAddressValue.setVisible(false);

			// PLDS File Status
			jPLDSFileStatusValue.setForeground(SSAColor.BLACK);
			// The foreground was reset to black just above, so a red error colour from an earlier
			// refresh does not stay. With web licensing the text is InfoLicenses.30, replaced by
			// 41, 42 or 43 for server types 1, 2 or 3; any other type keeps 30. The address pair
			// appears only when an address is known.
			if (lic.getWebLicensing() != null) {
				jPLDSFileStatusValue.setText(ViewsProp.getString("InfoLicenses.30"));

				if (lic.getWebLicensing().getServerType() != null) {
					if (lic.getWebLicensing().getServerType().getValue().getIntValue() == 1) {
						jPLDSFileStatusValue.setText(ViewsProp.getString("InfoLicenses.41"));
					} else if (lic.getWebLicensing().getServerType().getValue().getIntValue() == 2) {
						jPLDSFileStatusValue.setText(ViewsProp.getString("InfoLicenses.42"));
					} else if (lic.getWebLicensing().getServerType().getValue().getIntValue() == 3) {
						jPLDSFileStatusValue.setText(ViewsProp.getString("InfoLicenses.43"));
					}
				}

				if (lic.getWebLicensing().getServerAddress() != null) {
					jWebLMServerAddressText.setVisible(true);
					jWebLMServerAddressValue.setVisible(true);
					jWebLMServerAddressValue.setText(lic.getWebLicensing().getServerAddress().toString());
				}
			} else {
				// Without web licensing the value defaults to LicenceStatusEnum value 1 in
				// localized form; a current alarm below may overwrite it.
				LicenceStatusEnum lse = new LicenceStatusEnum();
				lse.setValue(1);
				jPLDSFileStatusValue.setText( lse.toLocalizedString() );
			}

			// PLDS File Status is ERROR
			//     With web licensing, a current alarm of type 10 does not overwrite the status
			if (lic.getPLDSFileAlarm() != null) {
				// A current alarm turns the value red and shows the alarm's type text, except when
				// web licensing is present and the alarm is the type-10 case; that case keeps the
				// server-type text, while any other alarm type still shows.
				if (lic.getPLDSFileAlarm().getGenericInfo() != null) {
					if (lic.getPLDSFileAlarm().getGenericInfo().isCurrent()) {
						if ( (lic.getWebLicensing() == null) || !selectNotLicensed ) {
							jPLDSFileStatusValue.setForeground(SSAColor.RED);
							jPLDSFileStatusValue.setText(lic.getPLDSFileAlarm().getTypeText());
						}
					}
				}
			}

			// Branch Licence Mode
			if (lic.getLicenceError() != null) {

				// Three cases follow. Zero grace days shows the web status or InfoLicenses.25. A
				// positive count, e.g. 12, shows "<status or InfoLicenses.24> - 12
				// <InfoLicenses.26>". With no grace days at all the web status or InfoLicenses.23
				// is shown. In the first two cases branch operation forces the fixed text even
				// when a status exists; the third ignores branch.
				if (lic.getLicenceError().getGraceDays() != null) {

					// No grace days
					if (lic.getLicenceError().getGraceDays().getIntValue() == 0) {
						// Branch/WebLM Licence Mode: <WebLM Server Status>
						// Branch/WebLM Licence Mode: No WebLM Server status available
						// SME: Grace Period: <Period>

						if (linuxSME)
							jLinuxGracePeriod.setText(ViewsProp.getString("InfoLicenses.28"));

						if (!branch && (lic.getLicenceError().getWebLMStatus() != null))
							jBranchLicenceModeValue.setText(
									SSIEnum.toLocalizedString(lic.getLicenceError().getWebLMStatus()));
						else
							jBranchLicenceModeValue.setText(ViewsProp.getString("InfoLicenses.25"));

					} else {

						// Status - <number> days

						sb = new StringBuffer();

						if (!branch && (lic.getLicenceError().getWebLMStatus() != null))
							sb.append(SSIEnum.toLocalizedString(lic.getLicenceError().getWebLMStatus()));
						else
							sb.append(ViewsProp.getString("InfoLicenses.24"));

						sb.append(" - ");
						sb.append(lic.getLicenceError().getGraceDays().getIntValue());
						sb.append(" ");
						sb.append(ViewsProp.getString("InfoLicenses.26"));

						jBranchLicenceModeValue.setText(sb.toString());

						// The grace label repeats the day count behind its own caption, e.g.
						// "<InfoLicenses.27> 12 <InfoLicenses.26>".
						if (linuxSME) {
							sb.delete(0, sb.length());

							sb.append(ViewsProp.getString("InfoLicenses.27"));
							sb.append(" ");
							sb.append(lic.getLicenceError().getGraceDays().getIntValue());
							sb.append(" ");
							sb.append(ViewsProp.getString("InfoLicenses.26"));

							jLinuxGracePeriod.setText(sb.toString());
						}
					}
				} else {

					if (lic.getLicenceError().getWebLMStatus() != null) {
						jBranchLicenceModeValue.setText(
								SSIEnum.toLocalizedString(lic.getLicenceError().getWebLMStatus()));
					} else {

						jBranchLicenceModeValue.setText(ViewsProp.getString("InfoLicenses.23"));
					}

				}

			}

			jMaxSoftwareUpgradeText.setVisible(false);
			jMaxSoftwareUpgradeValue.setVisible(false);
			// The upgrade pair is shown only from interface version 14. A licensed version from
			// the switch is used as is. Otherwise the level starts at 8 (version 16 and up) or 7
			// on non-server editions, or at 0 on server edition, and installed licences can only
			// raise it.
			if (version >= 14) {

				int level = 0;
				if (lic.getLicensedVersion() != null) {

					level = lic.getLicensedVersion().getIntValue();

				} else {

					if ( ! sw.isServerEdition() ) {
						if (version >= 16) {
							level = 8;
						} else {
							level = 7;
						}
					}

					LicenceInfo.InstalledLicencesList list = lic.getInstalledLicences();
					if (list != null) {
						if (list.values() != null) {
							Iterator iter = list.values().iterator();
							while (iter.hasNext()) {

								LicenceInfo.InstalledLicence ilic = (LicenceInfo.InstalledLicence)iter.next();

								// On server edition, types 103 and 106 with any available
								// instances lift the level to at least 7, and types 114 and 115 to
								// at least 8; type 102 raises it to its instance count. For
								// example, a type 102 licence with 9 instances gives level 9,
								// shown as "R9.1 + 1".
								if (sw.isServerEdition()) {

									if ((ilic != null) && (ilic.getType() != null)) {
										if (		ilic.getType().equals(103) ||
													ilic.getType().equals(106)
											) {

											// The cast truncates the double count toward zero, so
											// a count of 0.5 becomes 0 and does not lift the
											// level.
											int instances = (int)ilic.getAvailableInstancesCount();
											if ( (instances>0) && (level < 7) )
												  level = 7;

										} else if ( 	ilic.getType().equals(114) ||
														ilic.getType().equals(115)
												  ) {

											int instances = (int)ilic.getAvailableInstancesCount();
											if ( (instances>0) && (level < 8) )
												  level = 8;

										} else if ( ilic.getType().equals(102) ) {

											// A NaN count cannot be compared, so it sets level 255
											// and ends the scan; 255 maps to the InfoLicenses.15
											// text.
											Double dinstances = new Double(ilic.getAvailableInstancesCount());
											if (dinstances.isNaN()) {
												level = 255;
												break;
											} else {
												int instances = (int)ilic.getAvailableInstancesCount();
												if (instances > level)
													level = instances;
											}
										}
									}

								} else {
									// On other editions, types 60, 77 and 107 raise the level to
									// their instance count when it exceeds the 7 or 8 starting
									// value; NaN again gives 255.
									if (ilic != null && ilic.getType() != null && (ilic.getType().equals(60)
											  || ilic.getType().equals(77)
											  || ilic.getType().equals(107)
											  )) {

										Double dinstances = new Double(ilic.getAvailableInstancesCount());
										if (dinstances.isNaN()) {
											level = 255;
											break;
										} else {
											int instances = (int)ilic.getAvailableInstancesCount();
											if (instances > level)
												level = instances;
										}
									}
								}
							}
						}
					}
				}

				jMaxSoftwareUpgradeText.setText(ViewsProp.getString("InfoLicenses.35"));
				jMaxSoftwareUpgradeText.setVisible(true);
				jMaxSoftwareUpgradeValue.setVisible(true);

				// getReleaseFromInt has no text for levels of 1 or below, so, for example, a
				// server edition with no qualifying licences leaves level 0 and shows the
				// InfoLicenses.40 text.
				String releaseVersion = getReleaseFromInt(level, true);
				if (releaseVersion != "") {

					jMaxSoftwareUpgradeValue.setText(releaseVersion);

				} else {

					jMaxSoftwareUpgradeValue.setText(ViewsProp.getString("InfoLicenses.40"));

				}
			}


			// Fill the Table
			model.invalidateAll();

			// hasAdi becomes true when some instance of some installed licence has source 1; it
			// decides whether the licence-key column is shown.
			boolean hasAdi = false;
			LicenceInfo.InstalledLicencesList list = lic.getInstalledLicences();
			if (list != null)
				if (list.values() != null) {
					Iterator iter = list.values().iterator();
					while (iter.hasNext()) {

						LicenceInfo.InstalledLicence ilic = (LicenceInfo.InstalledLicence)iter.next();

						if (ilic != null && ilic.getInstances() != null) {
							LicenceInfo.Instance[] instances =
								(LicenceInfo.Instance[]) ilic.getInstances().values().toArray(
										new LicenceInfo.Instance[] {});

							for (int i=0; i < instances.length ; i++) {

								if (instances[i] != null && instances[i].getSource() != null && instances[i].getSource().getValue().getIntValue() == 1) {
									hasAdi = true;
									break;
								}

							}
						}

						if (hasAdi) break;
					}
				}

			// Without such an instance, the view column at position LICENSE_KEY is removed only if
			// its header is the InfoLicenses.5 text, since earlier removals can shift other
			// columns into that position; the removed column is kept in licenceKeyColumn. With
			// one, a stored column not already in place is appended and moved back to position
			// LICENSE_KEY.
			if (!hasAdi) {

				TableColumn tc = jTable.getColumnModel().getColumn(LICENSE_KEY);
				if (tc != null)
					if (tc.getIdentifier() != null){
						Object obj = tc.getIdentifier();
						if ( (obj != null) && ( obj.toString().equals(ViewsProp.getString("InfoLicenses.5")) ) ) {
							licenceKeyColumn = tc;
							getJTable().removeColumn(licenceKeyColumn);
						}
					}

			} else {

				TableColumn tc = jTable.getColumnModel().getColumn(LICENSE_KEY);
				if (tc != null && tc != licenceKeyColumn && licenceKeyColumn != null){
					getJTable().addColumn(licenceKeyColumn);
					getJTable().moveColumn(getJTable().convertColumnIndexToView(LICENSE_KEY), LICENSE_KEY);
				}

			}

			// Rows come from a fresh list keyed 0, 1, 2 and so on. A licence with no type takes
			// the else branch too: it is checked for a valid instance but never listed.
			SortedDataObjectList lst = new SortedDataObjectList();
			int ikey = 0;
			boolean selectValid = false;
			if (sw != null) {

				// Keep all licences except those of type 121,
				// which are only checked for a valid instance
				if (lic.getInstalledLicences() != null) {

					Iterator iter = lic.getInstalledLicences().values().iterator();
					while (iter.hasNext()) {

						LicenceInfo.InstalledLicence l = (LicenceInfo.InstalledLicence)iter.next();

						if (l != null) {
							if (l.getType() != null && l.getType().getValue().getIntValue() != 121) {
								// ikey counts only listed licences, so keys stay dense; e.g.
								// licences of types 60, 121 and 77 end up under keys 0 and 1.
								lst.put(ikey, l);
								ikey += 1;
							} else {
								// this is a select licence - check if its valid
								if (l.getInstances() != null) {
									LicenceInfo.Instance[] array = (LicenceInfo.Instance[])l.getInstances().values().toArray(new LicenceInfo.Instance[] {});
									for (int i=0; i < array.length; i++) {
										if (array[i] != null && array[i].getStatus() != null) {
											if (array[i].getStatus().getValue().getIntValue() == 1) {
												selectValid = true;
												break;
											}
										}
									}
								}
							}
						}
					}
				}

				// The select pair is hidden first and shown only on select switches, and not when
				// a type-10 alarm applies without web licensing. Its text is InfoLicenses.38 when
				// some type 121 instance has status 1, otherwise InfoLicenses.39.
				jSelectLicensingText.setVisible(false);
				jSelectLicensingValue.setVisible(false);

				if (!selectNotLicensed || lic.getWebLicensing() != null) {

					if (sw.isSelect()) {

						jSelectLicensingText.setVisible(true);
						jSelectLicensingValue.setVisible(true);

						if (selectValid) {
							jSelectLicensingValue.setText(ViewsProp.getString("InfoLicenses.38"));
						} else {
							jSelectLicensingValue.setText(ViewsProp.getString("InfoLicenses.39"));
						}
					}
				}


			// When online on a branch, licences without type or
			// with type 89 are dropped as well
				if (mainPane.getSession().isOnline() &&
					(sw != null) && (sw.isBranchOperation())) {

					// This pass runs on the already filtered list, so type 121 licences never
					// reach it; it only applies while the session is online.
					Iterator iter = lst.values().iterator();
					while (iter.hasNext()) {
						LicenceInfo.InstalledLicence l = (LicenceInfo.InstalledLicence)iter.next();

						if (l != null) {
							if (
									l.getType() == null || l.getType().getValue().getIntValue() == 89
								)
								lst.remove(l.getIndex());
						}
					}
				}

			}

			// Rows come only from lst; the column changes above affect which fields are visible,
			// not which licences appear.
			model.updateData(lst);

			// refresh the commands menu on the main pane
			mainPane.handleButtonStateChanged();

		} catch(Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "refresh", e);
		}

 		logger.exiting(getClass().getName(), "refresh");
	}

	/**
	 * This method overrides the abstract method from
	 * SSAInfoPanel.
	 * <p>
	 * It unregisters the data from the monitor.
	 * </p>
	 * @param newNodeIdent of the new selected branch otherwise null
	 */
	public void stopMonitoring(String newNodeIdent) {
		logger.entering(getClass().getName(), "stopMonitoring");

		try {
			// monitorIds stays set after unregistering, so a second call repeats the stop with the
			// same array; failures are logged, not thrown.
			if (monitorIds != null) mainPane.getSession().stopMonitoringData(monitorIds);
	    } catch (SSACommException e) {
	   		logger.warning(e.getLocalizedMessage());
	   		logger.throwing(getClass().getName(), "stopMonitoring", e);
	    }

		logger.exiting(getClass().getName(), "stopMonitoring");
	}

	/**
	 * This method overrides the abstract method from
	 * SSAInfoPanel.
	 * <p>
	 * It stops all listeners.
	 * </p>
	 * @param newNodeIdent of the new selected branch otherwise null
	 */
	public void stopDataObjectListeners(String newNodeIdent) {
		logger.entering(getClass().getName(), "stopDataObjectListeners");

		// Removes the listener from the same three objects startDataObjectListeners registered on,
		// each only if present.
		Switch sw = mainPane.getSession().getSw();
		if (sw.getLicences() != null){
			sw.getLicences().removeDataObjectListener(this);

			if (sw.getLicences().getLicenceError() != null) {
				sw.getLicences().getLicenceError().removeDataObjectListener(this);
			}

			if (sw.getLicences().getWebLicensing() != null) {
				sw.getLicences().getWebLicensing().removeDataObjectListener(this);
			}
		}

		logger.exiting(getClass().getName(), "stopDataObjectListeners");
	}

	public void dataUpdated(DataObjectEvent e){
		logger.entering(getClass().getName(), "dataUpdated");

		// Any event from the licence objects, the alarm or its generic info triggers a full
		// refresh; events during pause are dropped and actionResume catches up.
		if (!pauseMode) refresh();

		logger.exiting(getClass().getName(), "dataUpdated");
	}

	public boolean updateChilds() {
		return false;
	}

	/**
	 * This method initializes jScrollPane.
	 * <p>
	 * It contains the jTable.
	 * </p>
	 * @return JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		// Lazy: the first call creates the pane and, through getJTable, the table inside it; later
		// calls return the same pane.
		if (jScrollPane == null) {
			try {
				jScrollPane = new JScrollPane();
				jScrollPane.setName("jScrollPane");
				jScrollPane.setPreferredSize(new Dimension(300, 100));
				jScrollPane.setViewportView(getJTable());
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(getClass().getName(), "getJScrollPane", e);
			}
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jTable.
	 * <p>
	 * It's the table that holds all information.
	 * </p>
	 * @return JTable
	 */
	private JTable getJTable() {
		// Lazy as well; row selection is turned off, so clicks do not highlight rows.
		if (jTable == null) {
			try {
				jTable = new SSATable();
				jTable.setName("jTable");
				jTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(3,true));
				jTable.getTableHeader().setOpaque(false);

				jTable.setRowSelectionAllowed(false);
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(getClass().getName(), "getJTable", e);
			}
		}
		return jTable;
	}

	/**
	 * Evaluates the release string from an int representation
	 *
	 * @param value An integer representation of the release
	 * @param verboseRelease Short (R10) or Long (R10.0) String representation
	 * @return the release string, or an empty string if the value is unknown
	 */
	public static String getReleaseFromInt(int value, boolean verboseRelease) {
			// Worked examples: 7 gives "R9.0" verbose or "R9" short, while 3, 6 and 8 have a
			// single form either way. 12 gives "R9.1 + 4" and 25 gives "R10.0 + 5" (or "R10 + 5"
			// short). 255 gives the InfoLicenses.15 text, and 0, 1 or negative values give the
			// empty string.
			String release = "";

			switch (value) {
				case 2:
					release = verboseRelease ? "R6.0" : "R6";
					break;
				case 3:
					release = "R6.1";
					break;
				case 4:
					release = verboseRelease ? "R7.0" : "R7";
					break;
				case 5:
					release = verboseRelease ? "R8.0" : "R8";
					break;
				case 6:
					release = "R8.1";
					break;
				case 7:
					release = verboseRelease ? "R9.0" : "R9";
					break;
				case 8:
					release = "R9.1";
					break;
				case 20:
					release = verboseRelease ? "R10.0" : "R10";
					break;
				case 255:
					release = ViewsProp.getString("InfoLicenses.15");
					break;
				default:
					if (value > 20) {
						release = verboseRelease ? "R10.0" : "R10";
						release += " + ";
						release += Integer.toString(value - 20);
					} else if (value > 8) {
						release = "R9.1";
						release += " + ";
						release += Integer.toString(value - 8);
					}
					break;
			}
			return release;
	}

	/**
	 * Evaluates the release string from an int representation and returns it surrounded by brackets
	 * @param value An integer representation of the release
	 * @return the bracketed release string, or an empty string if the value is unknown
	 */
	public static String getReleaseSuffixFromInt(int value) {
		// Example: 5 gives " (R8.0)"; an unmapped value such as 0 gives the empty string with no
		// brackets.
		String release = getReleaseFromInt(value, true);
		if (release != "") {
			release = new StringBuffer(" (").append(release).append(")").toString();
		}
		return release;
	}


	public void actionPause() {
		// Pauses both the panel and the table model; dataUpdated then skips refresh until
		// actionResume.
		pauseMode = true;
		((SSATableModel)model).setPauseMode(true);
	}

	public void actionResume() {
		pauseMode = false;
		((SSATableModel)model).setPauseMode(false);
		// One refresh shows any changes that arrived while paused.
		refresh();
	}

	public boolean canPauseResume() {
		return true;
	}

	public boolean isPauseResumePossible() {
		return true;
	}

	public void actionRenew() {
		logger.entering(getClass().getName(), "actionRenew");

		try {

			// Sends a CardinalCommand with value 1 to identifier 14.11.1, inside the 14.11 path
			// registered by loadInitialData.
			final Identifier id = new Identifier(new int[] {14,11,1});
			final CardinalCommand cmd = new CardinalCommand(new Cardinal(1L));
			final Component comp = this;

			// The command runs in a Runnable given to mainPane.startInLoadThread; the button
			// update and refresh after success run inside that same Runnable.
			mainPane.startInLoadThread(new Runnable() {

				public void run() {

					boolean renewed = true;

					try {

						mainPane.getSession().executeCommand(
								id,
								cmd,
								mainPane.getStatusProgressBar(),
								100
								);

					} catch (SSACommException e) {
						logger.warning(new StringBuffer("Can't execute renew licenses command: ").append(e.getMessage()).toString());

						renewed = false;

						// Only error code 18 reaches the user, as a dialog or as a temporary
						// status-bar message with the marker icon, depending on errorInMessageBox;
						// other codes are just logged. Any SSACommException skips the refresh.
						if (e.getCode() == 18) {

							if (errorInMessageBox) {
								JOptionPane.showMessageDialog(
		    							JOptionPane.getFrameForComponent(comp),
		       							new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.121"))).append("...")
		       							.append(MainProp.getString("MainSplitPane.122"))
		       							.toString(),
		       							MainProp.getString("MainSplitPane.121"),
		       							JOptionPane.ERROR_MESSAGE);
							} else {

								SSAViewer viewer = mainPane.getViewer();

								final String string = ViewsProp.getString("CommandResponse.1");
								viewer.setStatusBarTempText(string, new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif")));

							}
						}
					}

					if (renewed) {
						mainPane.handleButtonStateChanged();
						refresh();
					}

				}
			});

		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "actionRenew", e);
		}

		logger.exiting(getClass().getName(), "actionRenew");
	}

	public boolean canRenew() {

		// Renew is offered only when web licensing exists and reports a server command.
		LicenceInfo.WebLicensing wl = mainPane.getSession().getSw().getLicences().getWebLicensing();
		if (wl != null && wl.getServerCommand() != null) {

			return true;

		}

		return false;
	}

	public boolean isRenewPossible() {

		// Renew is possible only while the web-licensing server state is 1; a missing state or no
		// web licensing gives false.
		LicenceInfo.WebLicensing wl = mainPane.getSession().getSw().getLicences().getWebLicensing();
		if (wl != null) {

			if (wl.getServerState() != null) {

				if (wl.getServerState().getValue().getIntValue() == 1) {

					return true;

				}

			}

		}

		return false;

	}

}
