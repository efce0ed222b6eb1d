/*
 * Forwards every mouse click, whatever its click count, to VlanGvrpMgmt.JTableDoubleClicked, so
 * any double-click test has to happen in that method.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.MouseEvent;

class VlanGvrpCfgNewTable_mouseAdapter extends java.awt.event.MouseAdapter {
    VlanGvrpMgmt adaptee;

    VlanGvrpCfgNewTable_mouseAdapter(VlanGvrpMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.JTableDoubleClicked(e);
    }
}
