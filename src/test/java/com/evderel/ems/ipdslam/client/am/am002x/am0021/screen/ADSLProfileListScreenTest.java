/*
 * Opens the chassis and opens ADSL Profile List from the menu, then waits until the table has rows
 * and both refresh and the tabs are enabled. It then selects the first row, presses Delete and
 * answers No. The test passes once the tabbed pane is enabled again within five seconds.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * ADSL Profile List of AM0021: Delete disables the tabs while it asks; answering No leaves the
 * profile and gives the tabs back.
 */
public class ADSLProfileListScreenTest {

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void deleteAnsweredNoEnablesTheTabsAgain() throws Exception {
        // Opened inside the test rather than in a @BeforeClass, and closed once after the class.
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
        final ADSLProfileList_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "ADSL Profile List",
                chassis.getContentPane(), ADSLProfileList_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.jTable1.getRowCount() > 0 && screen.refreshBtn.isEnabled()
                        && screen.jTabbedPane1.isEnabled();
            }
        }, 20000);
        // Runs on the event thread so the confirmation that Delete raises does not block this
        // thread, which must stay free to answer it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                screen.jTable1.setRowSelectionInterval(0, 0);
                screen.deleteBtn_actionPerformed(null);
            }
        });
        FrameDriver.answer(JOptionPane.NO_OPTION, 5000);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.jTabbedPane1.isEnabled();
            }
        }, 5000);
    }
}
