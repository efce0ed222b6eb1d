/*
 * Forwards focus loss on the configuration panel VCI field to PvcMgmt.confPanelVciFld_focusLost.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmtConfPanelVciFocusAdapter extends FocusAdapter
{
    /**
     * Final, so the target PvcMgmt is fixed for the adapter's lifetime.
     */
    private final PvcMgmt pvcMgmt;

    PvcMgmtConfPanelVciFocusAdapter(PvcMgmt pvcMgmt)
    {
        this.pvcMgmt = pvcMgmt;
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        pvcMgmt.confPanelVciFld_focusLost(e);
    }
}
