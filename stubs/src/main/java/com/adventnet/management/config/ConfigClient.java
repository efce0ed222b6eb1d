/* Stand-in for the host library type com.adventnet.management.config.ConfigClient: only the members this project calls. */
package com.adventnet.management.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A connection to the configuration service. The stand-in's service runs inside this JVM (the
 * SETs go straight to the devices from ConfigClientAPI), so getInstance contacts no server: it
 * gives one client per host:port, which keeps the registered listeners and the saved tasks.
 */
public class ConfigClient {
    private static final Map<String, ConfigClient> clients = new HashMap<String, ConfigClient>();

    private final Map<String, ConfigResultListener> listeners = new HashMap<String, ConfigResultListener>();
    private final Map<String, String> savedTasks = new HashMap<String, String>();
    private int nextId = 1;

    protected ConfigClient() {
    }

    /** implClass, user and password are accepted as the host's API takes them and not checked. */
    public static ConfigClient getInstance(String implClass, String host, String port, String user,
            String password) {
        synchronized (clients) {
            String key = host + ":" + port;
            ConfigClient c = clients.get(key);
            if (c == null) {
                c = new ConfigClient();
                clients.put(key, c);
            }
            return c;
        }
    }

    /** Registers l and returns the id that a ConfigClientAPI gives to send l the results. */
    public synchronized String registerResultListener(ConfigResultListener l) {
        String id = "listener-" + (nextId++);
        listeners.put(id, l);
        return id;
    }

    /** Removes every registration of l; results of tasks still running are then dropped. */
    public synchronized void deregisterResultListener(ConfigResultListener l) {
        for (Iterator<ConfigResultListener> it = listeners.values().iterator(); it.hasNext();) {
            if (it.next() == l) {
                it.remove();
            }
        }
    }

    void deliver(String registrationId, ConfigResultEvent ev) {
        ConfigResultListener l;
        synchronized (this) {
            l = registrationId == null ? null : listeners.get(registrationId);
        }
        if (l != null) {
            l.setResult(ev);
        }
    }

    synchronized String savedTask(String name) {
        return savedTasks.get(name);
    }

    /** Stores the task text under its name; false if the name is taken and overwrite is off. */
    synchronized boolean saveTask(String name, String task, boolean overwrite) {
        if (!overwrite && savedTasks.containsKey(name)) {
            return false;
        }
        savedTasks.put(name, task);
        return true;
    }
}
