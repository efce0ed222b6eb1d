/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpTimeticks: only the members this project calls. */
package com.adventnet.snmp.snmp2;

/** TimeTicks: hundredths of a second. */
public class SnmpTimeticks extends com.adventnet.snmp.snmp2.SnmpUnsignedInt {

    SnmpTimeticks(long value) {
        super(value);
    }

    public byte getType() {
        return SnmpAPI.TIMETICKS;
    }

    /** For example 8640123 gives "1 days, 00:00:01.23". */
    public String toString() {
        long t = longValue();
        long days = t / 8640000L;
        t %= 8640000L;
        return days + " days, " + String.format("%02d:%02d:%02d.%02d",
                t / 360000L, (t / 6000L) % 60, (t / 100L) % 60, t % 100);
    }
}
