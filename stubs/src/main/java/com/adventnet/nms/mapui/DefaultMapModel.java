/* Stand-in for the host library type com.adventnet.nms.mapui.DefaultMapModel: only the members this project calls. */
package com.adventnet.nms.mapui;

import java.util.Vector;

/** The symbols of one client map. */
public class DefaultMapModel {
    private final String mapName;
    private final Vector symbols = new Vector();

    public DefaultMapModel(String mapName) {
        this.mapName = mapName;
    }

    public String getMapName() { return mapName; }

    public void addSymbol(MapSymbolComponent symbol) {
        symbol.setMapName(mapName);
        symbols.add(symbol);
    }

    /** All symbols of model (MapSymbolComponent elements). */
    public Vector getAllChilds(DefaultMapModel model) {
        return new Vector(model.symbols);
    }
}
