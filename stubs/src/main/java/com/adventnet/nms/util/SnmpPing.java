/* Stand-in for the host library type com.adventnet.nms.util.SnmpPing: only the members this project calls. */
package com.adventnet.nms.util;

import java.io.IOException;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Whether a device answers SNMP: a GET of sysObjectID (v2c, 2 s, one retry). The port is the
 * client applet's PORT parameter when it has one, else 161.
 */
public class SnmpPing {
    private static final OID SYS_OBJECT_ID = new OID("1.3.6.1.2.1.1.2.0");

    public boolean snmpping(String host, String community) {
        int port = 161;
        if (NmsClientUtil.applet != null) {
            String p = NmsClientUtil.applet.getParameter("PORT");
            if (p != null) {
                try {
                    port = Integer.parseInt(p.trim());
                } catch (NumberFormatException e) {
                    port = 161;
                }
            }
        }
        Snmp snmp = null;
        try {
            snmp = new Snmp(new DefaultUdpTransportMapping());
            snmp.listen();
            CommunityTarget target = new CommunityTarget();
            target.setAddress(GenericAddress.parse("udp:" + host + "/" + port));
            target.setCommunity(new OctetString(community == null ? "public" : community));
            target.setVersion(SnmpConstants.version2c);
            target.setTimeout(2000);
            target.setRetries(1);
            PDU pdu = new PDU();
            pdu.setType(PDU.GET);
            pdu.add(new VariableBinding(SYS_OBJECT_ID));
            ResponseEvent event = snmp.send(pdu, target);
            PDU response = event == null ? null : event.getResponse();
            return response != null && response.getErrorStatus() == PDU.noError;
        } catch (IOException e) {
            return false;
        } catch (IllegalArgumentException e) {
            return false;
        } finally {
            if (snmp != null) {
                try {
                    snmp.close();
                } catch (IOException e) {
                    // closing a local socket
                }
            }
        }
    }
}
