/* Stand-in for the host library type com.adventnet.nms.mapui.MapGroupComponent: only the members this project calls. */
package com.adventnet.nms.mapui;

public class MapGroupComponent extends com.adventnet.nms.mapui.MapContainerComponent {
}
