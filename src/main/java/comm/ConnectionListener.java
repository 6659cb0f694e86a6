package comm;

import java.util.EventListener;

/**
 * <code>ConnectionListener</code> models a <code>ConnectionEvent</code> listener.
 *
 */
public interface ConnectionListener extends EventListener {

    /**
     * Notifies the <code>ConnectionListener</code> that a connection has
     * been connected successfully.
     *
     * @param e The <code>ConnectionEvent</code>.
     */
    public void connected(ConnectionEvent e);

    /**
     * Notifies the <code>ConnectionListener</code> that establishing a connection
     * has failed.
     *
     * @param e The <code>ConnectionEvent</code>.
     */
    public void connectionFailed(ConnectionEvent e);

    /**
     * Notifies the <code>ConnectionListener</code> that a connection has
     * been closed successfully.
     *
     * @param e The <code>ConnectionEvent</code>.
     */
    public void closed(ConnectionEvent e);

    /**
     * Notifies the <code>ConnectionListener</code> that a connection request
     * has been refused.
     *
     * @param e The <code>ConnectionEvent</code>.
     */
    public void refused(ConnectionEvent e);

    /**
     * Notifies the <code>ConnectionListener</code> that a connection request
     * has been resumed.
     *
     * @param e The <code>ConnectionEvent</code>.
     */
    public void resumed(ConnectionEvent e);

    /**
     * Notifies the <code>ConnectionListener</code> that the connection has been
     * lost unintentionally.
     *
     * @param e The <code>ConnectionEvent</code>.
     */
    public void connectionLost(ConnectionEvent e);

    /**
     * Notifies the <code>ConnectionListener</code> that a Connection Failover is
     * in progress and that the GUI is to prepare for a reconnect to
     * occur.
     *
     * @param e The <code>ConnectionEvent</code>.
     */
    public void readyToReconnect(ConnectionEvent e);

    /**
     * Notifies the <code>ConnectionListener</code> that a Connection Failover has
     * completed and the user should login.
     *
     * @param e The <code>ConnectionEvent</code>.
     */
    public void reconnected(ConnectionEvent e);
}
