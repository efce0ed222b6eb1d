/*
 * Stand-in (stubs/, not the project's server): the NMS server stand-in's AMSDiscoveryAPI. It
 * adds the device described by the client to the topology as given, without asking the device.
 */
package com.evderel.ems.ipdslam.server.common;

import com.adventnet.nms.topodb.TopoAPI;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSDiscoveryAPI;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants.DeviceTypeConstants;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

public class AMSDiscoveryAPIImpl extends UnicastRemoteObject implements AMSDiscoveryAPI {
    private final TopoAPI topo;

    public AMSDiscoveryAPIImpl(TopoAPI topo) throws RemoteException {
        super(0);
        this.topo = topo;
    }

    /** The sysObjectID a device of this DEVICE_TYPE reports, or null. */
    public static String sysOIDOf(int deviceType) {
        String oid = DeviceTypeConstants.getSysOID(deviceType);
        return DeviceTypeConstants.UNSUPPORT_DESCRIPTION.equals(oid) ? null : oid;
    }

    /** The DEVICE_TYPE whose display name (type) is given, or 0. */
    public static int deviceTypeOf(String typeString) {
        for (int t = 1; t <= 20; t++) {
            if (DeviceTypeConstants.getDeviceTypeString(t).equals(typeString)) return t;
        }
        return DeviceTypeConstants.UNSUPPORT;
    }

    /**
     * credential: name, ipAddress, netmask, community, writeCommunity, snmpport, displayName,
     * parentKey (the location) and deviceType (the type's display name, e.g. DAS-4672).
     */
    public boolean discover(String ip, Properties credential) throws RemoteException {
        Properties c = credential == null ? new Properties() : credential;
        IPDSLAMDevice dev = new IPDSLAMDevice();
        dev.setName(c.getProperty("name", ip));
        dev.setIpAddress(c.getProperty("ipAddress", ip));
        dev.setNetmask(c.getProperty("netmask"));
        dev.setCommunity(c.getProperty("community", "public"));
        dev.setWriteCommunity(c.getProperty("writeCommunity", "private"));
        dev.setSnmpport(Integer.parseInt(c.getProperty("snmpport", "161").trim()));
        dev.setDisplayName(c.getProperty("displayName", ip));
        dev.setParentKey(c.getProperty("parentKey", "rootlocation"));
        String type = c.getProperty("deviceType");
        dev.setType(type);
        int deviceType = deviceTypeOf(type);
        dev.setDeviceType(deviceType);
        dev.setSysOID(sysOIDOf(deviceType));
        return topo.addObject(dev);
    }

    public boolean rediscover(IPDSLAMDevice dev) throws RemoteException {
        return topo.updateObject(dev, true, true);
    }
}
