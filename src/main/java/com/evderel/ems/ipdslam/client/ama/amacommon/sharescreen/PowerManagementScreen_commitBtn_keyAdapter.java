/*
 * Sends key presses to PowerManagementScreen.commitBtn_keyPressed on the stored screen; key
 * releases and typed keys fall through to KeyAdapter's methods, which do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PowerManagementScreen_commitBtn_keyAdapter extends KeyAdapter
{
    private PowerManagementScreen  adaptee;
    PowerManagementScreen_commitBtn_keyAdapter(PowerManagementScreen  adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e)
    {
        adaptee.commitBtn_keyPressed(e);
    }
}
