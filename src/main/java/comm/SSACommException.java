/*
 * Signals a communication failure as an IOException that carries an integer error code from the
 * constant list. The code constructor derives the message by using reflection to find the static
 * field whose value equals the code, so getMessage gives that constant's name. getLocalizedMessage
 * instead looks up a translation in the res.general bundle under the key SSACommException.<code>,
 * and falls back to the name with a leading "!".
 */
package comm;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import main.SSAViewer;

public class SSACommException extends IOException {

  // engage logging
  public static Logger logger = Logger.getLogger(SSACommException.class.getName());

  private static final String BUNDLE_NAME = "res.general";

  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
		.getBundle(BUNDLE_NAME);
  
  /**
   * Error codes 0 to 32, each with a distinct value. prepareMessage maps a code back to its
   * constant name, so renaming a constant changes the message, and a new code needs its own value
   * and a bundle entry.
   */
  public static final int NO_ERROR = 0;
  public static final int UNKNOWN_HOST = 1;
  public static final int IMPLEMENTATION_ERROR = 2;
  public static final int NETIO_ERROR = 3;
  public static final int CONNECT_TIMEOUT = 4;
  public static final int USER_ABORT = 5;
  public static final int INVALID_USER_OR_PASSWORD = 6;
  public static final int PROTOCOL_ERROR = 7;
  public static final int UNSUPPORTED_HOST = 8;
  public static final int UNSUPPORTED_INTERFACE_VERSION = 9;
  public static final int SERVER_BUSY = 10;
  public static final int TIMEOUT = 11;
  public static final int REQUEST_TOO_LARGE = 12;
  public static final int DECODING_ERROR = 13;
  public static final int NO_DATA = 14;
  public static final int CONNECTION_LOST = 15;
  public static final int SERVER_INUSE = 16;
  public static final int SERVER_LOGON_ERROR = 17;
  public static final int INSUFFICIENT_PRIVILEGE = 18;
  public static final int UNABLE_TO_CONTACT_IMS = 19;
  public static final int NO_IMS_ACCOUNT = 20;
  public static final int SERVER_INUSE_SBCC = 21;
  public static final int FIRMWARE_UNLICENSED = 22;
  public static final int ABG_PLATFORM_ERROR = 23;
  public static final int IPO_PLATFORM_ERROR = 24;
  public static final int MONITOR_OVERLOAD = 25;
  public static final int CERTIFICATE_EXPIRED = 26;
  public static final int DEFERRED_LOGIN_IN_PROGRESS = 27;
  public static final int DEFERRED_LOGIN_FAILED = 28;
  public static final int LOW_MEMORY = 29;
  public static final int CHANGE_PASSWORD = 30;
  public static final int CERTIFICATE_NOT_YET_VALID = 31;
  public static final int TLS_FATAL_ERROR = 32;

  private static final long serialVersionUID = -3955246976250401955L;

  private int code;
  
  private String message;
  
  /**
   * Leaves message null, so getMessage returns null and getLocalizedMessage returns "!null" unless
   * the bundle has an entry for SSACommException.0.
   */
  public SSACommException() {
	  super();
	  message = null;
	  code = NO_ERROR;
  }

  public SSACommException(int cause) {
	  super();
	  message = null;
	  code = cause;
	  message = prepareMessage();
  }

  /**
   * Scans the runtime class's declared static fields and takes the name of the first one whose int
   * value equals code. For example, code 6 gives "INVALID_USER_OR_PASSWORD" and code 99 gives
   * "unknown code 99".
   */
  public String prepareMessage() {
	  
    // look up the name of the constant holding the code
    Field[] fields = getClass().getDeclaredFields();
    for (int i = 0; i < fields.length; i++) {
        if (!Modifier.isStatic(fields[i].getModifiers())) {
          continue;
        }
        try {
          // Non-int static fields such as the logger, the bundle name or serialVersionUID make
          // getInt throw IllegalArgumentException, which is ignored so the scan goes on.
          if (fields[i].getInt(null) == code) {
            message = fields[i].getName();
       	    break;
          }
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }
    if (message == null) {
        message = (new String("unknown code " + code));
    }
    
    return this.getMessage();
  }

  public int getCode() {
    return code;
  }

  /**
   * Returns the field set by prepareMessage rather than the superclass detail message, which the
   * constructors never pass.
   */
  public String getMessage() {
	  
	  return message;
  }

  public String getLocalizedMessage() {
	  
	  // translation not found => return the name of exception
	  String text = new String("!" + message);
	  
	  StringBuffer key = new StringBuffer(this.getClass().getName());
	  
	  int pos = key.lastIndexOf(".");
	  // Builds the key from the simple class name after the last dot plus the code, e.g.
	  // SSACommException.13. A class name with no dot skips the lookup.
	  if (pos > 0 && pos + 1 < key.length()) {
		  
		 key.delete(0, pos + 1);
		 
		 key.append('.');
		 key.append(code);
		 
		 try {
			 String retval = null;
			 String skey = key.toString();
			 if(skey.equals("SSACommException.0")) {
				 // the first key of the bundle carries a UTF-8 byte order mark read as ISO-8859-1
				 char[] c = {'\u00ef','\u00bb','\u00bf'};
				 skey = String.valueOf(c) + skey;
			 }
			 // Re-decode the ISO-8859-1 bytes of the resource string as UTF-8 when required.
			 if(SSAViewer.transcodeResourceStrings()) {
				 retval = new String(RESOURCE_BUNDLE.getString(skey).getBytes("ISO-8859-1"),"UTF-8");
			 }
			 else {
				 retval = RESOURCE_BUNDLE.getString(skey);
			 }
			 return retval;
		 } catch (UnsupportedEncodingException e) {
			 // Retries with the plain key, without the prefix added for code 0 and without
			 // transcoding.
			 return RESOURCE_BUNDLE.getString(key.toString()); 
		 } catch (MissingResourceException e) {
             logger.fine("Missing translation for " + key.toString());
        } catch (Exception e) {
            logger.throwing(this.getClass().getName(), "getLocalizedMessage", e);
         }
	  }
	  // Reached when the key is missing or the lookup failed, e.g. "!CONNECT_TIMEOUT" for code 4.
	  return text;
  }
}
