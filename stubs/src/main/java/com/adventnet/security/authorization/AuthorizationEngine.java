/* Stand-in for the host library type com.adventnet.security.authorization.AuthorizationEngine: only the members this project calls. */
package com.adventnet.security.authorization;

import java.rmi.RemoteException;

public interface AuthorizationEngine extends java.rmi.Remote {
    boolean isAuthorized(String userName, String operation) throws RemoteException;
}
