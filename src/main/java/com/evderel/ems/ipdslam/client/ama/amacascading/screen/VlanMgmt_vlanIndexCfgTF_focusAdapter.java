/*
 * Forwards focus-lost events to VlanMgmt.vlanIndexCfgTF_focusLost, so the handler runs when the
 * component gives up focus; focus-gained events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VlanMgmt_vlanIndexCfgTF_focusAdapter extends FocusAdapter {
    private VlanMgmt adaptee;

    VlanMgmt_vlanIndexCfgTF_focusAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void focusLost(FocusEvent e) {
        adaptee.vlanIndexCfgTF_focusLost(e);
    }
}
