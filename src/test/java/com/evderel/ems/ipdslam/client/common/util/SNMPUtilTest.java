package com.evderel.ems.ipdslam.client.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.management.config.xml.AttributeResult;
import com.adventnet.management.config.xml.DeviceResult;
import com.adventnet.snmp.snmp2.SnmpString;

/**
 * SNMPUtil against a small SNMP4J agent on 127.0.0.1: a GET through queryValues and a SET through
 * setValues, whose result comes back as a ConfigResultEvent.
 */
public class SNMPUtilTest {
    private static final String SYS_NAME = ".1.3.6.1.2.1.1.5.0";
    private static final String SYS_LOCATION = ".1.3.6.1.2.1.1.6.0";

    /**
     * Sorted by OID so that GETNEXT can take the next key in OID order with higherKey.
     */
    private final ConcurrentSkipListMap<OID, Variable> mib = new ConcurrentSkipListMap<OID, Variable>();
    private Snmp agent;
    private Properties props;

    @Before
    public void startAgent() throws Exception {
        mib.put(new OID(SYS_NAME), new OctetString("dslam-1"));
        mib.put(new OID(SYS_LOCATION), new OctetString("unset"));
        // Port 0 lets the system pick a free port; the bound port is read back into PORT below.
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
        agent = new Snmp(transport);
        agent.addCommandResponder(new CommandResponder() {
            public <A extends Address> void processPdu(CommandResponderEvent<A> e) {
                answer(e);
            }
        });
        agent.listen();

        props = new Properties();
        props.setProperty("HOST", "127.0.0.1");
        // The port actually bound, not the 0 that was asked for.
        props.setProperty("PORT", String.valueOf(transport.getListenAddress().getPort()));
        props.setProperty("COMMUNITY", "public");
        props.setProperty("WRITECOMMUNITY", "private");
    }

    /** GET, GETNEXT and SET from the map; a SET is answered only for the write community. */
    private <A extends Address> void answer(CommandResponderEvent<A> e) {
        PDU request = e.getPDU();
        // With community-based SNMP, SNMP4J puts the community in the security name.
        boolean write = "private".equals(new String(e.getSecurityName()));
        // A SET without the write community gets no reply at all, so the manager sees a timeout
        // rather than an error response.
        if (request.getType() == PDU.SET && !write) {
            return;
        }
        // The response is a clone of the request with its type changed, so it keeps the request id
        // and the order of the bindings.
        PDU response = (PDU) request.clone();
        response.setType(PDU.RESPONSE);
        for (VariableBinding vb : response.getVariableBindings()) {
            if (request.getType() == PDU.SET) {
                // A SET stores each value as sent and echoes it back unchanged.
                mib.put(vb.getOid(), vb.getVariable());
            } else if (request.getType() == PDU.GETNEXT) {
                // GETNEXT answers with the next OID in the map and its value, or endOfMibView with
                // the OID unchanged when none follows; for example, GETNEXT on SYS_NAME returns
                // SYS_LOCATION with "unset".
                OID next = mib.higherKey(vb.getOid());
                vb.setOid(next == null ? vb.getOid() : next);
                vb.setVariable(next == null ? Null.endOfMibView : mib.get(next));
            } else {
                Variable v = mib.get(vb.getOid());
                // A GET for an OID that is not in the map is answered with noSuchObject.
                vb.setVariable(v == null ? Null.noSuchObject : v);
            }
        }
        try {
            e.getMessageDispatcher().returnResponsePdu(e.getMessageProcessingModel(), e.getSecurityModel(),
                    e.getSecurityName(), e.getSecurityLevel(), response, e.getMaxSizeResponsePDU(),
                    e.getStateReference(), new StatusInformation());
        } catch (Exception ex) {
            // returnResponsePdu throws a checked exception that processPdu cannot declare, so it
            // is rethrown unchecked.
            throw new IllegalStateException(ex);
        }
        // Marks the request as handled by this responder.
        e.setProcessed(true);
    }

    @After
    public void stopAgent() throws Exception {
        agent.close();
    }

    private SNMPUtil newUtil(BlockingQueue<ConfigResultEvent> results) {
        SNMPUtil util = new SNMPUtil();
        SNMPUtil.setDebug(true); // the config service of the debug set-up, so no host applet is needed
        util.setProperties(props);
        // The queue holds one event, so a second result that arrives before the test polls makes
        // add throw IllegalStateException.
        util.setConfigResultListener(new ConfigResultListener() {
            public void setResult(ConfigResultEvent ev) {
                results.add(ev);
            }
        });
        return util;
    }

    @Test
    public void readsThenWritesThroughTheDevice() throws Exception {
        BlockingQueue<ConfigResultEvent> results = new ArrayBlockingQueue<ConfigResultEvent>(1);
        SNMPUtil util = newUtil(results);

        // A scalar GET, with no second argument, returns the value itself.
        Object name = util.queryValues(SYS_NAME, null, SNMPUtil.QUERY_TYPE_SCALAR);
        assertEquals(0, util.getLastErrorCode());
        assertEquals("dslam-1", name.toString());

        util.setValues(SYS_LOCATION, new SnmpString("rack 3"), "SetLocation");
        // The SET completes asynchronously; poll returns null if nothing arrives within 20 s,
        // which the next assert reports.
        ConfigResultEvent ev = results.poll(20, TimeUnit.SECONDS);
        assertNotNull("no config result", ev);
        assertTrue(SNMPUtil.isConfigSuccess(ev));
        // The test expects the first device result to be named after HOST and its first attribute
        // result to carry the OID set and status 0.
        DeviceResult device = ev.getConfigResult()[0];
        assertEquals("127.0.0.1", device.getDeviceName());
        AttributeResult attribute = device.getAttributeResults()[0];
        assertEquals(SYS_LOCATION, attribute.getIdentifier());
        assertEquals(0, attribute.getStatus());

        // Checks the agent's map directly and then reads the value back through SNMPUtil, so both
        // sides of the SET are covered.
        assertEquals("rack 3", mib.get(new OID(SYS_LOCATION)).toString());
        assertEquals("rack 3", util.queryValues(SYS_LOCATION, null, SNMPUtil.QUERY_TYPE_SCALAR).toString());
        util.releaseResources();
    }

    @Test
    public void setWithReadOnlyCommunityTimesOut() throws Exception {
        // With the write community also "public", the agent ignores the SET.
        props.setProperty("WRITECOMMUNITY", "public");
        BlockingQueue<ConfigResultEvent> results = new ArrayBlockingQueue<ConfigResultEvent>(1);
        SNMPUtil util = newUtil(results);
        // The config task timeout is reset to 200 before the SET, and the test expects the result
        // it delivers to count as a timeout.
        util.resetConfigtaskTimeout(200);

        util.setValues(SYS_LOCATION, new SnmpString("rack 4"), "SetLocation");
        ConfigResultEvent ev = results.poll(20, TimeUnit.SECONDS);
        assertNotNull("no config result", ev);
        assertTrue(SNMPUtil.isTimeOut(ev));
        // The ignored SET must leave the map's value at "unset".
        assertEquals("unset", mib.get(new OID(SYS_LOCATION)).toString());
        util.releaseResources();
    }
}
