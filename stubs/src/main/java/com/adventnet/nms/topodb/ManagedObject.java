/* Stand-in for the host library type com.adventnet.nms.topodb.ManagedObject: only the members this project calls. */
package com.adventnet.nms.topodb;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Properties;

public class ManagedObject implements java.io.Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String displayName;
    private String type;
    private String parentKey;
    private String classname;
    private int status = 5;
    private boolean managed = true;
    private Properties userProperties = new Properties();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /** The object's key in the topology store is its name. */
    public String getKey() { return name; }
    public String getDisplayName() { return displayName != null ? displayName : name; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getParentKey() { return parentKey; }
    public void setParentKey(String parentKey) { this.parentKey = parentKey; }
    public String getClassname() { return classname != null ? classname : getClass().getSimpleName(); }
    public void setClassname(String classname) { this.classname = classname; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public boolean getManaged() { return managed; }
    public void setManaged(boolean managed) { this.managed = managed; }

    public String getUserProperty(String key) { return userProperties.getProperty(key); }
    public void setUserProperty(String key, String value) {
        if (value == null) userProperties.remove(key); else userProperties.setProperty(key, value);
    }
    public Properties getUserProperties() { return (Properties) userProperties.clone(); }

    public int checkStatus() throws RemoteException { return status; }

    /** All fields and user properties as text, under the field names. */
    public Properties getProperties() {
        Properties p = new Properties();
        p.putAll(userProperties);
        put(p, "name", name);
        put(p, "displayName", getDisplayName());
        put(p, "type", type);
        put(p, "parentKey", parentKey);
        put(p, "classname", getClassname());
        p.setProperty("status", String.valueOf(status));
        p.setProperty("managed", String.valueOf(managed));
        return p;
    }

    /** Sets the fields named in p; any other key becomes a user property. */
    public void setProperties(Properties p) {
        for (Enumeration e = p.propertyNames(); e.hasMoreElements();) {
            String k = (String) e.nextElement();
            String v = p.getProperty(k);
            if (k.equals("name")) name = v;
            else if (k.equals("displayName")) displayName = v;
            else if (k.equals("type")) type = v;
            else if (k.equals("parentKey")) parentKey = v;
            else if (k.equals("classname")) classname = v;
            else if (k.equals("status")) status = Integer.parseInt(v.trim());
            else if (k.equals("managed")) managed = Boolean.valueOf(v.trim()).booleanValue();
            else userProperties.setProperty(k, v);
        }
    }

    /** Takes out of p the keys in own and returns them; the rest stays for the superclass. */
    protected static Properties take(Properties p, String[] own) {
        Properties mine = new Properties();
        for (int i = 0; i < own.length; i++) {
            String v = p.getProperty(own[i]);
            if (v != null) { mine.setProperty(own[i], v); p.remove(own[i]); }
        }
        return mine;
    }

    protected static void put(Properties p, String key, Object value) {
        if (value != null) p.setProperty(key, String.valueOf(value));
    }

    public Object clone() {
        try {
            ManagedObject copy = (ManagedObject) super.clone();
            copy.userProperties = (Properties) userProperties.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public String toString() { return getDisplayName(); }
}
