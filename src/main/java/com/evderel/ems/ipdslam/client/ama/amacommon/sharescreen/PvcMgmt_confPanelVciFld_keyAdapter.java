/*
 * Forwards each key typed in the configuration panel's VCI field to
 * PvcMgmt.confPanelVciFld_keyTyped, while the KeyAdapter defaults leave presses and releases
 * unhandled.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PvcMgmt_confPanelVciFld_keyAdapter extends KeyAdapter
{
    private PvcMgmt adaptee;

    PvcMgmt_confPanelVciFld_keyAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e)
    {
        adaptee.confPanelVciFld_keyTyped(e);
    }
}
