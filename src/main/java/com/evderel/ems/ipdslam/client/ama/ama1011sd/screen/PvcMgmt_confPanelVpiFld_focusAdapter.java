/*
 * Focus listener that forwards only focus loss to confPanelVpiFld_focusLost on the given PvcMgmt;
 * focus gain does nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_confPanelVpiFld_focusAdapter extends FocusAdapter {
    private PvcMgmt adaptee;
    PvcMgmt_confPanelVpiFld_focusAdapter(PvcMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void focusLost(FocusEvent e) {
        adaptee.confPanelVpiFld_focusLost(e);
    }
}
