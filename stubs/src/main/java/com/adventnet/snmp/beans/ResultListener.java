/* Stand-in for the host library type com.adventnet.snmp.beans.ResultListener: only the members this project calls. */
package com.adventnet.snmp.beans;

/** Receives each poll result of an SnmpPoller. */
public interface ResultListener {

    void setResult(ResultEvent event);
}
