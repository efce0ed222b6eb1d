/*
 * Drives the second card of the AMA1011SD chassis through its right-click popup menu, then checks
 * the device directly over SNMP. Each test waits until the chassis holds two cards.
 * chooseOnSecondCard then selects the Device tab, sends a mouse entry and a right click to the
 * card, and clicks the named popup item. The General Information test reads and writes System
 * Contact through the screen, and confirms the values with its own SNMPUtil queries on ports 6001
 * and 161. The IGMP Snooping test opens VPI/VCI first, so the PVC list exists before IGMP Snooping
 * reads it.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis;

import static org.junit.Assert.assertEquals;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.IGMPSnoopingMgmt;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.Pvc_Screen;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.SysGeneralInfo;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The second card of the AMA1011SD chassis is the device proxied on port 6001: its System > General Information
 * (card popup menu) reads that device, and a System Contact submitted there is written to port 6001, not to 161;
 * its IGMP Snooping lists its bridges.
 */
public class AMA1011SDProxiedCardTest {
    /**
     * sysContact.0 of the standard MIB-II system group, which contact() queries on a chosen port.
     */
    private static final String CONTACT = ".1.3.6.1.2.1.1.4.0";
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.16_161", "127.0.0.16", 4);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void generalInformationOfTheProxiedCard() throws Exception {
        // The cards appear some time after the chassis opens; without this wait, allCard could
        // still be null or short, and chooseOnSecondCard would fail on it.
        waitForCards();
        chooseOnSecondCard("General Information");
        final SysGeneralInfo[] screen = new SysGeneralInfo[1];
        // Polls until the screen exists and its CfgBtn is enabled, so that contactTF holds the
        // value read from the device before it is compared.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                screen[0] = FrameDriver.find(chassis, SysGeneralInfo.class, null);
                return screen[0] != null && ((AbstractButton) field(screen[0], "CfgBtn")).isEnabled();
            }
        }, 15000);
        final JTextField contact = (JTextField) field(screen[0], "contactTF");
        // Matching what port 6001 answers shows the screen read the proxied device and not the one
        // on port 161.
        assertEquals(contact("6001"), contact.getText());

        // The text is changed on the event dispatch thread, because Swing components must be
        // touched only there.
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                contact.setText("Proxied NOC");
                return null;
            }
        });
        FrameDriver.click((AbstractButton) field(screen[0], "CfgBtn"));
        // The write completes after the click returns, so port 6001 is polled for up to 15 s until
        // it reports the new contact.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "Proxied NOC".equals(contact("6001"));
            }
        }, 15000);
        // Port 161 still answers "NOC", so the submit went to port 6001 only.
        assertEquals("NOC", contact("161"));
    }

    /**
     * The second card's IGMP Snooping (AMA1011SD's own screen) lists the card's bridges from the PVCs that the
     * card's VPI/VCI stored for port 6001.
     */
    @Test
    public void igmpSnoopingOfTheProxiedCardAfterItsPvcs() throws Exception {
        waitForCards();
        chooseOnSecondCard("VPI/VCI");
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                Pvc_Screen pvcs = FrameDriver.find(chassis, Pvc_Screen.class, null);
                return pvcs != null && FrameDriver.find(pvcs, JTable.class, null).getRowCount() > 0;
            }
        }, 15000);
        // the refresh files the PVC list right after it fills the table
        Thread.sleep(1000);
        chooseOnSecondCard("IGMP Snooping");
        final JTable[] table = new JTable[1];
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                IGMPSnoopingMgmt screen = FrameDriver.find(chassis, IGMPSnoopingMgmt.class, null);
                table[0] = screen == null ? null : FrameDriver.find(screen, JTable.class, null);
                // Requiring exactly four rows, not just a non-empty table, keeps the assertions
                // below from reading a table that is still being filled.
                return table[0] != null && table[0].getRowCount() == 4;
            }
        }, 15000);
        assertEquals("Port 1", String.valueOf(table[0].getValueAt(0, 0)));
        assertEquals("Disable", String.valueOf(table[0].getValueAt(0, 2)));
    }

    private static void waitForCards() throws Exception {
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                AMA1011SDChassis c = FrameDriver.find(chassis, AMA1011SDChassis.class, null);
                return c != null && c.allCard != null && c.allCard.length == 2;
            }
        }, 15000);
    }

    /** Right-clicks the second card (the device on port 6001) and chooses the item of its popup menu. */
    private static void chooseOnSecondCard(String text) throws Exception {
        // The card right-clicked is element 0 of allCard, the array that waitForCards checked has
        // length two.
        final AMA1011SDDslamCard card = FrameDriver.find(chassis, AMA1011SDChassis.class, null).allCard[0];
        JPopupMenu menu = FrameDriver.onEdt(new Callable<JPopupMenu>() {
            public JPopupMenu call() {
                JTabbedPane tabs = (JTabbedPane) SwingUtilities.getAncestorOfClass(JTabbedPane.class, card);
                // getAncestorOfClass returns null if the card is not inside a JTabbedPane, and
                // indexOfTab returns -1 if there is no "Device" tab; either case throws here, so
                // both are preconditions.
                tabs.setSelectedIndex(tabs.indexOfTab("Device"));
                // The mouse-entered event comes first, then a right-button click at (5, 5) with
                // popupTrigger set to true.
                card.dispatchEvent(new MouseEvent(card, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0, 5, 5, 0, false));
                card.dispatchEvent(new MouseEvent(card, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, true, MouseEvent.BUTTON3));
                // dispatchEvent runs the listeners synchronously on this thread, so the popup they
                // show is already element 0 of the selection path; an empty path throws
                // ArrayIndexOutOfBoundsException.
                return (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
            }
        });
        final JMenuItem item = FrameDriver.menuItem(menu, text);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // Clearing the selected path closes the popup, so the next call finds its own
                // popup at index 0 of the path.
                item.doClick(0);
                MenuSelectionManager.defaultManager().clearSelectedPath();
                return null;
            }
        });
    }

    private static Object field(Object screen, String name) throws Exception {
        // getDeclaredField searches SysGeneralInfo itself, not its superclasses, so the field must
        // be declared in that class; setAccessible allows reading it when it is private.
        Field f = SysGeneralInfo.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }

    /** sysContact of 127.0.0.16 on the port, read with an SNMPUtil of the test's own. */
    private static String contact(String port) {
        Properties p = new Properties();
        p.setProperty("HOST", "127.0.0.16");
        p.setProperty("PORT", port);
        SNMPUtil util = new SNMPUtil();
        util.setProperties(p);
        // Any result other than an SnmpVar array gives null, which the polling in the first test
        // treats as not yet written.
        Object o = util.queryValues(CONTACT, 2);
        return o instanceof SnmpVar[] ? ((SnmpVar[]) o)[0].toString() : null;
    }
}
