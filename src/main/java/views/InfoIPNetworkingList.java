package views;

import comm.SSACommException;

import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import prop.ViewsProp;

import views.util.TableSorter;

/**
 * Single-column list of the child nodes under "IP Networking". Clicking a row navigates to that
 * child.
 */
public class InfoIPNetworkingList extends InfoList 
{
	private static final long serialVersionUID = 1L;

	// Trace
    private static Logger logger = Logger.getLogger(InfoIPNetworkingList.class.getName());

    //construct the column names
    private String [] columnNames = {
    		ViewsProp.getString("InfoIPNetworkingList.0"),
    	};
    
    //construct the list data rowData
    String [ ][ ] rowData = null;

    /**
     * Constructor
     *
     * @param params Parameters of this view.
     */
    public InfoIPNetworkingList(Hashtable params)
    {
        super(params);
        //Context Sensitive Help
        CSH.setHelpIDString(this, "IPNetworking_Selection");
        
        getJTable().setRowHeight(32);
	}

    public String getTitle() {
		// The value of key .1 is used as a key itself, and the second lookup gives the title.
		return ViewsProp.getString(ViewsProp.getString("InfoIPNetworkingList.1"));
	}

	/**
     * Nothing to load here.
     * @param withChildDataObjects just ignored here.
     * @throws SSACommException If any error occurs.
     */
    public void loadInitialData(boolean withChildDataObjects) throws SSACommException {
    }

    /**
     * rowData holds display text in column 0 and the node ident in column 1. Only column 0 is
     * shown, because columnNames has a single entry.
     */
    public void refresh() {
    	try {
			//populate the rowData
			rowData = mainPane.getChildNodeListData("IP Networking");
		
			//create defaulttablemodel so that cannot modify the cell of the table
			getJScrollPane().setVisible(true);
			// A fresh non-editable model is built on each refresh and then wrapped in a sorter.
			getJTable().setModel(new DefaultTableModel(rowData,columnNames)	{
				private static final long serialVersionUID = 1L;
	
				public boolean isCellEditable(int rowIndex, int mColIndex) {
					return false;
				}
			});	
			TableSorter sorter = new TableSorter(getJTable().getModel());
		    getJTable().setModel(sorter);
		    sorter.setTableHeader(getJTable().getTableHeader());
			//align the list data on center under Header Name
		    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		    renderer.setHorizontalAlignment(SwingConstants.CENTER);
		    // Set the renderer after the last setModel, because replacing the model rebuilds the
		    // table's columns and drops earlier renderers.
		    getJTable().getColumnModel().getColumn(0).setCellRenderer(renderer);
			
			layoutListTable();
    	}
		catch(Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "refresh", e);
		}
    }

	/**
	 * Stopping the monitoring of data.
	 * @param newNodeIdent New selected node ident.
	 */
	public void stopMonitoring(String newNodeIdent) {
	}

	/**
	 * Line-items are show in new page when clicked. 
	 * */
	protected void handleMouseClicked() {
    	try{
			int row = getJTable().getSelectedRow();
			if(row != -1)
			{
				// Convert the sorted view row back to a model row before indexing rowData.
				// Otherwise, after sorting, the wrong ident is read.
				String ident = rowData[((TableSorter)getJTable().getModel()).modelIndex(row)][1];
				// Expand "IP Networking" before navigating to its child.
				mainPane.expand("IP Networking");
				mainPane.navigateTo(ident);
			}
    	}
		catch(Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "handleMouseClicked", e);
		}
	}
}
