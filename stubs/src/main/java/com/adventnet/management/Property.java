/* Stand-in for the host library type com.adventnet.management.Property: only the members this project calls. */
package com.adventnet.management;

import java.util.Properties;

/**
 * A value the management services fetch for a component. Its user properties name the target:
 * TargetHost, TargetPort, Community, Timeout (milliseconds), Retries, ManagedObjectName and
 * anything else a caller stores with setUserProperty.
 */
public class Property implements java.io.Serializable {

    private final Properties userProperties = new Properties();

    public Property() {
    }

    /** The user property of that name, or null. */
    public String getUserProperty(String name) {
        synchronized (userProperties) {
            return userProperties.getProperty(name);
        }
    }

    /** Stores a user property; a null value removes it. */
    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.setProperty(name, value);
            }
        }
    }
}
