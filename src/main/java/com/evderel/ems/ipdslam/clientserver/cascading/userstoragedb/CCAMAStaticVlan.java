/*
 * Holds one static VLAN of a cascaded device as a serializable record, keyed by deviceType,
 * deviceName, amaCascadPort and vlanIndex. Port membership is stored as three comma-separated
 * strings for egress, untagged and forbidden ports. The no-argument methods named after those
 * fields parse the strings into Vectors of Integer through the shared static getVLANPorts. The
 * setters store the strings unchecked, so format errors show up only when those parsing methods
 * run.
 */
package com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

public class CCAMAStaticVlan implements Serializable{

    private int 			deviceType;
 	  private String		deviceName;
 	  private int 			vlanIndex;
 	  private String      vlanName;
 	  private int 			fullBridgeStatus;
 	  private int 			floodSupportStatus;
	  private int 			bcastSupportStatus;
 	  private String 		egressPorts;
 	  private String 		untaggedPorts;
 	  private String      forbiddenPorts;
    private int     amaCascadPort;


 	public String getDeviceName() {
  		return deviceName;
 	}

  	public void setDeviceName(String deviceName) {
  		this.deviceName = deviceName;
 	}

 	public int getVlanIndex() {
  		return vlanIndex;
 	}

  	public void setVlanIndex(int vlanIndex) {
  		this.vlanIndex = vlanIndex;
 	}

 	public String getVlanName() {
  		return vlanName;
 	}

  	public void setVlanName(String vlanName) {
  		this.vlanName = vlanName;
 	}

 	public String getEgressPorts() {
  		return egressPorts;
 	}

  	public void setEgressPorts(String egressPorts) {
  		this.egressPorts = egressPorts;
 	}

 	public String getForbiddenPorts() {
  		return forbiddenPorts;
 	}

  	public void setForbiddenPorts(String forbidenPorts) {
  		this.forbiddenPorts = forbidenPorts;
 	}

 	public String getUntaggedPorts() {
  		return untaggedPorts;
 	}

  	public void setUntaggedPorts(String untaggedPorts) {
  		this.untaggedPorts = untaggedPorts;
 	}

 	public int getFullBridgeStatus() {
  		return fullBridgeStatus;
 	}

  	public void setFullBridgeStatus(int fullBridgeStatus) {
  		this.fullBridgeStatus = fullBridgeStatus;
 	}

 	public int getFloodSupportStatus() {
  		return floodSupportStatus;
 	}

  	public void setFloodSupportStatus(int floodSupportStatus) {
  		this.floodSupportStatus = floodSupportStatus;
 	}

 	public int getBcastSupportStatus() {
  		return bcastSupportStatus;
 	}

  public int getDeviceType() {
    return deviceType;
}

  public int getAmaCascadPort(){
      return amaCascadPort;
  }

  	public void setBcastSupportStatus(int bcastSupportStatus) {
  		this.bcastSupportStatus = bcastSupportStatus;
 	}

   public void setDeviceType(int deviceType) {
    this.deviceType = deviceType;
   }

   public void setAmaCascadPort(int amaCascadPort) {
     this.amaCascadPort= amaCascadPort;
   }

  /**
   * Calling toString on a null forbiddenPorts throws NullPointerException before any parsing, so
   * the matching setter must have stored a non-null string first.
   */
  public Vector forbiddenPorts() {
    return  getVLANPorts(forbiddenPorts.toString());
  }

  /**
   * Same contract as forbiddenPorts(): a null untaggedPorts throws NullPointerException, and a
   * non-numeric entry throws NumberFormatException.
   */
  public Vector untaggedPorts() {
    return  getVLANPorts(untaggedPorts.toString());
  }

  /**
   * Same contract again, applied to egressPorts.
   */
  public Vector egressPorts() {
    return  getVLANPorts(egressPorts.toString());
  }

  // Parses a comma-separated port list into a Vector of Integers.
  public static final Vector getVLANPorts(String setPortStr) {

    Vector setPortList = new Vector();

    // StringTokenizer skips empty tokens, so "1,,3" yields [1, 3] and an empty string yields an
    // empty Vector. Spaces are not trimmed, so "1, 2" fails on " 2" with NumberFormatException.
    StringTokenizer token = new StringTokenizer(setPortStr,",");
    while (token.hasMoreElements()) {
        // Tokens are converted in order with no de-duplication, so "4,2,4" yields [4, 2, 4].
        setPortList.add(Integer.valueOf((String) token.nextElement()));
    }
    return setPortList;
}

  public CCAMAStaticVlan() {
 	}

  /**
   * For example, deviceType 2, deviceName "ama1", port 161 and vlanIndex 10 give
   * "2\tama1\t161\t10". The port strings and status values are not part of the key.
   */
  public String getKey(){
      return (new StringBuffer())
             .append(deviceType)
             .append("\t")
             .append(deviceName)
             .append("\t")
             .append(amaCascadPort)
             .append("\t")
             .append(vlanIndex)
             .toString();
  }

}
