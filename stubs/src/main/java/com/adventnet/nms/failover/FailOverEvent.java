/* Stand-in for the host library type com.adventnet.nms.failover.FailOverEvent: only the members this project calls. */
package com.adventnet.nms.failover;

/** Tells a FailOverListener which host took over from the failed server. */
public class FailOverEvent {
    private final String newHost;

    public FailOverEvent(String newHost) {
        this.newHost = newHost;
    }

    public String getNewHost() { return newHost; }
}
