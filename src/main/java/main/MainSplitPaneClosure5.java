/*
 * Calls actionDeleteAll on the SSAInfoPanel held in the footer's jInfoScrollPane viewport on each
 * action event. Any exception, including a failed cast, is logged as severe and goes no further.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure5 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure5(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionDeleteAll();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionDeleteAll' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
