/* Stand-in NMS server (not part of the project): the alarm store, in memory. */
package standin;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.alertdb.AlertActionInformer;
import com.adventnet.nms.alertdb.AlertAnnotation;
import com.adventnet.nms.alertdb.AlertListener;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Alerts by entity, with their history and notes. Every change is passed to the registered
 * AlertListeners (operation ADD, UPDATE, or DELETE = 38). The stand-in keeps no locks.
 * addAlert (not remote) is how the stand-in itself, or a test, raises an alarm.
 */
public class AlertAPIImpl extends UnicastRemoteObject implements AlertAPI {
    public static final int CLEAR = 5;

    private final LinkedHashMap alerts = new LinkedHashMap();
    private final Map history = new HashMap();
    private final Map annotations = new HashMap();
    private final List listeners = new CopyOnWriteArrayList();
    private final ExecutorService notifier;

    public AlertAPIImpl(ExecutorService notifier) throws RemoteException {
        super(0);
        this.notifier = notifier;
    }

    /** Stores the alert (replacing one with the same entity) and announces it. */
    public void addAlert(Alert alert) {
        int op;
        synchronized (this) {
            long now = System.currentTimeMillis();
            Alert old = (Alert) alerts.get(alert.getEntity());
            if (old == null) {
                if (alert.getCreateTime() == 0) alert.setCreateTime(now);
                op = AlertActionInformer.ADD;
            } else {
                alert.setCreateTime(old.getCreateTime());
                alert.setPreviousSeverity(old.getSeverity());
                op = AlertActionInformer.UPDATE;
            }
            alert.setModTime(now);
            alerts.put(alert.getEntity(), alert.clone());
            record(alert.getEntity(), "severity " + alert.getSeverity() + ": " + alert.getMessage());
        }
        announce(op, (Alert) alert.clone());
    }

    private void record(String entity, String line) {
        Vector v = (Vector) history.get(entity);
        if (v == null) history.put(entity, v = new Vector());
        v.add(new Date() + " " + line);
    }

    public synchronized Vector getAlerts(Alert criteria, Properties userPropertyCriteria) {
        Vector result = new Vector();
        for (Iterator it = alerts.values().iterator(); it.hasNext();) {
            Alert a = (Alert) it.next();
            if (criteria != null && !(Criteria.matches(criteria.getEntity(), a.getEntity())
                && Criteria.matches(criteria.getSource(), a.getSource())
                && Criteria.matches(criteria.getGroupName(), a.getGroupName())
                && Criteria.matches(criteria.getCategory(), a.getCategory())
                && (criteria.getSeverity() == 0 || criteria.getSeverity() == a.getSeverity()))) continue;
            if (!Criteria.matchesAll(userPropertyCriteria, a.getUserProperties())) continue;
            result.add(a.clone());
        }
        return result;
    }

    public synchronized Alert checkOutIfAvailable(String entity) {
        Alert a = (Alert) alerts.get(entity);
        return a == null ? null : (Alert) a.clone();
    }

    public void unlock(Alert alert) {
    }

    public void clearLockForObject(String entity, int lockType) {
    }

    public boolean clearAlert(Alert alert, boolean notify) {
        Alert stored;
        synchronized (this) {
            stored = alert == null ? null : (Alert) alerts.get(alert.getEntity());
            if (stored == null) return false;
            if (stored.getSeverity() != CLEAR) stored.setPreviousSeverity(stored.getSeverity());
            stored.setSeverity(CLEAR);
            stored.setModTime(System.currentTimeMillis());
            record(stored.getEntity(), "cleared");
            stored = (Alert) stored.clone();
        }
        if (notify) announce(AlertActionInformer.UPDATE, stored);
        return true;
    }

    public boolean deleteAlert(Alert alert, boolean notify) {
        Alert removed;
        synchronized (this) {
            removed = alert == null ? null : (Alert) alerts.remove(alert.getEntity());
            if (removed == null) return false;
            history.remove(removed.getEntity());
            annotations.remove(removed.getEntity());
        }
        if (notify) announce(AlertActionInformer.DELETE, removed);
        return true;
    }

    public boolean pickUpAlert(Alert alert, String who, boolean notify) {
        return setWho(alert, who, "picked up by " + who, notify);
    }

    public boolean unPickAlert(Alert alert, String who, boolean notify) {
        return setWho(alert, null, "unpicked by " + who, notify);
    }

    private boolean setWho(Alert alert, String who, String line, boolean notify) {
        Alert stored;
        synchronized (this) {
            stored = alert == null ? null : (Alert) alerts.get(alert.getEntity());
            if (stored == null) return false;
            stored.setWho(who);
            stored.setModTime(System.currentTimeMillis());
            record(stored.getEntity(), line);
            stored = (Alert) stored.clone();
        }
        if (notify) announce(AlertActionInformer.UPDATE, stored);
        return true;
    }

    public synchronized void addAnnotation(AlertAnnotation annotation) {
        if (annotation == null || annotation.getEntity() == null) return;
        Vector v = (Vector) annotations.get(annotation.getEntity());
        if (v == null) annotations.put(annotation.getEntity(), v = new Vector());
        v.add(annotation);
    }

    public synchronized Vector getAnnotation(String entity) {
        Vector v = (Vector) annotations.get(entity);
        return v == null ? new Vector() : new Vector(v);
    }

    public synchronized Vector getHistory(String entity) {
        Vector v = (Vector) history.get(entity);
        return v == null ? new Vector() : new Vector(v);
    }

    public boolean addAlertListener(AlertListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        return true;
    }

    public boolean removeAlertListener(AlertListener listener) {
        return listeners.remove(listener);
    }

    private void announce(int operation, Alert alert) {
        final AlertActionInformer informer = new AlertActionInformer(operation, alert);
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            final AlertListener l = (AlertListener) it.next();
            notifier.execute(new Runnable() {
                public void run() {
                    try {
                        l.listenAlert(informer);
                    } catch (Exception e) {
                        System.err.println("AlertAPI: dropping listener: " + e);
                        listeners.remove(l);
                    }
                }
            });
        }
    }
}
