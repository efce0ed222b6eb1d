/*
 * Opens the AMA1011SD ADSL Line Profile screen, waits until its table holds the one profile read
 * from the device, and checks that a Refresh notifies the table model's listeners on the event
 * thread with that row in place. A listener added after the first load writes the row count when
 * it is called on the event thread and -1 otherwise. The wait passes as soon as an event-thread
 * call has found one row.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ADSL Line Profile of the AMA1011SD chassis (127.0.0.16), read from the device: Refresh
 * reloads its one profile and tells the table's listeners (the JTable is one) so, on the event
 * thread.
 */
public class LocalProfileRefreshTest {
    static IPDSLAMChassis chassis;

    /**
     * The chassis window is opened once for the class and reused by its test.
     */
    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.16_161", "127.0.0.16", 4);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void refreshTellsTheTableOnTheEventThread() throws Exception {
        final LocalProfileManagementScreen list = FrameDriver.openScreen(chassis.getJMenuBar(),
            "ADSL Line Profile", chassis.getContentPane(), LocalProfileManagementScreen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The listener is added only after this first load shows its single row, so that
                // load's own events are not counted.
                return list.profileTable.getRowCount() == 1;
            }
        }, 10000);
        // A one-element array lets the anonymous listener write a value that the polling thread
        // reads; 0 means no event has come yet.
        final int[] told = {0};
        list.profileTable.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                told[0] = SwingUtilities.isEventDispatchThread() ? list.profileTable.getRowCount() : -1;
            }
        });
        // If Refresh sends no event, told stays 0 and the wait fails after 10 s.
        FrameDriver.click(list.refreshBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return told[0] == 1;
            }
        }, 10000);
    }
}
