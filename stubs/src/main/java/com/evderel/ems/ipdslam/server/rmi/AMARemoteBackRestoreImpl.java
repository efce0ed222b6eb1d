/*
 * Stand-in (stubs/, not the project's server): the NMS server stand-in's
 * AMARemoteBackRestoreInterface. Backups are names it remembers per device (no file is fetched
 * from the device); the pings are real, to the address the client gives.
 */
package com.evderel.ems.ipdslam.server.rmi;

import com.adventnet.nms.topodb.TopoAPI;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMARemoteBackRestoreInterface;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import standin.SnmpCheck;

public class AMARemoteBackRestoreImpl extends UnicastRemoteObject implements AMARemoteBackRestoreInterface {
    private final TopoAPI topo;
    private final Map files = new HashMap();

    public AMARemoteBackRestoreImpl(TopoAPI topo) throws RemoteException {
        super(0);
        this.topo = topo;
    }

    private Vector filesOf(String device) {
        Vector v = (Vector) files.get(device);
        if (v == null) files.put(device, v = new Vector());
        return v;
    }

    /** Callers pass the device as ipAddress and the backup file name as pmUserName. */
    public boolean backup(String ipAddress, String pmUserName, String pmPassword, String localDir, String remoteDir) {
        return backup(ipAddress, pmUserName, pmPassword, localDir, remoteDir, 0);
    }

    public synchronized boolean backup(String ipAddress, String pmUserName, String pmPassword, String localDir, String remoteDir, int type) {
        if (ipAddress == null || pmUserName == null) return false;
        Vector v = filesOf(ipAddress);
        if (!v.contains(pmUserName)) v.add(pmUserName);
        return true;
    }

    /** Callers pass the device as ipAddress and the file to restore as pmUserName. */
    public boolean restore(String ipAddress, String pmUserName, String pmPassword, String dir) {
        return restore(ipAddress, pmUserName, pmPassword, dir, 0);
    }

    public synchronized boolean restore(String ipAddress, String pmUserName, String pmPassword, String dir, int type) {
        return ipAddress != null && filesOf(ipAddress).contains(pmUserName);
    }

    public synchronized boolean deleteBackupFile(String ipAddress, String target) {
        return filesOf(ipAddress).remove(target);
    }

    public synchronized String[] getFiles(String path) {
        Vector v = filesOf(path);
        return (String[]) v.toArray(new String[v.size()]);
    }

    public String ping(String targetIP, int time) {
        return SnmpCheck.ping(targetIP, time);
    }

    /** The stand-in accepts the transfer; no TFTP server is run. */
    public boolean tftp(String remoteIp, String feaName, int type) {
        return remoteIp != null && feaName != null;
    }

    public boolean snmpping(String ip) {
        Object[] pc = SnmpCheck.portAndCommunity(topo, ip);
        return SnmpCheck.get(ip, ((Integer) pc[0]).intValue(), (String) pc[1], 1, 1);
    }
}
