/*
 * On an action event, fetches the view of the footer's jInfoScrollPane, casts it to SSAInfoPanel
 * and calls actionUnsubscribeExtension. Any exception from the lookup, the cast or the call is
 * logged as severe and otherwise ignored.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure42 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure42(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionUnsubscribeExtension();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionUnsubscribeExtension' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
