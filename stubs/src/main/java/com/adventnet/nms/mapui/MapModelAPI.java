/* Stand-in for the host library type com.adventnet.nms.mapui.MapModelAPI: only the members this project calls. */
package com.adventnet.nms.mapui;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.nms.util.NmsUtil;
import java.util.Properties;
import java.util.Vector;

/**
 * The client's maps. The map "<name>.netmap" shows the topology objects whose parentKey is name,
 * each as a symbol named after the object, labelled with its display name, with its type as the
 * user property "type"; the stand-in reads them from the server's TopoAPI when a map is asked for.
 */
public class MapModelAPI {
    private static final MapModelAPI instance = new MapModelAPI();

    public static MapModelAPI getInstance() {
        return instance;
    }

    /** null when the server cannot be reached. */
    public DefaultMapModel getMapModel(String mapName, boolean load) {
        if (mapName == null) return null;
        String parent = mapName.endsWith(".netmap") ? mapName.substring(0, mapName.length() - ".netmap".length()) : mapName;
        try {
            String host = NmsClientUtil.applet != null ? NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS") : null;
            TopoAPI topo = (TopoAPI) NmsUtil.lookupObjectInRegistry(host, "TopoAPI");
            Properties criteria = new Properties();
            criteria.setProperty("parentKey", parent);
            Vector objects = topo.getObjects("ManagedObject", criteria);
            DefaultMapModel model = new DefaultMapModel(mapName);
            for (int i = 0; i < objects.size(); i++) {
                ManagedObject mo = (ManagedObject) objects.get(i);
                MapSymbolComponent symbol = new MapSymbolComponent();
                symbol.setName(mo.getName());
                symbol.setObjName(mo.getName());
                symbol.setLabel(mo.getDisplayName());
                symbol.setStatus(mo.getStatus());
                symbol.setIconName(mo.getType());
                symbol.setUserProperty("type", mo.getType());
                model.addSymbol(symbol);
            }
            return model;
        } catch (Exception e) {
            System.err.println("MapModelAPI: map " + mapName + " not available: " + e);
            return null;
        }
    }
}
