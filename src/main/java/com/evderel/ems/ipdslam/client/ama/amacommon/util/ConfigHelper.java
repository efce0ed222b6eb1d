/*
 * Collects SNMP set attributes per port key in groups, then pushes them into an SNMPUtil one port
 * at a time in sorted key order. Each key maps to a Vector of groups, and each group is a Vector
 * of Object[] pairs holding an SnmpOID and an SnmpVar. All adds must come before the first
 * configNext, which snapshots and sorts the keys once. reset clears the keys, the progress and the
 * snapshot for a new run.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.util;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ConfigHelper {
    Hashtable portGroupAttributes = new Hashtable();
    int    currentIndex = 0;
    Vector ports = null;

    public void addGroupAttribute(Object port, Vector attributes) {
        Vector portAttributes = createGroupAttributes(port);
        portAttributes.add(attributes);
    }

    public void addGroupAttribute(Object port) {
        Vector portAttributes = createGroupAttributes(port);
        portAttributes.add(new Vector());
    }

    public Vector createGroupAttributes(Object port) {
        Vector portAttributes = (Vector)portGroupAttributes.get(port);
        if (portAttributes == null) {
            portAttributes = new Vector();
            portGroupAttributes.put(port, portAttributes);
        }
        return portAttributes;
    }

    public void reset() {
        portGroupAttributes = new Hashtable();
        currentIndex = 0;
        ports = null;
    }
    
    /**
     * Appends to the newest group of the port and creates a first group when the port has none;
     * addGroupAttribute starts a new group.
     */
    public void addAttribute(Object port, Object[] attribute) {
        Vector portAttributes = createGroupAttributes(port);
        if (portAttributes.size() == 0) {
            portAttributes.add(new Vector());
        }
        Vector v = (Vector)portAttributes.elementAt(portAttributes.size()-1);
        v.add(attribute);
        
    }

    public Vector getGroupAttributes(Object port) {
        return (Vector)portGroupAttributes.get(port);
    }

    // loads the attributes of the next port (in sorted order) into the SNMP utility and sets them
    public Object configNext(SNMPUtil snmpUtil) throws Exception {
        // Example: with two ports, two calls return the first and second key while currentIndex
        // goes 0, 1, 2; a third call throws.
        if (currentIndex == portGroupAttributes.size()){
            throw new Exception("Configuration has finished");
        }

        // Keys must be mutually Comparable for the sort, as Bridge is.
        if (ports == null) {
           ports = new Vector();
            for (Enumeration e = portGroupAttributes.keys(); e.hasMoreElements();) {
               ports.add(e.nextElement()); 
            }
            Collections.sort(ports);
        }

        Object obj = ports.elementAt(currentIndex++);

        snmpUtil.resetGroupAttributes();

        snmpUtil.addGroupAttributes(convert((Vector)portGroupAttributes.get(obj)));

        snmpUtil.setValues(snmpUtil.getTaskName() + "(" + obj + ")");
    
        return obj;
    }

    public boolean finished() {
        return currentIndex == portGroupAttributes.size();
    }

    /**
     * Turns each group into an Object[2][] whose row 0 holds the OIDs and row 1 the values at
     * matching positions; a group of three pairs gives two arrays of length three.
     */
    public Vector convert(Vector attributes) {
        Vector vectorAttribute = new Vector();
        for (int i=0;i<attributes.size();i++) {
            Vector v = (Vector)attributes.elementAt(i);
            Object tempAttribute[][] = new Object[2][];
            tempAttribute[0] = new SnmpOID[v.size()];
            tempAttribute[1] = new SnmpVar[v.size()];

            for (int m=0; m < tempAttribute[0].length; m++) {
                Object[] obj = (Object[])v.elementAt(m);
                tempAttribute[0][m] = (SnmpOID) obj[0];
                tempAttribute[1][m] = (SnmpVar) obj[1];
            }

            vectorAttribute.add(tempAttribute);
        }

        return vectorAttribute;
    }
}
