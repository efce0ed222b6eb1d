package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.beans.utilbeans.OptionDialog;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Status > Bridge Filtering Database of AM0031 reads the tagged mode of the device's one network
 * card (slot 5, 10500), so it opens with no error dialog and lists port 1/1's entries.
 */
public class BridgeFilteringDatabaseTest {

    @AfterClass
    public static void close() {
        // Closes what the test itself opened, because StandInRun.open is called inside the test
        // here, not in a BeforeClass method.
        StandInRun.close();
    }

    @Test
    public void opensWithNoErrorAndListsThePortsEntries() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.12", "127.0.0.12", 2);
        final Container content = chassis.getContentPane();
        FrameDriver.click(FrameDriver.menuItem(chassis.getJMenuBar(), "Bridge Filtering Database"));
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The screen is looked up again on every poll, because find returns null until it
                // has been added to the content pane.
                BridgeFilteringDatabase_Screen s = FrameDriver.find(content, BridgeFilteringDatabase_Screen.class, null);
                return errorDialog() != null || (s != null && s.jTable1.getRowCount() == 2);
            }
        }, 20000);
        // If the wait ended on a dialog, this fails and reports the dialog's title.
        assertNull("error dialog", errorDialog());
        final BridgeFilteringDatabase_Screen screen = FrameDriver.find(content, BridgeFilteringDatabase_Screen.class, null);
        assertEquals("00:1a:2b:3c:4d:11", screen.jTable1.getValueAt(0, 4));
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.jTable1.setRowSelectionInterval(0, 0);
                // The selection plus a MOUSE_CLICKED at x 10, y 2, which lies inside row 0,
                // reproduce a user click before Delete is checked.
                screen.jTable1.dispatchEvent(new MouseEvent(screen.jTable1, MouseEvent.MOUSE_CLICKED, 0, 0, 10, 2, 1, false));
                return null;
            }
        });
        // Read after onEdt has returned, so the click has already been processed.
        assertTrue("Delete enabled", screen.deleteBtn.isEnabled());
    }

    /** The title of a showing error dialog (SNMPUtil.showStatus), or null. */
    private static String errorDialog() {
        // Window.getWindows also lists hidden windows that have not been disposed, so isShowing
        // filters them out. The first match's title is returned.
        for (Window w : Window.getWindows()) {
            if (w instanceof OptionDialog && w.isShowing()) {
                return ((OptionDialog) w).getTitle();
            }
        }
        return null;
    }
}
