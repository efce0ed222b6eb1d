/* Stand-in for the host library type com.adventnet.management.config.snmp.SnmpAttribute: only the members this project calls. */
package com.adventnet.management.config.snmp;

/** One value to SET: the OID, an optional label, the SnmpAPI type code and the value's text. */
public class SnmpAttribute {
    final String identifier;
    final String label;
    final byte type;
    final String value;

    public SnmpAttribute(String identifier, String label, byte type, String value) {
        this.identifier = identifier;
        this.label = label;
        this.type = type;
        this.value = value;
    }
}
