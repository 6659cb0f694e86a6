/*
 * Passes each action event to actionResetAllHandsets of the SSAInfoPanel that the footer's
 * jInfoScrollPane currently shows. Exceptions of every kind, including a cast to the wrong type,
 * are caught and logged as severe instead of propagating.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure52 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure52(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionResetAllHandsets();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionResetAllHandsets' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
