package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.Arrays;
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
 * xDSL Bits Allocation of the AM0022 chassis on a line that trains with fewer than 512 downstream
 * tones: the table lists the tones the device gives, and Graph and Export are enabled.
 */
public class DSLBitsAllocationScreenTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.13", "127.0.0.13", 11);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void fewerDownstreamTonesAreListed() throws Exception {
        // line port 1/1 now trains with 256 downstream tones of 12 bits
        byte[] tones = new byte[256];
        // There are 256 bytes, each holding 12, so the table should have rows 0 to 255 and every
        // row should show 12 bits.
        Arrays.fill(tones, (byte) 12);
        set("1.3.6.1.4.1.3646.1300.101.2.1.2.1.1.101", new OctetString(tones));
        final DSLBitsAllocation_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "xDSL Bits Allocation", chassis.getContentPane(), DSLBitsAllocation_Screen.class);
        // Graph and Export are enabled only once the screen has the tones, so waiting on both
        // keeps the table from being read while it is still loading.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(screen.exportBtn.isEnabled() && screen.graphBtn.isEnabled());
            }
        }, 15000);
        // Index 255 is the last of the 256 rows, and column 2 holds the bit count as text.
        assertEquals(256, screen.jTable1.getRowCount());
        assertEquals("12", screen.jTable1.getValueAt(255, 2));
    }

    /**
     * Sends one SNMPv2c SET and fails the test if no answer comes or the error status is not zero.
     * The session is closed in finally whether or not the asserts pass.
     */
    private static void set(String oid, OctetString value) throws Exception {
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            // listen starts the UDP transport, so the synchronous send below can receive its
            // reply.
            snmp.listen();
            CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(
                    new UdpAddress("127.0.0.13/161"), new OctetString("private"));
            target.setVersion(SnmpConstants.version2c);
            // After 3 seconds with no reply, send returns an event whose response is null, which
            // the assertNotNull below reports.
            target.setTimeout(3000);
            PDU pdu = new PDU();
            pdu.setType(PDU.SET);
            pdu.add(new VariableBinding(new OID(oid), value));
            ResponseEvent<UdpAddress> answer = snmp.send(pdu, target);
            assertNotNull("no answer to the SET", answer.getResponse());
            assertEquals(0, answer.getResponse().getErrorStatus());
        } finally {
            snmp.close();
        }
    }
}
