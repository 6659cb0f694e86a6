/*
 * Simulates the server end of a binary request protocol for testing: a listener thread accepts TCP
 * clients on port 50808 and starts one Comm thread per socket. Each Comm walks a fixed handshake
 * (access request, reply check, nonce challenge, HMAC-SHA1 check, access reply). After a
 * successful login it feeds received bytes into an SSIStream for a decoder thread, and
 * processDataRequest answers commands with values read from a text resource of bracketed object
 * headers and comma-separated field lines. All connections share the simulator's commThreads list,
 * nonce, delay time, resource name and connection id counter, and end() stops every Comm before
 * closing the listening socket.
 */
package comm;

import data.Identifier;
import data.SSIStream;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.KeypadSequence;
import data.basictypes.MACAddress;
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.Vector;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JFileChooser;
import javax.swing.JToggleButton;

import util.FileFilter;

/**
 * Simulates the server side of an SSA connection, answering requests with
 * data read from a test data resource.
 */
public class SSASimulator extends Thread {

    /**
     * Thrown if a simulated connection receives an unexpected or invalid
     * message.
     */
    private static class SSASimException extends IOException {

        private static final long serialVersionUID = -5946848147496022978L;

        final SSASimulator simulator;

        public SSASimException(SSASimulator simulator, String msg) {
            super(msg);
            this.simulator = simulator;
        }
    }

    /**
     * Serves one client socket on its own thread. run owns the socket and its streams; after
     * login, its read loop appends raw bytes to an SSIStream handed to a separate decoder thread,
     * and processDataRequest writes replies under sendLock. monitoredObjects, the timer and the
     * statistics fields are per connection, and the thread removes itself from the simulator's
     * commThreads when run ends.
     */
    static class Comm extends Thread {

        /**
         * Closed in run's finally block and by end(); closing it is what unblocks a read that run
         * is waiting on.
         */
        Socket client;

        private InputStream instream;

        OutputStream outstream;

        /**
         * Identifiers the client asked to monitor: added by commands 0x21 and 0x22 and removed by
         * 0x23. The entry sw.1000 stands for monitoring all data; startMonitorAllData adds it and
         * 0x25 removes it. Every access shown synchronizes on this Vector itself.
         */
        Vector monitoredObjects;

        /**
         * Runs SSASimulatorClosure3 periodically once the login succeeds and is cancelled in run's
         * finally block. A cancelled java.util.Timer cannot take new tasks, so startMonitorAllData
         * replaces it with a new Timer after cancelling.
         */
        private Timer updateTimer;

        /**
         * processDataRequest holds this lock while writing and counting a reply, so any other
         * writer that also takes it cannot interleave bytes on outstream.
         */
        Object sendLock;

        final SSASimulator simulator;

        int updateActiveCallsHelper;

        int updateAlarmsHelper;

        int updateCallHelper;

        int updateSwitchTimeHelper;

        /**
         * Set by command 0x2D and cleared by 0x2E; starts false for each connection.
         */
        boolean enableTimeStamping;

        /**
         * Set to the login time when authentication succeeds; stays null for a connection that
         * never logs in.
         */
        Date lastSSIStatistics;

        /**
         * Twelve counters zeroed at login; processDataRequest only adds to slot 0, the number of
         * reply bytes written.
         */
        int[] txByteCount;

        /**
         * Companion to txByteCount: slot 0 counts replies written by processDataRequest, one per
         * non-empty reply.
         */
        int[] txPktsCount;

        /**
         * Only stores references; the socket's streams and the connection id are both obtained in
         * run.
         */
        public Comm(SSASimulator simulator, Socket client) {
            super("SSASimulatorComm");

            this.simulator = simulator;

            monitoredObjects = new Vector();

            updateTimer = new Timer();

            sendLock = new Object();

            updateActiveCallsHelper = 0;
            updateAlarmsHelper = 0;
            updateCallHelper = 0;
            updateSwitchTimeHelper = 0;

            enableTimeStamping = false;

            lastSSIStatistics = null;
            txByteCount = new int[12];
            txPktsCount = new int[12];

            this.client = client;
        }

        /**
         * The handshake runs strictly in order, each step pausing delayTime / 5 ms (20 ms with the
         * default 100). It sends the access request, reads and checks the reply, handles special
         * test user ids, sends a nonce challenge, verifies the HMAC and sends the access reply. On
         * success it then reads data until end of stream or interruption. Each read assumes one
         * whole message arrives in a single read call. Every exit path runs the finally block,
         * which cancels the timer, closes the socket and deregisters the thread.
         */
        public void run() {
            try {
                System.out
                        .println("SSASimulator: Connection startet (socket="
                                + client.toString() + ").");

                // Registered before authentication so the in-use check below counts this
                // connection, and so the simulator's end() can find and stop it during the
                // handshake.
                simulator.commThreads.add(this);

                instream = this.client.getInputStream();
                outstream = this.client.getOutputStream();
                ByteBuffer sendBuf;
                byte[] recvBuf;
                int recvBytes;

                // get a free connection ID
                short connectionId = simulator.getNextConnectionId();

                // -------------------------------------------
                // ----------- wait for AccessReq ------------
                // -------------------------------------------
                try {
                    // An interrupt during this pause is swallowed and the handshake goes on; only
                    // the data loop below checks the interrupt flag.
                    sleep(simulator.delayTime / 5);
                } catch (InterruptedException ex) {
                    // do nothing
                }
                // Access request layout: type byte 1, the two-byte connection id (ByteBuffer
                // writes big-endian), a two-byte payload length, then the payload. The payload is
                // four single bytes plus a four-byte int, which is the 8 given as length, so 13
                // bytes go out in total.
                sendBuf = ByteBuffer.wrap(new byte[100]);
                sendBuf.put((byte) 1); // access request
                sendBuf.putShort(connectionId); // connection id
                sendBuf.putShort((short) 8); // packet length
                sendBuf.put((byte) 1); // sapAppId
                sendBuf.put((byte) 1); // protocolVersion
                sendBuf.put((byte) 4); // softwareVersion.major
                sendBuf.put((byte) 0); // softwareVersion.minor
                sendBuf.putInt(11); // applicationFlags

                // Writes only the bytes put so far (sendBuf.position()), not the whole 100-byte
                // array.
                outstream.write(sendBuf.array(), 0, sendBuf.position());
                outstream.flush();

                recvBuf = new byte[1024];

                recvBytes = instream.read(recvBuf);
                try {
                    sleep(simulator.delayTime / 5);
                } catch (InterruptedException ex) {
                    // do nothing
                }

                // read returns -1 at end of stream, so a client that closes here ends the
                // connection through the SSASimException handler.
                if (recvBytes < 1) {
                    throw new SSASimException(simulator,
                            "Invalid message format for 'Access Request'");
                } else {
                    // Reads past recvBytes throw BufferUnderflowException, an unchecked exception
                    // outside run's catch clauses; the finally block still closes the connection.
                    sendBuf = ByteBuffer.wrap(recvBuf, 0, recvBytes);
                }
                // The reply must carry type 2, echo this connection's id, declare a payload of at
                // least 6 bytes and name service application 3. Any mismatch throws
                // SSASimException, which run only logs before closing.
                if (sendBuf.get() != 2) { // access request reply
                    throw new SSASimException(simulator,
                            "Unexpected message received");
                }
                if (sendBuf.getShort() != connectionId) { // connection id
                    throw new SSASimException(simulator, "Invalid connection id");
                }
                if (sendBuf.getShort() < 6) { // packet length
                    throw new SSASimException(simulator,
                            "Unexpected message length");
                }
                if (sendBuf.get() != 3) { // service application id
                    throw new SSASimException(simulator,
                            "Invalid application id");
                }
                // The two version bytes are read as signed values and the third part as a
                // four-byte int; none of them is checked.
                int[] sapVersion = new int[3]; // service application version
                sapVersion[0] = sendBuf.get();
                sapVersion[1] = sendBuf.get();
                sapVersion[2] = sendBuf.getInt();
                // Access type, service capabilities and user id each arrive as a one-byte length
                // followed by that many bytes. The capabilities array is echoed back in the
                // challenge below, which needs at least three bytes in it.
                byte[] sbyTmp = new byte[sendBuf.get()]; // access type
                sendBuf.get(sbyTmp);
                byte[] accessType = sbyTmp;
                sbyTmp = new byte[sendBuf.get()]; // service capabilities
                sendBuf.get(sbyTmp);
                byte[] serviceCapabilities = sbyTmp;
                // Any non-zero byte requests a forced login. This matters for the inuse test id
                // and for the case where another connection is already active.
                boolean forceLogin = (sendBuf.get() == 0) ? false : true;
                sbyTmp = new byte[sendBuf.get()]; // user id
                sendBuf.get(sbyTmp);
                String userId = new String(sbyTmp, SAP.CHAR_ENCODING);

                // for testing:
                boolean abortInitRequested = false;
                // User ids from here to the inuse case switch on test behaviours. timeout sends
                // nothing and waits until the client sends or closes, then ends; abort ends at
                // once, so finally closes the socket without a reply.
                if (userId.equals("timeout")) {
                    try {
                        instream.read(recvBuf);
                    } catch (SocketException ex) {
                        // aborted
                    }
                    return;
                }
                if (userId.equals("abort")) {
                    return;
                }
                // Logs in as the normal user but schedules an SSASimulatorClosure for this
                // connection to run once, delayTime + 5000 ms later (5100 ms by default), on its
                // own new Timer.
                if (userId.equals("abortLater")) {
                    userId = SSASimulator.USER_ID;
                    new Timer().schedule(new SSASimulatorClosure(this),
                            simulator.delayTime + 5000);
                }
                // Logs in as the normal user; the flag makes the data loop throw on the first
                // bytes received after login, which closes the connection.
                if (userId.equals("abortInitReq")) {
                    userId = SSASimulator.USER_ID;
                    abortInitRequested = true;
                }
                // SAPError1 and SAPError2 each send a short fixed byte sequence beginning with
                // type byte 3 in place of the authenticate request built below, then wait until
                // the client sends or closes, and end.
                if (userId.equals("SAPError1")) {
                    outstream.write(new byte[] { 3, 127 });
                    outstream.flush();
                    try {
                        instream.read(recvBuf);
                    } catch (SocketException ex) {
                        // aborted
                    }
                    return;
                }
                if (userId.equals("SAPError2")) {
                    outstream.write(new byte[] { 3, 6, 0, 3, 1, -1, 1 });
                    outstream.flush();
                    try {
                        instream.read(recvBuf);
                    } catch (SocketException ex) {
                        // aborted
                    }
                    return;
                }
                // Without the force flag the client gets an access reply with status byte 2 and
                // code 130 and the socket is closed. With the flag, the id becomes the normal user
                // and the handshake continues.
                if (userId.equals("inuse")) {
                    if (!forceLogin) {
                        // -------------------------------------------
                        // -------- send AccessReqAbortReply ---------
                        // -------------------------------------------
                        sendBuf = ByteBuffer.wrap(new byte[100]);
                        // Same layout as the reply sent at the end of the handshake: type 5,
                        // connection id, length 6, then a status byte, a code byte and a four-byte
                        // abort reason.
                        sendBuf.put((byte) 5); // access request abort reply
                        sendBuf.putShort(connectionId); // connection id
                        sendBuf.putShort((short) 6); // packet length
                        sendBuf.put((byte) 2);
                        sendBuf.put((byte) 130); // AccessInUse
                        sendBuf.putInt(0); // AbortReason

                        outstream.write(sendBuf.array(), 0, sendBuf.position());
                        outstream.flush();

                        try {
                            client.close();
                        } catch (IOException ex) {
                            // ignore
                        }

                        return;
                    }
                    userId = SSASimulator.USER_ID;
                }

                // user id for testing can be overwritten with "abort..."
                // simulate authentication delay
                try {
                    sleep(simulator.delayTime / 5);
                } catch (InterruptedException ex) {
                    // do nothing
                }

                // create random nonce
                simulator.nonce = new byte[10];
                // Ten random bytes kept in the simulator's nonce field, which every connection
                // writes here and which the HMAC check below reads back.
                new SecureRandom().nextBytes(simulator.nonce);

                // send authenticate request
                sendBuf = ByteBuffer.wrap(new byte[100]);
                sendBuf.put((byte) 3); // authenticate request
                // The length covers authentication type, scheme, the capability length byte and
                // the nonce length byte (4 bytes), plus both arrays. With 3 capability bytes and
                // the 10-byte nonce that is 4 + 3 + 10 = 17.
                sendBuf.putShort(connectionId); // connection id
                // packet length
                sendBuf.putShort((short) (4 + serviceCapabilities.length + simulator.nonce.length));
                sendBuf.put((byte) 3); // authentication type
                sendBuf.put((byte) 3); // authentication scheme
                sendBuf.put((byte) serviceCapabilities.length); // length of
                // xlsServiceCap
                serviceCapabilities[2] = 0; // password mode: HMAC-SHA1
                sendBuf.put(serviceCapabilities); // xlsServiceCap
                sendBuf.put((byte) simulator.nonce.length);
                sendBuf.put(simulator.nonce);

                outstream.write(sendBuf.array(), 0, sendBuf.position());
                outstream.flush();

                recvBuf = new byte[1024];

                recvBytes = instream.read(recvBuf);
                try {
                    sleep(simulator.delayTime / 5);
                } catch (InterruptedException ex) {
                    // do nothing
                }

                if (recvBytes < 1) {
                    throw new SSASimException(simulator,
                            "Invalid message format for 'Response'");
                } else {
                    sendBuf = ByteBuffer.wrap(recvBuf, 0, recvBytes);
                }
                if (sendBuf.get() != 4) { // authentication
                    // response
                    throw new SSASimException(simulator,
                            "Unexpected message received");
                }
                if (sendBuf.getShort() != connectionId) { // connection id
                    throw new SSASimException(simulator, "Invalid connection id");
                }
                // The authentication response must carry exactly 21 payload bytes: one length byte
                // holding 20, then a 20-byte HMAC-SHA1 value.
                if (sendBuf.getShort() != (20 + 1)) { // packet length
                    throw new SSASimException(simulator,
                            "Unexpected message length");
                }
                if (sendBuf.get() != 20) {
                    throw new SSASimException(simulator,
                            "Unexpected value length"); // length
                    // of
                    // hmacsha1
                }

                // check hmacsha1 of connection
                Mac mac = null;
                byte[] sbyKeySrc = null;
                // The HMAC key is the password bytes in SAP.CHAR_ENCODING followed by the
                // connection id as two big-endian bytes, so the same password gives a different
                // key per connection; for id 5 the key ends with 0x00 0x05.
                byte[] sbyPass = SSASimulator.PASSWORD
                        .getBytes(SAP.CHAR_ENCODING);

                sbyKeySrc = new byte[sbyPass.length + 2];
                ByteBuffer bb = ByteBuffer.wrap(sbyKeySrc);
                bb.put(sbyPass);
                bb.putShort(connectionId);

                try {
                    mac = Mac.getInstance("HmacSHA1");
                    SecretKeySpec key = new SecretKeySpec(sbyKeySrc, "SHA1");
                    mac.init(key);
                } catch (GeneralSecurityException ex) {
                    // Turns a failure to create or initialise the MAC into SSACommException with
                    // code 2.
                    throw new SSACommException(2);
                }
                sbyTmp = new byte[20];
                sendBuf.get(sbyTmp); // hmsHash
                byte[] hmsHash = sbyTmp;
                // The expected value is the HMAC of the nonce sent in the challenge, compared byte
                // for byte with the client's 20 bytes.
                byte[] nonceCheckHash = mac.doFinal(simulator.nonce);

                // bot becomes the result code sent to the client: 1 grants access, 100 refuses it,
                // and 140 (set below) refuses because another connection is active.
                byte bot = (byte) ((Arrays.equals(hmsHash, nonceCheckHash)) ? 1
                        : 100);
                int ai = 0;

                // A correct HMAC still fails with 100 when the user id, after the test remapping
                // above, is not USER_ID; ai stays 0 on every path.
                if (!userId.equals(SSASimulator.USER_ID)
                        && ((Arrays.equals(hmsHash, nonceCheckHash)))) {
                    // set user not allow flag
                    ai = 0;
                    bot = 100;
                }

                // Another registered Comm means the service is in use. With forceLogin, end() is
                // called on every other connection, which interrupts it and closes its socket.
                // Without it, a login that would have succeeded gets code 140, while a refused
                // login keeps its 100.
                boolean bInUse = (simulator.commThreads.size() > 1);

                if (bInUse) {
                    if (forceLogin) {
                        Comm c;
                        Iterator iter = simulator.commThreads.iterator();
                        while (iter.hasNext()) {
                            c = (Comm) iter.next();
                            if (c != this) {
                                c.end();
                            }
                        }
                    } else if (bot == 1) {
                        bot = (byte) 140;
                    }
                }

                // simulate authentication delay
                try {
                    sleep(simulator.delayTime / 5);
                } catch (InterruptedException ex) {
                    // do nothing
                }

                // -------------------------------------------
                // ----------- send AccessReqReply -----------
                // -------------------------------------------
                sendBuf = ByteBuffer.wrap(new byte[100]);
                // Status byte 1 goes with code 1 and every other code goes with status byte 2; the
                // code byte is followed by a four-byte abort reason.
                sendBuf.put((byte) 5); // access request reply
                sendBuf.putShort(connectionId); // connection id
                sendBuf.putShort((short) 6); // packet length
                sendBuf.put((byte) ((bot == 1) ? 01 : 02));
                sendBuf.put((byte) bot);
                sendBuf.putInt(ai); // AbortReason

                outstream.write(sendBuf.array(), 0, sendBuf.position());
                outstream.flush();

                // Only a granted login reaches the data phase. The update timer starts with a 1000
                // ms delay and period, the statistics restart from zero, and a decoder thread
                // starts on sResponse before the first read. A refused login falls through to
                // finally and is closed.
                if (bot == 1) {
                    // allow commands
                    startUpdateTimer(1000);
                    lastSSIStatistics = new Date();
                    Arrays.fill(txByteCount, 0);
                    Arrays.fill(txPktsCount, 0);

                    // The read loop fills this stream and the thread started just below receives
                    // the same stream, so bytes reach it in the order they came off the socket.
                    SSIStream sResponse = new SSIStream();
                    Thread t = new SSASimulatorClosure2(this, "decoderThread",
                            sResponse);
                    t.start();
                    // Ends on interrupt or when the client closes (-1). end() also closes the
                    // socket, which makes a blocked read throw SocketException; the handler below
                    // stays silent then because the socket is already closed.
                    while (!isInterrupted()) {
                        recvBuf = new byte[10240];

                        recvBytes = instream.read(recvBuf);
                        if (recvBytes == -1) {
                            break;
                        } else if (recvBytes < 1) {
                            throw new SSASimException(simulator,
                                    "Invalid message format");
                        }

                        if (abortInitRequested) {
                            throw new SSASimException(simulator,
                                    "TEST CASE: abort connection");
                        }

                        // The length is given in bits (recvBytes * 8), so 300 bytes read pass
                        // 2400.
                        sResponse.addBytesToEnd(recvBuf, recvBytes * 8);
                    }
                }
            } catch (SSASimException ex) {
                System.out.println("SSASimulator: " + ex.getMessage());
            } catch (SocketException ex) {
                // A closed socket here means this side closed it, for example through end(), so no
                // trace is printed.
                if (!client.isClosed()) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                // Cleanup order: stop timer tasks, close the socket, then deregister. The
                // simulator's end() loops until commThreads is empty, so this removal is what lets
                // it move on.
                try {
                    updateTimer.cancel();
                } catch (Exception ex) {
                }

                try {
                    client.close();
                } catch (IOException ex) {
                    // ignore
                }

                simulator.commThreads.remove(this);

                System.out.println("SSASimulator: Connection closed (socket="
                        + client.toString() + ").");
            }
        }

        /**
         * Schedules SSASimulatorClosure3 on the current updateTimer to run first after delay ms
         * and then every delay ms.
         */
        private void startUpdateTimer(int delay) {
            updateTimer.schedule(new SSASimulatorClosure3(this), delay, delay);
        }

        /**
         * Switches the periodic task to a 100 ms period. It cancels the old timer, adds sw.1000 to
         * monitoredObjects and schedules on a fresh Timer, since a cancelled one rejects tasks.
         * Used by commands 0x24 and 0x2A.
         */
        private void startMonitorAllData() {
            try {
                updateTimer.cancel();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            synchronized (monitoredObjects) {
                monitoredObjects
                        .add(new Identifier("sw.1000"));
            }
            updateTimer = new Timer();
            startUpdateTimer(100);
        }

        /**
         * Decodes commands from the front of response until the thread is interrupted
         * (Thread.interrupted also clears the flag) or the stuffing check fails. Each pass reads
         * one command and its arguments, builds a reply in snd and sends it if non-empty. It then
         * skips the request's byte-alignment bits and, for 0x29, its trailing HMAC. Replies echo
         * the request's sequence id and wrap object data between the 6-bit markers 0x24 and 0x25.
         */
        final void processDataRequest(SSIStream response)
                throws IllegalArgumentException, InterruptedException,
                IOException {
            SSIStream snd = null;
            Cardinal seqID = null;
            int seqID1 = -1;
            int numItems = -1;
            Identifier identifier = null;

            while (!Thread.interrupted()) {
                snd = new SSIStream();

                // A leading 0 bit marks a 3-bit command and a leading 1 a 6-bit one; those bits
                // are then deleted, so 0x20 arrives as 100000. No case handles values below 0x20,
                // so every 3-bit command reaches default.
                int command = 0;
                if (response.getIntValue(0, 0) == 0) {
                    command = response.getIntValue(0, 2);
                    response.deleteFirstBits(3);
                } else {
                    command = response.getIntValue(0, 5);
                    response.deleteFirstBits(6);
                }

                switch (command) {
                // Retrieve (0x20), monitor (0x21) and monitor until delete (0x22) share one reply:
                // 0x24, the request's sequence id, the data of each requested identifier, 0x25,
                // then stuffing. The Cardinal object that held the count is reused to encode the
                // sequence id once its value has been read.
                case 0x20:
                case 0x21:
                case 0x22:
                    seqID = new Cardinal(response);
                    seqID1 = seqID.getIntValue();
                    seqID = new Cardinal(response);
                    numItems = seqID.getIntValue();
                    snd.addIntValueToEnd(0x24, 6);
                    seqID.setValue(seqID1);
                    seqID.encode(snd);

                    for (int i = 0; i < numItems; i++) {
                        identifier = new Identifier(response);
                        if (command == 0x21) {
                            System.out
                                    .println("SSA-Simulator: Receive: monitor data "
                                            + identifier);
                        }
                        if (command == 0x20) {
                            System.out
                                    .println("SSA-Simulator: Receive: retrieve data "
                                            + identifier);
                        }
                        if (command == 0x22) {
                            System.out
                                    .println("SSA-Simulator: Receive: monitor until delete data "
                                            + identifier);
                        }
                        // Only the two monitor commands record the identifier; a plain retrieve
                        // does not.
                        if (command == 0x21 || command == 0x22) {
                            synchronized (monitoredObjects) {
                                monitoredObjects.add(identifier);
                            }
                        }

                        // Some requested identifiers are answered with fixed groups of sw.19.0
                        // objects from the test data instead of themselves. Any other identifier
                        // goes to sendObject as given, where all and All act as wildcards.
                        if (identifier.toString().equalsIgnoreCase(
                                "sw.20.0.all.0")) {
                            sendObject("sw.19.0.all.0", snd);
                            this.updateActiveCallsHelper = 0;
                        } else if (identifier.toString().matches(
                                "sw\\.0\\.[0-9]+\\.6\\.14\\.All\\.0\\.5")
                                || identifier.toString().matches(
                                        "sw\\.0\\.[0-9]+\\.7\\.[0-9]+\\.0\\.14\\.All\\.0\\.5")
                                || identifier.toString().matches(
                                        "sw\\.0\\.[0-9]+\\.7\\.[0-9]+\\.0\\.13\\.All\\.0")) {
                            sendObject("sw.19.0.1.0", snd);
                            sendObject("sw.19.0.2.0", snd);
                            sendObject("sw.19.0.3.0", snd);
                            sendObject("sw.19.0.4.0", snd);
                            sendObject("sw.19.0.5.0", snd);
                            sendObject("sw.19.0.15.0", snd);
                            sendObject("sw.19.0.16.0", snd);
                            sendObject("sw.19.0.17.0", snd);
                            sendObject("sw.19.0.21.0", snd);
                            sendObject("sw.19.0.22.0", snd);
                            sendObject("sw.19.0.23.0", snd);
                        } else if (identifier.toString().matches(
                                "sw\\.0\\.[0-9]+\\.8\\.1\\.[0-9]+\\.0\\.10\\.All\\.2")) {
                            sendObject("sw.19.0.11.0", snd);
                            sendObject("sw.19.0.12.0", snd);
                            sendObject("sw.19.0.14.0", snd);
                            sendObject("sw.19.0.20.0", snd);
                            sendObject("sw.19.0.22.0", snd);
                        } else if (identifier.toString().equalsIgnoreCase(
                                "sw.16.2.all.0")) {
                            sendObject("sw.19.0.8.0", snd);
                            sendObject("sw.19.0.9.0", snd);
                            sendObject("sw.19.0.10.0", snd);
                            sendObject("sw.19.0.11.0", snd);
                            sendObject("sw.19.0.13.0", snd);
                            sendObject("sw.19.0.19.0", snd);
                        } else if (identifier.toString().equalsIgnoreCase(
                                "sw.16.8.1.all.0")) {
                            sendObject("sw.19.0.10.0", snd);
                            sendObject("sw.19.0.13.0", snd);
                        } else {
                            sendObject(identifier.toString(), snd);
                        }
                    }
                    snd.addIntValueToEnd(0x25, 6);
                    addStuffing(snd);
                    break;
                // Stop monitoring removes each listed identifier from monitoredObjects and sends
                // no reply, since snd stays empty. Vector.remove drops only the first element
                // equal to the identifier.
                case 0x23:
                    seqID = new Cardinal(response);
                    seqID1 = seqID.getIntValue();
                    seqID = new Cardinal(response);
                    numItems = seqID.getIntValue();
                    for (int i = 0; i < numItems; i++) {
                        identifier = new Identifier(response);
                        System.out
                                .println("SSA-Simulator: Receive: Stop monitoring data "
                                        + identifier);
                        synchronized (monitoredObjects) {
                            monitoredObjects.remove(identifier);
                        }
                    }

                    break;
                // Full snapshot: every object header in the test data, in file order, is encoded
                // into sTmp and appended between the 0x24 and 0x25 markers. Only 0x24 then
                // switches to all-data monitoring; 0x26 just sends the snapshot.
                case 0x24: // monitor (all data)
                case 0x26:
                    seqID = new Cardinal(response);
                    seqID1 = seqID.getIntValue();
                    System.out
                            .println("SSA-Simulator: Receive full data snapshot/logging");
                    snd.addIntValueToEnd(0x24, 6);
                    seqID.setValue(seqID1);
                    seqID.encode(snd);

                    String[] objectIds = null;
                    SSIStream sTmp = new SSIStream();
                    objectIds = getAllObjectIds();
                    for (int i = 0; i < objectIds.length; i++) {
                        sendObject(objectIds[i], sTmp);
                    }
                    snd.addBitsToEnd(sTmp);
                    snd.addIntValueToEnd(0x25, 6);
                    addStuffing(snd);

                    if (command == 0x24) {
                        startMonitorAllData();
                    }
                    break;
                // Removes the sw.1000 entry added by startMonitorAllData. No reply is sent and the
                // timer keeps its 100 ms period.
                case 0x25: // stop monitor (all data)
                    seqID = new Cardinal(response);
                    seqID1 = seqID.getIntValue();
                    System.out
                            .println("SSA-Simulator: Receive stop monitoring full data");
                    synchronized (monitoredObjects) {
                        monitoredObjects
                                .remove(new Identifier("sw.1000"));
                    }
                    break;
                // A command request carries a sequence id, a target identifier, then a count read
                // into protocolVersion that the loop uses as the number of field entries to
                // consume. Targets under sw.11 carry an IP address per entry, and the last one
                // read is kept; other targets carry a cardinal that is read and dropped.
                case 0x29:
                    seqID = new Cardinal(response);
                    seqID1 = seqID.getIntValue();
                    identifier = new Identifier(response);
                    seqID = new Cardinal(response);
                    int protocolVersion = seqID.getIntValue();

                    IPAddress ipAddress = null;
                    for (int field = 0; field < protocolVersion; field++) {
                        if (identifier.startsWith(new Identifier("sw.11"))) {
                            new Identifier(response); // oid
                            new Cardinal(response); // field type
                            ipAddress = new IPAddress(response); // servername (ip)
                        } else {
                            new Identifier(response); // field id
                            new Cardinal(response); // field type
                            new Cardinal(response); // the command's cardinal parameter
                        }
                    }
                    // The reply holds 0x2A, the sequence id, index 1, the target identifier, index
                    // 1 again, and a 0 result info only for identifiers listed in the regular
                    // expression below, then stuffing. After it, a 3-bit 1 starts a second block
                    // of fixed encodings. That block holds the loopback address and the IP address
                    // from the request, or a fixed fallback when none was sent.
                    snd.addIntValueToEnd(0x2A, 6);
                    seqID.setValue(seqID1);
                    seqID.encode(snd);
                    seqID.setValue(1L); // index
                    seqID.encode(snd);
                    identifier.encode(snd);
                    seqID.setValue(1L); // index
                    seqID.encode(snd);
                    // only the pings, the system command and the resets of
                    // extension groups and SIP DECT handsets answer with an instance tag
                    if (identifier.toString().matches("sw\\.11\\.0\\.[0-9]+\\.0\\.3|sw\\.6\\.40|sw\\.0\\.[0-9]+\\."
                            + "(6\\.19|8\\.[23]|8\\.1\\.[0-9]+\\.0\\.18|8\\.5\\.1[23]|8\\.5\\.14\\.[0-9]+\\.[45])")) {
                        seqID.setValue(0L); // result info
                        seqID.encode(snd);
                    }

                    addStuffing(snd);
                    snd.addIntValueToEnd(1, 3);

                    seqID = new Cardinal();

                    seqID.encode(snd, "23,End,8");
                    seqID.encode(snd, "0,End,0");
                    seqID.encode(snd, "1,End");
                    new IPAddress("127.0.0.1").encode(snd);
                    if (ipAddress == null) {
                        ipAddress = new IPAddress("1.2.3.4");
                    }
                    seqID.encode(snd, "2,End");
                    ipAddress.encode(snd);
                    seqID.encode(snd, "3,End,3,4,End,3,5,End,11,6,End,22,7,End,33");
                    addStuffing(snd);

                    break;
                // Both commands first show a modal file chooser on this decoding thread, so
                // reading further commands waits for the user. Cancelling breaks out with snd
                // empty, so nothing is sent although the sequence id is already consumed.
                case 0x2A: // the same, then monitor (all data)
                case 0x2C: // send a selected config file + full data snapshot
                    // read sequenceId
                    seqID = new Cardinal(response);
                    seqID1 = seqID.getIntValue();
                    StringBuffer cfgFile = new StringBuffer("");
                    cfgFile.append("");
                    JFileChooser fc = new JFileChooser();
                    fc.setDialogTitle("Select the Config File to send");
                    // Sets a white background on the chooser's direct components and their
                    // children, and black text on toggle buttons at the second level; deeper
                    // components keep their colours.
                    Component[] all = fc.getComponents();
                    for (int i = 0; i < all.length; i++) {
                        all[i].setBackground(Color.WHITE);
                        if (all[i] instanceof Container) {
                            Component[] child = ((Container) all[i])
                                    .getComponents();
                            for (int j = 0; j < child.length; j++) {
                                child[j].setBackground(Color.WHITE);
                                if (child[j] instanceof JToggleButton) {
                                    child[j].setForeground(Color.BLACK);
                                }
                            }
                        }
                    }
                    FileFilter ff = new FileFilter();
                    ff.addExtension("cfg");
                    ff.setDescription("IP Office Config Files");
                    File selectedFile = null;

                    fc.setFileFilter(ff);
                    int fcReturn = fc.APPROVE_OPTION;
                    fc.setSelectedFile(new File(cfgFile.toString()));
                    fcReturn = fc.showOpenDialog(null);
                    if (fcReturn == fc.APPROVE_OPTION) {
                        selectedFile = fc.getSelectedFile();
                    } else {
                        break;
                    }

                    System.out
                            .println("SSA-Simulator: Receive configuration and full data snapshot");

                    // The reply holds 0x24, the sequence id, stuffing, the raw file bytes, one
                    // byte 0x63, the full snapshot repeated 20 times, then 0x25 and stuffing. 0x2A
                    // then switches to all-data monitoring.
                    snd.addIntValueToEnd(0x24, 6);
                    seqID.setValue(seqID1);
                    seqID.encode(snd);
                    addStuffing(snd);

                    // write file content
                    RandomAccessFile raf = null;
                    int iBytesRead = 0;
                    byte[] ba = new byte[100];

                    raf = new RandomAccessFile(selectedFile, "r");
                    // Copies the file in 100-byte chunks until read returns -1; only the bytes
                    // actually read (iBytesRead * 8 bits) are appended.
                    do {
                        iBytesRead = raf.read(ba);
                        if (iBytesRead > 0)
                            snd.addBytesToEnd(ba, iBytesRead * 8);
                    } while (iBytesRead == -1 ? false : true);
                    raf.close();
                    // ba is reused: its first byte is set, and that single byte (8 bits) is
                    // appended after the file.
                    ba[0] = 0x63;
                    snd.addBytesToEnd(ba, 8);

                    String[] objectIdsforballDataSnapshot = null;
                    int i = 0;
                    SSIStream msgTmp = new SSIStream();
                    objectIdsforballDataSnapshot = getAllObjectIds();
                    for (int iCnt = 0; iCnt < objectIdsforballDataSnapshot.length; iCnt++) {
                        sendObject(objectIdsforballDataSnapshot[iCnt], msgTmp);
                    }
                    // append the snapshot 20 times to enlarge the message
                    for (i = 0; i < 20; i++)
                        snd.addBitsToEnd(msgTmp);

                    snd.addIntValueToEnd(0x25, 6);
                    addStuffing(snd);
                    if (command == 0x2A) {
                        startMonitorAllData();
                    }
                    break;
                // 0x2D and 0x2E only consume the sequence id and set or clear enableTimeStamping;
                // they send no reply.
                case 0x2D:
                    seqID = new Cardinal(response);
                    seqID1 = seqID.getIntValue();
                    this.enableTimeStamping = true;
                    System.out
                            .println("SSA-Simulator: Receive enable time stamping");
                    break;
                case 0x2E:
                    seqID = new Cardinal(response);
                    seqID1 = seqID.getIntValue();
                    this.enableTimeStamping = false;
                    System.out
                            .println("SSA-Simulator: Receive disable time stamping");
                    break;
                // An unknown command is logged and the loop goes on to the stuffing check below
                // without consuming any of its arguments.
                default:
                    System.out
                            .println("SSA-Simulator: ERROR, invalid command "
                                    + command);
                    break;
                }
                // Only non-empty replies are sent, after a delayTime pause (100 ms by default).
                // Every reply path ends with addStuffing, so snd.length() is a multiple of 8 and
                // dividing by 8 gives whole bytes.
                if (snd.length() > 0) {
                    sleep(simulator.delayTime);
                    synchronized (sendLock) {
                        outstream.write(snd.toByteArray());
                        outstream.flush();
                        txByteCount[0] += snd.length() / 8;
                        txPktsCount[0] += 1;
                    }
                }

                // The result of resetReadCount is used as a bit position r. When r is not on a
                // byte boundary, the next 8 - r % 8 bits must hold the value 1, the padding
                // addStuffing writes; for r = 13 that is three bits 001, which are then deleted.
                // Any other value is logged and ends this method.
                int bitPos = response.resetReadCount();
                if ((bitPos % 8) > 0) {
                    int stuffing = response.getIntValue(0, 7 - (bitPos % 8));
                    if (stuffing != 1) {
                        System.out
                                .println("SSA-Simulator: ERROR, invalid stuffing bits "
                                        + stuffing);
                        break;
                    }
                    response.deleteFirstBits(8 - (bitPos % 8));
                    response.resetReadCount();
                }

                // A 0x29 request is followed by an HMAC-SHA1 value. The Mac is created only for
                // its length, 20 bytes, so 160 bits are deleted before the next command.
                if (command == 0x29) {
                    // remove hmac from buffer
                    try {
                        Mac mac = Mac.getInstance("HmacSHA1");
                        response.deleteFirstBits(mac.getMacLength() * 8);
                        response.resetReadCount();
                    } catch (NoSuchAlgorithmException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        /**
         * Appends data for objectId in one of three forms. If object headers match it (all/All as
         * numeric wildcards), each match is written as a 3-bit 1, the identifier, a field count
         * and the fields; the fields go to a temporary stream first because the count must precede
         * them. Otherwise each matching field id is written as a 3-bit 0 plus the field, skipping
         * any that fail to encode. With no match at all, a 3-bit 0, a NoSuchField cardinal and the
         * identifier are written.
         */
        private void sendObject(String objectId, SSIStream response) {
            String[] objectIds = getObjectIds(objectId);

            if (objectIds.length != 0) {
                // objectId is an object ID --> send fields of this object
                for (int i = 0; i < objectIds.length; i++) {
                    response.addIntValueToEnd(1, 3);

                    Identifier identifier = new Identifier(objectIds[i]);
                    identifier.encode(response);

                    SSIStream responseTmp = new SSIStream();
                    int len = getObjectFromFile(objectIds[i], responseTmp);

                    Cardinal length = new Cardinal(len);
                    length.encode(response);

                    response.addBitsToEnd(responseTmp);
                    System.out
                            .println("SSA-Simulator:   Send Structured field values for "
                                    + objectIds[i]);
                }
            } else {
                String[] fieldIds = getFieldIds(objectId);
                if (fieldIds.length != 0) {
                    // objectId is a field ID --> send the value of these
                    // fields
                    for (int i = 0; i < fieldIds.length; i++) {
                        SSIStream responseTmp = new SSIStream();
                        if (getSingleFieldFromFile(fieldIds[i], responseTmp) > 0) {
                            response.addIntValueToEnd(0, 3);
                            response.addBitsToEnd(responseTmp);
                            System.out
                                    .println("SSA-Simulator:   Send Single field value for "
                                            + fieldIds[i]);
                        }
                    }
                } else {
                    // objectId is no valid object ID --> send nosuchfield
                    response.addIntValueToEnd(0, 3);
                    Cardinal cardinal = new Cardinal();
                    cardinal.setNoSuchField(true);
                    cardinal.encode(response);
                    Identifier identifier = new Identifier(objectId);
                    identifier.encode(response);
                    System.out
                            .println("SSA-Simulator:   Send Single field value NoSuchField for "
                                    + objectId);
                }
            }
        }

        /**
         * Pads msg with the value 1 up to the next byte boundary: at 13 bits it appends 5 bits
         * 00001, and at a multiple of 8 it appends nothing.
         */
        final void addStuffing(SSIStream msg) {
            int bitLen = msg.length() % 8;
            if (bitLen > 0) {
                msg.addIntValueToEnd(1, 8 - bitLen);
            }
        }

        /**
         * Reads the resource afresh on each call. Text after # is dropped and lines are trimmed;
         * every [header] whose id matches the pattern is returned in file order, with duplicates
         * kept.
         */
        private String[] getObjectIds(String objectId) {
            BufferedReader br = null;
            Vector retVec = new Vector();

            // filter all objects with Pattern-Matching-style
            String fileObjectId = new String(objectId);
            // Turns the id into a regular expression: dots become literal and each all or All
            // becomes [0-9]+, so sw.19.0.all.0 matches sw.19.0.7.0 but not sw.19.0.7.1. matches()
            // needs the whole id to fit.
            fileObjectId = fileObjectId.replaceAll("\\.", "\\\\.");
            fileObjectId = fileObjectId.replaceAll("all", "[0-9]+");
            fileObjectId = fileObjectId.replaceAll("All", "[0-9]+");

            try {
                // Class.getResourceAsStream resolves a name without a leading slash relative to
                // this class's package, so testDataFileName names a classpath resource, not a file
                // path.
                br = new BufferedReader(new InputStreamReader(getClass()
                        .getResourceAsStream(simulator.testDataFileName)));

                String line;
                while ((line = br.readLine()) != null) {
                    int index = line.indexOf('#');
                    if (index != -1) {
                        // remove comments
                        line = line.substring(0, index);
                    }
                    line = line.trim();

                    if (line.startsWith("[") && line.endsWith("]")) {
                        // get objectId from file
                        line = line.substring(1, line.length() - 1);
                        if (line.matches(fileObjectId)) {
                            retVec.add(line);
                        }
                    }
                }

                br.close();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            return (String[]) (retVec.toArray(new String[retVec.size()]));
        }

        private String[] getFieldIds(String objectId) {
            BufferedReader br = null;
            Vector retVec = new Vector();
            // filter all objects with Pattern-Matching-style
            String fileObjectId = new String(objectId);
            fileObjectId = fileObjectId.replaceAll("\\.", "\\\\.");
            fileObjectId = fileObjectId.replaceAll("all", "[0-9]+");
            fileObjectId = fileObjectId.replaceAll("All", "[0-9]+");

            try {
                br = new BufferedReader(new InputStreamReader(getClass()
                        .getResourceAsStream(simulator.testDataFileName)));

                String line;
                String objectIdFromFile = "";
                while ((line = br.readLine()) != null) {
                    int index = line.indexOf('#');
                    if (index != -1) {
                        // remove comments
                        line = line.substring(0, index);
                    }
                    line = line.trim();

                    if (line.startsWith("[") && line.endsWith("]")) {
                        // get objectId from file
                        objectIdFromFile = line.substring(1,
                                line.length() - 1);
                    } else if (line.length() > 0) {
                        // we have a field line --> get fieldId
                        String[] items = line.split(",");
                        String fieldId = objectIdFromFile + "." + items[0];
                        if (fieldId.matches(fileObjectId)) {
                            retVec.add(fieldId);
                        }
                    }
                }

                br.close();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            return (String[]) (retVec.toArray(new String[retVec.size()]));
        }

        /**
         * Every header id in the resource, in file order and without filtering; used for the full
         * data snapshots.
         */
        private String[] getAllObjectIds() {
            BufferedReader br = null;
            Vector retVec = new Vector();

            try {
                br = new BufferedReader(new InputStreamReader(getClass()
                        .getResourceAsStream(simulator.testDataFileName)));

                String line;
                while ((line = br.readLine()) != null) {
                    int index = line.indexOf('#');
                    if (index != -1) {
                        // remove comments
                        line = line.substring(0, index);
                    }
                    line = line.trim();

                    if (line.startsWith("[") && line.endsWith("]")) {
                        // get objectId from file
                        line = line.substring(1, line.length() - 1);
                        retVec.add(line);
                    }
                }

                br.close();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            return (String[]) (retVec.toArray(new String[retVec.size()]));
        }

        /**
         * Encodes every field line of the object whose header equals [objectId] exactly, stopping
         * at the next line that starts with [. bsourceofobj stays true until that header is seen
         * and is false while inside the object. Returns how many fields were encoded, which is 0
         * when the object is missing or empty.
         */
        private int getObjectFromFile(String objectId, SSIStream response) {
            BufferedReader br = null;
            int count = 0;

            try {
                br = new BufferedReader(new InputStreamReader(getClass()
                        .getResourceAsStream(simulator.testDataFileName)));

                boolean bsourceofobj = true;

                String line;
                while ((line = br.readLine()) != null) {
                    int index = line.indexOf('#');
                    if (index != -1) {
                        // remove comments
                        line = line.substring(0, index);
                    }
                    line = line.trim();

                    if (line.startsWith("[")) {
                        if (!bsourceofobj) {
                            // the end of the current object is found
                            break;
                        }
                        if (line.equals("[" + objectId + "]")) {
                            bsourceofobj = false;
                        }
                    } else if (!bsourceofobj) {
                        if (line.length() > 0) {
                            // we have a field line --> get fieldId
                            String[] items = line.split(",", 3);
                            try {
                                count += getField(items, response);
                            } catch (Exception ex) {
                                System.out
                                        .println("SSASimulator:getObjectFromFile: Ignore line: "
                                                + line);
                            }
                        }
                    }
                }

                br.close();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return count;
        }

        /**
         * Looks for the first field line whose full id (header + . + first item) equals fieldId,
         * encodes it and returns 1; a line that fails moves the search on to the next line with
         * the same id. Returns 0 when no line matches, or when getField returns 0 for an unknown
         * type letter.
         */
        private int getSingleFieldFromFile(String fieldId, SSIStream response) {
            BufferedReader br = null;
            int count = 0;

            try {
                br = new BufferedReader(new InputStreamReader(getClass()
                        .getResourceAsStream(simulator.testDataFileName)));

                String line;
                String objectIdFromFile = "";
                while ((line = br.readLine()) != null) {
                    int index = line.indexOf('#');
                    if (index != -1) {
                        // remove comments
                        line = line.substring(0, index);
                    }
                    line = line.trim();

                    if (line.startsWith("[") && line.endsWith("]")) {
                        // get objectId from file
                        objectIdFromFile = line.substring(1,
                                line.length() - 1);
                    } else if (line.length() > 0) {
                        // we have a field line --> get fieldId
                        String[] items = line.split(",", 3);
                        items[0] = objectIdFromFile + "." + items[0];
                        if (items[0].equals(fieldId)) {
                            try {
                                count += getField(items, response);
                            } catch (Exception ex) {
                                System.out
                                        .println("SSASimulator:getObjectFromFile: Ignore line: "
                                                + line);
                                continue;
                            }
                            break;
                        }
                    }
                }

                br.close();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return count;
        }

        /**
         * Writes one field as identifier then value and returns 1, or 0 for an unknown type
         * letter. items holds id, type and value; an id not starting with sw gets sw. prefixed, so
         * 19.0.1.0.3 becomes sw.19.0.1.0.3. The value object is built before the identifier is
         * written, so a parse error throws before anything is appended. A missing type or value
         * item throws an index exception that the callers catch.
         */
        private int getField(String[] items, SSIStream response)
                throws Exception {
            int count = 0;
            items[0] = items[0].trim();
            if (!items[0].startsWith("sw")) {
                items[0] = "sw." + items[0];
            }
            Identifier identifier = new Identifier(items[0]);

            // Only the first character of the trimmed type is used: A absolute time, C cardinal, E
            // identifier with no value, I IP address, K keypad sequence, M MAC address from a
            // decimal long, R reference identifier, S string, T switch time.
            switch (items[1].trim().charAt(0)) {
            case 'A':
                AbsoluteTime at = new AbsoluteTime();
                // <start> stands for the class-wide startTime, set when the class is loaded; other
                // values must follow the pattern MM/dd/yyyy_HH:mm:ss or parse throws.
                if (items[2].trim().equals("<start>")) {
                    at.setTime(startTime.getTime());
                } else {
                    DateFormat f = new SimpleDateFormat("MM/dd/yyyy_HH:mm:ss");
                    at.setTime(f.parse(items[2].trim()).getTime());
                }
                identifier.encode(response);
                at.encode(response);
                count++;
                break;
            case 'C':
                Cardinal card = new Cardinal(Long.parseLong(items[2].trim()));
                identifier.encode(response);
                card.encode(response);
                count++;
                break;
            case 'E':
                identifier.encode(response);
                count++;
                break;
            case 'I':
                IPAddress ip = new IPAddress(items[2].trim());
                identifier.encode(response);
                ip.encode(response);
                count++;
                break;
            case 'K':
                KeypadSequence kp = new KeypadSequence(items[2].trim());
                identifier.encode(response);
                kp.encode(response);
                count++;
                break;
            case 'M':
                MACAddress mac = new MACAddress(Long.parseLong(items[2].trim()));
                identifier.encode(response);
                mac.encode(response);
                count++;
                break;
            case 'R':
                Identifier ref = new Identifier(items[2].trim());
                identifier.encode(response);
                ref.encode(response);
                count++;
                break;
            case 'S':
                SSIString ssis = new SSIString(items[2].trim());
                identifier.encode(response);
                ssis.encode(response);
                count++;
                break;
            case 'T':
                SwitchTime st = new SwitchTime(Long.parseLong(items[2].trim()));
                identifier.encode(response);
                st.encode(response);
                count++;
                break;
            }
            return count;
        }

        /**
         * Interrupts this thread and closes its socket. The close is what wakes a blocked read in
         * run, since socket reads do not react to interrupts; run's finally block then deregisters
         * the thread.
         */
        public void end() {
            interrupt();
            try {
                client.close();
            } catch (IOException ex) {
                // ignore
            }
        }
    }

    /**
     * The only user id granted access; the test ids remapped in run are replaced by it.
     */
    private static final String USER_ID = "SSIaccess";

    /**
     * Combined with the connection id to form the HMAC-SHA1 key in the handshake.
     */
    private static final String PASSWORD = "pass";

    private static final byte SSI_SERVICE_INTERFACE_VERSION = 3;

    /**
     * Start time used for "&lt;start&gt;" time values in the test data.
     */
    protected static Date startTime = new Date();

    /**
     * Delay time between packets.
     */
    private int delayTime = 100;

    boolean sendMonitorUpdates = true;

    /**
     * Name of the test data resource.
     */
    private String testDataFileName = "TestDataSamba.txt";

    /**
     * Handed out by getNextConnectionId; as a short it wraps from 32767 to -32768.
     */
    private short nextConnectionId = 0;

    /**
     * Challenge of the latest handshake, shared by every connection.
     */
    byte[] nonce = null;

    int test1[] = { 0x90, 0x2c, 0x2c, 0xe8, 0x02, 0xa6, 0x94, 0xa1 };

    /**
     * Live Comm threads: each adds itself when run starts and removes itself in run's finally
     * block. Its size drives the in-use check, and end() drains it.
     */
    private Vector commThreads;

    private ServerSocket server;

    public SSASimulator() {
        super("SSASimulatorMain");

        commThreads = new Vector();
    }

    /**
     * Binds port 50808 on all local addresses, logging and ending if that fails. Each accepted
     * socket gets its own Comm thread. accept() does not react to interrupts, so the loop ends
     * when end() closes the server socket and accept throws.
     */
    public void run() {

        try {
            server = new ServerSocket(50808);
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        }

        while (!interrupted()) {
            Socket client = null;
            try {
                client = server.accept();
            } catch (IOException ex) {
                break;
            }
            Comm c = new Comm(this, client);
            c.start();
        }
    }

    /**
     * Stops connections one at a time: end() closes the first Comm's socket, and join waits for
     * its run to finish, whose finally removes it, so the list shrinks each pass. Only then is the
     * listening socket closed, which ends this thread's accept loop.
     */
    public void end() {
        try {
            while (!commThreads.isEmpty()) {
                Comm c = (Comm) commThreads.firstElement();
                c.end();

                try {
                    c.join();
                } catch (InterruptedException ex) {
                    // ignore
                }
            }

            if (server != null) {
                server.close();
            }
        } catch (IOException ex) {
            // ignore
        }
    }

    /**
     * Gives two uppercase hex digits. A negative byte is sign-extended by toHexString, so -128
     * gives FFFFFF80, and the last two characters 80 are kept.
     */
    private static String hex(byte c) {

        return hex(c, 2);
    }

    /**
     * Left-pads with zeros to len and keeps the last len characters, so hex(10, 2) is 0A and
     * hex(0x1FF, 2) is FF.
     */
    private static String hex(int c, int len) {

        StringBuffer buff = new StringBuffer(Integer.toHexString(c)
                .toUpperCase());
        while (buff.length() < len) {
            buff.insert(0, '0');
        }
        return buff.toString().substring(buff.length() - len);
    }

    public int getDelayTime() {
        return delayTime;
    }

    /**
     * Every Comm reads this on each pause, so a change applies from the next sleep on: steps of
     * delayTime / 5 in the handshake and delayTime before each reply.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public String getTestDataFileName() {
        return testDataFileName;
    }

    /**
     * Lookups read the resource on each call, so a new name is used from the next lookup on, even
     * by open connections.
     */
    public void setTestDataFileName(String testDataFileName) {
        this.testDataFileName = testDataFileName;
    }

    /**
     * Print bytes for debugging
     * 
     * @param buf
     *            the bytes to print
     * @return buf
     */
    public static byte[] _P(byte buf[]) {
        int i;
        StringBuffer strbuf = new StringBuffer();
        // Each byte becomes two hex digits and a space, so -1 prints as FF.
        for (i = 0; i < buf.length; i++)
            strbuf.append(hex(buf[i]) + " ");
        System.out.println(strbuf);
        return (buf);
    }

    public void setSendMonitorUpdates(boolean sendMonitorUpdates) {
        this.sendMonitorUpdates = sendMonitorUpdates;
    }

    /**
     * Synchronized so concurrent handshakes never receive the same id before the short wraps; the
     * first call returns 0.
     */
    public synchronized short getNextConnectionId() {
        return nextConnectionId++;
    }
}
