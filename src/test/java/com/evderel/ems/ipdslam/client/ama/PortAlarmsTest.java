/*
 * Runs three alarm-list screen classes through one path in listAndClear. First choose selects a
 * device row in the chassis location tree and waits for that device's chassis panel. Then portMenu
 * right-clicks the panel's first Led, clicks a port-menu item and waits for a new, non-empty
 * AlarmTable model. The list is checked twice, after List Alarms and again after Clear Alarms, and
 * each time its entity column is compared with the port's LOF and LOS entities. The three tests
 * share the single chassis opened in open().
 */
package com.evderel.ems.ipdslam.client.ama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.beans.Led;
import com.adventnet.nms.alertdb.Alert;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.swingutil.AlarmTable;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Port List Alarms and Clear Alarms of the three AMA alarm lists (amacommon, ama1011sd, amacascading), each on a
 * device whose chassis opens it: the device is chosen in the location tree, line port 1 right-clicked, and the
 * item chosen in the port menu. The list shows the port's alerts the NMS server stand-in holds (dslamalarms.txt)
 * with their Occur Date; after Clear Alarms the list shows them cleared.
 */
public class PortAlarmsTest {
    /**
     * Shared by all three tests; each one selects a different device inside this same chassis
     * frame.
     */
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.19_161", "127.0.0.19", 7);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void amacommonOnAMA1031SD() throws Exception {
        // The source is the prefix of the port's alert entities, and listAndClear appends _LOF and
        // _LOS to it. Unlike the other two tests, the source here drops the _161 that the device
        // name carries.
        listAndClear("127.0.0.19_161", "com.evderel.ems.ipdslam.client.ama.ama1031sd.chassis.AMA1031SDChassis",
            "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms", "127.0.0.19_AdslPort1");
    }

    @Test
    public void ama1011sdOnAMA1011SD() throws Exception {
        listAndClear("127.0.0.16_161", "com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis",
            "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ListAlarms", "127.0.0.16_161_AdslPort1");
    }

    @Test
    public void amacascadingOnAMA1021SD() throws Exception {
        listAndClear("127.0.0.17_161", "com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis",
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms", "127.0.0.17_161_AdslPort1");
    }

    private static void listAndClear(String device, String chassisClass, String listClass, String source) throws Exception {
        final JPanel panel = choose(device, Class.forName(chassisClass));
        // Kept as a sorted set so the comparison ignores row order and duplicate rows.
        TreeSet<String> entities = new TreeSet<String>(Arrays.asList(source + "_LOF", source + "_LOS"));

        // before is null on the first call, so any loaded model with rows is accepted.
        TableModel list = portMenu(panel, "List Alarms", Class.forName(listClass), null);
        assertEquals(entities, column(list, 1));
        for (int row = 0; row < list.getRowCount(); row++) {
            // Column 7 holds the Alert object itself. A severity below 5 counts as uncleared,
            // matching the "5" that column 0 must show after clearing.
            assertTrue("uncleared", ((Alert) list.getValueAt(row, 7)).getSeverity() < 5);
            assertTrue("Occur Date " + list.getValueAt(row, 4),
                String.valueOf(list.getValueAt(row, 4)).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }

        // Passing the first model makes portMenu wait for a different model object, so the checks
        // below cannot read the list from before the clear.
        list = portMenu(panel, "Clear Alarms", Class.forName(listClass), list);
        assertEquals(entities, column(list, 1));
        // Column 0 of every row must read "5". Any other value would add an element to the set and
        // fail the comparison.
        assertEquals(new TreeSet<String>(Arrays.asList("5")), column(list, 0));
    }

    /** Chooses the device in the location tree and waits for its chassis panel. */
    private static JPanel choose(final String device, final Class<?> chassisClass) throws Exception {
        // Uses the first JTree found in the chassis frame as the location tree.
        final JTree tree = FrameDriver.find(chassis, JTree.class, null);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // Selects every row whose node text equals the device name, so if several rows
                // match, the last one stays selected.
                for (int row = 0; row < tree.getRowCount(); row++)
                    if (device.equals(tree.getPathForRow(row).getLastPathComponent().toString()))
                        tree.setSelectionRow(row);
                return null;
            }
        });
        // The chassis panel appears only after the selection is handled, so the test polls for up
        // to 15 s instead of looking once.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return FrameDriver.find(chassis, chassisClass, null) != null;
            }
        }, 15000);
        return (JPanel) FrameDriver.find(chassis, chassisClass, null);
    }

    /**
     * Right-clicks the first line port LED of the chassis (on its Device tab), chooses the item in the port menu it shows, and returns
     * the table of the alarm list that then opens (another than the one before) once it has loaded.
     */
    private static TableModel portMenu(JPanel panel, String item, final Class<?> listClass, TableModel before) throws Exception {
        // getDeclaredField looks only at the panel's own class, so cardLeds must be declared there
        // and not inherited.
        Field f = panel.getClass().getDeclaredField("cardLeds");
        f.setAccessible(true);
        Led led = null;
        // Takes the first Led in the array and skips nulls and other types. If the array holds no
        // Led, port stays null and the dispatch below fails.
        for (Object o : (Object[]) f.get(panel))
            if (led == null && o instanceof Led)
                led = (Led) o;
        final Led port = led;
        JPopupMenu menu = FrameDriver.onEdt(new Callable<JPopupMenu>() {
            public JPopupMenu call() {
                // If the LED sits inside a tab pane, the Device tab is selected first so that the
                // LED is on the visible tab when it is clicked.
                JTabbedPane tabs = (JTabbedPane) SwingUtilities.getAncestorOfClass(JTabbedPane.class, port);
                if (tabs != null)
                    tabs.setSelectedIndex(tabs.indexOfTab("Device"));
                // A synthetic right-click with popupTrigger true. Reading getSelectedPath()[0]
                // relies on the port menu having been opened and registered with
                // MenuSelectionManager while this event was dispatched.
                port.dispatchEvent(new MouseEvent(port, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                    InputEvent.META_DOWN_MASK | InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
                return (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
            }
        });
        final JMenuItem found = FrameDriver.menuItem(menu, item);
        assertNotNull(item, found);
        // doClick(0) fires the item without a press delay. Clearing the selected path closes the
        // popup so it does not stay open into the next portMenu call.
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                found.doClick(0);
                MenuSelectionManager.defaultManager().clearSelectedPath();
                return null;
            }
        });
        final TableModel old = before;
        // A one-element array lets the anonymous callback hand the model back out, because
        // captured locals must be final.
        final TableModel[] list = new TableModel[1];
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                Object screen = FrameDriver.find(chassis, listClass, null);
                AlarmTable table = screen == null ? null : FrameDriver.find((JPanel) screen, AlarmTable.class, null);
                list[0] = table == null ? null : table.getModel();
                // Requires a model object other than the previous one and at least one row. This
                // way a list that has not loaded yet, or the old list, is never returned.
                return list[0] != null && list[0] != old && list[0].getRowCount() > 0;
            }
        }, 15000);
        return list[0];
    }

    /**
     * Collects the string form of one column into a sorted set.
     */
    private static TreeSet<String> column(TableModel model, int column) {
        TreeSet<String> values = new TreeSet<String>();
        for (int row = 0; row < model.getRowCount(); row++)
            values.add(String.valueOf(model.getValueAt(row, column)));
        return values;
    }
}
