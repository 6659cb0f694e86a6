package data;

import comm.SSACommException;

import data.basictypes.Cardinal;
import data.enums.SSIMessagesEnum;

/**
 * Interface which defines important methods for handling data-objects
 * like <code>SSIStoreSimpleObject</code> or <code>SSIStoreOIDObject</code> which
 * are based on <code>SSIStore</code>.
 */
public interface DataObjectInterface {
  
  /**
   * Method registers a <code>DataObjectListener</code> for this object. It will be notified about changes in
   * this object. See <code>DataUpdateQueue</code>.
   * @param aListener The listener which should be added to the object 
   */
  public void addDataObjectListener(DataObjectListener aListener);
  
  /**
   * Method unregisters a <code>DataObjectListener</code> from this object.  See <code>DataUpdateQueue</code>.
   * @param aListener The listener which should be removed from the object 
   */
  public void removeDataObjectListener(DataObjectListener aListener);
  
  /** For internal use in the class hierarchy
   */  
  public void fireUpdateEvent(Object someData);
  
  /** Method decodes the incoming data (create a new object) depending on type of
   * received message.
   * @param bits Stream with encoded data
   * @param type Message type
   * @throws InterruptedException 
   */
  public void decodeMessage(SSIStream bits, SSIMessagesEnum type) throws SSACommException, InterruptedException;

  /**
   * Method returns the referenced object
   * @param bits Stream with encoded data
   * @return The referenced object 
   * @throws InterruptedException 
   */
  public DataObjectInterface getReferencedObject(SSIStream bits) throws SSACommException, InterruptedException;
  
  /**
   * Method decodes the fields of an object from SSI Stream. 
   * @param bits SSIStream with encoded data which should be decoded
   * @param type Message type
   * @param lastField Last decoded field
   * @return The parent object with decoded field objects
   * @throws InterruptedException 
   */
  public DataObjectInterface decodeFields(SSIStream bits, SSIMessagesEnum type, Cardinal lastField) 
    throws SSACommException, InterruptedException;
  
  /** Method return the parent of this object. If no parent exist the Method
   * returns <code>null</code>
   * @return The parent
   */
  public DataObjectInterface getParent();
}
