package views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InfoExtensionStateClosure14
    extends MouseAdapter {

    private final InfoExtensionState state;

    InfoExtensionStateClosure14(final InfoExtensionState state) {
        this.state = state;
    }

    /**
     *  Show call information if the table cell was double clicked
     *
     * @param  e
     * @see    MouseAdapter#mouseClicked(MouseEvent)
     */
    public void mouseClicked(MouseEvent e) {
        // Only a click count of exactly 2 opens call details. A triple click reports 3 and is
        // ignored.
        if (e.getClickCount() == 2) {
            state.actionCallDetails();
        }
    }
}
