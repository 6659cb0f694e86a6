/*
 * Shows base stations as a sortable read-only table, one row per port group that the switch's
 * port-group list returns for IpGroupTypeEnum value 10, and sends per-station commands for the
 * selected row. loadInitialData registers session monitoring for a path, refresh rebuilds the
 * table model from the switch, and dataUpdated re-runs refresh whenever the port-group list
 * notifies this listener. Each command action reads the selected row's PortGroup and sends a
 * five-part Identifier through mainPane.startInLoadThread, so the UI thread does not wait on the
 * session. Monitoring and listeners are undone by stopMonitoring and stopDataObjectListeners,
 * which use the same monitorIds field and listener registration.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.enums.IpGroupTypeEnum;
import data.objects.ExtensionGroup;
import data.objects.PortGroup;
import data.objects.Switch;

import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import views.util.SSATableModel;
import views.util.TableSorter;

public class InfoSipDectBaseStationList extends InfoList implements
		DataObjectListener {

	private static final long serialVersionUID = -2616888898881878303L;

	static Logger logger = Logger.getLogger(InfoSipDectBaseStationList.class.getName());

	/**
	 * Constants defining the column position
	 */
	private static final int COLUMN_NAME = 0;

	/**
	 * The column constants must follow the order of columnNames (keys 0, 8, 1, 2), because
	 * getColValue picks a field by column index; this column shows the base station id.
	 */
	private static final int COLUMN_LINE_NUMBER = 1;

	private static final int IP_ADDRESS = 2;

	private static final int FIRMWARE_VERSION = 3;
	
    /**
     * Column Labels of the Table
     */
    private String[] columnNames = { ViewsProp
			.getString("InfoSipDectBaseStationList.0"), //$NON-NLS-1$
			ViewsProp
					.getString("InfoSipDectBaseStationList.8"), //$NON-NLS-1$
			ViewsProp
					.getString("InfoSipDectBaseStationList.1"), //$NON-NLS-1$
			ViewsProp
					.getString("InfoSipDectBaseStationList.2"), //$NON-NLS-1$

	};

	/**
	 * Contains IDs to monitor
	 */
	private Identifier[] monitorIds = null;

	/**
	 * Read only by dataUpdated: while true, change events from the port groups are ignored and the
	 * table is not refreshed.
	 */
	private boolean pauseMode = false;

    /**
     * Table Model
     */
    private SSATableModel model;

	/**
	 * A static nested model keeps an explicit reference to the list, which it needs to reach
	 * mainPane and the session's switch when rendering a cell.
	 */
	private static class SipDectTableModel extends SSATableModel {

		private static final long serialVersionUID = 3940974280780044988L;
        
		final InfoSipDectBaseStationList baseStationList;
		
		public SipDectTableModel(InfoSipDectBaseStationList list, String[] columnNames, boolean enableUpdates) {
			super(columnNames, enableUpdates);
			baseStationList = list;
		}

		/**
		 * Builds each cell from the row's PortGroup through its extension group's SIP DECT info.
		 * If the row data or the session's switch is null the cell is an empty string, and an
		 * unknown column index also gives an empty string. If any getter in the chain throws, the
		 * exception is logged and null is returned for that cell, because value is only assigned
		 * after the whole chain succeeds.
		 */
		protected Object getColValue(Object data, int columnIndex) {
			Object value = null;
			Switch sw = baseStationList.mainPane.getSession().getSw();
			if (data != null && sw != null) {
				try {
					PortGroup pg = (PortGroup)data;
					switch (columnIndex) {
					case COLUMN_NAME:
						value = pg.getExtensionsGroup().getSipDectInfo().getName().toString();
						break;
					case COLUMN_LINE_NUMBER:
						value = pg.getExtensionsGroup().getSipDectInfo().getBaseStationId().toString();
						break;
					case IP_ADDRESS:
						value = pg.getExtensionsGroup().getSipDectInfo().getIPAddress().toString();
						break;
					case FIRMWARE_VERSION:
						value = pg.getExtensionsGroup().getSipDectInfo().getFirmwareVersion().toString();
				        break;
					default:
						value = ""; //$NON-NLS-1$
					}
				} catch (Exception e) {
				    logger.throwing(getClass().getName(), "getColValue", e);  //$NON-NLS-1$     
				}            
				return value;                        
			}else {
				return "";
			}
		}

		public boolean updateChilds() {            
		    return true;
		}
	}

	/**
	 * Wires the table as model, then sorter, then JTable, so row indexes seen by the JTable are
	 * sorted view indexes.
	 */
	public InfoSipDectBaseStationList(Hashtable params) {
		super(params);

		// Get HelpID, if possible. Otherwise use the default help ID
		String helpID = "Sip_Dect_Line_Selection"; //$NON-NLS-1$
		// A caller can override the help topic through the "HelpID" entry of params; without it
		// the default topic is kept.
		if (params != null && params.containsKey("HelpID")) { //$NON-NLS-1$
			helpID = (String) params.get("HelpID"); //$NON-NLS-1$
		}

		// Set the HelpID
		CSH.setHelpIDString(this, helpID);

		// The model is built with enableUpdates set to false; rows are filled only through
		// updateData in refresh.
		model = new SipDectTableModel(this, columnNames, false);

		TableSorter sorter = new TableSorter(model);
		getJTable().setModel(sorter);
		sorter.setTableHeader(getJTable().getTableHeader());

		// Lets the model know which JTable displays it.
		model.setShowingTable(getJTable());

		// Set the Cell Renderer for all columns to center the cell content
		for (int i = 0; i < getJTable().getColumnCount(); i++) {
			// A separate centering renderer is set on each of the columns that exist when the
			// constructor runs, one per entry of columnNames.
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(SwingConstants.CENTER);
			getJTable().getColumnModel().getColumn(i).setCellRenderer(renderer);
		}
	}

	/**
	 * Navigates to the selected port group. Column -1 is read through the JTable and the result is
	 * cast to PortGroup; the target is the two-part Identifier {0, group index}.
	 */
	protected void handleMouseClicked() {
		PortGroup pGroup=null;
		try {
			// Get row selected
			int row = getJTable().getSelectedRow();

			// Only handle mouse click if a row is selected.
			if (row != -1) {
				
				// Get Port Group of selected row
				pGroup = (PortGroup) getJTable().getValueAt(row, -1);
				
				/*
				 * Create port group ident and navigate to it.
				 */
				Identifier pGroupID = new Identifier(new int[]{
						0, pGroup.getIndex()});          
				mainPane.navigateTo(pGroupID.toString());
			}
		} catch (Exception e) {
			// Any failure, such as a failed cast or navigation error, is only logged, so a click
			// never throws out of the handler.
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "handleMouseClicked", e); //$NON-NLS-1$
		}
	}

	public String getTitle() {
		return ViewsProp
				.getString("InfoSipDectBaseStationList.3"); //$NON-NLS-1$		
	}

	/**
	 * Registers session monitoring for the four-part path {0, -1, 8, 5} with progress value 80. If
	 * monitorData fails, the same ids are unregistered before the exception is rethrown, so a
	 * failed load leaves no monitoring running.
	 */
	public void loadInitialData(boolean reload) throws SSACommException {
		// Monitor the Port groups
		Session session = mainPane.getSession();
		monitorIds = new Identifier[] { new Identifier(new int[] {0, -1, 8, 5}) };

		try {
			session.monitorData(monitorIds, mainPane.getStatusProgressBar(), 80);
		} catch (SSACommException e) {
			session.stopMonitoringData(monitorIds);
			throw e;
		}
	}

	/**
	 * Subscribes this view to change events of the switch's port-group list; if the list is null
	 * nothing is added and no events will arrive.
	 */
	public void startDataObjectListeners() {
		logger
				.entering(this.getClass().getName(), "startDataObjectListeners"); //$NON-NLS-1$

		// Get the switch
		Session session = mainPane.getSession();
		Switch sw = session.getSw();

		// Start the DataObject listeners if they are registered. If not ignore
		if (sw.getPortGroups() != null) {
			sw.getPortGroups().addDataObjectListener(this);
			logger.finest("Listener for the PortGroup object added."); //$NON-NLS-1$
		}

		logger.exiting(this.getClass().getName(),
				"startDataObjectListeners"); //$NON-NLS-1$
	}

	/**
	 * Rebuilds all rows: the matching port groups are put into a SortedDataObjectList under keys 0
	 * to n-1 in the order the switch returns them. For example three groups become keys 0, 1, 2.
	 * Unlike the listener methods, no null check is made here, so it relies on the switch and its
	 * port-group list being available.
	 */
	public void refresh() {
		Session session = mainPane.getSession();
		Switch sw = session.getSw();

		SortedDataObjectList lst = new SortedDataObjectList();
		PortGroup[] sipDectGroups = sw.getPortGroups().getVoipExtGroups(
                new IpGroupTypeEnum(
                        new Cardinal(10L)));
        
        // Adding array of PortGroup objects to SortedDataObjectList object 
        for (int i = 0; i < sipDectGroups.length; i++) {
            lst.put(i, sipDectGroups[i]);
		}    

		// Old rows are invalidated before the new list is applied, so stations that no longer
		// match the filter drop out of the table.
		model.invalidateAll();
		model.updateData(lst);

		layoutListTable();
	}

	/**
	 * Stops only the session monitoring set up by loadInitialData; a communication error is logged
	 * and not passed on.
	 */
	public void stopMonitoring(String newNodeIdent) {
		logger.entering(this.getClass().getName(), "stopMonitoring"); //$NON-NLS-1$

		try {
			if (monitorIds != null) {
				mainPane.getSession().stopMonitoringData(monitorIds);
			}
		} catch (SSACommException e) {
			logger.warning(e.getLocalizedMessage());
			logger.throwing(this.getClass().getName(), "stopMonitoring", e); //$NON-NLS-1$
		}

		logger.exiting(this.getClass().getName(), "stopMonitoring"); //$NON-NLS-1$
	}

	/**
	 * Mirror of startDataObjectListeners; after this, dataUpdated is no longer called for
	 * port-group changes.
	 */
	public void stopDataObjectListeners(String newNodeIdent) {
		logger
				.entering(this.getClass().getName(), "stopDataObjectListeners"); //$NON-NLS-1$

		// Get the switch
		Session session = mainPane.getSession();
		Switch sw = session.getSw();

		// Stop the DataObject listeners if they are registered. If not ignore
		if (sw.getPortGroups() != null) {
			sw.getPortGroups().removeDataObjectListener(this);
		} 

		logger.exiting(this.getClass().getName(), "stopDataObjectListeners"); //$NON-NLS-1$
	}
	
	/**
	 * Clears the table on the calling thread, then reloads in the load thread. Monitoring is
	 * restarted only when the session is online, but refresh runs in both cases. refresh is
	 * scheduled with invokeLater because it changes the Swing model and must run on the event
	 * thread. If loadInitialData throws, refresh is not scheduled and the table stays cleared.
	 */
	public void actionRefresh() {
		// Clear the table
		initialize();

		mainPane.startInLoadThread(new Runnable() {
			public void run() {
				try {
					// check online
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
					logger.throwing(this.getClass().getName(), "actionRefresh", e); //$NON-NLS-1$
				}
			}
		});		
	}

	public boolean canRefresh() {
		return true;	}

	public boolean isRefreshPossible() {
		return true;		
	}
	
    /**
     * Sends command {0, group index, 8, 5, 8} for the selected row. The reset, factory-reset and
     * admin-password actions below follow the same steps and differ only in the last element (9,
     * 10, 11) and in the logged message. Nothing happens when no row is selected or the row has no
     * extension group.
     */
    public void actionAllowReg() {
        logger.entering(this.getClass().getName(), "actionAllowReg" ); //$NON-NLS-1$

        // Get row selected
        int row = getJTable().getSelectedRow();

        // Only handle if a row is selected.
        if ( row != -1 ) {

            // Get Port Group of selected row
            PortGroup pGroup = (PortGroup) getJTable().getValueAt( row, -1 );

            if (pGroup != null && pGroup.getExtensionsGroup() != null) {

                ExtensionGroup eg = pGroup.getExtensionsGroup();
                if (eg != null) {

                    // Create command ID
                    final Identifier id = new Identifier(new int[] {
                            0, pGroup.getIndex(), 8, 5, 8 });

                    // The command runs in the load thread with progress value 100; a
                    // SSACommException is only logged as a warning, so the user sees no error and
                    // the action has no result to check.
                    mainPane.startInLoadThread(new Runnable() {
                        public void run() {
                            // Execute allow registration command.
                            try {
                                mainPane.getSession().executeCommand(id,
                                        mainPane.getStatusProgressBar(), 100);
                            } catch (SSACommException e) {
                                // Log warning
                                logger.warning("Can't execute allow base station registration command: "
                                        + e.getMessage());
                            }
                        }
                    });
                }
            }
        }

        logger.exiting(this.getClass().getName(), "actionAllowReg" ); //$NON-NLS-1$
    }


    public boolean canAllowReg() {
        return true;
    }

    /**
     * The action is enabled only while a table row is selected; the same rule holds for the other
     * three command actions.
     */
    public boolean isAllowRegPossible() {
        boolean allowRegPossible = false;
        
        // Check selection
        if (jTable.getSelectedRow() != -1){
            allowRegPossible = true;
        }
        return allowRegPossible;        
    }

    /**
     * Sends command {0, group index, 8, 5, 9} for the selected row, with the same selection and
     * extension-group checks as actionAllowReg.
     */
    public void actionResetBase() {
        logger.entering(this.getClass().getName(), "actionResetBase" ); //$NON-NLS-1$

        // Get row selected
        int row = getJTable().getSelectedRow();

        // Only handle if a row is selected.
        if ( row != -1 ) {

            // Get Port Group of selected row
            PortGroup pGroup = (PortGroup) getJTable().getValueAt( row, -1 );

            if (pGroup != null && pGroup.getExtensionsGroup() != null) {

                ExtensionGroup eg = pGroup.getExtensionsGroup();
                if (eg != null) {

                    // Create command ID
                    final Identifier id = new Identifier(new int[] {
                            0, pGroup.getIndex(), 8, 5, 9 });

                    mainPane.startInLoadThread(new Runnable() {
                        public void run() {
                            // Execute reset base station command.
                            try {
                                mainPane.getSession().executeCommand(id,
                                        mainPane.getStatusProgressBar(), 100);
                            } catch (SSACommException e) {
                                // Log warning
                                logger.warning("Can't execute reset base station command: "
                                        + e.getMessage());
                            }
                        }
                    });
                }
            }
        }

        logger.exiting(this.getClass().getName(), "actionResetBase" ); //$NON-NLS-1$
    }

    public boolean canResetBase() {
        return true;
    }

    public boolean isResetBasePossible() {
        boolean resetBasePossible = false;
        
        // Check selection
        if (jTable.getSelectedRow() != -1){
            resetBasePossible = true;
        }
        return resetBasePossible;
    }

    /**
     * Sends command {0, group index, 8, 5, 10} for the selected row; a failure is only logged.
     */
    public void actionResetBaseToFactory() {
        logger.entering(this.getClass().getName(), "actionResetBaseToFactory" ); //$NON-NLS-1$

        // Get row selected
        int row = getJTable().getSelectedRow();

        // Only handle if a row is selected.
        if ( row != -1 ) {

            // Get Port Group of selected row
            PortGroup pGroup = (PortGroup) getJTable().getValueAt( row, -1 );

            if (pGroup != null && pGroup.getExtensionsGroup() != null) {

                ExtensionGroup eg = pGroup.getExtensionsGroup();
                if (eg != null) {

                    // Create command ID
                    final Identifier id = new Identifier(new int[] {
                            0, pGroup.getIndex(), 8, 5, 10 });

                    mainPane.startInLoadThread(new Runnable() {
                        public void run() {
                            // Execute reset base station to factory command.
                            try {
                                mainPane.getSession().executeCommand(id,
                                        mainPane.getStatusProgressBar(), 100);
                            } catch (SSACommException e) {
                                // Log warning
                                logger.warning("Can't execute reset base station to factory command: "
                                        + e.getMessage());
                            }
                        }
                    });
                }
            }
        }

        logger.exiting(this.getClass().getName(), "actionResetBaseToFactory" ); //$NON-NLS-1$
    }

    public boolean canResetBaseToFactory() {
        return true;
    }

    public boolean isResetBaseToFactoryPossible() {
        boolean resetBaseToFactoryPossible = false;
        
        // Check selection
        if (jTable.getSelectedRow() != -1){
            resetBaseToFactoryPossible = true;
        }
        return resetBaseToFactoryPossible;
    }

    /**
     * Sends command {0, group index, 8, 5, 11} for the selected row; a failure is only logged.
     */
    public void actionResetBaseAdminPass() {
        logger.entering(this.getClass().getName(), "actionResetBaseAdminPass" ); //$NON-NLS-1$

        // Get row selected
        int row = getJTable().getSelectedRow();

        // Only handle if a row is selected.
        if ( row != -1 ) {

            // Get Port Group of selected row
            PortGroup pGroup = (PortGroup) getJTable().getValueAt( row, -1 );

            if (pGroup != null && pGroup.getExtensionsGroup() != null) {

                ExtensionGroup eg = pGroup.getExtensionsGroup();
                if (eg != null) {

                    // Create command ID
                    final Identifier id = new Identifier(new int[] {
                            0, pGroup.getIndex(), 8, 5, 11 });

                    mainPane.startInLoadThread(new Runnable() {
                        public void run() {
                            // Execute reset base station admin pass command.
                            try {
                                mainPane.getSession().executeCommand(id,
                                        mainPane.getStatusProgressBar(), 100);
                            } catch (SSACommException e) {
                                // Log warning
                                logger.warning("Can't execute reset base station admin pass command: "
                                        + e.getMessage());
                            }
                        }
                    });
                }
            }
        }

        logger.exiting(this.getClass().getName(), "actionResetBaseAdminPass" ); //$NON-NLS-1$
    }

    public boolean canResetBaseAdminPass() {
        return true;
    }

    public boolean isResetBaseAdminPassPossible() {
        boolean resetBaseAdminPassPossible = false;
        
        // Check selection
        if (jTable.getSelectedRow() != -1){
            resetBaseAdminPassPossible = true;
        }
        return resetBaseAdminPassPossible;
    }

	
	/**
	 * Reacts on changes of Data Objects
	 * 
	 * @param e
	 */
	public void dataUpdated(DataObjectEvent e) {
		// Any change event on the port-group list triggers a full refresh of every row, not an
		// update of the changed row alone.
		logger.entering(this.getClass().getName(), "dataUpdated"); //$NON-NLS-1$
		if (!pauseMode) {
			refresh();
		}
		logger.exiting(this.getClass().getName(), "dataUpdated"); //$NON-NLS-1$
	}
	
    /**
     * Specifies if the actions of this page should update the child pages too
     */
    public boolean updateChilds() {
        return true;
    }
}
