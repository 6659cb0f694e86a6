/*
 * Shows the child nodes of one tree node (the "Ident" property, else "H.323 Extensions") as a
 * single read-only, sortable, centered column, and navigates the main pane to a child when its row
 * is clicked. refresh fetches rowData and rebuilds the table model; handleMouseClicked depends on
 * that same rowData and maps sorted view rows back to it.
 */
package views;

import comm.SSACommException;

import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import prop.ViewsProp;

import views.util.TableSorter;

public class InfoIPPhoneCategoryList extends InfoList {
    private static final long serialVersionUID = -6547009670452564098L;

    // Logger
    private static Logger logger = Logger.getLogger(InfoIPPhoneCategoryList.class.getName());
                     
    private String[] columnNames = {ViewsProp.getString("InfoIPPhoneCategoryList.0")};
    
    /**
     * Set by refresh; handleMouseClicked reads index 1 of each row as the node ident, so it must
     * be the array the current model was built from.
     */
    String[][] rowData = null;
    
    private String mainIdent = null;

    public InfoIPPhoneCategoryList(Hashtable properties){
        
        super(properties);

        CSH.setHelpIDString(this, "system.h.323_extensions");
        
        this.getJTable().setRowHeight(32);

        mainIdent = (String) properties.get("Ident");
        if (mainIdent == null) {
        	mainIdent = "H.323 Extensions";
        }
    }

    public String getTitle(){
        return ViewsProp.getString("InfoIPPhoneCategoryList.1");
    }

    public void loadInitialData(boolean isNew) throws SSACommException {
        //nothing to load
    }
    
    public void refresh() {
        try {
            rowData = mainPane.getChildNodeListData(mainIdent);
            

            // set model
            this.getJTable().setModel(new javax.swing.table.DefaultTableModel(rowData, columnNames){
            	private static final long serialVersionUID = 7753684721711816282L;
				public boolean isCellEditable(int rowIndex, int vColIndex) {
                    return false;
                }
            });

            // Sort
            TableSorter ts = new TableSorter(this.getJTable().getModel());
            // The sorter wraps the base model, so view row order can differ from rowData order
            // once a header click sorts it.
            this.getJTable().setModel(ts);
            ts.setTableHeader(this.getJTable().getTableHeader());


            // Alignment
            DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
            dtcr.setHorizontalAlignment(SwingConstants.CENTER);
            this.getJTable().getColumnModel().getColumn(0).setCellRenderer(dtcr);

            layoutListTable();
        } catch (Exception ex) {
        	// Failures are only logged; the table keeps whatever model it had before.
        	logger.warning(ex.toString());
    		logger.throwing(this.getClass().getName(), "refresh", ex);
        }
    }

 
    public void stopMonitoring(String newNodeIdent) {
        // nothing to do.
    }

    /*
     * This method is called when a mouse click occurs on a row in this list.
     * It navigates to the node of the selected row.
     */
    protected void handleMouseClicked() {
    	try {
            int selectedRow = getJTable().getSelectedRow();
            if (selectedRow != -1) {               
            	// modelIndex turns a sorted view row into a rowData index, e.g. view row 0 may map
            	// to rowData[3].
            	String ident = rowData[((TableSorter)getJTable().getModel()).modelIndex(selectedRow)][1];
                // The parent node is expanded before navigating to its child.
                mainPane.expand(mainIdent);
                mainPane.navigateTo(ident);
            }
    	} catch ( Exception ex ) {
        	logger.warning(ex.toString()); 
        	logger.throwing(this.getClass().getName(), "handleMouseClicked", ex);
    	} 
    }

}
