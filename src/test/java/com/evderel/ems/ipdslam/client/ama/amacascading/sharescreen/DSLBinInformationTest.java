package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import static org.junit.Assert.assertTrue;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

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
 * DSL Bin Information of an AMA1021SD (127.0.0.17; bin data of line port 1 in ama1021sd.txt): a Refresh
 * draws its charts on the event thread, where the port list redraws and clears them.
 */
public class DSLBinInformationTest {
    static DSLBinInformationScreen screen;

    @BeforeClass
    public static void open() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.17_161", "127.0.0.17", 5);
        screen = FrameDriver.openScreen(chassis.getJMenuBar(), "DSL Bin Information", chassis.getContentPane(),
                DSLBinInformationScreen.class);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void refreshDrawsTheChartsOnTheEventThread() throws Exception {
        // A LinkedHashSet keeps each offending thread name once, in first-seen order, for the
        // failure message. It is guarded by its own lock because the listener may run on any
        // thread while the test thread reads it.
        final Set<String> threads = new LinkedHashSet<String>();
        screen.data3.addChangeListener(new DatasetChangeListener() {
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
                // waitUntil evaluates this on the event thread every 50 ms for up to 10 s.
                // Requiring Refresh enabled as well as 512 items keeps the wait from stopping at a
                // partly filled dataset.
                return screen.data3.getItemCount() == 512 && screen.refreshBtn.isEnabled();
            }
        }, 10000);
        // Read only after the wait, so changes fired during the refresh are already recorded.
        synchronized (threads) {
            assertTrue("chart changed on " + threads, threads.isEmpty());
        }
    }
}
