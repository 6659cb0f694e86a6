/*
 * Each time the action fires, looks up the view in the footer's scroll pane and calls
 * actionAlarmHistory on it as an SSAInfoPanel; the event object itself is not read.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure27 implements ActionListener {

    final MainSplitPane.SSAInfoPanelFooter footer;

    MainSplitPaneClosure27(MainSplitPane.SSAInfoPanelFooter footer) {
        this.footer = footer;
    }

    @Override
   public void actionPerformed(ActionEvent e) {
        try {
            ((SSAInfoPanel) footer.jInfoScrollPane.getViewport().getView()).actionAlarmHistory();
        } catch (Exception ex) {
            // A null view, a view of another type or a failure inside the panel is only logged
            // here, never rethrown.
            MainSplitPane.logger.severe("Can't call 'actionAlarmHistory()' method in current view: " + ex.getLocalizedMessage());
        }
    }
}
