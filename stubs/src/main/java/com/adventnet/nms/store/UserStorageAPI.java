/* Stand-in for the host library type com.adventnet.nms.store.UserStorageAPI: only the members this project calls. */
package com.adventnet.nms.store;

import com.adventnet.management.transaction.UserTransactionException;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

/**
 * The host server's store of the screens' own objects. An object is filed under its class's
 * simple name and the key it is stored with. Criteria are Properties matched against the objects'
 * bean properties (getX()/isX() or a public field x), compared as text; '*' is a wildcard.
 */
public interface UserStorageAPI extends java.rmi.Remote {
    boolean addObject(Object obj, Object key) throws RemoteException, NmsStorageException, UserTransactionException;
    boolean updateObject(Object obj, Object key) throws RemoteException, NmsStorageException, UserTransactionException;
    boolean deleteObject(Object obj, Object key) throws RemoteException, NmsStorageException, UserTransactionException;
    Object getObject(Object key, String className) throws RemoteException, NmsStorageException, UserTransactionException;
    /** criteria null: all objects of the class. */
    Vector getObjects(String className, Properties criteria) throws RemoteException, NmsStorageException, UserTransactionException;
}
