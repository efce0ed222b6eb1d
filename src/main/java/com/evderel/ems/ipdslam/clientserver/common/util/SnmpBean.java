package com.evderel.ems.ipdslam.clientserver.common.util;

import java.io.Serializable;

/**
 * ************************************************************************************
 * ****************************** Description ****************************************
 * ************************************************************************************
 * Class description :
 * Bean holding the parameters of an SNMP request (target, communities, command and OIDs).
 * ************************************************************************************
 */
public class SnmpBean  implements Serializable
{
	/**
	 * Variable declaration
	 */
	public int snmpcommand=0;
	/**
	 * Defaults target the local agent on the standard SNMP port 161 with the "public" community
	 * for both reads and writes until the setters are called.
	 */
	public String snmphost="127.0.0.1";
	public int snmpport=161;
	public String snmpcommunity="public";
	public String snmpwritecommunity = "public";
	public String mib=null;
	public String oid=null;
	public String[] oidList = null; 
	
	/**
	 * Command codes stored in snmpcommand; the default 0 means GET.
	 */
	public static final int GET = 0;    
	public static final int GETLIST = 1;   
	public static final int GETNEXT = 2;  
	public static final int GETNEXTLIST = 3;  
	public static final int GETBULK = 4;  
	public static final int GETTABLE = 5;
	
	/**
	 * Method to set the target host IP
	 */
	public void setTargetHost(String host)
	{
		snmphost=host;
	}
	
	/**
	 * Method to get target host
	 */
	public String getTargetHost()
	{
		return snmphost;
	}
	
	/**
	 * Method to set the community string
	 */
	public void setCommunity(String comunity)
	{
		snmpcommunity=comunity;
	}
	
	/**
	 * Method to get the community string
	 */

	public String getCommunity()
	{
		return snmpcommunity;
	}
	
	/* Method to set community string for write operation */
	public void setWriteCommunity(String writecomunity)
	{
		snmpwritecommunity = writecomunity;
	}
	
	/* Method that returns write community string */
	public String getWriteCommunity()
	{
		return snmpwritecommunity;
	}
	
	/**
	 * Method to set the SNMP port
	 */

	public void setSnmpPort(int port)
	{
		snmpport=port;
	}

	/**
	 * Method to get the SNMP Port
	 */
	public int getSnmpPort()
	{
		return snmpport;
	}

	/**
	 * Method to set Object Identifier
	 */
	public void setObjectID(String objectid)
	{
		oid=objectid;
	}

	/**
	 * Method to get Object Identifier
	 */

	public String getObjectID()
	{
		return oid;
	}

	/**
	 * Method to set the SNMP command
	 */
		
	public void setCommand(int command)
	{
		snmpcommand=command;
	}

	/**
	 * Method to get the SNMP command
	 */
	public int getCommand()
	{
		return snmpcommand;
	}
	
	/**
	 * Method to set ObjectId List
	 */
	public void setObjectIDList(String[] oidlist)
	{
		// Stores the caller's array reference as given, so later changes by the caller show
		// through.
		oidList = oidlist;
	}

	/**
	 * Method to get Object Id List
	 */
	public String[] getObjectIDList()
	{
		return oidList;
	}
}
