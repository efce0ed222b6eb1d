package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Hardware Monitoring of the AM0022 chassis: leaving the screen while auto-refresh is on stops the
 * auto-refresh thread, which would otherwise go on starting queries on the released helper.
 */
public class HardwareMonitorScreenTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.13", "127.0.0.13", 11);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void leavingTheScreenStopsAutoRefresh() throws Exception {
        final HardwareMonitor_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "Hardware Monitoring", chassis.getContentPane(), HardwareMonitor_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(screen.jCheckBox1.isEnabled());
            }
        }, 15000);
        // The click turns on auto-refresh, and the thread field is read afterwards on the event
        // thread.
        FrameDriver.click(screen.jCheckBox1);
        final Thread autoRefresh = FrameDriver.onEdt(new Callable<Thread>() {
            public Thread call() {
                return screen.autoRefreshThread;
            }
        });
        assertNotNull("auto-refresh did not start", autoRefresh);
        // another screen takes the chassis's place, which destroys this one
        FrameDriver.openScreen(chassis.getJMenuBar(), "xDSL Bits Allocation", chassis.getContentPane(),
                DSLBitsAllocation_Screen.class);
        // The join is bounded, so a thread that never stops fails the test after 5 s instead of
        // hanging it.
        autoRefresh.join(5000);
        assertFalse("auto-refresh thread still running", autoRefresh.isAlive());
    }
}
