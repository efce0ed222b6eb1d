/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpObjectIdentifier: only the members this project calls. */
package com.adventnet.snmp.snmp2;

/** An object identifier value; SnmpOID is the concrete one (SnmpVarBind.getObjectID()). */
public abstract class SnmpObjectIdentifier extends com.adventnet.snmp.snmp2.SnmpVar {

    /** The sub-identifiers, for example {1, 3, 6, 1} for ".1.3.6.1". */
    public abstract int[] toIntArray();
}
