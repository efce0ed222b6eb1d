/*
 * Calls PvcMgmt.batchPanelVciFld_focusLost on the screen given at construction whenever the
 * watched component loses focus; focus gain keeps FocusAdapter's empty handler.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_batchPanelVciFld_focusAdapter extends FocusAdapter
{
    private PvcMgmt  adaptee;
    PvcMgmt_batchPanelVciFld_focusAdapter(PvcMgmt  adaptee)
    {
        this.adaptee = adaptee;
    }
    public void focusLost(FocusEvent e)
    {
        adaptee.batchPanelVciFld_focusLost(e);
    }
}
