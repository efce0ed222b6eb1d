/*
 * Checks the Static VLAN screen's add path from end to end against the device at 127.0.0.16. The
 * test opens VPI/VCI first so the PVC list exists, then opens Static VLAN. It reads the VLAN name
 * column directly with SNMP4J GETNEXT as a baseline. Clicks that may open modal dialogs run
 * through later() on the event queue. waitFor polls a Probe for about 10 s and returns null on
 * timeout, and closeDialogs disposes any leftover OptionDialog windows between steps.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.beans.utilbeans.OptionDialog;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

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
 * Static VLAN (VlanMgmt) of the AMA1011SD chassis, written through the screen's own Add dialog: an empty
 * VLAN ID gets the screen's warning and sends nothing; a filled one reaches the device stand-in and
 * shows on the reload the screen makes after the set.
 */
public class VlanMgmtWriteTest {
    private static final String HOST = "127.0.0.16";
    /**
     * Column of VLAN names, indexed by VLAN ID, so the name of VLAN 100 sits at this OID followed
     * by .100.
     */
    private static final String VLAN_NAME = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2";
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.16_161", HOST, 4);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void addVlanThroughTheConfigureDialog() throws Exception {
        // the VLAN screens list the PVCs the VPI/VCI screen has read into the NMS store, as a user first does
        final JMenuItem pvcs = FrameDriver.menuItem(chassis.getJMenuBar(), "VPI/VCI");
        assertNotNull("VPI/VCI menu item", pvcs);
        // invokeAndWait returns once the click's handlers have run; the fixed 3 s sleep that
        // follows gives the PVC read time, and no condition is checked.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                pvcs.doClick(0);
            }
        });
        Thread.sleep(3000);
        // Disposes any OptionDialog raised so far, so that it cannot later be taken for the
        // warning that the test waits for.
        closeDialogs();
        final JMenuItem item = FrameDriver.menuItem(chassis.getJMenuBar(), "Static VLAN");
        assertNotNull("Static VLAN menu item", item);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                item.doClick(0);
            }
        });
        // The probe returns either the loaded screen or null, so a timeout reaches assertNotNull
        // as null and the cast cannot fail.
        final VlanMgmt screen = (VlanMgmt) waitFor(new Probe() {
            public Object get() {
                VlanMgmt s = FrameDriver.find(chassis, VlanMgmt.class, null);
                return s != null && s.refreshBtn.isEnabled() && s.addVlanBtn.isEnabled() ? s : null;
            }
        });
        assertNotNull("the Static VLAN screen opens and loads", screen);
        closeDialogs();
        // The baseline is taken after the screen has loaded and is compared again after the
        // attempt with an empty ID.
        List<String> before = walk(VLAN_NAME);
        assertTrue("seeded VLAN 1 is read", before.contains(VLAN_NAME + ".1=default"));

        later(screen.addVlanBtn);
        assertNotNull("the configure dialog opens", waitFor(new Probe() {
            public Object get() {
                return screen.cfgDlg != null && screen.cfgDlg.isVisible() ? screen.cfgDlg : null;
            }
        }));

        // required VLAN ID left empty: the screen's own warning, nothing sent
        fill(screen, "", "video");
        later(screen.cfgOkBtn);
        // The empty-ID attempt must raise an OptionDialog titled "Information";
        // waitForOptionDialog disposes it so the next OK click is not blocked.
        assertEquals("Information", waitForOptionDialog());
        // An unchanged column shows that nothing was written to the device.
        assertEquals(before, walk(VLAN_NAME));

        // a valid ID: the SET reaches the device
        fill(screen, "100", "video");
        later(screen.cfgOkBtn);
        // Each poll disposes any dialog the set raised, and an exception from walk counts as not
        // yet written.
        Object written = waitFor(new Probe() {
            public Object get() {
                closeDialogs();
                try {
                    return walk(VLAN_NAME).contains(VLAN_NAME + ".100=video") ? Boolean.TRUE : null;
                } catch (Exception e) {
                    return null;
                }
            }
        });
        assertEquals(Boolean.TRUE, written);

        // and the screen's own reload after the set shows it (a Refresh click while that reload runs would
        // Thread.stop its loader)
        Object shown = waitFor(new Probe() {
            public Object get() {
                closeDialogs();
                // Every cell is scanned for "100" rather than one fixed column, so the check does
                // not depend on the column order.
                TableModel m = screen.staticVLANTable.getModel();
                for (int r = 0; r < m.getRowCount(); r++)
                    for (int c = 0; c < m.getColumnCount(); c++)
                        if ("100".equals(String.valueOf(m.getValueAt(r, c))))
                            return Boolean.TRUE;
                return null;
            }
        });
        assertEquals(Boolean.TRUE, shown);
    }

    /**
     * Runs on the event dispatch thread and waits there, so both fields hold their text before the
     * OK click is queued.
     */
    private static void fill(final VlanMgmt screen, final String id, final String name) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                screen.vlanIndexCfgTF.setText(id);
                screen.vlanNameCfgTF.setText(name);
            }
        });
    }

    /** A modal dialog opened by the click would block the caller, so the click runs on its own. */
    private static void later(final javax.swing.AbstractButton button) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick(0);
            }
        });
    }

    /**
     * Returns the title of the first visible OptionDialog after disposing it, or null if none
     * appears within waitFor's time.
     */
    private static String waitForOptionDialog() throws Exception {
        Object title = waitFor(new Probe() {
            public Object get() {
                for (Window w : Window.getWindows())
                    if (w instanceof OptionDialog && w.isVisible()) {
                        String t = ((Dialog) w).getTitle();
                        w.dispose();
                        return t;
                    }
                return null;
            }
        });
        return (String) title;
    }

    private static void closeDialogs() {
        // Only OptionDialog windows are disposed; the screen and the configure dialog stay open.
        for (Window w : Window.getWindows())
            if (w instanceof OptionDialog && w.isVisible())
                w.dispose();
    }

    /** "oid=value" of each row of one column of the stand-in device, read with GETNEXT. */
    private static List<String> walk(String column) throws Exception {
        List<String> rows = new ArrayList<String>();
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            // listen() starts the UDP transport so that responses can be received.
            snmp.listen();
            // SNMPv2c to port 161 with community "public" and a 2 s timeout per request.
            CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(new UdpAddress(HOST + "/161"),
                new OctetString("public"));
            target.setVersion(SnmpConstants.version2c);
            target.setTimeout(2000);
            // substring(1) drops the leading dot before the OID is parsed; rows.add puts it back,
            // so an entry reads like VLAN_NAME + ".1=default" and can be compared with the
            // constant.
            OID root = new OID(column.substring(1));
            OID cursor = root;
            while (true) {
                PDU pdu = new PDU();
                pdu.setType(PDU.GETNEXT);
                pdu.add(new VariableBinding(cursor));
                ResponseEvent<UdpAddress> ev = snmp.send(pdu, target);
                // A null response means the request timed out; the walk fails instead of returning
                // a short list.
                if (ev.getResponse() == null)
                    throw new AssertionError("no answer from the device stand-in");
                VariableBinding vb = ev.getResponse().get(0);
                // The walk stops when GETNEXT leaves the column's subtree or returns an exception
                // value such as endOfMibView, so an empty column gives an empty list.
                if (!vb.getOid().startsWith(root) || vb.getVariable().isException())
                    return rows;
                rows.add("." + vb.getOid() + "=" + vb.getVariable());
                // Each request continues from the last OID returned, which moves the walk one row
                // further each time.
                cursor = vb.getOid();
            }
        } finally {
            // Closes the session even when the AssertionError above is thrown.
            snmp.close();
        }
    }

    /**
     * Like Callable, but null means "not yet", and any non-null result ends the wait.
     */
    interface Probe {
        Object get() throws Exception;
    }

    private static Object waitFor(Probe probe) throws Exception {
        // 100 tries with a 100 ms sleep between them, about 10 s plus the time the probe itself
        // takes; null is returned after the last try.
        for (int i = 0; i < 100; i++) {
            Object o = probe.get();
            if (o != null)
                return o;
            Thread.sleep(100);
        }
        return null;
    }
}
