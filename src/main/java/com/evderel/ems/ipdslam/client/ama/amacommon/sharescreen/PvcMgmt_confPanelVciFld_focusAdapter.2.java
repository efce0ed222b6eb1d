package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards the config panel VCI field's focus loss to PvcMgmt through one extra public hop.
 */
class PvcMgmt_confPanelVciFld_focusAdapter extends FocusAdapter
{
    private PvcMgmt adaptee;

    PvcMgmt_confPanelVciFld_focusAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    /**
     * This goes through the method below rather than to the adaptee directly, so overriding that
     * method changes what focus loss does.
     */
    public void focusLost(FocusEvent e)
    {
        PvcMgmt_confPanelVciFld_focusLost(e);
    }

    public void PvcMgmt_confPanelVciFld_focusLost(FocusEvent e)
    {
        adaptee.confPanelVciFld_focusLost(e);
    }
}
