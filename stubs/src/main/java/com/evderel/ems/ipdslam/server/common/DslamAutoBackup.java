/*
 * Stand-in (stubs/, not the project's server): the NMS server stand-in's AMSAutoBackupAPI. It
 * keeps the backup schedules in memory and runs no backups.
 */
package com.evderel.ems.ipdslam.server.common;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSAutoBackupAPI;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.Vector;

public class DslamAutoBackup extends UnicastRemoteObject implements AMSAutoBackupAPI {
    private final LinkedHashMap schedules = new LinkedHashMap();

    public DslamAutoBackup() throws RemoteException {
        super(0);
    }

    public synchronized void addAutoSchedule(AutoSchedule schedule) {
        schedules.put(schedule.getKey(), schedule);
    }

    public synchronized void deleteAutoSchedule(AutoSchedule schedule) {
        schedules.remove(schedule.getKey());
    }

    public synchronized void updateAutoSchedule(AutoSchedule schedule) {
        schedules.put(schedule.getKey(), schedule);
    }

    public synchronized AutoSchedule getAutoSchedule(String key) {
        return (AutoSchedule) schedules.get(key);
    }

    /** The schedules whose properties equal every given one (all when scProps is null or empty). */
    public synchronized Vector getAutoSchedules(Properties scProps) {
        Vector result = new Vector();
        for (Iterator it = schedules.values().iterator(); it.hasNext();) {
            AutoSchedule s = (AutoSchedule) it.next();
            Properties p = s.getProperties();
            boolean match = true;
            if (scProps != null) {
                for (Enumeration e = scProps.propertyNames(); e.hasMoreElements() && match;) {
                    String k = (String) e.nextElement();
                    match = scProps.getProperty(k).equals(p.getProperty(k));
                }
            }
            if (match) result.add(s);
        }
        return result;
    }
}
