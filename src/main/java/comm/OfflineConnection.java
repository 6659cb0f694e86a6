package comm;

import data.SSIStream;
import data.basictypes.Cardinal;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.logging.Logger;

import prop.GeneralProp;

import util.ConfigFile;
import util.SnapShotHeader;

/**
 * <code>OfflineConnection</code> implements the connection via OfflineConnection.
 *
 */
public class OfflineConnection extends Connection {
  private static final int STATE_IDLE = 0;
  /** Logger */
  private static Logger logger;

  /**
   * <code>state</code> holds the current state
   * of the offline connection.
   */
  private int state = STATE_IDLE;
  /**
   * <code>readBuffer</code> is used to store data read from service.
   */
  private SSIStream readBuffer = null;
  /**
   * log or snapshot file selected by end-user
   */
  private File snapshotFile = null;
  /**
   * configuration file
   */
  private ConfigFile cf = null;
  /**
   * snapshot file header
   */
  private SnapShotHeader snapShotHeader;
  /**
   * Did the snapshot file contain potential records from telephone
   */
  private boolean updatesPresent = false;
  /** the thread that loads the log file and fills the buffer with data */
  private ReadLogData getLogDataThread = null;

  /**
   * Used both as holder and as monitor: setBufferLevel notifies on it and ReadLogData waits on it
   * while the level is too high.
   */
  private class bufferLevel {
      long levelValue = 0;

      public void setLevel(long level) {
          levelValue = level;
      }

      public long getLevel() {
          return levelValue;
      }
  }

  /**
   * <code>bufLevel</code> maintains the current size of 
   * cyclic buffer
   */
  private bufferLevel bufLevel = null;
  /**
   * number of bytes read on a stream (update)
   */
  private int iUpdateBytesRead = 0;
  /**
   * total number of bytes read on a stream (update)
   */
  private int iTotalUpdateBytesRead = -1;
  /**
   * Constructor
   *
   * @param file
   */
  public OfflineConnection(File file) {
    // Nothing is opened here; the file is first read in start.
    snapshotFile = file;
  }
  /**
   * Initiates establishing the connection with
   * service.
   *
   * @exception SSACommException if connection
   else could not be established.
   */
  public void start(int delay) throws SSACommException {
    // log
    logger.entering(getClass().getName(),"start");
    // build read buffer
    byte[] readbuf = new byte[2048];
    // check if connect process is active
    if ( state != STATE_IDLE ) {
      logger.fine("State not IDLE!");
      // throw an SSACommException
      throw new SSACommException(2);
    }
    // init readBuffer
    readBuffer = new SSIStream();
    // open SnapShotfile
    try {
        // Opened read-only; start closes it again after reading, and readUpdates reopens it.
        cf = new ConfigFile(snapshotFile,"r");
    }
    catch(FileNotFoundException e1) {
        logger.warning(e1.toString());
        // log exception with stack trace
        logger.throwing(getClass().getName(), "start", e1);
        logger.exiting(getClass().getName(),"start");
        throw new SSACommException(14);
    }
    //
    // read the header and copy it to the cyclic buffer
    //
    try {
     // build bytes containing a sord
     byte[] cmdBytesSord = new byte[2];
     // Builds a sord record: the 6-bit code 0x24 followed by sequence number 1 as a Cardinal.
     SSIStream sord = new SSIStream();
     sord.addIntValueToEnd(0x24,6);	// sord
     Cardinal c = null;
     // sequence number of the inserted sord
     int seqNo = 1;
     c = new Cardinal();
     c.setValue(seqNo);
     c.encode(sord);
     cmdBytesSord = sord.toByteArray(1);
     // Clearing the two low bits makes the comparison rest on the other six bits of the first
     // byte; the file's first byte gets the same mask below.
     byte cmdByteSord = (byte) (cmdBytesSord[0] & ~3);
     // set up constants for loop
     int iBytesRead = 0;
     // -1 marks that no block has been read yet and is also the position handed to
     // readSnapshotData.
     int iTotalBytesRead = -1;
     do {
      // Reads until readSnapshotData returns 0 or less; the length passed to addBytesToEnd is in
      // bits, so 2048 bytes become 16384.
      iBytesRead = cf.readSnapshotData(readbuf,iTotalBytesRead);
      if (iBytesRead>0){
       // if first block got 
       if (iTotalBytesRead == -1) {
        // Only the first block is checked, so the buffer always starts with a sord, whether from
        // the file or inserted here.
        byte cmdByte = (byte) (readbuf[0] & ~3);
        if (cmdByte != cmdByteSord) {// no sord at beginning
         //
         // add a record with only sequence number to start of streamSnapshot
         //
         readBuffer.addBitsToEnd(sord);
        }
       }
       // transfer number of bytes
       // * iBytesRead
       readBuffer.addBytesToEnd(readbuf,(iBytesRead*8));
       // Starting from -1, a first block of 2048 bytes leaves the count at 2047.
       iTotalBytesRead += iBytesRead;
      }
     } while(iBytesRead > 0);
     //
     // get the snapshot header
     //
     snapShotHeader = cf.getSsHeader();
     //
     // close cofig file
     //
     cf.close();
    }
    catch(IOException e1) {
        // An I/O error is only logged; start still returns normally with whatever was buffered and
        // may leave the header unset.
        logger.warning(e1.toString());
        // log exception with stack trace
        logger.throwing(getClass().getName(), "start", e1);
    }
    // log
    logger.exiting(getClass().getName(),"start");
  }
  /**
   * Initiates reading of the updates
   * of the service from
   * the log file.
   *
   * @exception SSACommException if connection
   * else could not be established.
   */
  public void readUpdates() throws SSACommException {
    // log
    logger.entering(getClass().getName(),"readUpdates");
    // check if connect process is active
    if ( state != STATE_IDLE ) {
      logger.fine("State not IDLE!");
      // throw an SSACommException
      throw new SSACommException(2);
    }
    //
    // check for readBuffer (was initialized by start)
    //
    if (readBuffer == null) {
        // Without a prior start this returns silently and starts no reader.
        return;
    }
    // open configuration file
     try {
        // Reopened because start closed the file after reading the snapshot part.
        cf = new ConfigFile(snapshotFile,"r");
    }
    catch(FileNotFoundException e1) {
        logger.warning(e1.toString());
        // log exception with stack trace
        logger.throwing(getClass().getName(), "readUpdates", e1);
        logger.exiting(getClass().getName(),"readUpdates");
        return;
    }
    // Set as soon as a reader is started, before any update record has been read.
    updatesPresent = true;
    // start thread to read log records
    getLogDataThread = new ReadLogData(this);
    getLogDataThread.start();
    logger.exiting(getClass().getName(),"readUpdates");
  }
  /**
   * Stops reading of the updates
   * of the service from
   * the log file.
   */
  public void stopReadingUpdates() {
    // stop the thread
    getLogDataThread.interrupt();
    // Requires a prior readUpdates or restartReadingUpdates. Interrupt only asks the reader to
    // stop, so the fresh buffer is swapped in without waiting for it.
    readBuffer = null;
    readBuffer = new SSIStream();
  }
  /**
   * repositions the log file
   * to the last known position
   */
  public void rewindTo(long bytesReplayed) {
      // Requires cf to have been set by start or readUpdates.
      cf.rewindTo(bytesReplayed);
  }
  /**
   * if a reset on the browser happens, the position
   * of the replay must be set to the beginning
   */
  public void restartReadingUpdates() {
      // The new reader begins its own byte count at -1, independent of any earlier one.
      readBuffer = new SSIStream();
      // start thread to read log records
      getLogDataThread = new ReadLogData(this);
      getLogDataThread.start();
  }
     /**
   * Initiates reading of the updates
   * of the service from
   * the log file.
   * A number of bytes read are restricted
   *
   * @exception SSACommException if connection
   * else could not be established.
   */
  public int readUpdateBytes(int number) throws SSACommException {
    // log
    logger.entering(getClass().getName(),"readUpdateBytes");
    // build read buffer
    byte[] readbuf = new byte[number];
    // check if connect process is active
    if ( state != STATE_IDLE ) {
      logger.fine("State not IDLE!");
      // throw an SSACommException
      throw new SSACommException(2);
    }
    //
    // check for readBuffer (was initialized by start)
    //
    if (readBuffer == null) {
        // Relies on cf opened by readUpdates; the byte count persists across calls and is separate
        // from the background reader's count.
        return 0;
    }
    //
    // got the input buffer, now read the logs
    //
    // read the log file
    // read records
    iUpdateBytesRead = cf.readUpdateData(readbuf,iTotalUpdateBytesRead);
    if (iUpdateBytesRead>0){
       // Length is given in bits, so 512 bytes read are added as 4096.
       readBuffer.addBytesToEnd(readbuf,(iUpdateBytesRead*8));
       iTotalUpdateBytesRead += iUpdateBytesRead;
    }
    // log
    logger.exiting(getClass().getName(),"readUpdateBytes");
    // return number of bytes read
    return iUpdateBytesRead;
  }
  /**
   * Initiates termination of the reading of the update
   * of the service from
   * the log file.
   *
   * @exception SSACommException if connection
   else could not be established.
   */
  public void terminateReadUpdates() throws SSACommException {
    // log
    logger.entering(getClass().getName(),"terminateReadUpdates");
    // check if connect process is active
    if ( state != STATE_IDLE ) {
      logger.fine("State not IDLE!");
      // throw an SSACommException
      throw new SSACommException(2);
    }
    // close the configuration file
    try {
     cf.close();
    }
    catch(IOException e1) {
        logger.warning(e1.toString());
        // log exception with stack trace
        logger.throwing(getClass().getName(), "terminateReadUpdates", e1);
    }
    // log
    logger.exiting(getClass().getName(),"terminateReadUpdates");

  }
  /**
   * Reconnects and resumes an existing connect with
   * service.
   *
   * @exception SSACommException if connection
   * else could not be established.
   */
  public void restart() throws SSACommException  {
  }
  /**
   * Implicitly called by the GUI when it has detected Connection Failover has not occurred.
   */
  public void restartFailed() {
  }

  /**
   * Cancels establishing the connection with
   * service.
   */
  public void cancel( ) {
  }

  /**
   * Closes the connection.
   */
  public void end( ) {
    // log
    logger.entering(getClass().getName(),"end");
    // check if the config file is open
    if(cf != null) {
        // yes, try to close it
        try {
            cf.close();
            // Cleared only after a successful close; if close throws, cf stays set.
            cf = null;
        }
        catch(IOException e) {
            logger.fine(e.getLocalizedMessage());
        }
    } // if
    // log
    logger.exiting(getClass().getName(),"end");
  }

  /**
   * Sends data to the service.
   *
   * @param s  The <code>SSIStream</code>
   * used to get data from.
   * @exception SSACommException if sending of data caused problems.
   */
  public void sendData(SSIStream s) throws SSACommException {
  }
  /**
   * Sends command data to the service.
   *
   * @param s  The <code>SSIStream</code>
   * used to get data from.
   * @exception SSACommException if sending of command data caused problems.
   */
  public void sendCommandData(SSIStream s) throws SSACommException {
  }
  /**
   * Returns an <code>SSIStream</code>
   * which is used for storing data
   * from the service connection.
   *
   * @return The <code>SSIStream</code>
   * used to store data.
   */
  public SSIStream receiveData(){
   // After stopReadingUpdates or restartReadingUpdates a new buffer replaces this one, so callers
   // must fetch it again.
   return readBuffer;
  }
  /**
   * Returns the application name as string
   * @return name from SnapShot file
   */
  public String getAppName() {
   // All header getters need a start that reached getSsHeader; before that snapShotHeader is null.
   return snapShotHeader.getStrAppName();
  }
  /**
   * Returns the application version as string
   * @return application version from SnapShot file
   */
  public String getAppVer() {
   return snapShotHeader.getStrAppVer();
  }
   /**
   * Returns the ClientIP
   * @return ClientIP from SnapShot file
   */
  public String getClientIP() {
   return snapShotHeader.getStrClientIP();
  }
  /**
   * Returns the NameMachine as string
   * @return  NameMachine from snapshot file
   */
  public String getNameMachine() {
   return snapShotHeader.getStrNameMachine();
  }
  /**
   * Returns the NameUser as string
   * @return  NameUser from snapshot file
   */
  public String getNameUser() {
   return snapShotHeader.getStrNameUser();
  }
  /**
   * Returns the SSI version as string
   * @return  SSI version from snapshot file
   */
  public String getSSIversion() {
   return Integer.toString(snapShotHeader.getIServiceInterfaceVersion());
  }
  /**
   * Returns the SSI version as integer
   * @return  SSI version from snapshot file
   */
  public int getInterfaceVersion() {
   // Overrides the base getter and reads the snapshot header instead of the interfaceVersion
   // field.
   return snapShotHeader.getIServiceInterfaceVersion();
  }
   /**
   * Returns the capabilities as a string
   * @return  capabilities from snapshot file
   */
  public String getCaps() {
   // Bytes print signed with a trailing space, so {1, -1} gives "1 -1 ". Absolute get leaves the
   // buffer position unchanged, and the loop covers capacity, not limit.
   ByteBuffer bbCaps = snapShotHeader.getCapabilities();
   int iCap = 0;
   String sCaps = "";
   for(int i=0;i<(bbCaps.capacity());i++){
    iCap = (int)bbCaps.get(i);
    sCaps += Integer.toString(iCap) + " ";
   }
   // return the String
   return sCaps; 
  }
  /**
   * Returns the configuration inclusion status
   * @return  true = config block included
   */
  public boolean isConfigIncluded() {
    return snapShotHeader.isConfigIncluded();
  }
  /**
  * Returns the status snapshot
  * true = is snapshot file
  */
  public boolean isSnapshotFile() {
    // Case-sensitive suffix test with no dot required, so "x.SSH" is false and "xssh" is true.
    String s = snapshotFile.getName();
    // return value
    return s.endsWith("ssh");
  }
    /**
   * Returns the status log file
   * true = is log file
   */
  public boolean isLogFile() {
    String s = snapshotFile.getName();
    // return value
    return s.endsWith("slo");
  }
  /**
   * Reads and tests a snapshot file header
   * Any error means a not valid record
   * 
   * @return an error message, or an empty string if no error was detected
   */
  public static String testSnapshotFileheader(File file) {
    // init return value
    String sReturn = "";
    // Checks run in order: file test result, record count, interface version, capability length.
    // The first failure returns its message, and -1 and other codes count as no error.
    try {
       // open the snapshot file 
       ConfigFile cf = new ConfigFile(file,"r");
       // check the test result
       int iFileError = cf.getFileTestResult();
       switch(iFileError)  {
          case -4:
           sReturn = GeneralProp.getString("OfflineConnection.31"); // file not recognized
           break;
          case -3:
           sReturn = GeneralProp.getString("OfflineConnection.30"); // file version not supported
           break; 
          case -2:
           sReturn = GeneralProp.getString("OfflineConnection.29"); // corrupted file
           break;
          // all others (no error
          default:
           break;
       } // switch((iFileError)
       // check error String
       if (sReturn.equals("")) {// no error detected up to now
        // all checked test the number of snapshot records
         int iNumberSnapShotRecords = cf.getNumberOfSnapshotRecords();
         // check result
         if (iNumberSnapShotRecords <= 0) { // snapshot file without sord
            // close file
           cf.close();
           // log
           return GeneralProp.getString("OfflineConnection.33");
         }
         // next test with the version number
         SnapShotHeader snapShotHeader = cf.getSsHeader();
         // check the version number
         //
         if (snapShotHeader.getIServiceInterfaceVersion() > Connection.LAST_SUPP_INTERFACE_VERSION) {
            // close file
           cf.close();
           // log
           return GeneralProp.getString("OfflineConnection.34");
         }
         ByteBuffer bb = snapShotHeader.getCapabilities();
         // quick and dirty check of content length
         if (bb.capacity() > 100 ) {// greater than 100 bytes -> error
            // close file
            cf.close();
            // log
            return GeneralProp.getString("OfflineConnection.35");
         }
         cf.close();
      } else {
        // close file
        cf.close();
        return sReturn;
      }
    }
    catch(IOException e1) {
        logger.warning(e1.toString());
        // log exception with stack trace
        logger.throwing(OfflineConnection.class.getName(), "testSnapshotFileheader", e1);
        // The exception text is returned as the message and is never empty, so callers see it as a
        // failure.
        return e1.toString();
    }
    // return value
    return "";
  }
  /*
   * Did the snapshot file contain potential telephone data
   */
  public boolean isUpdatesPresent() {
    return updatesPresent;
  }
    /*
        * The currently buffered amount of data in the buffer
     */
    public void setBufferLevel(long currentSize) {
        // Waking waiters lets ReadLogData resume once the level is 0x400000 or below.
        if (bufLevel == null) {
            bufLevel = new bufferLevel();
        }
        synchronized(bufLevel) {
            bufLevel.setLevel(currentSize);
            bufLevel.notifyAll();
        }
    }

  /**
   * returns the current sequence number saved in the snapshot file
   */
  public int getSequenceNumber() {
      // -1 only while cf is null, which is before start or after end closed it successfully.
      if(cf != null) {
          return cf.getSequenceNumber();
      } else {
          return -1;
      }
  }
  /**
   * Appends update records to the connection's buffer every 5 ms until readUpdateData returns 0 or
   * less or the thread is interrupted.
   */
  private static class ReadLogData extends Thread {
      private long delayTime;
      byte[] readbuf;
      final OfflineConnection connection;

      public ReadLogData (OfflineConnection connection) {
                super("SSAViewerReadLogData");
                this.connection = connection;

                delayTime = 5;
                readbuf = new byte[1024];
      }

      public void run() {
                // log
                logger.entering(getClass().getName(), "run");
                // set up constants for loop
                int iBytesRead = 0;
                int iTotalBytesRead = -1;
                do {
                        // read the log file
                        // read records
                        iBytesRead
                                = connection.cf.readUpdateData(readbuf, iTotalBytesRead);
                        
                        if (iBytesRead > 0 )
                        {
                                connection.readBuffer.addBytesToEnd(readbuf, (iBytesRead * 8));
                                iTotalBytesRead += iBytesRead;
                                // remember the amount of data in the buffer
                                connection.setBufferLevel(connection.readBuffer.length());
                        }

                        try
                        {
                                sleep(delayTime);
                                // wait while the buffer holds more than the limit
                                if (connection.bufLevel != null)
                                {
                                        synchronized(connection.bufLevel) {
                                                // 0x400000 is 4194304; the reader blocks until
                                                // setBufferLevel reports a value at or below it.
                                                while (connection.bufLevel.getLevel() > 0x400000) {
                                                        connection.bufLevel.wait();
                                                }
                                        }
                                }
                                
                        }
                        catch (InterruptedException e) {
                                logger.fine("Thread interrupted");
                                // Catching InterruptedException clears the interrupted flag, so
                                // the loop's isInterrupted test would not stop it; break is
                                // required.
                                break;
                        }

                } while ( (iBytesRead > 0 ) && (!isInterrupted()) );
                // log
                logger.exiting(getClass().getName(), "run");
      }
  }
  /**
   * Static Ctor
   */
  static {
  // Logger
  logger  =
  Logger.getLogger(OnlineConnection.class.getName());
  }
}
