/*
 * Opens ListAlarms and ListEvents the way a device's chassis menu does: with the applet from
 * ClientFrameWorkAPI, inside a shared JFrame, then setProperties and customInit. The tests check
 * paging over the alarms and events that the server NmsServerStandIn starts holds for a device.
 * Pages hold 25 rows, so 27 items give 1..25 and 26..27, and the last page is the 25 rows ending
 * at 27, which is 3..27. Two tests clear alarms through the table's popup menu. The last of them
 * restarts the server so its changes never reach the tests that count the seeded items.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.adventnet.nms.util.ClientFrameWorkAPI;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.testutil.FrameDriver;

import standin.NmsServerStandIn;

/**
 * Active Alarm List and History Alarm List of an AM0021 (device type 1), opened as its chassis
 * menu opens them (applet constructor, embedded in the chassis window, setProperties, customInit),
 * paging through the alerts and events the NMS server stand-in holds.
 */
public class AlarmEventListsTest {
    /**
     * The host and managed-object name of the device three of the four tests page through.
     */
    private static final String DEVICE = "127.0.0.11";
    /**
     * Created on first use and reused by every later open, so its content pane is emptied before
     * each new screen goes in.
     */
    private static JFrame chassisWindow;

    @BeforeClass
    public static void startServer() throws Exception {
        // the stand-in holds 27 alarms of this device (stubs/src/main/resources/standin/dslamalarms.txt)
        NmsServerStandIn.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        FrameDriver.closeAll();
        NmsServerStandIn.stop();
    }

    /** Opens the panel for the whole device (card 0, port 0) as the chassis menu does. */
    private static <T extends JPanel> T openForDevice(final Class<T> screenClass) throws Exception {
        // Device type "1" matches this default device.
        return openForDevice(screenClass, DEVICE, "1");
    }

    private static <T extends JPanel> T openForDevice(final Class<T> screenClass, final String device,
            final String deviceType) throws Exception {
        // Cleared here so each test's Exception check covers only what was printed since this
        // screen opened.
        FrameDriver.clearPrinted();
        final JApplet applet = new ClientFrameWorkAPI(new Properties()).getAppletInstance();
        return FrameDriver.onEdt(new Callable<T>() {
            public T call() throws Exception {
                // Both screen classes take the applet through a constructor with an Applet
                // parameter, and reflection lets one helper build either one.
                T screen = screenClass.getConstructor(java.applet.Applet.class).newInstance(applet);
                if (chassisWindow == null) {
                    chassisWindow = new JFrame("AM0021");
                    chassisWindow.setSize(900, 600);
                }
                chassisWindow.getContentPane().removeAll();
                chassisWindow.getContentPane().add(screen, BorderLayout.CENTER);
                chassisWindow.validate();
                chassisWindow.setVisible(true);
                Properties props = new Properties();
                props.setProperty("ManagedObjectName", device);
                props.setProperty("HOST", device);
                props.setProperty("DEVICE_TYPE", deviceType);
                props.setProperty("cardIndex", "0");
                props.setProperty("portIndex", "0");
                ((CustomInterface) screen).setProperties(props);
                ((CustomInterface) screen).customInit(applet);
                return screen;
            }
        });
    }

    /**
     * Reads both bound fields on the event thread and joins them as from..to, the form the
     * assertions compare.
     */
    private static String range(final javax.swing.JTextField from, final javax.swing.JTextField to) throws Exception {
        return FrameDriver.onEdt(new Callable<String>() {
            public String call() {
                return from.getText() + ".." + to.getText();
            }
        });
    }

    /**
     * doClick(0) fires the action with no press delay, on the event thread through onEdt.
     */
    private static void press(final javax.swing.JButton button) throws Exception {
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                button.doClick(0);
                return null;
            }
        });
    }

    @Test
    public void activeAlarmListPagesThroughTheServersAlerts() throws Exception {
        final ListAlarms screen = openForDevice(ListAlarms.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The total is filled once the first load finishes, which is the signal to start
                // checking pages.
                return Boolean.valueOf("27".equals(screen.totalField.getText()));
            }
        }, 5000);
        assertEquals("1..25", range(screen.fromField, screen.toField));
        assertEquals(25, screen.alertTable.getRowCount());
        // On the first page Back is disabled; on the last page Next is disabled.
        assertFalse(screen.backBtn.isEnabled());
        press(screen.nextBtn);
        assertEquals("26..27", range(screen.fromField, screen.toField));
        assertEquals(2, screen.alertTable.getRowCount());
        assertFalse(screen.nextBtn.isEnabled());
        press(screen.backBtn);
        assertEquals("1..25", range(screen.fromField, screen.toField));
        press(screen.lastBtn);
        // Last shows a full page that ends at the total: 27 - 25 + 1 = 3.
        assertEquals("3..27", range(screen.fromField, screen.toField));
        press(screen.firstBtn);
        assertEquals("1..25", range(screen.fromField, screen.toField));
        assertFalse(FrameDriver.printed(), FrameDriver.printed().contains("Exception"));
    }

    @Test
    public void historyAlarmListPagesThroughTheServersEvents() throws Exception {
        final ListEvents screen = openForDevice(ListEvents.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf("27".equals(screen.totalField.getText()));
            }
        }, 5000);
        assertEquals("1..25", range(screen.fromField, screen.toField));
        assertEquals(25, screen.eventTable.getRowCount());
        assertTrue(screen.nextBtn.isEnabled());
        press(screen.nextBtn);
        assertEquals("26..27", range(screen.fromField, screen.toField));
        assertEquals(2, screen.eventTable.getRowCount());
        press(screen.backBtn);
        assertEquals("1..25", range(screen.fromField, screen.toField));
        press(screen.lastBtn);
        // The same arithmetic as for alarms: 27 events give a last page of 3..27.
        assertEquals("3..27", range(screen.fromField, screen.toField));
        press(screen.firstBtn);
        assertEquals("1..25", range(screen.fromField, screen.toField));
        assertFalse(FrameDriver.printed(), FrameDriver.printed().contains("Exception"));
    }

    @Test
    public void clearingSeveralSelectedAlarmsClearsEachOfThem() throws Exception {
        // the AM0022 127.0.0.13 has 3 alarms in the stand-in, which no other case here lists
        final ListAlarms screen = openForDevice(ListAlarms.class, "127.0.0.13", "11");
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf("3".equals(screen.totalField.getText()));
            }
        }, 5000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // all three rows selected, then a right click on the first opens the popup
                screen.alertTable.setRowSelectionInterval(0, 2);
                // The click lands 2 pixels inside the first cell, and META_DOWN_MASK with BUTTON3
                // marks it as a right click for the table's mouse listener.
                Rectangle cell = screen.alertTable.getCellRect(0, 0, true);
                screen.alertTable.dispatchEvent(new MouseEvent(screen.alertTable, MouseEvent.MOUSE_CLICKED,
                        System.currentTimeMillis(), InputEvent.META_DOWN_MASK, cell.x + 2, cell.y + 2, 1, true,
                        MouseEvent.BUTTON3));
                return null;
            }
        });
        JMenuItem clear = null;
        // The popup opens in a window of its own, and the first showing window that contains a
        // Clear item supplies it.
        for (Window w : Window.getWindows()) {
            if (clear == null && w.isShowing()) {
                clear = FrameDriver.find(w, JMenuItem.class, "Clear");
            }
        }
        FrameDriver.click(clear);
        // each deletion reaches the list through its alert listener
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf("0".equals(screen.totalField.getText()));
            }
        }, 5000);
    }

    @Test
    public void clearFromThePopupRemovesTheRowAndFilesItsClearEvent() throws Exception {
        final ListAlarms screen = openForDevice(ListAlarms.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf("27".equals(screen.totalField.getText()));
            }
        }, 5000);
        final String cleared = FrameDriver.onEdt(new Callable<String>() {
            public String call() {
                // a right click on the first row opens the popup, as the user does
                Rectangle cell = screen.alertTable.getCellRect(0, 0, true);
                screen.alertTable.dispatchEvent(new MouseEvent(screen.alertTable, MouseEvent.MOUSE_CLICKED,
                        System.currentTimeMillis(), InputEvent.META_DOWN_MASK, cell.x + 2, cell.y + 2, 1, true,
                        MouseEvent.BUTTON3));
                // The entity of the row about to be cleared, kept to check that a different alert
                // comes first afterwards.
                return screen.alertTable.getAlertAtRow(0).getEntity();
            }
        });
        JMenuItem clear = null;
        for (Window w : Window.getWindows()) {
            if (clear == null && w.isShowing()) {
                clear = FrameDriver.find(w, JMenuItem.class, "Clear");
            }
        }
        FrameDriver.click(clear);
        try {
            // the alert's deletion reaches the list through its alert listener
            FrameDriver.waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return Boolean.valueOf("26".equals(screen.totalField.getText()));
                }
            }, 5000);
            assertFalse(cleared.equals(screen.alertTable.getAlertAtRow(0).getEntity()));
            assertFalse(FrameDriver.printed(), FrameDriver.printed().contains("Exception"));
            final ListEvents history = openForDevice(ListEvents.class);
            FrameDriver.waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    // The history should now count 28: the 27 seeded events plus the one filed for
                    // the clear.
                    return Boolean.valueOf("28".equals(history.totalField.getText()));
                }
            }, 5000);
        } finally {
            // the other tests page through the seeded alerts and events
            NmsServerStandIn.stop();
            // Stopping and starting again reseeds the server, because this test changed its alerts
            // and events and the other tests expect 27 of each.
            NmsServerStandIn.start();
        }
    }
}
