/*
 * Runs the decode loop for a Session on its own thread. It takes the session's receive stream,
 * reads a message command on each pass, and dispatches on it. Field messages are fed into the
 * session's switch watch, or into temp_sw while the captured sequence is being received. Threads
 * parked on sequence map entries are woken when their data block ends or fails. For snapshot and
 * logging capture, the stream is given a ConfigFile as its output file, and the loop may start
 * helper threads to rotate or stop the log file. When interrupted, the loop exits, closes any open
 * file, adds it to the file list and prunes old files to the disk quota.
 */
package main;

import comm.Connection;
import comm.OfflineConnection;
import comm.SSACommException;

import data.Identifier;
import data.SSIStream;
import data.TraceBuffer;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.enums.SSIMessagesEnum;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.SwingUtilities;

import util.ConfigFile;

/**
 *
 *  Receives data from the communication object and decodes the messages
 *  into the switch watch.
 *
 */

final class SessionClosure3 extends Thread {
    /**
     * All state the loop consults or changes beyond its own local counters lives on this session:
     * capture_mode, runTo, sequenceMap, raf, the replay dialog and the file list.
     */
    final Session session;
    
    /**
     * The name becomes the thread name. Constructing the object does not start the thread; run()
     * only begins after start().
     */
    SessionClosure3(Session session, String name) {
        super(name);
        this.session = session;
    }
    
    /** Updates Switch Watch object with data from SSA server
     */
    public void run() {
        
        // Paired with the exiting() call at the very end of run(), under the same method name.
        Session.logger.entering(getClass().getName(), "Session-UpdateThread");
        
        // A value of -1 means no data block is open. The start, end and response cases all test
        // this value before acting, and the catch handler only looks up a sequence map entry when
        // it is not -1.
        int     currentSequenceNo = -1;
        int	command;
        // One Cardinal variable is reused for every numeric field read from the stream; each new
        // Cardinal(bits) reads the next value.
        Cardinal    cardinal = null;
        // Holds the sequence map entry looked up most recently. It is reassigned before every use,
        // so no value is carried from one message to the next.
        Session.SequenceMapEntry entry = null;
        
        //	Variables used for snapshots
        int bytesWritten = 0;
        
        // receiveData() is called once. Every later read, rewind, insertion and deletion in the
        // loop works on this same stream object.
        SSIStream bits = session.comm.receiveData();
        // The read counter starts at zero here, because the stuffing-bit alignment below computes
        // the bit position from readCount % 8.
        bits.resetReadCount();
        
        // Holds a copy of the last field message, with its command bits in front, in live mode. It
        // is kept only when decoding that message emptied the stream. If the next command turns
        // out to be an unexpected start of data or is unknown, the saved message is put back in
        // front of the stream so it is decoded again.
        SSIStream recovery_data = null;
        SSIStream command_data = null; //used to save the message command
        //when a recovery is needed
        while (!isInterrupted()) {
            try {
                // Reset on each pass, so a failed read cannot leave the previous command in place
                // for the switch.
                command = 0;
                //	update the replay status
                if (session.rpdlg != null) {
                    session.rpdlg.displaySwitchTime(session.sw.getSwitchUpTime());
                    // The progress shown is the stream's own count plus bytesReplayedOffset kept
                    // by the session.
                    session.bytesReplayed = bits.getBytesReplayed() + session.bytesReplayedOffset;
                    // Whether the buffer still holds data picks the dialog state. An empty buffer
                    // also calls setRunTo(1) and sets displayState to 3, while data present sets
                    // displayState to 1.
                    if (bits.length() != 0) {
                        session.rpdlg.displayState(2);
                        session.displayState = 1;
                    }
                    else {
                        session.rpdlg.displayState(3);
                        session.setRunTo(1);
                        session.displayState = 3;
                    }
                }
                else {
                    // Without a replay dialog, the stream's replay counters are zeroed on every
                    // pass, so they never build up.
                    bits.setBytesReplayed(0);
                    bits.setBitsReplayed(0);
                }

                // This gate pauses decoding while the switch uptime has reached runTo. For
                // example, runTo 5000 with uptime 5000 waits; when another thread moves runTo to
                // 6000 and notifies its monitor, the loop goes on. The while re-check keeps the
                // thread waiting after any wake-up that did not move runTo far enough.
                if (session.runTo != null)
                    synchronized (session.runTo) {

                    // Logs both times before the check, which helps when tracing a stalled replay.
                    Session.logger.finer("UpdateThread: sw: "+session.sw.getSwitchUpTime().getTime()+
                    " runto: "+session.runTo.getTime());

                    while (session.runTo.getTime() <=
                            session.sw.getSwitchUpTime().getTime()) {
                        if (session.rpdlg != null) {
                            // SessionClosure4 is queued on the Swing event thread on every wait,
                            // and only when a replay dialog exists.
                            SwingUtilities.invokeLater(new SessionClosure4(this));
                        }
                        // wait() releases the runTo monitor while parked. An interrupt here throws
                        // InterruptedException, which the outer catch turns into loop exit.
                        session.runTo.wait();
                    }
                }
                
                // In log-file playback the connection is an OfflineConnection. The cast lets the
                // loop report the current buffer length to it.
                if (session.isLogFile()) {
                    // The cast runs only when isLogFile() is true.
                    OfflineConnection oc = (OfflineConnection)session.comm;
                    // The reported level is the stream length measured after any runTo wait,
                    // before the next message is read.
                    oc.setBufferLevel(bits.length());
                }
                
                //Snapshot replay, logging configuration record
                if ( (session.capture_mode == Session.SNAPSHOT_CONFIG_RECEIVING)||
                        (session.capture_mode == Session.LOGGING_CONFIG_RECEIVING)||
                        (session.capture_mode == 7)) {
                    // In the two config-receiving modes and mode 7, no command is read from the
                    // stream. Forcing 127 sends the raw bytes to the configuration record branch.
                    command = 127;
                    // Logged at finest level on every pass in these modes.
                    Session.logger.finest("Session-UpdateThread : set to Transparent mode");
                }
                else {
                    // The saved command bits are what recovery later puts back in front of the
                    // stream and rewinds over. They must therefore be taken before getMessageType
                    // reads the command.
                    command_data = session.saveMessageType(bits);
                    // The command value selects the case below. Any value without a case goes to
                    // the default branch.
                    command = session.getMessageType(bits);
                    Session.logger.finest("Session-UpdateThread : set to Decoder mode");
                }
                
                // Every case either ends with break or throws an SSACommException. A throw skips
                // the stuffing-bit removal after the switch and goes straight to the catch
                // handler.
                switch (command) {
                    
                    //------------- SIMPLE FIELD VALUE  ----------------//
                    case 0:
                        // Identifier.toString(bits) is evaluated on every pass, even when finer
                        // logging is off.
                        Session.logger.finer("decode message: Single field value ["+
                        Identifier.toString(bits)+"]");
                        // Field values for the sequence being captured go into temp_sw, so the
                        // live switch watch stays untouched during snapshot or logging snapshot
                        // receipt. All other field values update sw.
                        if ( ((session.capture_mode == Session.SNAPSHOT_RECEIVING)&& (session.captureSequenceNo == currentSequenceNo))    ||
                                ((session.capture_mode == Session.LOGGING_SNAPSHOT_RECEIVING)&& (session.captureSequenceNo == currentSequenceNo)) ) {
                            // The temp_sw path does no recovery bookkeeping and does not call
                            // incrementProgress.
                            session.temp_sw.decodeMessage(bits, new SSIMessagesEnum(command));
                        }
                        else {
                            if (!session.isLogFile()) {
                                // A clone is taken before decoding and prefixed with the command
                                // bits, so together they form the full message as received.
                                recovery_data = (SSIStream) bits.clone();
                                recovery_data.addBitsToBegin(command_data);
                            }
                            // Decoding consumes the field payload from the front of the stream.
                            session.sw.decodeMessage(bits, new SSIMessagesEnum(command));
                            // If data remains after the decode, the copy is dropped. Recovery data
                            // therefore survives only when the message used up the whole buffer.
                            if (!session.isLogFile() && bits.length() != 0) {
                                recovery_data = null;
                            }
                            // Progress is counted against the current sequence number only on the
                            // sw path.
                            session.incrementProgress(currentSequenceNo);
                        }
                        break;
                        
                        //------------- STRUCTURED FIELD VALUES  ----------------//
                    case 1:
                        // This case applies the same temp_sw routing and recovery bookkeeping as
                        // single field values, differing only in the message type passed to
                        // decodeMessage.
                        Session.logger.finer("decode message: Structured field values ["+
                        Identifier.toString(bits)+"]");
                        // The capture check needs both a receiving mode and a matching captured
                        // sequence number.
                        if ( ((session.capture_mode == Session.SNAPSHOT_RECEIVING)    &&    (session.captureSequenceNo == currentSequenceNo)) ||
                                ((session.capture_mode == Session.LOGGING_SNAPSHOT_RECEIVING)    && (session.captureSequenceNo == currentSequenceNo)) ) {
                            session.temp_sw.decodeMessage(bits, new SSIMessagesEnum(command));
                        }
                        else {
                            // A copy is kept for recovery in live mode only.
                            if (!session.isLogFile()) {
                                recovery_data = (SSIStream) bits.clone();
                                recovery_data.addBitsToBegin(command_data);
                            }
                            // The structured values are decoded into the live switch watch.
                            session.sw.decodeMessage(bits, new SSIMessagesEnum(command));
                            // The copy is dropped when bytes remain after decoding.
                            if (!session.isLogFile() && bits.length() != 0) {
                                recovery_data = null;
                            }
                            // Progress advances once per message, not once per field.
                            session.incrementProgress(currentSequenceNo);
                        }
                        break;
                        
                        //-------------  FIELD DELETED  -------------------//
                    case 2:
                        // Deletions are logged with their identifier before the capture mode is
                        // checked.
                        Session.logger.finer("decode message: Field deleted ["+Identifier.toString(bits)+"]");
                        // This check looks only at the capture mode, not the sequence number. A
                        // deletion arriving in either receiving mode is only logged, and its
                        // payload is not decoded here.
                        if ( (session.capture_mode == Session.SNAPSHOT_RECEIVING)    ||
                                (session.capture_mode == Session.LOGGING_SNAPSHOT_RECEIVING) )
                            Session.logger.finer("unexpected message: Field deleted");
                        else {
                            // Outside snapshot receipt, a deletion is handled like the other field
                            // messages, including the recovery copy.
                            if (!session.isLogFile()) {
                                recovery_data = (SSIStream) bits.clone();
                                recovery_data.addBitsToBegin(command_data);
                            }
                            // The deletion is decoded into the live switch watch.
                            session.sw.decodeMessage(bits, new SSIMessagesEnum(command));
                            // The copy is dropped when bytes remain after decoding.
                            if (!session.isLogFile() && bits.length() != 0) {
                                recovery_data = null;
                            }
                            // Progress advances after the deletion is applied.
                            session.incrementProgress(currentSequenceNo);
                        }
                        break;
                        
                        //-------------  START OF REQUESTED DATA  ---------//
                    case 36:
                        
                        // A start of data while a block is already open means the previous block
                        // did not finish.
                        if (currentSequenceNo != -1) {
                            // When a recovery copy exists, the stream is rebuilt as: saved command
                            // and message, then the current start command, then the unread rest.
                            // Each insertion rewinds the read count by its length, so the re-read
                            // bits are counted once.
                            if (!session.isLogFile() && recovery_data != null) {
                                Session.logger.warning("Trying to recover from incorrect sequence");
                                bits.addBitsToBegin(command_data);
                                bits.rewindReadCount(command_data.length());
                                bits.addBitsToBegin(recovery_data);
                                bits.rewindReadCount(recovery_data.length());
                                // Clearing the copy means that one recovery attempt uses it up.
                                recovery_data = null;
                            }
                            else {
                                // Without a recovery copy, the open block cannot be repaired.
                                // Error 7 makes the catch handler fail the open sequence and
                                // discard the whole buffer.
                                Session.logger.finer("Last data block with sequence number "+currentSequenceNo+" was not completed.");
                                throw new SSACommException(7);
                            }
                        }
                        else {
                            // The sequence number follows the start command. Reading it opens the
                            // block, so the end-of-block case sees a value other than -1.
                            cardinal = new Cardinal(bits);
                            currentSequenceNo = cardinal.getIntValue();
                            Session.logger.finer("decode message: Start of requested data, sequenceNo="+currentSequenceNo);
                            // Trace event generation is switched on at every block start. It is
                            // switched off again only if this sequence's map entry asks for it
                            // with isStopGenTraces. The end-of-block case and the catch handler
                            // switch it back on.
                            if (session.getSw().getTraceEvents() != null) {
                                session.getSw().getTraceEvents().setEnableGenEvents(true);
                                entry = (Session.SequenceMapEntry) session.sequenceMap.get(new Integer(currentSequenceNo));
                                if (entry != null && entry.isStopGenTraces()) {
                                    session.getSw().getTraceEvents().setEnableGenEvents(false);
                                }
                            }
                            
                            // snapshot capture requested for this sequence
                            if ( (session.capture_mode == 1)&&
                                    (session.captureSequenceNo == currentSequenceNo)) {
                                
                                // Capture for this block applies only when capture_mode is 1 and
                                // this is the captured sequence. Which records are written depends
                                // on iSnapshotCommand.
                                try {
                                    
                                    // The byte counter shown in the label restarts for each new
                                    // capture file.
                                    bytesWritten = 0;
                                    
                                    // Opens the snapshot file for reading and writing. Record type
                                    // 0x63 is the same value the configuration record branch
                                    // checks for.
                                    session.raf = new ConfigFile(session.snapshotFile, "rw");
                                    Session.logger.finer("Snapshot file opened" + session.snapshotFile.getAbsolutePath());
                                    session.raf.setBytRecordType((byte) 0x63);
                                    session.raf.setSsHeader(session.snapshotHeader);
                                    
                                    // With command 38, the record and snapshot headers are written
                                    // first. Counting starts, and the stream is handed raf with
                                    // the header length, so data lands after the header.
                                    if (session.iSnapshotCommand == 38) {
                                        session.raf.writeSnapshotRecordHeader(true); //true ==> write Reserved byte.
                                        int iSnapshotHeaderLen = session.raf.writeSnapshotHeader();
                                        bits.setCountRecordBytes(true);	//	Notify SSIStream to start counting bytes
                                        bits.setOutputFile(session.raf, iSnapshotHeaderLen);
                                        
                                        // Consume the startOfRequestedData bytes here
                                        SSIStream startOfRequestedData = new SSIStream();
                                        // Builds a synthetic start-of-data message from a 6-bit
                                        // command 36 and a Cardinal 1. Adding it to the front and
                                        // then deleting exactly its length leaves the unread data
                                        // where it was. These steps run after setOutputFile, so
                                        // the stream handles the message with its output file
                                        // already attached.
                                        startOfRequestedData.addIntValueToEnd(36, 6);	//	Command=0x24=startOfReqData
                                        Cardinal c = null;
                                        c = new Cardinal();
                                        c.setValue(1L);
                                        c.encode(startOfRequestedData);
                                        bits.addBitsToBegin(startOfRequestedData);
                                        bits.resetReadCount();
                                        bits.deleteFirstBits(startOfRequestedData.length());
                                        
                                        // From here on, field messages for this sequence go to
                                        // temp_sw, until the matching end of data block closes the
                                        // file.
                                        session.capture_mode = Session.SNAPSHOT_RECEIVING;
                                        Session.logger.finer("Capture mode set to SNAPSHOT_RECEIVING");
                                        
                                    }
                                    else {
                                        if (session.iSnapshotCommand == 44) {
                                            // Search for stuffing bit
                                            int readCount = bits.resetReadCount();
                                            // readCount is the number of bits read since the last
                                            // reset, so m is the position inside the current byte.
                                            // For example, readCount 43 gives m = 3: the value
                                            // read by getIntValue(0, 4) must be 1, and then 8 - 3
                                            // = 5 bits are deleted, aligning the stream to the
                                            // next byte. When m is 0, the stream is already
                                            // aligned and nothing is removed.
                                            int m = readCount % 8;
                                            if (m > 0) {
                                                int stuffing = bits.getIntValue (0, 7-m);
                                                if (stuffing != 1) {
                                                    Session.logger.warning("stuffing bits pattern invalid!");
                                                    // A bad stuffing pattern throws error 7, which
                                                    // discards the buffer in the catch handler.
                                                    throw new SSACommException(7);
                                                }
                                                // ...delete the stuffing bits
                                                bits.deleteFirstBits(8-m);
                                                bits.resetReadCount();
                                            }
                                            // With offset 0, the stream writes from the current
                                            // position, following the header already in the file.
                                            bits.setOutputFile(session.raf,0); // Write the configuration record after the header
                                            
                                            // On the next pass, the forced command 127 sends the
                                            // incoming configuration record to its own branch.
                                            session.capture_mode = Session.SNAPSHOT_CONFIG_RECEIVING;
                                            Session.logger.finer("Capture mode set to SNAPSHOT_CONFIG_RECEIVING");
                                            
                                        }
                                    }
                                }
                                catch (IOException e1) {
                                    // If the file cannot be opened, capture is turned off, and the
                                    // failure is stored on this sequence's entry as
                                    // SSACommException(3).
                                    Session.logger.warning(e1.toString());
                                    Session.logger.throwing(getClass().getName(),"run",e1);
                                    session.capture_mode = Session.CAPTURE_INACTIVE;
                                    entry = (Session.SequenceMapEntry) session.sequenceMap.get(new Integer(currentSequenceNo));
                                    if (entry != null) {
                                        entry.setSSACommException(new SSACommException(3));
                                    }
                                }
                            }
                            
                            // logging requested for this sequence
                            if ((session.capture_mode == 4) &&
                                    (session.captureSequenceNo == currentSequenceNo)) {
                                
                                // This follows the same sequence as snapshot capture, but with
                                // logFile, capture_mode 4, and commands 36 and 42 in place of 38
                                // and 44.
                                try {
                                    // The byte counter restarts for the new log file.
                                    bytesWritten = 0;
                                    // Opens the log file for reading and writing, with the same
                                    // record type and header as a snapshot.
                                    session.raf = new ConfigFile(session.logFile, "rw");
                                    Session.logger.finer("Log file opened"+session.logFile.getAbsolutePath());
                                    session.raf.setBytRecordType((byte) 0x63);
                                    session.raf.setSsHeader(session.snapshotHeader);
                                    
                                    // Command 36 writes the headers and attaches the stream with
                                    // the header length, as in snapshot capture.
                                    if (session.iSnapshotCommand == 36) {
                                        session.raf.writeSnapshotRecordHeader(true); //true ==> write Reserved byte.
                                        // The returned header length is the offset the stream is
                                        // given for its output.
                                        int iSnapshotHeaderLen = session.raf.writeSnapshotHeader();
                                        bits.setCountRecordBytes(true);	//	Notify SSIStream to start counting bytes
                                        bits.setOutputFile(session.raf, iSnapshotHeaderLen);
                                        
                                        // Consume the startOfRequestedData bytes here
                                        SSIStream startOfRequestedData = new SSIStream();
                                        // This is the same synthetic start-of-data round trip with
                                        // Cardinal 1, leaving the unread data in place.
                                        startOfRequestedData.addIntValueToEnd(36, 6);	//	Command=0x24=startOfReqData
                                        Cardinal c = null;
                                        c = new Cardinal();
                                        c.setValue(1L);
                                        c.encode(startOfRequestedData);
                                        bits.addBitsToBegin(startOfRequestedData);
                                        bits.resetReadCount();
                                        // Deleting exactly the inserted length brings the stream
                                        // back to its prior contents.
                                        bits.deleteFirstBits(startOfRequestedData.length());
                                        //
                                        session.capture_mode = Session.LOGGING_SNAPSHOT_RECEIVING;
                                        Session.logger.finer("Capture mode set to LOGGING_SNAPSHOT_RECEIVING");
                                    }
                                    else {
                                        // Command 42 aligns to a byte boundary, using the same
                                        // stuffing check as above, before the configuration record
                                        // arrives.
                                        if (session.iSnapshotCommand == 42) {
                                            // Search for stuffing bit
                                            int readCount = bits.resetReadCount();
                                            // Same arithmetic as above: with readCount 43, five
                                            // bits must hold 1 and are then deleted.
                                            int m = readCount % 8;
                                            if (m > 0) {
                                                int stuffing = bits.getIntValue (0, 7-m);
                                                if (stuffing != 1) {
                                                    Session.logger.warning("stuffing bits pattern invalid!");
                                                    // A bad pattern throws error 7, so the catch handler
                                                    // clears the buffer.
                                                    throw new SSACommException(7);
                                                }
                                                // ...delete the stuffing bits
                                                bits.deleteFirstBits(8-m);
                                                bits.resetReadCount();
                                            }
                                            // With offset 0, the configuration record is written
                                            // where the file currently stands.
                                            bits.setOutputFile(session.raf,0); // Write the configuration record after the header
                                            // The next pass forces command 127 into the
                                            // configuration record branch.
                                            session.capture_mode = Session.LOGGING_CONFIG_RECEIVING;
                                            Session.logger.finer("Capture mode set to LOGGING_CONFIG_RECEIVING");
                                        }
                                    }
                                }
                                catch (IOException e1) {
                                    // Unlike the snapshot branch, an open failure here only logs.
                                    // capture_mode and the entry are left unchanged.
                                    Session.logger.warning(e1.toString());
                                    Session.logger.throwing(getClass().getName(),"run",e1);
                                }
                            }
                        }
                        break;
                        
                        //-------------  END OF DATA BLOCK  ---------------//
                    case 37:
                        // An end of block must close an open block. Without one, error 7 discards
                        // the buffer.
                        Session.logger.finer("decode message: End of data block");
                        if (currentSequenceNo == -1) {
                            Session.logger.finer("Receive 'End of data block' without start");
                            throw new SSACommException(7);
                        }
                        // Set Trace Events Enabled
                        if (session.getSw().getTraceEvents() != null) {
                            session.getSw().getTraceEvents().setEnableGenEvents(true);
                        }
                        // Snapshot capture ends with its block. The stream is detached from the
                        // file before the file is closed, and raf is cleared, so the cleanup after
                        // the loop does not close it again.
                        if ( (session.capture_mode == Session.SNAPSHOT_RECEIVING)    &&
                                (session.captureSequenceNo == currentSequenceNo)) {
                            session.capture_mode = Session.CAPTURE_INACTIVE;
                            Session.logger.finer("Capture mode set to CAPTURE_INACTIVE");
                            bits.deleteOutputFile();
                            try {
                                session.raf.close();
                                Session.logger.fine("Snapshot file closed.");
                            }
                            catch (IOException e1) {
                                Session.logger.warning(e1.toString());
                                Session.logger.throwing(getClass().getName(),"run",e1);
                            }
                            session.raf = null;
                            Session.logger.finer("Capture mode set to CAPTURE_INACTIVE");
                        }
                        // Marking the entry complete follows a fixed order: the progress bar is
                        // advanced, threads waiting on the entry are woken, and then the entry is
                        // removed under the map's lock. Once removed, a later error for the same
                        // number finds no entry.
                        entry = (Session.SequenceMapEntry) session.sequenceMap.get(new Integer(currentSequenceNo));
                        if (entry != null) {
                            entry.incProgressBar();
                            synchronized (entry) {
                                entry.notifyAll();
                            }
                            synchronized (session.sequenceMap) {
                                session.sequenceMap.remove(new Integer(currentSequenceNo));
                            }
                        }
                        
                        // Logging capture is not closed here. It moves to a terminating state, and
                        // the file stays open in raf.
                        if ( (session.capture_mode == Session.LOGGING_SNAPSHOT_RECEIVING)&&
                                (session.captureSequenceNo == currentSequenceNo)) {
                            session.capture_mode = Session.LOGGING_SNAPSHOT_TERMINATING;
                            Session.logger.finer("Capture mode set to LOGGING_SNAPSHOT_TERMINATING");
                            // This runs once per log: it computes when the switch clock reaches
                            // midnight and sets that moment in local time. For example, if the
                            // switch reads 23:00:00.000, swMillis is 82,800,000, and 86,400,000
                            // minus that leaves 3,600,000 ms. The new log therefore starts one
                            // hour from now.
                            if (session.timeToStartNewLogFile == null) {
                                //wait until now to set this...
                                AbsoluteTime time = null;
                                // Start time plus uptime gives the switch's current absolute time.
                                time = (AbsoluteTime) session.sw.getStartTime().clone();
                                time.add(session.sw.getSwitchUpTime());
                                
                                Calendar currentAbsoluteTime = Calendar.getInstance();
                                currentAbsoluteTime.setTime(time);
                                // Milliseconds since midnight on the switch clock, built from
                                // hour, minute, second and millisecond.
                                long swMillis = currentAbsoluteTime.get(Calendar.MILLISECOND) +
                                        (currentAbsoluteTime.get(Calendar.HOUR_OF_DAY) * 3600 +
                                        currentAbsoluteTime.get(Calendar.MINUTE) * 60 +
                                        currentAbsoluteTime.get(Calendar.SECOND)) * 1000;
                                long remainingSwMillis = 0;
                                remainingSwMillis = 86400000 - swMillis;
                                //Now add that to the current calendar
                                Calendar curDate = Calendar.getInstance();
                                // The remaining switch time until midnight is added to the local
                                // current time, not to the switch time.
                                long m = curDate.getTimeInMillis();
                                curDate.setTimeInMillis(m + remainingSwMillis);
                                session.timeToStartNewLogFile = curDate;
                                // The computed moment is formatted with the trace time-stamp
                                // format, for logging only.
                                SimpleDateFormat df = TraceBuffer.getTimeStampFormat();
                                String startTime = df.format(session.timeToStartNewLogFile.getTime());
                                Session.logger.finer("Update thread : timeToStartNewLogFile calculated to "+startTime);
                            }
                            Session.logger.finer("Logging mode set to: LOGGING_SNAPSHOT_TERMINATING");
                        }

                        // With session mode 2 and an offline log or snapshot file, every block end
                        // records the snapshot time as start time plus uptime, and calls
                        // setRunTo(0).
                        if (session.mode == 2)
                        {
                           OfflineConnection oc = (OfflineConnection)session.comm;
                           if (oc.isLogFile() || oc.isSnapshotFile())
                           {
                              session.snapshotTime = (AbsoluteTime) session.sw.getStartTime().clone();
                              session.snapshotTime.add(session.sw.getSwitchUpTime());

                              session.setRunTo(0);
                           }

                        }
                        // Closing the block lets the code after the switch strip stuffing bits
                        // before the next command.
                        currentSequenceNo = -1;
                        break;
                        
                        //-------------  EXECUTE RESPONSE  -------------------//
                    case 42:
                        // The first Cardinal is the sequence number. The second, read next, is the
                        // number of command results that follow.
                        cardinal = new Cardinal(bits);
                        currentSequenceNo = cardinal.getIntValue();
                        cardinal = new Cardinal(bits);
                        Session.logger.finer("decode message: Execute response, sequenceNo="+currentSequenceNo+
                                ", number of commands="+cardinal.getIntValue());
                        // The check runs after the read, against the decoded value.
                        if (currentSequenceNo == -1) {
                            Session.logger.finer("Receive 'Execute response' without 'execute command'");
                            throw new SSACommException(7);
                        }
                        // The waiting caller is released and its entry removed before the results
                        // are decoded.
                        entry = (Session.SequenceMapEntry) session.sequenceMap.get(new Integer(currentSequenceNo));
                        if (entry != null) {
                            entry.incProgressBar();
                            synchronized (entry) {
                                entry.notifyAll();
                            }
                            synchronized (session.sequenceMap) {
                                session.sequenceMap.remove(new Integer(currentSequenceNo));
                            }
                        }
                        // The number is cleared before a possible throw, so the catch handler does
                        // not search for the already removed entry.
                        currentSequenceNo = -1;
                        // If the count Cardinal carries an invalid HMAC or no-such-field flag, the
                        // rest is decoded as message type 2. Error 7 is then thrown, and the
                        // buffer is discarded.
                        if (cardinal.isInvalidHMAC() || cardinal.isNoSuchField()) {
                            Session.logger.finer("Receive 'Execute response' with '" +
                                    cardinal.toString() + "'");
                            session.sw.decodeMessage(bits, new SSIMessagesEnum(2));
                            throw new SSACommException(7);
                        }
                        int numberOfCommands = cardinal.getIntValue();
                        // Otherwise each result is decoded as message type 3. For example, a count
                        // of 3 gives three decodeMessage calls.
                        while (numberOfCommands > 0) {
                            Session.logger.finer("decode message: Execute response ["
                            +Identifier.toString(bits)+"]");
                            session.sw.decodeMessage(bits, new SSIMessagesEnum(3));
                            --numberOfCommands;
                        }
                        break;
                        
                        //-------------  REQUEST TOO LARGE -------------------//
                    case 43:
                        // The sequence number identifies which pending request failed.
                        cardinal = new Cardinal(bits);
                        currentSequenceNo = cardinal.getIntValue();
                        
                        int cause = 0;
                        // The cause field is present only from interface version 14 on. With older
                        // versions, cause stays 0 and error 12 is thrown.
                        if (session.comm.getInterfaceVersion() >= 14) {
                            cardinal = new Cardinal(bits);
                            cause = cardinal.getIntValue();
                        }
                        
                        Session.logger.finer("decode message: Request too large cause "+cause);
                        if (currentSequenceNo == -1) {
                            Session.logger.finer("Receive 'Request too large' without start");
                            throw new SSACommException(7);
                        }
                        // Stuffing bits are removed before the throw. Codes 25 and 12 do not clear
                        // the buffer in the catch handler, so the next command must start aligned.
                        session.removeStuffingBits(bits);
                        // Cause 1 maps to error 25, and any other cause to error 12.
                        if (cause == 1) {
                            throw new SSACommException(25);
                        }
                        else {
                            throw new SSACommException(12);
                        }
                        //-------------  INSUFFICIENT PRIVILEGE ---------------//
                    case 41:
                        // The sequence number is read first so the catch handler can fail that
                        // request's entry.
                        cardinal = new Cardinal(bits);
                        currentSequenceNo = cardinal.getIntValue();
                        Session.logger.finer("decode message: Insufficient Privilege, sequenceNo="+currentSequenceNo);
                        if (currentSequenceNo == -1) {
                            Session.logger.finer("Receive 'Insufficient privilege'");
                            throw new SSACommException(7);
                        }
                        // Error 18 leaves the buffer in place, so stuffing is removed first.
                        session.removeStuffingBits(bits);
                        throw new SSACommException(18);
                        
                        //-------------  EXECUTE LOW MEMORY   ----------------//
                    case 45:
                        // Only one Cardinal is read, the sequence number.
                        cardinal = new Cardinal(bits);
                        currentSequenceNo = cardinal.getIntValue();
                        Session.logger.finer("decode message: Execute low memory, sequenceNo="+currentSequenceNo+
                                ", number of commands="+cardinal.getIntValue());
                        if (currentSequenceNo == -1) {
                            Session.logger.finer("Receive 'Low memory'");
                            throw new SSACommException(29);
                        }
                        // Both outcomes throw error 29. This path first aligns the stream so later
                        // messages decode.
                        session.removeStuffingBits(bits);
                        throw new SSACommException(29);
                        
                        //----------- SNAPSHOT CONFIGURATION RECORD ----------//
                    case 127:
                        // Only the two config-receiving modes parse the record header. Byte 0 is
                        // the record type, and bytes 2 and 3 are read as a big-endian length.
                        if ((session.capture_mode == Session.SNAPSHOT_CONFIG_RECEIVING)||
                                (session.capture_mode == Session.LOGGING_CONFIG_RECEIVING) ) {
                            byte[] bab = null;
                            bits.getBit(31);
                            bab = bits.toByteArray();
                            byte bRecType = bab[0];
                            Session.logger.finer("Config record detected ! Type : " + bRecType);
                            //Now check
                            if (bRecType == 0x63) {
                                //SNAPSHOT
                                Session.logger.finer("Snapshot record (type 0x63) detected !");
                                // For a 0x63 record, counting starts and the type byte is deleted.
                                // The record header without its reserved byte is written, followed
                                // by the snapshot header, and the stream is given that header
                                // length.
                                bits.setCountRecordBytes(true);
                                bits.deleteFirstBits(8);
                                session.raf.writeSnapshotRecordHeader(false); //false ==> don't write Reserved byte.
                                int iSnapshotHeaderLen = session.raf.writeSnapshotHeader();
                                bits.setSnapshotBytesRecord(iSnapshotHeaderLen); //Setup SSIStream to reference this data
                                //Note that the config record can be fragmented over several RWDataBlocks
                                //So Session should go back to Decoder mode as soon as first record header is consumed.
                                
                                //Must consume startOfRequestedData bytes here!
                                SSIStream startOfRequestedData = new SSIStream();
                                // This round trip uses Cardinal 0, where the capture branches
                                // above use 1. As there, the same number of bits is added and then
                                // deleted.
                                startOfRequestedData.addIntValueToEnd(36, 6);	//	Command=0x24=startOfReqData
                                Cardinal c = null;
                                c = new Cardinal();
                                c.setValue(0L);
                                c.encode(startOfRequestedData);
                                bits.addBitsToBegin(startOfRequestedData);
                                bits.resetReadCount();
                                bits.deleteFirstBits(startOfRequestedData.length());
                                //
                                if (session.capture_mode == Session.SNAPSHOT_CONFIG_RECEIVING) {
                                    session.capture_mode = Session.SNAPSHOT_RECEIVING; //Now next data can be written to session.raf
                                    Session.logger.finer("Capture mode set to SNAPSHOT_RECEIVING");
                                }
                                if (session.capture_mode == Session.LOGGING_CONFIG_RECEIVING)
                                {
                                    session.capture_mode = Session.LOGGING_SNAPSHOT_RECEIVING; //Now next data can be written to session.raf
                                    Session.logger.finer("Capture mode set to LOGGING_SNAPSHOT_RECEIVING");
                                }
                                break; 	//	return to Decoder mode.
                            }
                            else {
                                // Any other record type is skipped whole. For example, bytes 2 and
                                // 3 of 0x01 and 0x10 give 272; the 32 header bits are deleted,
                                // then (272 - 4) * 8 = 2144 more bits.
                                int iLen = Connection.getUByte(bab[2]) * 256 + Connection.getUByte(bab[3]);
                                // Delete the Snapshot Config Record Header (first 4 bytes)
                                bits.deleteFirstBits(32);
                                int bitsToDelete = (iLen - 4) * 8;
                                bits.deleteFirstBits(bitsToDelete);
                            }
                        }
                        // In capture_mode 7, only complete bytes are discarded. For example, 83
                        // bits give (83 / 8) * 8 = 80 bits deleted, and 3 remain.
                        if (session.capture_mode == 7) {
                            //	delete the configuration record
                            bits.getBit(0);
                            int iLen = bits.length();
                            bits.deleteFirstBits((iLen/8) * 8);	// Delete all complete bytes.
                            
                        }
                        
                        // The mode is unchanged after skipping a record, so the next pass forces
                        // command 127 again.
                        break;	//	Select the next message type.
                            
                            //----------- DEFAULT (ERROR)  ------------------//
                        default:
                            // An unknown command in live mode with a recovery copy puts the saved
                            // message and the current command back in front, rewinding the read
                            // count, and retries.
                            if (!session.isLogFile() && recovery_data != null) {
                                Session.logger.warning("Trying to recover from unknown message command");
                                bits.addBitsToBegin(command_data);
                                bits.rewindReadCount(command_data.length());
                                bits.addBitsToBegin(recovery_data);
                                bits.rewindReadCount(recovery_data.length());
                                recovery_data = null;
                            }
                            else {
                                // With no recovery copy, or in log-file playback, the command
                                // cannot be handled. Error 7 then discards the buffer.
                                Session.logger.warning("Unknown message command "+command+" received from SSA server!");
                                throw new SSACommException(7);
                            }
                            
                }
                // Stuffing is stripped only when no block is open, which includes right after a
                // block ends or a response is handled.
                if (currentSequenceNo == -1) {
                    session.removeStuffingBits(bits);
                }
                
            }
            catch (SSACommException e) {
                // Every SSACommException ends up here, whether from this loop or from the stream
                // and decoder calls.
                Session.logger.fine(e.getLocalizedMessage());
                // For an open block, the exception is stored on the entry and its waiters are
                // woken, so they see the failure. The entry is then removed and the block closed.
                if (currentSequenceNo != -1 ) {
                    entry = (Session.SequenceMapEntry) session.sequenceMap.get(new Integer(currentSequenceNo));
                    if (entry != null) {
                        synchronized (entry) {
                            entry.setSSACommException(e);
                            entry.notifyAll();
                        }
                        synchronized (session.sequenceMap) {
                            session.sequenceMap.remove(new Integer(currentSequenceNo));
                            Session.logger.finer("Seq Nr removed: "+currentSequenceNo);
                        }
                    }
                    currentSequenceNo = -1;
                }
                // Trace generation is restored, in case the failed block had disabled it.
                if (session.getSw().getTraceEvents() != null) {
                    session.getSw().getTraceEvents().setEnableGenEvents(true);
                }
                // Only codes 13 and 7 discard the whole buffer and count a decode error. Other
                // codes leave the remaining data to be decoded on the next pass.
                if (e.getCode() == 13 ||
                        e.getCode() == 7)	{
                    // resetReadCount returns the count before zeroing it, which is what this line
                    // logs.
                    Session.logger.fine("Count of bits read since start of data block = "+bits.resetReadCount());
                    try {
                        // Deleting the whole buffer means decoding restarts at whatever data
                        // arrives next.
                        bits.deleteFirstBits(bits.length());
                        bits.resetReadCount();
                        Session.logger.fine("Receive buffer deleted!");
                    }
                    catch (InterruptedException e1) {
                        Session.logger.fine("Thread interrupted");
                        // An interrupt during the clear leaves the loop.
                        break;
                    }
                    session.decodeErrorCount++;
                }
            } //endCatch(SSACommException)
            catch (InterruptedException e) {
                // An interrupt from the runTo wait or a blocking read also ends the loop, leading
                // to file cleanup.
                Session.logger.fine("Thread interrupted");
                break;
            }
            // The byte counter and the log rotation checks run only while a capture mode is
            // active. They run after each pass, including passes that failed.
            if ((session.capture_mode == Session.SNAPSHOT_RECEIVING)
                ||(session.capture_mode == Session.SNAPSHOT_CONFIG_RECEIVING)
                ||(session.capture_mode == Session.LOGGING_SNAPSHOT_RECEIVING)
                ||(session.capture_mode == Session.LOGGING_CONFIG_RECEIVING)
                ||(session.capture_mode == 7)) {
                // The label and counter are updated only when the written count has grown.
                if (bytesWritten < bits.getNumSnapshotBytesWritten() ) { //display number of bytes written so far
                    Session.logger.finer("bytes written so far: " + bits.getNumSnapshotBytesWritten());
                    if (session.snapshotBytesValueLabel != null) {
                        session.snapshotBytesValueLabel.setText(Integer.toString(bits.getNumSnapshotBytesWritten()));
                    }
                    // This counter is also what the size rotation rule below compares against.
                    bytesWritten = bits.getNumSnapshotBytesWritten();
                    
                    // Rotation checks apply only in capture_mode 7.
                    if (session.capture_mode == 7) {
                        if (session.startNewLogFileThread != null) {
                            if (session.startNewLogFileThread.isAlive())
                                Session.logger.finer("startNewLogFileThread.isAlive() is true");
                            else
                                Session.logger.finer("startNewLogFileThread.isAlive() is false");
                        } else {
                            Session.logger.finer("startNewLogFileThread is null");
                        }
                        // The in-progress flag is recomputed from whether the helper thread is
                        // still alive, so a new rotation starts only after the previous one has
                        // finished.
                        session.startNewLogFileInProgress = false;
                        if (session.startNewLogFileThread != null)
                            session.startNewLogFileInProgress = session.startNewLogFileThread.isAlive();
                        if (session.startNewLogFileInProgress)
                            Session.logger.finer("startNewLogFileInProgress is true");
                        else
                            Session.logger.finer("startNewLogFileInProgress is false");
                        
                        if ((session.viewer.getEnableStartNewLogFile())&&(!session.startNewLogFileInProgress)) {
                            boolean startNewLogFile = false;
                            // In time mode, the hour and minute must match and the second must
                            // equal the target or one after. For a target second of 59, the second
                            // allowed value becomes 58, giving 58 or 59.
                            if (session.viewer.getModeStartNewLogFile()) { //Mode = Time
                                //check if the current time matches the timeToStartNewLogFile within a second...
                                Calendar curDate = Calendar.getInstance();
                                int compSec1 = session.timeToStartNewLogFile.get(Calendar.SECOND);
                                int compSec2 = compSec1 + 1;
                                if (compSec2 == 60)
                                    compSec2 = 58;
                                if ((curDate.get(Calendar.HOUR_OF_DAY) == session.timeToStartNewLogFile.get(Calendar.HOUR_OF_DAY)) &&
                                        (curDate.get(Calendar.MINUTE) == session.timeToStartNewLogFile.get(Calendar.MINUTE)) &&
                                        ((curDate.get(Calendar.SECOND) == compSec1) ||  (curDate.get(Calendar.SECOND) == compSec2)))
                                {
                                    startNewLogFile = true;
                                }
                            } else { //Mode = Size
                                // In size mode, rotation triggers once the bytes written reach the
                                // configured size per file.
                                if (bytesWritten >= session.viewer.getNumberBytesPerLogFile()) {
                                    startNewLogFile = true;
                                }
                            }
                            
                            if (startNewLogFile) {
                                Session.logger.finer ("Close the current file and restart logging ");
                                // The SessionClosure5 thread is stored on the session, so later
                                // passes can see whether it is alive.
                                session.startNewLogFileThread = new Thread(new SessionClosure5(this),"startNewLogFileThread");
                                session.startNewLogFileThread.start(); //Allow this thread to run.
                            }
                        }	//endif newLogFileEnable
                        
                        if (!session.viewer.getModeStartNewLogFile()) { //Mode = Size
                            // Megabytes are converted to bytes: 10 gives 10,485,760. If
                            // raf.length() fails, len stays 0 and the limit is not triggered on
                            // that pass.
                            long diskSpaceAllowed = session.viewer.getNumberMBdiskSpaceForLogFile() * 1024L * 1024L;
                            long len = 0;
                            try {
                                len = session.raf.length();
                            }
                            catch (IOException e3) {
                                Session.logger.warning(e3.toString());
                                Session.logger.throwing(getClass().getName(),"updateThread",e3);
                            }
                            if (diskSpaceAllowed < (len)) {
                                Session.logger.finer ("Close the current file and log off because the disk size limit is reached ");
                                // SessionClosure6 is started on its own thread whenever the file
                                // is longer than the allowed space.
                                session.terminateLogFileThread = new Thread(new SessionClosure6(this),"terminateLogFileThread");
                                session.terminateLogFileThread.start(); //Allow this thread to run.
                            }
                        }	//endif
                        
                    }	//endif
                }
            }
            
        }
        // From here the thread is shutting down, and whatever capture is still open is finished.
        Session.logger.finer("Session-UpdateThread terminates. Capture mode : "+session.capture_mode);
        //Close the Snapshot file if it hasn't already been done.
        if (session.raf != null) {
            bits.deleteOutputFile();
            
            try {
                
                //Add the newly created file into the list of files.
                Session.LogFileEntry lfe = session.new LogFileEntry(session.logFile.getAbsolutePath(), session.raf.length());
                // The file list is created on first use.
                if (session.fileList == null) session.fileList = new Vector<Session.LogFileEntry>();
                session.fileList.add(lfe);
                Session.logger.finer("New file entry added to the list of logs: " + session.logFile.getAbsolutePath() + "length: " + session.raf.length());
                
                session.raf.close();
                session.raf = null;
                Session.logger.finer("Logging file closed, Session-UpdateThread terminates");
                
                //Check that the disk usage is not above the maximum.
                long diskSpaceAllowed = session.viewer.getNumberMBdiskSpaceForLogFile() * 1024L * 1024L;
                // The oldest entries, at index 0, are removed while disk usage exceeds the quota,
                // but the last entry is always kept. Each entry leaves the list even if its file
                // cannot be deleted, so the loop always ends.
                while (session.getDiskSpaceUsed() > diskSpaceAllowed  &&  session.fileList.size() > 1)
                {
                    Session.LogFileEntry lf = (Session.LogFileEntry)session.fileList.get(0);
                    File f = new File(lf.getFilename());
                    session.fileList.removeElementAt(0);
                    try {
                        if (!f.delete())
                            Session.logger.severe("Delete log file failed");
                        else
                            Session.logger.finer("Log file deleted: " + lf.getFilename());
                    }
                    catch (SecurityException ex) {
                        Session.logger.severe("Can't delete log file : " + ex.getLocalizedMessage());
                    }
                }
                
            }
            catch (IOException e1) {
                Session.logger.warning(e1.toString());
                Session.logger.throwing(getClass().getName(),"run",e1);
            }
        }
        // This must be read before capture_mode is reset: it records whether the mode at exit was
        // 4 or higher.
        session.runLogging = (session.capture_mode>=4);
        session.capture_mode = Session.CAPTURE_INACTIVE;
        Session.logger.finer("Capture mode set to CAPTURE_INACTIVE");
        
        Session.logger.exiting(getClass().getName(), "Session-UpdateThread");		
    }
}
