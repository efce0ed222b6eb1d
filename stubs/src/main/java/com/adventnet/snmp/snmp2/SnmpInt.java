/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpInt: only the members this project calls. */
package com.adventnet.snmp.snmp2;

/** INTEGER (Integer32). */
public class SnmpInt extends com.adventnet.snmp.snmp2.SnmpVar {
    private final int value;

    public SnmpInt(int value) {
        this.value = value;
    }

    /** Integer32 holds 32 bits: a long outside that range throws IllegalArgumentException. */
    public SnmpInt(long value) {
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Out of INTEGER range: " + value);
        }
        this.value = (int) value;
    }

    public int intValue() {
        return value;
    }

    public long longValue() {
        return value;
    }

    public byte getType() {
        return SnmpAPI.INTEGER;
    }

    public byte[] toBytes() {
        return numberBytes(value);
    }

    public String toString() {
        return String.valueOf(value);
    }
}
