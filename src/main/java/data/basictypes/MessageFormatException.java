package data.basictypes;

import java.io.IOException;

/**
 * Pure Subclass for MessageFormatException.
 * 
 * 
 */
public class MessageFormatException extends IOException {

    /**
     * Extends IOException, so callers catching IOException around message decoding also receive
     * this exception.
     */
    private static final long serialVersionUID = 6133242337549063851L;

    /**
     * Constructor.
     */
    public MessageFormatException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param msg String message.
     */
    public MessageFormatException(String msg) {
        super(msg);
    }

}
