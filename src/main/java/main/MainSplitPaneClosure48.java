/*
 * Forwards an action event to actionResetBaseAdminPass on the SSAInfoPanel that is the footer's
 * current scroll-pane view. Exceptions from the lookup, the cast or the call itself are caught and
 * logged as severe.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure48 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure48(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionResetBaseAdminPass();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionResetBaseAdminPass' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
