/*
 * On each action event, casts the view of the footer's jInfoScrollPane to SSAInfoPanel and invokes
 * actionChangeAdminState. Every exception, such as a failed cast or a null view, is swallowed
 * after a severe log entry.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure39 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure39(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionChangeAdminState();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionChangeAdminState' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
