/*
 * Opens the Port/PVC Filter screen and collects, from its check tree, each bridge index above 384,
 * expecting exactly 385 and 386. The tree is walked again on each poll until the Refresh button is
 * enabled and at least one such bridge has been found.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
 * Port/PVC Filter (ACLPVCMgmt) of the AMA1011SD chassis: the Ethernet port rows of the device
 * (seeded .1.3.6.1.4.1.3646.1300.8.1.4.2.1.16.1 and .2) become bridges 385 and 386.
 */
public class ACLPVCMgmtTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.16_161", "127.0.0.16", 4);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void ethernetRowsBecomeTheirOwnBridges() throws Exception {
        final ACLPVCMgmt screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Port/PVC",
            chassis.getContentPane(), ACLPVCMgmt.class);
        // A TreeSet keeps the indexes sorted and free of duplicates, so toString gives "[385,
        // 386]" whatever order the tree holds them in.
        final TreeSet<Integer> ethBridges = new TreeSet<Integer>();
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Clearing the set on each poll stops entries from an earlier, partly built tree
                // from surviving into the result.
                ethBridges.clear();
                Enumeration e = ((CheckTreeNode) screen.checkTree.getModel().getRoot()).depthFirstEnumeration();
                while (e.hasMoreElements()) {
                    Object o = ((CheckTreeNode) e.nextElement()).getUserObject();
                    // Only Bridge user objects count, and indexes of 384 or below are left out, so
                    // other tree nodes never reach the set.
                    if (o instanceof Bridge && ((Bridge) o).getBridgeIndex() > 384)
                        ethBridges.add(((Bridge) o).getBridgeIndex());
                }
                return screen.refreshBtn.isEnabled() && ethBridges.size() > 0;
            }
        }, 10000);
        assertEquals("[385, 386]", ethBridges.toString());
    }
}
