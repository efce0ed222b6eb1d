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
        StandInRun.open("127.0.0.13", "127.0.0.13", 11);
    }

    @AfterClass
    public static void close() throws Exception {
        FrameDriver.closeAll();
        StandInRun.close();
    }

    @Test(timeout = 60000)
    public void openedForSlotFiveShowsSlotFive() throws Exception {
        final RADIUStatistics_Screen screen = FrameDriver.onEdt(new Callable<RADIUStatistics_Screen>() {
            public RADIUStatistics_Screen call() {
                RADIUStatistics_Screen s = new RADIUStatistics_Screen(NmsClientUtil.applet);
                JFrame frame = new JFrame("RADIUS Statistics");
                frame.getContentPane().add(s);
                frame.setSize(600, 480);
                frame.setVisible(true);
                Properties props = new Properties();
                props.setProperty("HOST", "127.0.0.13");
                props.setProperty("ManagedObjectName", "127.0.0.13");
                props.setProperty("cardIndex", "5");
                props.setProperty("portIndex", "3");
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
}
