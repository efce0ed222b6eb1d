/* Stand-in for the host library type com.adventnet.nms.broadcast.BroadcastClient: only the members this project calls. */
package com.adventnet.nms.broadcast;

import java.util.Vector;

/**
 * Broadcasts a message to the clients. With no host server to relay it, the stand-in hands it to
 * the listeners registered in this process, which is where the only client is.
 */
public class BroadcastClient {
    private static final BroadcastClient instance = new BroadcastClient();
    private final Vector listeners = new Vector();

    public static BroadcastClient getInstance() { return instance; }

    public void registerForResponse(BroadcastListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterForResponse(BroadcastListener listener) {
        listeners.remove(listener);
    }

    /** target names the receivers ("ALLCLIENTS"); every local listener gets the message. */
    public void send(String message, String target) {
        Object[] all = listeners.toArray();
        for (int i = 0; i < all.length; i++) ((BroadcastListener) all[i]).receiveAndShow(message);
    }
}
