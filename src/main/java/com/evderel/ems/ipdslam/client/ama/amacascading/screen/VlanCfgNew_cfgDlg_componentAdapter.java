/*
 * Relays size-change notifications to VlanMgmt.dlg_componentResized, the same handler the
 * detailsDlg adapter calls, so one resize method serves both adapters.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VlanCfgNew_cfgDlg_componentAdapter extends ComponentAdapter {
    VlanMgmt adaptee;

    VlanCfgNew_cfgDlg_componentAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void componentResized(ComponentEvent e) {
        adaptee.dlg_componentResized(e);
    }
}
