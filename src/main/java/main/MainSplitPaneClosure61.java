/*
 * Forwards an action event to actionRenew of the SSAInfoPanel in the footer's scroll-pane
 * viewport. If the view is null or of another type, or the call throws, the exception is logged as
 * severe.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure61 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure61(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionRenew();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionRenew' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
