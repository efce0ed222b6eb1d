/*
 * Forwards each mouse click, single or double, to JTableDoubleClicked on the VlanGvrpMgmt held
 * from construction, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VlanGvrpCfgNewTable_mouseAdapter extends MouseAdapter {
    VlanGvrpMgmt adaptee;

    VlanGvrpCfgNewTable_mouseAdapter(VlanGvrpMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.JTableDoubleClicked(e);
    }
}
