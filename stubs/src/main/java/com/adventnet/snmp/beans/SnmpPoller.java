/* Stand-in for the host library type com.adventnet.snmp.beans.SnmpPoller: only the members this project calls. */
package com.adventnet.snmp.beans;

import java.applet.Applet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.snmp4j.PDU;
import org.snmp4j.smi.VariableBinding;

import com.adventnet.snmp.snmp2.Snmp4jBridge;

/**
 * Polls the OID list with one GET every pollInterval seconds on its own (daemon) thread and
 * hands each answer to the ResultListeners as a ResultEvent, on that thread. The first poll goes
 * out at once. With autoActive on (the default) setting the OID list starts polling; with it off
 * only restartPolling does.
 */
public class SnmpPoller extends com.adventnet.snmp.beans.SnmpTarget {
    private final List<ResultListener> listeners = new CopyOnWriteArrayList<ResultListener>();
    private boolean autoActive = true;
    private volatile int pollInterval = 5;
    private volatile Thread poller;

    public SnmpPoller(Applet applet) {
        super(applet);
    }

    public void addResultListener(ResultListener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeResultListener(ResultListener l) {
        listeners.remove(l);
    }

    public void setAutoActive(boolean autoActive) {
        this.autoActive = autoActive;
    }

    /** Seconds between polls; values below 1 count as 1. Applies from the next wait. */
    public void setPollInterval(int seconds) {
        this.pollInterval = seconds;
    }

    public void setObjectIDList(String[] oids) {
        super.setObjectIDList(oids);
        if (autoActive) {
            restartPolling();
        }
    }

    /** Stops any polling under way and starts again with the current settings. */
    public synchronized void restartPolling() {
        stopPolling();
        Thread t = new Thread(new Runnable() {
            public void run() {
                poll();
            }
        }, "SnmpPoller " + System.identityHashCode(this));
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    /** No result is handed to a listener after this returns, except one already being handed on. */
    public synchronized void stopPolling() {
        Thread t = poller;
        poller = null;
        if (t != null) {
            t.interrupt();
        }
    }

    /** Stops polling and forgets the listeners. */
    public void releaseResources() {
        stopPolling();
        listeners.clear();
        super.releaseResources();
    }

    private void poll() {
        Thread me = Thread.currentThread();
        while (poller == me) {
            List<VariableBinding> vbs = getBindings();
            PDU response = null;
            if (vbs != null) {
                response = new PDU();
                response.addAll(vbs);
            }
            ResultEvent ev = new ResultEvent(this, Snmp4jBridge.toSnmpPDU(response),
                    vbs == null ? getErrorString() : null);
            for (ResultListener l : listeners) {
                if (poller != me) {
                    return;
                }
                try {
                    l.setResult(ev);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            try {
                Thread.sleep(Math.max(1, pollInterval) * 1000L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
