package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Spanning Tree of the AMA1031SD (127.0.0.19): the bridge timers, which the device gives in
 * hundredths of a second, show in the seconds their labels name.
 */
public class SpanningTreeReadTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.19_161", "127.0.0.19", 7);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void timersShowInSeconds() throws Exception {
        final SpanningTreeProtocalCfg screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Spanning Tree",
                chassis.getContentPane(), SpanningTreeProtocalCfg.class);
        // jTextField11 is the forward delay field, and waiting for it to be non-empty shows the
        // timers have been filled in.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.cfgBtn.isEnabled() && screen.jTextField11.getText().length() > 0;
            }
        }, 15000);
        // the stand-in holds max age 2000, hello 200, hold 100 and forward delay 1500 hundredths
        assertEquals("20", screen.jTextField8.getText());
        // Each value is hundredths divided by 100: 2000 is 20, 200 is 2, 100 is 1 and 1500 is 15.
        assertEquals("2", screen.jTextField9.getText());
        assertEquals("1", screen.jTextField10.getText());
        assertEquals("15", screen.jTextField11.getText());
    }
}
