/*
 * Finishes a successful tree refresh on the event thread: it rebuilds the tree and shows a
 * completion text after waiting mode ends.
 */
package main;

import prop.MainProp;

// runnable run in AWT event dispatching thread
final class RefreshTreeDoneRunnable implements Runnable {
	
  final RefreshTreeLoadThread owner;
  
  RefreshTreeDoneRunnable(final RefreshTreeLoadThread owner) {
    super();
    this.owner = owner;
  }

  public void run() {
    // Reaches the pane through the load thread's owning action listener.
    owner.owner.pane.refreshTree(null, null);
    owner.owner.pane.viewer.setStatusBarTempTextAfterWaitingMode(MainProp.getString("MainSplitPane.166"), null);
  }
}
