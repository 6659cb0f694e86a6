package data;

import java.io.IOException;
import java.util.BitSet;
import java.util.logging.Logger;

import util.ConfigFile;

/**
 * Class represents a data stream object of SSI.
 * The stream is realized as a buffer with grow up feature.
 * At delete the start index is advanced and the buffer is compacted when possible.
 * At deletion the read count is incremented.
 */
public class SSIStream
{
  private static final Logger logger = Logger.getLogger(SSIStream.class.getName());

  //The requested size grow up steps of the internal array
  private static final int ALLOCSIZE = 2048;

  //Bits are stored in internal byte arrays.
  private byte[] data;

  //Represents the count of stored bits.
  private int length;
  // The start index of the bits array.
  private int start;
  //Buffer length of the data stream.
  private int bufLen;

  //Counts the bits, which was deleted.
  private int readCount = 0;

  /*
   * A flag indicates that no waiting is wished for further bits if no more bits available.
   */
  private boolean dontWait = false;

  /*
   * Counts, how many bytes have been replayed.
   */
  private long bytesReplayed = 0;

  /**
   * Counts, how many bits where replayed, exceeding complete bytes
   */
  private int bitsReplayed = 0;

  private final static int NUMBER_OF_BITS = 8; //the number of bits per byte

  /*
  * Calculates the according index in the internal byte array to given index in
  * bit representation.
  * @param idx Index of bit.
  * @returns The according index in the byte array.
  *
  */
  private static int subscript(int idx)
  {
    // For example, bit 13 lies in byte 1.
    return idx / NUMBER_OF_BITS;
  }

  /*
  * Calculates the value for the byte bit representation of given index.
  * @param idx Index of bit.
  * @returns The value of the interested bit in the byte. ( for example: 00010000 ).
  *
  */
  private static int position(int idx)
  {
    // Bit 0 of a byte is its most significant bit. For example, idx 3 gives 1<<4 = 00010000.
    return (1 << (NUMBER_OF_BITS - 1 - (idx % NUMBER_OF_BITS)));
  }

  /**
   * Creates a SSIStream object with an initial buffer of 2048 bytes.
   */
  public SSIStream()
  {
    start = 0;
    length = 0;
    bufLen = ALLOCSIZE;
    data = new byte[bufLen];
  }

  /**
   * Creates a SSIStream-Object of given length (bits).
   * @param length Length of the bitstream realized by the object.
   */
  public SSIStream(int length) throws IllegalArgumentException
  {
    if(length < 0)
    {
      throw new IllegalArgumentException("Negative length for SSIStream");
    }
    this.start = 0;
    this.length = length;
    bufLen = ((length * 8) / ALLOCSIZE + 1) * ALLOCSIZE;
    data = new byte[bufLen];
  }

  // The file for writing the snapshot
  private ConfigFile raf = null;

   // An incomplete byte to be stored until it is complete (8bits)
  private byte bytIncomplete=0;
  private int iBitsIncomplete=0;
  private BitSet bs=null;

  private int snapshotBytesWritten = 0;

  private int snapshotBytesRecord =0;
  private boolean countRecordBytes = false;

  //The maximal number of bytes one record can grow up.
  private static final int BYTES_PER_RECORD = 0xfff8; //(4096*16-8)

  /**
   * Creates a SSIStream-Object of given length (bits) and a byte array.
   * @param length Length of the bitstream realized by the object.
   * @param bytes A byte array ( most significant bit is first ).
   * @throws IllegalArgumentException if the the bit array too short to represent the bitstream.
   */
  public SSIStream(int length,byte[] bytes) throws IllegalArgumentException
  {
    if(length < 0)
    {
        throw new IllegalArgumentException("Negative length for SSIStream");
    }
    if(bytes.length*8 < length)
    {
        throw new IllegalArgumentException("Byte array too short to represent stream of given length");
    }
    this.start = 0;
    this.length = length;

    // Rounds up to whole bytes. For example, 13 bits need 2 bytes, leaving 3 unused bits.
    int repLength = (length + 8 - 1) / 8; // the actual bytes representation
    int unusedBits = repLength * 8 - length;
    // For 3 unused bits, 0xff<<3 cast to byte is 11111000, so the low bits of the last byte are
    // cleared.
    byte bitMask = (byte) (0xff << unusedBits); //set last bits to 0

    // Always a multiple of ALLOCSIZE and always larger than repLength, so the arraycopy fits.
    bufLen = (((repLength * 8) / ALLOCSIZE) + 1) * ALLOCSIZE;

    data = new byte[bufLen];
    System.arraycopy(bytes,0,data,0,repLength);
    // make the unused last bits 0
    if(repLength > 0)
    {
      data[repLength - 1] = (byte) (data[repLength -1] & bitMask);
    }
  }

  /**
   * Creates a SSIStream-Object based on a boolean array.
   * @param bits A boolean array of bits.
   */
  public SSIStream(boolean[] bits)
  {
    this.start = 0;
    this.length = bits.length;
    int dataLen=((length + 8 - 1) / 8);
    bufLen = ((dataLen / ALLOCSIZE) + 1) * ALLOCSIZE;
    data = new byte[bufLen];
    for(int i=0; i<length; i++)
    {
      set(i,bits[i]);
    }
  }

  /**
   * Copy constructor used for cloning.
   * @param other The SSIStream-Object to be cloned.
   */
  private SSIStream(SSIStream other)
  {
        // Only the bit content and layout are copied; counters, wait flag and snapshot state keep
        // their defaults.
        this.length = other.length;
        this.data = (byte[])other.data.clone();
        this.bufLen = other.bufLen;
        this.start = other.start;
  }

  /**
   * Indicates whether the indexed bit is set.
   */
  private boolean get(int index)
      throws ArrayIndexOutOfBoundsException
  {
    if(index < 0 || index >= length)
    {
      throw new ArrayIndexOutOfBoundsException(Integer.toString(index));
    }
    // index is relative to start; start+index is the absolute bit position in data.
    return ((data[subscript(start+index)]&position(start+index)) != 0x0);
  }

  /**
   * Sets/resets one indexed Bit.
   */
  private void set(int index,boolean value) throws ArrayIndexOutOfBoundsException
  {
    if(index < 0 || index >= length)
    {
      throw new ArrayIndexOutOfBoundsException(Integer.toString(index));
    }

    if(value)
    {
      data[subscript(start+index)] |= position(start+index);
    }
    else
    {
      data[subscript(start+index)]  &= ~(position(start+index));
    }
  }

  /**
   * Get the length of the realized bit stream.
   */
  public int length()
  {
    return length;
  }

  /**
   * Get the byte representation of the stored bits.
   */
  public synchronized byte[] toByteArray()
  {
    int byteCount = (length+8-1)/8;
    return toByteArray(byteCount);
  }

  /**
   * Get the byte representation of the stored bits.
   */
  public synchronized byte[] toByteArray(int byteCount)
  {
    byte[] temp= new byte[byteCount];
    toByteArray(temp,byteCount);
    return temp;
  }

 /**
   * Get the byte representation of the stored bits.
   */
 public synchronized byte[] toByteArray(byte[] temp,int byteCount)
 {
    // byteCount may not exceed the bytes needed for length. For example, 13 bits allow at most 2.
    if(byteCount>(length+8-1)/8)
    {
      throw new ArrayIndexOutOfBoundsException();
    }
    // When start is byte aligned, raw bytes are copied, including whatever follows length in the
    // last byte. Otherwise bits are repacked and those past length are cleared.
    if(start%8!=0)
    {
      for(int i=0; i<byteCount*8; i++)
      {
        int idx=subscript(i);
        int bit=position(i);
        if(i<length && get(i))
        {
           temp[idx] |= bit;
        }
        else
        {
          temp[idx] &= ~bit;
        }
      }
    }
    else
    {
      System.arraycopy(data,start/8,temp,0,byteCount);
    }
    return(temp);
  }

  /**
   * Equals means here the same data representation, irrespective of the state such as "start" or "bufLen"
   */
  public boolean equals(Object obj)
  {
    if(obj==this)
    {
      return true;
    }
    if((obj == null)||(obj instanceof SSIStream == false))
    {
      return false;
    }

    SSIStream stream = (SSIStream) obj;
    if(stream.length != length)
    {
          return false;
    }

    // Compared bit by bit, so streams with different start or bufLen can still be equal.
    for(int i=0; i<length; i++)
    {
      if(get(i) != stream.get(i))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Get the boolean array representation of the stored bits.
   */
  public synchronized boolean[] toBooleanArray()
  {
    boolean[] bits = new boolean[length];
    for(int i=0; i<length; i++)
    {
      bits[i] = get(i);
    }
    return bits;
  }

  /**
   * Clones the stream.
   */
  public Object clone()
  {
      return new SSIStream(this);
  }

  /**
   * Converts the bits to a String.
   */
  public synchronized String toString()
  {
    StringBuffer sb = new StringBuffer();
    for(int i=0; i<length(); i++)
    {
      sb.append((get(i)==true) ? '1' : '0');
    }
    return sb.toString();
  }

  /**
   * Converts the bits to a formatted String.
   */
  public String toStringFormatted()
  {
    return toString();
  }

  public synchronized void addBitsToBegin(SSIStream newBits)
  {
    // Not enough free bits before start, so empty space is prepended. addBufLen*8 is always at
    // least newBits.length, which keeps start non-negative after the subtraction.
    if(start < newBits.length)
    {
      // get the minimum of byte needed for the newBits and increase it to ALLOCSIZE*<factor>
      int addByteLen=((newBits.length+8-1)/8);
      int addBufLen=((addByteLen/ALLOCSIZE)+1)*ALLOCSIZE;

      int newBufLen =bufLen+addBufLen;
      byte[] temp= new byte[newBufLen];
      System.arraycopy(data,0,temp,addBufLen,bufLen);
      // Existing bits moved up by addBufLen bytes, so start moves by the same amount in bits.
      start+=addBufLen*8;
      bufLen=newBufLen;
      data=temp;
    }
    start-=newBits.length;
    length+=newBits.length;
    // length is already increased, so indexes 0..n-1 now address the prepended region.
    for(int i=0; i<newBits.length; i++)
    {
      set(i,newBits.get(i));
    }

    notifyAboutAddedBits();
  }

  public synchronized void addBitsToEnd(SSIStream newBits)
  {
    // get the minimum of byte needed for the newBits and increase it to ALLOCSIZE*<factor>
    checkBufLen(newBits.length);

    int newStart = length;
    length += newBits.length;
    for (int i=0; i<newBits.length;i++)
    {
      set(newStart+i,newBits.get(i));
    }

    notifyAboutAddedBits();
  }

  /**
   * Adds the bits expressed by a byte array to the object.
   * This method provides an high-performance implementation of addBitsToEnd(SSIStream)
   * in the special case where all bytes should be taken as byte sequence
   * - to be included with the available bit-count multiplied with 8 and
   * - the start point of the new byte sequence is also a multiple of 8.
   * @param bytes Byte array.
   */
  public synchronized void addBytesToEnd(byte[] bytes)
  {
    addBytesToEnd(bytes, bytes.length*8);
  }

  /**
   * Adds the bits expressed by a byte array to the object.
   * This method provides an high-performance implementation of addBitsToEnd(SSIStream) in case
   * the start point of the new bits is a multiple of 8, that means the new bits start
   * at the start of a new byte.
   * @param bytes Byte array.
   * @param length Number of bits to be adopted.
   */
  public synchronized void addBytesToEnd(byte[] bytes, int length)
  {
    checkBufLen(length);

    int newStart = this.length;
    this.length += length;

    //case 1: the new byte-sequence starts at byte begin and is a multiple of byte-length.
    int end=start+newStart;
    // Fast path only when the append position is byte aligned and more than 8 bits come in whole
    // bytes; everything else is set bit by bit.
    if(end %8 == 0 && length > 8 && length %8 == 0)
    {
      System.arraycopy(bytes,0,data,end/8,length/8);
    }
    else //case 2: all other cases.
    {
      for(int i=0; i<length; i++)
      {
        set(newStart+i,(bytes[subscript(i)]&position(i))!=0);
      }
    }

    notifyAboutAddedBits();
  }


  /**
   * Adds the bits expressed by an integer value to the object.
   * @param value An integer value-
   * @param bitCount Number of bits including leading zeros the integer is represented
   * @throws IllegalArgumentException
   */
  public synchronized void addIntValueToEnd(int value, int bitCount) throws IllegalArgumentException
  {
    if(bitCount<1 || bitCount>32)
      throw new IllegalArgumentException("Count of bits to add must be greater than 0");

    // The int is widened with sign extension, but only its low bitCount bits are stored.
    addLongValueToEnd(value, bitCount);
  }

  /**
   * Adds the bits expressed by an integer value to the object.
   * @param value An integer value-
   * @param bitCount Number of bits including leading zeros the integer is represented
   * @throws IllegalArgumentException
   */
  public synchronized void addLongValueToEnd(long value, int bitCount) throws IllegalArgumentException
  {
    if(bitCount<1 || bitCount>64)
      throw new IllegalArgumentException("Count of bits to add must be greater than 0");

    checkBufLen(bitCount);

    int addStart = this.length;
    this.length += bitCount;

    // Fills from the last position backwards, so the least significant bit of value ends up last.
    // For example, 5 with bitCount 4 gives 0101.
    for(int i=bitCount-1; i>=0; i--)
    {
      set(addStart+i,((value&1)==1));
      // The unsigned shift keeps negative values from smearing sign bits into the loop; only the
      // low bitCount bits are used.
      value=value>>>1;
    }

    notifyAboutAddedBits();
  }

  /**
   * Must run before length changes, since it measures start+length. The buffer only grows, to the
   * next multiple of ALLOCSIZE strictly above the needed bytes. For example, 16390 bits need 2049
   * bytes, which gives 4096.
   */
  private void checkBufLen(int bitCount)
  {
    int newMinLen = (start+length+bitCount+8-1)/8;
    int newBufLen = ((newMinLen/ALLOCSIZE)+1)*ALLOCSIZE;
    if(newBufLen > bufLen)
    {
      byte[] temp= new byte[newBufLen];
      System.arraycopy(data,0,temp,0,bufLen);
      bufLen=newBufLen;
      data=temp;
    }
  }

  /**
   * Adds the end symbol bits to the object.
   */
  public synchronized void addEndSymbolBitsToEnd()
  {
    final int bitNumber=2;
    final long bitValue=1; //= 01
    // Appends the two bits 01.
    addLongValueToEnd(bitValue,bitNumber);
  }

/*****************************************************************************/
/************* Consumer API                                       ************/
/*****************************************************************************/

  /**
   * Deletes the first n bits of the stream.
   */
  public synchronized void deleteFirstBits(int bitCount) throws InterruptedException
  {
    logger.entering(getClass().getName(),"deleteFirstBits");

    // Blocks until enough bits arrive. The loop also ends if the thread's interrupt status was
    // set, and Thread.interrupted() clears that status.
    while(!Thread.interrupted() && bitCount>length)
    {
      waitForMoreBits();
    }

    //Update bytes replayed stats.
    bitsReplayed += bitCount;
    // bitsReplayed keeps only the remainder below 8 and carries whole bytes over. For example, 5
    // pending plus 13 deleted is 18, which adds 2 bytes and leaves 2 bits.
    bytesReplayed += (long)(bitsReplayed / 8);
    bitsReplayed = bitsReplayed % 8;

    // Snapshot bits are collected before start is advanced below, because getBit(i) reads relative
    // to the current start.
    if(raf!=null)
    {
	int i=0;
	int iBits2Write=bitCount;
	int iBitsetBits=iBitsIncomplete;
	for(i=0;i<iBits2Write;i++)
	{
	  // All bits to be write to snapshot-file are stored in a BitSet first
	  bs.set(i+iBitsIncomplete,getBit(i));
	  iBitsetBits++;
	}
	// Only whole bytes are written; the remainder carries over. For example, 3 leftover bits plus
	// 13 new bits give 16, so 2 bytes are written and 0 bits remain.
	int bytesToWrite=iBitsetBits/8;
	iBitsIncomplete=iBitsetBits%8;
	snapshotBytesWritten+=bytesToWrite;
	logger.fine("Snapshot Deleting bits: " + bitCount + " " + bytesToWrite);
	// After filling the bitset, it can be written to snapshot-file (byte by byte)
	int j=0, k=0, bytout=0, bytmask=0;
	try
	{
	  for(i=0;i<bytesToWrite;i++)
	  {
	    bytout=0;
	    // Bits are packed most significant first, matching the stream's own layout.
	    bytmask=(1<<7);
	    for(j=0;j<8;j++)
	    {
	      if(bs.get(k)==true)
	      {
		bytout+=bytmask;
	      }
	      bytmask=bytmask>>1;
	      k++;
	    }
	    raf.writeByte(bytout);

	    if(isCountRecordBytes())
	    {
	      // the new bytes to be written at the Snapshot-Recod will only counted and not separately saved in a file!
	      snapshotBytesRecord++;
	      // Once a record reaches BYTES_PER_RECORD bytes (65528), a new record header is written
	      // and counting restarts at 0.
	      if(snapshotBytesRecord>=BYTES_PER_RECORD)
	      {
	        // the record is full: start a new record header
		raf.writeSnapshotRecordHeader(true);
		snapshotBytesRecord=0;
	      }
	    }
	  }
	}
	catch(IOException e1)
	{
          logger.warning(e1.toString());
          logger.throwing(getClass().getName(),"deleteFirstBits",e1);
	}
	if(bytesToWrite>0)
	{
	  for(i=0;i<iBitsIncomplete;i++)
	  {
	    bs.set(i,bs.get(bytesToWrite*8+i));
	  }
	}
	bytIncomplete=0;
	if(iBitsIncomplete>0)
	{
	  bytmask=(1<<7);
	  bytIncomplete=0;
	  for(i=0;i<iBitsIncomplete;i++)
	  {
	    if(bs.get(bytesToWrite*8+i)==true)
	    {
	      bytIncomplete+=bytmask;
	    }
	    bytmask=bytmask>>1;
	  }
	}
    }

    start+=bitCount;
    length-=bitCount;

    // Once more than ALLOCSIZE bytes have been consumed at the front, whole ALLOCSIZE blocks below
    // start are dropped. For example, start/8 = 4100 gives index 4096, so start drops by 32768
    // bits. Because index*8 is a multiple of 8, start%8 is kept.
    if(start/8>ALLOCSIZE)
    {
      int index = (start/8/ALLOCSIZE) * ALLOCSIZE;
      int newBufLen = bufLen-index;
      byte[] temp= new byte[newBufLen];
      System.arraycopy(data,index,temp,0,newBufLen);
      data=temp;
      bufLen=newBufLen;
      start-=index*8;
    }
    readCount+=bitCount;

    logger.exiting(getClass().getName(),"deleteFirstBits");
  }

  /**
   * Get the n. bit (started with index 0) of the stream.
   */
  public synchronized boolean getBit(int index) throws ArrayIndexOutOfBoundsException, InterruptedException
  {
    while(!Thread.interrupted() && index>=length)
    {
      waitForMoreBits();
    }
    return get(index);
  }

  /**
   * Get the long value of a bit stream section given by start- and end-index.
   */
  public synchronized long getLongValue(int startBit,int endBit) throws IllegalArgumentException, InterruptedException
  {
    if(startBit>endBit)
    {
      throw new IllegalArgumentException("Index of start bit must lower than end bit");
    }
    // Up to 64 bits fit; a full 64-bit read can yield a negative long.
    if((endBit-startBit+1)>64)
    {
      throw new IllegalArgumentException("Only a maximum of 64 bits can interpret as 'long'");
    }

    // endBit is relative to the current start, and bits are read most significant first.
    while(!Thread.interrupted() && endBit>=length)
    {
      waitForMoreBits();
    }

    long value=0;
    for(int i=startBit; i<=endBit; i++)
    {
      value=value<<1;
      if(get(i))
        value++;
    }
    return value;
  }

  /**
   * Get the int value of a bit stream section given by start- and end-index.
   */
  public synchronized int getIntValue(int startBit,int endBit) throws IllegalArgumentException, InterruptedException
  {
    if(startBit>endBit)
    {
      throw new IllegalArgumentException("Index of start bit must lower than end bit");
    }
    if((endBit-startBit+1)>32)
    {
      throw new IllegalArgumentException("Only a maximum of 32 bits can interpret as 'int'");
    }

    while(!Thread.interrupted() && endBit>=length)
    {
      waitForMoreBits();
    }

    int value=0;
    for(int i=startBit; i<=endBit; i++)
    {
      value=value<<1;
      if(get(i))
        value++;
    }
    return value;
  }

  /**
   * Returns the read count (since last call) and reset it with 0.
   */
  public synchronized int resetReadCount()
  {
    int value = readCount;
    readCount = 0;
    return value;
  }

  /**
   * Waits till additional bits are added to the container object.
   * Must be called while holding this object's monitor.
   */
  public void waitForMoreBits() throws InterruptedException
  {
    logger.entering(getClass().getName(),"waitForMoreBits");
    // With dontWait set, callers get ArrayIndexOutOfBoundsException instead of blocking.
    if(dontWait)
    {
      throw new ArrayIndexOutOfBoundsException();
    }

    // Object.wait() throws IllegalMonitorStateException unless the caller holds this monitor; all
    // callers in this class are synchronized.
    wait();
    logger.exiting(getClass().getName(),"waitForMoreBits");
  }

  private void notifyAboutAddedBits()
  {
    logger.finer("notifyAboutAddedBits");
    // notifyAll rather than notify, since several readers may wait for different bit counts.
    notifyAll();
  }

  public void setOutputFile(ConfigFile f, int iSnapshotHeaderLen)
  {
    raf=f;
    bytIncomplete=0;
    iBitsIncomplete=0;
    if(bs==null)
    {
      bs=new BitSet();
    }
    bs.clear();

    snapshotBytesWritten = 0;

    // The header bytes count toward the first record. setCountRecordBytes resets this count to 0,
    // so calling it afterwards discards the header length.
    snapshotBytesRecord=iSnapshotHeaderLen; //length of the Snapshot-Header
  }

  public void deleteOutputFile()
  {
    // A final partial byte is written only when bits are pending.
    if(iBitsIncomplete>0)
    {
	    try
	    {
	    bytIncomplete++;
	    raf.write(bytIncomplete);
          snapshotBytesWritten++;
          }
	    catch(IOException e1)
	    {
	      logger.warning(e1.toString());
	      logger.throwing(getClass().getName(),"deleteOutputFile",e1);
	    }
    }
    raf=null;
    bytIncomplete=0;
    iBitsIncomplete=0;
    snapshotBytesRecord=0;
    countRecordBytes=false;
    snapshotBytesWritten=0;
  }

  public int getNumSnapshotBytesWritten()
  {
    return(snapshotBytesWritten);
  }

    public boolean isDontWait() {
        return dontWait;
    }

    public void setDontWait(boolean dontWait) {
        this.dontWait = dontWait;
    }

    public int getSnapshotBytesRecord()
    {
      return snapshotBytesRecord;
    }

    public void setSnapshotBytesRecord(int snapshotBytesRecord)
    {
      this.snapshotBytesRecord = snapshotBytesRecord;
    }

    public boolean isCountRecordBytes()
    {
      return countRecordBytes;
    }

    public void setCountRecordBytes(boolean countRecordBytes)
    {
      this.countRecordBytes = countRecordBytes;
      snapshotBytesRecord=0;
    }

    //Returns the number of bits replayed, where a complete byte is not reached
    public int getBitsReplayed() {
        return bitsReplayed;
    }

    public long getBytesReplayed() {
        return bytesReplayed;
    }

    public void setBitsReplayed(int bitsReplayed) {
        this.bitsReplayed = bitsReplayed;
    }

    public void setBytesReplayed(long bytesReplayed) {
        this.bytesReplayed = bytesReplayed;
    }

    public void rewindReadCount(long decrement) {
        // The compound assignment narrows the long result to int.
        readCount -= decrement;
    }
}
