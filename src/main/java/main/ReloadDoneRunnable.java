package main;

// runnable run in AWT event dispatching thread
final class ReloadDoneRunnable implements Runnable {

  final MainSplitPaneClosure76 owner;
  
  ReloadDoneRunnable(final MainSplitPaneClosure76 owner) {
    super();
    this.owner = owner;
  }

  public void run() {
    // In pause mode the panel keeps its current content and is not refreshed.
    if (owner.pane.jFooterPanel.pauseMode == false)
      owner.pane.infoPanel.refresh();
  }
}
