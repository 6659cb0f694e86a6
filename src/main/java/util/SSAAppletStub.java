/*
 * Serves as the stub for an applet run outside a browser. It turns name=value argument strings
 * into the applet's parameters, reports a code base derived from where the class was loaded, and
 * passes resize requests on to the applet.
 */
package util;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class SSAAppletStub implements AppletStub
{
  Logger logger;

  private Hashtable properties;
  private Applet applet;

  public SSAAppletStub(final String[] argv, final Applet applet)
  {
    logger = Logger.getLogger(SSAAppletStub.class.getName());
    this.applet = applet;

    /*
     * Parse the argument string arguments
     **/
    this.properties = new Hashtable();
    for (int i = 0; i < argv.length; i++) {
      try {
        final StringTokenizer parser = new StringTokenizer(argv[i], "=");
        String name = parser.nextToken().toString();
        // Switching the delimiter to a double quote returns the rest of the argument with its
        // leading '=', which the next line strips; "width=300" gives "300" and "a=b=c" gives
        // "b=c". An argument with no '=' throws here and is skipped.
        String value = parser.nextToken("\"").toString();
        value = value.substring(1);
        this.properties.put(name,value);
      } catch (NoSuchElementException e) {
        logger.info(new StringBuffer("Error while parsing parameter ").
           append(i).toString());
        logger.fine(e.toString());
        logger.throwing(getClass().getName(), "SSAAppletStub", e);
      }
    }
  }
  public void appletResize(final int width, final int height)
  {
    applet.resize(width, height);
  }
  public AppletContext getAppletContext()
  {
    return null;
  }
  public URL getCodeBase()
  {
    URL u = null;
    try {
		// Any failure here, such as a missing code source, is logged, and the method returns
		// whatever URL it had obtained so far, possibly null.
		u = getClass().getProtectionDomain().getCodeSource().getLocation();
		// cut the location back to its last '/' so that it names a directory
		String s = u.toString();
		if (!s.endsWith("/")) {
			int i = s.lastIndexOf('/');
			if (i > 0) {
				// Trims a file location such as file:/opt/app/app.jar to file:/opt/app/, keeping
				// the trailing slash.
				u = new URL(s.substring(0,i+1));
			}
		}
    } catch (Exception e) {
      logger.warning("getCodeBase failed");
      logger.throwing(getClass().getName(), "getCodeBase", e);
    }

    return u;
  }
  public URL getDocumentBase()
  {
    return this.getCodeBase();
  }
  public String getParameter(final String param)
  {
    // Returns null for a name that was not parsed.
    return (String)properties.get(param);
  }
  public boolean isActive()
  {
    return true;
  }
}
