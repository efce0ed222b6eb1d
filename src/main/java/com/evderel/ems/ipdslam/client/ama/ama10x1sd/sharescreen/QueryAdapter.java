/*
 * Receives SNMP query results through the setQueryResultSet callback inherited from
 * AskeyQueryAdapter and hands only the SnmpVar array to PowerManagementScreen.setQueryResult; the
 * int argument is not passed on.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;

class QueryAdapter extends AskeyQueryAdapter {
    PowerManagementScreen adaptee = null;

    public QueryAdapter(PowerManagementScreen adaptee) {
        super();
        this.adaptee = adaptee;
    }
    public void setQueryResultSet(SnmpVar[] vs, int ms) {
        adaptee.setQueryResult(vs);
    }
}
