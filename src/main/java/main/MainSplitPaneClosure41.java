/*
 * Invokes actionInjectError on the footer's current scroll-pane view, treated as an SSAInfoPanel,
 * whenever an action fires. Exceptions, including a failed cast or a null view, are caught and
 * reported as severe through MainSplitPane.logger.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure41 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure41(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionInjectError();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionInjectError' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
