/*
 * Opens the view's call details when the user double-clicks; single clicks and other mouse events
 * do nothing.
 */
package views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InfoVoipTrunkClosure10 extends MouseAdapter {

    final InfoVoipTrunk infoVoipTrunk;

    /**
     * Standard Constructor
     */
    InfoVoipTrunkClosure10(InfoVoipTrunk infoVoipTrunk) {
        this.infoVoipTrunk = infoVoipTrunk;
    }

    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2)
            infoVoipTrunk.actionCallDetails();
    }
}
