/*
 * Routes key presses to PowerManagementScreen.forceBtn_keyPressed on the stored screen; only
 * keyPressed is overridden, so release and typed events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PowerManagementScreen_forceBtn_keyAdapter extends KeyAdapter
{
    private PowerManagementScreen  adaptee;
    PowerManagementScreen_forceBtn_keyAdapter(PowerManagementScreen  adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e)
    {
        adaptee.forceBtn_keyPressed(e);
    }
}
