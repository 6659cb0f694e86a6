/*
 * Switches the footer's details mode on each event, then calls actionDetails or actionSummary on
 * the SSAInfoPanel in the scroll pane so the view matches that mode.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure21 implements ActionListener {

    final MainSplitPane.SSAInfoPanelFooter footer;

    MainSplitPaneClosure21(MainSplitPane.SSAInfoPanelFooter footer) {
        this.footer = footer;
    }

    @Override
   public void actionPerformed(ActionEvent e) {
        try {
            // Negating the current detailsMode makes successive events alternate between the
            // detailed and summary views.
            footer.setDetailsMode(!footer.detailsMode);
            // Checked after the setter has run: true shows details, false shows the summary.
            if (footer.detailsMode) {
                ((SSAInfoPanel) footer.jInfoScrollPane.getViewport().getView()).actionDetails();
            } else {
                ((SSAInfoPanel) footer.jInfoScrollPane.getViewport().getView()).actionSummary();
            }
        } catch (Exception ex) {
            // Failures in the setter or the view call are only logged.
            MainSplitPane.logger.severe("Can't call 'actionSummary/actionDetails' method in current view: " + ex.getLocalizedMessage());
        }
    }
}
