/*
 * Switches the footer's time mode on each event, then calls actionRelativeTime or
 * actionAbsoluteTime on the SSAInfoPanel in the scroll pane so the view shows times to match.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure17 implements ActionListener {

    final MainSplitPane.SSAInfoPanelFooter footer;

    MainSplitPaneClosure17(MainSplitPane.SSAInfoPanelFooter footer) {
        this.footer = footer;
    }

    @Override
   public void actionPerformed(ActionEvent e) {
        try {
            // The argument negates the current timeMode, so successive events alternate between
            // relative and absolute times.
            footer.setRelativTimeMode(!footer.timeMode);
            // Checked after the setter has run: true selects relative time, false selects absolute
            // time.
            if (footer.timeMode) {
                ((SSAInfoPanel) footer.jInfoScrollPane.getViewport().getView()).actionRelativeTime();
            } else {
                ((SSAInfoPanel) footer.jInfoScrollPane.getViewport().getView()).actionAbsoluteTime();
            }
        } catch (Exception ex) {
            // Failures in the setter or the view call are logged, not thrown.
            MainSplitPane.logger.severe("Can't call 'actionRelativeTime/actionAbsoluteTime' method in current view: " + ex.getLocalizedMessage());
        }
    }
}
