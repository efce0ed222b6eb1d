/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpVarBind: only the members this project calls. */
package com.adventnet.snmp.snmp2;

/** One variable binding of a response: the object identifier and its value. */
public class SnmpVarBind implements java.io.Serializable {
    private final SnmpOID objectID;
    private final SnmpVar variable;

    SnmpVarBind(SnmpOID objectID, SnmpVar variable) {
        this.objectID = objectID;
        this.variable = variable;
    }

    public SnmpOID getObjectID() {
        return objectID;
    }

    public SnmpVar getVariable() {
        return variable;
    }

    /** "object identifier: value"; screens take the value from the end of this text. */
    public String toString() {
        return objectID + ": " + variable;
    }
}
