/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpAPI: only the members this project calls. */
package com.adventnet.snmp.snmp2;

/**
 * SNMP type codes: the ASN.1 BER tags of the values (SnmpVar.getType() returns one of these).
 * The project uses INTEGER; the others are the tags of the value types below.
 */
public class SnmpAPI {
    public static final byte INTEGER = 0x02;
    public static final byte STRING = 0x04;
    public static final byte NULLOBJ = 0x05;
    public static final byte OBJID = 0x06;
    public static final byte IPADDRESS = 0x40;
    public static final byte COUNTER = 0x41;
    public static final byte GAUGE = 0x42;
    /** SMIv2 Unsigned32 has the same tag as Gauge32. */
    public static final byte UNSIGNED32 = 0x42;
    public static final byte TIMETICKS = 0x43;
    /** SNMPv2 exception values, carried by SnmpNull. */
    public static final byte NOSUCHOBJECTEXP = (byte) 0x80;
    public static final byte NOSUCHINSTANCEEXP = (byte) 0x81;
    public static final byte ENDOFMIBVIEWEXP = (byte) 0x82;
}
