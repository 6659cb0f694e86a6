/*
 * Runs the embedded-services panel's call-details action on a double click; a click with any other
 * count does nothing.
 */
package views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InfoEmbeddedServicesClosure6 extends MouseAdapter{

     final InfoEmbeddedServices panel;

    InfoEmbeddedServicesClosure6(InfoEmbeddedServices panel) {
        super();
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() == 2) {
                panel.actionCallDetails();
            }
        }
}
