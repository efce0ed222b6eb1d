package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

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
 * ADSL Channel Performance of an AMA1011 (127.0.0.15): the mode shown, which picks the channel that is
 * queried, is the chosen port's own.
 */
public class PortChannelPfmcTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.15", "127.0.0.15", 3);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void aPortOfAnotherLineTypeDoesNotKeepThePreviousPortsMode() throws Exception {
        // port 1 fast only (2), port 2 neither fast nor interleaved (1)
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        snmp.listen();
        CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(new UdpAddress("127.0.0.15/161"),
                new OctetString("private"));
        target.setVersion(SnmpConstants.version2c);
        PDU set = new PDU();
        set.setType(PDU.SET);
        // Each row suffix comes from AMAIndexUtil, using the same 3 that is passed to
        // StandInRun.open. Both values go in one SET, so the agent receives them in a single
        // request.
        set.add(new VariableBinding(new OID(".1.3.6.1.4.1.4900.1.2.10.2.11.1.3."
                + AMAIndexUtil.getProfileIndexByLinePortIndex(1, 3)), new Integer32(2)));
        set.add(new VariableBinding(new OID(".1.3.6.1.4.1.4900.1.2.10.2.11.1.3."
                + AMAIndexUtil.getProfileIndexByLinePortIndex(2, 3)), new Integer32(1)));
        // An error status of 0 means both values were accepted before the screen reads them; if
        // the request times out, getResponse() is null and the test ends with an exception.
        assertEquals(0, snmp.set(set, target).getResponse().getErrorStatus());
        snmp.close();

        final PortChannelPfmc screen = FrameDriver.openScreen(chassis.getJMenuBar(), "ADSL Channel Performance",
                chassis.getContentPane(), PortChannelPfmc.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "Fast".equals(screen.modeTF.getText()) && screen.refreshBtn.isEnabled();
            }
        }, 10000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.portCbx.setSelectedIndex(1);
                return null;
            }
        });
        // Refresh being enabled again is taken as the end of the reload for the new port; reading
        // modeTF before that point could still give the previous port's Fast.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled();
            }
        }, 10000);
        assertEquals("", FrameDriver.onEdt(new Callable<String>() {
            public String call() {
                return screen.modeTF.getText();
            }
        }));
    }
}
