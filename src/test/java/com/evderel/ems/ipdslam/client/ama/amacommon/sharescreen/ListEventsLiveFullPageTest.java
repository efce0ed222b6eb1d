package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.eventdb.Event;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Fault > List Events of the AMA1031SD (127.0.0.19) on its first page: live events that bring the total up to the
 * page length (25) show the whole page, rows 1..25, with Next disabled.
 */
public class ListEventsLiveFullPageTest {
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
    public void liveEventsFillingTheFirstPageShowItWhole() throws Exception {
        final ListEvents screen = FrameDriver.openScreen(chassis.getJMenuBar(), "List Events",
                chassis.getContentPane(), ListEvents.class);
        Thread.sleep(2000); // the screen's loaders read the server's events
        int held = Integer.parseInt(screen.totalField.getText());
        assertTrue("held events " + held, held > 0 && held < 25);
        // as the event observer passes each new event of the node on
        for (int i = held; i < 25; i++) {
            Event e = new Event();
            e.setSource("127.0.0.19_AdslPort1");
            e.setSeverity(2);
            e.setText("live event " + i);
            screen.updateEvent(e);
        }
        String range = FrameDriver.onEdt(new Callable<String>() {
            public String call() {
                return screen.fromField.getText() + ".." + screen.toField.getText() + " of " + screen.totalField.getText();
            }
        });
        assertEquals("1..25 of 25", range);
        assertFalse("Next enabled", screen.nextBtn.isEnabled());
    }
}
