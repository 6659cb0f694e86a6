/*
 * Calls actionAllowReg on the footer's scroll-pane view, cast to SSAInfoPanel, for each action
 * event it receives. Failures of any kind, including no view or another panel type, are logged
 * through MainSplitPane.logger.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure45 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure45(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionAllowReg();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionAllowReg' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
