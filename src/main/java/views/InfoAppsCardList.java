package views;

import comm.SSACommException;

import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import prop.ViewsProp;

import views.util.TableSorter;

/**
 * Display INFO window with list of all apps cards within the switch
 *
 */
public class InfoAppsCardList extends InfoList {
    private static final long serialVersionUID = -6547009670452564098L;
    private static Logger logger = Logger.getLogger(InfoAppsCardList.class.getName());

    private String[] columnNames = {
            ViewsProp.getString("InfoAppsCardList.0")};
    String[][] rowData = null;

    /**
     * Constructor for InfoAppsCardList.
     *
     * @param paramHash
     */
    public InfoAppsCardList(Hashtable paramHash) {
        super(paramHash);
        // register the context help id
        CSH.setHelpIDString(this, "AppsCard_Selection");
        getJTable().setRowHeight(32);
    }

    /**
     * Returns the title of this view
     */
    public String getTitle() {
        return ViewsProp.getString("InfoAppsCardList.1");
    }

    /**
     * Override InfoList function.
     */
    public void loadInitialData(boolean ReLoad) throws SSACommException {
    }


    /**
     * Implements refresh action
     *
     * - creates and registers a new table model
     * - rebuild the table
     */
    public void refresh() {
        try {
            rowData = mainPane.getChildNodeListData("Apps Cards");
            if (rowData.length == 0) {
                // no apps cards: hide the table
                getJScrollPane().setVisible(false);
            } else {
                // apps cards exist, fill and show table
                getJScrollPane().setVisible(true);

                // The closure model is installed first so that the TableSorter below can wrap it
                // through getModel(); swapping these two steps would wrap the previous model.
                getJTable().setModel(new InfoAppsCardListClosure(this, rowData, columnNames));
                TableSorter model = new TableSorter(getJTable().getModel());
                getJTable().setModel(model);
                model.setTableHeader(getJTable().getTableHeader());
                // sets cell renderer for the only column
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                // align in center
                renderer.setHorizontalAlignment(SwingConstants.CENTER);
                // Set after the last setModel, because replacing the model rebuilds the table
                // columns and discards renderers set earlier.
                getJTable().getColumnModel().getColumn(0).setCellRenderer(renderer);
                // Layout the table
                layoutListTable();
            }
        } catch (Exception e) {
            // Failures are only logged, so the table keeps whatever it showed before.
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(), "refresh", e);
        }
    }


    /**
     * Empty stub: there is no need to implement this method because another
     * list with it's keys will be started!
     */
    public void stopMonitoring(String newNodeIdent) {
    }


    /**
     * Select list entry and bring up detailed data view
     */
    protected void handleMouseClicked() {
        try {
            int row = getJTable().getSelectedRow();
            // -1 means no row is selected.
            if (row != -1) {
                // Table is sorted, so we need to know the real index
                // of the model
                String ident = rowData[((TableSorter) getJTable().getModel()).modelIndex(row)][1];
                mainPane.expand("Apps Cards");
                mainPane.navigateTo(ident);
            }
        } catch (Exception e1) {
            logger.warning(e1.toString());
            logger.throwing(this.getClass().getName(), "handleMouseClicked", e1);
        }
    }
}
