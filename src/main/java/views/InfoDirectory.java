/*
 * Builds a Swing panel that shows directory statistics read from the session's switch: contact
 * usage, site and entry counts, a source table and an entry table. The constructor lays out every
 * widget through initialize. It then wraps both table models in TableSorter instances and sets
 * column renderers and widths. loadInitialData clears the switch's Directory and asks the session
 * to retrieve it again. refresh reads that Directory into the labels, the usage chart and both
 * models. actionRefresh chains the two, loading on the main pane's load thread and refreshing on
 * the Swing event thread; the interface version of the connection decides which widgets, columns
 * and entries are shown.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.SortedDataObjectList;
import data.objects.Directory;
import data.objects.Switch;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import main.SSAViewer;
import main.Session;

import prop.ViewsProp;

import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;
import views.util.UsageChart;

/**
 * Displays information about the directory stored in the switch. The directory information contains
 * statistical data of the system.
 */
public class InfoDirectory extends SSAInfoPanel {

    private static final long serialVersionUID = 1L;
    /**
     * This is a logger for this class
     */
    static Logger logger = Logger.getLogger(InfoDirectory.class.getName());

    /**
     * This is the Panel's title
     */
    private JLabel jTitleLabel = null;

    /**
     * Text Label for the number of SCN Sites
     */
    private JLabel jNumberOfSCNSitesText = null;

    /**
     * Value Label for the number of SCN Sites
     */
    private JLabel jNumberOfSCNSitesValue = null;

    /**
     * Text Label for the number of SCN Edntries
     */
    private JLabel jNumberOfEntriesText = null;

    /**
     * Value Label for the number of SCN Edntries
     */
    private JLabel jNumberOfEntriesValue = null;

    /**
     * The scroller pane for the table
     */
    private JScrollPane jScrollPane = null;

    /**
     * This is the SSATable that will contain the directory information
     */
    private SSATable jTable = null;

    /**
     * Label for the source table
     */
    private JLabel jSourcesLabel = null;

    /**
     * Label for the entries table
     */
    private JLabel jUsersGroupsLabel = null;

    /**
     * Panel for the Source Table
     */
    private JPanel jSourcePanel = null;

    /**
     * Table with the directory sources
     */
    private SSATable jSourceTable = null;

    /**
     * Text Label for the number of local Users
     */
    private JLabel jLocalUsersText = null;

    /**
     * Value Label for the number of local Users
     */
    private JLabel jLocalUsersValue = null;

    /**
     * Text Label for the number of local Groups
     */
    private JLabel jLocalGroupsText = null;

    /**
     * Value Label for the number of local Groups
     */
    private JLabel jLocalGroupsValue = null;

    /**
     * Text Label for the number of remote Users
     */
    private JLabel jRemoteUsersText = null;

    /**
     * Value Label for the number of remote Users
     */
    private JLabel jRemoteUsersValue = null;

    /**
     * Text Label for the number of remote Groups
     */
    private JLabel jRemoteGroupsText = null;

    /**
     * Value Label for the number of remote Groups
     */
    private JLabel jRemoteGroupsValue = null;

    /**
     * Text Label for the maximum contacts
     */
    private JLabel jMaximumContactsText = null;

    /**
     * Value Label for the maximum contacts
     */
    private JLabel jMaximumContactsValue = null;

    /**
     * Text Label for the in-use contacts
     */
    private JLabel jInUseContactsText = null;

    /**
     * Value Label for the in-use contacts
     */
    private JLabel jInUseContactsValue = null;

    /**
     * A UsageChart instance showing the contacts utilization
     */
    private UsageChart contactsChart = null;

    /**
     * column index in the source table
     */
    private static final int SOURCE_TYPE = 0;

    /**
     * column index in the source table
     */
    private static final int RUNNING = 1;

    /**
     * column index in the source table
     */
    private static final int MAXIMUM = 2;

    /**
     * column index in the source table
     */
    private static final int SEPARATOR = 3;

    /**
     * column index in the source table
     */
    private static final int LAST_UPDATE = 4;

    /**
     * column index in the source table
     */
    private static final int STATUS = 5;

    /**
     * column index in the source table
     */
    private static final int IMPORTED = 6;

    /**
     * column index in the source table
     */
    private static final int DISCARDED = 7;

    /**
     * Here the titles for the source table are stored.
     */
    private String[] sourceColumnNames = { ViewsProp.getString("InfoDirectory.11"),
            ViewsProp.getString("InfoDirectory.21"), ViewsProp.getString("InfoDirectory.22"), "",
            ViewsProp.getString("InfoDirectory.17"), ViewsProp.getString("InfoDirectory.18"),
            ViewsProp.getString("InfoDirectory.19"), ViewsProp.getString("InfoDirectory.20") };

    /**
     * Here is the source table model stored.
     */
    private SSATableModel sourceModel = new InfoDirectoryClosure(this, sourceColumnNames, false);

    /**
     * column index in the directory table
     */
    private static final int NAME = 0;

    /**
     * column index in the directory table
     */
    private static final int NUMBER = 1;

    /**
     * column index in the directory table
     */
    private static final int TYPE = 2;

    /**
     * column index in the directory table
     */
    private static final int SOURCE = 3;

    /**
     * column index in the directory table
     */
    private static final int LOCATION = 4;

    /**
     * Here the title of the table-columns is stored.
     */
    private String[] columnNames = { ViewsProp.getString("InfoDirectory.0"), ViewsProp
            .getString("InfoDirectory.1"), ViewsProp.getString("InfoDirectory.2"), ViewsProp
            .getString("InfoDirectory.3"), ViewsProp.getString("InfoDirectory.14") };

    /**
     * Here the table model will be stored.
     */
    private SSATableModel model = new InfoDirectoryClosure2(this, columnNames, false);

    /**
     * InfoDirectory constructor
     *
     * @param params Hashtable
     */
    public InfoDirectory(Hashtable params) {
        super(params);
        // initialize must run first because it creates jSourceTable and jTable through
        // getJSourcePanel and getJScrollPane. Without it, the setModel calls below would throw a
        // NullPointerException, which the catch would only log.
        initialize();

        // All table setup shares one try block. If any step throws, the rest of the setup is
        // skipped and the exception is logged, but the constructor still finishes and registers
        // the help ID.
        try {
            // create a rowsorter for the sourcemodell
            TableSorter srt = new TableSorter(sourceModel);
            // Only the source table's sorter turns sorting off; the directory table's sorter below
            // makes no such call and keeps whatever default TableSorter has.
            srt.setSortingAllowed(false);
            // This replaces the raw sourceModel that getJSourceTable installed with the sorter
            // that wraps it, so the table now reads its rows through the sorter.
            jSourceTable.setModel(srt);
            srt.setTableHeader(jSourceTable.getTableHeader());
            sourceModel.setShowingTable(jSourceTable);

            // set some columns to be centered
            int sourceCols[] = { SOURCE_TYPE, RUNNING, MAXIMUM, SEPARATOR, LAST_UPDATE, STATUS,
                    IMPORTED, DISCARDED, SEPARATOR };
            // Every source column index from 0 through 7 appears in the array, so each source cell
            // is drawn by its own centered DefaultTableCellRenderer.
            for (int i = 0; i < sourceCols.length; i++) {
                DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
                cellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                jSourceTable.getColumnModel().getColumn(sourceCols[i]).setCellRenderer(cellRenderer);
            }

            // set preferred column sizes:
            int sourceUtilColumnWidth[] = { 200, 200, 200, 2, 200, 200, 200, 200 };
            // The widths array is indexed by column position and runs before any column is
            // removed, so position i is still model column i. For example, index 0 gets 200 and
            // index 3 gets 2.
            for (int i = 0; i < sourceUtilColumnWidth.length; i++) {
                // The SEPARATOR column is pinned to exactly 2 pixels by equal minimum and maximum
                // widths, so resizing the table never widens it, and its empty header title shows
                // nothing.
                if (i == SEPARATOR) {
                    jSourceTable.getColumnModel().getColumn(i).setMinWidth(2);
                    jSourceTable.getColumnModel().getColumn(i).setMaxWidth(2);
                }
                jSourceTable.getColumnModel().getColumn(i)
                        .setPreferredWidth(sourceUtilColumnWidth[i]);
            }

            // create a rowsorter for the smodell
            srt = new TableSorter(model);
            jTable.setModel(srt);
            srt.setTableHeader(jTable.getTableHeader());
            model.setShowingTable(jTable);

            // set some columns to be centered
            int cols[] = { NAME, NUMBER, TYPE, SOURCE, LOCATION };
            // All five directory columns (NAME, NUMBER, TYPE, SOURCE, LOCATION) get centered
            // renderers before any column is removed, so the indices still match the column model.
            for (int i = 0; i < cols.length; i++) {
                DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
                cellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(cellRenderer);
            }

            // set preferred column sizes:
            int utilColumnWidth[] = { 100, 100, 100, 300, 100 };
            // SOURCE (index 3) prefers 300 pixels and the other four columns prefer 100. This must
            // happen before the removal below, because afterwards LOCATION would move to position
            // 3.
            for (int i = 0; i < utilColumnWidth.length; i++)
                jTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);

            // From interface version 16 on, the column at position 3 (SOURCE) is taken out of the
            // view's column model only; the model still supplies it. After removal LOCATION shows
            // at view position 3, which is why widths were set first.
            if (mainPane.getSession().getConnection().getInterfaceVersion() >= 16)
            { // do not show DIRECTORY SOURCE if local + non-local contacts are combined
              // in the DIR ENTRY column!
                jTable.removeColumn(jTable.getColumnModel().getColumn(3));
            }
        } catch (Exception e) {
            // The failure is logged at warning level and then again through throwing, which
            // carries the stack trace at a finer level; the panel stays usable with whatever setup
            // finished.
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "InfoDirectory", e);
        }

        // This call sits outside the try block so the context-help ID is registered even when
        // table setup failed.
        CSH.setHelpIDString(this, "resources.directory");
    }

    /**
     * Initialize the Panel
     */
    private void initialize() {
        try {
            // Each GridBagConstraints object is built next to the widget it places, and all the
            // add calls come at the end. Column 1 holds text labels, column 2 their values and
            // column 3 the chart. Rows run as follows: 0 title, 4 sources label, 7 source panel,
            // 8–9 contacts, 10 SCN sites, 11–14 local and remote users and groups, 15 entries, 17
            // users/groups label, 18 entry table.
            GridBagConstraints gridBagConstraints81 = new GridBagConstraints();
            gridBagConstraints81.gridx = 2;
            gridBagConstraints81.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints81.ipadx = 10;
            gridBagConstraints81.ipady = 5;
            gridBagConstraints81.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints81.gridy = 14;
            jRemoteGroupsValue = new JLabel();
            // Value labels start empty; refresh fills them from the Directory, and the breakdown
            // rows stay empty when the interface version is below 5.
            jRemoteGroupsValue.setText("");
            GridBagConstraints gridBagConstraints71 = new GridBagConstraints();
            gridBagConstraints71.gridx = 1;
            gridBagConstraints71.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints71.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints71.ipadx = 20;
            gridBagConstraints71.ipady = 5;
            gridBagConstraints71.gridy = 14;
            jRemoteGroupsText = new JLabel();
            jRemoteGroupsText.setText(ViewsProp.getString("InfoDirectory.28"));
            GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
            gridBagConstraints61.gridx = 2;
            gridBagConstraints61.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints61.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints61.ipadx = 10;
            gridBagConstraints61.gridy = 13;
            jRemoteUsersValue = new JLabel();
            jRemoteUsersValue.setText("");
            GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
            gridBagConstraints51.gridx = 1;
            gridBagConstraints51.ipadx = 20;
            gridBagConstraints51.ipady = 5;
            gridBagConstraints51.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints51.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints51.gridy = 13;
            jRemoteUsersText = new JLabel();
            jRemoteUsersText.setText(ViewsProp.getString("InfoDirectory.27"));
            GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
            gridBagConstraints41.gridx = 2;
            gridBagConstraints41.ipadx = 10;
            gridBagConstraints41.ipady = 5;
            gridBagConstraints41.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints41.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints41.gridy = 12;
            jLocalGroupsValue = new JLabel();
            jLocalGroupsValue.setText("");
            GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
            gridBagConstraints31.gridx = 1;
            gridBagConstraints31.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints31.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints31.ipadx = 20;
            gridBagConstraints31.ipady = 5;
            gridBagConstraints31.gridy = 12;
            jLocalGroupsText = new JLabel();
            jLocalGroupsText.setText(ViewsProp.getString("InfoDirectory.26"));
            GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
            gridBagConstraints12.gridx = 2;
            gridBagConstraints12.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints12.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints12.ipadx = 10;
            gridBagConstraints12.ipady = 5;
            gridBagConstraints12.gridy = 11;
            jLocalUsersValue = new JLabel();
            jLocalUsersValue.setText("");
            GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            gridBagConstraints11.gridx = 1;
            gridBagConstraints11.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints11.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints11.ipadx = 20;
            gridBagConstraints11.ipady = 5;
            gridBagConstraints11.gridy = 11;
            jLocalUsersText = new JLabel();
            jLocalUsersText.setText(ViewsProp.getString("InfoDirectory.25"));
            GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.gridx = 1;
            gridBagConstraints8.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints8.insets = new Insets(0, 0, 0, 0);
            gridBagConstraints8.ipadx = 0;
            gridBagConstraints8.ipady = 0;
            gridBagConstraints8.gridy = 17;
            jUsersGroupsLabel = new JLabel();
            // This text is set again at the end of initialize, where the interface version picks
            // between this key and another one.
            jUsersGroupsLabel.setText(ViewsProp.getString("InfoDirectory.24"));
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.gridx = 1;
            gridBagConstraints7.insets = new Insets(0, 0, 0, 0);
            gridBagConstraints7.ipadx = 0;
            gridBagConstraints7.ipady = 0;
            gridBagConstraints7.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints7.gridy = 4;
            jSourcesLabel = new JLabel();
            jSourcesLabel.setText(ViewsProp.getString("InfoDirectory.23"));
            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            // The source panel fills only horizontally, and its weighty of 0 keeps it at its
            // preferred height. The entry table's scroll pane below has weighty 1.0, so it takes
            // all extra vertical space.
            gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints6.gridy = 7;
            gridBagConstraints6.weightx = 1.0d;
            gridBagConstraints6.weighty = 0.0;
            gridBagConstraints6.gridheight = 1;
            gridBagConstraints6.gridwidth = 3;
            gridBagConstraints6.insets = new Insets(0, 0, 0, 0);
            gridBagConstraints6.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints6.gridx = 1;
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            // Because BOTH fill and weighty 1.0 are used, the entry table grows with the panel; it
            // is the only component in this layout with a nonzero vertical weight.
            gridBagConstraints5.fill = GridBagConstraints.BOTH;
            gridBagConstraints5.gridy = 18;
            gridBagConstraints5.weightx = 1.0d;
            gridBagConstraints5.weighty = 1.0;
            gridBagConstraints5.gridwidth = 3;
            gridBagConstraints5.gridx = 1;
            gridBagConstraints5.anchor = GridBagConstraints.CENTER;
            gridBagConstraints5.insets = new Insets(0, 0, 0, 0);
            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.gridx = 2;
            gridBagConstraints4.ipadx = 10;
            gridBagConstraints4.ipady = 5;
            gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints4.insets = new Insets(0, 10, 10, 0);
            gridBagConstraints4.gridy = 15;
            jNumberOfEntriesValue = new JLabel();
            jNumberOfEntriesValue.setName("jNumberOfEntriesValue");
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.gridx = 1;
            gridBagConstraints3.ipadx = 20;
            gridBagConstraints3.ipady = 5;
            gridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints3.gridy = 15;
            gridBagConstraints3.insets = new Insets(0, 10, 10, 0);
            jNumberOfEntriesText = new JLabel();
            jNumberOfEntriesText.setName("jNumberOfEntriesText");
            jNumberOfEntriesText.setText(ViewsProp.getString("InfoDirectory.9"));
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 2;
            gridBagConstraints2.ipadx = 10;
            gridBagConstraints2.ipady = 5;
            gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints2.insets = new Insets(10, 10, 0, 0);
            gridBagConstraints2.gridy = 10;
            jNumberOfSCNSitesValue = new JLabel();
            jNumberOfSCNSitesValue.setName("jNumberOfSCNSitesValue");
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 1;
            gridBagConstraints1.ipadx = 20;
            gridBagConstraints1.ipady = 5;
            gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints1.gridy = 10;
            gridBagConstraints1.insets = new Insets(10, 10, 0, 0);
            jNumberOfSCNSitesText = new JLabel();
            jNumberOfSCNSitesText.setName("jNumberOfSCNSitesText");
            jNumberOfSCNSitesText.setText(ViewsProp.getString("InfoDirectory.10"));
            GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
            gridBagConstraints23.gridx = 3;
            // The chart spans rows 8 and 9 in column 3, beside the maximum and in-use contact
            // labels, and fills both directions within those two cells.
            gridBagConstraints23.gridheight = 2;
            gridBagConstraints23.fill = GridBagConstraints.BOTH;
            gridBagConstraints23.anchor = GridBagConstraints.WEST;
            gridBagConstraints23.gridy = 8;
            gridBagConstraints23.ipadx = 10;
            gridBagConstraints23.ipady = 5;
            gridBagConstraints23.insets = new Insets(10, 20, 2, 0);
            GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
            gridBagConstraints22.gridx = 2;
            gridBagConstraints22.ipadx = 10;
            gridBagConstraints22.ipady = 5;
            gridBagConstraints22.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints22.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints22.gridy = 9;
            jInUseContactsValue = new JLabel();
            jInUseContactsValue.setName("jInUseContactsValue");
            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.gridx = 1;
            gridBagConstraints21.ipadx = 20;
            gridBagConstraints21.ipady = 5;
            gridBagConstraints21.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints21.gridy = 9;
            gridBagConstraints21.insets = new Insets(0, 10, 0, 0);
            jInUseContactsText = new JLabel();
            jInUseContactsText.setName("jInUseContactsText");
            jInUseContactsText.setText(ViewsProp.getString("InfoDirectory.32"));
            GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
            gridBagConstraints20.gridx = 2;
            gridBagConstraints20.ipadx = 10;
            gridBagConstraints20.ipady = 5;
            gridBagConstraints20.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints20.insets = new Insets(10, 10, 0, 0);
            gridBagConstraints20.gridy = 8;
            jMaximumContactsValue = new JLabel();
            jMaximumContactsValue.setName("jMaximumContactsValue");
            GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
            gridBagConstraints19.gridx = 1;
            gridBagConstraints19.ipadx = 20;
            gridBagConstraints19.ipady = 5;
            gridBagConstraints19.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints19.gridy = 8;
            gridBagConstraints19.insets = new Insets(10, 10, 0, 0);
            jMaximumContactsText = new JLabel();
            jMaximumContactsText.setName("jMaximumContactsText");
            jMaximumContactsText.setText(ViewsProp.getString("InfoDirectory.31"));
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.weightx = 1.0d;
            gridBagConstraints.ipadx = 10;
            gridBagConstraints.ipady = 10;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.gridwidth = 3;
            gridBagConstraints.gridy = 0;
            jTitleLabel = new JLabel();
            jTitleLabel.setName("jTitleLabel"); //$NON-NLS-1
            // The title uses the same property key as the first source column header, so both show
            // the same text.
            jTitleLabel.setText(getTitle());
            jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            jTitleLabel.setFont(new java.awt.Font("MS Sans Serif", Font.BOLD, 12));
            // The layout must be set before any add call, because GridBagLayout records each
            // component's constraints only when the component is added while it is the layout
            // manager.
            setLayout(new GridBagLayout());
            setName("InfoDirectory");
            setSize(new java.awt.Dimension(510, 456));
            setPreferredSize(new java.awt.Dimension(510, 456));
            add(jTitleLabel, gridBagConstraints);
            add(jSourcesLabel, gridBagConstraints7);
            // Calling getJSourcePanel here also creates jSourceTable, and getJScrollPane further
            // down creates jTable. The constructor depends on both existing once initialize
            // returns.
            add(getJSourcePanel(), gridBagConstraints6);
            add(jMaximumContactsText, gridBagConstraints19);
            add(jMaximumContactsValue, gridBagConstraints20);
            add(jInUseContactsText, gridBagConstraints21);
            add(jInUseContactsValue, gridBagConstraints22);
            add(getContactsChart(), gridBagConstraints23);
            add(jNumberOfSCNSitesText, gridBagConstraints1);
            add(jNumberOfSCNSitesValue, gridBagConstraints2);
            add(jLocalUsersText, gridBagConstraints11);
            add(jLocalUsersValue, gridBagConstraints12);
            add(jLocalGroupsText, gridBagConstraints31);
            add(jLocalGroupsValue, gridBagConstraints41);
            add(jRemoteUsersText, gridBagConstraints51);
            add(jRemoteUsersValue, gridBagConstraints61);
            add(jRemoteGroupsText, gridBagConstraints71);
            add(jRemoteGroupsValue, gridBagConstraints81);
            add(jNumberOfEntriesText, gridBagConstraints3);
            add(jNumberOfEntriesValue, gridBagConstraints4);
            add(jUsersGroupsLabel, gridBagConstraints8);
            add(getJScrollPane(), gridBagConstraints5);

            // Version 16 is the same threshold at which the constructor drops the SOURCE column
            // and refresh filters entries. Below it, the label keeps the text already assigned
            // above; from 16 on, it gets a different key.
            if (mainPane.getSession().getConnection().getInterfaceVersion() < 16)
            {
                jUsersGroupsLabel.setText(ViewsProp.getString("InfoDirectory.24"));
            } else {
                jUsersGroupsLabel.setText(ViewsProp.getString("InfoDirectory.30"));
            }
        } catch (Throwable e) {
            // Catching Throwable means a failure midway leaves some widgets null or not added, and
            // the constructor then carries on into table setup without knowing.
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "initializes", e);
        }
    }

    /**
     * returns the title
     *
     * @return String
     */
    public String getTitle() {
        return ViewsProp.getString("InfoDirectory.11");
    }

    /**
     * Loads the initial data
     *
     * @param reload boolean
     * @exception SSACommException
     */
    public void loadInitialData(boolean reload) throws SSACommException {
        // Reloading works in two steps: discard the switch's current Directory, then retrieve
        // fresh data. refresh later reads the result back through getSw().getDirectory().
        logger.entering(getClass().getName(), "loadInitialData");

        Session session = mainPane.getSession();

        Switch sw = session.getSw();
        try {
            // Clearing first stops stale directory objects from outliving the reload. A failure
            // here is logged only at fine level, so retrieval still goes ahead.
            sw.setDirectory(null);
        } catch (Exception e) {
            logger.fine("Error while deleting old objects: " + e.toString());
        }

        // Three identifiers are requested in a single call. The first holds only the value 15; the
        // other two extend it with four values each. actionMembership builds the same four-value
        // shape with an entry's index in place of -1.
        Identifier ids[] = { new Identifier(new int[] { 15 }),
                new Identifier(new int[] { 15, 3, -1, 0 }),
                new Identifier(new int[] { 15, 7, -1, 0 }) };

        // Any SSACommException from the retrieval is not caught here and propagates to the caller;
        // actionRefresh catches and logs it and then skips the refresh.
        session.retrieveData(ids, mainPane.getStatusProgressBar(), 100);

        logger.exiting(getClass().getName(), "loadInitialData");
    }

    /**
     * Refresh the Panel
     */
    public void refresh() {
        // refresh reads only what the switch already holds and sends nothing to the switch, so it
        // can run after a load or on its own, for example when the session is offline.
        logger.entering(getClass().getName(), "refresh");

        try {
            // Every value below comes from this one Directory object. If it is null, the first
            // call on dir throws; the catch logs it, and the labels and tables keep their previous
            // contents.
            Directory dir = mainPane.getSession().getSw().getDirectory();

            logger.finest("Directory: " + dir);

            // Below interface version 5, the source table and the local and remote breakdown are
            // hidden. In that case the entries label keeps the text from initialize instead of
            // switching to the other key.
            if (mainPane.getSession().getConnection().getInterfaceVersion() < 5) {
                // limited functionality with old switches
                jSourcesLabel.setVisible(false);
                jSourcePanel.setVisible(false);
                jLocalUsersText.setVisible(false);
                jLocalUsersValue.setVisible(false);
                jLocalGroupsText.setVisible(false);
                jLocalGroupsValue.setVisible(false);
                jRemoteUsersText.setVisible(false);
                jRemoteUsersValue.setVisible(false);
                jRemoteGroupsText.setVisible(false);
                jRemoteGroupsValue.setVisible(false);
                jUsersGroupsLabel.setVisible(false);
            } else {
                jNumberOfEntriesText.setText(ViewsProp.getString("InfoDirectory.12"));
                // The two flags select among the four breakdown labels: the first is true for the
                // local rows and the second is true for the users rows. For example, (false,
                // false) feeds remote groups.
                jLocalUsersValue.setText(Integer.toString(dir.getFilteredEntryCount(true, true)));
                jLocalGroupsValue.setText(Integer.toString(dir.getFilteredEntryCount(true, false)));

                // Remote counts add the switch's unlisted totals when they are reported. For
                // example, 4 filtered remote users plus 10 unlisted gives 14; a null unlisted
                // value adds nothing.
                int remoteCount = dir.getFilteredEntryCount(false, true);
                if (dir.getUnlistedRemoteUsers() != null)
                    remoteCount += dir.getUnlistedRemoteUsers().getIntValue();
                jRemoteUsersValue.setText(Integer.toString(remoteCount));

                remoteCount = dir.getFilteredEntryCount(false, false);
                if (dir.getUnlistedRemoteGroups() != null)
                    remoteCount += dir.getUnlistedRemoteGroups().getIntValue();
                jRemoteGroupsValue.setText(Integer.toString(remoteCount));
            }

            // All contact widgets are hidden first, and each is shown again only if its value is
            // present this time. A value that disappears between refreshes therefore leaves no
            // stale text behind.
            jMaximumContactsText.setVisible(false);
            jMaximumContactsValue.setVisible(false);
            jInUseContactsText.setVisible(false);
            jInUseContactsValue.setVisible(false);
            contactsChart.setVisible(false);
            if (dir.getContactsMaximum() != null) {
                jMaximumContactsText.setVisible(true);
                jMaximumContactsValue.setVisible(true);
                jMaximumContactsValue.setText(dir.getContactsMaximum().toString());
            }

            // The chart appears only together with the in-use count. Its maximum comes from
            // getContactsMaximum, so a maximum of 500 with 120 in use draws 120 of 500.
            if (dir.getContactsInUse() != null) {
                jInUseContactsText.setVisible(true);
                jInUseContactsValue.setVisible(true);
                jInUseContactsValue.setText(dir.getContactsInUse().toString());

                contactsChart.setVisible(true);
                contactsChart.setMaxValue(dir.getContactsMaximum().getIntValue());
                contactsChart.setUsedValue(dir.getContactsInUse().getIntValue());
            }

            // The site count is the number of discovered SCN peers, and it stays 0 when the switch
            // reports none.
            int sitesCount = 0;
            if (dir.getDiscoveredSCNPeers() != null)
                sitesCount = dir.getDiscoveredSCNPeers().size();

            // In branch mode both SCN labels are blanked. The else branch sets the text label
            // back, because an earlier refresh may have blanked it.
            if (SSAViewer.isBranchVersion() || mainPane.getSession().getSw().isBranchOperation()) {
                // hide SCN info in branch version
                jNumberOfSCNSitesText.setText("");
                jNumberOfSCNSitesValue.setText("");
            } else {
                jNumberOfSCNSitesText.setText(ViewsProp.getString("InfoDirectory.10"));
                // The value shown is one less than the peer count, so 3 peers display 2 and 1 peer
                // displays 0. With no peers, the text for key InfoDirectory.13 is shown instead of
                // a number.
                jNumberOfSCNSitesValue
                        .setText(sitesCount > 0 ? new StringBuffer().append(sitesCount - 1)
                                .toString() : ViewsProp.getString("InfoDirectory.13"));
            }

            // Unlisted remote users and groups are added only when the entries map exists. For
            // example, 25 entries plus 3 unlisted users plus 2 unlisted groups shows 30, while a
            // null map shows 0 regardless of the unlisted values.
            int entryCount = 0;
            if (dir.getDirectoryEntries() != null) {
                entryCount = dir.getDirectoryEntries().size();
                if (dir.getUnlistedRemoteUsers() != null)
                    entryCount += dir.getUnlistedRemoteUsers().getIntValue();
                if (dir.getUnlistedRemoteGroups() != null)
                    entryCount += dir.getUnlistedRemoteGroups().getIntValue();
            }

            jNumberOfEntriesValue.setText(new StringBuffer().append(entryCount).toString());

            // Each model is invalidated and then handed the fresh collection, so rows from the
            // previous Directory are replaced rather than merged with the new ones.
            sourceModel.invalidateAll();
            sourceModel.updateData(dir.getDirectorySources());

            model.invalidateAll();
            // From version 16 on, entries with no entry info or with an SCN owner are dropped. The
            // rest are re-keyed consecutively from 0 in iteration order; for example, 5 entries
            // with 2 owned by SCN become keys 0, 1 and 2.
            if (mainPane.getSession().getConnection().getInterfaceVersion() >= 16) {
                // do not show external call keys
                // in the directory table if external contacts are combined with local contacts
                Collection entryValues = dir.getDirectoryEntries().values();
                int ikey = 0;
                SortedDataObjectList modelValues = new SortedDataObjectList();
                Iterator it = entryValues.iterator();
                while (it.hasNext()) {
                    Directory.DirectoryEntryInfo dirEntryInfo = (Directory.DirectoryEntryInfo) it
                            .next();
                    if (dirEntryInfo.getEntryInfo() != null
                            && dirEntryInfo.getEntryInfo().getSCNOwner() == null)
                        modelValues.put(ikey++, dirEntryInfo);
                }
                model.updateData(modelValues);
            } else {
                // Older interfaces get the directory's entry map unchanged, with its original
                // keys.
                model.updateData(dir.getDirectoryEntries());
            }
        } catch (Exception e) {
            // Any exception, including one caused by a null directory, ends the refresh at that
            // point. Widgets already updated keep their new values and the rest keep their old
            // ones.
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "refresh", e);
        }

        logger.exiting(getClass().getName(), "refresh");
    }

    /**
     * Stops the monitoring
     *
     * @param newNodeIdent String
     */
    public void stopMonitoring(String newNodeIdent) {
    }

    /**
     * This method initializes jScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane() {
        // The scroll pane is created once and reused; if construction throws, the field stays null
        // and that null is returned to initialize.
        if (jScrollPane == null) {
            try {
                jScrollPane = new JScrollPane();
                jScrollPane.setName("jScrollPane"); //$NON-NLS-1
                jScrollPane.setPreferredSize(new java.awt.Dimension(300, 100));
                // getJTable creates jTable on its first call, so the entry table exists as soon as
                // initialize asks for the scroll pane.
                jScrollPane.setViewportView(getJTable());
            } catch (Throwable e) {
                logger.severe(e.toString());
                logger.throwing(getClass().getName(), "getJScrollPane", e);
            }
        }
        return jScrollPane;
    }

    /**
     * This method initializes jTable
     *
     * @return SSATable
     */
    private JTable getJTable() {
        if (jTable == null) {
            try {
                jTable = new SSATable();
                jTable.setName("jTable");
                // Like the source table's header, this one gets an SSAHeaderRenderer set to left
                // alignment with the same flag, and it is made non-opaque.
                jTable.getTableHeader().setDefaultRenderer(
                        new SSAHeaderRenderer(SwingConstants.LEFT, true));
                jTable.getTableHeader().setOpaque(false);
                jTable.setRowSelectionAllowed(true);
                // Single selection matters because actionMembership and isMembershipPossible read
                // only getSelectedRow, which returns one row.
                jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

                // Every selection change calls the inherited fireButtonStateChanged;
                // isMembershipPossible depends on the selected row, so the toolbar state has to be
                // re-evaluated whenever the selection moves.
                jTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                    /**
                     * Listener for subscribers-list selection changes
                     *
                     * @param e ListSelectionEvent
                     */
                    public void valueChanged(ListSelectionEvent e) {
                        logger.finest("ListSelectionEvent");
                        fireButtonStateChanged();
                    }
                });

                // The argument is this InfoDirectory instance, because getJTable is a method of
                // the panel itself and not of an anonymous class.
                jTable.addMouseListener(new InfoDirectoryClosure4(this));
            } catch (Throwable e) {
                logger.severe(e.toString());
                logger.throwing(getClass().getName(), "getJTable", e);
            }
        }
        return jTable;
    }

    /**
     * Refresh-action by InfoView toolbar-button
     */
    public void actionRefresh() {
        // The work runs on the main pane's load thread, and refresh is posted back to the Swing
        // event thread through invokeLater. When the session is offline the load is skipped, but
        // refresh still redraws from the data already held.
        mainPane.startInLoadThread(new Runnable() {
            public void run() {
                try {
                    Session session = mainPane.getSession();
                    // When loadInitialData throws, control jumps to the catch before invokeLater
                    // is reached, so no refresh follows a failed load.
                    if (session.isOnline())
                        loadInitialData(true);
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            refresh();
                        }
                    });
                } catch (SSACommException comm_exc) {
                    logger.warning(comm_exc.toString());
                    // Inside the anonymous Runnable, this.getClass() is the Runnable's own class,
                    // so the log names that anonymous class rather than InfoDirectory.
                    logger.throwing(this.getClass().getName(), "actionRefresh", comm_exc);
                }
            }
        });
    }

    /**
     * InfoDirectory can handle the Refresh-action
     *
     * @return true
     */
    public boolean canRefresh() {
        return true;
    }

    /**
     * The Refresh-button is always displayed
     *
     * @return true
     */
    public boolean isRefreshPossible() {
        return true;
    }

    /**
     * Membership-action by InfoView toolbar-button
     */
    public void actionMembership() {
        logger.entering(getClass().getName(), "actionMembership");

        try {
            // getSelectedRow returns a view index, which is -1 when nothing is selected. Column -1
            // is then passed to getValueAt and the result cast to DirectoryEntryInfo, the same
            // call isMembershipPossible makes.
            int selected_row = jTable.getSelectedRow();
            if (selected_row != -1) {
                Directory.DirectoryEntryInfo info = (Directory.DirectoryEntryInfo) jTable
                        .getValueAt(selected_row, -1);
                if (info != null) {

                    Directory.DirectoryEntry entry = info.getEntryInfo();

                    // equals(2) autoboxes 2 to an Integer, so the check holds only when
                    // getEntryType returns an Integer whose value is 2.
                    if ((entry != null) && (entry.getEntryType() != null)
                            && (entry.getEntryType().equals(2)))
                    // only groups have a membership list
                    {
                        // first, we need to create the id for the group:
                        Identifier identifier = new Identifier(new int[] { 15, 3,
                                info.getIndex(), 0 });

                        Hashtable params = new Hashtable();
                        params.put("Identifier", identifier);

                        // The new panel receives the identifier under the key "Identifier", and
                        // identifier.toString() serves as the node key. Its title joins a property
                        // text, " = " and the entry's number.
                        mainPane.setInfoPanelWithNewNode(InfoGroupMembership.class.getName(),
                                ViewsProp.getString("InfoDirectory.15") + " = "
                                        + entry.getNumber(), params, identifier.toString());
                    }
                }
            }
        } catch (Exception exp) {
            logger.warning(exp.toString());
            logger.throwing(getClass().getName(), "actionMembership", exp);
        }
        logger.exiting(getClass().getName(), "actionMembership");
    }

    /**
     * InfoDirectory can handle the Membership-action
     *
     * @return true
     */
    public boolean canMembership() {
        return true;
    }

    /**
     * It only makes sense to display a Membership-button if a group is selected.
     *
     * @return true if a group is selected (meaning the Membership-button should be displayed and
     *         active), false if not (so the Membership-button should neither be displayed nor active)
     */
    public boolean isMembershipPossible() {
        // The checks mirror actionMembership step by step, so the button is offered exactly when
        // that action would open a panel. Any exception is logged and the method answers false.
        try {
            int sel_row = jTable.getSelectedRow();
            if (sel_row != -1) {
                Directory.DirectoryEntryInfo dei = (Directory.DirectoryEntryInfo) jTable
                        .getValueAt(sel_row, -1);
                if (dei != null) {
                    Directory.DirectoryEntry de = dei.getEntryInfo();
                    if ((de != null) && (de.getEntryType() != null)
                            && de.getEntryType().equals(2))
                        return true;
                }
            }
        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "isMembershipPossible", e);
        }
        return false;
    }

    /**
     * Conflicts-action by InfoView toolbar-button
     */
    public void actionConflicts() {
        logger.entering(getClass().getName(), "actionConflicts");

        try {
            // The conflicts panel gets an empty parameter table and always uses the fixed node key
            // "DirectoryConflicts".
            Hashtable params = new Hashtable();

            mainPane.setInfoPanelWithNewNode(InfoDirectoryConflicts.class.getName(),
                    ViewsProp.getString("InfoDirectory.16"), params, "DirectoryConflicts");
        } catch (Exception exp) {
            logger.warning(exp.toString());
            logger.throwing(getClass().getName(), "actionConflicts", exp);
        }
        logger.exiting(getClass().getName(), "actionConflicts");
    }

    /**
     * InfoDirectory can handle the conflicts-action
     *
     * @return true
     */
    public boolean canConflicts() {
        return true;
    }

    /**
     * It only makes sense to display a Conflicts-button if a conflicting dial-plan alarm is
     * present.
     *
     * @return true if a conflicts exists(meaning the Conflicts-button should be displayed), false
     *         if not (so the COnflicts-button should not be displayed)
     */
    public boolean isConflictsPossible() {
        // This returns false while the switch has no Directory, for example just after
        // loadInitialData has cleared it and before retrieval has filled it again.
        Switch sw = mainPane.getSession().getSw();

        if ((sw.getDirectory() != null) && (sw.getDirectory().getConflictingDialplanAlarm() != null))
            return true;
        else
            return false;
    }

    /**
     * This method initializes jSourcePanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJSourcePanel() {
        // Created once; getJSourceTable is called twice below but builds the table only on its
        // first call.
        if (jSourcePanel == null) {
            try {
                jSourcePanel = new JPanel();
                jSourcePanel.setLayout(new BorderLayout());
                jSourcePanel.setName("jSourcePanel");
                jSourcePanel.add(getJSourceTable(), BorderLayout.CENTER);
                // The header is added separately at NORTH because a JTable shows its header
                // automatically only when it sits inside a JScrollPane, and this table does not.
                jSourcePanel.add(getJSourceTable().getTableHeader(), BorderLayout.NORTH);
            } catch (Throwable e) {
                logger.severe(e.toString());
                logger.throwing(getClass().getName(), "jSourcePanel", e);
            }
        }
        return jSourcePanel;
    }

    /**
     * This method initializes jSourceTable
     *
     * @return SSATable
     */
    private JTable getJSourceTable() {
        if (jSourceTable == null) {
            jSourceTable = new SSATable();
            jSourceTable.setName("jSourceTable");
            // The raw model installed here is replaced in the constructor by a TableSorter that
            // wraps it.
            jSourceTable.setModel(sourceModel);
            jSourceTable.getTableHeader().setDefaultRenderer(
                    new SSAHeaderRenderer(SwingConstants.LEFT, true));
            jSourceTable.getTableHeader().setOpaque(false);
            // Source rows cannot be selected, since no action in this panel depends on a selected
            // source.
            jSourceTable.setRowSelectionAllowed(false);
            // A one-pixel left border in the table's grid color draws a left edge that the table's
            // own grid lines do not draw.
            jSourceTable.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, jSourceTable
                    .getGridColor()));
        }
        return jSourceTable;
    }

    /**
     * This method initializes a usage chart
     *
     * @return UsageChart
     */
    private UsageChart getContactsChart() {
        if (contactsChart == null) {
            try {
                contactsChart = new UsageChart();
                contactsChart.setName("contactsChart");
                // These starting values remain only until a refresh. Each refresh hides the chart
                // first and shows it again, with both values overwritten, only when the directory
                // reports contacts in use.
                contactsChart.setMaxValue(100000);
                contactsChart.setUsedValue(12345);
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getContactsChart", e);
            }
        }
        return contactsChart;
    }
}
