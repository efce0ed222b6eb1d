package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import static org.junit.Assert.assertEquals;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Window;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0031 Fast Provision > Port / VC-To-VLAN with its defaults (Transparent, LC1 to LC1): List opens the
 * xDSL Fast Provision List, one port row and one PVC row per port; Start runs through every row with the window
 * answering (the list scrolls on the event thread) and writes port 1's PVC 0/32 into AM0031's own VC to VLAN table,
 * which VC to VLAN then lists with the port's other two.
 */
public class FastProvisionListTest {
    /**
     * %d is the column number. 101.0.32 is ifIndex 101, VPI 0, VCI 32, which is port 1's PVC 0/32.
     */
    private static final String PVC = ".1.3.6.1.4.1.3646.1300.6.11.1.1.%d.101.0.32";
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.12", "127.0.0.12", 2);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    /**
     * The 120 s limit covers the waits inside: 20 + 10 + 90 s for the list and Start, plus the
     * final 20 s.
     */
    @Test(timeout = 120000)
    public void startWritesThePvcOfEveryPort() throws Exception {
        final VCToVLANFastProvision2_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "Port / VC-To-VLAN", chassis.getContentPane(), VCToVLANFastProvision2_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Items in jComboBox7 mean the screen has loaded its data; List clicked before
                // that would work on an empty screen.
                return screen.jComboBox7.getItemCount() > 0;
            }
        }, 20000);
        FrameDriver.click(screen.jButton3);
        // A one-element array lets the anonymous Callable hand the found table back to the test.
        final JTable[] table = new JTable[1];
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && "xDSL Fast Provision List".equals(((JDialog) w).getTitle())) {
                        table[0] = FrameDriver.find((JDialog) w, JTable.class, null);
                    }
                }
                return table[0] != null;
            }
        }, 10000);
        final JDialog list = (JDialog) SwingUtilities.getWindowAncestor(table[0]);
        // 96 rows means one port row and one PVC row for each of 48 ports.
        assertEquals(96, table[0].getRowCount());
        final JButton start = FrameDriver.find(list, JButton.class, "Start");
        FrameDriver.click(start);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Start has turned back on, and the Vector in column 0 of the last row (95) holds
                // 1 at index 1, so the run has reached every row.
                return start.isEnabled() && Integer.valueOf(1).equals(((Vector) table[0].getValueAt(95, 0)).get(1));
            }
        }, 90000);
        // These values are read from the device, not from the screen.
        assertEquals("6", read(9)); // service type Transparent
        assertEquals("1", read(3)); // VLAN ID 1
        assertEquals("1", read(13)); // row state Enable
        // VC to VLAN on LC1 port 1 lists the new PVC beside the two the port had
        final VCtoVLAN_Screen vcToVlan = FrameDriver.openScreen(chassis.getJMenuBar(), "VC to VLAN",
                chassis.getContentPane(), VCtoVLAN_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Three rows with VCI 32 first: the new PVC is listed ahead of the port's two
                // existing ones.
                return vcToVlan.refreshBtn.isEnabled() && vcToVlan.jTable1.getRowCount() == 3
                        && "32".equals(vcToVlan.jTable1.getValueAt(0, 3).toString());
            }
        }, 20000);
    }

    private static String read(int column) {
        return ((SnmpVar[]) StandInRun.query("127.0.0.12", String.format(PVC, column), 2))[0].toString();
    }
}
