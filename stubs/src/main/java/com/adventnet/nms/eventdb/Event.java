/* Stand-in for the host library type com.adventnet.nms.eventdb.Event: only the members this project calls. */
package com.adventnet.nms.eventdb;

import java.util.Properties;

public class Event implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String source;
    private String text;
    private String category;
    private String domain;
    private String entity;
    private String network;
    private String node;
    private String groupName;
    private String helpURL;
    private String webNMS;
    private int severity;
    private long time;
    private Properties userProperties = new Properties();

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public String getEntity() { return entity; }
    public void setEntity(String entity) { this.entity = entity; }
    public String getNetwork() { return network; }
    public void setNetwork(String network) { this.network = network; }
    public String getNode() { return node; }
    public void setNode(String node) { this.node = node; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getHelpURL() { return helpURL; }
    public void setHelpURL(String helpURL) { this.helpURL = helpURL; }
    public String getWebNMS() { return webNMS; }
    public void setWebNMS(String webNMS) { this.webNMS = webNMS; }
    public int getSeverity() { return severity; }
    public void setSeverity(int severity) { this.severity = severity; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }

    public String getUserProperty(String key) { return userProperties.getProperty(key); }
    public void setUserProperty(String key, String value) {
        if (value == null) userProperties.remove(key); else userProperties.setProperty(key, value);
    }
    public Properties getUserProperties() { return userProperties; }

    /** The fields and user properties as text, under the field names. */
    public Properties getProperties() {
        Properties p = new Properties();
        p.putAll(userProperties);
        p.setProperty("id", String.valueOf(id));
        put(p, "source", source);
        put(p, "text", text);
        put(p, "category", category);
        put(p, "domain", domain);
        put(p, "entity", entity);
        put(p, "network", network);
        put(p, "node", node);
        put(p, "groupName", groupName);
        put(p, "helpURL", helpURL);
        put(p, "webNMS", webNMS);
        p.setProperty("severity", String.valueOf(severity));
        p.setProperty("time", String.valueOf(time));
        return p;
    }

    private static void put(Properties p, String key, String value) {
        if (value != null) p.setProperty(key, value);
    }
}
