/*
 * Lists the control units as a one-column sortable table and jumps to a unit's node when a row is
 * clicked. refresh fetches the rows from the main pane into rowData, builds the table from them
 * and sizes the column; handleMouseClicked reads the node identifier back from rowData, so it
 * relies on refresh having run first.
 */
package views;

import comm.SSACommException;

import java.awt.FontMetrics;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import prop.ViewsProp;

import views.util.TableSorter;

/**
 * The panel with names of available control units
 * 
 */
public class InfoControlUnitList extends InfoList
{
	private static final long serialVersionUID = -6547009670452564098L;

	// set up debugging:
	private static Logger logger = Logger.getLogger(InfoControlUnitList.class.getName());
	
	private String columnNames[]= 
	{
			ViewsProp.getString("InfoControlUnitList.0")
    };

	String rowData[][] = null;

	/**
	 * This is the constructor
	 */
	public InfoControlUnitList(Hashtable params)
	{
		super(params);
		
		CSH.setHelpIDString(this, "system.control_unit_port");
		
		getJTable().setRowHeight(32);
	}

	/* (non-Javadoc)
	 * @see views.SSAInfoPanel#getTitle()
	 */
	public String getTitle()
	{
		return ViewsProp.getString("InfoControlUnitList.1");
	}
	
	/*
	 * There is no need to load the initial data for this node.
	 */
	public void loadInitialData(boolean reload) throws SSACommException
	{
		// do nothing
	}
	
	/* (non-Javadoc)
	 * @see views.SSAInfoPanel#refresh()
	 */
	public void refresh()
	{
	  try
	  {
	    // Each row carries the display name at index 0 and the node identifier at index 1; with no
	    // rows the whole table is hidden.
	    rowData = mainPane.getChildNodeListData("Control Unit");
	    
	    if( rowData.length == 0)
	    {
	      getJScrollPane().setVisible(false);
	    }
	    else
	    {
	    	getJScrollPane().setVisible(true);
	      
	      // The model has a single column name, so only the name is shown and the identifier stays
	      // reachable only through rowData; a sorter is then wrapped around the model.
	      getJTable().setModel(
	      	new DefaultTableModel(rowData, columnNames)
	      	{
						private static final long serialVersionUID = -8600302252023681005L;
						public boolean isCellEditable(int row, int column)
	      		{
	      			return false;
	      		}
	      	});
	
	      TableSorter sorter = new TableSorter(getJTable().getModel());
	      getJTable().setModel(sorter);
	      sorter.setTableHeader(getJTable().getTableHeader());
	
	      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	      renderer.setHorizontalAlignment(JLabel.CENTER);
	      getJTable().getColumnModel().getColumn(0).setCellRenderer(renderer);
	
	      try
	      {
	    		// The minimum width is the widest name plus 50 pixels, for example a widest name
	    		// of 120 pixels gives 170; if measuring fails, a fixed 300 is used.
	    		FontMetrics fm = getFontMetrics(getJTable().getFont());
	    		int width = 0;
	    		for (int i = 0; i < getJTable().getRowCount(); i++)
	    		{
	    			if (getJTable().getModel().getValueAt(i, 0) != null)
	    			{
	    				int w = fm.stringWidth(getJTable().getModel().getValueAt(i, 0).toString());
	    				if (w > width) width = w;
	    			}
	    		}
	    		getJTable().getColumnModel().getColumn(0).setMinWidth(width + 50);
	      }
	      catch (Exception e) 
	      {
	        getJTable().getColumnModel().getColumn(0).setMinWidth(300);
	      }
	      layoutListTable();
	    }
	  }
	  catch(Exception e)
	  {
	  	logger.warning(e.toString());
	  	logger.throwing(this.getClass().getName(), "refresh", e);
	  }
	}

	/* (non-Javadoc)
	 * @see views.SSAInfoPanel#stopMonitoring(java.lang.String)
	 */
	public void stopMonitoring(String newNodeIdent)
	{
	}

	protected void handleMouseClicked()
	{
		try
		{
		  int row = getJTable().getSelectedRow();
		  if (row != -1)
		  {
		    // The selected view row is mapped through the sorter back to the model index, which is
		    // also the rowData index, so the identifier matches after sorting; the control unit
		    // branch is expanded before navigating to the node.
		    String ident = rowData[((TableSorter) getJTable().getModel()).modelIndex(row)][1];
		    mainPane.expand("Control Unit");
		    mainPane.navigateTo(ident);
		  }
		}
		catch(Exception e)
		{
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "handleMouseClicked", e);
		}
	}
}
