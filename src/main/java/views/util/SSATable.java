package views.util;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * An extension of JTable adding convenience methods of various sorts.
 */
public class SSATable extends JTable
{
   private static final long serialVersionUID = -6965844383674646121L;

   static Logger logger = Logger.getLogger( SSATable.class.getName() );
   
   /**
    * The column currently tracked as the last column
    */
   private TableColumn lastColumn = null;
   
   /**
    * The original setting for the last column's resize value
    */
   private boolean originalResizeValue = true;
   
   /**
    * A boolean that when set, will auto scroll to the bottom row
    * when tableChanged() is called.
    */
   private boolean autoScrollToEnd = false;
   
   private int subTableRows = 0;
   
   /**
    * Override the createDefaultColumnModel method to add a column model
    * listener that keeps the last column non-resizable whenever the
    * columns change
    *
    * @return TableColumnModel
    */
   protected TableColumnModel createDefaultColumnModel() {
      TableColumnModel colModel = super.createDefaultColumnModel();
      colModel.addColumnModelListener( new TableColumnModelListener()
         {
            public void columnAdded( TableColumnModelEvent e )
            {
               // Any add, remove, move or margin change can change which column is rightmost, so
               // it is checked again.
               checkLastColumn();
            }
            public void columnMarginChanged( ChangeEvent e )
            {
               checkLastColumn();
            }
            public void columnMoved( TableColumnModelEvent e )
            {
               checkLastColumn();
            }
            public void columnRemoved( TableColumnModelEvent e )
            {
               checkLastColumn();
            }
            public void columnSelectionChanged( ListSelectionEvent e )
            {
               // Ignore this event
            }
         } );
      // If the table has no column model yet, this only clears lastColumn.
      checkLastColumn();
      return colModel;
   }
   
   /**
    * This method checks if the current state of the last column has changed, and
    * if so, corrects the corresponding internal variable
    */
   protected void checkLastColumn() {
      try {
         if( getColumnModel() == null ||
             getColumnModel().getColumnCount() <= 0 )
            lastColumn = null;
         else {
            // This is the rightmost column in view order. It is kept non-resizable while it is
            // last.
            TableColumn col = getColumnModel().getColumn( getColumnCount() - 1 );
            if( col != lastColumn ) {
               if( lastColumn != null )
                  try {
                     // The previous last column gets its own resizable flag back. A failure here
                     // is ignored so that the new column is still tracked.
                     lastColumn.setResizable( originalResizeValue );
                  }
                  catch( Exception e ) {}
               lastColumn = col;
               originalResizeValue = col.getResizable();
               col.setResizable( false );
            }
         }
      }
      catch( Exception e ){
         logger.warning( e.toString() );
         logger.throwing( this.getClass().getName(), 
            "checkLastColumn", e );
      }
   }
   
   /*
    * (non-Javadoc)
    * @see javax.swing.JTable#createDefaultTableHeader()
    */
   protected JTableHeader createDefaultTableHeader() {
      JTableHeader tableHeader = new JTableHeader(columnModel) {
         private static final long serialVersionUID = 6883466504013965573L;

         @Override
         public String getToolTipText(MouseEvent me) {
            String toolTip = null;
            try {
               Point overColumn = me.getPoint();
               // Outside any column the index is -1, so getColumn throws. The exception is caught
               // and no tooltip is shown.
               int index = this.columnModel.getColumnIndexAtX(overColumn.x);
               String temp = SSATable.this.getTableHeader().getColumnModel()
                  .getColumn(index).getHeaderValue()+"";

               if (temp.trim().length() > 0) {
                  toolTip = temp;
                  // Header text can span lines; the tooltip shows it on one line. Blank headers
                  // get no tooltip.
                  if (toolTip.indexOf('\n') >= 0) {
                     toolTip = toolTip.replaceAll("\n", " ");
                  }
               }
            }
            catch(Exception e1) {
               logger.warning(e1.toString() );
            }
            return toolTip;
         }
      };
      tableHeader.setReorderingAllowed( false );
      return tableHeader;
   }
   
   /*
    * (non-Javadoc)
    * @see javax.swing.JComponent#getToolTipText(java.awt.event.MouseEvent)
    */
   public String getToolTipText( MouseEvent me ) {
      String toolTip = null;
      try {
         Point overCell = me.getPoint();
         // Outside any cell the row or column is -1, so getValueAt throws. This is logged at fine
         // level and no tooltip is shown.
         int rowIndex = rowAtPoint( overCell );
         int colIndex = columnAtPoint( overCell );
         Object value = getValueAt( rowIndex, colIndex );
         
         if( value != null ) {
            String temp = value.toString();

            //some special handling for charts!!
            if( value instanceof Vector && getColumnModel().getColumn(colIndex).
                  getCellRenderer() instanceof MultiUsageChart) {
               temp = MultiUsageChart.getTextForValue((Vector)value);
            }
            if ( temp.length() > 0) {
               toolTip = temp;
               if (toolTip.indexOf('\n') >= 0) {
                  // Plain tooltip text does not break on newlines, so multi-line values are shown
                  // as HTML with <br>.
                  toolTip = "<html>" + toolTip.replaceAll("\n", "<br>") 
                        + "</html>";
               }
            }
         }
      }
      catch(Exception e1) {
         logger.fine( e1.toString() );
         logger.throwing( this.getClass().getName(), 
            "getToolTipText", e1 );
      }    
      return toolTip;
   }
   
   /**
    * Return whether this table will automatically scroll to the end
    * row when tableChanged() is called.
    *
    * @return the autoScrollToEnd
    */
   public boolean isAutoScrollToEnd() {
      return autoScrollToEnd;
   }

   /**
    * Sets whether this table will automatically scroll to the end
    * row when tableChanged() is called.
    *
    * @param autoScrollToEnd the autoScrollToEnd to set
    */
   public void setAutoScrollToEnd( boolean autoScrollToEnd ) {
      this.autoScrollToEnd = autoScrollToEnd;
   }
   
   /*
    * (non-Javadoc)
    * @see
    * javax.swing.JTable#tableChanged(javax.swing.event.TableModelEvent)
    */
   public void tableChanged( TableModelEvent e ) {
      super.tableChanged( e );
      
      // Now see if auto scroll setting has been enabled
      if( autoScrollToEnd ) {
         // The scroll waits 500 ms and runs once. Every model change starts its own timer, which
         // scrolls to the first cell of the last row.
         Timer t = new Timer( 500, new ActionListener(){
            public void actionPerformed( ActionEvent e ) {
               Rectangle last = 
                  getCellRect( getRowCount() - 1, 0, true );
               scrollRectToVisible( last );
            }
         });
         
         t.setRepeats( false );
         t.start();
      }
   }

	public int getSubTableRows() {
		return subTableRows;
	}

	public void setSubTableRows(int subTableRows) {
		this.subTableRows = subTableRows;
	}
	
	/**
	 * A value of -1 means no row is set. This class only stores and returns this value and
	 * subTableRows.
	 */
	private int subHeaderRow = -1;
	
	public int getSubHeaderRow() {
		return subHeaderRow;
	}

	public void setSubHeaderRow(int subHeaderRow) {
		this.subHeaderRow = subHeaderRow;
	}

}
