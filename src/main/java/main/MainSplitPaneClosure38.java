/*
 * Calls actionClearBootFlags on the SSAInfoPanel that is the current view of the footer's
 * jInfoScrollPane when an action event arrives. Failures, including a cast error when another view
 * is shown, go only to MainSplitPane's logger.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure38 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure38(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionClearBootFlags();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionClearBootFlags' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
