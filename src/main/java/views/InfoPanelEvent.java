package views;

import java.util.EventObject;

/**
 * Change events for InfoPanelListener
 */
public class InfoPanelEvent extends EventObject 
{
	
  private static final long serialVersionUID = -4380149415224792392L;


  /**
   * Create Object
   * @param source source
   */
  public InfoPanelEvent(Object source)
  {
    // Carries only the source. Listeners must query the panel for the current button state.
    super(source);
  }
}
