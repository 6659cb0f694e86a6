/*
 * Menu entry that toggles the TCP statistics display.
 */
package main;

import java.awt.event.MouseEvent;

final class SSAViewerClosure18 extends SSAViewer.SSAMenu {

  private static final long serialVersionUID = 1L;

  final SSAViewer viewer;

  SSAViewerClosure18(SSAViewer parent) {
    parent.super();
    viewer = parent;
  }

  public void mouseClicked(MouseEvent mE) {
    // Passes the inverse of the current flag, so each click flips the display on or off.
    viewer.showTCPStatistics(!viewer.blnShowTCPStatistics);
  }
}
