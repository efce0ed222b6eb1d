package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Cursor;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.swing.JTable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DslamStandIn;

/**
 * VPI/VCI of the AMA1011SD (127.0.0.16): when the device stops answering, a PPPoA MAC set gives up after the
 * screen's wait and leaves the screen's buttons usable again.
 */
public class PvcMacSetNoAnswerTest {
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
    public void unansweredMacSetLeavesTheButtonsUsable() throws Exception {
        final Pvc_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "VPI/VCI", chassis.getContentPane(),
                Pvc_Screen.class);
        waitForButtons(screen, 15000);
        // the device stops answering
        Field devices = StandInRun.class.getDeclaredField("devices");
        devices.setAccessible(true);
        ((DslamStandIn) devices.get(null)).close();
        FrameDriver.click(screen.pppoaMacBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.macDlg.isShowing();
            }
        }, 5000);
        // OK with the MAC the screen read: the wait for the answer gives up after SNMPUtil.CONFIGTASK_TIME_OUT
        // (15 s); the set's own time-out result comes only after its 3 tries of 15 s
        FrameDriver.click(screen.jButton2);
        waitForButtons(screen, 25000);
    }

    private static void waitForButtons(final Pvc_Screen screen, long timeoutMillis) throws Exception {
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return FrameDriver.find(screen, JTable.class, null).getRowCount() > 0 && screen.refreshBtn.isEnabled()
                        && screen.pppoaMacBtn.isEnabled() && screen.getCursor().getType() == Cursor.DEFAULT_CURSOR;
            }
        }, timeoutMillis);
    }
}
