/*
 * Obtains the login name and password for a given IP address, either from fixed defaults in test
 * mode or from classes located by name at runtime and called through reflection, so this code
 * compiles and loads without them. The static initSSOClient reads the viewer's USE_SSO_TEST
 * parameter into the shared testMode flag and, outside test mode, initializes a single-sign-on
 * client. requestUserAndPassword depends on that flag, so initSSOClient must run first or the
 * remote lookup is always attempted. Results stay in the instance and are read back through the
 * getters.
 */
package util;

import comm.SSACommException;

import java.awt.Component;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import main.SSAViewer;

public class AvayaIMSHelper {

    //############################################
    //
    // members
    //
    //############################################

	private String		ipAddr = null;
	private String		user = null;
	private String		password = null;

    //############################################
    //
    // statics
    //
    //############################################

    private static Logger			logger = Logger.getLogger(AvayaIMSHelper.class.getName());
	/**
	 * Shared by all instances; false until initSSOClient finds the USE_SSO_TEST parameter present,
	 * whatever its value.
	 */
	private static boolean			testMode = false;

    //############################################
    //
    // methods
    //
    //############################################

	public static void initSSOClient (SSAViewer viewer) {
		logger.entering(AvayaIMSHelper.class.getName(), "initSSOClient");
		testMode = (viewer.getParameter("USE_SSO_TEST") != null);
		if (!testMode) {
			try {
				// Any failure here, including the class being absent, is only logged, so startup
				// carries on without single sign-on.
				Class acClass = Class.forName("avaya.secure.sso.AccessControl$ClientSide");
				Method initSSO_Method = acClass.getMethod("initializeSSO_Client", new Class[] {Component.class, Map.class});
				initSSO_Method.invoke(null, new Object[] {viewer, new HashMap() });
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(AvayaIMSHelper.class.getName(), "initSSOClient", e);
			}
		}
		logger.exiting(AvayaIMSHelper.class.getName(), "initSSOClient");
	}

	public void requestUserAndPassword(SSAViewer viewer, String ipAddr)
		throws SSACommException {
		logger.entering(AvayaIMSHelper.class.getName(), "requestUserAndPassword", ipAddr);
		this.ipAddr = ipAddr;
		// These defaults remain only in test mode; outside it they are replaced by looked-up
		// values or cleared on failure.
		this.user = "Administrator";
		this.password = "Administrator";
		if (!testMode) {
			// get password from local and remote systems
			Object umClient = null;
			try {
				// Resolves the host the viewer's code was loaded from and uses its first address
				// as the RMI server; getAllByName throws rather than return an empty array, so
				// addr[0] exists when reached.
				InetAddress [] addr = InetAddress.getAllByName(viewer.getCodeBase().getHost());
				String rmiIP = addr[0].getHostAddress();
				logger.fine("RMI server ip address = " + rmiIP);
				Class gscClass = Class.forName("lucent.jumgen.service.ServiceInfoFactory");
				Method gscMethod = gscClass.getMethod("getUmClient", new Class[] {String.class});
				// A null client fails at getClass just below and is reported through the catch as
				// code 19.
				umClient = gscMethod.invoke(null, new Object[] {rmiIP});
				Class uClientClass = umClient.getClass();
				Method umInitMethod = uClientClass.getMethod("umInit", new Class[] {String.class});
				umInitMethod.invoke(umClient, new Object[] {"SSA"});
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(AvayaIMSHelper.class.getName(), "requestUserAndPassword", e);
				// Credentials are cleared before throwing so the getters never return defaults
				// after a failure; ipAddr keeps the requested address.
				user = password = null;
				throw new SSACommException(19);
			}
			Object umIPOConf;
			// umClient is non-null here, because the block above either set it or threw.
			try {
				Class uClientClass = umClient.getClass();
				Method umInitMethod = uClientClass.getMethod("umGetIPOfficeParamsOf", new Class[] {String.class});
				umIPOConf = umInitMethod.invoke(umClient, new Object[] {ipAddr});
				Method uGetUserMethod = umIPOConf.getClass().getMethod("getUser", null);
				user = (String)uGetUserMethod.invoke(umIPOConf, null);
				Method uGetPasswordMethod = umIPOConf.getClass().getMethod("getPassword", null);
				password = (String)uGetPasswordMethod.invoke(umIPOConf, null);
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(AvayaIMSHelper.class.getName(), "requestUserAndPassword", e);
				user = password = null;
				throw new SSACommException(20);
			}
		}
		logger.exiting(AvayaIMSHelper.class.getName(), "requestUserAndPassword");
	}

	public String getIpAddr() { return ipAddr; }

	public String getUser() { return user; }

	public String getPassword() { return password; }

}
