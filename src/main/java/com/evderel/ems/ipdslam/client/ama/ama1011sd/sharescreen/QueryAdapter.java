/*
 * Hands each SnmpVar array delivered to setQueryResultSet on to
 * PowerManagementScreen.setQueryResult; requestID is ignored, so every request reaches the same
 * handler.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;

class QueryAdapter extends AskeyQueryAdapter {
  PowerManagementScreen adaptee = null;

  public QueryAdapter(PowerManagementScreen adap) {
    this.adaptee = adap;
  }

  public void setQueryResultSet(SnmpVar[] result, int requestID) {
    adaptee.setQueryResult(result);
  }
}
