package data;

import java.util.EventListener;

/**
 * Interface which defines methods for handling update-events of data-objects
 * like <code>SSIStoreSimpleObject</code> or <code>SSIStoreOIDObject</code>.
 * See <code>DataUpdateQueue</code>.
 */
public interface DataObjectListener extends EventListener {
  
  /** Method which is called by <code>DataUpdateQueue</code> to check if all sub-objects
   * should be updated.
   * @return If the method returns <code>true</code> the update-method will be propagated to
   * all sub-objects. If <code>false</code> only the update-method of this listener will be called.
   */
  public boolean updateChilds();
  
  /**
   * Method which is called by the <code>DataUpdateQueue</code> when a <code>DataObject</code> (e.g. <code>SSIStoreSimpleObject</code>)
   * has changed his data. See <code>DataUpdateQueue</code>
   * @param e Event object which contains the ObjectReference to the <code>SSIStoreSimpleObject</code> which has changed 
   * @see data.DataUpdateQueue
   */
  public void dataUpdated(DataObjectEvent e);  
  
}
