/*
 * Implements every listener callback as a no-op, so a subclass overrides only the results it
 * needs.
 */
package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.snmp.snmp2.SnmpVar;

public class AskeyQueryAdapter implements AskeyQueryListener
{

    public void setQueryResultSet(SnmpVar[] resultSet, int Id) { }
    
    public void setQueryResult(SnmpVar result, int Id) { }

    public void setQueryResultSet(String[] resultS, int Id) { }
    
    public void setQueryResult(String resultSt, int Id) { }
}
