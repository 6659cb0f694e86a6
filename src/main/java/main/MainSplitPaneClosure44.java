/*
 * Casts the view currently held by the footer's jInfoScrollPane to SSAInfoPanel and calls
 * actionTestAlarm when an action fires. Every exception, cast errors included, is caught and
 * logged as severe, never passed on.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure44 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure44(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionTestAlarm();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionTestAlarm' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
