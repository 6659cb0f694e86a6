/*
 * Starts a tree refresh from an action: it switches the viewer into waiting mode, shows a
 * temporary status text and hands the slow work to a background RefreshTreeLoadThread.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import prop.MainProp;

final class MainSplitPaneClosure72 implements ActionListener {
  
  final MainSplitPane pane;

  MainSplitPaneClosure72(final MainSplitPane pane) {
    super();
    this.pane = pane;
  }

  public void actionPerformed(ActionEvent evt) {
    pane.viewer.startWaiting();
    pane.viewer.setStatusBarTempText(MainProp.getString("MainSplitPane.150"), null);

    // The thread is kept in pane.loadThread, so the pane holds a reference to the latest running
    // refresh.
    pane.loadThread = new RefreshTreeLoadThread(this, "RefreshTreeLoadThread");
    pane.loadThread.start();
  }
}
