package comm;

import java.util.EventObject;

/**
 * Class <code>ConnectionEvent</code> models connections events.
 *
 */
public class ConnectionEvent extends EventObject {

    private static final long serialVersionUID = 6686688560629647009L;
    private SSACommException ex = null;

    /**
     * Returns a <code>ConnectionEvent</code>.
     *
     * @param source An <code>Object</code>, that ought to be the
     * <code>Connection</code>.
     * @param ex An <code>SSACommException</code> providing <code>ErrorData</code>.
     */
    public ConnectionEvent(Object source, SSACommException ex) {
        super(source);
        // May be null when a subclass passes null to the two-argument fireConnectionEvent; the
        // one-argument form always supplies one.
        this.ex = ex;
    }

    /**
     * Returns the <code>SSACommException</code> , providing <code>ErrorData</code>.
     *
     * @return The <code>SSACommException</code>.
     */
    public SSACommException getSSACommException() {
        return ex;
    }


}
