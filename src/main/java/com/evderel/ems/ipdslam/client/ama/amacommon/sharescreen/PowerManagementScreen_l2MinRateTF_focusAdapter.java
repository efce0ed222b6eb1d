/*
 * Calls PowerManagementScreen.l2MinRateTF_focusLost whenever the watched component loses focus;
 * focus gain keeps FocusAdapter's empty handler, so it triggers no call.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PowerManagementScreen_l2MinRateTF_focusAdapter extends FocusAdapter
{
    private PowerManagementScreen  adaptee;
    PowerManagementScreen_l2MinRateTF_focusAdapter(PowerManagementScreen  adaptee)
    {
        this.adaptee = adaptee;
    }
    public void focusLost(FocusEvent e)
    {
        adaptee.l2MinRateTF_focusLost(e);
    }
}
