/*
 * Declares the RMI contract for AlarmDefinition records grouped by a category string. It covers
 * adding, modifying and deleting one record, deleting a whole category, testing a category for
 * emptiness, and looking records up as a Map or singly by alarm code and probable cause.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface AlarmDefinitionAPI extends Remote {
	public boolean isEmpty(String category) throws RemoteException;

	public void addAlarmDefinition(AlarmDefinition al) throws RemoteException;

	public void modifyAlarmDefinition(AlarmDefinition al) throws RemoteException;

	public void deleteAlarmDefinition(AlarmDefinition al) throws RemoteException;

	public void deleteAlarmDefinitionList(String category) throws RemoteException;

	public Map getAlarmDefinitionList(String category, int i) throws RemoteException;

	public Map getAlarmDefinitionList(String queryCategory) throws RemoteException;

	public Map getAlarmDefinitionList() throws RemoteException;

	public AlarmDefinition getAlarmDefinition(String queryCategory, int alarmCode, int probableCause) throws RemoteException;

	/**
	 * When called with int arguments, Java picks the int overload, because an exact match wins
	 * over boxing; this Integer form is picked when both arguments are already Integer objects.
	 */
	public AlarmDefinition getAlarmDefinition(String queryCategory, Integer alarmCode, Integer probableCause) throws RemoteException;

}
