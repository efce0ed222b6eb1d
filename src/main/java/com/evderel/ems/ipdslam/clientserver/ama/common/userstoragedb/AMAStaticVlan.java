/*
 * Holds one static VLAN entry, identified by device type, device name and VLAN index, and keeps
 * three port sets as comma-separated text. The egressPorts, untaggedPorts and forbiddenPorts
 * methods turn the matching text into a Vector of Integer port numbers through getVLANPorts, while
 * the like-named getters return the raw text.
 */
package com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb;

import java.util.StringTokenizer;
import java.util.Vector;

public class AMAStaticVlan
implements java.io.Serializable{
	private int deviceType;
	private String deviceName;
	private int vlanIndex;
	private String vlanName;
	private int fullBridgeStatus;
	private int floodSupportStatus;
	private int bcastSupportStatus;
	/**
	 * The three port fields hold comma-separated decimal numbers such as "1,3,7", the form
	 * getVLANPorts expects.
	 */
	private String egressPorts;
	private String untaggedPorts;
	private String forbiddenPorts;
	
	public String getDeviceName(){
		return deviceName;
	}
	public void setDeviceName(String deviceName){
		this.deviceName = deviceName;
	}
	
	public int getVlanIndex(){
		return vlanIndex;
	}
	public void setVlanIndex(int vlanIndex){
		this.vlanIndex = vlanIndex;
	}

	public String getVlanName(){
		return vlanName;
	}
	public void setVlanName(String vlanName){
		this.vlanName = vlanName;
	}

	public String getEgressPorts(){
		return egressPorts;
	}
	public void setEgressPorts(String egressPorts){
		this.egressPorts = egressPorts;
	}

	public String getForbiddenPorts(){
		return forbiddenPorts;
	}
	public void setForbiddenPorts(String forbiddenPorts){
		this.forbiddenPorts = forbiddenPorts;
	}

	public String getUntaggedPorts(){
		return untaggedPorts;
	}
	public void setUntaggedPorts(String untaggedPorts){
		this.untaggedPorts = untaggedPorts;
	}

	public int getFullBridgeStatus(){
		return fullBridgeStatus;
	}
	public void setFullBridgeStatus(int fullBridgeStatus){
		this.fullBridgeStatus = fullBridgeStatus;
	}

	public int getFloodSupportStatus(){
		return floodSupportStatus;
	}
	public void setFloodSupportStatus(int floodSupportStatus){
		this.floodSupportStatus = floodSupportStatus;
	}

	public int getBcastSupportStatus(){
		return bcastSupportStatus;
	}
	public int getDeviceType(){
		return deviceType;
	}

	public void setBcastSupportStatus(int bcastSupportStatus){
		this.bcastSupportStatus = bcastSupportStatus;
	}
	public void setDeviceType(int deviceType){
		this.deviceType = deviceType;
	}


	public Vector forbiddenPorts(){
		return getVLANPorts(forbiddenPorts);
	}

	public Vector untaggedPorts(){
		return getVLANPorts(untaggedPorts);
	}
	public Vector egressPorts(){
		return getVLANPorts(egressPorts);
	}

	/**
	 * Splits on commas alone and keeps order and duplicates, so "1,3,7,3" gives [1, 3, 7, 3].
	 * StringTokenizer skips empty tokens, so "1,,3" gives [1, 3]. A space around a number, as in
	 * "1, 3", makes Integer.valueOf throw NumberFormatException, and a null string throws
	 * NullPointerException from the StringTokenizer constructor.
	 */
	public static final Vector getVLANPorts(String unit_ports){
		Vector vlan_ports = new java.util.Vector();
       StringTokenizer st;
       st=new java.util.StringTokenizer(unit_ports,",");

       while(st.hasMoreElements()){
       	vlan_ports.add(Integer.valueOf((String)st.nextElement()));
       }
		return vlan_ports;
 	}

	/**
	 * Joins deviceType, deviceName and vlanIndex with tab characters. For example, type 2, name
	 * "n1" and index 10 give "2\tn1\t10", and StringBuffer.append writes a null name as "null".
	 */
	public String getKey(){
		return new StringBuffer().append(deviceType).append("\t").append(deviceName).append("\t").append(vlanIndex).toString();
	}



}
