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
 * introduced to display the list of OEM-Cards.    
 */
public class InfoOEMCardList extends InfoList {
	
	private static final long serialVersionUID = -6547009670452564098L;

	private static Logger logger = Logger.getLogger(InfoOEMCardList.class.getName());
	
	private String[] columnNames = new String[] {
      ViewsProp.getString("InfoOEMCardList.0") //$NON-NLS-1$
    };

  /**
   * Kept after refresh so that clicks can read column 1, the node ident. Only the first column is
   * shown in the table.
   */
  String[][] rowData = null;
 
  /** 
   * Constructor 
   * 
   * @param params
   *        parameters for this panel.
   */
  public InfoOEMCardList(Hashtable params) {
  	super(params);
    // The default help ID is replaced by the "HelpID" parameter when one is present.
    String helpID="memory_cards";

    if (params.containsKey("HelpID")) //$NON-NLS-1$
    	helpID = (String)params.get("HelpID");  //$NON-NLS-1$

    CSH.setHelpIDString(this,helpID);
    getJTable().setRowHeight(32);
  }
  
  /** 
   * Returns the title of this <code>InfoPanel</code> 
   * 
   * @return title of this <code>InfoPanel</code>
   */  
  public String getTitle() {
    return ViewsProp.getString("InfoOEMCardList.1"); //$NON-NLS-1$
  }
  
  /** 
   * Loads initial necessary data to be displayed.
   * 
   * @param bChangesOccured <code>true</code> if changes to the ChildNodeList occured before
   * @throws SSACommException  
   */	
	public void loadInitialData(boolean bChangesOccured) throws SSACommException {
  }
	
 	/** 
   * Refreshes the data displayed in the panel.
   */
  public void refresh() {
    try {
    	rowData = mainPane.getChildNodeListData("OEM Cards");  //$NON-NLS-1$
    	
    	// An empty list hides the table. A null result throws, the exception is logged, and the
    	// previous display remains.
    	if (rowData.length == 0) {		
    		getJScrollPane().setVisible(false);
    	}
    	else {
      	getJScrollPane().setVisible(true);

      	// usage of DefaultTableModel and TableSorter allows interactive  
      	// sorting of data of this list

      	getJTable().setModel(new DefaultTableModel(rowData,columnNames) {
					private static final long serialVersionUID = -8600302252023681005L;
					public boolean isCellEditable(int row, int column) {
    	   		return false;
    	   	}
    	  });
      	
      	// This wraps the model that was just set. It must run after setModel with the
      	// DefaultTableModel, or the sorter would wrap the previous sorter.
      	TableSorter sorter = new TableSorter(getJTable().getModel());
        getJTable().setModel(sorter);
        sorter.setTableHeader(getJTable().getTableHeader());
        
      	DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
      	dtcr.setHorizontalAlignment(SwingConstants.CENTER);
      	// Set after the model is replaced, because JTable rebuilds its columns on setModel and
      	// drops any earlier renderers.
      	getJTable().getColumnModel().getColumn(0).setCellRenderer(dtcr);	
      	
      	layoutListTable();
    	}
    }
    catch (Exception e) {
      logger.warning(e.toString());
      logger.throwing(getClass().getName(), "refresh", e);  //$NON-NLS-1$
    }
  }
  
  /** 
   * called to stop monitoring of data. Refreshing of the data
   * displayed in the panel that is about to be left should be stopped.
   * 
   * @param newNodeIdent Identification of the node that has already been reched to be
   *                displayed in this panel next.
   */
  public void stopMonitoring(String newNodeIdent) {
  }
  
  /** 
   * Navigates to the OEM card node of the selected row.
   */
  protected void handleMouseClicked() {	  
  	try {
  		int row = getJTable().getSelectedRow();

  		// no selection is -1
  		if(row != -1) {
  			// Converts the sorted view row back to the rowData index. Without this conversion, a
  			// sorted table would navigate to the wrong card.
  			int modelrow = ((TableSorter)this.getJTable().getModel()).modelIndex(row);

  			// get ident from table
  			String ident = rowData[modelrow][1];

  			// expand node to get Childs visible
  			mainPane.expand("OEM Cards");  //$NON-NLS-1$

  			// navigate to parsed in ident
  			mainPane.navigateTo(ident);
  		}
    }
    catch (Exception e) {
      logger.warning(e.toString());
      logger.throwing(getClass().getName(), "handleMouseClicked", e);  //$NON-NLS-1$		
    }  
  }
}
