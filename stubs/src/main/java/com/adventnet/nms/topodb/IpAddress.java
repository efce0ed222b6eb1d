/* Stand-in for the host library type com.adventnet.nms.topodb.IpAddress: only the members this project calls. */
package com.adventnet.nms.topodb;

import java.util.Properties;

public class IpAddress extends com.adventnet.nms.topodb.ManagedObject {
    private static final long serialVersionUID = 1L;
    private static final String[] OWN = { "ipAddress", "netmask", "parentNet", "parentNode" };

    private String ipAddress;
    private String netmask;
    private String parentNet;
    private String parentNode;
    private long statusUpdateTime;

    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public String getNetmask() { return netmask; }
    public void setNetmask(String netmask) { this.netmask = netmask; }
    public String getParentNet() { return parentNet; }
    public void setParentNet(String parentNet) { this.parentNet = parentNet; }
    public String getParentNode() { return parentNode; }
    public void setParentNode(String parentNode) { this.parentNode = parentNode; }
    public long getStatusUpdateTime() { return statusUpdateTime; }
    public void setStatusUpdateTime(long statusUpdateTime) { this.statusUpdateTime = statusUpdateTime; }

    public Properties getProperties() {
        Properties p = super.getProperties();
        put(p, "ipAddress", ipAddress);
        put(p, "netmask", netmask);
        put(p, "parentNet", parentNet);
        put(p, "parentNode", parentNode);
        return p;
    }

    public void setProperties(Properties p) {
        Properties rest = (Properties) p.clone();
        Properties mine = take(rest, OWN);
        if (mine.getProperty("ipAddress") != null) ipAddress = mine.getProperty("ipAddress");
        if (mine.getProperty("netmask") != null) netmask = mine.getProperty("netmask");
        if (mine.getProperty("parentNet") != null) parentNet = mine.getProperty("parentNet");
        if (mine.getProperty("parentNode") != null) parentNode = mine.getProperty("parentNode");
        super.setProperties(rest);
    }
}
