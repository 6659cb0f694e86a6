/*
 * Shows the switch's directory dial-plan conflicts as a sortable five-column table. actionRefresh
 * runs loadInitialData on the main pane's load thread, but only while the session is online.
 * loadInitialData clears the switch's cached directory and retrieves the directory, peer and alarm
 * objects. actionRefresh then queues refresh on the Swing event thread, and refresh hands the
 * conflict alarm's entry list to the table model. On each cell request, the model's getColValue
 * resolves the row's prevailing entry and conflicting source through the switch's
 * referenced-object lookup. The constructor calls initialize first, so that jTable exists before
 * the sorter and renderers are attached to it.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.enums.SSIEnum;
import data.objects.Alarm;
import data.objects.Directory;
import data.objects.Switch;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * Panel contains table with refreshable content.
 * Submit background thread which load data and ask tablemodel to be refreshed.
 * Also surround the above actions to be started from swing dispatcher thread.
 *
 */
public class InfoDirectoryConflicts extends SSAInfoPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Shared by the panel and by the anonymous model, which reaches it as
     * InfoDirectoryConflicts.logger.
     */
    static Logger logger = Logger.getLogger(InfoDirectoryConflicts.class.getName());
    
    private JLabel jTitleLabel = null;
    /**
     * Created lazily by getJScrollPane and getJTable, and stays null until initialize runs.
     */
    private JScrollPane jScrollPane = null;
    private SSATable jTable = null;
    
    // constants for columns
    private static final int NUMBER = 0;
    /**
     * These indexes must keep the order of columnNames: getColValue switches on them, and the
     * constructor sets a renderer and a width at each position.
     */
    private static final int PREVAILING_ENTRY = 1;
    private static final int PREVAILING_TYPE = 2;
    private static final int CONFLICTING_ENTRY = 3;
    private static final int CONFLICTING_TYPE = 4;
    
    /**
     * Header texts come from localized property keys, and position 0 to 4 of this array is the
     * header of the column with that index.
     */
    private String[] columnNames = {
        ViewsProp.getString("InfoDirectoryConflicts.0"), //$NON-NLS-1$
        ViewsProp.getString("InfoDirectoryConflicts.1"), //$NON-NLS-1$
        ViewsProp.getString("InfoDirectoryConflicts.2"), //$NON-NLS-1$
        ViewsProp.getString("InfoDirectoryConflicts.3"), //$NON-NLS-1$
        ViewsProp.getString("InfoDirectoryConflicts.4") //$NON-NLS-1$
    };

    /**
     * Table model whose rows are expected to be DuplicateEntryInfo objects; any other row type
     * yields empty cells.
     */
    private SSATableModel model = new SSATableModel(columnNames, false) {

        private static final long serialVersionUID = 1L;

        // Returns null for a null row, a missing switch, a row of another type or a row without
        // entry info. If a lookup throws, the exception is logged and whatever value was assigned
        // before the failure is returned.
        protected Object getColValue(Object rowData,int columnIndex) {
        	Object value = null;
            // get operable objects
            Switch sw = mainPane.getSession().getSw();
            if( rowData != null && sw != null){
                try {
                	// rowData
                    if (!(rowData instanceof Alarm.DuplicateEntries.DuplicateEntryInfo)) return null;
                    // The cast cannot fail here, because the instanceof check above has already
                    // returned for other types.
                    Alarm.DuplicateEntries.DuplicateEntryInfo dupsInfo = (Alarm.DuplicateEntries.DuplicateEntryInfo)rowData;
                    // duplicate entries
                    Alarm.DuplicateEntries.DuplicateEntry dup = dupsInfo.getEntryInfo();
                    if (dup == null) return null;
                    
                    // entry to be showned
                    Directory.DirectoryEntry de = null;
					// de is resolved only when the conflict names a prevailing entry; otherwise it
					// stays null, and the prevailing-entry column falls back to a placeholder
					// text.
					if (dup.getPrevailingEntry() != null){
						de = (Directory.DirectoryEntry) sw.getReferencedObject(dup.getPrevailingEntry()); 
                    }

                    switch(columnIndex) {
                        case NUMBER:
                            // The directory number is formatted by the panel's static getValue
                            // helper.
                            value = InfoDirectoryConflicts.getValue(de.getNumber());
                            break;
                        case PREVAILING_ENTRY:
                            if(de != null){
                                // For connections reporting an interface version below 16, the
                                // cell shows an owner label instead of the entry name. It is the
                                // InfoDirectoryConflicts.5 text when an SCN owner is set, or the
                                // InfoDirectoryConflicts.6 text when there is none.
                                if (mainPane.getSession().getConnection().getInterfaceVersion() < 16){ 
                                    // older interface version
                                    if (de.getSCNOwner() != null){
                                        value = ViewsProp.getString("InfoDirectoryConflicts.5"); //$NON-NLS-1$
                                            Directory.DiscoveredSCNPeer peer = (Directory.DiscoveredSCNPeer)sw.getReferencedObject(de.getSCNOwner());
                                        if(peer != null){
                                            value = value + " " + peer.getIPAddress(); //$NON-NLS-1$
                                        }
                                    }else{
                                        value = ViewsProp.getString("InfoDirectoryConflicts.6"); //$NON-NLS-1$
                                    }
                                }else{
                                    value = de.getName();
                                }
                            }else{
                            	// With no resolved prevailing entry, the cell shows a text taken
                            	// from the InfoCallDetails property keys.
                            	value = ViewsProp.getString("InfoCallDetails.26"); //$NON-NLS-1$
                            }
                            break;
                        case PREVAILING_TYPE:
                            // The entry type is an SSIEnum code, shown through its localized text.
                            value = SSIEnum.toLocalizedString(de.getEntryType());
                            break;

                        case CONFLICTING_ENTRY:
                            // The cell stays null when the conflict has no source. Otherwise it
                            // holds the InfoDirectoryConflicts.7 label, followed by the source
                            // peer's IP address when the source resolves.
                            if(dup.getConflictingEntrySource() != null){
                                value = ViewsProp.getString("InfoDirectoryConflicts.7"); //$NON-NLS-1$
                                Directory.DiscoveredSCNPeer peer = (Directory.DiscoveredSCNPeer)sw.getReferencedObject(dup.getConflictingEntrySource());
                                  if(peer != null){
                                      value = value + " " + peer.getIPAddress(); //$NON-NLS-1$
                                }
                            }
                            break;
                        case CONFLICTING_TYPE:
                            value = SSIEnum.toLocalizedString(dup.getConflictingEntryType());
                            break;
                    }
                } catch (Exception e) {
                    // Logger.throwing records at FINER level, so these failures appear only when
                    // that level is enabled.
                    InfoDirectoryConflicts.logger.throwing(getClass().getName(),"getColValue",e); //$NON-NLS-1$
                }
                return value;
            }
            return(null);
        }
    };
    
    
    /**
     * Builds the layout, then inserts a TableSorter between the model and jTable and registers
     * jTable with the model. Column renderers and widths are set last, because they need the
     * columns that the model's column names create.
     */
    public InfoDirectoryConflicts(Hashtable params){
        super(params);

        initialize();
        try{
            TableSorter sorter = new TableSorter(model);
            // The table displays the sorter, not the model directly, and the sorter is given the
            // header so it can react to header clicks.
            jTable.setModel(sorter); 
            sorter.setTableHeader(jTable.getTableHeader());
            model.setShowingTable(jTable);

            // render center columns
            int[] cols = {NUMBER,PREVAILING_ENTRY,PREVAILING_TYPE,CONFLICTING_ENTRY,CONFLICTING_TYPE};
            // Each of the five columns gets its own centered renderer.
            for (int i = 0 ; i < cols.length; i++){
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                renderer.setHorizontalAlignment(SwingConstants.CENTER);
                jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(renderer);
            }

            // column sizes
            int[] utilColumnWidth = {50,120,70,120,70};
            // Widths are assigned by position: 50, 120, 70, 120, 70. The array must not be longer
            // than the column count, or getColumn throws and the rest of this setup is skipped.
            for (int i = 0; i < utilColumnWidth.length; i++){
                 jTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
            }
        }catch(Exception e){
            // A setup failure is only logged, so the panel is still built, possibly with default
            // renderers or widths.
            logger.warning(e.toString());
            logger.throwing(getClass().getName(),"InfoDirectoryConflicts",e); //$NON-NLS-1$
        }
        // Registers the JavaHelp context-sensitive help ID for this panel.
        CSH.setHelpIDString(this, "Directory_Conflicts");
        
    }

    /**
     * This method initializes this
     *
     */
    private void initialize() {
        try{
            // These constraints are for the scroll pane: row 2, spanning two columns, filling both
            // directions and taking all extra space, with 10 pixels of space above it.
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.fill = GridBagConstraints.BOTH;
            gridBagConstraints3.gridy = 2;
            gridBagConstraints3.weightx = 1.0;
            gridBagConstraints3.weighty = 1.0;
            gridBagConstraints3.gridwidth = 2;
            gridBagConstraints3.gridx = 0;
            gridBagConstraints3.insets = new Insets(10, 0, 0, 0);


            // These constraints are for the title: row 0, spanning two columns, stretched
            // horizontally, anchored top-left, with 10 pixels of internal padding on each axis.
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
            jTitleLabel.setName("jTitleLabel"); //$NON-NLS-1$
            jTitleLabel.setText(getTitle());
            jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            jTitleLabel.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 12)); //$NON-NLS-1$
            this.setLayout(new GridBagLayout());
            this.setName("InfoDirectoryConflicts"); //$NON-NLS-1$
            // A height of 0 leaves the vertical size to the surrounding layout, while the
            // preferred width is fixed at 452.
            this.setPreferredSize(new java.awt.Dimension(452,0));
            this.add(jTitleLabel, gridBagConstraints);
            this.add(getJScrollPane(), gridBagConstraints3);
        }catch (Throwable e){
            logger.warning(e.toString());
            logger.throwing(getClass().getName(),"initializes",e); //$NON-NLS-1$
        }
    }


    public String getTitle(){
        return(ViewsProp.getString("InfoDirectoryConflicts.8")); //$NON-NLS-1$
    }

    /**
     * Load the directory together with its dialplan conflict alarm and entries.
     *
     * @throws SSACommException if command error occures
     */
    public void loadInitialData(boolean reload) throws SSACommException{
        // Runs on the load thread started by actionRefresh, not on the event thread.
        logger.entering(getClass().getName(),"loadInitialData"); //$NON-NLS-1$
        Session session = mainPane.getSession();
        Switch sw = session.getSw();
        try {
            // The previous directory is dropped before retrieval. If clearing fails, the error is
            // only logged at FINE level and retrieval still proceeds.
            sw.setDirectory(null);
        }catch (Exception e) {
            logger.fine("Error while deleting old objects: " + e.toString());//$NON-NLS-1$
        }

        // All four identifiers are requested in one retrieveData call, so the directory, its
        // peers, the alarm and its entries arrive together.
        Identifier[] ids = {
                        new Identifier(new int[]{15}),                // directory
                        new Identifier(new int[]{15,3,-1,0}),         // scn peers 
                        new Identifier(new int[]{15,5}),              // Alarm Object
                        new Identifier(new int[]{15,5,1,-1,0})        // Alarm Entries
        };
        try {

            // Progress is reported on the main pane's status progress bar while the objects are
            // fetched.
            session.retrieveData(ids,mainPane.getStatusProgressBar(),100);

        }catch (SSACommException e2){
            // The communication error is passed to the caller unchanged, so the exiting log entry
            // is not written on failure.
            throw(e2);
        }
        logger.exiting(getClass().getName(),"loadInitialData"); //$NON-NLS-1$
    }



    /**
     * Must run on the Swing event thread, because it changes the model of a displayed table;
     * actionRefresh queues it through invokeLater.
     */
    public void refresh(){
        logger.entering(getClass().getName(),"refresh"); //$NON-NLS-1$
        try {
            Switch sw = mainPane.getSession().getSw();
            Alarm.DuplicateEntries.DuplicateEntriesList list = null;
            // list stays null when there is no directory or no conflicting-dial-plan alarm, and
            // that null is passed on to the model as it is.
            if(sw.getDirectory() != null && sw.getDirectory().getConflictingDialplanAlarm() != null){
                list = sw.getDirectory().getConflictingDialplanAlarm().getEntries();
            }

            // update model with actual content
            model.invalidateAll();
            model.updateData(list);

        }catch(Exception e){
            logger.warning(e.toString());
            logger.throwing(getClass().getName(),"refresh",e); //$NON-NLS-1$
        }
        logger.exiting(getClass().getName(),"refresh"); //$NON-NLS-1$
    }


    /**
     * Does nothing, because this panel does not monitor any node.
     */
    public void stopMonitoring(String newNodeIdent) {/* not used */}

    /**
     * This method initializes jScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane() {
        // Lazy creation: the scroll pane is built once, and later calls return the same instance.
        if (jScrollPane == null) {
            try{
                jScrollPane = new JScrollPane();
                jScrollPane.setName("jScrollPane"); //$NON-NLS-1$
                jScrollPane.setPreferredSize(new java.awt.Dimension(300,100));
                // Calling getJTable here is what first creates jTable during initialize.
                jScrollPane.setViewportView(getJTable());
            }catch(Throwable e){
                logger.severe(e.toString());
                logger.throwing(getClass().getName(),"getJScrollPane",e); //$NON-NLS-1$
            }
        }
        return jScrollPane;
    }

    /**
     * This method initializes jTable
     *
     * @return javax.swing.JTable
     */
    private JTable getJTable() {
        // Lazy creation, as in getJScrollPane. The header uses a left-aligned SSAHeaderRenderer,
        // and row selection is turned off.
        if (jTable == null) {
            try{
                jTable = new SSATable();
                jTable.setName("jTable"); //$NON-NLS-1$
                jTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(SwingConstants.LEFT,true));
                jTable.getTableHeader().setOpaque(false);
                jTable.setRowSelectionAllowed(false);
            }catch(Throwable e){
                logger.severe(e.toString());
                logger.throwing(getClass().getName(),"getJTable",e); //$NON-NLS-1$
            }
        }
        return jTable;
    }

    public boolean canBack() {
        return true;
    }
    public boolean isBackPossible(){
        return true;
    }
    public void actionRefresh(){
        // Loading runs off the event thread. When the session is offline, loading is skipped, but
        // refresh still redraws from the objects already held by the switch.
        mainPane.startInLoadThread(new Runnable() {
            public void run() {
                try {
                    Session session = mainPane.getSession();
                    if (session.isOnline()) {
                        loadInitialData(true);
                    }
                    // Queued only after loadInitialData returns normally; if it throws, refresh is
                    // not queued and the table keeps its old contents.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            refresh();
                        }
                    });
                } catch (SSACommException e) {
                    logger.warning(e.toString());
                    // Inside this anonymous Runnable, getClass names the Runnable's class rather
                    // than the panel.
                    logger.throwing(getClass().getName(),"actionRefresh",e); //$NON-NLS-1$
                }
            }
        });
    }


    public boolean canRefresh() {
        return true;
    }
    public boolean isRefreshPossible(){
        return true;
    }
}
