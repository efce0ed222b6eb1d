package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Static Filtering Database of the AM0021 chassis: Delete confirmed with no row selected sends
 * nothing and gives the buttons back.
 */
public class StaticFdbScreenTest {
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
    public void deleteWithNoRowSelectedLeavesTheScreenUsable() throws Exception {
        final StaticFdb_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Static Filtering Database",
                chassis.getContentPane(), StaticFdb_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(screen.jTable1.getRowCount() == 2 && screen.refreshBtn.isEnabled());
            }
        }, 15000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // a Ctrl+click on the selected row: Delete is enabled by the click, no row stays selected
                screen.jTable1.setRowSelectionInterval(0, 0);
                // Called with null: only the handler's effect on the buttons is wanted.
                screen.jTable1_mouseClicked(null);
                screen.jTable1.clearSelection();
                return null;
            }
        });
        FrameDriver.click(screen.deleteBtn);
        // Yes is given to the delete confirmation within 10000 ms.
        FrameDriver.answer(JOptionPane.YES_OPTION, 10000); // "Are you sure to delete?"
        // Passes only if refreshBtn and addBtn are enabled again within 5000 ms. A delete that
        // keeps them disabled fails here.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(screen.refreshBtn.isEnabled() && screen.addBtn.isEnabled());
            }
        }, 5000);
    }
}
