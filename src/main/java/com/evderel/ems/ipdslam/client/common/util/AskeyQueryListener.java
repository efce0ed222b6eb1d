/*
 * Callbacks through which the background query delivers each group's results, tagged with the id
 * given when the group was queued.
 */
package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.snmp.snmp2.SnmpVar;

public interface AskeyQueryListener
{
    public void setQueryResultSet(SnmpVar[] resultSet, int Id);
    
    public void setQueryResult(SnmpVar result, int Id);
    
    public void setQueryResultSet(String[] resultS, int Id);
    
    public void setQueryResult(String resultSt, int Id);
}
