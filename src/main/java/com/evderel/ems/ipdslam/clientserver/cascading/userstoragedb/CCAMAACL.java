/*
 * Serializable holder for one entry's device type, name, bridge id, MAC address and cascade port,
 * read and written through plain accessors, with getKey building a tab-separated identity string
 * from all five.
 */
package com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb;

import java.io.Serializable;

public class CCAMAACL implements Serializable{
    private int deviceType;
    private String name;
    private int bridgeId;
    private String macAddress;
    private int amaCascadPort;
    
    // getter and setter
    public String getName()            {return this.name;}
    public void setName(String name)  {this.name=name;}
    
    
    public int getBridgeId()                 {return this.bridgeId;}
    public void setBridgeId(int bridgeId)  {this.bridgeId=bridgeId;} 
    
    
    public String getMacAddress()        {return this.macAddress;}
    public int getDeviceType()           {return this.deviceType;}
    public int getAmaCascadPort()      {return this.amaCascadPort;}
 
    
    public void setMacAddress(String macAddress)  {this.macAddress=macAddress;}
    public void setDeviceType(int deviceType)    {this.deviceType=deviceType;}
    public void setAmaCascadPort(int amaCascadPort)  {this.amaCascadPort=amaCascadPort;} 
    
    /**
     * Joins the fields with tabs in the order deviceType, name, amaCascadPort, bridgeId,
     * macAddress: type 3, name "ne1", port 2, bridge 10, MAC "m" gives "3\tne1\t2\t10\tm"; a null
     * name or MAC appears as the text null.
     */
    public String getKey() {
    	StringBuffer buffer = new StringBuffer();
        buffer.append(deviceType).append("\t").append(name).append("\t").append(amaCascadPort)
            .append("\t").append(bridgeId).append("\t").append(macAddress);        
        return buffer.toString();
    }
    
    /**
     * Unlike getKey, this readable form leaves out amaCascadPort.
     */
    public String toString(){
        StringBuffer buffer = new StringBuffer();
        buffer.append("deviceType: ").append(deviceType).append("; name: ");
        buffer.append(name).append("; bridgeId:").append(bridgeId);
        buffer.append("; macAddress:").append(macAddress);
        return buffer.toString();
    }
}
