package com.evderel.ems.ipdslam.client.common.locationtree;

import com.adventnet.nms.mapui.MapSymbolComponent;
import com.adventnet.nms.topodb.ManagedObject;

/**
 * User object of a location tree node: the topology object and the map symbol that shows it.
 */
public class LUserObject {
    private ManagedObject managedObject = null;
    private MapSymbolComponent mapSymbol = null;

    public LUserObject(ManagedObject managedObject, MapSymbolComponent mapSymbol) {
        this.managedObject = managedObject;
        this.mapSymbol = mapSymbol;
    }

    public ManagedObject getManagedObject() {
        return managedObject;
    }

    public MapSymbolComponent getMapSymbol() {
        return mapSymbol;
    }

    public String toString() {
        // The tree shows the map symbol's label. A null mapSymbol throws NullPointerException.
        return mapSymbol.getLabel();
    }
}
