/*
 * Forwards key presses to PowerManagementScreen.cfgBtn_keyPressed on the screen it was built with;
 * key releases and typed keys keep KeyAdapter's empty handlers.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PowerManagementScreen_cfgBtn_keyAdapter extends KeyAdapter
{
    private PowerManagementScreen  adaptee;
    PowerManagementScreen_cfgBtn_keyAdapter(PowerManagementScreen  adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e)
    {
        adaptee.cfgBtn_keyPressed(e);
    }
}
