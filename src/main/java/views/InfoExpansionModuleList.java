/*
 * Shows a switch's expansion modules and WAN modules as rows of a sortable two-column table.
 * refresh collects the matching port groups from the session's switch and hands them to the table
 * model, whose getColValue fills each cell according to the module's virtual type. The constructor
 * wraps the model in a TableSorter and centres every column. Clicking a row expands the Modules
 * branch and moves the main pane to an identifier built from the selected port group's index.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.basictypes.IPAddress;
import data.objects.LoadableModule;
import data.objects.Module;
import data.objects.PortGroup;
import data.objects.PortGroupList;
import data.objects.Switch;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import views.util.SSATableModel;
import views.util.TableSorter;

public class InfoExpansionModuleList extends InfoList {

	private static final long serialVersionUID = -280009007347751451L;
	static Logger logger = Logger.getLogger(InfoExpansionModuleList.class.getName());

	private static final int MODULE = 0;
	private static final int TYPE = 1;
	private String[] columnNames = {
	        ViewsProp.getString("InfoExpansionModuleList.0"),
	        ViewsProp.getString("InfoExpansionModuleList.1")
	};

	/**
	 * Each row object is a PortGroup. getColValue returns an empty string when the row or the
	 * session's switch is null, and null for any column or virtual module type it does not handle.
	 */
	private SSATableModel model = new SSATableModel(columnNames, true) {
		private static final long serialVersionUID = 4929942555934656738L;

		protected Object getColValue(Object rowData, int columnIndex) {
		    Object value = null ;
		    LoadableModule lMod = null;
		    IPAddress ipa = null;

		    Switch sw = mainPane.getSession().getSw();

		    if (rowData == null || sw == null)
		    	return "";

	        // Any exception here, such as a row that is not a PortGroup or a group with no module,
	        // is logged, and value stays null.
	        try {
	        	Module mod = ((PortGroup)rowData).getModule();

	        	// virtual module type 0: expansion module
	        	if (mod.getVirtualModuleType().equals(0)) {
	        		// For expansion modules, column 0 holds the module number and column 1 the
	        		// loadable module type. When the type or the loadable module info is missing,
	        		// column 1 falls back to a separate localized text for each case.
	        		switch(columnIndex){
	        			case 0:
	        				value = mod.getModuleNumber();
	        				break;
	        			case 1:
	        				lMod = mod.getLoadableModuleInfo();
	        				if (lMod != null) {
	        					if (lMod.getModuleType() != null)
	        						value = lMod.getModuleType().toLocalizedString();
	        					else
	        						value = ViewsProp.getString("InfoExpansionModuleList.3");
	        				} else
	        					value = ViewsProp.getString("InfoExpansionModuleList.4");

	        				break;

	        			default:
	        				break;
	        		}
	        	}

	        	// virtual module type 1: WAN module
	        	if (mod.getVirtualModuleType().equals(1)) {
	        		// For WAN modules, column 0 holds the localized name of the virtual module
	        		// type instead of a number. Column 1 holds the IP address, or a localized
	        		// placeholder when there is none.
	        		switch(columnIndex){
	        			case 0:
	        				value = mod.getVirtualModuleType().toLocalizedString();
	        				break;
	        			case 1:
	        				ipa = mod.getIpAddress();
	        				if (ipa != null) {
	        					value = ipa.toString();
	        				} else {
	        					value = ViewsProp.getString("InfoExpansionModuleList.5");
	        				}
	        				break;

	    				default:
	    					break;
	           		}
	        	}
	        } catch (Exception e) {
	            logger.throwing(this.getClass().getName(), "getColValue", e);
	        }
		    return value;
		}
	};

	public InfoExpansionModuleList(Hashtable params) {
		super(params);

		CSH.setHelpIDString(this, "system.module_selection");

		getJHintLabel().setText(ViewsProp.getString("InfoExpansionModuleList.7"));

		getJTable().setRowHeight(32);

		try {
			// The table's model is the sorter rather than the raw model, so the table reads values
			// through the sorter's row order.
			TableSorter sorter = new TableSorter(model);
			getJTable().setModel(sorter);
			sorter.setTableHeader(getJTable().getTableHeader());
			model.setShowingTable(getJTable());

            // The column count is read after setModel, so the loop gives every model column a
            // centred renderer.
            for(int i=0;i<getJTable().getColumnCount();i++){
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                renderer.setHorizontalAlignment(SwingConstants.CENTER);
                getJTable().getColumnModel().getColumn(i).setCellRenderer(renderer);
            }
		} catch(Exception e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "InfoExpansionModuleList", e);
		}
	}

    protected void handleMouseClicked() {
            PortGroup pGroup = null;
            Identifier pGroupID = null;

            try{
                    int row = getJTable().getSelectedRow();
                    if (row != -1) {
                            // The value at column -1 is used only if it is a PortGroup; anything
                            // else leaves the click without effect.
                            Object port = getJTable().getValueAt(row, -1);
                            if (port instanceof PortGroup) {
                                    pGroup = (PortGroup)port;
                                    // Trunk groups get a three-part identifier: index 3 becomes
                                    // {0,3,6}, while a plain group with index 3 becomes {0,3}.
                                    if (pGroup.isTrunkGroup()) {
                                            pGroupID = new Identifier(new int[] {0,pGroup.getIndex(),6});
                                    }
                                    else {
                                            pGroupID = new Identifier(new int[] {0,pGroup.getIndex()});
                                    }
                                    mainPane.expand("Modules");
                                    mainPane.navigateTo(pGroupID.toString());
                            }
                    }
            } catch(Exception e){
                    logger.warning(e.toString());
                    logger.throwing(this.getClass().getName(), "handleMouseClicked", e);
            }
    }

	public String getTitle() {
		return ViewsProp.getString("InfoExpansionModuleList.8");
	}

	/**
	 * This method is empty; the table is filled only by refresh.
	 */
	public void loadInitialData(boolean requestList) throws SSACommException {
	}

	public void refresh() {
		Session session = mainPane.getSession();
		Switch sw = session.getSw();
		try {
			// A null switch throws here, and the exception is logged by the catch below.
			PortGroupList pgList = sw.getPortGroups();
			// A new list is built on each call, so modules from an earlier refresh do not linger
			// in it.
			PortGroupList modules = new PortGroupList();

			if (pgList != null) {
				Vector mod = pgList.getExpansionModules(true);
				modules.clear();
				Iterator iter = mod.iterator();
				while (iter.hasNext()) {
					PortGroup pg = (PortGroup)iter.next();
					// Entries are keyed by index, so a WAN module added below replaces an
					// expansion module that has the same index.
					modules.put(pg.getIndex(),pg);
				}
				Vector wanMod = pgList.getWANModules(true);
				Iterator wanIter = wanMod.iterator();
				while (wanIter.hasNext()) {
					PortGroup pg = (PortGroup)wanIter.next();
					modules.put(pg.getIndex(),pg);
				}

				// The model is updated only when the switch has a port group list; otherwise the
				// previous rows stay in place and only the layout is redone.
				model.updateData(modules);
			}

			layoutListTable();

		} catch(Exception e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "refresh", e);
		}

	}

	public void stopMonitoring(String newNodeIdent) {
	}

}
