package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.nms.util.ClientFrameWorkAPI;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.applet.Applet;
import java.awt.Window;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Local Profile Management ("ADSL Line Profile") of the cascading AMA chassis, built as their menu
 * actions build it: after a profile is added with the Add dialog, Refresh lists two profiles and
 * tells the table's listeners (the JTable is one) so.
 */
public class LocalProfileRefreshTest {

    @BeforeClass
    public static void open() throws Exception {
        StandInRun.open("127.0.0.17_161", "127.0.0.17", 5);
    }

    @AfterClass
    public static void close() throws Exception {
        FrameDriver.closeAll();
        StandInRun.close();
    }

    @Test
    public void refreshAfterAddTellsTheTable() throws Exception {
        // The applet from a fresh ClientFrameWorkAPI is passed to both the constructor and
        // customInit, as FrameDriver.open does for frames.
        final Applet applet = new ClientFrameWorkAPI(new Properties()).getAppletInstance();
        final LocalProfileManagementScreen list = FrameDriver.onEdt(new Callable<LocalProfileManagementScreen>() {
            public LocalProfileManagementScreen call() {
                LocalProfileManagementScreen screen = new LocalProfileManagementScreen(applet);
                JFrame frame = new JFrame();
                frame.getContentPane().add(screen);
                frame.pack();
                frame.setVisible(true);
                screen.setProperties(new Properties());
                screen.customInit(applet);
                return screen;
            }
        });
        // The baseline of one row must be in place before the listener is added, so events from
        // the initial load cannot set told.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.profileTable.getRowCount() == 1;
            }
        }, 10000);
        // A one-element array lets the anonymous listener store a value that the waiting condition
        // reads. It holds the row count seen at the latest model event, or 0 until one fires.
        final int[] told = {0};
        list.profileTable.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                told[0] = list.profileTable.getRowCount();
            }
        });
        FrameDriver.click(list.addBtn);
        final ProfileManagementScreen[] add = new ProfileManagementScreen[1];
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Scans every showing dialog for a ProfileManagementScreen. The name is typed in
                // the same event-thread call that finds it, so it is set before the Add click
                // below is queued.
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing())
                        add[0] = FrameDriver.find((JDialog) w, ProfileManagementScreen.class, null);
                if (add[0] != null)
                    add[0].profileNameTF.setText("P1");
                return add[0] != null;
            }
        }, 10000);
        FrameDriver.click(add[0].addBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waiting for the dialog to close puts the Refresh after the add has finished.
                return !add[0].isShowing();
            }
        }, 10000);
        FrameDriver.click(list.refreshBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // One profile before plus P1 gives 2, so an event seen with 2 rows shows that the
                // refresh reached the JTable's model.
                return told[0] == 2;
            }
        }, 10000);
    }
}
