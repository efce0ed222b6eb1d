/*
 * Runs the refresh-event check against the chassis at 127.0.0.15. Each test opens a screen from
 * the chassis menu, waiting up to 10 s for it to appear under the content pane, and passes its
 * table and Refresh button to FrameDriver.checkRefreshEvents. For a table of n rows before the
 * press, the recorded events must read * followed by n +, e.g. "*+++" for three rows. Any event
 * fired off the event thread adds a text prefix that fails the comparison.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Refresh of two AMA1011 tables (127.0.0.15): the model tells the table, on the event thread, that it
 * was emptied ("*") and of each row the reload adds ("+").
 */
public class TableModelsTest {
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
    public void portStatusRefreshTellsTheTable() throws Exception {
        PortGeneralInfo screen = FrameDriver.openScreen(chassis.getJMenuBar(), "ADSL Port Status",
                chassis.getContentPane(), PortGeneralInfo.class);
        FrameDriver.checkRefreshEvents(screen.JTable1, screen.RefreshBtn);
    }

    @Test
    public void trapHostRefreshTellsTheTable() throws Exception {
        SnmpTrapCfg screen = FrameDriver.openScreen(chassis.getJMenuBar(), "SNMP Trap Host",
                chassis.getContentPane(), SnmpTrapCfg.class);
        FrameDriver.checkRefreshEvents(screen.jTable1, screen.refreshBtn);
    }
}
