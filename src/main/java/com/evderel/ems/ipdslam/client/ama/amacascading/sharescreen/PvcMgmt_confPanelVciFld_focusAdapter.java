package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Registering this adapter as a focus listener has no effect, since it keeps FocusAdapter's empty
 * focusLost.
 */
class PvcMgmt_confPanelVciFld_focusAdapter extends FocusAdapter
{
    private PvcMgmt adaptee;

    PvcMgmt_confPanelVciFld_focusAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    // Does not override focusLost, so focus events do not reach this method
    public void PvcMgmt_confPanelVciFld_focusLost(FocusEvent e)
    {
        adaptee.confPanelVciFld_focusLost(e);
    }
}
