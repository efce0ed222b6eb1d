/*
 * Sends every mouse click, whatever its click count, to JTableDoubleClicked on the held
 * VlanGvrpMgmt; other mouse events use MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
