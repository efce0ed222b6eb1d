/* Stand-in for the host library type com.adventnet.security.authorization.CustomViewScopeAPI: only the members this project calls. */
package com.adventnet.security.authorization;

import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

/**
 * Users belong to groups; a group is given views (AuthorizedViewObject); a custom view scope
 * ("Maps", "Network Database", "Events", "Alerts") holds the views that apply to it.
 */
public interface CustomViewScopeAPI extends java.rmi.Remote {
    /** The view properties of the views in scope that are given to any group of the user. */
    Properties[] getCriteria(String scopeName, String userName) throws RemoteException;
    Vector getAllGroupNames(String userName) throws RemoteException;
    Vector getAllViewNames(String groupName) throws RemoteException;
    /** views: AuthorizedViewObject elements. */
    void createAuthorizedView(Vector views) throws RemoteException;
    void removeAuthorizedView(String viewName) throws RemoteException;
    /** viewNames: String elements. */
    void assignViewToCVScope(String scopeName, Vector viewNames) throws RemoteException;
    void removeViewFromCVScope(String scopeName, String viewName) throws RemoteException;
    void assignViewToGroup(String groupName, Vector viewNames) throws RemoteException;
    void removeViewFromGroup(String groupName, Vector viewNames) throws RemoteException;
}
