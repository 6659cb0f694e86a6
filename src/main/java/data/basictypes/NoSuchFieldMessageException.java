package data.basictypes;

import java.io.IOException;

/**
 * Pure Subclass for NoSuchFieldMessageException.
 * 
 * 
 */
public class NoSuchFieldMessageException extends IOException {

    /**
     * Extends IOException, so a missing message field reaches handlers that catch IOException from
     * stream processing.
     */
    private static final long serialVersionUID = 6106131479523822703L;

    /**
     * Constructor.
     */
    public NoSuchFieldMessageException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param msg String message.
     */
    public NoSuchFieldMessageException(String msg) {
        super(msg);
    }

}
