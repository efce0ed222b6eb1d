/* Stand-in for the host library type com.adventnet.beans.configuration.ConfigEvent: only the members this project calls. */
package com.adventnet.beans.configuration;

/** Tells a configuration bean's listeners that a configuration was performed. */
public class ConfigEvent extends java.util.EventObject {

    public ConfigEvent(Object source) {
        super(source);
    }
}
