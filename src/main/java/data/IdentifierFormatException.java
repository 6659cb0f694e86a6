package data;

/**
 * Exception is thrown by all constructors of the <code>Identifier</code>
 * class if the testing of a string or <code>SSIStream</code> fails.
 * 
 */

public class IdentifierFormatException extends RuntimeException {
  
  /**
   * Unchecked, so the String and int[] constructors throw it without a throws clause.
   */
  private static final long serialVersionUID = 8233837042830072356L;

  public IdentifierFormatException() {
    super();
  }
  
  public IdentifierFormatException (String s) {
    super(s);
  }
}
