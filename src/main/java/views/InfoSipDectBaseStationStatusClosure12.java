package views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards every mouse click on the component it is attached to, unchanged, to the owner's
 * handleMouseClicked.
 */
final class InfoSipDectBaseStationStatusClosure12 extends MouseAdapter {
   final InfoSipDectBaseStationStatus owner;

   InfoSipDectBaseStationStatusClosure12(InfoSipDectBaseStationStatus owner) {
      this.owner = owner;
   }

   public void mouseClicked(MouseEvent e) {
      this.owner.handleMouseClicked(e);
   }
}
