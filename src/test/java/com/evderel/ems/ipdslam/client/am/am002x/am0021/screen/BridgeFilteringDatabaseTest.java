/*
 * Opens the Bridge Filtering Database screen and waits for the first query to finish with at least
 * two rows. Five times over, it starts two query threads back to back on the event thread and
 * checks that the table ends with exactly two rows. waitQueryEnd treats an enabled refresh button
 * as the sign that no query is running.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Status > Bridge Filtering Database of AM0021: two queries started one right after the other (a
 * quick second Refresh or combo change) still list port 1/1's two entries once.
 */
public class BridgeFilteringDatabaseTest {

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void overlappingQueriesListTheEntriesOnce() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
        final BridgeFilteringDatabase_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "Bridge Filtering Database", chassis.getContentPane(), BridgeFilteringDatabase_Screen.class);
        // Both entries must be listed before any overlap is tried, hence the minimum of 2 rows.
        waitQueryEnd(screen, 2);
        for (int i = 0; i < 5; i++) {
            FrameDriver.onEdt(new Callable<Object>() {
                public Object call() {
                    screen.startQueryThread();
                    screen.startQueryThread();
                    return null;
                }
            });
            // The one-second sleep lets the two new queries get under way before waitQueryEnd
            // checks. Otherwise the check could pass at once on the state the previous round left,
            // since rows 0 accepts any count.
            Thread.sleep(1000);
            waitQueryEnd(screen, 0);
            // Exactly two rows: a count of four would mean both queries appended their results to
            // the table.
            assertEquals(2, FrameDriver.onEdt(new Callable<Integer>() {
                public Integer call() {
                    return screen.jTable1.getRowCount();
                }
            }).intValue());
        }
    }

    private static void waitQueryEnd(final BridgeFilteringDatabase_Screen screen, final int rows) throws Exception {
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Both conditions must hold at the same time within 20 s.
                return screen.refreshBtn.isEnabled() && screen.jTable1.getRowCount() >= rows;
            }
        }, 20000);
    }
}
