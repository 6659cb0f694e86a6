/*
 * Shows the status of one SIP-DECT base station and its handsets, for the port group named by the
 * "Ident" entry of the property table. The constructor resolves the port group and its extension
 * group, then builds a grid of text/value labels and a sortable handset table. loadInitialData
 * registers monitoring on the session, and startDataObjectListeners attaches the panel to the
 * switch's port-group list. Each resulting dataUpdated call then drives refresh, which copies
 * values from the extension group's SIP-DECT info into the labels and table. The action methods
 * build an Identifier from the port group index plus fixed trailing numbers and start a command
 * object on the main pane's load thread. stopMonitoring and stopDataObjectListeners undo the
 * registrations when the panel is parked.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MACAddress;
import data.basictypes.SSIString;
import data.enums.IpGroupTypeEnum;
import data.enums.SIPDectTypeEnum;
import data.objects.ExtensionGroup;
import data.objects.PortGroup;
import data.objects.Switch;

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
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import util.SSAColor;

import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * Receives change events as a DataObjectListener on the whole port-group list and redraws through
 * refresh. Every can* method returns true; every is*Possible method returns true except the two
 * single-handset checks, which depend on a table row being selected.
 */
public class InfoSipDectBaseStationStatus extends SSAInfoPanel implements DataObjectListener {

	private static final long serialVersionUID = -4878727630871325120L;
	
	/** logger */
	static Logger		logger = Logger.getLogger(InfoSipDectBaseStationStatus.class.getName());

	/** Parent Identifier */
	Identifier 	pGroupID = null;
	/** Port Group to be displayed */
	PortGroup	pGroup	 = null;
	/**
	 * Extension group of pGroup and the only source of the values refresh displays; it stays null
	 * when the constructor lookup fails, and refresh then leaves labels and table untouched.
	 */
	ExtensionGroup eGroup = null;
	/** scroll pane for table */
	private JScrollPane jScrollPane = null;
	/** table holding values */
	private SSATable jTable = null;
	/** Title label */
	private JLabel	jTitleLabel = null;		  		
	/** Labels for the displayed attributes */
	private JLabel	jLabelBaseStationNameText = null;
	/**
	 * Filled by refresh only when the info returns a non-null name, so it keeps its previous text
	 * otherwise.
	 */
	private JLabel	jLabelBaseStationNameValue = null;
	private JLabel	jLabelBaseStationLineIdText = null;
	/**
	 * Shows the base station id, not a line number; refresh writes it only when that id is
	 * nonzero.
	 */
	private JLabel	jLabelBaseStationLineIdValue = null;
	private JLabel	jLabelBaseStationTypeText = null;
	private JLabel	jLabelBaseStationTypeValue = null;
	private JLabel	jLabelBaseStationIPAddressText = null;
	private JLabel	jLabelBaseStationIPAddressValue = null;
	private JLabel	jLabelBaseStationMacText = null;
	private JLabel	jLabelBaseStationMacValue = null;
	private JLabel	jLabelBaseStationFWText = null;
	private JLabel	jLabelBaseStationFWValue = null;
	private JLabel	jLabelBaseStationHWText = null;
	private JLabel	jLabelBaseStationHWValue = null;
	private JLabel	jLabelBaseStationMarketText = null;
	private JLabel	jLabelBaseStationMarketValue = null;
	/**
	 * Heading for the handset table; unlike the other text labels it has no value label beside it.
	 */
	private JLabel	jLabelBaseStationHandsetText = null;
	
	/** Columns to show in table */	
	private static final int ID = 0;
	/**
	 * Column indices into columnNames; initTable uses them to address columns of the table's
	 * column model, so they must keep this order. ID (0) is also the initial sort column.
	 */
	private static final int EXTENSION_NUMBER = 1;
	private static final int FIRMWARE_VERSION = 2;
	private static final int HARDWARE_VERSION = 3;

	
	/** names for the columns */
	private String columnNames[] = { 
		ViewsProp.getString("InfoSipDectBaseStationStatus.10"),
		ViewsProp.getString("InfoSipDectBaseStationStatus.11"),
		ViewsProp.getString("InfoSipDectBaseStationStatus.12"),
		ViewsProp.getString("InfoSipDectBaseStationStatus.13")
	};	
	
	/** identifiers of the monitored data */
	private Identifier[] monitorIds = null;   
	/** flag for pause mode, no immediate refresh */
	private boolean pauseMode = false;
	
	
	/**
	 * Created in a field initializer, which runs after columnNames has been set because
	 * initializers run in declaration order. initTable wraps it in a TableSorter and refresh
	 * refills it.
	 */
	private SSATableModel model = new InfoSipDectBaseStationStatusClosure(this, columnNames, false);


	/**
	 * Creates the panel for the port group given by the "Ident" parameter.
	 */
	public InfoSipDectBaseStationStatus(Hashtable prop) {
		// The superclass constructor runs first; mainPane, used a few lines below, comes from
		// SSAInfoPanel.
		super(prop);
		
		// The "Ident" entry must be an Identifier; any other type throws ClassCastException, which
		// the catch below handles.
		pGroupID = (Identifier)prop.get("Ident");
		try {
			// If the referenced object is null, the next line throws NullPointerException, which
			// also lands in the catch and leaves eGroup null.
			pGroup = (PortGroup) mainPane.getSession().getSw().getReferencedObject(pGroupID);
			eGroup = pGroup.getExtensionsGroup();
		}catch (RuntimeException e) {
			logger.severe("Wrong param given: " + e.getMessage());
		}
		
		/* init the gui */
		initialize();
		// add help if available
		if (prop.containsKey("HelpID")) {
			// The help id is optional and must be a String when present.
			String helpID = (String) prop.get("HelpID");
			CSH.setHelpIDString(this, helpID);
		}

	}


    /**
     * initializes the panel by calling subsequent methods
     */
    private void initialize() {

    	// removeAll lets actionRefresh call initialize again without doubling components. New
    	// labels are created on each call, so they start blank until refresh runs. The scroll pane
    	// and table are reused, because getJScrollPane builds them only once.
    	removeAll();

    	/** Objects for the base station name */
    	jLabelBaseStationNameText = new JLabel();
    	jLabelBaseStationNameText.setName("jLabelBaseStationNameText");
    	jLabelBaseStationNameText.setText(ViewsProp.getString("InfoSipDectBaseStationStatus.1"));
    	jLabelBaseStationNameValue = new JLabel();
    	jLabelBaseStationNameValue.setName("jLabelBaseStationNameValue");

    	/** Objects for the base station line id */
    	jLabelBaseStationLineIdText = new JLabel();
    	jLabelBaseStationLineIdText.setName("jLabelBaseStationLineIdText");
    	jLabelBaseStationLineIdText.setText(ViewsProp.getString("InfoSipDectBaseStationStatus.19"));
    	jLabelBaseStationLineIdValue = new JLabel();
    	jLabelBaseStationLineIdValue.setName("jLabelBaseStationLineIdValue");

    	/** Objects for the base station type */
    	jLabelBaseStationTypeText = new JLabel();
    	jLabelBaseStationTypeText.setName("jLabelBaseStationTypeText");
    	jLabelBaseStationTypeText.setText(ViewsProp.getString("InfoSipDectBaseStationStatus.2"));
    	jLabelBaseStationTypeValue = new JLabel();
    	jLabelBaseStationTypeValue.setName("jLabelBaseStationTypeValue");

    	/** Objects for the IP address */
    	jLabelBaseStationIPAddressText = new JLabel();
    	jLabelBaseStationIPAddressText.setName("jLabelBaseStationIPAddressText");
    	jLabelBaseStationIPAddressText.setText(ViewsProp.getString("InfoSipDectBaseStationStatus.3"));
    	jLabelBaseStationIPAddressValue = new JLabel();
    	jLabelBaseStationIPAddressValue.setName("jLabelBaseStationIPAddressValue");


    	/** Objects for the MAC address */
    	jLabelBaseStationMacText = new JLabel();
    	jLabelBaseStationMacText.setName("jLabelBaseStationMacText");
    	jLabelBaseStationMacText.setText(ViewsProp.getString("InfoSipDectBaseStationStatus.4"));
    	jLabelBaseStationMacValue = new JLabel();
    	jLabelBaseStationMacValue.setName("jLabelBaseStationMacValue");
    	/** Objects for the firmware version */
    	jLabelBaseStationFWText = new JLabel();
    	jLabelBaseStationFWText.setName("jLabelBaseStationFWText");
    	jLabelBaseStationFWText.setText(ViewsProp.getString("InfoSipDectBaseStationStatus.5"));
    	jLabelBaseStationFWValue = new JLabel();
    	jLabelBaseStationFWValue.setName("jLabelBaseStationFWValue");

    	// Hardware-release pair, placed in grid row 7 by its constraints below.
    	jLabelBaseStationHWText = new JLabel();
    	jLabelBaseStationHWText.setName("jLabelBaseStationFWText");
    	jLabelBaseStationHWText.setText(ViewsProp.getString("InfoSipDectBaseStationStatus.6"));
    	jLabelBaseStationHWValue = new JLabel();
    	jLabelBaseStationHWValue.setName("jLabelBaseStationHWValue");
    	/** Objects for the market */
    	jLabelBaseStationMarketText = new JLabel();
    	jLabelBaseStationMarketText.setName("jLabelBaseStationMarketText");
    	jLabelBaseStationMarketText.setText(ViewsProp.getString("InfoSipDectBaseStationStatus.7"));
    	jLabelBaseStationMarketValue = new JLabel();
    	jLabelBaseStationMarketValue.setName("jLabelBaseStationMarketValue");


    	// Same bold 12-point Dialog font as the title, so the handset section reads as a heading.
    	jLabelBaseStationHandsetText = new JLabel();
    	jLabelBaseStationHandsetText.setName("jLabelBaseStationHandsetText");
    	jLabelBaseStationHandsetText.setText(ViewsProp.getString("InfoSipDectBaseStationStatus.8"));
    	jLabelBaseStationHandsetText.setFont(new Font("Dialog", Font.BOLD, 12));


    	/** Title label for th info panel */
    	jTitleLabel = new JLabel();
    	jTitleLabel.setName("jTitleLabel"); 	
    	jTitleLabel.setText(getTitle());
    	jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    	jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
    	jTitleLabel.setFont(new Font("Dialog", Font.BOLD, 12));

    	// Any Throwable while building constraints or adding components is logged. The panel is
    	// then left with whatever was added before the failure.
    	try {

    		/** Constraints for the layout of the info panel */
    		GridBagConstraints jConstraintsHandsetTable = new GridBagConstraints();    	
    		// The table is the only component with weighty 1.0, so all spare vertical space goes
    		// to it. gridy 22 leaves rows 10 to 21 empty; GridBagLayout gives empty rows no
    		// height, so the table sits right under the handset heading in row 9.
    		jConstraintsHandsetTable.fill = GridBagConstraints.BOTH;
    		jConstraintsHandsetTable.gridy = 22;
    		jConstraintsHandsetTable.weightx = 1.0; 
    		jConstraintsHandsetTable.weighty = 1.0; 
    		jConstraintsHandsetTable.gridwidth = 2;
    		jConstraintsHandsetTable.gridx = 0;
    		jConstraintsHandsetTable.insets = new Insets(10,0,0,0);

    		// Title spans both columns of row 0 and stretches horizontally.
    		GridBagConstraints jConstraintsTitle = new GridBagConstraints();
    		jConstraintsTitle.gridx = 0;
    		jConstraintsTitle.fill = GridBagConstraints.HORIZONTAL;
    		jConstraintsTitle.weightx = 1.0;
    		jConstraintsTitle.ipadx = 10;
    		jConstraintsTitle.ipady = 10; 
    		jConstraintsTitle.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsTitle.gridwidth = 2;
    		jConstraintsTitle.gridy = 0;

    		// Text labels go in column 0 and values in column 1, in rows 1 to 8: name, id, type,
    		// IP, MAC, firmware, hardware, market. The 30-pixel top inset on row 1 separates the
    		// first pair from the title; later rows use no top inset.
    		GridBagConstraints jConstraintsExtension = new GridBagConstraints();
    		jConstraintsExtension.gridx = 0;
    		jConstraintsExtension.ipadx = 20;
    		jConstraintsExtension.ipady = 5; 
    		jConstraintsExtension.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsExtension.gridy = 1;
    		jConstraintsExtension.insets = new Insets(30,10,0,0);

    		GridBagConstraints jConstraintsExtensionValue = new GridBagConstraints();
    		jConstraintsExtensionValue.gridx = 1;
    		jConstraintsExtensionValue.ipadx = 10;
    		jConstraintsExtensionValue.ipady = 5; 
    		jConstraintsExtensionValue.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsExtensionValue.insets = new Insets(30,10,0,0);
    		jConstraintsExtensionValue.gridy = 1;
    		jConstraintsExtensionValue.fill = GridBagConstraints.BOTH;


    		GridBagConstraints jConstraintsExtensionType = new GridBagConstraints();
    		jConstraintsExtensionType.gridx = 0;
    		jConstraintsExtensionType.ipadx = 20;
    		jConstraintsExtensionType.ipady = 5; 
    		jConstraintsExtensionType.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsExtensionType.gridy = 3;
    		jConstraintsExtensionType.insets = new Insets(0,10,0,0);

    		// The id pair uses row 2 and the type pair row 3, even though the type constraints are
    		// declared first; only gridy decides the position.
    		GridBagConstraints jConstraintsLineIdType = new GridBagConstraints();
    		jConstraintsLineIdType.gridx = 0;
    		jConstraintsLineIdType.ipadx = 20;
    		jConstraintsLineIdType.ipady = 5; 
    		jConstraintsLineIdType.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsLineIdType.gridy = 2;
    		jConstraintsLineIdType.insets = new Insets(0,10,0,0);

    		GridBagConstraints jConstraintsLineIdTypeValue = new GridBagConstraints();
    		jConstraintsLineIdTypeValue.gridx = 1;
    		jConstraintsLineIdTypeValue.ipadx = 10;
    		jConstraintsLineIdTypeValue .ipady = 5; 
    		jConstraintsLineIdTypeValue .anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsLineIdTypeValue .insets = new Insets(0,10,0,0);
    		jConstraintsLineIdTypeValue .gridy = 2;
    		jConstraintsLineIdTypeValue .fill = GridBagConstraints.BOTH;

    		GridBagConstraints jConstraintsExtensionTypeValue = new GridBagConstraints();
    		jConstraintsExtensionTypeValue.gridx = 1;
    		jConstraintsExtensionTypeValue.ipadx = 10;
    		jConstraintsExtensionTypeValue .ipady = 5; 
    		jConstraintsExtensionTypeValue .anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsExtensionTypeValue .insets = new Insets(0,10,0,0);
    		jConstraintsExtensionTypeValue .gridy = 3;
    		jConstraintsExtensionTypeValue .fill = GridBagConstraints.BOTH;

    		GridBagConstraints jConstraintsExtensionIpText = new GridBagConstraints();
    		jConstraintsExtensionIpText.gridx = 0;
    		jConstraintsExtensionIpText.ipadx = 20;
    		jConstraintsExtensionIpText.ipady = 5; 
    		jConstraintsExtensionIpText.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsExtensionIpText.gridy = 4;
    		jConstraintsExtensionIpText.insets = new Insets(0,10,0,0);

    		GridBagConstraints jConstraintsExtensionIpValue = new GridBagConstraints();
    		jConstraintsExtensionIpValue.gridx = 1;
    		jConstraintsExtensionIpValue.ipadx = 10;
    		jConstraintsExtensionIpValue.ipady = 5; 
    		jConstraintsExtensionIpValue.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsExtensionIpValue.insets = new Insets(0,10,0,0);
    		jConstraintsExtensionIpValue.gridy = 4;
    		jConstraintsExtensionIpValue.fill = GridBagConstraints.BOTH;

    		GridBagConstraints jConstraintsExtensionMacText = new GridBagConstraints();
    		jConstraintsExtensionMacText.gridx = 0;
    		jConstraintsExtensionMacText.ipadx = 20;
    		jConstraintsExtensionMacText.ipady = 5; 
    		jConstraintsExtensionMacText.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsExtensionMacText.gridy = 5;
    		jConstraintsExtensionMacText.insets = new Insets(0,10,0,0);
    		
    		GridBagConstraints jConstraintsExtensionMacValue = new GridBagConstraints();
    		jConstraintsExtensionMacValue.gridx = 1;
    		jConstraintsExtensionMacValue.ipadx = 10;
    		jConstraintsExtensionMacValue.ipady = 5; 
    		jConstraintsExtensionMacValue.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsExtensionMacValue.insets = new Insets(0, 10, 0, 0);
    		jConstraintsExtensionMacValue.gridy = 5;
    		jConstraintsExtensionMacValue.fill = GridBagConstraints.BOTH;
    		
    		GridBagConstraints jConstraintsExtensionFWText = new GridBagConstraints();
    		jConstraintsExtensionFWText.gridx = 0;
    		jConstraintsExtensionFWText.ipadx = 20;
    		jConstraintsExtensionFWText.ipady = 5; 
    		jConstraintsExtensionFWText.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsExtensionFWText.gridy = 6;
    		jConstraintsExtensionFWText.insets = new Insets(0,10,0,0);

    		GridBagConstraints jConstraintsExtensionFWValue = new GridBagConstraints();
    		jConstraintsExtensionFWValue.gridx = 1;
    		jConstraintsExtensionFWValue.ipadx = 10;
    		jConstraintsExtensionFWValue.ipady = 5; 
    		jConstraintsExtensionFWValue.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsExtensionFWValue.insets = new Insets(0, 10, 0, 0);
    		jConstraintsExtensionFWValue.gridy = 6;
    		jConstraintsExtensionFWValue.fill = GridBagConstraints.BOTH;


    		GridBagConstraints jConstraintsExtensionHWText = new GridBagConstraints();
    		jConstraintsExtensionHWText.gridx = 0;
    		jConstraintsExtensionHWText.ipadx = 20;
    		jConstraintsExtensionHWText.ipady = 5; 
    		jConstraintsExtensionHWText.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsExtensionHWText.gridy = 7;
    		jConstraintsExtensionHWText.insets = new Insets(0,10,0,0);

    		GridBagConstraints jConstraintsExtensionHWValue = new GridBagConstraints();
    		jConstraintsExtensionHWValue.gridx = 1;
    		jConstraintsExtensionHWValue.ipadx = 10;
    		jConstraintsExtensionHWValue.ipady = 5; 
    		jConstraintsExtensionHWValue.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsExtensionHWValue.insets = new Insets(0, 10, 0, 0);
    		jConstraintsExtensionHWValue.gridy = 7;
    		jConstraintsExtensionHWValue.fill = GridBagConstraints.BOTH;

    		GridBagConstraints jConstraintsExtensionMarketText = new GridBagConstraints();
    		jConstraintsExtensionMarketText.gridx = 0;
    		jConstraintsExtensionMarketText.ipadx = 20;
    		jConstraintsExtensionMarketText.ipady = 5; 
    		jConstraintsExtensionMarketText.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsExtensionMarketText.gridy = 8;
    		jConstraintsExtensionMarketText.insets = new Insets(0,10,0,0);

    		GridBagConstraints jConstraintsExtensionMarketValue = new GridBagConstraints();
    		jConstraintsExtensionMarketValue.gridx = 1;
    		jConstraintsExtensionMarketValue.ipadx = 10;
    		jConstraintsExtensionMarketValue.ipady = 5; 
    		jConstraintsExtensionMarketValue.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsExtensionMarketValue.insets = new Insets(0, 10, 0, 0);
    		jConstraintsExtensionMarketValue.gridy = 8;
    		jConstraintsExtensionMarketValue.fill = GridBagConstraints.BOTH;

    		
    		
    		// Row 9 with a 30-pixel top inset, which separates the handset heading from the market
    		// row.
    		GridBagConstraints jConstraintsHandsetText = new GridBagConstraints();
    		jConstraintsHandsetText.gridx = 0;
    		jConstraintsHandsetText.ipadx = 20;
    		jConstraintsHandsetText.ipady = 5; 
    		jConstraintsHandsetText.anchor = GridBagConstraints.NORTHWEST;
    		jConstraintsHandsetText.gridy = 9;
    		jConstraintsHandsetText.insets = new Insets(30,10,0,0);
    		
    		setLayout(new GridBagLayout());
    		// Preferred size only; the layout still grows the table with the available space.
    		setPreferredSize(new Dimension(452, 200));
    		setName("InfoSipDectBaseStationStatus");

			// The order of add calls does not affect placement here, since every component gets
			// explicit gridx/gridy.
			this.add(jTitleLabel, jConstraintsTitle);
    		this.add(jLabelBaseStationNameText, jConstraintsExtension);
    		this.add(jLabelBaseStationNameValue, jConstraintsExtensionValue);
    		this.add(jLabelBaseStationLineIdText, jConstraintsLineIdType);
    		this.add(jLabelBaseStationLineIdValue, jConstraintsLineIdTypeValue);
    		this.add(jLabelBaseStationTypeText, jConstraintsExtensionType );
    		this.add(jLabelBaseStationTypeValue, jConstraintsExtensionTypeValue);
    		this.add(jLabelBaseStationIPAddressText, jConstraintsExtensionIpText);
    		this.add(jLabelBaseStationIPAddressValue, jConstraintsExtensionIpValue);
    		this.add(jLabelBaseStationMacText, jConstraintsExtensionMacText);
    		this.add(jLabelBaseStationMacValue, jConstraintsExtensionMacValue);
    		this.add(jLabelBaseStationFWText, jConstraintsExtensionFWText);
    		this.add(jLabelBaseStationFWValue, jConstraintsExtensionFWValue);
    		this.add(jLabelBaseStationHWText, jConstraintsExtensionHWText);
    		this.add(jLabelBaseStationHWValue, jConstraintsExtensionHWValue);
    		this.add(jLabelBaseStationMarketText, jConstraintsExtensionMarketText);
    		this.add(jLabelBaseStationMarketValue, jConstraintsExtensionMarketValue);
    		this.add(jLabelBaseStationHandsetText, jConstraintsHandsetText);
    		
			// First call creates the scroll pane and table, including the initTable setup; later
			// initialize calls re-add the same instances.
			this.add(getJScrollPane(), jConstraintsHandsetTable);
    		
    	}	catch (java.lang.Throwable e) {
    		logger.warning(e.toString());
    		logger.throwing(getClass().getName(), "initializes", e);
    	}
    }

	/**
	 * Installs the sorter, renderers and widths once. It does nothing unless jScrollPane is
	 * already assigned; getJScrollPane assigns it before calling getJTable, which is why the first
	 * table creation gets this setup.
	 */
	private void initTable() {
		int[] cols,width;

		if (jScrollPane != null) {
			try {
				// The sorter sits between the table and model, so table row numbers are view
				// positions and can differ from model order once sorted.
				TableSorter sorter = new TableSorter(model);
				/* sort ascending by the first column */
				sorter.setSortingStatus(ID, 1);
				jTable.setModel(sorter);
				sorter.setTableHeader(jTable.getTableHeader());
				model.setShowingTable(jTable);
				/** render all columns centered */
				cols = new int[] { ID,EXTENSION_NUMBER,FIRMWARE_VERSION,HARDWARE_VERSION };
				/* set default widths of the columns */
				width = new int[] {90, 90, 120, 120};
				// cols and width both have four entries. The width loop uses i directly as the
				// column index, which matches because cols lists 0 to 3 in order.
				for (int i = 0; i < cols.length; i++) {
					DefaultTableCellRenderer render = new DefaultTableCellRenderer();
					render.setHorizontalAlignment(SwingConstants.CENTER);
					jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(render);
				}
				/* set wide column widths as preferred width */
				for (int i = 0; i < width.length; i++) {
					// Starting widths of 90, 90, 120 and 120. With AUTO_RESIZE_ALL_COLUMNS set in
					// getJTable, any difference from the viewport width is spread across all
					// columns.
					jTable.getColumnModel().getColumn(i).setPreferredWidth(width[i]);
				}
			} catch (Exception e) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "initTable", e);
			}
		}
	}
	
	/**
	 * Gets the title of this panel.
	 * @return the panel type name.
	 */
	public String getTitle() {
		// The same text is used for the title label built in initialize.
		return ViewsProp.getString("InfoSipDectBaseStationStatus.0");
	}

	// ****************************************************************************
	// Chapter: MonitorServiceObject
	// ****************************************************************************

 	/**
	 * loads the initial data which is displayed in the panel.
	 * @param reload true forces new loading of data
	 * @throws SSACommException if an connectivity error occurs.
 	 */   	
 	public void loadInitialData(boolean reload) throws SSACommException {
		// Builds one monitor identifier for every VoIP extension group of the switch matching this
		// group type, not only the panel's own port group. For groups with indices 3 and 7 the ids
		// are {0,3,8,5} and {0,7,8,5}; with no matching groups an empty array is passed.
		// monitorIds is replaced on each call, and reload is not consulted.
		Session session = mainPane.getSession();
		Switch sw = session.getSw();
		PortGroup[] pGrps = sw.getPortGroups().getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(10L)));
		monitorIds = new Identifier[pGrps.length];
		for (int i = 0; i < pGrps.length; i++) {
			int[] ind = new int[] { 0, pGrps[i].getIndex(), 8, 5 };
			monitorIds[i] = new Identifier(ind);
		}
		try {
			session.monitorData(monitorIds, mainPane.getStatusProgressBar(), 100);
		} catch (SSACommException e) {
			// On failure the same ids are deregistered before the exception is rethrown, so a
			// partially started monitor is not left running while the caller still sees the error.
			session.stopMonitoringData(monitorIds);
			throw e;
		}
 	}

	/**
	 * registers this panel as listener on the port groups.
	 */
	public void startDataObjectListeners () {
		logger.entering(getClass().getName(), "startDataObjectListeners");
		
		// Listening on the whole list means a change in any port group triggers refresh. If the
		// list is null, no listener is added and the panel receives no updates.
		Switch sw = mainPane.getSession().getSw();
		if (sw.getPortGroups() != null) {
			sw.getPortGroups().addDataObjectListener(this);
	        logger.finest("Listener for the PortGroup object added.");			
		}

		logger.exiting(getClass().getName(), "startDataObjectListeners");
	}

	/**
	 * refreshes the current panel with the current data of the object.
	 */
	public void refresh() {			
		// The label part runs inside its own try: any exception is logged, labels already set keep
		// their new text, and the rest are skipped. Each label is overwritten only when its value
		// is present.
		try {		
			if (eGroup != null) {
				SIPDectTypeEnum ss = eGroup.getSipDectInfo().getBaseStationType();
				/** BaseStation Id is required here */ 
				Cardinal sid = eGroup.getSipDectInfo().getBaseStationId();
				MACAddress lid = eGroup.getSipDectInfo().getMacAddress();
				SSIString name = eGroup.getSipDectInfo().getName();
				IPAddress ip = eGroup.getSipDectInfo().getIPAddress();
				SSIString fw = eGroup.getSipDectInfo().getFirmwareVersion();
				SSIString hw = eGroup.getSipDectInfo().getHardwareRelease();
				Cardinal market = eGroup.getSipDectInfo().getMarket();
				if (name != null) 
					jLabelBaseStationNameValue.setText(name.toString());
				// An id of 0 is treated as no id, so the label keeps its current text.
				if (sid.getIntValue() != 0)  
					jLabelBaseStationLineIdValue.setText(sid.toString());
				if (ss != null)
					jLabelBaseStationTypeValue.setText(ss.toString());
				if (ip != null)
					jLabelBaseStationIPAddressValue.setText(ip.toString());
				if (lid != null)
					jLabelBaseStationMacValue.setText(lid.toString());
				if (fw != null)
					jLabelBaseStationFWValue.setText(fw.toString());
				if (hw != null)
					jLabelBaseStationHWValue.setText(hw.toString());
				// Market codes map as follows: 1 gives "Global", 2 gives "Europe", and 0 or any
				// other value, for example 5, gives "Unknown". A null market leaves the label
				// unchanged.
				if (market != null) {
					int marketId = market.getIntValue();
					switch(marketId) {
					case 0: jLabelBaseStationMarketValue.setText("Unknown");
							break;
					case 1: jLabelBaseStationMarketValue.setText("Global");
							break;
					case 2: jLabelBaseStationMarketValue.setText("Europe");
							break;
					default: jLabelBaseStationMarketValue.setText("Unknown");
							break;
					}	
				}
			}
		} catch (Exception e) {
			logger.warning(e.toString());
		}
		// The table part is outside the try, so its exceptions propagate to the caller
		// (dataUpdated or the invokeLater task from actionRefresh).
		if (eGroup != null) {
			ExtensionGroup.SIPDectHandsetInfoList hl = eGroup.getSipDectInfo().getSIPDectHandsetInfoList();
			Collection handsetInfoList = hl.values();
			model.invalidateAll();
			SortedDataObjectList lst = new SortedDataObjectList();
			Iterator iter = handsetInfoList.iterator();
			// ikey advances for every entry, including skipped ones, so keys record the position
			// in the values() iteration. Handsets with ids 5, 0 and 7 are stored under keys 0 and
			// 2, and the id-0 handset is not shown.
			int ikey = 0;
			while (iter.hasNext()) {
				ExtensionGroup.SIPDectHandsetInfo hInfo = (ExtensionGroup.SIPDectHandsetInfo)iter.next();
				if (hInfo.getHandsetId().getIntValue() != 0) {
					lst.put(ikey,hInfo);
				}
				ikey++;
			}
			// The model was invalidated above and is now fed the filtered list, so handsets that
			// disappeared from the info do not linger in the table.
			model.updateData(lst);
		}
	}

	/**
	 * is called when the panel is parked. 
	 */
	public void stopMonitoring(String newNodeIdent) {
		// Only deregisters when loadInitialData has run and set monitorIds. Communication errors
		// are logged, not rethrown, so parking the panel always proceeds.
		logger.entering(getClass().getName(), "stopMonitoring");
		try {
			if (monitorIds != null)
				mainPane.getSession().stopMonitoringData(monitorIds);
		} catch (SSACommException e) {
			logger.warning(e.getLocalizedMessage());
			logger.throwing(getClass().getName(), "stopMonitoring", e);
		}
		logger.exiting(getClass().getName(), "stopMonitoring");
	}
	
	/**
	 * is called when the panel is parked. 
	 */	 
	public void stopDataObjectListeners(String newNodeIdent) {
		logger.entering(getClass().getName(), "stopDataObjectListeners");
		// Mirrors startDataObjectListeners; a null port-group list means nothing was registered
		// and nothing is removed.
		Switch sw = mainPane.getSession().getSw();
		if (sw.getPortGroups() != null) {
			sw.getPortGroups().removeDataObjectListener(this);
		}
		logger.exiting(getClass().getName(), "stopDataObjectListeners");
	}
	 
 	/**
	 * is called when panel is becoming active again and the data should be reloaded. 
	 */   
	public void actionRefresh() {
		// initialize runs on the calling thread and leaves fresh, blank labels. The load thread
		// then reloads monitor data only when the session is online and queues refresh on the
		// Swing event thread; offline, refresh shows the data already held. If loadInitialData
		// throws, the queued refresh is skipped and the labels stay blank.
		initialize();
		mainPane.startInLoadThread(new Runnable() {
			public void run() {
				try {
					Session session = mainPane.getSession();
					if (session.isOnline()) {
						loadInitialData(true);
					}
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							refresh();
						}
					});
				} catch (SSACommException e) {			
					logger.warning(e.toString());
					logger.throwing(getClass().getName(), "actionRefresh", e);
				}
			}      	    		
     	});
	}
	         
	/**
	 * actions allowed for the panel at the moment
	 * @return true
	 */                   	
	public boolean canRefresh() {
		// Refresh is offered unconditionally, even when the session is offline; actionRefresh then
		// only redraws held data.
		return true;
	}

	/**
	 * @return true
	 */
	public boolean isRefreshPossible() {
		return true;	
	}
	
	/**
	 * sends the allow registration command for the base station.
	 */                   	
	public void actionAllowReg() {
		// Sends no data itself: it builds {0, port group index, 8, 5, 8}, for example {0,4,8,5,8}
		// for index 4, and hands a command object for it to the load thread, so the caller is not
		// blocked. The other base-station actions differ only in the last element: 9 reset, 10
		// factory reset, 11 admin password reset, 12 unregister all handsets and 13 reset all
		// handsets.
		logger.entering(getClass().getName(), "actionAllowReg");
	 		if (pGroup != null && pGroup.getExtensionsGroup() != null) {
	 			ExtensionGroup eg = pGroup.getExtensionsGroup();
	 			if (eg != null) {
	 				int[] ind= new int[] { 0, pGroup.getIndex(),8,5,8 };
	 				Identifier id = new Identifier (ind);
	 				mainPane.startInLoadThread(new InfoSipDectBaseStationStatusClosure4(this, id));
	 			}
		}
	 	logger.exiting(getClass().getName(), "actionAllowReg");
	}
	         
	/**
	 * actions allowed for the panel at the moment
	 * @return true
	 */                   	
	public boolean canAllowReg() {
		return true;
	}

	/**
	 * @return true
	 */
	public boolean isAllowRegPossible() {
		return true;	
	}

	/**
	 * sends the reset command for the base station.
	 */                   	
	public void actionResetBase() {
		// Same pattern as actionAllowReg, with trailing element 9.
		logger.entering(getClass().getName(), "actionResetBase");
	 		if (pGroup != null && pGroup.getExtensionsGroup() != null) {
	 			ExtensionGroup eg = pGroup.getExtensionsGroup();
	 			if (eg != null) {
	 				int[] ind= new int[] { 0, pGroup.getIndex(),8,5,9 };
	 				Identifier id = new Identifier (ind);
	 				mainPane.startInLoadThread(new InfoSipDectBaseStationStatusClosure5(this, id));
	 			}
		}
	 	logger.exiting(getClass().getName(), "actionResetBase");
	}
	         
	/**
	 * actions allowed for the panel at the moment
	 * @return true
	 */                   	
	public boolean canResetBase() {
		return true;
	}

	/**
	 * @return true
	 */
	public boolean isResetBasePossible() {
		return true;	
	}

	/**
	 * sends the factory reset command for the base station.
	 */                   	
	public void actionResetBaseToFactory() {
		// Same pattern, trailing element 10; nothing happens when the port group or its extension
		// group is missing.
		logger.entering(getClass().getName(), "actionResetBaseToFactory");
	 		if (pGroup != null && pGroup.getExtensionsGroup() != null) {
	 			ExtensionGroup eg = pGroup.getExtensionsGroup();
	 			if (eg != null) {
	 				int[] ind= new int[] { 0, pGroup.getIndex(),8,5,10 };
	 				Identifier id = new Identifier (ind);
	 				mainPane.startInLoadThread(new InfoSipDectBaseStationStatusClosure6(this, id));
	 			}
		}
	 	logger.exiting(getClass().getName(), "actionResetBaseToFactory");
	}
	         
	/**
	 * actions allowed for the panel at the moment
	 * @return true
	 */                   	
	public boolean canResetBaseToFactory() {
		return true;
	}

	/**
	 * @return true
	 */
	public boolean isResetBaseToFactoryPossible() {
		return true;	
	}

	/**
	 * sends the admin password reset command for the base station.
	 */                   	
	public void actionResetBaseAdminPass() {
		// Same pattern, trailing element 11.
		logger.entering(getClass().getName(), "actionResetBaseAdminPass");
	 		if (pGroup != null && pGroup.getExtensionsGroup() != null) {
	 			ExtensionGroup eg = pGroup.getExtensionsGroup();
	 			if (eg != null) {
	 				int[] ind= new int[] { 0, pGroup.getIndex(),8,5,11 };
	 				Identifier id = new Identifier (ind);
	 				mainPane.startInLoadThread(new InfoSipDectBaseStationStatusClosure7(this, id));
	 			}
		}
	 	logger.exiting(getClass().getName(), "actionResetBaseAdminPass");
	}
	         
	/**
	 * actions allowed for the panel at the moment
	 * @return true
	 */                   	
	public boolean canResetBaseAdminPass() {
		return true;
	}

	/**
	 * @return true
	 */
	public boolean isResetBaseAdminPassPossible() {
		return true;	
	}
	
	/**
	 * sends the unregister command for the selected handset.
	 */                   	
	public void actionUnregisterHandset() {
		logger.entering(getClass().getName(), "actionUnregisterHandset");
	 		if (pGroup != null && pGroup.getExtensionsGroup() != null) {
	 			// getSelectedRow returns the first selected view row, so with multiple selection
	 			// only that one handset is addressed. A value of -1 means nothing is selected, and
	 			// the method then does nothing.
	 			int row = getJTable().getSelectedRow();
	 			if (row != -1) {
	 				ExtensionGroup eg = pGroup.getExtensionsGroup();
	 				if (eg != null) {
	 					// The value for column -1 is cast to SIPDectHandsetInfo; an object of
	 					// another type throws ClassCastException out of this method, since no
	 					// catch surrounds it.
	 					Object obj = jTable.getValueAt(jTable.getSelectedRow(), -1);
	 					ExtensionGroup.SIPDectHandsetInfo hInfo = (ExtensionGroup.SIPDectHandsetInfo)obj;
	 					// Adds 14, the handset's own index and 4 to the base-station path: port
	 					// group 4 with handset index 2 gives {0,4,8,5,14,2,4}. actionResetHandset
	 					// builds the same path ending in 5.
	 					int[] ind= new int[] { 0, pGroup.getIndex(),8,5,14,hInfo.getIndex(),4 };
	 					Identifier id = new Identifier (ind);
	 					mainPane.startInLoadThread(new InfoSipDectBaseStationStatusClosure8(this, id));
	 				}
	 			}
		}
	 	logger.exiting(getClass().getName(), "actionUnregisterHandset");
	}
	         
	/**
	 * actions allowed for the panel at the moment
	 * @return true
	 */                   	
	public boolean canUnregisterHandset() {
		return true;
	}

	/**
	 * @return true if a handset row is selected
	 */
	public boolean isUnregisterHandsetPossible() {
		// This result can change only when the selection does; the selection listener added in
		// getJTable calls fireButtonStateChanged on each change.
		if (jTable.getSelectedRow() != -1)
			return true;
		else
			return false;	
	}

	/**
	 * sends the reset command for the selected handset.
	 */                   	
	public void actionResetHandset() {
		logger.entering(getClass().getName(), "actionResetHandset");
	 		if (pGroup != null && pGroup.getExtensionsGroup() != null) {
	 			int row = getJTable().getSelectedRow();
	 			if (row != -1) {
	 				ExtensionGroup eg = pGroup.getExtensionsGroup();
	 				if (eg != null) {
	 					Object obj = jTable.getValueAt(jTable.getSelectedRow(), -1);
	 					ExtensionGroup.SIPDectHandsetInfo hInfo = (ExtensionGroup.SIPDectHandsetInfo)obj;
	 					// Same handset path as actionUnregisterHandset, but with trailing element
	 					// 5.
	 					int[] ind= new int[] { 0, pGroup.getIndex(),8,5,14,hInfo.getIndex(),5 };
	 					Identifier id = new Identifier (ind);
	 					mainPane.startInLoadThread(new InfoSipDectBaseStationStatusClosure9(this, id));
	 				}
	 			}
		}
	 	logger.exiting(getClass().getName(), "actionResetHandset");
	}
	         
	/**
	 * actions allowed for the panel at the moment
	 * @return true
	 */                   	
	public boolean canResetHandset() {
		return true;
	}

	/**
	 * @return true if a handset row is selected
	 */
	public boolean isResetHandsetPossible() {
		// Same selection test as isUnregisterHandsetPossible.
		if (jTable.getSelectedRow() != -1)
			return true;
		else
			return false;	
	}

	/**
	 * sends the unregister command for all handsets.
	 */                   	
	public void actionUnregisterAllHandsets() {
		logger.entering(getClass().getName(), "actionUnregisterAllHandsets");
	 		if (pGroup != null && pGroup.getExtensionsGroup() != null) {
	 			ExtensionGroup eg = pGroup.getExtensionsGroup();
	 			if (eg != null) {
	 				// Base-station path with trailing element 12; no row selection is needed,
	 				// unlike the single-handset actions.
	 				int[] ind= new int[] { 0, pGroup.getIndex(),8,5,12 };
	 				Identifier id = new Identifier (ind);
	 				mainPane.startInLoadThread(new InfoSipDectBaseStationStatusClosure10(this, id));
	 			}
		}
	 	logger.exiting(getClass().getName(), "actionUnregisterAllHandsets");
	}
	         
	/**
	 * actions allowed for the panel at the moment
	 * @return true
	 */                   	
	public boolean canUnregisterAllHandsets() {
		return true;
	}

	/**
	 * @return true
	 */
	public boolean isUnregisterAllHandsetsPossible() {
		return true;	
	}
	
	/**
	 * sends the reset command for all handsets.
	 */                   	
	public void actionResetAllHandsets() {
		logger.entering(getClass().getName(), "actionResetAllHandsets");
	 		if (pGroup != null && pGroup.getExtensionsGroup() != null) {
	 			ExtensionGroup eg = pGroup.getExtensionsGroup();
	 			if (eg != null) {
	 				// Base-station path with trailing element 13.
	 				int[] ind= new int[] { 0, pGroup.getIndex(),8,5,13 };
	 				Identifier id = new Identifier (ind);
	 				mainPane.startInLoadThread(new InfoSipDectBaseStationStatusClosure11(this, id));
	 			}
		}
	 	logger.exiting(getClass().getName(), "actionResetAllHandsets");
	}
	         
	/**
	 * actions allowed for the panel at the moment
	 * @return true
	 */                   	
	public boolean canResetAllHandsets() {
		return true;
	}

	/**
	 * @return true
	 */
	public boolean isResetAllHandsetsPossible() {
		return true;	
	}

	/**
	 * This method is called to inform the listener that the data object
	 * has been changed.
	 *
	 * @param e is the event describing the data item that has been updated.
	 */
	public void dataUpdated(DataObjectEvent e) {
		logger.entering(getClass().getName(), "dataUpdated");
		// The whole panel is redrawn on any event, whatever object it names. While pauseMode is
		// true, events are ignored and the display keeps its last state. refresh runs on whatever
		// thread delivers the event.
		if (!pauseMode)
			refresh();	
		logger.exiting(getClass().getName(), "dataUpdated");
	}
	
	public boolean updateChilds() {
		return true;
	}

  	/**
 	 * Implemented only to have access to the data objects for printing.
	 */
	public Vector getPrintData() {
		// Returns null when no table exists, and otherwise a new Vector holding the rows collected
		// by the superclass's getTableData.
		Vector printData = null;
		if (jTable != null) {
			printData = new Vector();
			printData.addAll(getTableData(jTable));
		}
		return printData;
	}

	/**
	 * This method initializes jScrollPane	
	 */
	private JScrollPane getJScrollPane() {
		// Created once per panel; the table inside it is created by the getJTable call on the next
		// lines.
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setName("jScrollPane");
			jScrollPane.setViewportView(getJTable());
		}
		return jScrollPane;
	}
	
	/**
	 * This method initializes table	
	 */
	private JTable getJTable() {
		if (jTable == null) {
			try {
				// The header gets a shared centered renderer with white text on dark blue;
				// setOpaque(false) on the header lets that renderer's colors show.
				jTable = new SSATable();
				jTable.setName("jTable");

				jTable.addMouseListener(new InfoSipDectBaseStationStatusClosure12(this));             
				/* renderer for the table header */
				DefaultTableCellRenderer render = new DefaultTableCellRenderer();
				render.setBackground(SSAColor.DARK_BLUE);
				render.setForeground(SSAColor.WHITE);
				render.setHorizontalAlignment(SwingConstants.CENTER);
				jTable.getTableHeader().setDefaultRenderer(render);
				jTable.getTableHeader().setOpaque(false);  
				
				jTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			} catch (java.lang.Throwable e) {
				logger.severe(e.toString());
				logger.throwing(getClass().getName(), "getJTable", e);
			}
			// Multiple rows can be selected, but the single-handset actions and the double-click
			// handler use only the first selected row.
			jTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
				jTable.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							logger.finest("ListSelectionEvent");
							fireButtonStateChanged();	
					     	}
	         		});
			// Runs once, when the table is first created; jScrollPane is already assigned by
			// getJScrollPane at this point, so the sorter and column setup take effect.
			initTable();
		}
			return jTable;
	}

	
	/**
	 * Mouse clicked method to start browsing
	 */
	 final void handleMouseClicked(MouseEvent e) {		  
	 	try {		   
			// Only double clicks act. The port group node is expanded first; then the extensions
			// are searched for an entry whose default number string equals the handset's extension
			// string. The first match is navigated to with {0, port group index, 8, 1, entry
			// index}, for example {0,4,8,1,3} for extension "201" at entry index 3. With no match,
			// only the expand happens.
			if (e.getClickCount() == 2) {
				Object obj = jTable.getValueAt(jTable.getSelectedRow(), -1);
				ExtensionGroup.SIPDectHandsetInfo hInfo = (ExtensionGroup.SIPDectHandsetInfo)obj;
				
			// A null or empty extension means the handset has no number to look up, so the click
			// does nothing.
			if ((hInfo.getExtension() != null) && !hInfo.getExtension().toString().equals("")){
				mainPane.expand(pGroupID.toString());
				Identifier id = null;
				if (eGroup != null && eGroup.getExtensions() != null) {
					Collection extensions = eGroup.getExtensions().values();
					Iterator iter = extensions.iterator();
					while(iter.hasNext()) {
						ExtensionGroup.ExtensionEntry ee = (ExtensionGroup.ExtensionEntry) iter.next();
						if (ee != null && ee.getDefaultNumber() != null && ee.getDefaultNumber().toString().equals(hInfo.getExtension().toString())) {
							int[] ind = new int[] {0,pGroup.getIndex(), 8, 1, ee.getIndex()};
							id = new Identifier(ind);
							mainPane.navigateTo(id.toString());
							break;
						}
					}
				}
			}
    		}
		} catch (Exception ex) {
			// Any exception, including a failed cast or a null group, is logged and the click is
			// dropped.
			logger.warning(ex.toString());
			logger.throwing(getClass().getName(), "handleMouseClicked", ex);
		}
	}

	/**
	 * Refresh after a MML change in the Detail window
	 * @return the boolean 
	 */
	public boolean refreshAfterConfigChange() {
		// Unconditionally reports true, so the panel always asks to be refreshed after a
		// configuration change.
		return true;
	}
}
