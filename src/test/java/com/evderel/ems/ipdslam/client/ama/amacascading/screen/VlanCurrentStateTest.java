package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import static org.junit.Assert.assertEquals;

import com.adventnet.beans.utilbeans.OptionDialog;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

/**
 * Status Management > Current VLAN of the AMA chassis whose stand-ins hold VLAN rows: a Refresh click tells the
 * table, on the event thread, that it was emptied ("*") and of each row the walk adds ("+").
 */
public class VlanCurrentStateTest {
    @After
    public void close() {
        StandInRun.close();
    }

    @Test
    public void ama1021sdRefreshTellsTheTable() throws Exception { // amacascading.screen
        refreshAndCheckEvents(StandInRun.open("127.0.0.17_161", "127.0.0.17", 5), VlanCurrentState.class);
    }

    @Test
    public void ama1011sdRefreshTellsTheTable() throws Exception { // ama1011sd.screen
        refreshAndCheckEvents(StandInRun.open("127.0.0.16_161", "127.0.0.16", 4),
                com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.VlanCurrentState.class);
    }

    @Test
    public void ama1011RefreshTellsTheTable() throws Exception { // amacommon.sharescreen
        refreshAndCheckEvents(StandInRun.open("127.0.0.15", "127.0.0.15", 3),
                com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanCurrentState.class);
    }

    static void refreshAndCheckEvents(IPDSLAMChassis chassis, Class<? extends Container> type) throws Exception {
        Container screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Current VLAN", chassis.getContentPane(), type);
        final JTable table = FrameDriver.find(screen, JTable.class, null);
        final JButton refresh = FrameDriver.find(screen, JButton.class, "Refresh");
        final Callable<Boolean> loaded = new Callable<Boolean>() {
            public Boolean call() {
                return refresh.isEnabled() && table.getRowCount() > 0;
            }
        };
        FrameDriver.checkRefreshEvents(table, new Runnable() {
            public void run() { // the screens listen for the mouse click, not for an action
                refresh.dispatchEvent(new MouseEvent(refresh, MouseEvent.MOUSE_CLICKED,
                        System.currentTimeMillis(), 0, 5, 5, 1, false));
            }
        }, new Callable<Object>() {
            public Object call() throws Exception {
                waitLoaded(loaded);
                return null;
            }
        });
    }

    /** Waits for the load to end, closing the message the screen shows when the NMS store has no PVCs. */
    static void waitLoaded(Callable<Boolean> loaded) throws Exception {
        for (int i = 0; i < 600 && !FrameDriver.onEdt(loaded).booleanValue(); i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof OptionDialog && w.isShowing()) {
                    FrameDriver.closeMessage(1000);
                }
            }
            Thread.sleep(100);
        }
        assertEquals("loaded", Boolean.TRUE, FrameDriver.onEdt(loaded));
    }
}
