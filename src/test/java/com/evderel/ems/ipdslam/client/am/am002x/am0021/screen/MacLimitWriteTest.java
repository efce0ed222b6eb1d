package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Configuration > VLAN MAC Limit of the AM0021 chassis: a modified limit is written to the device
 * stand-in and shown on refresh; a limit below the sum the VLAN's ports already use shows the
 * screen's own warning and writes nothing.
 */
public class MacLimitWriteTest {
    static final String LIMIT_OID = ".1.3.6.1.4.1.3646.1300.7.1.16.5.1.1.2.1";
    static IPDSLAMChassis chassis;
    static MacLimit_Screen screen;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
        Thread.sleep(2000);
        // Only the second menu of the bar is searched for the item.
        screen = FrameDriver.openScreen(chassis.getJMenuBar().getMenu(1), "VLAN MAC Limit", chassis.getContentPane(),
                MacLimit_Screen.class);
        waitRows(100); // VLANs 1..100, the first page
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void modifiedLimitIsWrittenAndShownOnRefresh() throws Exception {
        // Row 0 is VLAN 1, whose limit LIMIT_OID reads.
        screen.jTable1.setRowSelectionInterval(0, 0);
        fillDialog(64);
        screen.okBtn_actionPerformed(null);
        // the write goes out as a configuration task; its result starts the refresh
        for (int i = 0; i < 100 && !"64".equals(readLimit()); i++) {
            Thread.sleep(100);
        }
        assertEquals("64", readLimit());
        // The table is read only after the refresh has refilled all 100 rows, so column 2 shows
        // the device value.
        waitRows(100);
        assertEquals("64", screen.jTable1.getValueAt(0, 2).toString());
    }

    @Test
    public void limitBelowUsedSumShowsWarningAndSendsNothing() throws Exception {
        // Compared against the value read now, not a fixed one: the other test may already have
        // written 64, and JUnit fixes no test order.
        String before = readLimit();
        fillDialog(4); // the stand-in reports 8 MAC addresses already used on VLAN 1
        // Windows already open are recorded so that only a dialog appearing after OK counts as the
        // warning.
        Set<Window> open = new HashSet<Window>(Arrays.asList(Window.getWindows()));
        // The OK handler runs on a thread of its own because it does not return while its warning
        // is shown. Meanwhile this thread looks for the dialog.
        Thread ok = new Thread() {
            public void run() {
                screen.okBtn_actionPerformed(null);
            }
        };
        ok.start();
        Dialog warning = null;
        // Polls up to 100 times 100 ms. If several new dialogs appear, the last one found is
        // taken.
        for (int i = 0; i < 100 && warning == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isVisible() && !open.contains(w)) {
                    warning = (Dialog) w;
                }
            }
        }
        assertNotNull("no warning shown", warning);
        assertTrue(text(warning).contains("Sum of used MAC limits is greater than VLAN MAC limit!"));
        warning.dispose();
        // Waits at most 5 s. If the handler is still running, the test goes on to the read.
        ok.join(5000);
        assertEquals(before, readLimit());
    }

    private static void fillDialog(final int limit) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // as modifyBtn fills the dialog from the selected row, then the user edits it
                screen.jTextField1.setText(screen.jTable1.getValueAt(0, 0).toString());
                screen.jSpinner1.setValue(Integer.valueOf(limit));
                screen.jRadioButton1.setSelected(true);
            }
        });
    }

    /** Re-reads the limit from the device with an SNMPUtil of its own, not the screen's. */
    private static String readLimit() throws Exception {
        return ((SnmpVar[]) StandInRun.query("127.0.0.11", LIMIT_OID, 2))[0].toString();
    }

    /**
     * Waits up to 10 s for at least `rows` rows and an enabled refreshBtn, then requires exactly
     * `rows`: more rows also fail.
     */
    private static void waitRows(int rows) throws Exception {
        for (int i = 0; i < 100 && (screen.jTable1.getRowCount() < rows || !screen.refreshBtn.isEnabled()); i++) {
            Thread.sleep(100);
        }
        assertEquals(rows, screen.jTable1.getRowCount());
    }

    /**
     * Collects label texts and option-pane messages depth first. A JOptionPane is not descended
     * into, so its message is not taken twice.
     */
    private static String text(Container c) {
        StringBuilder b = new StringBuilder();
        for (Component k : c.getComponents()) {
            if (k instanceof JLabel) {
                b.append(((JLabel) k).getText());
            } else if (k instanceof JOptionPane) {
                b.append(((JOptionPane) k).getMessage());
            } else if (k instanceof Container) {
                b.append(text((Container) k));
            }
        }
        return b.toString();
    }
}
