/*
 * Listener that looks up the view in the footer's jInfoScrollPane, casts it to SSAInfoPanel and
 * calls actionStartStop. A missing view, a wrong view type or an exception from the call is only
 * logged.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure40 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure40(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionStartStop();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionStartStop' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
