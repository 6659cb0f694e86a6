/*
 * Menu entry that either replays the session or shows the about dialog.
 */
package main;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import util.AboutDialog;

final class SSAViewerClosure17 extends SSAViewer.SSAMenu {

  private static final long serialVersionUID = 1L;
  final SSAViewer viewer;

  private AboutDialog about;

  SSAViewerClosure17(SSAViewer parent) {
    parent.super();
    viewer = parent;
    about = null;
  }

  public void mouseClicked(MouseEvent mE) {

    // Replay is chosen only when the viewer has an online fake and the session is a log file; in
    // any other case the about dialog opens, and failures to show it are logged as a warning.
    if (viewer.getOnlineFake() != null && viewer.session.isLogFile()) {
      viewer.session.replay((MainSplitPane)viewer.jMainPane);
    } else {
      try {
        Component parc = SwingUtilities.getRoot(this);
        about = new AboutDialog(JOptionPane.getFrameForComponent(this), true);
        about.setName("aboutDialog");
        about.setLocationRelativeTo(parc);
        about.setVisible(true);
      } catch (Exception e) {
        SSAViewer.logger.warning("Can't show about dialog (Error: "
                       + e.getLocalizedMessage() + ")");
      }
    }
  }
}
