/*
 * Starts the program through main() with a LogonUser parameter, checks that the logon panel is
 * shown and that the parameter reads back, then disposes the frame.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SSAViewerTest {

  @Test
  void mainShowsTheLogonPanelInAFrame() throws Exception {
    SSAViewer.main(new String[] { "LogonUser=Administrator" });
    SSAViewer viewer = SSAViewer.getInstance();
    try {
      assertTrue(viewer.jMainPane instanceof LogonPanel);
      assertTrue(viewer.isShowing());
      assertEquals("Administrator", viewer.getParameter("LogonUser"));
    } finally {
      SwingUtilities.getWindowAncestor(viewer).dispose();
    }
  }
}
