package main;

// runnable run in AWT event dispatching thread
// used when loading was successful
final class LoadDoneRunnable implements Runnable {
  final MainSplitPaneClosure83 thread;

  LoadDoneRunnable(final MainSplitPaneClosure83 thread) {
    super();
    this.thread = thread;
  }

  /**
   * Queued by the load thread only after loadInitialData and the listener start both returned.
   */
  public void run() {
    thread.pane.showNewInfoPanel();
  }
}
