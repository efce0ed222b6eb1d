/*
 * Forwards focus loss on the batch panel VPI field to PvcMgmt.batchPanelVpiFld_focusLost.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmtBatchPanelVpiFocusAdapter extends FocusAdapter
{
    /**
     * Final, so the target PvcMgmt is fixed for the adapter's lifetime.
     */
    private final PvcMgmt pvcMgmt;

    PvcMgmtBatchPanelVpiFocusAdapter(PvcMgmt pvcMgmt)
    {
        this.pvcMgmt = pvcMgmt;
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        pvcMgmt.batchPanelVpiFld_focusLost(e);
    }
}
