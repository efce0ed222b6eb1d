/* Stand-in for the host library type com.adventnet.nms.util.PureClientUtils: only the members this project calls. */
package com.adventnet.nms.util;

import com.adventnet.nms.failover.FailOverListener;
import com.adventnet.nms.startclient.SocketConnection;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/** The host client's session socket to its server, and its fail-over listeners. */
public class PureClientUtils {
    public static final CommonSocket commonSocket = new CommonSocket();
    private static final Vector failOverListeners = new Vector();

    /**
     * The client's session socket. The stand-in has no host server at the other end: send drops
     * the data and syncSend fails with an IOException.
     */
    public static class CommonSocket {
        private final Hashtable receivers = new Hashtable();

        public void registerForResponses(SocketConnection receiver, String sessionName) {
            receivers.put(sessionName, receiver);
        }

        public void send(String sessionName, byte[] data) throws IOException {
        }

        public byte[] syncSend(String sessionName, byte[] data) throws IOException {
            throw new IOException("no host server session for " + sessionName + " in the stand-in");
        }
    }

    public static void addFailOverListener(FailOverListener listener, int order) {
        if (!failOverListeners.contains(listener)) failOverListeners.add(listener);
    }

    public static void removeFailOverListener(FailOverListener listener, int order) {
        failOverListeners.remove(listener);
    }
}
