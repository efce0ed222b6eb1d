/* Stand-in for the host library type com.adventnet.nms.mapui.MapLinkComponent: only the members this project calls. */
package com.adventnet.nms.mapui;

public class MapLinkComponent extends com.adventnet.nms.mapui.MapSymbolComponent {
}
