package data.basictypes;

import data.SSIStream;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * This class provides functionality to decode encode and IP addesses from an SSIStream.
 * 
 * 
 */
public class IPAddress implements Cloneable, Comparable, Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Normaler Logger.
     */
    public static transient Logger logger = Logger.getLogger(IPAddress.class.getName());
    
    /**
     * IP Address value.
     */
    protected long ipAddress;

    /**
     * Constructor.
     * 
     * <p>Decode the IPAddress.
     * 
     * @param bits encoded stream.
     * @exception InterruptedException interrupted per Thread.
     */
    public IPAddress(SSIStream bits) throws InterruptedException {
        decode(bits);
    }

    /**
     * Constructor.
     * 
     * @param address IPV4 Address.
     */
    public IPAddress(long address) {
        ipAddress = address;
    }

    /**
     * Constructor.
     * 
     * @param addressText IPV4 Address e.g. 192.168.0.1.
     * @exception IPAddressFormatException Wrong IPAddress format.
     * 
     */
    public IPAddress(String addressText) throws IPAddressFormatException {
        setIpAddress(addressText);
    }

    /**
     * Constructor.
     */
    public IPAddress() {
        ipAddress = 0;
    }

    /**
     * Get the IP Address.
     * 
     * @return IP Address value.
     */
    public long getIpAddress() {
        return ipAddress;
    }

    /**
     * Set the IP Address.
     * 
     * @param ipAddress IP Address value.
     */
    public void setIpAddress(long ipAddress) {
        this.ipAddress = ipAddress;
    }
    
    /**
     * Set the IP Address.
     * 
     * @param ipAddressText IP Address value as string e.g. 192.168.0.1.
     * @exception IPAddressFormatException Wrong IPAddress format.
     */
    public void setIpAddress(String ipAddressText) throws IPAddressFormatException {
        long addressPart = 0;
        
        // Exactly four dot-separated tokens are required. StringTokenizer skips empty tokens, so
        // "1..2.3" has three and is rejected, while a trailing dot is ignored. A null text throws
        // NullPointerException here, not IPAddressFormatException.
        StringTokenizer st = new StringTokenizer(ipAddressText, ".");
        if (st.countTokens() == 4) {
            try {
                addressPart = Long.parseLong(st.nextToken());
                // Each octet must lie in 0..255 and is shifted into its byte position. For
                // example, 168 in the second token adds 168 << 16 = 11010048.
                if (addressPart >= 0 && addressPart <= 255)
                    ipAddress = (addressPart << 24);
                else
                    throw new NumberFormatException(); 
                addressPart = Long.parseLong(st.nextToken());
                if (addressPart >= 0 && addressPart <= 255)
                    ipAddress += (addressPart << 16);
                else
                    throw new NumberFormatException();
                addressPart = Long.parseLong(st.nextToken());
                if (addressPart >= 0 && addressPart <= 255)
                    ipAddress += (addressPart << 8);
                else
                    throw new NumberFormatException();
                addressPart = Long.parseLong(st.nextToken());
                if (addressPart >= 0 && addressPart <= 255)
                    ipAddress += addressPart;
                else
                    throw new NumberFormatException();
            } catch (NumberFormatException e) {
                // Out-of-range octets and non-numeric tokens both end here and are rethrown as the
                // checked format exception.
                logger.fine("Wrong IPAddress format: " + ipAddressText);
                throw new IPAddressFormatException("Wrong IPAddress format: " + ipAddressText);
            }
        } else {
            logger.fine("Wrong IPAddress format: " + ipAddressText);
            throw new IPAddressFormatException("Wrong IPAddress format: " + ipAddressText);
        }
    }


    /**
     * Get the IPAddress Text.
     * 
     * @return IPAddress e.g. 192.168.0.1.
     */
    public String toString() {
        String valText = "";
        valText = (ipAddress >> 24) + "." + ((ipAddress >> 16) & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + (ipAddress & 0xFF);
        return valText;
    }

    /**
     * Decode the IPAddress.
     * 
     * @param bits Filled SSIStream.
     * @return Number of bits decoded.
     * @exception InterruptedException interrupted per Thread.
     */
    public int decode(SSIStream bits) throws InterruptedException {
        int length = 32;
        // Reads the first 32 bits as the address, then removes them so the next field starts at
        // bit 0.
        ipAddress = bits.getLongValue(0, length - 1);
        bits.deleteFirstBits(length);
        logger.finer("'" + toString() + "'" + " length: " + length);
        return length;
    }

    /**
     * Encode the IPAddress into a stream with a simple 32 bit encoding.
     * 
     * <p>Layout
     * <ul>
     * <li>Binary Content [bit 31 to bit 0] = 32 bits
     * </ul>
     * 
     * @param bits Empty SSIStream.
     * @return Number of bits encoded.
     */
    public int encode(SSIStream bits) {
        int length = 32;
        // Appends to the end, so fields appear in call order and decode must read them in the same
        // order.
        bits.addLongValueToEnd(ipAddress, length);
        logger.finer("'" + toString() + "'" + " length: " + length);
        return length;
    }
    
    /**
     * Implement the clone method.
     * 
     * @return New IPAddress object as copy.
     */
    public Object clone() {
        // Builds a new IPAddress instead of calling super.clone, so a subclass is cloned as a
        // plain IPAddress.
        IPAddress newIPAddess = new IPAddress(ipAddress);
        return newIPAddess;
    }

    /**
     * Null sorts before any address. An object of another type compares as 0, although equals
     * returns false for it.
     */
    public int compareTo(Object o) {

        if (o == null) {
            return 1;
        }

        if (o instanceof IPAddress) {
            IPAddress ip = (IPAddress) o;
            if (ipAddress != ip.ipAddress) {
                return (ipAddress > ip.ipAddress ? 1 : -1);
            }
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof IPAddress) {
            IPAddress test = (IPAddress) obj;
            if (ipAddress == test.ipAddress)
                return true;
            else
                return false;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Same folding as Long.hashCode, so addresses that are equal under equals give equal hash
        // codes.
        return (int) (ipAddress ^ (ipAddress >>> 32));
    }
}
