package com.evderel.ems.ipdslam.testutil;

import com.adventnet.nms.util.ClientFrameWorkAPI;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;

import java.util.Properties;

import javax.swing.JApplet;

import standin.DslamStandIn;
import standin.NmsServerStandIn;

/**
 * Test helper: starts the NMS server and DSLAM stand-ins and opens the manager window as the host
 * client does (standin.HostFrames: the client's applet to the constructor and to init) with the README's
 * settings file, on one seeded device (see stubs/src/main/resources/standin/devices.txt).
 */
public final class StandInRun {
    private static DslamStandIn devices;
    private static IPDSLAMChassis chassis;

    private StandInRun() {
    }

    public static IPDSLAMChassis open(String managedObjectName, String host, int deviceType) throws Exception {
        NmsServerStandIn.start();
        devices = DslamStandIn.start();
        System.setProperty("ipdslam.settings", "standin-client.properties");
        System.setProperty("ManagedObjectName", managedObjectName);
        System.setProperty("HOST", host);
        System.setProperty("DEVICE_TYPE", String.valueOf(deviceType));
        JApplet applet = new ClientFrameWorkAPI(new Properties()).getAppletInstance();
        chassis = new IPDSLAMChassis(applet);
        chassis.init(applet);
        chassis.setVisible(true);
        return chassis;
    }

    /**
     * Reads the device at host (SNMPUtil.queryValues of that type) with an SNMPUtil of its own: a screen's
     * one SnmpTarget is used by the screen's own threads at the same time, and their OID lists would mix.
     */
    public static Object query(String host, String oid, int type) {
        Properties p = new Properties();
        p.setProperty("HOST", host);
        SNMPUtil util = new SNMPUtil();
        util.setProperties(p);
        return util.queryValues(oid, type);
    }

    public static void close() {
        if (chassis != null) {
            chassis.dispose();
        }
        if (devices != null) {
            devices.close();
        }
        NmsServerStandIn.stop();
    }
}
