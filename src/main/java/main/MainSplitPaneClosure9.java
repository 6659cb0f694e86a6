/*
 * Forwards a footer button press to the info panel shown in the footer's scroll pane, asking it to
 * start tracing.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure9 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure9(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // The cast and the call may both throw; each failure is logged as severe and swallowed.
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView()).actionTrace();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionTrace' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
