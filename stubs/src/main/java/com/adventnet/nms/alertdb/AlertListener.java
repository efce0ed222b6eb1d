/* Stand-in for the host library type com.adventnet.nms.alertdb.AlertListener: only the members this project calls. */
package com.adventnet.nms.alertdb;

import com.adventnet.nms.util.XMLNode;
import java.rmi.RemoteException;

public interface AlertListener extends java.rmi.Remote {
    void listenAlert(AlertActionInformer informer) throws RemoteException;
    void update(XMLNode node) throws RemoteException;
}
