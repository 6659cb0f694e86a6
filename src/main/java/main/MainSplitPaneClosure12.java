/*
 * Each time the action fires, looks up the view in the footer's scroll pane and calls actionPing
 * on it as an SSAInfoPanel; the event object itself is not read.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure12 implements ActionListener {

    final MainSplitPane.SSAInfoPanelFooter footer;

    MainSplitPaneClosure12(MainSplitPane.SSAInfoPanelFooter footer) {
        this.footer = footer;
    }

    @Override
   public void actionPerformed(ActionEvent e) {
        try {
            ((SSAInfoPanel) footer.jInfoScrollPane.getViewport().getView()).actionPing();
        } catch (Exception ex) {
            // An exception with no message logs the text null, since the concatenation turns a
            // null message into that word.
            MainSplitPane.logger.severe("Can't call 'actionPing' method in current view: " + ex.getLocalizedMessage());
        }
    }
}
