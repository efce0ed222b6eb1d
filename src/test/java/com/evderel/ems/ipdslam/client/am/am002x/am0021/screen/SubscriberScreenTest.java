package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;

import com.adventnet.nms.util.NmsClientUtil;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0021 xDSL Subscriber opened for a port of line card 5 of the DAS-4672 (the slot list offers LC1..LC4):
 * the screen starts on the first slot and runs its query instead of failing in customInit.
 */
public class SubscriberScreenTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    /**
     * The 60-second JUnit timeout bounds the whole test, including the 20-second wait below, so a
     * screen that hangs fails the test instead of blocking the run.
     */
    @Test(timeout = 60000)
    public void cardBeyondTheSlotListStartsOnTheFirstSlot() throws Exception {
        // Building, showing and initialising the screen all run on the event thread, and
        // setProperties comes before customInit, so the card and port indexes are already set when
        // customInit runs.
        final Subscriber_Screen screen = FrameDriver.onEdt(new Callable<Subscriber_Screen>() {
            public Subscriber_Screen call() {
                Subscriber_Screen s = new Subscriber_Screen(NmsClientUtil.applet);
                JFrame frame = new JFrame("xDSL Subscriber");
                frame.getContentPane().add(s);
                frame.setSize(600, 480);
                frame.setVisible(true);
                Properties props = new Properties();
                props.setProperty("HOST", "127.0.0.11");
                props.setProperty("ManagedObjectName", "127.0.0.11");
                props.setProperty("cardIndex", "5");
                props.setProperty("portIndex", "3");
                s.setProperties(props);
                s.customInit(NmsClientUtil.applet);
                return s;
            }
        });
        // Refresh is enabled again once the screen's query has finished, so this is the point
        // where the combo boxes hold their final selection.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled();
            }
        }, 20000);
        // Card 5 lies beyond the four-entry slot list, so the slot combo falls back to index 0;
        // port index 3 is counted from one, so the port combo selects index 2.
        assertEquals(0, screen.slotCb.getSelectedIndex());
        assertEquals(2, screen.portCb.getSelectedIndex());
    }
}
