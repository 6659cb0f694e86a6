/*
 * Main load thread for a newly chosen info panel. It loads the panel's initial data when the
 * session is online, then starts the panel's data object listeners. On success LoadDoneRunnable
 * shows the new panel on the event thread; on an SSACommException LoadFailedRunnable restores the
 * old panel there with the exception.
 */
package main;

import comm.SSACommException;

import javax.swing.SwingUtilities;

// main load thread (also responsible for starting data object listeners)
final class MainSplitPaneClosure83 extends Thread {
  final MainSplitPane pane;

  MainSplitPaneClosure83(final MainSplitPane pane, final String name) {
    super(name);
    this.pane = pane;
  }

  public void run() {
    MainSplitPane.logger.fine("enter load thread");
    try {
      if (pane.getSession().isOnline()) {
        pane.newInfoPanel.loadInitialData(false);
      }
      // The listeners are started even for an offline session; only the data load depends on being
      // online.
      pane.newInfoPanel.startDataObjectListeners();
      SwingUtilities.invokeLater(new LoadDoneRunnable(this));
    } catch (SSACommException e) {
      MainSplitPane.logger.info(e.getLocalizedMessage());
      MainSplitPane.logger.throwing("loadThread", "run", e);
      SwingUtilities.invokeLater(new LoadFailedRunnable(this, e));
    }
    MainSplitPane.logger.fine("leave load thread");
  }
}
