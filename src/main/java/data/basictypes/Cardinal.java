/*
 * Reads and writes a variable-length unsigned integer code with special symbols on an SSIStream.
 * The leading bits choose the form: 00 is zero and 01 is End. The prefixes 10, 110, 1110 and 11110
 * carry 4-, 8-, 16- and 32-bit offsets, and 11111 followed by three bits names a special symbol.
 * The type field records which symbol, or a plain value, the object holds. decode consumes bits,
 * test only looks at them and encode appends them; each returns the bit count.
 */
package data.basictypes;

import data.SSIStream;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class Cardinal implements Cloneable, Comparable, Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * These are the three-bit codes that follow the 11111 prefix, the same numbers decode switches
	 * on.
	 */
	private static final int SPECIAL_SYMBOL_ALL = 0;
	private static final int SPECIAL_SYMBOL_NO_SUCH_FIELD = 1;
	private static final int SPECIAL_SYMBOL_CONFLICTING_MONITOR = 2;
	private static final int SPECIAL_SYMBOL_INVALID_HMAC = 3;
	private static final int SPECIAL_SYMBOL_ESCAPE = 7;
	
	/**
	 * These are tags for the type field. compareTo orders by these numbers, so every plain value
	 * sorts before every special symbol.
	 */
	private static final int TYPE_VALUE = 0;
	private static final int TYPE_ALL = 1;
	private static final int TYPE_END = 2;
	private static final int TYPE_NO_SUCH_FIELD = 3;
	private static final int TYPE_ESCAPE = 4;
	private static final int TYPE_CONFLICTING_MONITOR = 5;
	private static final int TYPE_INVALID_HMAC = 6;
	
	/**
	 * For any type other than TYPE_VALUE the setters leave value at 0, and equals ignores it.
	 */
	int type = TYPE_VALUE;
	long value = 0;
	
	public Cardinal() {
	}
	
	public Cardinal(long value) {
		this.value = value;
	}
	
	public Cardinal(SSIStream bits) throws IllegalArgumentException, InterruptedException {
		decode(bits);
	}
	
	public Cardinal(String value) {
		setValue(value);
	}
	
	// copy constructor
	public Cardinal(Cardinal src)
	{
		this.value = src.value;
		this.type = src.type;
	}

	// Special handling for 8-bit cardinals
	
	public boolean isAll() {
		if (type == TYPE_ALL) return true;
		return false;
	}

	/**
	 * Each setX(false) resets to a plain value of 0 whatever the current type, so setAll(false) on
	 * an End cardinal yields the value 0.
	 */
	public void setAll(boolean all) {
		if (all) {
			type = TYPE_ALL;
		} else {
			type = TYPE_VALUE;
		}
		value = 0;
	}
	
	public boolean isEnd() {
		if (type == TYPE_END) return true;
		return false;
	}

	public void setEnd(boolean end) {
		if (end) {
			type = TYPE_END;
		} else {
			type = TYPE_VALUE;
		}
		value = 0;
	}
	
	public boolean isEscape() {
		if (type == TYPE_ESCAPE) return true;
		return false;
	}

	public void setEscape(boolean escape) {
		if (escape) {
			type = TYPE_ESCAPE;
		} else {
			type = TYPE_VALUE;
		}
		value = 0;
	}
	
	public boolean isNoSuchField() {
		if (type == TYPE_NO_SUCH_FIELD) return true;
		return false;
	}

	public void setNoSuchField(boolean noSuchField) {
		if (noSuchField) {
			type = TYPE_NO_SUCH_FIELD;
		} else {
			type = TYPE_VALUE;
		}
		value = 0;
	}
	
	public boolean isConflictingMonitor() {
		if (type == TYPE_CONFLICTING_MONITOR) return true;
		return false;
	}
	
	public void setConflictingMonitor(boolean conflictingMonitor) {
		if (conflictingMonitor) {
			type = TYPE_CONFLICTING_MONITOR;
		} else {
			type = TYPE_VALUE;
		}
		value = 0;
	}

	public boolean isInvalidHMAC() {
		if (type == TYPE_INVALID_HMAC) return true;
		return false;
	}
	
	public void setInvalidHMAC(boolean invalidHMAC) {
		if (invalidHMAC) {
			type = TYPE_INVALID_HMAC;
		} else {
			type = TYPE_VALUE;
		}
		value = 0;
	}
	
	public boolean isValue() {
		if (type == TYPE_VALUE) return true;
		return false;
	}
	
	public long getValue() {
		return value;
	}
	
	/**
	 * A plain int cast keeps only the low 32 bits, so values above Integer.MAX_VALUE come back
	 * negative.
	 */
	public int getIntValue() {
		// TODO: may the long value be outside the INT value range ?
		return (int) value;
	}
	
	public void setValue(long value) {
		type = TYPE_VALUE;
		this.value = value;
	}
	
	/**
	 * Keywords are matched after trimming and upper-casing, so " all " sets All. Other text is
	 * parsed as a decimal long, and unparsable text falls back to the value 0 with a warning.
	 */
	public void setValue(String value) {
		String textSingleValue = value.trim().toUpperCase();
        type = TYPE_VALUE;
        this.value = 0;
		if (textSingleValue.equals("END")) {
			setEnd(true);
		} else if (textSingleValue.equals("ALL")) {
			setAll(true);
		} else if (textSingleValue.equals("NOSUCHFIELD")) {
			setNoSuchField(true);
		} else if (textSingleValue.equals("ESCAPE")) {
			setEscape(true);
		} else if (textSingleValue.equals("CONFLICTINGMONITOR")) {
			setConflictingMonitor(true);
		} else if (textSingleValue.equals("INVALIDHMAC")) {
			setInvalidHMAC(true);
		} else {
			try {
				setValue(Long.parseLong(textSingleValue));
			} catch (NumberFormatException ex) {
				logger.warning("Unknown number format '" + textSingleValue + "'");
				setValue(0);
			}
		}
	}

	public String toString() {
		String value = "";
		switch (type) {
			case TYPE_VALUE:
				value = "" + this.value;
				break;
			case TYPE_ALL:
				value = "All";
				break;
			case TYPE_END:
				value = "End";
				break;
			case TYPE_NO_SUCH_FIELD:
				value = "No such field";
				break;
			case TYPE_ESCAPE:
				value = "Escape";
				break;
			case TYPE_CONFLICTING_MONITOR:
				value = "Conflicting Monitor";
				break;
			case TYPE_INVALID_HMAC:
				value = "Invalid HMAC";
				break;
			default:
				logger.warning("Invalid cardinal type!");
				break;
		}
		return value;
	}

	public String toHexString() {
		String value = "";
		if (type == TYPE_VALUE) {
			value = "0x" + Long.toHexString(this.value).toUpperCase();
		} else {
			value = toString();
		}
		return value;
	}
	
	/**
	 * Reads one cardinal from the head of the stream, deletes exactly the bits it used and returns
	 * that count. Each range adds back its offset: 10 gives its 4 bits plus 1, 110 its 8 bits plus
	 * 17, 1110 its 16 bits plus 273 and 11110 its 32 bits plus 65809, so each value has a single
	 * encoding. Example: 110 00000011 is 3 + 17 = 20 in 11 bits.
	 */
	public int decode(SSIStream bits) throws IllegalArgumentException, InterruptedException {
		int length = 0;
        type = TYPE_VALUE;
		value = 0;
		try {
			int range = 0;
			// Bit positions are inclusive at both ends, so (0, 1) reads the two-bit prefix as 0 to
			// 3.
			range = bits.getIntValue(0, 1);
			switch (range) {
				case 0:
					length = 2;
					break;
				case 1:
					type = TYPE_END;
					length = 2;
					break;
				case 2:
					value = (bits.getIntValue(2, 5) + 1);
					length = 6;
					break;
				case 3:
					// Each further 1 bit widens the payload, and the first 0 among bits 2 to 4
					// ends the prefix.
					if (!bits.getBit(2)) {
						int tempValue = bits.getIntValue(3, 10);
						value = tempValue + 17;
						length = 11;
					} else if (!bits.getBit(3)) {
						value = (bits.getIntValue(4, 19) + 273);
						length = 20;
					} else if (!bits.getBit(4)) {
						value = (bits.getLongValue(5, 36) + 65809);
						length = 37;
					} else {
	                    int tempValue = bits.getIntValue(5, 7);
						switch (tempValue) {
							case 0:
								type = TYPE_ALL;
								length = 8;
								break;
							case 1:
								type = TYPE_NO_SUCH_FIELD;
								length = 8;
								break;
							case 2:
								type = TYPE_CONFLICTING_MONITOR;
								length = 8;
								break;
							case 3:
								type = TYPE_INVALID_HMAC;
								length = 8;
								break;
							case 7:
								type = TYPE_ESCAPE;
								length = 8;
								break;
							// Codes 4, 5 and 6 leave length at 0, so no bits are deleted and the
							// method returns 0 with a plain value of 0.
							default:
								logger.warning("Unknown code '" + bits.toStringFormatted() + "'");
								break;
						}
					}
					break;
			}
			if (length > 0) bits.deleteFirstBits(length);
		}
		catch (ArrayIndexOutOfBoundsException ex) {
			// TODO: Do we need this ? Can we catch it by better looking at the available bits ?
			// Delete all bits
			// TODO: maybe we should check the array size before we delete the bits, to prevent
			// throwing an exception?
			int availableLength = bits.length();
			// When a read throws, everything left in the stream is discarded and value becomes -1
			// while type stays TYPE_VALUE. A read that throws before length is set returns 0.
			if (availableLength > 0) {
				bits.deleteFirstBits(bits.length());
			}
			value = -1;
			logger.warning(ex.getMessage() + ": Bits '" + bits.toStringFormatted() + "'" + " length: " + bits.length());
		}
		return length;
	}

	public int test(SSIStream bits) throws IllegalArgumentException, InterruptedException {
		return test(bits, 0);
	}
	
	// Same as decode, but reads from startPos and leaves the bits untouched
	public int test(SSIStream bits, int startPos) throws IllegalArgumentException, InterruptedException {
		int length = 0;
        type = TYPE_VALUE;
		value = 0;
		try {
			// endPos is the inclusive end of each read, shifted by startPos. Passing the sum of
			// earlier returned lengths as startPos inspects the next cardinal without consuming
			// anything, though this object's type and value are still overwritten.
			int endPos = startPos + 1;
			int range = 0;
			range = bits.getIntValue(startPos + 0, endPos);
			switch (range) {
				case 0:
					length = 2;
					break;
				case 1:
					type = TYPE_END;
					length = 2;
					break;
				case 2:
					endPos = startPos + 5;
					value = (bits.getIntValue(startPos + 2, endPos) + 1);
					length = 6;
					break;
				case 3:
					if (!bits.getBit(startPos + 2)) {
						endPos = startPos + 10;
						int tempValue = bits.getIntValue(startPos + 3, endPos);
						value = tempValue + 17;
						length = 11;
					} else if (!bits.getBit(startPos + 3)) {
						endPos = startPos + 19;
						value = (bits.getIntValue(startPos + 4, endPos) + 273);
						length = 20;
					} else if (!bits.getBit(startPos + 4)) {
						endPos = startPos + 36;
						value = (bits.getLongValue(startPos + 5, endPos) + 65809);
						length = 37;
					} else {
						endPos = startPos + 7;
	                    int tempValue = bits.getIntValue(startPos + 5, endPos);
						switch (tempValue) {
							case 0:
								type = TYPE_ALL;
								length = 8;
								break;
							case 1:
								type = TYPE_NO_SUCH_FIELD;
								length = 8;
								break;
							case 2:
								type = TYPE_CONFLICTING_MONITOR;
								length = 8;
								break;
							case 3:
								type = TYPE_INVALID_HMAC;
								length = 8;
								break;
							case 7:
								type = TYPE_ESCAPE;
								length = 8;
								break;
							default:
								logger.warning("Unknown code '" + bits.toStringFormatted() + "', startPos=" + startPos);
								break;
						}
					}
					break;
			}
		}
		catch (ArrayIndexOutOfBoundsException ex) {
			// TODO: Do we need this ? Can we catch it by better looking at the available bits ?
			value = -1;
			// Unlike decode, a failed read here deletes nothing.
			logger.warning(ex.getMessage() + ": Bits '" + bits.toStringFormatted() + "'" + " length: " + bits.length() + ", startPos: " + startPos);
		}
		return length;
	}

	/**
	 * Picks the form whose range holds the value, reversing decode: 0, 1–16, 17–272, 273–65808 and
	 * 65809–4295033104. Example: 300 is 1110 followed by 27 in 16 bits, 20 bits in all. Negative
	 * values and values from 4295033105 up append nothing and return 0.
	 */
	public int encode(SSIStream bits) {
		int length = 0;
		switch (type) {
			case TYPE_VALUE:
				if (value < 0) {
					// TODO: throw an Exception
					logger.warning("Unknown value '" + value + "'");
				} else if (value < 1) {
					bits.addIntValueToEnd(0, 2);
					length = 2;
				} else if (value < 17) {
					bits.addIntValueToEnd(2, 2);
					bits.addLongValueToEnd(value - 1, 4);
					length = 6;
				} else if (value < 273) {
					bits.addIntValueToEnd(6, 3);
					bits.addLongValueToEnd(value - 17, 8);
					length = 11;
				} else if (value < 65809) {
					bits.addIntValueToEnd(14, 4);
					bits.addLongValueToEnd(value - 273, 16);
					length = 20;
				} else if (value < 4295033105L) {
					bits.addIntValueToEnd(30, 5);
					bits.addLongValueToEnd(value - 65809, 32);
					length = 37;
				} else {
	                logger.warning("Value to large '" + value + "'");
				}
				break;
			// Special symbols are 11111 followed by their three-bit code, so 248 is 11111000 and
			// 255 is 11111111.
			case TYPE_ALL:
				bits.addIntValueToEnd(248, 8);
				length = 8;
				break;
			case TYPE_NO_SUCH_FIELD:
				bits.addIntValueToEnd(249, 8);
				length = 8;
				break;
			case TYPE_CONFLICTING_MONITOR:
				bits.addIntValueToEnd(250, 8);
				length = 8;
				break;
			case TYPE_INVALID_HMAC:
				bits.addIntValueToEnd(251, 8);
				length = 8;
				break;
			case TYPE_ESCAPE:
				bits.addIntValueToEnd(255, 8);
				length = 8;
				break;
			case TYPE_END:
				bits.addIntValueToEnd(1, 2);
				length = 2;
				break;
			default:
				logger.warning("Invalid cardinal type!");
				break;
		}
		return length;
	}
	
	/**
	 * Two cardinals are equal when they have the same type and, for plain values,
	 * the same value.
	 * @param obj the object to be compared for equality with this object.
	 * @return <code>true</code> if the specified object is an equal <tt>Cardinal</tt>;
	 * 		<code>false</code> otherwise.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
        if (obj instanceof Cardinal) {
        	Cardinal test = (Cardinal) obj;
        	if ((type == test.type) && ((type != Cardinal.TYPE_VALUE) || (value == test.value))) {
        		return true;
        	} else {
        		return false;
        	}
        } else {
        	return false;
        }
	}

	/**
	 * Splits the text on commas and then on points, encodes each token in order and leaves this
	 * object holding the last one. Example: "1.2,end" writes 1 and 2 in 6 bits each and End in 2
	 * bits, returning 14. Empty text writes nothing.
	 */
	public int encode(SSIStream bits, String textValue) {
		int length = 0;
		StringTokenizer stComma = new StringTokenizer(textValue, ",");
		while (stComma.hasMoreTokens()) {
			StringTokenizer stPoint = new StringTokenizer(stComma.nextToken(), ".");
			while (stPoint.hasMoreTokens()) {
				String textSingleValue = stPoint.nextToken();
				setValue(textSingleValue);
				length += encode(bits);
			}
		}
		return length;
	}

	/**
	 * The fields are primitives, so the shallow copy from Object.clone is independent of the
	 * original.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException ex) {
			logger.warning(ex.toString());
			logger.throwing(getClass().getName(), "clone", ex);
			return null;
		}
	}

	/**
	 * Different types are ordered by their TYPE_ numbers, and two plain values compare by value.
	 * Two equal special symbols, or any argument that is not a Cardinal, compare as 0.
	 */
	public int compareTo(Object test) {
		if (test == null) {
			return 1;
		} else if (test instanceof Cardinal) {
			Cardinal testVal = (Cardinal) test;
			if (testVal.type != this.type) {
				return (this.type > testVal.type) ? 1 : -1;
			} else if (type == TYPE_VALUE) {
				if (this.value == testVal.value) return 0;
				return (this.value > testVal.value) ? 1 : -1;
			}
		}
		return 0;
	}
	
	public static transient Logger logger;
		
	static Class cardinalClass = null;
	static {
		if (cardinalClass == null) {
			try {
				cardinalClass = Class.forName("data.basictypes.Cardinal");
			}
			catch (java.lang.ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		// The static block runs once at class load and fails with NoClassDefFoundError if the
		// class name cannot be resolved.
		logger = Logger.getLogger(cardinalClass.getName());
	}	
}
