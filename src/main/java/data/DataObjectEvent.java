package data;

import java.util.EventObject;

/**
 * This object describes an update-event of a data object like <code>SSIStoreSimpleObject</code> or
 * <code>SSIStoreOIDObject</code>.
 */

public class DataObjectEvent extends EventObject {
  
  private static final long serialVersionUID = -1599363353331192293L;
  
  /**
   * Constructs a DataObjectEvent object.
   * @param  source  the object on which the Event initialy occurred.
   * @exception  IllegalArgumentException  if source is null.
   */
  public DataObjectEvent(Object source) {
    // EventObject rejects a null source with IllegalArgumentException, so every event carries the
    // changed object.
    super(source);
  }
  
}
