/*
 * Forwards focus-lost events to the adaptee's vlanIndexCfgTF_focusLost; the other focus callbacks
 * keep FocusAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VlanStaticMgmt_vlanIndexCfgTF_focusAdapter extends FocusAdapter {
    private VlanStaticMgmt adaptee;
    VlanStaticMgmt_vlanIndexCfgTF_focusAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void focusLost(FocusEvent e) {
        adaptee.vlanIndexCfgTF_focusLost(e);
    }
}
