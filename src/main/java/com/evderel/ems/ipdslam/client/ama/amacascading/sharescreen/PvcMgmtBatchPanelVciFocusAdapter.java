/*
 * Forwards focus loss on the batch panel VCI field to PvcMgmt.batchPanelVciFld_focusLost.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmtBatchPanelVciFocusAdapter extends FocusAdapter
{
    /**
     * Final, so the target PvcMgmt is fixed for the adapter's lifetime.
     */
    private final PvcMgmt pvcMgmt;

    PvcMgmtBatchPanelVciFocusAdapter(PvcMgmt pvcMgmt)
    {
        this.pvcMgmt = pvcMgmt;
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        pvcMgmt.batchPanelVciFld_focusLost(e);
    }
}
