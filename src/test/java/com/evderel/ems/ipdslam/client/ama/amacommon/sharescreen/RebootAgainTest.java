package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reboot and Restore Factory Configuration of the AMA1031SD (127.0.0.19): after a first reboot ends with the
 * card powering on, a second one shows its progress again instead of hanging with a busy cursor.
 */
public class RebootAgainTest {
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
    public void secondRebootShowsProgress() throws Exception {
        RebootScreen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Reboot",
                chassis.getContentPane(), RebootScreen.class);
        twice(screen, screen.rebootBtn, screen.jProgressBar1);
        screen.stop();
    }

    @Test
    public void secondRestoreShowsProgress() throws Exception {
        RestoreFactoryScreen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Restore Factory Configuration",
                chassis.getContentPane(), RestoreFactoryScreen.class);
        twice(screen, screen.restoreBtn, screen.jProgressBar1);
        screen.stop();
    }

    /** Confirms the action, lets the card power on again (the device is back), then confirms it a second time. */
    private static void twice(final PropertyChangeListener screen, JButton button, JProgressBar bar) throws Exception {
        // The first run must show progress too, or a second-run hang could not be told apart from
        // a screen that never shows any.
        confirmAndWaitForProgress(button, bar);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The event is sent from the event thread with the chassis as source, as a card
                // powering on would send it.
                screen.propertyChange(new PropertyChangeEvent(chassis, "powerOn", Boolean.FALSE, Boolean.TRUE));
            }
        });
        // the success message (a modal dialog) is closed as the user closes it
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (Window w : Window.getWindows())
                    if (w instanceof javax.swing.JDialog && w.isShowing()) {
                        w.dispose();
                        return true;
                    }
                return false;
            }
        }, 10000);
        confirmAndWaitForProgress(button, bar);
    }

    private static void confirmAndWaitForProgress(final JButton button, final JProgressBar bar) throws Exception {
        FrameDriver.waitUntil(() -> button.isEnabled(), 10000);
        // The bar is read after a fixed pause, and progress counts only as a rise above that value
        // after the confirmation.
        Thread.sleep(1500);
        final int before = bar.getValue();
        FrameDriver.click(button);
        FrameDriver.answer(JOptionPane.YES_OPTION, 10000);
        // A hang with a busy cursor leaves the bar where it was, so this wait times out.
        FrameDriver.waitUntil(() -> bar.getValue() > before, 10000);
    }
}
