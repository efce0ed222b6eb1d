package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.testutil.FrameDriver;

import java.awt.Cursor;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Test;

import standin.DslamStandIn;

/**
 * AM0021 SHDSL Port Setting whose device stops answering after the profiles were loaded: the Detail of a
 * line or PM profile shows the time-out message and closes the detail dialog instead of leaving the defaults.
 */
public class SHDSLProfileDetailFailureTest {

    /**
     * Set by openLoaded and read by tearDown, so the device is closed even when a test fails
     * partway through.
     */
    private DslamStandIn devices;

    @After
    public void tearDown() throws Exception {
        // Stays null if the test failed before DslamStandIn.start returned.
        if (devices != null) {
            devices.close();
        }
        // Runs after every test, whether it passed or failed, so no window is left open for the
        // next one.
        FrameDriver.closeAll();
    }

    /**
     * The waits can add up to 55 seconds (20 for the load, 30 for the message, 5 for the dialog),
     * which fits inside the 90-second limit.
     */
    @Test(timeout = 90000)
    public void lineProfileDetailTimeOutIsReported() throws Exception {
        SHDSLPortSetting_Screen screen = openLoaded();
        // Line profile: the first combo, Detail button jButton9 and dialog profileDlg0.
        detailTimesOut(screen.jComboBox1, screen.jButton9, screen.profileDlg0);
    }

    @Test(timeout = 90000)
    public void pmProfileDetailTimeOutIsReported() throws Exception {
        SHDSLPortSetting_Screen screen = openLoaded();
        // PM profile: the second combo, Detail button jButton10 and dialog profileDlg1.
        detailTimesOut(screen.jComboBox2, screen.jButton10, screen.profileDlg1);
    }

    private SHDSLPortSetting_Screen openLoaded() throws Exception {
        devices = DslamStandIn.start();
        final SHDSLPortSetting_Screen screen = FrameDriver.onEdt(new Callable<SHDSLPortSetting_Screen>() {
            public SHDSLPortSetting_Screen call() {
                SHDSLPortSetting_Screen panel = new SHDSLPortSetting_Screen(null);
                Properties p = new Properties();
                p.setProperty("HOST", "127.0.0.11");
                p.setProperty("DEVICE_TYPE", "1");
                p.setProperty("cardIndex", "1");
                p.setProperty("portIndex", "1");
                panel.setProperties(p);
                // The properties are set before customInit, and the wait below watches for the
                // load that follows.
                panel.customInit(null);
                return panel;
            }
        });
        FrameDriver.waitUntil(new Callable<Boolean>() { // the profiles are loaded
            public Boolean call() {
                // Both must hold: jButton3 enabled and the cursor back to the default.
                return screen.jButton3.isEnabled() && screen.getCursor().getType() == Cursor.DEFAULT_CURSOR;
            }
        }, 20000);
        return screen;
    }

    private void detailTimesOut(final JComboBox combo, JButton detail, final JDialog dialog) throws Exception {
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // The profile is chosen while the device still answers, so only the Detail request
                // meets the closed device.
                combo.setSelectedItem("DEFVAL");
                return null;
            }
        });
        devices.close(); // the device stops answering
        FrameDriver.click(detail);
        // The message must appear within 30 seconds of the click.
        FrameDriver.closeMessage(30000);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The dialog has to stop showing, not stay open with its defaults.
                return !dialog.isShowing();
            }
        }, 5000); // the detail dialog is closed
    }
}
