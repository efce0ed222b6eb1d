/* Stand-in NMS server (not part of the project): the topology store, in memory. */
package standin;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.Network;
import com.adventnet.nms.topodb.SnmpNode;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoActionListener;
import com.adventnet.nms.topodb.TopoListener;
import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.adventnet.nms.util.XMLNode;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Managed objects by name. Added, updated and deleted objects are announced to the registered
 * TopoActionListeners (update: "Added", "Property Update", "Deleted"); a deletion also to the
 * TopoListeners (deleteObject with a node whose PROPS child has parentkey = the deleted name).
 * Notices go out on the server's notifier thread; a listener that cannot be reached is dropped.
 */
public class TopoAPIImpl extends UnicastRemoteObject implements TopoAPI {
    private final LinkedHashMap objects = new LinkedHashMap();
    private final List actionListeners = new CopyOnWriteArrayList();
    private final List topoListeners = new CopyOnWriteArrayList();
    private final ExecutorService notifier;

    public TopoAPIImpl(ExecutorService notifier) throws RemoteException {
        super(0);
        this.notifier = notifier;
    }

    private static ManagedObject copy(ManagedObject mo) {
        return mo == null ? null : (ManagedObject) mo.clone();
    }

    public synchronized ManagedObject getByName(String name) {
        return copy((ManagedObject) objects.get(name));
    }

    public synchronized boolean isManagedObjectPresent(String name) {
        return objects.containsKey(name);
    }

    public synchronized Vector getObjects(String className, Properties criteria) {
        Vector result = new Vector();
        for (Iterator it = objects.values().iterator(); it.hasNext();) {
            ManagedObject mo = (ManagedObject) it.next();
            if (Criteria.isOfClass(mo, className) && Criteria.matchesAll(criteria, mo.getProperties())) result.add(copy(mo));
        }
        return result;
    }

    public Vector getObjectNamesWithProps(Properties criteria) {
        return getObjectNamesWithProps(criteria, true);
    }

    public synchronized Vector getObjectNamesWithProps(Properties criteria, boolean includeUserProperties) {
        Vector result = new Vector();
        for (Iterator it = objects.values().iterator(); it.hasNext();) {
            ManagedObject mo = (ManagedObject) it.next();
            Properties p = mo.getProperties();
            if (!includeUserProperties) {
                for (Iterator k = mo.getUserProperties().keySet().iterator(); k.hasNext();) p.remove(k.next());
            }
            if (Criteria.matchesAll(criteria, p)) result.add(mo.getName());
        }
        return result;
    }

    /** The node named ip, else the first node (in order of adding) with that address. */
    public synchronized String getNodeNameByIP(String ipAddress) {
        if (ipAddress == null) return null;
        if (objects.get(ipAddress) instanceof SnmpNode) return ipAddress;
        for (Iterator it = objects.values().iterator(); it.hasNext();) {
            ManagedObject mo = (ManagedObject) it.next();
            if (mo instanceof SnmpNode && ipAddress.equals(((SnmpNode) mo).getIpAddress())) return mo.getName();
        }
        return null;
    }

    public synchronized Vector getNetworks() {
        Vector result = new Vector();
        for (Iterator it = objects.values().iterator(); it.hasNext();) {
            ManagedObject mo = (ManagedObject) it.next();
            if (mo instanceof Network) result.add(mo.getName());
        }
        return result;
    }

    public synchronized Network getNet(String name) {
        Object mo = objects.get(name);
        return mo instanceof Network ? (Network) copy((Network) mo) : null;
    }

    public synchronized Vector getNodesOfNetwork(String networkName) {
        Vector result = new Vector();
        for (Iterator it = objects.values().iterator(); it.hasNext();) {
            ManagedObject mo = (ManagedObject) it.next();
            if (mo instanceof SnmpNode && networkName != null && networkName.equals(mo.getParentKey())) result.add(mo.getName());
        }
        return result;
    }

    public synchronized SnmpNode getNode(String name) {
        Object mo = objects.get(name);
        return mo instanceof SnmpNode ? (SnmpNode) copy((SnmpNode) mo) : null;
    }

    public boolean addObject(ManagedObject mo) {
        return addObject(mo, true, true);
    }

    public boolean addObject(ManagedObject mo, boolean notifyListeners, boolean updateStatus) {
        ManagedObject stored;
        synchronized (this) {
            if (mo == null || mo.getName() == null || objects.containsKey(mo.getName())) return false;
            stored = copy(mo);
            objects.put(stored.getName(), stored);
        }
        if (notifyListeners) announce("Added", null, copy(stored));
        return true;
    }

    public boolean updateObject(ManagedObject mo, boolean notifyListeners, boolean updateStatus) {
        ManagedObject old;
        ManagedObject stored;
        synchronized (this) {
            if (mo == null || !objects.containsKey(mo.getName())) return false;
            stored = copy(mo);
            old = (ManagedObject) objects.put(stored.getName(), stored);
        }
        if (notifyListeners) announce("Property Update", copy(old), copy(stored));
        return true;
    }

    /** Deletes the object and, first, everything whose parentKey is it (recursively). */
    public boolean deleteObjectAndSubElements(String name) {
        List deleted = new ArrayList();
        synchronized (this) {
            if (!objects.containsKey(name)) return false;
            collectAndRemove(name, deleted);
        }
        for (Iterator it = deleted.iterator(); it.hasNext();) {
            ManagedObject mo = (ManagedObject) it.next();
            announce("Deleted", mo, null);
            announceDeletion(mo);
        }
        return true;
    }

    private void collectAndRemove(String name, List deleted) {
        List children = new ArrayList();
        for (Iterator it = objects.values().iterator(); it.hasNext();) {
            ManagedObject mo = (ManagedObject) it.next();
            if (name.equals(mo.getParentKey())) children.add(mo.getName());
        }
        for (Iterator it = children.iterator(); it.hasNext();) collectAndRemove((String) it.next(), deleted);
        Object mo = objects.remove(name);
        if (mo != null) deleted.add(mo);
    }

    /**
     * In this stub no lock is taken and the retries and timeoutSeconds arguments are ignored, so
     * any number of callers can hold the same object at once; the WebNMS topology API's lock holds
     * the object for one caller until that caller calls unlock.
     */
    public synchronized ManagedObject lock(ManagedObject mo, int retries, int timeoutSeconds) {
        if (mo == null) return null;
        ManagedObject stored = (ManagedObject) objects.get(mo.getName());
        // the caller's changes are what it will store; the lock hands them back
        return stored == null ? null : copy(mo);
    }

    /**
     * This stub's unlock has an empty body because lock never takes a lock; in WebNMS, unlock
     * releases the lock that lock took so that other callers can lock the object.
     */
    public void unlock(ManagedObject mo) {
    }

    public void register(TopoActionListener listener) {
        if (!actionListeners.contains(listener)) actionListeners.add(listener);
    }

    public void unregister(TopoActionListener listener) {
        actionListeners.remove(listener);
    }

    public void addTopoListener(TopoListener listener) {
        if (!topoListeners.contains(listener)) topoListeners.add(listener);
    }

    public void removeTopoListener(TopoListener listener) {
        topoListeners.remove(listener);
    }

    private void announce(String updateType, ManagedObject oldMo, ManagedObject newMo) {
        final TopoNotificationEvent event = new TopoNotificationEvent(updateType, oldMo, newMo);
        for (Iterator it = actionListeners.iterator(); it.hasNext();) {
            final TopoActionListener l = (TopoActionListener) it.next();
            notifier.execute(new Runnable() {
                public void run() {
                    try {
                        l.update(event);
                    } catch (Exception e) {
                        System.err.println("TopoAPI: dropping listener: " + e);
                        actionListeners.remove(l);
                    }
                }
            });
        }
    }

    private void announceDeletion(ManagedObject mo) {
        final XMLNode node = new XMLNode("DELETE");
        XMLNode props = new XMLNode("PROPS");
        props.setAttribute("parentkey", mo.getName());
        if (mo.getType() != null) props.setAttribute("type", mo.getType());
        if (mo.getParentKey() != null) props.setAttribute("parentKey", mo.getParentKey());
        node.addChildNode(props);
        for (Iterator it = topoListeners.iterator(); it.hasNext();) {
            final TopoListener l = (TopoListener) it.next();
            notifier.execute(new Runnable() {
                public void run() {
                    try {
                        l.deleteObject(node);
                    } catch (Exception e) {
                        System.err.println("TopoAPI: dropping listener: " + e);
                        topoListeners.remove(l);
                    }
                }
            });
        }
    }
}
