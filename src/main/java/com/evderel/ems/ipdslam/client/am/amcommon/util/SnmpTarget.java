/*
 * Holds SNMP request settings in one SnmpBean and sends that bean through a SocketServer as a
 * blocking call. It returns whatever object the reply deserializes to, or null when SocketServer
 * catches a failure. The setters only change the bean, so the no-argument snmpGet and snmpGetList
 * send whatever OID or OID list was set last. The one-argument forms overwrite that field before
 * sending.
 */
package com.evderel.ems.ipdslam.client.am.amcommon.util;

import com.evderel.ems.ipdslam.clientserver.common.util.SnmpBean;

import java.io.Serializable;

public class SnmpTarget implements Serializable{
	public SnmpBean snmpbean = new SnmpBean();
	/**
	 * Constructing an SnmpTarget also constructs a SocketServer, which registers itself for
	 * responses on the shared client socket.
	 */
	public SocketServer socketServer = new SocketServer();
	
	/**
	 * Command codes stored in the bean before sending; only GET and GETLIST are sent by the
	 * methods shown here.
	 */
	public static final int GET = 0;
	public static final int GETLIST = 1;
	public static final int GETNEXT = 2;
	public static final int GETNEXTLIST = 3;
	public static final int GETBULK = 4;
	public static final int GETTABLE = 5;
	
	
	
	public void setTargetHost(String ip) {
		snmpbean.setTargetHost(ip);
	}
	public String getTargetHost() {
		return snmpbean.getTargetHost();
	}
	
	
	public void setCommunity(String cm) {
		snmpbean.setCommunity(cm);
	}
	public String getCommunity() {
		return snmpbean.getCommunity();
	}
	
	public void setSnmpPort(int port) {
		snmpbean.setSnmpPort(port);
	}
	public int getSnmpPort() {
		return snmpbean.getSnmpPort();
	}
	
	//--- setObjectID() -->> get(OID)
	public void setObjectID(String str) {
		snmpbean.setObjectID(str);
	}
	public String getObjectID() {
		return snmpbean.getObjectID();
	}
	public Object snmpGet(String str) {
		snmpbean.setObjectID(str);
		snmpbean.setCommand(GET);
		return socketServer.sendSync(snmpbean);
	}
	public Object snmpGet() {
		snmpbean.setCommand(GET);
		return socketServer.sendSync(snmpbean);
	}
	
	//--- setObjectIDList get(OID[])
	public void setObjectIDList(String[] strArray) {
		snmpbean.setObjectIDList(strArray);
	}
	public Object snmpGetList(String[] strArray) {
		snmpbean.setObjectIDList(strArray);
		snmpbean.setCommand(GETLIST);
		return socketServer.sendSync(snmpbean);
	}
	public Object snmpGetList() {
		snmpbean.setCommand(GETLIST);
		return socketServer.sendSync(snmpbean);
	}
	
	
	// --- getNext
	public void snmpGetNext() {
		
	}

}
