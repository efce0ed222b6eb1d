/*
 * Opens the Protocol Based VLAN screen and waits until its table shows two rows and Add is
 * enabled. It clicks Add, waits for the dialog's Cancel button to show, fills the name and
 * ethernet type fields, and sends a key-released Enter to Cancel. Once the button stops showing,
 * it queries the device's name entry for that type 30 times over about 3 s and expects null each
 * time.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertNull;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Protocol Based VLAN of the AM0021 chassis: Enter on the focused Cancel button of the Add dialog
 * closes it and writes nothing to the device.
 */
public class ProtocolBasedVLANScreenTest {
    /**
     * The last OID arc, 2048, is the hex ethernet type 0800 typed into the dialog, read as a
     * decimal number. An entry the dialog wrote would appear under this OID.
     */
    static final String NAME_OID = ".1.3.6.1.4.1.3646.1300.7.1.27.2.1.2.2048"; // ethernet type 0800
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
        // A two-second pause after the chassis opens and before the test opens the screen.
        Thread.sleep(2000);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void enterOnCancelWritesNothing() throws Exception {
        final ProtocolBasedVLAN_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Protocol Based VLAN",
                chassis.getContentPane(), ProtocolBasedVLAN_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Two rows with Add enabled marks the end of the initial load.
                return Boolean.valueOf(screen.table.getRowCount() == 2 && screen.addBtn.isEnabled());
            }
        }, 15000);
        FrameDriver.click(screen.addBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The Cancel button showing is taken as the sign that the Add dialog is on screen.
                return Boolean.valueOf(screen.CancelBtn.isShowing());
            }
        }, 10000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.nameText.setText("IPv4");
                screen.ethernetTypeText.setText("0800");
                // Only a KEY_RELEASED event is dispatched, with keyCode VK_ENTER, char '\n' and no
                // modifiers. A listener acting on the release of Enter sees it, but one acting on
                // KEY_PRESSED would not.
                screen.CancelBtn.dispatchEvent(new KeyEvent(screen.CancelBtn, KeyEvent.KEY_RELEASED,
                        System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
                return null;
            }
        });
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Up to 5 s for the dialog to close after the Enter.
                return Boolean.valueOf(!screen.CancelBtn.isShowing());
            }
        }, 5000);
        // One read could pass before an asynchronous write lands, so the query repeats 30 times at
        // 100 ms intervals, and a non-null result on any of them fails the test.
        for (int i = 0; i < 30; i++) {
            assertNull("the Add dialog wrote its entry", StandInRun.query("127.0.0.11", NAME_OID, 1));
            Thread.sleep(100);
        }
    }
}
