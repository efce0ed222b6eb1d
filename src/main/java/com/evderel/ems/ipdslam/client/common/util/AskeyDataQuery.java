/*
 * Queues groups of SNMP OID strings, each tagged with an int id, and queries them either in the
 * background or directly. Each `queryValues` variant appends a group, if it has one, and calls
 * `start`, which launches `run` on a new thread. `run` sends every queued group through `SNMPUtil`
 * and pushes the results to the single listener. Groups stay queued after a run, so each later
 * `start` queries them again until `resetOIDs` clears them. The `queryValuesSynch` variants skip
 * the queue and return the cast result on the caller's thread.
 */
package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.applet.Applet;
import java.util.Vector;

public class AskeyDataQuery implements Runnable {
    private Thread thisThread = null;
    private boolean isDebug = false;
    private boolean isBreak = false;
    /**
     * Parallel to `idList`: entry i here is the OID group for id i there. Every add method appends
     * to both, and `run` reads them by the same index.
     */
    private Vector oidMultiList = new Vector();
    private Vector idList = new Vector();
    private SNMPUtil miniDslamUtil = null;
    /**
     * Only one listener is kept, and `addQueryListener` replaces it. `run` calls it without a null
     * check, so it must be set before any background query.
     */
    private AskeyQueryListener queryListener = null;
    private Applet applet = null;

    public AskeyDataQuery(Applet applet) {
        this.applet = applet;
        miniDslamUtil = new SNMPUtil(applet);
    }

    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public void setParameterObject(ParameterObject po) {
        miniDslamUtil.setParameterObject(po);
    }

    public void addQueryListener(AskeyQueryListener myListener) {
        this.queryListener = myListener;
    }

    public void addOIDList(String[] vOi, int id) {
        oidMultiList.add(vOi);
        idList.add(new Integer(id));
    }

    /**
     * A null Vector adds nothing. Each element becomes an OID string through `toString`.
     */
    public void addOIDList(Vector vOi, int id) {
        if (vOi != null) {
            String[] Ois = new String[vOi.size()];
            for (int i = 0; i < Ois.length; i++) {
                Ois[i] = vOi.get(i).toString();
            }
            oidMultiList.add(Ois);
            idList.add(new Integer(id));
        }
    }

    public void addOIDList(String vOi, int id) {
        String[] Ois = new String[1];
        Ois[0] = vOi;
        oidMultiList.add(Ois);
        idList.add(new Integer(id));
    }

    public void resetOIDs() {
        this.oidMultiList.clear();
        this.idList.clear();
    }

    public void queryValues() {
        start();
    }

    /**
     * The group is queued with id 0 and appended to whatever is already queued, so the thread
     * queries the earlier groups first.
     */
    public void queryValues(String vOi) {
        String[] Ois = new String[1];
        Ois[0] = vOi;
        oidMultiList.add(Ois);
        idList.add(new Integer(0));
        start();
    }

    public void queryValues(String[] Ois) {
        oidMultiList.add(Ois);
        idList.add(new Integer(0));
        start();
    }

    /**
     * With a null Vector nothing is queued, but `start` still runs the existing queue.
     */
    public void queryValues(Vector vOi) {
        if (vOi != null) {
            String[] Ois = new String[vOi.size()];
            for (int i = 0; i < Ois.length; i++) {
                Ois[i] = vOi.get(i).toString();
            }
            oidMultiList.add(Ois);
            idList.add(new Integer(0));
        }
        start();
    }

    public SnmpVar queryValuesSynch(String vOi) {
        SnmpVar snmpVar = (SnmpVar) miniDslamUtil.queryValues(vOi);
        return snmpVar;
    }

    public SnmpVar[] queryValuesSynch(String[] vOi) {
        SnmpVar[] snmpVar = (SnmpVar[]) miniDslamUtil.queryValues(vOi, SNMPUtil.QUERY_TYPE_MULTI);
        return snmpVar;
    }

    /**
     * A null Vector is passed on as a null array.
     */
    public SnmpVar[] queryValuesSynch(Vector vOi) {
        String[] Ois = null;
        if (vOi != null) {
            Ois = new String[vOi.size()];
            for (int i = 0; i < Ois.length; i++) {
                Ois[i] = vOi.get(i).toString();
            }

        }
        SnmpVar[] snmpVar = (SnmpVar[]) miniDslamUtil.queryValues(Ois, SNMPUtil.QUERY_TYPE_MULTI);
        return snmpVar;
    }

    /**
     * The flag is checked only after a group's results are delivered, so the current group always
     * finishes. `run` clears the flag when it begins, so a break issued before the thread starts
     * has no effect.
     */
    public void breakQuery() {
        isBreak = true;
    }

    /**
     * Halts any thread still running, then starts a new one that walks the whole queue from the
     * first group.
     */
    public void start() {
        if (thisThread != null) {
            if (thisThread.isAlive()) {
                thisThread.stop();
            }
        }
        thisThread = null;
        thisThread = new Thread(this);
        thisThread.start();
    }

    public void stop() {
        if (thisThread != null) {
            if (thisThread.isAlive()) {
                thisThread.stop();
            }
        }
    }

    public int getErrorCode() {
        return miniDslamUtil.getLastErrorCode();
    }

    public String getErrorString() {
        return miniDslamUtil.getLastErrorString();
    }

    /**
     * For each group, a null result produces four null callbacks carrying the group's id.
     * Otherwise the listener gets the `SnmpVar` array first, then each variable as an object and
     * as a string, and finally the string array. For example, a group of 3 OIDs with id 5 produces
     * 1 + 6 + 1 = 8 calls.
     */
    public void run() {
        isBreak = false;

        for (int i = 0; i < oidMultiList.size(); i++) {
            int myId = ((Integer) idList.get(i)).intValue();
            String[] Ois = (String[]) oidMultiList.get(i);
            Object values = miniDslamUtil.queryValues(Ois, SNMPUtil.QUERY_TYPE_MULTI);
            if (values == null) {
                queryListener.setQueryResult((SnmpVar) null, myId);
                queryListener.setQueryResult((String) null, myId);
                queryListener.setQueryResultSet((SnmpVar[]) null, myId);
                queryListener.setQueryResultSet((String[]) null, myId);
            } else {
                SnmpVar[] Sv = (SnmpVar[]) values;
                String[] Valuetemp = new String[Sv.length];
                queryListener.setQueryResultSet(Sv, myId);
                for (int j = 0; j < Sv.length; j++) {
                    queryListener.setQueryResult(Sv[j], myId);
                    queryListener.setQueryResult(Sv[j].toString(), myId);
                    Valuetemp[j] = Sv[j].toString();
                }
                queryListener.setQueryResultSet(Valuetemp, myId);
            }
            // Tested after delivery, so breaking stops before the next group, not mid-group.
            if (isBreak) {
                break;
            }
        }
    }

    /**
     * Sets the utility to null, so no query method may be called afterwards.
     */
    public void releaseResources() {
        miniDslamUtil.releaseResources();
        miniDslamUtil = null;
    }

    public void finalize() {
        releaseResources();
    }

}
