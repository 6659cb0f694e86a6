package comm;

import java.io.IOException;
import java.util.TimerTask;

/**
 * Timer task that closes the socket and restarts the connection
 * once the auto-reconnect delay has elapsed.
 */
final class OnlineConnectionClosure5 extends TimerTask {

    final OnlineConnection connection;

    /**
     * Creates the task for the given connection.
     */
    OnlineConnectionClosure5(OnlineConnection connection) {
        super();
	this.connection = connection;
    }

    /**
     * Closes the socket if needed, notifies the listeners and restarts
     * the connection.
     */
    public void run() {
        // The connection lock is held for the whole run, including the one-second sleep and the
        // restart.
        synchronized (connection) {
            OnlineConnection.logger.entering(getClass().getName(),
                                 "startAutoReconnectTimer-run");
            // When state is 8 the socket close and the ready-to-reconnect event are skipped, but
            // the timer reset and restart below still run.
            if (connection.state != 8) {
                try {
                    if (connection.sock != null) {
                        connection.state = 7;
                        connection.sock.close();
                        // allow 1 second for the other thread to receive a
                        // socket exception for the closed socket.
                        Thread.sleep(1000);
                    }
                } catch (IOException e) {
	            OnlineConnection.logger.fine(e.toString());
                } catch (InterruptedException e) {
        	    // don't care if it was forced
                    OnlineConnection.logger.fine(e.toString());
                }
                // Cleared even when close threw, so restart never reuses the old socket.
                connection.sock = null;
                // fire that the client is ready to reconnect and that
                // the login screen may be presented
                connection.fireConnectionEvent(Connection.EVENT_READY_TO_RECONNECT);
            }
            // discard the timer from this
            connection.autoReconnectTimer = null;
            // reset the state
            connection.state = 0;
            // A failed restart is only logged; the timer is already cleared and state is 0.
            try {
                connection.restart();
            } catch (SSACommException ssace) {
                OnlineConnection.logger.warning(new StringBuffer()
                    .append("Restart connection failed: ").
                    append(ssace.toString()).toString());
                OnlineConnection.logger.throwing(getClass().getName(), 
                                     "startAutoReconnectTimer-run", ssace);
            }
	    // log
            OnlineConnection.logger.exiting(getClass().getName(),
                                 "startAutoReconnectTimer-run");
        } // unlock
    }
}
