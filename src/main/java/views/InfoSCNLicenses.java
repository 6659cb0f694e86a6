/*
 * Shows networked licence data for the switch in the current session, as a server table (rows
 * supplied by InfoSCNLicensesClosure) and a sortable client table (rows supplied by
 * InfoSCNLicensesClosure2), laid out in one GridBagLayout with a title and label/value rows. The
 * constructor runs initialize, which lazily creates both scroll panes and tables, and only then
 * initTable, which attaches models, renderers and column widths to those tables. loadInitialData
 * starts server monitoring and startDataObjectListeners registers this panel on the licence
 * objects. Each dataUpdated event then calls refresh, which fills the models unless the panel is
 * paused. On its first run, refresh removes either the server widgets or the client widgets,
 * depending on whether the switch is the primary licence server. stopMonitoring and
 * stopDataObjectListeners undo the two start steps.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.objects.LicenceInfo;
import data.objects.Switch;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DecimalFormatSymbols;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import main.SSAViewer;
import main.Session;

import prop.ViewsProp;

import util.SSAColor;

import views.util.MultiLineCellRenderer4;
import views.util.SSAHeaderRenderer;
import views.util.SSAMultiHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.SubTableCellRenderer;
import views.util.TableSorter;

/**
 * Panel showing information about network licenses.
 * @see SSAInfoPanel
 */
public class InfoSCNLicenses extends SSAInfoPanel implements DataObjectListener
{
    private static final long serialVersionUID = 1L;

  /**
   * Static so that the nested static renderer class can log through it without an outer instance.
   */
  static Logger logger = Logger.getLogger(InfoSCNLicenses.class.getName());
    
    /**
     * Created in initialize; its text starts as getTitle() and is replaced on the first refresh by
     * the primary or client title.
     */
    private JLabel jTitleLabel = null;
    private JScrollPane jScrollPaneServer = null;
    private JScrollPane jScrollPaneClient = null;
    /**
     * Text/value label pairs; the value labels stay blank until refresh fills them, and the client
     * pair is removed from the panel when the switch is the primary server.
     */
    private JLabel jClientLicenceServerText = null;
    private JLabel jClientLicenceServerValue = null;
    private JLabel jClientLastRefreshText = null;
    private JLabel jClientLastRefreshValue = null;
    /**
     * Hidden on the first refresh and made visible only if a max software upgrade release string
     * is produced.
     */
    private JLabel jMaxSoftwareUpgradeText = null;
    private JLabel jMaxSoftwareUpgradeValue = null;
    /**
     * Shown only on a primary server that reports an upgrade deficiency; on a client it is removed
     * from the panel.
     */
    private JLabel jUpgradeDeficiencyText = null;
    private JLabel jUpgradeDeficiencyValue = null;

    /**
     * Created lazily by getJTableServer, which initialize reaches through getJScrollPaneServer;
     * initTable dereferences it, so initTable must run after initialize.
     */
    private SSATable jTableServer = null;
    private SSATable jTableClient = null;
    /**
     * Guards the one-time visibility and layout pruning in refresh; cleared at the start of that
     * block so the pruning is never repeated.
     */
    private boolean firstRefresh = true;

    /**
     * Column indices of the server table, in the same order as the entries of columnNames;
     * initTable uses them to pick each column's renderer.
     */
    private static final int PBX                  = 0;
    private static final int MIDSIZE_EDITION      = 1;
    private static final int OFFICE_WORKER        = 2;
    private static final int POWER_USER           = 3;
    private static final int AVAYA_IP_ENDPOINTS   = 4;
    private static final int THIRD_PARTY_IP_ENDPOINTS   = 5;
    private static final int SIP_TRUNK_CHANNELS   = 6;
    /**
     * Equals the seven entries in columnNames and subTableColumnNames.
     */
    private static final int NUMBER_OF_COLUMNS    = 7;

// Summary Rows
    private static final int SUMMARY_AVAILABLE        = 7;

    private static final int SUMMARY_TOTAL_AVAILABLE_MIDSIZE_EDITION      = 8;
    private static final int SUMMARY_TOTAL_AVAILABLE_OFFICE_WORKER        = 9;
    private static final int SUMMARY_TOTAL_AVAILABLE_POWER_USER           = 10;
    private static final int SUMMARY_TOTAL_AVAILABLE_AVAYA_IP_ENDPOINTS   = 11;
    private static final int SUMMARY_TOTAL_AVAILABLE_THIRD_PARTY_IP_ENDPOINTS   = 12;
    private static final int SUMMARY_TOTAL_AVAILABLE_SIP_TRUNK_CHANNELS   = 13;
    private static final int SUMMARY_UNALLOCATED        = 14;

    private static final int SUMMARY_UNALLOCATED_MIDSIZE_EDITION      = 15;
    private static final int SUMMARY_UNALLOCATED_OFFICE_WORKER        = 16;
    private static final int SUMMARY_UNALLOCATED_POWER_USER           = 17;
    private static final int SUMMARY_UNALLOCATED_AVAYA_IP_ENDPOINTS   = 18;
    private static final int SUMMARY_UNALLOCATED_THIRD_PARTY_IP_ENDPOINTS   = 19;
    private static final int SUMMARY_UNALLOCATED_SIP_TRUNK_CHANNELS   = 20;

    private static final int LICENCE              = 0;
    private static final int ALLOCATED            = 1;
    private static final int RESERVED_NEED        = 2;
    private static final int UNRESERVED_NEED      = 3;

    /**
     * SubTableCellRender class which overrides the default table cell render and provides a 
     * method to add an icon to a cell.
     */
    public static class NetworkedLicenceListTableCellRendererIcon extends SubTableCellRenderer 
    {
		private static final long serialVersionUID = 4815623819406988876L;
		/**
		 * Loaded once per renderer instance and shown in any cell whose value is non-null.
		 */
		private Icon selMarker;

        final InfoSCNLicenses owner;

        /**
         * The image path starts with a slash, so it is resolved from the classpath root rather
         * than relative to SSAViewer's package.
         */
        public NetworkedLicenceListTableCellRendererIcon(InfoSCNLicenses incomingOwner) {
            super();
            owner = incomingOwner;
            selMarker = new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif") );
        }

        /**
         * Swing reuses this one component for every cell, so each call must set the alignment,
         * background, border and icon again; otherwise values left over from the previous cell
         * would show.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
        {
            setHorizontalAlignment(SwingConstants.CENTER);
            setBackground(SSAColor.DARK_BLUE);
            // Only row 0 gets a one-pixel white top border; every other row gets an empty border,
            // which also clears a border left by an earlier row-0 call.
            if (row == 0) {
            	setBorder(BorderFactory.createMatteBorder(1,0, 0, 0, SSAColor.WHITE));
            } else {
            	setBorder(BorderFactory.createEmptyBorder());
            }
            // Only nullness is tested: any non-null value, whatever it holds, shows the marker,
            // and no text is set here.
            if (value != null) {
                setIcon(selMarker);
            } else {
                setIcon(null);
            }
            logger.finest("Row: " + row + ", Col: " + col);


            return this;
        }
    }
    /**
     * Each header is built from localized pieces joined by tabs: column 0 has one piece, columns 4
     * and 5 have four, the rest have three. The four-piece columns are the ones that initTable
     * gives MultiLineCellRenderer4(3); the three-piece ones get MultiLineCellRenderer4(2).
     */
    private String[] columnNames = { 
            ViewsProp.getString("InfoSCNLicenses.0"), ViewsProp.getString("InfoSCNLicenses.1")+"\t"+ViewsProp.getString("InfoSCNLicenses.17")+"\t"+ViewsProp.getString("InfoSCNLicenses.19"), 
    		ViewsProp.getString("InfoSCNLicenses.2")+"\t"+ViewsProp.getString("InfoSCNLicenses.17")+"\t"+ViewsProp.getString("InfoSCNLicenses.19"), 
    		ViewsProp.getString("InfoSCNLicenses.3")+"\t"+ViewsProp.getString("InfoSCNLicenses.17")+"\t"+ViewsProp.getString("InfoSCNLicenses.19"), 
    		ViewsProp.getString("InfoSCNLicenses.4")+"\t"+ViewsProp.getString("InfoSCNLicenses.18")+"\t"+ViewsProp.getString("InfoSCNLicenses.17")+"\t"+ViewsProp.getString("InfoSCNLicenses.19"),
    		ViewsProp.getString("InfoSCNLicenses.5")+"\t"+ViewsProp.getString("InfoSCNLicenses.18")+"\t"+ViewsProp.getString("InfoSCNLicenses.17")+"\t"+ViewsProp.getString("InfoSCNLicenses.19"),
    		ViewsProp.getString("InfoSCNLicenses.6")+"\t"+ViewsProp.getString("InfoSCNLicenses.17")+"\t"+ViewsProp.getString("InfoSCNLicenses.19"),
    		};
    /**
     * Seven entries, one per server column; only the first carries a label.
     */
    private String[] subTableColumnNames = {
    		ViewsProp.getString("InfoSCNLicenses.21"), "", "", "", "", "", "" 
    };

    /**
     * Four client headers; initTable loops over this length to give each column a centred
     * renderer.
     */
    private String[] columnNamesClient = { 
    		ViewsProp.getString("InfoSCNLicenses.7"), 
    		ViewsProp.getString("InfoSCNLicenses.8"), 
    		ViewsProp.getString("InfoSCNLicenses.9"), 
    		ViewsProp.getString("InfoSCNLicenses.10") 
    		};

    /**
     * Field initializers run in textual order after super(params), so columnNames and
     * subTableColumnNames must stay declared above this line or the model would receive nulls.
     */
    private SSATableModel model = new InfoSCNLicensesClosure(this, columnNames, subTableColumnNames, true);
    /**
     * Not set on the table directly: initTable wraps it in a TableSorter, while refresh keeps
     * feeding data to this underlying model.
     */
    private SSATableModel model_client = new InfoSCNLicensesClosure2(this, columnNamesClient, true);
    /**
     * Stays null until loadInitialData runs; stopMonitoring checks for null so it can be called
     * before monitoring has started.
     */
    private Identifier[] monitorIds = null;

    /**
     * Read by dataUpdated to skip refreshes; actionResume clears it and refreshes so that skipped
     * updates are caught up.
     */
    private boolean pauseMode = false; // true while the panel is paused

    /**
     * Constructor.
     * @param params Name/value pairs of parameters which configure the panel.
     */
    public InfoSCNLicenses(Hashtable params)
    {
        super(params);
        
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setNaN(new String("Unlimited"));
        
        // The order matters: initialize creates jTableServer and jTableClient, and initTable calls
        // methods on them. Swapping the two would throw inside initTable's try blocks, which log
        // the error and leave the tables without models.
        this.initialize();
        initTable();

        // Registers the JavaHelp context-sensitive help ID for this panel.
        CSH.setHelpIDString(this, "networked_licenses");
    }

    /**
     * Initializes the table.
     */
    private void initTable()
    {
         // Server and client setup are in separate try blocks, so a failure in one is logged and
         // the other is still configured.
         try
         {
        	// The model is also told which table shows it, so it holds a reference back to
        	// jTableServer.
        	jTableServer.setModel(model);
            model.setShowingTable(jTableServer);
            
			// Column 0 gets a plain SubTableCellRenderer; every other column gets a multi-line
			// renderer below.
			SubTableCellRenderer renderer = new SubTableCellRenderer();
			jTableServer.getColumnModel().getColumn(0).setCellRenderer(renderer);

            // Multi-line renderers for the licence columns
            int[] centre = {
                    MIDSIZE_EDITION,
                    OFFICE_WORKER,
                    POWER_USER
                    };

	        // Columns 1 to 3 each get their own MultiLineCellRenderer4(2) instance rather than
	        // sharing one.
	        for (int i = 0 ; i < centre.length ; i++) {
                 MultiLineCellRenderer4 render = new MultiLineCellRenderer4(2);
                 jTableServer.getColumnModel().getColumn(centre[i]).setCellRenderer(render);
            }
            // Columns 4 and 5 take argument 3, matching their four-piece headers; column 6 takes 2
            // like columns 1 to 3.
            MultiLineCellRenderer4 renderer4 = new MultiLineCellRenderer4(3);
            jTableServer.getColumnModel().getColumn(AVAYA_IP_ENDPOINTS).setCellRenderer(renderer4);

            MultiLineCellRenderer4 renderer5 = new MultiLineCellRenderer4(3);
            jTableServer.getColumnModel().getColumn(THIRD_PARTY_IP_ENDPOINTS).setCellRenderer(renderer5);

            MultiLineCellRenderer4 renderer6 = new MultiLineCellRenderer4(2);
            jTableServer.getColumnModel().getColumn(SIP_TRUNK_CHANNELS).setCellRenderer(renderer6);

             // Set a preferred width for the utilisation columns
            int[] utilColumnWidth = {
                    70,
                    70,
                    70,
                    70,
                    70,
                    70,
                    70
                    };
            // The loop runs over the width array, so the array must not be longer than the table's
            // column count, or getColumn throws and the catch block skips the rest.
            for (int i = 0 ; i < utilColumnWidth.length ; i++) {
            	jTableServer.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
            }
         }
         catch (Exception e)
         {
        	 logger.warning(e.toString());
        	 logger.throwing(getClass().getName(), "InfoSCNLicenses", e);
         }

        try
        {
       		// The table displays the sorter, which wraps model_client, and the sorter is given the
       		// table header; data still enters through model_client.
       		TableSorter sorter = new TableSorter(model_client);
           	jTableClient.setModel(sorter);
           	sorter.setTableHeader(jTableClient.getTableHeader());

            // model_client is told about jTableClient even though the table's model is the sorter.
            model_client.setShowingTable(jTableClient);
            // Set centre justification for requested columns
            for (int i = 0 ; i < columnNamesClient.length ; i++) {
                 // A new centred DefaultTableCellRenderer for each client column, so that every
                 // column shows its values centred.
                 DefaultTableCellRenderer render = new DefaultTableCellRenderer();
                 render.setHorizontalAlignment(SwingConstants.CENTER);
                 jTableClient.getColumnModel().getColumn(i).setCellRenderer(render);
            }
             // Set a preferred width for the utilisation columns
            int[] utilColumnWidth = {
                    50,
                    100,
                    100,
                    100
                    };
            // Preferred widths for the four client columns: 50 for the first and 100 for each of
            // the others.
            for (int i = 0 ; i < utilColumnWidth.length ; i++) {
            	jTableClient.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
            }
        }
        catch (Exception e)
        {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "InfoSCNLicenses", e);
        }
    }

    /**
     *  This method initializes this
     */
    private void initialize() {
        // Builds the grid: row 0 is the title across both columns; rows 1 to 4 are label/value
        // pairs in columns 0 and 1; row 5 is the server table and row 6 is the client table. Both
        // tables have weighty 1.0, so they share the extra vertical space. Any Throwable is
        // logged, not propagated.
        try {
            // Title
            GridBagConstraints gridBagConstraints_jTitleLabel = new GridBagConstraints();
            gridBagConstraints_jTitleLabel.gridx = 0;
            gridBagConstraints_jTitleLabel.fill = GridBagConstraints.HORIZONTAL;
            // weightx 1.0 with horizontal fill and a two-column span lets the title stretch across
            // the whole panel width.
            gridBagConstraints_jTitleLabel.weightx = 1.0D;
            gridBagConstraints_jTitleLabel.ipadx = 10;
            gridBagConstraints_jTitleLabel.ipady = 10;
            gridBagConstraints_jTitleLabel.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints_jTitleLabel.gridwidth = 2;
            gridBagConstraints_jTitleLabel.gridy = 0;
            // Client Licence Server Text
            GridBagConstraints gridBagConstraints_licenceServerText = new GridBagConstraints();
            // Rows 1 and 2 hold the client-only licence server and last refresh pairs, which
            // refresh removes on a primary server.
            gridBagConstraints_licenceServerText.gridx = 0;
            gridBagConstraints_licenceServerText.ipadx = 20;
            gridBagConstraints_licenceServerText.ipady = 5;
            gridBagConstraints_licenceServerText.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints_licenceServerText.gridy = 1;
            gridBagConstraints_licenceServerText.insets = new Insets(0, 10, 0, 0);
            // Client Licence Server Value
            GridBagConstraints gridBagConstraints_licenceServerValue = new GridBagConstraints();
            gridBagConstraints_licenceServerValue.gridx = 1;
            gridBagConstraints_licenceServerValue.ipadx = 20;
            gridBagConstraints_licenceServerValue.ipady = 5;
            gridBagConstraints_licenceServerValue.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints_licenceServerValue.gridy = 1;
            gridBagConstraints_licenceServerValue.insets = new Insets(0, 10, 0, 0);
            // Client Last Refresh Text
            GridBagConstraints gridBagConstraints_lastRefreshText = new GridBagConstraints();
            gridBagConstraints_lastRefreshText.gridx = 0;
            gridBagConstraints_lastRefreshText.ipadx = 20;
            gridBagConstraints_lastRefreshText.ipady = 5;
            gridBagConstraints_lastRefreshText.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints_lastRefreshText.gridy = 2;
            gridBagConstraints_lastRefreshText.insets = new Insets(0, 10, 0, 0);
            // Client Last Refresh Value
            GridBagConstraints gridBagConstraints_lastRefreshValue = new GridBagConstraints();
            gridBagConstraints_lastRefreshValue.gridx = 1;
            gridBagConstraints_lastRefreshValue.ipadx = 20;
            gridBagConstraints_lastRefreshValue.ipady = 5;
            gridBagConstraints_lastRefreshValue.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints_lastRefreshValue.gridy = 2;
            gridBagConstraints_lastRefreshValue.insets = new Insets(0, 10, 0, 0);
            
        	// Max Software Upgrade text
        	GridBagConstraints gridBagConstraints_maxSoftwareUpgradeText = new GridBagConstraints();
        	// Row 3 holds the max software upgrade pair; its visibility is decided on the first
        	// refresh.
        	gridBagConstraints_maxSoftwareUpgradeText.gridx = 0;
        	gridBagConstraints_maxSoftwareUpgradeText.ipadx = 20;
        	gridBagConstraints_maxSoftwareUpgradeText.ipady = 5;
        	gridBagConstraints_maxSoftwareUpgradeText.anchor = GridBagConstraints.NORTHWEST;
        	gridBagConstraints_maxSoftwareUpgradeText.gridy = 3;
        	gridBagConstraints_maxSoftwareUpgradeText.insets = new Insets(0, 10, 0, 0);
        	jMaxSoftwareUpgradeText = new JLabel();
        	jMaxSoftwareUpgradeText.setName("jMaxSoftwareUpgradeText");
        	jMaxSoftwareUpgradeText.setText(ViewsProp.getString("InfoLicenses.34"));
        	
        	// Max Software Upgrade value
        	GridBagConstraints gridBagConstraints_maxSoftwareUpgradeValue = new GridBagConstraints();
        	gridBagConstraints_maxSoftwareUpgradeValue.gridx = 1;
        	// The value cells here and in row 4 use ipadx 10 and fill BOTH, unlike the ipadx 20
        	// without fill of the row 1 and 2 values.
        	gridBagConstraints_maxSoftwareUpgradeValue.ipadx = 10;
        	gridBagConstraints_maxSoftwareUpgradeValue.ipady = 5;
        	gridBagConstraints_maxSoftwareUpgradeValue.anchor = GridBagConstraints.NORTHWEST;
        	gridBagConstraints_maxSoftwareUpgradeValue.insets = new Insets(0, 10, 0, 0);
        	gridBagConstraints_maxSoftwareUpgradeValue.gridy = 3;
        	gridBagConstraints_maxSoftwareUpgradeValue.fill = GridBagConstraints.BOTH;
        	jMaxSoftwareUpgradeValue = new JLabel();
        	jMaxSoftwareUpgradeValue.setName("jMaxSoftwareUpgradeValue");
            
        	// Upgrade Deficiency text
        	GridBagConstraints gridBagConstraints_upgradeDeficiencyText = new GridBagConstraints();
        	// Row 4 holds the upgrade deficiency pair; its label text contains an "R#" marker that
        	// refresh may replace with a release string.
        	gridBagConstraints_upgradeDeficiencyText.gridx = 0;
        	gridBagConstraints_upgradeDeficiencyText.ipadx = 20;
        	gridBagConstraints_upgradeDeficiencyText.ipady = 5;
        	gridBagConstraints_upgradeDeficiencyText.anchor = GridBagConstraints.NORTHWEST;
        	gridBagConstraints_upgradeDeficiencyText.gridy = 4;
        	gridBagConstraints_upgradeDeficiencyText.insets = new Insets(0, 10, 0, 0);
        	jUpgradeDeficiencyText = new JLabel();
        	jUpgradeDeficiencyText.setName("jUpgradeDeficiencyText");
        	jUpgradeDeficiencyText.setText(ViewsProp.getString("InfoSCNLicenses.20"));
        	
        	// Upgrade Deficiency value
        	GridBagConstraints gridBagConstraints_upgradeDeficiencyValue = new GridBagConstraints();
        	gridBagConstraints_upgradeDeficiencyValue.gridx = 1;
        	gridBagConstraints_upgradeDeficiencyValue.ipadx = 10;
        	gridBagConstraints_upgradeDeficiencyValue.ipady = 5;
        	gridBagConstraints_upgradeDeficiencyValue.anchor = GridBagConstraints.NORTHWEST;
        	gridBagConstraints_upgradeDeficiencyValue.insets = new Insets(0, 10, 0, 0);
        	gridBagConstraints_upgradeDeficiencyValue.gridy = 4;
        	gridBagConstraints_upgradeDeficiencyValue.fill = GridBagConstraints.BOTH;
        	jUpgradeDeficiencyValue = new JLabel();
        	jUpgradeDeficiencyValue.setName("jUpgradeDeficiencyValue");
            
            // Server Scroll Pane
            GridBagConstraints gridBagConstraints_serverScroll = new GridBagConstraints();
            // Server table in row 5, spanning both columns, with a 10-pixel top inset.
            gridBagConstraints_serverScroll.fill = GridBagConstraints.BOTH;
            gridBagConstraints_serverScroll.gridy = 5;
            gridBagConstraints_serverScroll.weightx = 1.0;
            gridBagConstraints_serverScroll.weighty = 1.0;
            gridBagConstraints_serverScroll.gridwidth = 2;
            gridBagConstraints_serverScroll.gridx = 0;
            gridBagConstraints_serverScroll.insets = new Insets(10, 0, 0, 0);

            // Client Scroll Pane
            GridBagConstraints gridBagConstraints_clientScroll = new GridBagConstraints();
            // Client table in row 6, laid out the same way as the server table; only one of the
            // two stays in the panel after the first refresh.
            gridBagConstraints_clientScroll.fill = GridBagConstraints.BOTH;
            gridBagConstraints_clientScroll.gridy = 6;
            gridBagConstraints_clientScroll.weightx = 1.0;
            gridBagConstraints_clientScroll.weighty = 1.0;
            gridBagConstraints_clientScroll.gridwidth = 2;
            gridBagConstraints_clientScroll.gridx = 0;
            gridBagConstraints_clientScroll.insets = new Insets(10, 0, 0, 0);
            
            jClientLicenceServerText = new JLabel();
            jClientLicenceServerText.setName("jClientLicenceServerText");
            jClientLicenceServerText.setText(ViewsProp.getString("InfoSCNLicenses.15"));

            jClientLicenceServerValue = new JLabel();
            jClientLicenceServerValue.setName("jClientLicenceServerValue");
            jClientLicenceServerValue.setText("");
            
            jClientLastRefreshText = new JLabel();
            jClientLastRefreshText.setName("jClientLastRefreshText");
            jClientLastRefreshText.setText(ViewsProp.getString("InfoSCNLicenses.16"));

            jClientLastRefreshValue = new JLabel();
            jClientLastRefreshValue.setName("jClientLastRefreshValue");
            jClientLastRefreshValue.setText("");

            jTitleLabel = new JLabel();
            jTitleLabel.setName("jTitleLabel");
            // Set from getTitle, which uses the same key as the primary-server title that refresh
            // applies.
            jTitleLabel.setText(this.getTitle());
            jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            jTitleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
            
            // The layout must be installed before the add calls below, because the constraints
            // objects only take effect under GridBagLayout.
            this.setLayout(new GridBagLayout());
            this.setPreferredSize(new Dimension(452, 200));
            this.setName("InfoSCNLicenses");
            this.add(jTitleLabel, gridBagConstraints_jTitleLabel);
            // The add order differs from the visual order; GridBagLayout places each component by
            // its gridx and gridy, not by the order it was added.
            this.add(getJScrollPaneServer(), gridBagConstraints_serverScroll);

            this.add(jClientLicenceServerText, gridBagConstraints_licenceServerText);
            this.add(jClientLicenceServerValue, gridBagConstraints_licenceServerValue);
       		this.add(jClientLastRefreshText, gridBagConstraints_lastRefreshText);
            this.add(jClientLastRefreshValue, gridBagConstraints_lastRefreshValue);

            this.add(jMaxSoftwareUpgradeText, gridBagConstraints_maxSoftwareUpgradeText);
            this.add(jMaxSoftwareUpgradeValue, gridBagConstraints_maxSoftwareUpgradeValue);
            this.add(jUpgradeDeficiencyText, gridBagConstraints_upgradeDeficiencyText);
            this.add(jUpgradeDeficiencyValue, gridBagConstraints_upgradeDeficiencyValue);
            // The client scroll pane is created here, and its table with it, through the lazy
            // getter.
            this.add(getJScrollPaneClient(), gridBagConstraints_clientScroll);
        }
        catch (Throwable e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "initializes", e);
        }
    }

    /**
     * Return the panel title.
     * @return Panel title.
     */
    public String getTitle() {
        // Same key as the title set on a primary server; the client title uses a different key.
        return ViewsProp.getString("InfoSCNLicenses.13");
    }

    /**
     * Loads initial data.
     * @param reload Indicates if this is a reload.
     */
    public void loadInitialData(boolean reload) throws SSACommException {
        logger.entering(getClass().getName(), "loadInitialData");
        
        Session session = mainPane.getSession();
        // A single identifier is monitored; it is kept in the field so that stopMonitoring can
        // later stop exactly this set.
        monitorIds = new Identifier[] {
            new Identifier(new int[] { 14, 12 })
        };         
        
        try { 
          // If monitoring fails, the same identifiers are released before the exception is passed
          // on, so the caller sees the error; monitorIds stays set.
          session.monitorData(monitorIds, mainPane.getStatusProgressBar(), 100);
        }
        catch (SSACommException e) {
         session.stopMonitoringData(monitorIds);
         throw e;
       }
        
        logger.exiting(getClass().getName(), "loadInitialData");
	}

    /**
     * Starts listening for data objects.
     */
    public void startDataObjectListeners()
    {
        logger.entering(getClass().getName(), "startDataObjectListeners");
        
        //get the licence info
        Session session = mainPane.getSession();
        // Listens on both the LicenceInfo object and, if present, its licence error object, so a
        // change to either triggers dataUpdated. If there are no licences when this runs, no
        // listener is added here.
        Switch s = session.getSw();
        if (s.getLicences() != null) {
            s.getLicences().addDataObjectListener(this);
            logger.finest("Listener for the LicenceInfo object added.");
            if (s.getLicences().getLicenceError() != null) {
                s.getLicences().getLicenceError().addDataObjectListener(this);
            }
        }
        
        logger.exiting(getClass().getName(), "startDataObjectListeners");
    }

    /**
     * Performs a refresh of data in GUI.
     */
    public void refresh()
    {
        logger.entering(getClass().getName(), "refresh");
        try {
            // Any null in this chain, or a null scnInfo, throws inside the try, and the catch logs
            // it and leaves the panel as it was.
            LicenceInfo lic = mainPane.getSession().getSw().getLicences();
            logger.finest("LicenceInfo: " + lic);
            
            LicenceInfo.SCNLicensingInfo scnInfo = lic.getSCNLicensingInfo();
            LicenceInfo.SCNLicenceServerData scnServerList = null;
            LicenceInfo.SCNLicenceClientData scnClientList = null;
            
            // Runs once per panel: the server's role (primary or client) is read here and the
            // layout is pruned to match. Later refreshes only update data, so the role is treated
            // as fixed for the panel's lifetime.
            if (firstRefresh) {
                firstRefresh = false;

                // Hidden first and shown again only when a max software upgrade exists and a
                // release string comes back from the conversion.
                this.jMaxSoftwareUpgradeText.setVisible(false);
                this.jMaxSoftwareUpgradeValue.setVisible(false);
                
                if (scnInfo.getMaxSoftwareUpgrade() != null) {
                	
                	// The flag passed is true here and false for the software licence level below;
                	// both conversions use InfoLicenses.getReleaseFromInt.
                	String version = InfoLicenses.getReleaseFromInt(scnInfo.getMaxSoftwareUpgrade().getIntValue(),true);
                	
                	if (version != ""){
                		this.jMaxSoftwareUpgradeText.setVisible(true);
                		this.jMaxSoftwareUpgradeValue.setVisible(true);
                		//Set the jMaxSoftwareUpgradeValue text 
                		this.jMaxSoftwareUpgradeValue.setText(version);
                	}
                }
 
                // On a primary server the deficiency pair starts hidden, the client widgets are
                // removed and the server title is set; otherwise the deficiency pair and the
                // server table are removed and the client title is set.
                if (scnInfo.getPrimaryServer()) {
                    this.jUpgradeDeficiencyText.setVisible(false);
                    this.jUpgradeDeficiencyValue.setVisible(false);
                	  
                	if (scnInfo.getUpgradeDeficiency() != null) {
                		this.jUpgradeDeficiencyText.setVisible(true);
                		this.jUpgradeDeficiencyValue.setVisible(true);
                		
                		// Only a positive licence level rewrites the label: the first "R#" in the
                		// localized text is replaced by the release string for that level. With
                		// zero or less, the label keeps its original text.
                		int sVal = mainPane.getSession().getSw().getSoftwareLicenceLevel();
                        
                        if (sVal > 0) {                        	
                                String change = InfoLicenses.getReleaseFromInt(sVal,false);

                                this.jUpgradeDeficiencyText.setText(ViewsProp.getString("InfoSCNLicenses.20")
                                                .replaceFirst("R#",change));
                        }
                        	  
                		// The deficiency value is shown as its toString() form.
                		this.jUpgradeDeficiencyValue.setText(scnInfo.getUpgradeDeficiency().toString());                	
                	}
                    // Removed components are not added back anywhere in this class, so this
                    // pruning is permanent for the panel.
                    remove(jClientLicenceServerText);
                    remove(jClientLicenceServerValue);
                    remove(jClientLastRefreshText);
                    remove(jClientLastRefreshValue);
                    remove(getJScrollPaneClient());
                    jTitleLabel.setText(ViewsProp.getString("InfoSCNLicenses.13"));
                }
                else {
                	remove(jUpgradeDeficiencyText);
                	remove(jUpgradeDeficiencyValue);
                    remove(getJScrollPaneServer());
                    jTitleLabel.setText(ViewsProp.getString("InfoSCNLicenses.14"));
                }
            }
            
            // Both models are invalidated on every refresh, even though only the one for the
            // current role is refilled.
            model.invalidateAll();
            model_client.invalidateAll();
            if (scnInfo.getPrimaryServer()) {
                scnServerList = scnInfo.getServerData();
                model.updateData(scnServerList);
                // The height is the row height times the server row count; for example, 3 rows of
                // 16 pixels give a 48-pixel preferred height. The width is the table's current
                // width, which is 0 before the table has first been laid out.
                getJScrollPaneServer().setPreferredSize(new Dimension(jTableServer.getWidth(), jTableServer.getRowHeight()*scnServerList.size()));
            }
            else {
                // The client labels show the server address and last refresh time through
                // toString(); a null from either throws and is caught below.
                jClientLicenceServerValue.setText(scnInfo.getServerAddress().toString());
                jClientLastRefreshValue.setText(scnInfo.getLastRefreshTime().toString());
                scnClientList = scnInfo.getClientData();
                model_client.updateData(scnClientList);
            }
        }
        catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "refresh", e);
        }
        logger.exiting(getClass().getName(), "refresh");
    }
    
    /**
     * Stops monitoring data model changes from the server.
     * @param newNodeIdent New node identifier.
     */
    public void stopMonitoring(String newNodeIdent)
    {
        // Acts only if loadInitialData set monitorIds; a communication failure is logged and not
        // rethrown.
        logger.entering(getClass().getName(), "stopMonitoring");
        
        try {
            if (monitorIds != null) {
                mainPane.getSession().stopMonitoringData(monitorIds);
            }
        }
        catch (SSACommException e) {
            logger.warning(e.getLocalizedMessage());
            logger.throwing(getClass().getName(), "stopMonitoring", e);
        }
        
        logger.exiting(getClass().getName(), "stopMonitoring");
    }
    
    /**
     * Stops listening for data objects.
     * @param newNodeIdent New node identifier.
     */
    public void stopDataObjectListeners(String newNodeIdent)
    {
        // Mirrors startDataObjectListeners. It removes this panel from the current LicenceInfo and
        // from its current licence error object.
        logger.entering(getClass().getName(), "stopDataObjectListeners");
        
        //get the licence info
        Switch s = mainPane.getSession().getSw();
        if (s.getLicences() != null) {
            s.getLicences().removeDataObjectListener(this);
            if (s.getLicences().getLicenceError() != null)
                s.getLicences().getLicenceError().removeDataObjectListener(this);
        }
        
        logger.exiting(getClass().getName(), "stopDataObjectListeners");
    }
    
    /**
     * Method to handle data changed event.
     */
    public void dataUpdated(DataObjectEvent e) {
        // The event's contents are not read; every update triggers a full refresh unless the panel
        // is paused.
        logger.entering(getClass().getName(), "dataUpdated");
        
        if (! pauseMode) { 
            this.refresh();
        }
        
        logger.exiting(getClass().getName(), "dataUpdated");
    }
    
    /**
     * Checks if the update of child panels is required.
     * @return True if update is required.
     */
    public boolean updateChilds()
    {
        // Always true for this panel.
        return true;
    }
    
    /**
     * This method initializes jScrollPaneServer	
     * @return javax.swing.JScrollPane	
     */    
    private JScrollPane getJScrollPaneServer() {
        // Created on first call and reused afterwards, so initialize and refresh work with the
        // same instance; creating it also creates the server table through getJTableServer.
        if(jScrollPaneServer == null) {
            try {
                jScrollPaneServer = new JScrollPane();
                jScrollPaneServer.setName("jScrollPaneServer");
                jScrollPaneServer.setViewportView(getJTableServer());
            }
            catch (Throwable e) {
                logger.severe(e.toString());
                logger.throwing(getClass().getName(), "getJScrollPaneServer", e);
            }
        }
        return jScrollPaneServer;
    }
    
    /**
     * This method initializes jScrollPaneClient	
     * @return javax.swing.JScrollPane	
     */    
    private JScrollPane getJScrollPaneClient() {
        if(jScrollPaneClient == null) {
            try {
                jScrollPaneClient = new JScrollPane();
                jScrollPaneClient.setName("jScrollPaneClient");
                // Only the client pane has a fixed preferred size; the server pane's preferred
                // height is recomputed on every primary-server refresh.
                jScrollPaneClient.setPreferredSize(new Dimension(300, 100));
                jScrollPaneClient.setViewportView(getJTableClient());
            }
            catch (Throwable e) {
                logger.severe(e.toString());
                logger.throwing(getClass().getName(), "getJScrollPaneClient", e);
            }
        }
        return jScrollPaneClient;
    }
    
    /**
     * This method initializes jTableServer	server
     * @return SSATable
     */    
    private JTable getJTableServer() {
        // The server table uses a multi-line header renderer, disables row selection and has its
        // sub-table rows set to 2.
        if(jTableServer == null) {
            try {
                jTableServer = new SSATable();
                jTableServer.setName("jTableServer");

                // Set the header renderer
                jTableServer.getTableHeader().setDefaultRenderer(new SSAMultiHeaderRenderer(3, 3, true));
                jTableServer.getTableHeader().setOpaque(false);

                // Disable row selection
                jTableServer.setRowSelectionAllowed(false);

                // Set on the table itself, while initTable gives column 0 a SubTableCellRenderer.
                jTableServer.setSubTableRows(2);
            }
            catch (Throwable e) {
                logger.severe(e.toString());
                logger.throwing(getClass().getName(), "getJTableServer", e);
            }
        }
        return jTableServer;
    }
    
    /**
     * This method initializes jTableClient	
     * @return SSATable	
     */    
    private JTable getJTableClient() {
        if(jTableClient == null) {
            try {
                jTableClient = new SSATable();
                jTableClient.setName("jTableClient");

                // Set the header renderer
                jTableClient.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(3, true));
                jTableClient.getTableHeader().setOpaque(false);

                // Disable row selection
                jTableClient.setRowSelectionAllowed(false);
            }
            catch (Throwable e) {
                logger.severe(e.toString());
                logger.throwing(getClass().getName(), "getJTable", e);
            }
        }
        return jTableClient;
    }
    
    //
    // Pause support
    //
    
    /**
     * Action performed when panel is paused.
     */
    public void actionPause() {
        // While paused, dataUpdated skips refresh; only the server model is told about the pause,
        // and the client model just stops receiving data.
        pauseMode = true;
        model.setPauseMode(true);
    }

    /**
     * Action performed when panel is resumed.
     */
    public void actionResume() {
        // Clears the pause and refreshes at once, so changes that arrived while paused are shown
        // without waiting for the next event.
        pauseMode = false;
        model.setPauseMode(false);
        
        refresh();
    } 
    
    /**
     * Indicates if panel can be paused and resumed. 
     * @return True if panel can be paused and resumed.
     */
    public boolean canPauseResume() { 
        // Always true, as is isPauseResumePossible below.
        return true;                  
    }
    
    /**
     * Indicates if pause and resume is possible for this panel.
     * @return True if pause and resume is possible for this panel.
     */
    public boolean isPauseResumePossible() {
        return true;
    }
}
