/*
 * Passes a click to actionFormat on whatever the footer's jInfoScrollPane viewport shows, cast to
 * SSAInfoPanel. Any exception, including a failed cast or an empty viewport, is caught and logged
 * as severe.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure37 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure37(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionFormat();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionFormat' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
