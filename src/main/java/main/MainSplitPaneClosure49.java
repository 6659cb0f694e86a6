/*
 * Invokes actionUnregisterHandset on the view of the footer's jInfoScrollPane, cast to
 * SSAInfoPanel, whenever an action fires. If no view is set, another type is shown or the call
 * throws, only a severe log entry follows.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure49 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure49(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionUnregisterHandset();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionUnregisterHandset' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
