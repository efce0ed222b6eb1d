/*
 * Key listener that forwards only typed-key events to batchPanelVpiFld_keyTyped on the given
 * PvcMgmt; presses and releases are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
