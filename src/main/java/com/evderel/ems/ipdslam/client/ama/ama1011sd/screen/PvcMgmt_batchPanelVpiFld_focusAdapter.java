/*
 * Focus listener that forwards only focus loss to batchPanelVpiFld_focusLost on the given PvcMgmt;
 * focus gain does nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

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
