/* Stand-in NMS server (not part of the project): the server's SNMP reachability check. */
package standin;

import com.adventnet.nms.topodb.SnmpNode;
import com.adventnet.nms.topodb.TopoAPI;
import java.io.IOException;
import java.net.InetAddress;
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

/** SNMP GET of sysObjectID, and ICMP ping text, as the server's checks of a device do them. */
public final class SnmpCheck {
    private SnmpCheck() {
    }

    /** The device's SNMP port and read community from the topology (found by name or address), else 161/public. */
    public static Object[] portAndCommunity(TopoAPI topo, String host) {
        try {
            String name = topo.getNodeNameByIP(host);
            SnmpNode node = topo.getNode(name != null ? name : host);
            if (node != null) return new Object[] { Integer.valueOf(node.getSnmpport()), node.getCommunity() };
        } catch (Exception e) {
            // not in the topology
        }
        return new Object[] { Integer.valueOf(161), "public" };
    }

    /** version: 0 = v1, else v2c. */
    public static boolean get(String host, int port, String community, int retries, int version) {
        Snmp snmp = null;
        try {
            snmp = new Snmp(new DefaultUdpTransportMapping());
            snmp.listen();
            CommunityTarget target = new CommunityTarget();
            target.setAddress(GenericAddress.parse("udp:" + host + "/" + port));
            target.setCommunity(new OctetString(community == null ? "public" : community));
            target.setVersion(version == 0 ? SnmpConstants.version1 : SnmpConstants.version2c);
            target.setTimeout(2000);
            target.setRetries(Math.max(0, retries));
            PDU pdu = new PDU();
            pdu.setType(PDU.GET);
            pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.1.2.0")));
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
                    // local socket
                }
            }
        }
    }

    /** One line per try, as a ping command prints them. */
    public static String ping(String host, int tries) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Math.max(1, tries); i++) {
            long start = System.currentTimeMillis();
            boolean ok;
            try {
                // InetAddress.isReachable sends ICMP echo only where the process may; otherwise it
                // tries a TCP connection to port 7, so a host that drops that can read as timed
                // out, unlike a ping command.
                ok = InetAddress.getByName(host).isReachable(2000);
            } catch (IOException e) {
                ok = false;
            }
            if (ok) sb.append("Reply from ").append(host).append(": time=").append(System.currentTimeMillis() - start).append("ms\n");
            else sb.append("Request timed out.\n");
        }
        return sb.toString();
    }
}
