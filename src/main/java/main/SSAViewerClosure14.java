/*
 * Menu entry that logs the user off when clicked.
 */
package main;

import java.awt.event.MouseEvent;

final class SSAViewerClosure14 extends SSAViewer.SSAMenu {

  private static final long serialVersionUID = 1L;

  final SSAViewer viewer;

  SSAViewerClosure14(SSAViewer parent) {
    parent.super();
    viewer = parent;
  }

  public void mouseClicked(MouseEvent mE) {
    try {
      // Any exception from logging off is discarded without logging.
      viewer.logOff();
    } catch (Exception e) {
    }
  }
}
