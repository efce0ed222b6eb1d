package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import static org.junit.Assert.assertEquals;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Configuration > Line Profile > ADSL Profile List of the AM0022 chassis: a line profile added
 * through the screen's Add dialog is written to the device stand-in; an empty profile name shows
 * the screen's own warning and writes nothing.
 */
public class ADSLProfileAddWriteTest {
    /**
     * The profile name's OID suffix is appended after a column number and a dot, as LINE_PROFILE +
     * "13." below.
     */
    static final String LINE_PROFILE = ".1.3.6.1.2.1.10.94.1.1.14.1.";
    static IPDSLAMChassis chassis;
    static ADSLProfileList_Screen screen;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.13", "127.0.0.13", 11);
        // This waits for the start page's first query before the menu click replaces that page.
        Thread.sleep(2000);
        screen = FrameDriver.openScreen(chassis.getJMenuBar().getMenu(1), "ADSL Profile List", chassis.getContentPane(),
                ADSLProfileList_Screen.class);
        waitIdle();
        // Row 0 being DEFVAL shows that the list loaded from the device before any test runs.
        assertEquals("DEFVAL", screen.jTable1.getValueAt(0, 0).toString());
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void addedProfileIsWritten() throws Exception {
        openAddDialog("BIZ_8M");
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // 8128 kbps on the screen is read back from the device as 8128000 below, a factor
                // of 1000.
                screen.profilePanel0.jSpinner5.setValue(Integer.valueOf(8128)); // downstream max rate, kbps
                // The L2 max rate is set to the same 8128 so it does not exceed the downstream max
                // rate set above.
                screen.profilePanel0.jSpinner24.setValue(Integer.valueOf(8128)); // L2 state max rate, not above it
                return null;
            }
        });
        FrameDriver.click(screen.profilePanel0.okBtn);
        // The row index is the profile name turned into an OID suffix by SNMPUtil.strToOid.
        String oid = LINE_PROFILE + "13." + SNMPUtil.strToOid("BIZ_8M"); // adslAtucConfMaxTxRate
        // The write is asynchronous, so this polls for up to about 10 s before the assert reads
        // the value again.
        for (int i = 0; i < 100 && !"8128000".equals(read(oid)); i++) {
            Thread.sleep(100);
        }
        assertEquals("8128000", read(oid));
        // Column 2 is read back as "2" even though the test never sets it.
        assertEquals("2", read(LINE_PROFILE + "2." + SNMPUtil.strToOid("BIZ_8M"))); // adaptAtStartup
        // the stand-in stores the SET columns only, not the name column a device adds to a new row,
        // so the refreshed table is not compared here
        waitIdle();
    }

    @Test
    public void emptyNameShowsWarningAndSendsNothing() throws Exception {
        // The row count is taken before the attempt, so the test does not depend on what other
        // tests added.
        int before = profiles();
        openAddDialog("");
        FrameDriver.click(screen.profilePanel0.okBtn);
        // answer() returns the message of the option pane it dismisses, which lets the warning
        // text be checked.
        assertEquals("Data is blank!", FrameDriver.answer(JOptionPane.OK_OPTION, 10000));
        // Cancel closes the Add dialog, so a later Add click can open it again.
        FrameDriver.click(screen.profilePanel0.cancelBtn);
        // An unchanged row count means no row was created for the empty name.
        assertEquals(before, profiles());
    }

    @Test
    public void deleteAnsweredNoLeavesTabsEnabled() throws Exception {
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.jTable1.setRowSelectionInterval(0, 0);
                // The handler is called directly on the event thread with a null event, after row
                // 0 has been selected.
                screen.deleteBtn_actionPerformed(null);
                return null;
            }
        });
        assertEquals("Are you sure to delete?", FrameDriver.answer(JOptionPane.NO_OPTION, 10000));
        // After a No answer, the tabs must be enabled again within 5 s.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(screen.jTabbedPane1.isEnabled());
            }
        }, 5000);
    }

    /** Add on the line profile tab opens the modal dialog; the user then types the name. */
    private static void openAddDialog(final String name) throws Exception {
        // The dialog is modal, so the name is typed from a separate event-thread call after it
        // shows.
        FrameDriver.click(screen.addBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(screen.profileDlg0.isShowing());
            }
        }, 10000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.profilePanel0.profileNameTF.setText(name);
                return null;
            }
        });
    }

    /** Waits until the screen's query has finished (Refresh enabled again). */
    private static void waitIdle() throws Exception {
        // The wait needs rows in the table and Refresh enabled. It gives up silently after about
        // 10 s and leaves the failure to the caller's assertion.
        for (int i = 0; i < 100 && (screen.jTable1.getRowCount() == 0 || !screen.refreshBtn.isEnabled()); i++) {
            Thread.sleep(100);
        }
    }

    /** Re-reads one value from the device with an SNMPUtil of its own, not the screen's. */
    private static String read(String oid) throws Exception {
        Object o = StandInRun.query("127.0.0.13", oid, 2);
        // A result that is not a SnmpVar[] reads as null, so the polling loop above keeps waiting.
        return o instanceof SnmpVar[] ? ((SnmpVar[]) o)[0].toString() : null;
    }

    /** Rows of the line profile rate-mode column on the device. */
    private static int profiles() throws Exception {
        Object o = StandInRun.query("127.0.0.13", LINE_PROFILE + "2", 6);
        // Anything but a table answer counts as 0 rows.
        return o instanceof SnmpVarBind[][] ? ((SnmpVarBind[][]) o).length : 0;
    }
}
