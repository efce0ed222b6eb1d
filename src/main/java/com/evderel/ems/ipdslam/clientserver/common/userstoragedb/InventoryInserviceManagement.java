/*
 * Holds one card-slot inventory record as a Serializable bean: location, element name and IP,
 * slot, assigned, planned and online card numbers and types, assignment source, device type and
 * status. getProperties flattens every field to a string in a new Properties object, and
 * setProperties reads the same keys back. Together the pair round-trips a record through
 * Properties.
 */
package com.evderel.ems.ipdslam.clientserver.common.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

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
	 * Every value is written as "" + value, so ints become decimal text. A null String field
	 * becomes the four-character text "null", which setProperties later stores as that text rather
	 * than as null.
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
	 * Each key that is present is copied into its field, and fields for absent keys are left
	 * untouched. Each consumed key is removed from the caller's Properties, so afterwards it holds
	 * only keys this method did not use. Integer.parseInt throws NumberFormatException on
	 * non-numeric text, and fields assigned earlier keep their new values: with location "A" and
	 * slot "x", location becomes "A" before the exception.
	 */
	public void setProperties(Properties props) {
		String value = props.getProperty("location");
		if (value != null) {
			this.location = value;
			props.remove("location");
		}
		value = props.getProperty("slot");
		if (value != null) {
			this.slot = Integer.parseInt(value);
			props.remove("slot");
		}
		value = props.getProperty("neName");
		if (value != null) {
			this.neName = value;
			props.remove("neName");
		}
		value = props.getProperty("neIP");
		if (value != null) {
			this.neIP = value;
			props.remove("neIP");
		}
		// The correctly spelled key wins when it is present; otherwise the "assginCardNo" key that
		// getProperties writes is used. If both keys are present, only "assignCardNo" is read and
		// removed, and "assginCardNo" stays in props.
		String key = props.getProperty("assignCardNo") != null ? "assignCardNo" : "assginCardNo";
		value = props.getProperty(key);
		if (value != null) {
			this.assignCardNo = value;
			props.remove(key);
		}
		// The card type uses the same choice: "assignCardType" first, then "assginCardType".
		key = props.getProperty("assignCardType") != null ? "assignCardType" : "assginCardType";
		value = props.getProperty(key);
		if (value != null) {
			this.assignCardType = Integer.parseInt(value);
			props.remove(key);
		}
		value = props.getProperty("assignFrom");
		if (value != null) {
			this.assignFrom = value;
			props.remove("assignFrom");
		}
		value = props.getProperty("planCardType");
		if (value != null) {
			this.planCardType = Integer.parseInt(value);
			props.remove("planCardType");
		}
		value = props.getProperty("onlineCardNo");
		if (value != null) {
			this.onlineCardNo = value;
			props.remove("onlineCardNo");
		}
		value = props.getProperty("onlineCardType");
		if (value != null) {
			this.onlineCardType = Integer.parseInt(value);
			props.remove("onlineCardType");
		}
		value = props.getProperty("deviceType");
		if (value != null) {
			this.deviceType = Integer.parseInt(value);
			props.remove("deviceType");
		}
		value = props.getProperty("status");
		if (value != null) {
			this.status = Integer.parseInt(value);
			props.remove("status");
		}
	}
}
