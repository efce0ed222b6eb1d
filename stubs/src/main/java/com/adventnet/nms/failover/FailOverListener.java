/* Stand-in for the host library type com.adventnet.nms.failover.FailOverListener: only the members this project calls. */
package com.adventnet.nms.failover;

public interface FailOverListener {
    void preFailOverNotification(FailOverEvent event);
    void postFailOverNotification(FailOverEvent event);
}
