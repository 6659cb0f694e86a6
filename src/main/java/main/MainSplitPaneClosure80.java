package main;

import java.awt.event.KeyEvent;
import java.util.Hashtable;

import javax.swing.tree.TreePath;

import views.InfoJava;

final class MainSplitPaneClosure80
    extends java.awt.event.KeyAdapter {
  final MainSplitPane pane;

  MainSplitPaneClosure80(final MainSplitPane pane) {
    super();
    this.pane = pane;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    TreePath path = pane.jNavTree.getSelectionPath();

    
    // react on plus and minus char immediately
    if (e.getKeyChar() == '+'
        && pane.jNavTree.isCollapsed(path)) {
      pane.jNavTree.expandPath(path);
      return;
    } else if (e.getKeyChar() == '-'
               && pane.jNavTree.isExpanded(path)) {
      pane.jNavTree.collapsePath(path);
      return;
    }
    
    // Ctrl+I selects the root and shows the Java info panel
    if (e.getKeyCode() == KeyEvent.VK_I && ( (e.getModifiersEx() & KeyEvent.CTRL_DOWN_MASK) > 0)) {
      pane.navKeyPressed = false;
      pane.jNavTree.setSelectionPath(new TreePath(pane.jNavTree.getModel().getRoot()));
      pane.setInfoPanelWithNewNode(InfoJava.class.getName(), "Java Info", new Hashtable(), "JAVA_INFO");
    } else {
      // Action keys such as the arrows set the flag to true; plain modifier keys and typed
      // characters reset it to false.
      if (e.isActionKey()) {
        pane.navKeyPressed = true;
      } else {
        // ignore "Shift", "Ctrl" and "Alt" key
        pane.navKeyPressed = false;
      }
    }
  }
}
