/* Stand-in for the host library type com.adventnet.nms.mapui.MapSymbolComponent: only the members this project calls. */
package com.adventnet.nms.mapui;

import java.util.Properties;

/** A symbol on a client map: stands for the topology object objName, shown with a label. */
public class MapSymbolComponent {
    private String name;
    private String objName;
    private String label;
    private String mapName;
    private String iconName;
    private int status = 5;
    private final Properties userProperties = new Properties();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getObjName() { return objName; }
    public void setObjName(String objName) { this.objName = objName; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getMapName() { return mapName; }
    public void setMapName(String mapName) { this.mapName = mapName; }
    public String getIconName() { return iconName; }
    public void setIconName(String iconName) { this.iconName = iconName; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    public String getUserProperty(String key) { return userProperties.getProperty(key); }
    public void setUserProperty(String key, String value) {
        if (value == null) userProperties.remove(key); else userProperties.setProperty(key, value);
    }

    /** A field by its name (name, objName, label, mapName, iconName, status) or else a user property. */
    public String getProperty(String key) {
        if ("name".equals(key)) return name;
        if ("objName".equals(key)) return objName;
        if ("label".equals(key)) return label;
        if ("mapName".equals(key)) return mapName;
        if ("iconName".equals(key)) return iconName;
        if ("status".equals(key)) return String.valueOf(status);
        return userProperties.getProperty(key);
    }

    public String toString() { return label != null ? label : String.valueOf(name); }
}
