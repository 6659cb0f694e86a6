/*
 * Background half of a tree refresh. When the session is online it retrieves trunk numbers while
 * driving the viewer's status progress bar, then hands the result to the event thread:
 * RefreshTreeDoneRunnable on success, RefreshTreeFailedRunnable on a communication error.
 */
package main;

import comm.SSACommException;

import javax.swing.SwingUtilities;

// load thread (background thread)
final class RefreshTreeLoadThread extends Thread {

  final MainSplitPaneClosure72 owner;

  RefreshTreeLoadThread(final MainSplitPaneClosure72 owner, String name) {
    super(name);
    this.owner = owner;
  }
        
  public void run() {      
    MainSplitPane.logger.finer("Start refresh tree loadThread");
    try {
      // An offline session skips retrieval and goes straight to the success runnable.
      if (owner.pane.getSession().isOnline()) {
    	owner.pane.getSession().retrieveTrunkNumbers(owner.pane.viewer.getJStatusProgressBar(), 30);
      }
      // Swing updates are posted rather than made here because this code runs outside the event
      // thread.
      SwingUtilities.invokeLater(new RefreshTreeDoneRunnable(this));
    } catch (SSACommException e1) {
      // next runnable does the job which requires AWT event dispatching
      MainSplitPane.logger.warning("Read trunk numbers failed");
      MainSplitPane.logger.throwing(getClass().getName(), "refreshTree", e1);   
      SwingUtilities.invokeLater(new RefreshTreeFailedRunnable(this));  
    } 
    MainSplitPane.logger.finer("End refresh tree loadThread");
  }
}
