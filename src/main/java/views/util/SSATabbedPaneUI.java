/*
 * Gives tabbed panes the application's blue and white palette by writing colour keys into the
 * shared UIManager defaults just before the basic UI loads them. When painting, it draws the text
 * of unselected tabs in a plain font, so only the selected tab keeps the font it is given.
 */
package views.util;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

import util.SSAColor;

/**
 * Extension of BasicTabbedPaneUI which allows for the tabbed pane to display
 * on the windows L&F as the chameleon.
 *
 */
public class SSATabbedPaneUI extends BasicTabbedPaneUI
{
   
   /*
    * (non-Javadoc)
    *
    * @see javax.swing.plaf.basic.BasicTabbedPaneUI#installDefaults()
    */
   protected void installDefaults() {
      // UIManager.put changes the global defaults, so any later component reading these keys also
      // gets these colours, not just this pane.
      UIManager.put( "TabbedPane.selected"            , 
         SSAColor.DARK_BLUE        );
      UIManager.put( "TabbedPane.shadow"              , 
         SSAColor.DARK_BLUE       );
      UIManager.put( "TabbedPane.darkShadow"          , 
         SSAColor.SHADOW_DARK_BLUE  );
      UIManager.put( "TabbedPane.highlight"           , 
         SSAColor.DARK_BLUE    );
      UIManager.put( "TabbedPane.tabAreaBackground"   , 
         SSAColor.LIGHT_BLUE );
      UIManager.put( "TabbedPane.foreground"          , 
         SSAColor.WHITE        );
      // The basic UI loads its colours from the keys set above, so this call must come after them.
      super.installDefaults();
   }
   
   /*
    * (non-Javadoc)
    *
    * @see javax.swing.plaf.basic.BasicTabbedPaneUI#paintText(java.awt.Graphics,
    * int, java.awt.Font, java.awt.FontMetrics, int, java.lang.String,
    * java.awt.Rectangle, boolean)
    */
   protected void paintText( Graphics g, int tabPlacement, Font font, 
                             FontMetrics metrics, int tabIndex, String title, 
                             Rectangle textRect, boolean isSelected ) {
      // For example, a pane whose font is bold shows bold text only on the selected tab, because
      // every other tab's font is derived as plain.
      if( !isSelected ) {
         font = font.deriveFont( Font.PLAIN );
      }
      super.paintText( g, tabPlacement, font, metrics, tabIndex, title, 
         textRect, isSelected );
   }

}
