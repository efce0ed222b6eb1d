package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;


import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Write path of the AM0031 "Manual VLAN Setting" screen (VLAN membership bitmap of the uplink port):
 * a VLAN ticked in the grid and sent with Submit reaches the device stand-in, and Refresh shows it.
 */
public class ManualVlanSettingWriteTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.12", "127.0.0.12", 2);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void submitSendsTheTickedVlanAndRefreshShowsIt() throws Exception {
        final ManualVlanSetting_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Manual VLAN Setting",
                chassis.getContentPane(), ManualVlanSetting_Screen.class);
        waitEnabled(screen);
        // the stand-in's bitmap holds VLAN 1 only
        assertEquals("true", screen.jTable1.getValueAt(0, 2).toString());
        assertEquals("false", screen.jTable1.getValueAt(9, 11).toString());

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                screen.jTable1.setValueAt("true", 9, 11); // VLAN 100
                // Setting the cell and Submit run in one event-thread task, so Submit sends the
                // ticked value; doClick(0) presses with no delay.
                screen.submitBtn.doClick(0);
            }
        });
        waitEnabled(screen);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                screen.refreshBtn.doClick(0);
            }
        });
        waitEnabled(screen);
        assertEquals("true", screen.jTable1.getValueAt(9, 11).toString());
        assertEquals("true", screen.jTable1.getValueAt(0, 2).toString());
        // VLAN 99, next to the ticked bit, stays false, and VLAN 1 stays true, so only the one bit
        // changed.
        assertEquals("false", screen.jTable1.getValueAt(9, 10).toString());
    }

    /** The screen's worker turns the buttons off while it reads or writes and on again when done. */
    private static void waitEnabled(ManualVlanSetting_Screen screen) throws InterruptedException {
        // The half-second sleep lets the worker turn the buttons off first. Checking at once could
        // see them still on from before the click and return early.
        Thread.sleep(500);
        // Gives the worker up to 15 s before the assertion below fails.
        long end = System.currentTimeMillis() + 15000;
        while (!screen.submitBtn.isEnabled() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue("query/config finished", screen.submitBtn.isEnabled());
    }
}
