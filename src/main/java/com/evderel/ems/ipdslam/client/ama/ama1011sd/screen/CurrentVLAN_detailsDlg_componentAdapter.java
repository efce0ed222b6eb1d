/*
 * Forwards resize events to VlanCurrentState.detailsDlg_componentResized; moves, shows and hides
 * fall to ComponentAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ComponentEvent;

class CurrentVLAN_detailsDlg_componentAdapter extends java.awt.event.ComponentAdapter {
    VlanCurrentState adaptee;

    CurrentVLAN_detailsDlg_componentAdapter(VlanCurrentState adaptee) {
        this.adaptee = adaptee;
    }

    public void componentResized(ComponentEvent e) {
        adaptee.detailsDlg_componentResized(e);
    }
}
