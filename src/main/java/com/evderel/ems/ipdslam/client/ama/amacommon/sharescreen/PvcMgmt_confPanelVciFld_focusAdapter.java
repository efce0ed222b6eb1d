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
    
    /**
     * This goes through the method below rather than to the owner directly, so overriding that
     * method changes what focus loss does.
     */
    public void focusLost(FocusEvent e) {
        PvcMgmt_confPanelVciFld_focusLost(e);
    }

    public void PvcMgmt_confPanelVciFld_focusLost(FocusEvent e) {
        owner.confPanelVciFld_focusLost(e);
    }
}
