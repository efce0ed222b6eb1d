/*
 * Stand-in (stubs/, not the project's server): the NMS server stand-in's RemoteAPIInterface.
 * Backups are names it remembers per device ("<file>_<time ms>_<device>"), settings and images
 * are kept in memory, firmware/flash/reboot requests are accepted without touching the device;
 * the pings are real, to the address the client gives.
 */
package com.evderel.ems.ipdslam.server.rmi;

import com.adventnet.nms.topodb.TopoAPI;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.RemoteAPIInterface;
import java.io.File;
import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import standin.SnmpCheck;

public class RemoteAPIUtil extends UnicastRemoteObject implements RemoteAPIInterface {
    private final TopoAPI topo;
    private final Map files = new HashMap();
    private final Map bgImages = new HashMap();
    private String[] databaseBackupSetting;

    public RemoteAPIUtil(TopoAPI topo) throws RemoteException {
        super(0);
        this.topo = topo;
    }

    private Vector filesOf(String device) {
        Vector v = (Vector) files.get(device);
        if (v == null) files.put(device, v = new Vector());
        return v;
    }

    /** The images are held in memory, not as files. */
    public File[] getBgImageFiles() {
        return new File[0];
    }

    public synchronized void saveBgImageFile(String userName, byte[] bgImage) {
        bgImages.put(userName, bgImage);
    }

    public byte[] getAMASeltFile(String filename) throws Exception {
        throw new FileNotFoundException("the stand-in server holds no SELT result for " + filename);
    }

    public byte[] getAMA1021SDSeltFile(String filename, int SDrive) throws Exception {
        throw new FileNotFoundException("the stand-in server holds no SELT result for " + filename);
    }

    /** Callers pass the device as ipAddress and the backup file name as pmUserName. */
    public synchronized boolean backup(String ipAddress, String pmUserName, String pmPassword, String localDir, String remoteDir) {
        if (ipAddress == null || pmUserName == null) return false;
        filesOf(ipAddress).add(pmUserName + "_" + System.currentTimeMillis() + "_" + ipAddress);
        return true;
    }

    /** Callers pass the device as ipAddress and the stored file name as pmUserName. */
    public synchronized boolean restore(String ipAddress, String pmUserName, String pmPassword, String dir) {
        return ipAddress != null && filesOf(ipAddress).contains(pmUserName);
    }

    public synchronized void deleteBackupFile(String ipAddress, String target) {
        filesOf(ipAddress).remove(target);
    }

    public synchronized String[] getFiles(String path) {
        Vector v = filesOf(path);
        return (String[]) v.toArray(new String[v.size()]);
    }

    public void createDIR(String path) {
    }

    public void databaseBackup() {
    }

    /** null: automatic backup is off; else {weekday code, hour}. */
    public synchronized String[] getDatabaseBackupSetting() {
        return databaseBackupSetting;
    }

    public synchronized void setDatabaseBackupSetting(String[] prop) {
        databaseBackupSetting = prop;
    }

    /** scProps: "IP", the address to ping. */
    public String ping(Properties scProps, int time) {
        return SnmpCheck.ping(scProps.getProperty("IP"), time);
    }

    public boolean snmpping(String ip) {
        Object[] pc = SnmpCheck.portAndCommunity(topo, ip);
        return SnmpCheck.get(ip, ((Integer) pc[0]).intValue(), (String) pc[1], 1, 1);
    }

    /** version: 0 = v1, else v2c; the port is the device's from the topology. */
    public boolean snmpping(String ip, String community, int retry, int version) {
        Object[] pc = SnmpCheck.portAndCommunity(topo, ip);
        return SnmpCheck.get(ip, ((Integer) pc[0]).intValue(), community, retry, version);
    }

    public boolean firmwareUpgrade(Properties configureProps, byte[] binaryBuf) {
        return binaryBuf != null;
    }

    public boolean shdslFirmwareUpgrade(Properties configureProps, byte[] binaryBuf) {
        return binaryBuf != null;
    }

    public boolean writeFlash(String ip) {
        return ip != null;
    }

    public boolean reboot(String ip) {
        return ip != null;
    }
}
