package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.ama.ama1011.chassis.AMA1011Chassis;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.Properties;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Limit MAC Number of the AMA1011 (127.0.0.15) opened for a port (PortIndex), as the chassis' WAN
 * port action opens it: the screen shows that port.
 */
public class LimitMACScreenTest {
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
    public void aPortIndexGivenOnTheFirstOpenIsShown() throws Exception {
        StandInRun.listPvcs(chassis);
        final AMA1011Chassis ama = FrameDriver.find(chassis.getContentPane(), AMA1011Chassis.class, null);
        int bridge = FrameDriver.onEdt(new Callable<Integer>() {
            public Integer call() {
                // as the chassis' WAN port action opens the screen for WAN port 2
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
        // WAN port 2 is bridge 386, the second fixed entry
        assertEquals(386, bridge);
    }
}
