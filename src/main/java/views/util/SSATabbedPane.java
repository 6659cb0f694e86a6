package views.util;

import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.TabbedPaneUI;

import util.SSAColor;

/**
 * Extension of JTabbedPane with a tabbed pane UI that looks like a
 * chameleon.
 *
 */
public class SSATabbedPane extends JTabbedPane
{
   private static final long serialVersionUID = 8912773020689417318L;

   private static Logger logger = Logger.getLogger( 
         SSATabbedPane.class.getName() );
   
   /** Default constructor */
   public SSATabbedPane() {
      super();
      initialize();
   }
   
   /**
    * Constructor using public properties of JTabbedPane.
    *    
    * @param tabPlacement The tab placement for this tabbed pane (i.e.,
    * SwingConstants.TOP or SwingConstants.LEFT)
    */
   public SSATabbedPane( int tabPlacement ) {
      super( tabPlacement );
      initialize();
   }

   /**
    * Constructor using public properties of JTabbedPane.
    *    
    * @param tabPlacement The tab placement for this tabbed pane (i.e.,
    * SwingConstants.TOP or SwingConstants.LEFT)
    * @param tabLayoutPolicy The tab layout policy for this component (i.e.,
    * JTabbedPane.WRAP_TAB_LAYOUT or JTabbedPane.SCROLL_TAB_LAYOUT)
    */
   public SSATabbedPane( int tabPlacement, int tabLayoutPolicy ) {
      super( tabPlacement, tabLayoutPolicy );
      initialize();
   }
   
   /** Common logic for the constructors. */
   private void initialize(){
      this.setBackground( SSAColor.LIGHT_BLUE );
      this.setForeground( SSAColor.WHITE );
      // The pane font is bold, but SSATabbedPaneUI paints unselected tab titles plain, so only the
      // selected title stays bold.
      this.setFont( getFont().deriveFont( Font.BOLD ) );
      // The colours set above are not UIResources, so installing the UI keeps them.
      this.setUI( getTabbedPaneUI() );
      this.addChangeListener(new ChangeListener(){
         public void stateChanged( ChangeEvent e ){
            JTabbedPane jTabPane = (JTabbedPane)e.getSource();
            // On every change all tabs go back to white, then only the selected tab turns gold.
            for( int i = 0; i < jTabPane.getTabCount(); i++ ){
               jTabPane.setForegroundAt( i, SSAColor.WHITE );
            }
            jTabPane.setForegroundAt( 
               jTabPane.getSelectedIndex(), SSAColor.GOLD );
         }
      });
   }
   
   /**
    * Returns the tabbed pane UI which can stay on Windows L&F
    *
    * @return TabbedPaneUI for this tabbed pane
    */
   private TabbedPaneUI getTabbedPaneUI(){
      TabbedPaneUI tabbedPaneUI = null;
      try{
         tabbedPaneUI = new SSATabbedPaneUI();
      }
      catch( Throwable e ){
         logger.warning( e.toString() );
         logger.throwing( this.getClass().getName(), 
            "getTabbedPaneUI", e );
      }      
      // This is null when the UI could not be created; the error has already been logged.
      return tabbedPaneUI;
   }
}
