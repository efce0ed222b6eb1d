/*
 * Holds a stored card record (serial number, location, card type and status) as a Serializable
 * bean with a Properties round trip: getProperties writes all four fields as strings and
 * setProperties reads them back.
 */
package com.evderel.ems.ipdslam.clientserver.common.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class InventoryInstorageManagement implements Serializable{
	private String cardSerialNo;
	private String location;
	private int cardType;
	private int status;

	public String getSerialNo() {
		return this.cardSerialNo;
	}

	public void setSerialNo(String cardSerialNo) {
		this.cardSerialNo = cardSerialNo;
	}

	public String getLocation() {
		return this.location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getCardType() {
		return this.cardType;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return this.status;
	}

	/**
	 * A null serial number or location is written as the text "null"; the ints are written as
	 * decimal text.
	 */
	public Properties getProperties() {
		Properties props = new Properties();
		props.put("cardSerialNo", "" + getSerialNo());
		props.put("location", "" + getLocation());
		props.put("cardType", "" + getCardType());
		props.put("status", "" + getStatus());
		return props;
	}

	/**
	 * Only keys that are present are applied, and each one is removed from props. A non-numeric
	 * cardType or status throws NumberFormatException after the earlier fields are already set.
	 */
	public void setProperties(Properties props) {
		String value = props.getProperty("cardSerialNo");
		if (value != null) {
			this.cardSerialNo = value;
			props.remove("cardSerialNo");
		}
		value = props.getProperty("location");
		if (value != null) {
			this.location = value;
			props.remove("location");
		}
		value = props.getProperty("cardType");
		if (value != null) {
			this.cardType = Integer.parseInt(value);
			props.remove("cardType");
		}
		value = props.getProperty("status");
		if (value != null) {
			this.status = Integer.parseInt(value);
			props.remove("status");
		}
	}
}
