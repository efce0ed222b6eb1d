/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpCounter: only the members this project calls. */
package com.adventnet.snmp.snmp2;

/** Counter32. */
public class SnmpCounter extends com.adventnet.snmp.snmp2.SnmpUnsignedInt {

    SnmpCounter(long value) {
        super(value);
    }

    public byte getType() {
        return SnmpAPI.COUNTER;
    }

    /** The value as a Long. */
    public Object toValue() {
        return Long.valueOf(longValue());
    }

    /**
     * How much the counter grew since the earlier sample, allowing for one wrap at 2^32: 1500 then
     * 4200 gives 2700; 4294967290 then 5 gives 11.
     */
    public long getIncrement(SnmpCounter earlier) {
        long d = longValue() - earlier.longValue();
        return d >= 0 ? d : d + MAX + 1;
    }
}
