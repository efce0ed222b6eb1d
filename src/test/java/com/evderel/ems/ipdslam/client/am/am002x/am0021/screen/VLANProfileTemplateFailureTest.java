package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.testutil.FrameDriver;

import java.awt.Cursor;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Test;

import standin.DslamStandIn;
import standin.NmsServerStandIn;

/**
 * AM0021 VLAN Profile List whose device stops answering: Save All as Template has already deleted the old
 * templates and stores nothing, so it must say that the save failed, not that it succeeded.
 */
public class VLANProfileTemplateFailureTest {

    @After
    public void tearDown() throws Exception {
        FrameDriver.closeAll();
        NmsServerStandIn.stop();
    }

    @Test(timeout = 90000)
    public void saveAllAsTemplateTimeOutIsNotReportedAsSuccess() throws Exception {
        NmsServerStandIn.start(); // the user storage that keeps the templates
        DslamStandIn devices = DslamStandIn.start();
        final VLANProfileList_Screen screen = FrameDriver.onEdt(new Callable<VLANProfileList_Screen>() {
            public VLANProfileList_Screen call() {
                VLANProfileList_Screen panel = new VLANProfileList_Screen(null);
                Properties p = new Properties();
                p.setProperty("HOST", "127.0.0.11");
                p.setProperty("DEVICE_TYPE", "1");
                panel.setProperties(p);
                panel.customInit(null);
                return panel;
            }
        });
        FrameDriver.waitUntil(new Callable<Boolean>() { // the IP traffic profiles are listed
            public Boolean call() {
                return screen.templateBtn.isEnabled() && screen.getCursor().getType() == Cursor.DEFAULT_CURSOR;
            }
        }, 20000);
        devices.close(); // the device stops answering
        FrameDriver.click(screen.templateBtn);
        FrameDriver.answer(JOptionPane.YES_OPTION, 10000); // "Are you sure to save all ... as template?"
        FrameDriver.closeMessage(30000); // the time-out message
        assertEquals("Save all as template failed!", FrameDriver.answer(JOptionPane.OK_OPTION, 10000));
    }
}
