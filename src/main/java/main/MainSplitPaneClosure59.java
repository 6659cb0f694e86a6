/*
 * Routes an action event to actionTestLocApi on the footer's current scroll-pane view, cast to
 * SSAInfoPanel. Every exception, including a failed cast or a null view, is caught and reported
 * through a severe log entry.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure59 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure59(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionTestLocApi();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionTestLocApi' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
