/*
 * Reports a failed tree refresh on the event thread by ending waiting mode and showing a status
 * message with an exclamation icon.
 */
package main;

import javax.swing.ImageIcon;

import prop.MainProp;

// runnable run in AWT event dispatching thread
final class RefreshTreeFailedRunnable implements Runnable {
	
  final RefreshTreeLoadThread owner;
  
  RefreshTreeFailedRunnable(final RefreshTreeLoadThread owner) {
    super();
    this.owner = owner;
  }

  public void run() {
    owner.owner.pane.viewer.stopWaiting();
    // The icon is loaded from the classpath resource relative to the SSAViewer class.
    owner.owner.pane.viewer.setStatusBarText(MainProp.getString("MainSplitPane.155"), new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif")));
  }
}
