/*
 * Finds the main shelf in the chassis content pane and right-clicks the relay card's image panel
 * with a synthetic mouse event. It searches every window for a showing popup and clicks that
 * popup's "Alarm Definition List" item. It then polls the content pane until the list screen
 * appears, and polls that screen's jComboBox3 selection on the event thread until it names the
 * expected module. Each wait is a bounded loop of 100 ms sleeps, followed by an assert whose
 * message says what did not happen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis.AM0021MainShelf;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Alarm Definition List opened from the AM0021 relay card's popup menu (slot 24, the card itself)
 * shows the Alarm Module's definitions.
 */
public class AlarmDefinitionListScreenTest {

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void relayCardOpensTheAlarmModuleModel() throws Exception {
        final IPDSLAMChassis chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
        final AM0021MainShelf shelf = FrameDriver.find(chassis.getContentPane(), AM0021MainShelf.class, null);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                Component card = shelf.getRelayCard().getImagePanel();
                // The event carries META_DOWN_MASK, BUTTON3 and popupTrigger true, so a handler
                // that checks either isPopupTrigger or the right button sees a popup request.
                // dispatchEvent hands it straight to the panel at (5,5).
                card.dispatchEvent(new MouseEvent(card, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                        InputEvent.META_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
                return null;
            }
        });
        JPopupMenu popup = null;
        // Runs up to 50 rounds of 100 ms, about 5 s. Every window is searched because a Swing
        // popup may be placed in a window of its own rather than in the chassis frame. Only a
        // popup that is showing counts.
        for (int i = 0; i < 50 && popup == null; i++) {
            for (Window w : Window.getWindows()) {
                JPopupMenu p = FrameDriver.find(w, JPopupMenu.class, null);
                if (p != null && p.isShowing()) {
                    popup = p;
                }
            }
            Thread.sleep(100);
        }
        assertNotNull("relay card popup not shown", popup);
        final JMenuItem item = FrameDriver.menuItem(popup, "Alarm Definition List");
        assertNotNull(item);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // doClick(0) fires the item's action with no press delay, on the event thread as a
                // real menu selection would.
                item.doClick(0);
                return null;
            }
        });
        AlarmDefinitionList_Screen screen = null;
        // Runs up to 100 rounds, about 10 s, because the screen is added to the content pane some
        // time after the menu item's action.
        for (int i = 0; i < 100 && screen == null; i++) {
            Thread.sleep(100);
            screen = FrameDriver.find(chassis.getContentPane(), AlarmDefinitionList_Screen.class, null);
        }
        assertNotNull("Alarm Definition List did not open", screen);
        final AlarmDefinitionList_Screen list = screen;
        // Reads the combo's current selection. FrameDriver.onEdt runs each read on the event
        // thread while the screen may still be filling its model.
        Callable<Object> model = new Callable<Object>() {
            public Object call() {
                return list.jComboBox3.getSelectedItem();
            }
        };
        // The selection can change while the screen loads, so it is polled up to 50 times, about 5
        // s. The assert below then reports the last value read.
        for (int i = 0; i < 50 && !"DAS-4672 Alarm Module".equals(FrameDriver.onEdt(model)); i++) {
            Thread.sleep(100);
        }
        assertEquals("DAS-4672 Alarm Module", FrameDriver.onEdt(model));
    }
}
