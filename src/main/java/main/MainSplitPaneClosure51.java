/*
 * On an action event, casts the view of the footer's jInfoScrollPane to SSAInfoPanel and calls
 * actionUnregisterAllHandsets. A null view, a failed cast or an exception from the call is
 * reported only through MainSplitPane's severe log.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure51 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure51(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionUnregisterAllHandsets();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionUnregisterAllHandsets' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
