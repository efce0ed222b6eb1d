package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.JTable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Limit MAC Number of the AMA1011SD (127.0.0.16) opened for a port (PortIndex), as the chassis'
 * Ethernet port action opens it: the screen shows that port.
 */
public class LimitMACScreenPortTest {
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
    public void aPortIndexGivenOnTheFirstOpenIsShown() throws Exception {
        // VPI/VCI lists the device's PVCs and keeps them in the user storage
        final Pvc_Screen pvcs = FrameDriver.openScreen(chassis.getJMenuBar(), "VPI/VCI", chassis.getContentPane(),
                Pvc_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return FrameDriver.find(pvcs, JTable.class, null).getRowCount() > 0;
            }
        }, 10000);
        Thread.sleep(1000);
        final AMA1011SDChassis ama = FrameDriver.find(chassis.getContentPane(), AMA1011SDChassis.class, null);
        int bridge = FrameDriver.onEdt(new Callable<Integer>() {
            public Integer call() {
                // as the chassis' Ethernet port action opens the screen for Ethernet port 2
                Properties p = new Properties();
                p.putAll(ama.props);
                p.setProperty("PortIndex", "2");
                LimitMACScreen screen = new LimitMACScreen(ama.applet);
                screen.setProperties(p);
                screen.customInit(ama.applet);
                Object item = screen.portIndexCbx.getSelectedItem();
                return item == null ? -1 : ((Bridge) item).getBridgeIndex();
            }
        });
        // Ethernet port 2 is bridge 386, the second fixed entry
        assertEquals(386, bridge);
    }
}
