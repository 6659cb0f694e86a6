/*
 * Menu entry that opens a properties dialog for the viewer's session, centred on this menu's root
 * window.
 */
package main;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import util.PropertiesDialog;

final class SSAViewerClosure15 extends SSAViewer.SSAMenu {

  private static final long serialVersionUID = 1L;

  final SSAViewer viewer;

  PropertiesDialog propdlg;

  SSAViewerClosure15(SSAViewer parent) {
    parent.super();
    viewer = parent;
    propdlg = null;
  }

  public void mouseClicked(MouseEvent mE) {
    try {
      Component parc = SwingUtilities.getRoot(this);
      // A new dialog is built on every click and replaces the earlier one in propdlg; any
      // exception while building or showing it is discarded.
      propdlg = new PropertiesDialog(JOptionPane.getFrameForComponent(this), true, viewer.session);
      propdlg.setName("propertiesDialog");
      propdlg.setLocationRelativeTo(parc);
      propdlg.setVisible(true);
    } catch (Exception e) {
    }
  }
}
