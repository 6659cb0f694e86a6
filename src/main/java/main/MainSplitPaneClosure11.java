/*
 * Flips the footer's pause mode on each event, then calls actionPause or actionResume on the
 * SSAInfoPanel shown in the scroll pane so the view follows that mode.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure11 implements ActionListener {

    final MainSplitPane.SSAInfoPanelFooter footer;

    MainSplitPaneClosure11(MainSplitPane.SSAInfoPanelFooter footer) {
        this.footer = footer;
    }

    @Override
   public void actionPerformed(ActionEvent e) {
        try {
            // The argument is the negation of the current field, so successive events alternate
            // between pausing and resuming.
            footer.setPauseMode(!footer.pauseMode);
            // Read after the setter has run: true leads to actionPause, false to actionResume.
            if (footer.pauseMode) {
                ((SSAInfoPanel) footer.jInfoScrollPane.getViewport().getView()).actionPause();
            } else {
                ((SSAInfoPanel) footer.jInfoScrollPane.getViewport().getView()).actionResume();
            }
        } catch (Exception ex) {
            MainSplitPane.logger.severe("Can't call 'actionResume/actionPause' method in current view: " + ex.getLocalizedMessage());
        }
    }
}
