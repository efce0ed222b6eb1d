/*
 * Calls the same PvcMgmt.batchPanelVciFld_focusLost method when focus is lost, holding its owner
 * in a final field so the target cannot be reassigned.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_batchPanelVciFld_focusHandler extends FocusAdapter {

    private final PvcMgmt owner;
    
    PvcMgmt_batchPanelVciFld_focusHandler(PvcMgmt owner) {
        this.owner = owner;
    }

    public void focusLost(FocusEvent e) {
        owner.batchPanelVciFld_focusLost(e);
    }
}
