/*
 * Stand-in (stubs/, not the project's server): the NMS server stand-in's AlarmDefinitionAPI. It
 * keeps the alarm definitions in memory: the category of a definition is its name, and within a
 * category it is filed under "<venderType>\t<alarmType>".
 */
package com.evderel.ems.ipdslam.server.rmi;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AlarmDefinitionAPI;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AlarmDefinitionAPIImpl extends UnicastRemoteObject implements AlarmDefinitionAPI {
    private final Map categories = new LinkedHashMap();

    public AlarmDefinitionAPIImpl() throws RemoteException {
        super(0);
    }

    private static String keyOf(int venderType, int alarmType) {
        return venderType + "\t" + alarmType;
    }

    private Map category(String name) {
        Map c = (Map) categories.get(name);
        if (c == null) categories.put(name, c = new LinkedHashMap());
        return c;
    }

    public synchronized boolean isEmpty(String category) {
        Map c = (Map) categories.get(category);
        return c == null || c.isEmpty();
    }

    public synchronized void addAlarmDefinition(AlarmDefinition al) {
        category(al.getName()).put(keyOf(al.getVenderType(), al.getAlarmType()), al);
    }

    public synchronized void modifyAlarmDefinition(AlarmDefinition al) {
        category(al.getName()).put(keyOf(al.getVenderType(), al.getAlarmType()), al);
    }

    public synchronized void deleteAlarmDefinition(AlarmDefinition al) {
        category(al.getName()).remove(keyOf(al.getVenderType(), al.getAlarmType()));
    }

    public synchronized void deleteAlarmDefinitionList(String category) {
        categories.remove(category);
    }

    /** The category's definitions of venderType i. */
    public synchronized Map getAlarmDefinitionList(String category, int i) {
        Map result = new HashMap();
        for (Iterator it = category(category).entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            if (((AlarmDefinition) e.getValue()).getVenderType() == i) result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    public synchronized Map getAlarmDefinitionList(String queryCategory) {
        return new HashMap(category(queryCategory));
    }

    /** All definitions, by "<category>\t<venderType>\t<alarmType>". */
    public synchronized Map getAlarmDefinitionList() {
        Map result = new HashMap();
        for (Iterator it = categories.entrySet().iterator(); it.hasNext();) {
            Map.Entry c = (Map.Entry) it.next();
            for (Iterator d = ((Map) c.getValue()).entrySet().iterator(); d.hasNext();) {
                Map.Entry e = (Map.Entry) d.next();
                result.put(c.getKey() + "\t" + e.getKey(), e.getValue());
            }
        }
        return result;
    }

    /** alarmCode is the alarm type, probableCause the vender type. */
    public synchronized AlarmDefinition getAlarmDefinition(String queryCategory, int alarmCode, int probableCause) {
        return (AlarmDefinition) category(queryCategory).get(keyOf(probableCause, alarmCode));
    }

    public AlarmDefinition getAlarmDefinition(String queryCategory, Integer alarmCode, Integer probableCause) {
        if (alarmCode == null || probableCause == null) return null;
        return getAlarmDefinition(queryCategory, alarmCode.intValue(), probableCause.intValue());
    }
}
