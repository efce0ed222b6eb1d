/* Stand-in NMS server (not part of the project): the user storage, in memory. */
package standin;

import com.adventnet.nms.store.UserStorageAPI;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Objects filed under their class's simple name and their key. add fails (false) on a key in use,
 * update and delete on a key not in use.
 */
public class UserStorageAPIImpl extends UnicastRemoteObject implements UserStorageAPI {
    private final Map tables = new HashMap();

    public UserStorageAPIImpl() throws RemoteException {
        super(0);
    }

    private Map table(String className) {
        Map t = (Map) tables.get(className);
        if (t == null) tables.put(className, t = new LinkedHashMap());
        return t;
    }

    private static String keyOf(Object key) {
        return key == null ? null : String.valueOf(key);
    }

    public synchronized boolean addObject(Object obj, Object key) {
        if (obj == null || key == null) return false;
        Map t = table(obj.getClass().getSimpleName());
        if (t.containsKey(keyOf(key))) return false;
        t.put(keyOf(key), obj);
        return true;
    }

    public synchronized boolean updateObject(Object obj, Object key) {
        if (obj == null || key == null) return false;
        Map t = table(obj.getClass().getSimpleName());
        if (!t.containsKey(keyOf(key))) return false;
        t.put(keyOf(key), obj);
        return true;
    }

    public synchronized boolean deleteObject(Object obj, Object key) {
        if (obj == null || key == null) return false;
        return table(obj.getClass().getSimpleName()).remove(keyOf(key)) != null;
    }

    public synchronized Object getObject(Object key, String className) {
        return table(className).get(keyOf(key));
    }

    public synchronized Vector getObjects(String className, Properties criteria) {
        Vector result = new Vector();
        for (Iterator it = table(className).values().iterator(); it.hasNext();) {
            Object o = it.next();
            if (Criteria.matchesBean(criteria, o)) result.add(o);
        }
        return result;
    }
}
