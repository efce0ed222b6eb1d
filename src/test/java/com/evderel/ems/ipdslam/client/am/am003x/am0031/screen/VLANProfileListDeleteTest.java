/*
 * Drives VLAN Profile List on a chassis that StandInRun opens once for the class. The test waits
 * for the first tab's table to load, selects row 0 and hands a click to the screen's own handler,
 * then presses Delete and answers No. It finally checks on the EDT that the tabs are enabled again
 * and that rows remain.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0031 VLAN Profile List: Delete on the IP traffic profile tab answered with No keeps the profile and gives
 * the tabs back, so the user can go on to another tab.
 */
public class VLANProfileListDeleteTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.12", "127.0.0.12", 2);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    /**
     * The 60-second timeout fails the test if a dialog or wait hangs, rather than letting it block
     * the whole run.
     */
    @Test(timeout = 60000)
    public void answeringNoToDeleteGivesTheTabsBack() throws Exception {
        final VLANProfileList_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "VLAN Profile List",
                chassis.getContentPane(), VLANProfileList_Screen.class);
        // The test takes rows plus enabled tabs as its sign that the screen is ready before it
        // selects anything.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.jTable3.getRowCount() > 0 && screen.jTabbedPane1.isEnabled();
            }
        }, 20000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.jTabbedPane1.setSelectedIndex(0);
                screen.jTable3.setRowSelectionInterval(0, 0);
                // one click on the row, which enables Delete
                screen.jTable3_mouseClicked(new MouseEvent(screen.jTable3, MouseEvent.MOUSE_CLICKED, 0L, 0, 5, 5, 1, false));
                return null;
            }
        });
        FrameDriver.click(screen.deleteBtn);
        // answer returns the dialog's text, so this checks that the question was the delete
        // confirmation.
        assertEquals("Are you sure to delete?", FrameDriver.answer(JOptionPane.NO_OPTION, 10000));
        // The pause gives the screen time to handle the No answer before its state is read.
        Thread.sleep(1000);
        assertTrue(FrameDriver.onEdt(new Callable<Boolean>() {
            public Boolean call() {
                return screen.jTabbedPane1.isEnabled() && screen.jTable3.getRowCount() > 0;
            }
        }));
    }
}
