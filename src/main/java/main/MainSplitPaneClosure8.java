/*
 * Forwards a footer button press to the info panel shown in the footer's scroll pane, asking it to
 * delete.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure8 implements ActionListener {

  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure8(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // A view that is not an SSAInfoPanel, or any exception from actionDelete, is caught and logged
    // as severe instead of reaching the event dispatcher.
    try {

      ((SSAInfoPanel) footer.jInfoScrollPane.getViewport().getView()).actionDelete();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionDelete' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
