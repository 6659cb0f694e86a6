/*
 * A Date whose instant travels on an SSIStream as eight Cardinal fields in this order: years since
 * 1900, 1-based month, day, hour, minute, second, a time zone indicator and a time zone value.
 * decode and encode both read the fields as UTC and return the number of bits consumed or
 * appended. The other methods shift the instant by milliseconds or format it in UTC or GMT for
 * display.
 */
package data.basictypes;

import data.SSIStream;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.logging.Logger;

public class AbsoluteTime extends Date {
	private static final long serialVersionUID = 1L;
	
	public AbsoluteTime() {
		super();
	}
	
	public AbsoluteTime(SSIStream bits) throws InterruptedException {
		super();
		decode(bits);
	}
	
	/**
	 * One Cardinal is reused for every field, and each of its decode calls removes its own bits,
	 * so the next call sees the next field. A month field of 1 becomes Calendar month 0, which is
	 * January.
	 */
	public int decode(SSIStream bits) throws InterruptedException {
		int len = 0;
		Cardinal value = new Cardinal();
		len += value.decode(bits);
		int year = (int) value.value;
		year += 1900;
		len += value.decode(bits);
		int month = (int) value.value;
		month--;
		len += value.decode(bits);
		int day = (int) value.value;
		len += value.decode(bits);
		int hour = (int) value.value;
		len += value.decode(bits);
		int minute = (int) value.value;
		len += value.decode(bits);
		int second = (int) value.value;
		len += value.decode(bits);
		int timeZoneIndicator = (int) value.value;
		len += value.decode(bits);
		int timeZoneValue = (int) value.value;
		// UTC ?
		if (timeZoneIndicator == 0) {
			if (timeZoneValue != 0) {
				logger.fine("Time zone value is not 0.");
			}
			try {
				// clear() leaves milliseconds at zero. The zone is set before getTime computes the
				// instant, so the fields are read as UTC rather than in the default zone.
				Calendar cal = Calendar.getInstance();
				cal.clear();
				cal.set(year, month, day, hour, minute, second);
				cal.setTimeZone(TimeZone.getTimeZone("UTC"));
				Date date = cal.getTime();
				setTime(date.getTime());
			} catch (Exception e) {
				logger.warning("Invalid absolute time format: year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour + "minute=" + minute + ", second=" + second + "time zone indicator=" + timeZoneIndicator + ", time zone value=" + timeZoneValue);
				logger.throwing(getClass().getName(), "decode", e);
			}
		} else {
			// TODO: support
			logger.severe("Time zone indicator is not supported yet.");
		}
		return len;
	}
	
	/**
	 * Reverses decode: it writes the UTC fields with the year minus 1900 and the month plus one,
	 * then two zero cardinals of 2 bits each for the UTC indicator and the zone value.
	 * Milliseconds are not written, so a round trip keeps whole seconds only.
	 */
	public int encode(SSIStream bits) {
		int len = 0;
		Cardinal value = new Cardinal(0);
		Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		date.setTime(this);
		value.setValue(date.get(Calendar.YEAR) - 1900);
		len += value.encode(bits);
		value.setValue(date.get(Calendar.MONTH) + 1);
		len += value.encode(bits);
		value.setValue(date.get(Calendar.DAY_OF_MONTH));
		len += value.encode(bits);
		value.setValue(date.get(Calendar.HOUR_OF_DAY));
		len += value.encode(bits);
		value.setValue(date.get(Calendar.MINUTE));
		len += value.encode(bits);
		value.setValue(date.get(Calendar.SECOND));
		len += value.encode(bits);
		// UTC
		value.setValue(0);
		len += value.encode(bits);
		len += value.encode(bits);
		return len;
	}
	
	public void add(long time) {
		setTime(getTime() + time);
	}

	/**
	 * The Date's epoch value is used as a duration, so a Date of 60000 ms moves this time one
	 * minute later.
	 */
	public void add(Date time) {
		setTime(getTime() + time.getTime());
	}

	public void subtract(long time)	{
		setTime(getTime() - time);
	}

	public void subtract(Date time) {
		setTime(getTime() - time.getTime());
	}
	
	public String toStringDateTime() {
		String result = "" + toStringDate() + " " + toStringTime();
		return result;
	}

	public String toGMTString() {
		java.text.DateFormat formatter = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		String result = formatter.format(this);
		return result;
	}
	
	public String toStringTime() {
		java.text.DateFormat formatter = java.text.DateFormat.getTimeInstance(java.text.DateFormat.MEDIUM);
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		String result = formatter.format(this);
		return result;
	}
	
	public String toStringDate() {
		java.text.DateFormat formatter = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT);
		// widen the year to four digits
		formatter = AbsoluteTime.patchTo4DigitYear(formatter);
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		String result = formatter.format(this);
		return result;
	}
	
	// Widens every unquoted year field of the pattern to at least four 'y' characters
	protected static java.text.DateFormat patchTo4DigitYear(java.text.DateFormat df) {
		try {
			if (df instanceof SimpleDateFormat) {
				SimpleDateFormat sdf = (SimpleDateFormat) df;
				StringBuffer pattern = new StringBuffer();
				char[] chars = sdf.toPattern().toCharArray();
				boolean insideApostrophe = false;
				int yCount = 0;
				// Each run of unquoted 'y' is counted. When a run of one to three ends, the
				// missing letters are inserted before the character that ended it, so "M/d/yy"
				// becomes "M/d/yyyy". A quote mark flips the quoted state and, since it is not
				// 'y', also ends a run.
				for (int i = 0; i < chars.length; i++) {
					if (chars[i] == '\'') {
						insideApostrophe = !insideApostrophe;
					}
					if ((chars[i] == 'y') && (!insideApostrophe)) {
						yCount++;
					} else {
						if ((yCount > 0) && (yCount < 4)) {
							while (yCount < 4) {
								pattern.append('y');
								yCount++;
							}
						}
						yCount = 0;
					}
					pattern.append(chars[i]);
				}
				// A run at the very end has no following character to trigger the widening, so it
				// is completed here.
				if ((yCount > 0) && (yCount < 4)) {
					while (yCount < 4) {
						pattern.append('y');
						yCount++;
					}
				}
				sdf.applyPattern(pattern.toString());
			}
		} catch (Exception ex) {
			logger.warning(ex.toString());
			logger.throwing(AbsoluteTime.class.getName(), "patchTo4DigitYear", ex);
		}
		return df;
	}

	public String toString() {
		return toStringDateTime();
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
		// The logger is named after Cardinal, so this class logs under Cardinal's name.
		logger = Logger.getLogger(cardinalClass.getName());
	}
}
