/*
 * Forwards typed keys in the batch panel VCI field to PvcMgmt.batchPanelVciFld_keyTyped.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PvcMgmt_batchPanelVciFld_keyAdapter extends KeyAdapter
{
    private PvcMgmt adaptee;

    PvcMgmt_batchPanelVciFld_keyAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    /**
     * keyTyped fires per typed character, not on key presses or releases.
     */
    @Override
    public void keyTyped(KeyEvent e)
    {
        adaptee.batchPanelVciFld_keyTyped(e);
    }
}
