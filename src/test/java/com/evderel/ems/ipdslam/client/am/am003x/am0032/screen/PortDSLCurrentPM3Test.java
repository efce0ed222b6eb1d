/*
 * Checks that a Refresh on the AM0032 xDSL Current Performance screen changes both of its table
 * models only on the Swing event thread. After a first full load, one listener is added to the
 * models of jTable1 and jTable2. It counts every change and, separately, every change made off the
 * event thread. A Refresh click must then cause at least one change and bring the button back, and
 * the off-thread count must stay at zero.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Performance > xDSL Current Performance of the AM0032 (127.0.0.14), ADSL port 1-1: Refresh clears and
 * fills the tables on the event thread, where they are painted.
 */
public class PortDSLCurrentPM3Test {

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void refreshFillsTheTablesOnTheEventThread() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.14", "127.0.0.14", 12);
        final PortDSLCurrentPM3_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "xDSL Current Performance", chassis.getContentPane(), PortDSLCurrentPM3_Screen.class);
        // The first load counts as done when Refresh is enabled, jTable1 has more than six rows,
        // and cell (5, 3) is no longer empty, so the listener is not added while that load is
        // still filling the table.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled() && screen.jTable1.getRowCount() > 6
                        && !"".equals(screen.jTable1.getValueAt(5, 3));
            }
        }, 60000);
        // AtomicInteger because the listener may run on any thread while the test thread reads the
        // counts.
        final AtomicInteger changes = new AtomicInteger();
        final AtomicInteger offEdt = new AtomicInteger();
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // One listener instance is shared by both models, so changes holds the total for
                // the two tables.
                TableModelListener listener = new TableModelListener() {
                    public void tableChanged(TableModelEvent e) {
                        changes.incrementAndGet();
                        if (!SwingUtilities.isEventDispatchThread()) {
                            offEdt.incrementAndGet();
                        }
                    }
                };
                screen.jTable1.getModel().addTableModelListener(listener);
                screen.jTable2.getModel().addTableModelListener(listener);
                return null;
            }
        });
        // changes > 0 alone could be met by the first event of the reload; also requiring Refresh
        // to be enabled again waits for the whole reload before offEdt is checked.
        FrameDriver.click(screen.refreshBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return changes.get() > 0 && screen.refreshBtn.isEnabled();
            }
        }, 60000);
        assertEquals("table model changed off the event thread", 0, offEdt.get());
    }
}
