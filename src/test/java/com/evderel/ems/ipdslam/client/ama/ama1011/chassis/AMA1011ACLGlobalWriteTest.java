package com.evderel.ems.ipdslam.client.ama.ama1011.chassis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ACLGlobalMgmt;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Write path of the AMA global access control list (Security > Access Control List > Global):
 * the refresh shows the entry the device holds, Add sends the row's createAndGo (4) for the MAC
 * typed, and the address left empty gets the screen's own "Input Verify" notice and no SET.
 */
public class AMA1011ACLGlobalWriteTest {
    /**
     * The column prefix ends in a dot so an instance index can be appended directly; walk strips
     * that dot to get the column OID itself.
     */
    private static final String STATUS = "1.3.6.1.4.1.4900.1.2.10.13.1.1.5.";
    static IPDSLAMChassis chassis;
    static ACLGlobalMgmt screen;
    /**
     * Written by the closer thread and read by the test thread, so every access locks on the list
     * itself.
     */
    static final List<String> DIALOGS = new ArrayList<String>();

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.15", "127.0.0.15", 3);
        // Started before the menu click, so only the windows that exist at this moment are
        // excluded. Every dialog the screen opens afterwards is caught.
        startCloser();
        JMenuItem item = find(chassis.getJMenuBar(), "Security", "Access Control List", "Global");
        item.doClick(0);
        // Searches the content pane depth-first for the screen the menu item just added.
        screen = (ACLGlobalMgmt) findScreen(chassis.getContentPane());
        assertNotNull(screen);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void refreshShowsTheDeviceEntryAndAddSendsTheRow() throws Exception {
        // Waits up to 4 s for the refresh to put the device's existing entry into the check tree.
        assertTrue(waitForMac("00:0a:0b:0c:0d:0e"));
        List<String> dialogs = press("00:11:22:33:44:55");
        assertTrue(dialogs.toString(), dialogs.contains("Configuration Result: Success"));
        // The row index is the six bytes of the typed MAC in decimal: 00:11:22:33:44:55 gives
        // 0.17.34.51.68.85.
        assertEquals("1", get(STATUS + "0.17.34.51.68.85")); // the device holds the created row active
    }

    @Test
    public void emptyAddressShowsTheNoticeAndSendsNothing() throws Exception {
        // Counts the instances under the status column before and after. An unchanged count shows
        // that no row was created.
        int before = walk(STATUS);
        List<String> dialogs = press("");
        assertTrue(dialogs.toString(), dialogs.contains("Input Verify: Error:MAC Address Error, please input again."));
        assertEquals(before, walk(STATUS));
    }

    /** Types the address and presses Add as a user would; returns "title: message" of each dialog. */
    private static List<String> press(final String mac) throws Exception {
        final javax.swing.text.JTextComponent macField = (javax.swing.text.JTextComponent) field("macAddrField");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                macField.setText(mac);
            }
        });
        // Cleared just before the click, so the list returned holds only dialogs from this press.
        synchronized (DIALOGS) {
            DIALOGS.clear();
        }
        ((javax.swing.AbstractButton) field("addBtn")).doClick(0);
        // the SET answers asynchronously: wait for the screen's dialog
        for (int i = 0; i < 100; i++) {
            // Returns as soon as the first dialog is recorded, so a later dialog from the same
            // press is not included. It polls for up to 100 × 100 ms = 10 s.
            synchronized (DIALOGS) {
                if (!DIALOGS.isEmpty()) {
                    return new ArrayList<String>(DIALOGS);
                }
            }
            Thread.sleep(100);
        }
        // After the timeout, returns whatever was collected, possibly empty, so the caller's
        // assertion prints what was seen.
        return new ArrayList<String>(DIALOGS);
    }

    /** Closes every dialog the screen opens, noting "title: message". */
    private static void startCloser() {
        // Snapshot of the windows already open, such as the chassis frame, so they are never
        // disposed.
        final Set<Window> before = new HashSet<Window>(Arrays.asList(Window.getWindows()));
        Thread closer = new Thread() {
            public void run() {
                while (true) {
                    for (Window w : Window.getWindows()) {
                        // After dispose the dialog is no longer visible, so it is recorded once
                        // even if Window.getWindows still lists it.
                        if (w instanceof Dialog && w.isVisible() && !before.contains(w)) {
                            // Example: an OptionDialog titled "Input Verify" becomes "Input
                            // Verify: Error:MAC Address Error, please input again.", with the
                            // trailing space of text() trimmed.
                            String s = ((Dialog) w).getTitle() + ": " + text(w).trim();
                            w.dispose();
                            synchronized (DIALOGS) {
                                DIALOGS.add(s);
                            }
                        }
                    }
                    try {
                        // Polls every 50 ms and ends on interrupt. setDaemon below keeps this
                        // endless loop from holding the JVM open.
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        closer.setDaemon(true);
        closer.start();
    }

    /**
     * Compares each child of the check tree's root by toString, ignoring case, for up to 40 × 100
     * ms = 4 s. Returns false if the entry never appears.
     */
    private static boolean waitForMac(String mac) throws Exception {
        for (int i = 0; i < 40; i++) {
            Enumeration e = ((CheckTreeNode) ((javax.swing.JTree) field("checkTree")).getModel().getRoot()).children();
            while (e.hasMoreElements()) {
                if (e.nextElement().toString().equalsIgnoreCase(mac)) {
                    return true;
                }
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** The screen's own component (package-private in the screen). */
    private static Object field(String name) throws Exception {
        // Reads the field declared on ACLGlobalMgmt from the shared screen instance.
        java.lang.reflect.Field f = ACLGlobalMgmt.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }

    private static String get(String oid) throws Exception {
        PDU pdu = new PDU();
        pdu.add(new VariableBinding(new OID(oid)));
        pdu.setType(PDU.GET);
        VariableBinding vb = send(pdu).get(0);
        // Returns null when the returned variable is an exception value; otherwise returns its
        // string form.
        return vb.getVariable().isException() ? null : vb.getVariable().toString();
    }

    /** Number of instances under the column. */
    private static int walk(String column) throws Exception {
        // Example: STATUS without its trailing dot is the column OID. Each GETNEXT starts from the
        // last OID returned and counts one instance.
        OID root = new OID(column.substring(0, column.length() - 1));
        OID at = root;
        int n = 0;
        while (true) {
            PDU pdu = new PDU();
            pdu.add(new VariableBinding(at));
            pdu.setType(PDU.GETNEXT);
            PDU response = send(pdu);
            VariableBinding vb = response.get(0);
            // Stops on an error status, an exception value, an OID outside the column, or an OID
            // that does not advance; the last check keeps the loop from running forever.
            if (response.getErrorStatus() != 0 || vb.getVariable().isException() || !vb.getOid().startsWith(root)
                    || vb.getOid().compareTo(at) <= 0) {
                return n;
            }
            at = vb.getOid();
            n++;
        }
    }

    private static PDU send(PDU pdu) throws Exception {
        // A fresh Snmp session for each request, closed in finally. listen() is needed to receive
        // the response. SNMP4J gives a null response on the 2 s timeout, which the assertNotNull
        // turns into a failure.
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            snmp.listen();
            CommunityTarget target = new CommunityTarget();
            target.setAddress(new UdpAddress("127.0.0.15/161"));
            target.setCommunity(new OctetString("public"));
            target.setVersion(SnmpConstants.version1);
            target.setTimeout(2000);
            ResponseEvent r = snmp.send(pdu, target);
            assertNotNull(r.getResponse());
            return r.getResponse();
        } finally {
            snmp.close();
        }
    }

    /**
     * Matches the top-level menu by text, then at each deeper level takes the last item with the
     * matching text. Returns null when no top-level menu matches.
     */
    private static JMenuItem find(JMenuBar bar, String... path) {
        for (int i = 0; i < bar.getMenuCount(); i++) {
            if (bar.getMenu(i).getText().equals(path[0])) {
                Component c = bar.getMenu(i);
                for (int k = 1; k < path.length; k++) {
                    Component next = null;
                    for (Component m : ((JMenu) c).getMenuComponents()) {
                        if (m instanceof JMenuItem && ((JMenuItem) m).getText().equals(path[k])) {
                            next = m;
                        }
                    }
                    c = next;
                }
                return (JMenuItem) c;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first ACLGlobalMgmt found in component order, or null.
     */
    private static Component findScreen(Container c) {
        for (Component x : c.getComponents()) {
            if (x instanceof ACLGlobalMgmt) {
                return x;
            }
            if (x instanceof Container) {
                Component f = findScreen((Container) x);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Joins the text of every JLabel and text component, each followed by a space, and recurses
     * into every container. Label children are therefore visited too.
     */
    private static String text(Container c) {
        StringBuilder sb = new StringBuilder();
        for (Component x : c.getComponents()) {
            if (x instanceof javax.swing.JLabel) {
                sb.append(((javax.swing.JLabel) x).getText()).append(' ');
            } else if (x instanceof javax.swing.text.JTextComponent) {
                sb.append(((javax.swing.text.JTextComponent) x).getText()).append(' ');
            }
            if (x instanceof Container) {
                sb.append(text((Container) x));
            }
        }
        return sb.toString();
    }
}
