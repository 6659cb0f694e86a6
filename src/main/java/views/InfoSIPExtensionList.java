/*
 * Shows the SIP endpoints of the switch's extension groups in a table, choosing the port groups
 * from the "Ident" parameter. The constructor wraps InfoSIPExtensionListTableModel in a
 * TableSorter, sets renderers and widths, and removes columns the interface version cannot fill.
 * refresh then loads each group's extensions, re-checks the optional columns and pushes the rows
 * into the model. A click on a single selected row navigates to that extension. The reset actions
 * hand Identifiers to ResetExtensionRunnable or ResetExtensionsRunnable, which run in the main
 * pane's load thread.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.basictypes.Cardinal;
import data.enums.IpGroupTypeEnum;
import data.objects.ExtensionGroup;
import data.objects.PortGroup;
import data.objects.Switch;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import main.Session;

import prop.MainProp;
import prop.ViewsProp;

import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * All information on SIP endpoints of the system
 *
 */
public class InfoSIPExtensionList extends InfoList
{
    // ---------------------------- Attributs ------------------------------
    static Logger logger;
    private static final long serialVersionUID = 6419454690345453793L;
    /**
     * Model column indices; they match the case numbers in InfoSIPExtensionListTableModel and the
     * order of columnNames.
     */
    private static final int    EXTENSION         = 0;
    private static final int    IP_ADDRESS        = 1;
    private static final int    PRIVATE_IP_ADDRESS= 2;
    private static final int    PHONE_TYPE        = 3;
    private static final int    SECONDARY_GATEKEEPER = 4;
    private static final int    USER_AGENT        = 5;
    private static final int    HW_RELEASE        = 6;
    private static final int	TRANSPORT_PROTOCOL  = 7;
	private static final int	DTMF_REQUIRED       = 8;
    /**
     * Header texts; the check methods find optional columns again by comparing these strings with
     * each column's identifier.
     */
    private String[]            columnNames = {ViewsProp.getString("InfoExtensionList.0"),
                                                 ViewsProp.getString("InfoExtensionList.1"),
                                                 ViewsProp.getString("InfoExtensionList.14"),
                                                 ViewsProp.getString("InfoExtensionList.5"),
                                                 ViewsProp.getString("InfoExtensionList.16"),
                                                 ViewsProp.getString("InfoExtensionList.6"),
                                                 ViewsProp.getString("InfoExtensionList.11"),
												 ViewsProp.getString("InfoExtensionList.12"),
												 ViewsProp.getString("InfoExtensionList.15")};
    /**
     * Remembered TableColumn objects: a removed column can only be re-added if it was found once
     * while still in the table.
     */
    private TableColumn       privateAddressColumn = null;
    private TableColumn		dtmfRequiredColumn = null;
    private TableColumn		sipRegistrarColumn = null;
    // The actual data model for the table
    private  SSATableModel             model = new InfoSIPExtensionListTableModel(this, columnNames, false);

    // -------------------------- Constructeurs ----------------------------
    public InfoSIPExtensionList(Hashtable params)
    {
        super(params);

        setPreferredSize(new Dimension(550, 100));
        CSH.setHelpIDString(this, "extension_selection");

        try {
            // The JTable shows the sorter, which wraps the model; the model also keeps a reference
            // to the table.
            TableSorter sorter = new TableSorter(model);
            getJTable().setModel(sorter);
            sorter.setTableHeader(getJTable().getTableHeader());
            model.setShowingTable(getJTable());

            // Each of the nine columns gets its own centred renderer.
            int[] cols = new int[]{EXTENSION, IP_ADDRESS, PRIVATE_IP_ADDRESS, PHONE_TYPE,
                                   SECONDARY_GATEKEEPER, USER_AGENT, HW_RELEASE,TRANSPORT_PROTOCOL,DTMF_REQUIRED};
            for (int i = 0; i < cols.length; i++) {
              DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
              renderer.setHorizontalAlignment(SwingConstants.CENTER);
              getJTable().getColumnModel().getColumn(cols[i]).setCellRenderer( renderer );
            }

            // Widths are applied by view index, which equals model index only while no column has
            // been removed, so this loop must run before the removals below.
            int[] utilColumnWidth = new int[]{100,60,60,200,60,250,60,60,60};
            for ( int i = 0; i < utilColumnWidth.length; i++ )
            {
              (getJTable().getColumnModel().getColumn(i)).setMinWidth(utilColumnWidth[i]);
              (getJTable().getColumnModel().getColumn(i)).setPreferredWidth(utilColumnWidth[i]);
            }
            // Columns are removed from the highest index down (8, then 7, then 6) because
            // getColumn takes a view index; removing 6 first would shift the rest, so index 7
            // would then name the DTMF column.
            if (mainPane.getSession().getConnection().getInterfaceVersion() < 18) {
            	// this column is not shown for interface versions below 18
	    		getJTable().removeColumn(getJTable().getColumnModel().getColumn(DTMF_REQUIRED));
            }
	    	if ( mainPane.getSession().getConnection().getInterfaceVersion() < 14 )
	    	{
	    		// this column is not shown for interface versions below 14
	    		getJTable().removeColumn(getJTable().getColumnModel().getColumn(TRANSPORT_PROTOCOL));
	    	}
	    	// Always remove this column!
	    	getJTable().removeColumn(getJTable().getColumnModel().getColumn(HW_RELEASE));

        }
        catch (Exception exp) {
            logger.warning(exp.toString());
            logger.throwing(getClass().getName(), "InfoSIPExtensionList", exp);
        }
    }

    // --------------------------- Methodes --------------------------------

    public String getTitle() { return ViewsProp.getString("InfoExtensionList.3"); }
    public void loadInitialData(boolean reload) throws SSACommException {
        logger.entering(getClass().getName(), "loadInitialData");

        // Loading only asks the main pane to check the navigation tree's children; the rows
        // themselves are filled by refresh.
        mainPane.checkDataForNavTreeChilds();

        logger.exiting(getClass().getName(), "loadInitialData");
    }

    public void refresh() {
        Session session = mainPane.getSession();
        Switch s = session.getSw();
        try {
            // The Ident parameter selects the port groups: "Standard SIP Endpoints" uses IP group
            // type 7 and "Avaya SIP Endpoints" uses type 8.
            String ident = (String)params.get("Ident");
            PortGroup[] list = null;

			// Single selection is the default; only the Avaya ident on interface version 8 or
			// higher allows multi-row selection, which the per-entry reset in actionResetExtension
			// works on.
			getJTable().setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
			if ( "Standard SIP Endpoints".equals(ident)) {
            	list = s.getPortGroups().getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(7L)));
			} else if ( "Avaya SIP Endpoints".equals(ident) ) {
            	list = s.getPortGroups().getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(8L)));
				if ( session.getConnection().getInterfaceVersion() >= 8 ) {
					getJTable().setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
				}
			}
            // Entries from all groups are collected into one list keyed by default number; entries
            // without a default number are left out.
            ExtensionGroup.ExtensionList extList = new ExtensionGroup.ExtensionList();
            for (int i = 0; i < list.length; i++) {

                PortGroup pg = list[i];
                if (pg != null && pg.getExtensionsGroup() != null) {
                    	ExtensionGroup eg = pg.getExtensionsGroup();
                    	if (eg != null && eg.getExtensions() != null) {
                            Vector ids = new Vector();
                            // Each group's extension data is retrieved from the connection before
                            // it is read; the identifier combines the port group index and the
                            // extension group index.
                            ids.add(new Identifier(new int[]{0, pg.getIndex(), 8, 1, eg.getIndex(), 0}));
                            if (ids.size() > 0) {
                                Identifier[] idArray = (Identifier[])ids.toArray(new Identifier[ids.size()]);
                                session.retrieveData(idArray, mainPane.getStatusProgressBar(), 80);
                            }
                            Iterator iterator = eg.getExtensions().values().iterator();
                            while (iterator.hasNext()) {
                                ExtensionGroup.ExtensionEntry entry = (ExtensionGroup.ExtensionEntry)iterator.next();
                                if(entry != null && entry.getDefaultNumber() != null)
                                    extList.put(entry.getDefaultNumber(), entry);
                            }
                    	}
                    }
            }
            // Column visibility is settled first, then the rows are handed to the model and the
            // list is laid out.
            checkPrivateAddressColumn ( extList );
			checkDTMFRequiredColumn( extList );
            checkSipRegistrarColumn( extList );

            model.updateData(extList);
            layoutListTable();
        }
        catch (Exception exp) {
            logger.warning(exp.toString());
            logger.throwing(getClass().getName(), "refresh", exp);
        }
    }

    /*
     *  display/remove the private address column, if applicable
     */
    private void checkPrivateAddressColumn ( ExtensionGroup.ExtensionList extList ) {

	    boolean columnFound = false;
	    // Looks the column up by header text among the columns currently in the view, so a column
	    // already removed is not found.
	    Enumeration columns = jTable.getColumnModel().getColumns();
		while (columns.hasMoreElements()) {
			TableColumn tc = (TableColumn)columns.nextElement();
			if (tc.getIdentifier() == null)
				continue;
			Object obj = tc.getIdentifier();
			if (obj != null && obj.toString().equals(ViewsProp.getString("InfoExtensionList.14")))
			{
				// Keeps the live column so it can be added back after a later removal.
				privateAddressColumn = tc;
				columnFound = true;
				break;
			}
		}

    	// The column is wanted only from interface version 18 on and when the collected list
    	// reports private addresses as applicable; otherwise a visible one is removed.
    	if ( mainPane.getSession().getConnection().getInterfaceVersion() >= 18 &&
    		 extList.isPrivateAddressApplicable() )
    	{
    		// should be displayed
    		if ( !columnFound && privateAddressColumn != null )
    		{
    			// addColumn appends at the end, and the move below puts it back at view position
    			// 2; with seven columns shown after the add, it moves from view index 6 to 2.
    			getJTable().addColumn( privateAddressColumn );

    			// place the column at its original position
				getJTable().moveColumn( getJTable().convertColumnIndexToView(PRIVATE_IP_ADDRESS), PRIVATE_IP_ADDRESS );
    		}
    	}
    	else if (columnFound) // should be removed
    	{
    		getJTable().removeColumn( privateAddressColumn );
    	}
    }

	private void checkDTMFRequiredColumn ( ExtensionGroup.ExtensionList extList ) {

	    boolean columnFound = false;
	    Enumeration columns = jTable.getColumnModel().getColumns();
		while (columns.hasMoreElements()) {
			TableColumn tc = (TableColumn)columns.nextElement();
			if (tc.getIdentifier() == null)
				continue;
			Object obj = tc.getIdentifier();
			if (obj != null && obj.toString().equals(ViewsProp.getString("InfoExtensionList.15")))
			{
				dtmfRequiredColumn = tc;
				columnFound = true;
				break;
			}
		}

    	if ( mainPane.getSession().getConnection().getInterfaceVersion() >= 18 &&
    		 extList.isDTMFRequiredApplicable() )
    	{
    		// should be displayed
    		if ( !columnFound && dtmfRequiredColumn != null )
    		{
    			// The DTMF column is the last model column, so it is appended at the end without a
    			// move.
    			getJTable().addColumn( dtmfRequiredColumn );
    		}
    	}
    	else if (columnFound) // should be removed
    	{
    		getJTable().removeColumn( dtmfRequiredColumn );
    	}
    }

    private void checkSipRegistrarColumn ( ExtensionGroup.ExtensionList extList ) {

	    boolean columnFound = false;
	    Enumeration columns = jTable.getColumnModel().getColumns();
		while (columns.hasMoreElements()) {
			TableColumn tc = (TableColumn)columns.nextElement();
			if (tc.getIdentifier() == null)
				continue;
			Object obj = tc.getIdentifier();
			if (obj != null && obj.toString().equals(ViewsProp.getString("InfoExtensionList.16")))
			{
				sipRegistrarColumn = tc;
				columnFound = true;
				break;
			}
		}

		String ident = (String)params.get("Ident");
    	// The registrar column (model column 4) is shown from interface version 18 on for every
    	// ident except "Standard SIP Endpoints".
    	if ( mainPane.getSession().getConnection().getInterfaceVersion() >= 18 && !"Standard SIP Endpoints".equals(ident) )
    	{
    		// should be displayed
    		if ( !columnFound && sipRegistrarColumn != null )
    		{
    			// Re-added at the end, then moved back to view index 4.
    			getJTable().addColumn( sipRegistrarColumn );

    			// place the column at its original position
				getJTable().moveColumn( getJTable().convertColumnIndexToView(SECONDARY_GATEKEEPER), SECONDARY_GATEKEEPER );
    		}
    	}
    	else if (columnFound) // should be removed
    	{
    		getJTable().removeColumn( sipRegistrarColumn );
    	}
    }

    public void stopMonitoring(String newNodeIdent) {
    }

    protected void handleMouseClicked() {
        try {
            // Navigation happens only with exactly one selected row.
            if (getJTable().getSelectedRowCount() == 1) {

                int row = getJTable().getSelectedRow();
                if (row != -1) {
                    // The value for column -1 is taken as the row's object; only an ExtensionEntry
                    // leads to navigation.
                    Object obj = getJTable().getValueAt(row, -1);

                    if (obj instanceof ExtensionGroup.ExtensionEntry) {
                        ExtensionGroup.ExtensionEntry extEntry = (ExtensionGroup.ExtensionEntry)obj;

                      	// The entry's third ancestor is taken as its PortGroup; the port group
                      	// index and the entry index build the identifier of the extension node.
                      	PortGroup pg = (PortGroup)extEntry.getParent().getParent().getParent();
                        Identifier id = new Identifier(new int[]{0, pg.getIndex(), 8, 1, extEntry.getIndex()});

                        // Expands this list's own navigation node first, then navigates to the
                        // extension's identifier string.
                        mainPane.expand((String)params.get("Ident"));
                        mainPane.navigateTo(id.toString());
                    }
                }
            }
        }
        catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "handleMouseClicked", e);
        }
    }

    public boolean isSelectPossible() {
        if (getJTable().getSelectedRowCount() == 1) return true;
        else return false;
    }

    public void actionResetExtension()
    {
    	logger.entering(getClass().getName(), "actionResetExtension");

    	// Port groups of IP group type 8; only the first one is used, for the group-wide reset
    	// below.
    	PortGroup[] list = mainPane.getSession().getSw().getPortGroups().getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(8L)));
    	// With a partial selection each selected entry gets its own command. When the selected
    	// count equals the row count (all rows selected, or an empty table), one group-wide
    	// command is sent instead. No selection on a non-empty table gives an empty array, so no
    	// command runs.
    	if ( getJTable().getRowCount() != getJTable().getSelectedRowCount() )
    	{
    		int[] rows = getJTable().getSelectedRows();
    		// create Identifiers for all selected extensions

    		Identifier[] ids = new Identifier[rows.length];
    		for ( int i = 0; i < rows.length; i++ )
    		{
		        Object obj = getJTable().getValueAt(rows[i], -1);

		        if (obj instanceof ExtensionGroup.ExtensionEntry) {
		            ExtensionGroup.ExtensionEntry extEntry = (ExtensionGroup.ExtensionEntry)obj;
		            if ( extEntry.supportsReset() )
		            {
			            PortGroup pg = (PortGroup)extEntry.getParent().getParent().getParent();
			            // Same node identifier as in handleMouseClicked, extended by the parts 0
			            // and 24, for the command the runnable executes.
			            Identifier id = new Identifier(new int[]{0, pg.getIndex(), 8, 1, extEntry.getIndex(), 0, 24});
						ids[i] = id;
		            }
		        }
			}
   	        // startInLoadThread hands the runnable to the main pane's load thread.
   	        mainPane.startInLoadThread(new ResetExtensionsRunnable(this, ids));
    	}
    	else if ( list[0] != null && list[0].getExtensionsGroup() != null )
    	{
    		ExtensionGroup eg = list[0].getExtensionsGroup();
        	if (eg != null )
        	{
	            // The group-wide command identifier uses the first port group's index.
	            Identifier id = new Identifier(new int[]{0, list[0].getIndex(), 8, 3});
	            mainPane.startInLoadThread(new ResetExtensionRunnable(this, id));
        	}
		}

    	logger.exiting(getClass().getName(), "actionResetExtension");
    }

    /**
     * Returns true if the <B>Reset Extension</B> menuitem should be enabled.
     */
    public boolean canResetExtension()
    {
        // From interface version 8 on this also sets the reset button text, even when false is
        // returned because the ident is not "Avaya SIP Endpoints".
        if (mainPane.getSession().getConnection().getInterfaceVersion() >= 8) {
        	mainPane.setResetButtonText(MainProp.getString("MainSplitPane.7"));
            String ident = (String)params.get("Ident");
            if ( "Avaya SIP Endpoints".equals(ident)) {
				return true;
            }
        }
        return false;
    }

    public boolean isResetExtensionPossible()
	{
		// find out, if at least one extension selected supports reset
		int[] rows = getJTable().getSelectedRows();
		{
    		// Returns true at the first selected entry that supports reset; an empty selection
    		// gives false.
    		for ( int i = 0; i < rows.length; i++ )
    		{
		        Object obj = getJTable().getValueAt(rows[i], -1);
		        if (obj instanceof ExtensionGroup.ExtensionEntry) {
		            ExtensionGroup.ExtensionEntry extEntry = (ExtensionGroup.ExtensionEntry)obj;
		            if ( extEntry.supportsReset() )
		            {
						return true;
		            }
		        }
			}
		}
		return false;
	}

    static {
        // Resolves the class once through Class.forName and caches it in loggerClass; the logger
        // is named after the class, views.InfoSIPExtensionList.
        Class cls = InfoSIPExtensionList.loggerClass;
        if (cls == null) {
            try {
                cls = Class.forName("views.InfoSIPExtensionList");
            } catch (ClassNotFoundException exception) {
                // A missing class becomes a NoClassDefFoundError during class initialisation.
                throw new NoClassDefFoundError(exception.getMessage());
            }
            loggerClass = cls;
         }
        logger = Logger.getLogger(cls.getName());
    }
    static Class loggerClass;
}
