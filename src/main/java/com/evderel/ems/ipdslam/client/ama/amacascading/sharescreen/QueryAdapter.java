/*
 * Relays SNMP query results, as an array of SnmpVar values, to the PowerManagementScreen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;

class QueryAdapter extends AskeyQueryAdapter {

    /**
     * Starts as null and is set by the only constructor.
     */
    PowerManagementScreen adaptee = null;

    public QueryAdapter(PowerManagementScreen adaptee)
    {
        this.adaptee = adaptee;
    }

    /**
     * Passes the vlist array itself to setQueryResult.
     */
    public void setQueryResultSet(SnmpVar vlist[], int vlistSize) {
    	adaptee.setQueryResult(vlist);
    }
}
