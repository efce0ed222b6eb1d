/* Stand-in for the host library type com.adventnet.management.ProtocolListener: only the members this project calls. */
package com.adventnet.management;

/**
 * Receives the results of the properties it was set as component for. A result of an SNMP
 * property is an Object[] holding one value per object ID: a Long for numeric SNMP types and a
 * String otherwise. An error gives the SNMP error status (2: no such name) or, when the agent did
 * not answer, the SnmpTarget error code.
 */
public interface ProtocolListener extends java.util.EventListener {

    void setProtocolResult(Property property, Object result);

    void processError(Property property, int errorCode, String message);
}
