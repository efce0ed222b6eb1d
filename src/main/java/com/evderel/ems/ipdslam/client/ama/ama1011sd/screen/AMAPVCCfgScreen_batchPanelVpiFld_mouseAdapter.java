/*
 * Overrides no MouseAdapter method, so every mouse callback keeps the library's empty behavior.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.MouseAdapter;

class AMAPVCCfgScreen_batchPanelVpiFld_mouseAdapter extends MouseAdapter
{
    PvcMgmt adaptee;
}
