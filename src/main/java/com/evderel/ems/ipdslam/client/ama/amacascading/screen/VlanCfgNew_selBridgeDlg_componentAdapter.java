/*
 * Forwards resize events of the component it is registered on to
 * VlanMgmt.selBridgeDlg_componentResized; moved, shown and hidden events keep ComponentAdapter's
 * empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VlanCfgNew_selBridgeDlg_componentAdapter extends ComponentAdapter {
    VlanMgmt adaptee;

    VlanCfgNew_selBridgeDlg_componentAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void componentResized(ComponentEvent e) {
        adaptee.selBridgeDlg_componentResized(e);
    }
}
