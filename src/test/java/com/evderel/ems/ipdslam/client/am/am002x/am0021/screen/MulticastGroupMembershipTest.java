/*
 * Opens the chassis once for the class, then opens the Multicast Group Membership screen. It waits
 * until the group list and port table both have rows and refresh is enabled. On the event thread
 * it then checks the first group's label, the table's row count and two columns of its first row.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0021 "Multicast Group Membership" with the device in IGMP snooping mode (the stand-in's mode 1, as
 * IGMP Snooping/Proxy writes it): the snooped group is listed and its port bitmap fills the grid.
 */
public class MulticastGroupMembershipTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void snoopingModeListsTheGroupAndShowsItsPorts() throws Exception {
        final MulticastGroupMembership_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "Multicast Group Membership", chassis.getContentPane(), MulticastGroupMembership_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // All three conditions must hold together within 15 s. The list and table fill as
                // the query runs, and the enabled refresh button marks the end of that query.
                return screen.jList1.getModel().getSize() > 0 && screen.jTable1.getRowCount() > 0
                        && screen.refreshBtn.isEnabled();
            }
        }, 15000);
        Thread.sleep(500);
        // The asserts run inside the Callable, so the list and table models are read on the event
        // thread.
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                assertEquals("01:00:5e:01:02:03 ( 10 )", screen.jList1.getModel().getElementAt(0).toString());
                // The grid must have 70 rows. Columns 2 and 3 of row 0 are compared through
                // toString, so a Boolean or a String cell both match "false" and "true".
                assertEquals(70, screen.jTable1.getRowCount());
                assertEquals("false", screen.jTable1.getValueAt(0, 2).toString());
                assertEquals("true", screen.jTable1.getValueAt(0, 3).toString());
                return null;
            }
        });
    }
}
