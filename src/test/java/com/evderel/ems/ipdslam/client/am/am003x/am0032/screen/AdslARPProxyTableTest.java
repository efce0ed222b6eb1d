/*
 * Opens the xDSL ARP Proxy Table on the AM0032 chassis through its menu action with line card 2
 * selected, then checks that the new screen shows that slot. The test first sets the chassis
 * panel's cardNo and portNo fields on the event thread, as a right click would, and only then
 * fires the menu item's first action listener, because the action reads the selection at that
 * moment. It then polls for the screen, waits for its Refresh button to come back, and reads the
 * slot box's index.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis.AM0032Chassis;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.event.ActionEvent;
import java.util.concurrent.Callable;

import javax.swing.JMenuItem;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * AM0032 xDSL ARP Proxy Table opened from the popup menu of line card 2: the screen lists slot 2.
 */
public class AdslARPProxyTableTest {

    /**
     * Runs once after the class's single test and pairs with the StandInRun.open call made inside
     * it.
     */
    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void cardMenuOpensTheCardsSlot() throws Exception {
        final IPDSLAMChassis chassis = StandInRun.open("127.0.0.14", "127.0.0.14", 12);
        // a right click on line card 2 selects that card, and the card menu's item sends
        // "Device xDSL ARP Proxy Table" to the chassis' menu action
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                AM0032Chassis shelf = FrameDriver.find(chassis.getContentPane(), AM0032Chassis.class, null);
                // Card 2 with port 0 is the selection the menu action picks up; setting these
                // after the action had fired would open the screen for whatever was selected
                // before.
                shelf.cardNo = 2;
                shelf.portNo = 0;
                JMenuItem item = FrameDriver.menuItem(chassis.getJMenuBar(), "xDSL ARP Proxy Table");
                item.getActionListeners()[0].actionPerformed(
                        new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "Device xDSL ARP Proxy Table"));
                return null;
            }
        });
        AdslARPProxyTable_Screen found = null;
        // Polls up to 100 times at 100 ms, about 10 s in all, because the screen is added to the
        // content pane some time after the action returns; if it never appears, found stays null
        // and the Refresh wait below fails on it.
        for (int i = 0; i < 100 && found == null; i++) {
            Thread.sleep(100);
            found = FrameDriver.find(chassis.getContentPane(), AdslARPProxyTable_Screen.class, null);
        }
        final AdslARPProxyTable_Screen screen = found;
        // An enabled Refresh button marks the end of the screen's load, so slotCb is not read
        // while it is still being set.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled();
            }
        }, 15000);
        // Index 1 is what the screen selects for card 2; the read runs on the event thread, and
        // its Integer is unboxed so assertEquals compares two ints.
        assertEquals("slot shown", 1, (int) FrameDriver.onEdt(new Callable<Integer>() {
            public Integer call() {
                return screen.slotCb.getSelectedIndex();
            }
        }));
    }
}
