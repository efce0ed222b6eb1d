package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.event.FocusEvent;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Configuration > Next-hop Information of AM0031: with the table emptied through the screen, Add of a
 * next hop whose last octet is 0 is refused as invalid and writes nothing to the device.
 */
public class NextHopAddTest {
    private static final String NAME_COLUMN = ".1.3.6.1.4.1.3646.1300.6.6.1.1.1";

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void hostPartZeroIsRefusedWhenTheTableIsEmpty() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.12", "127.0.0.12", 2);
        final ISPInfoforIPoverATM_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "Next-hop Information", chassis.getContentPane(), ISPInfoforIPoverATM_Screen.class);
        waitForRows(screen, 2);
        // the user deletes the two seeded next hops, one after the other
        for (int left = 1; left >= 0; left--) {
            FrameDriver.waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    // a click on the row selects it and gives the table the focus, which turns Delete on
                    // (the focus manager may drop the event while focus settles after a dialog: retried)
                    screen.jTable1.setRowSelectionInterval(0, 0);
                    screen.jTable1.dispatchEvent(new FocusEvent(screen.jTable1, FocusEvent.FOCUS_GAINED));
                    return screen.deleteBtn.isEnabled();
                }
            }, 10000);
            FrameDriver.click(screen.deleteBtn);
            assertEquals("Are you sure to delete?", FrameDriver.answer(JOptionPane.YES_OPTION, 10000));
            waitForRows(screen, left);
        }
        FrameDriver.click(screen.addBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.cfgDlg.isShowing();
            }
        }, 10000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.jTextField1.setText("ISP-C");
                screen.ipAddressField1.setText("10.10.3.0");
                return null;
            }
        });
        FrameDriver.click(screen.okCfgBtn);
        String text = FrameDriver.answer(JOptionPane.OK_OPTION, 10000);
        assertTrue(text, text.startsWith("IP Address is invalid"));
        assertNull(StandInRun.query("127.0.0.12", NAME_COLUMN + "." + SNMPUtil.strToOid("ISP-C"),
                SNMPUtil.QUERY_TYPE_SCALAR));
    }

    /** Waits until the screen's refresh has finished with the given number of rows. */
    private static void waitForRows(final ISPInfoforIPoverATM_Screen screen, final int rows) throws Exception {
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled() && screen.jTable1.getRowCount() == rows;
            }
        }, 20000);
    }
}
