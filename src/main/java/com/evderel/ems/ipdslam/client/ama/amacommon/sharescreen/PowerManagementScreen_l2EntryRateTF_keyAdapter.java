/*
 * Passes key-typed events to PowerManagementScreen.l2EntryRateTF_keyTyped; it overrides keyTyped
 * rather than keyPressed, so it receives character input, not raw key presses.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PowerManagementScreen_l2EntryRateTF_keyAdapter extends KeyAdapter
{
    private PowerManagementScreen  adaptee;
    PowerManagementScreen_l2EntryRateTF_keyAdapter(PowerManagementScreen  adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyTyped(KeyEvent e)
    {
        adaptee.l2EntryRateTF_keyTyped(e);
    }
}
