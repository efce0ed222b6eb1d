package com.evderel.ems.ipdslam.testutil;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.TestTool;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;

import standin.DslamStandIn;
import standin.NmsServerStandIn;

/**
 * Test helper: starts the NMS server and DSLAM stand-ins and opens the manager window as main()
 * does, on one seeded device (see stubs/src/main/resources/standin/devices.txt).
 */
public final class StandInRun {
    private static DslamStandIn devices;
    private static IPDSLAMChassis chassis;

    private StandInRun() {
    }

    public static IPDSLAMChassis open(String managedObjectName, String host, int deviceType) throws Exception {
        NmsServerStandIn.start();
        devices = DslamStandIn.start();
        System.setProperty("ManagedObjectName", managedObjectName);
        System.setProperty("HOST", host);
        System.setProperty("DEVICE_TYPE", String.valueOf(deviceType));
        System.setProperty("WRITECOMMUNITY", "private");
        System.setProperty("NMS_PANELS", "com.evderel.ems.ipdslam.client.common.mapui.AudioNotifier");
        chassis = new IPDSLAMChassis(TestTool.getAppletForTest());
        chassis.init(null);
        chassis.setVisible(true);
        return chassis;
    }

    /**
     * Files one DslamAlarm per line card of an AM NE (slot n at physical index 10000 + n * 100,
     * planned and online the given vendor types), as the NMS server's poller leaves them.
     */
    public static void seedLineCards(String ne, int... vendorTypes) throws Exception {
        for (int slot = 1; slot <= vendorTypes.length; slot++) {
            DslamAlarm card = new DslamAlarm();
            card.setName(ne + "_LC" + slot);
            card.setType("LC");
            card.setParentKey(ne);
            card.setPhysicalIndex(10000 + slot * 100);
            card.setPlannedVenderType(vendorTypes[slot - 1]);
            card.setOnlineVenderType(vendorTypes[slot - 1]);
            NmsServerStandIn.start().getTopoAPI().addObject(card, false, false);
        }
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
