/*
 * Holds client-side details for a snapshot: the service interface version, the capability bytes,
 * the application name and version, the local IP address, host name and user name, and a config
 * flag. The viewer constructor fills these from the viewer's session connection and the local
 * host; if the viewer, session or connection is null it logs a warning and stops, leaving the
 * defaults. Other code can read and overwrite each value through plain getters and setters.
 */
package util;

import comm.Connection;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.logging.Logger;

import main.SSAViewer;
import main.Session;

public class SnapShotHeader {
	/**
	 * Stays -1 when the viewer constructor stops early, which marks a header that was never filled
	 * from a connection.
	 */
	private int iServiceInterfaceVersion = -1;
	private ByteBuffer Capabilities = null;
	private String strAppName = null;
	private String strAppVer = null;
	private String strClientIP = null;
	private String strNameMachine = null;
	private String strNameUser = null;
	/**
	 * Never set by the constructor; only setConfigIncluded changes it.
	 */
	private boolean configIncluded = false;
	
	 /**
     * Class logger.
     */
    public static Logger logger = Logger.getLogger(SnapShotHeader.class.getName());
	
	
	
	
	public SnapShotHeader() {}
	
	public SnapShotHeader(SSAViewer viewer) {
		this();
		
		if(viewer == null) {
			logger.warning("SSAViewer object invalid");
			return;
		}

		Session session = viewer.getSession();
		if (session == null) {
			logger.warning("Session object invalid");
			return;
		}
		Connection conn = session.getConnection();
		if (conn == null) {
			logger.warning("Connection object invalid");
			return;
		}
		
		iServiceInterfaceVersion = conn.getInterfaceVersion();
		byte caps[] = conn.getCapabilities();
		// ByteBuffer.wrap shares the array rather than copying it, so later changes to that array
		// show through this buffer.
		Capabilities = ByteBuffer.wrap(caps);
		strAppName = viewer.getName();
		strAppVer = SSAViewer.getVersionString();
		// Starts empty rather than null so a failed lookup can be told apart from a header whose
		// constructor stopped early.
		strClientIP = "";
		try {
			strClientIP = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			logger.warning("Failed to get client IP address: "+e.toString());
		}
		strNameMachine = "";
		try {
			// Each lookup calls getLocalHost again, so the address lookup and the name lookup can
			// fail independently.
			strNameMachine = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			logger.warning("Failed to get client machine name: "+e.toString());
		}
		// Taken from the JVM's user.name property, which names the account running this process.
		strNameUser = System.getProperty("user.name");
		
		
	}
	
	public ByteBuffer getCapabilities() {
		return Capabilities;
	}
	public void setCapabilities(ByteBuffer capabilities) {
		Capabilities = capabilities;
	}
	public int getIServiceInterfaceVersion() {
		return iServiceInterfaceVersion;
	}
	public void setIServiceInterfaceVersion(int serviceInterfaceVersion) {
		iServiceInterfaceVersion = serviceInterfaceVersion;
	}
	public String getStrAppName() {
		return strAppName;
	}
	public void setStrAppName(String strAppName) {
		this.strAppName = strAppName;
	}
	public String getStrAppVer() {
		return strAppVer;
	}
	public void setStrAppVer(String strAppVer) {
		this.strAppVer = strAppVer;
	}
	public String getStrClientIP() {
		return strClientIP;
	}
	public void setStrClientIP(String strClientIP) {
		this.strClientIP = strClientIP;
	}
	public String getStrNameMachine() {
		return strNameMachine;
	}
	public void setStrNameMachine(String strNameMachine) {
		this.strNameMachine = strNameMachine;
	}
	public String getStrNameUser() {
		return strNameUser;
	}
	public void setStrNameUser(String strNameUser) {
		this.strNameUser = strNameUser;
	}
	public boolean isConfigIncluded() {
		return configIncluded;
	}
	public void setConfigIncluded(boolean configIncluded) {
		this.configIncluded = configIncluded;
	}
}
