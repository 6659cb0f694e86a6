package data;

import java.io.IOException;

/**
 * Exception which is thrown by <code>createObject</code>-methods while object decoding. The exception is thrown
 * if child objects shall be decoded, but the object itself has no childs and this is not allowed. 
 * If e.g. method <code>createObject(SSIStream bits, boolean allowChilds = false)</code> is called the exception 
 * will be thrown if the object has childs to decode. 
 */
public class CreateObjectException extends IOException {
  
  /**
   * Fixed serial version keeps serialized instances of this exception readable while the class
   * shape stays the same.
   */
  private static final long serialVersionUID = -4830582922401666035L;
  
  public CreateObjectException() {
    super();
  }

  public CreateObjectException(String s) {
    super(s);
  }
}
