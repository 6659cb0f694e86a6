package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.enums.SSIEnum;
import data.objects.Switch;
import data.objects.VPNInfo;

import java.awt.Dimension;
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
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * This type implements the IP Tunnels grid list.
 */
public class InfoTunnels extends SSAInfoPanel implements DataObjectListener {

    private static final long serialVersionUID = 1L;

    static Logger logger = Logger.getLogger(InfoTunnels.class.getName());

    private JLabel jTitleLabel = null;

    private JLabel jNumberOfAdminTunnelsText = null;

    private JLabel jNumberOfAdminTunnelsValue = null;

    private JScrollPane jScrollPane = null;

    private SSATable jTable = null;

    // the following are the column indices of the table view
    private static final int TUNNEL_NAME = 0;

    private static final int TUNNEL_TYPE = 1;

    private static final int REMOTE_ENDPOINT = 2;

    private static final int ASSOCIATION = 3;

    // the column names as array
    private String[] columnNames = {
            ViewsProp.getString("InfoTunnels.0"),  //$NON-NLS-1$
            ViewsProp.getString("InfoTunnels.1"), //$NON-NLS-1$
            ViewsProp.getString("InfoTunnels.2"), //$NON-NLS-1$
            ViewsProp.getString("InfoTunnels.3") }; //$NON-NLS-1$

    /**
     * Model for the tunnel table, created with updates enabled. A null item, a row that is not a
     * VPNInfo.TunnelInfo, or a missing switch gives a null cell. An exception while reading a
     * tunnel is logged and the cell gets the value set before it, usually null.
     */
    private SSATableModel model = new SSATableModel(columnNames, true) {
        private static final long serialVersionUID = -6780950242268409120L;

        /**
         * Returns values for columns in table
         * 
         * @return getValue() or null if unknown columnIndex
         */
        protected Object getColValue(Object item, int columnIndex) {
            Object value = null;
            Switch sw = mainPane.getSession().getSw();
    
            // The switch is only checked here and not otherwise used.
            if (item == null || sw == null)
                return null;
    
            try {
                if(item instanceof VPNInfo.TunnelInfo) {
                    VPNInfo.TunnelInfo tui = (VPNInfo.TunnelInfo)item;
                    VPNInfo.Tunnel tu = tui.getTunnelInfo();

                    switch (columnIndex) {
                    case TUNNEL_NAME:
						value = InfoTunnels.getValue(tu.getName());
						break;
                    case TUNNEL_TYPE:
						value = SSIEnum.toLocalizedString(tu.getType());
						break;
                    case REMOTE_ENDPOINT: 
						value = InfoTunnels.getValue(tu.getRemoteEndpoint());
						break;
                    case ASSOCIATION: 
						value = tu.isAssociated() ? ViewsProp.getString("InfoTunnels.4") : ViewsProp.getString("InfoTunnels.5"); //$NON-NLS-1$ //$NON-NLS-2$
						break;
					}
                } else {
                	return null;
                }
            } catch (Exception e) {
                logger.throwing(getClass().getName(), "getColValue", e);
            }
            return value;
        }
    
        /**
         * Indicates if a model has to update childs data objects.
         */
        public boolean updateChilds() {
            return true;
        }
    };

    private Identifier[] monitorIds = null;

    private boolean pauseMode = false;

    /**
     * initialize() must run first. It creates jTable through getJScrollPane(), and the sorter
     * setup below dereferences jTable.
     */
    public InfoTunnels(Hashtable params) {
        super(params);
        initialize();
        // create newTableSorter and assign multi list as model
        try {
            TableSorter sorter = new TableSorter(model);
            jTable.setModel(sorter);
            // assign header to sorter
            sorter.setTableHeader(jTable.getTableHeader());
            // tell viewport to get a ref for inserting lines
            // later we will not have to take care about when we
            // can/may scroll to a new record.
            model.setShowingTable(jTable);
            // Same order as the column indices, so every column from 0 to 3 is centered.
            int[] cols = new int[] { TUNNEL_NAME, TUNNEL_TYPE, REMOTE_ENDPOINT, ASSOCIATION };

            for (int i = 0; i < cols.length; i++) {
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                renderer.setHorizontalAlignment(SwingConstants.CENTER);
                jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(
                        renderer);
            }
            // Preferred widths in column order. The array must not be longer than the four
            // columns, or getColumn throws into the catch below.
            int[] utilColumnWidth = { 100, 100, 100, 50 };
            for (int i = 0; i < utilColumnWidth.length; i++) {
                jTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
            }
        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "InfoTunnels", e);
        }
        // Set outside the try, so the help ID is present even if the table setup fails.
        CSH.setHelpIDString(this, "ip_networking.tunnels"); //$NON-NLS-1$
    }
    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize() {
        // Layout: row 0 holds the title across two columns, row 1 the count caption and its value,
        // and row 2 the scroll pane across two columns. Only the scroll pane has weighty, so it
        // takes all extra height. Placement follows gridx and gridy, not the order of add().
        try {
            // --------------- Create constraints for labels
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.fill = GridBagConstraints.BOTH;
            gridBagConstraints3.gridy = 2;
            gridBagConstraints3.weightx = 1.0;
            gridBagConstraints3.weighty = 1.0;
            gridBagConstraints3.gridwidth = 2;
            gridBagConstraints3.gridx = 0;
            gridBagConstraints3.insets = new Insets(10, 0, 0, 0);
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 1;
            gridBagConstraints2.ipadx = 10;
            gridBagConstraints2.ipady = 5;
            gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints2.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints2.gridy = 1;
            gridBagConstraints2.fill = GridBagConstraints.BOTH;
            jNumberOfAdminTunnelsValue = new JLabel();
            jNumberOfAdminTunnelsValue.setName("jNumberOfAdminTunnelsValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.ipadx = 20;
            gridBagConstraints1.ipady = 5;
            gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints1.gridy = 1;
            gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
            jNumberOfAdminTunnelsText = new JLabel();
            jNumberOfAdminTunnelsText.setName("jNumberOfAdminTunnelsText"); //$NON-NLS-1$
            jNumberOfAdminTunnelsText.setText(  ViewsProp.getString("InfoTunnels.6")); //$NON-NLS-1$

            // -------------- Create constraints for the title label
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
            jTitleLabel.setFont(new java.awt.Font("MS Sans Serif", //$NON-NLS-1$
                    java.awt.Font.BOLD, 12));
            this.setLayout(new GridBagLayout());
            this.add(jNumberOfAdminTunnelsText, gridBagConstraints1);
            this.add(jNumberOfAdminTunnelsValue, gridBagConstraints2);
            this.setName("InfoTunnels"); //$NON-NLS-1$
            this.setPreferredSize(new Dimension(452, 200));
            this.add(jTitleLabel, gridBagConstraints);
            this.add(getJScrollPane(), gridBagConstraints3);
        } catch (Throwable e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "initializes", e);
        }
    }
    /**
     * This method gives access to the title of the pane.
     * 
     * @return String with the panes title.
     */
    public String getTitle() {
    	return ViewsProp.getString("InfoTunnels.7"); //$NON-NLS-1$
    }

    /**
     * This method actually loads the components data. This is only done if it
     * was not already done by the presenter before showing the component. The
     * SSACommException can be thrown if a failure occured during the
     * communication to components on the system network.
     * 
     * @param reload
     *            Indicates that a reload is requested for data that is already
     *            loaded.
     */
    public void loadInitialData(boolean reload) throws SSACommException {
        logger.entering(getClass().getName(), "loadInitialData"); //$NON-NLS-1$

        Session session = mainPane.getSession();
        Switch sw = session.getSw();

        // remove the VPN info if it already exists
        try {
            // Clearing the old VPN info first means the view shows only what the new monitoring
            // delivers. A failure here is logged at fine level and loading continues.
            sw.setVpnInfo(null);
        } catch (Exception e) {
            logger.fine("Error while deleting old objects: "+e.toString());
        }

        // monitoring data
        monitorIds = new Identifier[1];
        monitorIds[0] = new Identifier(new int[] { 13 });

        // On a communication failure the identifiers are unregistered before the exception is
        // passed on, so the session does not keep monitoring for a panel that failed to load.
        // monitorIds stays set, so a later stopMonitoring() call stops them once more.
        try {
            session.monitorData(monitorIds, mainPane.getStatusProgressBar(),
                    100);
        } catch (SSACommException e) {
            // delete identifiers from session
            session.stopMonitoringData(monitorIds);
            throw e;
        }
        logger.exiting(getClass().getName(), "loadInitialData"); //$NON-NLS-1$
    }

    /**
     * This method is used to start listening to the presenters data objects.
     * This method is typically called if the panes presenter gained the focus.
     * Any listener started must be stopped in stopDataObjectListeners() method.
     */
    public void startDataObjectListeners() {
        logger.entering(getClass().getName(), "startDataObjectListeners"); //$NON-NLS-1$
        Session session = mainPane.getSession();
        Switch sw = session.getSw();
        
        // A listener is added only if VPN info exists at this moment. A VPNInfo that appears later
        // gets no listener until this method runs again.
        if(sw.getVpnInfo() != null) { 
        	sw.getVpnInfo().addDataObjectListener(this);
        	logger.finest("Listener for the VPNInfo object added.");
        }

        logger.exiting(getClass().getName(), "startDataObjectListeners"); //$NON-NLS-1$
    }
    /**
     * Refreshes the tunnel count and the tunnel list.
     */
    public void refresh() {
        logger.entering(getClass().getName(), "refresh"); //$NON-NLS-1$
        try {
            // Without VPN info the dereference below throws. The catch logs it, and the count
            // label and table keep their previous contents.
            VPNInfo vpi = mainPane.getSession().getSw().getVpnInfo();
            logger.finest("VPNInfo: " + vpi);
            
            int count = 0;
            // A null tunnel collection counts as 0.
            if(vpi.getTunnels() != null) {
            	count = vpi.getTunnels().size();
            }
            
            // set number of tunnels
            jNumberOfAdminTunnelsValue.setText(count+"");
            
            model.invalidateAll();
            model.updateData(vpi.getTunnels());
        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "refresh", e);
        }
        logger.exiting(getClass().getName(), "refresh"); //$NON-NLS-1$
    }
    /**
     * This method stops the monitoring of the current Identifier.
     */
    public void stopMonitoring(String newNodeIdent) {
        logger.entering(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$

        try {
            // Null until loadInitialData() has run, so before that there is nothing to stop.
            if (monitorIds != null)
                mainPane.getSession().stopMonitoringData(monitorIds);
        } catch (SSACommException e) {
            logger.warning(e.getLocalizedMessage());
            logger.throwing(getClass().getName(), "stopMonitoring", e);
        }

        logger.exiting(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$
    }
    /**
     * This method stops listening to the presenters data objects. This method
     * is typically called if the panes presenter loses the focus.
     */
    public void stopDataObjectListeners(String newNodeIdent) {
        logger.entering(getClass().getName(), "stopDataObjectListeners"); //$NON-NLS-1$
        Switch sw = mainPane.getSession().getSw();
        
        // Only the VPNInfo currently held by the switch is detached.
        if(sw.getVpnInfo() != null) 
        	sw.getVpnInfo().removeDataObjectListener(this); 
        logger.exiting(getClass().getName(), "stopDataObjectListeners"); //$NON-NLS-1$
    }

    /**
     * This method is used to handle the occurrence of update events for the
     * observed VPNInfo object.
     * 
     * @param e The data object event from the object.
     */
    public void dataUpdated(DataObjectEvent e) {
        logger.entering(getClass().getName(), "dataUpdated"); //$NON-NLS-1$
        // Events that arrive during pause are dropped. actionResume() refreshes once to catch up.
        if (!pauseMode) {
            // simply refresh the display
            refresh();
        }
        logger.exiting(getClass().getName(), "dataUpdated"); //$NON-NLS-1$
    }
    
    /**
     * Always returns true.
     */
	public boolean updateChilds() {
		return true;
	}

    /**
     * This method initializes jScrollPane
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane() {
        if (jScrollPane == null) {
            try {
                jScrollPane = new JScrollPane();
                jScrollPane.setName("jScrollPane"); //$NON-NLS-1$
                jScrollPane.setPreferredSize(new Dimension(300, 100));

                jScrollPane.setViewportView(getJTable());
            } catch (java.lang.Throwable e) {
            	logger.severe(e.toString());
				logger.throwing(getClass().getName(),
						"getJScrollPane", e); //$NON-NLS-1$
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
		// Created on first call, and later calls return the same instance. On failure the error is
		// logged and null or a partly configured table is returned.
		if (jTable == null) {
			try {
				jTable = new SSATable();
                jTable.setName("jTable");

                // uses special header renderer
                jTable.getTableHeader().setDefaultRenderer(
                        new SSAHeaderRenderer(SwingConstants.LEFT, true));
                jTable.getTableHeader().setOpaque(false);
				// Row selection is off, and this list has no click navigation.
				jTable.setRowSelectionAllowed(false);
				
            } catch (Throwable e) {
            	logger.severe(e.toString());
				logger.throwing(getClass().getName(),
						"getJTable", e); //$NON-NLS-1$
			}
		}
		return jTable;
	}

	/* Pause/Resume Support */
	/**
	 * Put the model into pause mode to prevent updates 
	 * of the list.
	 */
    public void actionPause() {
        // Both the panel flag and the model are paused. The flag keeps dataUpdated() from calling
        // refresh().
        pauseMode = true;
        // pause the model
        model.setPauseMode(true);
    }
    /**
     * Switch the model into resume mode so it updates the 
     * list again.
     */
    public void actionResume() {
        // The refresh is needed because updates that arrived during pause were dropped.
        pauseMode = false;
        model.setPauseMode(false);

        // now refresh the model/list
        refresh();
    }
    /**
     * Returns true if this view allows Pause/Resume
     * @return true if Pause/Resume is allowed
     */
    public boolean canPauseResume() {
        return true;
    }
    /**
     * Returns true if action can currently be performed.
     */
    public boolean isPauseResumePossible() {
        return true;
    }

}
