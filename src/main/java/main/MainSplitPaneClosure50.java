/*
 * Routes an action event to actionResetHandset of the footer's current scroll-pane view, which it
 * casts to SSAInfoPanel. Any exception along the way, such as a view of another type, is caught
 * and logged as severe.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure50 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure50(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionResetHandset();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionResetHandset' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
