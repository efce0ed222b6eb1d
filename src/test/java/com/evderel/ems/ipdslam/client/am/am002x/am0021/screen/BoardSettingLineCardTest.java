package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;

import com.adventnet.nms.topodb.ManagedObject;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Board Setting of AM0021: Modify, OK on the LC1 row writes the card, reads back its run-time
 * tagged mode, VLAN pass-through and AAL5 encapsulation, and sets them on the card object as the
 * tag, vtp and vcm properties its LineBoardCard shows.
 */
public class BoardSettingLineCardTest {

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void lineCardRowSetsTheCardObjectsProperties() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
        final BoardSettingNew_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Board Setting",
                chassis.getContentPane(), BoardSettingNew_Screen.class);
        // Waits up to 20 s until row 0 holds LC1 in column 1.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.jTable1.getRowCount() > 0 && "LC1".equals(screen.jTable1.getValueAt(0, 1));
            }
        }, 20000);
        // invokeLater, because the modal dialog would block an EDT task waiting for it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                screen.jTable1.setRowSelectionInterval(0, 0);
                screen.modifyBtn_actionPerformed(null); // shows the modal dialog
            }
        });
        // Up to 10 s; the loop ends either way.
        for (int i = 0; i < 100 && !screen.cfgDlg.isShowing(); i++) {
            Thread.sleep(100);
        }
        FrameDriver.click(screen.jButton1);
        // The confirmation is answered with Yes within 5 s.
        FrameDriver.answer(JOptionPane.YES_OPTION, 5000);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !screen.cfgDlg.isShowing(); // closed only after the set succeeded and was read back
            }
        }, 30000);

        // The card object is named after the device address plus _LC1.
        ManagedObject lc = ClientAPIUtil.getTopoAPI().getByName("127.0.0.11_LC1");
        // the device's run-time values: tagged mode 1, VLAN pass-through 1, AAL5 encapsulation 1 (LLC)
        assertEquals("true", lc.getUserProperty("tag"));
        // The properties hold the strings "true" and "false", not booleans.
        assertEquals("true", lc.getUserProperty("vtp"));
        assertEquals("false", lc.getUserProperty("vcm"));
    }
}
