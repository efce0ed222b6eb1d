/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpNull: only the members this project calls. */
package com.adventnet.snmp.snmp2;

/**
 * NULL, and the SNMPv2 exception values noSuchObject, noSuchInstance and endOfMibView that an
 * agent answers in place of a value (getType tells which).
 */
public class SnmpNull extends com.adventnet.snmp.snmp2.SnmpVar {
    private final byte type;

    SnmpNull(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }

    public byte[] toBytes() {
        return new byte[0];
    }

    public String toString() {
        switch (type) {
            case SnmpAPI.NOSUCHOBJECTEXP:
                return "noSuchObject";
            case SnmpAPI.NOSUCHINSTANCEEXP:
                return "noSuchInstance";
            case SnmpAPI.ENDOFMIBVIEWEXP:
                return "endOfMibView";
            default:
                return "NULL";
        }
    }
}
