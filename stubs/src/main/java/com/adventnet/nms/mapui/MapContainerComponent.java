/* Stand-in for the host library type com.adventnet.nms.mapui.MapContainerComponent: only the members this project calls. */
package com.adventnet.nms.mapui;

public class MapContainerComponent extends com.adventnet.nms.mapui.MapSymbolComponent {
}
