/*
 * Forwards typed keys in the configuration panel VPI field to PvcMgmt.confPanelVpiFld_keyTyped.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PvcMgmt_confPanelVpiFld_keyAdapter extends KeyAdapter
{
    private PvcMgmt adaptee;

    PvcMgmt_confPanelVpiFld_keyAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    /**
     * keyTyped fires per typed character, not on key presses or releases.
     */
    @Override
    public void keyTyped(KeyEvent e)
    {
        adaptee.confPanelVpiFld_keyTyped(e);
    }
}
