/*
 * Forwards every mouse click, single or double, to
 * VlanStaticMgmt.VlanStaticTableModel_handleDoubleClick, so any click-count check belongs in that
 * method.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.MouseEvent;

class VlanStaticCfgNew_VlanStaticTableModel_mouseAdapter extends java.awt.event.MouseAdapter {
    VlanStaticMgmt adaptee;

    VlanStaticCfgNew_VlanStaticTableModel_mouseAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.VlanStaticTableModel_handleDoubleClick(e);
    }
}
