package data.enums;

import data.basictypes.Cardinal;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import main.SSAViewer;

/**
 * Abstract class representing generic SSI enumeration type
 *
 */
public abstract class SSIEnum implements Serializable {

	/** Serialization id */
	private static final long serialVersionUID = 1312517846645096396L;

	/**
	 * Shared by every enum subclass. Range warnings from setValue go here, and missing
	 * translations are logged at FINE.
	 */
	public static transient Logger logger = Logger.getLogger(SSIEnum.class.getName());

	/**
	 * Base name of the properties bundle with localized enum texts, keyed as simple class name, a
	 * dot, then the value.
	 */
	private static final String BUNDLE_NAME = "res.enums";
    
    /**
     * Loaded once at class initialization for the default locale, and replaced by reloadBundle.
     * getBundle throws MissingResourceException if the bundle is absent, so loading this class
     * would then fail.
     */
    private static ResourceBundle resBundle = ResourceBundle.getBundle(BUNDLE_NAME);
	
    /** Invalid value */
	public static final int INVALID = 0;

/** Enum value as Cardinal */
	private Cardinal value;

/**
* Constructs an empty enum.
*/
	public SSIEnum() {
		// Set straight to 0 (INVALID) without setValue, so an empty enum logs no warning.
		this.value = new Cardinal(0L);
	}

/**
* Constructs an enum object with the specified value.
*/
	public SSIEnum(Cardinal value) {
		// Goes through setValue, so an out-of-range value is logged but still kept.
		setValue(value);
	}

/**
 * Constructs an enum object with the specified value.
 */
 	public SSIEnum(int value) {
		setValue(value);
	}

/**
 * Gets the value of numerical representation for the
 * last value defined for this enumeration.
 * @return value of last defined value constant
 */
 	protected abstract int getLastValue();

/**
 * Gets the string representations for the enum values.
 * @return array of strings
 */
 	protected abstract String[] getStringRepresentations();

    /**
 * Gets enum value as Cardinal.
 * @return enum value
 * @see data.basictypes.Cardinal
 */
	public Cardinal getValue() {
		return value;
	}

/**
 * Sets enum value.
 * @param value new value for the enum
 */
	public void setValue(Cardinal value) {
		// The value is stored before the check, so an invalid value is kept and only reported. A
		// null value is stored with no warning.
		this.value = value;
		// Enums can never have escaped value or values 
		// bigger than the last predefined 
		if (value != null && 
			(value.getIntValue() <= 0 || 
			 value.getIntValue() > getLastValue() ||
			 value.isAll() ||
			 value.isEnd() ||
			 value.isEscape() ||
			 value.isNoSuchField() ||
			 value.isInvalidHMAC() )) {
			// Class name without its package, e.g. "SetTypeEnum" for data.enums.SetTypeEnum. Any
			// failure here, such as a null package, leaves an empty name in the message.
			String cname;
			try {
				cname = this.getClass().getName();
				cname = cname.substring(this.getClass().getPackage().getName().length()+1);
			} catch (Exception e) { cname = ""; }

			// Only a warning: nothing is thrown and the value stays as set.
			logger.warning(
				new StringBuffer("Unknown or invalid ").append(cname).append(" value: ").append(value.getIntValue()).toString());
		}
	}

/**
 * Sets enum value.
 * @param value new value for the enum
 */
    public void setValue(int value) {
    	// Wrapped in a Cardinal so the same range check and logging apply.
    	setValue(new Cardinal(value));
    }
    
/**
 * Outputs string representation of the enum value.
 * @return string representation of the enum
 */
	public String toString() {
		// A null value gives null, not the invalid text.
		if (value == null) return null;
		int v = value.getIntValue();
		// Anything outside 1..getLastValue() maps to index 0. The names array must therefore hold
		// getLastValue() + 1 entries with the invalid text first, or this lookup goes out of
		// bounds.
		if (v <= 0 || v > getLastValue()) {
			return getStringRepresentations()[INVALID];
		} else {
            return getStringRepresentations()[v];
		}
	}

/**
 * Outputs localized string representation of the enum value.
 * If no translation is available, defaults to the standard
 * string representation.
 * @return resource bundle representation of the enum
 */
	public String toLocalizedString() {
		if (value == null) return null;
		// Read once so the key uses the same range rule as toString.
		int v = value.getIntValue();
		String text = toString(); // Switches to the default text
		// Key is the simple class name plus the value, e.g. SetTypeEnum with value 36 gives
		// "SetTypeEnum.36". An out-of-range value gives "SetTypeEnum.0".
		StringBuffer key = new StringBuffer(this.getClass().getName());
		int pos = key.lastIndexOf(".");
		// A class name without a dot, or ending in one, skips the lookup and returns the default
		// text.
		if (pos > 0 && pos+1 < key.length()) {
			// Chuck out the package name prefix
			key.delete(0, pos+1);
			key.append('.');

			if (v <= 0 || v > getLastValue()) {
				key.append(INVALID); // Switch to invalid text
			} else {
				key.append(v);
			}

			try {
				if (resBundle == null) resBundle = ResourceBundle.getBundle(BUNDLE_NAME);
				
				String retval = null;
				String skey = key.toString();
				// The key ActiveStatusEnum.0 is prefixed with the UTF-8 BOM (Byte Order Mark) characters
				if (skey.equals("ActiveStatusEnum.0")) {
					// Only this one key gets the three BOM characters. Every other key is looked
					// up exactly as built.
					char [] c = new char [] { (char)0xEF, (char)0xBB, (char)0xBF };
					skey = new String(c) + skey;
				}

				// Optionally transcode the resource string from ISO-8859-1 to UTF-8
				if(main.SSAViewer.transcodeResourceStrings()) {
					// Undoes a Latin-1 read of UTF-8 text. "é" stored as the two bytes C3 A9 is
					// read as "Ã©", and this round trip turns it back into "é".
					retval = new String(resBundle.getString(skey).getBytes("ISO-8859-1"), "UTF8");
				}
				else {
					retval = resBundle.getString(skey);
				}
				return retval;
			} catch (UnsupportedEncodingException e) {
				// Error in charset conversion
				// we will return the string before it happens missing the
				// special nationalized characters
				return resBundle.getString(key.toString());
			} catch (MissingResourceException e) {
                // A missing key is not an error. Execution falls through to the default text
                // below.
                logger.fine(new StringBuffer("Missing translation for ").append(key.toString()).toString());
			} catch (Exception e) {
				// Any other failure is logged at FINER through Logger.throwing and also falls back
				// to the default text.
				logger.throwing(getClass().getName(), "toLocalizedString", e);
			}
		}
		// Reached on a missing key, a logged exception, or a class name without a package.
		return text; // Didn't find a translation
	}

	/**
	 * Null-tolerant helper. It gives "" for a null object, while the instance method gives null
	 * for a null value.
	 */
	public final static String toLocalizedString(SSIEnum obj) {
		return obj != null ? obj.toLocalizedString() : "";
	}
	
/**
 * See if SSI enums are equal.
 * <p>Two SSIEnum objects of the same type are equal if both
 * either contain inclusive values or the actual values they hold
 * are equal. Cardinals are equal if each Bit is same and cardinal
 * status (end, escape, invalid, all, not set).
 * <p>
 * When comparing SSIEnum object with a value of Cardinal type,
 * both must have the same Cardinal status, for obvious reasons.
 * Also, cardinal type info is lost.
 * @param obj When obj is of classType Cardinal, this method checks if obj's value is equal to SSIEnum value. Otherwise obj must be SSIEnum of the same class or a subclass.
 * @return Are the enums equal
 * @see data.basictypes.Cardinal
 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null) 
			return false;
		// A Cardinal argument is compared directly with the stored value.
		if (obj instanceof data.basictypes.Cardinal) {
			return value.equals(obj);
		} else {
			// Only an object of this class or a subclass is compared. An SSIEnum of another type
			// is never equal, even with the same number.
			if (this.getClass().isAssignableFrom(obj.getClass())) {
				return value.equals(((SSIEnum)obj).getValue());
			}
		}
		return false;
	}

	/**
	 * Hash code consistent with {@link #equals(Object)}.
	 * @return hash code of the enum value
	 */
	public int hashCode() {
		// Hashes by the int value alone. A null value hashes to 0.
		return value == null ? 0 : value.getIntValue();
	}
	
    /**
     * See if value is equal to this enum.
     * @param testValue Value to compare
     * @return Do values match
     */
    public boolean equals(int testValue) {
    	// Compares the int value only, ignoring Cardinal status flags.
    	if (value.getIntValue() == testValue) return true;
    	return false;
    }
    
    public static void reloadBundle() {
    	// Fetches the bundle again for the current default locale, e.g. after Locale.setDefault.
    	// Later toLocalizedString calls use the new texts.
    	resBundle = ResourceBundle.getBundle(BUNDLE_NAME);	
    }
}
