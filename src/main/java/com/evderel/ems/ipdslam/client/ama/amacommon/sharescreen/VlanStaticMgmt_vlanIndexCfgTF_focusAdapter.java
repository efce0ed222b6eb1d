/*
 * Forwards focus-lost events to VlanStaticMgmt.vlanIndexCfgTF_focusLost. Focus-gained events are
 * left to FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
