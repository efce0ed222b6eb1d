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
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0031 Fast Provision > Port / VC-To-VLAN with its defaults (Transparent, LC1 to LC1): List opens the
 * xDSL Fast Provision List, one port row and one PVC row per port; Start on port 1's rows writes the PVC
 * 0/32 into AM0031's own VC to VLAN table.
 */
public class FastProvisionListTest {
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

    @Test
    public void startWritesThePvcOfPortOne() throws Exception {
        final VCToVLANFastProvision2_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "Port / VC-To-VLAN", chassis.getContentPane(), VCToVLANFastProvision2_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.jComboBox7.getItemCount() > 0;
            }
        }, 20000);
        FrameDriver.click(screen.jButton3);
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
        assertEquals(96, table[0].getRowCount());
        final JButton start = FrameDriver.find(list, JButton.class, "Start");
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // unselect every port and PVC row with the list's own boxes, then tick port 1's two rows
                FrameDriver.find(list, JCheckBox.class, "Port Setting").doClick(0);
                FrameDriver.find(list, JCheckBox.class, "VC-To-VLAN ").doClick(0);
                for (int r = 0; r < 2; r++) {
                    table[0].editCellAt(r, 0);
                    ((JCheckBox) table[0].getEditorComponent()).doClick(0);
                }
                return null;
            }
        });
        FrameDriver.click(start);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return start.isEnabled() && Integer.valueOf(1).equals(((Vector) table[0].getValueAt(1, 0)).get(1));
            }
        }, 30000);
        assertEquals("6", read(9)); // service type Transparent
        assertEquals("1", read(3)); // VLAN ID 1
        assertEquals("1", read(13)); // row state Enable
    }

    private static String read(int column) {
        return ((SnmpVar[]) StandInRun.query("127.0.0.12", String.format(PVC, column), 2))[0].toString();
    }
}
