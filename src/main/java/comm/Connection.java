package comm;

import data.SSIStream;

import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

/**
 * Abstract class <code>Connection</code> is the generic interface to
 * the service side.
 *
 */
public abstract class Connection {

    /**
     * Constants to represent the different interface versions.
     */
    public static final int SSI_VERSION_1 = 1;

    public static final int SSI_VERSION_2 = 2;

    public static final int SSI_VERSION_3 =  3;

    public static final int SSI_VERSION_4 = 4;

    public static final int SSI_VERSION_5 = 5;

    public static final int SSI_VERSION_6 = 6;

    public static final int SSI_VERSION_7 = 7;

    public static final int SSI_VERSION_8 = 8;

    public static final int SSI_VERSION_9 = 9;

    public static final int SSI_VERSION_10 = 10;

    public static final int SSI_VERSION_11 = 11;
    public static final int SSI_VERSION_12 = 12;

    public static final int SSI_VERSION_13 = 13;

    public static final int SSI_VERSION_14 = 14;

    public static final int SSI_VERSION_15 = 15;

    public static final int SSI_VERSION_16 =  16;

    public static final int SSI_VERSION_17 = 17;

    public static final int SSI_VERSION_18 = 18;

    /**
     * Snapshot files that report a higher interface version are rejected by
     * OfflineConnection.testSnapshotFileheader, so move this to the newest constant whenever one
     * is added.
     */
    public static final int LAST_SUPP_INTERFACE_VERSION = SSI_VERSION_18;


    /**
     * Constants to represent connection events.
     */
    protected static final int EVENT_CONNECTED = 1;

    protected static final int EVENT_CONNECTION_FAILED = 2;

    protected static final int EVENT_CLOSED = 3;

    protected static final int EVENT_REFUSED = 4;

    protected static final int EVENT_RESUMED = 5;

    protected static final int EVENT_CONNECTION_LOST = 6;

    protected static final int EVENT_READY_TO_RECONNECT = 7;

    protected static final int EVENT_RECONNECTED = 8;

    /**
     * Indexed directly by event code, so index 0 is a filler and the order must match the EVENT_
     * constants. A new event without an entry here makes fireConnectionEvent throw at its log
     * line, before anything is posted.
     */
    protected static final String[] EVENT_STRINGS = {
	    "", "EVENT_CONNECTED", "EVENT_CONNECTION_FAILED",
            "EVENT_CLOSED", "EVENT_REFUSED", "EVENT_RESUMED",
            "EVENT_CONNECTION_LOST", "EVENT_READY_TO_RECONNECT", "EVENT_RECONNECTED"
    };
    /** Logger */
    private static Logger logger;

    /**
     * <code>connectionListeners</code> contains all Listeners.
     */
    protected Vector connectionListeners = new Vector();

    /**
     * <code>interfaceVersion</code> contains the service interfaceVersion.
     */
    protected int interfaceVersion = 0;

    /**
     * <code>capabilities</code> contains the per service capabilities.
     */
    protected byte[] capabilities = null;



    /**
     * Initiates establishing the connection with the service.
     * @param delay The delay time before the actual connection is established.
     * @exception SSACommException if connection could not be established.
     */
    public abstract void start(int delay) throws SSACommException;

    /**
     * Reconnects and resumes an existing connection.
     * @exception SSACommException if connection could not be (re)established.
     */
    public abstract void restart()  throws SSACommException;

    /**
     * Implicitly called by the GUI when it has detected Connection Failover has not occurred.
     */
    public abstract void restartFailed();

    /**
     * Cancels establishing the connection.
     */
    public abstract void cancel();

    /**
     * Closes the connection.
     */
    public abstract void end();

    /**
     * Sends data to the service.
     * @exception SSACommException if sending of data caused problems.
     */
    public abstract void sendData(SSIStream s) throws SSACommException;

    /**
     * Sends command data to the service.
     */
    public abstract void sendCommandData(SSIStream s) throws SSACommException;

    /**
     * Returns an <code>SSIStream</code> which is used for storing data.
     * @return The <code>SSIStream</code> used to store data.
     */
    public abstract SSIStream receiveData();

    /**
     * Adds a <code>ConnectionListener</code>. A listener is only added once.
     * @param l The <code>ConnectionListener</code> to be added.
     */
    public synchronized void addConnectionListener(ConnectionListener l) {
        // Contains uses equals, so adding an equal listener again is ignored and it is notified
        // once per event.
        if (connectionListeners.contains(l)) return;
        connectionListeners.addElement(l);
    }

    /**
     * Removes a <code>ConnectionListener</code>.
     * @param l The <code>ConnectionListener</code> to be removed.
     */
    public synchronized void
        removeConnectionListener(ConnectionListener l) {
            // Removing a listener that was never added does nothing.
            connectionListeners.removeElement(l);
    }

    /**
     * Notifies <code>ConnectionListener</code>s of a connection event.
     */
    protected void fireConnectionEvent(int event) {
        // Listeners always get a non-null exception through this overload, even for events that
        // are not errors.
        fireConnectionEvent(event, new SSACommException());
    }

    /**
     * Notifies <code>ConnectionListener</code>s of a connection event.
     */
    protected void fireConnectionEvent(final int event, final SSACommException ex) {
        logger.fine(new StringBuffer().append("Post ").
                    append(EVENT_STRINGS[event]).toString());
        // Listeners run later on the Swing event thread, in posting order; the caller returns
        // before any of them is called.
        SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                  Vector tl;

                  synchronized (this) {
                      // clone the vector in case listeners try
                      // to remove themselves during notification
                      tl = (Vector) connectionListeners.clone();
                  }

                  // Listeners added or removed after the copy affect only later events; with none
                  // registered no event object is built.
                  int size = tl.size();
                  if (size == 0)
	    	    return;

                  // One event object is shared by every listener of this firing.
                  ConnectionEvent e = new ConnectionEvent(Connection.this, ex);
                  for (int i = 0; i < size; i++) {
                      // do not call the listener inside a lock
                      ConnectionListener listener =
                          (ConnectionListener) tl.elementAt(i);

                      switch (event) {
                        case EVENT_CONNECTED:
                           listener.connected(e);
                           break;
                       case EVENT_CONNECTION_FAILED:
                           listener.connectionFailed(e);
                           break;
                       case EVENT_CLOSED:
                           listener.closed(e);
                           break;
                       case EVENT_REFUSED:
                           listener.refused(e);
                           break;
   		       case EVENT_RESUMED:
		           listener.resumed(e);
		           break;
                       case EVENT_CONNECTION_LOST:
                           listener.connectionLost(e);
                           break;
                       case EVENT_READY_TO_RECONNECT:
                           listener.readyToReconnect(e);
                           break;
                       case EVENT_RECONNECTED:
                           listener.reconnected(e);
                           break;
                       // Only code 0 can get here; any other unknown code already failed at the
                       // EVENT_STRINGS lookup.
                       default:
                           logger.severe("Unknown connection event to be fired.");
                       }
                  }
              }
        });
    }
    /**
     * From an byte value returns its  unsigned value.
     */
    public static int getUByte(byte b) {
        // Example: (byte) 0xFF is -1 and becomes 255; the result is always 0..255.
        int u = (int) b;
        if (u < 0) {
            u += 256;
        }
        return u;
    }

    /**
     * From an short value returns its  unsigned value.
     */
    public static int getUShort(short s) {
        // Example: -1 becomes 65535; the result is always 0..65535.
        int u = (int) s;
        if (u < 0) {
            u += 65536;
        }
        return u;
    }

    /**
     * From an int value returns its  unsigned value.
     */
    public static long getUInt(int i) {
        // Returned as long because values up to 4294967295 do not fit an int; -1 becomes
        // 4294967295.
        long u = (long)i;
        if (u < 0) {
            u += 4294967296L;
        }
        return u;
    }

    /**
     * Returns an signed byte from an int.
     */
    public static byte getSByte(int i) {
        // Reverse of getUByte for 0..255: 200 becomes -56, 255 becomes -1.
        if (i > Byte.MAX_VALUE)
            i -= 256;

        return (byte) i;
    }

    /**
     * Returns an signed short from an int.
     */
    public static short getSShort(int i) {
        // Reverse of getUShort for 0..65535: 40000 becomes -25536.
        if (i > Short.MAX_VALUE)
            i -= 65536;

        return (short) i;
    }

    /**
     * Returns an signed int from an long.
     */
    public static int getSInt(long l) {
        // Reverse of getUInt for 0..4294967295: 4294967295 becomes -1.
        if (l > Integer.MAX_VALUE)
            l -= 4294967296L;
        return (int) l;
    }

    /**
     * Returns the connected service interface version.
     */
    public int getInterfaceVersion() {
        return interfaceVersion;
    }

    /**
     * Returns the connected service capabilities version.
     */
    public byte[] getCapabilities() {
        // Returns the stored array itself, so a caller's changes are seen by this connection.
        return capabilities;
    }


    static {
        logger =
            Logger.getLogger(Connection.class.getName());
    }
}
