package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The PVC list of an AMA device: Configuration > VPI/VCI lists the device's PVCs and keeps them in
 * the user storage, from which Configuration > VLAN Ports then lists its rows (AMA1011, 127.0.0.15).
 */
public class PvcListTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.15", "127.0.0.15", 3);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void vlanPortsListsThePvcsThatVpiVciListed() throws Exception {
        // VLAN Ports lists the PVCs held in the user storage, so they must be listed and stored
        // first.
        StandInRun.listPvcs(chassis);
        VlanPortsMgmt ports = FrameDriver.openScreen(chassis.getJMenuBar(), "VLAN Ports",
                chassis.getContentPane(), VlanPortsMgmt.class);
        // the three PVCs of ama1011.txt and the two GbE ports
        for (int i = 0; i < 100 && ports.jTable1.getRowCount() < 5; i++) {
            Thread.sleep(100);
        }
        assertEquals(5, ports.jTable1.getRowCount());
    }
}
