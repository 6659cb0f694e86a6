/*
 * Invokes actionClearSelLoc on the SSAInfoPanel held by the footer's jInfoScrollPane viewport when
 * an action event arrives. A missing view, another view type or an exception thrown by the call is
 * logged as severe only.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure58 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure58(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionClearSelLoc();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionClearSelLoc' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
