/*
 * Declares the RMI contract for adding, updating, deleting and fetching AutoSchedule records,
 * either one by id or as a Vector filtered by a Properties argument. Each method declares
 * Exception, which also meets the RMI rule that remote methods throw RemoteException.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule;

import java.rmi.Remote;
import java.util.Properties;
import java.util.Vector;

public abstract interface AMSAutoBackupAPI extends Remote{
	public void addAutoSchedule(AutoSchedule ls) throws Exception;

	public void deleteAutoSchedule(AutoSchedule ls) throws Exception;

	public void updateAutoSchedule(AutoSchedule ls)  throws Exception;
	
	public AutoSchedule getAutoSchedule(String id)  throws Exception;
	
	public Vector getAutoSchedules(Properties scProps) throws Exception;
}
