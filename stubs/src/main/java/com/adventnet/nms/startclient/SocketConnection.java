/* Stand-in for the host library type com.adventnet.nms.startclient.SocketConnection: only the members this project calls. */
package com.adventnet.nms.startclient;

/** A receiver of the data the host server sends on the client's session socket. */
public interface SocketConnection {
    void receive(byte[] data);
    void close();
}
