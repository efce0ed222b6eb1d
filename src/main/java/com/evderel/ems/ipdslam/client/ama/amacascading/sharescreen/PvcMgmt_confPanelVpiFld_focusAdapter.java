/*
 * Forwards focus loss on the configuration panel VPI field to PvcMgmt.confPanelVpiFld_focusLost.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_confPanelVpiFld_focusAdapter extends FocusAdapter
{
    /**
     * Not final, unlike the field in PvcMgmtConfPanelVpiFocusAdapter, though only the constructor
     * assigns it.
     */
    private PvcMgmt adaptee;

    PvcMgmt_confPanelVpiFld_focusAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        adaptee.confPanelVpiFld_focusLost(e);
    }
}
