/*
 * Holds a serializable record of a device type, name, bridge id and MAC address, read and written
 * through plain accessors. getKey and toString both draw on all four fields, getKey to identify
 * the record and toString to display it.
 */
package com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb;

import java.io.Serializable;

public class AMAACL implements Serializable {

    private int deviceType;

    private String name;

    private int bridgeId;

    private String macAddress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBridgeId() {
        return bridgeId;
    }

    public void setBridgeId(int bridgeId) {
        this.bridgeId = bridgeId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Every field goes into the key, tab-separated, so a change to any of them changes the key;
     * StringBuffer writes a null name or MAC address as "null", so type 2, name "x", bridge 7 and
     * MAC "m" give "2\tx\t7\tm".
     */
    public String getKey() {
        return new StringBuffer().append(deviceType).append("\t").append(name).append("\t").append(bridgeId)
                .append("\t").append(macAddress).toString();

    }

    @Override
    public String toString() {
        return new StringBuffer().append("deviceType: ").append(deviceType).append("; name: ").append(name)
                .append("; bridgeId:").append(bridgeId).append("; macAddress:").append(macAddress).toString();
    }
}
