/* Stand-in for the host library type com.adventnet.nms.broadcast.BroadcastListener: only the members this project calls. */
package com.adventnet.nms.broadcast;

public interface BroadcastListener {
    void receiveAndShow(String message);
}
