/*
 * Adds an ADSL line profile named T1 through the list screen's Add dialog, leaving every other
 * field at its default. It then reads one column of the new profile's row from the device with
 * StandInRun.query. The test waits for the list's Add button, finds the dialog among the showing
 * windows, types the name on the event dispatch thread, and submits. It polls until the column
 * holds a value, then asserts that the value is 0.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Window;
import java.util.concurrent.Callable;

import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ADSL Line Profile of the AMA1011SD chassis: a profile added with the Add dialog's defaults reaches
 * the device with the ATUR minimum SNR margin 0, below its target margin 60.
 */
public class ProfileManagementScreenTest {
    private static final String HOST = "127.0.0.16";
    // ATUR min margin column of profile "T1" (length 2, 'T' 84, '1' 49)
    private static final String ATUR_MIN_MARGIN = ".1.3.6.1.4.1.3646.1300.8.2.7.1.1.13.2.84.49";
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.16_161", HOST, 4);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void addWithDefaultsWritesMinMarginBelowTarget() throws Exception {
        final LocalProfileManagementScreen list = FrameDriver.openScreen(chassis.getJMenuBar(),
            "ADSL Line Profile", chassis.getContentPane(), LocalProfileManagementScreen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // An enabled Add button is taken as the sign that the list screen has finished
                // loading.
                return list.addBtn.isEnabled();
            }
        }, 10000);
        FrameDriver.click(list.addBtn);
        final ProfileManagementScreen[] add = new ProfileManagementScreen[1];
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Every showing JDialog is searched, because the Add dialog is a separate window
                // and not part of the chassis content pane.
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing())
                        add[0] = FrameDriver.find((JDialog) w, ProfileManagementScreen.class, null);
                return add[0] != null;
            }
        }, 10000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                add[0].profileNameTF.setText("T1");
                return null;
            }
        });
        // Only the name is entered; every other field keeps the dialog's default, and the asserted
        // 0 comes from those defaults.
        FrameDriver.click(add[0].addBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                Object v = StandInRun.query(HOST, ATUR_MIN_MARGIN, SNMPUtil.QUERY_TYPE_SCALAR);
                // Both null and an empty string count as no value yet, since the write reaches the
                // device some time after the click.
                return v != null && !"".equals(v.toString());
            }
        }, 15000);
        assertEquals("0", StandInRun.query(HOST, ATUR_MIN_MARGIN, SNMPUtil.QUERY_TYPE_SCALAR).toString());
    }
}
