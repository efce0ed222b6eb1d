/* Stand-in for the host library type com.adventnet.nms.util.NmsUtil: only the members this project calls. */
package com.adventnet.nms.util;

import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;

public class NmsUtil {
    public static final int REGISTRY_PORT = 1099;

    /**
     * Looks name up in the RMI registry on host (port 1099); a null or empty host is this machine.
     * For a server on this machine the client's own listeners are exported on the loopback address
     * (java.rmi.server.hostname, unless already set), so callbacks stay on this machine.
     */
    public static Remote lookupObjectInRegistry(String host, String name) throws RemoteException, NotBoundException {
        String h = (host == null || host.trim().length() == 0) ? "localhost" : host.trim();
        if ((h.equals("localhost") || h.startsWith("127.")) && System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        }
        return LocateRegistry.getRegistry(h, REGISTRY_PORT).lookup(name);
    }
}
