/*
 * Runs one session with a switch server. An online session talks to the server over an
 * OnlineConnection, and an offline session replays a snapshot or log file through an
 * OfflineConnection; in both cases the decoded state is kept in Switch objects. Each outgoing
 * request is bit-encoded into an SSIStream as a message code, a wrapping sequence number and a
 * payload. Most requests register a SequenceMapEntry under that number in sequenceMap, then wait
 * on the entry until it is notified, an error is stored on it, or the wait times out. Connection
 * events arrive through the ConnectionListener methods and drive modal Swing dialogs for
 * connecting, refusal, reconnection, snapshot and logging progress, while background threads make
 * the blocking requests. mode gates which requests may be sent, capture_mode tracks the snapshot
 * or logging phase, and setRunTo and rewind steer replay through runTo and the replayed byte
 * counters.
 */
package main;

import comm.Connection;
import comm.ConnectionEvent;
import comm.ConnectionListener;
import comm.OfflineConnection;
import comm.OnlineConnection;
import comm.SSACommException;

import data.DataUpdateQueue;
import data.Identifier;
import data.SSIStream;
import data.TraceBuffer;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.SwitchTime;
import data.objects.AbandonedCallList;
import data.objects.AlarmHistoryList;
import data.objects.Command;
import data.objects.PortGroup;
import data.objects.Switch;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import prop.MainProp;

import util.ConfigFile;
import util.ReplayDialog;
import util.SnapShotHeader;

import views.util.JGridBagLabel;

/**
 * Manages the connection to the switch server and the online, offline, snapshot and logging
 * sessions.
 */
public class Session implements ConnectionListener {
    /**
     * Idle Mode
     */
    private static final int MODE_IDLE = 0;
    /**
     * Online Mode
     */
    private static final int MODE_ONLINE = MODE_IDLE + 1;
    /**
     * Offline Mode
     */
    private static final int MODE_OFFLINE = MODE_ONLINE + 1;
    /**
     * Capture mode Inactive: no capturing is active
     */
    static final int CAPTURE_INACTIVE = 0;
    /**
     * Capture mode SnapShot: The capture mode is set to SNAPSHOT_STARTED directly prior to
     * requesting snapshot.
     * 
     * @see Session#requestSnapshot
     */
    private static final int SNAPSHOT_STARTED = CAPTURE_INACTIVE + 1;
    /**
     * Capture mode SnapShotReceiving
     */
    static final int SNAPSHOT_RECEIVING = SNAPSHOT_STARTED + 1;
    /**
     * Capture mode SnapShot-With-Config receiving
     */
    static final int SNAPSHOT_CONFIG_RECEIVING = SNAPSHOT_RECEIVING + 1;
    /**
     * Capture mode STARTED: The capture mode is set to LOGGING_STARTED directly prior to
     * requesting log data.
     * 
     * @see Session#requestLogData
     */
    private static final int LOGGING_STARTED = SNAPSHOT_CONFIG_RECEIVING + 1;
    /**
     * Capture mode SnapShotReceiving during logging
     */
    static final int LOGGING_SNAPSHOT_RECEIVING = LOGGING_STARTED + 1;
    /**
     * Value 6 in the capture-mode sequence 0 to 8. When removeStuffingBits finishes a message in
     * this mode, it opens a new record of type 113 in raf and moves capture_mode on to
     * LOGGING_UPDATE_RECEIVING.
     */
    static final int LOGGING_SNAPSHOT_TERMINATING = LOGGING_SNAPSHOT_RECEIVING + 1;
    /**
     * Capture mode LoggingReceiving: The LOGGING mode is set to LOGGING_UPDATE_RECEIVING
     * 
     * @see Session#removeStuffingBits
     */
    private static final int LOGGING_UPDATE_RECEIVING = LOGGING_SNAPSHOT_TERMINATING + 1;
    /**
     * Capture mode Logging-With-Config receiving
     */
    static final int LOGGING_CONFIG_RECEIVING = LOGGING_UPDATE_RECEIVING + 1;
    /**
     * Highest sequence number before the numbering starts again at 0.
     */
    private static final int MAX_SEQUENCE_NUMBER = 16;
    /**
     * Maximum number of erroneous messages.
     */
    private static final int MAX_DECODING_ERRORS = 3;
    /**
     * Maximum wait time in ms to receive a response from the switch server.
     */
    private static final int MAX_WAIT_TIME = 15000;
    /**
     * Identifiers of the global monitors.
     */
    static final Identifier IDS[] = { new Identifier(new int[0]), new Identifier(new int[] { 23 }),
            new Identifier(new int[] { 21 }) };
    /**
     * The logger
     */
    static Logger logger = Logger.getLogger(Session.class.getName());
    /**
     * Holds MODE_IDLE, MODE_ONLINE or MODE_OFFLINE. The start methods proceed only from MODE_IDLE
     * and throw SSACommException code 2 otherwise; the is... queries and the request methods read
     * it.
     */
    int mode = MODE_IDLE;
    /**
     * Holds one value from CAPTURE_INACTIVE to LOGGING_CONFIG_RECEIVING. requestSnapshot and
     * requestLogData set their STARTED value just before sending, and requestSnapshot puts it back
     * to CAPTURE_INACTIVE when its wait ends.
     */
    int capture_mode = CAPTURE_INACTIVE;
    SSAViewer viewer;
    /**
     * A single queue serves the whole life of the session; it is created in the constructor and
     * disposed in end.
     */
    private DataUpdateQueue dataUpdateQueue = null;
    /**
     * Holds an OnlineConnection or an OfflineConnection, depending on which start method ran. This
     * session registers as its listener only when online.
     */
    Connection comm = null;
    /**
     * Error seen while establishing or restoring the connection. The start methods rethrow it
     * after the wait dialog closes, and connected and reconnected clear it.
     */
    private SSACommException lastConnectError = null;
    /**
     * Set back to zero by removeStuffingBits each time a message ends on a valid stuffing pattern.
     */
    int decodeErrorCount = 0;
    File snapshotFile = null;
    File logFile = null;
    /**
     * Absolute path of the log file passed to logging when it is called with a progress bar; it is
     * left unchanged otherwise.
     */
    String basicLogFilePath = "";
    private String filename = "";
    /**
     * Record file used during logging; removeStuffingBits opens a new record on it when the
     * logging snapshot ends.
     */
    ConfigFile raf = null;
    /**
     * Message code of the current capture request: 38 or 44 for a snapshot, 36 or 42 for logging.
     * reconnected reads 42 back as logging with configuration.
     */
    int iSnapshotCommand = 0;
    SnapShotHeader snapshotHeader = null;
    private SSACommException lastSnapshotError = null;
    AbsoluteTime snapshotTime = null;
    /**
     * bytesReplayed counts bytes replayed since the last reset, and bytesReplayedOffset is the
     * byte position of the marker that rewind last jumped to. setRunTo(0) clears the first; the
     * first setRunTo call and rewind set the second.
     */
    long bytesReplayed = 0;
    long bytesReplayedOffset = 0;
    boolean snapshotWithConfig = false;
    int logFileNumber = 0;
    boolean startNewLogFileInProgress = false;
    Calendar timeToStartNewLogFile = null;
    boolean runLogging;
    private boolean iconified = false;
    /**
     * Holds LogFileEntry objects, whose recorded sizes getDiskSpaceUsed adds up.
     */
    Vector fileList = null;
    /**
     * Next sequence number to hand out; getNextSequenceNo cycles it through 0 to
     * MAX_SEQUENCE_NUMBER.
     */
    private int sequenceNo = 0;
    /**
     * Sequence number of the latest snapshot or logging request, or -1 before any. Capture
     * requests never give it 0, and incrementProgress ignores -1.
     */
    int captureSequenceNo = -1;
    /**
     * Maps a sequence number, as an Integer, to the SequenceMapEntry waiting for its reply.
     * Additions are made while holding the lock on the map itself.
     */
    Map sequenceMap = new HashMap();
    /**
     * Replay target time, copied from the switch up time on the first setRunTo call. It also
     * serves as a monitor that setRunTo notifies on every change.
     */
    SwitchTime runTo = null;

    /**
     * Name and size of one log file held in fileList, read by getDiskSpaceUsed.
     */
    class LogFileEntry {

        private String fileName = "";

        private long fileSize = 0;

        public LogFileEntry(String aFileName, long aFileSize) {
            fileName = aFileName;
            fileSize = aFileSize;
        }

        public String getFilename() {
            return fileName;
        }

        public long getFileSize() {
            return fileSize;
        }
    }

    /**
     * Per-request record that the requesting thread waits on. It carries the progress share to add
     * when the request is answered, the stopGenTraces flag of the request, and an exception that
     * the notifying side can store for the waiter to rethrow.
     */
    class SequenceMapEntry {
        private JProgressBar progressBar;
        private int percentPart;
        private boolean stopGenTraces;
        private SSACommException e = null;
        private int percentAdded = 0;

        /**
         * Instantiates a new SequenceMapEntry object.
         * 
         * @param bar
         *                progress bar to advance, may be null
         * @param p
         *                share of the progress bar in percent
         */
        public SequenceMapEntry(JProgressBar bar, int p, boolean stopCallAndExtTraces) {
            progressBar = bar;
            percentPart = p;
            stopGenTraces = stopCallAndExtTraces;
        }

        /**
         * Adds the not yet added share of this entry to the progress bar.
         */
        public void incProgressBar() {
            // percentAdded makes repeated calls harmless. With percentPart 13, the first call adds
            // 13 to the bar and sets percentAdded to 13, so later calls add nothing; a null bar or
            // a share of 0 adds nothing at all.
            if (progressBar != null && percentAdded < percentPart)
                try {
                    progressBar.setValue(progressBar.getValue() + percentPart - percentAdded);
                    percentAdded = percentPart;
                } catch (Exception e) {
                    // Progress bar errors are only logged, so a progress update does not fail the
                    // caller.
                    logger.fine(e.toString());
                    logger.throwing(getClass().getName(), "incProgressBar", e);
                }
        }

        /**
         * @return Returns the e.
         */
        public SSACommException getSSACommException() {
            return e;
        }

        /**
         * @param e
         *                The e to set.
         */
        public void setSSACommException(SSACommException e) {
            this.e = e;
        }

        /**
         * @return Returns the stopGenTraces.
         */
        public boolean isStopGenTraces() {
            return stopGenTraces;
        }
    }

    /**
     * startUpdateThread replaces updateThread. cancel handling, end, readyToReconnect and rewind
     * interrupt it.
     */
    Thread updateThread = null;
    private Thread readInitDataThread = null;
    private Thread getSnapshotThread = null;
    Thread loggingThread = null;
    Thread startNewLogFileThread = null;
    Thread terminateLogFileThread = null;
    /**
     * sw holds the decoded switch state the viewer shows; temp_sw is created and disposed together
     * with it.
     */
    Switch sw = null;
    Switch temp_sw = null;
    /**
     * showWaitDialog rebuilds these on each call. connected and reconnected write into the label
     * and bar, so they always belong to the most recently shown wait dialog.
     */
    private JDialog waitDialog = null;
    private JLabel messageLabel = null;
    private JProgressBar progressBar = null;
    /**
     * Non-null only while showSnapshotDialog is blocked on it. logging checks this to avoid
     * opening a second dialog, and hideSnapshotDialog closes it.
     */
    private JDialog snapshotDialog = null;
    /**
     * Value labels of the open snapshot dialog; both are set to null once it closes.
     */
    JGridBagLabel snapshotBytesValueLabel = null;
    JGridBagLabel numberFilesValueLabel = null;
    private JButton jHideShowViewerbutton;
    /**
     * These stay set while a refusal or info dialog is shown, or, for the info dialog, while it is
     * hidden without being dismissed. A later event then updates the existing dialog instead of
     * stacking another one.
     */
    private JDialog refuseDialog = null;
    private JOptionPane refuseOptionPane = null;
    private JDialog infoDialog = null;
    private JOptionPane infoOptionPane = null;

    /**
     * Construct the session object
     */
    public Session(SSAViewer viewer) {
        this.viewer = viewer;
        dataUpdateQueue = new DataUpdateQueue(this);
    }

    /**
     * Start an offline session.
     * 
     * @param file
     *                the input file
     * @return true if it has started successfully. otherwise false for user abort.
     */
    public boolean startOffline(File file) throws SSACommException {
        logger.entering(getClass().getName(), "startOffline");
        // Only an idle session may start; any other mode gives SSACommException code 2.
        if (mode != MODE_IDLE) {
            logger.warning("Current mode is not IDLE.");
            throw new SSACommException(2);
        }
        mode = MODE_OFFLINE;
        filename = file.getAbsolutePath();
        // start(0) begins reading the file with no delay.
        comm = new OfflineConnection(file);
        comm.start(0);
        // Offline sessions build both switches with the true flag, while connected uses the
        // no-argument constructor for online data.
        sw = new Switch(true);
        temp_sw = new Switch(true);
        // The file's sequence number is the key of the map entry this call waits on. A file
        // without one reports -1, and the key 1 is used instead.
        int seqNr = ((OfflineConnection) comm).getSequenceNumber();
        if ((seqNr == -1)) {
            // no sequence number in the file
            seqNr = 1;
        }
        // Uses share 1 and the current progressBar field. That field may still be null, because no
        // wait dialog is shown offline.
        SequenceMapEntry mapEntry = new SequenceMapEntry(progressBar, 1, false);
        synchronized (sequenceMap) {
            sequenceMap.put(new Integer(seqNr), mapEntry);
        }
        // The entry's monitor is taken before the update thread starts, so that thread cannot
        // notify the entry before wait releases the monitor. The wait has no timeout, so
        // startOffline blocks until the entry is notified or this thread is interrupted.
        synchronized (mapEntry) {
            startUpdateThread();
            try {
                mapEntry.wait();
            } catch (InterruptedException e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "startOffline", e);
            }
        }
        // mode is already MODE_OFFLINE here, so showWaitDialog returns false at once; offline,
        // only the lastConnectError check can apply.
        if (showWaitDialog(MainProp.getString("Session.5"),
                MainProp.getString("Session.6"))) {
            logger.fine("user canceled establish connection");
            comm.cancel();
            if (updateThread != null) {
                updateThread.interrupt();
            }
            if (readInitDataThread != null) {
                readInitDataThread.interrupt();
            }
            mode = MODE_IDLE;
        } else if (lastConnectError != null) {
            throw lastConnectError;
        }
        // True only when nothing set the mode back to idle during the start.
        Boolean result = (mode == MODE_OFFLINE) ? Boolean.TRUE : Boolean.FALSE;
        logger.exiting(getClass().getName(), "startOffline", result);
        return result.booleanValue();
    }

    /**
     * Attempts to start an online session.
     * 
     * @return <code>true</code> start was successful.
     * @throws SSACommException
     */
    public boolean startOnline(String dest, int basePort, String userId, String pass,
            boolean forceLogin, boolean autoReconnect, String nic, boolean secure,
            SSACommException lastException) throws SSACommException {
        logger.entering(getClass().getName(), "startOnline");
        if (mode != MODE_IDLE) {
            logger.warning("Current mode is not IDLE.");
            throw new SSACommException(2);
        }
        mode = MODE_ONLINE;
        // The listener is added before start, so connected, connectionFailed and refused reach
        // this session.
        comm = new OnlineConnection(dest, basePort, userId, pass, forceLogin, autoReconnect, nic,
                secure);
        comm.addConnectionListener(this);
        int delay = 0;
        // A previous failure with code 27 delays the new attempt by 3000 ms; any other previous
        // exception, or none, starts it at once.
        if (lastException != null && lastException.getCode() == 27) {
            delay = 3000; // start the connection 3 sec later
        }
        comm.start(delay);
        // On a retry, the wait dialog shows the previous error's message; otherwise it shows the
        // standard connecting text.
        String text = lastException != null ? lastException.getLocalizedMessage()
                : MainProp.getString("Session.12");
        // Blocks in the modal wait dialog. It returns true if the user presses its button, and
        // false if connected's init thread or connectionFailed hides it. On cancel, the connection
        // and both worker threads are stopped and the session goes idle; otherwise any error
        // recorded in the meantime is thrown.
        if (showWaitDialog(MainProp.getString("Session.11"), text)) {
            logger.fine("user canceled establish connection");
            comm.cancel();
            if (updateThread != null) {
                updateThread.interrupt();
            }
            if (readInitDataThread != null) {
                readInitDataThread.interrupt();
            }
            mode = MODE_IDLE;
        } else if (lastConnectError != null) {
            throw lastConnectError;
        }
        // connectionFailed sets the mode back to idle, so such a failure yields false even when
        // its event carried no exception.
        Boolean result = (mode == MODE_ONLINE) ? Boolean.TRUE : Boolean.FALSE;
        logger.exiting(getClass().getName(), "startOnline", result);
        return result.booleanValue();
    }

    /**
     * Initiate a request to the server. The server will send back the data attached to each
     * requested identifier.
     * 
     * @param data
     *                List of Identifiers to send over the wire
     * @exception SSACommException
     *                    When an IO error occurs.
     */
    public void retrieveData(Identifier data[], JProgressBar progressBar, int percentPart)
            throws SSACommException {
        // Every data, monitor, command and timestamping request here returns silently when
        // offline, so callers need no mode check.
        if (isOffline())
            return;
        logger.log(Level.FINE, "Retrieve data", data);
        // Message code 32. This variant passes false for stopGenTraces.
        requestData(32, data, progressBar, percentPart, false);
    }

    /**
     * Initiate a request to the server. The server will send back the data attached to each
     * requested identifier.
     * 
     * @param data
     *                List of Identifiers to send over the wire
     * @exception SSACommException
     *                    When an IO error occurs.
     */
    public void retrieveData(Identifier data[], JProgressBar progressBar, int percentPart,
            boolean stopGenTraces) throws SSACommException {
        if (isOffline())
            return;
        logger
                .log(Level.FINE, "Retrieve data (stopGenTraces = " + stopGenTraces + ")",
                        data);
        requestData(32, data, progressBar, percentPart, stopGenTraces);
    }

    /**
     * Initiate a monitor request to the server. The switch server will send back Monitor
     * Reports with the contents of the data changes.
     * 
     * @param data
     *                List of Identifiers to send over the wire
     * @exception SSACommException
     *                    When an IO error occurs.
     */
    public void monitorData(Identifier data[], JProgressBar progressBar, int percentPart)
            throws SSACommException {
        if (isOffline())
            return;
        logger.log(Level.FINE, "Monitor data", data);
        requestData(33, data, progressBar, percentPart, false);
    }

    /**
     * Initiate a monitor request to the server. The switch server will send back Monitor
     * Reports with the contents of the data changes.
     * 
     * @param data
     *                List of Identifiers to send over the wire
     * @exception SSACommException
     *                    When an IO error occurs.
     */
    public void monitorData(Identifier data[], JProgressBar progressBar, int percentPart,
            boolean stopGenTraces) throws SSACommException {
        if (isOffline())
            return;
        logger.log(Level.FINE, "Monitor data (stopGenTraces = " + stopGenTraces + ")", data);
        requestData(33, data, progressBar, percentPart, stopGenTraces);
    }

    /**
     * Initiate a monitor-until-delete request to the server.
     * 
     * @param data
     *                List of Identifiers to send over the wire
     * @exception SSACommException
     *                    When an IO error occurs.
     */
    public void monitorUntilDeleteData(Identifier data[], JProgressBar progressBar,
            int percentPart) throws SSACommException {
        if (isOffline())
            return;
        logger.log(Level.FINE, "MonitorUntilDelete data", data);
        requestData(34, data, progressBar, percentPart, false);
    }

    /**
     * Initiate a request to the server to stop monitoring data.
     * 
     * @param data
     *                List of Identifiers to stop to monitor.
     * @exception SSACommException
     *                    When an IO error occurs.
     */
    public void stopMonitoringData(Identifier data[]) throws SSACommException {
        if (isOffline())
            return;
        logger.log(Level.FINE, "Stop monitoring data", data);
        logger.entering(getClass().getName(), "stopMonitoringData");
        // An empty list sends nothing and uses no sequence number.
        if (data.length == 0) {
            logger.finer("nothing to do.");
            return;
        }
        // Same layout as requestData with code 35: sequence number, identifier count, then the
        // identifiers. No map entry is registered and nothing waits for a reply.
        SSIStream msg = new SSIStream();
        int sequenceNo = getNextSequenceNo();
        setMessageType(35, msg);
        Cardinal cardinal = new Cardinal(sequenceNo);
        cardinal.encode(msg);
        cardinal.setValue(data.length);
        cardinal.encode(msg);
        for (int i = 0; i < data.length; i++)
            data[i].encode(msg);
        comm.sendData(msg);
        logger.exiting(getClass().getName(), "stopMonitoringData");
    }

    /**
     * Send a "Stop Monitor Full Data Structure" message to the server.
     * 
     * @exception SSACommException
     *                    When an IO error occurs.
     */
    public void stopMonitorFullDataStructure() throws SSACommException {
        logger.log(Level.FINE, "Stop monitor full data structure");
        logger.entering(getClass().getName(), "stopMonitorFullDataStructure");
        // Runs in any mode. The message, code 37 with a sequence number, is built and the number
        // used up even when comm is null and nothing is sent.
        SSIStream msg = new SSIStream();
        int sequenceNo = getNextSequenceNo();
        setMessageType(37, msg);
        Cardinal cardinal = new Cardinal(sequenceNo);
        cardinal.encode(msg);
        if (comm != null) {
            comm.sendData(msg);
        }
        logger.exiting(getClass().getName(), "stopMonitorFullDataStructure");
    }

    /**
     * Retrieves a full snapshot of the data structure.
     * 
     * @param file
     *                snapshot file.
     * @param bSnapshotWithConfig
     *                whether to include switch configuration information in the snapshot.
     * @param ssHeader
     *                header data for snapshot.
     * @throws SSACommException
     */
    public void retrieveFullDataSnapshot(JProgressBar progressBar, int percentPart, File file,
            boolean bSnapshotWithConfig, SnapShotHeader ssHeader) throws SSACommException {
        logger.fine("Retrieve full data snapshot");
        logger.entering(getClass().getName(), "retrieveFullDataSnapshot");
        snapshotFile = file;
        filename = file.getName();
        snapshotHeader = ssHeader;
        // 44 requests the snapshot with configuration and 38 without; the worker thread reads the
        // value from the field.
        if (bSnapshotWithConfig) {
            iSnapshotCommand = 44;
        } else {
            iSnapshotCommand = 38;
        }
        // Cleared before the worker starts, so only an error from this snapshot is rethrown below.
        lastSnapshotError = null;
        // The worker blocks in requestSnapshot. Whether that succeeds or fails, the worker then
        // hides the snapshot dialog, which releases showSnapshotDialog on this thread.
        getSnapshotThread = new Thread(new Runnable() {

            public void run() {
                try {
                    requestSnapshot(iSnapshotCommand);
                } catch (SSACommException e) {
                    lastSnapshotError = e;
                }
                hideSnapshotDialog();
            }
        }, "getSnapshotThread");
        getSnapshotThread.start();
        // Blocks until the dialog is hidden; pressing its button returns true and logs the viewer
        // off.
        if (showSnapshotDialog(MainProp.getString("Session.27"), "0")) { // canceled by user
            viewer.logOff();
        }
        getSnapshotThread = null;
        // The worker stores its error before hiding the dialog, so a failed snapshot is always
        // thrown here.
        if (lastSnapshotError != null) {
            throw lastSnapshotError;
        }
        logger.exiting(getClass().getName(), "retrieveFullDataSnapshot");
    }

    /**
     * Retrieves snapshot of the data structure with or without configuration and then updates
     * for logging.
     * 
     * @param file
     *                log file.
     * @param bSnapshotWithConfig
     *                whether to include snapshot with configuration information.
     * @param ssHeader
     *                header data for snapshot.
     * @throws SSACommException
     */
    public void logging(JProgressBar progressBar, int percentPart, File file,
            boolean bSnapshotWithConfig, SnapShotHeader ssHeader) throws SSACommException {
        logger.fine("Retrieve logging data");
        logger.entering(getClass().getName(), "logging");

        logFile = file;

        // reconnected calls this method with a null bar, so a logging restart keeps the base path
        // of the first log file.
        if (progressBar != null) {
            basicLogFilePath = logFile.getAbsolutePath();
        }

        filename = file.getName();
        snapshotHeader = ssHeader;
        snapshotWithConfig = bSnapshotWithConfig;
        // 42 logs with configuration and 36 without; reconnected checks for 42 to restart logging
        // the same way.
        if (bSnapshotWithConfig) {
            iSnapshotCommand = 42;
        } else {
            iSnapshotCommand = 36;
        }
        lastSnapshotError = null;
        // Unlike the snapshot worker, this thread does not hide the dialog when requestLogData
        // returns, so the dialog stays open while logging continues.
        loggingThread = new Thread(new Runnable() {

            public void run() {
                try {
                    requestLogData(iSnapshotCommand);
                } catch (SSACommException e) {
                    lastSnapshotError = e;
                }
            }
        }, "loggingThread");
        loggingThread.start();
        // If a snapshot dialog is already open, no second one is shown and this method returns
        // right away.
        if (snapshotDialog == null) { // no snapshot dialog open yet
            // A button press stops the full data structure monitor, restores the viewer window and
            // logs off.
            if (showSnapshotDialog(MainProp.getString("Session.108"), "0")) { // canceled by user
                logger.fine("SnapshotDialog terminates by user action (true)");
                stopMonitorFullDataStructure();
                viewer.normalViewer();
                viewer.logOff();
            } else {
                logger.fine("SnapshotDialog terminates without user action (false)");
            }
        }
        // Only an error the worker has already recorded by the time the dialog closes is thrown
        // here.
        if (lastSnapshotError != null)
            throw lastSnapshotError;
        logger.exiting(getClass().getName(), "logging");
    }

    private Vector marker = null;

    int displayState = 0;

    /**
     * Replay the log file.
     * 
     * @return the start of replay successful or not
     */
    public boolean replay(MainSplitPane msp) {
        logger.fine("Replay logging data");
        logger.entering(getClass().getName(), "replay");
        // Allows at most one replay dialog: while rpdlg is set, the call does nothing and still
        // returns true.
        if (rpdlg == null) {
            rpdlg = null;
            try {
                // The dialog receives the marker list kept from the previous replay.
                rpdlg = new ReplayDialog(
                        JOptionPane.getFrameForComponent(viewer), true,
                        this, msp, marker);
            } catch (HeadlessException e) {
            }
            Component root = SwingUtilities.getRoot(viewer);
            rpdlg.setName("ReplayDialog");
            rpdlg.setLocationRelativeTo(root);
            // The dialog is non-modal, so replay returns at once and the viewer stays usable
            // during replay.
            rpdlg.setModal(false);
            rpdlg.displayState(displayState);
            rpdlg.setVisible(true);
        }
        logger.exiting(getClass().getName(), "replay");
        return true;
    }

    ReplayDialog rpdlg = null;

    /**
     * Called when the replay dialog ends. It clears rpdlg so that replay can open a new dialog,
     * and keeps the markers for that dialog and for end.
     */
    public void replayTerminated(Vector marker) {
        logger.fine("Replay logging data");
        logger.entering(getClass().getName(), "replay");
        rpdlg = null;
        this.marker = marker;
        logger.exiting(getClass().getName(), "replay");
    }

    /**
     * Initiate a request to the server to execute the provided command.
     * 
     * @param command
     *                Command identifier to execute.
     * @exception SSACommException
     *                    When an IO error occurs.
     */
    public void executeCommand(Identifier command, JProgressBar progressBar, int percentPart)
            throws SSACommException {
        if (isOffline())
            return;
        logger.log(Level.FINE, "Execute command", command);
        // Message code 41. A fresh Command supplies default field values when the caller passes
        // none.
        sendCommand(41, command, new Command(), progressBar, percentPart);
    }

    /**
     * Initiate a request to the server to execute the provided command.
     * 
     * @param command
     *                Command identifier to execute.
     * @param cmd
     *                Command object containing necessary information for command execution.
     * @exception SSACommException
     *                    When an IO error occurs.
     */
    public void executeCommand(Identifier command, Command cmd, JProgressBar progressBar,
            int percentPart) throws SSACommException {
        if (isOffline())
            return;
        logger.log(Level.FINE, "Execute command", new Object[] { command, cmd });
        sendCommand(41, command, cmd, progressBar, percentPart);
    }

    /**
     * Enables time stamping.
     */
    public void enableTimestamping() throws SSACommException {
        if (isOffline())
            return;
        logger.log(Level.FINE, "Enable Timestamping");
        logger.entering(getClass().getName(), "enableTimestamping");
        // Sends message code 45 with a sequence number, without a map entry and without waiting.
        SSIStream msg = new SSIStream();
        int sequenceNo = getNextSequenceNo();
        setMessageType(45, msg);
        Cardinal cardinal = new Cardinal(sequenceNo);
        cardinal.encode(msg);
        comm.sendData(msg);
        logger.exiting(getClass().getName(), "enableTimestamping");
    }

    /**
     * Disables time stamping.
     */
    public void disableTimestamping() throws SSACommException {
        if (isOffline())
            return;
        logger.log(Level.FINE, "Disable Timestamping");
        logger.entering(getClass().getName(), "disableTimestamping");
        // Sends code 46, built and sent the same way as in enableTimestamping.
        SSIStream msg = new SSIStream();
        int sequenceNo = getNextSequenceNo();
        setMessageType(46, msg);
        Cardinal cardinal = new Cardinal(sequenceNo);
        cardinal.encode(msg);
        comm.sendData(msg);
        logger.exiting(getClass().getName(), "disableTimestamping");
    }

    /**
     * Help function for retrieve and monitor data.
     * 
     * @param command
     * @param data
     * @param progressBar
     * @param percentPart
     * @throws SSACommException
     */
    private void requestData(int command, Identifier data[], JProgressBar progressBar,
            int percentPart, boolean stopGenTraces) throws SSACommException {
        logger.entering(getClass().getName(), "requestData");
        // An empty identifier list sends nothing, uses no sequence number and returns without
        // error.
        if (data.length == 0) {
            logger.finer("nothing to do.");
            return;
        }
        // Layout: 6-bit code, sequence number, identifier count, then each identifier in order.
        SSIStream msg = new SSIStream();
        int sequenceNo = getNextSequenceNo();
        setMessageType(command, msg);
        Cardinal cardinal = new Cardinal(sequenceNo);
        cardinal.encode(msg);
        cardinal.setValue(data.length);
        cardinal.encode(msg);
        for (int i = 0; i < data.length; i++)
            data[i].encode(msg);
        // Integer division splits the share by identifier count: a share of 40 over the three IDS
        // gives 13, added once when incrementProgress reaches this entry. More identifiers than
        // percent points give a share of 0.
        SequenceMapEntry mapEntry = new SequenceMapEntry(progressBar, percentPart
                / data.length, stopGenTraces);
        // The entry is registered before the message is sent, so a reply that arrives at once can
        // find it.
        synchronized (sequenceMap) {
            sequenceMap.put(new Integer(sequenceNo), mapEntry);
        }
        // Because the entry's monitor is held across sendData and wait, a notify from the reading
        // side cannot slip in between sending and waiting.
        synchronized (mapEntry) {
            try {
                comm.sendData(msg);
                try {
                    // wait for the response, at most MAX_WAIT_TIME
                    long start = Calendar.getInstance().getTimeInMillis();
                    // The wait ends on notify or after MAX_WAIT_TIME, and the measured elapsed
                    // time decides which happened: 15000 ms or more is treated as a timeout, code
                    // 4.
                    mapEntry.wait(MAX_WAIT_TIME);
                    long end = Calendar.getInstance().getTimeInMillis();
                    long duration = end - start;
                    if (duration >= MAX_WAIT_TIME) { // timed out
                        throw new SSACommException(4);
                    } else if (mapEntry.getSSACommException() != null) {
                        throw mapEntry.getSSACommException();
                    }
                } catch (InterruptedException e) {
                    // user abort
                    logger.fine("user abort");
                    // An interrupt, as caused by the user cancelling, removes the entry and
                    // reports code 5.
                    try {
                        sequenceMap.remove(new Integer(sequenceNo));
                    } catch (Exception e2) {
                        logger.fine("Failed to remove mapEntry from sequenceMap: "
                                + e.toString());
                    }
                    throw new SSACommException(5);
                }
            } catch (SSACommException e) {
                // Every failure passes through here, including the code 5 just thrown, and removes
                // the entry again; removing a key that is already gone from a HashMap is harmless.
                logger.fine(e.toString());
                try {
                    sequenceMap.remove(new Integer(sequenceNo));
                } catch (Exception e2) {
                    logger.fine("Failed to remove mapEntry from sequenceMap: "
                            + e.toString());
                }
                throw e;
            }
        }
        logger.exiting(getClass().getName(), "requestData");
    }

    /**
     * help function for full data snapshot
     */
    private void requestSnapshot(int command) throws SSACommException {
        logger.entering(getClass().getName(), "requestSnapshot");
        SSIStream msg = new SSIStream();
        // Sequence number 0 is skipped, so capture requests use 1 to 16. After 16 the counter
        // wraps to 0, and the next call takes 1.
        int sequenceNo = getNextSequenceNo();
        if (sequenceNo == 0) { // sequence number 0 is not used here
            sequenceNo = getNextSequenceNo();
        }
        // Kept until the next capture request replaces it.
        captureSequenceNo = sequenceNo;
        setMessageType(command, msg);
        Cardinal cardinal = new Cardinal(sequenceNo);
        cardinal.encode(msg);
        // No progress bar and a share of 0, so incProgressBar on this entry changes nothing.
        SequenceMapEntry mapEntry = new SequenceMapEntry(null, 0, false);
        synchronized (sequenceMap) {
            sequenceMap.put(new Integer(sequenceNo), mapEntry);
        }
        synchronized (mapEntry) {
            try {
                // Set before sending, so the capture phase is already in place when any reply to
                // this request comes in.
                capture_mode = SNAPSHOT_STARTED;
                logger.finer("Capture mode set to SNAPSHOT_STARTED");
                comm.sendData(msg);
                try {
                    // No timeout: the snapshot thread waits until the entry is notified, or until
                    // it is interrupted, which gives code 11.
                    mapEntry.wait();
                    if (mapEntry.getSSACommException() != null)
                        throw mapEntry.getSSACommException();
                } catch (InterruptedException e) {
                    logger.fine(e.toString());
                    throw new SSACommException(11);
                }
            } catch (SSACommException e) {
                logger.fine(e.toString());
                throw e;
            } finally {
                // Runs on success, error and interrupt alike, so capture_mode always returns to
                // CAPTURE_INACTIVE.
                capture_mode = CAPTURE_INACTIVE;
                logger.finer("Capture mode set to CAPTURE_INACTIVE");
            }
        }
        logger.exiting(getClass().getName(), "requestSnapshot");
    }

    private void requestLogData(int command) throws SSACommException {
        logger.entering(getClass().getName(), "requestLogData");
        // Timestamping, code 45, is switched on first; an error there aborts before any logging
        // message is sent.
        enableTimestamping();
        SSIStream msg = new SSIStream();
        int sequenceNo = getNextSequenceNo();
        if (sequenceNo == 0) { // sequence number 0 is not used here
            sequenceNo = getNextSequenceNo();
        }
        captureSequenceNo = sequenceNo;
        setMessageType(command, msg);
        Cardinal cardinal = new Cardinal(sequenceNo);
        cardinal.encode(msg);
        SequenceMapEntry mapEntry = new SequenceMapEntry(null, 0, false);
        synchronized (sequenceMap) {
            sequenceMap.put(new Integer(sequenceNo), mapEntry);
        }
        synchronized (mapEntry) {
            try {
                // capture_mode keeps this value when the method returns; removeStuffingBits later
                // moves it from LOGGING_SNAPSHOT_TERMINATING to LOGGING_UPDATE_RECEIVING.
                capture_mode = LOGGING_STARTED;
                logger.finer("Capture mode set to LOGGING_STARTED");
                comm.sendData(msg);
                try {
                    mapEntry.wait();
                    if (mapEntry.getSSACommException() != null)
                        throw mapEntry.getSSACommException();
                } catch (InterruptedException e) {
                    logger.fine(e.toString());
                    throw new SSACommException(11);
                }
            } catch (SSACommException e) {
                logger.fine(e.toString());
                throw e;
            }
        }
        logger.exiting(getClass().getName(), "requestLogData");
    }

    /**
     * @throws SSACommException
     */
    private void requestInitialData() throws SSACommException {
        logger.entering(getClass().getName(), "requestInitialData");
        // Monitors the global identifiers with a 40 percent share, then retrieves trunk numbers.
        // Each request blocks until it is answered or fails, so the second starts only after the
        // first completes.
        monitorData(IDS, progressBar, 40);
        retrieveTrunkNumbers(progressBar, 60);
        logger.exiting(getClass().getName(), "requestInitialData");
    }

    /**
     * Help function for executeCommand
     * 
     * @param command
     * @param data
     * @param cmd
     * @param progressBar
     * @param percentPart
     * @throws SSACommException
     */
    private void sendCommand(int command, Identifier data, Command cmd, JProgressBar progressBar,
            int percentPart) throws SSACommException {
        logger.entering(getClass().getName(), "sendCommand");
        // Layout: 6-bit code, sequence number, the command identifier, then the Command's fields.
        SSIStream msg = new SSIStream();
        int sequenceNo = getNextSequenceNo();
        setMessageType(command, msg);
        Cardinal cardinal = new Cardinal(sequenceNo);
        cardinal.encode(msg);
        data.encode(msg);
        cmd.encodeFields(msg);
        SequenceMapEntry mapEntry = new SequenceMapEntry(progressBar, percentPart, false);
        synchronized (sequenceMap) {
            sequenceMap.put(new Integer(sequenceNo), mapEntry);
        }
        synchronized (mapEntry) {
            try {
                // Sent with sendCommandData instead of sendData, then awaited with no timeout; an
                // interrupt removes the entry and reports code 5.
                comm.sendCommandData(msg);
                try {
                    mapEntry.wait();
                    if (mapEntry.getSSACommException() != null)
                        throw mapEntry.getSSACommException();
                } catch (InterruptedException e) {
                    //user abort
                    logger.fine("user abort");
                    try {
                        sequenceMap.remove(new Integer(sequenceNo));
                    } catch (Exception e2) {
                        logger.fine("Failed to remove mapEntry from sequenceMap: "
                                + e.toString());
                    }
                    throw new SSACommException(5);
                }
            } catch (SSACommException e) {
                logger.fine(e.toString());
                try {
                    sequenceMap.remove(new Integer(sequenceNo));
                } catch (Exception e2) {
                    logger.fine("Failed to remove mapEntry from sequenceMap: "
                            + e.toString());
                }
                throw e;
            }
        }
        logger.exiting(getClass().getName(), "sendCommand");
    }

    public void retrieveTrunkNumbers(JProgressBar progressBar, int percentPart)
            throws SSACommException {
        Vector ids = new Vector();
        // Builds one identifier per trunk port group, using a separate pattern for analog, digital
        // and VoIP groups based on the group's index. Null entries and other kinds of group are
        // skipped.
        Collection portGroupList = sw.getPortGroups().values();
        for (Iterator iter = portGroupList.iterator(); iter.hasNext();) {
            PortGroup portGroup = (PortGroup) iter.next();
            if (portGroup != null) {
                if (portGroup.isAnalogTrunkGroup()) {
                    ids.add(new Identifier(new int[] { 0, portGroup.getIndex(), 6,
                            14, -1, 0, 0 }));
                } else if (portGroup.isDigitalTrunkGroup()) {
                    ids.add(new Identifier(new int[] { 0, portGroup.getIndex(), 7,
                            -1, 0, 0 }));
                } else if (portGroup.isVoipTrunkGroup()) {
                    ids.add(new Identifier(new int[] { 0, portGroup.getIndex(), 6, 0 }));
                }
            }
        }
        // retrieveData receives a share of 80, divided by the number of identifiers, so 4 trunk
        // groups give 20. With no trunk groups the array is empty and requestData returns without
        // sending.
        retrieveData((Identifier[]) ids.toArray(new Identifier[ids.size()]), progressBar, 80);
    }

    final void startUpdateThread() {
        // Each call creates and starts a new SessionClosure3 thread named Session-UpdateThread and
        // stores it in updateThread; any earlier thread in that field is not stopped here.
        updateThread = new SessionClosure3(this, "Session-UpdateThread");
        updateThread.start();
    }

    /**
     * Removes the stuffing bits behind the last read bit.
     * 
     * @param bits
     */
    final void removeStuffingBits(SSIStream bits) throws InterruptedException, SSACommException {
        // resetReadCount returns how many bits the message just decoded used; the padding fills up
        // to the next multiple of 8.
        int readCount = bits.resetReadCount();
        int m = readCount % 8;
        // Example: 21 bits read gives m = 5. Bits 0 to 2 (8 - m = 3 bits) must read as the value 1
        // and are then deleted, bringing the total to 24; any other value is code 7. A count
        // already on a byte boundary has no padding.
        if (m > 0) {
            int stuffing = bits.getIntValue(0, 7 - m);
            if (stuffing != 1) {
                logger.warning("stuffing bits pattern invalid!");
                throw new SSACommException(7);
            }
            bits.deleteFirstBits(8 - m);
            bits.resetReadCount();
        }
        // When the logging snapshot has just ended, a record of type 113 is opened, the stream
        // starts counting record bytes, and capture moves on to the update phase.
        if (capture_mode == LOGGING_SNAPSHOT_TERMINATING) {
            raf.openNewRecord((byte) 113);
            bits.setCountRecordBytes(true);
            capture_mode = LOGGING_UPDATE_RECEIVING;
            logger.finer("Logging mode set to: LOGGING_UPDATE_RECEIVING");
        }
        // The message ended on a valid pattern, so the decoding error count starts over.
        decodeErrorCount = 0;
    }

    /**
     * Advances the progress bar of the request with the given sequence number.
     */
    final void incrementProgress(final int currentSequenceNo) {
        // Runs on the Swing event thread because it changes a progress bar. It ignores -1, the
        // captureSequenceNo value before any capture, as well as numbers with no map entry.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                if (currentSequenceNo != -1) {
                    SequenceMapEntry entry = (SequenceMapEntry) sequenceMap
                            .get(new Integer(currentSequenceNo));
                    if (entry != null) {
                        entry.incProgressBar();
                    }
                }
            }
        });
    }

    /**
     * This method cleans up and closes down any threads or other connections with the switch
     * server.
     */
    public void end() {
        logger.entering(getClass().getName(), "end");
        // Calling end on an idle session only logs a warning.
        if (mode == MODE_IDLE) {
            logger.warning("mode is MODE_IDLE!");
            return;
        }
        // Online, the global monitors are stopped first, while the connection is still open; a
        // failure is logged and the shutdown carries on.
        if (mode == MODE_ONLINE)
            try {
                // stop global Monitors
                stopMonitoringData(IDS);
            } catch (Exception e) {
                logger.fine("Stop global monitors failed");
                logger.throwing(getClass().getName(), "end", e);
            }
        // Next the update thread is interrupted, the queue disposed, the connection ended and both
        // switches disposed; mode itself is not changed here.
        if (updateThread != null) {
            updateThread.interrupt();
            updateThread = null;
        }
        if (dataUpdateQueue != null)
            dataUpdateQueue.dispose();
        comm.end();
        if (sw != null)
            sw.dispose();
        if (temp_sw != null)
            temp_sw.dispose();
        // Offline, the markers are taken from an open replay dialog, the dialog is hidden, and
        // each marker's file is deleted. A failed or refused delete is logged and the loop goes
        // on.
        if (mode == MODE_OFFLINE) {
            if (rpdlg != null) {
                marker = rpdlg.getMarker();
                rpdlg.setVisible(false);
                rpdlg = null;
            }
            if (marker != null) {
                for (int i = 0; i < marker.size(); i++) {
                    ReplayDialog.ReplayMarker rm = (ReplayDialog.ReplayMarker) marker.get(i);
                    File f = new File(rm.getFileName());
                    try {
                        if (!f.delete()) {
                            logger.severe("Delete replay marker file failed");
                        }
                    } catch (SecurityException ex) {
                        logger.severe("Can't delete replay marker file : "
                                + ex.getLocalizedMessage());
                    }
                }
            }

        }
        logger.exiting(getClass().getName(), "end");
    }

    public void connected(ConnectionEvent e) {
        logger.entering(getClass().getName(), "connected");
        // The wait dialog is still open: its label switches to the loading text, and its progress
        // bar, hidden until now, starts from 0.
        lastConnectError = null;
        messageLabel.setText(MainProp.getString("Session.4"));
        progressBar.setValue(0);
        progressBar.setVisible(true);
        // Fresh switch objects receive the online data, and the update thread is started before
        // the init thread sends its requests.
        sw = new Switch();
        temp_sw = new Switch();
        startUpdateThread();
        // Initial data is fetched on its own thread because each request blocks until answered. On
        // failure the error is kept for startOnline and end is scheduled on the event thread.
        // Either way, the wait dialog is hidden afterwards, which lets startOnline return.
        readInitDataThread = new Thread(new Runnable() {

            public void run() {
                try {
                    requestInitialData();
                } catch (SSACommException e) {
                    lastConnectError = e;
                    SwingUtilities.invokeLater(new Runnable() {

                        public void run() {
                            end();
                        }
                    });
                }
                hideWaitDialog();
            }
        }, "readInitDataThread");
        readInitDataThread.start();
        logger.exiting(getClass().getName(), "connected");
    }

    public void connectionFailed(ConnectionEvent e) {
        logger.entering(getClass().getName(), "connectionFailed", e.getSSACommException());
        // Only an online start is reset to idle and given the error. The wait dialog is hidden in
        // every mode, so startOnline returns and throws that error.
        if (mode == MODE_ONLINE) {
            mode = MODE_IDLE;
            lastConnectError = e.getSSACommException();
        }
        hideWaitDialog();
        logger.exiting(getClass().getName(), "connectionFailed");
    }

    public void closed(ConnectionEvent e) {
        logger.entering(getClass().getName(), "closed", e.getSSACommException());
        // Any close makes the session idle, which allows a start method to run again.
        mode = MODE_IDLE;
        logger.exiting(getClass().getName(), "closed");
    }

    public void refused(ConnectionEvent e) {
        logger.entering(getClass().getName(), "refused");
        lastConnectError = e.getSSACommException();

        // With auto reconnect the refusal text gets an extra line and a single custom button;
        // otherwise the dialog keeps its default button.
        boolean autoReconnect = false;
        if (comm instanceof OnlineConnection) {
            autoReconnect = ((OnlineConnection) comm).isAutoReconnect();
        }
        if (autoReconnect) {
            showRefuseDialog(MainProp.getString("Session.3"),
                    MainProp.getString("Session.28") + "\n"
                            + MainProp.getString("Session.106"), MainProp
                            .getString("Session.107"));
        } else {
            showRefuseDialog(MainProp.getString("Session.3"),
                    MainProp.getString("Session.28") + "\n"
                            + MainProp.getString("Session.30"));
        }
        logger.exiting(getClass().getName(), "refused");
    }

    public void resumed(ConnectionEvent e) {
        logger.entering(getClass().getName(), "resumed");
        // Hiding the refusal dialog without a button press keeps the session alive. A pending info
        // dialog is shown again on the event thread with its previous title and message.
        hideRefuseDialog();
        if (infoDialog != null) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    showInfoDialog(null, null);
                }
            });
        }
        logger.exiting(getClass().getName(), "resumed");
    }

    public void connectionLost(ConnectionEvent e) {
        logger.entering(getClass().getName(), "connectionLost");
        lastConnectError = e.getSSACommException();
        // Shows the refusal dialog, or updates an open one; a newly created dialog blocks this
        // call until it is hidden or dismissed.
        showRefuseDialog(MainProp.getString("Session.2"),
                MainProp.getString("Session.0") + "\n"
                        + MainProp.getString("Session.32"));
        logger.exiting(getClass().getName(), "connectionLost");
    }

    public void readyToReconnect(ConnectionEvent e) {
        logger.entering(getClass().getName(), "readyToReconnect");
        // Only valid online. The snapshot dialog is hidden and the update thread stopped before
        // the reconnect notice appears; reconnected later starts a new update thread.
        if (mode != MODE_ONLINE) {
            logger
                    .warning("Event 'readyToReconnect' received in an invalid mode");
            return;
        }
        hideSnapshotDialog();
        if (updateThread != null) {
            updateThread.interrupt();
            updateThread = null;
        }
        showRefuseDialog(MainProp.getString("Session.2"),
                MainProp.getString("Session.100"));
        logger.exiting(getClass().getName(), "readyToReconnect");
    }

    public void reconnected(ConnectionEvent e) {
        logger.entering(getClass().getName(), "reconnected");
        lastConnectError = null;
        messageLabel.setText(MainProp.getString("Session.4"));
        progressBar.setValue(0);
        progressBar.setVisible(true);
        // Trace events, abandoned calls and alarm history survive the reconnect: they are taken
        // from the old switch, the old switches are disposed, and the lists are attached to the
        // new switch.
        TraceBuffer traces = sw.getTraceEvents();
        AbandonedCallList aCalls = sw.getAbandonedCalls();
        AlarmHistoryList alarmHistoryList = sw.getAlarmHistoryList();
        sw.dispose();
        temp_sw.dispose();
        sw = new Switch();
        temp_sw = new Switch();
        sw.setTraceEvents(traces);
        // A running trace buffer is paused until the initial data has been fetched again.
        if (traces.isStarted())
            traces.pause();
        sw.setAbandonedCalls(aCalls);
        sw.setAlarmHistoryList(alarmHistoryList);
        startUpdateThread();
        readInitDataThread = new Thread(new Runnable() {
            public void run() {
                logger.entering(getClass().getName(), "readInitDataThread-run");
                try {
                    // Fetches data as on the first connection, then hides the refusal dialog
                    // without a button press, so the session continues.
                    requestInitialData();
                    hideRefuseDialog();
                    try {
                        // Exceptions from the viewer are ignored, so the restore steps below still
                        // run.
                        if (viewer != null)
                            viewer.reconnected();
                    } catch (Exception e1) {
                    }
                    TraceBuffer traces = sw.getTraceEvents();
                    // The paused trace buffer resumes and records the reconnection message as an
                    // entry; started abandoned-call and alarm lists are cleared.
                    if (traces.isPaused()) {
                        traces.resume();
                        traces.add(MainProp.getString("Session.102"));
                    }
                    AbandonedCallList aCalls = sw.getAbandonedCalls();
                    if (aCalls.isStarted())
                        aCalls.clearAll();
                    AlarmHistoryList alarmHistoryList = sw.getAlarmHistoryList();
                    if (alarmHistoryList.isStarted())
                        alarmHistoryList.clearAll();
                    // If runLogging is set, it is cleared and logging restarts on the event
                    // thread. The new file gets the _reconnect suffix and the slo extension and
                    // goes in the previous log file's directory when there is one; it includes
                    // configuration when the last logging command was 42.
                    if (runLogging) {
                        runLogging = false;
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                File file = new File(viewer.getDefaultFileName(
                                        true, "_reconnect", "slo", sw));
                                if (logFile != null)
                                    file = new File(logFile.getParent(), file
                                            .getName());
                                boolean withConfig = iSnapshotCommand == 42;
                                SnapShotHeader header = new SnapShotHeader(
                                        viewer);
                                logger.info("Restart logging "
                                        + (withConfig ? "with config " : "")
                                        + ", filename=" + file.getPath());
                                try {
                                    // The null progress bar keeps basicLogFilePath unchanged; a
                                    // failure is only logged.
                                    logging(null, 100, file, withConfig, header);
                                } catch (SSACommException e) {
                                    logger.warning("Restart logging failed: "
                                            + e.toString());
                                    logger.throwing(getClass().getName(),
                                            "reconnected-run", e);
                                }
                            }
                        });
                    }
                    // The info dialog is shown on the event thread; resumed can show it again if
                    // it gets hidden without a button press.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            showInfoDialog(MainProp.getString("Session.101"),
                                    MainProp.getString("Session.102"));
                        }
                    });
                    logger.info("Connection to Control Unit restarted");
                } catch (SSACommException e) {
                    logger.info("Restart connection failed: "
                            + e.getLocalizedMessage());
                    // A failure is reported to the connection through restartFailed instead of
                    // being thrown.
                    comm.restartFailed();
                }
                logger.exiting(getClass().getName(), "readInitDataThread-run");
            }
        }, "readInitDataThread");
        readInitDataThread.start();
        logger.exiting(getClass().getName(), "connected");
    }

    private void showRefuseDialog(String title, String message) {
        showRefuseDialog(title, message, null);
    }

    private void showRefuseDialog(String title, String message, String buttonText) {
        logger.entering(getClass().getName(), "showRefuseDialog");
        // An open dialog is updated in place with the new title, message and button, and the call
        // returns at once; null button text restores the default options.
        if (refuseDialog != null) {
            refuseDialog.setTitle(title);
            if (refuseOptionPane != null) {
                refuseOptionPane.setMessage(message);
            }
            refuseOptionPane
                    .setOptions(buttonText == null ? null : new String[] { buttonText });
        } else {
            // Before creating a new dialog, any info dialog is hidden; the call then blocks in the
            // modal dialog until the button is pressed or hideRefuseDialog hides it.
            hideInfoDialog();
            refuseOptionPane = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE,
                    JOptionPane.DEFAULT_OPTION);
            refuseOptionPane.setName("refuseOptionPane");
            if (buttonText != null)
                refuseOptionPane.setOptions(new String[] { buttonText });
            refuseDialog = refuseOptionPane.createDialog(viewer, title);
            refuseDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            logger.finer("show '" + title + "' dialog");
            refuseDialog.setVisible(true);
            logger.finer("after show '" + title + "' dialog");
            refuseDialog.dispose();
            // Only a button press sets a value: the wait dialog is then hidden, and the connection
            // is cancelled and the viewer logged off on the event thread. If hideRefuseDialog hid
            // the dialog, the value stays UNINITIALIZED_VALUE and the session continues.
            if (refuseOptionPane.getValue() != JOptionPane.UNINITIALIZED_VALUE) {
                logger
                        .fine("User ends the refuse dialog with a click on the button.");
                if (waitDialog != null)
                    hideWaitDialog();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        logger
                                .fine("End session after the refuse dialog was closed.");
                        comm.cancel();
                        if (viewer != null)
                            viewer.logOff();
                    }
                });
            }
            // Cleared once the dialog is closed, so the next event creates a new one.
            refuseDialog = null;
            refuseOptionPane = null;
        }
        logger.exiting(getClass().getName(), "showRefuseDialog");
    }

    private void hideRefuseDialog() {
        if (refuseDialog != null) {
            refuseDialog.setVisible(false);
        }
    }

    /**
     * Shows the connecting window
     */
    private boolean showWaitDialog(String title, String message) {
        logger.entering(getClass().getName(), "showWaitDialog");
        // Offline sessions show no wait dialog and never report a cancel.
        if (mode == MODE_OFFLINE)
            return false;
        Object options[] = new String[] { MainProp.getString("Session.33") };
        JPanel panel = new JPanel(new GridLayout(2, 1, 5, 5));
        panel.setName("panel");
        messageLabel = new JLabel(message);
        messageLabel.setName("messageLabel");
        panel.add(messageLabel);
        // Range 0 to 100, matching the percent shares used by the request methods; hidden until
        // connected makes it visible.
        progressBar = new JProgressBar(0, 100);
        progressBar.setName("progressBar");
        progressBar.setVisible(false);
        panel.add(progressBar);
        JOptionPane oPane = new JOptionPane(panel, JOptionPane.DEFAULT_OPTION,
                JOptionPane.DEFAULT_OPTION, null, options);
        oPane.setName("oPane");
        // The dialog is modal, so setVisible blocks this thread until the button is pressed or
        // hideWaitDialog hides it.
        waitDialog = oPane.createDialog(viewer, title);
        waitDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        logger.finer("show wait dialog");
        waitDialog.setVisible(true);
        logger.finer("after show wait dialog");
        waitDialog.dispose();
        // Only the button sets the value to options[0]; after hideWaitDialog the value is
        // uninitialized and the result is false.
        boolean cancel = (oPane.getValue() == options[0]);
        waitDialog = null;
        logger.exiting(getClass().getName(), "showWaitDialog", new Boolean(cancel));
        return cancel;
    }

    private void hideWaitDialog() {
        if (waitDialog != null)
            waitDialog.setVisible(false);
    }

    private void showInfoDialog(String title, String message) {
        logger.entering(getClass().getName(), "showInfoDialog");
        // If a dialog already exists, a null title or message keeps the current one. If that
        // dialog is visible, its caller is still blocked in it, so this call only updates it and
        // returns; otherwise it is disposed and rebuilt.
        if (infoDialog != null) {
            if (title == null)
                title = infoDialog.getTitle();
            if (message == null && infoOptionPane != null)
                message = infoOptionPane.getMessage().toString();
            if (title != null)
                infoDialog.setTitle(title);
            if (message != null && infoOptionPane != null)
                infoOptionPane.setMessage(message);
            if (infoDialog.isVisible())
                return;
            infoDialog.dispose();
            infoDialog = null;
            infoOptionPane = null;
        }
        if (infoDialog == null) {
            infoOptionPane = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE,
                    JOptionPane.DEFAULT_OPTION);
            infoOptionPane.setName("infoOptionPane");
            infoDialog = infoOptionPane.createDialog(viewer, title);
            infoDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        }
        logger.finer("show '" + title + "' dialog");
        // Blocks until the button is pressed or hideInfoDialog hides the dialog.
        infoDialog.setVisible(true);
        logger.finer("after show '" + title + "' dialog");
        infoDialog.dispose();
        // A button press forgets the dialog. After a hide the fields stay set, so resumed can show
        // the same dialog again with its title and message.
        if (infoOptionPane.getValue() != JOptionPane.UNINITIALIZED_VALUE) {
            infoDialog = null;
            infoOptionPane = null;
        }
        logger.exiting(getClass().getName(), "showInfoDialog");
    }

    private void hideInfoDialog() {
        if (infoDialog != null) {
            infoDialog.setVisible(false);
        }
    }

    /**
     * @return Returns the sw.
     */
    public Switch getSw() {
        return sw;
    }

    /**
     * @param sw
     *                The sw to set.
     */
    public void setSw(Switch sw) {
        this.sw = sw;
    }

    /**
     * Reads and removes the message code at the start of the stream.
     * 
     * @param bits
     */
    final int getMessageType(SSIStream bits) throws ArrayIndexOutOfBoundsException,
            IllegalArgumentException, InterruptedException {
        int msg = 0;
        // The first bit selects the code width: if set, the code is bits 0 to 5 (6 bits); if
        // clear, bits 0 to 2 (3 bits). The code bits are removed, leaving the stream at the
        // message body.
        if (bits.getBit(0)) {
            // 6 bit MsgCode
            msg = bits.getIntValue(0, 5);
            bits.deleteFirstBits(6);
        } else {
            // 3 bit MsgCode
            msg = bits.getIntValue(0, 2);
            bits.deleteFirstBits(3);
        }
        return msg;
    }

    /**
     * Copies the message code bits, 6 or 3 by the same first-bit rule, into a new stream without
     * removing them from bits.
     */
    final SSIStream saveMessageType(SSIStream bits) throws ArrayIndexOutOfBoundsException,
            IllegalArgumentException, InterruptedException {
        if (bits.getBit(0)) {
            // 6 bit MsgCode
            boolean[] ba = new boolean[6];
            for (int i = 0; i < 6; i++)
                ba[i] = bits.getBit(i);
            return new SSIStream(ba);
        }
        // 3 bit MsgCode
        boolean[] ba = new boolean[3];
        for (int i = 0; i < 3; i++)
            ba[i] = bits.getBit(i);
        return new SSIStream(ba);
    }

    /**
     * Appends the message code to the stream.
     * 
     * @param bits
     */
    private void setMessageType(int command, SSIStream bits) {
        // Negative commands get a 3-bit code and others a 6-bit code; every code this class sends,
        // 32 to 46, is non-negative, so each is written in 6 bits.
        if (command < 0) {
            // 3 bit MsgCode
            bits.addIntValueToEnd(command, 3);
        } else {
            // 6 bit MsgCode
            bits.addIntValueToEnd(command, 6);
        }
    }

    private int getNextSequenceNo() {
        // Returns 0 to MAX_SEQUENCE_NUMBER in turn. After 16 is returned the counter holds 17, so
        // the next call resets it and returns 0, giving 17 numbers per cycle.
        if (sequenceNo > MAX_SEQUENCE_NUMBER)
            sequenceNo = 0;
        return sequenceNo++;
    }

    /**
     * @return true if the session is connected online.
     */
    public boolean isOnline() {
        if (mode == MODE_ONLINE)
            return true;
        return false;
    }

    /**
     * @return true if the session is connected online and secure.
     */
    public boolean isSecure() {
        if (comm instanceof OnlineConnection) {
            return ((OnlineConnection) comm).isSecure();
        }
        return false;
    }

    /**
     * @return true if the session is connected offline.
     */
    public boolean isOffline() {
        if (mode == MODE_OFFLINE)
            return true;
        return false;
    }

    /**
     * @return true if the session is offline on a log file.
     */
    public boolean isLogFile() {
        if (mode == MODE_OFFLINE && comm instanceof OfflineConnection)
            return ((OfflineConnection) comm).isLogFile();

        return false;
    }

    /**
     * Retrieves the connection.
     * 
     * @return Connection, if it exists.
     */
    public Connection getConnection() {
        return comm;
    }

    /**
     * @return filename of log or snapshot file.
     */
    public String getFilename() {
        return filename;
    }

    private boolean showSnapshotDialog(String title, String message) {
        logger.entering(getClass().getName(), "showSnapshotDialog");
        // Offline sessions show no snapshot dialog and report no cancel.
        if (mode == MODE_OFFLINE)
            return false;
        Object options[] = new String[] { MainProp.getString("Session.34") };
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setName("snapshotStatus");
        JGridBagLabel snapshotBytesLabel = new JGridBagLabel(panel, 0, 0,
                MainProp.getString("Session.1"));
        snapshotBytesLabel.setName("snapshotBytesLabel");
        snapshotBytesValueLabel = new JGridBagLabel(panel, 1, 0, "0");
        snapshotBytesValueLabel.setName("snapshotBytesValueLabel");

        JGridBagLabel optionsLabel = new JGridBagLabel(panel, 0, 1, MainProp
                .getString("Session.109"));
        optionsLabel.setName("optionsLabel");
        // Current options -------
        String currentOptions = MainProp.getString("Session.111");
        // The options row states whether configuration is included. For slo logging it also says
        // how new log files start: by the viewer's fixed mode, or by size shown as KB / 1024 with
        // integer division, so 3000 KB shows as 2.
        if (viewer.getSnapshotWithConfig()) {
            currentOptions = MainProp.getString("Session.112");
        }
        if (viewer.getLastUsedFileType().equalsIgnoreCase("slo")) {
            currentOptions += "; ";
            if (viewer.getEnableStartNewLogFile()) {
                if (viewer.getModeStartNewLogFile()) {
                    currentOptions += MainProp.getString("Session.113");
                } else {
                    currentOptions += MainProp.getString("Session.114");
                    currentOptions += " ";
                    currentOptions += viewer.getNumberKBytesPerLogFile() / 1024L;
                    currentOptions += " ";
                    currentOptions += MainProp.getString("Session.115");
                }
            } else {
                currentOptions += MainProp.getString("Session.116");
            }
        }
        JGridBagLabel optionsValueLabel = new JGridBagLabel(panel, 1, 1, currentOptions);
        optionsValueLabel.setName("optionsValueLabel");

        // nextRow places the optional rows. For slo with new log files enabled, the file count is
        // on row 2, the disk limit on row 3 and the button on row 4; otherwise the disk limit is
        // on row 2 and the button on row 3.
        int nextRow = 2;
        if (viewer.getLastUsedFileType().equalsIgnoreCase("slo")
                && viewer.getEnableStartNewLogFile()) {
            JGridBagLabel numberFilesLabel = new JGridBagLabel(panel, 0, nextRow,
                    MainProp.getString("Session.110"));
            numberFilesLabel.setName("numberFilesLabel");
            numberFilesValueLabel = new JGridBagLabel(panel, 1, 2, "0");
            numberFilesValueLabel.setName("numberFilesValueLabel");
            nextRow++;
        }

        if (viewer.getLastUsedFileType().equalsIgnoreCase("slo")) {
            JGridBagLabel diskSpaceLimitLabel = new JGridBagLabel(panel, 0, nextRow,
                    MainProp.getString("Session.119"));
            diskSpaceLimitLabel.setName("diskSpaceLimitLabel");
            String ndsl = "";
            ndsl += viewer.getNumberMBdiskSpaceForLogFile();
            ndsl += " ";
            ndsl += MainProp.getString("Session.120");
            JGridBagLabel diskSpaceLimitValueLabel = new JGridBagLabel(panel, 1, nextRow, ndsl);
            diskSpaceLimitValueLabel.setName("diskSpaceLimitValueLabel");
            nextRow++;
        }

        // Only in the application does a button switch the viewer between iconified and normal;
        // restoring it also brings the snapshot dialog back to the front.
        if (viewer.isApplication()) {
            jHideShowViewerbutton = new JButton(MainProp.getString("Session.118"));
            jHideShowViewerbutton.setName("jHideShowViewerbutton");
            jHideShowViewerbutton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (!iconified) {
                        viewer.iconifyViewer();
                        jHideShowViewerbutton.setText(MainProp
                                .getString("Session.117"));
                        iconified = true;
                    } else {
                        viewer.normalViewer();
                        jHideShowViewerbutton.setText(MainProp
                                .getString("Session.118"));
                        iconified = false;
                        snapshotDialog.toFront();
                    }
                }
            });

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = nextRow;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            gridBagConstraints.gridwidth = 2;
            panel.add(jHideShowViewerbutton, gridBagConstraints);
        }

        JOptionPane oPane = new JOptionPane(panel, JOptionPane.DEFAULT_OPTION,
                JOptionPane.DEFAULT_OPTION, null, options);
        oPane.setName("oPane");
        // With no parent, the dialog is owned by Swing's shared root frame, which gets the
        // application icon.
        snapshotDialog = oPane.createDialog(null, title);
        snapshotDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        Frame f = (Frame) snapshotDialog.getOwner();
        if (f != null) {
            f.setIconImage(Toolkit.getDefaultToolkit().getImage(
                    getClass().getResource("/images/icon.gif")));
        }

        // Even with DO_NOTHING_ON_CLOSE, the window's close button fires windowClosing, which
        // hides the dialog, stops the full data structure monitor and logs off.
        snapshotDialog.addWindowListener(new WindowListener() {

            public void windowActivated(WindowEvent e) {
            }

            public void windowClosing(WindowEvent e) {
                hideSnapshotDialog();
                try {
                    stopMonitorFullDataStructure();
                } catch (SSACommException e1) {
                    logger.warning("stopMonitorFullDataStructure failed: "
                            + e1.toString());
                }
                viewer.logOff();

            }

            public void windowDeactivated(WindowEvent e) {
            }

            public void windowDeiconified(WindowEvent e) {
            }

            public void windowIconified(WindowEvent e) {
            }

            public void windowOpened(WindowEvent e) {
            }

            public void windowClosed(WindowEvent e) {
            }
        });

        logger.finer("show snapshot dialog");

        // The dialog is modal: this blocks until hideSnapshotDialog hides it, its button is
        // pressed, or the window is closed.
        snapshotDialog.setVisible(true);
        logger.finer("after show snapshot dialog");
        if (snapshotDialog != null) {
            snapshotDialog.dispose();
        }
        // Only the button press counts as cancel. The labels and the dialog reference are cleared,
        // so nothing writes to the closed dialog and logging may open a new one.
        boolean cancel = (oPane.getValue() == options[0]);
        snapshotBytesValueLabel = null;
        numberFilesValueLabel = null;
        snapshotDialog = null;
        logger.exiting(getClass().getName(), "showSnapshotDialog", new Boolean(cancel));
        return cancel;
    }

    final void hideSnapshotDialog() {
        if (snapshotDialog != null) {
            // An iconified viewer is restored first, so it is not left minimised once the dialog
            // is gone.
            if (iconified) {
                viewer.normalViewer();
                iconified = false;
            }
            snapshotDialog.setVisible(false);
        }
    }

    /**
     * Adds milliSecs to the RunTo time. If 0, the RunTo time is set to the switch up time and
     * the replayed bytes are reset. If 1, the RunTo time is set to the switch up time.
     * 
     * @param milliSecs
     */
    public void setRunTo(long milliSecs) {
        // The first call copies the switch up time and clears the byte offset.
        if (runTo == null) {
            runTo = (SwitchTime) sw.getSwitchUpTime().clone();
            bytesReplayedOffset = 0;
        }
        synchronized (runTo) {
            // 0 resets the target to the up time and clears bytesReplayed, and 1 resets it to the
            // up time only. Any other value advances it by that many milliseconds, so 500 moves it
            // 500 ms later; a step of exactly 1 ms is therefore not possible.
            if (milliSecs == 0) {
                runTo.setTime(sw.getSwitchUpTime().getTime());
                bytesReplayed = 0;
            } else {
                if (milliSecs == 1)
                    runTo.setTime(sw.getSwitchUpTime().getTime());
                else
                    runTo.add(milliSecs);
            }
            logger.finer("RunTo set: " + runTo.getTime());
            // Wakes every thread waiting on runTo so it can pick up the new target.
            runTo.notifyAll();
        }
    }

    /**
     * This method returns the snapshot time of a log file.
     */
    public AbsoluteTime getSnapshotTime() {
        return snapshotTime;
    }

    /**
     * Rewinds the replay to the given marker.
     */
    public boolean rewind(Switch sw, ReplayDialog.ReplayMarker rm) {
        ((OfflineConnection) comm).stopReadingUpdates();
        // Requires an offline session, since the casts need an OfflineConnection. Reading stops
        // and the update thread is interrupted before the switch is replaced. The connection then
        // moves to the marker's byte position, which becomes bytesReplayedOffset, while
        // bytesReplayed restarts at 0. Finally reading restarts, runTo returns to the up time, and
        // a new update thread starts before the viewer is rewound.
        updateThread.interrupt();
        updateThread = null;
        this.sw.dispose();
        setSw(sw);
        ((OfflineConnection) comm).rewindTo(rm.getBytesReplayed());
        bytesReplayedOffset = rm.getBytesReplayed();
        bytesReplayed = 0;
        ((OfflineConnection) comm).restartReadingUpdates();
        setRunTo(0);
        startUpdateThread();
        return viewer.rewind(rm);
    }

    public void stopReplay() {
        // Uses the 1 case of setRunTo: the target goes back to the switch up time while
        // bytesReplayed is kept.
        setRunTo(1);
    }

    /**
     * @return Returns the rpdlg.
     */
    public ReplayDialog getRpdlg() {
        return rpdlg;
    }

    /**
     * @param rpdlg
     *                The rpdlg to set.
     */
    public void setRpdlg(ReplayDialog rpdlg) {
        this.rpdlg = rpdlg;
    }

    /**
     * @return Returns the bytesReplayed.
     */
    public long getBytesReplayed() {
        return bytesReplayed;
    }

    /**
     * @return Returns the total size of the log files.
     */
    final long getDiskSpaceUsed() {
        // No file list yet counts as 0 bytes; otherwise the sizes recorded in the entries are
        // summed, not the current sizes of the files on disk.
        if (fileList == null) {
            return 0;
        }
        long diskSpaceUsed = 0;
        for (int i = 0; i < fileList.size(); i++) {
            LogFileEntry lfe = (LogFileEntry) fileList.elementAt(i);
            diskSpaceUsed += lfe.getFileSize();
        }
        logger.finer("Current disk space used: " + diskSpaceUsed);
        return diskSpaceUsed;
    }
}
