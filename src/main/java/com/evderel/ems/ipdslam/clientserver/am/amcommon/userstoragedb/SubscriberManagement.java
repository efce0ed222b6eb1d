/*
 * Holds a subscriber management record of seven strings: an identifier, name, telephone, network
 * element address and shelf, slot and port location. getProperties and setProperties map these
 * fields to and from java.util.Properties under keys identical to the field names, so the output
 * of one feeds straight into the other.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class SubscriberManagement implements Serializable {
    private String SubID;
    private String SubName;
    private String SubTel;
    private String SubNEIP;
    private String SubShelf;
    private String SubSlot;
    private String SubPort;

    public String getSubID() {
        return SubID;
    }

    public String getSubName() {
        return SubName;
    }

    public String getSubTel() {
        return SubTel;
    }

    public String getSubNEIP() {
        return SubNEIP;
    }

    public String getSubShelf() {
        return SubShelf;
    }

    public String getSubSlot() {
        return SubSlot;
    }

    public String getSubPort() {
        return SubPort;
    }

    public void setSubID(String subID) {
        SubID = subID;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }

    public void setSubTel(String subTel) {
        SubTel = subTel;
    }

    public void setSubNEIP(String subNEIP) {
        SubNEIP = subNEIP;
    }

    public void setSubShelf(String subShelf) {
        SubShelf = subShelf;
    }

    public void setSubSlot(String subSlot) {
        SubSlot = subSlot;
    }

    public void setSubPort(String subPort) {
        SubPort = subPort;
    }

    /**
     * Every field must be non-null here, because Properties uses Hashtable.put, which throws
     * NullPointerException on a null value. A freshly built object with no setters called fails at
     * the first entry, SubID.
     */
    public Properties getProperties() {
        Properties properties = new Properties();
        properties.put("SubID", getSubID());
        properties.put("SubName", getSubName());
        properties.put("SubTel", getSubTel());
        properties.put("SubNEIP", getSubNEIP());
        properties.put("SubShelf", getSubShelf());
        properties.put("SubSlot", getSubSlot());
        properties.put("SubPort", getSubPort());
        return properties;
    }

    /**
     * Assigns only keys that are present with String values and deletes each consumed key from the
     * argument, leaving unrecognised entries for the caller. For example, a map holding SubID and
     * Extra sets SubID only and returns holding just Extra; fields whose keys are missing keep
     * their current values.
     */
    public void setProperties(Properties properties) {
        String subID = properties.getProperty("SubID");
        if (subID != null) {
            SubID = subID;
            properties.remove("SubID");
        }
        String subName = properties.getProperty("SubName");
        if (subName != null) {
            SubName = subName;
            properties.remove("SubName");
        }
        String subTel = properties.getProperty("SubTel");
        if (subTel != null) {
            SubTel = subTel;
            properties.remove("SubTel");
        }
        String subNEIP = properties.getProperty("SubNEIP");
        if (subNEIP != null) {
            SubNEIP = subNEIP;
            properties.remove("SubNEIP");
        }
        String subShelf = properties.getProperty("SubShelf");
        if (subShelf != null) {
            SubShelf = subShelf;
            properties.remove("SubShelf");
        }
        String subSlot = properties.getProperty("SubSlot");
        if (subSlot != null) {
            SubSlot = subSlot;
            properties.remove("SubSlot");
        }
        String subPort = properties.getProperty("SubPort");
        if (subPort != null) {
            SubPort = subPort;
            properties.remove("SubPort");
        }
    }
}
