package data.basictypes;

import data.SSIStream;

import java.io.Serializable;
import java.util.logging.Logger;

/**
 * This class provides functionality to decode encode and LongCardinal values from an ssi stream.
 * 
 * <code><p>
 * Encoding:
 * 
 * <table border>
 * <tr>
 * <td>0</td>
 * <td>value [bit 22 to bit 0], 24 bits in total</td>
 * </tr>
 * <tr>
 * <td>10</td>
 * <td>value - 8388608 [bit 40 to bit 0], 43 bits in total</td>
 * </tr>
 * </table>
 * </p>
 * </code>
 */

public class LongCardinal implements Cloneable, Comparable, Serializable {

    /**
     * Unsigned value in a variable-length form: values below 8388608 (2^23) take 24 bits, larger
     * ones take 43 bits. The long form reaches at most 8388608 + 2^41 - 1.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Normaler Logger.
     */
    public static transient Logger logger = Logger.getLogger(LongCardinal.class.getName());
    
    /**
     * Value.
     */
    long value = 0;

    /**
     * Standard Constructor with value of zero.
     */
    public LongCardinal() {
    }

    /**
     * Standard Constructor from long value.
     * @param value
     */
    public LongCardinal(long value) {
        this.value = value;
    }

    /**
     * Standard constructor using a filled stream.
     * @param bits The bitstream with the data
     * @exception InterruptedException thread interrupted
     */
    public LongCardinal(SSIStream bits) throws InterruptedException {
        decode(bits);
    }

    /**
     * Getter for the value.
     * @return Returns the value.
     */
    public long getValue() {
        return value;
    }

    /**
     * Setter for the value.
     * @param value The value to set.
     */
    public void setValue(long value) {
        this.value = value;
    }

    /**
     * Decode the LongCardinal value from the stream with a special encoding.
     * 
     * <code><p>
     * Decoding:
     * 
     * <table border>
     * <tr>
     * <td>0</td>
     * <td>value [bit 22 to bit 0], 24 bits in total</td>
     * </tr>
     * <tr>
     * <td>1x</td>
     * <td>value - 8388608 [bit 40 to bit 0], 43 bits in total</td>
     * </tr>
     * </table>
     * </p>
     * </code>
     * 
     * @param bits Filled SSIStream.
     * @return int, bit count consumed.
     * @exception InterruptedException thread interrupted
     */
    public int decode(SSIStream bits) throws InterruptedException {
        value = 0;
        
        int length = 0;

        // Prefix bit 0 selects the short form, with a 23-bit value in bits 1..23.
        if (!(bits.getBit(0))) {
            value = bits.getLongValue(1, 23);
            length = 24;
        } else {
            // Only the first prefix bit is tested; bit 1 is skipped and 41 value bits follow. The
            // offset 2 * 4194304 equals 8388608, the start of the long range.
            value = 2 * 4194304 + bits.getLongValue(2, 42);
            length = 43;
        }

        // Removes the whole field, prefix included, so the stream is positioned at the next field.
        bits.deleteFirstBits(length);
        return length;
    }

    /**
     * Encode the LongCardinal value into a stream with a special encoding.
     * 
     * <code><p>
     * Encoding:
     * 
     * <table border>
     * <tr>
     * <td>0</td>
     * <td>value [bit 22 to bit 0], 24 bits in total</td>
     * </tr>
     * <tr>
     * <td>10</td>
     * <td>value - 8388608 [bit 40 to bit 0], 43 bits in total</td>
     * </tr>
     * </table>
     * </p>
     * </code>
     * 
     * @param bits Empty SSIStream
     * @return int, bit count produced
     */
    public int encode(SSIStream bits) {
        int length = 0;
        // 8388608 is the first value that no longer fits in 23 bits.
        if (value < 8388608) {
            length = 24;
            bits.addIntValueToEnd(0, 1);
            bits.addLongValueToEnd(value, length - 1);
        } else {
            length = 43;
            // Value 2 in 2 bits writes the prefix "10". For example, 10000000 is written as "10"
            // followed by 1611392 in 41 bits.
            bits.addIntValueToEnd(2, 2);
            bits.addLongValueToEnd(value - 8388608, length - 2);
        }
        return length;
    }

    /**
     * Get the value as string.
     * @return String representation of the value.
     */
    public String toString() {
        String text = value + "";
        return text;
    }

    /**
     * Implement the clone method.
     * @return new object as of this clone
     */
    public Object clone() {
       try {
           // The class implements Cloneable, so Object.clone does not throw here. The only field
           // is a long, so the copy shares no state.
           return super.clone();
       } catch (CloneNotSupportedException e) {
           logger.warning(e.toString());
           logger.throwing(getClass().getName(), "clone", e);
           return null;
       }
    }

    /**
     * Null sorts first; other types compare as 0.
     */
    public int compareTo(Object o) {
        if (o == null) {
            return 1;
        } else if (o instanceof LongCardinal) {
            LongCardinal c = (LongCardinal)o;
            if (value == c.value) {
                return 0;
            }
            return (value > c.value ? 1 : -1);
        }
        return 0;
    }
}
