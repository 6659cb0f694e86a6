/*
 * Fetches strings from the res.views bundle. The bundle is loaded on the first call and replaced
 * by reloadBundle. With transcoding on, each value's Latin-1 bytes are decoded as UTF-8. A missing
 * key returns "!key!".
 */
package prop;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import main.SSAViewer;

public class ViewsProp {

  private static final String   BUNDLE_NAME = "res.views";

  private static ResourceBundle resBundle   = null;

  public static String getString( String key ) {
    try {
      if ( resBundle == null ) {
        resBundle = ResourceBundle.getBundle( BUNDLE_NAME );
      }

      String retval = null;
      if ( SSAViewer.transcodeResourceStrings() ) {

        // the first key of the bundle file carries the UTF-8 byte order mark, read as Latin-1
        if ( key.equals( "Alarm.0" ) ) {
          char c[] = { 0xEF, 0xBB, 0xBF };
          key = String.valueOf( c ) + key;
        }
        retval = new String( resBundle.getString( key ).getBytes( "ISO-8859-1" ), "UTF-8" );

      }
      else {
        retval = resBundle.getString( key );
      }
      return retval;
    }
    catch ( java.io.UnsupportedEncodingException e ) {
      // If a charset is rejected, this returns the literal text "UnsupportedEncodingException",
      // not the bundle value.
      return "UnsupportedEncodingException";
    }
    catch ( MissingResourceException e ) {
      // For example, a missing "Alarm.9" gives "!Alarm.9!".
      return '!' + key + '!';
    }
  }

  /**
   * Replaces the cached bundle with the current default locale's version.
   */
  public static void reloadBundle() {
    resBundle = ResourceBundle.getBundle( BUNDLE_NAME );
  }

}
