/*
 * Menu entry that takes a snapshot through the viewer on each click.
 */
package main;

import java.awt.event.MouseEvent;

final class SSAViewerClosure13 extends SSAViewer.SSAMenu {

  private static final long serialVersionUID = 1L;

  final SSAViewer viewer;

  SSAViewerClosure13(SSAViewer parent) {
    parent.super();
    viewer = parent;
  }

  public void mouseClicked(MouseEvent mE) {
    viewer.snapShot();
  }
}
