/*
 * Adds a profile through the Add dialog of the AMA1031SD Local Profile Management screen and
 * checks that a later Refresh tells the table's model listeners that two profiles are now listed.
 * The test waits for the first load's single row before adding its listener. It then finds the Add
 * dialog among the open windows, types a name, confirms, waits for the dialog to close, and clicks
 * Refresh. The listener stores the row count on every change, so the wait for 2 passes once an
 * event finds both profiles in the table.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Window;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Local Profile Management of the AMA1031SD (127.0.0.19): after a profile is added with the Add
 * dialog, Refresh lists two profiles and tells the table's listeners (the JTable is one) so.
 */
public class LocalProfileRefreshTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.19_161", "127.0.0.19", 7);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void refreshAfterAddTellsTheTable() throws Exception {
        final LocalProfileManagementScreen list = FrameDriver.openScreen(chassis.getJMenuBar(),
            "Local Profile Management", chassis.getContentPane(), LocalProfileManagementScreen.class);
        // The listener is added only after the single first-load row, so told reflects changes
        // made after the add.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.profileTable.getRowCount() == 1;
            }
        }, 10000);
        // Starts at 0, so no value stored before an event can match 2.
        final int[] told = {0};
        list.profileTable.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                told[0] = list.profileTable.getRowCount();
            }
        });
        FrameDriver.click(list.addBtn);
        final ProfileManagementScreen[] add = new ProfileManagementScreen[1];
        // The dialog is searched for on each poll because it may show after the click returns; the
        // name is typed as soon as it is found, so the Add click below never meets an empty name
        // field.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing())
                        add[0] = FrameDriver.find((JDialog) w, ProfileManagementScreen.class, null);
                if (add[0] != null)
                    add[0].profileNameTF.setText("P1");
                return add[0] != null;
            }
        }, 10000);
        FrameDriver.click(add[0].addBtn);
        // The dialog closing marks the add as finished; clicking Refresh before that could still
        // list only one profile.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !add[0].isShowing();
            }
        }, 10000);
        FrameDriver.click(list.refreshBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return told[0] == 2;
            }
        }, 10000);
    }
}
