/*
 * Builds a PortSetting_Screen directly inside a JFrame of its own, with properties that point it
 * at card index 2, port 0, and lets customInit start its query. The test waits for the error
 * OptionDialog, hides it and then requires jButton6 and jComboBox3 to be enabled again. Each wait
 * gives up after 15 s, and the whole test is bounded by its 60 s timeout. close() disposes open
 * frames through FrameDriver.closeAll before ending the run.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.beans.utilbeans.OptionDialog;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Window;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0032 Port Setting opened for slot 2, whose ports the device does not answer (stand-in data
 * holds slot 1 only): after the failed query is shown, the screen is usable again.
 */
public class PortSettingTest {

    @BeforeClass
    public static void open() throws Exception {
        StandInRun.open("127.0.0.14", "127.0.0.14", 12);
    }

    @AfterClass
    public static void close() throws Exception {
        FrameDriver.closeAll();
        StandInRun.close();
    }

    @Test(timeout = 60000)
    public void failedPortQueryLeavesTheControlsUsable() throws Exception {
        // Construction, showing and customInit all run on the event dispatch thread. The frame is
        // made visible before customInit, so the screen is already on screen when its query
        // starts.
        final PortSetting_Screen screen = FrameDriver.onEdt(new Callable<PortSetting_Screen>() {
            public PortSetting_Screen call() {
                PortSetting_Screen s = new PortSetting_Screen(null);
                JFrame frame = new JFrame("Port Setting");
                frame.getContentPane().add(s);
                frame.setSize(800, 600);
                frame.setVisible(true);
                Properties p = new Properties();
                p.setProperty("HOST", "127.0.0.14");
                p.setProperty("ManagedObjectName", "127.0.0.14");
                p.setProperty("cardIndex", "2");
                p.setProperty("portIndex", "0");
                s.setProperties(p);
                s.customInit(null);
                return s;
            }
        });
        // Hiding the first showing OptionDialog plays the user dismissing it. If no such dialog
        // appears, waitUntil fails after 15 s, which means the query did not report a failure.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (Window w : Window.getWindows()) {
                    if (w instanceof OptionDialog && w.isShowing()) {
                        w.setVisible(false);
                        return true;
                    }
                }
                return false;
            }
        }, 15000);
        // Checked only after the dialog has been hidden, because the controls are expected back
        // only once the failed query has been reported.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.jButton6.isEnabled() && screen.jComboBox3.isEnabled();
            }
        }, 15000);
    }
}
