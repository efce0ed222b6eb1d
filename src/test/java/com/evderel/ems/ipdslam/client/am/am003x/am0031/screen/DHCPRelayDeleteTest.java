package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.event.FocusEvent;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Configuration > DHCP > DHCP Server for DHCP Relay of AM0031: Delete pressed after the selected row was
 * deselected (Delete stays enabled) removes no relay server from the device and leaves the screen usable.
 */
public class DHCPRelayDeleteTest {
    private static final String RELAY_COLUMN = ".1.3.6.1.4.1.3646.1300.6.7.3.1.2";

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void deleteWithNoRowSelectedLeavesTheScreenUsable() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.12", "127.0.0.12", 2);
        final DHCPRelay_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "DHCP Server for DHCP Relay",
                chassis.getContentPane(), DHCPRelay_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled() && screen.jTable1.getRowCount() == 2;
            }
        }, 20000);
        boolean deleteOn = FrameDriver.onEdt(new Callable<Boolean>() {
            public Boolean call() {
                // a click on a row turns Delete on; a second (ctrl) click deselects it again
                screen.jTable1.setRowSelectionInterval(0, 0);
                // The focus event with row 0 selected turns Delete on. clearSelection then leaves
                // Delete enabled with nothing selected, which is the state under test.
                screen.jTable1.dispatchEvent(new FocusEvent(screen.jTable1, FocusEvent.FOCUS_GAINED));
                screen.jTable1.clearSelection();
                return screen.deleteBtn.isEnabled();
            }
        });
        assertTrue(deleteOn);
        FrameDriver.click(screen.deleteBtn);
        // A confirmation may or may not come. answer signals its absence within 3 s with an
        // AssertionError, which is accepted here.
        try {
            FrameDriver.answer(JOptionPane.YES_OPTION, 3000); // the user confirms, if asked
        } catch (AssertionError notAsked) {
            // nothing selected, nothing to confirm
        }
        // There is no state to wait on, so the delete handler gets a fixed second to finish before
        // the buttons are checked.
        Thread.sleep(1000);
        boolean usable = FrameDriver.onEdt(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled() && screen.addBtn.isEnabled();
            }
        });
        assertTrue("Refresh and Add are left disabled", usable);
        // Both relay entries must still be on the device, so the column query returns two rows.
        assertEquals(2, ((SnmpVarBind[][]) StandInRun.query("127.0.0.12", RELAY_COLUMN, 6)).length);
    }
}
