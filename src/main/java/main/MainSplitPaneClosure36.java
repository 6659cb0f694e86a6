/*
 * Forwards an action event to the SSAInfoPanel shown in the footer's jInfoScrollPane by calling
 * its actionCopy. A view of another type, no view, or any exception thrown is only logged as
 * severe.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure36 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure36(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionCopy();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionCopy' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
