/* Stand-in for the host library type com.adventnet.nms.topodb.SnmpNode: only the members this project calls. */
package com.adventnet.nms.topodb;

import java.util.Properties;
import java.util.Vector;

public class SnmpNode extends com.adventnet.nms.topodb.ManagedObject {
    private static final long serialVersionUID = 1L;
    private static final String[] OWN = { "ipAddress", "netmask", "snmpport", "community", "writeCommunity", "sysOID" };

    private String ipAddress;
    private String netmask;
    private int snmpport = 161;
    private String community = "public";
    private String writeCommunity = "private";
    private String sysOID;
    private Vector parentNets = new Vector();

    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public String getNetmask() { return netmask; }
    public void setNetmask(String netmask) { this.netmask = netmask; }
    public int getSnmpport() { return snmpport; }
    public void setSnmpport(int snmpport) { this.snmpport = snmpport; }
    public String getCommunity() { return community; }
    public void setCommunity(String community) { this.community = community; }
    public String getWriteCommunity() { return writeCommunity; }
    public void setWriteCommunity(String writeCommunity) { this.writeCommunity = writeCommunity; }
    public String getSysOID() { return sysOID; }
    public void setSysOID(String sysOID) { this.sysOID = sysOID; }
    /** Names of the networks (maps) this node is in besides its parent. */
    public Vector getParentNets() { return parentNets; }

    public Properties getProperties() {
        Properties p = super.getProperties();
        put(p, "ipAddress", ipAddress);
        put(p, "netmask", netmask);
        p.setProperty("snmpport", String.valueOf(snmpport));
        put(p, "community", community);
        put(p, "writeCommunity", writeCommunity);
        put(p, "sysOID", sysOID);
        return p;
    }

    public void setProperties(Properties p) {
        Properties rest = (Properties) p.clone();
        Properties mine = take(rest, OWN);
        if (mine.getProperty("ipAddress") != null) ipAddress = mine.getProperty("ipAddress");
        if (mine.getProperty("netmask") != null) netmask = mine.getProperty("netmask");
        if (mine.getProperty("snmpport") != null) snmpport = Integer.parseInt(mine.getProperty("snmpport").trim());
        if (mine.getProperty("community") != null) community = mine.getProperty("community");
        if (mine.getProperty("writeCommunity") != null) writeCommunity = mine.getProperty("writeCommunity");
        if (mine.getProperty("sysOID") != null) sysOID = mine.getProperty("sysOID");
        super.setProperties(rest);
    }

    public Object clone() {
        SnmpNode copy = (SnmpNode) super.clone();
        copy.parentNets = (Vector) parentNets.clone();
        return copy;
    }
}
