package com.evderel.ems.ipdslam.clientserver.common.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

/**
 * Serializable inventory record for a card placed in a device slot. It converts to and from
 * Properties.
 */
public class InventoryInserviceManagement implements Serializable{
	private String location;
	private int slot;
	private String neName;
	private String neIP;
	private String assignCardNo;
	private int assignCardType;
	private int planCardType;
	private String onlineCardNo;
	private int onlineCardType;
	private String assignFrom;
	private int deviceType;
	private int status;

	public int getSlot() {
		return this.slot;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public String getLocation() {
		return this.location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getNEIP() {
		return this.neIP;
	}

	public void setNEIP(String neIP) {
		this.neIP = neIP;
	}

	public String getNEName() {
		return this.neName;
	}

	public void setNEName(String neName) {
		this.neName = neName;
	}

	public String getAssignCardNo() {
		return this.assignCardNo;
	}

	public void setAssignCardNo(String assignCardNo) {
		this.assignCardNo = assignCardNo;
	}

	public int getAssginCardType() {
		return this.assignCardType;
	}

	public void setAssginCardType(int assignCardType) {
		this.assignCardType = assignCardType;
	}

	public int getPlanCardType() {
		return this.planCardType;
	}

	public void setPlanCardType(int planCardType) {
		this.planCardType = planCardType;
	}

	public String getOnlineCardNo() {
		return this.onlineCardNo;
	}

	public void setOnlineCardNo(String onlineCardNo) {
		this.onlineCardNo = onlineCardNo;
	}

	public int getOnlineCardType() {
		return this.onlineCardType;
	}

	public void setOnlineCardType(int onlineCardType) {
		this.onlineCardType = onlineCardType;
	}

	public String getAssginFrom() {
		return this.assignFrom;
	}

	public void setAssginFrom(String assignFrom) {
		this.assignFrom = assignFrom;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public int getDeviceType() {
		return this.deviceType;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return this.status;
	}

	/**
	 * Every value is turned into a string with "" +, so a null String field is stored as the text
	 * "null", and setProperties would read it back as that text.
	 */
	public Properties getProperties() {
		Properties props = new Properties();
		props.put("location", "" + getLocation());
		props.put("neName", "" + getNEName());
		props.put("neIP", "" + getNEIP());
		props.put("slot", "" + getSlot());
		// Written under "assginCardNo" and "assginCardType"; setProperties reads these as well as
		// "assignCardNo" and "assignCardType".
		props.put("assginCardNo", "" + getAssignCardNo());
		props.put("assginCardType", "" + getAssginCardType());
		props.put("assignFrom", "" + getAssginFrom());
		props.put("planCardType", "" + getPlanCardType());
		props.put("onlineCardNo", "" + getOnlineCardNo());
		props.put("onlineCardType", "" + getOnlineCardType());
		props.put("deviceType", "" + getDeviceType());
		props.put("status", "" + getStatus());
		return props;
	}

	/**
	 * Copies only the keys that are present and removes each one it uses from the caller's
	 * Properties, so any keys left afterwards were not consumed. A key that is absent leaves its
	 * field unchanged.
	 */
	public void setProperties(Properties props) {
		String dummy = props.getProperty("location");
		if (dummy != null) {
			this.location = dummy;
			props.remove("location");
		}
		dummy = props.getProperty("slot");
		if (dummy != null) {
			// Integer.parseInt throws NumberFormatException on text that is not a number, such as
			// "null". Fields assigned earlier in this method stay changed when that happens.
			this.slot = Integer.parseInt(dummy);
			props.remove("slot");
		}
		dummy = props.getProperty("neName");
		if (dummy != null) {
			this.neName = dummy;
			props.remove("neName");
		}
		dummy = props.getProperty("neIP");
		if (dummy != null) {
			this.neIP = dummy;
			props.remove("neIP");
		}
		String key = props.getProperty("assignCardNo") != null ? "assignCardNo" : "assginCardNo";
		dummy = props.getProperty(key);
		if (dummy != null) {
			this.assignCardNo = dummy;
			props.remove(key);
		}
		key = props.getProperty("assignCardType") != null ? "assignCardType" : "assginCardType";
		dummy = props.getProperty(key);
		if (dummy != null) {
			this.assignCardType = Integer.parseInt(dummy);
			props.remove(key);
		}
		dummy = props.getProperty("assignFrom");
		if (dummy != null) {
			this.assignFrom = dummy;
			props.remove("assignFrom");
		}
		dummy = props.getProperty("planCardType");
		if (dummy != null) {
			this.planCardType = Integer.parseInt(dummy);
			props.remove("planCardType");
		}
		dummy = props.getProperty("onlineCardNo");
		if (dummy != null) {
			this.onlineCardNo = dummy;
			props.remove("onlineCardNo");
		}
		dummy = props.getProperty("onlineCardType");
		if (dummy != null) {
			this.onlineCardType = Integer.parseInt(dummy);
			props.remove("onlineCardType");
		}
		dummy = props.getProperty("deviceType");
		if (dummy != null) {
			this.deviceType = Integer.parseInt(dummy);
			props.remove("deviceType");
		}
		dummy = props.getProperty("status");
		if (dummy != null) {
			this.status = Integer.parseInt(dummy);
			props.remove("status");
		}
	}
}
