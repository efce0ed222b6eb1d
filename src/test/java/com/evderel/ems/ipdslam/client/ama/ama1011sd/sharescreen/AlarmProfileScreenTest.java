/*
 * Checks that after a Refresh on the AMA1011SD ADSL Alarm Profile screen, the Refresh button is
 * enabled again on the event thread, and only once the last threshold field and the trap choice
 * hold the values read from the device. The test records that field's text and the trap box index,
 * then flips the box so that a stale value would show. It watches the button's enabled property,
 * and the text and index seen when it turns true must equal those recorded, with no off-thread
 * marker.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.Callable;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * ADSL Alarm Profile of the AMA1011SD (127.0.0.16), line port 1: after Refresh the buttons come back
 * on the event thread, and only once the fields and the trap choice hold the values read.
 */
public class AlarmProfileScreenTest {

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void buttonsComeBackAfterTheFieldsAreFilled() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.16_161", "127.0.0.16", 4);
        final AlarmProfileScreen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "ADSL Alarm Profile",
                chassis.getContentPane(), AlarmProfileScreen.class);
        // The last aturTF field is the one watched; empty text means the first load has not filled
        // it yet.
        final JTextField last = screen.aturTF[screen.aturTF.length - 1];
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled() && last.getText().length() > 0;
            }
        }, 60000);
        // StringBuffer because the listener appends from the thread it is called on while the test
        // thread reads the length.
        final StringBuffer seen = new StringBuffer();
        String read = FrameDriver.onEdt(new Callable<String>() {
            public String call() {
                String read = last.getText() + " " + screen.trapCombx.getSelectedIndex();
                // 1 - index turns 0 into 1 and 1 into 0, so the box holds a different value until
                // the refresh sets it back; this relies on the read index being 0 or 1.
                screen.trapCombx.setSelectedIndex(1 - screen.trapCombx.getSelectedIndex());
                screen.refreshBtn.addPropertyChangeListener("enabled", new PropertyChangeListener() {
                    public void propertyChange(PropertyChangeEvent e) {
                        // Only a change to TRUE is recorded; a change to false adds nothing.
                        if (Boolean.TRUE.equals(e.getNewValue())) {
                            seen.append(SwingUtilities.isEventDispatchThread() ? "" : "off the event thread ")
                                    .append(last.getText() + " " + screen.trapCombx.getSelectedIndex());
                        }
                    }
                });
                // The click runs in the same event-thread task that added the listener, so the
                // listener is in place before the refresh starts.
                screen.refreshBtn.doClick(0);
                return read;
            }
        });
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return seen.length() > 0;
            }
        }, 60000);
        // The strings match only if the call came on the event thread and both the field and the
        // box were back at their read values; for example, a field "5" with index 0 must read "5
        // 0".
        assertEquals(read, seen.toString());
    }
}
