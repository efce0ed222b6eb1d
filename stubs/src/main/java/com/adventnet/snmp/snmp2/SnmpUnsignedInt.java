/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpUnsignedInt: only the members this project calls. */
package com.adventnet.snmp.snmp2;

/**
 * Unsigned32 (0 .. 4294967295). Gauge32, Counter32 and TimeTicks are unsigned 32-bit values too
 * and extend this class, so callers that test instanceof SnmpUnsignedInt read them all.
 */
public class SnmpUnsignedInt extends com.adventnet.snmp.snmp2.SnmpVar {
    static final long MAX = 0xFFFFFFFFL;
    private final long value;

    /** A value outside 0 .. 4294967295 throws IllegalArgumentException. */
    public SnmpUnsignedInt(long value) {
        if (value < 0 || value > MAX) {
            throw new IllegalArgumentException("Out of unsigned 32-bit range: " + value);
        }
        this.value = value;
    }

    static long parse(String s) {
        return Long.parseLong(s.trim());
    }

    public long longValue() {
        return value;
    }

    public byte getType() {
        return SnmpAPI.UNSIGNED32;
    }

    public byte[] toBytes() {
        return numberBytes(value);
    }

    public String toString() {
        return String.valueOf(value);
    }
}
