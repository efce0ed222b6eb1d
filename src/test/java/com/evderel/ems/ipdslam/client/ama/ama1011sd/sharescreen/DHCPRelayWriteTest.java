/*
 * Checks two DHCP Relay Configuration submits on the AMA1011SD chassis by reading the device
 * values back with StandInRun.query under the AGENT prefix. Each test first clicks VPI/VCI so the
 * PVCs get read into the NMS store, then opens the relay screen and waits for the third entry of
 * pvcCB to be selected with Submit enabled. One test changes the prefix text and checks that the
 * value under 7.1 is still 1. The other switches to Ethernet-1, flips the access node box, and
 * checks that the top bit of the first byte under 5.1 follows it.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import static org.junit.Assert.assertEquals;

import com.adventnet.beans.utilbeans.OptionDialog;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Window;
import java.util.concurrent.Callable;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * DHCP Relay Configuration of the AMA1011SD (127.0.0.16): submitting a PVC's settings writes back the
 * agent sub options as read, so the device's chassis number stays as it was.
 */
public class DHCPRelayWriteTest {
    /**
     * Used both to open the chassis window and for every query.
     */
    private static final String HOST = "127.0.0.16";
    /**
     * Prefix to which each query appends a column and index suffix, such as 7.1.
     */
    private static final String AGENT = ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.";
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.16_161", HOST, 4);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void submitKeepsTheChassisNumber() throws Exception {
        // the screen lists the PVCs that VPI/VCI has read into the NMS store, as a user first does
        final JMenuItem pvcs = FrameDriver.menuItem(chassis.getJMenuBar(), "VPI/VCI");
        // invokeAndWait returns once the click's handler has run on the event thread, not once the
        // screen has read the PVCs; the 3 s sleep after it gives that read time.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                pvcs.doClick(0);
            }
        });
        Thread.sleep(3000);
        // Disposes any message box left visible before the relay screen is opened.
        closeDialogs();
        final DHCPPPPOERelay_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "DHCP Relay Configuration", chassis.getContentPane(), DHCPPPPOERelay_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Dialogs are closed on every poll too, since one that shows during the relay
                // screen's load would otherwise stay open while the wait runs out.
                closeDialogs();
                return screen.pvcCB.getSelectedIndex() == 2 && screen.submitBtn.isEnabled();
            }
        }, 15000);
        // Baseline read, so that the same check after the submit shows the value unchanged rather
        // than merely equal to something.
        assertEquals("1", String.valueOf(StandInRun.query(HOST, AGENT + "7.1", 1)));

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // A new prefix gives a value the test can wait for; seeing "edge" under 4.1 marks
                // the submit's writes as done before 7.1 is read again.
                screen.prefixText.setText("edge");
                screen.submitBtn.doClick(0);
            }
        });
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "edge".equals(String.valueOf(StandInRun.query(HOST, AGENT + "4.1", 1)));
            }
        }, 15000);
        assertEquals("1", String.valueOf(StandInRun.query(HOST, AGENT + "7.1", 1)));
    }

    @Test
    public void submitOnEthernetWritesTheAgentSubOptions() throws Exception {
        final JMenuItem pvcs = FrameDriver.menuItem(chassis.getJMenuBar(), "VPI/VCI");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                pvcs.doClick(0);
            }
        });
        Thread.sleep(3000);
        closeDialogs();
        final DHCPPPPOERelay_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "DHCP Relay Configuration", chassis.getContentPane(), DHCPPPPOERelay_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                closeDialogs();
                return screen.pvcCB.getSelectedIndex() == 2 && screen.submitBtn.isEnabled();
            }
        }, 15000);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                screen.pvcCB.setSelectedIndex(0); // Ethernet-1
            }
        });
        // Waits for Submit to be enabled again after the selection change before the box is
        // touched.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.submitBtn.isEnabled();
            }
        }, 15000);
        // One-element array so the event-thread task can hand the expected bit to the polling
        // callable.
        final int[] expected = new int[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // the access node box is the top bit (0x80) of the first byte
                screen.accessCKB.setSelected(!screen.accessCKB.isSelected());
                expected[0] = screen.accessCKB.isSelected() ? 0x80 : 0;
                screen.submitBtn.doClick(0);
            }
        });
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                Object v = StandInRun.query(HOST, AGENT + "5.1", 1);
                // v must be an SnmpVar before toBytes is called; the mask keeps only the top bit,
                // so a first byte 0xC0 gives 0x80 and 0x40 gives 0.
                return v instanceof SnmpVar && (((SnmpVar) v).toBytes()[0] & 0x80) == expected[0];
            }
        }, 15000);
    }

    /**
     * Disposes every visible OptionDialog among the application's windows, so that a message box
     * left open does not stand in the way of the steps that follow.
     */
    private static void closeDialogs() {
        for (Window w : Window.getWindows())
            if (w instanceof OptionDialog && w.isVisible())
                w.dispose();
    }
}
