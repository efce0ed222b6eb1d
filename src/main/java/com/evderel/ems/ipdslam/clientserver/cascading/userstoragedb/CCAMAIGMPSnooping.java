package com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb;

import java.io.Serializable;

/**
 * This is a serializable IGMP snooping row for one PVC on one device. The int fields hold raw
 * codes that are never checked here.
 */
public class CCAMAIGMPSnooping implements Serializable{
    private int deviceType;
    private String deviceName;
    private int portIndex;
    private int vpi;
    private int vci;
    private int bridgeId;
    private int igmpStatus;
    private int leaveMode;
    private int amaCascadPort;

    // getter and setter
    public String getDeviceName()  {
    	return deviceName;
    } 

    public void setDeviceName(String name)  {
    	deviceName=name;
    } 

    /** bridgeId*/
    public int getBridgeId()  {
    	return bridgeId;
    	}
                
    public void setBridgeId(int bridgeId)  {
    	this.bridgeId=bridgeId;
    	}

    /** IGMP Snooping Enable or Disable */
    public int getIgmpStatus()  {
    	return igmpStatus;
 		}

    /** Device Type */
    public int getDeviceType()  {
    	return deviceType;
		}

    /** VPI for PVC */
    public int getVpi()  {
    	return vpi;
		}

    /** VCI for PVC */
    public int getVci() {
    	return vci;
    	}

    /** What mode will be used when leaving a multicast group. Immediate leave or non-immediate leave. */
    public int getLeaveMode() {
    	return leaveMode;
    	}
    
    public int getPortIndex() {
    	return portIndex;
   	}

    public int getAmaCascadPort() {
    	return amaCascadPort;
    }
    
    /** IGMP Snooping Enable or Disable */
    public void setIgmpStatus(int igmpStatus) {
    	this.igmpStatus=igmpStatus;
    } 
    
    public void setDeviceType(int deviceType) {
    	this.deviceType=deviceType;
    	}

    /** VPI for PVC */
    public void setVpi(int vpi)  {
    	this.vpi=vpi;
    	}

    /** VCI for PVC */
    public void setVci(int vci)  {
    	this.vci=vci;
    	}
    /** What mode will be used when leaving a multicast group. Immediate leave or non-immediate leave. */
    public void setLeaveMode(int leaveMode)  {
    	this.leaveMode=leaveMode;
    	}
    
    public void setPortIndex(int portIndex)  {
    	this.portIndex=portIndex;
    	}

    	/**
    	 * amaCascadPort is part of the key, so changing it after the row is stored changes that
    	 * row's key.
    	 */
    	public void setAmaCascadPort(int amaCascadPort) 
    	{this.amaCascadPort=amaCascadPort;
    	}

		/**
		 * The key is deviceType, deviceName, amaCascadPort and bridgeId, joined by tabs.
		 * portIndex, vpi, vci, igmpStatus and leaveMode are not in it, so entries that differ only
		 * in those fields give the same key.
		 */
		public String getKey() {
			StringBuffer buffer = new StringBuffer();
			buffer.append(deviceType).append("\t").append(deviceName).append("\t").append(amaCascadPort)
					.append("\t").append(bridgeId);       
			return buffer.toString();
		}
}
