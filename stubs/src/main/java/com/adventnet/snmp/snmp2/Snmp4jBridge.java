/* Not a host library type: the link the SNMP stand-ins (SnmpTarget, SnmpPoller, ConfigClientAPI) share to SNMP4J. */
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Converts between the snmp2 value types and SNMP4J variables, and sends requests over one UDP
 * session for the whole JVM (SNMP4J matches responses by request id, so threads can share it).
 */
public final class Snmp4jBridge {
    private static Snmp snmp;

    private Snmp4jBridge() {
    }

    private static synchronized Snmp session() throws IOException {
        if (snmp == null) {
            Snmp s = new Snmp(new DefaultUdpTransportMapping());
            s.listen();
            snmp = s;
        }
        return snmp;
    }

    /**
     * Sends pdu to host:port and waits for the answer; a null response in the event means a
     * timeout. version 0 is SNMPv1, any other value SNMPv2c. timeoutMillis is per attempt; there
     * are 1 + retries attempts. A null or unknown host throws UnknownHostException.
     */
    public static ResponseEvent<UdpAddress> send(PDU pdu, String host, int port, String community,
            int version, long timeoutMillis, int retries) throws IOException {
        if (host == null || host.trim().length() == 0) {
            throw new UnknownHostException("No target host");
        }
        CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(
                new UdpAddress(InetAddress.getByName(host.trim()), port),
                new OctetString(community == null ? "" : community));
        target.setVersion(version == 0 ? SnmpConstants.version1 : SnmpConstants.version2c);
        target.setTimeout(timeoutMillis);
        target.setRetries(Math.max(0, retries));
        return session().send(pdu, target);
    }

    public static OID toOID(SnmpOID oid) {
        return new OID(oid.toIntArray());
    }

    public static SnmpOID toSnmpOID(OID oid) {
        return new SnmpOID(oid.getValue());
    }

    /** The SNMP4J variable for v, chosen by v.getType(). */
    public static Variable toVariable(SnmpVar v) {
        switch (v.getType()) {
            case SnmpAPI.INTEGER:
                return new Integer32(((SnmpInt) v).intValue());
            case SnmpAPI.STRING:
                return new OctetString(v.toBytes());
            case SnmpAPI.OBJID:
                return new OID(((SnmpOID) v).toIntArray());
            case SnmpAPI.IPADDRESS:
                return new IpAddress(v.toBytes());
            case SnmpAPI.COUNTER:
                return new Counter32(((SnmpUnsignedInt) v).longValue());
            case SnmpAPI.GAUGE:
                return new Gauge32(((SnmpUnsignedInt) v).longValue());
            case SnmpAPI.TIMETICKS:
                return new TimeTicks(((SnmpUnsignedInt) v).longValue());
            case SnmpAPI.NULLOBJ:
                return new Null();
            default:
                throw new IllegalArgumentException("Cannot send SNMP type " + v.getType());
        }
    }

    /**
     * The snmp2 value for an SNMP4J variable. Opaque becomes an SnmpString of its octets and
     * Counter64 (which no snmp2 type here holds) an SnmpString of its decimal value.
     */
    public static SnmpVar toSnmpVar(Variable v) {
        switch (v.getSyntax()) {
            case SMIConstants.SYNTAX_INTEGER:
                return new SnmpInt(v.toInt());
            case SMIConstants.SYNTAX_OCTET_STRING:
            case SMIConstants.SYNTAX_OPAQUE:
                return new SnmpString(((OctetString) v).getValue());
            case SMIConstants.SYNTAX_OBJECT_IDENTIFIER:
                return new SnmpOID(((OID) v).getValue());
            case SMIConstants.SYNTAX_IPADDRESS:
                return new SnmpIpAddress(((IpAddress) v).getInetAddress().getAddress());
            case SMIConstants.SYNTAX_COUNTER32:
                return new SnmpCounter(v.toLong());
            case SMIConstants.SYNTAX_GAUGE32:
                return new SnmpGauge(v.toLong());
            case SMIConstants.SYNTAX_TIMETICKS:
                return new SnmpTimeticks(v.toLong());
            case SMIConstants.SYNTAX_COUNTER64:
                return new SnmpString(v.toString());
            default:
                return new SnmpNull((byte) v.getSyntax());
        }
    }

    public static SnmpVarBind toSnmpVarBind(VariableBinding vb) {
        return new SnmpVarBind(toSnmpOID(vb.getOid()), toSnmpVar(vb.getVariable()));
    }

    /** The response as an SnmpPDU; null gives a PDU whose getVariableBindings() is null. */
    public static SnmpPDU toSnmpPDU(PDU response) {
        if (response == null) {
            return new SnmpPDU(null);
        }
        Vector<SnmpVarBind> v = new Vector<SnmpVarBind>();
        for (VariableBinding vb : response.getVariableBindings()) {
            v.add(toSnmpVarBind(vb));
        }
        return new SnmpPDU(v);
    }
}
