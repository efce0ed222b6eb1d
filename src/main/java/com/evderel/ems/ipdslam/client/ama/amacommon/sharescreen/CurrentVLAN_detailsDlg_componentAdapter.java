/*
 * Forwards each resize of the component it listens to into the VlanCurrentState instance given at
 * construction; the other component events use ComponentAdapter's empty methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class CurrentVLAN_detailsDlg_componentAdapter extends ComponentAdapter {
    VlanCurrentState adaptee;

    CurrentVLAN_detailsDlg_componentAdapter(VlanCurrentState adaptee) {
        this.adaptee = adaptee;
    }

    public void componentResized(ComponentEvent e) {
        adaptee.detailsDlg_componentResized(e);
    }
}
