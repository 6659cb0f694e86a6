/*
 * Routes an action event to actionCallDetails of the SSAInfoPanel that currently fills the
 * footer's jInfoScrollPane viewport. Any exception, including a view that is not an SSAInfoPanel,
 * is logged as severe and not rethrown.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure4 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure4(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionCallDetails();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionCallDetails' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
