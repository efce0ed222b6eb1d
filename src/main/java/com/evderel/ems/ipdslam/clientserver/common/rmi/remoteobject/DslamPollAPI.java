/*
 * Declares an RMI interface that sets and reads a single int poll interval on the server.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface DslamPollAPI extends Remote {
	public void setPollInterval(int interval) throws RemoteException;
	
	public int getPollInterval() throws RemoteException;
}
