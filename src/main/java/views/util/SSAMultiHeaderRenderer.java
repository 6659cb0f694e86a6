package views.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import util.SSAColor;

/** 
 * Implementation of the TableCellRenderer interface, but instead of being a
 * single label, it will be a text area allowing for multiple lines. The renderer
 * can also set a small icon on the far right of the header column.
 */
public class SSAMultiHeaderRenderer extends JPanel implements TableCellRenderer
{
   private static final long serialVersionUID = -7438962679242162348L;

   private static Logger logger = Logger.getLogger( 
         SSAMultiHeaderRenderer.class.getName() );
   
   /** the JTextArea used to render the header's text */
   private JTextArea jTextArea = null;
   /** the area used to set an Icon to display in the header */
   private JLabel jIcon = null;
   
   /** the JLabels used to hold the text for the subheader */
   private JLabel[] labels = null;
   
   /** the JPanel to hold the JLabels */
   private JPanel subHeadings = null;
   
   /** if an ellipsis should be added to names that are too large */
   private boolean addEllipsis = true;
   
   /** how many columns to display text in the subheadders */
   private int nCols = 3;
   
   /**
    * Constructor.
    */
   public SSAMultiHeaderRenderer() {
	   // The default column count is 3, so this renderer builds three subheader labels.
	   initialize(nCols);
   }

   /**
    * Constructor.
    *
    * @param rows        the int holding how many rows for the text area
    * @param subColumns  the number of subheader columns
    */
   public SSAMultiHeaderRenderer( int rows, int subColumns ) {
	   nCols = subColumns;
      // nCols must be set before initialize() because it sizes the labels array. initialize() must
      // run before setRows() because it creates the text area.
      initialize(nCols);
      jTextArea.setRows( rows );
   }
   
   /**
    * Constructor.
    *
    * @param rows        the int holding how many rows for the text area
    * @param subColumns  the number of subheader columns
    * @param lineWrap    set to true to enable line wrapping
    */
   public SSAMultiHeaderRenderer( int rows, int subColumns, boolean lineWrap ) {
	   nCols = subColumns;
      initialize(nCols);
      jTextArea.setRows( rows );
      jTextArea.setLineWrap( lineWrap );
   }
   
   /**
    * Constructor. <br>
    * <b>Note:</b> lineWrap and ellipsis should not both be set to true.
    *
    * @param rows        the int holding how many rows for the text area
    * @param subColumns  the number of subheader columns
    * @param lineWrap    set to true to enable automatic line wrapping
    * @param ellipsis    set to true to add ellispes to names that are too large
    */
   public SSAMultiHeaderRenderer( int rows, int subColumns, 
         boolean lineWrap, boolean ellipsis ) {
	   nCols = subColumns;
      initialize(nCols);
      jTextArea.setRows( rows );
      // In ellipsis mode each render turns line wrap on again, and may turn it off. So this
      // setting only holds when ellipsis is false.
      jTextArea.setLineWrap( lineWrap );
      addEllipsis = ellipsis;
   }

   /**
    * This method initializes this object
    */
   private void initialize(int subColumns) {
      this.setBackground( SSAColor.DARK_BLUE );
      this.setForeground( SSAColor.WHITE );
      this.setBorder( BorderFactory.createEmptyBorder( 2, 2, 2, 2 ) );
      this.setOpaque( true );
      this.jIcon = new JLabel();
      this.jIcon.setName( "jIcon" );
      this.jIcon.setBackground( SSAColor.DARK_BLUE );
      this.jIcon.setForeground( SSAColor.WHITE );
      this.jIcon.setIconTextGap( 0 );
      this.jIcon.setOpaque( true );
      BorderLayout borderLayout = new BorderLayout();
      this.setLayout(borderLayout);
      // the subheader labels are held in a JPanel at the bottom
      this.add( getJTextArea(), java.awt.BorderLayout.CENTER );
      this.add( jIcon, java.awt.BorderLayout.EAST );
      // This call also fills the labels array. The panel sits below the header text.
      subHeadings = getSubHeadings(subColumns);
      this.add(subHeadings, java.awt.BorderLayout.SOUTH );
   }
   
   /**
    * This method creates the JPanel holding the labels that hold the text for the subheader
    * 
    * @return The JPanel holding labels.
    */
   private JPanel getSubHeadings(int subColumns) {
	   JPanel subHeadingsList = new JPanel();
	   // With no arguments GridLayout uses one row and one column per label, so the labels share
	   // the width equally.
	   subHeadingsList.setLayout(new GridLayout());
	   subHeadingsList.setBackground(SSAColor.DARK_BLUE);
	   // A subColumns of zero gives no labels. A negative value throws NegativeArraySizeException.
	   labels = new JLabel[ subColumns ];
	   for( int i = 0; i < subColumns; i++) {
		   labels[ i ] = new JLabel();
		   labels[ i ].setOpaque( true );
		   labels[ i ].setBackground( SSAColor.DARK_BLUE );
		   labels[ i ].setForeground( SSAColor.WHITE );
		   labels[ i ].setBorder( BorderFactory.createEmptyBorder() );
		   subHeadingsList.add(labels[ i ]);
	   }
	   return subHeadingsList;
   }

   /**
    * This method initializes jTextArea	
    * 	
    * @return javax.swing.JTextArea	
    */
   private JTextArea getJTextArea() {
      if ( jTextArea == null ) {
         try {
            jTextArea = new JTextArea();
            jTextArea.setName( "jTextArea" );
            jTextArea.setMargin( new Insets(0, 0, 0, 0) );
            jTextArea.setLineWrap( false );// Need the toolkit to model the text for ellipsis. See modelRows() below.
            jTextArea.setWrapStyleWord( true );
            jTextArea.setOpaque( true );
            jTextArea.setEditable( false );
            jTextArea.setRows( 2 );

            // For a Chinese locale use the default cell renderer's font,
            // otherwise copy the system table header font.
            if(Locale.getDefault().getLanguage() == "zh"){
               DefaultTableCellRenderer render = new DefaultTableCellRenderer();
               this.jTextArea.setFont( render.getFont() );
            }
            else{
               // A Font built from name, style and size is not a UIResource, so a look-and-feel
               // update leaves it in place.
               Font systemHeaderFont = UIManager.getFont("TableHeader.font");//Reset font so that it is user-independent.
               this.jTextArea.setFont( new Font(systemHeaderFont.getFontName(), systemHeaderFont.getStyle(), systemHeaderFont.getSize() ) );
            }
            
            jTextArea.setBackground( SSAColor.DARK_BLUE );
            jTextArea.setForeground( SSAColor.WHITE );

         }
         catch( Throwable e ){
            logger.warning( e.toString() );
            logger.throwing( this.getClass().getName(), 
                  "getJTextArea", e );
         }
      }
      return jTextArea;
   }
   
   /*
    * (non-Javadoc)
    * @see
    * javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
    */
   public Component getTableCellRendererComponent(JTable table, Object value,
         boolean isSelected, boolean hasFocus, int row, int column) {
      if (value == null) {
         jTextArea.setText("");
         return this;
      }
      //check for subcolumns and display each subcolumn name in the subtable
      String[] values = value.toString().split( "\t" );
      
      // One renderer serves every column, so the panel is rebuilt on each call. The value holds
      // the header text, then tab-separated subheader names. For example, "Name\tMin\tAvg\tMax"
      // gives header "Name" and labels "Min", "Avg" and "Max".
      subHeadings.removeAll();
      // When there are more subheader names than labels, the panel stays empty and no label text
      // is set.
      if( values.length - 1 <= nCols ) {
    	  for( int i = 0; i < (values.length - 1); i++) {
    		  subHeadings.add(labels[ i ]);
    	  }
	      if( values.length > 1 ) {
	    	  for (int i = 0; i < (values.length - 1); i++) {
	    		  labels[i].setText(values[i + 1]);
	    	  }
	      }
	      else {
	    	  for (int i = 0; i < (values.length - 1); i++) {
	    		  labels[i].setText("");
	    	  }
	      }
      }
      subHeadings.revalidate();
      
      // A value made only of tabs splits to an empty array, so the raw string is used.
      String header = values.length > 0 ? values[0] : value.toString();
      
      if (!addEllipsis) {
         jTextArea.setText(header);
         return this;
      }
      
      // Ellipsis mode always starts with wrapping on. The single-word branch below turns it off
      // again.
      jTextArea.setLineWrap( true );
      
      FontMetrics fm = this.getFontMetrics( jTextArea.getFont() );
      
      String[] rows = null;    
      
      // There is exactly one entry per text-area row, and none is null.
      rows = modelRows( table, header, column );
      
      String disp = "";              
      
      int lastRow;
      StringBuffer tempRow;
      int rowWidth = fm.stringWidth(rows[0]) + 2;
      
      //if it doesn't fit in first row, and it's just one word truncate it
      if( (!rows[0].endsWith( "..." )) && (table.getColumnModel().getColumn(column).
                       getWidth() < rowWidth) && 
                       ( rows[0].split( " " ).length == 1 ) ) {
    	  // A single word that is too wide loses characters before an appended "...". For example,
    	  // "Temperature..." becomes "Temperatur...". The loop stops at four characters (one
    	  // letter plus "...") even if the text still does not fit.
    	  tempRow = new StringBuffer( rows[0] );
    	  while( rowWidth >= table.getColumnModel().getColumn( column ).getWidth() ) {
    		  if( !tempRow.toString().endsWith( "..." ) ) {
    			  tempRow.append( "..." );
    		  }
    		  if( tempRow.length() <= 4 ) {
	                  break;
	              }
    		  // Index length-4 is the last character before the "...".
    		  tempRow = tempRow.deleteCharAt( tempRow.length() - 4 );
    		  rows[0] = tempRow.toString();
    		  rowWidth = fm.stringWidth(rows[0]) + 2;
    	  }
    	  // The other rows are blanked and wrapping is turned off, so only the truncated word is
    	  // shown.
    	  for( int i = 1; i < rows.length; i++ ) {
    		  rows[i] = "";
    	  }
    	  jTextArea.setLineWrap( false );
      }
      // show ellipsis on the next rows
      else{
	      // The ellipsis goes on the last row, or on the one before it when the text filled fewer
	      // rows.
	      lastRow = jTextArea.getRows() - 1;
	      if( ( rows[lastRow] == null ) ||
	            ( rows[lastRow].equals( "" ) ) ) {
	          lastRow = jTextArea.getRows() - 2;
          }
	      for( int i = 0; i < rows.length; i++ ) {
	    	  if( rows[i] != null ) {
	    	      disp += rows[i];
	          }
	      }
          
	      tempRow = new StringBuffer( rows[lastRow] );
	      // The padding of 4 matches the one used in modelRows.
	      rowWidth = fm.stringWidth(rows[lastRow]) + 4;
          while( rowWidth >= 
                 table.getColumnModel().getColumn( column ).getWidth() ) {
           if( !tempRow.toString().endsWith( "..." ) ) {
               tempRow.append( "..." );
            }
           if( tempRow.length() <= 4 ) {
               break;
            }
           tempRow = tempRow.deleteCharAt( tempRow.length() - 4 );
           rows[lastRow] = tempRow.toString();
           rowWidth = fm.stringWidth(rows[lastRow]) + 4;
         }
      }
      disp = "";
      for( int i = 0; i < rows.length; i++ ) {

        if( rows[i] != null ) {
          disp += rows[i];
          // Explicit newlines are added only when wrapping is off. With wrapping on, the rows are
          // joined and the area wraps them itself. The trailing space on each modelled row keeps
          // the words apart.
          if( ( !jTextArea.getLineWrap() ) && ( i < (rows.length - 1) ) ) {
            disp += "\n";
          }
        }
      }
      jTextArea.setText(disp);
      return this;
   }
   
   /**
    * Determines how to model the data into the rows of the text area so that it
    * looks decent. Helps prevent the text from ending above a row which is
    * peculiar behavior when looking at the table.
    *
    * @param table      the table holding the value
    * @param status     the Object holding the value to print to the area
    * @param column     the column in the table
    * @return String[]  the array that has each string in the array representing
    *                   a row in the jTextArea
    */
   private String[] modelRows( JTable table, Object status, int column ) {
      // Every entry starts as "", so callers can join rows without null checks.
      String[] rows = new String[jTextArea.getRows()];
      for (int i = 0; i < rows.length; i++)
         rows[i] = "";
      
      if( ( status == null ) ||
            ( status.toString().equals( "" ) ) ) {
         return rows;
      }
      // Newlines count as word breaks. Repeated spaces give empty words.
      String fixStatus = status.toString().replace( '\n', ' ' );
      String[] words = fixStatus.split( " " );

      if( words.length <= 0 ) {
         return rows;
      }
      FontMetrics fm = this.getFontMetrics( jTextArea.getFont() );
      int i = 0;
      int j = 0;
      
      if( words.length > 1 ) {
         //now to supply the words into the array
         while( ( i < rows.length ) && ( j < words.length ) ) {
        	// A word moves to the next row once the row would reach the column width. The first
        	// word is always placed even if it is too wide, because of the j != 0 check.
        	int rowWidth = fm.stringWidth( rows[i] + words[j] ) + 4;
            if( ( rowWidth >= 
                     table.getColumnModel().getColumn( column ).getWidth() ) && 
                     ( i != rows.length) && ( j != 0 ) ) {
            
                // On the last row all remaining words are appended regardless of width. The caller
                // then shortens that row with an ellipsis.
                if( ( i + 1 ) >= rows.length ) {
                //complete the last row before stopping
                  while( j < words.length ) {
                     rows[i] += words[j++];
                     if( j < words.length ) {
                        rows[i] += " ";
                     }
                  }
                  return rows;
               }
               else {
                  i++;
               }
            }
            else {
               rows[i] += words[j++];
               if( j < words.length ) {
                  rows[i] += " ";
               }
            }
         }//end while
         return rows;
      }//end if
      else {
         // A single word always goes on row 0. The caller truncates it if it is too wide.
         rows[0] = words[0];
      }
      return rows;      
   }
   
   /**
    * Sets the small icon to the right of the text in the column, typically this
    * represents an icon for filtering or sorting. Can use null to reset the icon.
    *
    * @param icon     the Icon to set
    */
   public void setIcon( Icon icon ) {
      jIcon.setIcon( icon );
      ( (BorderLayout)getLayout() ).setHgap( icon == null ? 0 : 4 );
	   // reset the icon gap to zero
	   jIcon.setIconTextGap( 0 );
   }
}
