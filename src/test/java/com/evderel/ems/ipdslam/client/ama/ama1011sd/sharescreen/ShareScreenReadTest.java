package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * What two AMA1011SD screens show (127.0.0.16): Port Status Config shows the status of the chosen port,
 * and a Filter Rule's details show its interface mapping and its own sub rules.
 */
public class ShareScreenReadTest {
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
    public void portStatusShowsTheChosenPort() throws Exception {
        // port 48 (ifIndex 52) down, port 1 (the one chosen when the screen opens) stays up
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        snmp.listen();
        CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(new UdpAddress("127.0.0.16/161"),
                new OctetString("private"));
        target.setVersion(SnmpConstants.version2c);
        PDU set = new PDU();
        set.setType(PDU.SET);
        // Port 48 is set down while port 1 stays up, so the check below would fail if the screen
        // showed that changed port instead of the one chosen when it opens.
        set.add(new VariableBinding(new OID(".1.3.6.1.2.1.2.2.1.7.52"), new Integer32(2)));
        // An error status of 0 means the agent accepted the SET; a timeout leaves getResponse()
        // null, and this line then throws instead of failing the assertion.
        assertEquals(0, snmp.set(set, target).getResponse().getErrorStatus());
        snmp.close();

        final PortStatus_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Port Status Config",
                chassis.getContentPane(), PortStatus_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The row count shows the 48-port list has arrived, and the test takes an enabled
                // Refresh as the end of the load.
                return screen.jTable1.getRowCount() == 48 && screen.refreshBtn.isEnabled();
            }
        }, 10000);
        // Enable is expected because port 1 was left untouched by the SET above.
        assertEquals("Enable", screen.jTextField1.getText());
    }

    @Test
    public void filterRuleDetailShowsItsMappingAndSubRules() throws Exception {
        final FilterRule_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Filter Rule",
                chassis.getContentPane(), FilterRule_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (int r = 0; r < screen.jTable1.getRowCount(); r++) {
                    // The cell is compared as text through String.valueOf, so rule 2 matches
                    // whether the model holds it as a number or a string.
                    if ("2".equals(String.valueOf(screen.jTable1.getValueAt(r, 0)))) {
                        screen.jTable1.setRowSelectionInterval(r, r);
                        // The selection is made again on each poll until Refresh is enabled; the
                        // test relies on it to make the detail action show rule 2.
                        return screen.refreshBtn.isEnabled();
                    }
                }
                return false;
            }
        }, 10000);
        // as a double click on the row does; the detail dialog is modal
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // A null event is passed straight to the handler. Queuing with invokeLater keeps
                // the test thread free while the modal dialog holds this event-thread task.
                screen.detailBtn_actionPerformed(null);
            }
        });
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.detailDlg.isVisible();
            }
        }, 10000);
        // The result is the mapping text followed by " | col0/col1" for each sub rule row, for
        // example "All Ethernet interfaces | 2/1 | 2/2".
        String shown = FrameDriver.onEdt(new Callable<String>() {
            public String call() {
                String s = screen.jTextField12.getText();
                for (int r = 0; r < screen.jTable2.getRowCount(); r++) {
                    s += " | " + screen.jTable2.getValueAt(r, 0) + "/" + screen.jTable2.getValueAt(r, 1);
                }
                // Hiding the modal dialog lets the queued detail action return, so the event
                // thread is free again.
                screen.detailDlg.setVisible(false);
                return s;
            }
        });
        // rule 2: mapped to all Ethernet interfaces, with IP sub rule 1 and MAC sub rule 2 (ama1011sd.txt)
        assertEquals("All Ethernet interfaces | 2/1 | 2/2", shown);
    }
}
