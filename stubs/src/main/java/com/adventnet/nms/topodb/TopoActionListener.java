/* Stand-in for the host library type com.adventnet.nms.topodb.TopoActionListener: only the members this project calls. */
package com.adventnet.nms.topodb;

import java.rmi.RemoteException;

public interface TopoActionListener extends java.rmi.Remote {
    void update(TopoNotificationEvent event) throws RemoteException;
}
