/*
 * Forwards focus loss on the batch panel VCI field to PvcMgmt.batchPanelVciFld_focusLost.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_batchPanelVciFld_focusAdapter extends FocusAdapter
{
    /**
     * Not final, unlike the field in PvcMgmtBatchPanelVciFocusAdapter, though only the constructor
     * assigns it.
     */
    private PvcMgmt adaptee;

    PvcMgmt_batchPanelVciFld_focusAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        adaptee.batchPanelVciFld_focusLost(e);
    }
}
