/*
 * Opens Subtending Port VLAN Setting, ticks VLAN 100 in row 9 of the table, presses Submit and
 * closes the confirmation pane without answering it, then reads the device's bitmap to show that
 * nothing was written. The test waits for the screen both before and after, since Submit is only
 * enabled when the screen is idle. The bitmap is read with StandInRun.query, not through the
 * screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import static org.junit.Assert.assertEquals;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0022 "Subtending Port VLAN Setting" (ManualVlanSetting_Screen): closing the submit confirmation
 * instead of answering it writes nothing to the device.
 */
public class ManualVlanSettingTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.13", "127.0.0.13", 11);
        Thread.sleep(2000);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void closingTheSubmitDialogWritesNothing() throws Exception {
        final ManualVlanSetting_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "Subtending Port VLAN Setting", chassis.getContentPane(), ManualVlanSetting_Screen.class);
        waitEnabled(screen);
        // The cell starts unticked, so a set bit afterwards could only come from the submit.
        assertEquals("false", screen.jTable1.getValueAt(9, 11).toString());
        // invokeAndWait edits the table on the event thread and returns only once the edit is
        // done.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                screen.jTable1.setValueAt("true", 9, 11); // VLAN 100
            }
        });
        FrameDriver.click(screen.submitBtn);
        // CLOSED_OPTION is the value a pane reports when its window is closed rather than a button
        // being chosen.
        FrameDriver.setValue(FrameDriver.waitForOptionPane(5000), JOptionPane.CLOSED_OPTION);
        // The pause gives a write, had one been sent, time to reach the device before it is read.
        Thread.sleep(2000);
        waitEnabled(screen);

        // GE 1's bitmap on the device: VLAN 100 is bit 4 of byte 12, still clear; VLAN 1 still set
        SnmpVar[] vars = (SnmpVar[]) StandInRun.query("127.0.0.13", ".1.3.6.1.4.1.3646.1300.101.1.23.4.1.2.21", 2);
        byte[] bitmap = vars[0].toBytes();
        // 0x40 in byte 0 is VLAN 1's bit, still set as before; 0x08 in byte 12 is the VLAN 100 bit
        // named above, which must stay clear.
        assertEquals(0x40, bitmap[0] & 0xff);
        assertEquals(0, bitmap[12] & 0x08);
    }

    /**
     * The half-second pause comes before the check, so a Submit button still enabled from before a
     * query starts is not taken as finished.
     */
    private static void waitEnabled(final ManualVlanSetting_Screen screen) throws Exception {
        Thread.sleep(500);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.submitBtn.isEnabled();
            }
        }, 15000);
    }
}
