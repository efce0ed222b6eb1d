package com.evderel.ems.ipdslam.client.ama.ama1011sd_dc.chassis;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.MenuWalker;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Every menu item of the AMA1011SD DC chassis opens its screen against the device stand-in. */
public class AMA1011SDDCMenusTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        // listPvcs reads through this chassis, so it has to run after open has returned it.
        chassis = StandInRun.open("127.0.0.18_161", "127.0.0.18", 6);
        // the PVC list that VLAN Ports, Limit MAC Number, IGMP Snooping, DHCP Relay, Current VLAN and OAM Test read
        StandInRun.listPvcs(chassis);
    }

    @AfterClass
    public static void close() {
        // Runs once after the test and shuts down what open started.
        StandInRun.close();
    }

    @Test
    public void everyMenuItemOpensItsScreen() throws Exception {
        // clickAll returns the items that failed; comparing with an empty list puts every failure
        // in the message.
        assertEquals(Collections.emptyList(), MenuWalker.clickAll(chassis.getJMenuBar(), 600, "Exit"));
    }
}
