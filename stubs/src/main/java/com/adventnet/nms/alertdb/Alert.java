/* Stand-in for the host library type com.adventnet.nms.alertdb.Alert: only the members this project calls. */
package com.adventnet.nms.alertdb;

import java.util.Properties;

/** An alarm; its entity is its key. Severity 1 critical .. 5 clear. */
public class Alert implements java.io.Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private String entity;
    private String source;
    private String message;
    private String category;
    private String groupName;
    private String who;
    private String webNMS;
    private int severity;
    private int previousSeverity;
    private long createTime;
    private long modTime;
    private Properties userProperties = new Properties();

    public String getEntity() { return entity; }
    public void setEntity(String entity) { this.entity = entity; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getWho() { return who; }
    public void setWho(String who) { this.who = who; }
    public String getWebNMS() { return webNMS; }
    public void setWebNMS(String webNMS) { this.webNMS = webNMS; }
    public int getSeverity() { return severity; }
    public void setSeverity(int severity) { this.severity = severity; }
    public int getPreviousSeverity() { return previousSeverity; }
    public void setPreviousSeverity(int previousSeverity) { this.previousSeverity = previousSeverity; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public long getModTime() { return modTime; }
    public void setModTime(long modTime) { this.modTime = modTime; }

    public String getUserProperty(String key) { return userProperties.getProperty(key); }
    public void setUserProperty(String key, String value) {
        if (value == null) userProperties.remove(key); else userProperties.setProperty(key, value);
    }
    public Properties getUserProperties() { return userProperties; }

    /** The fields and user properties as text, under the field names. */
    public Properties getProperties() {
        Properties p = new Properties();
        p.putAll(userProperties);
        put(p, "entity", entity);
        put(p, "source", source);
        put(p, "message", message);
        put(p, "category", category);
        put(p, "groupName", groupName);
        put(p, "who", who);
        put(p, "webNMS", webNMS);
        p.setProperty("severity", String.valueOf(severity));
        p.setProperty("previousSeverity", String.valueOf(previousSeverity));
        p.setProperty("createTime", String.valueOf(createTime));
        p.setProperty("modTime", String.valueOf(modTime));
        return p;
    }

    private static void put(Properties p, String key, String value) {
        if (value != null) p.setProperty(key, value);
    }

    public Object clone() {
        try {
            Alert copy = (Alert) super.clone();
            copy.userProperties = (Properties) userProperties.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
}
