package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus loss on the config panel VCI field to PvcMgmt so the owner can handle the entered
 * value.
 */
class PvcMgmt_confPanelVciFld_focusAdapter extends FocusAdapter {

    private final PvcMgmt owner;
    
    PvcMgmt_confPanelVciFld_focusAdapter(PvcMgmt owner) {
        this.owner = owner;
    }
    
    public void focusLost(FocusEvent e) {
        owner.confPanelVciFld_focusLost(e);
    }
}
