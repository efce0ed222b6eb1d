/*
 * Overrides no MouseAdapter callback, so every mouse event it receives is ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.MouseAdapter;

class AMAPVCCfgScreen_batchPanelVciFld_mouseAdapter extends MouseAdapter{
    PvcMgmt adaptee;

}
