package data.basictypes;

import data.SSIStream;

import java.io.Serializable;
import java.util.logging.Logger;

/**
 * This class provides functionality to decode encode and KeypadSequence values from an SSIStream.
 * 
 * <p>Each key is encoded as a 4 bit value, the sequence is terminated by 0xF:
 * <ul>
 * <li>0x0 - 0x9 digits 0 to 9
 * <li>0xA *
 * <li>0xB #
 * <li>0xF end of sequence
 * </ul>
 * 
 * 
 */
public class KeypadSequence implements Cloneable, Comparable, Serializable {

    /**
     * Keys are kept as text. Only digits, '*' and '#' survive encoding, one 4-bit nibble each.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Normaler Logger.
     */
    public static transient Logger logger = Logger.getLogger(KeypadSequence.class.getName());

    /**
     * Keys Text.
     */
    protected String keys = "";
    
    /**
     * Constructor.
     * 
     * <p>The keysText is trimed to remove not needed spaces and converted to uppecase.
     * 
     * @param keysText Keys for the KeypadSequence.
     */
    public KeypadSequence(String keysText) {
        // Null becomes the empty sequence, which encodes as the terminator alone.
        if (keysText != null) {
            keys = new String(keysText.trim().toUpperCase());
        } else {
            keys = "";
        }
    }

    /**
     * Constructor.
     */
    public KeypadSequence() {
        this("");
    }

    /**
     * Constructor.
     * 
     * <p>Decode the KeypadSequence.
     * 
     * @param bits encoded stream.
     * @exception InterruptedException interrupted per Thread.
     */
    public KeypadSequence(SSIStream bits) throws InterruptedException {
        decode(bits);
    }

    /**
     * Get the KeypadSequence as String.
     */
    public String toString() {
        return new String(keys);
    }
    
    /**
     * Decode the KeypadSequence.
     * 
     * @param bits Filled SSIStream.
     * @return Number of bits decoded.
     * @exception InterruptedException interrupted per Thread.
     */
    public int decode(SSIStream bits) throws InterruptedException {
        
        StringBuffer sb = new StringBuffer();
        
        // Bit 0 to 3
        int data1 = bits.getIntValue(0, 3);
        // bitCount already includes the first nibble read above.
        int bitCount = 4;
        
        // Loops until the 0xF terminator. The stream must contain one, since no length limit ends
        // the loop.
        while (data1 != 0xF) {
            if (data1 >= 0 && data1 <= 9) {
                // Numeric value
                sb.append(Character.forDigit(data1, 10));
            } else if (data1 == 0xA) {
                // *
                sb.append('*');
            } else if (data1 == 0xB) {
                // #
                sb.append('#');
            } else {
                // Unknown
                logger.warning("unknown key value " + data1);
            }
            // Nibbles 0xC to 0xE are logged and dropped but still consumed, so they count toward
            // the returned bits.
            data1 = bits.getIntValue(bitCount, bitCount + 3);
            bitCount += 4;            
        }
        
        // The terminator nibble is removed as well. For example, "12#" is nibbles 1, 2, 0xB, 0xF
        // and consumes 16 bits.
        bits.deleteFirstBits(bitCount);
        
        keys = sb.toString();
        
        return bitCount;
    }

    /**
     * Encode the KeypadSequence for transmission to the stream.
     * @param bits Empty SSIStream.
     * @return Number of bits encoded.
     */
    public int encode(SSIStream bits) {
        
        int bitCount = 0;

        for (int i = 0; i < keys.length(); i++) {
            char c = keys.charAt(i);
            // Character.isDigit also accepts non-ASCII digits, and getNumericValue maps them to
            // 0..9 as well.
            if (Character.isDigit(c)) {
                bits.addIntValueToEnd(Character.getNumericValue(c), 4);
                bitCount += 4;
            } else if (c == '*') {
                bits.addIntValueToEnd(0xA, 4);
                bitCount += 4;
            } else if (c == '#') {
                bits.addIntValueToEnd(0xB, 4);
                bitCount += 4;
            } else {
                // Other characters are skipped and not counted, so the result can be less than
                // four bits per character.
                logger.warning("invalid character: " + c);
            }
        }
        
        // The terminator is always written, so an empty sequence encodes as 4 bits.
        bits.addIntValueToEnd(0xF, 4);
        bitCount += 4;

        return bitCount;
    }

    /**
     * Implement the clone method.
     * 
     * @return New KeypadSequence object as copy.
     */
    public Object clone() {
        return new KeypadSequence(keys);
    }

    /**
     * Null sorts first. Another type compares as 0, even though equals treats it as different.
     */
    public int compareTo(Object o) {

        if (o == null) {
            return 1;
        }

        if (o instanceof KeypadSequence) {
            KeypadSequence test = (KeypadSequence) o;
            return keys.compareTo(test.keys);
        } else {
            return 0;
        }
    }

    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj instanceof KeypadSequence) {
            KeypadSequence test = (KeypadSequence) obj;
            return keys.equals(test.keys);
        } else {
            return false;
        }
    }
}
