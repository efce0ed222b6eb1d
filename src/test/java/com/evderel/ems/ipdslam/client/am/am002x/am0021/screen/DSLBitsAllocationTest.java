/*
 * Opens the xDSL Bits Allocation screen, selects slot index 2 so its query thread raises a
 * warning, and while that warning shows selects slot index 0. It then posts a task with
 * invokeLater and waits up to 5 s for the task to run; if it does not run, the event thread is
 * stuck. edtFree carries that outcome to the @AfterClass hook, which skips StandInRun.close when
 * the thread is blocked.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertTrue;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Performance > xDSL Bits Allocation of AM0021: choosing another slot while the query thread's
 * "Entity type is invalid" warning (slot 3, an SHDSL card) is showing leaves the event thread free.
 */
public class DSLBitsAllocationTest {
    /**
     * Starts as true, so a test that fails before the event-thread check still gets its window
     * closed.
     */
    private static boolean edtFree = true;

    @AfterClass
    public static void close() {
        // with the event thread blocked, disposing the window would wait for ever
        if (edtFree) {
            StandInRun.close();
        }
    }

    @Test
    public void slotChangeDuringTheWarningKeepsTheEventThreadFree() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
        final DSLBitsAllocation_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "xDSL Bits Allocation", chassis.getContentPane(), DSLBitsAllocation_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled();
            }
        }, 20000);
        // Index 2 is the third entry of slotCb, the slot whose query raises the warning.
        selectSlot(screen, 2);
        JOptionPane warning = FrameDriver.waitForOptionPane(10000);
        // Posted with invokeLater, not run directly, so the test thread does not hang if this
        // selection blocks the event thread.
        selectSlot(screen, 0);
        final CountDownLatch edt = new CountDownLatch(1);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                edt.countDown();
            }
        });
        // Stored before the assert, so close sees the result even when the assert throws.
        edtFree = edt.await(5, TimeUnit.SECONDS);
        assertTrue("event thread blocked", edtFree);
        // Answers the warning with OK; this line is reached only once the event thread has been
        // shown to be free.
        FrameDriver.setValue(warning, JOptionPane.OK_OPTION);
    }

    private static void selectSlot(final DSLBitsAllocation_Screen screen, final int index) {
        // invokeLater returns at once, so selectSlot never waits for the selection to happen.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                screen.slotCb.setSelectedIndex(index);
            }
        });
    }
}
