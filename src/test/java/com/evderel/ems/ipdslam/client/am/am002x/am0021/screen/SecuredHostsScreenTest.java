package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Secured Hosts of the AM0021 chassis: a range whose start has the larger last octet while a
 * higher octet increases (192.0.2.200 to 192.0.3.5) is accepted by Modify and listed as Enable.
 */
public class SecuredHostsScreenTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
        Thread.sleep(2000);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void rangeAcrossAnOctetIsListedAsEnable() throws Exception {
        final SecuredHosts_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Secured Hosts",
                chassis.getContentPane(), SecuredHosts_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Row 0 is edited only after both rows are listed and refreshBtn is enabled again.
                return Boolean.valueOf(screen.jTable1.getRowCount() == 2 && screen.refreshBtn.isEnabled());
            }
        }, 15000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // as Modify fills the dialog from the selected row, then the user edits the range
                screen.jTable1.setRowSelectionInterval(0, 0);
                // The start's last octet, 200, is above the end's, 5, while the third octet rises
                // from 2 to 3. A check of last octets alone would reject this range.
                screen.ipAddressField1.setText("192.0.2.200");
                screen.ipAddressField2.setText("192.0.3.5");
                screen.jCheckBox1.setSelected(true);
                // modify() is called directly on the event thread.
                screen.modify();
                return null;
            }
        });
        // the write's result starts the refresh
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until row 0 shows the new end address, so the Enable check reads the
                // refreshed row, not the edited one.
                return Boolean.valueOf(screen.jTable1.getRowCount() == 2 && screen.refreshBtn.isEnabled()
                        && "192.0.3.5".equals(screen.jTable1.getValueAt(0, 2)));
            }
        }, 15000);
        assertEquals("Enable", screen.jTable1.getValueAt(0, 4));
    }
}
