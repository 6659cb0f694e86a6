package main;

import comm.SSACommException;

// runnable run in AWT event dispatching thread
// used when loading failed
final class LoadFailedRunnable implements Runnable {

  final MainSplitPaneClosure83 thread;
  
  /**
   * The exception is handed on so the old panel can be restored with it.
   */
  private final SSACommException e;

  LoadFailedRunnable(final MainSplitPaneClosure83 thread, final SSACommException e) {
    super();
    this.thread = thread;
    this.e = e;
  }

  /**
   * Queued only when the load thread caught an SSACommException.
   */
  public void run() {
    thread.pane.recoverOldInfoPanel(e);
  }
}
