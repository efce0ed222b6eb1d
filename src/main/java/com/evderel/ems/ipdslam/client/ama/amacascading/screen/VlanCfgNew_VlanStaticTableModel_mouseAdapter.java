/*
 * Relays every mouse click, single or repeated, to VlanMgmt.VlanStaticTableModel_handleDoubleClick
 * without checking the click count here; other mouse events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VlanCfgNew_VlanStaticTableModel_mouseAdapter extends MouseAdapter {
    VlanMgmt adaptee;

    VlanCfgNew_VlanStaticTableModel_mouseAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.VlanStaticTableModel_handleDoubleClick(e);
    }
}
