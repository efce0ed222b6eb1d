/* Stand-in for the host library type com.adventnet.nms.topodb.SnmpInterface: only the members this project calls. */
package com.adventnet.nms.topodb;

import java.util.Properties;

public class SnmpInterface extends com.adventnet.nms.topodb.IpAddress {
    private static final long serialVersionUID = 1L;
    private static final String[] OWN = { "snmpport", "community", "writeCommunity", "sysOID" };

    private int snmpport = 161;
    private String community;
    private String writeCommunity;
    private String sysOID;
    private String hostNetmask;
    private String baseMibs;
    private String physMedia;
    private String tester;
    private String version;
    private String webNMS;
    private int ifIndex;
    private int ifSpeed;
    private int pollInterval;
    private boolean statusPollEnabled;
    private boolean isContainer, isDHCP, isGroup, isInterface, isNetwork, isNode, isRouter, isSNMP;

    public SnmpInterface(String ipAddress, String netmask) {
        setIpAddress(ipAddress);
        setNetmask(netmask);
    }

    public int getSnmpport() { return snmpport; }
    public void setSnmpport(int snmpport) { this.snmpport = snmpport; }
    public String getCommunity() { return community; }
    public void setCommunity(String community) { this.community = community; }
    public String getWriteCommunity() { return writeCommunity; }
    public void setWriteCommunity(String writeCommunity) { this.writeCommunity = writeCommunity; }
    public String getSysOID() { return sysOID; }
    public void setSysOID(String sysOID) { this.sysOID = sysOID; }
    public void setHostNetmask(String hostNetmask) { this.hostNetmask = hostNetmask; }
    public void setBaseMibs(String baseMibs) { this.baseMibs = baseMibs; }
    public void setPhysMedia(String physMedia) { this.physMedia = physMedia; }
    public void setTester(String tester) { this.tester = tester; }
    public void setVersion(String version) { this.version = version; }
    public String getWebNMS() { return webNMS; }
    public void setWebNMS(String webNMS) { this.webNMS = webNMS; }
    public void setIfIndex(int ifIndex) { this.ifIndex = ifIndex; }
    public void setIfSpeed(int ifSpeed) { this.ifSpeed = ifSpeed; }
    public void setPollInterval(int pollInterval) { this.pollInterval = pollInterval; }
    public void setStatusPollEnabled(boolean statusPollEnabled) { this.statusPollEnabled = statusPollEnabled; }
    public void setIsContainer(boolean b) { isContainer = b; }
    public void setIsDHCP(boolean b) { isDHCP = b; }
    public void setIsGroup(boolean b) { isGroup = b; }
    public void setIsInterface(boolean b) { isInterface = b; }
    public void setIsNetwork(boolean b) { isNetwork = b; }
    public void setIsNode(boolean b) { isNode = b; }
    public void setIsRouter(boolean b) { isRouter = b; }
    public void setIsSNMP(boolean b) { isSNMP = b; }

    public Properties getProperties() {
        Properties p = super.getProperties();
        p.setProperty("snmpport", String.valueOf(snmpport));
        put(p, "community", community);
        put(p, "writeCommunity", writeCommunity);
        put(p, "sysOID", sysOID);
        return p;
    }

    public void setProperties(Properties p) {
        Properties rest = (Properties) p.clone();
        Properties mine = take(rest, OWN);
        if (mine.getProperty("snmpport") != null) snmpport = Integer.parseInt(mine.getProperty("snmpport").trim());
        if (mine.getProperty("community") != null) community = mine.getProperty("community");
        if (mine.getProperty("writeCommunity") != null) writeCommunity = mine.getProperty("writeCommunity");
        if (mine.getProperty("sysOID") != null) sysOID = mine.getProperty("sysOID");
        super.setProperties(rest);
    }
}
