/*
 * Receives SNMP query results through the AskeyQueryAdapter callback and passes the SnmpVar array
 * on to the PowerManagementScreen given at construction, through its setQueryResult method.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;

class QueryAdapter extends AskeyQueryAdapter {
	PowerManagementScreen adaptee = null;

	public QueryAdapter(PowerManagementScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void setQueryResultSet(SnmpVar[] result, int reqId) {
		this.adaptee.setQueryResult(result);
	}

}
