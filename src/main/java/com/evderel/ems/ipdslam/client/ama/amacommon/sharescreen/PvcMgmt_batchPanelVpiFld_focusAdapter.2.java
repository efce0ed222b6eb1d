package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards the batch panel VPI field's focus loss to PvcMgmt; focus gain is left to the
 * FocusAdapter no-op.
 */
class PvcMgmt_batchPanelVpiFld_focusAdapter extends FocusAdapter
{
    private PvcMgmt adaptee;

    PvcMgmt_batchPanelVpiFld_focusAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void focusLost(FocusEvent e)
    {
        adaptee.batchPanelVpiFld_focusLost(e);
    }
}
