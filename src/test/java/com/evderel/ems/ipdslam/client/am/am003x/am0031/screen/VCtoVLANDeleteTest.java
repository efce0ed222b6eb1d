package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Delete on the AM0031 "VC to VLAN" screen writes destroy (6) to the PVC's row status column: the device
 * drops that row, every column of it, and keeps the other PVC; the screen's refresh lists only that one.
 */
public class VCtoVLANDeleteTest {
    /**
     * Columns are appended as .<column>.101.<vpi>.<vci>; 101 is port 1/1's ifIndex.
     */
    private static final String PVC_ENTRY = ".1.3.6.1.4.1.3646.1300.6.11.1.1";
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.12", "127.0.0.12", 2);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void deleteRemovesTheRowFromTheDevice() throws Exception {
        final VCtoVLAN_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "VC to VLAN",
                chassis.getContentPane(), VCtoVLAN_Screen.class);
        waitForRows(screen, 2);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                for (int r = 0; r < screen.jTable1.getRowCount(); r++) {
                    // Column 3 holds the VCI; only the 0/35 row is selected.
                    if (screen.jTable1.getValueAt(r, 3).toString().equals("35")) { // VPI 0 / VCI 35
                        screen.jTable1.setRowSelectionInterval(r, r);
                    }
                }
                // the table taking the focus with a row selected turns Delete on, as a click on the row does
                screen.jTable1.dispatchEvent(new FocusEvent(screen.jTable1, FocusEvent.FOCUS_GAINED));
                return null;
            }
        });
        FrameDriver.click(screen.deleteBtn);
        // answer returns the confirmation's message text, which is checked here.
        assertEquals("Are you sure to delete?", FrameDriver.answer(JOptionPane.YES_OPTION, 10000));
        waitForRows(screen, 1);
        assertEquals("33", screen.jTable1.getValueAt(0, 3).toString());

        List<String> left = new ArrayList<String>();
        // Every OID returned under the entry, taken from the first bind of each row, is collected.
        for (SnmpVarBind[] row : (SnmpVarBind[][]) StandInRun.query("127.0.0.12", PVC_ENTRY, 6)) {
            left.add(row[0].getObjectID().toString());
        }
        // Column 13, the row state, of PVC 0/33 must still be there.
        assertTrue(left.toString(), left.contains(PVC_ENTRY + ".13.101.0.33"));
        for (String oid : left) {
            // Any OID still under PVC 0/35, from any column, fails here.
            assertTrue(oid, oid.endsWith(".101.0.33"));
        }
    }

    /** Waits until the screen's refresh has finished with the given number of rows. */
    private static void waitForRows(final VCtoVLAN_Screen screen, final int rows) throws Exception {
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A row count alone could be read mid-refresh; Refresh back on marks the refresh
                // as done.
                return screen.refreshBtn.isEnabled() && screen.jTable1.getRowCount() == rows;
            }
        }, 20000);
    }
}
