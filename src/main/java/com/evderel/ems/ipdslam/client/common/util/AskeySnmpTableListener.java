/*
 * Receives each row's varbinds during a walk, then null when the walk ends.
 */
package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.snmp.snmp2.SnmpVarBind;

public interface AskeySnmpTableListener
{
    public void tableChanged(SnmpVarBind[] result);
}
