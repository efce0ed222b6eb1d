/*
 * Forwards each mouse click, single or double, to VlanStaticTableModel_handleDoubleClick on the
 * VlanStaticMgmt held from construction, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VlanStaticCfgNew_VlanStaticTableModel_mouseAdapter extends MouseAdapter {
    VlanStaticMgmt adaptee;

    VlanStaticCfgNew_VlanStaticTableModel_mouseAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.VlanStaticTableModel_handleDoubleClick(e);
    }
}
