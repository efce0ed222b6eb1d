/*
 * Forwards only resize events to cfgDlg_componentResized on the held VlanGvrpMgmt; moves, shows
 * and hides fall to the empty ComponentAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VlanGvrpCfgNew_cfgDlg_componentAdapter extends ComponentAdapter {
    VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_cfgDlg_componentAdapter(VlanGvrpMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void componentResized(ComponentEvent e) {
        adaptee.cfgDlg_componentResized(e);
    }
}
