package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import static com.evderel.ems.ipdslam.testutil.FrameDriver.answer;
import static com.evderel.ems.ipdslam.testutil.FrameDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLLineProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SHDSLProfileList_Screen;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Configuration > Line Profile > SHDSL Profile List of the AM0032 chassis: a line profile modified
 * through the screen's own dialog is written to the device stand-in and shown on refresh; a blank or
 * invalid profile name in the Add dialog shows the screen's own warning and writes nothing.
 */
public class SHDSLProfileListWriteTest {
    static final String SPAN = ".1.3.6.1.2.1.10.48.1.10.1."; // HDSL2-SHDSL span profile table
    static IPDSLAMChassis chassis;
    static SHDSLProfileList_Screen screen;
    static JTable table;
    static SHDSLLineProfile panel;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.14", "127.0.0.14", 12);
        // Both tests share this screen in either run order. Modify leaves two rows, and the Add
        // test writes nothing.
        screen = FrameDriver.openScreen(chassis.getJMenuBar(), "SHDSL Profile List", chassis.getContentPane(),
                SHDSLProfileList_Screen.class);
        table = (JTable) field("jTable1");
        panel = (SHDSLLineProfile) field("profilePanel0");
        waitFor("2 profiles listed", () -> table.getRowCount() == 2 && button("refreshBtn").isEnabled());
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void modifiedMaxRateIsWrittenAndShownOnRefresh() throws Exception {
        // The row order is not fixed, so the ADAPTIVE profile is found by name. Otherwise it is
        // taken to be row 1.
        final int row = "ADAPTIVE".equals(table.getValueAt(0, 0)) ? 0 : 1;
        assertEquals("2056 / 200", table.getValueAt(row, 2)); // max / min rate in kbps
        SwingUtilities.invokeAndWait(() -> { // the user clicks the row, which enables Modify
            table.setRowSelectionInterval(row, row);
            Rectangle r = table.getCellRect(row, 0, true);
            // Selection alone is not enough. A real button-1 click is dispatched so the table's
            // mouse handling enables Modify.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
        });
        click(button("modifyBtn")); // opens the modal dialog and fills it from the device
        // The new rate is set only after the dialog shows ADAPTIVE and 2056, so the fill cannot
        // overwrite it.
        waitFor("dialog filled", () -> panel.isShowing() && "ADAPTIVE".equals(panel.jTextField1.getText())
                && Integer.valueOf(2056).equals(panel.jSpinner2.getValue()));
        SwingUtilities.invokeAndWait(() -> panel.jSpinner2.setValue(Integer.valueOf(1544)));
        click(panel.okBtn);
        // The spinner holds kbps and the device bits per second, so 1544 is written as 1544000.
        // The row index is the name in OID form from strToOid.
        waitFor("SET reached the device", () -> "1544000".equals(read(SPAN + "4." + SNMPUtil.strToOid("ADAPTIVE"))));
        // the configuration result starts the refresh of the table
        waitFor("refresh shows it", () -> table.getRowCount() == 2 && "1544 / 200".equals(table.getValueAt(row, 2)));
    }

    @Test
    public void blankOrInvalidNameShowsWarningAndSendsNothing() throws Exception {
        click(button("addBtn"));
        waitFor("add dialog", () -> panel.isShowing());
        click(panel.okBtn);
        assertEquals("Data is blank!", answer(JOptionPane.OK_OPTION, 5000));
        SwingUtilities.invokeAndWait(() -> panel.jTextField1.setText("line#1"));
        click(panel.okBtn);
        assertEquals("Invalid Profile name!", answer(JOptionPane.OK_OPTION, 5000));
        assertTrue(panel.isShowing()); // the dialog stays open for the user to correct the name
        click(panel.cancelBtn);
        // No object under the name's index means the device never got the row.
        assertNull(read(SPAN + "16." + SNMPUtil.strToOid("line#1")));
        assertEquals(2, table.getRowCount());
    }

    /** Polls the condition for up to 15 s (the screen's query and configuration threads). */
    static void waitFor(String what, Callable<Boolean> c) throws Exception {
        // 150 polls of 100 ms make the 15 s. The condition is checked once more after the loop, so
        // the assert names what timed out.
        for (int i = 0; i < 150 && !c.call(); i++) {
            Thread.sleep(100);
        }
        assertTrue(what, c.call());
    }

    /** Re-reads one object from the device with an SNMPUtil of its own, not the screen's; null when absent. */
    static String read(String oid) throws Exception {
        Object o = StandInRun.query("127.0.0.14", oid, 2);
        // Anything but an SnmpVar array, such as an absent object, reads as null.
        return o instanceof SnmpVar[] ? ((SnmpVar[]) o)[0].toString() : null;
    }

    /** The screen's package-private fields (it lives in the AM0022 package). */
    static Object field(String name) throws Exception {
        // getDeclaredField sees only fields declared on this class, not inherited ones.
        // setAccessible lets them be read from this package.
        Field f = SHDSLProfileList_Screen.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }

    static AbstractButton button(String name) throws Exception {
        return (AbstractButton) field(name);
    }
}
