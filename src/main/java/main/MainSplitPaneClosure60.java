/*
 * Casts the view of the footer's jInfoScrollPane to SSAInfoPanel and calls actionCloseLocApi on
 * each action event. Exceptions from the lookup, the cast or the call itself are caught and
 * recorded only as severe log messages.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure60 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure60(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionCloseLocApi();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionCloseLocApi' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
