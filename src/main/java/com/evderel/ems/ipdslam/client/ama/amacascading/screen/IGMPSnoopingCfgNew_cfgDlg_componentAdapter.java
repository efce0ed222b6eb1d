/*
 * Calls IGMPSnoopingMgmt.cfgDlg_componentResized on each resize of the watched component; moves,
 * shows and hides fall through to ComponentAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class IGMPSnoopingCfgNew_cfgDlg_componentAdapter extends ComponentAdapter {
    IGMPSnoopingMgmt adaptee;

    IGMPSnoopingCfgNew_cfgDlg_componentAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void componentResized(ComponentEvent e) {
        adaptee.cfgDlg_componentResized(e);
    }
}
