/*
 * Forwards each key typed in the batch panel's VCI field to PvcMgmt.batchPanelVciFld_keyTyped,
 * while the KeyAdapter defaults leave key presses and releases unhandled.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PvcMgmt_batchPanelVciFld_keyAdapter extends KeyAdapter
{
    private PvcMgmt adaptee;

    PvcMgmt_batchPanelVciFld_keyAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e)
    {
        adaptee.batchPanelVciFld_keyTyped(e);
    }
}
