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
 * 
 * Main List View for Security Selection
 * 
 * 
 *  
 */
public class InfoSecurityList extends InfoList {

    private static final long serialVersionUID = 1L;

    private static Logger logger = Logger.getLogger(InfoSecurityList.class.getName());

    /**
     * Column Labels of the Table
     */
    private String[] columnNames = { ViewsProp
            .getString("InfoSecurityList.0"), //$NON-NLS-1$
    };

    /**
     * Data of the Rows in the Table
     */
    String[][] rowData = null;

    /**
     * The label is read from the view properties, and the row height is enlarged once because the
     * table itself is reused on every refresh.
     */
    public InfoSecurityList(Hashtable params) {
        super(params);

        // Set the HelpID
        CSH.setHelpIDString(this, "Security_Selection"); //$NON-NLS-1$
        
        // Change the default row Height
        getJTable().setRowHeight(32);
    }

    public String getTitle() {
        return ViewsProp
        .getString(ViewsProp.getString("InfoSecurityList.1")); //$NON-NLS-1$
    }

    /**
     * Nothing is loaded here; refresh pulls the rows from mainPane instead.
     */
    public void loadInitialData(boolean reload) throws SSACommException {

    }

    public void refresh() {
        // Copy the Rows to the Model.
        try {

            // rowData is replaced on each refresh, and handleMouseClicked reads its ident from
            // this array.
            rowData = mainPane
                    .getChildNodeListData("Security"); //$NON-NLS-1$

            getJScrollPane().setVisible(true);

            // Initialize the Model.
            getJTable().setModel(
                    new DefaultTableModel(rowData, columnNames) {
                        private static final long serialVersionUID = 1L;
                        public boolean isCellEditable(int row, int column) {
                            return false;
                        }
                    });

            // Set the Table sorter
            TableSorter sorter = new TableSorter(getJTable().getModel());
            // A new model is built on each refresh, so the sorter has to be rebuilt around it too.
            getJTable().setModel(sorter);
            sorter.setTableHeader(getJTable().getTableHeader());
            
            // Center Cell Text with special cell renderer.
            // Center first column
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            renderer.setHorizontalAlignment(SwingConstants.CENTER);
            // The renderer is set after setModel because setting a new model recreates the table
            // columns and drops earlier renderers.
            getJTable().getColumnModel().getColumn(0).setCellRenderer(renderer);
            
            layoutListTable();
            
        } catch (Exception e) {
            // On any failure, the table keeps whatever model it had before.
            logger.warning(e.toString());
        	logger.throwing(this.getClass().getName(), "refresh", e); //$NON-NLS-1$
        }
    }

    
    public void stopMonitoring(String newNodeIdent){
    	// No special stopping monitoring.
    }

    protected void handleMouseClicked() {
        try {
            int row = getJTable()
                    .getSelectedRow();

            // Only handle mouse click if a row is selected.
            if (row != -1) {
                // The view row is mapped back through the sorter, because rowData is in model
                // order. The ident is taken from rowData, since the model only has as many columns
                // as columnNames.
                String ident = rowData[((TableSorter) getJTable().getModel())
                        .modelIndex(row)][1];

                /*
                 * Navigate to selection.
                 */
                mainPane.expand("Security"); //$NON-NLS-1$
                mainPane.navigateTo(ident);
            }
        } catch (Exception e1) {
            logger.warning(e1.toString());
            logger.throwing(this.getClass().getName(), "handleMouseClicked", e1); //$NON-NLS-1$

        }
    }
}
