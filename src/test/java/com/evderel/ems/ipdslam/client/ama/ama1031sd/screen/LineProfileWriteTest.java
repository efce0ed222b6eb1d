/*
 * Drives the AMA1031SD ADSL Line Profiles screen through its own Submit and checks the result with
 * direct SNMP GETs. The screen's private Submit button and ATUC target margin field are reached by
 * reflection. Each step sets the field on the event thread and clicks Submit. It then compares the
 * profile's target margin and the line port's admin status on the agent with what should have
 * changed. The empty-field step must run first, because it compares against the value read before
 * any write.
 */
package com.evderel.ems.ipdslam.client.ama.ama1031sd.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.adventnet.beans.utilbeans.OptionDialog;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LineProfileScreen;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Dialog;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * ADSL Line Profiles of the AMA1031SD chassis, modified through the screen's own Submit: an empty
 * ATUC target margin gets the screen's error and sends nothing; a valid one reaches the device
 * stand-in and shows on the refresh the screen makes after the set.
 */
public class LineProfileWriteTest {
    /**
     * Used both to open the chassis and for the test's own GETs, so the screen and the checks talk
     * to the same agent.
     */
    private static final String HOST = "127.0.0.19";
    // adslLineConfProfile snrMargTarget (ATUC) of the profile of line port 1, and that port's ifAdminStatus
    private static final String TARGET = "1.3.6.1.2.1.10.94.1.1.14.1.4." + AMAIndexUtil.getProfileIndexByLinePortIndex(1, 7);
    /**
     * Both instance suffixes come from AMAIndexUtil with line port 1 and the same 7 that
     * StandInRun.open receives, so both OIDs address that one port.
     */
    private static final String ADMIN = "1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(1, 7);
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.19_161", HOST, 7);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void modifyTargetMarginThroughSubmit() throws Exception {
        JMenuItem item = null;
        // Searches each top-level menu's popup in order; the item == null condition stops the loop
        // at the first match.
        for (int i = 0; item == null && i < chassis.getJMenuBar().getMenuCount(); i++)
            item = FrameDriver.find(chassis.getJMenuBar().getMenu(i).getPopupMenu(), JMenuItem.class, "ADSL Line Profiles");
        assertNotNull("ADSL Line Profiles menu item", item);
        FrameDriver.click(item);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                LineProfileScreen s = FrameDriver.find(chassis, LineProfileScreen.class, null);
                // The screen may not exist yet right after the click, so it is looked up on each
                // poll; an enabled Submit is taken as the end of its first load.
                return s != null && ((AbstractButton) field(s, "submitBtn")).isEnabled();
            }
        }, 15000);
        final LineProfileScreen screen = FrameDriver.find(chassis, LineProfileScreen.class, null);
        final AbstractButton submit = (AbstractButton) field(screen, "submitBtn");
        final JTextField target = (JTextField) field(screen, "atucTargetMarginTF");
        String before = get(TARGET);
        // The agent's current value is the baseline for both this field check and the later
        // no-change check.
        assertEquals("the seeded value is read", before, target.getText());

        // required field left empty: the screen's own error, nothing sent
        setText(target, "");
        FrameDriver.click(submit);
        // waitForOptionDialog also disposes the Error dialog, so the later Submit click is not
        // blocked by it.
        assertEquals("Error", waitForOptionDialog());
        assertEquals(before, get(TARGET));
        // Admin status 1 shows the rejected submit did not touch the port either; the last line
        // expects the same after the valid submit.
        assertEquals("port left up", "1", get(ADMIN));

        // a valid margin (tenths of dB): the SET reaches the device, and the refresh after it shows the value
        setText(target, "80");
        FrameDriver.click(submit);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // This polls the agent directly, so it passes as soon as the SET lands, which can
                // be before the screen's own refresh ends.
                return "80".equals(get(TARGET));
            }
        }, 15000);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // This second wait covers the refresh after the set: Submit enabled again and the
                // field showing the 80 read back.
                return submit.isEnabled() && "80".equals(target.getText());
            }
        }, 15000);
        assertEquals("port back up after the retrain", "1", get(ADMIN));
    }

    private static Object field(Object screen, String name) throws Exception {
        // The lookup uses LineProfileScreen's declared fields only, so the field must be declared
        // in that class, not inherited; setAccessible opens private ones.
        Field f = LineProfileScreen.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }

    private static void setText(final JTextField tf, final String text) throws Exception {
        // onEdt returns only once the call has run, so the text is set before the next click.
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                tf.setText(text);
                return null;
            }
        });
    }

    /** The title of the next OptionDialog (SNMPUtil.showStatus), which is then closed. */
    private static String waitForOptionDialog() throws Exception {
        // Up to 150 checks 100 ms apart, about 15 s, returning null if none appears; because the
        // sleep sits in the loop update, the first check runs at once.
        for (int i = 0; i < 150; i++, Thread.sleep(100))
            for (Window w : Window.getWindows())
                if (w instanceof OptionDialog && w.isVisible()) {
                    w.dispose();
                    return ((Dialog) w).getTitle();
                }
        return null;
    }

    /** The value of one OID on the device stand-in, read with GET. */
    static String get(String oid) throws Exception {
        // Each call opens its own session, and the finally block closes it even when the
        // AssertionError below is thrown.
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            snmp.listen();
            CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(new UdpAddress(HOST + "/161"),
                new OctetString("public"));
            target.setVersion(SnmpConstants.version2c);
            target.setTimeout(2000);
            PDU pdu = new PDU();
            pdu.add(new VariableBinding(new OID(oid)));
            ResponseEvent<UdpAddress> ev = snmp.send(pdu, target);
            if (ev.getResponse() == null)
                throw new AssertionError("no answer from the device stand-in");
            // Returns the first binding's value as text, for example "80" after the valid submit.
            return ev.getResponse().get(0).getVariable().toString();
        } finally {
            snmp.close();
        }
    }
}
