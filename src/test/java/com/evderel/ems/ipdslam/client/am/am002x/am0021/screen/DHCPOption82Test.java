package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * Configuration > Port Agent ID of AM0021: Refresh empties and fills the table on the event thread, where
 * the table is painted.
 */
public class DHCPOption82Test {

    /**
     * Runs once after the class and closes what StandInRun.open set up inside the test.
     */
    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void refreshFillsTheTableOnTheEventThread() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
        final DHCPOption82_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Port Agent ID",
                chassis.getContentPane(), DHCPOption82_Screen.class);
        // The first load must have rows, because with 0 rows the later wait on inserts >= rows
        // would pass at once.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled() && screen.jTable1.getRowCount() > 0;
            }
        }, 60000);
        // These counters are atomic because the listener writes them and the test thread reads
        // them.
        final AtomicInteger inserts = new AtomicInteger();
        final AtomicInteger offEdt = new AtomicInteger();
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.jTable1.getModel().addTableModelListener(new TableModelListener() {
                    public void tableChanged(TableModelEvent e) {
                        // Any event delivered outside the event dispatch thread is counted, and
                        // the assertion below expects 0.
                        if (!SwingUtilities.isEventDispatchThread()) {
                            offEdt.incrementAndGet();
                        }
                        // Events of other types are ignored, so only rows added by the refill move
                        // this counter.
                        if (e.getType() == TableModelEvent.INSERT) {
                            inserts.incrementAndGet();
                        }
                    }
                });
                return null;
            }
        });
        // The row count is taken after the listener is attached and before the click, so with 4
        // rows the refresh must produce 4 inserts.
        final int rows = FrameDriver.onEdt(new Callable<Integer>() {
            public Integer call() {
                return screen.jTable1.getRowCount();
            }
        });
        FrameDriver.click(screen.refreshBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Refresh must also be enabled again, so the wait does not end while the refresh
                // is still running.
                return inserts.get() >= rows && screen.refreshBtn.isEnabled();
            }
        }, 60000);
        // Gives late events half a second to arrive before the off-thread count is read.
        Thread.sleep(500);
        assertEquals("table model changed off the event thread", 0, offEdt.get());
        assertTrue(FrameDriver.onEdt(new Callable<Boolean>() {
            public Boolean call() {
                // The table must be back to its old size, with "1" in the first cell of the first
                // row.
                return screen.jTable1.getRowCount() == rows && "1".equals(screen.jTable1.getValueAt(0, 0));
            }
        }));
    }
}
