package data.basictypes;

import data.SSIStream;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

/**
 * This class is the implementation of the STRING (A null terminated UTF-8 String).
 * 
 */

public class SSIString implements Cloneable, Comparable, Serializable {

    /**
     * Text is encoded as UTF-8 bytes followed by a single zero byte; an empty text is just the
     * zero byte.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Normaler Logger.
     */
    public static transient Logger logger = 
    	Logger.getLogger(SSIString.class.getName());
    
    /**
     * The internal text representation.
     */
    String text;

    /**
     * Default Constructor.
     * Initialize with empty text "".
     */
    public SSIString() {
        text = "";
    }

    /**
     * Constructor with supplied String.
     * @param text The text
     */
    public SSIString(String text) {
        // A null text throws NullPointerException here.
        this.text = new String(text);
    }

    /**
     * Constructor initialize from SSIStream.
     * @param bits The stream
     * @exception InterruptedException thread interrupted
     */
    public SSIString(SSIStream bits) throws InterruptedException {
        decode(bits);
    }

    /**
     * Getter of the text value.
     * @return String Text.
     */
    public String getText() {
        return text;
    }

    /**
     * Setter of the text.
     * @param text The text to set.
     */
    public void setText(String text) {
        this.text = new String(text);
    }

    /**
     * Decode the STRING from the stream into this class element.
     * 
     * <p>The string data Information are UTF-8.
     * <code><p><pre>The name follows this encoding:
     * &lt;string name (null-terminated utf-8 string)&gt;
     * </pre></p></code>
     * 
     * @return Number of bytes of the text without the terminating null byte.
     */
    public int decode(SSIStream bits) throws InterruptedException {
        
        text = "";
        
        int length = 0;
        int i = 0;
        // Scans whole bytes until the zero terminator. length is the number of non-zero bytes
        // before it.
        while (bits.getIntValue(i * 8, i * 8 + 7) != 0) {
            ++length;
            ++i;
        }
        
        byte[] byteText = bits.toByteArray(length);
        try {
            // UTF-8 is supported by every JVM. If decoding failed anyway, text stays empty.
            text = new String(byteText, 0, length, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.warning(e.toString());
        }

        // Text and terminating NULL byte
        bits.deleteFirstBits((length + 1) * 8);
        
        logger.finer("String: '" + toString() + "'" + " length: " + length);
        return length;
    }

    /**
     * Get the String Value.
     * @return String value.
     */
    public String toString() {
        return new String(text);
    }

    /**
     * Encode now the STRING into the stream bits.
     * @param bits Stream to be filled
     * @return bit count written.
     */
    public int encode(SSIStream bits) {
        
        // The result is measured from the stream length, so it counts the bits actually appended.
        // "Hi" gives 24, and "ä", two UTF-8 bytes, also gives 24.
        int oldLen = bits.length();
        
        if (text.length() > 0)
            try {
                // A U+0000 character encodes as a zero byte, which decode then reads as the
                // terminator, ending the text there.
                bits.addBytesToEnd(text.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                logger.warning(e.toString());
            }
        
        bits.addIntValueToEnd(0, 8);
        int length = bits.length() - oldLen;
        logger.finer("String: '" + toString() + "'" + " length: " + length);
        return length;
    }
    
    /**
     * Implement the clone method.
     * 
     * @return New SSIString object as copy of this element.
     */
    public Object clone() {
        SSIString newString = new SSIString(text);
        return newString;
    }

    /**
     * Null sorts first; other types compare as 0.
     */
    public int compareTo(Object o) {
        if (o == null) {
            return 1;
        }

        if (o instanceof SSIString) {
            SSIString ssiString = (SSIString) o;
            return this.text.compareTo(ssiString.text);
        }

        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof SSIString) {
            SSIString test = (SSIString) obj;
            return text.equals(test.text);
        } else {
            return false;
        }
    }
}
