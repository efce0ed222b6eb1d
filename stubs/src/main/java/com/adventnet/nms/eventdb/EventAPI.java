/* Stand-in for the host library type com.adventnet.nms.eventdb.EventAPI: only the members this project calls. */
package com.adventnet.nms.eventdb;

import java.rmi.RemoteException;
import java.util.Vector;

public interface EventAPI extends java.rmi.Remote {
    /** Stores the event (giving it the next id) and passes it to every registered observer. */
    void addEvent(Event event) throws RemoteException;
    /** The stored events matching the criteria, oldest first. */
    Vector getEvents(InputEvent criteria) throws RemoteException;
    boolean registerForEvents(EventObserver observer) throws RemoteException;
    boolean deregisterForEvents(EventObserver observer) throws RemoteException;
}
