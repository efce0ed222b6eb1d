/*
 * Routes focus loss on the configuration panel VCI field to PvcMgmt.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends configuration VCI focus loss to PvcMgmt through focusLost.
 */
class PvcMgmt_confPanelVciFld_focusAdapter extends FocusAdapter
{
    private PvcMgmt adaptee;

    PvcMgmt_confPanelVciFld_focusAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    /**
     * Delegates through the public helper below instead of calling the adaptee directly.
     */
    public void focusLost(FocusEvent e)
    {
        PvcMgmt_confPanelVciFld_focusLost(e);
    }

    /**
     * Public, so code holding the adapter can also trigger the same handling without a real focus
     * change.
     */
    public void PvcMgmt_confPanelVciFld_focusLost(FocusEvent e)
    {
        adaptee.confPanelVciFld_focusLost(e);
    }
}
