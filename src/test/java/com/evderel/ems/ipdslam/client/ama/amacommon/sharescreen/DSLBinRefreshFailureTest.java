package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.evderel.ems.ipdslam.testutil.FrameDriver;

import java.util.Properties;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/**
 * DSL Bin Information of an AMA1011 whose refresh gets no answer (no agent on its address): after the
 * time-out message Refresh can be pressed again.
 */
public class DSLBinRefreshFailureTest {

    @After
    public void close() throws Exception {
        FrameDriver.closeAll();
    }

    @Test
    public void failedRefreshLeavesRefreshEnabled() throws Exception {
        final DSLBinInformationScreen screen = FrameDriver.onEdt(new Callable<DSLBinInformationScreen>() {
            public DSLBinInformationScreen call() {
                DSLBinInformationScreen panel = new DSLBinInformationScreen(null);
                Properties p = new Properties();
                p.setProperty("HOST", "127.0.0.99"); // no stand-in agent answers there
                p.setProperty("DEVICE_TYPE", "3");
                panel.setProperties(p);
                panel.customInit(null);
                return panel;
            }
        });
        FrameDriver.click(screen.refreshBtn);
        // the user closes the time-out message
        FrameDriver.closeMessage(30000);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled();
            }
        }, 5000);
    }
}
