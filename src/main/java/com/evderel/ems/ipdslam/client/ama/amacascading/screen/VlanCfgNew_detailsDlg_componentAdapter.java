/*
 * Relays size-change notifications to VlanMgmt.dlg_componentResized, shared with the cfgDlg
 * adapter; other component events use ComponentAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ComponentEvent;

class VlanCfgNew_detailsDlg_componentAdapter extends java.awt.event.ComponentAdapter {
    VlanMgmt adaptee;

    VlanCfgNew_detailsDlg_componentAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void componentResized(ComponentEvent e) {
        adaptee.dlg_componentResized(e);
    }
}
