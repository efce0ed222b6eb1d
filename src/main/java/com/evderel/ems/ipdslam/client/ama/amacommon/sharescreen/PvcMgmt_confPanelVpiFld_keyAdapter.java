/*
 * Forwards each key typed in the configuration panel's VPI field to
 * PvcMgmt.confPanelVpiFld_keyTyped, while the KeyAdapter defaults leave presses and releases
 * unhandled.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PvcMgmt_confPanelVpiFld_keyAdapter extends KeyAdapter
{
    private PvcMgmt adaptee;

    PvcMgmt_confPanelVpiFld_keyAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e)
    {
        adaptee.confPanelVpiFld_keyTyped(e);
    }
}
