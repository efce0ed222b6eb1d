/* Stand-in for the host library type com.adventnet.apiutils.ParameterObject: only the members this project calls. */
package com.adventnet.apiutils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

/**
 * A table of named parameters shared by the screens of one device. Every setParameter or
 * setParameters call tells the registered listeners once, after the values are stored.
 */
public class ParameterObject {

    private final Hashtable<String, Object> parameters = new Hashtable<String, Object>();
    private final List<ParameterChangeListener> listeners = new ArrayList<ParameterChangeListener>();

    public ParameterObject() {
    }

    /** The stored value, or null for a name never set. */
    public Object getParameter(String name) {
        if (name == null) {
            return null;
        }
        return parameters.get(name);
    }

    /** Stores the value under the name (a null value removes it) and tells the listeners. */
    public void setParameter(String name, Object value) {
        if (name == null) {
            return;
        }
        if (value == null) {
            parameters.remove(name);
        } else {
            parameters.put(name, value);
        }
        fireParameterChanged();
    }

    /** Stores every entry of the properties, then tells the listeners once. */
    public void setParameters(Properties properties) {
        if (properties == null) {
            return;
        }
        for (Enumeration<?> e = properties.propertyNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            parameters.put(name, properties.getProperty(name));
        }
        fireParameterChanged();
    }

    public void addParameterChangeListener(ParameterChangeListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeParameterChangeListener(ParameterChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public ParameterChangeListener[] getListenerList() {
        synchronized (listeners) {
            return listeners.toArray(new ParameterChangeListener[listeners.size()]);
        }
    }

    private void fireParameterChanged() {
        ParameterChangeListener[] list = getListenerList();
        for (int i = 0; i < list.length; i++) {
            list[i].parameterChanged(this);
        }
    }
}
