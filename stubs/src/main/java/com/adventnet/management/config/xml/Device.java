/* Stand-in for the host library type com.adventnet.management.config.xml.Device: only the members this project calls. */
package com.adventnet.management.config.xml;

/** A device a configuration task runs on; SnmpDevice is the kind this project uses. */
public abstract class Device implements java.io.Serializable {
}
