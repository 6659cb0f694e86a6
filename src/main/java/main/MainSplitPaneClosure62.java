/*
 * On an action event, fetches the footer's jInfoScrollPane view, casts it to SSAInfoPanel and
 * invokes actionAlternateBoot. Any exception, including a failed cast or a missing view, is caught
 * and logged through MainSplitPane.logger as severe.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure62 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure62(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionAlternateBoot();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionAlternateBoot' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
