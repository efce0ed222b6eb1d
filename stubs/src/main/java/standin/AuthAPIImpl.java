/* Stand-in NMS server (not part of the project): users, groups and authorized views, in memory. */
package standin;

import com.adventnet.security.authorization.AuthorizationEngine;
import com.adventnet.security.authorization.AuthorizedViewObject;
import com.adventnet.security.authorization.CustomViewScopeAPI;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Bound as NmsAuthAdminAPI and NmsAuthEngineAPI. Seeded with the user "root" in the group "Admin",
 * which has the view "AllMaps" (name = "*") in the scope "Maps". A user with a group may do every
 * operation.
 */
public class AuthAPIImpl extends UnicastRemoteObject implements CustomViewScopeAPI, AuthorizationEngine {
    private final Map userGroups = new HashMap();
    private final Map views = new LinkedHashMap();
    private final Map groupViews = new HashMap();
    private final Map scopeViews = new HashMap();

    public AuthAPIImpl() throws RemoteException {
        super(0);
        vector(userGroups, "root").add("Admin");
        AuthorizedViewObject all = new AuthorizedViewObject();
        all.setAuthorizedViewName("AllMaps");
        Properties p = new Properties();
        p.setProperty("name", "*");
        all.setViewProperties(p);
        views.put("AllMaps", all);
        vector(groupViews, "Admin").add("AllMaps");
        vector(scopeViews, "Maps").add("AllMaps");
    }

    private static Vector vector(Map m, String key) {
        Vector v = (Vector) m.get(key);
        if (v == null) m.put(key, v = new Vector());
        return v;
    }

    public synchronized boolean isAuthorized(String userName, String operation) {
        return !vector(userGroups, userName).isEmpty();
    }

    public synchronized Properties[] getCriteria(String scopeName, String userName) {
        Vector result = new Vector();
        Vector inScope = vector(scopeViews, scopeName);
        for (Iterator g = vector(userGroups, userName).iterator(); g.hasNext();) {
            for (Iterator v = vector(groupViews, (String) g.next()).iterator(); v.hasNext();) {
                String view = (String) v.next();
                AuthorizedViewObject avo = (AuthorizedViewObject) views.get(view);
                if (avo != null && inScope.contains(view)) result.add(avo.getViewProperties());
            }
        }
        return (Properties[]) result.toArray(new Properties[result.size()]);
    }

    public synchronized Vector getAllGroupNames(String userName) {
        return new Vector(vector(userGroups, userName));
    }

    public synchronized Vector getAllViewNames(String groupName) {
        return new Vector(vector(groupViews, groupName));
    }

    public synchronized void createAuthorizedView(Vector newViews) {
        for (Iterator it = newViews.iterator(); it.hasNext();) {
            AuthorizedViewObject avo = (AuthorizedViewObject) it.next();
            views.put(avo.getAuthorizedViewName(), avo);
        }
    }

    public synchronized void removeAuthorizedView(String viewName) {
        views.remove(viewName);
    }

    public synchronized void assignViewToCVScope(String scopeName, Vector viewNames) {
        addAll(vector(scopeViews, scopeName), viewNames);
    }

    public synchronized void removeViewFromCVScope(String scopeName, String viewName) {
        vector(scopeViews, scopeName).remove(viewName);
    }

    public synchronized void assignViewToGroup(String groupName, Vector viewNames) {
        addAll(vector(groupViews, groupName), viewNames);
    }

    public synchronized void removeViewFromGroup(String groupName, Vector viewNames) {
        vector(groupViews, groupName).removeAll(viewNames);
    }

    private static void addAll(Vector to, Vector names) {
        for (Iterator it = names.iterator(); it.hasNext();) {
            Object n = it.next();
            if (!to.contains(n)) to.add(n);
        }
    }
}
