package data.basictypes;

import java.io.IOException;

/**
 * Pure Subclass for IPAddressFormatException.
 * 
 * 
 */
public class IPAddressFormatException extends IOException {

    /**
     * Extends IOException, so callers catching IOException around address parsing also receive
     * this exception.
     */
    private static final long serialVersionUID = -5268127176247053873L;

    /**
     * Constructor.
     */
    public IPAddressFormatException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param msg String message.
     */
    public IPAddressFormatException(String msg) {
        super(msg);
    }

}
