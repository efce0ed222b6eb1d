/*
 * Holds a serializable record that ties a device's type and name to a port index, a vpi/vci pair,
 * a bridge id, igmpStatus and leaveMode, all plain int or String fields behind accessors. getKey
 * is the only method that combines fields, and the class does not override toString, so printing
 * an instance gives Object's default form.
 */
package com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb;

import java.io.Serializable;

public class AMAIGMPSnooping implements Serializable {

    private int deviceType;

    private String deviceName;

    private int portIndex;

    private int vpi;

    private int vci;

    private int bridgeId;

    private int igmpStatus;

    private int leaveMode;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getBridgeId() {
        return bridgeId;
    }

    public void setBridgeId(int bridgeId) {
        this.bridgeId = bridgeId;
    }

    public int getIgmpStatus() {
        return igmpStatus;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getVpi() {
        return vpi;
    }

    public int getVci() {
        return vci;
    }

    public int getLeaveMode() {
        return leaveMode;
    }

    public int getPortIndex() {
        return portIndex;
    }

    public void setIgmpStatus(int igmpStatus) {
        this.igmpStatus = igmpStatus;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setVpi(int vpi) {
        this.vpi = vpi;
    }

    public void setVci(int vci) {
        this.vci = vci;
    }

    public void setLeaveMode(int leaveMode) {
        this.leaveMode = leaveMode;
    }

    public void setPortIndex(int portIndex) {
        this.portIndex = portIndex;
    }

    /**
     * The key uses only deviceType, deviceName and bridgeId, so records for the same device and
     * bridge collide even when port, vpi, vci or the status fields differ; type 3, name "d" and
     * bridge 2 give "3\td\t2".
     */
    public String getKey() {
        return new StringBuffer().append(deviceType).append("\t").append(deviceName).append("\t").append(bridgeId)
                .toString();
    }

}
