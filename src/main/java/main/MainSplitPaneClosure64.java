/*
 * Pushes the overload state held by an overload protection task into the main pane's current info
 * panel.
 */
package main;

final class MainSplitPaneClosure64 implements Runnable {

  final MainSplitPane.OverloadProtectionTask task;

  MainSplitPaneClosure64(final MainSplitPane.OverloadProtectionTask task) {
    super();
    this.task = task;
  }

  @Override
  public void run() {
    // Nothing happens when no info panel is shown yet.
    if (task.mainPane.infoPanel != null) {
      task.mainPane.infoPanel.setOverload(task.overload);
    }
  }
}
