/*
 * Forwards focus loss on the configuration panel VPI field to PvcMgmt.confPanelVpiFld_focusLost.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmtConfPanelVpiFocusAdapter extends FocusAdapter
{
    /**
     * Final, so the target PvcMgmt is fixed for the adapter's lifetime.
     */
    private final PvcMgmt pvcMgmt;

    PvcMgmtConfPanelVpiFocusAdapter(PvcMgmt pvcMgmt)
    {
        this.pvcMgmt = pvcMgmt;
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        pvcMgmt.confPanelVpiFld_focusLost(e);
    }
}
