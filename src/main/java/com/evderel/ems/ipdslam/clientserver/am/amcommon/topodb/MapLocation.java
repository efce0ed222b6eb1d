/*
 * Keeps descriptive data for a map location as a ManagedObject: a remark, a contact person's name,
 * telephone, mobile and email, and a full location name. The six strings are written into and read
 * back from the superclass Properties map, so they persist with the object. toString shows the
 * display name.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb;

import com.adventnet.nms.topodb.ManagedObject;

import java.rmi.RemoteException;
import java.util.Properties;

public class MapLocation extends ManagedObject {

	/**
	 * Every field starts as an empty string, so getProperties puts a real string value even for a
	 * location that was never edited.
	 */
	private String comment = "";			//备注
	private String contactPersonName = "";	//联系人
	private String contactPersonTelephone = "";	//联系人电话
	private String contactPersonMobile = "";	//联系人手机号
	private String contactPersonEmail = ""; //联系人邮件
	private String fullLocationName = "";	//位置全称
	
	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getContactPersonName() {
		return contactPersonName;
	}

	public void setContactPersonName(String contactPersonName) {
		this.contactPersonName = contactPersonName;
	}

	public String getContactPersonTelephone() {
		return contactPersonTelephone;
	}

	public void setContactPersonTelephone(String contactPersonTelephone) {
		this.contactPersonTelephone = contactPersonTelephone;
	}

	public String getContactPersonMobile() {
		return contactPersonMobile;
	}

	public void setContactPersonMobile(String contactPersonMobile) {
		this.contactPersonMobile = contactPersonMobile;
	}

	public String getContactPersonEmail() {
		return contactPersonEmail;
	}

	public String getFullLocationName() {
		return fullLocationName;
	}

	public void setContactPersonEmail(String contactPersonEmail) {
		this.contactPersonEmail = contactPersonEmail;
	}

	public void setFullLocationName(String fullLocationName) {
		this.fullLocationName = fullLocationName;
	}

	public String toString() {
		return getDisplayName();
	}
	
	/**
	 * Each value gets + "", so a field set to null through its setter is stored as the text "null"
	 * and reads back as that text, not as null.
	 */
	public Properties getProperties(){
		Properties prop = super.getProperties();
		prop.put("comment", getComment() + "");
		prop.put("contactPersonName", getContactPersonName() + "");
		prop.put("contactPersonTelephone", getContactPersonTelephone() + "");
		prop.put("contactPersonMobile", getContactPersonMobile() + "");
		prop.put("contactPersonEmail", getContactPersonEmail() + "");
		prop.put("fullLocationName", getFullLocationName() + "");
		return prop;
	}
	
	/**
	 * Only keys that are present overwrite fields, and each one read is removed from the caller's
	 * map before the rest goes to super.setProperties. A missing key leaves the current value, for
	 * example the initial empty string.
	 */
	public void setProperties(Properties prop){
		String comment = prop.getProperty("comment");
		if( comment != null ){
			setComment( comment );
			prop.remove("comment");
		}
		String contactPersonName = prop.getProperty("contactPersonName");
		if( contactPersonName != null ){
			setContactPersonName( contactPersonName );
			prop.remove("contactPersonName");
		}
		String contactPersonTelephone = prop.getProperty("contactPersonTelephone");
		if( contactPersonTelephone != null ){
			setContactPersonTelephone( contactPersonTelephone );
			prop.remove("contactPersonTelephone");
		}
		String contactPersonMobile = prop.getProperty("contactPersonMobile");
		if( contactPersonMobile != null ){
			setContactPersonMobile( contactPersonMobile );
			prop.remove("contactPersonMobile");
		}
		String contactPersonEmail = prop.getProperty("contactPersonEmail");
		if( contactPersonEmail != null ){
			setContactPersonEmail( contactPersonEmail );
			prop.remove("contactPersonEmail");
		}
		String fullLocationName = prop.getProperty("fullLocationName");
		if( fullLocationName != null ){
			setFullLocationName( fullLocationName );
			prop.remove("fullLocationName");
		}
		// This is called last, so the superclass only gets the keys this class did not consume.
		super.setProperties(prop);
	}
	 
	public Object clone(){
		return super.clone();
	}

	public int checkStatus() throws RemoteException {
		return super.checkStatus();
	}
}
