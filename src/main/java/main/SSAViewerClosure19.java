/*
 * Menu entry that replays the session into the main pane.
 */
package main;

import java.awt.event.MouseEvent;

final class SSAViewerClosure19 extends SSAViewer.SSAMenu {

  private static final long serialVersionUID = 1L;

  final SSAViewer viewer;

  SSAViewerClosure19(SSAViewer parent) {
    parent.super();
    viewer = parent;
  }

  public void mouseClicked(MouseEvent mE) {
    // The cast requires the viewer's main pane to be a MainSplitPane.
    viewer.session.replay((MainSplitPane)viewer.jMainPane);
  }
}
