/* Stand-in for the host library type com.adventnet.nms.mapdb.MapAPI: only the members this project calls. */
package com.adventnet.nms.mapdb;

import java.rmi.RemoteException;
import java.util.Properties;

/** The host server's map store: each map ("<location>.netmap") holds symbols keyed by their "name" property. */
public interface MapAPI extends java.rmi.Remote {
    boolean addSymbol(String mapName, Properties symbolProperties) throws RemoteException;
    boolean updateSymbol(String mapName, Properties symbolProperties) throws RemoteException;
    boolean deleteSymbol(String mapName, String symbolName) throws RemoteException;
    Properties getSymbolProperties(String mapName, String symbolName) throws RemoteException;
}
