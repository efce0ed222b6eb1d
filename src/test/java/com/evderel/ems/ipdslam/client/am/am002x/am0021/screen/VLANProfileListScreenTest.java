package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Configuration > VLAN Profile List of the AM0021 chassis: an IP traffic profile modified with the
 * second broadcast-filter entry writes the value that Add writes and the dialog reads back as it (3).
 */
public class VLANProfileListScreenTest {
    /**
     * The profile name, turned into OID form by strToOid, is appended to this prefix.
     */
    static final String FILTER = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.6.";
    static IPDSLAMChassis chassis;
    static VLANProfileList_Screen screen;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
        Thread.sleep(2000);
        screen = FrameDriver.openScreen(chassis.getJMenuBar(), "VLAN Profile List", chassis.getContentPane(),
                VLANProfileList_Screen.class);
        // Waits up to 10 s without asserting. A table that stays empty makes the test fail at
        // getValueAt(0, 0).
        for (int i = 0; i < 100 && (screen.jTable3.getRowCount() == 0 || !screen.refreshBtn.isEnabled()); i++) {
            Thread.sleep(100);
        }
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void modifiedFilterEntryIsWrittenAsAddWritesIt() throws Exception {
        // The name is taken before the dialog opens and builds the OID that is checked.
        final String name = screen.jTable3.getValueAt(0, 0).toString();
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.jTable3.setRowSelectionInterval(0, 0);
                return null;
            }
        });
        // Posted without waiting, so the test thread stays free to wait for profileDlg2 while the
        // handler runs.
        SwingUtilities.invokeLater(new Runnable() { // Modify, enabled by the row click
            public void run() {
                screen.modifyBtn_actionPerformed(null);
            }
        });
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // More than one item means index 1 exists for the selection below.
                return Boolean.valueOf(screen.profileDlg2.isShowing() && screen.profilePanel2.jComboBox3.getItemCount() > 1);
            }
        }, 10000);
        Thread.sleep(1000); // the dialog's fields are loaded by a thread of their own
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // The second broadcast-filter entry, which should be written as 3.
                screen.profilePanel2.jComboBox3.setSelectedIndex(1);
                return null;
            }
        });
        FrameDriver.click(screen.profilePanel2.okBtn);
        String oid = FILTER + SNMPUtil.strToOid(name);
        // Polls up to 150 times 100 ms, about 15 s.
        for (int i = 0; i < 150 && !"3".equals(read(oid)); i++) {
            Thread.sleep(100);
        }
        assertEquals("3", read(oid));
    }

    /** Re-reads one value from the device with an SNMPUtil of its own, not the screen's. */
    private static String read(String oid) throws Exception {
        // Returns null when the query gives no SnmpVar[], so the polling loop keeps trying instead
        // of throwing.
        Object o = StandInRun.query("127.0.0.11", oid, 2);
        return o instanceof SnmpVar[] ? ((SnmpVar[]) o)[0].toString() : null;
    }
}
