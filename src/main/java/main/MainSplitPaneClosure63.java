/*
 * Forwards a footer button press to the info panel currently shown in the footer's scroll pane,
 * asking it to set its debug level.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure63 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure63(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // A view that is not an SSAInfoPanel, or a failure inside the panel, is caught here and only
    // logged as severe, so the button press never propagates an exception.
    try {

      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionSetDebugLevel();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionSetDebugLevel' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
