/* Stand-in for the host library type com.adventnet.management.snmp.SnmpProperty: only the members this project calls. */
package com.adventnet.management.snmp;

import java.util.Enumeration;
import java.util.Properties;

/**
 * An SNMP GET of a list of object IDs. When an index is set, ".index" is appended to each object
 * ID. ManagementServices.send performs the GET against the TargetHost, TargetPort, Community,
 * Timeout (milliseconds) and Retries user properties and gives the result to the component.
 */
public class SnmpProperty extends com.adventnet.management.Property {

    /** Result as an Object[], one value per object ID (the only result form). */
    public static final int RESULT_OBJECT = 1;

    private String[] objectIDList = new String[0];
    private String index;
    private int resultType = RESULT_OBJECT;
    private transient Object component;

    public SnmpProperty() {
    }

    /** Stores every entry as a user property. */
    public void setProperties(Properties properties) {
        if (properties == null) {
            return;
        }
        for (Enumeration<?> e = properties.propertyNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            setUserProperty(name, properties.getProperty(name));
        }
    }

    public void setRetries(int retries) {
        setUserProperty("Retries", String.valueOf(retries));
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public int getResultType() {
        return resultType;
    }

    /** The receiver of results: a ProtocolListener, and an ExceptionListener for exceptions. */
    public void setComponent(Object component) {
        this.component = component;
    }

    public Object getComponent() {
        return component;
    }

    public void setObjectIDList(String[] objectIDList) {
        this.objectIDList = (objectIDList == null) ? new String[0] : objectIDList.clone();
    }

    public String[] getObjectIDList() {
        return objectIDList.clone();
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIndex() {
        return index;
    }
}
