/* Stand-in for the host library type com.adventnet.snmp.beans.ResultEvent: only the members this project calls. */
package com.adventnet.snmp.beans;

import com.adventnet.snmp.snmp2.SnmpPDU;

/** One poll result. */
public class ResultEvent extends java.util.EventObject {
    private final SnmpPDU response;
    private final String errorString;

    ResultEvent(Object source, SnmpPDU response, String errorString) {
        super(source);
        this.response = response;
        this.errorString = errorString;
    }

    /**
     * The response as an SnmpPDU, never null: after a timeout or an error answer its
     * getVariableBindings() is null and getErrorString() tells why.
     */
    public Object getResponse() {
        return response;
    }

    /** Null when the poll succeeded. */
    public String getErrorString() {
        return errorString;
    }
}
