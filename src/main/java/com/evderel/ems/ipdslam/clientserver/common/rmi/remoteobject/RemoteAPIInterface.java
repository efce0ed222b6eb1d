/*
 * Declares the main RMI contract between client and server. It covers background image files, SELT
 * result files as byte arrays, device backup and restore, server directories, database backup
 * settings, ping and SNMP reachability, firmware upload, flash write and reboot. Binary payloads
 * travel as byte[] arguments or results, so each call moves the whole content in one RMI message.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject;

import java.io.File;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;

public interface RemoteAPIInterface extends Remote {
	/**
	 * java.io.File serializes only its path, so the client receives path names, not file contents.
	 */
	public File[] getBgImageFiles() throws RemoteException;

	public byte[] getAMASeltFile(String filename) throws RemoteException,
			Exception;

	public byte[] getAMA1021SDSeltFile(String filename, int SDrive)
			throws RemoteException, Exception;

	public void saveBgImageFile(String userName, byte[] bgImage)
			throws RemoteException;

	public boolean backup(String ipAddress, String pmUserName,
			String pmPassword, String localDir, String remoteDir)
			throws RemoteException, Exception;

	public boolean restore(String ipAddress, String pmUserName,
			String pmPassword, String dir) throws RemoteException, Exception;

	/**
	 * This returns void, unlike the boolean deleteBackupFile in AMARemoteBackRestoreInterface, so
	 * a failure can only surface as an exception.
	 */
	public void deleteBackupFile(String ipAddress, String target)
			throws RemoteException, Exception;

	public String[] getFiles(String path) throws RemoteException;

	public void createDIR(String path) throws RemoteException;

	public void databaseBackup() throws RemoteException;

	public String[] getDatabaseBackupSetting() throws RemoteException;

	public void setDatabaseBackupSetting(String[] prop) throws RemoteException;

	public String ping(Properties scProps, int time) throws RemoteException;

	public boolean snmpping(String ip) throws RemoteException;

	public boolean snmpping(String ip, String community, int retry, int version)
			throws RemoteException;

	public boolean firmwareUpgrade(Properties configureProps, byte[] binaryBuf)
			throws RemoteException, Exception;

	public boolean shdslFirmwareUpgrade(Properties configureProps,
			byte[] binaryBuf) throws RemoteException, Exception;

	public boolean writeFlash(String ip) throws RemoteException, Exception;

	public boolean reboot(String ip) throws RemoteException, Exception;
}
