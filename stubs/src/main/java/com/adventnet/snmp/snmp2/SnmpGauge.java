/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpGauge: only the members this project calls. */
package com.adventnet.snmp.snmp2;

/** Gauge32. */
public class SnmpGauge extends com.adventnet.snmp.snmp2.SnmpUnsignedInt {

    public SnmpGauge(long value) {
        super(value);
    }

    public byte getType() {
        return SnmpAPI.GAUGE;
    }
}
