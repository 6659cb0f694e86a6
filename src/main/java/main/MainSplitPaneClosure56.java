/*
 * Forwards an action event to actionSwitchToBackup of the SSAInfoPanel currently shown in the
 * footer's scroll pane. Any exception, including a failed cast when another view is displayed, is
 * caught and logged as severe.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure56 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure56(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionSwitchToBackup();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionSwitchToBackup' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
