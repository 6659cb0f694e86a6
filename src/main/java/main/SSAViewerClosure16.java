/*
 * Menu entry that exits the viewer when clicked.
 */
package main;

import java.awt.event.MouseEvent;

final class SSAViewerClosure16 extends SSAViewer.SSAMenu {

  private static final long serialVersionUID = 1L;

  final SSAViewer viewer;

  SSAViewerClosure16(SSAViewer parent) {
    parent.super();
    viewer = parent;
  }

  public void mouseClicked(MouseEvent mE) {
    viewer.exit();
  }
}
