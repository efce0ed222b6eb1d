/*
 * Forwards each key typed in the batch panel's VPI field to PvcMgmt.batchPanelVpiFld_keyTyped,
 * while the KeyAdapter defaults leave key presses and releases unhandled.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PvcMgmt_batchPanelVpiFld_keyAdapter extends KeyAdapter
{
    private PvcMgmt adaptee;

    PvcMgmt_batchPanelVpiFld_keyAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e)
    {
        adaptee.batchPanelVpiFld_keyTyped(e);
    }
}
