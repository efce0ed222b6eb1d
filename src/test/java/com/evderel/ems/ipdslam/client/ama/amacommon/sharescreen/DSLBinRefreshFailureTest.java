package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.beans.utilbeans.OptionDialog;
import com.evderel.ems.ipdslam.testutil.FrameDriver;

import java.awt.Window;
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
        final OptionDialog message = waitForMessage(30000);
        Thread.sleep(300); // shown off the event thread, its modal wait starts after it shows
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                message.dispose();
                return null;
            }
        });
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled();
            }
        }, 5000);
    }

    private static OptionDialog waitForMessage(long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (w instanceof OptionDialog && w.isShowing()) {
                    return (OptionDialog) w;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no message within " + timeoutMillis + " ms");
    }
}
