/*
 * Menu entry that switches off TCP statistics, resets the statistics menu text and then logs the
 * user off.
 */
package main;

import java.awt.event.MouseEvent;

import prop.MainProp;

final class SSAViewerClosure12 extends SSAViewer.SSAMenu {

  private static final long serialVersionUID = 1L;
  final SSAViewer viewer;

  SSAViewerClosure12(SSAViewer parent) {
    parent.super();
    viewer = parent;
  }

  public void mouseClicked(MouseEvent mE) {
    viewer.jStatsMenu.setText(MainProp.getString("SSAViewer.162"));
    // The flag is cleared before the label visibility is read from it, so the label is hidden.
    viewer.blnShowTCPStatistics = false;
    viewer.jStatusBarStatLabel.setVisible(viewer.blnShowTCPStatistics);
    viewer.logOff();
  }
}
