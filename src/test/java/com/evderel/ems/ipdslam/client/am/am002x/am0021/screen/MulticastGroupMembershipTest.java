package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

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
 * AM0021 "Multicast Group Membership" with the device in IGMP snooping mode (the stand-in's mode 1, as
 * IGMP Snooping/Proxy writes it): the snooped group is listed and its port bitmap fills the grid.
 */
public class MulticastGroupMembershipTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.11", "127.0.0.11", 1);
        Thread.sleep(2000);
        // one snooped group, VLAN 10, MAC 01:00:5e:01:02:03, on LC1 port 2 (first bitmap byte 0x40)
        byte[] ports = new byte[84];
        ports[0] = 0x40;
        set("1.3.6.1.4.1.3646.1300.7.3.1.4.1.3.10.1.0.94.1.2.3", new OctetString(ports));
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void snoopingModeListsTheGroupAndShowsItsPorts() throws Exception {
        final MulticastGroupMembership_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "Multicast Group Membership", chassis.getContentPane(), MulticastGroupMembership_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.jList1.getModel().getSize() > 0 && screen.jTable1.getRowCount() > 0
                        && screen.refreshBtn.isEnabled();
            }
        }, 15000);
        Thread.sleep(500);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                assertEquals("01:00:5e:01:02:03 ( 10 )", screen.jList1.getModel().getElementAt(0).toString());
                assertEquals(70, screen.jTable1.getRowCount());
                assertEquals("false", screen.jTable1.getValueAt(0, 2).toString());
                assertEquals("true", screen.jTable1.getValueAt(0, 3).toString());
                return null;
            }
        });
    }

    private static void set(String oid, OctetString value) throws Exception {
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            snmp.listen();
            CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(new UdpAddress("127.0.0.11/161"),
                    new OctetString("private"));
            target.setVersion(SnmpConstants.version2c);
            target.setTimeout(3000);
            PDU pdu = new PDU();
            pdu.setType(PDU.SET);
            pdu.add(new VariableBinding(new OID(oid), value));
            ResponseEvent<UdpAddress> response = snmp.send(pdu, target);
            assertEquals(0, response.getResponse().getErrorStatus());
        } finally {
            snmp.close();
        }
    }
}
