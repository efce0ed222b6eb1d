/*
 * Declares the RMI contract for backing up and restoring a device's files, deleting a backup
 * target, listing files under a path, and checking reachability by ping, TFTP and SNMP. Every
 * method throws RemoteException so it can be exported over RMI. The backup, restore and delete
 * calls also throw Exception, so callers must catch the general type. The backup and restore
 * overloads differ only by an extra int type argument, whose values are not defined here.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface AMARemoteBackRestoreInterface extends Remote {
	public boolean backup(String ipAddress, String pmUserName, String pmPassword, String localDir, String remoteDir)
			throws RemoteException, Exception;

	public boolean restore(String ipAddress, String pmUserName, String pmPassword, String dir)
			throws RemoteException, Exception;

	public boolean backup(String ipAddress, String pmUserName, String pmPassword, String localDir, String remoteDir,
			int type) throws RemoteException, Exception;

	public boolean restore(String ipAddress, String pmUserName, String pmPassword, String dir,
			int type) throws RemoteException, Exception;

	public boolean deleteBackupFile(String ipAddress, String target) throws RemoteException, Exception;

	public String[] getFiles(String path) throws RemoteException;

	public String ping(String targetIP, int time) throws RemoteException;

	public boolean tftp(String remoteIp, String feaName, int type) throws RemoteException;

	public boolean snmpping(String ip) throws RemoteException;
}
