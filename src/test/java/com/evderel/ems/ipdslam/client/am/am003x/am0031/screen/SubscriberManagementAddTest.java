package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Add on the AM0031 subscriber management screen with a location that holds no AM0031/AM0021 NE (Hsinchu holds
 * only AMA devices in the stand-in's data): the subscriber is saved without a placement, as with location "none".
 */
public class SubscriberManagementAddTest {

    @BeforeClass
    public static void open() throws Exception {
        // Opened once, before any test runs; the matching close is in close().
        StandInRun.open("127.0.0.12", "127.0.0.12", 2);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void addWithALocationWithoutNeSavesTheSubscriber() throws Exception {
        final SubscriberManagement_Screen screen = FrameDriver.onEdt(new Callable<SubscriberManagement_Screen>() {
            public SubscriberManagement_Screen call() {
                SubscriberManagement_Screen panel = new SubscriberManagement_Screen(null);
                // Only customInit is called here, with no properties set before it.
                panel.customInit(null);
                return panel;
            }
        });
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Add being enabled marks the screen as ready for input.
                return screen.addBtn.isEnabled();
            }
        }, 20000);
        FrameDriver.click(screen.addBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.cfgDlg.isShowing();
            }
        }, 10000);
        // The fields are set and the NE count is read in one call, so the count reflects the
        // Hsinchu selection.
        int nes = FrameDriver.onEdt(new Callable<Integer>() {
            public Integer call() {
                screen.jTextField4.setText("S87");
                screen.jTextField5.setText("Chen");
                screen.locationCB.setSelectedItem("Hsinchu");
                return screen.neCB.getItemCount();
            }
        });
        // An empty NE list is the case under test.
        assertEquals("NEs listed for Hsinchu", 0, nes);
        FrameDriver.click(screen.okBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The dialog closing marks the end of the save.
                return !screen.cfgDlg.isShowing();
            }
        }, 10000);
        // The subscriber must be found under key S87 in the SubscriberManagement category.
        assertNotNull("subscriber S87 stored", ClientAPIUtil.getUserStorageAPI().getObject("S87", "SubscriberManagement"));
    }
}
