package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.beans.PropertyChangeEvent;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * DSL Bin Information of an AMA1011 (127.0.0.15; bin data of line port 1 in ama1011.txt): a powered on
 * card lists each port once, and a Refresh draws its charts on the event thread, where the port list
 * redraws and clears them.
 */
public class DSLBinInformationTest {
    static DSLBinInformationScreen screen;

    @BeforeClass
    public static void open() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.15", "127.0.0.15", 3);
        screen = FrameDriver.openScreen(chassis.getJMenuBar(), "DSL Bin Information", chassis.getContentPane(),
                DSLBinInformationScreen.class);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void powerOnListsEachPortOnce() throws Exception {
        String ports = FrameDriver.onEdt(new Callable<String>() {
            public String call() {
                // Called directly on the event thread, so the combo box is read in the same call,
                // after the handler returns.
                screen.propertyChange(new PropertyChangeEvent(this, "powerOn", Boolean.FALSE, Boolean.TRUE));
                // getItemAt(47) is the 48th entry, which is the last one when the count is 48.
                // Joining both values into one string makes a single assertion that shows both on
                // failure.
                return screen.portCbx.getItemCount() + " ports, last " + screen.portCbx.getItemAt(47);
            }
        });
        assertEquals("48 ports, last Port 48", ports);
    }

    @Test
    public void refreshDrawsTheChartsOnTheEventThread() throws Exception {
        final Set<String> threads = new LinkedHashSet<String>();
        // The listener goes onto the shared screen, whose port list the power-on test may already
        // have rebuilt, since JUnit does not fix test order.
        screen.data1.addChangeListener(new DatasetChangeListener() {
            public void datasetChanged(DatasetChangeEvent e) {
                synchronized (threads) {
                    if (!SwingUtilities.isEventDispatchThread()) {
                        threads.add(Thread.currentThread().getName());
                    }
                }
            }
        });
        FrameDriver.click(screen.refreshBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // data1 reaching 32 columns while Refresh is enabled again ends the wait. The
                // check runs on the event thread every 50 ms for up to 10 s.
                return screen.data1.getColumnCount() == 32 && screen.refreshBtn.isEnabled();
            }
        }, 10000);
        synchronized (threads) {
            assertTrue("chart changed on " + threads, threads.isEmpty());
        }
    }
}
