/*
 * Opens each map-menu frame by class name through FrameDriver, fills its Swing fields on the event
 * thread, answers the option panes it raises, and then checks the outcome on the server
 * NmsServerStandIn starts, through its topology, map and user-storage APIs or through
 * ClientAPIUtil. The server and the devices start once for the whole class. After each test every
 * window is closed and every system property the frames read is cleared, and FrameDriver's printed
 * output is reset before each test. Most tests end by requiring that nothing printed while the
 * frame ran contains "Exception".
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.util.NmsClientUtil;
import com.evderel.ems.ipdslam.clientserver.common.userstoragedb.InventoryInstorageManagement;
import com.evderel.ems.ipdslam.testutil.FrameDriver;

import standin.DslamStandIn;
import standin.NmsServerStandIn;

/**
 * The map and tool frames of the NMS client, opened as the host opens them, each doing its job
 * against the NMS server stand-in.
 */
public class MapFramesTest {
    /**
     * Kept so the tests can query the server's topology, map and user-storage state after a frame
     * acts.
     */
    private static NmsServerStandIn server;
    /**
     * Kept only so it can be closed once the class is done.
     */
    private static DslamStandIn devices;
    /**
     * Every system property a test sets here; closeWindows clears each one, so a property newly
     * used in a test must be listed too or it leaks into later tests.
     */
    private static final String[] PARAMETERS = {"action_type", "NAME", "PARENTKEY", "DISPLAYNAME", "HOST", "Netmask",
        "COMMUNITY", "WRITECOMMUNITY", "PORT", "DEVICE_TYPE", "ipdslam.settings"};

    @BeforeClass
    public static void startStandIns() throws Exception {
        server = NmsServerStandIn.start();
        devices = DslamStandIn.start();
    }

    @AfterClass
    public static void stopStandIns() {
        devices.close();
        NmsServerStandIn.stop();
    }

    @Before
    public void clear() {
        FrameDriver.clearPrinted();
    }

    @After
    public void closeWindows() throws Exception {
        FrameDriver.closeAll();
        for (String p : PARAMETERS) {
            System.clearProperty(p);
        }
    }

    /**
     * The printed text is the failure message, so any stack trace appears in the report.
     */
    private static void assertNothingPrinted() {
        String printed = FrameDriver.printed();
        assertFalse(printed, printed.contains("Exception"));
    }

    // ---- NE poll setting ----

    @Test
    public void nePollSettingReadsAndSetsThePollInterval() throws Exception {
        // the stand-in's DslamPollAPI starts at 300 minutes
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.NEPollSettingFrame");
        // dlg is static and is read right after open, so it refers to the dialog this open
        // created.
        final NEPollSetting_Screen screen = NEPollSettingFrame.dlg.screen;
        assertEquals(Integer.valueOf(300), screen.intervalSpinner.getValue());
        // Swing components are changed through onEdt so that the change runs on the event dispatch
        // thread.
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.intervalSpinner.setValue(Integer.valueOf(45));
                return null;
            }
        });
        FrameDriver.click(screen.okBtn);
        // The success message must appear and is dismissed with OK; answer waits up to 5000 ms for
        // it and returns its text.
        assertEquals("NE Poll Setting Success!", FrameDriver.answer(JOptionPane.OK_OPTION, 5000));
        // The interval is read back from the server, which shows that OK sent the value and did
        // not only change the spinner.
        assertEquals(45, com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil.getDslamPollAPI().getPollInterval());
        assertNothingPrinted();
    }

    /** The interval spinner takes 1..10080 minutes; a typed 0 or text is not committed, so it is never sent. */
    @Test
    public void nePollSettingRefusesABadInterval() throws Exception {
        // Seeding 20 first means that finding 20 after OK shows neither rejected input was sent,
        // whatever an earlier test left behind.
        com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil.getDslamPollAPI().setPollInterval(20);
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.NEPollSettingFrame");
        final NEPollSetting_Screen screen = NEPollSettingFrame.dlg.screen;
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                JFormattedTextField field = ((JSpinner.DefaultEditor) screen.intervalSpinner.getEditor()).getTextField();
                // commitEdit throws ParseException for text the formatter refuses. The exception
                // is swallowed because refusal is the expected outcome, and the spinner keeps its
                // last valid value.
                field.setText("0");
                try {
                    field.commitEdit();
                } catch (java.text.ParseException expected) {
                }
                field.setText("abc");
                try {
                    field.commitEdit();
                } catch (java.text.ParseException expected) {
                }
                return null;
            }
        });
        assertEquals(Integer.valueOf(20), screen.intervalSpinner.getValue());
        FrameDriver.click(screen.okBtn);
        // The result dialog still appears and must be dismissed before the interval is read back.
        FrameDriver.answer(JOptionPane.OK_OPTION, 5000);
        assertEquals(20, com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil.getDslamPollAPI().getPollInterval());
    }

    // ---- location operation ----

    @Test
    public void locationOperationAddsRenamesAndDeletesALocation() throws Exception {
        // The frame reads action_type, and for modify also NAME, from system properties to decide
        // which dialog it builds.
        System.setProperty("action_type", "add");
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.LocationOperationFrame");
        final LocationOperationDialog add = LocationOperationFrame.dlg;
        setText(add.jTextField1, "Tainan");
        setText(add.jTextField3, "Chen");
        FrameDriver.click(add.jButton1);
        // The dialog hides itself after a successful save, and waiting for that keeps the server
        // from being queried before the add completes.
        waitHidden(add);
        ManagedObject added = server.getTopoAPI().getByName("Tainan");
        assertNotNull(added);
        // A new location goes under rootlocation and gets a symbol on rootlocation.netmap keyed by
        // its name.
        assertEquals("rootlocation", added.getParentKey());
        assertNotNull(server.getMapAPI().getSymbolProperties("rootlocation.netmap", "Tainan"));

        System.setProperty("action_type", "modify");
        // The object stays keyed by its first name: only the display name and the map label
        // change, as the lookups by the old name below show.
        System.setProperty("NAME", "Tainan");
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.LocationOperationFrame");
        final LocationOperationDialog modify = LocationOperationFrame.dlg;
        assertEquals("Tainan", modify.jTextField1.getText());
        assertEquals("Chen", modify.jTextField3.getText());
        setText(modify.jTextField1, "Tainan South");
        FrameDriver.click(modify.jButton1);
        waitHidden(modify);
        assertEquals("Tainan South", server.getTopoAPI().getByName("Tainan").getDisplayName());
        assertEquals("Tainan South", server.getMapAPI().getSymbolProperties("rootlocation.netmap", "Tainan").getProperty("label"));

        // NAME is still set from the modify step, so the delete targets the same location.
        System.setProperty("action_type", "delete");
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.LocationOperationFrame");
        final LocationOperationDialog delete = LocationOperationFrame.dlg;
        FrameDriver.click(delete.jButton1);
        // The confirmation names the location by its display name, not its key, and YES confirms
        // the delete.
        assertTrue(FrameDriver.answer(JOptionPane.YES_OPTION, 5000).contains("Tainan South"));
        waitHidden(delete);
        assertNull(server.getTopoAPI().getByName("Tainan"));
        assertNothingPrinted();
    }

    @Test
    public void locationOperationWarnsOfAnEmptyName() throws Exception {
        System.setProperty("action_type", "add");
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.LocationOperationFrame");
        LocationOperationDialog add = LocationOperationFrame.dlg;
        // Whitespace alone counts as empty, which shows the name is trimmed before the check.
        setText(add.jTextField1, "  ");
        // The object count before the click, so an equal count afterwards shows nothing was added.
        int before = server.getTopoAPI().getObjectNamesWithProps(new Properties()).size();
        FrameDriver.click(add.jButton1);
        assertEquals("Location Name is empty! Please input Location Name!", FrameDriver.answer(JOptionPane.OK_OPTION, 5000));
        // The dialog stays open after the warning so the name can be corrected.
        assertTrue(add.isShowing());
        assertEquals(before, server.getTopoAPI().getObjectNamesWithProps(new Properties()).size());
    }

    // ---- database backup now ----

    @Test
    public void databaseBackupNowBacksUpAndReportsSuccess() throws Exception {
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.DatabaseBackupNowFrame");
        DatabaseBackupNow_Screen screen = DatabaseBackupNowFrame.dlg.screen;
        FrameDriver.click(screen.backupBtn);
        assertEquals("Are you sure to backup?", FrameDriver.answer(JOptionPane.YES_OPTION, 5000));
        // The second answer waits up to 20000 ms because success is only reported once the backup
        // itself has run.
        assertEquals("Backup Success!", FrameDriver.answer(JOptionPane.OK_OPTION, 20000));
        assertTrue(screen.backupBtn.isEnabled());
        assertNothingPrinted();
    }

    @Test
    public void databaseBackupShowsAndSavesTheAutoBackupSetting() throws Exception {
        // Seeds the schedule as a day code and an hour; the dialog shows WED as Wednesday, and on
        // save it stores Friday as FRI.
        com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil.getRemoteAPIInterface()
            .setDatabaseBackupSetting(new String[] {"WED", "3"});
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.DatabaseBackupFrame");
        final DatabaseBackup_Screen screen = DatabaseBackupFrame.dlg.screen;
        assertTrue(screen.jRadioButton1.isSelected());
        assertEquals("Wednesday", screen.jComboBox1.getSelectedItem());
        assertEquals("3", screen.jComboBox2.getSelectedItem());
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.jComboBox1.setSelectedItem("Friday");
                screen.jComboBox2.setSelectedItem("22");
                return null;
            }
        });
        FrameDriver.click(screen.okBtn);
        assertTrue(FrameDriver.answer(JOptionPane.OK_OPTION, 5000).startsWith("Auto Backup Setting Success!"));
        String[] saved = com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil.getRemoteAPIInterface().getDatabaseBackupSetting();
        assertEquals("FRI", saved[0]);
        assertEquals("22", saved[1]);
        assertNothingPrinted();
    }

    // ---- device operation ----

    @Test
    public void deviceOperationViewShowsTheDevice() throws Exception {
        // The view action takes every field from these properties, and each one set here is
        // checked against a field of the dialog below.
        System.setProperty("action_type", "view");
        System.setProperty("PARENTKEY", "Taipei");
        System.setProperty("DISPLAYNAME", "127.0.0.11");
        System.setProperty("HOST", "127.0.0.11");
        System.setProperty("Netmask", "255.255.255.0");
        System.setProperty("COMMUNITY", "public");
        System.setProperty("WRITECOMMUNITY", "private");
        System.setProperty("PORT", "161");
        System.setProperty("DEVICE_TYPE", "1");
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.DeviceOperationFrame");
        DeviceOperationDialog dlg = DeviceOperationFrame.dlg;
        assertEquals("View NE Property", dlg.getTitle());
        assertEquals("127.0.0.11", dlg.jTextField2.getText());
        assertEquals("127.0.0.11", dlg.ipAddressField.getText());
        assertEquals("public", dlg.jTextField3.getText());
        assertEquals("private", dlg.jTextField1.getText());
        assertEquals("161", dlg.jTextField5.getText());
        assertEquals("Taipei", dlg.jComboBox2.getSelectedItem());
        assertNotNull(dlg.deviceTypeComboBox.getSelectedItem());
        assertNothingPrinted();
    }

    /** Moving a device to another location moves its symbol (with its object name) from the old location's map to the new one's. */
    @Test
    public void deviceOperationModifyMovesTheSymbolToTheNewLocation() throws Exception {
        // The same properties as the view test, with modify; only the location is changed below.
        System.setProperty("action_type", "modify");
        System.setProperty("PARENTKEY", "Taipei");
        System.setProperty("DISPLAYNAME", "127.0.0.11");
        System.setProperty("HOST", "127.0.0.11");
        System.setProperty("Netmask", "255.255.255.0");
        System.setProperty("COMMUNITY", "public");
        System.setProperty("WRITECOMMUNITY", "private");
        System.setProperty("PORT", "161");
        System.setProperty("DEVICE_TYPE", "1");
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.DeviceOperationFrame");
        final DeviceOperationDialog dlg = DeviceOperationFrame.dlg;
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // The combo's items are LocationIDName objects, so matching on id selects the
                // location whose key is Hsinchu.
                for (int i = 0; i < dlg.jComboBox2.getItemCount(); i++) {
                    if (((DeviceOperationDialog.LocationIDName) dlg.jComboBox2.getItemAt(i)).id.equals("Hsinchu")) {
                        dlg.jComboBox2.setSelectedIndex(i);
                    }
                }
                return null;
            }
        });
        FrameDriver.click(dlg.jButton3);
        waitHidden(dlg);
        assertEquals("Hsinchu", server.getTopoAPI().getByName("127.0.0.11").getParentKey());
        // The old map keeps a symbol for the device but without its objName, while the new map's
        // symbol carries it.
        assertNull(server.getMapAPI().getSymbolProperties("Taipei.netmap", "127.0.0.11").getProperty("objName"));
        assertEquals("127.0.0.11", server.getMapAPI().getSymbolProperties("Hsinchu.netmap", "127.0.0.11").getProperty("objName"));
        assertNothingPrinted();
    }

    /** A DAS-3248 is held as "<ip>_<port>": adding the seeded one again is refused, not discovered twice. */
    @Test
    public void deviceOperationAddRefusesADeviceHeldUnderIpAndPort() throws Exception {
        System.setProperty("action_type", "add");
        // Only the IP, the netmask and the type are filled in, and no PORT property is set.
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.DeviceOperationFrame");
        final DeviceOperationDialog dlg = DeviceOperationFrame.dlg;
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                dlg.jTextField2.setText("127.0.0.16");
                dlg.ipAddressField.setText("127.0.0.16");
                dlg.netmaskField.setText("255.255.255.0");
                dlg.deviceTypeComboBox.setSelectedItem("DAS-3248");
                return null;
            }
        });
        FrameDriver.click(dlg.jButton3);
        assertEquals("This IP has already existed, please input another IP.", FrameDriver.answer(JOptionPane.OK_OPTION, 5000));
        // The bare IP still names no managed object, so no second object was created for the
        // device.
        assertFalse(server.getTopoAPI().isManagedObjectPresent("127.0.0.16"));
    }

    // ---- inventory ----

    @Test
    public void inventoryAddsACardToStorage() throws Exception {
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.InventoryFrame");
        final Inventory_Screen screen = InventoryFrame.dlg.screen;
        FrameDriver.click(screen.addBtn);
        // The add form is an option pane whose fields belong to the screen, so they are filled
        // after the pane shows and before OK is set on it.
        JOptionPane form = FrameDriver.waitForOptionPane(5000);
        setText(screen.serialNoField, "SN-0001");
        setText(screen.locationField, "Taipei store");
        FrameDriver.setValue(form, JOptionPane.OK_OPTION);
        // The table fills after OK without blocking, so the test polls until one row appears.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(screen.instorageModel.getRowCount() == 1);
            }
        }, 5000);
        assertEquals("SN-0001", screen.instorageModel.getValueAt(0, 0));
        InventoryInstorageManagement card = (InventoryInstorageManagement) server.getUserStorageAPI()
            .getObject("SN-0001", "InventoryInstorageManagement");
        assertNotNull(card);
        assertEquals("Taipei store", card.getLocation());

        // Confirming a new form with nothing typed raises the empty-serial warning, which shows
        // the fields were cleared when the form reopened, and storage still holds one card.
        FrameDriver.click(screen.addBtn);
        form = FrameDriver.waitForOptionPane(5000);
        FrameDriver.setValue(form, JOptionPane.OK_OPTION);
        assertEquals("Card Serial No is empty! Please input Card Serial No!", FrameDriver.answer(JOptionPane.OK_OPTION, 5000));
        assertEquals(1, server.getUserStorageAPI().getObjects("InventoryInstorageManagement", null).size());
        assertNothingPrinted();
    }

    // ---- online user control, service and subscriber management ----

    /** The host client that opens the frame has logged in: the frame lists it as this client. */
    @Test
    public void onlineUserControlListsTheLoggedInClient() throws Exception {
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.OnlineUserControlFrame");
        final OnlineUserControl_Screen screen = OnlineUserControlFrame.dlg.screen;
        // Rows load after the frame opens, so the test polls until one row is there.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(screen.jTable1.getRowCount() == 1);
            }
        }, 5000);
        assertEquals("root (Your Own Client)", screen.jTable1.getModel().getValueAt(0, 0));
        // Column 3 holds the session id, matched against the host client's own
        // NmsClientUtil.sessionId.
        assertEquals(NmsClientUtil.sessionId, screen.jTable1.getModel().getValueAt(0, 3));
        assertNothingPrinted();
    }

    // ---- audio notifier ----

    /** The panel the host client loads gets the settings file's ALERT_LISTENER: the frame shows and turns on its listener. */
    @Test
    public void audioNotifierTurnsOnTheListenerTheSettingsConfigure() throws Exception {
        // Names the settings file that the audio notifier reads its listener setting from.
        System.setProperty("ipdslam.settings", "standin-client.properties");
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.AudioNotifierFrame");
        AudioNotifierPanel screen = AudioNotifierFrame.dlg.screen;
        // Choosing jRadioButton2 and pressing OK is expected to set the listener's mode to 1,
        // which is polled because the change arrives after the click returns.
        FrameDriver.click(screen.jRadioButton2);
        FrameDriver.click(screen.okBtn);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(AudioNotifier.audioNotifier.alertLis.mode == 1);
            }
        }, 5000);
        assertNothingPrinted();
    }

    @Test
    public void serviceManagementOpensWithTheLocations() throws Exception {
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.ServiceManagementFrame");
        final ServiceManagement_Screen screen = ServiceManagementFrame.dlg.screen;
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Locations load in the background, so the test polls for one name before it
                // checks another.
                return Boolean.valueOf(items(screen.locationCB).contains("Taipei"));
            }
        }, 5000);
        assertTrue(items(screen.locationCB).toString(), items(screen.locationCB).contains("Kaohsiung"));
        // The pause lets loading that goes on after the combo fills print any exception before the
        // check.
        Thread.sleep(1000);
        assertNothingPrinted();
    }

    @Test
    public void subscriberManagementOpensWithTheLocations() throws Exception {
        FrameDriver.open("com.evderel.ems.ipdslam.client.common.mapui.SubscriberManagementFrame");
        final SubscriberManagement_Screen screen = SubscriberManagementFrame.dlg.screen;
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(items(screen.locationTextCB).contains("Taipei"));
            }
        }, 5000);
        assertTrue(items(screen.locationTextCB).toString(), items(screen.locationTextCB).contains("Kaohsiung"));
        // The same pause as in the service test, for the same reason.
        Thread.sleep(1000);
        assertNothingPrinted();
    }

    /**
     * Copies the combo's items so they can be searched with contains and shown in a failure
     * message.
     */
    private static java.util.List<Object> items(javax.swing.JComboBox box) {
        java.util.List<Object> items = new java.util.ArrayList<Object>();
        for (int i = 0; i < box.getItemCount(); i++) {
            items.add(box.getItemAt(i));
        }
        return items;
    }

    /**
     * Sets the text on the event thread, because the fields belong to windows that are showing.
     */
    private static void setText(final javax.swing.text.JTextComponent field, final String text) throws Exception {
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                field.setText(text);
                return null;
            }
        });
    }

    /**
     * Polls for up to 5000 ms until the window is no longer on screen.
     */
    private static void waitHidden(final java.awt.Window w) throws Exception {
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(!w.isShowing());
            }
        }, 5000);
    }
}
