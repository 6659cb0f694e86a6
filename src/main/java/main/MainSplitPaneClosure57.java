/*
 * On each action, takes the footer's jInfoScrollPane view as an SSAInfoPanel and calls
 * actionClearDynLoc. Exceptions from the lookup, the cast or the call are caught and written to
 * MainSplitPane's logger as severe.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure57 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure57(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionClearDynLoc();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionClearDynLoc' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
