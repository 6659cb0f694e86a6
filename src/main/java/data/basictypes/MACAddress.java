package data.basictypes;

import data.SSIStream;

import java.io.Serializable;
import java.util.logging.Logger;

/**
 * This class provides functionality to decode encode and MACAddesses from an SSIStream.
 * 
 * 
 */
public class MACAddress implements Cloneable, Comparable, Serializable {

    /**
     * Holds a 48-bit MAC address in the low bits of a long, first octet most significant. The
     * logger is named "MACAddress", not by the qualified class name used elsewhere in this
     * package, which matters for logging configuration.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Normaler Logger.
     */
    public static transient Logger logger = Logger.getLogger("MACAddress");
    
    /**
     * MAC Address value.
     */
    protected long macAddress;

    /**
     * Constructor.
     * 
     * <p>Decode the MACAddress.
     * 
     * @param bits encoded stream.
     * @exception InterruptedException interrupted per Thread.
     */
    public MACAddress(SSIStream bits) throws InterruptedException {
        decode(bits);
    }

    /**
     * Constructor.
     * 
     * @param address MAC Address.
     */
    public MACAddress(long address) {
        macAddress = address;
    }
    
    /**
     * Constructor.
     */
    public MACAddress() {
        macAddress = 0;
    }

    /**
     * Get the MAC Address.
     * 
     * @return MAC Address value.
     */
    public long getMacAddress() {
        return macAddress;
    }

    /**
     * Set the MAC Address.
     * 
     * @param macAddress MAC Address value.
     */
    public void setMacAddress(long macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Get the MACAddress Text.
     * 
     * @return MACAddress e.g. 00-11-22-33-44-55.
     */
    public String toString() {
        StringBuffer valBuffer = new StringBuffer("");
        String valText;

        long val = 0;

        // Emits the upper five octets, each followed by a hyphen; the last octet is added below
        // without one. Bits above 47 are ignored.
        for (int i = 5; i > 0; --i) {
            val = (macAddress >> (i * 8)) & 0xFF;
            valText = Long.toHexString(val);
            // Pads single hex digits. For example, 0x001122334455 gives 00-11-22-33-44-55.
            if (valText.length() == 1)
                valBuffer.append("0");
            valBuffer.append(valText);
            valBuffer.append("-");
        }

        val = macAddress & 0xFF;
        valText = Long.toHexString(val);
        if (valText.length() == 1)
            valBuffer.append("0");
        valBuffer.append(valText);

        // toHexString yields lower case, so the whole text is upper-cased.
        return valBuffer.toString().toUpperCase();
    }

    /**
     * Decode the MACAddress.
     * 
     * @param bits Filled SSIStream.
     * @return Number of bits decoded.
     * @exception InterruptedException interrupted per Thread.
     */
    public int decode(SSIStream bits) throws InterruptedException {
        int length = 48;
        // Reads the first 48 bits as the address, then removes them from the stream.
        macAddress = bits.getLongValue(0, length - 1);
        bits.deleteFirstBits(length);
        logger.finer("'" + toString() + "'" + " length: " + length);
        return length;
    }

    /**
     * Encode the MACAddress into a stream with a simple 48 bit encoding.
     * 
     * <p>Layout
     * <ul>
     * <li>Binary Content [bit 47 to bit 0] = 48 bits
     * </ul>
     * 
     * @param bits Empty SSIStream.
     * @return Number of bits encoded.
     */
    public int encode(SSIStream bits) {
        int length = 48;
        bits.addLongValueToEnd(macAddress, length);
        logger.finer("'" + toString() + "'" + " length: " + length);
        return length;
    }
    
    /**
     * Implement the clone method.
     * 
     * @return New MACAddress object as copy.
     */
    public Object clone() {
        MACAddress newMac = new MACAddress(macAddress);
        return newMac;
    }

    /**
     * Null sorts first; other types compare as 0.
     */
    public int compareTo(Object o) {

        if (o == null) {
            return 1;
        }

        if (o instanceof MACAddress) {
            MACAddress mac = (MACAddress) o;
            if (macAddress != mac.macAddress) {
                return (macAddress > mac.macAddress ? 1 : -1);
            }
        }
        return 0;
    }
}
