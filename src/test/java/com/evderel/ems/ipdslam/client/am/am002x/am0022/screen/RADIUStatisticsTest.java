/*
 * Builds the RADIUS Statistics screen by hand on the event thread rather than through a menu,
 * gives it properties naming the host and a card and port, and calls customInit. One test checks
 * that the slot and port combos start at the requested entries. The other waits for Export to be
 * enabled and compares counter values row by row by name. StandInRun is opened once per class, and
 * teardown closes every frame before closing StandInRun.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import static org.junit.Assert.assertEquals;

import com.adventnet.nms.util.NmsClientUtil;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0022 IEEE802.1x RADIUS Statistics opened for a line card in slot 5 (the slot combo offers 1 to 14):
 * the screen starts on slot 5 and the port asked for, not on slot 1.
 */
public class RADIUStatisticsTest {

    @BeforeClass
    public static void open() throws Exception {
        // The returned chassis is not kept, because the screens here are built directly with
        // NmsClientUtil.applet.
        StandInRun.open("127.0.0.13", "127.0.0.13", 11);
    }

    @AfterClass
    public static void close() throws Exception {
        // closeAll runs first, so frames built by the tests are gone before StandInRun closes.
        FrameDriver.closeAll();
        StandInRun.close();
    }

    /**
     * The 60 s timeout bounds the whole test, including any hang inside the onEdt calls.
     */
    @Test(timeout = 60000)
    public void openedForSlotFiveShowsSlotFive() throws Exception {
        final RADIUStatistics_Screen screen = FrameDriver.onEdt(new Callable<RADIUStatistics_Screen>() {
            public RADIUStatistics_Screen call() {
                RADIUStatistics_Screen s = new RADIUStatistics_Screen(NmsClientUtil.applet);
                // Only this first screen is placed in a visible frame of its own.
                JFrame frame = new JFrame("RADIUS Statistics");
                frame.getContentPane().add(s);
                frame.setSize(600, 480);
                frame.setVisible(true);
                Properties props = new Properties();
                props.setProperty("HOST", "127.0.0.13");
                props.setProperty("ManagedObjectName", "127.0.0.13");
                // Card and port are given 1-based while combo indexes are 0-based. So card 5
                // expects selected index 4, and port 3 expects index 2.
                props.setProperty("cardIndex", "5");
                props.setProperty("portIndex", "3");
                // Properties are set before customInit, the order both tests keep.
                s.setProperties(props);
                s.customInit(NmsClientUtil.applet);
                return s;
            }
        });
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                assertEquals("slot", 4, screen.slotCb.getSelectedIndex());
                assertEquals("port", 2, screen.portCb.getSelectedIndex());
                return null;
            }
        });
    }

    /** Port LC1-1 (stand-in data): column .1 of dot1xAuthStatsTable is Rx Total, .2 Tx Total, .4 Logoff. */
    @Test(timeout = 60000)
    public void eachCounterShowsBesideItsName() throws Exception {
        // This second screen is not placed in a frame, since only its table and Export button are
        // read.
        final RADIUStatistics_Screen screen = FrameDriver.onEdt(new Callable<RADIUStatistics_Screen>() {
            public RADIUStatistics_Screen call() {
                RADIUStatistics_Screen s = new RADIUStatistics_Screen(NmsClientUtil.applet);
                Properties props = new Properties();
                props.setProperty("HOST", "127.0.0.13");
                props.setProperty("ManagedObjectName", "127.0.0.13");
                props.setProperty("cardIndex", "1");
                props.setProperty("portIndex", "1");
                s.setProperties(props);
                s.customInit(NmsClientUtil.applet);
                return s;
            }
        });
        // An enabled Export button is taken as the signal that the counters have loaded.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.exportBtn.isEnabled();
            }
        }, 15000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // Rows are found by their name in column 0 rather than by position, and rows with
                // other names are skipped. Values are compared as strings through toString.
                for (int row = 0; row < screen.jTable1.getRowCount(); row++) {
                    String name = screen.jTable1.getValueAt(row, 0).toString();
                    String value = screen.jTable1.getValueAt(row, 1).toString();
                    if (name.equals("Rx Total EAPOL Frames")) assertEquals(name, "2", value);
                    if (name.equals("Tx Total EAPOL Frames")) assertEquals(name, "1", value);
                    if (name.equals("Rx EAPOL Logoff Frames")) assertEquals(name, "14", value);
                }
                return null;
            }
        });
    }
}
