/* Stand-in for the host library type com.adventnet.nms.topodb.TopoListener: only the members this project calls. */
package com.adventnet.nms.topodb;

import com.adventnet.nms.util.NmsException;
import com.adventnet.nms.util.XMLNode;
import java.rmi.RemoteException;

public interface TopoListener extends java.rmi.Remote {
    /** Told of a deleted object; node is an OBJECT node with the object's properties as attributes. */
    boolean deleteObject(XMLNode node) throws NmsException, RemoteException;
}
