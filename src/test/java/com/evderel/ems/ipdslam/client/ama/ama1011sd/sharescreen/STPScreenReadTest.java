package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * STP Configuration of the AMA1011SD (127.0.0.16): the bridge timers, which the device gives in
 * hundredths of a second, show in the seconds their labels name, and a forwarding GbE port shows
 * as Forwarding.
 */
public class STPScreenReadTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.16_161", "127.0.0.16", 4);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void timersInSecondsAndPortStateByName() throws Exception {
        final STP_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "STP Configuration",
                chassis.getContentPane(), STP_Screen.class);
        // Both conditions are waited on, so the asserts below never read fields that are still
        // empty.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.submitBtn.isEnabled() && screen.portstate1Text.getText().length() > 0;
            }
        }, 15000);
        // the stand-in holds max age 2000, hello 200, hold 100 and forward delay 1500 hundredths
        assertEquals("20", screen.maxAgeText.getText());
        assertEquals("2", screen.helloTimeText.getText());
        assertEquals("1", screen.holdTimeText.getText());
        assertEquals("15", screen.forwardText.getText());
        // port state 5 of bridge 385 is forwarding
        assertEquals("Forwarding", screen.portstate1Text.getText());
    }
}
