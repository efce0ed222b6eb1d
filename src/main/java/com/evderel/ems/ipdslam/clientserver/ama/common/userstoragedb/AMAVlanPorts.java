/*
 * Serializable holder for one bridge port's VLAN settings on a device. It carries identifying
 * fields (device type and name, port, bridge, VPI, VCI) plus the port VLAN id, the accepted frame
 * type and the ingress filter setting. Setters store values unchecked, except setDeviceName.
 * getKey joins device type, name and bridge id with tabs exactly as AMAVlanGvrp does, so an entry
 * of each class for the same bridge port yields the same key.
 */
package com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb;

import java.io.Serializable;

public class
AMAVlanPorts
implements Serializable
{
    //=================================================================
    // Instance
    //=================================================================
    private int     deviceType;
    /**
     * Starts as an empty string, and setDeviceName refuses null, so deviceName is never null; a
     * freshly built object's key is "0\t\t0".
     */
    private String  deviceName = "";
    private int     portId;
    private int     bridgeId;
    private int     vpi;
    private int     vci;

    /**
     * pvid, frameType and ingressFilter are stored as raw ints with no range check, and getKey
     * ignores all three.
     */
    private int     pvid;
    private int     frameType;
    private int     ingressFilter;

    //=================================================================
    // Constructor
    //=================================================================
    public
    AMAVlanPorts()
    {
        super();
    }

    //=================================================================
    // Method
    //=================================================================
    public void
    setDeviceName( String param )
    {
        // A null argument is ignored and keeps the previous name rather than clearing it.
        if( param!=null )
            this.deviceName = param;
    }

    public String
    getDeviceName()
    {
        return( deviceName );
    }

    public void
    setPortId( int param )
    {
        this.portId = param;
    }

    public int
    getPortId()
    {
        return( portId );
    }

    public void
    setBridgeId( int param )
    {
        this.bridgeId = param;
    }

    public int
    getBridgeId()
    {
        return( bridgeId );
    }

    public void
    setPvid( int param )
    {
        this.pvid = param;
    }

    public int
    getPvid()
    {
        return( pvid );
    }

    public void
    setFrameType( int param )
    {
        this.frameType = param;
    }

    public int
    getFrameType()
    {
        return( frameType );
    }

    public void
    setIngressFilter( int param )
    {
        this.ingressFilter = param;
    }

    public void
    setDeviceType( int param )
    {
        this.deviceType = param;
    }

    public void
    setVpi( int param )
    {
        this.vpi = param;
    }

    public void
    setVci( int param )
    {
        this.vci = param;
    }

    public int
    getIngressFilter()
    {
        return( ingressFilter );
    }

     public int
     getDeviceType()
     {
        return( deviceType );
     }

     public int
     getVpi()
     {
        return( vpi );
     }

     public int
     getVci()
     {
        return( vci );
     }

     public String
     getKey()
     {
        // Uses the same tab-joined key shape as AMAVlanGvrp. portId, vpi and vci are excluded:
        // bridgeId is the PVC's own bridge port, and the VlanPortsMgmt screens look rows up by it.
        return new StringBuffer()
                   .append(deviceType).append("\t")
                   .append( deviceName).append( "\t" )
                   .append( bridgeId ).toString();
     }
}
