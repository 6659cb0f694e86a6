package data.basictypes;

import data.SSIStream;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Logger;

import prop.DataProp;

/**
 * This class provides functionality to decode encode and SwitchTime values from an SSIStream.
 * 
 * <p>The SwichTime struc is a elapsed realtime in milliseconds.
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

public class SwitchTime extends Date {

    /**
     * A Date used as a duration in milliseconds. Every formatter except toStringTimeShortAbsolut
     * uses GMT, so the value is not shifted by the local time zone offset.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Normaler Logger.
     */
    public static transient Logger logger = Logger.getLogger(SwitchTime.class.getName());
    
    /**
     * Formatter for formats the time.
     */
    private static SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");

    /**
     * Global DateFormat always to the same as default.
     */
    private static DateFormat dateFormatter = null;

    /**
     * Constructors reconfigure the static formatters shared by all instances, so the last
     * construction decides their settings. The "HH.mm.ss" pattern, once applied, is never reset.
     */
    public SwitchTime() {
        super();
        if (Locale.getDefault().getLanguage() == "it")
            df.applyPattern("HH.mm.ss");
        
    	// With GMT, 3600000 ms formats as 01:00:00 wherever the program runs.
    	df.setTimeZone(TimeZone.getTimeZone("GMT"));
    	dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    	dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
    }
    
    public SwitchTime(long millis) {
        super(millis);
        if (Locale.getDefault().getLanguage() == "it")
            df.applyPattern("HH.mm.ss");
        
    	df.setTimeZone(TimeZone.getTimeZone("GMT"));
    	dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    	dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Standard constructor using a filled stream.
     * @param bits The bitstream with the data
     * @exception InterruptedException thread interrupted
     */
    public SwitchTime(SSIStream bits) throws InterruptedException {
        // decode runs before the formatters are set, which it does not use.
        super();
        decode(bits);
        if (Locale.getDefault().getLanguage() == "it")
            df.applyPattern("HH.mm.ss");
        
    	df.setTimeZone(TimeZone.getTimeZone("GMT"));
    	dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    	dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Add a value expressed in milliseconds.
     * @param millis Milliseconds to add.
     */
    public void add(long millis) {
        setTime(getTime() + millis);
    }

    /**
     * Substract a value expressed in milliseconds.
     * @param millis Milliseconds to substract.
     */
    public void sub(long millis) {
        setTime(getTime() - millis);
    }

    /**
     * Add a value expressed in a date object.
     * @param time date to add.
     */
    public void add(Date time) {
        // The argument's milliseconds are added as a duration, not as a point in time.
        setTime(getTime() + time.getTime());
    }

    /**
     * Decode the value from the stream.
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
     * @param bits The bitstream
     * @return Count of used bits in the stream.
     */
    public int decode(SSIStream bits) throws InterruptedException {
        long millis = 0; 
        
        int length = 0;
        
        // Same layout as LongCardinal: prefix 0 gives a 23-bit value; otherwise 41 bits follow a
        // two-bit prefix, plus 8388608.
        if (!(bits.getBit(0))) {
            millis = bits.getLongValue(1, 23);
            length = 24;
            setTime(millis);
        } else {
            millis = bits.getLongValue(2, 42);
            length = 43;
            setTime(millis + 8388608);
        }
        
        bits.deleteFirstBits(length);
        return length;
    }

    /**
     * Encode the value into the stream.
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
     * @param bits The stream to be filled with this data.
     * @return Count of written bits to the stream.
     */
    public int encode(SSIStream bits) {
        int length = 0;
        long millis = getTime();
        
        // For example, 10000000 ms is written as prefix "10" and 1611392 in 41 bits, 43 bits in
        // total.
        if (millis < 8388608) {
            length = 24;
            bits.addIntValueToEnd(0, 1);
            bits.addLongValueToEnd(millis, length - 1);
        } else {
            length = 43;
            bits.addIntValueToEnd(2, 2);
            bits.addLongValueToEnd(millis - 8388608, length - 2);
        }
        return length;
    }

    /**
     * Print my time in a readable format.
     * 
     * @return date and time as String.
     */
    public String toString() {
        String text = dateFormatter.format(this);
        logger.finer(text);
        return text;
    }

    /**
     * Print my time in a readable format.
     * @return text as String e.g. 10:23:32
     */
    public String toStringTime() {
        StringBuffer text = new StringBuffer();
        try {
            long t = getTime();
            // Negative durations are printed with "- " and formatted by their absolute value.
            if (t < 0) {
                text.append("- ");
                t = Math.abs(t);
            }
            // Whole hours decide the day prefix, and df wraps at 24 hours, so only the remaining
            // time of day follows. For example, 90000000 ms (25 h) yields "1 ", the SwitchTime.10
            // text and 01:00:00.
            int h = (int) (t / 1000 / 60 / 60);
            // From 48 hours on, the day count is printed with the SwitchTime.8 text.
            if (h >= 48) {
                text.append(h / 24);
                text.append(' ');
                text.append(DataProp.getString("SwitchTime.8"));
                text.append(' ');
            } else if (h >= 24) {
                text.append("1 ");
                text.append(DataProp.getString("SwitchTime.10"));
                text.append(' ');
            }
            text.append(df.format(new Date(t)));
        } catch (Exception e) {
            // On any exception, the text built so far is returned.
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "toStringTime", e);
        }

        logger.finer(text.toString());
        return text.toString();
    }

    /**
     * Print my time according to the spec as only hours.
     * @return text as String e.g. 10:23:32
     */
    public String toStringTimeOnlyHours() {
        StringBuffer text = new StringBuffer();

        try {
            // Hours are not wrapped into days. For example, 90061000 ms gives 25, 01 and 01,
            // joined by the locale separator.
            long t = getTime() / 1000;
            // This local DecimalFormat hides the static date formatter df.
            DecimalFormat df = new DecimalFormat("00");
            String timeSep = getTimeSeparator();

            text.append(t / 3600);
            text.append(timeSep);
            text.append(df.format((t / 60) % 60));
            text.append(timeSep);
            text.append(df.format(t % 60));
        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "toStringTimeOnlyHours", e);
        }

        logger.finer(text.toString());
        return text.toString();
    }
    
    /**
     * Print my time in a readable format. Only Short Format depends on default locale
     * @return date as String e.g. 16:50.
     */
    public String toStringTimeShort() {
    	DateFormat dateFormatter = DateFormat.getTimeInstance(DateFormat.SHORT);
    	dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
    	SimpleDateFormat simpleDateFormatter = null;
    	try {
    		simpleDateFormatter = (SimpleDateFormat)dateFormatter;
    	} catch (ClassCastException e) {
    		logger.warning(e.toString());
            logger.throwing(getClass().getName(), "toStringTimeShort", e);
    	}
        // Forces a 24-hour HH and mm pattern with the locale separator, in GMT, whatever the
        // locale's own short pattern is.
        simpleDateFormatter.applyLocalizedPattern("HH" + getTimeSeparator() + "mm");
        String text = dateFormatter.format(this);
        logger.finer(text);
        return text;
    }
    
    /**
     * Print my time in the short time format of the default locale and time zone e.g. 15:00
     * @return date as String.
     */
    public String toStringTimeShortAbsolut() {
    	// Uses the default time zone, so unlike the other methods this shows local wall-clock
    	// time.
    	DateFormat dateFormatter = DateFormat.getTimeInstance(DateFormat.SHORT);
        String text = dateFormatter.format(this);
        logger.finer(text);
        return text;
    }

    /**
     * Get the time separator depending on the Java Locale setting.
     * 
     * @return time separator.
     */
    public String getTimeSeparator() {
        // Chinese uses the colon fallback without inspecting the formatted time.
        if (Locale.getDefault().getLanguage() != "zh") {
        	
            DateFormat dateFormatter = DateFormat.getTimeInstance(DateFormat.SHORT);
            String text = dateFormatter.format(this);
            // Returns the first non-digit character of the locale's short time text, e.g. ':' for
            // 16:50. An all-digit text falls back to ':'.
            for (int i = 0; i < text.length(); ++i) {
                if (!Character.isDigit(text.charAt(i))) {
                    logger.finer("Local Time Spearator: " + text.charAt(i));
                    return text.charAt(i) + "";
                }
            }
        }

        logger.finer("Default Time Spearator: " + ":");
        return ":";
    }
}
