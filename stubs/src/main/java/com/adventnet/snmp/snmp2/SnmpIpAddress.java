/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpIpAddress: only the members this project calls. */
package com.adventnet.snmp.snmp2;

/** IpAddress: four octets, text form "a.b.c.d". */
public class SnmpIpAddress extends com.adventnet.snmp.snmp2.SnmpString {

    /** Takes a dotted quad such as "10.0.0.1"; anything else throws IllegalArgumentException. */
    public SnmpIpAddress(String address) {
        super(parse(address));
    }

    SnmpIpAddress(byte[] address) {
        super(address);
        if (address.length != 4) {
            throw new IllegalArgumentException("An IpAddress has 4 octets, not " + address.length);
        }
    }

    private static byte[] parse(String address) {
        String[] parts = address.trim().split("\\.", -1);
        if (parts.length != 4) {
            throw new IllegalArgumentException("Not an IPv4 address: " + address);
        }
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            int v = Integer.parseInt(parts[i]);
            if (v < 0 || v > 255) {
                throw new IllegalArgumentException("Not an IPv4 address: " + address);
            }
            b[i] = (byte) v;
        }
        return b;
    }

    public byte getType() {
        return SnmpAPI.IPADDRESS;
    }

    public String toString() {
        byte[] b = toBytes();
        return (b[0] & 0xFF) + "." + (b[1] & 0xFF) + "." + (b[2] & 0xFF) + "." + (b[3] & 0xFF);
    }
}
