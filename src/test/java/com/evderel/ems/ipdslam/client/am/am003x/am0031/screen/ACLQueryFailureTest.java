package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import static org.junit.Assert.assertTrue;

import com.evderel.ems.ipdslam.testutil.FrameDriver;

import java.awt.Cursor;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.junit.Test;

import standin.DslamStandIn;

/**
 * AM0031 Access Control List whose device stops answering: after the time-out message of a Refresh the
 * slot and port stay selectable, so the user can turn to another port.
 */
public class ACLQueryFailureTest {

    @Test
    public void failedQueryLeavesSlotAndPortSelectable() throws Exception {
        DslamStandIn devices = DslamStandIn.start();
        final ACL_Screen screen = FrameDriver.onEdt(new Callable<ACL_Screen>() {
            public ACL_Screen call() {
                ACL_Screen panel = new ACL_Screen(null);
                Properties p = new Properties();
                p.setProperty("HOST", "127.0.0.12");
                p.setProperty("DEVICE_TYPE", "2");
                p.setProperty("cardIndex", "1");
                p.setProperty("portIndex", "1");
                panel.setProperties(p);
                panel.customInit(null);
                return panel;
            }
        });
        waitForQueryEnd(screen);
        devices.close(); // the device stops answering
        FrameDriver.click(screen.refreshBtn);
        // the user closes the time-out message
        FrameDriver.closeMessage(30000);
        waitForQueryEnd(screen);
        boolean selectable = FrameDriver.onEdt(new Callable<Boolean>() {
            public Boolean call() {
                return screen.jComboBox2.isEnabled() && screen.jComboBox3.isEnabled();
            }
        });
        assertTrue("slot and port combos are left disabled", selectable);
    }

    /** Opened on a device that does not answer: the first query's time-out message can be closed. */
    @Test(timeout = 60000)
    public void unansweredFirstQueryLeavesTheScreenUsable() throws Exception {
        final ACL_Screen screen = FrameDriver.onEdt(new Callable<ACL_Screen>() {
            public ACL_Screen call() {
                ACL_Screen panel = new ACL_Screen(null);
                Properties p = new Properties();
                p.setProperty("HOST", "127.0.0.99"); // no stand-in agent answers there
                p.setProperty("DEVICE_TYPE", "2");
                p.setProperty("cardIndex", "1");
                p.setProperty("portIndex", "1");
                panel.setProperties(p);
                panel.customInit(null);
                return panel;
            }
        });
        FrameDriver.closeMessage(30000);
        waitForQueryEnd(screen);
    }

    /** Waits until the query has re-enabled Refresh and restored the cursor. */
    private static void waitForQueryEnd(final ACL_Screen screen) throws Exception {
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled() && screen.getCursor().getType() == Cursor.DEFAULT_CURSOR;
            }
        }, 20000);
    }
}
