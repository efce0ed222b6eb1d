package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The PVC list of an AMA device: Configuration > VPI/VCI lists the device's PVCs and keeps them in
 * the user storage, from which Configuration > VLAN Ports then lists its rows (AMA1011, 127.0.0.15).
 */
public class PvcListTest {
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
    public void vlanPortsListsThePvcsThatVpiVciListed() throws Exception {
        StandInRun.listPvcs(chassis);
        JMenuBar bar = chassis.getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            for (Component m : bar.getMenu(i).getMenuComponents()) {
                if (bar.getMenu(i).getText().equals("Configuration") && m instanceof JMenuItem
                        && ((JMenuItem) m).getText().equals("VLAN Ports")) {
                    ((JMenuItem) m).doClick(0);
                }
            }
        }
        VlanPortsMgmt ports = find(chassis.getContentPane());
        // the three PVCs of ama1011.txt and the two GbE ports
        for (int i = 0; i < 100 && ports.jTable1.getRowCount() < 5; i++) {
            Thread.sleep(100);
        }
        assertEquals(5, ports.jTable1.getRowCount());
    }

    private static VlanPortsMgmt find(Container c) {
        for (Component child : c.getComponents()) {
            VlanPortsMgmt found = child instanceof VlanPortsMgmt ? (VlanPortsMgmt) child
                : child instanceof Container ? find((Container) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
