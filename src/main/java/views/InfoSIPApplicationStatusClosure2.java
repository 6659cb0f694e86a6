/*
 * Mouse listener that forwards every click event unchanged to the owning InfoSIPApplicationStatus,
 * whose handleMouseClicked decides what a click does.
 */
package views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InfoSIPApplicationStatusClosure2 extends MouseAdapter {
    // ---------------------------- Attributs ------------------------------

    final InfoSIPApplicationStatus owner;

    // -------------------------- Constructeurs ----------------------------

    InfoSIPApplicationStatusClosure2(InfoSIPApplicationStatus owner) {
        this.owner = owner;
    }

    // --------------------------- Methodes --------------------------------

    public void mouseClicked(MouseEvent e) {
        owner.handleMouseClicked(e);
    }
}
