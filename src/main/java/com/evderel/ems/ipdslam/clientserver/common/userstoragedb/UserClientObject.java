/*
 * Holds a client session record (session ID, user name, IP address and login time, all strings) as
 * a Serializable bean that converts to and from Properties.
 */
package com.evderel.ems.ipdslam.clientserver.common.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class UserClientObject implements Serializable{
	private String clientSessionID;
	private String clientUserName;
	private String clientIPAddress;
	private String clientLoginTime;

	public String getClientSessionID() {
		return this.clientSessionID;
	}

	public void setClientSessionID(String clientSessionID) {
		this.clientSessionID = clientSessionID;
	}

	public String getClientUserName() {
		return this.clientUserName;
	}

	public void setClientUserName(String clientUserName) {
		this.clientUserName = clientUserName;
	}

	public String getClientIPAddress() {
		return this.clientIPAddress;
	}

	public void setClientIPAddress(String clientIPAddress) {
		this.clientIPAddress = clientIPAddress;
	}

	public String getClientLoginTime() {
		return this.clientLoginTime;
	}

	public void setClientLoginTime(String clientLoginTime) {
		this.clientLoginTime = clientLoginTime;
	}

	/**
	 * Session ID and login time are put directly, and Properties, being a Hashtable, throws
	 * NullPointerException for a null value, so both must be set before this call. User name and
	 * IP go through "" +, so a null becomes the text "null".
	 */
	public Properties getProperties() {
		Properties props = new Properties();
		props.put("clientSessionID", getClientSessionID());
		props.put("clientUserName", "" + getClientUserName());
		props.put("clientIPAddress", "" + getClientIPAddress());
		props.put("clientLoginTime", getClientLoginTime());
		return props;
	}

	/**
	 * Each key that is present is applied and then removed from the caller's props. Absent keys
	 * leave their fields unchanged, so calling this with an empty Properties changes nothing.
	 */
	public void setProperties(Properties props) {
		String value = props.getProperty("clientSessionID");
		if (value != null) {
			this.clientSessionID = value;
			props.remove("clientSessionID");
		}
		value = props.getProperty("clientUserName");
		if (value != null) {
			this.clientUserName = value;
			props.remove("clientUserName");
		}
		value = props.getProperty("clientIPAddress");
		if (value != null) {
			this.clientIPAddress = value;
			props.remove("clientIPAddress");
		}
		value = props.getProperty("clientLoginTime");
		if (value != null) {
			this.clientLoginTime = value;
			props.remove("clientLoginTime");
		}
	}
}
