/*
 * Declares the RMI contract for discovering a device by IP address, with credentials passed in a
 * Properties object, and for rediscovering an already known IPDSLAMDevice; each call returns a
 * boolean.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;

public interface AMSDiscoveryAPI extends Remote {
	public boolean discover(String ip, Properties credential) throws RemoteException;

	public boolean rediscover(IPDSLAMDevice dev) throws RemoteException;
}
