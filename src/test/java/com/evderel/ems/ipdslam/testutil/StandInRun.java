package com.evderel.ems.ipdslam.testutil;

import com.adventnet.nms.util.ClientFrameWorkAPI;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PvcMgmt;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;

import java.awt.Component;
import java.awt.Container;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.JApplet;
import javax.swing.JTable;

import standin.DslamStandIn;
import standin.NmsServerStandIn;

/**
 * Test helper: starts the NMS server and DSLAM stand-ins and opens the manager window as the host
 * client does (standin.HostFrames: the client's applet to the constructor and to init) with the README's
 * settings file, on one seeded device (see stubs/src/main/resources/standin/devices.txt).
 */
public final class StandInRun {
    /**
     * There is one run at a time: open replaces these and close releases them.
     */
    private static DslamStandIn devices;
    private static IPDSLAMChassis chassis;

    private StandInRun() {
    }

    public static IPDSLAMChassis open(String managedObjectName, String host, int deviceType) throws Exception {
        Class.forName(FrameDriver.class.getName()); // initializes MouseEvent before the window opens
        NmsServerStandIn.start();
        devices = DslamStandIn.start();
        // All properties are set before the applet and chassis are built.
        System.setProperty("ipdslam.settings", "standin-client.properties");
        System.setProperty("ManagedObjectName", managedObjectName);
        System.setProperty("HOST", host);
        System.setProperty("DEVICE_TYPE", String.valueOf(deviceType));
        // The chassis gets the same applet both in its constructor and in init, as the host client
        // passes it.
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

    /**
     * Chooses Configuration > VPI/VCI of an AMA chassis as a user does, and returns once its refresh
     * has listed the device's PVCs and kept them in the user storage for the screens that read them.
     */
    public static void listPvcs(IPDSLAMChassis chassis) throws Exception {
        final Container content = chassis.getContentPane();
        FrameDriver.openScreen(chassis.getJMenuBar(), "VPI/VCI", content, PvcMgmt.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return listed(content);
            }
        }, 10000);
        // the refresh files the list right after it fills the table
        Thread.sleep(1000);
    }

    /**
     * Searches the whole component tree for any table with at least one row.
     */
    private static boolean listed(Container c) {
        for (Component child : c.getComponents()) {
            // Because && binds tighter than ||, an empty JTable is still searched as a Container.
            if (child instanceof JTable && ((JTable) child).getRowCount() > 0
                    || child instanceof Container && listed((Container) child)) {
                return true;
            }
        }
        return false;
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
