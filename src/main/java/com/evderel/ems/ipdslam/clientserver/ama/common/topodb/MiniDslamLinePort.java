package com.evderel.ems.ipdslam.clientserver.ama.common.topodb;

import com.adventnet.nms.topodb.ManagedObject;

import java.rmi.RemoteException;
import java.util.Properties;

/**
 * Line Port object. This represents a Line Port in the Managed Object Tree.
 */
public class MiniDslamLinePort extends ManagedObject {

    /**
     * Each override only delegates to ManagedObject; the port adds no properties or status logic
     * of its own.
     */
    @Override
    public Properties getProperties() {
        return super.getProperties();
    }

    @Override
    public Object clone() {
        return super.clone();
    }

    @Override
    public int checkStatus() throws RemoteException {
        return super.checkStatus();
    }
}
