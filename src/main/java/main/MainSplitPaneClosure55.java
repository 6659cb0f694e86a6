/*
 * Calls actionSwitchToPrimary on the view of the footer's jInfoScrollPane, cast to SSAInfoPanel,
 * for every action event. A wrong view type, a null view or an exception from the call leads only
 * to a severe log message.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure55 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure55(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionSwitchToPrimary();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionSwitchToPrimary' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
