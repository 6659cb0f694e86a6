package main;

import java.util.Hashtable;

import views.SSAInfoPanel;

// dummy info panel that does nothing
final class MainSplitPaneClosure86 extends SSAInfoPanel {

  private static final long serialVersionUID = -4961340979407278841L;
  final MainSplitPane pane;

  MainSplitPaneClosure86(final MainSplitPane pane, final Hashtable attrlist) {
    super(attrlist);
    this.pane = pane;    
  }
  
  /**
   * All callbacks are empty, so load, refresh and stop requests return at once for this panel.
   */
  public void loadInitialData(boolean reload) {
    /* dummy that does nothing */
  }
  
  public String getTitle() {
    return "Dummy";
  }

  public void refresh() {
    /* do nothing */
  }

  public void stopMonitoring(String newNodeIdent) {
    /* do nothing */
  }
}
