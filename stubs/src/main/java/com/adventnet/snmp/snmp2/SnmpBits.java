/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpBits: only the members this project calls. */
package com.adventnet.snmp.snmp2;

/**
 * BITS: bit 0 is the most significant bit of the first octet. On the wire BITS is an OCTET
 * STRING, so the type code is SnmpAPI.STRING.
 */
public class SnmpBits extends com.adventnet.snmp.snmp2.SnmpString {

    public SnmpBits(byte[] octets) {
        super(octets);
    }
}
