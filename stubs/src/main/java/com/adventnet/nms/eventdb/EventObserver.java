/* Stand-in for the host library type com.adventnet.nms.eventdb.EventObserver: only the members this project calls. */
package com.adventnet.nms.eventdb;

import java.rmi.RemoteException;

public interface EventObserver extends java.rmi.Remote {
    void update(Event event) throws RemoteException;
}
