package com.evderel.ems.ipdslam.client.common.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.util.ClientFrameWorkAPI;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SysGeneralInfo;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.chassis.AM0031Chassis;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.testutil.FrameDriver;

import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DslamStandIn;
import standin.NmsServerStandIn;

/** The start as the host client joins it (standin.HostFrames), against the NMS server and DSLAM stand-ins. */
public class IPDSLAMChassisTest {
    /**
     * Kept so tests can reach the server's TopoAPI and change the topology while the frame is
     * open.
     */
    static NmsServerStandIn server;
    static DslamStandIn devices;
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void startUp() throws Exception {
        // Both are started before the properties are set and the frame is built, so they are
        // already up when init runs.
        server = NmsServerStandIn.start();
        devices = DslamStandIn.start();
        System.setProperty("ipdslam.settings", "standin-client.properties");
        System.setProperty("ManagedObjectName", "127.0.0.12");
        System.setProperty("HOST", "127.0.0.12");
        // The applet comes from ClientFrameWorkAPI, the same way FrameDriver.open gets it.
        JApplet applet = new ClientFrameWorkAPI(new Properties()).getAppletInstance();
        chassis = new IPDSLAMChassis(applet);
        // Constructor, then init with the same applet, then setVisible, the order FrameDriver.open
        // uses; here setVisible is called directly on the test thread rather than queued on the
        // event thread.
        chassis.init(applet);
        chassis.setVisible(true);
    }

    @AfterClass
    public static void tearDown() {
        // The frame is disposed before the devices and server it talks to are shut down; stop is
        // static on NmsServerStandIn.
        chassis.dispose();
        devices.close();
        NmsServerStandIn.stop();
    }

    @Test
    public void opensTreeAndTheChassisOfTheDeviceType() {
        // The title is "IP DSLAM Manager ( Current Device: " + device name + " )", the same form
        // the other tests build.
        assertEquals("IP DSLAM Manager ( Current Device: 127.0.0.12 )", chassis.getTitle());
        assertTrue(chassis.rightPanel instanceof AM0031Chassis);
        assertNotNull(chassis.getJMenuBar());
        // The root device comes first and its remote second.
        assertEquals(Arrays.asList("127.0.0.12", "127.0.0.12_Remote1"), chassis.deviceList);
        JTree tree = (JTree) chassis.treePanelNew.getComponent(0);
        // Counts only the direct children of the tree model's root.
        assertEquals(3, tree.getModel().getChildCount(tree.getModel().getRoot()));
    }

    @Test
    public void choosingEachDeviceInTheTreeShowsItsChassis() throws Exception {
        JTree tree = (JTree) chassis.treePanelNew.getComponent(0);
        // getRowCount counts only visible rows, so nodes under collapsed parents are not visited.
        for (int row = 0; row < tree.getRowCount(); row++) {
            TreePath path = tree.getPathForRow(row);
            Object o = ((javax.swing.tree.DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
            // Rows whose user object does not start with "127." are skipped, so only device nodes
            // are selected.
            if (!o.toString().startsWith("127.")) {
                continue;
            }
            tree.setSelectionPath(path);
            String name = o.toString().replace("_161", "");
            assertEquals("IP DSLAM Manager ( Current Device: " + name + " )", chassis.getTitle());
            // The device name is the failure message, so a failure shows which row broke.
            assertNotNull(name, chassis.rightPanel);
            assertNotNull(name, chassis.getJMenuBar());
        }
    }

    @Test
    public void pickingTheRemoteInTheDeviceListShowsIt() throws Exception {
        // The root is looked up on the server's TopoAPI and shown with props whose Location and
        // LocationID are both "Taipei".
        IPDSLAMDevice root = (IPDSLAMDevice) server.getTopoAPI().getByName("127.0.0.12");
        chassis.showChassis(root, props("Taipei"));
        chassis.showRemoteChassis("127.0.0.12_Remote1");
        assertEquals("IP DSLAM Manager ( Current Device: 127.0.0.12_Remote1 )", chassis.getTitle());
        assertEquals("true", chassis.props.getProperty("IS_REMOTE"));
        // The test expects REMOTE_ID "1" for the remote whose name ends in "Remote1".
        assertEquals("1", chassis.props.getProperty("REMOTE_ID"));
        assertTrue(chassis.rightPanel instanceof AM0031Chassis);
    }

    @Test
    public void addingAndDeletingARemoteUpdatesTheDeviceList() throws Exception {
        IPDSLAMDevice root = (IPDSLAMDevice) server.getTopoAPI().getByName("127.0.0.12");
        chassis.showChassis(root, props("Taipei"));
        // The remote is a clone of the root, renamed, given the remote type and parented to the
        // root, then added on the server side.
        IPDSLAMDevice remote = (IPDSLAMDevice) root.clone();
        remote.setName("127.0.0.12_Remote2");
        remote.setType("DAS-4192_Remote");
        remote.setParentKey("127.0.0.12");
        server.getTopoAPI().addObject(remote);
        // The frame learns of the add asynchronously, so deviceList is polled rather than checked
        // once.
        assertTrue(waitFor("127.0.0.12_Remote2", true));
        server.getTopoAPI().deleteObjectAndSubElements("127.0.0.12_Remote2");
        assertTrue(waitFor("127.0.0.12_Remote2", false));
    }

    @Test
    public void deletingTheShownRemoteShowsItsRootAgain() throws Exception {
        IPDSLAMDevice root = (IPDSLAMDevice) server.getTopoAPI().getByName("127.0.0.11");
        chassis.showChassis(root, props("Taipei"));
        chassis.showRemoteChassis("127.0.0.11_Remote1");
        // Remembered so the wait below can tell when a different panel has replaced it.
        JPanel remotePanel = chassis.rightPanel;
        server.getTopoAPI().deleteObjectAndSubElements("127.0.0.11_Remote1");
        // the root's chassis is built and its first page shown
        FrameDriver.waitUntil(() -> {
            JPanel shown = chassis.rightPanel;
            return shown != null && shown != remotePanel && FrameDriver.find(shown, SysGeneralInfo.class, null) != null;
        }, 20000);
        assertEquals("IP DSLAM Manager ( Current Device: 127.0.0.11 )", chassis.getTitle());
        // After falling back to the root, the frame's props must again say IS_REMOTE "false".
        assertEquals("false", chassis.props.getProperty("IS_REMOTE"));
    }

    /**
     * Location and LocationID are given the same value.
     */
    private static Properties props(String location) {
        Properties p = new Properties();
        p.setProperty("Location", location);
        p.setProperty("LocationID", location);
        return p;
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), and returns true as soon as deviceList's
     * containing the name equals present; with present false it returns true once the name is
     * gone, and it returns false if the state never matches.
     */
    private static boolean waitFor(String name, boolean present) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (chassis.deviceList.contains(name) == present) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
