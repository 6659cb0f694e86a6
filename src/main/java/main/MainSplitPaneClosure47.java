/*
 * On each action, takes the view of the footer's jInfoScrollPane, casts it to SSAInfoPanel and
 * runs actionResetBaseToFactory. Any resulting exception, including a view of another type, is
 * only recorded as a severe log message.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure47 implements ActionListener {
  final MainSplitPane.SSAInfoPanelFooter footer;

  MainSplitPaneClosure47(MainSplitPane.SSAInfoPanelFooter footer) {
    this.footer = footer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      ((SSAInfoPanel)footer.jInfoScrollPane.getViewport().getView())
        .actionResetBaseToFactory();
    } catch (Exception ex) {
      MainSplitPane.logger.severe("Can't call 'actionResetBaseToFactory' method in current view: "
                    + ex.getLocalizedMessage());
    }
  }
}
