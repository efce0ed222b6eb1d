/*
 * Extends SnmpNode with a stored device type, default 1, that is saved and restored through the
 * Properties map, and with a device type looked up from the node's sysOID.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb;

import com.adventnet.nms.topodb.SnmpNode;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.rmi.RemoteException;
import java.util.Properties;

public class IPDSLAMDevice extends SnmpNode {
	private int deviceType = 1;
	
	public void setDeviceType (int deviceType)
	{
		this.deviceType = deviceType;
	}
	
	public int getDeviceType ()
	{
		return this.deviceType;
	}
	
	// device type derived from the sysOID, 0 when unknown
	public int getOnlineDeviceType(){
		// The null check comes first so equals is never called on null. An empty sysOID also gives
		// 0 without a lookup.
		if( this.getSysOID() == null || this.getSysOID().equals("") ){
			return 0;
		}else{
			return IPDSLAMConstants.DeviceTypeConstants.getDeviceType(this.getSysOID());
		}
	}
	
	public Properties getProperties(){
		Properties prop = super.getProperties();
		prop.put("deviceType", getDeviceType() + "");
		return prop;
	}
	
	/**
	 * The key is removed before the superclass sees the rest of the map. A non-numeric value
	 * throws NumberFormatException.
	 */
	public void setProperties(Properties p){
		String deviceType = p.getProperty("deviceType");
		if(deviceType != null){
			this.deviceType = Integer.parseInt(deviceType);
			p.remove("deviceType");
		}
		super.setProperties(p);
	}

	public String toString() {
		return getDisplayName();
	}
		
	public Object clone(){
		return super.clone();
	}

	public int checkStatus() throws RemoteException {
		return super.checkStatus();
	}
}
