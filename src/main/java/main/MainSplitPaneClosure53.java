/*
 * Looks up the footer's jInfoScrollPane view, casts it to SSAInfoPanel and invokes
 * actionActivateVoicemailServer when an action fires. If the view is missing or of another type,
 * or the call throws, the exception is only logged as severe.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure53 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure53(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionActivateVoicemailServer();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionActivateVoicemailServer' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
