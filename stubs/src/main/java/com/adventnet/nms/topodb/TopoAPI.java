/* Stand-in for the host library type com.adventnet.nms.topodb.TopoAPI: only the members this project calls. */
package com.adventnet.nms.topodb;

import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

/**
 * The topology store of the host's server. Criteria are Properties matched against each object's
 * getProperties(); a value may use '*' as a wildcard. A class name matches the object's class or
 * any of its superclasses (simple names).
 */
public interface TopoAPI extends java.rmi.Remote {
    ManagedObject getByName(String name) throws RemoteException;
    boolean isManagedObjectPresent(String name) throws RemoteException;
    Vector getObjects(String className, Properties criteria) throws RemoteException;
    Vector getObjectNamesWithProps(Properties criteria) throws RemoteException;
    Vector getObjectNamesWithProps(Properties criteria, boolean includeUserProperties) throws RemoteException;
    String getNodeNameByIP(String ipAddress) throws RemoteException;
    Vector getNetworks() throws RemoteException;
    Network getNet(String name) throws RemoteException;
    Vector getNodesOfNetwork(String networkName) throws RemoteException;
    SnmpNode getNode(String name) throws RemoteException;

    boolean addObject(ManagedObject mo) throws RemoteException;
    boolean addObject(ManagedObject mo, boolean notifyListeners, boolean updateStatus) throws RemoteException;
    boolean updateObject(ManagedObject mo, boolean notifyListeners, boolean updateStatus) throws RemoteException;
    boolean deleteObjectAndSubElements(String name) throws RemoteException;
    /** Returns the stored copy of mo for an update; the stand-in keeps no lock. */
    ManagedObject lock(ManagedObject mo, int retries, int timeoutSeconds) throws RemoteException;
    void unlock(ManagedObject mo) throws RemoteException;

    void register(TopoActionListener listener) throws RemoteException;
    void unregister(TopoActionListener listener) throws RemoteException;
    void addTopoListener(TopoListener listener) throws RemoteException;
    void removeTopoListener(TopoListener listener) throws RemoteException;
}
