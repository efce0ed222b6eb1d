/* Stand-in for the host library type com.adventnet.management.config.snmp.SnmpDevice: only the members this project calls. */
package com.adventnet.management.config.snmp;

/** An SNMP agent a task writes to. */
public class SnmpDevice extends com.adventnet.management.config.xml.Device {
    final String host;
    final String port;
    final String community;
    final String version;
    final int retries;
    int timeout;

    /**
     * version "v1" or "v2c"; timeout in milliseconds for each attempt, of which there are
     * 1 + retries.
     */
    public SnmpDevice(String host, String port, String community, String version, int retries,
            int timeout) {
        this.host = host;
        this.port = port;
        this.community = community;
        this.version = version;
        this.retries = retries;
        this.timeout = timeout;
    }

    /** Milliseconds for each attempt. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
