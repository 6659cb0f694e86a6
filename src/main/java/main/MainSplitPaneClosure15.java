/*
 * Each time the action fires, looks up the view in the footer's scroll pane and calls actionReset
 * on it as an SSAInfoPanel; the event object itself is not read.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure15 implements ActionListener {

    final MainSplitPane.SSAInfoPanelFooter footer;

    MainSplitPaneClosure15(MainSplitPane.SSAInfoPanelFooter footer) {
        this.footer = footer;
    }

    @Override
   public void actionPerformed(ActionEvent e) {
        try {
            ((SSAInfoPanel) footer.jInfoScrollPane.getViewport().getView()).actionReset();
        } catch (Exception ex) {
            // Casting errors, a null view and exceptions from the panel all end here and are
            // logged, not passed on.
            MainSplitPane.logger.severe("Can't call 'actionReset' method in current view: " + ex.getLocalizedMessage());
        }
    }
}
