/*
 * Background thread that loads the info panel's initial data when the session is online, hands
 * completion to the Swing event thread, and on failure marks the node invalid and reselects it.
 */
package main;

import javax.swing.SwingUtilities;

// thread to load/reload info panels
final class MainSplitPaneClosure76 extends Thread {
        
  final MainSplitPane pane;
  private final boolean reload;
  private final MainSplitPane.SSATreeNode ssaNode;
    
  MainSplitPaneClosure76(final MainSplitPane pane, final String name, final boolean reload, final MainSplitPane.SSATreeNode ssaNode) {
    super(name);
    this.pane = pane;
    this.reload = reload;
    this.ssaNode = ssaNode;
  }

  public void run() {
    MainSplitPane.logger.fine("enter reload thread");
    try {
      if (pane.getSession().isOnline()) {
        pane.infoPanel.loadInitialData(reload);
      }
      // Posted even when offline, so completion is signalled without loading.
      SwingUtilities.invokeLater(new ReloadDoneRunnable(this));
    } catch (Exception e) {
      // loading failed: mark node as no longer valid and select it again
      ssaNode.setInfoPanelClassName(MainSplitPane.InfoNoLongerValid.class.getName());
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          // Clearing first makes reselecting the same path still register as a selection change.
          pane.jNavTree.clearSelection();
          pane.jNavTree.setSelectionPath(pane.getTreePathForIdent(ssaNode.getIdent()));
        }
      });
    }
    // Reached after both the success and failure paths.
    pane.viewer.stopWaiting();  
    MainSplitPane.logger.fine("leave reload thread");
  }
}
