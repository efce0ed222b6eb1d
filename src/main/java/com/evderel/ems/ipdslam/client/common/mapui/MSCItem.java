/*
 * Wraps a MapSymbolComponent so that toString yields its display text. Container, group and link
 * components give their label, and other symbols whose type property is MapLocation give their
 * object name.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.mapui.MapContainerComponent;
import com.adventnet.nms.mapui.MapGroupComponent;
import com.adventnet.nms.mapui.MapLinkComponent;
import com.adventnet.nms.mapui.MapSymbolComponent;

public class MSCItem
{

    private MapSymbolComponent mapSymbol = null;

    public void setMapSymbol(MapSymbolComponent mapSymbol)
    {
        this.mapSymbol = mapSymbol;
    }

    public MapSymbolComponent getMapSymbol()
    {
        return this.mapSymbol;
    }

    public String toString()
    {
        if (mapSymbol instanceof MapContainerComponent || mapSymbol instanceof MapGroupComponent
                || mapSymbol instanceof MapLinkComponent)
        {
            return mapSymbol.getLabel();
        }

        // mapSymbol must be set first: if it is null, no instanceof test matches and this call
        // throws NullPointerException. A symbol with no type property, or any other type, falls
        // through to its label.
        String type = mapSymbol.getUserProperty("type"); //NO I18N

        if (type != null && type.equals("MapLocation"))
        {
            return mapSymbol.getObjName();
        }

        return mapSymbol.getLabel();
    }
}
