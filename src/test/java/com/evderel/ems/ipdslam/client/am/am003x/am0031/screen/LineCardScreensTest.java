package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The AM0031 chassis's line card screens against its device stand-in: Board Setting plans a card
 * with AM0031's own board-type codes, and xDSL Bits Allocation reads the port's tones on AM0031's
 * MIB branch.
 */
public class LineCardScreensTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.12", "127.0.0.12", 2);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void boardSettingPlansTheLineCardWithAm0031sCode() throws Exception {
        final BoardSettingNew_Screen screen = open("Board Setting", BoardSettingNew_Screen.class);
        waitFor(screen, "DAS-4192 SHDSLx48 Board"); // LC3 is planned SHDSL (20)
        // invokeLater returns at once, so the test thread can go on polling cfgDlg while the
        // handler runs on the event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                screen.jTable1.setRowSelectionInterval(2, 2);
                screen.modifyBtn_actionPerformed(null);
            }
        });
        // Waits up to 100 × 100 ms, about 10 s, for the dialog to show.
        for (int i = 0; i < 100 && !screen.cfgDlg.isShowing(); i++) {
            Thread.sleep(100);
        }
        // Index 2 is the SHDSL type that LC3 is planned with, read from the device into the
        // dialog.
        assertEquals("planned type read back", 2, screen.jComboBox2.getSelectedIndex());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                screen.jComboBox2.setSelectedIndex(1); // ADSL AnnexA
            }
        });
        FrameDriver.click(screen.jButton1);
        FrameDriver.answer(JOptionPane.YES_OPTION, 5000);
        // The row is reread after the write, so the new text in it confirms the device took the
        // value.
        waitFor(screen, "DAS-4192 ADSL AnnexA Board"); // 11 on the device, read back after the write
    }

    @Test
    public void bitsAllocationShowsThePortsTones() throws Exception {
        DSLBitsAllocation_Screen screen = open("xDSL Bits Allocation", DSLBitsAllocation_Screen.class);
        // One row per tone, 512 in all; polls up to about 10 s.
        for (int i = 0; i < 100 && screen.jTable1.getRowCount() < 512; i++) {
            Thread.sleep(100);
        }
        assertEquals(512, screen.jTable1.getRowCount());
        // Spot checks of two tones' values in columns 1 and 2.
        assertEquals("10", screen.jTable1.getValueAt(6, 1));
        assertEquals("12", screen.jTable1.getValueAt(33, 2));
    }

    /** Waits until the LC3 row of Board Setting shows the planned type. */
    private static void waitFor(BoardSettingNew_Screen screen, String planned) throws Exception {
        // 200 × 100 ms, about 20 s. The row count is checked first, so getValueAt(2, 2) is never
        // asked of a shorter table.
        for (int i = 0; i < 200 && !(screen.jTable1.getRowCount() > 2 && planned.equals(screen.jTable1.getValueAt(2, 2))); i++) {
            Thread.sleep(100);
        }
        assertEquals(planned, screen.jTable1.getValueAt(2, 2));
    }

    private static <T> T open(String text, Class<T> type) throws Exception {
        return FrameDriver.openScreen(chassis.getJMenuBar(), text, chassis.getContentPane(), type);
    }
}
