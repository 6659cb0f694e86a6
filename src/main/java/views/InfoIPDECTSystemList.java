/*
 * Shows one table row per VoIP group of the port groups that the switch returns for
 * IpGroupTypeEnum 13, with columns for ident, master and standby address and status, connection
 * status and extension count. refresh asks the session to retrieve and monitor each group's data
 * objects, then loads the VoIP groups into the anonymous model, whose getColValue works out every
 * cell from the group, its parent PortGroup and its IPDECTSystem. Between startDataObjectListeners
 * and stopDataObjectListeners the view listens on the switch's port group collection, and each
 * event re-reads the status and count columns. Clicking or selecting a single row navigates to
 * that system's own node.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.enums.IpGroupTypeEnum;
import data.objects.PortGroup;
import data.objects.Switch;
import data.objects.VoIpGroup;

import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import views.util.SSATableModel;
import views.util.TableSorter;

public class InfoIPDECTSystemList extends InfoList implements DataObjectListener {

	private static final long serialVersionUID = 6419454690345453793L;

	// Trace
	static Logger logger = Logger.getLogger(InfoIPDECTSystemList.class.getName());

	/**
	 * Column positions; the n-th entry of columnNames and of the width array in the constructor
	 * belongs to position n, so all three must keep the same order.
	 */
	private static final int IDENT = 0;
	private static final int MASTER_ADDRESS = 1;
	private static final int MASTER_STATUS = 2;
	private static final int STANDBY_ADDRESS = 3;
	private static final int STANDBY_STATUS = 4;
	private static final int CONNECTION_STATUS = 5;
	private static final int EXTENSION_COUNT = 6;

	/**
	 * Seven headers, one for each column constant, in the same order.
	 */
	private String [] columnNames = {	ViewsProp.getString("InfoIPDECTSystemList.0"), 
										ViewsProp.getString("InfoIPDECTSystemList.1"),
										ViewsProp.getString("InfoIPDECTSystemList.2"),
										ViewsProp.getString("InfoIPDECTSystemList.3"),
										ViewsProp.getString("InfoIPDECTSystemList.4"),
										ViewsProp.getString("InfoIPDECTSystemList.5"),
										ViewsProp.getString("InfoIPDECTSystemList.7")};

	/**
	 * Rows are the VoIpGroup objects that refresh passes to updateData; each cell is worked out
	 * again on request, so values follow the live data objects.
	 */
	private SSATableModel model = new SSATableModel(columnNames, false) {
		private static final long serialVersionUID = -149665381391662612L;

		//
		// Returns the value for the columnIndex
		//
		protected Object getColValue(Object data, int columnIndex) {
			Object value = null;

			Session session = mainPane.getSession();
			Switch sw = session.getSw();

			// Gives an empty string instead of null when there is no row object or no switch is
			// loaded yet.
			if(data == null || sw == null) return "";
			
			// Any exception while casting or reading is logged, and the cell then shows null.
			try {
				VoIpGroup vg = (VoIpGroup)data;
				PortGroup pg = (PortGroup)vg.getParent();
				VoIpGroup.IPDECTSystem ipDect = vg.getIpDectSystem();

				switch(columnIndex) {

				// The line number is preferred; the node address is used only when the line number
				// is null.
				case IDENT:
					if(ipDect != null && ipDect.getLineNumber() != null)
						value = ipDect.getLineNumber();
					else
						value = ipDect.getNodeAddress();
					break;

				case MASTER_ADDRESS:
					if(ipDect != null && ipDect.getMasterAddress() != null)
						value = (ipDect.getMasterAddress());
					break;

				case MASTER_STATUS:
					if(ipDect != null && ipDect.getMasterStatus() != null)
						value = (ipDect.getMasterStatus().toLocalizedString());
					break;

				case STANDBY_ADDRESS:
					if(ipDect != null && ipDect.getStandbyAddress() != null)
						value = (ipDect.getStandbyAddress());
					break;

				case STANDBY_STATUS:
					if(ipDect != null && ipDect.getStandbyStatus() != null)
						value = (ipDect.getStandbyStatus().toLocalizedString());
					break;

				// The text depends on the raw status number and on whether a line number exists.
				// For example, status 1 or 2 gives key .9 when there is a line number and .11 when
				// there is not; status 4 gives .12 in both cases; any other number leaves the cell
				// null.
				case CONNECTION_STATUS:
					if(ipDect != null && ipDect.getPBXConnectionStatus() != null) {
						if(ipDect.getLineNumber() != null) {
							if(ipDect.getPBXConnectionStatus().getValue().getIntValue() == 4) {
								value = ViewsProp.getString("InfoIPDECTSystemList.12");
							} else if(ipDect.getPBXConnectionStatus().getValue().getIntValue() == 1 ||
									ipDect.getPBXConnectionStatus().getValue().getIntValue() == 2) {
								value = ViewsProp.getString("InfoIPDECTSystemList.9");
							} else if(ipDect.getPBXConnectionStatus().getValue().getIntValue() == 6 ||
									ipDect.getPBXConnectionStatus().getValue().getIntValue() == 5) {
								value = ViewsProp.getString("InfoIPDECTSystemList.10");
							} 
						} else { // Extension
							if(ipDect.getPBXConnectionStatus().getValue().getIntValue() == 4) {
								value = ViewsProp.getString("InfoIPDECTSystemList.12");
							} else if(ipDect.getPBXConnectionStatus().getValue().getIntValue() == 1 ||
									ipDect.getPBXConnectionStatus().getValue().getIntValue() == 2) {
								value = ViewsProp.getString("InfoIPDECTSystemList.11");
							} else if(ipDect.getPBXConnectionStatus().getValue().getIntValue() == 6 ||
									ipDect.getPBXConnectionStatus().getValue().getIntValue() == 5) {
								value = ViewsProp.getString("InfoIPDECTSystemList.8");
							}
						}
					}
					break;

				// Counts the parent port group's extensions. A null list gives a count of 0 rather
				// than an empty cell.
				case EXTENSION_COUNT:
					if(pg.getExtensionsGroup().getExtensions() != null)
						value = new Cardinal(pg.getExtensionsGroup().getExtensions().size());
					else
						value = new Cardinal(0L);
					break;

				default:
					break;
				}
			}
			catch(Exception e) {
				logger.throwing(getClass().getName(), "getColValue", e);
			}

			return value;
		}

		public boolean updateChilds() {
			return true;
		}

	};

	/**
	 * Constructor
	 *
	 * @param params Parameters of this view.
	 */
	public InfoIPDECTSystemList(Hashtable params) {
		// The sorter wraps the model so that clicking a header sorts the rows, and the model is
		// told which table shows it.
		super(params);

		setPreferredSize(new Dimension(550, 100));
		CSH.setHelpIDString(this, "ip_dect_systems");

		try {
			TableSorter sorter = new TableSorter(model);
			getJTable().setModel(sorter);
			sorter.setTableHeader(getJTable().getTableHeader());
			model.setShowingTable(getJTable());

			// Every column is centred, each with its own renderer instance.
			int[] alignCols = {IDENT, MASTER_ADDRESS, MASTER_STATUS, STANDBY_ADDRESS, STANDBY_STATUS, CONNECTION_STATUS, EXTENSION_COUNT};

			for(int i=0 ; i<alignCols.length ; i++) {	
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
				renderer.setHorizontalAlignment(SwingConstants.CENTER);
				getJTable().getColumnModel().getColumn(alignCols[i]).setCellRenderer(renderer);
			}

			// Set column widths
			int iSize[] = {120, 80, 80, 80, 80, 80, 60};
			// The minimum and preferred widths are set to the same value, so IDENT never gets
			// narrower than 120 and the extension count never narrower than 60.
			for ( int i = 0 ; i < iSize.length; ++i )
			{
				getJTable().getColumnModel().getColumn(i).setMinWidth(iSize[i]);
				getJTable().getColumnModel().getColumn(i).setPreferredWidth(iSize[i]);
			}
		} 
		catch(Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "InfoIPDECTSystemList", e);
		}
	}

	public String getTitle() {
		return ViewsProp.getString("InfoExtensionList.3");
	}

	/**
	 * This method will load necessary data from the API.
	 * @param withChildDataObjects just ignored here.
	 * @throws SSACommException If any error occurs.
	 */
	public void loadInitialData(boolean withChildDataObjects) throws SSACommException {
		final String METHOD = "loadInitialData";
		logger.entering(getClass().getName(), METHOD);

		// Loading is handed to the main pane; the withChildDataObjects flag is not read.
		mainPane.checkDataForNavTreeChilds();

		logger.exiting(getClass().getName(), METHOD);
	}

	/**
	 * This method will add the correct columns to the table, 
	 * and will add the correct data to the table.
	 */
	public void refresh() {
		Session session = mainPane.getSession();
		Switch sw = session.getSw();

		try {
			// Only port groups of the IP group type built from Cardinal 13 are listed.
			PortGroup[] list = sw.getPortGroups().getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(13L)));
			getJTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Rows are keyed by the array position i, so a null group or one without a VoIP group
			// leaves a gap and the later rows are not renumbered.
			SortedDataObjectList vgList = new SortedDataObjectList();
			for(int i=0 ; i<list.length ; i++) {
				PortGroup pg = list[i];

				// Collects up to three identifiers per group, all built from the group index. For
				// example, index 5 with all parts present gives {0,5,8}, {0,5,4} and {0,5,4,12}.
				Vector ids = new Vector();
				if(pg != null) {
					if(pg.getExtensionsGroup() != null) {
						ids.add( new Identifier(new int[] { 0, pg.getIndex(), 8}));
					}
					if(pg.getVoipGroup() != null) {
						vgList.put(i, pg.getVoipGroup());
						ids.add( new Identifier(new int[] { 0, pg.getIndex(), 4}));
						if(pg.getVoipGroup().getIpDectSystem() != null) {
							ids.add( new Identifier(new int[] { 0, pg.getIndex(), 4, 12}));
						}
					}
				}

				// Each group's identifiers are first retrieved and then monitored, with progress
				// weights 80 and 20; a group that has no identifiers is skipped.
				if(ids != null && ids.size() > 0) {
					Identifier [] idArray = (Identifier[]) ids.toArray(new Identifier[ids.size()]);
					session.retrieveData(idArray, mainPane.getStatusProgressBar(), 80);
					session.monitorData(idArray, mainPane.getStatusProgressBar(), 20);
				}
			}
			// Invalidating before updateData drops the rows from the previous refresh.
			model.invalidateAll();
			model.updateData(vgList);

			layoutListTable();
		}
		catch(Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "refresh", e);
		}
	}

	//////////////////////////////////////////////////////////////// BEG DataObjectListener
	/**
	 * Start data object listeners.
	 * */
	public void startDataObjectListeners() {
		final String METHOD = "startDataObjectListeners";
		logger.entering(getClass().getName(), METHOD);

		Session session = mainPane.getSession();
		Switch sw = session.getSw();

		// Registers only on the port group collection; its events reach dataUpdated.
		// stopDataObjectListeners must remove the same registration.
		if(sw.getPortGroups() != null) {
			sw.getPortGroups().addDataObjectListener(this);
			logger.finest("Listener for the PortGroup object added.");
		}

		logger.exiting(getClass().getName(), METHOD);
	}

	/**
	 * Stop data object listeners
	 * @param newNodeIdent New selected node ident (if any).
	 */
	public void stopDataObjectListeners(String newNodeIdent) {
		final String METHOD = "stopDataObjectListeners";
		logger.entering(getClass().getName(), METHOD);
		Session session = mainPane.getSession();
		Switch sw = session.getSw();

		// Removes the registration made in startDataObjectListeners.
		if(sw.getPortGroups() != null) {
			sw.getPortGroups().removeDataObjectListener(this);
		}

		logger.exiting(getClass().getName(), METHOD);
	}

	/**
	 * Check for DataObjects that need childs to be updated.
	 */
	public boolean updateChilds() {
		return true;
	}

	/**
	 * The DataObject from which this View needs data has been updated (event occured).
	 * @param e The DataObjectEvent.
	 * @see DataObjectEvent.
	 */
	public void dataUpdated(DataObjectEvent e) {
		final String METHOD = "dataUpdated";
		logger.entering(getClass().getName(), METHOD);

		// Only the two status columns and the extension count are refreshed; addresses, ident and
		// connection status keep their values until the next refresh.
		model.refreshColumn(MASTER_STATUS);
		model.refreshColumn(STANDBY_STATUS);
		model.refreshColumn(EXTENSION_COUNT);

		logger.exiting(getClass().getName(), METHOD);
	}

	/**
	 * Stop monitoring of data.
	 * @param newNodeIdent New selected node ident (if any).
	 */
	public void stopMonitoring(String newNodeIdent) {
	}
	//////////////////////////////////////////////////////////////// END DataObjectListener

	/**
	 * Line-items are show in new page when clicked.
	 * */
	protected void handleMouseClicked() {
		try {
			// Acts only when exactly one row is selected, which matches isSelectPossible.
			if(getJTable().getSelectedRowCount() == 1) {
				int row = getJTable().getSelectedRow();
				if (row != -1) {
					// Column -1 is passed to get the row's object; navigation happens only when
					// the result is a VoIpGroup.
					Object obj = getJTable().getValueAt(row, -1);
					if(obj instanceof VoIpGroup) {
						VoIpGroup vg = (VoIpGroup)obj;
						PortGroup pg = (PortGroup)vg.getParent();
						// Expands this view's own node, taken from the "Ident" parameter, and then
						// navigates to the child; for port group index 3 the target is "IP Dect
						// Systems3".
						mainPane.expand((String) params.get("Ident"));
						mainPane.navigateTo(new StringBuffer("IP Dect Systems").append(pg.getIndex()).toString());
					}
				}
			}
		}
		catch(Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "handleMouseClicked", e);
		}
	}

	/**
	 * Called when select button is pressed.
	 * */
	public void actionSelect() {
		// The select button reuses the click handler, so the same single-row rule applies.
		handleMouseClicked();
	}

	/**
	 * This View can handle select.
	 * */
	public boolean canSelect() {
		return true;
	}

	/**
	 * A selection is possible, only one line-item is selected.
	 * @return boolean If selection possible.
	 */
	public boolean isSelectPossible() {
		// True only for exactly one selected row, the only case handleMouseClicked acts on.
		if(getJTable().getSelectedRowCount() == 1) {
			return true;
		}
		return false;
	}
}
