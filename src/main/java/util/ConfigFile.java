package util;

import comm.Connection;

import data.SSIStream;
import data.basictypes.Cardinal;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * <p>
 * <code>ConfigFile</code> handles configuration files consisting of an optional
 * snapshot and update messages. The snapshot starts with a snapshot header describing
 * the capabilities and giving details about the application, the client IP, the
 * machine and the user.
 * </p>
 * <p>
 * <code>ConfigFile</code> is an extension of the specific
 * <code>RandomAccessFile</code> class.
 * </p>
 * 
 */
public class ConfigFile extends RandomAccessFile
{
   /**
    * Snapshot header:
    * <ul>
    * <li>Service interface version</li>
    * <li>Capabilities (counter, 1 Byte + bits)</li>
    * <li>Name of the application</li>
    * <li>Version of the application</li>
    * <li>IP-Address of the client</li>
    * <li>Name of machine</li>
    * <li>Name of the current user</li>
    * </ul>
    * 
    * @see SnapShotHeader#setStrAppName(String)
    * @see SnapShotHeader#setStrAppVer(String)
    * @see SnapShotHeader#setStrClientIP(String)
    * @see SnapShotHeader#setStrNameMachine(String)
    * @see SnapShotHeader#setStrNameUser(String)
    */
   private SnapShotHeader ssHeader;

	/**
	 * Size of snapshot header in bytes
	 */
	private int iSizeSnapshotHeader;

	/**
	 * Number of records in the config file.
	 */
	private int numberOfRecords;

	/**
	 * Number of snapshot records in the config file.
	 */
	private int numberOfSnapshotRecords;

	/**
	 * Number of update records in the config file.
	 */
	private int numberOfUpdateRecords;

	/** Send sequence number of the snapshot as stored in the file */
	private int sequenceNumber;

	/**
	 * Result of file test.
	 * <ul>
	 * <li>0 OK
	 * <li>-2 packet size larger than remaining file with content
	 * <li>-3 packet size smaller 4 bytes indicating empty packet definition
	 * <li>-4 snapshot is malformed
	 */
	private int fileTestResult;

	/**
	 * Position (in bytes from beginning of file) of the snapshot.
	 */
	private long lSnapShotPos;

	/**
	 * Length in bytes of snapshot.
	 */
	private long lSnapShotLen;

	/**
	 * Current read or write position in file.
	 */
	private long lPosition;

	/**
	 * Opening mode of file (RW or R).
	 */
	private String strMode;

	/**
	 * Number of bytes read of current snapshot/update record.
	 */
	private long lBytesReadOfCurrentRec;

	/**
	 * Defines the data type within the config file.
	 * <ul>
	 * <li>RECORD_TYPE_SNAPSHOT (0x63 = ASCII c)
	 * <li>RECORD_TYPE_UPDATEMESSAGES (0x71 = ASCII q)
	 * </ul>
	 */
	private byte bytRecordType;

	/**
	 * Start position of first snapshot record in config file.
	 */
	private long lFirstSnapshotRecPos;

	/**
	 * Start position of last snapshot record in config file.
	 */
	private long lLastSnapShotRecPos;

	/**
	 * Number of current snapshot record in config file.
	 */
	private int iCurrentSnapshotRecNumber;

	/**
	 * Position of current snapshot record in config file.
	 */
	private long lCurrentSnapshotRecPos;

	/**
	 * Data length of current snapshot record in config file.
	 */
	private long lCurrentSnapshotDataLen;

	/**
	 * Start position of first update record in config file.
	 */
	private long lFirstUpdateRecPos;

	/**
	 * Counts the number of the current update records in this config file.
	 */
	private int iCurrentUpdateRecNumber;

	/**
	 * Position of the current update record in config file.
	 */
	private long lCurrentUpdateRecPos;

	/**
	 * Data length of current update record in config file.
	 */
	private long lCurrentUpdateDataLen;

	/** Keeps track of bytes replayed => session rewinds for new readers */
	private long bytesReplayed = 0;

	private boolean snapshotRecordPresent = false;

	/**
	 * Snapshot record type identifier
	 */
	final static public byte RECORD_TYPE_SNAPSHOT = 0x63;

	/**
	 * Update messages record type identifier
	 */
	final static public byte RECORD_TYPE_UPDATEMESSAGES = 0x71;

	/**
	 * Older update messages record type identifier, accepted only after a snapshot
	 * record
	 */
	final static public byte RECORD_TYPE_UPDATEMESSAGES_OLD = 0x70;

	private static final Logger logger = Logger.getLogger(SSIStream.class.getName());


	/**
	 * Constructor, creates a new instance of <code>ConfigFile</code>.
	 * 
	 * @param file
	 * @param mode
	 *        Mode of RandomAccessFile (e.g. "r" for reading or "rw" for writing)
	 * @throws FileNotFoundException
	 */
	public ConfigFile(File file, String mode) throws FileNotFoundException
	{
		// initialize runs after super so the file is already open; it may seek, read or truncate
		// it.
		super(file, mode);
		initialize(mode);
	}


	/**
	 * Constructor, creates a new instance of <code>ConfigFile</code>.
	 * 
	 * @param name
	 *        Name of the config file.
	 * @param mode
	 *        Mode of RandomAccessFile (e.g. "r" for reading or "rw" for writing)
	 * @throws FileNotFoundException
	 */
	public ConfigFile(String name, String mode) throws FileNotFoundException
	{
		super(name, mode);
		initialize(mode);
	}


	/**
	 * Initialize local config file class members.
	 * 
	 * @param mode
	 *        Mode of RandomAccessFile (e.g. "r" for reading or "rw" for writing)
	 */
	private void initialize(String mode)
	{
		ssHeader = null;
		iSizeSnapshotHeader = 0;
		numberOfRecords = 0;
		numberOfSnapshotRecords = 0;
		numberOfUpdateRecords = 0;
		// Stays -1 when the file is opened for writing or the snapshot holds no readable sequence
		// number.
		sequenceNumber = -1;
		lSnapShotPos = 0;
		lSnapShotLen = 0;
		lPosition = 0;
		bytRecordType = RECORD_TYPE_SNAPSHOT;
		lFirstSnapshotRecPos = 0;
		lLastSnapShotRecPos = 0;
		iCurrentSnapshotRecNumber = 0;
		lCurrentSnapshotRecPos = 0;
		lCurrentSnapshotDataLen = 0;
		lFirstUpdateRecPos = 0;
		iCurrentUpdateRecNumber = 0;
		lCurrentUpdateRecPos = 0;
		lCurrentUpdateDataLen = 0;

		strMode = mode;
		// Only exact mode "r" (any case) scans the file; every other mode truncates it, so all
		// counts and positions stay 0.
		if (mode.equalsIgnoreCase("r"))
		{
			fileTestResult = fileTest();
		}
		else
		{
			try
			{
				// Opening in any non-"r" mode discards existing content.
				setLength(0);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}


	/**
	 * Returns the file test result of the current file. See {@link #fileTestResult} for
	 * details.
	 * 
	 * @return The file test result of the current file.
	 */
	public int getFileTestResult()
	{
		return fileTestResult;
	}


	/**
	 * @return the numberOfRecords
	 */
	public int getNumberOfRecords()
	{
		return numberOfRecords;
	}


	/**
	 * @return the numberOfSnapshotRecords
	 */
	public int getNumberOfSnapshotRecords()
	{
		return numberOfSnapshotRecords;
	}

   public SnapShotHeader getSsHeader()
   {
      return ssHeader;
   }


   public void setSsHeader(SnapShotHeader ssHeader)
   {
      this.ssHeader = ssHeader;
   }


	/**
	 * Reads the snapshot record data in the array <code>data</code>. If
	 * <code>bytesRead</code> is set <code>-1</code> reading is started at the beginning
	 * of the snapshot record data (after the record header). If no reading error occurs
	 * the number of read bytes is returned, else zero is returned. If the whole data
	 * block could not be read in one call data has to be appended to <code>data</code>
	 * until all snapshot records are read.
	 * 
	 * @param data
	 *        The data array to append the read snapshot record data.
	 * @param bytesRead
	 *        Number of already read snapshot record data or <code>-1</code> if reading
	 *        has to be started at the beginning of the next snapshot record.
	 * @return The number of read snapshot record data bytes.
	 */
	public int readSnapshotData(byte[] data, int bytesRead)
	{
		byte[] recHeader = new byte[7];
		int btr = 0;

		try
		{
			if (numberOfSnapshotRecords <= 0)
				return 0;

			// -1 restarts at the first snapshot record; any other value continues from the state
			// kept by the previous call and is otherwise not used.
			if (bytesRead == -1)
			{
				bytesRead = 0;
				iCurrentSnapshotRecNumber = 1;
				lCurrentSnapshotRecPos = lFirstSnapshotRecPos;
				seek(lCurrentSnapshotRecPos);
				read(recHeader);
				if (recHeader[0] != RECORD_TYPE_SNAPSHOT)
					return 0;
				// Bytes 2 and 3 hold the record length big-endian, counting the whole record with
				// its header, e.g. 0x01,0x00 gives 256.
				lCurrentSnapshotDataLen = Connection.getUByte(recHeader[2]) * 256
						+ Connection.getUByte(recHeader[3]);
				// iSizeSnapshotHeader from fileTest already includes the 3 header bytes after the
				// first 4, hence +3. Example: length 256, header size 40 gives 256 - 7 - 40 + 3 =
				// 212 data bytes.
				lCurrentSnapshotDataLen = lCurrentSnapshotDataLen - recHeader.length
						- iSizeSnapshotHeader + 3;
				// Data of the first record starts 4 + iSizeSnapshotHeader bytes after the record
				// start, e.g. 44 for a header size of 40.
				lPosition = lFirstSnapshotRecPos + iSizeSnapshotHeader + recHeader.length
						- 3;
				lBytesReadOfCurrentRec = 0;
			}
			// 0 marks "no more data"; a data position can never be 0 because a header always
			// precedes it.
			if (lPosition == 0) // Failure reading the last snapshot record
				return 0;
			seek(lPosition);
			// A call fills the whole buffer only if the record has that many bytes left, so one
			// call never crosses a record boundary.
			if ((lCurrentSnapshotDataLen - lBytesReadOfCurrentRec) >= data.length)
			{
				btr = read(data);
				lPosition = getFilePointer();
				lBytesReadOfCurrentRec = lBytesReadOfCurrentRec + btr;
			}
			else
			{
				// The cast fits because the remainder is smaller than data.length.
				btr = read(data, 0, (int) (lCurrentSnapshotDataLen - lBytesReadOfCurrentRec));
				lBytesReadOfCurrentRec = lBytesReadOfCurrentRec + btr;
				if (numberOfSnapshotRecords > iCurrentSnapshotRecNumber)
				{
					// The file pointer now sits on the next record's 7-byte header; later records
					// carry no snapshot header, so only 7 bytes are subtracted.
					read(recHeader);
					if (recHeader[0] != RECORD_TYPE_SNAPSHOT)
						lPosition = 0;
					iCurrentSnapshotRecNumber++;
					lCurrentSnapshotDataLen = Connection.getUByte(recHeader[2]) * 256
							+ Connection.getUByte(recHeader[3]);
					lCurrentSnapshotDataLen = lCurrentSnapshotDataLen - recHeader.length;
					lPosition = getFilePointer();
					lBytesReadOfCurrentRec = 0;
				}
				else
				{
					lPosition = 0; // No more records
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// An I/O error is reported as 0, the same as nothing left to read.
			return 0;
		}
		return btr;
	}


	/**
	 * Test the file size of the config file and count the number of records and of
	 * update data records.
	 * 
	 * @return 0 OK, -2 packet size larger than remaining file with content, -3 packet
	 *         size smaller 4 bytes indicating empty packet definition, -4 Snapshot is
	 *         malformed
	 */
	private int fileTest()
	{
		int iLen = 0;
		int iBytesRead = 0;
		int iRecType = 0;
		int iFileTestResult = 0;
		long lFileLen = 0L;
		long lNextPos = 0L;
		byte inByte = 0;
      boolean configIncluded = false;

		byte[] recHeader = new byte[4];
		try
		{
			seek(0);
			lFileLen = length();
			do
			{
				iLen = recHeader.length;
				iBytesRead = read(recHeader);
				if (iBytesRead != -1)
				{
					// A header needs all 4 bytes and a zero second byte; otherwise the scan stops
					// with -2 unless only CR LF remain.
					if ((iBytesRead == recHeader.length) && (recHeader[1] == 0))
					{
						iRecType = recHeader[0];
						iLen = Connection.getUByte(recHeader[2]) * 256 + Connection.getUByte(recHeader[3]);
						// The length includes the 4 header bytes already read, e.g. a record at
						// 100 with length 300 gives pointer 104 and next record at 400.
						lNextPos = getFilePointer() + iLen - recHeader.length;
						if (iRecType == RECORD_TYPE_SNAPSHOT)
						{
							snapshotRecordPresent = true;
							numberOfSnapshotRecords++;
							// Only the first snapshot record carries the snapshot header; later
							// ones are only counted.
							if (numberOfSnapshotRecords == 1)
							{
								long lStartHeader = getFilePointer();
								lFirstSnapshotRecPos = getFilePointer() - recHeader.length;
								// The 3 bytes after the 4-byte header must be 0, 1 (record number
								// 1) and a final flag of 0 or 1, as writeSnapshotRecordHeader lays
								// them out; a mismatch sets -4 but parsing goes on.
								inByte = (byte) read();
								if (inByte != 0)
									iFileTestResult = -4;
								inByte = (byte) read();
								if (inByte != 1)
									iFileTestResult = -4;
								inByte = (byte) read();
								if ((inByte != 0) && (inByte != 1))
									iFileTestResult = -4;

								ssHeader = new SnapShotHeader();

                        // True only if a record of another type came before this first snapshot
                        // record.
                        ssHeader.setConfigIncluded(configIncluded);

								// Service interface version
								ssHeader.setIServiceInterfaceVersion(read());

								// capabilities available
								int iNumCaps = read();
								// One count byte followed by that many capability bytes.
								ByteBuffer bbCaps = ByteBuffer.allocate(iNumCaps);
								for (int i = 0; i < iNumCaps; i++)
								{
									bbCaps.put(i, (byte) read());
								}
								ssHeader.setCapabilities(bbCaps);

								// additional information
								byte[] infoBytes = new byte[100];
								int infoByte = -1;
								int idx = 0;
								// Five entries are expected in order, tags 1 to 5, each a
								// zero-terminated byte string. A wrong tag sets -4 and its byte is
								// consumed, so the next tag is compared with the following byte.
								for (int iInfoType = 1; iInfoType < 6; iInfoType++)
								{
									if (iInfoType == read())
									{
										infoByte = -1;
										idx = 0;
										do
										{
											infoByte = read();
											if (infoByte == -1)
												break;
											// The buffer doubles when full, so strings longer than
											// 100 bytes are kept whole.
											if (idx == infoBytes.length)
												infoBytes = Arrays.copyOf(infoBytes, infoBytes.length * 2);
											infoBytes[idx] = (byte) infoByte;
											idx++;
										} while (infoByte != 0);
										// End of file before the terminator sets -4 and skips the
										// remaining entries.
										if (infoByte == -1)
										{
											iFileTestResult = -4;
											break;
										}
										switch (iInfoType)
										{
										case 1:
											// idx - 1 drops the terminating zero byte.
											ssHeader.setStrAppName(new String(infoBytes, 0, idx - 1));
											break;
										case 2:
											ssHeader.setStrAppVer(new String(infoBytes, 0, idx - 1));
											break;
										case 3:
											ssHeader.setStrClientIP(new String(infoBytes, 0, idx - 1));
											break;
										case 4:
											ssHeader.setStrNameMachine(new String(infoBytes, 0, idx - 1));
											break;
										case 5:
											ssHeader.setStrNameUser(new String(infoBytes, 0, idx - 1));
											break;
										}
									}
									else 
										iFileTestResult = -4;
								}

								this.lSnapShotPos = getFilePointer();
								this.lSnapShotLen = lNextPos - getFilePointer();
								// Measured from after the 4 record-header bytes, so this size
								// includes the record number and final flag.
								this.iSizeSnapshotHeader = (int)(lSnapShotPos - lStartHeader);
								
								// read sequence number
								SSIStream ssi = new SSIStream();
								ssi.setDontWait(true);
								// The sequence number is taken from the first 4 bytes of the
								// snapshot data.
								byte[] cmdAndSeqNr = new byte[4];
								int br=read(cmdAndSeqNr);
								if (br == cmdAndSeqNr.length)
								{
									// using SSIStream to retrieve the sequence number from the snapshot
									ssi.addBytesToEnd(cmdAndSeqNr);
                           try
									{
                              // Exceptions from short or unexpected data are logged and leave
                              // sequenceNumber at -1.
                              int msg = ssi.getIntValue(0,5);
                              // command carrying the sequence number
                              if (msg == 36)
										{
											// The leading 6 bits are dropped before the Cardinal
											// is decoded from the rest.
											ssi.deleteFirstBits(6);
											Cardinal c = new Cardinal(ssi);
											sequenceNumber = c.getIntValue();
										}
									}
									catch (IllegalArgumentException e) {
										logger.finer(e.toString());
									}
									catch (InterruptedException e) {
										logger.finer(e.toString());								}
									catch (ArrayIndexOutOfBoundsException e) {
										logger.finer(e.toString());								}
								}
							}
						}
						else
						{
							// && binds tighter than ||: 0x71 always counts, 0x70 only after a
							// snapshot record; any other type counts as a config record.
							if ((iRecType == RECORD_TYPE_UPDATEMESSAGES) ||
									(iRecType == RECORD_TYPE_UPDATEMESSAGES_OLD) && snapshotRecordPresent)
							{
								numberOfUpdateRecords++;
								if (numberOfUpdateRecords == 1)
								{
									lFirstUpdateRecPos = getFilePointer() - recHeader.length;
								}
							}
                     else // Config record(s) appear first.
                     {
                        configIncluded = true;
                     }
						}
						// A length below 4 cannot cover its own header, giving -3.
						if (iLen >= recHeader.length)
						{
							numberOfRecords++;
							if (lNextPos == lFileLen)
								iBytesRead = -1;
							else if (lNextPos <= lFileLen)
								seek(lNextPos);
							else
							{
								// A record running past the end of file, e.g. one whose length
								// still holds the 0xFFFF placeholder, ends the scan without error
								// for snapshot and update types; other types give -2.
								if ((iRecType == RECORD_TYPE_SNAPSHOT) || (iRecType == RECORD_TYPE_UPDATEMESSAGES) || 
										(iRecType == RECORD_TYPE_UPDATEMESSAGES_OLD && snapshotRecordPresent))
								{
									lNextPos = lFileLen;
									iBytesRead = -1;
								}
								else
								{
									iFileTestResult = -2;
								}
							}
						}
						else
						{
							iFileTestResult = -3;
						}
					}
					else if ((iBytesRead == 2) && (recHeader[0] == '\r') && (recHeader[1] == '\n')) // Check for legacy command file.
					{
						iBytesRead = -1;
					}
					else
					{
						iFileTestResult = -2;
					}
				}
			} while ((iBytesRead > -1) && (iFileTestResult == 0));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return iFileTestResult;
	}


	/**
	 * Returns the length (in bytes) of the snapshot in the config file.
	 * 
	 * @return Length (in bytes) of the snapshot in the config file.
	 */
	public long getLSnapShotLen()
	{
		return lSnapShotLen;
	}


	/**
	 * Returns the position (in bytes) of the snapshot in the config file.
	 * 
	 * @return Position (in bytes) of snapshot in config file.
	 */
	public long getLSnapShotPos()
	{
		return lSnapShotPos;
	}


	/**
	 * Writes the snapshot record header at the current position.
	 */
	public void writeSnapshotRecordHeader(boolean writeRecordType)
	{
		int iOffset = 0; // Offset for case that only record length has to be updated, i.e. n+1 record starts immediately after the n record ends.
		try
		{
			// The record start is kept so openNewRecord and close can patch its length and final
			// flag later.
			lLastSnapShotRecPos = getFilePointer();
			if (!writeRecordType)
			{
				// Without the type byte the record is taken to start one byte earlier and only the
				// last 6 header bytes are written.
				iOffset = 1;
				lLastSnapShotRecPos = lLastSnapShotRecPos - 1;
			}
			byte[] recNumBytes = (byte[]) null;
			byte[] cfgRecordHeader = (byte[]) null;
			ByteBuffer bb = ByteBuffer.allocate(Integer.SIZE / 8);
			// Numbering is 1-based and only the low 16 bits are stored, e.g. after 2 records the
			// bytes are 0x00,0x03.
			bb.putInt(numberOfSnapshotRecords + 1); // record ident + 1
			recNumBytes = new byte[bb.capacity()];
			if (bb.hasArray())
			{
				recNumBytes = bb.array();
			}
			cfgRecordHeader = new byte[7];
			cfgRecordHeader[0] = bytRecordType;
			cfgRecordHeader[1] = 0;
			// Placeholder length, replaced by openNewRecord or close.
			cfgRecordHeader[2] = (byte) 0xFF;
			cfgRecordHeader[3] = (byte) 0xFF;
			cfgRecordHeader[4] = recNumBytes[2];
			cfgRecordHeader[5] = recNumBytes[3];
			cfgRecordHeader[6] = 0; // Final record flag.

			write(cfgRecordHeader, iOffset, cfgRecordHeader.length - iOffset);
			numberOfSnapshotRecords++;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Writes the snapshot header at the current position
	 * 
	 * @return The number of bytes written.
	 */
	public int writeSnapshotHeader()
	{
		int iBytesWritten = 0;

		// Without a header nothing is written and the size becomes 0.
		if (ssHeader != null)
		{
			try
			{
				// Service interface version
				write((byte) ssHeader.getIServiceInterfaceVersion());
				iBytesWritten++;

				// capabilities available
				byte[] caps = ssHeader.getCapabilities().array();
				// write(int) stores only the low 8 bits of the count.
				write(caps.length); // length byte
				iBytesWritten++;
				for (int i = 0; i < caps.length; i++)
				{
					write((byte) caps[i]); // capability
					iBytesWritten++;
				}

				// additional information

				// application name
				write(1);
				// Each entry takes the tag, the UTF-8 bytes and a zero byte, so "abc" adds 5.
				byte[] sAppNameArray = ssHeader.getStrAppName().getBytes("UTF-8");
				write(sAppNameArray);
				write(0);
				iBytesWritten = iBytesWritten + sAppNameArray.length + 2;

				// application version
				write(2);
				byte[] sVersionArray = ssHeader.getStrAppVer().getBytes("UTF-8");
				write(sVersionArray);
				write(0);
				iBytesWritten = iBytesWritten + sVersionArray.length + 2;

				// IP address
				write(3);
				byte[] sIPArray = ssHeader.getStrClientIP().getBytes("UTF-8");
				write(sIPArray);
				write(0);
				iBytesWritten = iBytesWritten + sIPArray.length + 2;

				// machine name
				write(4);
				byte[] sMachineArray = ssHeader.getStrNameMachine().getBytes("UTF-8");
				write(sMachineArray);
				write(0);
				iBytesWritten = iBytesWritten + sMachineArray.length + 2;

				// user name
				write(5);
				byte[] sUserNameArray = ssHeader.getStrNameUser().getBytes("UTF-8");
				write(sUserNameArray);
				write(0);
				iBytesWritten = iBytesWritten + sUserNameArray.length + 2;
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		// Set size of snapshot header.
		this.iSizeSnapshotHeader = iBytesWritten;
		return iBytesWritten;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.RandomAccessFile#close()
	 */
	public void close() throws IOException
	{
		// Only mode "rw" (any case) with at least one record written patches the last header
		// before closing.
		if (strMode.equalsIgnoreCase("rw") && (numberOfSnapshotRecords > 0))
		{
			byte[] lenBytes = (byte[]) null;
			// Only the low two bytes of the big-endian long go into the header, e.g. a length of
			// 300 writes 0x01,0x2C.
			long len = this.length() - lLastSnapShotRecPos;
			ByteBuffer bb = ByteBuffer.allocate(Long.SIZE / 8);
			bb.putLong(len);
			lenBytes = new byte[bb.capacity()];
			if (bb.hasArray())
			{
				lenBytes = bb.array();
			}

			// Update length of current snapshot record.
			seek(lLastSnapShotRecPos + 2);
			write(lenBytes[6]);
			write(lenBytes[7]);
			// Set final record flag.
			seek(lLastSnapShotRecPos + 6);
			write(1);
		}
		// Called last because patching needs the file still open.
		super.close();
	}


	/**
	 * Set new record type while recording. The record length of the current record is
	 * updated; if the new record type differs from the existing one, the current record
	 * is marked as final. Then a new record header of the new type is written at the end
	 * of the file.
	 * 
	 * @param newRecordType
	 *        The record type to switch or to continue in.
	 */
	public void openNewRecord(byte newRecordType)
	{
		try
		{
			// Update length of current snapshot record.
			if (numberOfSnapshotRecords > 0)
			{
				byte[] lenBytes = (byte[]) null;
				long len = this.length() - lLastSnapShotRecPos;
				ByteBuffer bb = ByteBuffer.allocate(Long.SIZE / 8);
				bb.putLong(len);
				lenBytes = new byte[bb.capacity()];
				if (bb.hasArray())
				{
					lenBytes = bb.array();
				}
				seek(lLastSnapShotRecPos + 2);
				write(lenBytes[6]);
				write(lenBytes[7]);
				// Set the final record flag only when the record type changes.
				seek(lLastSnapShotRecPos + 6);
				// Same type continues the sequence with flag 0; a type change marks it final and
				// resets the counter so the new type is numbered from 1.
				if (newRecordType == bytRecordType)
				{
					write(0); // not a final record
				}
				else
				{
					write(1); // final record
					numberOfSnapshotRecords = 0;
				}
			}

			// Open new record.
			seek(length()); // Move to end of file.
			this.setBytRecordType(newRecordType);
			this.writeSnapshotRecordHeader(true);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Returns the size of the snapshot header in bytes.
	 * 
	 * @return Size of the snapshot header in bytes.
	 */
	public int getISizeSnapshotHeader()
	{
		return iSizeSnapshotHeader;
	}


	/**
	 * Returns the type of the record, e.g. snapshot or update messages.
	 * 
	 * @return Type of record.
	 * @see #RECORD_TYPE_SNAPSHOT
	 * @see #RECORD_TYPE_UPDATEMESSAGES
	 * @see #RECORD_TYPE_UPDATEMESSAGES_OLD
	 */
	public byte getBytRecordType()
	{
		return bytRecordType;
	}


	/**
	 * Sets the type of the record, e.g. snapshot or update messages.
	 * 
	 * @param bytRecordType
	 *        Type of record.
	 * @see #RECORD_TYPE_SNAPSHOT
	 * @see #RECORD_TYPE_UPDATEMESSAGES
	 * @see #RECORD_TYPE_UPDATEMESSAGES_OLD
	 */
	public void setBytRecordType(byte bytRecordType)
	{
		this.bytRecordType = bytRecordType;
	}


	/**
	 * Reads the update record data in the array <code>data</code>. If
	 * <code>bytesRead</code> is set <code>-1</code> reading is started at the beginning
	 * of the update record data (after the record header). If nothing is read
	 * <code>0</code> is returned else the number of read bytes. If the whole data block
	 * could not be read in one call data has to be appended to <code>data</code> until
	 * all update records are read.
	 * 
	 * @param data
	 *        The data array to append the read update record data.
	 * @param bytesRead
	 *        Number of already read update record data or <code>-1</code> if reading
	 *        has to be started at the beginning of the next update record.
	 * @return The number of read update record data bytes.
	 */
	public int readUpdateData(byte[] data, int bytesRead)
	{
		long lPos = 0;
		byte[] recHeader = new byte[7];
		int btr = 0; // Number of bytes read.

		try
		{
			if (numberOfUpdateRecords <= 0)
				return 0;

			// A value set by rewindTo starts reading at that offset into the update data instead
			// of at its beginning.
			if (bytesRead == -1)
			{
				if (bytesReplayed <= 0)
				{
					bytesRead = 0;
					iCurrentUpdateRecNumber = 1;
					lCurrentUpdateRecPos = lFirstUpdateRecPos;
					seek(lCurrentUpdateRecPos);
					read(recHeader);
					if ((recHeader[0] != RECORD_TYPE_UPDATEMESSAGES) && (recHeader[0] != RECORD_TYPE_UPDATEMESSAGES_OLD))
						return 0;
					lCurrentUpdateDataLen = Connection.getUByte(recHeader[2]) * 256
							+ Connection.getUByte(recHeader[3]);
					lCurrentUpdateDataLen = lCurrentUpdateDataLen - recHeader.length;
					lPos = lFirstUpdateRecPos + recHeader.length;
					lPosition = lPos;
					lBytesReadOfCurrentRec = 0;
				}
				else
				{
					// Calculate position to start replay.
					long recNumber = bytesReplayed / (65535 - recHeader.length) + 1;
					long bytPos = bytesReplayed % (65535 - recHeader.length);
					bytesRead = 0;
					iCurrentUpdateRecNumber = (int) recNumber;
					lCurrentUpdateRecPos = lFirstUpdateRecPos + (iCurrentUpdateRecNumber - 1)
							* 65535;
					seek(lCurrentUpdateRecPos);
					read(recHeader);
					if ((recHeader[0] != RECORD_TYPE_UPDATEMESSAGES) && (recHeader[0] != RECORD_TYPE_UPDATEMESSAGES_OLD))
						return 0;
					lCurrentUpdateDataLen = Connection.getUByte(recHeader[2]) * 256
							+ Connection.getUByte(recHeader[3]);
					lCurrentUpdateDataLen = lCurrentUpdateDataLen - recHeader.length;
					lPos = lCurrentUpdateRecPos + recHeader.length + bytPos;
					lPosition = lPos;
					lBytesReadOfCurrentRec = bytPos;
				}
			}
			if (lPosition == 0) // Failure reading the last update record
				return 0;
			seek(lPosition);
			if ((lCurrentUpdateDataLen - lBytesReadOfCurrentRec) >= data.length)
			{
				btr = read(data);
				lPosition = getFilePointer();
				lBytesReadOfCurrentRec = lBytesReadOfCurrentRec + btr;
			}
			else
			{
				btr = read(data, 0, (int) (lCurrentUpdateDataLen - lBytesReadOfCurrentRec));
				lBytesReadOfCurrentRec = lBytesReadOfCurrentRec + btr;
				if (numberOfUpdateRecords > iCurrentUpdateRecNumber)
				{
					read(recHeader);
					if ((recHeader[0] != RECORD_TYPE_UPDATEMESSAGES) && (recHeader[0] != RECORD_TYPE_UPDATEMESSAGES_OLD))
						lPosition = 0;
					iCurrentUpdateRecNumber++;
					lCurrentUpdateDataLen = Connection.getUByte(recHeader[2]) * 256
							+ Connection.getUByte(recHeader[3]);
					lCurrentUpdateDataLen = lCurrentUpdateDataLen - recHeader.length;
					lBytesReadOfCurrentRec = 0;
					lPosition = getFilePointer();
				}
				else
				{
					lPosition = 0; // No more records
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return 0;
		}
		return btr;
	}


	/**
	 * Get the send sequence number of the snapshot stored in the file
	 * 
	 * @return Send sequence number used when the snapshot was sent
	 */
	public int getSequenceNumber()
	{
		return sequenceNumber;
	}


	/**
	 * The value is not reset here, so every later restart with -1 uses it as well.
	 */
	public void rewindTo(long bytesReplayed)
	{
		this.bytesReplayed = bytesReplayed;
	}
}
