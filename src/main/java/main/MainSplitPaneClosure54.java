/*
 * Delegates an action event to actionSynchronize on the SSAInfoPanel in the footer's
 * jInfoScrollPane viewport. Any exception from the view lookup, the cast or the call is swallowed
 * after a severe entry in MainSplitPane.logger.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure54 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure54(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionSynchronize();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionSynchronize' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
