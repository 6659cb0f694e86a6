/*
 * Forwards a footer button press to the info panel shown in the footer's scroll pane, asking it to
 * clear its trace.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure7 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure7(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // The cast fails if the viewport holds something other than an SSAInfoPanel; that failure and
    // any error from the panel are logged, not rethrown.
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionTraceClear();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionTraceClear' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
