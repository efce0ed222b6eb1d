/*
 * Forwards only resize events to dlg_componentResized on the held VlanStaticMgmt; moves, shows and
 * hides fall to the empty ComponentAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VlanStaticCfgNew_cfgDlg_componentAdapter extends ComponentAdapter {
    VlanStaticMgmt adaptee;

    VlanStaticCfgNew_cfgDlg_componentAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void componentResized(ComponentEvent e) {
        adaptee.dlg_componentResized(e);
    }
}
