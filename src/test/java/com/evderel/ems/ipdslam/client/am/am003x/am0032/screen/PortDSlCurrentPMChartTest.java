/*
 * Opens the ADSL Current Performance Monitor screen through the chassis menu with the JVM default
 * locale set to Germany. It then starts polling with the Rx average check box selected and waits
 * until series3 holds at least one point. If plotting fails under a decimal-comma locale, the test
 * fails by timing out in waitUntil. The chassis opened once in open() is shared with the test, and
 * close() ends the run after it.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Performance > ADSL Current Performance Monitor of the AM0032 chassis, on a client whose locale
 * writes a decimal comma: polling port 1-1 plots the Rx average rate.
 */
public class PortDSlCurrentPMChartTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.14", "127.0.0.14", 12);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void averageRateIsPlottedWithADecimalCommaLocale() throws Exception {
        // The previous default is kept for the finally block: Locale.setDefault changes the whole
        // JVM and would otherwise carry over into later tests that run in the same JVM.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            final PortDSlCurrentPMChart_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                    "ADSL Current Performance Monitor", chassis.getContentPane(), PortDSlCurrentPMChart_Screen.class);
            // Waits up to 15 s for both the refresh button and the Rx average check box to be
            // enabled, so the clicks below do not land on disabled controls.
            FrameDriver.waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return screen.refreshBtn.isEnabled() && screen.jCheckBox5.isEnabled();
                }
            }, 15000);
            // The interval, the series choice and the start click run together on the event
            // dispatch thread, where Swing components are meant to be changed.
            FrameDriver.onEdt(new Callable<Object>() {
                public Object call() {
                    screen.jSpinner1.setValue(Integer.valueOf(2)); // seconds between polls
                    screen.jCheckBox5.setSelected(true); // RxRate/Avg
                    screen.startPollBtn.doClick();
                    return null;
                }
            });
            // the first answer is the baseline; the second gives the first average
            FrameDriver.waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return screen.series3.getItemCount() > 0;
                }
            }, 15000);
            FrameDriver.onEdt(new Callable<Object>() {
                public Object call() {
                    screen.startPollBtn.doClick(); // stops polling
                    return null;
                }
            });
        } finally {
            Locale.setDefault(before);
        }
    }
}
