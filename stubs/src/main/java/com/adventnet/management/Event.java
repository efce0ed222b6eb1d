/* Stand-in for the host library type com.adventnet.management.Event: only the members this project calls. */
package com.adventnet.management;

import java.util.Properties;

/** A management-server event: its properties (such as ManagedObjectName) and user properties (such as Status). */
public class Event implements java.io.Serializable {

    private final Properties properties = new Properties();
    private final Properties userProperties = new Properties();

    public Event() {
    }

    public Properties getProperties() {
        return properties;
    }

    public String getUserProperty(String name) {
        return userProperties.getProperty(name);
    }
}
