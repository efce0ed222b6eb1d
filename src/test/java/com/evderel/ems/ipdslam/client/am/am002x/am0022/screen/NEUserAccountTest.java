package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * AM0022 "NE User Account": deleting a selection whose first row is an ordinary account and whose
 * second row is the built-in admin account leaves admin on the device.
 */
public class NEUserAccountTest {
    /**
     * Kept with its leading dot so it can be matched with endsWith against the OID strings the
     * query returns. Setup strips the dot with substring(1) before building an snmp4j OID.
     */
    static final String STATUS = ".1.3.6.1.4.1.3646.1300.101.1.19.1.4";
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        // Returns the chassis window whose menu bar and content pane the test uses to open
        // screens.
        chassis = StandInRun.open("127.0.0.13", "127.0.0.13", 11);
        Thread.sleep(2000);
        // account "abc" (97.98.99), a guest; it is listed before admin (97.100.109.105.110)
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            // listen() starts the UDP transport so the synchronous send below can receive the
            // agent's reply.
            snmp.listen();
            CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(new UdpAddress("127.0.0.13/161"),
                    new OctetString("private"));
            target.setVersion(SnmpConstants.version2c);
            // If no reply comes within 3000 ms, snmp4j's getResponse() returns null, so setup
            // fails with an exception at the assertion instead of a failed assertion.
            target.setTimeout(3000);
            PDU pdu = new PDU();
            pdu.setType(PDU.SET);
            // Both bindings go in one SET PDU, so column .3 and the status column of the same
            // instance are written by one request.
            pdu.add(new VariableBinding(new OID("1.3.6.1.4.1.3646.1300.101.1.19.1.3.97.98.99"), new Integer32(1)));
            pdu.add(new VariableBinding(new OID(STATUS.substring(1) + ".97.98.99"), new Integer32(4)));
            ResponseEvent<UdpAddress> response = snmp.send(pdu, target);
            // Error status 0 is noError, so the test only runs once the device has accepted the
            // new row.
            assertEquals(0, response.getResponse().getErrorStatus());
        } finally {
            // Closing in finally releases the UDP socket even when the assertion fails.
            snmp.close();
        }
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void deletingASelectionWithAdminBelowTheFirstRowKeepsAdmin() throws Exception {
        final NEUserAccount_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "NE User Account",
                chassis.getContentPane(), NEUserAccount_Screen.class);
        // Rows alone are not enough: Refresh must be enabled as well before the selection is made,
        // with a 15 s limit.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.jTable1.getRowCount() == 3 && screen.refreshBtn.isEnabled();
            }
        }, 15000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // These order checks make the test meaningful: the ordinary account must be row 0
                // and admin row 1.
                assertEquals("abc", screen.jTable1.getValueAt(0, 0));
                assertEquals("admin", screen.jTable1.getValueAt(1, 0));
                // as a click on abc and a shift-click on admin leave it: Delete is on (first row abc)
                screen.jTable1.setRowSelectionInterval(0, 1);
                // Delete is enabled directly, which is the state the mouse clicks would leave,
                // without dispatching mouse events.
                screen.deleteBtn.setEnabled(true);
                return null;
            }
        });
        FrameDriver.click(screen.deleteBtn);
        FrameDriver.answer(JOptionPane.YES_OPTION, 5000);
        // A fixed pause gives the delete time to reach the device before the status column is
        // read.
        Thread.sleep(3000);

        boolean admin = false;
        SnmpVarBind[][] rows = (SnmpVarBind[][]) StandInRun.query("127.0.0.13", STATUS, 6);
        for (SnmpVarBind[] row : rows) {
            // Using |= means a match on any row sets the flag. Matching on the instance suffix
            // finds admin's row whatever value it holds.
            admin |= row[0].getObjectID().toString().endsWith(STATUS + ".97.100.109.105.110");
        }
        assertTrue("admin is still on the device", admin);
    }
}
