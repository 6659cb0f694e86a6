package main;

import java.io.Serializable;

/**
 * A remembered logon address: IP address, user name and port. The list of
 * these addresses is saved by serialisation and offered in the IP address
 * combo box of the logon panel.
 */
public class LoginAddress implements Serializable {
	private static final long serialVersionUID = 2386340457139425263L;

	private String ipAddress;

	private String userName;

	private int ipPort;

	/**
	 * @param ipAddress the address of the system
	 * @param userName the user logged on with
	 * @param ipPort the port logged on to
	 */
	public LoginAddress(String ipAddress, String userName, int ipPort) {
		this.ipAddress = ipAddress;
		this.userName = userName;
		this.ipPort = ipPort;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getUserName() {
		return userName;
	}

	public int getIpPort() {
		return ipPort;
	}

	/**
	 * @return the address as shown in the combo box
	 */
	public String toString() {
		return ipAddress;
	}
}
