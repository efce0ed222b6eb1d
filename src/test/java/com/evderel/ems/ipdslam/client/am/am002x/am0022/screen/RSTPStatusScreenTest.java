/*
 * Opens RSTP Status from the chassis menu, waits for the table to fill, then checks one label and
 * three values in the value column on the event thread.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0022 "RSTP Status": the configured bridge hello time and forward delay rows show the device's
 * configured values (dot1dStpBridgeHelloTime/ForwardDelay, 2 s and 15 s in the stand-in data), not
 * the current ones (20 s and 20 s).
 */
public class RSTPStatusScreenTest {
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
    public void bridgeRowsShowTheConfiguredHelloTimeAndForwardDelay() throws Exception {
        final RSTPStatus_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "RSTP Status",
                chassis.getContentPane(), RSTPStatus_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Loading is taken as done once row 12's value is no longer "--" and Refresh is
                // enabled. String.valueOf turns a null cell into "null", which also counts as
                // loaded.
                return Boolean.valueOf(!"--".equals(String.valueOf(screen.jTable1.getValueAt(12, 1)))
                        && screen.refreshBtn.isEnabled());
            }
        }, 15000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // The label check confirms that row 3 is the configured hello time. Rows 3 and 4
                // must read 2 and 15, while row 11 reads 20.
                assertEquals("Configured Bridge Hello Time (sec)", screen.jTable1.getValueAt(3, 0));
                assertEquals("2", screen.jTable1.getValueAt(3, 1));
                assertEquals("15", screen.jTable1.getValueAt(4, 1));
                assertEquals("20", screen.jTable1.getValueAt(11, 1));
                return null;
            }
        });
    }
}
