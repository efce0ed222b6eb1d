/*
 * Opens the Port/PVC screen of the AMA1021SD cascading chassis and walks its check tree depth
 * first. On each poll it collects the index of every Bridge node above 384. The wait ends once
 * Refresh is enabled and at least one such bridge is seen, and the set must then be exactly 385.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.Enumeration;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Port/PVC Filter (ACLPVCMgmt) of the AMA1021SD cascading chassis: the device's one Ethernet port
 * row (seeded .1.3.6.1.4.1.3646.1300.8.1.4.2.1.16.1) becomes bridge 385 (port 49), not a bridge
 * named after the walked column.
 */
public class ACLPVCMgmtEthernetTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.17_161", "127.0.0.17", 5);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void ethernetRowBecomesItsOwnBridge() throws Exception {
        final ACLPVCMgmt screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Port/PVC",
            chassis.getContentPane(), ACLPVCMgmt.class);
        final TreeSet<Integer> ethBridges = new TreeSet<Integer>();
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Cleared on each poll, so the set reflects only the tree as it is now and not
                // nodes from an earlier, partial pass.
                ethBridges.clear();
                Enumeration e = ((CheckTreeNode) screen.checkTree.getModel().getRoot()).depthFirstEnumeration();
                while (e.hasMoreElements()) {
                    Object o = ((CheckTreeNode) e.nextElement()).getUserObject();
                    // Only Bridge user objects count; other node types are skipped.
                    if (o instanceof Bridge && ((Bridge) o).getBridgeIndex() > 384)
                        ethBridges.add(((Bridge) o).getBridgeIndex());
                }
                return screen.refreshBtn.isEnabled() && ethBridges.size() > 0;
            }
        }, 10000);
        // Comparing the TreeSet's text checks both that 385 is present and that no other index
        // above 384 appeared.
        assertEquals("[385]", ethBridges.toString());
    }
}
