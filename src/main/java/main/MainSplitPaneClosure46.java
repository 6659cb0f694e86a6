/*
 * Sends an action event to actionResetBase of the SSAInfoPanel in the footer's jInfoScrollPane
 * viewport. A failed cast, a null view or an exception thrown by the call is caught and logged as
 * severe.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure46 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure46(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionResetBase();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionResetBase' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
