package com.evderel.ems.ipdslam.clientserver.ama.common.topodb;

import com.adventnet.nms.topodb.ManagedObject;

import java.rmi.RemoteException;
import java.util.Properties;

/**
 * Ethernet Port object. This represents an Ethernet Port in the Managed Object Tree.
 */
public final class MiniDslamEthernetPort extends ManagedObject {

    /**
     * Each override here only delegates to ManagedObject, so cloning, property export and status
     * polling behave exactly as in the superclass.
     */
    @Override
    public Object clone() {
        return super.clone();
    }

    @Override
    public Properties getProperties() {
        return super.getProperties();
    }

    @Override
    public int checkStatus() throws RemoteException {
        return super.checkStatus();
    }
}
