package views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InfoAnalogTrunkClosure9 extends MouseAdapter {
    final InfoAnalogTrunk trunk;

    InfoAnalogTrunkClosure9(InfoAnalogTrunk trunk) {
        this.trunk = trunk;
    }

    /**
     * this will do the respective action on double click
     */
    public void mouseClicked(MouseEvent me) {
        if (me.getClickCount() == 2) {
            trunk.actionCallDetails();
        }
    }
}
