/*
 * Passes every mouse click to IGMPSnoopingMgmt.JTableDoubleClicked; this adapter checks no click
 * count, so single clicks are forwarded too.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IGMPSnoopingCfgNewTable_mouseAdapter extends MouseAdapter {
    IGMPSnoopingMgmt adaptee;

    IGMPSnoopingCfgNewTable_mouseAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.JTableDoubleClicked(e);
    }
}
