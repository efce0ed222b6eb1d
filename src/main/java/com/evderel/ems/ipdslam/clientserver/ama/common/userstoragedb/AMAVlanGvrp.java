/*
 * Serializable holder for one bridge port's GVRP data on a managed device. It carries identifying
 * fields (device type and name, port, bridge, VPI and VCI) and status fields (last PDU origin,
 * GVRP state, failed registration count). Every setter stores its argument as given, with no range
 * or null check. getKey combines three of the identifying fields into a tab-separated lookup
 * string.
 */
package com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb;

import java.io.Serializable;

public class
AMAVlanGvrp
implements Serializable
{
    //=================================================================
    // Instance
    //=================================================================
    private int    deviceType;
    /**
     * Has no initial value, so it stays null until set; getKey then writes the text "null" in its
     * middle segment, because StringBuffer appends a null String that way.
     */
    private String deviceName;
    private int    portId;
    /**
     * Forms the last segment of getKey, so changing it after the entry is stored under its key
     * changes the key the entry answers to.
     */
    private int    bridgeId;

    private String lastPduOrigin;
    /**
     * Stored as a raw int; nothing in this class limits its range or names its values.
     */
    private int    gvrpState;

    /**
     * A plain count set from outside; this class never increments it itself.
     */
    private int    failedRegistrations;
    /**
     * vpi and vci, like portId, travel with the entry but are left out of getKey, so two entries
     * that differ only in these fields share one key.
     */
    private int    vpi;
    private int    vci;
    //=================================================================
    // Constructor
    //=================================================================
    public
    AMAVlanGvrp()
    {
        super();
    }

    //=================================================================
    // Method
    //=================================================================
    public static void
    main( String args[] )
    {
        AMAVlanGvrp bridgeGvrp0 = new AMAVlanGvrp();
    }

    public String
    getDeviceName()
    {
        return deviceName;
    }

    public void
    setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public int
    getPortId()
    {
        return portId;
    }

    public void
    setPortId(int portId)
    {
        this.portId = portId;
    }

    public int
    getBridgeId()
    {
        return bridgeId;
    }

    public void
    setBridgeId(int bridgeId)
    {
        this.bridgeId = bridgeId;
    }

    public int
    getGvrpState()
    {
        return gvrpState;
    }

    public void
    setGvrpState(int gvrpState)
    {
        this.gvrpState = gvrpState;
    }

    public String
    getLastPduOrigin()
    {
        return lastPduOrigin;
    }

    public int
    getDeviceType()
    {
        return deviceType;
    }

    public int
    getFailedRegistrations()
    {
        return failedRegistrations;
    }

    public int
    getVpi()
    {
        return vpi;
    }

    public int
    getVci()
    {
        return vci;
    }

    public void
    setLastPduOrigin(String lastPduOrigin)
    {
        this.lastPduOrigin = lastPduOrigin;
    }

    public void
    setDeviceType(int deviceType)
    {
        this.deviceType = deviceType;
    }

    public void
    setFailedRegistrations(int failedRegistrations)
    {
        this.failedRegistrations = failedRegistrations;
    }

    public void
    setVpi(int vpi)
    {
        this.vpi = vpi;
    }

    public void
    setVci(int vci)
    {
        this.vci = vci;
    }

    public String
    getKey()
    {
        // The key is deviceType, deviceName and bridgeId joined by tabs. portId, vpi and vci are
        // not part of it: bridgeId is the PVC's own bridge port, and the VlanGvrpMgmt screens look
        // entries up by this key. For example type 3, name
        // "dslam1", bridge 2 gives "3\tdslam1\t2".
        return new StringBuffer()
                   .append(deviceType).append("\t")
                   .append(deviceName).append( "\t" )
                   .append( bridgeId ).toString();
    }
}
