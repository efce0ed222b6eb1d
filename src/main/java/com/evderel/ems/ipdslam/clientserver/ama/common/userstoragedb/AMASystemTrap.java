/*
 * Holds the trap settings for one port of one device as four int values, plus the device type,
 * device name and port that identify the entry, and builds a lookup key from those three identity
 * fields.
 */
package com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb;

public class AMASystemTrap
implements java.io.Serializable{
	private int deviceType;
	private String deviceName;
	private int portId;
	private int opTrap;
	private int linkTrap;
	private int failTrap;
	private int powerTrap;
		
	public String getDeviceName(){
		return deviceName;
	}
	public void setDeviceName(String deviceName){
		this.deviceName = deviceName;
	}

	public int getOpTrap(){
		return opTrap;
	}
	public void setOpTrap(int opTrap){
		this.opTrap = opTrap;
	}

	public int getLinkTrap(){
		return linkTrap;
	}
	public void setLinkTrap(int linkTrap){
		this.linkTrap = linkTrap;
	}

	public int getFailTrap(){
		return failTrap;
	}
	public void setFailTrap(int failTrap){
		this.failTrap = failTrap;
	}

	public int getPortId(){
		return portId;
	}
	public int getPowerTrap(){
		return powerTrap;
	}
	public int getDeviceType(){
		return deviceType;
	}

	public void setPortId(int portId){
		this.portId = portId;
	}
	public void setPowerTrap(int powerTrap){
		this.powerTrap = powerTrap;
	}
	public void setDeviceType(int deviceType){
		this.deviceType = deviceType;
	}
		
	/**
	 * Joins deviceType, deviceName and portId with tab characters. For example, type 1, name "n1"
	 * and port 4 give "1\tn1\t4", and StringBuffer.append writes a null name as "null".
	 */
	public String getKey(){
		return new StringBuffer().append(deviceType).append("\t").append(deviceName).append("\t").append(portId).toString();
	}
}
