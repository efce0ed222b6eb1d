/*
 * Focus listener holding a final PvcMgmt reference that forwards only focus loss to its
 * batchPanelVciFld_focusLost; focus gain does nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_batchPanelVciFld_focusLostAdapter extends FocusAdapter
{
    private final PvcMgmt pvcMgmt;
    PvcMgmt_batchPanelVciFld_focusLostAdapter(PvcMgmt pvcmgmt)
    {
        pvcMgmt = pvcmgmt;
    }

    public void focusLost(FocusEvent e)
    {
        pvcMgmt.batchPanelVciFld_focusLost(e);
    }
}
