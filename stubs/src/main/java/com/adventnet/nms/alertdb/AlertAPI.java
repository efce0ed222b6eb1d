/* Stand-in for the host library type com.adventnet.nms.alertdb.AlertAPI: only the members this project calls. */
package com.adventnet.nms.alertdb;

import com.adventnet.nms.fault.FaultException;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

/** The alarm store of the host's server; an alert's key is its entity. */
public interface AlertAPI extends java.rmi.Remote {
    /** Alerts whose non-null fields (source, groupName, entity; '*' wildcard) match the criteria alert. */
    Vector getAlerts(Alert criteria, Properties userPropertyCriteria) throws RemoteException;
    Alert checkOutIfAvailable(String entity) throws RemoteException;
    void unlock(Alert alert) throws RemoteException;
    /** Releases the lock of kind lockType (1..4) held on the alert entity. */
    void clearLockForObject(String entity, int lockType) throws FaultException, RemoteException;
    boolean clearAlert(Alert alert, boolean notify) throws RemoteException;
    boolean deleteAlert(Alert alert, boolean notify) throws RemoteException;
    boolean pickUpAlert(Alert alert, String who, boolean notify) throws RemoteException;
    boolean unPickAlert(Alert alert, String who, boolean notify) throws RemoteException;
    void addAnnotation(AlertAnnotation annotation) throws RemoteException;
    /** The alert's annotations (AlertAnnotation elements), oldest first. */
    Vector getAnnotation(String entity) throws RemoteException;
    /** The alert's history as lines of text, oldest first. */
    Vector getHistory(String entity) throws RemoteException;
    boolean addAlertListener(AlertListener listener) throws RemoteException;
    boolean removeAlertListener(AlertListener listener) throws RemoteException;
}
