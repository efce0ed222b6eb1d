/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpVar: only the members this project calls. */
package com.adventnet.snmp.snmp2;

/** An SNMP value: its type code (SnmpAPI), its raw bytes and its text form. */
public abstract class SnmpVar implements java.io.Serializable {

    /** The SnmpAPI type code (ASN.1 tag) of this value. */
    public abstract byte getType();

    /** The value's bytes: octets of a string or address, big-endian two's complement of a number. */
    public abstract byte[] toBytes();

    /**
     * Builds a value of the given SnmpAPI type from its text form (the form toString gives).
     * A number that does not parse or a type with no value class throws IllegalArgumentException.
     */
    public static SnmpVar createVariable(String value, byte type) {
        switch (type) {
            case SnmpAPI.INTEGER:
                return new SnmpInt(Integer.parseInt(value.trim()));
            case SnmpAPI.STRING:
                return new SnmpString(value);
            case SnmpAPI.NULLOBJ:
                return new SnmpNull(SnmpAPI.NULLOBJ);
            case SnmpAPI.OBJID:
                return new SnmpOID(value);
            case SnmpAPI.IPADDRESS:
                return new SnmpIpAddress(value);
            case SnmpAPI.COUNTER:
                return new SnmpCounter(SnmpUnsignedInt.parse(value));
            case SnmpAPI.GAUGE:
                return new SnmpGauge(SnmpUnsignedInt.parse(value));
            case SnmpAPI.TIMETICKS:
                return new SnmpTimeticks(SnmpUnsignedInt.parse(value));
            default:
                throw new IllegalArgumentException("Unknown SNMP type " + type);
        }
    }

    /** Minimal big-endian two's complement bytes of v (at least one byte). */
    static byte[] numberBytes(long v) {
        java.math.BigInteger b = java.math.BigInteger.valueOf(v);
        return b.toByteArray();
    }
}
