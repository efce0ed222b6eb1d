package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * System Statistics of the AMA1021SD (127.0.0.17): Refresh empties the table ("*") and adds a row for
 * each Ethernet port ("+"), all on the event thread where the table is painted.
 */
public class SystemStatisticsTest {

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void refreshChangesTheTableOnTheEventThread() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.17_161", "127.0.0.17", 5);
        SystemStatistics screen = FrameDriver.openScreen(chassis.getJMenuBar(), "System Statistics",
                chassis.getContentPane(), SystemStatistics.class);
        FrameDriver.checkRefreshEvents(screen.jTable1, screen.refreshBtn);
    }
}
