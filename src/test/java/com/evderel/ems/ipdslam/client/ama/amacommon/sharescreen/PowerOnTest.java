package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A card that powers on again (AMA1011, 127.0.0.15) sets a screen up again: its port list and the
 * list's listener stay as they were, one of each.
 */
public class PowerOnTest {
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
    public void portStatusKeepsOnePortList() throws Exception {
        PortLayerStatus screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Port Status",
                chassis.getContentPane(), PortLayerStatus.class);
        assertPowerOnKeeps(screen, screen.portCmb);
    }

    @Test
    public void channelPerformanceKeepsOnePortList() throws Exception {
        PortChannelPfmc screen = FrameDriver.openScreen(chassis.getJMenuBar(), "ADSL Channel Performance",
                chassis.getContentPane(), PortChannelPfmc.class);
        assertPowerOnKeeps(screen, screen.portCbx);
    }

    /**
     * Both snapshots, and the event between them, run on the event thread through
     * FrameDriver.onEdt, so the second snapshot reads the combo only after propertyChange has
     * returned.
     */
    private static void assertPowerOnKeeps(final PropertyChangeListener screen, final JComboBox ports)
            throws Exception {
        String before = FrameDriver.onEdt(new Callable<String>() {
            public String call() {
                // For example, "2 ports, 1 listeners" before must read exactly the same after; "4
                // ports, 2 listeners" would fail the comparison.
                return ports.getItemCount() + " ports, " + ports.getActionListeners().length + " listeners";
            }
        });
        String after = FrameDriver.onEdt(new Callable<String>() {
            public String call() {
                screen.propertyChange(new PropertyChangeEvent(this, "powerOn", Boolean.FALSE, Boolean.TRUE));
                return ports.getItemCount() + " ports, " + ports.getActionListeners().length + " listeners";
            }
        });
        assertEquals(before, after);
    }
}
