/*
 * Stand-in (stubs/, not the project's server): the NMS server stand-in's DslamPollAPI. It holds
 * the poll interval; the stand-in polls nothing.
 */
package com.evderel.ems.ipdslam.server.common;

import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.DslamPollAPI;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class DslamPollAPIImpl extends UnicastRemoteObject implements DslamPollAPI {
    private int pollInterval = 300;

    public DslamPollAPIImpl() throws RemoteException {
        super(0);
    }

    public synchronized void setPollInterval(int interval) {
        pollInterval = interval;
    }

    public synchronized int getPollInterval() {
        return pollInterval;
    }
}
