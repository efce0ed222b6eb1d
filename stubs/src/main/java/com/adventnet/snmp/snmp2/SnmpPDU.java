/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpPDU: only the members this project calls. */
package com.adventnet.snmp.snmp2;

import java.util.Vector;

/** A response PDU as SnmpPoller hands it on. */
public class SnmpPDU {
    private final Vector bindings;

    SnmpPDU(Vector bindings) {
        this.bindings = bindings;
    }

    /** The SnmpVarBind elements in request order; null when no usable response came back. */
    public Vector getVariableBindings() {
        return bindings;
    }
}
