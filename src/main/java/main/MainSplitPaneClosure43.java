/*
 * Delegates an action event to actionChangeServiceStatus of the SSAInfoPanel shown in the footer's
 * jInfoScrollPane viewport. If the view is missing or of another type, or the call throws, only a
 * severe log entry results.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure43 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure43(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionChangeServiceStatus();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionChangeServiceStatus' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
