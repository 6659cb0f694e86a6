package main;

import java.awt.event.MouseEvent;

final class MainSplitPaneClosure82
    extends java.awt.event.MouseAdapter {

  final MainSplitPane pane;
  
  MainSplitPaneClosure82(final MainSplitPane pane) {
    super();
    this.pane = pane;
  }

  public void mousePressed(MouseEvent e) {
    // Any mouse press ends keyboard navigation mode.
    pane.navKeyPressed = false;
    // mouse point is located in the most top left corner
    if (e.getPoint().getX() < 5.0 && e.getPoint().getY() < 5.0) {
      // get modifiers from MouseEvent
      int modExFlags = e.getModifiers();
    }
  }
}
