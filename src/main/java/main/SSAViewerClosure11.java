/*
 * Menu entry whose click synthesizes an F1 key press and release, so the application's F1 key
 * handling runs as if the user typed it.
 */
package main;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

final class SSAViewerClosure11 extends SSAViewer.SSAMenu {

  private static final long serialVersionUID = 1L;
  final SSAViewer viewer;

  SSAViewerClosure11(SSAViewer parent) {
    parent.super();
    viewer = parent;
  }

  public void mouseClicked(MouseEvent mE) {
    Robot robot;
    try {
      // Creating a Robot throws AWTException when the platform does not allow low-level input
      // control; that case is only logged as a warning.
      robot = new Robot();
      // Simulate a key press
      robot.keyPress(KeyEvent.VK_F1);
      robot.keyRelease(KeyEvent.VK_F1);
    } catch (AWTException aE) {
      SSAViewer.logger.warning(aE.toString());
    }
  }
}
