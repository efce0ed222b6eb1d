/*
 * Focus listener holding a final PvcMgmt reference that forwards only focus loss to its
 * batchPanelVpiFld_focusLost; focus gain does nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_batchPanelVpiFld_focusLostAdapter extends FocusAdapter
{
    private final PvcMgmt pvcMgmt;
    PvcMgmt_batchPanelVpiFld_focusLostAdapter(PvcMgmt pvcmgmt)
    {
        pvcMgmt = pvcmgmt;
    }

    public void focusLost(FocusEvent cfe)
    {
        pvcMgmt.batchPanelVpiFld_focusLost(cfe);
    }
}
