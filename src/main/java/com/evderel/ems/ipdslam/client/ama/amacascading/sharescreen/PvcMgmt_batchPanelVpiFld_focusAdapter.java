/*
 * Forwards focus loss on the batch panel VPI field to PvcMgmt.batchPanelVpiFld_focusLost.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_batchPanelVpiFld_focusAdapter extends FocusAdapter
{
    /**
     * Not final, unlike the field in PvcMgmtBatchPanelVpiFocusAdapter, though only the constructor
     * assigns it.
     */
    private PvcMgmt adaptee;

    PvcMgmt_batchPanelVpiFld_focusAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        adaptee.batchPanelVpiFld_focusLost(e);
    }
}
