package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Performance > xDSL Current Performance of the AM0032 (127.0.0.14), ADSL port 1-1: the TxCells and
 * RxCells rows show the Tx and Rx cell counters (as the ADSL Current Performance Monitor reads them)
 * in the 15-minute and the 1-day column alike.
 */
public class PortDSLCurrentPMTest {

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void cellRowsShowTheSameCounterInEveryColumn() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.14", "127.0.0.14", 12);
        final PortDSLCurrentPM3_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "xDSL Current Performance", chassis.getContentPane(), PortDSLCurrentPM3_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled() && screen.jTable1.getRowCount() > 6
                        && !"".equals(screen.jTable1.getValueAt(5, 3));
            }
        }, 60000);
        String[] cells = FrameDriver.onEdt(new Callable<String[]>() {
            public String[] call() {
                return new String[] {String.valueOf(screen.jTable1.getValueAt(5, 1)), String.valueOf(screen.jTable1.getValueAt(5, 3)),
                        String.valueOf(screen.jTable1.getValueAt(6, 1)), String.valueOf(screen.jTable1.getValueAt(6, 3))};
            }
        });
        // stand-in counters: 15 min Rx 11 (10.1.1), Tx 12 (10.1.2); 1 day Rx 15 (10.1.5), Tx 16 (10.1.6)
        assertEquals("TxCells", "12 16", cells[0] + " " + cells[1]);
        assertEquals("RxCells", "11 15", cells[2] + " " + cells[3]);
    }
}
