package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.Properties;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0032 NE Firmware Upgrade opened for the AM0032 in Taipei lists it once; switching the NE model to
 * AMA1011 lists Taipei's AMA1011 devices (none), so Upgrade cannot reach the AM0032 any more.
 */
public class NEFirmwareUpdateTest {

    @BeforeClass
    public static void open() throws Exception {
        StandInRun.open("127.0.0.14", "127.0.0.14", 12);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void switchingTheModelListsThatModelsDevices() throws Exception {
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                NEFirmwareUpdate_Screen s = new NEFirmwareUpdate_Screen(null);
                Properties p = new Properties();
                p.setProperty("HOST", "127.0.0.14");
                p.setProperty("ManagedObjectName", "127.0.0.14");
                s.setProperties(p);
                // The asserts follow customInit and the combo change in the same EDT call, so each
                // must fill the table before it returns.
                s.customInit(null);
                assertEquals("AM0032 devices in Taipei", 1, s.jTable1.getRowCount());
                // Index 0 is the AMA1011 model, as the next assertion message says.
                s.jComboBox2.setSelectedIndex(0);
                assertEquals("AMA1011 devices in Taipei", 0, s.jTable1.getRowCount());
                return null;
            }
        });
    }
}
