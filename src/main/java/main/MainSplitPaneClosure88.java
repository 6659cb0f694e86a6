/*
 * Runs an arbitrary task in a named background thread and ends the viewer's waiting mode once the
 * task returns or fails.
 */
package main;

final class MainSplitPaneClosure88 extends Thread {

  final MainSplitPane pane;
  
  private final Runnable task;
  
  MainSplitPaneClosure88(final MainSplitPane pane, final String name, final Runnable task) {
    super(name);
    this.pane = pane;
    this.task = task;
  }
  
  public void run() {
    MainSplitPane.logger.fine("enter load thread");
    // Exceptions from the task are logged as a stopped load and do not end the thread early, so
    // the waiting mode is still turned off.
    try {
      task.run();
    } catch (Exception e) {
      MainSplitPane.logger.warning("Stop loading");
      MainSplitPane.logger.throwing(getClass().getName(), "loadThread started by startInLoadThread", e);
    }
    // Runs after both normal and failed completion of the task.
    pane.viewer.stopWaiting();  
    MainSplitPane.logger.fine("leave load thread");
  }
}
