/*
 * Calls actionTraceAll on the SSAInfoPanel shown in the footer's jInfoScrollPane each time an
 * action fires. Any exception, such as a cast error when another view is shown, is logged as
 * severe and dropped.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure6 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure6(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionTraceAll();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionTraceAll' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
