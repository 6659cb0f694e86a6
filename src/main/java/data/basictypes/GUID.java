/*
 * Holds a 128-bit identifier as a 16-byte array. The value is built from hex digits or read from
 * the first 128 bits of an SSIStream, and is written back as bytes or shown as 32 upper-case hex
 * digits.
 */
package data.basictypes;

import data.SSIStream;

import java.io.Serializable;
import java.util.Arrays;
import java.util.logging.Logger;

public class GUID implements Cloneable, Comparable, Serializable {
    private static final long serialVersionUID = 1L;

    public static final int GUID_LENGTH = 128;
	protected byte[] guid = new byte[GUID_LENGTH / 8];
	public static transient Logger logger;

	static Class guidClass = null;
	static {
		if (guidClass == null) {
			try {
				guidClass = Class.forName("data.basictypes.GUID");
			}
			catch (java.lang.ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		logger = Logger.getLogger(guidClass.getName());
	}
	
	public GUID() {
	}

	/**
	 * Reads the first 32 characters as 16 hex pairs; a shorter string throws
	 * StringIndexOutOfBoundsException and extra characters are ignored. "FF" becomes the byte -1.
	 */
	public GUID(String value)
	{
		StringBuffer valBuffer = new StringBuffer(value);
		String valText;
		for (int i = 0; i < 16; i++) {
			valText = valBuffer.substring(i * 2, i * 2 + 2);
			guid[i] = (byte) Integer.parseInt(valText, 16);
		}
	}
	
	public GUID(SSIStream bits) throws InterruptedException {
		decode(bits);
	}
	
	/**
	 * Both accessors pass the array itself, so later changes to it change this GUID.
	 */
	public byte[] getGuid() {
		return guid;
	}
	
	public void setGuid(byte[] guid) {
		this.guid = guid;
	}

	public String toString() {
		StringBuffer valBuffer = new StringBuffer("");
		for (int i = 0; i < 16; i++) {
			String valText = Long.toHexString(guid[i] & 0xFF);
			if (valText.length() == 1) {
				valBuffer.append("0");
			}
			valBuffer = valBuffer.append(valText);
		}
		return valBuffer.toString().toUpperCase();
	}

	public int decode(SSIStream bits) throws InterruptedException {
		Arrays.fill(guid, (byte) 0);
		for(int i=0; i<(GUID_LENGTH/8); i++) {
			// Byte i is bits i*8 to i*8+7, both ends inclusive, and the 128 bits are deleted only
			// after all 16 bytes are read.
			guid[i] = (byte) bits.getIntValue(i*8, i*8+7);
		}
		bits.deleteFirstBits(GUID_LENGTH);
		return GUID_LENGTH;
	}

	public int encode(SSIStream bits) {
		bits.addBytesToEnd(guid);
		return GUID_LENGTH;
	}

	public Object clone() {
		GUID newGUID = new GUID();
		if (this.guid != null) {
			newGUID.guid = new byte[this.guid.length];
			System.arraycopy(this.guid, 0, newGUID.guid, 0, this.guid.length);
		}
		return newGUID;
	}
	
	/**
	 * Both strings are 32 upper-case hex digits, so this comparison gives unsigned byte order.
	 * Arguments that are not GUIDs compare as 0.
	 */
	public int compareTo(Object test) {
		if (test == null) {
			return 1;
		} else if (test instanceof GUID) {
			return this.toString().compareTo(test.toString());
		}
		return 0;
	}
}
